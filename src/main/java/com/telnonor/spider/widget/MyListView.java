/*
 * Exposes the common MyListView under this package name, with only the constructor that XML
 * inflation calls, adding no behaviour.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list that shows all its rows inside a scrolling screen, as
 * {@link com.telnonor.spider.common.widget.MyListView}.
 */
public class MyListView extends com.telnonor.spider.common.widget.MyListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
