/*
 * Helpers that set a debounced click listener on a view and add plain divider lines.
 */
package com.frame.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * View helpers for TitleBar.
 */
public class ViewUtil {
    private static final long DEBOUNCE_MILLIS = 500;

    /** Clicks closer than half a second to the last handled one are dropped. */
    public static void debounceClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes; it moves only on handled clicks, so
            // of clicks at 1000, 1300 and 1600 ms the first and last are handled.
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - last >= DEBOUNCE_MILLIS) {
                    last = now;
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            }
        });
    }

    /** Appends a full-width line of the given colour and height to the container. */
    public static void addHorizontalLine(ViewGroup container, int color, int height) {
        View line = new View(container.getContext());
        line.setBackgroundColor(color);
        // height is in pixels, and the LinearLayout params suit a LinearLayout container.
        container.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
