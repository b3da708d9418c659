/*
 * Exposes the hdodenhof round image view under this package name, with only the constructor that
 * XML inflation calls.
 */
package com.telnonor.spider.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round picture, as hdodenhof's CircleImageView draws it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
