/*
 * Shows a parking-lot detail web page and bridges it to native location, reverse geocoding,
 * navigation and a lot-number picker. onCreate builds the page URL from the caller's uid and
 * location, then registers a receiver that keeps the current location up to date. The page calls
 * the CompletePerInfoJSI methods. startLocation starts Baidu location updates and reverse-geocodes
 * fixes until one yields POIs, then pushes the address back through hybrid.getMapAddress.
 * startNavi uses the latest stored location as the start and the page's coordinates as the end,
 * and asks for permissions if needed, with onRequestPermissionsResult restarting navigation once
 * they are granted.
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
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.dialog.SelectParkLotNumberDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class ParkDetailActivity extends BaseWebViewActivity {
    private static final String TAG = "ParkDetailActivity";
    public static final String UID = "uid";
    private LocationClient mLocClient;
    private GeoCoder geoCoder;
    /**
     * Start point for navigation: set from the launching intent, replaced by each ACTION_GET_GPS
     * broadcast, and read only by startNavi.
     */
    private BDLocation bdLocation;
    /**
     * Destination coordinates arrive as text from the page and are parsed only in startNavi.
     */
    private String mEndLat;
    private String mEndLng;
    /**
     * Kept as a field so onRequestPermissionsResult can call start again on the same instance
     * after permissions are granted.
     */
    private NavigationUtil navigationUtil;

    /**
     * Reads the location from the Bundle stored under the extra key "date", then under
     * "bdLocation". Registered in onCreate and unregistered in onDestroy.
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
        String uid = "";
        // The same uid is sent as both the userid and sid query parameters, while the uid
        // parameter carries the logged-in user's id.
        if (getIntent().hasExtra(UID)) {
            uid = getIntent().getStringExtra(UID);
        } else {
            finish();
        }
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        mmodule = "B6";
        //针对此activity，创建相应的Js接口
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);

        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // For example, longitude 116.4, latitude 39.9 and uid "p7" give
        // "/details?ismainpage=1&lng=116.4&lat=39.9&userid=p7&sid=p7&uid=" followed by the current
        // user id.
        String url = ResearchInfo.H5_BASE_URL_B6 + "/details?ismainpage=1&lng=" +bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude()+"&userid="+uid+"&sid="+uid+"&uid="+ResearchCommon.getUserId(mContext);
        webView.loadUrl(url);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
        // receiver.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void handScanResult(String result) {

    }

    /**
     * Only type 1 is handled, and it opens the voice screen.
     */
    private void go(int type) {
        if (type == 1) {
            startActivity(new Intent(mContext, ParkVoiceActivity.class));
        }

    }

    /**
     * The WebView calls these methods off the main thread, which is why selectLeisureCarPort moves
     * dialog creation and loadUrl onto the UI thread.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity context, WebView webView) {
            super(context, webView, false);
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String id) {
            go(1);
        }

        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            LogUtil.dTag(TAG, "开始导航");
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        @JavascriptInterface
        public void selectLeisureCarPort(final String selectId, final int num) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new SelectParkLotNumberDialog(mContext, num, new SelectParkLotNumberDialog.numberListener() {
                @Override
                public void number(final int count) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:hybrid.getValue('" + count + "','" + escapeJs(selectId) + "')");
                        }
                    });

                }
            }).show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and frees the geocoder before the JS bridge is released and the
        // receiver is unregistered, so no callback reaches the page after teardown.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mJavaScriptInterface.onDestory();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Shared between startLocation, the location listener and the reverse-geocode callback. Set
     * again on each startLocation call and cleared once POIs have been sent.
     */
    private boolean isFirstinitLocation = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Escapes text placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled a second time. For example, a\'b becomes a\\\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void startLocation() {

        // Resetting the flag lets a repeat call from the page trigger geocoding again on the
        // client that is already running.
        isFirstinitLocation = true;

        // The geocoder and location client are created only on the first call. Later calls only
        // reset the flag.
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                    String businessCircle = "";
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        businessCircle = reverseGeoCodeResult.getBusinessCircle();
                        // Keeps only the first comma-separated part: "A,B,C" becomes "A". It stays
                        // "" when the result has no business circle.
                        if(businessCircle.contains(",")){
                            businessCircle = businessCircle.split(",")[0];
                        }
                    }

                    // On an empty or null POI list the flag stays set and nothing is sent, so the
                    // next fix is geocoded again.
                    if (list != null && list.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo info = list.get(0);
                        String poiName = info.name;
                        String poiAddress = info.address;
                        // Sends the first POI's name, address, business circle, longitude and
                        // latitude as five quoted string arguments. Only the text values are
                        // escaped.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiName) + "','" + escapeJs(poiAddress) + "','" + escapeJs(businessCircle) + "','" + info.location.longitude + "','"+info.location.latitude+"')");

                    }
                }
            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation loc) {


                    // Reverse geocoding runs only while this flag is set. It is cleared only once
                    // a result with a non-empty POI list has been pushed to the page. With a
                    // one-second scan span, fixes keep being geocoded until one yields POIs.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        // LatLng takes latitude before longitude, the reverse of the order sent to
                        // the page.
                        option.location(new LatLng(loc.getLatitude(), loc.getLongitude()));
                        geoCoder.reverseGeoCode(option);
                    }


                }

            });
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置定位模式
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setCoorType("bd09ll");
            //设置返回经纬度坐标类型
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            option.setScanSpan(1000);
            //设置发起定位请求的间隔，int类型，单位ms
            option.setOpenGps(true);
            //设置是否使用gps
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            //设置是否收集Poi信息
            option.setIsNeedAddress(true);//是否需要地址信息
            mLocClient.setLocOption(option);
            // Fixes then arrive every 1000 ms until onDestroy stops the client.
            mLocClient.start();
        }
    }

    private void startNavi() {
        if (bdLocation != null && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
            LatLng start = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Text from the page that is not numeric makes parseDouble throw
            // NumberFormatException.
            LatLng end = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
            navigationUtil = new NavigationUtil(mContext, start, end, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    // Runtime permission requests exist only from API 23. Request code 1 must
                    // match the check in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ParkDetailActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any grant result that is not PERMISSION_GRANTED aborts with a toast. Navigation is
        // retried only when every permission was granted.
        if (requestCode == 1) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Reuses the instance that startNavi created with the same start and end points.
            navigationUtil.start();
        }
    }


}
