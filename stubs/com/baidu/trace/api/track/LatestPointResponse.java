/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the last recorded
 * point of an entity.
 */
package com.baidu.trace.api.track;

public class LatestPointResponse extends BaseTrackResponse {
    private final LatestPoint latestPoint;

    public LatestPointResponse(int tag, int status, String message, LatestPoint latestPoint) {
        super(tag, status, message);
        this.latestPoint = latestPoint;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
