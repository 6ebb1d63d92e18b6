/*
 * Robolectric tests of how AdHelper fetches the settings for a package name and fills App from
 * them. Each test serves settings through AppRun, then either starts MainActivity or calls
 * AdHelper.getInstance().init directly with a ContextWrapper whose package name picks which
 * settings are fetched. The fetch answers later, so the direct calls poll with AppRun.waitFor on
 * the FETCH_ERROR log or on getInitialized before checking. The last test checks that boolean
 * settings arrive correctly whether sent as JSON booleans, numbers or strings.
 */
package com.brirarel.movietrailerss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.view.View;

import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.ads.AdHelper;
import com.brirarel.movietrailerss.ads.App;
import com.brirarel.movietrailerss.ads.GADController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void startingMainActivityFetchesTheSettingsAndStartsTheAds() throws Exception {
        // An empty customizer keeps what AppRun serves by default, which the asserts below read.
        AppRun.serve(s -> { });
        MainActivity activity = AppRun.start().get();
        AdHelper ads = AdHelper.getInstance();
        // Starting MainActivity alone brings AdHelper to initialized; the settings are then read
        // back from the singleton.
        assertTrue(ads.getInitialized());
        App app = ads.getApp();
        assertEquals("admob", app.getAdNetwork());
        assertEquals("ca-app-pub-0000000000000000/1000000001", app.getAdmob_banner_1());
        assertTrue(app.isWebsite_offer());
        assertEquals(1, app.getRating().intValue());
        assertEquals(30, app.getBannerTimer());
        // the listener ran: the banner is shown in its place, the placeholder hidden
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewAdmobBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spaceallocation).getVisibility());
        // the controller holds the limits: two banner clicks block banners
        GADController controller = ads.getController();
        View banner = activity.findViewById(R.id.adViewAdmobBanner);
        // One click still allows banners; it is the second that blocks them.
        controller.bannerLeftApplication(banner);
        assertTrue(controller.canShowBanner());
        controller.bannerLeftApplication(banner);
        assertFalse(controller.canShowBanner());
    }

    @Test
    public void aPackageTheServerHoldsNothingForGetsNoSettingsAndNoAds() throws Exception {
        AppRun.serve(s -> { });
        // An array so the lambda can change it; it must stay false, because a failed fetch never
        // calls back.
        boolean[] ran = {false};
        // Only the package name differs from the application, and it picks the settings fetched;
        // com.example.unknown has none, so the answer is Not Found.
        AdHelper.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        }, () -> ran[0] = true, false);
        // The fetch answers later, so the test waits for the error log before reading it.
        assertTrue(AppRun.waitFor(() -> !ShadowLog.getLogsForTag("FETCH_ERROR").isEmpty()));
        assertTrue(ShadowLog.getLogsForTag("FETCH_ERROR").get(0).msg.contains("Not Found"));
        assertFalse(AdHelper.getInstance().getInitialized());
        assertFalse(ran[0]);
    }

    @Test
    public void booleansArriveAsTrueFalseNumbersOrText() throws Exception {
        AppRun.serve(s -> { });
        // Each flag uses another JSON form, such as booleans, the numbers 1, 2 and 0, and the
        // strings "1" and "0", each read as a boolean.
        AppRun.write("com.example.forms", "{\"adNetwork\":\"none\",\"website_offer\":true,\"redirect\":1,"
                + "\"show_rate\":2,\"force_rate\":\"1\",\"limitAdmobBannerClicks\":0,"
                + "\"limitAdmobInterstitialClicks\":\"0\",\"limitAdmobNativeClicks\":\"true\"}");
        AdHelper.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.forms";
            }
        }, () -> { }, false);
        // Waits for init to finish before reading App.
        assertTrue(AppRun.waitFor(() -> AdHelper.getInstance().getInitialized()));
        App app = AdHelper.getInstance().getApp();
        assertTrue(app.isWebsite_offer());
        assertTrue(app.isRedirect());
        assertTrue(app.isShow_rate());
        assertTrue(app.isForce_rate());
        // The number 0 and the string "0" both read as false.
        assertFalse(app.getLimitAdmobBannerClicks());
        assertFalse(app.getLimitAdmobInterstitialClicks());
        assertFalse(app.getLimitAdmobNativeClicks());
        // A null string gives false rather than an exception.
        assertFalse(AdHelper.stringToBool(null));
    }
}
