/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: a recorded point of
 * a track.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private LatLng location;

    public LatLng getLocation() {
        // The location is never set in this stub, so this always returns null; the SDK's track
        // points carry their recorded position.
        return location;
    }
}
