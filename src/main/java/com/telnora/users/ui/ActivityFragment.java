/*
 * Shows a remote calendar page in a WebView with JavaScript on and the page scaled to the screen
 * width, then sets the toolbar title. Load errors go to ActivityWebViewClient, which shows them as
 * a toast.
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

public class ActivityFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_activity, viewGroup, false);

        webView = v.findViewById(R.id.help_webview);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page use its own width and then zoom
        // out until it fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The activity is read while the fragment is attached; the client keeps it as the context
        // for its error toasts.
        FragmentActivity activity = getActivity();
        webView.setWebViewClient(new ActivityWebViewClient(this, activity));
        webView.loadUrl("https://novastudio.example/telnora/activity/preview.php?theme=1&view=calendar&icons=T&cid=0");
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Aktivite");

        return v;
    }
}
