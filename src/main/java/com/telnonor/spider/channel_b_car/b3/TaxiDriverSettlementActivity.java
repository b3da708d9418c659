/*
 * Shows a taxi trip's settlement page in an X5 WebView and pushes the trip's distance, elapsed
 * minutes and total into it once it has loaded. The caller must pass a "data" bundle holding the
 * numbers, and they are turned into strings in onCreate. Both page-load callbacks post
 * DISPLAY_PRICE to a main-thread handler, which calls arrivalsEnd on the page. The page's
 * offWork/continueOrder bridge calls, or the back key, finish the screen with RESULT_OK. A "data"
 * extra tells the caller which action was chosen.
 */
package com.telnonor.spider.channel_b_car.b3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TaxiDriverSettlementActivity extends BaseActivity {

    private X5WebView webView;
    private String distance;
    private String total;
    private String elapsedMinutes;

    private static final int DISPLAY_PRICE = 101;

    /**
     * Created during construction, so messages run on the main thread, where the WebView may be
     * called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DISPLAY_PRICE) {
                // The values are inserted unescaped. They are numeric strings such as "3200",
                // "12.5" and "7", which cannot break the quotes.
                webView.loadUrl("javascript:arrivalsEnd('"+distance+"','"+elapsedMinutes+"','"+total+"')");
            }
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_driver);

        setRightTextTitleContent(R.drawable.back_btn, 0,R.string.submit_detail_service);
        mLeftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        webView =  findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        String linkUrl = "http://app.example/taxiCar/driverOrder.html?uid="
                + ResearchCommon.getUserId(this);
        webView.loadUrl(linkUrl);

        Bundle bundle = getIntent().getBundleExtra("data");

        // getBundleExtra returns null without a "data" extra, so the caller must supply it.
        // Numbers are stringified: int 3200 gives "3200", double 12.5 gives "12.5", and the long
        // under key "c1" gives the minutes.
        distance = bundle.getInt("distance") + "";
        total = bundle.getDouble("total") + "";
        elapsedMinutes = bundle.getLong("c1") + "";

        // onPageFinished and progress 100 can both fire for one load, so arrivalsEnd may run more
        // than once; each call sends the same values.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mHandler.sendEmptyMessage(DISPLAY_PRICE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mHandler.sendEmptyMessage(DISPLAY_PRICE);
                }
            }


        });
    }


    public class JavaScriptinterface {
        Context context;

        /** Instantiate the interface and set the context */
        public JavaScriptinterface(Context c) {
            context = c;
        }

        /**
         * 下班
         */
        @JavascriptInterface
        public void offWork() {
            // The caller only reads the "data" extra ("offWork" here, "continueOrder" below) from
            // this result intent.
            Intent mIntent = new Intent(TaxiDriverSettlementActivity.this, TaxiDriverRushedToActivity.class);
            mIntent.putExtra("data", "offWork");
            setResult(RESULT_OK, mIntent);
            finish();
        }

        /**
         * 继续接单
         */
        @JavascriptInterface
        public void continueOrder() {

            Intent mIntent = new Intent(TaxiDriverSettlementActivity.this, TaxiDriverRushedToActivity.class);
            mIntent.putExtra("data", "continueOrder");
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on the first key event counts as "continueOrder", the same as the page's
                // continue button; repeats from a held key go to the base handler.
                if (event.getRepeatCount() == 0) {
                    Intent mIntent = new Intent(TaxiDriverSettlementActivity.this, TaxiDriverRushedToActivity.class);
                    mIntent.putExtra("data", "continueOrder");
                    setResult(RESULT_OK, mIntent);
                    finish();
                    return true;
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

}
