/*
 * Keeps the typed digits in a StringBuilder and draws six outlined boxes, with a dot in each
 * filled one. A PwdInputMethodView linked through setInputMethodView pushes keys in by receive and
 * deleteLast, and every change invalidates the view so onDraw repaints. When the sixth digit
 * arrives the callback gets the full string once; further keys are ignored until clearResult
 * empties it.
 */
package com.telnonor.spider.utils.zhimapay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The six boxes of a pay password: a dot in each box typed so far on the number pad. The sixth
 * digit hands the whole password to the input callback.
 */
public class PayPwdView extends View implements PwdInputMethodView.InputReceiver {

    public static final int LENGTH = 6;

    public interface InputCallBack {
        void onInputFinish(String result);
    }

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
        boxPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setInputReceiver(this);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearResult() {
        password.setLength(0);
        invalidate();
    }

    @Override
    public void receive(String number) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(number);
        invalidate();
        // Fires only on the step from five to six digits, so a later key or a redraw cannot repeat
        // the callback.
        if (password.length() == LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(password.toString());
        }
    }

    @Override
    public void deleteLast() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is one box width, which makes the boxes square: 600 px wide gives 100 px
        // high.
        setMeasuredDimension(width, width / LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            // The 1 px insets keep the 2 px strokes of neighbouring boxes side by side instead of
            // on top of each other.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, boxPaint);
            if (i < password.length()) {
                // With a 600 px width each box is 100 px, so the dot for box 2 is centred at x 250
                // with radius 12.5.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, dotPaint);
            }
        }
    }
}
