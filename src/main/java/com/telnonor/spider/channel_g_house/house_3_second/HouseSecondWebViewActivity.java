/*
 * Hosts a web page for second-hand housing and bridges it to native screens, dialogs, location and
 * navigation. The page calls the CompletePerInfoJSI methods, registered under the name "android",
 * to open screens or show pickers. Chosen values come back by loading "javascript:hybrid.*" URLs
 * whose string arguments pass through escapeJs first. Screens opened for a result report through
 * onActivityResult, keyed by request code. The last known location lives in bdLocation, which the
 * launching intent and a GPS broadcast can both set. Navigation needs startNavigation to store a
 * destination before startNavi reads it, and startLocation must build the geocoder before the
 * location client whose callback uses it.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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
import android.provider.MediaStore;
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
import java.util.Locale;

/**
 * 二手房
 */
public class HouseSecondWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra keys. The value under URL is a path that onCreate appends to the H5 base
     * address, and the value under LOCATION is a parcelable location.
     */
    public static final String URL = "url";
    public static final String LOCATION = "location";
    /**
     * Passed as the type argument of hybrid.getECanteenTypeValue when request 100 returns.
     */
    private String selectECanteenTypeId = "";
    /**
     * Navigation destination kept as text. startNavigation sets it and startNavi parses it with
     * Double.parseDouble, so both values must be numeric strings.
     */
    private String mEndLat;
    private String mEndLng;
    /**
     * Last known location, used as the navigation start and passed to the map list screens. It is
     * set from the LOCATION extra and from the GPS broadcast. The location client's listener names
     * its own parameter bdLocation, which shadows this field, so fixes from that client do not
     * change it.
     */
    private BDLocation bdLocation;
    /**
     * Created once in startLocation and destroyed in onDestroy. It stays null until the page first
     * asks for a location.
     */
    private GeoCoder geoCoder;
    /**
     * A null value means location tracking has never started. startLocation uses this to build the
     * client, geocoder and listeners only once.
     */
    private LocationClient mLocClient;
    /**
     * Kept in a field so onRequestPermissionsResult can start the same navigation again after
     * permissions are granted.
     */
    private NavigationUtil navigationUtil;
    /**
     * While true, each location fix starts a reverse geocode. It is cleared only when a geocode
     * result contains at least one POI, and each startLocation call sets it back to true.
     */
    private boolean isFirstinitLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "G3";

        String url = "";
        // The URL extra must be present and non-empty to be used; otherwise url stays "" and
        // finish is called.
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }
        // The bridge is added before loadUrl so that the page being loaded can already see the
        // "android" object. Objects injected into a WebView show up only on the next page load.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The extra is appended to the base constant verbatim, with no separator added. The result
        // then passes through AppStart.backendUrl before it is loaded.
        String targetUrl = ResearchInfo.H5_BASE_URL_HOUSE_SECOND + url;
        webView.loadUrl(AppStart.backendUrl(targetUrl));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from inside this app reach mReceiver. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only scan results that start with "JFBORDERCONFIRM" are handled, and anything else is
     * ignored. For "JFBORDERCONFIRMA12" the order code is "A12". The page is refreshed only when
     * the dialog closes with refresh set to true.
     */
    @Override
    public void handScanResult(String result) {
        if (result.startsWith("JFBORDERCONFIRM")) {
            String orderCode = result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, orderCode);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean refresh) {
                    if (refresh) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();
        }

    }

    /**
     * The dialog loads the available slots itself from the relative endpoint in url, using uid and
     * date. When the user picks a slot, the listener sends date, time and the all-day value to
     * hybrid.getTimeQuantum. The listener posts the call to the UI thread because WebView.loadUrl
     * must run there.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        String url = "/g3/G3A/getServerTimeslot";

        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, url);
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + escapeJs(date) + "','" + escapeJs(selectedTime) + "','" + escapeJs(allDay) + "')");

                    }
                });
            }
        });
        timeQuantumBottomDialog.show();
    }

    /**
     * Builds a parent entry from the local city code and name. It then copies the child list of
     * every loaded city whose id matches that code; duplicate ids add their lists twice, and no
     * match leaves the list empty. The picked area returns through request 10001 with result code
     * 1001.
     */
    private void wheelCityPicker() {
        CityInfoBean defaultCity = new CityInfoBean();
        defaultCity.setId(Constant.LocalCityCode);
        defaultCity.setName(Constant.LocalCity);
        ArrayList<CityInfoBean> xianList = new ArrayList<>();
        List<CityInfoBean> list = CityListLoader.getInstance().getCityListData();
        for (CityInfoBean city : list) {
            if (city.getId().equals(defaultCity.getId())) {
                xianList.addAll(city.getCityList());
            }
        }
        defaultCity.setCityList(xianList);
        Intent intent = new Intent(mContext, AreaActivity.class);
        intent.putExtra("bundata", defaultCity);
        startActivityForResult(intent, 10001);
    }

    /**
     * Releases everything onCreate and startLocation acquired, before super.onDestroy: the
     * location client stops, the geocoder is destroyed and the receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        if (this.mLocClient != null) {
            this.mLocClient.stop();
        }
        if (this.geoCoder != null) {
            this.geoCoder.destroy();
        }
        this.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate checks follow. The area picker answers with result code 1001, not
        // RESULT_OK, so it has its own branch after the switch.
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 95 village picker, 98 house search, 99 group search, 100
        // type value, 3000 LocationActivity search.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker returns name and id, and the page receives them in the order id, then
                // name.
                case 95:
                    String name = data.getStringExtra("name");
                    String id = data.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('" + escapeJs(id) + "','" + escapeJs(name) + "')");
                    break;
                case 98:
                    //获取过滤器信息
                    String mark = data.getStringExtra("mark");
                    // Both filter values are sent to the page as they are, after escaping.
                    String carBrand = data.getStringExtra("carBrand");
                    webView.loadUrl("javascript:hybrid.getSearchContent('" + escapeJs(mark) + "','" + escapeJs(carBrand) + "')");
                    break;
                // The group search result is not sent to the page. It opens the group map list
                // with the current location under "location" and the search text under
                // "searchContent".
                case 99:
                    String searchContent = data.getStringExtra("content");

                    Intent intent = new Intent(mContext, HouseSecondGroupMapListActivity.class);
                    intent.putExtra("location", bdLocation);
                    intent.putExtra("searchContent", searchContent);
                    startActivity(intent);
                    break;
                // The type id comes from the field, and the display name comes from the "value"
                // extra.
                case 100:
                    String type = selectECanteenTypeId;
                    String typeName = data.getStringExtra("value");
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJs(type) + "','" + escapeJs(typeName) + "')");
                    break;
                // The chosen place and the current location go to the guide map list under the
                // keys "mapinfo" and "bdLocation".
                case 3000://搜索的返回结果
                    MapInfo mapinfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    mapinfo.getName();
                    mapinfo.getAddr();
                    mapinfo.getLng();
                    mapinfo.getLat();
                    Intent intent1 = new Intent(mContext, HouseSecondGuideMapListActivity.class);
                    intent1.putExtra("bdLocation", bdLocation);
                    intent1.putExtra("mapinfo",mapinfo);
                    startActivity(intent1);

                    break;
            }
        }
        // Only this branch checks data for null before reading the area parcelable.
        if (resultCode == 1001) {
            if (data != null) {
                if (requestCode == 10001) {
                    CityBean area = data.getParcelableExtra("area");
                    webView.loadUrl("javascript:hybrid.getArea('" + escapeJs(area.getId()) + "','" + escapeJs(area.getName()) + "')");
                }
            }
        }
    }

    /**
     * Replaces bdLocation with the parcelable "bdLocation" found inside the "date" bundle of each
     * ACTION_GET_GPS broadcast. Later navigation and map list launches then use that location.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                //获取百度坐标
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
            }
        }
    };

    /**
     * The page calls these methods on a WebView thread, not on the UI thread. Methods that show
     * dialogs therefore post their work to the UI thread, while the ones that only start
     * activities call them directly.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity context, WebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void jumpToVideoAct(String mark) {
            go(mark);
            // "G3A" matches exactly, ignoring case. A "G3C" mark must carry the id after an
            // underscore: "G3C_42" passes id "42".
            if (mark.equalsIgnoreCase("G3A")) {
                mContext.startActivity(new Intent(mContext, HouseSecondGuideVideoActivity.class));
            } else if (mark.startsWith("G3C")) {
                Intent guideVideoActivity = new Intent(mContext, HouseSecondVideoActivity.class);
                // The id is the second part of the mark split on "_". For "G3C_42_x" that is still
                // "42".
                String split[] = mark.split("_");
                guideVideoActivity.putExtra("id", split[1]);

                mContext.startActivity(guideVideoActivity);
            }
        }

        /**
         * Only the "G3A" mark opens a screen here, matched ignoring case. Other marks have no
         * effect beyond go.
         */
        @JavascriptInterface
        public void jumpToPhotoAct(String mark) {
            go(mark);
            if (mark.equalsIgnoreCase("G3A")) {
                mContext.startActivity(new Intent(mContext, HouseSecondGuidePhotosActivity.class));
            }
        }

        /**
         * Uses the same mark rules as jumpToVideoAct but opens the voice screens.
         */
        @JavascriptInterface
        public void jumpToVoiceAct(String mark) {
            go(mark);
            if (mark.equalsIgnoreCase("G3A")) {
                mContext.startActivity(new Intent(mContext, HouseSecondGuideVoiceActivity.class));
            } else if (mark.startsWith("G3C")) {
                Intent guideVoiceActivity = new Intent(mContext, HouseSecondVoiceActivity.class);
                String split[] = mark.split("_");
                guideVoiceActivity.putExtra("id", split[1]);
                mContext.startActivity(guideVoiceActivity);
            }
        }

        @JavascriptInterface
        public void jumpToSearchAct(String mark) {
            go(mark);
        }

        /**
         * Safe to call repeatedly: setup happens once, and later calls only re-arm the reverse
         * geocode flag.
         */
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        /**
         * The destination is stored before startNavi reads it. If no location is known yet,
         * startNavi does nothing and the values wait for the next call.
         */
        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        /**
         * The chosen place comes back as request 3000 and is handled in onActivityResult.
         */
        @JavascriptInterface
        public void jumpToHouseSecondGuideSearchAct() {
            Intent intent = new Intent(mContext, LocationActivity.class);
            mContext.startActivityForResult(intent, 3000);
        }

        /**
         * Puts the location under "bdLocation", while the group map list opened from result 99
         * reads it under "location".
         */
        @JavascriptInterface
        public void jumpToHouseSecondGuideMapListAct() {
            Intent intent = new Intent(mContext, HouseSecondGuideMapListActivity.class);
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToHouseSecondGroupDetailAct(String id) {

            Intent intent = new Intent(mContext, HouseSecondGroupDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

        /**
         * Opens the group map list with no location or search text, unlike the route through
         * request 99.
         */
        @JavascriptInterface
        public void jumpToHouseSecondGroupMapListAct() {

            Intent intent = new Intent(mContext, HouseSecondGroupMapListActivity.class);
            startActivity(intent);
        }

        /**
         * The search text comes back as request 99, and onActivityResult uses it to open the group
         * map list.
         */
        @JavascriptInterface
        public void jumpToHouseSecondGroupSearchAct() {
            Intent houseSearch = new Intent(mContext, HouseSecondGroupSearchActivity.class);
            startActivityForResult(houseSearch, 99);
        }

        /**
         * The picker starts an activity from a Runnable posted to the UI thread. The area comes
         * back through request 10001.
         */
        @JavascriptInterface
        public void selectArea() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wheelCityPicker();
                }
            });
        }

        @JavascriptInterface
        public void previewHousePicture(String mark, String housingId) {
            Intent intent = new Intent(mContext, PictureExternalPreviewHouseActivity.class);
            intent.putExtra("mark", mark);
            intent.putExtra("housingId", housingId);
            startActivity(intent);
        }

        /**
         * The chosen filter comes back as request 98 and is passed to hybrid.getSearchContent.
         */
        @JavascriptInterface
        public void jumpToHouseSearchAct(String mark) {
            Intent intent = new Intent(mContext, ConsumerSearchHouseActivity.class);
            intent.putExtra("mark", mark);
            startActivityForResult(intent, 98);
        }

        /**
         * Opens no new screen. It ends this activity and returns mark and filtration to the caller
         * with RESULT_OK.
         */
        @JavascriptInterface
        public void jumpToHouseMapListAct(String mark, String filtration) {
            Intent intent = new Intent();
            intent.putExtra("mark", mark);
            intent.putExtra("filtration", filtration);
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void baiduMapSearchPoi(String searchContent) {
            Intent intent = new Intent(mContext, BaiduMapSearchPoiActivity.class);
            intent.putExtra("searchContent", searchContent);
            mContext.startActivity(intent);
        }

        /**
         * Posts to the UI thread because selectTimeQuantum creates and shows a dialog.
         */
        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date, selectedTime, selectedDay, uid);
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
                        public void number(int bedroom, int livingroom, int bathroom) {
                            // The three counts are ints, so they go into the script without
                            // escaping.
                            HouseSecondWebViewActivity.this.webView.loadUrl("javascript:hybrid.getHouseType('" + bedroom + "','" + livingroom + "','" + bathroom + "')");
                        }
                    }).show();
                }
            });
        }

        /**
         * The type argument is handed to the dialog unchanged. The chosen id and title go to
         * hybrid.getSaleStatus.
         */
        @JavascriptInterface
        public void selectSaleStatus(String type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SelectSaleStatusDialog(mContext, type, new SelectSaleStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String title) {
                            HouseSecondWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSaleStatus('" + escapeJs(id) + "','" + escapeJs(title) + "')");
                        }
                    }).show();
                }
            });
        }

        /**
         * The listener type carries a sale-status name, but its values go to hybrid.getRentStatus.
         */
        @JavascriptInterface
        public void selectRentStatus() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SelectRentStatusDialog(mContext, new SelectRentStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String title) {
                            HouseSecondWebViewActivity.this.webView.loadUrl("javascript:hybrid.getRentStatus('" + escapeJs(id) + "','" + escapeJs(title) + "')");
                        }
                    }).show();
                }
            });
        }

        /**
         * Sends the single chosen explanation text to hybrid.getSoldOutExplain after escaping.
         */
        @JavascriptInterface
        public void selectSoldOutExplain() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SelectSoldOutExplainDialog(mContext, new SelectSoldOutExplainDialog.soldOutExplainListener() {
                        @Override
                        public void explain(String explain) {
                            HouseSecondWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSoldOutExplain('" + escapeJs(explain) + "')");
                        }
                    }).show();
                }
            });
        }

        /**
         * Passes mark and role to the village picker. The chosen village comes back as request 95.
         */
        @JavascriptInterface
        public void selectVillage(String mark, String role) {
            Intent intent = new Intent(mContext, SelectXiaoQuActivity.class);
            intent.putExtra("mark", mark);
            intent.putExtra("role", role);
            mContext.startActivityForResult(intent, 95);
        }

    }

    private void go(String mark) {
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The flag is reset before the null check so that every call re-arms geocoding, even when the
     * client is already running.
     */
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            //1.创建地理编码检索实例；
            geoCoder = GeoCoder.newInstance();
            //2.创建地理编码回调监听器；
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // Keeps only the text before the first comma of the business circle. "A,B"
                    // becomes "A", and an empty circle is sent as "".
                    String businessCircle = "";
                    List<PoiInfo> poiList = result.getPoiList();
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        businessCircle = result.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            businessCircle = businessCircle.split(",")[0];
                        }
                    }
                    // The flag is cleared only when there is a POI. Otherwise the next fix sends
                    // another reverse geocode. The page receives the first POI's name, address,
                    // circle, then longitude before latitude; the coordinates are doubles and are
                    // not escaped.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo poiInfo = poiList.get(0);
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiInfo.name) + "','" + escapeJs(poiInfo.address) + "','" + escapeJs(businessCircle) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }

                }
            });
            this.mLocClient = new LocationClient(this);
            this.mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Runs on every fix while the flag is set. With the one-second scan span, at
                    // most one reverse geocode starts per second until a POI arrives.
                    if (isFirstinitLocation) {
                        //3.发起反地理编码请求
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // Fixes are requested in bd09ll coordinates, so the latitude and longitude given to
            // the geocoder, and later sent to the page, are in that system.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // The client keeps reporting every second until onDestroy stops it.
            option.setScanSpan(1000);
            this.mLocClient.setLocOption(option);
            this.mLocClient.start();
        }
    }


    /**
     * Runs only when a location is known and both destination strings are non-empty. The
     * permission callback requests NavigationUtil.authBaseArr with code 1, which
     * onRequestPermissionsResult handles.
     */
    private void startNavi() {
        if (bdLocation != null && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
            LatLng startPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng endPoint = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
            navigationUtil = new NavigationUtil(mContext, startPoint, endPoint, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    // Runtime permission requests exist only from Android M on, so older versions
                    // make no request here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        HouseSecondWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }
    }

    /**
     * Any denied permission shows a toast and stops. If every permission is granted, the stored
     * navigationUtil starts again. An empty grant array has nothing to deny, so it also leads to
     * start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    /**
     * On KitKat the picked Uri in data is always read. On older versions, data without a Uri falls
     * back to the fixed camera file path. Its extension is taken from the first dot in the whole path.
     */
    private void doChoose(boolean isKitKat, Intent data) {
        if (isKitKat) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String originalFile0 = Environment.getExternalStorageDirectory() + "/车在网/moving" + ".jpg";
                String prefix0 = originalFile0.substring(originalFile0.indexOf("."), originalFile0.length());
                // Opens the rotate screen with type 0 under request 124, but only when
                // FeatureFunction.isPic accepts the extension.
                if (FeatureFunction.isPic(prefix0)) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", originalFile0);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    /**
     * A Uri with an authority is resolved by querying its MediaStore DATA column. A Uri without
     * one uses its own path. Either way, the extension starts at the last dot, or is "" when there
     * is none, and FeatureFunction.isPic decides whether the rotate screen opens under request
     * 124.
     */
    private void originalImage(Intent data) {
        Uri selectedImage = data.getData();
        if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
            Cursor cursor = getContentResolver().query(selectedImage,
                    null, null, null, null);
            if (cursor == null) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Null when the cursor has no rows or the DATA column is missing. Both cases end with
            // the not-found toast.
            String tempPath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + tempPath);
            if (tempPath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // For "/a/b.c/img.JPG" the last dot gives ".JPG", and a path with no dot gives "".
            String prefix = tempPath.lastIndexOf(".") < 0 ? "" : tempPath.substring(tempPath.lastIndexOf("."), tempPath.length());
            if (FeatureFunction.isPic(prefix)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", tempPath);
                startActivityForResult(intent, 124);
            }
        } else {
            Log.d("may", "path=" + selectedImage.getPath());
            String path = selectedImage.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String prefix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(prefix)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        }
    }


}
