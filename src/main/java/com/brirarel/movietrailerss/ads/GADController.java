/*
 * Counts ad clicks and AdMob interstitial impressions in private shared preferences. When a count
 * reaches its maximum, it stores an until time that blocks that kind of ad for some minutes. The
 * setters configure limits and timers and return this for chaining; they are kept only in fields,
 * so each new instance must be configured again. The leftApplication and count methods record
 * events, and the can methods compare the current time with the stored until times before an ad is
 * shown or loaded.
 */
package com.brirarel.movietrailerss.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

// Responsible of ad settings and safe clicks: counts clicks and impressions and blocks ads for a
// while once a limit is reached. Counts and times are kept in preferences to outlive a restart.
public class GADController {

    private static final long MINUTE = 60_000L;
    private final SharedPreferences prefs;
    private boolean limitAdmobBannerClicks, limitAdmobInterstitialClicks, limitAdmobNativeClicks,
            limitAdmobImpressions, limitInterstitialLoading, limit_ad_global_clicks;
    /**
     * Timers are in minutes, since each one is multiplied by MINUTE before use; an unset timer
     * stays 0 and blocks for no time at all.
     */
    private int bannerMaxNum, interstitialMaxNum, interstitialMaxNumImpressions, nativeMaxNum,
            limitMax, loadingTimer, bannerTimer, interstitialTimer, nativeTimer,
            admobInterstitialImpressionsTimer, offerTimer;

    public GADController(Context context) {
        prefs = context.getSharedPreferences("gad_controller", Context.MODE_PRIVATE);
    }

    public GADController setLimitAdmobBannerClicks(boolean limitAdmobBannerClicks) {
        this.limitAdmobBannerClicks = limitAdmobBannerClicks;
        return this;
    }

    public GADController setLimitAdmobInterstitialClicks(boolean limitAdmobInterstitialClicks) {
        this.limitAdmobInterstitialClicks = limitAdmobInterstitialClicks;
        return this;
    }

    public GADController setLimitAdmobNativeClicks(boolean limitAdmobNativeClicks) {
        this.limitAdmobNativeClicks = limitAdmobNativeClicks;
        return this;
    }

    public GADController setLimitAdmobImpressions(boolean limitAdmobImpressions) {
        this.limitAdmobImpressions = limitAdmobImpressions;
        return this;
    }

    public GADController setLimitInterstitialLoading(boolean limitInterstitialLoading) {
        this.limitInterstitialLoading = limitInterstitialLoading;
        return this;
    }

    public GADController setLimit_ad_global_clicks(boolean limit_ad_global_clicks) {
        this.limit_ad_global_clicks = limit_ad_global_clicks;
        return this;
    }

    public GADController setBannerMaxNum(int bannerMaxNum) {
        this.bannerMaxNum = bannerMaxNum;
        return this;
    }

    public GADController setInterstitialMaxNum(int interstitialMaxNum) {
        this.interstitialMaxNum = interstitialMaxNum;
        return this;
    }

    public GADController setInterstitialMaxNumImpressions(int interstitialMaxNumImpressions) {
        this.interstitialMaxNumImpressions = interstitialMaxNumImpressions;
        return this;
    }

    public GADController setNativeMaxNum(int nativeMaxNum) {
        this.nativeMaxNum = nativeMaxNum;
        return this;
    }

    public GADController setLimitMax(int limitMax) {
        this.limitMax = limitMax;
        return this;
    }

    public GADController setLoadingTimer(int loadingTimer) {
        this.loadingTimer = loadingTimer;
        return this;
    }

    public GADController setBannerTimer(int bannerTimer) {
        this.bannerTimer = bannerTimer;
        return this;
    }

    public GADController setInterstitialTimer(int interstitialTimer) {
        this.interstitialTimer = interstitialTimer;
        return this;
    }

    public GADController setNativeTimer(int nativeTimer) {
        this.nativeTimer = nativeTimer;
        return this;
    }

    public GADController setAdmobInterstitialImpressionsTimer(int admobInterstitialImpressionsTimer) {
        this.admobInterstitialImpressionsTimer = admobInterstitialImpressionsTimer;
        return this;
    }

    public GADController setOfferTimer(int offerTimer) {
        this.offerTimer = offerTimer;
        return this;
    }

    public boolean isLimit_ad_global_clicks() {
        return limit_ad_global_clicks;
    }

    // A banner was clicked: hide it and block banners once the click limit is reached
    public void bannerLeftApplication(View banner) {
        if (countClick("banner_clicks", limitAdmobBannerClicks, bannerMaxNum, "banner_blocked_until", bannerTimer)) {
            banner.setVisibility(View.GONE);
        }
    }

    // An interstitial was clicked: block interstitials once the click limit is reached
    public void interstitialLeftApplication() {
        countClick("interstitial_clicks", limitAdmobInterstitialClicks, interstitialMaxNum, "interstitial_blocked_until", interstitialTimer);
    }

    // An AdMob interstitial made an impression: block them once the impression limit is reached
    public void countInterstitialAdmobImpression() {
        count("impressions", limitAdmobImpressions, interstitialMaxNumImpressions, "impressions_blocked_until", admobInterstitialImpressionsTimer);
    }

    public void interstitialLoaded() {
        prefs.edit().putLong("interstitial_loaded_at", now()).apply();
    }

    public boolean canLoadInterstitial() {
        // True when the limit is off, when no load was ever recorded, or when loadingTimer minutes
        // have passed. With loadingTimer 1 and a load at time t, this is false at t plus 59 s and
        // true from t plus 60 s; the int times long product is computed in long.
        return !limitInterstitialLoading || !prefs.contains("interstitial_loaded_at")
                || now() - prefs.getLong("interstitial_loaded_at", 0) >= loadingTimer * MINUTE;
    }

    public void userLeftToOffer() {
        blockFor("offer_until", offerTimer);
    }

    public boolean canShowBanner() {
        // Banners also stop once global_clicks reaches limitMax, if that limit is on; this check
        // has no timer, and nothing in this class lowers global_clicks.
        return !blocked("banner_blocked_until") && !blocked("offer_until")
                && !(limit_ad_global_clicks && prefs.getInt("global_clicks", 0) >= limitMax);
    }

    public boolean canShowInterstitial() {
        // The global click count plays no part here: only the interstitial and offer blocks apply.
        return !blocked("interstitial_blocked_until") && !blocked("offer_until");
    }

    public boolean canShowInterstitialAdmob() {
        // AdMob interstitials add the impression block on top of the click and offer blocks.
        return canShowInterstitial() && !blocked("impressions_blocked_until");
    }

    // Counts a click (and a global click); true when the limit is on and was just reached
    private boolean countClick(String key, boolean limit, int max, String blockKey, int minutes) {
        // The global counter rises on every click, whether or not that kind's limit is on;
        // countInterstitialAdmobImpression calls count directly and so never touches it.
        prefs.edit().putInt("global_clicks", prefs.getInt("global_clicks", 0) + 1).apply();
        return count(key, limit, max, blockKey, minutes);
    }

    private boolean count(String key, boolean limit, int max, String blockKey, int minutes) {
        // With max 2, the first call stores 1 and returns false; the second gets n 2, resets the
        // stored count to 0, writes the block time and returns true. With the limit off the count
        // keeps growing and never blocks, and with max 0 or 1 the first event already reaches it.
        int n = prefs.getInt(key, 0) + 1;
        boolean reached = limit && n >= max;
        prefs.edit().putInt(key, reached ? 0 : n).apply();
        if (reached) {
            blockFor(blockKey, minutes);
        }
        return reached;
    }

    private void blockFor(String key, int minutes) {
        // Replaces any earlier until time, even a later one; with 30 minutes the stored value is
        // now plus 1,800,000 ms.
        prefs.edit().putLong(key, now() + minutes * MINUTE).apply();
    }

    private boolean blocked(String key) {
        // A key never written reads 0, which is always in the past, so it counts as not blocked.
        return now() < prefs.getLong(key, 0);
    }

    private long now() {
        return System.currentTimeMillis();
    }
}
