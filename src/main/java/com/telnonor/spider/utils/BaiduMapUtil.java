/*
 * Keeps one shared map state across ride screens. init binds it to a screen's MapView, and
 * updateStatus moves the map, and optionally one arrow marker, to each new point. setCenter moves
 * the map to the last known position from CurrentLocation, and clear drops the map and marker when
 * a screen is done. Calls made before init or after clear do nothing.
 */
package com.telnonor.spider.utils;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;
import com.telnonor.spider.Entity.CurrentLocation;
import com.telnonor.spider.SpiderApplication;

/**
 * Shows the driver's own position on a ride screen's map: one marker that follows the positions
 * of the trace service, the map centred on it.
 */
public class BaiduMapUtil {

    /**
     * Every move shows the map at this zoom level.
     */
    private static final float ZOOM = 17f;
    private static BaiduMapUtil instance;

    private MapView mapView;
    private BaiduMap baiduMap;
    private Marker marker;

    /**
     * Created lazily on first use and shared by all screens.
     */
    public static BaiduMapUtil getInstance() {
        if (instance == null) {
            instance = new BaiduMapUtil();
        }
        return instance;
    }

    public void init(MapView view) {
        mapView = view;
        baiduMap = view.getMap();
        // A marker from the previous map is dropped, since it belongs to that map and not to this
        // one.
        marker = null;
    }

    /** Centres the map on the last known position, if there is one. */
    public void setCenter(Context context) {
        // Skips when there is no map or when the stored position is still (0, 0).
        if (baiduMap == null || SpiderApplication.isZeroPoint(CurrentLocation.latitude, CurrentLocation.longitude)) {
            return;
        }
        updateStatus(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), false);
    }

    /** Moves the marker to the point; with showMarker false only the map moves. */
    public void updateStatus(LatLng point, boolean showMarker) {
        if (baiduMap == null || point == null) {
            return;
        }
        if (showMarker) {
            // The old marker is removed first, so only one marker is ever on the map.
            if (marker != null) {
                marker.remove();
            }
            // Makes sure the arrow icon exists before it is used for the marker.
            BitmapUtil.init();
            marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(point)
                    .icon(BitmapUtil.bmArrowPoint).anchor(0.5f, 0.5f));
        }
        // Runs whether or not the marker is moved, always at the fixed zoom.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, ZOOM));
    }

    public void clear() {
        if (baiduMap != null) {
            // Removes every overlay, the marker included; the references are dropped so later
            // calls do nothing until init runs again.
            baiduMap.clear();
        }
        marker = null;
        mapView = null;
        baiduMap = null;
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng point) {
        // Null passes through; any other point is converted by SpiderApplication.
        return point == null ? null : SpiderApplication.convertTrace2Map(point);
    }

    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        // Copies the latitude and longitude directly, with no conversion; a null location gives
        // null.
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
