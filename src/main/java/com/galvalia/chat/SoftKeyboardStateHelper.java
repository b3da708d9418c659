/*
 * Watches every layout pass of the root view, compares the window height with the bottom of the
 * visible frame, and tells the registered listeners only when the state changes between open and
 * closed.
 */
package com.galvalia.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window the visible frame
 * leaves out: more than a quarter of the window is taken as the keyboard.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    /**
     * Starts false, so a first layout with the keyboard closed notifies nobody.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        int height = activityRootView.getRootView().getHeight();
        // Example: a 1920 px window whose visible frame ends at 1100 gives 820, above 480, so the
        // keyboard counts as open; a 130 px gap counts as closed.
        int keyboardHeight = height - visible.bottom;
        boolean opened = keyboardHeight > height / 4;
        // Repeated layouts in the same state return here, so each change is reported once.
        if (opened == isSoftKeyboardOpened) {
            return;
        }
        isSoftKeyboardOpened = opened;
        for (SoftKeyboardStateListener listener : listeners) {
            if (opened) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            } else {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
