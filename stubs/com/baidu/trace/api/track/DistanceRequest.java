/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: asks for the
 * distance that an entity travelled in a time span.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class DistanceRequest extends BaseTrackRequest {
    public DistanceRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }

    /**
     * These three options do nothing here; in the Baidu trace SDK they change how the distance is
     * measured.
     */
    public void setProcessed(boolean processed) {
    }

    public void setProcessOption(ProcessOption processOption) {
    }

    public void setSupplementMode(SupplementMode supplementMode) {
    }
}
