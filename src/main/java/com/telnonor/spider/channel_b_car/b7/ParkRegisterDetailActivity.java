/*
 * Shows the web page for parking-space details and gives it a JavaScript bridge named "android".
 * The bridge can open the voice input page, run the same location-to-POI lookup as the add page,
 * start navigation to coordinates from the page, and show a dialog whose chosen number goes back
 * through hybrid.getValue. The navigation start point comes only from the last ACTION_GET_GPS
 * broadcast. This activity's own location client feeds only the geocoding. Navigation may first
 * ask for runtime permissions, and a granted result under request code 1 starts the same
 * NavigationUtil again.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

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
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.dialog.SelectParkLotNumberDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * 发布车位——添加车位详情
 */
public class ParkRegisterDetailActivity extends BaseWebViewActivity {
    /**
     * Created lazily in startLocation. Null means location lookup has not started, and the null
     * check keeps one client and one geocoder per activity.
     */
    private LocationClient mLocClient;
    private GeoCoder geoCoder;
    /**
     * The last location received by broadcast. startNavi does nothing while this is still null.
     */
    private BDLocation bdLocation;
    /**
     * The destination latitude and longitude stay strings as the page sent them until startNavi
     * parses them.
     */
    private String mEndLat;
    private String mEndLng;
    /**
     * Kept in a field so onRequestPermissionsResult can start the same navigation again once
     * permissions are granted.
     */
    private NavigationUtil navigationUtil;

    @Override
    public void handScanResult(String scanResult) {
    }

    /**
     * Takes the Bundle extra "date" and stores its "bdLocation" parcelable as the navigation start
     * point. Each broadcast replaces the previous value.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "B6";
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        String netUrl = ResearchInfo.H5_BASE_URL_B6 + "/information?ismainpage=1&uid=" + ResearchCommon.getUserId(this);
        webView.loadUrl(netUrl);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // The receiver is registered as not exported, so other apps' broadcasts do not reach it.
        // It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Only type 1 is handled, and any other value does nothing.
     */
    private void go(int type) {
        if (type == 1) {
            //语音铺助
            Intent intent = new Intent(mContext, ParkVoiceActivity.class);
            startActivity(intent);
        }
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity activity, WebView mWebView) {
            super(activity, mWebView);
        }

        //        跳转语音录入页面
        @JavascriptInterface
        public void jumpToVoiceAct(String intentCode) {

            go(1);
        }

        //        定位初始化
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        //        开始导航
        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            // The destination is stored before startNavi, which returns without any message if no
            // broadcast location has arrived yet.
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }


        /**
         * 选择可出租数目
         *
         * @param selectId 选择的id值,用来回调给web用
         */
        @JavascriptInterface
        public void selectLeisureCarPort(final String selectId, final int rent) {
            // The dialog is created and shown through runOnUiThread, because dialog views must be
            // built on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            SelectParkLotNumberDialog selectParkLotNumberDialog = new SelectParkLotNumberDialog(mContext, rent, new SelectParkLotNumberDialog.numberListener() {
                @Override
                public void number(final int number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The chosen number is sent unescaped as digits, and selectId is
                            // escaped. For example, number 3 with id "p1" runs
                            // hybrid.getValue('3','p1').
                            webView.loadUrl("javascript:hybrid.getValue('" + number + "','" + escapeJsString(selectId) + "')");
                        }
                    });
                }
            });
            selectParkLotNumberDialog.show();
                }
            });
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
     * Stays true until a reverse geocode returns a POI. Until then, each fix (about every second)
     * starts a new request.
     */
    private boolean isFirstinitLocation = true;

    //得到地址,一次后就不请求
    private void startLocation() {
        // Resetting the flag first lets a repeat initLocation call restart geocoding on the
        // running client.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // The area name stays empty without a business circle. Otherwise only the text
                    // before the first comma is kept, so "X,Y" gives "X".
                    String locationName = "";
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        locationName = reverseGeoCodeResult.getBusinessCircle();
                        if (locationName.contains(",")) {
                            locationName = locationName.split(",")[0];
                        }
                    }
                    // With no POIs the flag stays true, so the next fix sends another request.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;

                        PoiInfo poiInfo = poiList.get(0);

                        // The page receives name, address, area, longitude and latitude in that
                        // order. Only the string fields are escaped.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJsString(poiInfo.name) + "','" + escapeJsString(poiInfo.address) + "','" + escapeJsString(locationName) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);

            mLocClient = new LocationClient(this);
            BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {


                @Override
                public void onReceiveLocation(BDLocation bdLocation) {

                    // Once a POI result has cleared the flag, later fixes are ignored, although
                    // the client keeps running.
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
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // Periodic fixes every second until onDestroy. This client's own fixes feed the
            // geocoding only, not bdLocation.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // This unregisters the receiver registered in onCreate.
        unregisterReceiver(mReceiver);
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startNavi() {
        // Navigation needs both a broadcast start location and a non-empty destination. Otherwise
        // it returns without notice.
        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        LatLng startLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // A destination string that is not numeric makes parseDouble throw NumberFormatException.
        LatLng endLatLng = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        // A new NavigationUtil is made on each call. Its permission callback asks for
        // NavigationUtil.authBaseArr under request code 1, the code that
        // onRequestPermissionsResult checks.
        navigationUtil = new NavigationUtil(mContext, startLatLng, endLatLng, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from Android M. Below that, the callback
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ParkRegisterDetailActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any result is denied, a toast is shown and navigation is not restarted. If
        // grantResults is empty, the loop finds no denial and start runs again.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

}
