/*
 * Checks for the trace service's empty position and converts its time text to Unix seconds.
 */
package com.telnonor.spider.utils;

import com.telnonor.spider.SpiderApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Checks on the trace service's positions and times. */
public class BaiduMapCommonUtil {

    /** True for the point (0, 0), which the trace service gives when it has no fix. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return SpiderApplication.isZeroPoint(latitude, longitude);
    }

    /** A time "yyyy-MM-dd HH:mm:ss" of the trace service in seconds since 1970; 0 when unreadable. */
    public static long toTimeStamp(String time) {
        try {
            // A new formatter on each call, so none is shared between threads; parsing uses the
            // device's default time zone, so "1970-01-01 08:00:01" on a UTC+8 device gives 1.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            // Unreadable text and null both give 0.
            return 0;
        }
    }
}
