package com.jaldavan.main.views.circle;

/**
 * Progress of a CircleProgressbar: the listener's id, given with the listener, and the progress.
 */
public interface OnCircleProgressListener {
    void onProgress(int what, int progress);
}
