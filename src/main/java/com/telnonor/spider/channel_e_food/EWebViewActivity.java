/*
 * Loads an E1 H5 page into the WebView and exposes a bridge object to its scripts under the name
 * "android". Bridge calls from the page open native screens, show the time slot dialog, start
 * location or start navigation. Results go back to the page as javascript:hybrid.* calls, with
 * every string passed through escapeJs first. State is shared between a bridge call and its later
 * callback: bdLocation comes from the LOCATION extra and from GPS broadcasts, selectECanteenTypeId
 * waits for request 100, mEndLat and mEndLng feed startNavi, and navigationUtil is reused after
 * the permission result. Location runs a client that reports a fix every second and
 * reverse-geocodes fixes until one yields a POI.
 */
package com.telnonor.spider.channel_e_food;

import android.annotation.SuppressLint;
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
import com.telnonor.spider.channel_e_food.widget.CanteenSelectTypeCateActivity;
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
import java.util.Locale;

@SuppressLint("NewApi")
public class EWebViewActivity extends BaseWebViewActivity {

    //要加载的H5的链接
    public static final String URL = "url";
    /**
     * Optional extra holding a BDLocation that seeds bdLocation before any GPS broadcast arrives;
     * it is forwarded to the map list screens and is the start point for navigation.
     */
    public static final String LOCATION = "location";
    //实现百度定位
    private LocationClient mLocClient;
    /**
     * Last known position, filled from the LOCATION extra and replaced by each GPS broadcast; the
     * location client's own fixes never write it, and startNavi does nothing while it is null.
     */
    private BDLocation bdLocation;
    private GeoCoder geoCoder;
    /**
     * Takes the Bundle stored under "date" in the GPS action broadcast and replaces bdLocation
     * with its parcelable "bdLocation"; registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle
                        .getParcelable("bdLocation");
            }
        }
    };
    //实现地址导航
    private String mEndLat;
    /**
     * End point as the decimal strings sent by the page; startNavi parses both with
     * Double.parseDouble.
     */
    private String mEndLng;
    private NavigationUtil navigationUtil;
    /**
     * Id sent by the page to selectECanteenType, kept until request 100 returns so it can be
     * echoed back together with the picked value.
     */
    private String selectECanteenTypeId = "";

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "E1";
        String url = "";
        // A missing or empty url extra finishes the screen.
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }
        // Page scripts reach the bridge as window.android; adding it before loadUrl lets the first
        // page already see it.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The url extra is a path joined onto the E1 H5 base address, so it must be relative to
        // that base.
        String realUrl = ResearchInfo.H5_BASE_URL_E1 + url;
        webView.loadUrl(AppStart.backendUrl(realUrl));

        // 注册地理位置广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void handScanResult(String scanResult) {
        // The prefix is 15 characters long, so substring(15) leaves the order id, e.g.
        // "JFBORDERCONFIRM123" gives "123"; scan results without the prefix are ignored.
        if (scanResult.startsWith("JFBORDERCONFIRM")) {
            String orderid = scanResult.substring(15);
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, orderid);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean useAll) {
                    // Only a true flag makes the page reload its data through
                    // hybrid.refreshH5Page; false leaves the page as it is.
                    if (useAll) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 闭环系统和优选系统的时段选择
     *
     * @param date         预约日期
     * @param selectedTime 已选的时间段
     * @param selectedDay  是否全天，"1" 为全天
     * @param uid          服务者 id
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        // The dialog receives the uid, date and already chosen slots, plus the E1A time slot path
        // as its last argument.
        TimeQuantumBottomDialog timeQuantumBottomDialog =
                new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/e1/E1A/getServerTimeslot");
        //设置默认选中的日期
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // loadUrl is posted to the UI thread, where WebView calls belong, and each value
                // is escaped before it is placed inside a single-quoted JS string.
                EWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + escapeJs(date) + "','" + escapeJs(selectedTime) + "','" + escapeJs(allDay) + "')");
                    }
                });
            }
        });
        timeQuantumBottomDialog.show();
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Bridge object for page scripts. Its methods open native screens, show the time slot dialog,
     * start location or navigation, or store state that onActivityResult reads when the opened
     * screen returns.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity mContext, WebView mWebView) {
            super(mContext, mWebView);
        }

        @Override
        @JavascriptInterface
        public void qrCodeScan(String userncode) {
            startActivity(new Intent(mContext, CanteenGatheringActivity.class));
        }

        /**
         * 选择时间段
         *
         * @param currentStableSelectTime 当前系统时间
         * @param selectCallbackUrl       请求接口
         * @param defaultSelectedDay      默认选中的日期
         * @param signTime                签到时间
         */
        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // Bridge methods are not called on the UI thread, so building and showing the dialog
            // is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date, selectedTime, selectedDay, uid);
                }
            });
        }

        /**
         * 跳转到视频界面
         *
         * @param location 当前所在的模块
         */
        @JavascriptInterface
        public void jumpToVideoAct(String type) {
            // The type is matched case-insensitively: E1A opens the food guide video screen and
            // E1C the canteen one; any other type does nothing.
            if (type.equalsIgnoreCase("E1A")) {
                Intent intent = new Intent(mContext, FoodGuideVideoActivity.class);
                mContext.startActivity(intent);
            } else if (type.equalsIgnoreCase("E1C")) {
                Intent intent = new Intent(mContext, CanteenVideoActivity.class);
                mContext.startActivity(intent);
            }
        }

        /**
         * 跳转到FoodGuidePhotosActivity
         */
        @JavascriptInterface
        public void jumpToPhotoAct(String type) {
            // Only E1A has a photo screen; other types are ignored.
            if (type.equalsIgnoreCase("E1A")) {
                Intent intent = new Intent(mContext, FoodGuidePhotosActivity.class);
                mContext.startActivity(intent);
            }
        }

        /**
         * 跳转到语音界面
         */
        @JavascriptInterface
        public void jumpToVoiceAct(String type) {
            if (type.equalsIgnoreCase("E1A")) {
                Intent intent = new Intent(mContext, FoodGuideVoiceActivity.class);
                mContext.startActivity(intent);
            } else if (type.equalsIgnoreCase("E1C")) {
                Intent intent = new Intent(mContext, CanteenVoiceActivity.class);
                mContext.startActivity(intent);
            }
        }

        /**
         * 实现百度定位功能
         */
        @JavascriptInterface
        public void initLocation() {
            // A repeat call only rearms the first-result flag, because the client is built once;
            // see startLocation.
            startLocation();
        }

        /**
         * 跳转到地址导航
         */
        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            // startNavi reads the end point from these fields; it returns without effect if
            // bdLocation is null or either value is empty.
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        /**
         * 打开闭环系统选择类别的界面
         *
         * @param id   选择的类别的id
         * @param name 上次选择的类别
         */
        @JavascriptInterface
        public void selectECanteenType(String id, String name) {
            // The picker returns only the chosen value under "value", so the id is held in a field
            // until request 100 comes back, when onActivityResult pairs the two.
            selectECanteenTypeId = id;
            startActivityForResult(new Intent(mContext, CanteenSelectTypeCateActivity.class).putExtra("initValue", name), 100);
        }

        /**
         * 跳转到食光搜索界面
         */
        @JavascriptInterface
        public void jumpToFoodGuideSearchAct() {
            Intent intent = new Intent(mContext, LocationActivity.class);
            // Request 3000: the picked MapInfo comes back and opens the food guide map list with
            // it.
            mContext.startActivityForResult(intent, 3000);
        }

        /**
         * 跳转到食光地图列表
         */
        @JavascriptInterface
        public void jumpToFoodGuideMapListAct() {
            Intent intent = new Intent(mContext, FoodGuideMapListActivity.class);
            // bdLocation is passed as it is, even while still null.
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        /**
         * 跳转拼团详情
         *
         * @param gid 拼团的id
         */
        @JavascriptInterface
        public void jumpToFoodGroupDetailAct(String gid) {
            Intent intent = new Intent(mContext, FoodGroupDetailActivity.class);
            intent.putExtra("id", gid);
            // The id goes under key "id", which FoodGroupDetailActivity reads as GROUPID; SHOWBTN
            // is not set, so that screen shows its join button.
            startActivity(intent);
        }

        /**
         * 跳转拼团列表
         */
        @JavascriptInterface
        public void jumpToFoodGroupMapListAct() {
            Intent intent = new Intent(mContext, FoodGroupMapListActivity.class);
            startActivity(intent);
        }

        /**
         * 跳转拼团搜索
         */
        @JavascriptInterface
        public void jumpToFoodGroupSearchAct() {
            Intent intent = new Intent(mContext, FoodGroupSearchActivity.class);
            // Request 99: the text returned under "content" is passed to the group map list as
            // searchContent.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onDestroy() {
        // The client and the geocoder exist only after startLocation has run, hence the null
        // checks; the receiver is always registered in onCreate, so it is always unregistered
        // here.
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
        // Only RESULT_OK is handled, so a cancelled screen sends nothing back to the page. Each
        // request code belongs to a bridge call: 100 to selectECanteenType, 3000 to
        // jumpToFoodGuideSearchAct, 99 to jumpToFoodGroupSearchAct.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String selectCanteenType = data.getStringExtra("value");
                    // Returns the stored id together with the picked value, e.g. id 7 and value
                    // Noodles give hybrid.getECanteenTypeValue('7','Noodles').
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJs(selectECanteenTypeId) + "','" + escapeJs(selectCanteenType) + "')");
                    break;
                case 3000:
                    // The whole MapInfo is forwarded as "mapinfo" next to the current bdLocation.
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    String title = mapInfo.getName();
                    String address = mapInfo.getAddr();
                    String lng = mapInfo.getLng();
                    String lat = mapInfo.getLat();
                    Intent intent = new Intent(mContext, FoodGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", mapInfo);
                    startActivity(intent);
                    break;
                case 99:
                    String searchContent = data.getStringExtra("content");
                    Intent intent12 = new Intent(mContext, FoodGroupMapListActivity.class);
                    // This screen gets the position under key "location", while the food guide map
                    // list gets it under "bdLocation".
                    intent12.putExtra("location", bdLocation);
                    intent12.putExtra("searchContent", searchContent);
                    startActivity(intent12);
                    break;
            }
        }
    }

    /**
     * True while the page is still waiting for an address; fixes trigger a reverse geocode only
     * while it is set, and the first geocode result that has a POI clears it.
     */
    private boolean isFirstinitLocation = true;

    private void startLocation() {
        // Rearming the flag on every call lets the page ask again; the geocoder and client are
        // created only on the first call and then keep running until onDestroy.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // Only the first comma-separated business circle is kept, e.g. "A,B" becomes
                    // "A"; an empty circle stays "".
                    String businessCircle = "";
                    List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        businessCircle = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            businessCircle = businessCircle.split(",")[0];
                        }
                    }
                    // With no POI the flag stays set, so the next fix (every second) tries again.
                    if (poiInfos != null && poiInfos.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo poiInfo = poiInfos.get(0);
                        // Sends the first POI's name, address and business circle, then longitude
                        // before latitude; the two numbers are not escaped, because a double's
                        // text contains no quote.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiInfo.name) + "','" + escapeJs(poiInfo.address) + "','" + escapeJs(businessCircle) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The parameter hides the bdLocation field, so these fixes feed only the
                    // reverse geocode and never change the position used for navigation.
                    if (isFirstinitLocation) {
                        LatLng ptCenter = new LatLng((bdLocation.getLatitude()), (bdLocation.getLongitude()));
                        // 反Geo搜索
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(ptCenter);
                        geoCoder.reverseGeoCode(option);
                    }
                }
            });//注册监听
            // The 1000 ms scan span keeps fixes arriving after the first one, which is what lets
            // the reverse geocode retry; once the flag is cleared the fixes still arrive but are
            // ignored.
            LocationClientOption option = new LocationClientOption();
            // 可选，默认高精度，设置定位模式
            option.setLocationMode(
                    LocationClientOption.LocationMode.Hight_Accuracy);
            // 可选，设置反地理编码，默认失败系统不会返回数据
            option.setIsNeedAddress(true);
            // 可选，设置是否返回位置语义化信息
            option.setIsNeedLocationDescribe(true);
            // 可选，设置是否返回POI列表
            option.setIsNeedLocationPoiList(true);
            // 可选，默认false,设置是否使用gps
            option.setOpenGps(true);
            // 可选，默认gcj02，设置返回的定位结果坐标系
            option.setCoorType("bd09ll");
            // 可选，默认0，即仅定位一次
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    private void startNavi() {
        // The start point comes from bdLocation and the end point from the page; if either is
        // missing the call is skipped without any message.
        if (bdLocation != null && !TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
            LatLng startPoint = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            LatLng endPoint = new LatLng(Double.parseDouble(mEndLat),
                    Double.parseDouble(mEndLng));
            // NavigationUtil calls back here when it needs permissions; the request uses code 1,
            // and onRequestPermissionsResult restarts this same instance once all of them are
            // granted. Below API 23 no request is made.
            navigationUtil = new NavigationUtil(mContext, startPoint, endPoint, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        EWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Counts granted results up to the first denial, so privilegeNum equals the length
            // only when every permission was granted; e.g. granted then denied stops at 1 of 2 and
            // shows the toast. An empty result array also counts as all granted.
            int privilegeNum = 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                privilegeNum++;
            }
            if (privilegeNum == grantResults.length) {
                navigationUtil.start();
            } else {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When isKitKat is true or a Uri came back, the Intent goes to originalImage; otherwise a
     * fixed file under external storage is used instead. Pictures open the rotate screen with
     * request 124.
     */
    private void doChoose(boolean isKitKat, Intent data) {
        if (isKitKat) {
            originalImage(data);
        } else if (data != null && data.getData() != null) {
            originalImage(data);
        } else {
            // 默认情况下
            String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
            // The suffix runs from the first '.' in the whole path, e.g. ".jpg" when the storage
            // directory itself has no dot.
            int index = path.indexOf(".");
            String suffix = path.substring(index, path.length());
            boolean isPic = FeatureFunction.isPic(suffix);
            if (isPic) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 124);
            }
        }
    }

    /**
     * 不需要裁剪原始图片用此方法
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        // A Uri with an authority is resolved through the media DATA column; one without an
        // authority uses its own path directly.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            // 查询选择图片
            Cursor cursor = getContentResolver().query(uri, null, null, null,
                    null);
            // 返回 没找到选择图片
            if (null == cursor) {
                return;
            }
            // 光标移动至开头 获取图片路径
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A cursor with no rows, or without a DATA column, gives a null path, which shows the
            // not found toast below.
            String path = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                // A path with no '.' gives an empty suffix, which is not a picture.
                int index = path.lastIndexOf(".");
                String suffix = index < 0 ? "" : path.substring(index, path.length());
                boolean isPic = FeatureFunction.isPic(suffix);
                if (isPic) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    // Unlike the fallback branch in doChoose, no "type" extra is set here.
                    startActivityForResult(intent, 124);
                }
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Same suffix check as the branch above, applied to the raw Uri path.
                int index = path.lastIndexOf(".");
                String suffix = index < 0 ? "" : path.substring(index, path.length());
                boolean isPic = FeatureFunction.isPic(suffix);
                if (isPic) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }
}
