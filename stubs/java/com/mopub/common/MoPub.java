// Stand-in for the MoPub SDK, an ad service that is not rebuilt here: a load answers later on the
// main thread, filling when an ad unit id is given and failing when it is blank.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {

    /**
     * Only logs and then reports finished, whereas the real SDK also sets up its ad networks
     * first.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        Log.i("MoPub", "initializeSdk: " + configuration);
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
