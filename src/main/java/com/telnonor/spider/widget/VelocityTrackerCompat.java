/*
 * Reads a VelocityTracker's velocity through a strategy chosen once, when the class loads. On
 * Honeycomb and later the velocity is read for the given pointer id; on older releases the id is
 * ignored and the tracker's default velocity is returned. Callers use only the two static getters,
 * which forward to IMPL.
 */
package com.telnonor.spider.widget;

import android.os.Build;
import android.view.VelocityTracker;

public class VelocityTrackerCompat {

    /**
     * 获取速度
     */
    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getXVelocity(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getYVelocity(tracker, pointerId);
    }

    interface VelocityTrackerVersionImpl {
        float getXVelocity(VelocityTracker tracker, int pointerId);

        float getYVelocity(VelocityTracker tracker, int pointerId);
    }

    static class BaseVelocityTrackerVersionImpl implements VelocityTrackerVersionImpl {

        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity();
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }

    static class HoneycombVelocityTrackerVersionImpl implements VelocityTrackerVersionImpl {

        @Override
        public float getXVelocity(VelocityTracker tracker, int pointerId) {
            return VelocityTrackerCompatHoneycomb.getXVelocity(tracker, pointerId);
        }

        @Override
        public float getYVelocity(VelocityTracker tracker, int pointerId) {
            return VelocityTrackerCompatHoneycomb.getYVelocity(tracker, pointerId);
        }
    }

    /**
     * IMPL is assigned only in the static block below, based on SDK_INT at class-load time.
     */
    static VelocityTrackerVersionImpl IMPL;

    static {
        final int version = Build.VERSION.SDK_INT;
        // The pointer-id overloads are used only when SDK_INT is at least Honeycomb; older
        // versions fall back to the id-less getters.
        if (version >= Build.VERSION_CODES.HONEYCOMB) { //老版本没有这个返回值
            IMPL = new HoneycombVelocityTrackerVersionImpl();
        } else {
            IMPL = new BaseVelocityTrackerVersionImpl();
        }
    }


}
