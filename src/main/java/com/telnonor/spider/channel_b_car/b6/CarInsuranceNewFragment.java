/*
 * Shows a web page inside a fragment, with the title bar hidden and a progress bar driven by the
 * page load. It builds the page address from the current user's id and passes it through
 * AppStart.backendUrl before loading. A JavaScript bridge named android lets the page start
 * B1EnterApplyActivity.
 */
package com.telnonor.spider.channel_b_car.b6;

import com.frame.app.AppStart;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b1.business.B1EnterApplyActivity;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.X5WebView;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.tencent.smtt.sdk.WebSettings;

public class CarInsuranceNewFragment extends BaseNewFragment {
    private X5WebView webView;
    private ProgressBar progressBar;
    private View mView;
    private RelativeLayout rlTitle;
    private Context mParentContext;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException unless the host is an AppCompatActivity, so the
        // fragment can only be attached to one.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    /**
     * Fills in an empty arguments Bundle, so the fragment takes no input from its creator.
     */
    public static CarInsuranceNewFragment newInstance() {
        CarInsuranceNewFragment carInsuranceFragment = new CarInsuranceNewFragment();
        Bundle args = new Bundle();
        carInsuranceFragment.setArguments(args);
        return carInsuranceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds the views here; settings and loading wait for onActivityCreated, once
        // mParentContext has been set by onAttach.
        mView = inflater.inflate(R.layout.activity_register_driver, container, false);
        webView = (X5WebView) mView.findViewById(R.id.webview);
        rlTitle = (RelativeLayout) mView.findViewById(R.id.title_layout);
        progressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflated layout has its own title bar, which is hidden when shown inside this
        // fragment.
        rlTitle.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        // JavaScript on the loaded page can call window.android.call() to open
        // B1EnterApplyActivity, where the user registers their car.
        webView.addJavascriptInterface(new JavaScriptinterface(mParentContext),"android");
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true); // 设置可以支持缩放
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The progress bar starts visible, and both web clients get it so page progress can drive
        // it.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new SpiderWebChromeClient(mParentContext,progressBar));
        // The user id goes into the uid query parameter, so a user id of 42 gives
        // "...car-insurance.html?uid=42".
        String urlRelease = "https://demo.carservice.example/m/Insurance/car-insurance.html?uid=" + ResearchCommon.getUserId(mParentContext);
        webView.loadUrl(AppStart.backendUrl(urlRelease));
        webView.setWebViewClient(new SpiderWebViewClient(mParentContext,progressBar));

    }

    /**
     * Inner, not static, so call() can use the enclosing fragment's mParentContext and
     * startActivity.
     */
    public class JavaScriptinterface {

        Context context;

        /** Instantiate the interface and set the context */
        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void call() {
            Intent intent = new Intent(mParentContext, B1EnterApplyActivity.class);
            // Launching goes through the fragment's startActivity, so the fragment must still be
            // attached when the page calls this.
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the parent's clean-up.
        super.onDestroy();
    }
}
