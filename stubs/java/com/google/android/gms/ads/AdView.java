// Stand-in for the AdMob SDK (Google Mobile Ads), an ad service that is not rebuilt here: a load
// answers later on the main thread, filling when an ad unit id is given and failing when it is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The ad size is never checked here, where the library throws if size or unit id is unset
        // before loadAd.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                Log.w("AdMob", "banner failed to load");
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill: blank ad unit id"));
            } else {
                // A click on the banner opens the ad
                setOnClickListener(v -> {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                });
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }
}
