package com.telnora.users.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telnora.users.R;

public class HelpFragment extends b.k.a.h {
    private WebView webView;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // fragment_activity is shared with ActivityFragment, CovidFragment and EvaluationFragment;
        // all of them expect a WebView with id help_webview.
        View v = layoutInflater.inflate(R.layout.fragment_activity, viewGroup, false);
        Toolbar toolbar = h().findViewById(R.id.toolbar);
        toolbar.setTitle("T-Check");
        webView = v.findViewById(R.id.help_webview);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lay the page out at its viewport width and zoom out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        b.k.a.j activity = h();
        webView.setWebViewClient(new HelpWebViewClient(this, activity));
        webView.loadUrl("https://ticheck.org/");
        return v;
    }
}
