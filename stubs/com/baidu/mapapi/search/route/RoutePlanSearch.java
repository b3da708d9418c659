/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves. Route
 * planning is a server: this search answers from its input alone, on the main thread, with one
 * route of one step straight from the start node to the end node, as long as the straight line.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.from.location == null || option.to == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            RouteNode start = new RouteNode();
            start.setLocation(option.from.location);
            RouteNode end = new RouteNode();
            end.setLocation(option.to.location);
            int distance = (int) Math.round(DistanceUtil.getDistance(start.getLocation(), end.getLocation()));
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
            step.setEntrance(start);
            step.setExit(end);
            step.setWayPoints(new ArrayList<>(Arrays.asList(start.getLocation(), end.getLocation())));
            DrivingRouteLine line = new DrivingRouteLine();
            line.setStarting(start);
            line.setTerminal(end);
            line.getAllStep().add(step);
            line.setDistance(distance);
            result.getRouteLines().add(line);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
