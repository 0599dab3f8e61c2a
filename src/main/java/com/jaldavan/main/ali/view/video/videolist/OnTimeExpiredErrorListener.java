/*
 * Single-method callback interface whose onTimeExpiredError takes no arguments and returns
 * nothing.
 */
package com.jaldavan.main.ali.view.video.videolist;

public interface OnTimeExpiredErrorListener {
    void onTimeExpiredError();
}
