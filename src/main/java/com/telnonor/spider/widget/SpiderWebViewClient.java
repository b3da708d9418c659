/*
 * Keeps every navigation inside the WebView that raised it and routes each resource request
 * through the shared cache interceptor singleton. Adapter classes translate requests and responses
 * between the WebView SDK's types and the interceptor's types in both directions. The context and
 * progress bar given to the constructor are used only by the error-page helper. That helper lays a
 * retry view over the WebView; tapping retry removes the view, resets the progress bar and reloads
 * the current URL. The error callbacks defer to the superclass.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnonor.spider.R;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class SpiderWebViewClient extends WebViewClient {

    private Context context;
    private ProgressBar progressBar;

    public SpiderWebViewClient(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    /**
     * Loading the requested URL into the same view and returning true means the app handles the
     * navigation itself, so links never leave this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

    /**
     * The URL-only overload hands the bare URL string to the cache interceptor. The response
     * adapter then turns whatever the interceptor returns into the SDK's response type.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return SpiderWebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance().interceptRequest(url));
    }

    /**
     * The request object is converted with the request adapter before interception, so the
     * interceptor gets the whole request rather than only its URL. As with the other overload, the
     * result is converted back with the response adapter.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return SpiderWebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance().interceptRequest(SpiderWebResourceRequestAdapter.adapter(request)));

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        errorResponse.getStatusCode();
    }


    /**
     * The WebView must sit directly inside a RelativeLayout, because the parent is cast to that
     * type and any other parent throws ClassCastException.
     */
    private void showWebViewErrorPage(final WebView webView) {
        final RelativeLayout parentView = (RelativeLayout) webView.getParent();
        // The view is inflated with a null root, so the layout params from its XML root are
        // dropped; that is why addView below supplies MATCH_PARENT params explicitly.
        final View mWebViewErrorView = LayoutInflater.from(context).inflate(R.layout.layout_webview_load_error, null);
        // Because the error view is added after the WebView, it is drawn on top and covers it
        // completely until retry removes it.
        parentView.addView(mWebViewErrorView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebViewErrorView.findViewById(R.id.btn_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.removeView(mWebViewErrorView);
                // The progress bar is reset to visible at zero before reloading, so the new load
                // starts its progress display from the beginning.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                webView.loadUrl(webView.getUrl());
            }
        });

    }

}
