// Stand-in for the Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

/**
 * Empty in this stub; the real class loads and shows ads.
 */
public class InterstitialAd {
}
