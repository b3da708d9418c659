/*
 * Turns a DrivingRouteLine into Baidu map overlay options. setData stores the route;
 * getOverlayOptions builds a polyline with start and end markers, and getSpanPoints lists the same
 * points for zooming. OverlayManager's addToMap and zoomToSpan call these two, so a caller sets
 * the route first and then adds and zooms.
 */
package com.telnonor.spider.channel_b_car.baiduUI;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.telnonor.spider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on a Baidu map: the line through its steps' points, with a marker at the start
 * and one at the end.
 */
public class DrivingRouteOverlay extends OverlayManager {

    /**
     * Null until setData is called, and while it is null both builders return empty lists, so
     * adding or zooming draws and moves nothing.
     */
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * Only stores the route; what is already on the map changes on the next addToMap.
     */
    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (route == null) {
            return options;
        }
        List<LatLng> points = getSpanPoints();
        // A polyline needs at least two points. A route with only a start, and no steps or end,
        // gets a marker but no line.
        if (points.size() >= 2) {
            // Ten pixels wide, in blue at alpha 178 of 255, roughly 70% opaque.
            options.add(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255)));
        }
        if (route.getStarting() != null && route.getStarting().getLocation() != null) {
            options.add(new MarkerOptions().position(route.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start)).zIndex(10));
        }
        if (route.getTerminal() != null && route.getTerminal().getLocation() != null) {
            options.add(new MarkerOptions().position(route.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_end)).zIndex(10));
        }
        return options;
    }

    /** The start, every step's points, and the end. */
    @Override
    protected List<LatLng> getSpanPoints() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (route == null) {
            return points;
        }
        if (route.getStarting() != null && route.getStarting().getLocation() != null) {
            points.add(route.getStarting().getLocation());
        }
        // A null step list or null way points are skipped rather than added.
        if (route.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : route.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (route.getTerminal() != null && route.getTerminal().getLocation() != null) {
            points.add(route.getTerminal().getLocation());
        }
        return points;
    }
}
