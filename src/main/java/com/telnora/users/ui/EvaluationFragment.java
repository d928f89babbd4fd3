/*
 * Reuses the shared WebView layout to show a remote evaluation page with JavaScript on and
 * fit-to-width scaling. It sets the toolbar title first, and sends load errors to
 * EvaluationWebViewClient, which shows them as toasts.
 */
package com.telnora.users.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnora.users.R;

public class EvaluationFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_activity, viewGroup, false);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Evalyasyon Kovid");
        webView = v.findViewById(R.id.help_webview);

        // Wide viewport with overview mode makes the page zoom out until its full width fits the
        // view.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        FragmentActivity activity = getActivity();
        webView.setWebViewClient(new EvaluationWebViewClient(this, activity));
        webView.loadUrl("https://zoomsante.xyz/");
        return v;
    }
}
