/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the track of one
 * entity (a driver) in one trace service.
 */
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }
}
