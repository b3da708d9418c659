/*
 * Drives a progress bar from the X5 web view's load progress and passes each progress value to an
 * optional listener. While loading, the bar shows the percentage, and it is hidden at 100. A
 * private helper overlays an error layout on the web view's parent, and its button removes the
 * overlay, shows the bar again and reloads.
 */
package com.telnonor.spider.common.webview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class SpiderWebChromeClient extends WebChromeClient {
    private Context context;

    private ProgressBar progressBar;

    private OnCallBackListener onCallBackListener;

    public SpiderWebChromeClient(Context context, ProgressBar progressBar,
                                 OnCallBackListener<Integer> onCallBackListener) {
        this.context = context;
        this.progressBar = progressBar;

        this.onCallBackListener = onCallBackListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("SpiderWebChromeClient", "newProgress:" + newProgress);
        // Values below 100 update the bar, while 100 hides it; it stays hidden until something
        // makes it visible again, as the reload button does.
        if (newProgress != 100) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // The listener is optional; when it is null, progress reaches only the bar.
        if (null != onCallBackListener) {
            onCallBackListener.onCallBack(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Covers the web view with an error layout whose button reloads the current URL.
     */
    private void showWebViewErrorPage(final WebView webView) {
        // The cast requires the web view's direct parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        final RelativeLayout parentView = (RelativeLayout) webView.getParent();
        final View mWebViewErrorView = LayoutInflater.from(context).inflate(R.layout.layout_webview_load_error, null);
        parentView.addView(mWebViewErrorView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebViewErrorView.findViewById(R.id.btn_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.removeView(mWebViewErrorView);
                progressBar.setVisibility(View.VISIBLE);
                // Reloads whatever URL the web view reports now, not a stored one.
                webView.loadUrl(webView.getUrl());
            }
        });
    }
}
