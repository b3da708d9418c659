/*
 * Shows the vehicle information page for the current user inside an X5 web view that is embedded
 * in a fragment. onAttach keeps the host activity, and onCreateView inflates the layout and finds
 * the web view, title bar and progress bar. onActivityCreated hides the title, configures the web
 * view, exposes a script bridge named "android", tracks load progress on the bar and loads the
 * page with the user id in its query.
 */
package com.telnonor.spider.channel_b_car.b9;

import com.frame.app.AppStart;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * B9车辆信息
 */

public class CarManagerFragment extends BaseNewFragment {
    private Context mParentContext;
    private View mView;
    private X5WebView webView;
    private RelativeLayout rlTitle;
    private ProgressBar progressBar;

    /**
     * An empty Bundle is attached, so getArguments() is non-null, though nothing is read from it.
     */
    public static CarManagerFragment newInstance() {
        CarManagerFragment fragment = new CarManagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException unless the host is an AppCompatActivity; the kept
        // context is later used for the script bridge and the user id lookup.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the activity_register_driver layout; its title bar is hidden once the activity is
        // created.
        mView = inflater.inflate(R.layout.activity_register_driver, container, false);
        webView = (X5WebView) mView.findViewById(R.id.webview);
        rlTitle = (RelativeLayout) mView.findViewById(R.id.title_layout);
        progressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rlTitle.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        // Page scripts reach this object under the global name "android"; only its
        // @JavascriptInterface method call is meant for script use.
        webView.addJavascriptInterface(new JavaScriptinterface(mParentContext), "android");
        settings.setJavaScriptEnabled(true);
        // Caching is off, so every visit fetches the page again instead of using a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);//显示放大缩小 controler
        settings.setSupportZoom(true);//可以缩放
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 just moves the bar, e.g. 40 shows 40%. At 100 the bar is
                // hidden, and nothing here shows it again for this view.
                if (newProgress != 100) {
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The user id from ResearchCommon is added as the uid query parameter, and the full string
        // passes through AppStart.backendUrl before loading.
        String url = "http://app.carservice.example/device/carIndex.html?uid=" + ResearchCommon.getUserId(mParentContext);
        webView.loadUrl(AppStart.backendUrl(url));
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context context) {
            this.context = context;
        }

        // 供页面脚本调用，目前为空实现
        @JavascriptInterface
        public void call(String telephone) {


        }

    }

}
