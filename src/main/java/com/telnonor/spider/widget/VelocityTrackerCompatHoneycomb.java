/*
 * Forwards to VelocityTracker's pointer-id getters; VelocityTrackerCompat uses this class only on
 * Honeycomb and later.
 */
package com.telnonor.spider.widget;

import android.view.VelocityTracker;

class VelocityTrackerCompatHoneycomb {
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
