/*
 * Keeps the overlays that one subclass adds to a BaiduMap, so they can be replaced or taken off as
 * a group. addToMap asks the subclass for getOverlayOptions and records each Overlay the map
 * returns. removeFromMap removes exactly those, and zoomToSpan fits the map to getSpanPoints.
 */
package com.telnonor.spider.channel_b_car.baiduUI;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of overlays put on a Baidu map together, taken off together, and shown whole.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap mBaiduMap;
    /**
     * Holds only the overlays this instance added; other overlays on the same map are never
     * touched by removeFromMap.
     */
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /** The overlays to put on the map. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** The points the map must show when it is zoomed to this set. */
    protected abstract List<LatLng> getSpanPoints();

    /** Puts the set on the map, in place of what this set put there before. */
    public final void addToMap() {
        // Removing first makes repeated calls replace the set instead of doubling it.
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(mBaiduMap.addOverlay(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves and zooms the map so that all of the set's points show. */
    public void zoomToSpan() {
        List<LatLng> points = getSpanPoints();
        // With no points there are no bounds to build, so the map is left as it is.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }

    /**
     * Returns false, so a marker click is not reported as handled by this set.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
