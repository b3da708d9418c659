/*
 * Grid view that measures itself to the full height of its content and consumes move gestures, so
 * it never scrolls on its own.
 */
package com.telnonor.spider.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * <p>文件描述：继承GridView，重写onMeasure使其展开显示全部内容</p>
 */

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An AT_MOST bound this large lets GridView size itself to all rows. The shift keeps the
        // value within the size bits of a MeasureSpec.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Move events stop here and never reach the grid, which disables scrolling; other actions
        // pass through.
        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            return true;// 禁止GridView滚动.
        }
        return super.dispatchTouchEvent(ev);

    }


}
