/*
 * Reports a failed page load in the Kovid WebView as a short toast showing the error description,
 * on the activity given at construction.
 */
package com.telnora.users.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class CovidWebViewClient extends WebViewClient {

    final CovidFragment fragment;
    final Activity activity;

    CovidWebViewClient(CovidFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * This is the older callback with an int error code; only the description text reaches the
     * user.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

}
