/*
 * Stand-in for the jzxiang pickerview (com.jzxiang.pickerview, not served by any registry): which
 * columns the time picker shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    YEAR,
    HOURS_MINS
}
