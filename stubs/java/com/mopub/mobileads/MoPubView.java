// Stand-in for the MoPub SDK, an ad service that is not rebuilt here: a load answers later on the
// main thread, filling when an ad unit id is given and failing when it is blank.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    private String adUnitId;
    private MoPubAdSize adSize;
    private BannerAdListener listener;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Stored but never read here.
     */
    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches and draws nothing: any non-blank id counts as a fill, and a tap on the empty view
     * reports a click.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            } else {
                setOnClickListener(v -> listener.onBannerClicked(this));
                listener.onBannerLoaded(this);
            }
        });
    }

    public enum MoPubAdSize {
        HEIGHT_90
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
