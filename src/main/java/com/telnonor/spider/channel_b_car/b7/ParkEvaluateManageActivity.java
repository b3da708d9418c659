/*
 * Shows the review management page in a web view: onCreate registers a JavaScript bridge under the
 * name "android", then loads the assess page of the B6 web base, passing the current user id and
 * ismainpage=1. handScanResult and the bridge subclass add nothing to their parent classes.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

/**
 * 评论管理
 */
public class ParkEvaluateManageActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mmodule = "B6";
        // The bridge is registered before loadUrl so the page's scripts can reach it once loaded.
        mJavaScriptInterface = new CompletePerInfoJSI(this,webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        String url = ResearchInfo.H5_BASE_URL_B6 + "/assess?ismainpage=1&uid=" + ResearchCommon.getUserId(this);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handScanResult(String result) {

    }

    class  CompletePerInfoJSI extends  BaseJavaScriptInterface{

        public CompletePerInfoJSI(AppCompatActivity activity,WebView  webView) {
            super(activity,webView);
        }
    }
}
