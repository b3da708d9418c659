/*
 * Hosts a rental-housing web page in a WebView and lets that page drive native screens through a
 * bridge object it reaches as "android". Bridge calls start activities, show picker dialogs, or
 * start location and navigation. Answers go back to the page by loading
 * "javascript:hybrid.xxx(...)" URLs; every string argument passes through escapeJs first. The
 * current position is kept in bdLocation, which the launch intent or the GPS broadcast sets and
 * which navigation and the map-list screens read. Each startActivityForResult request code is
 * paired with a branch in onActivityResult, which turns the returned extras into the matching
 * hybrid callback.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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

/**
 * Fields used here but not declared in this class, such as webView, mContext, mmodule and
 * mJavaScriptInterface, are inherited.
 */
public class HouseRentWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra holding a relative path. onCreate appends it to
     * ResearchInfo.H5_BASE_URL_HOUSE_RENT to build the page address.
     */
    public static final String URL = "url";
    /**
     * Optional intent extra holding a BDLocation parcelable, used as the starting position.
     */
    public static final String LOCATION = "location";

    /**
     * Sent as the first argument of hybrid.getECanteenTypeValue when request 100 returns. No code
     * in this class assigns it, so it keeps its initial value.
     */
    private String selectECanteenTypeId = "";

    /**
     * Latest known user position, or null. It is written from the launch extra and from the GPS
     * broadcast. startNavi uses it as the route start, and it is forwarded to the map-list
     * screens.
     */
    private BDLocation bdLocation;

    /**
     * Destination coordinates exactly as the page sent them, as text. startNavi parses them into
     * doubles.
     */
    private String mEndLat;
    private String mEndLng;

    /**
     * Kept in a field so onRequestPermissionsResult can start the same route again once
     * permissions are granted.
     */
    private NavigationUtil navigationUtil;

    /**
     * Both are null until the first startLocation call creates them, which is why onDestroy checks
     * them before releasing.
     */
    private LocationClient mLocClient;
    private GeoCoder geoCoder;

    // 接收定位广播，更新当前位置
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the GPS action is handled. Any other action reaching this receiver is ignored.
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The position travels in a Bundle stored under the extra "date", as a parcelable
                // keyed "bdLocation". It replaces bdLocation outright, so later navigation starts
                // from the newest fix.
                Bundle b = intent.getBundleExtra("date");
                bdLocation = b.getParcelable("bdLocation");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mmodule = "G4";
        String url = "";
        // A missing or empty url extra calls finish(). finish() only marks the activity for
        // closing, so the rest of onCreate still runs with url left as "".
        if(getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }

        // Without this extra, bdLocation stays null until the first GPS broadcast arrives.
        if(getIntent().hasExtra(LOCATION) ) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }

        // The bridge is attached before loadUrl so that the object named android is present for
        // the first page load.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        // The page loads only if the joined address parses to the same host as the base address. A
        // url extra that changes the host after concatenation closes the activity instead.
        String webUrl = ResearchInfo.H5_BASE_URL_HOUSE_RENT + url;
        if (TextUtils.equals(Uri.parse(webUrl).getHost(), Uri.parse(ResearchInfo.H5_BASE_URL_HOUSE_RENT).getHost())) {
            webView.loadUrl(AppStart.backendUrl(webUrl));
        } else {
            finish();
        }

        // Registered with RECEIVER_NOT_EXPORTED so that other apps cannot deliver to it. onDestroy
        // unregisters it.
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        ContextCompat.registerReceiver(this, mReceiver, itFilter, ContextCompat.RECEIVER_NOT_EXPORTED);//注册定位广播
    }


    /**
     * Only scan results that start with "JFBORDERCONFIRM" are handled. substring(15) drops exactly
     * those 15 characters, so "JFBORDERCONFIRM8801" yields the order id "8801". Any other text is
     * ignored.
     */
    @Override
    public void handScanResult(String result){
        if (result.startsWith("JFBORDERCONFIRM")){
            String orderId = result.substring(15);
            MerchantOrderConfirmDialog merchantOrderConfirmDialog = new MerchantOrderConfirmDialog(mContext,orderId );
            merchantOrderConfirmDialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean useAll) {
                    // 如果核销成功, 那么就刷新页面
                    if (useAll){
                        // The page is reloaded through its own refresh hook only when the dialog
                        // reports useAll as true. Closing with false leaves the page unchanged.
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            merchantOrderConfirmDialog.show();
        }
    }


    /**
     * Bridge exposed to page scripts. Because it is an inner class, it reaches the activity's
     * bdLocation, mEndLat, mEndLng and helper methods directly. Methods that build dialogs hop
     * onto the UI thread with runOnUiThread before touching views.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity context, WebView webview) {
            super(context, webview);
        }

        /**
         * "G4A" is compared without regard to case and opens the guide video. A code starting with
         * "G4C" carries an id after the underscore, so "G4C_42" puts "42" into the "id" extra.
         * Other codes do nothing.
         */
        @JavascriptInterface
        public void jumpToVideoAct(String code) {
            go(code);
            if(code.equalsIgnoreCase("G4A")) {
                Intent intent = new Intent(mContext, HouseRentGuideVideoActivity.class);
                mContext.startActivity(intent);
            } else if (code.startsWith("G4C")) {
                Intent intent = new Intent(mContext, HouseRentVideoActivity.class);
                String[] temp = code.split("_");
                intent.putExtra("id", temp[1]);
                mContext.startActivity(intent);
            }
        }

        /**
         * Only a "G4A" code, compared without regard to case, opens a screen here. Every other
         * code is ignored.
         */
        @JavascriptInterface
        public void jumpToPhotoAct(String code) {
            go(code);
            if(code.equalsIgnoreCase("G4A")) {
                Intent intent = new Intent(mContext, HouseRentGuidePhotosActivity.class);
                mContext.startActivity(intent);
            }
        }

        /**
         * Follows the same code rules as jumpToVideoAct, but opens the voice screens.
         */
        @JavascriptInterface
        public void jumpToVoiceAct(String code) {
            go(code);
            if(code.equalsIgnoreCase("G4A")) {
                Intent intent = new Intent(mContext, HouseRentGuideVoiceActivity.class);
                mContext.startActivity(intent);
            } else if (code.startsWith("G4C")) {
                Intent intent = new Intent(mContext, HouseRentVoiceActivity.class);
                String[] temp = code.split("_");
                intent.putExtra("id", temp[1]);
                mContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void jumpToSearchAct(String code) {
            go(code);;
        }

        private void go(String code) {

        }

        /**
         * The page receives its answer later, and only asynchronously, through
         * hybrid.getMapAddress from the reverse-geocode listener.
         */
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        /**
         * If bdLocation or either coordinate is still missing, startNavi returns without doing
         * anything, and the page gets no reply.
         */
        @JavascriptInterface
        public void startNavigation(String endLat, String endLng) {
            mEndLat = endLat;
            mEndLng = endLng;
            startNavi();
        }

        /**
         * Request 3000 is answered in onActivityResult, which opens the guide map list with the
         * chosen MapInfo.
         */
        @JavascriptInterface
        public void jumpToHouseRentGuideSearchAct() {
            Intent mIntent = new Intent(mContext, LocationActivity.class);
            mContext.startActivityForResult(mIntent, 3000);
        }

        /**
         * bdLocation may still be null here, and is passed on as it is.
         */
        @JavascriptInterface
        public void jumpToHouseRentGuideMapListAct() {
            Intent intent = new Intent(mContext, HouseRentGuideMapListActivity.class);
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToHouseRentGroupDetailAct(String housingId) {
            Intent intent = new Intent(mContext, HouseRentGroupDetailActivity.class);
            intent.putExtra("id", housingId);
            startActivity(intent);
        }
        @JavascriptInterface
        public void jumpToHouseRentGroupMapListAct() {
            Intent intent = new Intent(mContext, HouseRentGroupMapListActivity.class);
            startActivity(intent);
        }
        /**
         * Request 99: the returned "content" text opens the group map list together with the
         * current location.
         */
        @JavascriptInterface
        public void jumpToHouseRentGroupSearchAct() {
            Intent intent = new Intent(mContext, HouseRentGroupSearchActivity.class);
            startActivityForResult(intent, 99);
        }

        /**
         * The picker answers under request 10001 with result code 1001, which onActivityResult
         * checks separately from RESULT_OK.
         */
        @JavascriptInterface
        public void selectArea(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wheelCityPicker();
                }
            });
        }

        @JavascriptInterface
        public void previewHousePicture(String mark,String housingId){
            Intent intent = new Intent(mContext,  PictureExternalPreviewHouseActivity.class);
            intent.putExtra("mark",mark);
            intent.putExtra("housingId",housingId);
            startActivity(intent);
        }

        /**
         * Request 98 returns "mark" and "carBrand", which are passed to hybrid.getSearchContent.
         */
        @JavascriptInterface
        public void jumpToHouseSearchAct(String mark) {
            Intent intent = new Intent(mContext, ConsumerSearchHouseActivity.class);
            intent.putExtra("mark",mark);
            startActivityForResult(intent, 98);
        }

        /**
         * Opens no screen. Instead it hands mark and filtration back to whichever activity
         * launched this one, with RESULT_OK, and closes this screen.
         */
        @JavascriptInterface
        public void jumpToHouseMapListAct(String mark,String filtration){
            Intent intent = new Intent();
            intent.putExtra("mark", mark);
            intent.putExtra("filtration",filtration);
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void baiduMapSearchPoi(String searchContent) {
            Intent intent = new Intent(mContext, BaiduMapSearchPoiActivity.class);
            intent.putExtra("searchContent", searchContent);
            mContext.startActivity(intent);
        }
        //显示选取时间段
        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // Bridge calls arrive off the UI thread, so building the dialog is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date, selectedTime, selectedDay,uid);
                }
            });
        }

        @JavascriptInterface
        public void selectHouseType() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectHouseTypeDialog selectHouseTypeDialog = new SelectHouseTypeDialog(mContext, new SelectHouseTypeDialog.houseTypeListener() {
                        @Override
                        public void number(int shi, int ting, int wei) {
                            // The three counts are ints, so they are inserted without escapeJs.
                            // Their text can only contain digits and a minus sign.
                            webView.loadUrl("javascript:hybrid.getHouseType('" + shi + "','" + ting + "','" + wei + "')");
                        }
                    });
                    selectHouseTypeDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void selectSaleStatus(String type){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // type is passed to the dialog unchanged. The dialog's chosen status and label
                    // are escaped before being sent back.
                    SelectSaleStatusDialog selectSaleStatusDialog = new SelectSaleStatusDialog(mContext, type, new SelectSaleStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String status, String statusName) {
                            webView.loadUrl("javascript:hybrid.getSaleStatus('" + escapeJs(status) + "','" + escapeJs(statusName) + "')");
                        }
                    });
                    selectSaleStatusDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void selectRentStatus(){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectRentStatusDialog selectRentStatusDialog = new SelectRentStatusDialog(mContext, new SelectRentStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String status, final String statusName) {
                            webView.loadUrl("javascript:hybrid.getRentStatus('" + escapeJs(status) + "','" + escapeJs(statusName) + "')");
                        }
                    });
                    selectRentStatusDialog.show();
                }
            });
        }


        @JavascriptInterface
        public void selectSoldOutExplain(){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectSoldOutExplainDialog selectSoldOutExplainDialog = new SelectSoldOutExplainDialog(mContext, new SelectSoldOutExplainDialog.soldOutExplainListener() {
                        @Override
                        public void explain(final String explain) {
                            webView.loadUrl("javascript:hybrid.getSoldOutExplain('" + escapeJs(explain) + "')");
                        }
                    });
                    selectSoldOutExplainDialog.show();
                }
            });
        }

        /**
         * Request 95 returns "id" and "name", which are passed to hybrid.getVillage in that order.
         */
        @JavascriptInterface
        public void selectVillage(String mark,String role){
            Intent intent = new Intent(mContext, SelectXiaoQuActivity.class);
            intent.putExtra("mark",mark);
            intent.putExtra("role",role);
            mContext.startActivityForResult(intent, 95);
        }
    }


    // 选择时间段
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay,String uid) {
        // The final argument is the server path the dialog uses to load time slots.
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid,date, selectedTime, "/g4/G4A/getServerTimeslot");
        // selectedDay preselects a day in the dialog. date and selectedTime go through the
        // constructor.
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime,final String allDay) {
                // Posting to the UI thread makes loadUrl run there, whichever thread calls the
                // listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + escapeJs(date) + "','" + escapeJs(selectedTime) + "','"+escapeJs(allDay)+"')");
                    }
                });

            }
        });
        timeQuantumBottomDialog.show();
    }

    //修改所在城市
    private void wheelCityPicker(){
        // 初始化 area 数据 --- 根据当前城市编码获取对应的 area
        CityInfoBean cityInfoBean = new CityInfoBean();
        // The id and name come from Constant.LocalCityCode and Constant.LocalCity.
        cityInfoBean.setId(Constant.LocalCityCode);
        cityInfoBean.setName(Constant.LocalCity);
        ArrayList<CityInfoBean> cityInfoBeaList = new ArrayList<>();
        List<CityInfoBean> cityListData = CityListLoader.getInstance().getCityListData();
        // Each loader entry whose id equals the local city code adds its child list. With no match
        // the list stays empty, and with several matches their children are joined in order.
        for (CityInfoBean c : cityListData) {
            if (c.getId().equals(cityInfoBean.getId())) {
                cityInfoBeaList.addAll(c.getCityList());
            }
        }

        cityInfoBean.setCityList(cityInfoBeaList);
        // 启动 AreaActivity
        Intent intent = new Intent(mContext, AreaActivity.class);
        intent.putExtra("bundata", cityInfoBean);
        // AreaActivity answers with result code 1001 and an "area" CityBean, which is handled in
        // the second branch of onActivityResult.
        startActivityForResult(intent, 10001);
    }


    /**
     * The location client, geocoder and receiver are released before super. The client and
     * geocoder are only non-null if the page ever asked for a location.
     */
    @Override
    protected void onDestroy() {
        if (null != mLocClient) {
            mLocClient.stop();
        }
        if(null != geoCoder) {
            geoCoder.destroy();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every branch in this block reads extras from intent without a null check, so each one
        // depends on the called screen returning data.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 95:
                    String name = intent.getStringExtra("name");
                    String id = intent.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('"+escapeJs(id)+"','"+escapeJs(name)+"')");
                    break;
                case 98:
                    String mark = intent.getStringExtra("mark");
                    String carBrand = intent.getStringExtra("carBrand");
                    webView.loadUrl("javascript:hybrid.getSearchContent('" + escapeJs(mark) + "','" + escapeJs(carBrand) + "')");
                    break;
                case 99:
                    String searchContent = intent.getStringExtra("content");
                    Intent result = new Intent(mContext, HouseRentGroupMapListActivity.class);
                    result.putExtra("location",bdLocation);
                    result.putExtra("searchContent",searchContent);
                    startActivity(result);
                    break;
                case 100:
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJs(selectECanteenTypeId) + "','" + escapeJs(intent.getStringExtra("value")) + "')");
                    break;
                case 3000:
                    // The serialized MapInfo is forwarded whole to the map-list screen, together
                    // with the current location.
                    MapInfo info = (MapInfo) intent.getExtras().getSerializable("mapInfo");
                    String pointName = info.getName();
                    String address = info.getAddr();
                    String lng = info.getLng();
                    String lat = info.getLat();
                    Intent resultIntent = new Intent(mContext, HouseRentGuideMapListActivity.class);
                    resultIntent.putExtra("bdLocation", bdLocation);
                    resultIntent.putExtra("mapinfo", info);
                    startActivity(resultIntent);
                    break;
            }
        }
        // This branch is keyed on result code 1001 rather than RESULT_OK, and it checks intent for
        // null before reading "area".
        if(resultCode == 1001 && intent !=null) {
            switch (requestCode) {
                case  10001:
                    CityBean area = intent.getParcelableExtra("area");
                    webView.loadUrl("javascript:hybrid.getArea('" + escapeJs(area.getId()) + "','" + escapeJs(area.getName()) + "')");
                    break;
            }

        }

    }

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%'
                    || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                // %04x writes exactly four lowercase hex digits. Every escaped character is at
                // most U+FFFF, so the digits always fit.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Stays true until a reverse-geocode result with at least one POI has been delivered. Each
     * startLocation call sets it back to true, so each request from the page gets a fresh address.
     */
    private boolean isFirstinitLocation = true;

    /**
     * 开始定位，并将首次定位结果反向地理编码后回传给页面
     */
    private void startLocation() {
        // Resetting the flag alone is enough on repeat calls. The client created on the first call
        // keeps running until onDestroy, so its next fix triggers another geocode.
        isFirstinitLocation = true;
        // 定位初始化
        if (mLocClient == null) {
            // The geocoder is created in the same first call as the client, because both null
            // checks test mLocClient before it is assigned.
            geoCoder = GeoCoder.newInstance();
            // 创建地理编码检索监听者
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    //获取反向地理编码结果
                    List<PoiInfo> poiInfos = result.getPoiList();
                    // area becomes the first comma-separated part of the business circle: "A,B,C"
                    // gives "A", "A" stays "A", and an empty or null value gives "".
                    String area = "";
                    String poiArea = result.getBusinessCircle();
                    if (!TextUtils.isEmpty(poiArea)) {
                        if (poiArea.contains(",")) {
                            area = poiArea.split(",")[0];
                        } else {
                            area = poiArea;
                        }
                    }
                    // With no POIs the flag stays true, so the next fix retries the lookup.
                    if(poiInfos!=null&&poiInfos.size()>0){
                        isFirstinitLocation = false;
                        PoiInfo poiInfo = poiInfos.get(0);
                        // Sends the first POI's name, address, the derived area, then longitude
                        // before latitude. The two coordinates are doubles, so they are inserted
                        // without escaping.
                        webView.loadUrl("javascript:hybrid.getMapAddress('"+escapeJs(poiInfo.name)+"','"+escapeJs(poiInfo.address)+"','"+escapeJs(area)+"','"+poiInfo.location.longitude+"','"+poiInfo.location.latitude+"')");
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(listener);
        }
        if(mLocClient == null) {
            mLocClient = new LocationClient(this);
            // 监听函数
            BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Fixes arrive about every second. Until a geocode result with POIs has
                    // cleared the flag, each fix sends another reverse-geocode request.
                    if(isFirstinitLocation){
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        // LatLng takes latitude first and longitude second, which is the reverse
                        // of the order the page receives.
                        reverseGeoCodeOption.location(new LatLng(location.getLatitude(),location.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            };
            mLocClient.registerLocationListener(locationListener);

            // 设置定位参数
            LocationClientOption option = new LocationClientOption();
            // 打开 gps
            option.setOpenGps(true);
            // 设置坐标类型
            option.setCoorType("bd09ll");
            // 设置是否需要地址信息，默认为无地址
            option.setIsNeedAddress(true);
            // 高精度定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置定位请求间隔(单位:毫秒)
            option.setScanSpan(1000);
            // 设置是否需要位置语义化结果，可以在BDLocation对象中通过getLocationDescribe()方法获取位置描述信息，默认不需要
            option.setIsNeedLocationDescribe(true);
            // 设置是否需要poi结果，可以在BDLocation对象中通过getPoiList()方法中获取poi信息，默认不需要
            option.setIsNeedLocationPoiList(true);
            // The options must be set before start() so that the first fix already uses them.
            mLocClient.setLocOption(option);

            // 启动
            mLocClient.start();
        }
    }

    /**
     * Route from bdLocation to the page's destination. mEndLat and mEndLng must be decimal text
     * such as "31.2"; Double.parseDouble throws NumberFormatException on anything else.
     */
    private void startNavi() {
        if(null == bdLocation
                || TextUtils.isEmpty(mEndLat)
                || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        LatLng stPt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endPt = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        // NavigationUtil calls back when it needs permissions. Runtime requests exist only from
        // API 23 (M) onward, so older devices request nothing here.
        navigationUtil = new NavigationUtil(mContext, stPt, endPt, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HouseRentWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 comes from the navigation callback. A single denied permission shows a toast
        // and stops. If all are granted, or grantResults is empty, the same route starts again.
        switch (requestCode) {
            case 1:
                for (int result: grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                navigationUtil.start();
                break;
        }
    }

    /**
     * 选择图片，回传对应的数据
     *
     * @param fromAlbum true 从相册中获取 ，false 拍照获取
     * @param cameraData 选图或拍照返回的数据
     */
    private void doChoose(boolean fromAlbum, Intent cameraData) {
        // Album picks always go through the returned intent. Camera results fall back to a fixed
        // file under external storage when the intent carries no data.
        if (fromAlbum) {
            originalImage(cameraData);// 直接读取到的是全图
        } else {
            if (cameraData != null && cameraData.getData() != null) {
                originalImage(cameraData);
            } else {
                // 当裁切图像时选择的大小为原生分辨率时，有些手机会返回null此时需要拿到原图处理
                String tempImgPath =Environment.getExternalStorageDirectory() + "/"+"车在网" + "/moving.jpg";
                // indexOf(".") takes the suffix from the first dot in the whole path. When the
                // only dot is the one in moving.jpg, it yields ".jpg". Request 124 opens the
                // rotate screen with type 0.
                if (FeatureFunction.isPic(tempImgPath.substring(tempImgPath.indexOf("."),tempImgPath.length()))) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", tempImgPath);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }

    }

    /**
     * 取得所选图片的路径，并跳转到图片旋转页面
     *
     * @param cameraData 选图或拍照返回的数据
     */
    private void originalImage(Intent cameraData) {
        // Resolves the picked image to a file path and opens the rotate screen only if the suffix
        // is a picture type. Non-picture files end silently, with no toast.
        Uri originalUri = cameraData.getData();
        if (!TextUtils.isEmpty(originalUri.getAuthority())) {
            Cursor cursor = getContentResolver().query(originalUri,
                    null, null, null, null);
            if (null == cursor) {
                return;
            }
            // An empty cursor or a missing column gives a null path. The cursor is never closed.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String imgPath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + imgPath);
            if (imgPath == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();

            } else {
                // lastIndexOf(".") takes the extension, for example ".png" from "a.b.png". A path
                // without a dot gives an empty suffix, which is not a picture.
                if (FeatureFunction.isPic(imgPath.lastIndexOf(".") < 0 ? "" : imgPath.substring(imgPath.lastIndexOf("."),imgPath.length()))) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", imgPath);
                    startActivityForResult(intent, 124);
                }
            }
        } else {
            Log.d("may", "path=" + originalUri.getPath());
            String imgPath = originalUri.getPath();
            if (imgPath == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
            } else {
                if (FeatureFunction.isPic(imgPath.lastIndexOf(".") < 0 ? "" : imgPath.substring(imgPath.lastIndexOf("."),imgPath.length()))) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", imgPath);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }
}
