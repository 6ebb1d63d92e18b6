// Stand-in for the Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        // Only logs in this stub; the real call initializes the Audience Network SDK.
        Log.i("AudienceNetwork", "initialize: " + context.getPackageName());
    }
}
