/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the listener of
 * the track queries; each query calls its own method.
 */
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
