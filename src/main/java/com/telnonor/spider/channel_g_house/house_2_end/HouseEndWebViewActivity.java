/*
 * Hosts a housing H5 page in a WebView and connects it to native screens, dialogs, location lookup
 * and map navigation. The page calls methods on the inner bridge object registered as "android".
 * Each call starts an activity, opens a dialog, or starts location or navigation. Answers go back
 * to the page by loading "javascript:hybrid.*" calls, with string arguments escaped by jsLiteral.
 * Replies to launched screens are matched by request code in onActivityResult, so a launch site
 * and its case there must use the same number. The current BDLocation is shared state: it is
 * seeded from the launch extra, replaced by the GPS broadcast, and read by navigation and the map
 * list screens.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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
import com.telnonor.spider.channel_g_house.BaiduMapSearchPoiActivity;
import com.telnonor.spider.channel_g_house.ConsumerSearchHouseActivity;
import com.telnonor.spider.channel_g_house.PictureExternalPreviewHouseActivity;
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
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class HouseEndWebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra key for the page path. Its value is appended to the housing H5 base URL, so it
     * holds a relative path rather than a full address.
     */
    public static final String URL = "url";
    /**
     * Intent extra key for an optional parcelable BDLocation, used as the starting position until
     * a GPS broadcast replaces it.
     */
    public static final String LOCATION = "location";
    /**
     * Last known position. It stays null until the launch extra or a GPS broadcast supplies one,
     * and startNavi does nothing while it is null. It is also handed to the guide and group map
     * list screens.
     */
    private BDLocation bdLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "G2";
        String url = "";
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }

        // The bridge is added before loadUrl because an object added to a WebView only becomes
        // visible to scripts from the next page load.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The page address is the housing H5 base plus the relative url extra, passed through
        // AppStart.backendUrl before loading.
        String realurl = ResearchInfo.H5_BASE_URL_HOUSE_END + url;
        webView.loadUrl(AppStart.backendUrl(realurl));

        // Listens for the GPS broadcast that refreshes bdLocation. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out, and onDestroy unregisters the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void handScanResult(String result) {
        // Only scan results carrying the order-confirm prefix are handled, and the rest of the
        // string is the order id: "JFBORDERCONFIRM123" gives "123". Any other result is ignored.
        if (result.startsWith("JFBORDERCONFIRM")) {
            String orderId = result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog merchantOrderConfirmDialog = new MerchantOrderConfirmDialog(mContext, orderId);
            merchantOrderConfirmDialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean useAll) {
                    // The page is refreshed only when the dialog reports useAll; a plain dismiss
                    // leaves the page as it is.
                    if (useAll) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            merchantOrderConfirmDialog.show();
        }
    }

    /**
     * 选择时段
     *
     * @param sign      勾选时间
     * @param time      服务时长
     * @param selectDay 选中日期
     * @param url       URL
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        // The dialog gets the page's uid, date and preselected time, plus the backend path it
        // loads the free time slots from.
        TimeQuantumBottomDialog dialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/g2/G2A/getServerTimeslot");
        dialog.setSelectedDay(selectedDay);
        dialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String time, final String selectedTime, final String allDay) {

                // The callback hops to the UI thread because WebView methods must be called there.
                // All three values pass through jsLiteral before they go into the script.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + jsLiteral(time) + "','" + jsLiteral(selectedTime) + "','" + jsLiteral(allDay) + "')");
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * 城市选择窗
     */
    private void wheelCityPicker() {
        // Builds a parent entry for the local city from Constant. Its children come from the city
        // list entries whose id equals the local city code, and with no match the child list stays
        // empty.
        CityInfoBean cib = new CityInfoBean();
        cib.setId(Constant.LocalCityCode);
        cib.setName(Constant.LocalCity);
        ArrayList<CityInfoBean> list = new ArrayList<>();
        List<CityInfoBean> list1 = CityListLoader.getInstance().getCityListData();
        for (CityInfoBean cityInfoBean : list1) {
            if (cityInfoBean.getId().equals(cib.getId())) {
                list.addAll(cityInfoBean.getCityList());
            }
        }
        cib.setCityList(list);
        Intent dateIntent = new Intent(mContext, AreaActivity.class);
        dateIntent.putExtra("bundata", cib);
        // Request 10001 is answered with result code 1001, not RESULT_OK, which is why
        // onActivityResult checks it in a separate block.
        startActivityForResult(dateIntent, 10001);
    }


    /**
     * Created together with geoCoder on the first startLocation call and stopped in onDestroy.
     * While it is non-null, later startLocation calls reuse it.
     */
    private LocationClient mLocClient;

    /**
     * Reverse-geocodes each location fix that the listener accepts; destroyed in onDestroy.
     */
    private GeoCoder geoCoder;


    @Override
    protected void onDestroy() {
        // Both SDK objects exist only if the page asked for location at least once, hence the null
        // checks.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                // Replaces the shared position that navigation and the map list launches read.
                bdLocation = bundle.getParcelable("bdLocation");
            }
        }
    };
    /**
     * Sent back to the page as the first argument for request 100, paired with the returned value.
     */
    private String selectECanteenTypeId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK replies are routed by request code: 95 from selectVillage, 3000 from
        // jumpToHouseEndGuideSearchAct, 98 from jumpToHouseSearchAct and 99 from
        // jumpToHouseEndGroupSearchAct. Each one either calls back into the page or opens a map
        // list screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + jsLiteral(selectECanteenTypeId) + "','" + jsLiteral(data.getStringExtra("value")) + "')");
                    break;
                case 95:
                    String address = data.getStringExtra("name");
                    String id = data.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('" + jsLiteral(id) + "','" + jsLiteral(address) + "')");
                    break;
                case 3000:
                    Bundle bundle = data.getExtras();
                    // The chosen place is not sent back to the page. Instead it is passed,
                    // together with the current position, to the guide map list.
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    String name = mapInfo.getName();
                    String addr = mapInfo.getAddr();
                    String lng = mapInfo.getLng();
                    String lat = mapInfo.getLat();
                    Intent intent = new Intent(mContext, HouseEndGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", mapInfo);
                    startActivity(intent);
                    break;
                case 98:
                    String mark = data.getStringExtra("mark");
                    String carBrand = data.getStringExtra("carBrand");
                    webView.loadUrl("javascript:hybrid.getSearchContent('" + jsLiteral(mark) + "','" + jsLiteral(carBrand) + "')");
                    break;
                case 99:
                    String content = data.getStringExtra("content");
                    // The group search text and the current position are passed to the group map
                    // list screen.
                    Intent intent1 = new Intent(mContext, HouseEndGroupMapListActivity.class);
                    intent1.putExtra("location", bdLocation);
                    intent1.putExtra("searchContent", content);
                    startActivity(intent1);
                    break;
            }
        }

        // The area picker answers with its own result code 1001, and a reply without an Intent
        // ends here.
        if (resultCode == 1001) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 10001:// 选择区域
                    CityBean cb = data.getParcelableExtra("area");
                    webView.loadUrl("javascript:hybrid.getArea('" + jsLiteral(cb.getId()) + "','" + jsLiteral(cb.getName()) + "')");
                    break;
            }
        }
    }

    /**
     * True while a reverse-geocoded address is still owed to the page. startLocation sets it, and
     * the first geocode result that carries a POI clears it.
     */
    private boolean isFirstinitLocation = true;

    private void startLocation() {
        // Reset on every call, so a repeated initLocation from the page makes the already running
        // client's next fix trigger a fresh lookup.
        isFirstinitLocation = true;

        // The SDK objects are built only once; on later calls only the flag changes.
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
                    // Only the first part of a comma-separated business circle is sent, so "A,B"
                    // becomes "A". If there is none, the page gets an empty string.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        businessCircle = reverseGeoCodeResult.getBusinessCircle();

                        if (businessCircle.contains(",")) {
                            businessCircle = businessCircle.split(",")[0];
                        }

                    }

                    // Only the first POI is reported. A result with no POIs leaves the flag set,
                    // so the next fix is geocoded again.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo poiInfo = poiList.get(0);
                        // Longitude and latitude are doubles, so they go into the script without
                        // jsLiteral.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + jsLiteral(poiInfo.name) + "','" + jsLiteral(poiInfo.address) + "','" + jsLiteral(businessCircle) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");

                    }
                }
            });

            mLocClient = new LocationClient(this);

            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The listener fires about every second once started; this flag makes it
                    // reverse-geocode only until a result with at least one POI reaches the page,
                    // and then stops further lookups.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }

            });//注册监听函数


            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");//设置定位结果类型
            option.setIsNeedAddress(true);//返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(true);//是否需要地址描述
            option.setIsNeedLocationPoiList(true);//是否需要POI结果
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度模式
            option.setOpenGps(true);//是否打开GPS
            option.setScanSpan(1000);//设置定位结果返回时间间隔

            mLocClient.setLocOption(option);

            // Runs only on the first call; from then on the client keeps delivering fixes until
            // onDestroy stops it.
            mLocClient.start();
        }
    }

    private NavigationUtil navigationUtil;
    private String mEndLat;
    private String mEndLng;

    private void startNavi() {
        // Navigation needs both the current position and a destination sent by startNavigation. If
        // either is missing, the call returns without any feedback.
        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        LatLng start = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // The page's coordinates are parsed as decimal degrees, for example "30.5" and "114.3".
        LatLng end = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        // The NavigationUtil is kept in a field so that the permission callback can start the same
        // instance again.
        navigationUtil = new NavigationUtil(mContext, start, end, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from API 23. Request code 1 is the code
                // onRequestPermissionsResult checks for.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HouseEndWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });

        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied permission aborts with a toast; only when every one is granted does
        // navigation retry on the same NavigationUtil.
        if (requestCode == 1) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();

        }

    }

    private void go(String mark) {

    }

    private static String jsLiteral(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ' || c == '.' || c == '-' || c == '_' || c == ',') {
                sb.append(c);
            } else {
                // Each UTF-16 unit is escaped on its own, so a surrogate pair becomes two escapes
                // that JavaScript joins back into one character.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Bridge object exposed to the page as "android", with each method called from page script.
     * Methods that build dialogs post their work to the UI thread, while most launch methods start
     * activities directly.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity context, WebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void jumpToVideoAct(String mark) {
            HouseEndWebViewActivity.this.go(mark);
            // The guide mark matches in any letter case. A "G2C" mark is matched by prefix,
            // case-sensitively, and carries an id after the first underscore: "G2C_42" opens the
            // video screen with id "42".
            if (mark.equalsIgnoreCase("G2A")) {
                mContext.startActivity(new Intent(mContext, HouseEndGuideVideoActivity.class));

            } else if (mark.startsWith("G2C")) {
                Intent i = new Intent(mContext, HouseEndVideoActivity.class);
                i.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(i);
            }
        }

        @JavascriptInterface
        public void jumpToPhotoAct(String mark) {
            HouseEndWebViewActivity.this.go(mark);
            // Only the guide mark has a photo screen, so any other mark does nothing beyond
            // calling go.
            if (mark.equalsIgnoreCase("G2A")) {
                mContext.startActivity(new Intent(mContext, HouseEndGuidePhotosActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String mark) {
            HouseEndWebViewActivity.this.go(mark);
            if (mark.equalsIgnoreCase("G2A")) {
                mContext.startActivity(new Intent(mContext, HouseEndGuideVoiceActivity.class));

            } else if (mark.startsWith("G2C")) {
                // Same id rule as jumpToVideoAct: the id is the text after the first underscore.
                Intent i = new Intent(mContext, HouseEndVoiceActivity.class);
                i.putExtra("id", mark.split("_")[1]);
                mContext.startActivity(i);
            }
        }

        @JavascriptInterface
        public void jumpToSearchAct(String mark) {
            HouseEndWebViewActivity.this.go(mark);
        }

        /**
         * 开始定位
         */
        @JavascriptInterface
        public void initLocation() {
            HouseEndWebViewActivity.this.startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            // The destination is stored in fields because both startNavi and the permission retry
            // read it from there.
            mEndLat = lat;
            mEndLng = lng;
            HouseEndWebViewActivity.this.startNavi();
        }

        /**
         * 跳去引导搜索
         */
        @JavascriptInterface
        public void jumpToHouseEndGuideSearchAct() {
            Intent i = new Intent(mContext, LocationActivity.class);
            // Request 3000. onActivityResult handles the picked MapInfo by opening the guide map
            // list.
            mContext.startActivityForResult(i, 3000);
        }

        /**
         * 跳去引导列表
         */
        @JavascriptInterface
        public void jumpToHouseEndGuideMapListAct() {
            Intent i = new Intent(mContext, HouseEndGuideMapListActivity.class);
            // Passes the current position, which may still be null if no fix has arrived yet.
            i.putExtra("bdLocation", bdLocation);
            mContext.startActivity(i);
        }

        /**
         * 跳去房源团详情
         */
        @JavascriptInterface
        public void jumpToHouseEndGroupDetailAct(String id) {
            Intent i = new Intent(mContext, HouseEndGroupDetailActivity.class);
            i.putExtra("id", id);
            HouseEndWebViewActivity.this.startActivity(i);
        }

        /**
         * 跳去房源团地图列表
         */
        @JavascriptInterface
        public void jumpToHouseEndGroupMapListAct() {
            Intent i = new Intent(mContext, HouseEndGroupMapListActivity.class);
            HouseEndWebViewActivity.this.startActivity(i);
        }

        /**
         * 跳去房源团搜索
         */
        @JavascriptInterface
        public void jumpToHouseEndGroupSearchAct() {
            Intent i = new Intent(mContext, HouseEndGroupSearchActivity.class);
            // Request 99. The returned search text opens the group map list.
            HouseEndWebViewActivity.this.startActivityForResult(i, 99);
        }

        @JavascriptInterface

        public void selectArea() {
            HouseEndWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Started from the UI thread; the chosen area comes back through request 10001
                    // with result code 1001.
                    wheelCityPicker();
                }
            });

        }

        @JavascriptInterface
        public void previewHousePicture(String mark, String housingId) {
            Intent i = new Intent(mContext, PictureExternalPreviewHouseActivity.class);
            i.putExtra("mark", mark);
            i.putExtra("housingId", housingId);
            HouseEndWebViewActivity.this.startActivity(i);
        }

        /**
         * 搜索房源
         */
        @JavascriptInterface
        public void jumpToHouseSearchAct(String mark) {
            Intent intent = new Intent(mContext, ConsumerSearchHouseActivity.class);
            intent.putExtra("mark", mark);
            // Request 98. The returned mark and brand go back to the page through
            // getSearchContent.
            HouseEndWebViewActivity.this.startActivityForResult(intent, 98);
        }

        /**
         * 跳转到房源地图
         * filtration [筛选参数]
         */
        @JavascriptInterface
        public void jumpToHouseMapListAct(String mark, String filtration) {
            // Hands mark and filtration to the screen that started this one and closes this
            // activity; the caller receives them with RESULT_OK.
            Intent i = new Intent();
            i.putExtra("mark", mark);
            i.putExtra("filtration", filtration);
            HouseEndWebViewActivity.this.setResult(RESULT_OK, i);
            HouseEndWebViewActivity.this.finish();
        }


        /**
         * 调用百度搜索功能
         *
         * @param searchContet 搜索内容
         */
        @JavascriptInterface
        public void baiduMapSearchPoi(String searchContet) {
            Intent i = new Intent(mContext, BaiduMapSearchPoiActivity.class);
            i.putExtra("searchContent", searchContet);
            mContext.startActivity(i);
        }

        /**
         * 选择时段
         */
        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // Dialogs are built on the UI thread, hence the hop before selectTimeQuantum.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HouseEndWebViewActivity.this.selectTimeQuantum(date, selectedTime, selectedDay, uid);
                }
            });
        }

        @JavascriptInterface
        public void selectHouseType() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                          new SelectHouseTypeDialog(mContext, new SelectHouseTypeDialog.houseTypeListener() {
                            @Override
                            public void number(int shi, int ting, int wei) {

                                // The three counts are ints, so they go into the script without
                                // escaping.
                                HouseEndWebViewActivity.this.webView.loadUrl("javascript:hybrid.getHouseType('" + shi + "','" + ting + "','" + wei + "')");

                            }
                        }).show();
                }
            });
        }

        @JavascriptInterface
        public void selectSaleStatus(String type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        // The page's type is handed to the dialog, and the chosen code and name
                        // come back escaped.
                        new  SelectSaleStatusDialog(mContext,type, new SelectSaleStatusDialog.houseSaleStatusListener() {
                            @Override
                            public void saleStatus(String code, String name) {
                                HouseEndWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSaleStatus('" + jsLiteral(code) + "','" + jsLiteral(name) + "')");
                            }
                        }).show();
                }
            });
        }

        @JavascriptInterface
        public void selectRentStatus() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        new SelectRentStatusDialog(mContext, new   SelectRentStatusDialog.houseSaleStatusListener() {
                            @Override
                            public void saleStatus(String code, String name) {
                                // Reports the chosen code and name to the page through
                                // getRentStatus.
                                HouseEndWebViewActivity.this.webView.loadUrl("javascript:hybrid.getRentStatus('" + jsLiteral(code) + "','" + jsLiteral(name) + "')");

                            }
                        }).show();
                }
            });
        }

        @JavascriptInterface
        public void selectSoldOutExplain() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        new SelectSoldOutExplainDialog(mContext, new SelectSoldOutExplainDialog.soldOutExplainListener() {
                            @Override
                            public void explain(String explain) {
                                // The chosen explanation text is escaped before it goes into
                                // getSoldOutExplain.
                                HouseEndWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSoldOutExplain('" + jsLiteral(explain) + "')");
                            }
                        }).show();
                }
            });
        }

        @JavascriptInterface
        public void selectVillage(String mark, String role) {
            Intent intent = new Intent(mContext, SelectXiaoQuActivity.class);
            intent.putExtra("mark", mark);
            intent.putExtra("role", role);
            // Request 95. The chosen id and name return to the page through getVillage.
            mContext.startActivityForResult(intent, 95);
        }
    }

    /**
     * A gallery pick always reads its Intent. A camera capture with no Intent falls back to a
     * fixed file under external storage.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // The fallback file is opened only when its suffix counts as a picture per
                // FeatureFunction.isPic. It is sent to rotation with type 0, and its result comes
                // back on request 124, as in originalImage.
                String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                int dotPosition = path.indexOf(".");
                String suffix = dotPosition < 0 ? "" : path.substring(dotPosition, path.length());
                if (FeatureFunction.isPic(suffix)) {

                    Intent in2 = new Intent(this, RotateImageActivity.class);
                    in2.putExtra("path", path);
                    in2.putExtra("type", 0);
                    startActivityForResult(in2, 124);

                }
            }
        }
    }

    /**
     * Resolves the file path of a picked image and opens it in RotateImageActivity with request
     * 124, but only when its suffix counts as a picture. A URI with an authority is queried for
     * its "_data" column; a URI without one is read as a plain path.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex("_data");
            // An empty cursor or a missing "_data" column gives null, which shows the not-found
            // toast.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            // A path without a dot gives an empty suffix, which is not a picture.
            int dotPosition = path.lastIndexOf(".");
            String suffix = dotPosition < 0 ? "" : path.substring(dotPosition, path.length());
            if (FeatureFunction.isPic(suffix)) {

                Intent in2 = new Intent(this, RotateImageActivity.class);
                in2.putExtra("path", path);
                startActivityForResult(in2, 124);

            }
        } else {

            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {

                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            // The suffix starts at the last dot, so "/sdcard/a.b/photo.JPG" gives ".JPG".
            int dotPosition = path.lastIndexOf(".");
            String suffix = dotPosition < 0 ? "" : path.substring(dotPosition, path.length());
            if (FeatureFunction.isPic(suffix)) {

                Intent in2 = new Intent(this, RotateImageActivity.class);
                in2.putExtra("path", path);
                startActivityForResult(in2, 124);

            }

        }
    }

}
