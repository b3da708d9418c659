/*
 * Rebuilds its children from the adapter on every change: rebuild removes all views and adds five
 * rows of fixed height centred on currentItem, the middle one black and the rest grey.
 * setCurrentItem checks or wraps the index, rebuilds, then tells the listeners of a real change;
 * onTouchEvent turns vertical drags into whole-row steps through it. setViewAdapter clamps the
 * current row into the new range without telling anyone.
 */
package com.telnonor.spider.widget.scrollerpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's rows: the current row in the middle with two rows above and
 * below. Dragging up or down moves the current row a row at a time; a cyclic wheel wraps around
 * its ends. Changing the current row tells the changing listeners.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ROWS = 5;
    private static final int ROW_HEIGHT_DP = 36;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // An adapter with 10 rows while currentItem is 15 moves it to 9; an empty or null adapter
        // sets it to 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects a row; out of range it wraps on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: with 60 rows, 61 becomes 1 and -1 becomes 59.
            index = ((index % count) + count) % count;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        if (old != index) {
            // Iterates over a copy, so a listener can add or remove listeners during the callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int rowHeight() {
        return (int) (ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // Rows currentItem - 2 to currentItem + 2 are built; on a cyclic wheel with 24 rows and
        // currentItem 0, i = -2 maps to row 22.
        for (int i = currentItem - VISIBLE_ROWS / 2; i <= currentItem + VISIBLE_ROWS / 2; i++) {
            int index = i;
            if (cyclic && count > 0) {
                index = ((i % count) + count) % count;
            }
            // On a non-cyclic wheel, positions past either end get blank rows, so the current row
            // stays in the middle.
            View row = index >= 0 && index < count ? viewAdapter.getItem(index, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            if (row instanceof android.widget.TextView) {
                ((android.widget.TextView) row).setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking the drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive count and a later row: with 36 dp rows at 72
                // px (density 2.0), 150 px up gives 2, and (int) truncates -150 / 72 to -2.
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    // Only the rows used come off lastY, so 6 px of that 150 carries into the next
                    // move.
                    lastY -= rows * rowHeight();
                    setCurrentItem(currentItem + rows);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
