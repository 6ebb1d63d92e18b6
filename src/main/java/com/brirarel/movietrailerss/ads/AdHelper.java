/*
 * Fetches this install's ad and app settings from a remote server, keyed by package name and a
 * stored per-install ID, parses them into App, and drives ads, analytics, push, rating, offer and
 * update prompts from that object. init has to succeed first: it sets app, builds the
 * GADController, starts the chosen SDKs, marks the helper initialized and runs the caller's
 * Runnable, and until then most public methods do nothing. The network string in app ("admob",
 * "mediation" or "startapp") picks the SDK path that loadBanner, loadInterstitial and
 * displayInterstitial take, and the controller gates each load and show with limits copied from
 * the server. The static counters rateCounter and ad_failed_requests are shared by every caller,
 * and the offer path also changes MainActivity.counter and Constant.MOVIE_NAME.
 */
package com.brirarel.movietrailerss.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.applovin.sdk.AppLovinSdk;
import com.developer.kalert.KAlertDialog;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.brirarel.movietrailerss.R;
import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.activities.WebviewAc;
import com.brirarel.movietrailerss.utils.Constant;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.AdColonyAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.onesignal.OneSignal;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.naiimab.smart_rating.SmartRating;

// Helper Class responsable of getting app settings from the server & various ads settings
public final class AdHelper {

    // Instance of AdHelper Class
    private static AdHelper INSTANCE;
    /**
     * Shared across all activities: showSmartRate adds one per call while show_rate is on, and
     * both showSmartRate and showReviewInfo read it as a modulus trigger; starting at 1 means the
     * first call is counted as 1, not 0.
     */
    public static int rateCounter = 1;
    // Instance of GADController class that is responsible of ad settings and safe clicks
    private GADController controller;
    // Object of model App that holds the response data: ads status, network ID,..
    private App app;
    public static int adRequestCount;
    /**
     * Becomes true only inside init's success callback, after the response is parsed and the SDKs,
     * controller and OneSignal are set up; every gated method checks it first.
     */
    private boolean initialized = false;
    /**
     * Holds the AdMob interstitial that is ready to show; null means none is ready, and it is set
     * back to null after a dismiss, a failed show or a failed load.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * The MoPub interstitial from the latest mediation load; each loadInterstitial call replaces
     * it with a new object.
     */
    private MoPubInterstitial mInterstitial;
    /**
     * A new AdView is created on every admob loadBanner call, so this points only at the most
     * recent one.
     */
    private com.google.android.gms.ads.AdView admobAdview;
    private NativeBannerAd nativeBannerAd;
    /**
     * Cached per-install ID; filled on the first id() call from preferences or a new UUID.
     */
    private String uniqueID = null;
    private OnAdInspectorClosedListener onAdInspectorClosedListener;
    private MoPubView moPubView;
    /**
     * Shared retry count for first-order banners across both admob and mediation; any banner that
     * loads resets it to 0.
     */
    public static int ad_failed_requests = 0;
    private com.startapp.sdk.ads.interstitials.InterstitialAd startAppInter;

    private InterstitialAd interstitialAd;

    /**
     * Created by initiateGooglePlayRating and reused by showReviewInfo to launch the flow with the
     * same manager.
     */
    private ReviewManager manager;
    // ReviewInfo is a part of the in-app review library & it needs to be initialized before it can be used
    private ReviewInfo reviewInfo;

    // To initialize AdsHelper Class
    private AdHelper() {
    }

    // Get AdsHelper instance singleton
    public static AdHelper getInstance() {
        // Lazy creation with no locking, so the first caller on any thread creates the single
        // instance used by all later calls.
        if (INSTANCE == null) {
            INSTANCE = new AdHelper();
            INSTANCE.initialized = false;
        }
        return INSTANCE;
    }

    // Get GADController instance
    public GADController getController() {
        return controller;
    }

    // Request review information so the review flow can be launched later
    public void initiateGooglePlayRating(Activity activity){
        // Before init succeeds no manager is created, so showReviewInfo also stays inactive.
        if (initialized) {
            manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();

            // The request completes asynchronously; if it fails, reviewInfo stays null and
            // showReviewInfo launches nothing.
            request.addOnCompleteListener(task -> {
                // The Google Play services Task is successful
                if (task.isSuccessful()) {
                    reviewInfo=task.getResult();
                }
            });
        }
    }

    // Launch the review flow every fifth call once review information is available
    public void showReviewInfo(Activity activity){
        if (initialized) {
            // rateCounter is not changed here, only by showSmartRate, so the flow launches
            // whenever its current value is a multiple of 5: at 5 or 10 it launches, at 6 it does
            // not.
            if (reviewInfo!=null)
                if (rateCounter%5==0) {
                    // The flow is launched through the manager created in
                    // initiateGooglePlayRating, with the ReviewInfo it fetched.
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(task -> {
                        // The flow has finished. The API does not indicate whether the user reviewed or not, or even whether the review dialog was shown. Thus, no matter the result, we continue our app flow.
                    });
                }
        }
    }

    /**
     * Requires getLink_offer() to be non-null whenever website_offer is on. A "G-" prefix opens
     * the in-app web view; any other link opens an external viewer, or the in-app web view when
     * no installed app opens it.
     */
    public void showOffer(Context activity){
        // Does nothing until init has loaded the settings, and nothing when the server turned
        // website_offer off.
        if (initialized) {
            if (app!=null && app.isWebsite_offer()) {
                // In redirect mode no dialog appears: the link opens straight away.
                if (app.isRedirect()) {
                    // The controller is told the user is leaving for the offer before any activity
                    // starts.
                    controller.userLeftToOffer();
                    // MainActivity.counter counts offers opened; the dialog branch below reads it
                    // to choose its text.
                    MainActivity.counter++;
                    // getInstance() returns this same object, so this reads the same app field as
                    // the checks above.
                    if (getInstance().getInitialized()&&getInstance().getApp().getLink_offer().startsWith("G-")) {
                        Intent intent = new Intent(activity, WebviewAc.class);
                        // Only the "G-" prefix is removed; "G-abc" becomes "abc".
                        intent.putExtra(Constant.URL_OF_REVIEW, getInstance().getApp().getLink_offer().substring(2));
                        // Constant.MOVIE_NAME is set to the same text on every path that opens
                        // WebviewAc, right before the activity starts.
                        Constant.MOVIE_NAME="FREE ACCESS";
                        activity. startActivity(intent);
                    } else {
                        try {
                            // ACTION_VIEW lets any installed app handle the parsed link;
                            // startActivity throws ActivityNotFoundException when none can.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getInstance().getApp().getLink_offer())));
                        } catch (ActivityNotFoundException anfe) {
                            // No installed app opens the link, so the whole link, prefix included,
                            // goes to the in-app web view.
                            Constant.MOVIE_NAME="FREE ACCESS";
                            activity.startActivity(new Intent(activity, WebviewAc.class).putExtra(Constant.URL_OF_REVIEW, getInstance().getApp().getLink_offer()));
                        }
                    }
                } else {
                    // The server's offer text is the default dialog body.
                    String contentText=app.getText_offer();
                    // After one to three offers have been opened the body becomes a string
                    // resource: counter 0 shows the server text, 2 shows the resource, and 4 goes
                    // back to the server text.
                    if (MainActivity.counter>0&&MainActivity.counter<4){
                        contentText=activity.getString(R.string.contentTExt);
                    }
                    // Show up a dialog that invites the user to the offer
                    new KAlertDialog(activity, 3)
                            .setTitleText(activity.getString(R.string.titleText))
                            .setContentText(contentText)
                            .setConfirmText(activity.getString(R.string.confirmText))
                            .setConfirmClickListener(new KAlertDialog.KAlertClickListener() {
                                @Override
                                public void onClick(KAlertDialog sDialog) {
                                    // Confirming repeats the redirect branch's steps: record the
                                    // exit, count it, then open the link the same way.
                                    controller.userLeftToOffer();
                                    MainActivity.counter++;
                                    if (getInstance().getInitialized()&&getInstance().getApp().getLink_offer().startsWith("G-")) {
                                        Intent intent = new Intent(activity, WebviewAc.class);
                                        intent.putExtra(Constant.URL_OF_REVIEW, getInstance().getApp().getLink_offer().substring(2));
                                        Constant.MOVIE_NAME="FREE ACCESS";
                                        activity. startActivity(intent);
                                    }else{
                                        try {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getInstance().getApp().getLink_offer())));
                                        } catch (ActivityNotFoundException anfe) {
                                            // No installed app opens it: the in-app web view does
                                            Constant.MOVIE_NAME="FREE ACCESS";
                                            activity.startActivity(new Intent(activity, WebviewAc.class).putExtra(Constant.URL_OF_REVIEW, getInstance().getApp().getLink_offer()));
                                        }
                                    }
                                    // The dialog is dismissed only after the target activity has
                                    // been started.
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            }
        }
    }

    // Return app info object
    public App getApp() {
        return app;
    }

    // Return true if AdsHelper is initialized
    public boolean getInitialized() {
        return initialized;
    }

    /**
     * Sends one asynchronous GET whose path is the base address, the package name, "/uniqueid/"
     * and the per-install ID; on success it parses the body and sets up the SDKs, controller and
     * OneSignal, in that order, before marking the helper initialized and running listener. On an
     * HTTP failure or malformed JSON, initialized stays false and listener never runs, so callers
     * must not wait on it for progress. ignoreOnResume is not read here.
     */
    public void init(final Context activity, final Runnable listener, boolean ignoreOnResume) {
        try {
            // false turns off the library's SSL-check bypass, and 80 and 443 are the HTTP and
            // HTTPS ports.
            AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
            // The package name also goes in the X-Requested-With header, as well as in the path.
            client.addHeader("X-Requested-With", activity.getPackageName());
            // The base address is built with a string replace on a literal; the package name and
            // ID are then appended as path segments.
            String url = "https://mobileaction/apps/".replace("mobileaction", "adconfig.example/manager");
            client.get(url + activity.getPackageName() + "/uniqueid/" + id(activity), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    try {
                        // The body is decoded with the platform's default charset.
                        String response = new String(responseBody);
                        // The adapter is registered for both Boolean and boolean, so App's flags
                        // parse whether the server sends true/false, 0/1 or "1".
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                                .registerTypeAdapter(Boolean.TYPE, booleanAsIntAdapter)
                                .create();
                        // Parse json string from server into ads object model
                        app = gson.fromJson(response, App.class);
                        // Initialise ads with settings fetched from the server
                        initSdk(activity, listener);
                        // Must follow parsing, because the controller copies its limits from app.
                        initController(activity);
                        initOS(activity);
                        // Set only after every setup call has returned without throwing.
                        initialized = true;
                        // to start opening ads
                        listener.run();
                    } catch (JsonSyntaxException e) {
                        // A malformed body leaves app possibly unset and initialized false; the
                        // error is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    // A failed request is only logged, so the helper stays uninitialized until
                    // init is called again.
                    Log.e("FETCH_ERROR", String.valueOf(error.getMessage()));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads a JSON boolean, number, string or null into a Boolean, so server flags can arrive in
     * any of those forms; writing always emits a plain JSON boolean or null.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    // A real JSON true/false is returned as is.
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    // JSON null must be consumed before returning, or the reader would stay on the
                    // same token.
                    return null;
                case NUMBER:
                    // Any nonzero integer means true: 2 gives true and 0 gives false; nextInt
                    // throws NumberFormatException for a non-integer such as 1.5.
                    return in.nextInt() != 0;
                case STRING:
                    // Strings go through stringToBool, so only "1" is true; "true" or "yes" come
                    // out false.
                    return stringToBool(in.nextString());
                default:
                    // Arrays and objects are rejected, which makes Gson's fromJson fail for the
                    // whole response.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    // Load banner method
    public void loadBanner(Activity activity, BannerSettings bannerSettings, String placement_name, int order) {
        // Needs a successful init, the controller's banner limits and a network name; otherwise
        // the reserved placeholder is just hidden.
        if (initialized && controller.canShowBanner() && app != null && app.getAdNetwork() != null) {
            // A placement is resolved only for admob; for the other networks getPlacementId
            // returns null and the value goes unused.
            String placement = getPlacementId(app.getAdNetwork(), placement_name, order);
            switch (app.getAdNetwork()) {
                case "admob":

                    if (placement != null) {
                        // A fresh AdView per call, so a retry from onAdFailedToLoad builds another
                        // view instead of reusing the failed one.
                        admobAdview = new com.google.android.gms.ads.AdView(activity);
                        admobAdview.setAdSize(AdSize.SMART_BANNER);
                        // Puts the content layout above the AdMob banner container before the ad
                        // arrives, so the banner doesn't cover content.
                        setLayoutAbove(activity, "admob");
                        // While loading, the placeholder reserves the smart banner's pixel height
                        // plus 7 pixels and is shown, so the layout does not jump when the ad
                        // appears.
                        activity.findViewById(R.id.spaceallocation).getLayoutParams().height = (AdSize.SMART_BANNER.getHeightInPixels(activity) + 7);
                        activity.findViewById(R.id.spaceallocation).setVisibility(View.VISIBLE);
                        admobAdview.setAdUnitId(placement);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        admobAdview.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError i) {
                                super.onAdFailedToLoad(i);
                                // The placeholder is hidden on failure, whether or not a retry
                                // follows.
                                activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
                                // Only the first-order banner retries, and the counter is shared:
                                // at 0 it retries and becomes 1, at 1 it retries and becomes 2, at
                                // 2 it stops, so there are at most two retries until a banner
                                // loads.
                                if (ad_failed_requests<2 && order==1) {
                                    loadBanner(activity, bannerSettings, placement_name, order);
                                    ad_failed_requests++;
                                }
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                // The controller records the banner click, using the AdMob
                                // container view.
                                controller.bannerLeftApplication(activity.findViewById(R.id.adViewAdmobBanner));
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // The container must exist in the activity's layout; the banner
                                // view is attached to it only on load.
                                FrameLayout bannerContainer = activity.findViewById(R.id.adViewAdmobBanner);
                                // An auto-refresh loads again into the view already placed
                                if (admobAdview.getParent() == null) {
                                    bannerContainer.addView(admobAdview);
                                }
                                // Once the ad is in place the placeholder is hidden and the real
                                // container shown.
                                activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
                                activity.findViewById(R.id.adViewAdmobBanner).setVisibility(View.VISIBLE);
                                // A successful load clears the shared retry count for later
                                // banners.
                                ad_failed_requests=0;
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();

                            }
                        });
                        admobAdview.loadAd(adRequest);
                    } else {
                        // No placement for this order, so no AdMob request is made and the space
                        // is released.
                        activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
                    }

                    break;
                case "mediation":
                    // Load mopub banner
                    if (app.getBanner() != null) {
                        // The MoPub view comes from the layout rather than being created, so
                        // repeated calls reuse the same view.
                        moPubView = activity.findViewById(R.id.banner_mopub);
                        moPubView.setAdUnitId(app.getBanner());
                        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_90);
                        setLayoutAbove(activity, "mediation");
                        // 97 dp is reserved: the 90 dp ad height plus 7 dp, converted through the
                        // screen density.
                        activity.findViewById(R.id.spaceallocation).getLayoutParams().height = dpToPx(97, activity);
                        activity.findViewById(R.id.spaceallocation).setVisibility(View.VISIBLE);
                        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                            @Override
                            public void onBannerLoaded(@NonNull MoPubView banner) {
                                Log.e("BANNER_mopub", "banner loaded...");
                                // The placeholder gives way to the MoPub view itself, which is
                                // then made visible.
                                activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);

                                moPubView.setVisibility(View.VISIBLE);
                                ad_failed_requests=0;

                            }

                            @Override
                            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                                Log.e("BANNER_mopub", errorCode.toString());
                                activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);

                                // Same shared, first-order-only retry rule as the AdMob branch.
                                if (ad_failed_requests<2 && order==1) {
                                    loadBanner(activity, bannerSettings, placement_name, order);
                                    ad_failed_requests++;
                                }
                            }

                            @Override
                            public void onBannerClicked(MoPubView banner) {
                                // A MoPub banner click counts against the controller's banner
                                // click limits.
                                controller.bannerLeftApplication(moPubView);
                            }

                            @Override
                            public void onBannerExpanded(MoPubView banner) {

                            }

                            @Override
                            public void onBannerCollapsed(MoPubView banner) {

                            }
                        });
                        // The view loads with the unit ID and size set above, and reports back to
                        // the listener just attached.
                        moPubView.loadAd();
                    } else {
                        activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
                    }
                    break;
                case "startapp":
                    // Load startapp banner
                    Banner startAppBanner = activity.findViewById(R.id.startAppBanner2);
                    startAppBanner.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
                    // Requests a 320 by 50 banner.
                    startAppBanner.loadAd(320, 50);
                    break;
                default:
                    // An unknown network name gets no banner; only the placeholder is hidden.
                    activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
            }
        }else{
            // Also covers reaching the limits in canShowBanner: the reserved space collapses.
            activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);

        }
    }

    // Load interstitial method
    public void loadInterstitial(Activity activity) {

        // Only mediation and admob load anything; startapp and unknown names fall through with no
        // load.
        if (initialized) {
            if (app != null) {
                if (app.getAdNetwork() != null) {
                    switch (app.getAdNetwork()) {
                        // Load mediation interstitial
                        case "mediation":
                            // Both a configured unit ID and the controller's loading limit must
                            // allow it.
                            if (app.getInterstitial() != null && controller.canLoadInterstitial()) {
                                // A new MoPubInterstitial per call, replacing any earlier one in
                                // mInterstitial.
                                mInterstitial = new MoPubInterstitial(activity, app.getInterstitial());
                                // The shared listener lets the controller count loads and clicks,
                                // and reloads after each dismiss.
                                mInterstitial.setInterstitialAdListener(getInterstitialListener());
                                mInterstitial.load();
                            }
                            break;
                        // Load admob interstitial
                        case "admob":
                            if (app.getAdmob_interstitial() != null && controller.canLoadInterstitial()) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                // Loading is asynchronous; the ad becomes showable only once
                                // onAdLoaded has stored it.
                                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, app.getAdmob_interstitial(), adRequest,
                                        new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                                mInterstitialAd = interstitialAd;
                                                // The controller counts each successful load toward
                                                // its loading limits.
                                                controller.interstitialLoaded();
                                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        super.onAdFailedToShowFullScreenContent(adError);
                                                        // Clearing the reference makes the next
                                                        // displayInterstitial start a new load instead of
                                                        // showing a spent ad.
                                                        mInterstitialAd = null;
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        super.onAdShowedFullScreenContent();
                                                    }

                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        super.onAdDismissedFullScreenContent();
                                                        // An interstitial shows only once, so it is dropped
                                                        // after it is closed.
                                                        mInterstitialAd = null;
                                                    }


                                                    @Override
                                                    public void onAdImpression() {
                                                        super.onAdImpression();
                                                        // Each AdMob impression is counted by the controller
                                                        // for its impression limits.
                                                        controller.countInterstitialAdmobImpression();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                Log.i("INTER", loadAdError.getMessage());
                                                // Leaves nothing to show, so the next display call
                                                // triggers another load.
                                                mInterstitialAd = null;
                                            }
                                        });
                            }
                            break;
                    }
                }
            }
        }
    }

    // Responsable of setting banner layout position
    private void setLayoutAbove(Activity activity, String source) {

        // The content view's parent must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.findViewById(R.id.liner_layout).getLayoutParams();
        switch (source) {
            case "admob":
                // Anchors the content above the chosen banner; an unknown source adds no rule.
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.adViewAdmobBanner);
                break;
            case "mediation":
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.banner_mopub);
                break;
            case "webview":
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.spaceallocation);
                break;
        }

    }

    // Responsable for converting dp to pixels
    private int dpToPx(int dp, Activity activity) {
        // Converts through the display density and truncates: 97 dp at density 2.0 gives 194 px,
        // and at 1.5 gives 145 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    // Responsable of - Return the right placement id -
    private String getPlacementId(String source, String type, int index) {
        // Stays null for any source other than admob, any type other than banner or inter, or an
        // ID that is not configured.
        String placementId = null;
        switch (source) {
            case "admob":
                switch (type) {
                    case "banner":
                        // Order picks the slot: ("admob", "banner", 2) gives admob_banner_2 when
                        // set, while index 3 gives null.
                        if (index == 1 && app.getAdmob_banner_1() != null) {
                            placementId = app.getAdmob_banner_1();
                        } else if (index == 2 && app.getAdmob_banner_2() != null) {
                            placementId = app.getAdmob_banner_2();
                        }
                        break;
                    case "inter":
                        if (app.getAdmob_interstitial() != null) {
                            placementId = app.getAdmob_interstitial();
                        }
                        break;
                }
        }
        return placementId;
    }

    // Responsable of displaying intersetitial ad
    public void displayInterstitial(Activity activity) {
        if (initialized) {
            // Only admob and mediation have a show path; other networks show nothing here.
            if (app.getAdNetwork() != null) {

                switch (app.getAdNetwork()) {
                    case "admob":
                        // The controller's AdMob limits must allow a show before anything is shown
                        // or loaded.
                        if (controller.canShowInterstitialAdmob()) {
                            // With the global click limit on, the banner limits must also allow
                            // it; otherwise the call does nothing.
                            if (controller.isLimit_ad_global_clicks()){
                                if (controller.canShowBanner()){
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(activity);
                                    } else {
                                        // Nothing is ready yet, so this call only starts a load; a
                                        // later call shows the ad once it has loaded.
                                        loadInterstitial(activity);
                                    }
                                }
                            }else if (mInterstitialAd != null) {
                                mInterstitialAd.show(activity);
                            } else {
                                loadInterstitial(activity);
                            }
                        }
                        break;
                    case "mediation":
                        // The mediation path is gated by the controller's general interstitial
                        // check instead.
                        if (controller.canShowInterstitial()) {
                            // A MoPub ad is shown only once it reports ready; otherwise a new load
                            // replaces the pending one.
                            if (mInterstitial != null && mInterstitial.isReady()) {
                                mInterstitial.show();
                            } else {
                                loadInterstitial(activity);
                            }
                        }
                        break;
                }
            }
        }
    }

    // Get info about moPubView
    private MoPubView.BannerAdListener getBannerListener(Activity activity) {
        return new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(@NonNull MoPubView banner) {
                Log.e("BANNER_mopub", "banner loaded...");
                activity.findViewById(R.id.spaceallocation).setVisibility(View.GONE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.e("BANNER_mopub", errorCode.toString());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                controller.bannerLeftApplication(moPubView);
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        };
    }

    // Responsable of initiating ad networks
    private void initSdk(Context activity, Runnable listener) {

        // The mediation SDKs start only when the server sent an app ID.
        if (app != null && app.getAppId() != null) {
            if (app.getAdNetwork().equals("mediation")) {
                // Audience Network and AppLovin are started before MoPub, which mediates between
                // them.
                AudienceNetworkAds.initialize(activity);
                AppLovinSdk.initializeSdk(activity);
                // initiate adcolony + mopub
                Map<String, String> mediatedNetworks = new HashMap<>();
                // If the server omits the AdColony app ID, a fixed literal is used instead.
                mediatedNetworks.put("appId", app.getAdcolony_id() != null ? app.getAdcolony_id() : "adcolony_app_id");
                // The two zone IDs are passed as one string made by Arrays.toString, such as "[z1,
                // z2]", with each falling back to a fixed literal when missing.
                mediatedNetworks.put("allZoneIds", Arrays.toString(new String[]{app.getAdcolony_zone1() != null ? app.getAdcolony_zone1() : "zone_1", app.getAdcolony_zone2() != null ? app.getAdcolony_zone2() : "zone_2"}));
                // The MoPub configuration uses app.getAppId() as its ad unit, turns legitimate
                // interest off and attaches the AdColony settings built above.
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(app.getAppId()).withLegitimateInterestAllowed(false).withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(), mediatedNetworks).build();
                MoPub.initializeSdk(activity, sdkConfiguration, initSdkListener());


            }
        }
        // StartApp setup does not depend on the app ID check above.
        if (app != null && app.getAdNetwork().equals("startapp")) {
            // initiate startapp
            StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", true);
            // The StartApp splash ad is turned off, while return ads are turned on.
            StartAppAd.disableSplash();
            StartAppSDK.enableReturnAds(true);

        }

        // Flurry starts whenever a key is sent, whatever ad network is chosen.
        if (app != null && app.getFLURRY_API_KEY() !=null){
            // initialize flurry analytics
            new FlurryAgent.Builder()
                    .withDataSaleOptOut(false) // CCPA - if true, disable sending user data to administer server-side ad targeting
                    .withCaptureUncaughtExceptions(true) //  crash captures stack traces
                    .withIncludeBackgroundSessionsInMetrics(true) // include metrics from background sessions
                    .withLogLevel(Log.VERBOSE) // log levels
                    .withPerformanceMetrics(FlurryPerformance.ALL) // automatically capture performance metrics such as app startup times
                    .build(activity, app.getFLURRY_API_KEY());

        }
    }

    // Listener notified when the MoPub SDK initialization finishes
    private SdkInitializationListener initSdkListener() {

        /* This callback will notify us when the SDK has been initialized, which is required
         * before loading any interstitials. */

        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // Completion is only logged; no ad load waits for it in this class.
                Log.e("initnow:", " initialized ");
            }
        };
    }

    // Initiate OneSingal object using this context
    private void initOS(Context activity) {
        if (app != null && app.getOneSignalCode() != null) {
            // initiate oneSignal
            try {
                // OneSignal's log output is set to NONE for both logcat and visual logs before it
                // starts.
                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.NONE, OneSignal.LOG_LEVEL.NONE);
                // The context must be set before the app ID is given.
                OneSignal.initWithContext(activity);
                OneSignal.setAppId(app.getOneSignalCode());
            } catch (Exception e) {
                // A failed OneSignal setup is only logged and does not stop init from finishing.
                Log.e("ONESIGNAL", e.getMessage());
            }
        }
    }

    // Initiate setting object using this context
    private void initController(Context activity) {
        // The controller is created before the null check, so getController returns a non-null
        // value after init even without settings.
        controller = new GADController(activity);
        if (app != null) {
            // Each setter returns the controller, so every server limit and timer is copied in one
            // chain; values are passed through unchanged.
            controller
                    .setLimitAdmobBannerClicks(app.getLimitAdmobBannerClicks())
                    .setLimitAdmobInterstitialClicks(app.getLimitAdmobInterstitialClicks())
                    .setLimitAdmobNativeClicks(app.getLimitAdmobNativeClicks())
                    .setLimitAdmobImpressions(app.getLimitAdmobInterImpressions())
                    .setLimitInterstitialLoading(app.getLimitInterstitialLoading())
                    .setLoadingTimer(app.getLoadingTimer())
                    .setBannerMaxNum(app.getBannerMaxNum())
                    .setInterstitialMaxNum(app.getInterstitialMaxNum())
                    .setInterstitialMaxNumImpressions(app.getInterstitialMaxImpressions())
                    .setNativeMaxNum(app.getNativeMaxNum())
                    .setBannerTimer(app.getBannerTimer())
                    .setInterstitialTimer(app.getInterstitialTimer())
                    .setNativeTimer(app.getNativeTimer())
                    .setLimitMax(app.getCd())
                    .setAdmobInterstitialImpressionsTimer(app.getInterImpressionTimer())
                    .setLimit_ad_global_clicks(app.getLimit_global_ad_clicks())
                    .setOfferTimer(app.getOfferTimer());

        }
    }

    // Responsable of responding to interstitial events
    private MoPubInterstitial.InterstitialAdListener getInterstitialListener() {
        return new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // Counts the load toward the controller's loading limits, as the AdMob path does.
                controller.interstitialLoaded();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.e("MO_INTER", errorCode.toString());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                // A click on a MoPub interstitial is recorded by the controller as leaving the
                // app.
                controller.interstitialLeftApplication();
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Reloads the same object at once, without checking
                // controller.canLoadInterstitial, so the next display can show without waiting.
                interstitial.load();
            }
        };
    }

    // get unique id for this app
    private synchronized String id(Context context) {
        // synchronized, so two threads cannot each generate a different ID on first use.
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // A stored ID is reused, so the server sees the same ID across restarts until app data
            // is cleared.
            uniqueID = sharedPrefs.getString("PREF_UNIQUE_ID", null);
            if (uniqueID == null) {
                // No stored ID yet, so a random UUID is created and saved.
                uniqueID = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", uniqueID);
                // apply() writes in the background; the in-memory cache already returns the new
                // ID.
                editor.apply();
            }
        }
        return uniqueID;
    }

    // Force user to install update app
    public void tryToForceUpdate(Context activity) {
        if (initialized) {
            // The update field holds a package name, used both to look the app up and to build
            // store addresses.
            if (app != null && app.getUpdateLink() != null) {
                // A blank value means no update is required.
                if (app.getUpdateLink().trim().isEmpty()) {
                    return;
                }
                // If the new app is already installed, its launcher activity opens instead of the
                // dialog.
                if (isPackageInstalled(activity, app.getUpdateLink())) {
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(app.getUpdateLink());
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent);
                    }
                } else {
                    // Otherwise a dialog that cannot be cancelled blocks the screen until the user
                    // taps Download Now.
                    new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog).setTitle("Update Required")
                            .setMessage("This app is no longer supported, please download the new App Now & Enjoy")
                            .setPositiveButton("Download Now", (dialogInterface, i) -> {
                                String appPackageName = app.getUpdateLink();
                                try {
                                    // The market: scheme opens the Play Store app; if no app
                                    // handles it, the store's web page opens instead.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }).setIcon(R.drawable.update).setCancelable(false).show();
                }
            }
        }
    }

    private boolean isPackageInstalled(Context activity, String packagename) {
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is what the result is based on.
            pm.getPackageInfo(packagename, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Returns true only when the text is exactly "1"; null gives false.
     */
    public static boolean stringToBool(String string) {
        return string != null && string.equals("1");
    }

    public void showSmartRate(FragmentActivity activity){
        // Needs a successful init and loaded settings; with show_rate off the counter is not
        // advanced either.
        if (initialized&&getApp()!=null) {
            if (app.isShow_rate()) {
                final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                // A per-app flag, keyed by the package name and defaulting to true, that turns
                // false once the user rates well or sends feedback.
                final boolean mayAsk = pref.getBoolean(activity.getPackageName(), true);
                int laterButtonColor=R.color.bookmarkColor;
                // With force_rate on, the Later button is colored white.
                if (app.isForce_rate()){
                    laterButtonColor=R.color.white;
                }
                // check if user take before
                if (mayAsk && rateCounter % app.getRating().intValue() == 0) {
                    // The dialog uses a three-star threshold and a fixed feedback form.
                    SmartRating smartRating = new SmartRating.Builder(activity)
                            .numOfStars(3.0f)
                            .title(app.getMessage_rate())
                            .titleTextColor(R.color.black)
                            .positiveButtonText("Later")
                            .positiveButtonBackgroundColor(laterButtonColor) // on negative rating negative button will be invisible hush
                            .positiveButtonTextColor(R.color.white)
                            .negativeButtonTextColor(R.color.white) // on positive rating negative button will be invisible hush
                            .formTitle("Feedback")
                            .formHint("We really need your support to improve our app if you rate us on google play too")
                            .formSubmitText("Submit")
                            .formCancelText("Cancel")
                            .ratingBarColor(R.color.yellow)
                            .onRatingChanged((rating, thanksBeShown) -> {
                                // Asking stops once the library reports that thanks will be shown.
                                if (thanksBeShown) {
                                    SharedPreferences.Editor edit = pref.edit();
                                    edit.putBoolean(activity.getPackageName(), false);
                                    edit.apply();
                                }
                            })
                            .onFormSubmitted((String feedback ) -> {

                                // Submitting feedback also stops future prompts.
                                SharedPreferences.Editor edit = pref.edit();
                                edit.putBoolean(activity.getPackageName(), false);
                                edit.apply();
                            })
                            .build();
                    // The dialog cannot be dismissed by back press or an outside tap.
                    smartRating.setCancelable(false);
                    smartRating.show();
                }
            // Advanced on every call while show_rate is on, shown or not, which also moves the
            // five-call rhythm of showReviewInfo.
            rateCounter++;

        }
            }
    }
}
