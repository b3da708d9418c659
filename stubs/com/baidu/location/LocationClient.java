/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. The
 * location is a device: this client reports the position that the system property
 * "baidu.location" gives, "lat,lng[,city[,address]]" (the address defaults to "lat,lng"). Unset,
 * it is the app's own default centre, 29.559059,106.555512 in 重庆市. After start() it hands a fix
 * to each registered listener on the main thread, then again every scan span until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "baidu.location";
    static final String DEFAULT_LOCATION = "29.559059,106.555512,重庆市";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(Object listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = configuredLocation();
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof BDLocationListener) {
                ((BDLocationListener) listener).onReceiveLocation(location);
            } else {
                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
            }
        }
        // Any positive span repeats here, while the Baidu SDK takes a span under 1000 ms as a
        // single fix.
        if (started && option.getScanSpan() > 0) {
            handler.postDelayed(report, option.getScanSpan());
        }
    }

    /** The configured position (also the city that the search stand-in's places are in). */
    public static BDLocation configuredLocation() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",", 4);
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts.length > 2 ? parts[2].trim() : "");
        location.setAddrStr(parts.length > 3 ? parts[3].trim() : parts[0].trim() + "," + parts[1].trim());
        return location;
    }
}
