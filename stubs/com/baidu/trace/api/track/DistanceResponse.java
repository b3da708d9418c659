/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the distance in
 * metres that an entity travelled.
 */
package com.baidu.trace.api.track;

public class DistanceResponse extends BaseTrackResponse {
    private final double distance;

    public DistanceResponse(int tag, int status, String message, double distance) {
        super(tag, status, message);
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
