/*
 * Exposes the common MyGridView under this package name, with only the constructor that XML
 * inflation calls, adding no behaviour.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid that shows all its rows inside a scrolling screen, as
 * {@link com.telnonor.spider.common.widget.MyGridView}.
 */
public class MyGridView extends com.telnonor.spider.common.widget.MyGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
