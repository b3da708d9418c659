/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: an end of
 * a route to plan, given by its point.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
