/*
 * Robolectric tests of the prompts MainActivity raises from the settings it is served. Each test
 * sets those settings with AppRun.serve, then starts the activity with AppRun.start or brings it
 * back with AppRun.comeBack, and reads the newest dialog through ShadowDialog. The offer, redirect
 * and update tests press the positive button and call AppRun.idle. They then check the next Intent
 * the activity started: first where anything may handle it, then the fallback, once
 * checkActivities(true) makes Robolectric refuse Intents that no activity resolves. The static
 * counters MainActivity.counter and AdHelper.rateCounter carry state across steps, so tests set
 * them to choose a case.
 */
package com.brirarel.movietrailerss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.activities.WebviewAc;
import com.brirarel.movietrailerss.ads.AdHelper;
import com.brirarel.movietrailerss.utils.Constant;

import me.naiimab.smart_rating.SmartRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * Returns the first Button in the dialog's view tree whose text equals text exactly; get()
     * throws NoSuchElementException when none matches, so a renamed label fails right here.
     */
    private static Button button(Dialog dialog, String text) {
        return AppRun.views(dialog.getWindow().getDecorView(), Button.class).stream()
                .filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }

    @Test
    public void offerDialogConfirmOpensTheLinkInTheAppWebView() throws Exception {
        AppRun.serve(s -> {
            s.addProperty("show_rate", false);
            s.addProperty("link_offer", "G-https://offers.example/G-free");
        });
        MainActivity activity = AppRun.start().get();
        // getLatestDialog gives the last dialog shown, so this cast fails if any other dialog
        // appeared after the offer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Free Access", shadowOf(dialog).getTitle());
        // This text is not among the properties set above; compare the next test, where a counter
        // of 2 shows R.string.contentTExt instead.
        assertEquals("Watch every new trailer first: get your free access now!", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // getNextStartedActivity takes the Intent off Robolectric's list of started Intents, so a
        // later call returns the one after it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewAc.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://offers.example/G-free", opened.getStringExtra(Constant.URL_OF_REVIEW));
        // Each confirm adds one to MainActivity.counter: here one press ends at 1, and in the next
        // test 2 becomes 3.
        assertEquals(1, MainActivity.counter);
        // Following the offer also turns banners off in the AdHelper controller.
        assertFalse(AdHelper.getInstance().getController().canShowBanner());

        // Starts WebviewAc from the very Intent the activity sent, so it reads the same extra the
        // app would pass.
        WebviewAc web = Robolectric.buildActivity(WebviewAc.class, opened).setup().get();
        // The title is FREE ACCESS in capitals, unlike the dialog's Free Access.
        assertEquals("FREE ACCESS", web.getTitle());
        // Takes the first WebView in the decor tree as the page shown.
        WebView page = AppRun.views(web.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://offers.example/G-free", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void offerDialogShowsTheLocalTextWhileTheCounterIsOneToThreeAndOpensAPlainLinkOutside() throws Exception {
        AppRun.serve(s -> {
            s.addProperty("show_rate", false);
            s.addProperty("link_offer", "https://offers.example/plain");
        });
        // Set before start so that the dialog takes the one-to-three branch named in the test and
        // shows the string resource, not the served text.
        MainActivity.counter = 2;
        MainActivity activity = AppRun.start().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.contentTExt), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Without checkActivities the Intent is recorded even though nothing here handles it, so
        // the plain link is seen going out as ACTION_VIEW with the URL as data.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://offers.example/plain"), opened.getData());
        // One press moves the counter from 2 to 3.
        assertEquals(3, MainActivity.counter);
        // where no installed app opens it, the app's web view does
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same dialog is pressed again, so the first press must leave it able to answer; now
        // the ACTION_VIEW is refused and the link must reach the web view as the URL_OF_REVIEW
        // extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("https://offers.example/plain", shadowOf(activity).getNextStartedActivity().getStringExtra(Constant.URL_OF_REVIEW));
    }

    @Test
    public void redirectOpensTheLinkWithoutADialog() throws Exception {
        // Both kinds of link run the same steps, each round serving new settings and starting a
        // fresh MainActivity.
        for (String link : new String[]{"G-https://offers.example/G-free", "https://offers.example/plain"}) {
            AppRun.serve(s -> {
                s.addProperty("show_rate", false);
                // With redirect on, no press is needed: the Intent is read straight after start.
                s.addProperty("redirect", true);
                s.addProperty("link_offer", link);
            });
            MainActivity activity = AppRun.start().get();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // A G- link arrives as the extra with the prefix taken off, a plain one as the
            // Intent's data.
            if (link.startsWith("G-")) {
                assertEquals("https://offers.example/G-free", opened.getStringExtra(Constant.URL_OF_REVIEW));
            } else {
                assertEquals(Uri.parse(link), opened.getData());
            }
            assertEquals(1, MainActivity.counter);
            assertFalse(AdHelper.getInstance().getController().canShowBanner());
        }
        // a blank update link asks nothing either
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // a plain link that no installed app opens goes to the app's web view
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppRun.serve(s -> {
            s.addProperty("show_rate", false);
            s.addProperty("redirect", true);
            s.addProperty("link_offer", "https://offers.example/plain");
        });
        // Only the first started Intent of this new activity is read, and it must carry the link
        // as the extra.
        Intent opened = shadowOf(AppRun.start().get()).getNextStartedActivity();
        assertEquals("https://offers.example/plain", opened.getStringExtra(Constant.URL_OF_REVIEW));
    }

    @Test
    public void updateOpensTheStoreOrTheInstalledApp() throws Exception {
        AppRun.serve(s -> {
            // Offer and rating are switched off so that the latest dialog is the update prompt.
            s.addProperty("website_offer", false);
            s.addProperty("show_rate", false);
            s.addProperty("updateLink", "com.example.newapp");
        });
        MainActivity activity = AppRun.start().get();
        // An androidx.appcompat dialog, unlike the offer's android.app one, so Robolectric's
        // shadowOf can't give its title and it is read from the alertTitle view.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update Required", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // AlertDialog.BUTTON_POSITIVE is the DialogInterface constant, which the androidx dialog
        // takes too.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(Uri.parse("market://details?id=com.example.newapp"), shadowOf(activity).getNextStartedActivity().getData());

        // where nothing handles market:, the store's web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the https store page gets a handler, so once checkActivities(true) refuses the
        // market: Intent, the browser page is what starts.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Action and data must match what the app builds for the registered ResolveInfo to answer
        // it.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.newapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        packages.addResolveInfoForIntent(page, browser);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // installed: its launch Intent starts
        ComponentName launcher = new ComponentName("com.example.newapp", "com.example.newapp.Main");
        // The activity alone is not enough: the MAIN and LAUNCHER filter is what makes the package
        // manager report a launch entry for com.example.newapp.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        // Called directly instead of through the dialog, so the installed-app case is checked on
        // tryToForceUpdate itself.
        AdHelper.getInstance().tryToForceUpdate(activity);
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void ratingShowsEveryRatingPromptsUntilThanksOrFeedback() throws Exception {
        // Only the offer is switched off; show_rate keeps its served value, so the rating prompt
        // can appear.
        AppRun.serve(s -> s.addProperty("website_offer", false));
        ActivityController<MainActivity> main = AppRun.start();
        // The prompt comes on the activity's return, not on its first start.
        AppRun.comeBack(main);
        SmartRating rating = (SmartRating) ShadowDialog.getLatestDialog();
        MainActivity activity = main.get();
        // Without force_rate the Later button has the bookmarkColor background.
        assertEquals(activity.getColor(R.color.bookmarkColor), ((ColorDrawable) button(rating, "Later").getBackground()).getColor());
        AppRun.views(rating.getWindow().getDecorView(), RatingBar.class).get(0).setRating(3);
        // After a rating of 3, another return shows nothing new, so the dialog count stays at 1.
        AppRun.comeBack(main);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // every second prompt; force_rate makes "Later" white; a low rating asks for feedback
        AppRun.serve(s -> {
            s.addProperty("website_offer", false);
            // With rating 2 the first return below shows no prompt and only the second does, which
            // is why the count is still 1 after one return.
            s.addProperty("rating", 2);
            s.addProperty("force_rate", true);
        });
        // Wipes the default preferences file, named by the package plus _preferences, so nothing
        // the first part stored there carries into the new start.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit().clear().commit();
        main = AppRun.start();
        AppRun.comeBack(main);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AppRun.comeBack(main);
        rating = (SmartRating) ShadowDialog.getLatestDialog();
        // force_rate turns the Later background white.
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) button(rating, "Later").getBackground()).getColor());
        // A rating of 1 brings up the feedback field; get(0) throws if no EditText is there.
        AppRun.views(rating.getWindow().getDecorView(), RatingBar.class).get(0).setRating(1);
        AppRun.views(rating.getWindow().getDecorView(), EditText.class).get(0).setText("More trailers");
        button(rating, "Submit").performClick();
        AppRun.comeBack(main);
        AppRun.comeBack(main);
        // Two returns after Submit add nothing, so the total is the first part's prompt plus this
        // one: 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void reviewLaunchesOnEveryFifthPrompt() throws Exception {
        AppRun.serve(s -> {
            s.addProperty("website_offer", false);
            s.addProperty("show_rate", false);
        });
        ActivityController<MainActivity> main = AppRun.start();
        // rateCounter is static and is set just before each return: 4 gives no ReviewManager log,
        // 5 gives one.
        AdHelper.rateCounter = 4;
        AppRun.comeBack(main);
        // ShadowLog keeps the logs of the whole test, so the later count of 1 shows a single
        // review launch.
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").isEmpty());
        AdHelper.rateCounter = 5;
        AppRun.comeBack(main);
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").size());
    }
}
