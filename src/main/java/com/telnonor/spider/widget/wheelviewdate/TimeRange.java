/*
 * A plain holder of the start and end dates that WheelViewDateTool reads to bound its day, hour
 * and minute items. Both dates must be set before any items are built from it.
 */
package com.telnonor.spider.widget.wheelviewdate;

import java.util.Date;

/** The first and the last moment that a date-time wheel offers. */
public class TimeRange {

    private Date start_time;
    private Date end_time;

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }
}
