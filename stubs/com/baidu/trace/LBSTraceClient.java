/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. The trace service
 * is a server that records the positions a driver's device uploads. This stand-in uploads and
 * records none: starting and stopping succeed, and a query answers, on the main thread, for its
 * request's tag, that the entity travelled 0 metres and recorded no points. A real-time position
 * query answers with the device's position, as the location stand-in gives it.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.LocRequest;
import com.baidu.trace.model.TraceLocation;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LBSTraceClient {
    private static final int SUCCESS = 0;
    private static final String SUCCESS_MESSAGE = "success";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStartTraceCallback(SUCCESS, SUCCESS_MESSAGE));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStopTraceCallback(SUCCESS, SUCCESS_MESSAGE));
    }

    public void startGather(OnTraceListener listener) {
        handler.post(() -> listener.onStartGatherCallback(SUCCESS, SUCCESS_MESSAGE));
    }

    public void stopGather(OnTraceListener listener) {
        handler.post(() -> listener.onStopGatherCallback(SUCCESS, SUCCESS_MESSAGE));
    }

    /**
     * Does nothing in this stub; in the Baidu trace SDK it stops real-time locating.
     */
    public void stopRealTimeLoc() {
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onDistanceCallback(
                new DistanceResponse(request.getTag(), SUCCESS, SUCCESS_MESSAGE, 0)));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onHistoryTrackCallback(
                new HistoryTrackResponse(request.getTag(), SUCCESS, SUCCESS_MESSAGE, 0, new ArrayList<>())));
    }

    /** The device's position now, from one fix of the location client. */
    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        final LocationClient client = new LocationClient(context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                listener.onReceiveLocation(new TraceLocation(SUCCESS, location.getLatitude(), location.getLongitude(),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
            }
        });
        client.start();
    }
}
