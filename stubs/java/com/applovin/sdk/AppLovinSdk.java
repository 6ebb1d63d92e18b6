// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
        // Only logs in this stub; the real call initializes the AppLovin SDK.
        Log.i("AppLovin", "initializeSdk: " + context.getPackageName());
    }
}
