/*
 * A JUnit method used as a launcher: it serves the unedited settings folder, starts MainActivity
 * and prints what came of it. The printout covers whether the settings arrived, which network they
 * name, each banner place with its visibility and first child, the dialogs shown, and the ad log
 * lines. Unlike the tests it never calls serve, so no state is reset first.
 */
package com.brirarel.movietrailerss;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.ads.AdHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The start, not a test: runs the app on the shipped settings and prints what the screen shows
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final List<String> AD_TAGS = List.of("AdMob", "MoPub", "StartApp", "ReviewManager");

    @Test
    public void start() throws Exception {
        AppRun.startServer("stubs/adconfig");
        ActivityController<MainActivity> main = AppRun.start();
        MainActivity activity = main.get();
        // A null getApp prints none instead of failing.
        System.out.println("settings fetched: " + AdHelper.getInstance().getInitialized()
                + ", network: " + (AdHelper.getInstance().getApp() == null ? "none" : AdHelper.getInstance().getApp().getAdNetwork()));
        // relativelayout is the root view of the movie layout, so finding it identifies that
        // screen.
        System.out.println("screen: " + (activity.findViewById(R.id.relativelayout) != null ? "activity_movie" : "?"));
        for (int id : new int[]{R.id.adViewAdmobBanner, R.id.banner_mopub, R.id.startAppBanner2, R.id.spaceallocation}) {
            View view = activity.findViewById(id);
            String inside = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                    ? " holding " + ((ViewGroup) view).getChildAt(0).getClass().getName() : "";
            System.out.println("banner place " + activity.getResources().getResourceEntryName(id) + inside + ": "
                    + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
        printDialogs(0);
        System.out.println("-- the screen comes back (pause, resume)");
        AppRun.comeBack(main);
        // Passing the last index prints only the newest dialog; with no dialogs the index is -1,
        // printDialogs clamps it to 0, and nothing prints.
        printDialogs(ShadowDialog.getShownDialogs().size() - 1);
        ShadowLog.getLogs().stream().filter(l -> AD_TAGS.contains(l.tag))
                .forEach(l -> System.out.println(l.tag + ": " + l.msg));
    }

    private static void printDialogs(int from) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs.subList(Math.max(from, 0), dialogs.size())) {
            StringBuilder texts = new StringBuilder();
            for (TextView text : AppRun.views(dialog.getWindow().getDecorView(), TextView.class)) {
                // isShown skips text inside hidden parents, and empty texts are left out.
                if (text.isShown() && text.getText().length() > 0) {
                    texts.append(" [").append(text.getText()).append(']');
                }
            }
            System.out.println("dialog " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? "" : " (closed)") + ":" + texts);
        }
    }
}
