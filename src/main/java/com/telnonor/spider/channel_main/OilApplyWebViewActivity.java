/*
 * Hosts a web page for applying for a fuel card and connects it to a native area picker, device
 * location and navigation. onCreate loads the page, exposes a CompletePerInfoJSI bridge to it as
 * "android", and registers a receiver that caches the latest broadcast BDLocation. Page calls
 * start native work: an area picker, or a location client whose first reverse-geocode result with
 * POIs is pushed back to the page. onActivityResult returns picker results to the page by calling
 * hybrid.* JavaScript functions, with every argument passed through escapeJs. The cached
 * bdLocation is shared with the map screens opened from results and with navigation, and onDestroy
 * releases the location client, the geocoder and the receiver.
 */
package com.telnonor.spider.channel_main;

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
import com.frame.app.AppStart;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citythreelist.AreaActivity;
import com.lljjcoder.style.citythreelist.CityBean;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGroupMapListActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGuideMapListActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.NavigationUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OilApplyWebViewActivity extends BaseWebViewActivity {//加油卡申请
    /**
     * Intent extra key under which the cached location is passed to the group map list screen.
     */
    public static final String LOCATION = "location";

    /**
     * Navigation destination as decimal strings that startNavi parses; startNavi returns early
     * while either one is empty.
     */
    private String mEndLat;
    private String mEndLng;

    private NavigationUtil navigationUtil;
    /**
     * Created lazily on the first initLocation call, together with geoCoder, so later calls reuse
     * both.
     */
    private LocationClient mLocClient;

    /**
     * Latest location from the ACTION_GET_GPS broadcast. It stays null until one arrives, and is
     * then passed on to the map screens and used as the navigation start.
     */
    private BDLocation bdLocation;
    private GeoCoder geoCoder;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mmodule = "G0";
        tvTitle.setText("申请加油卡");
        // The bridge is added before loadUrl so the page's scripts can reach window.android once
        // they run.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The uid query parameter tells the page which user it is serving.
        String addResumeUrl = ResearchInfo.H5_BASE_URL_B1 + "/oilCard/oil-address.html?uid=" + ResearchCommon.getUserId(mContext);
        webView.loadUrl(AppStart.backendUrl(addResumeUrl));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts sent from inside this app reach mReceiver. The
        // unregisterReceiver call in onDestroy depends on this registration having happened.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * 处理扫描后的结果
     *
     * @param code
     */
    @Override
    public void handScanResult(String code) {
        Toast.makeText(this, "申请加油卡：" + code, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the local city with its sub-areas and opens AreaActivity so the user can pick one.
     * Every entry in the loaded city list whose id equals Constant.LocalCityCode adds its
     * sub-list, and with no match the list stays empty. The pick comes back under request 10001
     * with result code 1001, which onActivityResult handles.
     */
    private void wheelCityPicker() {

        CityInfoBean cityInfoBean = new CityInfoBean();
        cityInfoBean.setId(Constant.LocalCityCode);
        cityInfoBean.setName(Constant.LocalCity);
        ArrayList<CityInfoBean> cities = new ArrayList<>();
        List<CityInfoBean> cityListData = CityListLoader.getInstance().getCityListData();
        for (CityInfoBean item : cityListData) {
            if (item.getId().equals(cityInfoBean.getId())) {
                cities.addAll(item.getCityList());
            }
        }
        cityInfoBean.setCityList(cities);
        Intent intent = new Intent(mContext, AreaActivity.class);
        intent.putExtra("bundata", cityInfoBean);
        startActivityForResult(intent, 10001);

    }

    @Override
    protected void onDestroy() {

        // Both location objects exist only if initLocation was called, hence the null checks.
        // Stopping the client ends the one-second fix updates.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // There are two result paths. RESULT_OK answers request codes 98, 99, 100, 3000 and 95,
        // while the area picker replies with the custom code 1001, so a result enters at most one
        // of the two blocks.
        if (resultCode == RESULT_OK) {


            switch (requestCode) {
                case 98:
                    String mark = data.getStringExtra("mark");
                    String carBrand = data.getStringExtra("carBrand");

                    webView.loadUrl("javascript:hybrid.getSearchContent('" + escapeJs(mark) + "','" + escapeJs(carBrand) + "')");

                    break;
                case 99:
                    String content = data.getStringExtra("content");

                    Intent mapGroupIntent = new Intent(mContext, HouseNewGroupMapListActivity.class);
                    // Forwards the cached location, which may still be null, together with the
                    // search text to the group map list.
                    mapGroupIntent.putExtra(LOCATION, bdLocation);
                    mapGroupIntent.putExtra("searchContent", content);
                    startActivity(mapGroupIntent);
                    break;
                case 100:
                    String mSchType = data.getStringExtra("value");

                    // selectECanteenTypeId is sent along with the picked value; it stays empty
                    // unless it is set elsewhere.
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJs(selectECanteenTypeId) + "','" + escapeJs(mSchType) + "')");
                    break;
                case 3000:
                    Bundle extras = data.getExtras();
                    MapInfo mapInfo = (MapInfo) extras.getSerializable("mapInfo");


                    String title = mapInfo.getName();
                    String address = mapInfo.getAddr();
                    String area = mapInfo.getLng();
                    String lat = mapInfo.getLat();


                    // Opens the guide map with the picked place and the current location.
                    Intent mapGuideIntent = new Intent(mContext, HouseNewGuideMapListActivity.class);
                    mapGuideIntent.putExtra("bdLocation", bdLocation);
                    mapGuideIntent.putExtra("mapinfo", mapInfo);
                    startActivity(mapGuideIntent);

                    break;
                case 95:
                    String villageName = data.getStringExtra("name");
                    String villageId = data.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('" + escapeJs(villageId) + "','" + escapeJs(villageName) + "')");
                    break;
            }

        }
        // 城市选择返回
        if (resultCode == 1001) {
            if (data != null) {
                switch (requestCode) {
                    case 10001:
                        // AreaActivity returns the picked area as a Parcelable under "area"; its
                        // id and name go to the page.
                        CityBean cityBean = data.getParcelableExtra("area");
                        webView.loadUrl("javascript:hybrid.getArea('" + escapeJs(cityBean.getId()) + "','" + escapeJs(cityBean.getName()) + "')");
                        break;
                }
            }
        }

    }

    String selectECanteenTypeId = ""; // 选择食堂的类型

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity context, WebView webView) {
            super(context, webView, false);
        }

        @Override
        @JavascriptInterface
        public void finishAct() {
            // Reports success to the caller of this screen before closing it.
            setResult(RESULT_OK);
            mContext.finish();
        }


        @JavascriptInterface
        public void initLocation() {
            // Called by the page to ask for its current address, which arrives later through
            // hybrid.getMapAddress.
            startLocation();
        }

        @JavascriptInterface
        public void selectArea() {

            // Opening the picker is posted to the UI thread because bridge calls can arrive on
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wheelCityPicker();
                }
            });

        }


    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the Parcelable stored under "bdLocation" in the "date" bundle as the current
            // location, replacing any earlier value.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle extras = intent.getBundleExtra("date");
                bdLocation = extras.getParcelable("bdLocation");


            }

        }
    };

    /**
     * True while the page still needs an address. It is cleared once a reverse geocode returns at
     * least one POI.
     */
    private boolean isFirstinitLocation = true;

    /**
     * 百度地图初始化
     */
    private void startLocation() {


        // Reset on every call so that a repeat request from the page is answered by the next fix.
        isFirstinitLocation = true;

        // The client and the geocoder are built only once. Later calls just reset the flag and
        // rely on the client that is already running.
        if (mLocClient == null) {

            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {


                    String businessCircle = "";
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    // Keeps only the first business circle of a comma-separated list, so "A,B"
                    // becomes "A". The value stays empty when none is given.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        businessCircle = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            businessCircle = businessCircle.split(",")[0];
                        }
                    }

                    // Only the first listed POI is sent. A result without POIs leaves the flag
                    // set, so the next fix is tried again.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;

                        PoiInfo poiInfo = poiList.get(0);
                        String name = poiInfo.name;
                        String address = poiInfo.address;
                        String longitude = String.valueOf(poiInfo.location.longitude);
                        String latitude = String.valueOf(poiInfo.location.latitude);

                        // The page receives name, address, business circle, longitude and latitude
                        // in that order, each one escaped.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(name) + "','" + escapeJs(address) + "','" + escapeJs(businessCircle) + "','" + escapeJs(longitude) + "','" + escapeJs(latitude) + "')");

                    }

                }
            });

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {

                    // The scan span is one second, so fixes keep arriving. Only the first is
                    // reverse-geocoded until a result with POIs clears this flag, and later fixes
                    // are ignored after that.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }

                }
            });

            //配置信息
            LocationClientOption option = new LocationClientOption();
            //设置定位模式：高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //需要带有街道的地址
            option.setIsNeedAddress(true);

            //需要周边POI信息
            option.setIsNeedLocationPoiList(true);

            //需要地址位置语义化描述
            option.setIsNeedLocationDescribe(true);

            //发起定位请求的间隔，单位ms
            option.setScanSpan(1000);

            //返回经纬度坐标类型：百度经纬度坐标
            option.setCoorType("bd09ll");

            //使用gps
            option.setOpenGps(true);
            // Options must be set before start. With a scan span of 1000 ms, the client reports a
            // fix about every second until onDestroy stops it.
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    /**
     * Starts route guidance from the cached location to mEndLat/mEndLng, and does nothing when
     * either end is unknown. NavigationUtil can ask for permissions through the callback, and
     * request code 1 routes the reply to onRequestPermissionsResult.
     */
    private void startNavi() {


        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        // 起始点
        LatLng startPt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // 结束点
        LatLng endPt = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));

        navigationUtil = new NavigationUtil(mContext, startPt, endPt, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from Android 6.0 (API 23).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    OilApplyWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        // 启动导航
        navigationUtil.start();


    }

    // 申请权限后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a toast and stops here. If all are granted, or the result
        // array is empty, guidance starts again with the navigationUtil built in startNavi.
        if (requestCode == 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();

        }

    }

}
