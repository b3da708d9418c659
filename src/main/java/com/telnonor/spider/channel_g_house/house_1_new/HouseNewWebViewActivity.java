/*
 * Hosts a hybrid H5 page for the house module in a WebView and bridges that page to native
 * screens, pickers, location and navigation. onCreate loads the page from the url extra appended
 * to a base address, and exposes CompletePerInfoJSI to page script as "android"; its methods open
 * activities, show dialogs or record coordinates. Native results return to the page by loading
 * "javascript:hybrid.…(…)" URLs, and every string argument is passed through jsString so it cannot
 * end the quoted literal. Activity results are routed by request code in onActivityResult.
 * bdLocation is shared state: the intent extra and a GPS broadcast fill it, and navigation and the
 * map-list launches read it.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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

public class HouseNewWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra keys read in onCreate: URL is the page path appended to the base address, and
     * LOCATION is an optional starting BDLocation.
     */
    public final static String URL = "url";
    public final static String LOCATION = "location";

    private String selectECanteenTypeId = "";  // 选中的食堂类型ID
    /**
     * Last known device position used as the navigation start point and passed on to map-list
     * screens. It stays null until the LOCATION extra or an ACTION_GET_GPS broadcast supplies it;
     * the location client started by startLocation never writes it.
     */
    private BDLocation bdLocation;
    private LocationClient mLocClient;
    private GeoCoder geoCoder;

    /**
     * Destination coordinates as decimal strings from page script. startNavigation sets them right
     * before startNavi parses them with Double.parseDouble, so non-numeric text throws
     * NumberFormatException there.
     */
    private String mEndLat;
    private String mEndLng;

    /**
     * Kept in a field so that onRequestPermissionsResult can call start again after the user
     * grants the permissions requested on its behalf.
     */
    private NavigationUtil navigationUtil;

    /**
     * Replaces bdLocation with the parcelable "bdLocation" from the "date" bundle of each GPS
     * broadcast. It is registered in onCreate and unregistered in onDestroy, so it only updates
     * the field while the activity exists.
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
     * Gates reverse geocoding. While it is true, every location fix triggers a reverse-geocode
     * request; it is cleared only when a result comes back with at least one POI.
     */
    private boolean isFirstinitLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "G1";

        String url = "";
        // The page path must be present and non-empty. Otherwise finish() is requested, but
        // execution continues with url still empty.
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }

        // Every @JavascriptInterface method of CompletePerInfoJSI becomes callable from page
        // script as window.android.<method>.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        String httpurl = ResearchInfo.H5_BASE_URL_HOUSE_NEW + url;
        webView.loadUrl(AppStart.backendUrl(httpurl));

        //register receiver
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from mReceiver, so
        // bdLocation is only set by this app's own ACTION_GET_GPS broadcasts.
        ContextCompat.registerReceiver(this, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Handles scanned text that carries the JFBORDERCONFIRM prefix and ignores anything else. For
     * example, "JFBORDERCONFIRM123" yields code "123" for the confirmation dialog; when the dialog
     * closes with isRefresh true, the page is told to reload itself through hybrid.refreshH5Page.
     */
    @Override
    public void handScanResult(String content) {
        if (content.startsWith("JFBORDERCONFIRM")) {
            String code = content.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, code);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean isRefresh) {
                    if (isRefresh) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Bridge object injected into the page. Bridge calls do not arrive on the UI thread, so the
     * methods that build dialogs post that work with runOnUiThread, while the methods that only
     * start activities do it directly.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity mContext, WebView mWebView) {
            super(mContext, mWebView);
        }

        @JavascriptInterface
        public void jumpToVideoAct(String mark) {
            HouseNewWebViewActivity.this.go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                Intent intent = new Intent(mContext, HouseNewGuideVideoActivity.class);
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

        @JavascriptInterface
        public void jumpToPhotoAct(String mark) {
            HouseNewWebViewActivity.this.go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                Intent intent = new Intent(mContext, HouseNewGuidePhotosActivity.class);
                mContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void jumpToVoiceAct(String mark) {
            HouseNewWebViewActivity.this.go(mark);
            if (mark.equalsIgnoreCase("G1A")) {
                Intent intent = new Intent(mContext, HouseNewGuideVoiceActivity.class);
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
            HouseNewWebViewActivity.this.go(mark);
        }

        @JavascriptInterface
        public void initLocation() {
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(String lat, String lng) {
            mEndLat = lat;
            mEndLng = lng;
            startNavi();
        }

        @JavascriptInterface
        public void jumpToHouseNewGuideSearchAct() {
            // The chosen place comes back in onActivityResult under request code 3000 as a
            // MapInfo, and this activity then opens the map list itself.
            Intent intent = new Intent(mContext, LocationActivity.class);
            mContext.startActivityForResult(intent, 3000);
        }

        @JavascriptInterface
        public void jumpToHouseNewGuideMapListAct() {
            Intent intent = new Intent(mContext, HouseNewGuideMapListActivity.class);
            // The current bdLocation is passed along, which may be null if no location has been
            // received yet.
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToHouseNewGroupDetailAct(String id) {
            Intent intent = new Intent(mContext, HouseNewGroupDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToHouseNewGroupMapListAct() {
            Intent intent = new Intent(mContext, HouseNewGroupMapListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToHouseNewGroupSearchAct() {
            Intent intent = new Intent(mContext, HouseNewGroupSearchActivity.class);
            // Result code 99 carries the search text; onActivityResult forwards it, with
            // bdLocation, to the group map list.
            startActivityForResult(intent, 99);
        }

        @JavascriptInterface
        public void selectArea() {
            // The city picker starts an activity whose result arrives with result code 1001 and
            // request code 10001.
            HouseNewWebViewActivity.this.runOnUiThread(new Runnable() {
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

        @JavascriptInterface
        public void jumpToHouseSearchAct(String mark) {
            Intent intent = new Intent(mContext, ConsumerSearchHouseActivity.class);
            intent.putExtra("mark", mark);
            // Request code 98: the result's "mark" and "carBrand" extras are sent to
            // hybrid.getSearchContent.
            startActivityForResult(intent, 98);
        }

        @JavascriptInterface
        public void jumpToHouseMapListAct(String mark, String filtration) {
            Intent intent = new Intent();
            intent.putExtra("mark", mark);
            intent.putExtra("filtration", filtration);
            HouseNewWebViewActivity.this.setResult(RESULT_OK, intent);
            HouseNewWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void baiduMapSearchPoi(String searchContent) {
            Intent intent = new Intent(mContext, BaiduMapSearchPoiActivity.class);
            intent.putExtra("searchContent", searchContent);
            mContext.startActivity(intent);
        }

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
                    SelectHouseTypeDialog dialog = new SelectHouseTypeDialog(mContext, new SelectHouseTypeDialog.houseTypeListener() {
                        @Override
                        public void number(int room, int hall, int wc) {
                            // The three counts are ints, so they are concatenated without jsString;
                            // they cannot carry a quote character.
                            HouseNewWebViewActivity.this.webView.loadUrl("javascript:hybrid.getHouseType('" + room + "','" + hall + "','" + wc + "')");
                        }
                    });
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void selectSaleStatus(String type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectSaleStatusDialog dialog = new SelectSaleStatusDialog(mContext, type, new SelectSaleStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String name) {
                            HouseNewWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSaleStatus('" + jsString(id) + "','" + jsString(name) + "')");
                        }
                    });
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void selectRentStatus() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectRentStatusDialog dialog = new SelectRentStatusDialog(mContext, new SelectRentStatusDialog.houseSaleStatusListener() {
                        @Override
                        public void saleStatus(String id, String name) {
                            HouseNewWebViewActivity.this.webView.loadUrl("javascript:hybrid.getRentStatus('" + jsString(id) + "','" + jsString(name) + "')");
                        }
                    });
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void selectSoldOutExplain() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SelectSoldOutExplainDialog dialog = new SelectSoldOutExplainDialog(mContext, new SelectSoldOutExplainDialog.soldOutExplainListener() {
                        @Override
                        public void explain(String explain) {
                            HouseNewWebViewActivity.this.webView.loadUrl("javascript:hybrid.getSoldOutExplain('" + jsString(explain) + "')");
                        }
                    });
                    dialog.show();
                }
            });
        }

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

    private static String jsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (c >= 0x80 && c != '\u2028' && c != '\u2029')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Stops the continuous one-second location updates and releases the geocoder before the
        // activity goes away. Both are null-checked because they are only created once
        // startLocation has run.
        if (mLocClient != null) mLocClient.stop();
        if (geoCoder != null) geoCoder.destroy();
        // Matches the unconditional registration in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each RESULT_OK branch reads extras from data without a null check, so the started screen
        // must return an Intent.
        if (resultCode == RESULT_OK) {
            String id;
            String address;
            switch (requestCode) {
                case 3000:
                    // Only mapInfo and the current bdLocation are forwarded; the map list receives
                    // both.
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    String name = mapInfo.getName();
                    String addr = mapInfo.getAddr();
                    String selectLng = mapInfo.getLng();
                    String selectLat = mapInfo.getLat();
                    Intent intent = new Intent(mContext, HouseNewGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", mapInfo);
                    startActivity(intent);
                    break;
                case 98: {
                    id = data.getStringExtra("mark");
                    address = data.getStringExtra("carBrand");
                    webView.loadUrl("javascript:hybrid.getSearchContent('" + jsString(id) + "','" + jsString(address) + "')");
                }
                break;
                case 99: {
                    address = data.getStringExtra("content");
                    Intent intentData = new Intent(mContext, HouseNewGroupMapListActivity.class);
                    intentData.putExtra("location", bdLocation);
                    intentData.putExtra("searchContent", address);
                    startActivity(intentData);
                }
                break;
                case 100:
                    String value = data.getStringExtra("value");
                    webView.loadUrl("javascript:hybrid.getECanteenTypeValue('" + jsString(selectECanteenTypeId) + "','" + jsString(value) + "')");
                    break;
                case 95: {
                    // The local names are swapped against their extras: id holds "name" and
                    // address holds "id". As a result, getVillage receives the id extra first and
                    // the name second.
                    id = data.getStringExtra("name");
                    address = data.getStringExtra("id");
                    webView.loadUrl("javascript:hybrid.getVillage('" + jsString(address) + "','" + jsString(id) + "')");
                }
                break;
            }
        }
        // The area picker reports success with its own result code, 1001, rather than RESULT_OK
        // (-1), so it is handled outside the switch.
        if (resultCode == 1001 && data != null) {
            //省市区选择
            if (requestCode == 10001) {
                CityBean cityBean = data.getParcelableExtra("area");
                webView.loadUrl("javascript:hybrid.getArea('" + jsString(cityBean.getId()) + "','" + jsString(cityBean.getName()) + "')");
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The flag is set before the client check so that repeated calls re-arm address delivery
        // even when the client already exists.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    List<PoiInfo> poiInfos = result.getPoiList();
                    String BusinessCircle = "";
                    PoiInfo poiInfo;

                    // Only the first comma-separated business circle is kept, e.g. "A,B" becomes
                    // "A"; when none is reported, an empty string is sent.
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        BusinessCircle = result.getBusinessCircle();
                        if (BusinessCircle.contains(",")) {
                            BusinessCircle = BusinessCircle.split(",")[0];
                        }
                    }

                    // Results without POIs leave the flag set, so later fixes keep requesting
                    // until a POI-bearing result arrives. The first POI's name, address, circle,
                    // longitude and latitude are then sent in that order, with longitude before
                    // latitude.
                    if (poiInfos != null && poiInfos.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiInfos.get(0);
                        webView.loadUrl("javascript:hybrid.getMapAddress('" + jsString(poiInfo.name) + "','" + jsString(poiInfo.address) + "','" + jsString(BusinessCircle) + "','" + poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
                    }
                }
            });
            mLocClient = new LocationClient(HouseNewWebViewActivity.this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The fix from the client is only used for geocoding here; bdLocation is left
                    // unchanged.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        option.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(option);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // Fixes are reported in bd09ll, and their latitude and longitude feed the geocoder's
            // LatLng directly.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A scan span of one second keeps fixes coming repeatedly. Each fix sends a
            // reverse-geocode request while isFirstinitLocation stays true.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    private void startNavi() {
        // Silently does nothing unless both a start position and non-empty end coordinates are
        // known.
        if (bdLocation == null || TextUtils.isEmpty(mEndLat) || TextUtils.isEmpty(mEndLng)) {
            return;
        }
        //起点坐标
        LatLng latLng1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        //终点坐标
        LatLng latLng2 = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));

        // NavigationUtil asks, through this callback, for its permission set under request code 1.
        // The runtime request API exists only from API 23, so older devices skip the request.
        navigationUtil = new NavigationUtil(mContext, latLng1, latLng2, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HouseNewWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All entries must be granted before navigation restarts. An empty grantResults array,
        // such as after an interrupted request, leaves flag true and also restarts it.
        if (requestCode == 1) {
            boolean flag = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Picks the image source. A gallery result is always read from its Uri; a camera result uses
     * its Uri when it has one, and otherwise the fixed moving.jpg file in external storage.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // indexOf finds the first '.' anywhere in the full path, so the suffix is ".jpg"
                // only when no directory name before the file contains a dot.
                String type = path.substring(path.indexOf("."), path.length());
                if (FeatureFunction.isPic(type)) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    // The extra type 0 is only sent for the fixed camera file; the Uri-based paths
                    // omit it.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    /**
     * Resolves a picked Uri to a file path. A Uri with an authority is looked up through the
     * "_data" column of the content resolver; one without an authority uses its own path. It
     * expects data to carry a non-null Uri.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            } else {
                int index = cursor.getColumnIndex("_data");
                // The path is null when the cursor is empty or has no "_data" column, and that
                // case ends with the not-found toast.
                String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                cursor.close();
                Log.d("may", "path=" + path);
                if (path == null) {
                    Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The suffix is taken from the last dot, e.g. "/x/a.b.jpg" gives ".jpg", and a
                // path with no dot gives an empty suffix. Paths that pass FeatureFunction.isPic go
                // to RotateImageActivity under request code 124.
                String type = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
                if (FeatureFunction.isPic(type)) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, 124);
                }
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String type = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(type)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        }
    }

    /**
     * 滚轮选择时间点
     */
    private void selectTimeQuantum(final String date, final String selectedTime, final String selectedDay, final String uid) {
        // The dialog receives the page's uid, date and current selection together with the server
        // path it uses for time slots; selectedDay is applied before the dialog is shown.
        TimeQuantumBottomDialog dialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/g1/G1A/getServerTimeslot");
        dialog.setSelectedDay(selectedDay);
        dialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // The listener's calling thread is not assumed, so the callback to the page is
                // posted back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + jsString(date) + "','" + jsString(selectedTime) + "','" + jsString(allDay) + "')");
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * 省市区选择
     */
    private void wheelCityPicker() {
        // Builds a parent entry for the current local city and fills it with the sub-list of every
        // loader entry whose id matches. If none matches, the picker receives an empty list.
        CityInfoBean areaBean = new CityInfoBean();
        //城市
        areaBean.setId(Constant.LocalCityCode);
        areaBean.setName(Constant.LocalCity);
        ArrayList<CityInfoBean> areaList = new ArrayList<>();
        for (CityInfoBean bean : CityListLoader.getInstance().getCityListData()) {
            if (bean.getId().equals(areaBean.getId())) {
                areaList.addAll(bean.getCityList());
            }
        }
        areaBean.setCityList(areaList);

        Intent intent = new Intent(mContext, AreaActivity.class);
        intent.putExtra("bundata", areaBean);
        // The picker's choice returns as an "area" CityBean with result code 1001, and
        // onActivityResult sends its id and name to hybrid.getArea.
        startActivityForResult(intent, 10001);
    }
}
