/*
 * Stand-in for swipereveallayout (com.chauthai.swipereveallayout, not served by any registry): a
 * layout of two children, the secondary (first) lying under the main (last) at the drag edge.
 * Dragging the main view towards the other side reveals the secondary one; released past half its
 * width (or flung) the layout stays open, else it closes.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    private final ViewDragHelper dragHelper;
    private int dragEdge = DRAG_EDGE_LEFT;
    private boolean opened;
    private ViewBinderHelper binderHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes are passed to the superclass but never read, so a drag edge or mode set
        // in layout XML is ignored here. The library reads those attributes.
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return dragEdge == DRAG_EDGE_RIGHT
                        ? Math.max(-revealWidth(), Math.min(0, left - getPaddingLeft())) + getPaddingLeft()
                        : Math.max(0, Math.min(revealWidth(), left - getPaddingLeft())) + getPaddingLeft();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int shown = Math.abs(releasedChild.getLeft() - getPaddingLeft());
                // Here any sideways speed counts as a fling. The library lets velocity decide only
                // when it reaches a minimum fling velocity, and otherwise goes by the distance
                // dragged.
                boolean flungOpen = dragEdge == DRAG_EDGE_RIGHT ? xvel < 0 : xvel > 0;
                boolean flungClosed = dragEdge == DRAG_EDGE_RIGHT ? xvel > 0 : xvel < 0;
                setOpened(!flungClosed && (flungOpen || shown > revealWidth() / 2), true);
            }
        });
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    void setBinderHelper(ViewBinderHelper binderHelper) {
        this.binderHelper = binderHelper;
    }

    private void setOpened(boolean open, boolean animation) {
        opened = open;
        if (binderHelper != null) {
            binderHelper.onStateChanged(this, open);
        }
        View main = mainView();
        if (main == null) {
            return;
        }
        int left = mainLeft();
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            postInvalidateOnAnimation();
        } else {
            main.offsetLeftAndRight(left - main.getLeft());
            requestLayout();
        }
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    private int mainLeft() {
        int offset = opened ? revealWidth() : 0;
        return getPaddingLeft() + (dragEdge == DRAG_EDGE_RIGHT ? -offset : offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = secondaryView();
        if (secondary != null) {
            int left = dragEdge == DRAG_EDGE_RIGHT
                    ? getMeasuredWidth() - getPaddingRight() - secondary.getMeasuredWidth() : getPaddingLeft();
            secondary.layout(left, getPaddingTop(), left + secondary.getMeasuredWidth(), getPaddingTop() + secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null && main != secondary) {
            int left = mainLeft();
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
