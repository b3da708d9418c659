/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. The map is a
 * renderer: this view draws no tiles. Its BaiduMap holds the overlays, the map status and the
 * listeners; each marker is shown as a child image placed around the status's target, and a tap
 * on a marker or on the map goes to the map's listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Screen pixels per degree at the status's zoom (256 pixels span the world at zoom 0). */
    private double pixelsPerDegree() {
        // Uses one plain scale for both axes, where the SDK's Mercator projection stretches
        // latitude away from the equator.
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        double scale = pixelsPerDegree();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Marker) {
                Marker marker = (Marker) child.getTag();
                LatLng position = marker.getPosition();
                double x = getWidth() / 2.0 + (position.longitude - status.target.longitude) * scale;
                double y = getHeight() / 2.0 - (position.latitude - status.target.latitude) * scale;
                child.setTranslationX((float) (x - marker.anchorX * child.getWidth()));
                child.setTranslationY((float) (y - marker.anchorY * child.getHeight()));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lift of a finger counts as a tap here, even after a drag, where the SDK pans and
        // zooms by gestures.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MapStatus status = map.getMapStatus();
            double scale = pixelsPerDegree();
            map.mapClicked(new LatLng(status.target.latitude - (event.getY() - getHeight() / 2.0) / scale,
                    status.target.longitude + (event.getX() - getWidth() / 2.0) / scale));
        }
        return true;
    }
}
