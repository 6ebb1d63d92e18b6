// Stand-in for the Play in-app review, the store's service, which is not served here.
package com.google.android.play.core.review;

public class ReviewInfo {
}
