/*
 * Hosts an H5 page for the I1 module in a WebView and connects it to native screens. The page
 * calls methods on the object it sees as "android", and the activity answers by loading
 * javascript: URLs that call hybrid.* functions. Picker and search results come back through
 * onActivityResult or dialog listeners; the selector id is stored when a picker opens so the
 * answer can be sent back to the right field. Location has two sources: a Baidu LocationClient
 * whose fixes are reverse-geocoded and reported to the page, and a BDLocation from the launch
 * intent or an in-app GPS broadcast, which feeds navigation and the map list screens. Every string
 * value spliced into a javascript: call goes through escapeJs first.
 */
package com.telnonor.spider.channel_i_jewel;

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
import com.frame.app.AppStart;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_i_jewel.widget.CanteenSelectTypeActivity;
import com.telnonor.spider.channel_i_jewel.widget.ProductSelectTypeActivity;
import com.telnonor.spider.channel_i_jewel.widget.SelectShipExpressDialog;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class JewelWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra key holding the page path; it is appended to ResearchInfo.H5_BASE_URL_I5 in
     * onCreate.
     */
    public static final String URL = "url";
    /**
     * Intent extra key for an optional parcelable BDLocation that seeds bdLocation before any
     * broadcast arrives.
     */
    public static final String LOCATION="location";

    /**
     * Selector id sent by the page with selectICanteenType, held until request 100 returns so the
     * chosen value can be paired with it.
     */
    private String selectECanteenTypeId = "";
    /**
     * Same role as selectECanteenTypeId, but for selectIProductType and request 98.
     */
    private String selectEProductTypeId = "";
    /**
     * Destination latitude and longitude strings from the page's startNavigation call; startNavi
     * needs both to be non-empty.
     */
    private String mEndLat;
    private String mEndLng;
    /**
     * Created once on the first startLocation call; a null value is what tells startLocation the
     * client and geocoder still need building.
     */
    private LocationClient mLocClient;
    /**
     * Kept as a field so onRequestPermissionsResult can call start() again once the permissions
     * are granted.
     */
    private NavigationUtil navigationUtil;
    private GeoCoder geoCoder;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mmodule is set to the module code before any page is loaded.
        mmodule = "I1";
        String url = "";
        // The page path must be present and non-empty; otherwise finish() is called, which ends
        // the activity once onCreate returns.
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)){
            bdLocation=getIntent().getParcelableExtra(LOCATION);
        }

        // The bridge is registered under the name "android" before loadUrl so the page's scripts
        // can find it from their first run.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The final address is the I5 H5 base URL plus the extra's path, passed through
        // AppStart.backendUrl before loading.
        String reallyUrl = ResearchInfo.H5_BASE_URL_I5 + url;
        webView.loadUrl(AppStart.backendUrl(reallyUrl));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Listens for the app's GPS broadcast so bdLocation stays current; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out. onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void handScanResult(String result) {
        // Only scan results starting with the 15-character prefix JFBORDERCONFIRM are handled;
        // anything else is ignored.
        if(result.startsWith("JFBORDERCONFIRM")){
            // substring(15) drops exactly the prefix, so a scan of "JFBORDERCONFIRM8812" gives
            // orderId "8812".
            String orderId=result.substring(15);
            final MerchantOrderConfirmDialog dialog=new MerchantOrderConfirmDialog(mContext,orderId);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean useAll) {
                    // The page is reloaded through hybrid.refreshH5Page only when the dialog
                    // reports useAll as true.
                    if (useAll){
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();

        }
    }

    /**
     * Opens the time-slot picker, which fetches slots from the given server path, and returns the
     * chosen date, time and all-day flag to the page.
     */
    private void selectTimeQuantum(String date,String selectedTime,String selectedDay,String uid){
        TimeQuantumBottomDialog timeQuantumBottomDialog=new TimeQuantumBottomDialog(mContext,uid,date,selectedTime,"/i1/I1A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // The dialog callback is posted to the UI thread before webView.loadUrl is called
                // on it.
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

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Bridge object the page calls through window.android; each method either starts a native
     * screen or sends an answer back through a hybrid.* JavaScript call.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity appCompatActivity, WebView webView) {
            super(appCompatActivity, webView);
        }

        @JavascriptInterface
        public void getJewelCurrentType(){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String type=mConfigSP.getString("JewelCurrentType","批发");
                    webView.loadUrl("javascript:hybrid.jewelCurrentType('"+escapeJs(type)+"')");
                }
            });

        }

        @Override
        @JavascriptInterface
        public void qrCodeScan(String result) {
            startActivity(new Intent(mContext, CanteenGatheringActivity.class));
        }

        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // The dialog is built on the UI thread, so the bridge call is posted there instead of
            // building it directly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date,selectedTime,selectedDay,uid);
                }
            });
        }

        @JavascriptInterface
        public void jumpToVideoAct(String type) {
            go(type);
            if (type.equalsIgnoreCase("I1A")) {
                mContext.startActivity(new Intent(mContext, JewelGuideVideoActivity.class));
            } else if (type.equalsIgnoreCase("I1C")) {
                mContext.startActivity(new Intent(mContext, CanteenVideoActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToPhotoAct(String type) {
            go(type);
            if (type.equalsIgnoreCase("I1A")){
                mContext.startActivity(new Intent(mContext,JewelGuidePhotosActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String type) {
            go(type);
            if (type.equalsIgnoreCase("I1A")) {
                mContext.startActivity(new Intent(mContext, JewelGuideVoiceActivity.class));
            } else if (type.equalsIgnoreCase("I1C")) {
                mContext.startActivity(new Intent(mContext, CanteenVoiceActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToSearchAct(String type) {
            // I1A 导览； I1C 餐厅
            go(type);
        }

        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String endLat, String endLon) {
            mEndLat = endLat;
            mEndLng = endLon;
            startNavi();
        }

        @JavascriptInterface
        public void selectICanteenType(String selectId, String defaultText) {
            selectECanteenTypeId = selectId;
            Intent intent = new Intent(mContext, CanteenSelectTypeActivity.class).putExtra("initValue", defaultText);
            startActivityForResult(intent, 100);
        }

        @JavascriptInterface
        public void selectIProductType(String selectId, String defaultText) {
            selectEProductTypeId = selectId;
            Intent intent = new Intent(mContext, ProductSelectTypeActivity.class).putExtra("initValue", defaultText);
            startActivityForResult(intent, 98);
        }

        @JavascriptInterface
        public void selectShipExpress(final String selectId) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectShipExpressDialog dialog = new SelectShipExpressDialog(mContext, new SelectShipExpressDialog.JewelSelectShipExpressListener() {
                        @Override
                        public void saleStatus(String content) {
                            webView.loadUrl("javascript:hybrid.getShipExpressValue('" + escapeJs(selectId) + "','" + escapeJs(content) + "')");
                        }
                    });
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void jumpToJeWelGuideSearchAct() {
            Intent intent=new Intent(mContext,LocationActivity.class);
            mContext.startActivityForResult(intent,3000);
        }

        @JavascriptInterface
        public void jumpToJeWelGuideMapListAct() {
            Intent intent=new Intent(mContext,JewelGuideMapListActivity.class);
            // Passes the current bdLocation, which may be null, under the key "bdLocation".
            intent.putExtra("bdLocation",bdLocation);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToJeWelGroupDetailAct(String id) {
            Intent intent = new Intent(mContext, JewelGroupDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }


        @JavascriptInterface
        public void jumpToJeWelGroupMapListAct() {
            Intent intent = new Intent(mContext, JewelGroupMapListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToJeWelGroupSearchAct() {
            // Request 99 returns search text, which onActivityResult passes on to
            // JewelGroupMapListActivity.
            Intent intent = new Intent(mContext, JewelGroupSearchActivity.class);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only handled when the screen returned RESULT_OK; a cancelled picker sends
        // nothing back to the page.
        if (resultCode==RESULT_OK){
            if (requestCode==3000){
                // The picked place is passed on unchanged as "mapinfo", together with the current
                // bdLocation, to the guide map list.
                MapInfo mapInfo=(MapInfo) data.getExtras().getSerializable("mapInfo");
                final String city=mapInfo.getName();
                final String addr=mapInfo.getAddr();
                String longitude=mapInfo.getLng();
                String latitude=mapInfo.getLat();
                Intent intent=new Intent(mContext,JewelGuideMapListActivity.class);
                intent.putExtra("bdLocation",bdLocation);
                intent.putExtra("mapinfo",mapInfo);
                startActivity(intent);
            }
            else {
                switch (requestCode) {
                    case 100:
                        final String eCanteenType = data.getStringExtra("value");
                        // Pairs the stored selector id with the picked value so the page updates
                        // the field that opened the picker.
                        webView.loadUrl("javascript:hybrid.getICanteenTypeValue('" + escapeJs(selectECanteenTypeId) + "','" + escapeJs(eCanteenType) + "')");
                        break;
                    case 98:
                        final String eProductType = data.getStringExtra("value");
                        webView.loadUrl("javascript:hybrid.getIProductTypeValue ('" + escapeJs(selectEProductTypeId) + "','" + escapeJs(eProductType) + "')");
                        break;
                    case 99:
                        final String content=data.getStringExtra("content");
                        Intent intent=new Intent(mContext,JewelGroupMapListActivity.class);
                        // This screen receives the location under the key "location", while the
                        // guide map list uses "bdLocation".
                        intent.putExtra("location",bdLocation);
                        intent.putExtra("searchContent",content);
                        startActivity(intent);
                }
            }

        }
    }



    /**
     * Replaces bdLocation with the parcelable "bdLocation" taken from the "date" bundle extra of
     * the GPS broadcast; this is the position startNavi uses as its starting point.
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
    /**
     * Starting point for navigation and the map list screens. It is set only from the launch extra
     * or the GPS broadcast, never by mLocClient's listener.
     */
    private BDLocation bdLocation;
    /**
     * While true, every location fix triggers a reverse geocode; it becomes false once a geocode
     * result with at least one POI has been sent to the page.
     */
    private boolean isFirstinitLocation=true;
    private void startLocation() {
        isFirstinitLocation=true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                // Sends the first POI's name and address, the business circle and the POI's
                // longitude then latitude to hybrid.getMapAddress. Only the first comma-separated
                // part of the business circle is kept, so "A,B" becomes "A". A result with no POIs
                // sends nothing and leaves the flag set, so the next fix tries again.
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    String street = "";
                    List<PoiInfo> poiList=result.getPoiList();
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        street = result.getBusinessCircle();
                        if (street.contains(",")){
                            street=street.split(",")[0];
                        }
                    }
                    if (poiList!=null&&poiList.size()>0){
                        isFirstinitLocation=false;
                        PoiInfo poiInfo=poiList.get(0);
                        // Coordinates are doubles and are appended without escaping; only the
                        // string fields go through escapeJs.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiInfo.name) + "','" + escapeJs(poiInfo.address) + "','" + escapeJs(street) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            });

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // With a one-second scan span, fixes keep arriving; this check limits reverse
                    // geocoding to the period before the first usable answer.
                    if (isFirstinitLocation){
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }


                }
            });
            LocationClientOption locationClientOption = new LocationClientOption();
            // Asks for coordinates in the bd09ll system, high-accuracy mode with GPS, and a fix
            // every 1000 ms.
            locationClientOption.setCoorType("bd09ll");
            locationClientOption.setIsNeedAddress(true);
            locationClientOption.setIsNeedLocationDescribe(true);
            locationClientOption.setIsNeedLocationPoiList(true);
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationClientOption.setOpenGps(true);
            locationClientOption.setScanSpan(1000);
            mLocClient.setLocOption(locationClientOption);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The client and geocoder exist only if startLocation ran, hence the null checks; the
        // receiver is always registered in onCreate, so it is always unregistered.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void startNavi() {
        // Returns silently when there is no starting location or no destination. Both destination
        // strings must be numbers that Double.parseDouble accepts.
        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        LatLng startLatlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endLatlng = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        navigationUtil = new NavigationUtil(mContext, startLatlng, endLatlng, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from API 23; the answer arrives in
                // onRequestPermissionsResult under request code 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    JewelWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean tag = true;
            // Navigation restarts only if every requested permission was granted; an empty result
            // array leaves tag true.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    tag = false;
                }
            }
            if (tag) {
                navigationUtil.start();
            } else {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery picks always go to originalImage. Camera results use the returned URI when there
        // is one, and otherwise the fixed photo path under external storage.
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String orinalPath = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // The suffix is taken from the first '.' in the whole path, so ".jpg" comes out
                // only when no earlier part of the path contains a dot.
                String suffix = orinalPath.substring(orinalPath.indexOf("."), orinalPath.length());
                boolean isPic = FeatureFunction.isPic(suffix);
                if (isPic) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", orinalPath);
                    intent.putExtra("type", 0);//为了区分是拍照还是选择照片
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    /**
     * Expects data and its URI to be non-null. A URI with an authority is looked up through the
     * content resolver for its DATA column; one without is read directly as a file path. Either
     * way only paths whose suffix FeatureFunction.isPic accepts open RotateImageActivity with
     * request code 124.
     */
    private void originalImage(Intent data) {
        Uri originalUri;

        if (!TextUtils.isEmpty(data.getData().getAuthority())) {
            originalUri = data.getData();
            Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Reads the path only when the cursor has a first row and the DATA column exists;
            // otherwise realPath stays null and the not-found toast is shown.
            String realPath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + realPath);
            if (realPath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // Suffix from the last dot, so "/a/b.png" gives ".png" and "/a/b" gives "", which is
            // passed to isPic as is.
            String suffix = realPath.lastIndexOf(".") < 0 ? "" : realPath.substring(realPath.lastIndexOf("."), realPath.length());
            boolean isPic = FeatureFunction.isPic(suffix);
            if (isPic) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", realPath);
                startActivityForResult(intent, 124);
            }
        } else {
            Log.d("may", "path=" + data.getData().getPath());
            String realPath = data.getData().getPath();
            if (realPath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            String suffix = realPath.lastIndexOf(".") < 0 ? "" : realPath.substring(realPath.lastIndexOf("."), realPath.length());
            boolean isPic = FeatureFunction.isPic(suffix);
            if (isPic) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", realPath);
                startActivityForResult(intent, 124);
            }
        }
    }

    private void go(String type) {
    }
}
