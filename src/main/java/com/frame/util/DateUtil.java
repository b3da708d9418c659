/*
 * Formats a millisecond timestamp to minute precision in the default time zone, making a new
 * formatter on each call.
 */
package com.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(stamp));
    }
}
