// Stand-in for the AdMob SDK (Google Mobile Ads), an ad service that is not rebuilt here: a load
// answers later on the main thread, filling when an ad unit id is given and failing when it is blank.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
