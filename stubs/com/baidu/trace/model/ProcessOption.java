/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: how a track is
 * cleaned before it is measured. The stand-in records no points, so the options change nothing.
 */
package com.baidu.trace.model;

public class ProcessOption {
    /**
     * These setters keep nothing in this stub, unlike the SDK's ProcessOption, which stores each
     * option for the track query.
     */
    public void setNeedDenoise(boolean needDenoise) {
    }

    public void setNeedMapMatch(boolean needMapMatch) {
    }

    public void setTransportMode(TransportMode transportMode) {
    }
}
