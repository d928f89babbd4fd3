/*
 * Hides a MapFragment's WebView progress bar by setting it to GONE after each finished page, later
 * navigations included. Nothing here makes the bar visible again.
 */
package com.telnora.users.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/** Hides the progress bar once a page has finished loading. */
class ProgressWebViewClient extends WebViewClient {

    final MapFragment host;
    final ProgressBar progressBar;

    ProgressWebViewClient(MapFragment host, ProgressBar progressBar) {
        this.host = host;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        progressBar.setVisibility(View.GONE);
    }

}
