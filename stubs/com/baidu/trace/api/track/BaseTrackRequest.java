/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: what the track
 * queries share, the tag that the answer carries back, the service and the entity, and the time
 * span in seconds.
 */
package com.baidu.trace.api.track;

abstract class BaseTrackRequest {
    final int tag;
    final long serviceId;
    String entityName;
    long startTime;
    long endTime;

    BaseTrackRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
