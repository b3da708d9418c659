/*
 * Parses date strings, and turns a future timestamp into a short Chinese label counted from the
 * current time.
 */
package com.telnonor.spider.channel_l_sbd.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */

public class TimeUtil {
    public static final String TIME_YMD = "yyyy-MM-dd";

    /**
     * Parses with the given pattern under the Chinese locale. A string that does not match returns
     * the current time instead of throwing, so callers cannot tell a bad string from "now".
     */
    public static Date getTimeMillis(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }

    /**
     * Returns "" for a time already past. Otherwise it shows the largest unit whose rounded-up
     * count is above 1. For example, t = 90,000 ms gives min = ceil(1.5) = 2 and hur = day = 1, so
     * the result is "2分钟后". Any t up to 60,000 ms falls through to "1分钟后".
     */
    public static String getStandardDate(long timeStemp) {
        StringBuffer sb = new StringBuffer();
        long t = timeStemp - System.currentTimeMillis();//时间差
        if (t < 0) {
            return "";
        }
        long sec = t / 60;
        long min = (long) Math.ceil(sec / 1000f);//分钟
        long hur = (long) Math.ceil(sec / 60 / 1000f);//小时
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000f);//天
        long mon = (long) Math.ceil(t / 30 / 24 / 60 / 60 / 1000f);//月
        long year = (long) Math.ceil(t / 12 / 30 / 24 / 60 / 60 / 1000f);//年
        Calendar c = Calendar.getInstance();
        long date_y = c.get(Calendar.YEAR);
        long date_m = c.get(Calendar.MONTH) + 1;
        long date_d = c.get(Calendar.DATE);
        long date_h = c.get(Calendar.HOUR_OF_DAY);
        long date_min = c.get(Calendar.MINUTE);

        // When a count reaches the size of the next unit, it is shown as one of that unit. t =
        // 86,400,000 gives day = 1 and hur = 24, so "1天后". t = 3,600,000 gives hur = 1 and min =
        // 60, so "1个小时后".
        if ((mon - 1) > 0) {
            if (mon >= 12) {
                sb.append(date_y + "年");
            } else {
                sb.append(mon + "个月");
            }
        } else if ((day - 1) > 0) {
            if (day >= 30) {
                sb.append("1" + "个月");
            } else {
                sb.append(day + "天");
            }
        } else if ((hur - 1) > 0) {
            if (hur >= 24) {
                sb.append("1" + "天");
            } else {
                sb.append(hur + "个小时");
            }
        } else if ((min - 1) > 0) {
            if (min == 60) {
                sb.append("1" + "个小时");
            } else {
                sb.append(min + "分钟");
            }
        } else {
            sb.append("1" + "分钟");
        }
        // Every result except the past-time "" ends with "后".
        sb.append("后");
        return sb.toString();
    }
}
