/*
 * Loads the registration page into the inherited web view, after exposing a
 * BaseJavaScriptInterface to the page's scripts under the name "android".
 */
package com.telnonor.spider.channel_main;

import android.os.Bundle;

import com.frame.app.AppStart;
import com.telnonor.spider.utils.BaseJavaScriptInterface;

/**
 * Opens a new account on the app's registration page (the page that the home page's QR code
 * links to), in the web view with the "android" bridge.
 */
public class RegisterActivity extends BaseWebViewActivity {

    /**
     * Never loaded as it stands: onCreate passes it through AppStart.backendUrl first.
     */
    static final String REGISTER_URL = "http://www.register-host.example/reg/reg.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("注册");
        // Added before loadUrl, so the page's scripts can reach it from the first load.
        mJavaScriptInterface = new BaseJavaScriptInterface(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        webView.loadUrl(AppStart.backendUrl(REGISTER_URL));
    }

    @Override
    public void handScanResult(String code) {
    }
}
