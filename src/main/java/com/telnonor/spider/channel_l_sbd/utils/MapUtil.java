package com.telnonor.spider.channel_l_sbd.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.common.map.NavigationUtil;

/**
 * Hands a route to the map apps installed on the phone (Baidu or Gaode), and turns Baidu's
 * BD-09 coordinates into the GCJ-02 ones that Gaode reads.
 */
public class MapUtil {

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_MAP_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_MAP_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_MAP_PACKAGE);
    }

    /**
     * Asks the package manager, which sees the map apps through the manifest's queries.
     */
    private static boolean isInstalled(String packageName) {
        return NavigationUtil.isInstallByread(SpiderApplication.getInstance(), packageName);
    }

    /**
     * Opens Baidu's route to the destination; a start of 0,0 means from where the phone is.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving");
        if (slat != 0 || slon != 0) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(sname == null ? "" : sname);
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(dname == null ? "" : dname);
        open(context, uri.toString(), BAIDU_MAP_PACKAGE);
    }

    /**
     * Opens Gaode's route to the destination (GCJ-02); a start of 0,0 means from where the phone
     * is.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(sname == null ? "" : sname);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname == null ? "" : dname).append("&dev=0&t=0");
        open(context, uri.toString(), GAODE_MAP_PACKAGE);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * BD-09 (Baidu) to GCJ-02 (Gaode): Baidu's offset taken back out.
     */
    public static LatLng BD09ToGCJ02(LatLng bd) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
