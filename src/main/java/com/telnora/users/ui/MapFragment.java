/*
 * Shows a web map in a WebView and links the page's location requests to the Android runtime
 * permission. The chrome client either answers a location prompt at once, or stores the origin and
 * callback in fields and asks for the permission. onRequestPermissionsResult later completes the
 * stored callback, and request code 1001 ties the two halves together.
 */
package com.telnora.users.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telnora.users.R;

public class MapFragment extends Fragment {

    /**
     * Pending callback from the page, set only when a permission request is sent, and null until
     * the first one.
     */
    private GeolocationPermissions.Callback geoCallback;
    /**
     * Origin that belongs with geoCallback and is passed back to it unchanged.
     */
    private String geoOrigin;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // The toolbar belongs to the host activity, so the fragment must be attached to an
        // activity whose layout contains R.id.toolbar.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Navigasyon");

        WebView webView = view.findViewById(R.id.webView);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        // The bar is made visible before the load starts, and ProgressWebViewClient receives it
        // for what happens after.
        progressBar.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ProgressWebViewClient(this, progressBar));
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Geolocation must be enabled for the page's location requests to reach
        // GeolocationChromeClient at all.
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new GeolocationChromeClient());
        webView.loadUrl("https://www.google.com/maps");

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                // An empty grant array, which the platform can deliver when the request is
                // cancelled, counts as a refusal.
                boolean allowed = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (geoCallback != null) {
                    // The third argument, false, means the WebView does not remember the choice,
                    // so the page asks again next time.
                    geoCallback.invoke(geoOrigin, allowed, false);
                }
                break;
            }
        }
    }

    public class GeolocationChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Before Android M permissions are granted at install, so the runtime check runs only
            // on M and later, and when the permission is already held the page is allowed at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // keep the pending request until the permission result arrives
                    geoOrigin = origin;
                    geoCallback = callback;
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1001);
                } else {
                    // asked before and refused: the page is answered, not left waiting
                    callback.invoke(origin, false, false);
                }
            } else {
                callback.invoke(origin, true, false);
            }
        }
    }

}
