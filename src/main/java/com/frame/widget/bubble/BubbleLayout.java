/*
 * Draws its background itself in onDraw: a rounded rectangle inset by the padding, joined with a
 * triangle that fills the padding on the arrow side. Padding is set only on that side, to
 * arrowHeight, so setArrowDirection and setArrowHeight redo it, while width, position, colour and
 * radius only redraw. Children are laid out inside the same padding, so they sit on the rectangle,
 * not on the arrow.
 */
package com.frame.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A rounded box of one colour with an arrow on one side, around its child views, as the more-menu
 * popup of TitleBar draws it. The arrow's position is measured from the start of its side.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ArrowDirection arrowDirection = ArrowDirection.TOP;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;

    public BubbleLayout(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the bubble would not be painted.
        setWillNotDraw(false);
        // The default fill is translucent black until setBubbleColor is called.
        paint.setColor(0xaa000000);
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        applyPadding();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        invalidate();
    }

    /** Keeps the children clear of the arrow. */
    private void applyPadding() {
        int h = (int) arrowHeight;
        // Replaces any padding set from outside; the int cast drops fractions, so an arrowHeight
        // of 10.7 gives 10 pixels.
        setPadding(arrowDirection == ArrowDirection.LEFT ? h : 0, arrowDirection == ArrowDirection.TOP ? h : 0,
                arrowDirection == ArrowDirection.RIGHT ? h : 0, arrowDirection == ArrowDirection.BOTTOM ? h : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        path.addRoundRect(box, cornersRadius, cornersRadius, Path.Direction.CW);
        float half = arrowWidth / 2;
        switch (arrowDirection) {
            case TOP:
                // arrowPosition is in view coordinates, from the left edge for TOP and BOTTOM and
                // from the top edge for LEFT and RIGHT; with position 40, width 20 and height 10
                // on TOP, the triangle is (40, 10), (50, 0), (60, 10).
                path.moveTo(arrowPosition, box.top);
                path.lineTo(arrowPosition + half, 0);
                path.lineTo(arrowPosition + arrowWidth, box.top);
                break;
            case BOTTOM:
                path.moveTo(arrowPosition, box.bottom);
                path.lineTo(arrowPosition + half, getHeight());
                path.lineTo(arrowPosition + arrowWidth, box.bottom);
                break;
            case LEFT:
                path.moveTo(box.left, arrowPosition);
                path.lineTo(0, arrowPosition + half);
                path.lineTo(box.left, arrowPosition + arrowWidth);
                break;
            case RIGHT:
                path.moveTo(box.right, arrowPosition);
                path.lineTo(getWidth(), arrowPosition + half);
                path.lineTo(box.right, arrowPosition + arrowWidth);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        // Children draw after this in dispatchDraw, so they appear over the bubble.
        super.onDraw(canvas);
    }
}
