// Stand-in for the AdMob SDK (Google Mobile Ads), an ad service that is not rebuilt here: a load
// answers later on the main thread, filling when an ad unit id is given and failing when it is blank.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /**
     * Always 50 dp; the library's smart banner varies by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
