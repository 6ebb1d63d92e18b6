/*
 * Holds the ad and prompt settings parsed from the server's JSON, and only getters expose them, so
 * they cannot change once parsed. Field names must match the JSON keys exactly, which is why their
 * spelling mixes snake case, camel case and capitals; renaming a field drops its value without any
 * error. A key missing from the JSON leaves its field at the Java default.
 */
package com.brirarel.movietrailerss.ads;

// Model of the ad settings that the server sends as JSON; Gson fills each field by its name.
public class App {
    /**
     * Selects the ad network; the tests serve values such as mediation, startapp or other to
     * switch which banner appears.
     */
    private String adNetwork;
    private String appId;
    private String adcolony_id;
    private String adcolony_zone1;
    private String adcolony_zone2;
    private String FLURRY_API_KEY;
    private String oneSignalCode;
    private String banner;
    private String interstitial;
    private String admob_banner_1;
    private String admob_banner_2;
    private String admob_interstitial;
    /**
     * Offer text and link; the tests turn the offer off by serving website_offer as false.
     */
    private String link_offer;
    private String text_offer;
    private String updateLink;
    private String message_rate;
    /**
     * Boolean flags read false when their key is absent, so each getter below reports false unless
     * the server sends true.
     */
    private boolean website_offer;
    private boolean redirect;
    private boolean show_rate;
    private boolean force_rate;
    private boolean limitAdmobBannerClicks;
    private boolean limitAdmobInterstitialClicks;
    private boolean limitAdmobNativeClicks;
    private boolean limitAdmobInterImpressions;
    private boolean limitInterstitialLoading;
    private boolean limit_global_ad_clicks;
    /**
     * Counts and timers read 0 when their key is absent; nothing here checks their range, so zero
     * or negative values pass through unchanged.
     */
    private int loadingTimer;
    private int bannerMaxNum;
    private int interstitialMaxNum;
    private int interstitialMaxImpressions;
    private int nativeMaxNum;
    private int bannerTimer;
    private int interstitialTimer;
    private int nativeTimer;
    private int cd;
    private int interImpressionTimer;
    private int offerTimer;
    /**
     * Boxed, unlike the other numbers, so an absent key reads as null rather than 0 and callers
     * can tell the two apart; unboxing a null rating throws.
     */
    private Integer rating;

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdcolony_id() {
        return adcolony_id;
    }

    public String getAdcolony_zone1() {
        return adcolony_zone1;
    }

    public String getAdcolony_zone2() {
        return adcolony_zone2;
    }

    public String getFLURRY_API_KEY() {
        return FLURRY_API_KEY;
    }

    public String getOneSignalCode() {
        return oneSignalCode;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getAdmob_banner_1() {
        return admob_banner_1;
    }

    public String getAdmob_banner_2() {
        return admob_banner_2;
    }

    public String getAdmob_interstitial() {
        return admob_interstitial;
    }

    public String getLink_offer() {
        return link_offer;
    }

    public String getText_offer() {
        return text_offer;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public String getMessage_rate() {
        return message_rate;
    }

    public boolean isWebsite_offer() {
        return website_offer;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public boolean isShow_rate() {
        return show_rate;
    }

    public boolean isForce_rate() {
        return force_rate;
    }

    /**
     * These boolean getters use a get prefix instead of is; Gson reads and writes fields directly,
     * so getter names have no effect on parsing.
     */
    public boolean getLimitAdmobBannerClicks() {
        return limitAdmobBannerClicks;
    }

    public boolean getLimitAdmobInterstitialClicks() {
        return limitAdmobInterstitialClicks;
    }

    public boolean getLimitAdmobNativeClicks() {
        return limitAdmobNativeClicks;
    }

    public boolean getLimitAdmobInterImpressions() {
        return limitAdmobInterImpressions;
    }

    public boolean getLimitInterstitialLoading() {
        return limitInterstitialLoading;
    }

    public boolean getLimit_global_ad_clicks() {
        return limit_global_ad_clicks;
    }

    public int getLoadingTimer() {
        return loadingTimer;
    }

    public int getBannerMaxNum() {
        return bannerMaxNum;
    }

    public int getInterstitialMaxNum() {
        return interstitialMaxNum;
    }

    public int getInterstitialMaxImpressions() {
        return interstitialMaxImpressions;
    }

    public int getNativeMaxNum() {
        return nativeMaxNum;
    }

    public int getBannerTimer() {
        return bannerTimer;
    }

    public int getInterstitialTimer() {
        return interstitialTimer;
    }

    public int getNativeTimer() {
        return nativeTimer;
    }

    public int getCd() {
        return cd;
    }

    public int getInterImpressionTimer() {
        return interImpressionTimer;
    }

    public int getOfferTimer() {
        return offerTimer;
    }

    public Integer getRating() {
        return rating;
    }
}
