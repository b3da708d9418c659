/*
 * Hosts the B5 module's H5 pages in a WebView and links them to native screens. onCreate loads the
 * base URL plus the "url" extra and exposes a bridge to page scripts under the name "android".
 * Bridge calls open native pickers, media screens and map lists, or start location and navigation.
 * Results come back through onActivityResult, the reverse-geocode listener, the time-slot dialog
 * or the upload handler, each of which calls a hybrid.* page function through a javascript: URL,
 * with string arguments passed through jsEscape. Fields such as bdLocation, the selected brand and
 * car ids and the destination coordinates carry state from a bridge call to the callback that
 * completes it.
 */
package com.telnonor.spider.channel_b_car.b5;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * B5 模块 all H5 Web 页
 */
public class B5WebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra key for the page path that is appended to ResearchInfo.H5_BASE_URL_B5.
     */
    public static final String URL = "url";
    /**
     * Intent extra key for a parcelable BDLocation used as the starting position.
     */
    public static final String LOCATION = "location";
    private NavigationUtil navigationUtil;
    /**
     * Last known position. It is seeded from the intent, replaced by GPS broadcasts, passed to the
     * map list screens and used as the navigation start. It may still be null.
     */
    private BDLocation bdLocation;
    /**
     * Created on the first startLocation call and destroyed in onDestroy.
     */
    private GeoCoder geoCoder;
    /**
     * Destination latitude and longitude kept as the page sent them. startNavi parses them as
     * doubles.
     */
    private String mEndLat;
    private String mEndLng;
    /**
     * Brand id saved in choiceBrand so that request 123 can return it to the page together with
     * the picked brand name.
     */
    private String selectedBrandId;
    /**
     * Car type id saved in choiceCar for the same pairing under request 122.
     */
    private String selectedCarId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 初始化准备
        mmodule = "B5";
        String url = "";
        // The page path must be present and non-empty. An absent extra or an empty string both
        // count as missing.
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            // Without a usable path the activity is asked to close.
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }
        // The bridge is built before loadUrl so the page can reach "android" from its first
        // script.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        String baseUrl = ResearchInfo.H5_BASE_URL_B5 + url;
        webView.loadUrl(baseUrl);
        IntentFilter intentFilter = new IntentFilter();
        // The receiver below compares against this same action string.
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so broadcasts from other apps are not delivered. It must be
        // balanced by unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void handScanResult(String result) {
        // Shows the scan result in a toast after a fixed prefix.
        Toast.makeText(this, "买新车：" + result, Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择时间段
     */
    private void selectTimeQuantum(final String date, String selectedTime, String selectedDay, String uid) {


        // The dialog receives the uid, the date, the current selection and the server path for
        // time slots.
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/b5/B5A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // Posting to the UI thread keeps loadUrl on the thread that owns the WebView,
                // whichever thread the dialog calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + jsEscape(date) + "','" + jsEscape(selectedTime) + "','" + jsEscape(allDay) + "')");
                    }
                });
            }
        });
        timeQuantumBottomDialog.show();

    }

    /**
     * Replaces bdLocation with the parcelable "bdLocation" found in the bundle extra "date" of
     * each matching broadcast.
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
     * 下面代码用于定位
     */
    private LocationClient mLocClient;
    /**
     * Stays true while one address is still wanted. startLocation resets it, and the first
     * reverse-geocode result that has POIs clears it.
     */
    private boolean isFirstinitLocation = true;

    @Override
    protected void onDestroy() {
        // Stops the location updates so the listener no longer fires after the page is gone.
        if (mLocClient != null) mLocClient.stop();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelled pickers leave the page unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Request codes in use: 99 is group search, 3000 is the address picker, 122 is the
                // car type and 123 is the brand.
                case 99:
                    //  搜
                    String searchContent = data.getStringExtra("content");
                    // Opens the group map list with the search term and the current position,
                    // which may be null.
                    Intent intent = new Intent(mContext, CarGroupMapListActivity.class);
                    intent.putExtra("location", bdLocation);
                    intent.putExtra("searchContent", searchContent);
                    startActivity(intent);
                    break;

                case 3000:
                    // Forwards the picked place and the current position to the shop guide map
                    // list.
                    MapInfo mapinfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    mapinfo.getName();
                    mapinfo.getAddr();
                    mapinfo.getLng();
                    mapinfo.getLat();
                    Intent intentm = new Intent(mContext, ShopGuideMapListActivity.class);
                    intentm.putExtra("bdLocation", bdLocation);
                    intentm.putExtra("mapinfo", mapinfo);
                    startActivity(intentm);
                    break;


                case 122:
                    // For example, choiceCar("x", "17") followed by a picker result of car="Sedan"
                    // calls hybrid.getCar ('17','Sedan').
                    String carName = data.getStringExtra("car");
                    //  调用js立即执行
                    webView.loadUrl("javascript:hybrid.getCar ('" + jsEscape(selectedCarId) + "','" + jsEscape(carName) + "')");
                    break;


                case 123:
                    //  品牌 调用js立即执行
                    String carBrand = data.getStringExtra("carBrand");
                    //  调用js立即执行
                    webView.loadUrl("javascript:hybrid.getBrand ('" + jsEscape(selectedBrandId) + "','" + jsEscape(carBrand) + "')");
                    break;
            }
        }
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity mContext, WebView webView) {
            super(mContext, webView);
        }

        @Override
        @JavascriptInterface
        public void qrCodeScan(String token) {
            // Opens the merchant gathering screen.
            startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.MerchantGatheringActivity.class));
        }


        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // Bridge calls can arrive off the UI thread, so the dialog is built inside
            // runOnUiThread.
            B5WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date, selectedTime, selectedDay, uid);
                }
            });
        }

        /**
         *  选择品牌
         */
        @JavascriptInterface
        public void choiceBrand(String carBrands, String carBrand, String choiceType) {
            // The id must be stored before the picker starts, because the result in
            // onActivityResult only carries the name. choiceType is forwarded to the picker.
            selectedBrandId = carBrand;

            Intent intent = new Intent(mContext, CarBrandsActivity.class);
            intent.putExtra("choiceType", choiceType);
            startActivityForResult(intent, 123);
        }

        /**
         * 选择车型
         */
        @JavascriptInterface
        public void choiceCar(String carType, String carTypeId) {
            // Stored for request 122 in the same way that choiceBrand stores its id.
            selectedCarId = carTypeId;
            Intent intent = new Intent(mContext, CarTypesActivity.class);
            startActivityForResult(intent, 122);
        }


        @JavascriptInterface
        public void jumpToVideoAct() {
            Toast.makeText(mContext, "jumpToVideoAct", Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void jumpToPhotoAct() {
            Toast.makeText(mContext, "jumpToPhotoAct", Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void jumpToVoiceAct() {
            Toast.makeText(mContext, "jumpToVoiceAct", Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void jumpToPictureAct() {
            Toast.makeText(mContext, "jumpToPictureAct", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void jumpToVideoAct(String type) {
            // "B5A" opens the shop guide screen and "B5C" opens the merchant screen. The match
            // ignores case, and any other value opens nothing.
            if (type.equalsIgnoreCase("B5A")) {
                mContext.startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.ShopGuideVideoActivity.class));
            } else if (type.equalsIgnoreCase("B5C")) {
                mContext.startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.MerchantVideoActivity.class));
            }


        }

        @JavascriptInterface
        public void jumpToPhotoAct(String type) {
            // Only "B5A" has a photo screen. Other types open nothing.
            if (type.equalsIgnoreCase("B5A")) {
                mContext.startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.ShopGuidePhotosActivity.class));
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String type) {
            // Same type mapping as jumpToVideoAct(String).
            if (type.equalsIgnoreCase("B5A")) {
                mContext.startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.ShopGuideVoiceActivity.class));
            } else if (type.equalsIgnoreCase("B5C")) {
                mContext.startActivity(new Intent(mContext, com.telnonor.spider.channel_b_car.b5.MerchantVoiceActivity.class));
            }
        }

        @JavascriptInterface
        public void initLocation() {
            // The address arrives later through hybrid.getMapAddress, not as a return value.
            startLocation();
        }


        @JavascriptInterface
        public void startNavigation(String end_lat, String end_lng) {
            // Kept in fields so startNavi can read and validate them.
            mEndLat = end_lat;
            mEndLng = end_lng;
            startNavi();
        }


        /**
         * 地址搜索
         */
        @JavascriptInterface
        public void jumpToSearchAct() {

            Intent intent = new Intent(mContext, LocationActivity.class);
            // The picked place returns under request code 3000.
            mContext.startActivityForResult(intent, 3000);
        }

        @JavascriptInterface
        public void jumpToShopGuideMapListAct() {

            Intent intent = new Intent(mContext, ShopGuideMapListActivity.class);
            // Passes the current position, which may be null.
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);

        }

        @JavascriptInterface
        public void jumpToCarGroupDetailAct(String id) {
            Intent intent = new Intent(mContext, CarGroupDetailActivity.class);
            // Forwards the page's group id under the extra "id".
            intent.putExtra("id", id);
            startActivity(intent);

        }


        @JavascriptInterface
        public void jumpToCarGroupMapListAct() {
            Intent intent = new Intent(mContext, CarGroupMapListActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void jumpToCarGroupSearchAct() {

            Intent intent = new Intent(mContext, CarGroupSearchActivity.class);
            // The search term returns under request code 99.
            startActivityForResult(intent, 99);
        }


    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Reset on every call so each initLocation yields one fresh address, even after an earlier
        // one was delivered.
        isFirstinitLocation = true;
        // The client and the geocoder are built only once. Later calls only reset the flag and
        // rely on the client's periodic updates, which are already running.
        if (null == mLocClient) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // Keeps the first comma-separated business circle. For example, "A,B" gives
                    // "A", and an empty circle gives "".
                    String bizName = "";
                    List<PoiInfo> poiList = result.getPoiList();
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        bizName = result.getBusinessCircle();
                        if (bizName.contains(",")) {
                            bizName = bizName.split(",")[0];
                        }
                    }
                    // A result without POIs leaves the flag set, so the next location update
                    // triggers another reverse geocode.
                    if (null != poiList && poiList.size() > 0) {
                        isFirstinitLocation = false;

                        PoiInfo poiInfo = poiList.get(0);
                        // Sends the first POI's name, address and circle, escaped, followed by
                        // longitude and then latitude as quoted decimal strings.
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + jsEscape(poiInfo.name) + "','" + jsEscape(poiInfo.address) + "','" + jsEscape(bizName) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");

                    }
                }
            });

            // A non-null mLocClient marks both the client and the geocoder as initialized for the
            // check above.
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // With a one-second scan span, fixes keep arriving. This flag stops new
                    // reverse-geocode requests after the first result that has POIs.
                    if (isFirstinitLocation) {
                        //发起反地理编码请求（经纬度->地址信息）
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        // LatLng takes latitude first, then longitude.
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // Requests bd09ll coordinates, so fixes are in the same system that the geocoder and
            // the navigation receive.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A scan span of one second asks for repeated updates instead of one fix. Each update
            // that arrives before a POI result starts another reverse geocode.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            // Updates begin arriving at onReceiveLocation after start.
            mLocClient.start();
        }
    }


    /**
     * 开始导航，缺少权限时申请导航权限
     */
    private void startNavi() {
        // Navigation needs a start fix and both destination strings. Otherwise it returns without
        // any message.
        if (null == bdLocation || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        LatLng startPt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // Strings that are not numeric make parseDouble throw NumberFormatException.
        LatLng endPt = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        // The callback asks for NavigationUtil.authBaseArr under request code 1, which
        // onRequestPermissionsResult checks.
        navigationUtil = new NavigationUtil(mContext, startPt, endPt, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permissions exist only from API 23. Below that, nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] strings = NavigationUtil.authBaseArr;
                    B5WebViewActivity.this.requestPermissions(strings, 1);
                }
            }
        });
        // Kept in a field so the permission result can call start again on the same instance.
        navigationUtil.start();
    }

    /**
     * 导航权限申请结果的接受
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The flag stays true only if every entry is granted. An empty grantResults array also
            // leaves it true, so navigation is retried.
            boolean flag = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                navigationUtil.start();
            } else {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void upImgFile(List<String> images_list) {
        // An empty list sends nothing.
        if (images_list.size() <= 0) {
            return;
        }
        for (String path : images_list) {
            Log.d("MerchantRegisterNew", path);
        }

        RequestParams params = new RequestParams();
        try {
            // put with a File throws FileNotFoundException for a missing file. The post comes
            // after the loop, so in that case no request is sent.
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            for (int i = 0; i < images_list.size(); i++) {
                // The part name joins the current milliseconds and the index, so 1000 and 2 give
                // "file10002".
                params.put("file" + System.currentTimeMillis() + (i), new File(images_list.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // The progress dialog is shown when the request starts and closed in onFinish
                    // as well as in the failure and success handlers.
                    B5WebViewActivity.this.showProgressDialog("上传文件中...");
                }

                @Override
                public void onFinish() {
                    B5WebViewActivity.this.dismissProgressDialog();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    B5WebViewActivity.this.dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    B5WebViewActivity.this.dismissProgressDialog();
                    // Parses the response with fastjson and passes its "data" string to the page
                    // with the bridge's upload id.
                    JSONObject jsonObject = JSON.parseObject(s);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data") + ":UpImgFileId=" + mJavaScriptInterface.getUpImgFileId());
                    webView.loadUrl("javascript:hybrid.getUpImgFileData('" + jsEscape(jsonObject.getString("data")) + "','" + jsEscape(String.valueOf(mJavaScriptInterface.getUpImgFileId())) + "')");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    /**
     * Makes a value safe to place inside a single-quoted JavaScript literal in a javascript: URL.
     * A null value becomes the text "null".
     */
    private static String jsEscape(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Quotes, backslash, angle brackets, % and &, characters below 0x20 and the two line
            // separators are replaced, so the value cannot end the literal or break the URL.
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Gallery results always go to originalImage. Camera results without data or a Uri fall back to
     * a fixed file on external storage.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);

            } else {

                // Fixed camera output path under external storage.
                String imgPath = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // The suffix is taken from the first dot in the whole path to its end.
                String imgSuffix = imgPath.substring(imgPath.indexOf("."), imgPath.length());
                if (FeatureFunction.isPic(imgSuffix)) {
                    Intent intent = new Intent(B5WebViewActivity.this, RotateImageActivity.class);
                    intent.putExtra("path", imgPath);
                    // Only this camera path adds type 0.
                    intent.putExtra("type", 0);
                    // The edited image returns under request code 124.
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    private void originalImage(Intent data) {
        Uri selectedImage = data.getData();
        String filemanagerstring;
        // A Uri with an authority is resolved through the content resolver. Other Uris use their
        // path directly.
        if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
            Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A path is read only if the cursor has a first row and the DATA column exists.
            // Otherwise it is null and a toast is shown.
            String path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // The cursor is closed before the path is used, so it does not stay open on either
            // branch.
            cursor.close();
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
            } else {
                // A path with no dot gives an empty suffix, which is not a picture.
                String imgSuffix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
                // Only picture suffixes open the rotate screen. Other files are ignored without a
                // message.
                if (FeatureFunction.isPic(imgSuffix)) {
                    Intent intent = new Intent(B5WebViewActivity.this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, 124);
                }
            }
        } else {
            Log.d("may", "path=" + selectedImage.getPath());
            filemanagerstring = selectedImage.getPath();
            if (filemanagerstring == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
            } else {
                // Uses the last dot, so "/a/b.c/img.png" gives ".png", and a path with no dot
                // gives "".
                String imgSuffix = filemanagerstring.lastIndexOf(".") < 0 ? "" : filemanagerstring.substring(filemanagerstring.lastIndexOf("."), filemanagerstring.length());
                if (FeatureFunction.isPic(imgSuffix)) {
                    Intent intent = new Intent(B5WebViewActivity.this, RotateImageActivity.class);
                    intent.putExtra("path", filemanagerstring);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }
}
