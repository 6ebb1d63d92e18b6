// Stand-in for the StartApp SDK, an ad service that is not rebuilt here.
package com.startapp.sdk.adsbase;

import android.util.Log;

public class StartAppAd {

    /**
     * Only logs here.
     */
    public static void disableSplash() {
        Log.i("StartApp", "splash disabled");
    }
}
