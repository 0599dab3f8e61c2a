/*
 * Adds a horizontal ProgressBar as a child of the WebView and installs a WebChromeClient that
 * moves the bar with the page's progress and hides it at 100. The same client passes progress and
 * custom-view show and hide events on to the listener set with setWebViewListener; while no
 * listener is set, those events only drive the bar.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top, hidden once the page is loaded. Progress and full-screen
 * (custom view) events go to the {@link WebViewListener}.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;
    private WebViewListener webViewListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a determinate bar, and setMax(100) matches the 0-100 range
        // that onProgressChanged reports.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3dp in px, rounded: at density 2 that is 6, plus 0.5 is 6.5, cut to 6.
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        // WebView's LayoutParams take an x and a y, so 0, 0 pins the bar to the top-left corner,
        // across the full width.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // Calling setWebChromeClient again elsewhere replaces this client and stops both the bar
        // and the listener calls.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new page load brings it back.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                if (webViewListener != null) {
                    webViewListener.onProgressChanged(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (webViewListener != null) {
                    webViewListener.onShowCustomView(view);
                }
            }

            @Override
            public void onHideCustomView() {
                if (webViewListener != null) {
                    webViewListener.onHideCustomView();
                }
            }
        });
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }
}
