package com.telnora.users.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telnora.users.R;

public class EvaluationFragment extends b.k.a.h {
    private WebView webView;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Shares fragment_activity with the other web screens; the WebView must keep the id
        // help_webview.
        View v = layoutInflater.inflate(R.layout.fragment_activity, viewGroup, false);
        Toolbar toolbar = h().findViewById(R.id.toolbar);
        toolbar.setTitle("Evalyasyon Kovid");
        webView = v.findViewById(R.id.help_webview);

        // Settings are applied before loadUrl so the very first page load already uses them.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        b.k.a.j activity = h();
        webView.setWebViewClient(new EvaluationWebViewClient(this, activity));
        webView.loadUrl("https://zoomsante.xyz/");
        return v;
    }
}
