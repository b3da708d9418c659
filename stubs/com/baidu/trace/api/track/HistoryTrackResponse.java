/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: one page of the
 * points that an entity recorded, and how many there are in all.
 */
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse extends BaseTrackResponse {
    private final int total;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int tag, int status, String message, int total, List<TrackPoint> trackPoints) {
        super(tag, status, message);
        this.total = total;
        this.trackPoints = trackPoints;
    }

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
