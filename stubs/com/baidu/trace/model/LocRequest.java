/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: a query of the
 * device's position now, for a trace service.
 */
package com.baidu.trace.model;

public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }
}
