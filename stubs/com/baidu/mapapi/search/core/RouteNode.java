/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: an end
 * of a route or of one of its steps.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
