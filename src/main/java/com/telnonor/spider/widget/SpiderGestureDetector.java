/*
 * Feeds every touch event to an Android GestureDetector whose callbacks forward down, long press,
 * confirmed single tap and double tap to the caller's listener. A long press sets inLongPress; the
 * next finger-up or cancel clears it and calls onLongPressUp in place of the usual result.
 * Returning true for every down event keeps the owning view receiving the rest of the gesture.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture detector that also tells when the finger is lifted after a long press (press and hold
 * to record, let go to stop). It takes the whole gesture from its first touch.
 */
public class SpiderGestureDetector {

    /** Android's gesture callbacks, with the lift after a long press. */
    public static class SimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Empty by default, so listeners override only what they need.
         */
        public void onLongPressUp(MotionEvent e) {
        }
    }

    private final GestureDetector detector;
    private final SimpleOnGestureListener listener;
    private boolean inLongPress;

    public SpiderGestureDetector(Context context, final SimpleOnGestureListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return listener.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                inLongPress = true;
                listener.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener.onDoubleTap(e);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Checked after the detector has seen the event; a cancel also ends the press, so its end
        // is reported even when the gesture is taken away.
        if (inLongPress && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            inLongPress = false;
            listener.onLongPressUp(event);
            return true;
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }
}
