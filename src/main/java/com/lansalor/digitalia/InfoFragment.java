/*
 * Fragment that inflates the info layout and, once its activity exists, loads an HTML page bundled
 * in the app's assets into that layout's WebView.
 */
package com.lansalor.digitalia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A fragment containing a simple view.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WebView is found through the activity, not the inflated root, so this relies on the
        // fragment's view already being in the activity's view hierarchy.
        WebView webView = getActivity().findViewById(R.id.infoWebView);
        webView.loadUrl("file:///android_asset/info.html");
    }
}
