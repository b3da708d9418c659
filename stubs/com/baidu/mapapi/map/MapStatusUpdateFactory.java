/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: makes the status
 * changes of a map. A box centres the map on it and keeps the zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        // Keeps the zoom, where the SDK also zooms so the whole box fits the map.
        return new MapStatusUpdate(bounds.getCenter(), null);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
