// Stand-in for the Play in-app review, the store's service, which is not served here.
// requestReviewFlow completes with a ReviewInfo; launchReviewFlow notes the launch and completes.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /**
     * Ignores both arguments and shows nothing, only logging, unlike Play, which may show its
     * review card.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "review flow launched");
        return new Task<>(null);
    }
}
