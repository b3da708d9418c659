/*
 * Shows a web page in the WebView provided by BaseWebViewActivity, and opens the help center when
 * no title or url is passed. getIntent builds the launch intent with title and url extras.
 * onCreate reads the extras back, hides the title row, shows the close button, adds a JavaScript
 * bridge named android and loads the url after passing it through AppStart.backendUrl.
 * handScanResult only shows a scan result as a toast prefixed with the title.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.frame.app.AppStart;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

public class HelpCenterWebViewActivity extends BaseWebViewActivity {
    private static final String KEY_RUL = "url";
    private static final String KEY_TITLE = "title";


    /**
     * A static overload that takes three parameters. Inside onCreate, the no-argument getIntent()
     * still returns the Activity's own launch intent.
     */
    public static Intent getIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_RUL, url);
        return intent;
    }

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rlTitle.setVisibility(View.GONE);
        leftClose.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra(KEY_TITLE);
        url = getIntent().getStringExtra(KEY_RUL);
        // A missing extra and an empty extra both fall back to the defaults, so jumpToHelpCenter
        // opens the help page even though it passes no extras.
        if (TextUtils.isEmpty(title)) {
            title = "帮助中心";
        }
        if (TextUtils.isEmpty(url)) {
            url = "http://www.helpcenter.example/help/help.html";
        }
        tvTitle.setText(title);
        // The bridge is added before loadUrl so that the first page load can already reach it as
        // android.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        webView.loadUrl(AppStart.backendUrl(url));
    }

    @Override
    public void handScanResult(String scanResult) {
        Toast.makeText(this, title + ":" + scanResult, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds no members of its own and only passes the activity and its WebView up to
     * BaseJavaScriptInterface.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity mActivity, WebView mWebView) {
            super(mActivity, mWebView);
        }
    }
}
