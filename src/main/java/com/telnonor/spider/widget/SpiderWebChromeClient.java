/*
 * Passes the context and progress bar to the common client with null as its third argument, and
 * adds nothing else.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Shows a web page's loading in the bar, as
 * {@link com.telnonor.spider.common.webview.SpiderWebChromeClient}, with no one else told.
 */
public class SpiderWebChromeClient extends com.telnonor.spider.common.webview.SpiderWebChromeClient {

    public SpiderWebChromeClient(Context context, ProgressBar progressBar) {
        super(context, progressBar, null);
    }
}
