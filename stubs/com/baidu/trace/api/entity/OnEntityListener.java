/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the listener of
 * the entity queries, which hands on a position of the device.
 */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
