/*
 * Subclasses the older wheel under this package; the constructor only passes the context and
 * layout attributes up.
 */
package com.frame.widget.wheelviewdate;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel to pick one of a list of texts: the older screens' wheel (their dialogs share its
 * layouts), under the frame's name.
 */
public class WheelViewDate extends com.telnonor.spider.widget.wheelviewdate.WheelViewDate {

    public WheelViewDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
