/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: asks for one page
 * of the points that an entity recorded in a time span.
 */
package com.baidu.trace.api.track;

public class HistoryTrackRequest extends BaseTrackRequest {
    int pageIndex = 1;
    int pageSize;

    public HistoryTrackRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
