// Stand-in for the StartApp SDK, an ad service that is not rebuilt here.
// The banner is a View for layouts; a load is noted and answers later on the main thread.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows no ad and only logs the size.
     */
    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(() -> Log.i("StartApp", "banner loaded: " + width + "x" + height));
    }
}
