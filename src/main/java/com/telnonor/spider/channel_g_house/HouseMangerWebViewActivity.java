/*
 * Hosts the house-management H5 page in a WebView and bridges it to native screens, picker
 * dialogs, location and navigation. onCreate loads the page from the url extra and registers
 * CompletePerInfoJSI as the "android" object. Its methods either start native activities or open
 * dialogs, and they answer the page by loading javascript: URLs that call functions on its hybrid
 * object. Results from started activities come back through onActivityResult, keyed by request
 * code, and reach the page the same way after escapeJs encodes each string. bdLocation is filled
 * from the launch intent and from a GPS broadcast, and navigation and the map list screens share
 * it.
 */
package com.telnonor.spider.channel_g_house;

import com.frame.app.AppStart;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citythreelist.AreaActivity;
import com.lljjcoder.style.citythreelist.CityBean;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGroupDetailActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGroupMapListActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGroupSearchActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGuideMapListActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGuidePhotosActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGuideVideoActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewGuideVoiceActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewVideoActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewVoiceActivity;
import com.telnonor.spider.channel_g_house.house_1_new.VillageVideoActivity;
import com.telnonor.spider.channel_g_house.house_1_new.VillageVoiceActivity;
import com.telnonor.spider.channel_g_house.house_2_end.HouseEndVideoActivity;
import com.telnonor.spider.channel_g_house.house_2_end.HouseEndVoiceActivity;
import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondVideoActivity;
import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondVoiceActivity;
import com.telnonor.spider.channel_g_house.house_4_rent.HouseRentVideoActivity;
import com.telnonor.spider.channel_g_house.house_4_rent.HouseRentVoiceActivity;
import com.telnonor.spider.channel_g_house.widget.SelectFloorDialog;
import com.telnonor.spider.channel_g_house.widget.SelectHouseTypeDialog;
import com.telnonor.spider.channel_g_house.widget.SelectRentStatusDialog;
import com.telnonor.spider.channel_g_house.widget.SelectSaleStatusDialog;
import com.telnonor.spider.channel_g_house.widget.SelectSoldOutExplainDialog;
import com.telnonor.spider.channel_g_house.widget.SelectXiaoQuActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.NavigationUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * mmodule, mContext and webView come from BaseWebViewActivity. The receiver registered in onCreate
 * is unregistered in onDestroy, so those two methods must change together.
 */
public class HouseMangerWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra keys read in onCreate: LOCATION holds a BDLocation parcelable used as a start
     * point, and URL holds the page path appended to the house-manager H5 base URL.
     */
    public static final String LOCATION = "location";
    public static final String URL = "url";
    /**
     * Passed as the first argument of hybrid.getECanteenTypeValue when request code 100 returns
     * RESULT_OK.
     */
    private String selectECanteenTypeId = "";
    /**
     * Latest known device location. It is set from the LOCATION extra and replaced by each
     * ACTION_GET_GPS broadcast that carries a bundle. startNavi needs it non-null, and the map
     * list screens receive it as an extra even when it is null.
     */
    private BDLocation bdLocation;
    /**
     * Created together with mLocClient in startLocation and destroyed in onDestroy; its
     * reverse-geocode listener is what sends the address to the page.
     */
    private GeoCoder geoCoder;
    /**
     * Navigation destination as the page sent it, as strings; startNavi parses them with
     * Double.parseDouble.
     */
    private String mEndLat, mEndLng;
    /**
     * Null until the page first calls initLocation, and it is the guard that makes startLocation
     * build the client and geocoder only once.
     */
    private LocationClient mLocClient;
    /**
     * Kept in a field so onRequestPermissionsResult can call start() on the same instance after
     * the permission prompt.
     */
    private NavigationUtil navigationUtil;
    // 只把第一次定位结果回传给H5
    private boolean isFirstinitLocation = true;

    /**
     * The page URL is the house-manager H5 base plus the url extra, passed through
     * AppStart.backendUrl before loading. An absent or empty url extra calls finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mmodule = "G0";
        String url = "";

        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }

        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }

        // Registered before loadUrl so the page's script can reach the bridge as window.android
        // once the page loads.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        String loadUrl = ResearchInfo.H5_BASE_URL_HOUSE_MANAGER + url;
        webView.loadUrl(AppStart.backendUrl(loadUrl));

        // Only this action is registered, and it is registered not-exported, so mReceiver sees GPS
        // broadcasts sent from inside this app.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only updates bdLocation. The fix is read from the Bundle extra "date" under the key
     * "bdLocation". An intent without that bundle keeps the previous location, while a bundle
     * lacking the key sets bdLocation to null.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                if (bundle != null) {
                    bdLocation = bundle.getParcelable("bdLocation");
                }
            }
        }
    };

    /**
     * Shows the scanned text in a short toast after a fixed prefix; nothing is passed to the page.
     */
    @Override
    public void handScanResult(String result) {
        Toast.makeText(this, "房在网：" + result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a single province entry from the app's local city code and name, fills it with
     * matching city lists, and opens AreaActivity with request code 10001.
     */
    private void wheelCityPicker() {

        // 先构建第一级的数据
        CityInfoBean province = new CityInfoBean();
        province.setId(Constant.LocalCityCode);
        province.setName(Constant.LocalCity);

        // 构建市区一级的数据
        ArrayList<CityInfoBean> cityInfoBeen = new ArrayList<>();
        for (CityInfoBean cityInfoBean : CityListLoader.getInstance().getCityListData()) {
            // Every loader entry whose id equals the local city code adds its city list. Two
            // matching entries are concatenated, and no match leaves the list empty.
            if (cityInfoBean.getId().equals(province.getId())) {
                // 市级的区域
                cityInfoBeen.addAll(cityInfoBean.getCityList());
            }
        }
        province.setCityList(cityInfoBeen);

        Intent areaIntent = new Intent(mContext, AreaActivity.class);
        areaIntent.putExtra("bundata", province);
        // onActivityResult reads the 10001 reply only when the result code is 1001, in a branch
        // separate from the RESULT_OK cases.
        startActivityForResult(areaIntent, 10001);


    }

    /**
     * Stops location updates and frees the geocoder before the base teardown. Both are null when
     * the page never called initLocation, hence the checks.
     */
    @Override
    protected void onDestroy() {

        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }

        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Request codes map to launchers on the bridge: 95 is selectVillage, 3000 is
     * jumpToHouseNewGuideSearchAct, 99 is jumpToHouseNewGroupSearchAct, 98 is jumpToHouseSearchAct
     * and 10001 is wheelCityPicker. A result either goes back to the page through a hybrid
     * function or opens a follow-up screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled and other result codes skip this switch; only 1001 is checked after it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 95:
                    //小区地址返回
                    String village = data.getStringExtra("name");
                    String villageId = data.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('" + escapeJs(villageId) + "','" + escapeJs(village) + "')");
                    break;
                case 3000:
                    //位置选择返回
                    MapInfo info = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    String name = info.getName();
                    String addr = info.getAddr();
                    String lng = info.getLng();
                    String lat = info.getLat();

                    Intent intent01 = new Intent(mContext, HouseNewGuideMapListActivity.class);
                    intent01.putExtra("bdLocation", bdLocation);
                    intent01.putExtra("mapinfo", info);
                    startActivity(intent01);

                    break;
                case 99:
                    //地图图列表搜索返回
                    final String content = data.getStringExtra("content");

                    // The search text from request 99 opens the group map list. Here the location
                    // goes under the key "location", whereas the guide map list receives it under
                    // "bdLocation".
                    Intent intent02 = new Intent(mContext, HouseNewGroupMapListActivity.class);
                    intent02.putExtra("location", bdLocation);
                    intent02.putExtra("searchContent", content);
                    startActivity(intent02);

                    break;

                case 100:
                    //房在网列表房源下拉配置项返回
                    String value = data.getStringExtra("value");
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJs(selectECanteenTypeId) + "','" + escapeJs(value) + "')");
                    break;

                case 98:
                    //房在网搜索返回
                    final String mark = data.getStringExtra("mark");
                    final String carBrand = data.getStringExtra("carBrand");
                    // mark and carBrand come back from the search screen launched with code 98 and
                    // go to hybrid.getSearchContent in that order.
                    webView.loadUrl("javascript:hybrid.getSearchContent('" + escapeJs(mark) + "','" + escapeJs(carBrand) + "')");
                    break;
            }
        }
        if (resultCode == 1001) {
            // Unlike the RESULT_OK branch, this branch checks for null data, so a 1001 reply
            // without an intent is ignored.
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 10001:
                    // 地址选择
                    final CityBean cityBean = data.getParcelableExtra("area");
                    // The chosen area's id and name go to hybrid.getArea, id first.
                    webView.loadUrl("javascript:hybrid.getArea('" + escapeJs(cityBean.getId()) + "','" + escapeJs(cityBean.getName()) + "')");
                    break;
            }
        }
    }

    /**
     * Resetting isFirstinitLocation on every call means each initLocation from the page yields a
     * fresh address report. The client is created once and reports every 1000 ms, and each fix
     * that arrives while the flag is set starts a reverse geocode. Only a geocode result with at
     * least one POI clears the flag, and several requests already in flight may each still report
     * to the page.
     */
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            // Forward geocoding is not requested, so only the reverse-geocode callback does any
            // work.
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    String businessCircle = "";
                    List<PoiInfo> poiList = result.getPoiList();
                    // For example, a business circle of "A,B" is sent as "A", and a missing one is
                    // sent as an empty string.
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        businessCircle = result.getBusinessCircle();
                        // 商圈有多个时只取第一个
                        if (businessCircle.contains(",")) {
                            businessCircle = businessCircle.split(",")[0];
                        }
                    }
                    // The first POI supplies the name, address and coordinates. A result with no
                    // POIs sends nothing and leaves the flag set, so the next fix tries again.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo poiInfo = poiList.get(0);
                        // Longitude comes before latitude in this call. The coordinates are
                        // doubles, so they go in without escapeJs.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiInfo.name) + "','" + escapeJs(poiInfo.address) + "','" + escapeJs(businessCircle) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            });

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Fixes that arrive after an address has been sent are ignored here, though
                    // the client keeps running.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // bd09ll asks the SDK for Baidu latitude/longitude coordinates, which matches the
            // LatLng built from each fix for the geocoder.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A 1000 ms scan span makes the client report repeatedly until onDestroy stops it,
            // rather than once.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    /**
     * Does nothing unless a start location exists and the page supplied both end coordinates.
     * mEndLat and mEndLng must parse as doubles, or Double.parseDouble throws
     * NumberFormatException. The permission callback asks for NavigationUtil.authBaseArr with
     * request code 1, which onRequestPermissionsResult matches; below API 23 no request is made.
     */
    private void startNavi() {
        if (bdLocation != null && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
            LatLng startLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng endLatLng = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
            navigationUtil = new NavigationUtil(mContext, startLatLng, endLatLng, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        HouseMangerWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }
    }

    /**
     * Only request code 1, raised by the navigation permission callback, is handled. Once every
     * result is a grant, it calls start() again on the same NavigationUtil.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                // Any denied permission aborts navigation. An empty result array, as when the
                // request is cancelled, falls through and starts navigation.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    /**
     * A gallery pick and a camera result whose Intent carries a Uri both go through the Uri.
     * Without one, the fixed capture path on external storage is used.
     */
    private void doChoose(boolean isGallery, Intent data) {
        if (isGallery) {
            originalImage(data);
        } else if (data != null && data.getData() != null) {
            originalImage(data);
        } else {
            String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
            // The suffix is taken from the first dot in the fixed path and must pass
            // FeatureFunction.isPic before the image is opened for rotation; only this path adds
            // the extra type 0.
            if (FeatureFunction.isPic(path.substring(path.indexOf("."), path.length()))) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 124);
            }
        }
    }

    /**
     * A Uri with an authority is resolved through the content resolver's _data column; otherwise
     * its path is used directly. A picture path is opened in RotateImageActivity with request code
     * 124, and a missing path shows the no_found toast.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            // The cursor is never closed.
            int index = cursor.getColumnIndex("_data");
            // A cursor with no rows, or with no _data column, yields a null path, which is handled
            // as not found.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // A path with no dot gives an empty suffix, which is not a picture.
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The suffix starts at the last dot: /a.b/c.png gives .png, and a path with no dot
            // gives an empty suffix.
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        }
    }

    private void go(String mark) {
    }

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // %04x pads to four hex digits. A char is at most 0xffff, so four digits always
                // suffice, and a character outside the Basic Multilingual Plane is written as its
                // two surrogate halves.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Registered as "android" in onCreate. Its methods take strings from page script and read and
     * write the outer activity's fields, so bdLocation, mEndLat and mEndLng are shared with it.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity context, WebView webView) {
            super(context, webView);
        }

        /**
         * The mark prefix picks the screen. "G1A", in any case, needs no id. G2C, G3C and G4C take
         * the part after the first underscore, so "G3C_88" gives "88". "G1C_new" and "G1C_village"
         * take the third part, so "G1C_new_12" gives "12". An unmatched mark does nothing. A
         * prefixed mark needs enough underscore-separated parts, or the index throws
         * ArrayIndexOutOfBoundsException.
         */
        @JavascriptInterface
        public void jumpToVideoAct(String mark) {
            go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                mContext.startActivity(new Intent(mContext, HouseNewGuideVideoActivity.class));
            } else if (mark.startsWith("G2C")) {
                Intent intent = new Intent(mContext, HouseEndVideoActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G3C")) {
                Intent intent = new Intent(mContext, HouseSecondVideoActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G4C")) {
                Intent intent = new Intent(mContext, HouseRentVideoActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G1C_new")) {
                Intent intent = new Intent(mContext, HouseNewVideoActivity.class);
                intent.putExtra("id", mark.split("_")[2]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G1C_village")) {
                Intent intent = new Intent(mContext, VillageVideoActivity.class);
                intent.putExtra("id", mark.split("_")[2]);
                mContext.startActivity(intent);
            }
        }

        /**
         * Only "G1A", in any case, opens a screen; other marks are ignored.
         */
        @JavascriptInterface
        public void jumpToPhotoAct(String mark) {
            go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                mContext.startActivity(new Intent(mContext, HouseNewGuidePhotosActivity.class));
            }
        }

        /**
         * Uses the same mark rules as jumpToVideoAct but opens the matching voice screens.
         */
        @JavascriptInterface
        public void jumpToVoiceAct(String mark) {
            go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                mContext.startActivity(new Intent(mContext, HouseNewGuideVoiceActivity.class));
            } else if (mark.startsWith("G2C")) {
                Intent intent = new Intent(mContext, HouseEndVoiceActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G3C")) {
                Intent intent = new Intent(mContext, HouseSecondVoiceActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G4C")) {
                Intent intent = new Intent(mContext, HouseRentVoiceActivity.class);
                intent.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G1C_new")) {
                Intent intent = new Intent(mContext, HouseNewVoiceActivity.class);
                intent.putExtra("id", mark.split("_")[2]);
                mContext.startActivity(intent);
            } else if (mark.startsWith("G1C_village")) {
                Intent intent = new Intent(mContext, VillageVoiceActivity.class);
                intent.putExtra("id", mark.split("_")[2]);
                mContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void jumpToSearchAct(String mark) {
            go(mark);
        }

        /**
         * Each call restarts the one-time address report; see startLocation.
         */
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        /**
         * The coordinates are stored as given and parsed in startNavi. The start point is the
         * shared bdLocation, so navigation waits until a location is known.
         */
        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        /**
         * Opens the place picker with request code 3000. In onActivityResult, the picked MapInfo
         * leads on to the guide map list.
         */
        @JavascriptInterface
        public void jumpToHouseNewGuideSearchAct() {
            Intent intent = new Intent(mContext, LocationActivity.class);
            mContext.startActivityForResult(intent, 3000);
        }

        /**
         * bdLocation is passed even when it is still null, because nothing here waits for a fix.
         */
        @JavascriptInterface
        public void jumpToHouseNewGuideMapListAct() {
            Intent intent = new Intent(mContext, HouseNewGuideMapListActivity.class);
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }
        //新盘开始
        @JavascriptInterface
        public void jumpToHouseNewGroupDetailAct(String id) {
            Intent intent = new Intent(mContext, HouseNewGroupDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }


        //地图列表搜索开始
        @JavascriptInterface
        public void jumpToHouseNewGroupMapListAct() {
            Intent intent = new Intent(mContext, HouseNewGroupMapListActivity.class);
            startActivity(intent);
        }

        /**
         * The search text returned for code 99 opens the group map list; it is not sent back to
         * the page.
         */
        @JavascriptInterface
        public void jumpToHouseNewGroupSearchAct() {
            Intent intent = new Intent(mContext, HouseNewGroupSearchActivity.class);
            startActivityForResult(intent, 99);
        }


        //地址选择开始
        @JavascriptInterface
        public void selectArea() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wheelCityPicker();
                }
            });
        }


        //地址选择结束


        //房在网开始

        @JavascriptInterface
        public void previewHousePicture(String mark, String housingId) {
            Intent intent = new Intent(mContext, PictureExternalPreviewHouseActivity.class);
            intent.putExtra("mark", mark);
            intent.putExtra("housingId", housingId);
            startActivity(intent);
        }

        /**
         * The result for code 98 comes back to the page through hybrid.getSearchContent.
         */
        @JavascriptInterface
        public void jumpToHouseSearchAct(String mark) {
            Intent intent = new Intent(mContext, ConsumerSearchHouseActivity.class);
            intent.putExtra("mark", mark);
            startActivityForResult(intent, 98);
        }

        /**
         * Finishes this screen and hands mark and filtration, with RESULT_OK, back to whatever
         * started it for a result; no new screen opens here.
         */
        @JavascriptInterface
        public void jumpToHouseMapListAct(String mark, String filtration) {
            Intent intent = new Intent();
            intent.putExtra("mark", mark);
            intent.putExtra("filtration", filtration);
            setResult(RESULT_OK, intent);
            finish();
        }

        //房在网结束

        @JavascriptInterface
        public void baiduMapSearchPoi(String searchContent) {
            Intent intent = new Intent(mContext, BaiduMapSearchPoiActivity.class);
            intent.putExtra("searchContent", searchContent);
            mContext.startActivity(intent);
        }

        //选择类型开始

        @JavascriptInterface
        public void selectHouseType() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectHouseTypeDialog houseTypeDialog = new SelectHouseTypeDialog(mContext, new SelectHouseTypeDialog.houseTypeListener() {
                        @Override
                        public void number(int shi, int ting, int wei) {
                            webView.loadUrl("javascript:hybrid.getHouseType('" + shi + "','" + ting + "','" + wei + "')");
                        }
                    });
                    houseTypeDialog.show();
                }
            });
        }

        /**
         * type is handed to the dialog unchanged, and the chosen id and status go to
         * hybrid.getSaleStatus.
         */
        @JavascriptInterface
        public void selectSaleStatus(final String type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectSaleStatusDialog saleStatusDialog1 = new SelectSaleStatusDialog(mContext, type, new SelectSaleStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String status) {
                            webView.loadUrl("javascript:hybrid.getSaleStatus('" + escapeJs(id) + "','" + escapeJs(status) + "')");
                        }
                    });
                    saleStatusDialog1.show();
                }
            });
        }

        /**
         * Uses the same listener type as the sale-status dialog but reports through
         * hybrid.getRentStatus.
         */
        @JavascriptInterface
        public void selectRentStatus() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectRentStatusDialog rentStatusDialog = new SelectRentStatusDialog(mContext, new SelectRentStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String status) {
                            webView.loadUrl("javascript:hybrid.getRentStatus('" + escapeJs(id) + "','" + escapeJs(status) + "')");
                        }
                    });
                    rentStatusDialog.show();
                }
            });
        }

        /**
         * The single chosen explanation string is escaped and passed to hybrid.getSoldOutExplain.
         */
        @JavascriptInterface
        public void selectSoldOutExplain() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectSoldOutExplainDialog soldOutExplainDialog = new SelectSoldOutExplainDialog(mContext, new SelectSoldOutExplainDialog.soldOutExplainListener() {
                        @Override
                        public void explain(String explain) {
                            webView.loadUrl("javascript:hybrid.getSoldOutExplain('" + escapeJs(explain) + "')");
                        }
                    });
                    soldOutExplainDialog.show();
                }
            });
        }

        /**
         * The string argument is passed to the floor dialog as given, and the chosen id and floor
         * go to hybrid.getFloor.
         */
        @JavascriptInterface
        public void selectFloor(final String soldOutExplain) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectFloorDialog floorDialog = new SelectFloorDialog(mContext, soldOutExplain, new SelectFloorDialog.houseFloorListener() {
                        @Override
                        public void floor(String id, String floor) {
                            webView.loadUrl("javascript:hybrid.getFloor('" + escapeJs(id) + "','" + escapeJs(floor) + "')");
                        }
                    });
                    floorDialog.show();
                }
            });
        }

        //选择器类型结束


        @JavascriptInterface
        public void selectVillage(String mark, String role) {
            final Intent intent = new Intent(mContext, SelectXiaoQuActivity.class);
            intent.putExtra("mark", mark);
            intent.putExtra("role", role);
            mContext.startActivityForResult(intent, 95);
        }

    }

}
