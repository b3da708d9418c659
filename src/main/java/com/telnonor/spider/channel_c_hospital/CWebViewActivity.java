/*
 * Hosts a hybrid hospital-channel web page and acts as its native side. The page calls methods on
 * the object registered as "android", and native results go back as "javascript:hybrid.*" calls
 * loaded into the same view. Every text value sent that way passes through toJsStringLiteral. The
 * bdLocation field is filled from the launch extra or a GPS broadcast and feeds navigation and the
 * map screens. A separate location client, started on request, reports one nearby address to the
 * page. Screens opened for a result come back through onActivityResult, keyed by request code.
 */
package com.telnonor.spider.channel_c_hospital;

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
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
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
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_c_hospital.entity.HospitalRank;
import com.telnonor.spider.channel_c_hospital.widget.SelectHospitalTypeActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.frame.app.AppStart;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CWebViewActivity extends BaseWebViewActivity {

    /**
     * Intent extra keys: URL holds the page path that is appended to the channel base address, and
     * LOCATION holds an optional parcelable start location.
     */
    public static final String URL = "url";
    public static final String LOCATION = "location";
    /**
     * Kept in a field so the hospital-level picker can skip building a second sheet while one is
     * still showing, and so its buttons can dismiss the sheet that is shown.
     */
    private BottomDialog bottomDialog;
    /**
     * Listens for in-app GPS broadcasts. Each matching one that carries a bundle under "date"
     * replaces bdLocation with that bundle's "bdLocation" parcelable.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                if (bundle != null) {
                    bdLocation = bundle.getParcelable("bdLocation");
                }
            }
        }
    };
    private NavigationUtil navigationUtil;
    private GeoCoder geoCoder;
    /**
     * Start point for navigation and the location passed to the map screens; it stays null until
     * the launch extra or a broadcast supplies it.
     */
    private BDLocation bdLocation;
    private LocationClient mLocClient;
    /**
     * While true, each fix from the location client starts a reverse geocode. The first result
     * with a POI clears it, and each startLocation call sets it again.
     */
    private boolean isFirstinitLocation = true;
    /**
     * End coordinates as strings from the page; startNavi parses them to doubles.
     */
    private String mEndLat;
    private String mEndLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmodule = "C1";
        String url = "";
        if (getIntent().hasExtra(URL) && !TextUtils.isEmpty(getIntent().getStringExtra(URL))) {
            url = getIntent().getStringExtra(URL);
        } else {
            finish();
        }
        if (getIntent().hasExtra(LOCATION)) {
            bdLocation = getIntent().getParcelableExtra(LOCATION);
        }
        // The bridge is registered before loadUrl so the object is already exposed when the page
        // loads.
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        url = ResearchInfo.H5_BASE_URL_C1 + url;
        // The full address is the channel base plus the given path, for example base +
        // "index.html", passed through backendUrl before loading.
        webView.loadUrl(AppStart.backendUrl(url));
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from this app reach mReceiver; onDestroy unregisters
        // it.
        ContextCompat.registerReceiver(this, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    //扫描结果调起订单接口
    @Override
    public void handScanResult(String result) {
        // Only scan results with this 15-character prefix are handled, and the rest of the string
        // is the order id: "JFBORDERCONFIRM123" gives "123". Other results are ignored.
        if (result.startsWith("JFBORDERCONFIRM")) {
            String orderId = result.substring(15);
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, orderId);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean isRefresh) {
                    // The page's refresh hook runs only when the dialog reports a change.
                    if (isRefresh) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Bridge object exposed to the page as "android". Its methods turn page requests into native
     * screens, pickers, location and navigation, using the activity's shared fields.
     */
    class CompletePerInfoJSI extends BaseJavaScriptInterface {

        public CompletePerInfoJSI(AppCompatActivity context, WebView webview) {
            super(context, webview);
        }

        @Override
        @JavascriptInterface
        public void qrCodeScan(String isCamera) {
            CWebViewActivity.this.startActivity(new Intent(mContext, HospitalGatheringActivity.class));
        }

        @JavascriptInterface
        public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
            // The dialog work is posted to the UI thread because bridge calls may arrive on
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectTimeQuantum(date, selectedTime, selectedDay, uid);
                }
            });

        }

        //跳转视频个人中心
        @JavascriptInterface
        public void jumpToVideoAct(String type) {
            // Type codes are matched ignoring case: "C1A" opens the doctor-guide screen, "C1C" the
            // hospital screen, and any other value does nothing.
            if (type.equalsIgnoreCase("C1A")) {
                mContext.startActivity(new Intent(mContext, DoctorGuideVideoActivity.class));
            } else if (type.equalsIgnoreCase("C1C")) {
                mContext.startActivity(new Intent(mContext, HospitalVideoActivity.class));
            }
        }

        //跳转照片个人中心
        @JavascriptInterface
        public void jumpToPhotoAct(String type) {
            // Only "C1A" has a photo screen; other types do nothing.
            if (type.equalsIgnoreCase("C1A")) {
                mContext.startActivity(new Intent(mContext, DoctorGuidePhotosActivity.class));
            }
        }

        //跳转语音个人中心
        @JavascriptInterface
        public void jumpToVoiceAct(String type) {
            if (type.equalsIgnoreCase("C1A")) {
                mContext.startActivity(new Intent(mContext, DoctorGuideVoiceActivity.class));
            } else if (type.equalsIgnoreCase("C1C")) {
                mContext.startActivity(new Intent(mContext, HospitalVoiceActivity.class));
            }
        }

        @JavascriptInterface
        public void initLocation() {
            // The first call creates and starts the location client; later calls only re-arm the
            // one-shot address report.
            startLocation();
        }

        @JavascriptInterface
        public void startNavigation(final String endLat, final String endLng) {
            // Kept as fields and read by startNavi, which navigates only when both are non-empty
            // and a start location is known.
            mEndLat = endLat;
            mEndLng = endLng;
            startNavi();
        }

        @JavascriptInterface
        public void jumpToDoctorGuideSearchAct() {
            Intent intent = new Intent(mContext, LocationActivity.class);
            // The result returns under request code 3000 with a picked MapInfo.
            mContext.startActivityForResult(intent, 3000);
        }

        //跳转到导医分布地图列表页面
        @JavascriptInterface
        public void jumpToDoctorGuideMapListAct() {
            Intent intent = new Intent(mContext, DoctorGuideMapListActivity.class);
            // Passes whatever location is stored at this moment, which may still be null.
            intent.putExtra("bdLocation", bdLocation);
            mContext.startActivity(intent);
        }

        //跳转到导医小组详情
        @JavascriptInterface
        public void jumpToDoctorGroupDetailAct(String id) {
            Intent intent = new Intent(mContext, DoctorGroupDetailActivity.class);
            // The page's group id is forwarded as the "id" extra.
            intent.putExtra("id", id);
            CWebViewActivity.this.startActivity(intent);
        }

        //跳转到导医小组地图列表页面
        @JavascriptInterface
        public void jumpToDoctorGroupMapListAct() {
            Intent intent = new Intent(mContext, DoctorGroupMapListActivity.class);
            CWebViewActivity.this.startActivity(intent);
        }

        //跳转到导医小组搜索界面
        @JavascriptInterface
        public void jumpToDoctorGroupSearchAct() {
            Intent intent = new Intent(mContext, DoctorGroupSearchActivity.class);
            // Code 100: on success, onActivityResult opens the group map list with the search
            // text, but only once a location is known.
            CWebViewActivity.this.startActivityForResult(intent, 100);
        }

        //选择医院级别
        @JavascriptInterface
        public void selectHospitalClass() {
            // Fetches the level list from the server and shows it in a wheel sheet.
            selectHospitalClas();
        }

        //跳转到医院类型列表页面
        @JavascriptInterface
        public void selectHospitalType() {
            Intent intent = new Intent(mContext, SelectHospitalTypeActivity.class);
            // Code 99: the chosen "content" string is sent back to the page through
            // getHospitalTypeValue.
            CWebViewActivity.this.startActivityForResult(intent, 99);
        }
    }

    //选择时间段
    private void selectTimeQuantum(final String date, final String selectedTime, final String selectedDay, final String uid) {
        // Passes the slot endpoint path together with the uid, the date and the current time; the
        // chosen day is set on the dialog separately.
        TimeQuantumBottomDialog dialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/c1/C1A/getServerTimeslot");
        dialog.setSelectedDay(selectedDay);
        dialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(final String date, final String selectedTime, final String allDay) {
                // The picked date, time and all-day values go back to the page through
                // getTimeQuantum, each escaped by toJsStringLiteral.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum(" + toJsStringLiteral(date) + "," + toJsStringLiteral(selectedTime) + "," + toJsStringLiteral(allDay) + ")");
                    }
                });
            }
        });
        dialog.show();
    }

    private void selectHospitalClas() {
        // Posts with no parameters, and a progress dialog shows from start to finish of the
        // request. onFailure has no body, so a failed request only dismisses the progress dialog.
        SpiderAsyncHttpClient.post("/c1/C1C/getRank", null, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When the response is not ok, the server message is shown as a toast instead of
                // the sheet.
                if (response.okData()) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_car_select_person_cout, null);
                    final WheelViewDate wheelView = view.findViewById(R.id.wheel_view_wv);
                    ((TextView) view.findViewById(R.id.tv_type)).setText("医院等级选择");
                    List<HospitalRank> list = response.getResponseArray(HospitalRank.class);
                    ArrayList<String> mlist = new ArrayList<>();
                    // The wheel shows only each rank's title, in server order, with index 0
                    // preselected.
                    for (HospitalRank rank : list) {
                        mlist.add(rank.getTitle());
                    }
                    wheelView.setItems(mlist, 0);

                    TextView okView = view.findViewById(R.id.tv_ok);
                    TextView cancelView = view.findViewById(R.id.tv_cancel);
                    okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                            // The selected title string itself, not an id, is sent to the page.
                            final String selectItem = wheelView.getSelectedItem();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:hybrid.getHospitalClassValue(" + toJsStringLiteral(selectItem) + ")");
                                }
                            });
                        }
                    });

                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });

                    // If an earlier sheet is still showing, this newly built view is dropped and
                    // the old sheet stays.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        return;
                    }

                    // Each new sheet uses the action-sheet style and takes the inflated wheel view
                    // as its content.
                    bottomDialog = new BottomDialog(mContext, R.style.ActionSheetDialogStyle);
                    bottomDialog.setContentView(view);
                    bottomDialog.show();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic fixes and releases the geocoder, then removes the receiver registered
        // in onCreate before the base teardown.
        if (mLocClient != null)
            mLocClient.stop();

        if (geoCoder != null) {
            geoCoder.destroy();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request codes: 99 is the hospital type, 100 the group
        // search, 3000 the place pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    String content = data.getStringExtra("content");
                    webView.loadUrl("javascript:hybrid.getHospitalTypeValue(" + toJsStringLiteral(content) + ")");
                    break;
                case 100:
                    // Without a known location, the search result is dropped.
                    if (null != bdLocation) {
                        String searchContent = data.getStringExtra("content");
                        Intent intent = new Intent(mContext, DoctorGroupMapListActivity.class);
                        intent.putExtra("location", bdLocation);
                        intent.putExtra("searchContent", searchContent);
                        startActivity(intent);
                    }
                    break;
                case 3000:
                    // The picked MapInfo is forwarded whole to the doctor-guide map list, along
                    // with the stored location.
                    Bundle bundle = data.getExtras();
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    String name = mapInfo.getName();
                    String addr = mapInfo.getAddr();
                    String lng = mapInfo.getLng();
                    String lat = mapInfo.getLat();
                    Intent intent = new Intent(mContext, DoctorGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", mapInfo);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    private void startLocation() {
        // Re-armed on every call so the page gets another address report even when the client is
        // already running.
        isFirstinitLocation = true;
        // The client and geocoder are created only once; on later calls, the running client's next
        // fix triggers the report.
        if (null == mLocClient) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The business area keeps only its first comma-separated entry, so "Area
                    // A,Area B" becomes "Area A"; it stays empty when absent.
                    String mrgcBusinessArea = "";
                    List<PoiInfo> list = result.getPoiList();

                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        mrgcBusinessArea = result.getBusinessCircle();
                        if (mrgcBusinessArea.contains(",")) {
                            mrgcBusinessArea = mrgcBusinessArea.split(",")[0];
                        }
                    }
                    // Only a result with at least one POI stops further reports. The first POI's
                    // name and address, the area, then longitude and latitude go to getMapAddress.
                    // The coordinates are appended as plain numbers inside quotes, since doubles
                    // need no escaping.
                    if (null != list && list.size() > 0) {
                        isFirstinitLocation = false;
                        PoiInfo info = list.get(0);
                        webView.loadUrl("javascript:hybrid.getMapAddress(" + toJsStringLiteral(info.name) + "," + toJsStringLiteral(info.address) + "," + toJsStringLiteral(mrgcBusinessArea) + ",'" + info.location.longitude + "','" + info.location.latitude + "')");
                    }
                }
            });

            // Takes this activity as context; onDestroy stops it.
            mLocClient = new LocationClient(this); // 声明LocationClient类
            mLocClient.registerLocationListener(new BDAbstractLocationListener() { // 注册监听函数
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Fixes arrive about once per second, but only those before the first
                    // successful POI report start a reverse geocode.
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption mReverseGeoCodeOption = new ReverseGeoCodeOption();
                        mReverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(mReverseGeoCodeOption);
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度，默认值gcj02
            option.setIsNeedAddress(true); // 要求返回地址
            option.setIsNeedLocationDescribe(true); // 要求返回位置语义化信息
            option.setIsNeedLocationPoiList(true); // 要求返回POI信息
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 定位模式：高精度
            option.setOpenGps(true); // 定位时需要打开GPS
            // With a one-second span, fixes keep arriving until onDestroy stops the client. The
            // isFirstinitLocation flag gates them.
            option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    private void startNavi() {
        // Navigation needs a known start location and both end coordinates; otherwise nothing
        // happens.
        if (null != bdLocation) {
            if (!TextUtils.isEmpty(mEndLat) && !TextUtils.isEmpty(mEndLng)) {
                LatLng startpt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // Both end strings must parse as decimal numbers, for example "30.5" and "114.3".
                LatLng endPt = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));

                // The callback lets the helper ask for its permission set. On API 23 and up, the
                // request uses code 1, answered in onRequestPermissionsResult; below 23 no runtime
                // request is made.
                navigationUtil = new NavigationUtil(mContext, startpt, endPt, new NavigationUtil.RequestPermissions() {
                    @Override
                    public void requestPermissions() {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            CWebViewActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                        }
                    }
                });

                navigationUtil.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 检查权限
        if (requestCode == 1) {
            // A single denial cancels navigation with a toast. When no result is a denial, the
            // same helper built in startNavi is started again.
            boolean flag = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                return;
            }
            navigationUtil.start();
        }
    }

    /**
     * 选择图片后的处理
     *
     * @param isKitKat 是否为4.4及以上系统
     */
    private void doChoose(boolean isKitKat, Intent data) {
        // On 4.4 and up the returned Uri is always resolved. Older systems use it when present and
        // otherwise fall back to a fixed file path.
        if (isKitKat) {// 如果是4.4及以上系统使用这个方法处理照片
            originalImage(data);
        } else {
            if (null != data && data.getData() != null) {
                originalImage(data);
            } else {
                String fileName = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // The suffix runs from the first dot to the end, for example ".jpg". Only picture
                // suffixes open the rotate screen, with type 0 and request code 124.
                String format = fileName.substring(fileName.indexOf("."),
                        fileName.length());
                if (FeatureFunction.isPic(format)) {
                    Intent photoResize = new Intent(this,
                            RotateImageActivity.class);
                    photoResize.putExtra("path", fileName);
                    photoResize.putExtra("type",0);
                    startActivityForResult(photoResize, 124);
                }
            }
        }
    }

    /**
     * 根据返回的Uri取得图片路径并打开旋转页面
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        String path = null;
        // A Uri with an authority is resolved through the content resolver's DATA column; one
        // without is treated as a file path directly.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The path is null when the cursor has no rows or lacks the DATA column, and that case
            // ends with a toast.
            path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            // A name without a dot gives an empty suffix, which is not a picture.
            String format = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            // The suffix is taken from the last dot, so "/a.b/img.png" gives ".png". Non-picture
            // suffixes are ignored without a message.
            if (FeatureFunction.isPic(format)) {
                Intent photoResize = new Intent(this, RotateImageActivity.class);
                photoResize.putExtra("path", path);
                startActivityForResult(photoResize, 124);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            String format = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(format)) {
                Intent photoResize = new Intent(this, RotateImageActivity.class);
                photoResize.putExtra("path", path);
                startActivityForResult(photoResize, 124);
            }
        }
    }

    /**
     * 将文本转换为单引号括起的 JavaScript 字符串字面量
     */
    private static String toJsStringLiteral(String value) {
        // String.valueOf turns null into the text "null", so the page receives 'null'.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

}
