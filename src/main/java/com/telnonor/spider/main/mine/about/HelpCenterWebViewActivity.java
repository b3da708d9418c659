/*
 * Shows a help web page with an optional title, built on BaseWebViewActivity. Callers build the
 * launch intent with the static getIntent, and initViewData reads the extras back, falling back to
 * a default title and address when either is empty. It hides the title bar, registers the page
 * bridge under the android name that the base onDestroy later removes, then loads the page. Scan
 * results only produce a toast.
 */
package com.telnonor.spider.main.mine.about;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.common.webview.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

public class HelpCenterWebViewActivity extends BaseWebViewActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_RUL = "url";
    private String title;
    private String url;

    public static Intent getIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_RUL, url);

        return intent;
    }

    @Override
    protected void initViewData() {

        rlTitle.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
        // The no-argument getIntent here is the activity's launch intent, not the static builder
        // above.
        title = getIntent().getStringExtra(KEY_TITLE);
        url = getIntent().getStringExtra(KEY_RUL);
        if (TextUtils.isEmpty(title)) {
            title = "帮助中心";
        }
        if (TextUtils.isEmpty(url)) {
            url="http://www.helpdesk.example/help/help.html";
        }

        tvTitle.setText(title);

        // The inner interface adds nothing beyond the base bridge constructor, so picker and
        // upload settings come from BaseJavaScriptInterface.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        webView.loadUrl(url);
    }

    @Override
    public void handScanResult(String result) {
        Toast.makeText(this, title + ":" + result, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity activity, WebView webView) {
            super(activity, webView);
        }


    }
}
