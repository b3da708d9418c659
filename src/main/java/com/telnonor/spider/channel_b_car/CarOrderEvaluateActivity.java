/*
 * Shows the car order evaluation web page in the base web view screen for the order id and type
 * passed in the intent.
 */
package com.telnonor.spider.channel_b_car;

import com.frame.app.AppStart;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.X5WebView;

/**
 * 用车订单评价页面
 *
 */
public class CarOrderEvaluateActivity extends BaseWebViewActivity {
    public static final String ORDER_ID = "orderId";
    public static final String ORDER_TYPE = "orderType";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read as strings. An absent one is null and goes into the query as the
        // text null.
        String orderId = getIntent().getStringExtra(ORDER_ID);
        String orderType = getIntent().getStringExtra(ORDER_TYPE);
        mJavaScriptInterface = new CarOrderEvaluateActivity.JavaScriptinterface(this, webView);
        // Registered under the name android before loadUrl, so the page's scripts can reach it
        // from the first load.
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        String url = ResearchInfo.ORDER_BASE_URL + "/buyercaraccess?ismainpage=1&orderId=" + orderId + "&orderType=" + orderType;

        webView.loadUrl(AppStart.backendUrl(url));
    }

    @Override
    public void handScanResult(String result) {

    }

    /**
     * Bridge object handed to the page. It declares no methods of its own, so scripts see only
     * what BaseJavaScriptInterface exposes.
     */
    public class JavaScriptinterface extends BaseJavaScriptInterface {
        AppCompatActivity context;

        public JavaScriptinterface(AppCompatActivity  c,
                                   X5WebView x5WebView) {
            super(c, x5WebView, false);

        }


    }
}
