// Stand-in for the StartApp SDK, an ad service that is not rebuilt here.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    /**
     * Only logs, and no SDK is started.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init: " + appId + " returnAds=" + returnAds);
    }

    public static void enableReturnAds(boolean enabled) {
        Log.i("StartApp", "enableReturnAds: " + enabled);
    }
}
