/*
 * A small count badge built on a text view. Every text set on it is parsed to an integer and shown
 * as is below 100, or as "99+" from 100 on. The view hides when the count is zero or below. init
 * applies the background, white centered text and 2dp side padding, then reruns the current text
 * through setNumber. onMeasure fixes the height at 16dp and keeps the width at least that large.
 */
package com.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.frame.base.R;
import com.frame.util.NumberUtils;
import com.frame.util.ScreenUtils;

/**
 * 自定义记数badge（白色字），100及以上显示99+
 */
public class NumberBadge extends AppCompatTextView {

    public NumberBadge(Context context) {
        this(context, null);
    }

    public NumberBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NumberBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setNumber(int num){
        String numStr = "99+";
        if (num < 100) {
            numStr = Integer.toString(num);
        }
        setText(numStr);
        setVisibility(num > 0 ? VISIBLE : GONE);
    }
    @Override
    public void setText(CharSequence text, BufferType type) {
        // "99+" is the capped display text and must not be parsed back to 0
        int num = text == null ? 0
                : "99+".contentEquals(text) ? 100 : NumberUtils.parseInt(text.toString());
        // Text that is not a whole number, such as "abc" or "3.5", parses to 0, so the badge shows
        // "0" and goes GONE. A value of 150 becomes "99+".
        String numStr = "99+";
        if (num < 100) {
            numStr = Integer.toString(num);
        }
        setVisibility(num > 0 ? VISIBLE : GONE);
        super.setText(numStr, type);
    }

    private void init() {
        setBackgroundResource(R.drawable.number_badge_bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dip2px(getContext(), 2);
        setPadding(padding, 0, padding, 0);
        setNumber(NumberUtils.parseInt(getText().toString()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.dip2px(getContext(), 16);
        int widthSize = measureWidth(widthMeasureSpec);
        // Short text like "5" would measure narrower than the badge is tall, so widening it to the
        // height keeps the badge at least square.
        if (widthSize < height) {
            widthSize = height;
        }
        setMeasuredDimension(widthSize, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // match_parent or fill_parent
            result = widthSize;
        } else {
            // Without an exact width, the badge is as wide as its text plus the left and right
            // padding, clamped to the available size under AT_MOST.
            result = (int) getPaint().measureText(getText().toString())
                    + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                // wrap_content
                result = Math.min(result, widthSize);
            }
        }
        return result;
    }
}
