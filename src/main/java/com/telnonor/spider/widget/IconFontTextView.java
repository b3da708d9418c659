/*
 * Exposes the common IconFontTextView under this package name, with only the constructor that XML
 * inflation calls.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text of icons of the icon font, as {@link com.telnonor.spider.common.widget.IconFontTextView}.
 */
public class IconFontTextView extends com.telnonor.spider.common.widget.IconFontTextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
