/*
 * Shows the parking channel's user page in the inherited web view. The position from the intent
 * and the signed-in user's id go into the page's query string. A JavaScript bridge is made
 * available to the page under the name "android".
 */
package com.telnonor.spider.channel_b_car.b7;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.frame.app.AppStart;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

/**
 * 停车 认证中心: the parking channel's own page of the user ("/myuser", as the authentication
 * centre opens it for the other channels), at the place handed in as "bdLocation".
 */
public class ParkManageInfoActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "B6";
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        // Registered before loadUrl, because an interface added with addJavascriptInterface
        // becomes visible to the page only from the next load on.
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        BDLocation bdLocation = getIntent().getParcelableExtra("bdLocation");
        // The starting intent must carry a "bdLocation". Its doubles are appended as they print,
        // e.g. lng=116.39&lat=39.91.
        String url = ResearchInfo.H5_BASE_URL_B6 + "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(this);
        webView.loadUrl(AppStart.backendUrl(url));
    }

    @Override
    public void handScanResult(String result) {
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity activity, WebView webView) {
            super(activity, webView);
        }
    }
}
