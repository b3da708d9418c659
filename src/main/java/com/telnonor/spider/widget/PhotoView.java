/*
 * A plain AppCompatImageView under this name, adding no behaviour, with both the code and the XML
 * constructors.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture of the banner viewer's pages.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
