package com.jaldavan.common.views;

import android.view.View;

/** Page events of a {@link ProgressWebView}. */
public interface WebViewListener {
    void onProgressChanged(int progress);

    void onShowCustomView(View view);

    void onHideCustomView();
}
