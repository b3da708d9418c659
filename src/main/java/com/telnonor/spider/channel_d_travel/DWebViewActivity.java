/*
 * Hosts an H5 page in a WebView and bridges it to native screens. onCreate appends the intent's
 * relative url to a base address and loads it. CompletePerInfoJSI is registered under the
 * JavaScript name "android" and lets the page open travel and canteen activities, request
 * location, start navigation, and open a time-slot picker or a canteen type picker. Results go
 * back to the page by loading "javascript:hybrid.…" URLs, with each string argument passed through
 * escapeJsString. The bdLocation field is shared state: it is seeded from the intent, refreshed by
 * the GPS broadcast receiver, and used as the navigation start point and as an extra for the map
 * list screens.
 */
package com.telnonor.spider.channel_d_travel;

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
import com.telnonor.spider.channel_d_travel.widget.CanteenSelectTypeCateActivity;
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

public class DWebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra keys: URL holds a path appended to the H5 base address, LOCATION an optional
     * parcelable location.
     */
    public static final String URL = "url";
    public static final String LOCATION = "location";


    /**
     * Null until the LOCATION extra or an ACTION_GET_GPS broadcast supplies a value, and startNavi
     * does nothing while it is null. The location client's listener never writes it, because that
     * listener's parameter of the same name shadows this field.
     */
    private BDLocation bdLocation;
    /**
     * Remembered between selectECanteenType and the request-code 100 result, so the page gets back
     * the id it asked about together with the chosen value.
     */
    private String selectECanteenTypeId = "";

    /**
     * A missing or empty url extra calls finish(), which only schedules closing. The remaining
     * steps still run, so the receiver registered here is the one onDestroy later unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "F1";

        String url = "";
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }

        // The bridge is added before loadUrl so the "android" object exists for the page being
        // loaded.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        url = ResearchInfo.H5_BASE_URL_E1 + url;
        webView.loadUrl(AppStart.backendUrl(url));

        // Registered as not exported, so only broadcasts from this app reach mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only results that start with the prefix are handled, and the rest of the string is the order
     * id, e.g. "JFBORDERCONFIRM123" gives id "123". When the dialog closes with isRefresh true,
     * the page is asked to reload itself through hybrid.refreshH5Page().
     */
    @Override
    public void handScanResult(String result) {
        if (result.startsWith("JFBORDERCONFIRM")) {
            String id = result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog confirmDialog = new MerchantOrderConfirmDialog(mContext,id);
            confirmDialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean isRefresh) {
                    if (isRefresh){
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            confirmDialog.show();
        }
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity mContext, WebView webView) {
            super(mContext, webView);
        }

        /**
         * Overrides the base scan handler: it opens CanteenGatheringActivity and ignores groupid.
         */
        @Override
        @JavascriptInterface
        public void qrCodeScan(String groupid) {
            startActivity(new Intent(mContext, CanteenGatheringActivity.class));
        }


        /**
         * The dialog is built inside runOnUiThread because this method runs on the bridge thread,
         * and the chosen slot returns to the page through selectTimeQuantum's listener.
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

        /**
         * @param moduleType 模块代码
         */
        @JavascriptInterface
        public void jumpToVideoAct(String moduleType) {
            // The match ignores case, so "f1a" and "F1A" both open the travel guide screen, and
            // any other code does nothing.
            if (moduleType.equalsIgnoreCase("F1A")) {
                mContext.startActivity(new Intent(mContext, TravelGuideVideoActivity.class));
            } else if (moduleType.equalsIgnoreCase("F1C")) {
                mContext.startActivity(new Intent(mContext, CanteenVideoActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToPhotoAct(String moduleType) {
            if (moduleType.equalsIgnoreCase("F1A")) {
                mContext.startActivity(new Intent(mContext, TravelGuidePhotosActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String moduleType) {
            // Uses the same code-to-screen mapping as jumpToVideoAct, but with the voice screens.
            if (moduleType.equalsIgnoreCase("F1A")) {
                mContext.startActivity(new Intent(mContext, TravelGuideVoiceActivity.class));
            } else if (moduleType.equalsIgnoreCase("F1C")) {
                mContext.startActivity(new Intent(mContext, CanteenVoiceActivity.class));
            }
        }

        /**
         * Starts location or re-arms it. The page receives the result as hybrid.getMapAddress once
         * a reverse geocode finds a point of interest.
         */
        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            // Coordinates arrive as decimal strings and are parsed in startNavi, where a
            // non-numeric value makes Double.parseDouble throw.
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        /**
         * 餐馆类型选择
         */
        @JavascriptInterface
        public void selectECanteenType(String typeId, String initVal) {
            // Launched through the activity so the result arrives in this activity's
            // onActivityResult under code 100.
            DWebViewActivity.this.selectECanteenTypeId = typeId;
            Intent intent = new Intent(mContext, CanteenSelectTypeCateActivity.class);
            intent.putExtra("initValue", initVal);
            DWebViewActivity.this.startActivityForResult(intent, 100);
        }

        @JavascriptInterface
        public void jumpToFoodGuideSearchAct
                () {
            // Code 3000 returns a MapInfo, which onActivityResult forwards to
            // TravelGuideMapListActivity.
            Intent intent = new Intent(mContext, LocationActivity.class);
            mContext.startActivityForResult(intent, 3000);
        }

        @JavascriptInterface
        public void jumpToFoodGuideMapListAct() {
            Intent intent = new Intent(mContext, TravelGuideMapListActivity.class);
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToFoodGroupDetailAct(String groupid) {
            Intent intent = new Intent(mContext, TravelGroupDetailActivity.class);
            // The key "id" matches TravelGroupDetailActivity.GROUPID. No showBtn is sent, so the
            // detail screen shows its join button by default.
            intent.putExtra("id", groupid);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToFoodGroupMapListAct() {
            Intent intent = new Intent(mContext, TravelGroupMapListActivity.class);
            DWebViewActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToFoodGroupSearchAct() {
            Intent intent = new Intent(mContext, TravelGroupSearchActivity.class);
            // Code 99 returns search text, which onActivityResult forwards to
            // TravelGroupMapListActivity together with bdLocation.
            startActivityForResult(intent, 99);
        }
    }

    /**
     * The dialog receives uid, date, the current selection and the "/d1/D1A/getServerTimeslot"
     * path. The picked day, time and all-day value go back to the page as hybrid.getTimeQuantum,
     * each escaped, and the call is posted to the UI thread because it touches the WebView.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext,
                uid, date, selectedTime, "/d1/D1A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String day, final String selectedTime, final String allDay) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + escapeJsString(day) + "','"
                                + escapeJsString(selectedTime) + "','" + escapeJsString(allDay) + "')");
                    }
                });
            }
        });
        timeQuantumBottomDialog.show();
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Kept in a field so onRequestPermissionsResult can call start() again after the user answers
     * the permission request.
     */
    private NavigationUtil navigationUtil;
    private String mEndLat;
    private String mEndLng;

    /**
     * Returns early without a current location and both target strings. The start point is
     * bdLocation and the end point is the pair stored by startNavigation. Permissions are
     * requested through the callback with request code 1, which onRequestPermissionsResult checks,
     * and below Android M the callback requests nothing.
     */
    private void startNavi() {
        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng))
            return;
        LatLng p1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng p2 = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));

        navigationUtil = new NavigationUtil(mContext, p1, p2, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    // 定位
    private LocationClient mLocClient;
    /**
     * Created together with mLocClient on the first startLocation call, and both are released in
     * onDestroy.
     */
    private GeoCoder geoCoder;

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each code matches one launch from the bridge: 99 for
        // group search, 100 for canteen type and 3000 for food guide search.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    String text = data.getStringExtra("content");
                    Intent intent = new Intent(mContext, TravelGroupMapListActivity.class);
                    intent.putExtra("location", bdLocation);
                    intent.putExtra("searchContent", text);
                    startActivity(intent);
                    break;
                case 100://H5  参数值
                    String value = data.getStringExtra("value");
                    // Sends both the remembered type id and the chosen value, each escaped, to
                    // hybrid.getECanteenTypeValue.
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + escapeJsString(selectECanteenTypeId) + "','" + escapeJsString(value) + "')");
                    break;
                case 3000:
                    // Expects the result extras to carry a "mapInfo" Serializable, which is
                    // forwarded under the key "mapinfo".
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");

                    mapInfo.getName();
                    mapInfo.getAddr();
                    mapInfo.getLng();
                    mapInfo.getLat();

                    Intent aintent = new Intent(mContext, TravelGuideMapListActivity.class);
                    aintent.putExtra("bdLocation", bdLocation);
                    aintent.putExtra("mapinfo", mapInfo);
                    startActivity(aintent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True while the page still waits for an address. The listener geocodes fixes only while it is
     * set, and the first reverse geocode that returns points of interest clears it.
     */
    private boolean isFirstinitLocation = true;

    /**
     * Each call re-arms the flag, so a later initLocation from the page produces another address
     * push. The client and geocoder are created only once. With a 1000 ms scan span, fixes keep
     * arriving afterwards but are not geocoded while the flag is false.
     */
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();

            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The business circle can be a comma-separated list, and only its first entry
                    // is sent, e.g. "A,B" becomes "A". The first point of interest supplies the
                    // name and address, and longitude is sent before latitude. A null or empty
                    // list leaves the flag set, so the next fix tries again.
                    List<PoiInfo> infoList = result.getPoiList();
                    String businessCircle = "";
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        businessCircle = result.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            String[] split = businessCircle.split(",");
                            businessCircle = split[0];
                        }
                    }
                    if (infoList != null && infoList.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo info = infoList.get(0);
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJsString(info.name) + "','" + escapeJsString(info.address) + "','"
                                + escapeJsString(businessCircle) + "','" + info.location.longitude + "','" + info.location.latitude + "')");
                    }
                }

            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(option);
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；

            option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

            option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效

            option.setOpenGps(true);//可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true

            option.setIsNeedAddress(true);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedLocationDescribe(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }


    /**
     * Replaces bdLocation with the "bdLocation" parcelable taken from the "date" bundle extra of
     * each ACTION_GET_GPS broadcast.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // 如果GPS 定位完成
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
            }
        }
    };

    /**
     * With fromGallery true, the intent's data URI is read directly. Otherwise the URI is used
     * when present, and if there is none a fixed file under external storage goes to
     * RotateImageActivity under code 124.
     */
    private void doChoose(boolean fromGallery, Intent intent) {
        if (fromGallery) {
            originalImage(intent);
        } else {
            if (intent != null && intent.getData() != null) {
                originalImage(intent);
            } else {
                // 没有返回数据时读取固定路径的图片
                String filePath = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // Here the suffix runs from the first '.' in the whole path to its end, while
                // originalImage takes it from the last '.'.
                String endString = filePath.substring(filePath.indexOf("."), filePath.length());
                boolean isPic = FeatureFunction.isPic(endString);
                if (isPic) {
                    Intent intent2 = new Intent(this, RotateImageActivity.class);
                    intent2.putExtra("path", filePath);
                    intent2.putExtra("type", 0);
                    startActivityForResult(intent2, 124);
                }
            }
        }
    }

    /**
     * A URI with an authority is resolved to a file path through the MediaStore DATA column, and a
     * URI without one uses its own path. Either path opens RotateImageActivity under code 124 only
     * if FeatureFunction.isPic accepts its extension. A missing path shows the no_found toast.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            // 查询选择图片
            Cursor cursor = getContentResolver().query(
                    uri, null, null, null, null);

            // 返回 没找到选择图片
            if (cursor == null) {
                return;
            }
            // 光标移动至开头 获取图片路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Null when the cursor is empty or the provider has no DATA column (index -1).
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            // The extension is taken from the last '.'. A path with no dot gives an empty one.
            String endString = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            boolean isPic = FeatureFunction.isPic(endString);
            if (isPic) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 124);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String endString = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            boolean isPic = FeatureFunction.isPic(endString);
            if (isPic) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 124);
            }
        }

    }

    //定位相关
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one the navigation permission callback uses. Any denied permission shows a
        // toast and stops here, and otherwise the stored navigationUtil starts again. An empty
        // grantResults array passes the loop and also starts it.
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


}
