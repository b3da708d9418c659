/*
 * Hands a route to an installed external map app. start() looks for the Baidu Maps and Amap
 * packages, offers a two-item chooser when both exist, opens the only one present otherwise, and
 * shows a toast when neither is. Each launcher sends an app-specific URI intent pinned to that
 * app's package; the Amap path first converts the destination with bd09togcj02, while the Baidu
 * path sends both points unchanged. All fields are set in the constructor and only read
 * afterwards.
 */
package com.telnonor.spider.common.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.frame.util.ToastUtil;
import com.telnonor.spider.common.MMAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationUtil {

    private static final String TAG = NavigationUtil.class.getSimpleName();

    private LatLng endLatLng;
    private LatLng startLatLng;
    private Activity mContext;

    public NavigationUtil(Activity context, LatLng startLatLng, LatLng endLatLng) {
        this.mContext = context;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
    }

    public void start() {
        boolean isGaodeInstall = isInstallByread(mContext, "com.autonavi.minimap");
        boolean isBaiduInstall = isInstallByread(mContext, "com.baidu.BaiduMap");
        if (isGaodeInstall && isBaiduInstall) {
            // Item order fixes the callback index: which 0 opens Baidu, which 1 opens Amap, and
            // any other index does nothing.
            MMAlert.showAlert(mContext, "", new String[]{"百度地图", "高德地图"}, "", new MMAlert.OnAlertSelectId() {
                @Override
                public void onClick(int which) {
                    switch (which) {
                        case 0:
                            baiduNavi();
                            break;
                        case 1:
                            gaodeNavi();
                            break;
                    }
                }
            });
        } else {
            // With at most one app installed here, the order of these checks cannot change which
            // app opens.
            if (isBaiduInstall) {
                baiduNavi();
            } else {
                if (isGaodeInstall) {
                    gaodeNavi();
                } else {
                    ToastUtil.safeToast("请先安装百度或者高德地图!");
                }
            }
        }

    }


    /**
     * 百度偏移
     */
    private final static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度地图导航
     */
    private void baiduNavi() {

        Intent intent = new Intent();
        // Coordinates go out in latitude,longitude order, so a start of 39.9, 116.4 yields
        // origin=39.9,116.4; driving mode is requested.
        intent.setData(Uri.parse("baidumap://map/direction?origin=" + startLatLng.latitude + "," + startLatLng.longitude + "&destination="
                + endLatLng.latitude + "," + endLatLng.longitude + "&mode=driving"));
        intent.addCategory("android.intent.category.DEFAULT");
        // Pinning the package stops any other app from handling the intent; start() calls this
        // only after finding the package installed.
        intent.setPackage("com.baidu.BaiduMap");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }

    /**
     * 高德地图导航
     */
    private void gaodeNavi() {
        // Only the destination is converted and sent; the Amap URI carries no start point.
        Map<String, Double> stringDoubleMap = bd09togcj02(endLatLng.longitude, endLatLng.latitude);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&did=BGVIS2&dlat=" + stringDoubleMap.get("lat") + "&dlon=" + stringDoubleMap.get("lon") + "&dname=目的地&dev=0&t=0"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd_lon 百度经度
     * @param bd_lat 百度纬度
     * @return 含 "lon"、"lat" 的火星坐标
     */
    private Map<String, Double> bd09togcj02(double bd_lon, double bd_lat) {
        Map<String, Double> map = new HashMap<>();
        // Shifts the point by fixed offsets, converts it to polar form, perturbs the radius and
        // angle by small sine and cosine terms scaled by x_pi, then converts back to Cartesian
        // longitude and latitude.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        map.put("lon", gg_lng);
        map.put("lat", gg_lat);
        return map;
    }

    /**
     * Returns true only if packageName exactly matches one installed package name; a null package
     * list yields false.
     */
    public static boolean isInstallByread(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装应用的包名
        List<PackageInfo> packageInfo1 = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfo1 != null) {
            for (int i = 0; i < packageInfo1.size(); i++) {
                packageNames.add(packageInfo1.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }
}
