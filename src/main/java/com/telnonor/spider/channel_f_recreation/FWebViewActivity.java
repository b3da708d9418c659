/*
 * Hosts an H5 page for the recreation and canteen features inside a WebView and connects it to
 * native screens. onCreate builds the page address from the intent's url extra, registers
 * CompletePerInfoJSI under the JavaScript name android, and listens for an in-app location
 * broadcast that keeps bdLocation current. Page calls either open native activities directly or
 * start native work such as location, reverse geocoding, navigation, pickers and dialogs. Results
 * from that work come back through onActivityResult or listener callbacks and are pushed into the
 * page as javascript:hybrid.* calls, with every string passed through escapeJs. onDestroy stops
 * the location client, destroys the geocoder and unregisters the receiver.
 */
package com.telnonor.spider.channel_f_recreation;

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
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_f_recreation.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVoiceActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.frame.app.AppStart;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * @aboutType: f_recreation的webview的页面所在类
 *             具体：f_1_recreation，f_2_canteen
 */
public class FWebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra keys: URL holds the path appended to the F1 H5 base address, and LOCATION holds
     * an optional parcelable starting position.
     */
    public static final String URL="url";
    public static final String LOCATION="location";
    /**
     * Id passed in by the page to selectECanteenType, kept so the result for request code 100 can
     * be sent back to the page paired with it.
     */
    private String selectECanteenTypeId="";

    //定位
    private LocationClient mLocClient;
    /**
     * Current position, set from the LOCATION extra and replaced by each GPS broadcast; startNavi
     * and the map list screens read it, and it stays null until one of those supplies it.
     */
    private BDLocation bdLocation;//百度地图sdk中的定位对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule="F1";
        String url="";
        // The url extra must be present and non-empty; otherwise the activity is finished.
        if(getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))){
            url=getIntent().getStringExtra(URL);
        }else{
            finish();
        }
        if(getIntent().hasExtra(LOCATION)){
            bdLocation= getIntent().getParcelableExtra(LOCATION);
        }

        // The bridge is added before loadUrl so the page can reach the android object as soon as
        // it runs.
        mJavaScriptInterface=new CompletePerInfoJSI(FWebViewActivity.this,webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");

        //加载URL
        String mUrl = ResearchInfo.H5_BASE_URL_F1 + url;
        // Example: url "/a" gives ResearchInfo.H5_BASE_URL_F1 + "/a", which is passed through
        // AppStart.backendUrl before loading.
        webView.loadUrl(AppStart.backendUrl(mUrl));

        //注册广播，获取位置信息
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts sent from inside this app reach mReceiver; the matching
        // unregister is in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void handScanResult(String result) {
        // Only codes with the merchant order-confirm prefix are handled and any other scan result
        // is ignored; for example "JFBORDERCONFIRM123" gives orderId "123".
        if (result.startsWith("JFBORDERCONFIRM")) {//商家的订单确认
            String orderId = result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext,orderId);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean refresh) {
                    // The page's own refresh hook runs only when the dialog closes with refresh
                    // set.
                    if (refresh) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 定位广播接收器
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location arrives as the parcelable bdLocation inside the bundle extra named
            // date, replacing whatever position was held before.
            if(intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")){
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation=bundle.getParcelable("bdLocation");
            }
        }
    };

    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity con, WebView webView) {
            super(con, webView);
        }

        @Override
        @JavascriptInterface
        public void qrCodeScan(String state) {
            // The state argument is not read; every call opens the gathering screen.
            FWebViewActivity.this.startActivity(new Intent(mContext, CanteenGatheringActivity.class));
        }

        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay,final String uid){
            // Building and showing the dialog touches views, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date,selectedTime,selectedDay,uid);
                }
            });
        }

        /**
         * 跳转视频、照片、语音页面
         * @param type
         */
        @JavascriptInterface
        public void jumpToVideoAct(String type) {
            // F1A opens the recreation guide screen and F1C the canteen one, compared
            // case-insensitively; any other type does nothing.
            if(type.equalsIgnoreCase("F1A")) {
                mContext.startActivity(new Intent(mContext, RecreationGuideVideoActivity.class));
            }else if(type.equalsIgnoreCase("F1C")){
                mContext.startActivity(new Intent(mContext, CanteenVideoActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToPhotoAct(String type) {
            // Only F1A has a photo screen; other types are ignored.
            if(type.equalsIgnoreCase("F1A")){
                mContext.startActivity(new Intent(mContext, RecreationGuidePhotosActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String type) {
            if(type.equalsIgnoreCase("F1A")){
                mContext.startActivity(new Intent(mContext, RecreationGuideVoiceActivity.class));
            }else if(type.equalsIgnoreCase("F1C")){
                mContext.startActivity(new Intent(mContext, CanteenVoiceActivity.class));
            }
        }


        /**
         * ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
         * 以下是F1-F1B与地图有关的一系列操作：
         * 地图定位：initLocation()
         * 通过经纬度，实现导航功能：startNavigation(lat, lng)
         * 搜索具体地址，之后在地图上显示.jumpToRecreationGuideSearchAct()
         * 群地图列表页面跳转：jumpToRecreationGroupMapListAct()
         * +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
         */
        @JavascriptInterface
        public void initLocation(){
            // The reverse-geocoded result comes back to the page asynchronously as
            // hybrid.getMapAddress.
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String lat,String lng) {
            // The destination is stored in fields so both startNavi and the permission callback
            // can reuse it.
            mEndLat=lat;
            mEndLng=lng;
            startNavi();
        }

        @JavascriptInterface
        public void selectECanteenType(String id,String initValue){
            selectECanteenTypeId=id;
            // Request code 100 is handled in onActivityResult, which returns the picked value
            // together with selectECanteenTypeId; initValue is forwarded to the picker unchanged.
            FWebViewActivity.this.startActivityForResult(new Intent(mContext,CanteenSelectTypeCateActivity.class)
                    .putExtra("initValue",initValue),100);
        }


        /**
         * 爬客地图：搜索页面跳转 - 地图搜索（这里是单地方）
         */
        @JavascriptInterface
        public void jumpToRecreationGuideSearchAct(){
            Intent intent = new Intent(mContext, LocationActivity.class);
            // Started on mContext with code 3000; the selected place arrives in onActivityResult
            // case 3000.
            mContext.startActivityForResult(intent, 3000);
        }

        /**
         * 爬客列表：跳转到地址附近的某一通景指南列表页面
         */
        @JavascriptInterface
        public void jumpToRecreationGuideMapListAct(){
            Intent intent = new Intent(mContext,RecreationGuideMapListActivity.class);
            // Passes the current position, which may still be null if no location has been
            // received yet.
            intent.putExtra("bdLocation",bdLocation);
            mContext.startActivity(intent);
        }

        /**
         * 三列表：群对讲（webView -> native）
         * @param groupId
         */
        @JavascriptInterface
        public void jumpToRecreationGroupDetailAct(String groupId){
            Intent intent = new Intent(mContext, RecreationGroupDetailActivity.class);
            intent.putExtra(RecreationGroupDetailActivity.GROUPID,groupId);
            FWebViewActivity.this.startActivity(intent);
        }

        /**
         * 群搜索页面，结果在onActivityResult中处理
         */
        @JavascriptInterface
        public void jumpToRecreationGroupSearchAct(){
            Intent intent = new Intent(mContext,RecreationGroupSearchActivity.class);
            // Code 99: the typed search text returns in onActivityResult, which then opens the
            // group map list.
            FWebViewActivity.this.startActivityForResult(intent,99);
        }

        @JavascriptInterface
        public void jumpToRecreationGroupMapListAct(){
            Intent intent = new Intent(mContext, RecreationGroupMapListActivity.class);
            FWebViewActivity.this.startActivity(intent);
        }
    }

    /**
     * Created together with mLocClient on the first startLocation call and reused afterwards.
     */
    private GeoCoder geoCoder;
    /**
     * Gate for reverse geocoding: set by each startLocation call and cleared once a geocode result
     * with at least one POI has been sent to the page.
     */
    private boolean isFirstinitLocation=true;
    private void startLocation(){
        // Resetting the flag lets a later call send a fresh address: the client built on the first
        // call keeps reporting every second, so its next fix is geocoded again.
        isFirstinitLocation=true;
        // The client and geocoder are built only once; later calls only reset the flag.
        if(mLocClient==null){
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    List<PoiInfo> list = result.getPoiList();
                    String business_circle="";
                    if(!TextUtils.isEmpty(result.getBusinessCircle())){
                        business_circle=result.getBusinessCircle();
                        // Only the first business circle is kept; for example "A,B" becomes "A".
                        if(business_circle.contains(",")){
                            business_circle=business_circle.split(",")[0];
                        }
                    }

                    // A result with no POI leaves the flag set so the next fix, about a second
                    // later, tries again; otherwise the first POI's name, address and business
                    // circle go to the page, followed by longitude and then latitude.
                    if(list!=null && list.size()>0){
                        isFirstinitLocation=false;
                        PoiInfo poiInfo=list.get(0);
                        webView.loadUrl("javascript:hybrid.getMapAddress('"+escapeJs(poiInfo.name)+"','"+escapeJs(poiInfo.address)+"','"+escapeJs(business_circle)+"','"+poiInfo.location.longitude+"','"+poiInfo.location.latitude+"')");
                    }
                }
            });

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation loc) {
                    // With a one-second scan span this listener fires repeatedly. Reverse geocoding
                    // happens only while the flag is still set.
                    if(isFirstinitLocation) {
                        // 反Geo搜索
                        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
                        op.location(new LatLng(loc.getLatitude(),loc.getLongitude()));
                        geoCoder.reverseGeoCode(op);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
            option.setCoorType("bd09ll"); //可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setScanSpan(1000);       //可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次
            option.setOpenGps(true);        //可选，设置是否使用gps，默认false 使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setIsNeedLocationDescribe(true); //可选，是否需要地址描述
            option.setIsNeedLocationPoiList(true);  //可选，是否需要周边POI信息
            option.setIsNeedAddress(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is released only if startLocation created it; the receiver was registered
        // unconditionally in onCreate, so it is always unregistered.
        if(mLocClient!=null){
            mLocClient.stop();
        }
        if(geoCoder!=null){
            geoCoder.destroy();
        }
        unregisterReceiver(mReceiver);

        super.onDestroy();
    }

    private String mEndLat;
    private String mEndLng;
    private NavigationUtil navigationUtil;

    private void startNavi() {
        // Navigation needs both a known current position and a destination; otherwise the call
        // returns without telling the page.
        if(bdLocation==null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)){
            return;
        }

        LatLng p1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // The destination strings from the page are parsed as decimal numbers, for example "39.9"
        // and "116.4".
        LatLng p2 = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        // The callback lets NavigationUtil ask for runtime permissions; the answer arrives in
        // onRequestPermissionsResult with request code 1.
        navigationUtil = new NavigationUtil(mContext, p1, p2, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // 动态权限申请
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Runtime permission requests exist only from API 23, so older devices skip
                    // the request.
                    FWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // One denied permission shows a toast and stops; only when every result is granted is
        // navigation started again with the stored route.
        if (requestCode == 1){
            for(int re : grantResult) {
                if(re != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(mContext,"缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99://搜索结果
                    // The search text and the current position are forwarded to the group map
                    // list.
                    String searchContent=data.getStringExtra("content");
                    Intent i = new Intent(mContext, RecreationGroupMapListActivity.class);
                    i.putExtra("location",bdLocation);
                    i.putExtra("searchContent",searchContent);
                    startActivity(i);
                    break;
                case 3000://搜索的单个地点
                    // The picked place is forwarded whole under mapinfo alongside the current
                    // position.
                    MapInfo mapInfo1 = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    String name = mapInfo1.getName();
                    String address = mapInfo1.getAddr();
                    String lng = mapInfo1.getLng();
                    String lat = mapInfo1.getLat();
                    Intent intent1 = new Intent(mContext, RecreationGuideMapListActivity.class);
                    intent1.putExtra("bdLocation",bdLocation);
                    intent1.putExtra("mapinfo",mapInfo1);//用于爬客搜索地址跳转页面
                    startActivity(intent1);
                    break;
                case 100:
                    // Pairs the remembered type id with the picked value, both escaped, and hands
                    // them to the page.
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('"+escapeJs(selectECanteenTypeId)+"','"+escapeJs(data.getStringExtra("value"))+"')");
                    break;
            }
        }
    }

    /**
     * 选择时间和时间段
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay,String uid) {
        // The dialog receives the user id, the page's date and current selection, and the server
        // path used for time slots.
        TimeQuantumBottomDialog dialog=new TimeQuantumBottomDialog(mContext,uid,date,selectedTime, "/f1/F1A/getServerTimeslot");
        dialog.setSelectedDay(selectedDay);
        dialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // The JavaScript call is posted to the UI thread before touching the WebView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('"+escapeJs(date)+"','"+escapeJs(selectedTime)+"','"+escapeJs(allDay)+"')");
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 将字符串转义为可放入JavaScript单引号字符串中的内容
     */
    private static String escapeJs(String value) {
        // A null argument becomes the text "null".
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (c > 0x7F && c != '\u2028' && c != '\u2029')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Picks where a chosen image comes from and sends image files to RotateImageActivity with
     * request code 124.
     */
    private void doChoose(boolean isKitKat, Intent data) {
        // When isKitKat is true, or when data with a Uri is present, the image is read from the
        // returned intent. Otherwise the fixed camera file path is used.
        if (isKitKat) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                //相机
                String path = Environment.getExternalStorageDirectory() + "/车在网" +
                        "/" + "moving" + ".jpg";
                // Everything from the first dot in the path is taken as the extension checked by
                // FeatureFunction.isPic.
                String name = path.substring(path.indexOf("."), path.length());
                if (FeatureFunction.isPic(name)) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }

    }

    private void originalImage(Intent data) {
        Uri uri = data.getData();
        // A Uri with an authority is resolved through the content resolver's DATA column; one
        // without is read as a plain file path.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // An empty cursor or a missing DATA column both leave pathNative null, which shows the
            // not-found toast.
            String pathNative = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + pathNative);
            if (pathNative == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // Example: "/sdcard/a.png" gives ".png", and a path without a dot gives an empty
            // extension.
            String name = pathNative.lastIndexOf(".") < 0 ? "" : pathNative.substring(pathNative.lastIndexOf("."),
                    pathNative.length());
            if (FeatureFunction.isPic(name)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", pathNative);
                startActivityForResult(intent, 124);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String pathRemote = uri.getPath();
            if (pathRemote == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            String name = pathRemote.lastIndexOf(".") < 0 ? "" : pathRemote.substring(pathRemote.lastIndexOf("."),
                    pathRemote.length());
            if (FeatureFunction.isPic(name)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", pathRemote);
                startActivityForResult(intent, 124);
            }
        }

    }

}
