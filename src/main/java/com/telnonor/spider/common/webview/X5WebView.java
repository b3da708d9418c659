/*
 * Only the layout constructor exists, so it is made by inflating XML; all behaviour comes from
 * X5's WebView.
 */
package com.telnonor.spider.common.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 web view of the app's web pages.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
