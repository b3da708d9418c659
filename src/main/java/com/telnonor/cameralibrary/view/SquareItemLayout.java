/*
 * A RelativeLayout that always measures itself as a square whose side is the width its parent
 * offers, so its height and its children's room follow that width.
 */
package com.telnonor.cameralibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // The first setMeasuredDimension call only resolves the width from the parent's spec; the
        // height it records is replaced by the super.onMeasure call below.
        int childWidthSize = getMeasuredWidth();
        // 高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Both specs are now EXACTLY the width, so a 300px-wide slot yields a 300x300 layout
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
