/*
 * Turns two Baidu LatLng points into AMap LatLng points once, at construction, and hands them to
 * the common NavigationUtil, which start opens. baiduSDKNavi first checks every permission of
 * authBaseArr against the activity; at the first one missing it calls the given RequestPermissions
 * hook and stops, and only with all of them granted does it start the same navigation.
 */
package com.telnonor.spider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;

/**
 * Driving directions between two Baidu map points, in the installed Baidu or AMap app, as
 * {@link com.telnonor.spider.common.map.NavigationUtil} opens them. The in-app Baidu navigation
 * asks for its permissions first, then opens them the same way.
 */
public class NavigationUtil {

    /** The permissions the navigation needs. */
    public static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public interface RequestPermissions {
        void requestPermissions();
    }

    private final Activity activity;
    private final com.telnonor.spider.common.map.NavigationUtil navigation;
    private final RequestPermissions requestPermissions;

    public NavigationUtil(Activity activity, LatLng start, LatLng end, RequestPermissions requestPermissions) {
        this.activity = activity;
        this.requestPermissions = requestPermissions;
        // Latitude and longitude are copied number for number; no coordinate conversion between
        // the two map libraries happens here.
        navigation = new com.telnonor.spider.common.map.NavigationUtil(activity,
                new com.amap.api.maps.model.LatLng(start.latitude, start.longitude),
                new com.amap.api.maps.model.LatLng(end.latitude, end.longitude));
    }

    public void start() {
        navigation.start();
    }

    public void baiduSDKNavi() {
        for (String permission : authBaseArr) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Called at most once per call, however many permissions are missing.
                requestPermissions.requestPermissions();
                return;
            }
        }
        navigation.start();
    }
}
