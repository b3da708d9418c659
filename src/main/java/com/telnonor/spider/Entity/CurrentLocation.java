/*
 * Static holder for the latest position fix, shared process-wide; instances carry nothing.
 */
package com.telnonor.spider.Entity;

/**
 * 当前定位
 */
public class CurrentLocation {
    public static double latitude;
    public static double longitude;
    public static long locTime;

    public CurrentLocation() {
    }

}
