/*
 * Adds tagged debug, untagged info and tagged error forms over the frame LogUtil's log method,
 * which each one calls with its Android priority.
 */
package com.telnonor.spider.utils;

import android.util.Log;

/**
 * The older screens' logging: {@link com.frame.util.LogUtil} with the tagged and info forms they
 * call.
 */
public class LogUtil extends com.frame.util.LogUtil {

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    /** Logs the message with the throwable's stack trace. */
    public static void d(String tag, String msg, Throwable tr) {
        // The trace goes after a newline in the same message, so it is logged as one entry.
        log(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void i(Object msg) {
        log(Log.INFO, null, msg);
    }

    public static void eTag(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }
}
