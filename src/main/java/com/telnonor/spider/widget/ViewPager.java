/*
 * Adds no behaviour to AndroidX's pager; it only passes both constructors through.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' view pager: AndroidX's.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    /**
     * For pagers created in code.
     */
    public ViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this one, so XML attributes reach AndroidX's pager.
     */
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
