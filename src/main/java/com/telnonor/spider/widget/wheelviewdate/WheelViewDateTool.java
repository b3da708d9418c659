/*
 * Builds the texts of three date wheels for a TimeRange. The day list runs from the range's start
 * day to its end day, and the hour and minute lists are cut to the range only on the first or last
 * day and hour. Callers rebuild the hours from the day wheel's picked text and the minutes from
 * both wheels. Those texts are compared with the range ends formatted by the same patterns, so the
 * wheels must hold texts made here. dateTimeFromCustomStr parses the picked texts back into a
 * Date.
 */
package com.telnonor.spider.widget.wheelviewdate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The items of a day, an hour and a minute wheel that together pick a moment of a
 * {@link TimeRange}: days "yyyy年MM月dd日", hours "HH点", minutes "mm分"; the first day starts at the
 * range's start, the last day ends at its end.
 */
public class WheelViewDateTool {

    private static final String DAY = "yyyy年MM月dd日";
    private static final String HOUR = "HH点";
    private static final String MINUTE = "mm分";

    /**
     * Creates a new formatter per call. Neither it nor calendar() sets a time zone, so formatted
     * texts and Calendar fields both follow the default zone and agree with each other.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static List<String> buildDays(TimeRange range) {
        List<String> days = new ArrayList<String>();
        Calendar day = calendar(range.getStart_time());
        String last = format(DAY, range.getEnd_time());
        // Steps one day at a time and ends only when the formatted day equals the end's, so the
        // end must fall on or after the start's day. For example, a range from 30 Jan 22:00 to 1
        // Feb 08:00 gives three days.
        while (true) {
            String text = format(DAY, day.getTime());
            days.add(text);
            if (text.equals(last)) {
                return days;
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    private static List<String> numbers(int from, int to, String suffix) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            // Each number gets two digits and the suffix, so 7 with "点" gives "07点".
            list.add(String.format(Locale.CHINA, "%02d", i) + suffix);
        }
        return list;
    }

    public static List<String> buildHourListStart(TimeRange range) {
        return hours(format(DAY, range.getStart_time()), range);
    }

    public static List<String> buildMinuteListStart(TimeRange range) {
        return minutes(format(DAY, range.getStart_time()), format(HOUR, range.getStart_time()), range);
    }

    public static List<String> buildHoursByDay(WheelViewDate dayWheel, TimeRange range) {
        return hours(dayWheel.getSelectedItem(), range);
    }

    public static List<String> buildMinutesByDayHour(WheelViewDate dayWheel, WheelViewDate hourWheel, TimeRange range) {
        return minutes(dayWheel.getSelectedItem(), hourWheel.getSelectedItem(), range);
    }

    private static List<String> hours(String day, TimeRange range) {
        // The start day begins at the start's hour and the end day stops at the end's hour, while
        // other days run 0 to 23. For example, with a start of 30 Jan 22:15 the day 30 Jan offers
        // hours 22 and 23. A range inside one day gets both cuts.
        int from = day.equals(format(DAY, range.getStart_time())) ? calendar(range.getStart_time()).get(Calendar.HOUR_OF_DAY) : 0;
        int to = day.equals(format(DAY, range.getEnd_time())) ? calendar(range.getEnd_time()).get(Calendar.HOUR_OF_DAY) : 23;
        return numbers(from, to, "点");
    }

    private static List<String> minutes(String day, String hour, TimeRange range) {
        Date start = range.getStart_time();
        Date end = range.getEnd_time();
        // The day and hour texts are joined and compared with the range ends formatted by the
        // joined day and hour pattern, so minutes are cut only in the start's or end's exact hour.
        // For example, a start of 22:15 gives 15 to 59 for that day's 22点.
        int from = (day + hour).equals(format(DAY + HOUR, start)) ? calendar(start).get(Calendar.MINUTE) : 0;
        int to = (day + hour).equals(format(DAY + HOUR, end)) ? calendar(end).get(Calendar.MINUTE) : 59;
        return numbers(from, to, "分");
    }

    /** The moment of a day item and an hour and minute item put together ("HH点mm分"). */
    public static Date dateTimeFromCustomStr(String day, String hourMinute) {
        try {
            // The three patterns joined match a day item followed by an hour and minute item, such
            // as a day text plus "08点30分". Text that does not fit returns null.
            return new SimpleDateFormat(DAY + HOUR + MINUTE, Locale.CHINA).parse(day + hourMinute);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "HH:mm". */
    public static String timeToStr(Date date) {
        return format("HH:mm", date);
    }

    /** "yyyy-MM-dd HH:mm:ss", as the server takes times. */
    public static String dateTimeToStr(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }
}
