/*
 * Two static runners: one for the main thread through a Handler, and one on a single shared
 * background thread for delayed work.
 */
package com.frame.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the UI thread or on a background thread.
 */
public class TaskUtil {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so delayed tasks never run in parallel; a long task holds back the ones due
     * after it.
     */
    private static final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();

    /** Runs at once when called on the UI thread, else posts it there. */
    public static void postOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            uiHandler.post(task);
        }
    }

    public static void postOnBackgroundThreadDelayed(Runnable task, long delayMillis) {
        background.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
