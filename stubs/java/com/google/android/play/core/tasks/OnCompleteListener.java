// Stand-in for the Play in-app review, the store's service, which is not served here.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
