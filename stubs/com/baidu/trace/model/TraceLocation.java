/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: a position of the
 * device as the trace service reports it; status 0 is a good fix.
 */
package com.baidu.trace.model;

public class TraceLocation {
    private int status;
    private double latitude;
    private double longitude;
    private String time;

    public TraceLocation(int status, double latitude, double longitude, String time) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }
}
