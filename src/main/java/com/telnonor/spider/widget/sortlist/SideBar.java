/*
 * Draws a column of letters spread evenly over the view's height and turns touches into a letter
 * index by the same division. When the touched index changes, it tells the listener, shows the
 * letter in the dialog text view and redraws with that row highlighted. Lifting or cancelling the
 * touch clears the highlight and hides the dialog. The listener and the text view are optional and
 * are checked for null on every use.
 */
package com.telnonor.spider.widget.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters down the side of a sorted list: touching one tells the list which letter to jump
 * to, and shows the letter big in the given text view while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index of the highlighted row, or -1 for none; onDraw paints that row red.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    /** Shows these letters in place of A to Z and #. */
    public void setB(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each letter gets an equal slice of the height, and its baseline sits a quarter row above
        // the slice's bottom. For example, a 540 px view with 27 letters has 20 px rows and draws
        // "A" at y = 20 - 5 = 15.
        float rowHeight = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
            // Centres the letter horizontally by its measured width.
            float x = (getWidth() - paint.measureText(letters[i])) / 2;
            canvas.drawText(letters[i], x, rowHeight * (i + 1) - rowHeight / 4, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the finger's y to a row with the same slicing as onDraw. For example, y = 100 on a
        // 540 px view with 27 letters gives (int) (100 / 540 * 27) = 5, which is "F". Touches far
        // enough outside the view give indices outside the array, and the bounds check below
        // ignores them.
        int index = letters.length == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returns true for every event, so the view keeps receiving the rest of the gesture
        // through ACTION_UP or ACTION_CANCEL.
        return true;
    }
}
