// Stand-in for the OneSignal push SDK, whose server can't be had here: it notes what it is given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        Log.i("OneSignal", "setLogLevel: " + logLevel + ", " + visualLogLevel);
    }

    /**
     * Only logs, and no push registration is made.
     */
    public static void initWithContext(Context context) {
        Log.i("OneSignal", "initWithContext: " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "setAppId: " + appId);
    }
}
