/*
 * Exposes the common MultiImageView under this package name, with only the constructor that XML
 * inflation calls.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A comment's pictures in rows, as {@link com.telnonor.spider.common.widget.MultiImageView}.
 */
public class MultiImageView extends com.telnonor.spider.common.widget.MultiImageView {

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
