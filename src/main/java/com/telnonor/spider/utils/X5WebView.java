/*
 * Exposes the common X5WebView under this package name, with only the constructor that XML
 * inflation calls.
 */
package com.telnonor.spider.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The X5 web view of the older web screens, as {@link com.telnonor.spider.common.webview.X5WebView}.
 */
public class X5WebView extends com.telnonor.spider.common.webview.X5WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
