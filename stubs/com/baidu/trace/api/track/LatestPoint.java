/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the last recorded
 * point of an entity and its time in seconds.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class LatestPoint {
    private LatLng location;
    private long locTime;

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
