/*
 * Holds three shared map marker descriptors in static fields, loaded from drawables by init and
 * dropped by clear; readers get null before init or after clear.
 */
package com.telnonor.spider.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.telnonor.spider.R;

/** The marker pictures of a ride's track on the map: its start, its end and the moving car. */
public class BitmapUtil {

    public static BitmapDescriptor bmStart;
    public static BitmapDescriptor bmEnd;
    public static BitmapDescriptor bmArrowPoint;

    /**
     * Each call builds new descriptors and replaces any already held.
     */
    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start);
        bmEnd = BitmapDescriptorFactory.fromResource(R.drawable.icon_route_end);
        bmArrowPoint = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_che);
    }

    public static void clear() {
        bmStart = null;
        bmEnd = null;
        bmArrowPoint = null;
    }
}
