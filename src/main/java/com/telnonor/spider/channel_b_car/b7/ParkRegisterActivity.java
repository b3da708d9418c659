/*
 * Shows the web page for adding a parking space and gives it a JavaScript bridge named "android"
 * whose one call, initLocation, starts location lookup. The first call creates one Baidu
 * LocationClient and one GeoCoder, which share the isFirstinitLocation flag. Each periodic fix,
 * while the flag is true, starts a reverse geocode. The first result that has POIs clears the flag
 * and sends the nearest POI's name, address, area and coordinates back into the page. onDestroy
 * stops the client and releases the geocoder.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * 发布车位——添加车位
 */
public class ParkRegisterActivity extends BaseWebViewActivity {

    /**
     * Created lazily in startLocation, so null means location was never started; the null check
     * there keeps one client and one geocoder per activity however often the page calls
     * initLocation.
     */
    private LocationClient mLocClient;
    private GeoCoder geoCoder;

    @Override
    public void handScanResult(String scanResult) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "B6";
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        // The name "android" is the object the page script calls, so the page reaches the bridge
        // as android.initLocation().
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        // The page URL is the B6 base, the authentication path and the current user id passed as
        // the uid query parameter.
        String netUrl = ResearchInfo.H5_BASE_URL_B6 + "/authentication?ismainpage=1&uid=" + ResearchCommon.getUserId(this);
        android.util.Log.e("H5_BASE_URL_B6", netUrl);
        webView.loadUrl(netUrl);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity activity, WebView mWebView) {
            super(activity, mWebView);
        }

        //        定位初始化
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Stays true until a reverse geocode returns at least one POI. Until then, every location fix
     * (about every second) starts another reverse geocode.
     */
    private boolean isFirstinitLocation = true;

    //得到地址,一次后就不请求
    private void startLocation() {
        // The flag is reset before the null check, so a repeat initLocation call on an already
        // running client restarts geocoding without creating a second client.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // The area name defaults to empty and takes only the first comma-separated
                    // part of the business circle, so "X,Y" becomes "X".
                    String locationName = "";
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        locationName = reverseGeoCodeResult.getBusinessCircle();
                        if (locationName.contains(",")) {
                            locationName = locationName.split(",")[0];
                        }
                    }
                    // When there are no POIs the flag stays true, and the next fix retries the
                    // reverse geocode.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;

                        PoiInfo poiInfo = poiList.get(0);

                        // The page receives the name, address, area, longitude and latitude in
                        // that order. Only the three strings are escaped, because the coordinates
                        // are doubles and print as plain numbers.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJsString(poiInfo.name) + "','" + escapeJsString(poiInfo.address) + "','" + escapeJsString(locationName) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);

            mLocClient = new LocationClient(this);
            BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {


                @Override
                public void onReceiveLocation(BDLocation bdLocation) {

                    // Fixes that arrive after a POI result are ignored, but the client keeps
                    // delivering them.
                    if (isFirstinitLocation) {

                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        reverseGeoCodeOption.location(latLng);
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);

                    }
                }
            };
            mLocClient.registerLocationListener(bdAbstractLocationListener);
            LocationClientOption option = new LocationClientOption();
            // Fixes come in bd09ll coordinates, and the geocoder's POI coordinates sent to the
            // page use the same system.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // Asks for periodic fixes with a one-second interval. The client keeps running until
            // onDestroy stops it.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }


    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            // The client is stopped before the geocoder is destroyed, so no late fix can start a
            // reverse geocode on a released geocoder.
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }
}
