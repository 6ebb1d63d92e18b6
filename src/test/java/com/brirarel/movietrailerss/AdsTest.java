/*
 * Runs MainActivity against served settings and checks ad behavior through visible views,
 * GADController state and counts of log lines. Each test first calls AppRun.serve with edits to
 * the shipped settings, which also resets AdHelper and the static counters. It then starts the
 * screen and waits for the settings to arrive. Time moves only through AppRun.later, so block and
 * loading timers can be stepped minute by minute.
 */
package com.brirarel.movietrailerss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.ads.AdHelper;
import com.brirarel.movietrailerss.ads.BannerSettings;
import com.brirarel.movietrailerss.ads.GADController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final long MINUTE = 60_000L;

    /**
     * Counts the log lines under a tag whose message contains the text, so repeated events such as
     * retries or shows can be checked against exact numbers.
     */
    private static int logs(String tag, String text) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * Applied in every test so the offer and rating flags are false; the other edits are layered
     * on top of it.
     */
    private static void offerOff(com.google.gson.JsonObject s) {
        s.addProperty("website_offer", false);
        s.addProperty("show_rate", false);
    }

    @Test
    public void admobBannerShowsInItsPlace() throws Exception {
        AppRun.serve(AdsTest::offerOff);
        MainActivity activity = AppRun.start().get();
        FrameLayout place = activity.findViewById(R.id.adViewAdmobBanner);
        assertEquals(View.VISIBLE, place.getVisibility());
        assertTrue(place.getChildAt(0) instanceof AdView);
        // The placeholder view is hidden once a banner occupies its place.
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        // an auto-refresh loads the same view again: it stays the one banner in its place
        ((AdView) place.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        AppRun.idle();
        assertEquals(1, place.getChildCount());
    }

    @Test
    public void mediationBannerShows() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            s.addProperty("adNetwork", "mediation");
        });
        MainActivity activity = AppRun.start().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_mopub).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        assertEquals(1, logs("MoPub", "initializeSdk: ca-app-pub-0000000000000000~1000000000"));
    }

    @Test
    public void startAppBannerShows() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            s.addProperty("adNetwork", "startapp");
        });
        MainActivity activity = AppRun.start().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startAppBanner2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        assertEquals(1, logs("StartApp", "banner loaded: 320x50"));
    }

    @Test
    public void anotherNetworkOrARefusingControllerOnlyHidesThePlaceholder() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            s.addProperty("adNetwork", "other");
        });
        MainActivity activity = AppRun.start().get();
        // With a network that none of the banner branches handle, the placeholder still goes away
        // and the AdMob place stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adViewAdmobBanner).getVisibility());

        AppRun.serve(AdsTest::offerOff);
        activity = AppRun.start().get();
        // Blocks banners through the offer timer, then makes the placeholder visible again; the
        // second load must hide it without adding a second banner beside the one from startup.
        AdHelper.getInstance().getController().userLeftToOffer();
        activity.findViewById(R.id.spaceallocation).setVisibility(View.VISIBLE);
        AdHelper.getInstance().loadBanner(activity, new BannerSettings(), "banner", 1);
        AppRun.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.adViewAdmobBanner)).getChildCount());
    }

    @Test
    public void aFailedBannerIsRetriedTwiceForOrderOneOnly() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            // Empty unit ids make every banner request fail: order 1 logs three failures, the
            // first try and two retries, while order 2 adds just one.
            s.addProperty("admob_banner_1", "");
            s.addProperty("admob_banner_2", "");
        });
        MainActivity activity = AppRun.start().get();
        assertEquals(3, logs("AdMob", "banner failed"));
        assertEquals(View.GONE, activity.findViewById(R.id.adViewAdmobBanner).getVisibility());

        AdHelper.ad_failed_requests = 0;
        AdHelper.getInstance().loadBanner(activity, new BannerSettings(), "banner", 2);
        AppRun.idle();
        assertEquals(4, logs("AdMob", "banner failed"));

        AppRun.serve(AdsTest::offerOff);
        // Set after serve has zeroed it, so only this start can bring it back to 0.
        AdHelper.ad_failed_requests = 1;
        AppRun.start();
        assertEquals(0, AdHelper.ad_failed_requests);
    }

    @Test
    public void admobInterstitialLoadsThenShowsWhenTheScreenComesBack() throws Exception {
        AppRun.serve(AdsTest::offerOff);
        ActivityController<MainActivity> main = AppRun.start();
        AppRun.comeBack(main);
        assertEquals(1, logs("AdMob", "interstitial shown: ca-app-pub-0000000000000000/1000000003"));
        // shown and dismissed: the next display starts a load, held back for the loading minute
        AppRun.comeBack(main);
        AppRun.comeBack(main);
        assertEquals(1, logs("AdMob", "interstitial shown"));
        // After one minute the load is no longer held back: one return is expected to start it and
        // the next to show it, giving a second show.
        AppRun.later(MINUTE);
        AppRun.comeBack(main);
        AppRun.comeBack(main);
        assertEquals(2, logs("AdMob", "interstitial shown"));
    }

    @Test
    public void mopubInterstitialShowsWhenReady() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            s.addProperty("adNetwork", "mediation");
            // Loading is not limited here, so each dismissal can be followed straight away by a
            // new load.
            s.addProperty("limitInterstitialLoading", false);
        });
        ActivityController<MainActivity> main = AppRun.start();
        AppRun.comeBack(main);
        // dismissed, it loads again and is ready for the next display
        AppRun.comeBack(main);
        assertEquals(2, logs("MoPub", "interstitial shown: mopub-interstitial-movietrailers"));
    }

    @Test
    public void clicksBlockBannersAndInterstitials() throws Exception {
        AppRun.serve(AdsTest::offerOff);
        ActivityController<MainActivity> main = AppRun.start();
        MainActivity activity = main.get();
        GADController controller = AdHelper.getInstance().getController();
        // banner clicks: at bannerMaxNum (2) the banner hides, banners are blocked for bannerTimer
        FrameLayout place = activity.findViewById(R.id.adViewAdmobBanner);
        place.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, place.getVisibility());
        // The second click reaches bannerMaxNum 2, so bannerLeftApplication hides the place and
        // writes the banner block.
        place.getChildAt(0).performClick();
        assertEquals(View.GONE, place.getVisibility());
        assertFalse(controller.canShowBanner());
        // Thirty minutes pass the banner block, so canShowBanner turns true again while
        // global_clicks stays at 2.
        AppRun.later(30 * MINUTE);
        assertTrue(controller.canShowBanner());
        // interstitial clicks: at interstitialMaxNum (2) interstitials are blocked for interstitialTimer
        controller.interstitialLeftApplication();
        assertTrue(controller.canShowInterstitial());
        controller.interstitialLeftApplication();
        assertFalse(controller.canShowInterstitial());
        AppRun.later(30 * MINUTE);
        assertTrue(controller.canShowInterstitial());
        // the fifth click of any kind reaches cd: no banner, and no AdMob interstitial either
        controller.bannerLeftApplication(place);
        assertFalse(controller.canShowBanner());
        AppRun.comeBack(main);
        assertEquals(0, logs("AdMob", "interstitial shown"));
    }

    @Test
    public void offerTimeAndImpressionsHoldInterstitialsBack() throws Exception {
        AppRun.serve(s -> {
            offerOff(s);
            // A maximum of one impression means the first show already reaches the limit and
            // blocks AdMob interstitials.
            s.addProperty("interstitialMaxImpressions", 1);
            s.addProperty("limitInterstitialLoading", false);
        });
        ActivityController<MainActivity> main = AppRun.start();
        GADController controller = AdHelper.getInstance().getController();
        // The offer block stops both banners and interstitials until offerTimer has passed; the
        // test expects it to be over within five minutes.
        controller.userLeftToOffer();
        assertFalse(controller.canShowBanner());
        AppRun.comeBack(main);
        assertEquals(0, logs("AdMob", "interstitial shown"));
        AppRun.later(5 * MINUTE);
        AppRun.comeBack(main);
        assertEquals(1, logs("AdMob", "interstitial shown"));
        // one impression reaches the limit: none for interImpressionTimer (10 minutes)
        AppRun.comeBack(main);
        AppRun.comeBack(main);
        assertEquals(1, logs("AdMob", "interstitial shown"));
        AppRun.later(10 * MINUTE);
        AppRun.comeBack(main);
        AppRun.comeBack(main);
        assertEquals(2, logs("AdMob", "interstitial shown"));
    }
}
