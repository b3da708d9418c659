/*
 * Shows one web page inside the fragment: onCreateView inflates the layout and finds the WebView,
 * and onActivityCreated configures it and loads an address passed through AppStart.backendUrl.
 */
package com.telnonor.spider.channel_main.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.frame.app.AppStart;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseNewFragment;

public class LegFragment extends BaseNewFragment {
    private AppCompatActivity mParentContext;

    @Override
    public void onAttach(Context context) {
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }


    public static LegFragment newInstance() {
        LegFragment fragment = new LegFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private View mView;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_leg, container, false);
        webView=(WebView)mView.findViewById(R.id.webview);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // JavaScript is enabled, pinch zoom works without on-screen zoom buttons, and the wide
        // viewport with overview mode scales the page to the screen width.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        webView.loadUrl(AppStart.backendUrl("http://app.errand-host.example/paotui/paotui.html"));
        // A plain WebViewClient makes link navigations load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
