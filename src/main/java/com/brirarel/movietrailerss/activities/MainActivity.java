/*
 * Inflates the movie screen through its binding and leaves the ad and prompt startup to AdHelper's
 * init callback. On every resume it asks AdHelper for an interstitial and the rating prompts.
 */
package com.brirarel.movietrailerss.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brirarel.movietrailerss.ads.AdHelper;
import com.brirarel.movietrailerss.ads.BannerSettings;
import com.brirarel.movietrailerss.databinding.ActivityMovieBinding;

// The launcher: shows the movie screen, fetches the ad settings, then starts the ads and prompts
public class MainActivity extends AppCompatActivity {

    // How many times the user went to the offer
    public static int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMovieBinding.inflate(getLayoutInflater()).getRoot());
        AdHelper.getInstance().init(this, () -> {
            AdHelper ads = AdHelper.getInstance();
            ads.tryToForceUpdate(this);
            ads.showOffer(this);
            ads.loadBanner(this, new BannerSettings(), "banner", 1);
            ads.loadInterstitial(this);
            ads.initiateGooglePlayRating(this);
        }, false);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so these three calls come on the first showing
        // as well as on each return to the screen.
        super.onResume();
        AdHelper ads = AdHelper.getInstance();
        ads.displayInterstitial(this);
        ads.showSmartRate(this);
        ads.showReviewInfo(this);
    }
}
