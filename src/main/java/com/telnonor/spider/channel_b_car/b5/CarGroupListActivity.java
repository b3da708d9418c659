/*
 * Hosts a web page listing car groups and links it to native features. onCreate needs a BDLocation
 * extra; it configures the WebView, exposes a JavaScript object named android and loads the list
 * URL built from the passed coordinates and the user id. Page calls on that object start location
 * updates or open the detail, map-list and search screens. Results come back through
 * onActivityResult, which uploads chosen or rotated images and pushes data into the page by
 * running hybrid.* functions with escapeJs-quoted arguments. Location fixes are reverse-geocoded
 * and the first point of interest goes to the page the same way; onDestroy releases the WebView,
 * location client, geocoder and bridge.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

public class CarGroupListActivity extends BaseActivity implements BDLocationListener,
        OnGetGeoCoderResultListener {

    /**
     * Bridge object that onActivityResult also reads for the page's image-selection settings
     * (model, cut, compress, target image ids).
     */
    private CompletePerInfoJSI completePerInfoJSI;
    private View mWebViewErrorView;
    /**
     * Module name sent with picture-selector uploads.
     */
    private String mmodule = "B5";
    /**
     * True while location fixes should still be reverse-geocoded; startLocation sets it, and it
     * becomes false once a reverse-geocode result carries a point of interest.
     */
    private boolean isFirstinitLocation = true;
    /**
     * Starts as the location passed in the intent and is replaced by each fix received while
     * isFirstinitLocation is true; it is forwarded to the map-list screen after a search.
     */
    private BDLocation bdLocation;
    /**
     * Created only on the first initLocation call from the page, together with geoCoder; otherwise
     * both stay null, which onDestroy checks.
     */
    private LocationClient mLocClient;
    private GeoCoder geoCoder;
    @BindView(R.id.left_icon) ImageView leftIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.webview) WebView webView;
    @BindView(R.id.progressbar) ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_web_view);
        ButterKnife.bind(this);

        // The native title bar is hidden and only the page is shown.
        rlTitle.setVisibility(View.GONE);

        // The page URL needs coordinates, so the screen closes at once when no location was
        // passed.
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (bdLocation == null) {
            finish();
            return;
        }

        completePerInfoJSI = new CompletePerInfoJSI(this, webView);
        // Page script reaches this object as window.android, so the name must match what the page
        // calls.
        webView.addJavascriptInterface(completePerInfoJSI, "android");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //支持缩放,默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置是否出现缩放工具
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持使用ViewPort meta属性
        webSettings.setUseWideViewPort(true);
        /**
         *是否缩小内容以适应屏幕宽度。注意，在Android 4.4(KitKat),这个标志也将设置打开目标定义一个视口。
         */
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        // Local file access stays on, but scripts on file: pages may not read other files or other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
        webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));

        // For example, latitude 30.5 and longitude 114.3 give &lat=30.5&lng=114.3 followed by
        // &uid= and the user id, appended after ismainpage=1 on the B5 base URL.
        String url = ResearchInfo.H5_BASE_URL_B5 + "/groupslist?ismainpage=1" +
                "&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() +
                "&uid=" + ResearchCommon.getUserId(this);

        webView.loadUrl(url);
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the page body with the error string and lays an error view over the WebView's
     * RelativeLayout parent. The view is inflated once and removed before it is added again, so it
     * is never attached twice. Its button removes the overlay, shows the progress bar and reloads
     * the page.
     */
    private void showWebViewErrorPage() {
        String errorMsg = getResources().getString(R.string.webview_error_msg);
        webView.loadUrl("javascript:document.body.innerHTML=\"" + errorMsg + "\"");

        RelativeLayout repareView = (RelativeLayout) webView.getParent();
        if (mWebViewErrorView == null) {
            mWebViewErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_webview_load_error, null);
        } else {
            repareView.removeView(mWebViewErrorView);
        }
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        repareView.addView(mWebViewErrorView, layoutParams);

        mWebViewErrorView.findViewById(R.id.btn_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repareView.removeView(mWebViewErrorView);
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
            }
        });
    }

    class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity aty, WebView webView) {
            super(aty, webView);
        }

        @JavascriptInterface
        public void initLocation() {
            // Repeated calls only re-arm the first-fix flag; the client itself is built once.
            startLocation();
        }

        @JavascriptInterface
        public void jumpToCarGroupDetailAct(String id) {
            Intent intent=new Intent(mContext, CarGroupDetailActivity.class);
            // The id string from the page is passed unchanged as the id extra.
            intent.putExtra("id",id);
            CarGroupListActivity.this.startActivity(intent);
        }
        @JavascriptInterface
        public void jumpToCarGroupMapListAct() {
            // Codes 11 and 12 are the only ones go acts on; any other value does nothing.
            go(11);
        }
        @JavascriptInterface
        public void jumpToCarGroupSearchAct() {
            go(12);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history, and the activity handles it only when
        // there is none left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // An empty page is loaded and history and cache are cleared before destroy. The field
            // is then nulled, and the upload callbacks check for that before calling into the
            // page.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        if (mLocClient != null) {
            // The listener is removed before stopping so that no further fixes reach this
            // finishing activity.
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (completePerInfoJSI != null) {
            completePerInfoJSI.onDestory();
        }

        super.onDestroy();
    }

    private void go(int position) {
        switch (position) {
            case 11:
                startActivity(new Intent(mContext,CarGroupMapListActivity.class));
                break;
            case 12:
                // The search screen returns its text under request 100, which onActivityResult
                // handles.
                startActivityForResult(new Intent(mContext,CarGroupSearchActivity.class),100);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are checked on every return whatever the result code; the switch below runs
        // only for RESULT_OK.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            //取得从zxing库返回的扫描的结果
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String content = result.getContents();
                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    // Requests 1 and 2 only tell the page to fetch its data again.
                    webView.loadUrl("javascript:hybrid.getBackInfos()");
                    break;

                case 100:
                    // The search text and the current location (the intent's, or the latest fix)
                    // go to the map-list screen.
                    String searchContent = data.getStringExtra("content");
                    Intent intent=new Intent(mContext, CarGroupMapListActivity.class);
                    intent.putExtra("location",bdLocation);
                    intent.putExtra("searchContent",searchContent);
                    startActivity(intent);
                    break;

                case 101:
                    doChoose(true, data);
                    break;

                case 124:
                    // Path of the image returned by the rotate screen, which is uploaded at once;
                    // put throws FileNotFoundException when the file is missing, and that is
                    // caught below with a toast.
                    String path = data.getStringExtra("path");

                    RequestParams params = new RequestParams();
                    try {
                        params.put("seller_id", ResearchCommon.getUserId(mContext));
                        params.put("module", "B5");
                        params.put("file", new File(path));
                        // onStart shows a progress dialog that both outcome handlers dismiss.
                        SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {

                            @Override
                            public void onStart() {
                                showProgressDialog("上传文件中...");
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                dismissProgressDialog();
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                dismissProgressDialog();
                                LogUtil.d("BuyNewCarShop", responseString);
                                JSONObject jbData = JSON.parseObject(responseString);
                                // The response's data field is parsed again as a JSON array; an
                                // absent or empty array counts as failure, and only the first
                                // element's urllarge is used.
                                JSONArray jbArr = JSON.parseArray(jbData.getString("data"));
                                if (jbArr == null || jbArr.isEmpty()) {
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                JSONObject strArr = JSON.parseObject(jbArr.getString(0));
                                String urllarge = strArr.getString("urllarge");
                                // The activity may have been destroyed during the upload, in which
                                // case webView is null.
                                if (webView == null) return;
                                // Both arguments are escaped; the image id goes through
                                // String.valueOf first.
                                webView.loadUrl("javascript:hybrid.getImgData('" + escapeJs(urllarge) + "','" + escapeJs(String.valueOf(completePerInfoJSI.getSelectImgId())) + "')");

                            }
                        });
                    } catch (FileNotFoundException e) {
                        Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    if (resultCode == RESULT_OK) {
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only selection model 0 uploads here; other models leave the result
                        // unused.
                        if (completePerInfoJSI.getSelectImgModel() == 0) {
                            String filePath = "";

                            // Only the first selected item is used. Cut without compress takes the
                            // cut path, any compress setting takes the compressed path, and
                            // otherwise the original path is used; for example, cut and compress
                            // both on gives the compressed path.
                            if (completePerInfoJSI.isSingleCut() && !completePerInfoJSI.isSingleCompress()) {
                                filePath = selectList.get(0).getCutPath();
                            } else if (completePerInfoJSI.isSingleCompress() || (completePerInfoJSI.isSingleCut() && completePerInfoJSI.isSingleCompress())) {
                                filePath = selectList.get(0).getCompressPath();
                            } else {
                                filePath = selectList.get(0).getPath();
                            }

                            RequestParams requestParams = new RequestParams();
                            try {
                                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                                requestParams.put("module", mmodule);
                                requestParams.put("file", new File(filePath));
                                SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", requestParams, new TextHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        showProgressDialog("上传文件中...");
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        dismissProgressDialog();
                                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        dismissProgressDialog();
                                        JSONObject jbData = JSON.parseObject(responseString);
                                        JSONArray jbArr = JSON.parseArray(jbData.getString("data"));
                                        if (jbArr == null || jbArr.isEmpty()) {
                                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        JSONObject strArr = JSON.parseObject(jbArr.getString(0));
                                        String urlsmall = strArr.getString("urlsmall");
                                        String urllarge = strArr.getString("urllarge");

                                        if (webView == null) return;
                                        // Unlike request 124, this call passes
                                        // getSelectSingleImgId as the target id.
                                        webView.loadUrl("javascript:hybrid.getImgData('" + escapeJs(urllarge) + "','" + escapeJs(String.valueOf(completePerInfoJSI.getSelectSingleImgId())) + "')");
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                case 1002:
                    // Same handling as 101 but with fromGallery false, which allows a missing Uri.
                    doChoose(false, data);
                    break;

                case 3001:
                    Bundle bundle = data.getExtras();
                    // Expects a serializable MapInfo under mapInfo. All five values are escaped
                    // and passed to hybrid.getMapAddress in the order name, address, business
                    // circle, longitude, latitude.
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");

                    String name = mapInfo.getName();
                    String address = mapInfo.getAddr();
                    String longitude = mapInfo.getLng();
                    String latitude = mapInfo.getLat();
                    String districtName = mapInfo.getBusinessCircle();

                    webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(name) + "','" + escapeJs(address) + "','" +
                            escapeJs(districtName) + "','" + escapeJs(longitude) + "','" + escapeJs(latitude) + "')");
                    break;
            }
        }
    }

    private void startLocation() {
        // Re-armed on every call so the next fix is geocoded again, even when the client is
        // already running.
        isFirstinitLocation = true;
        if (null == mLocClient) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(this);
            LocationClientOption locationClientOption = new LocationClientOption();
            // Requests bd09ll coordinates with address, description and POI list, in high-accuracy
            // mode with GPS, and a fix every 1000 ms until stopped.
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
    public void onReceiveLocation(BDLocation bdLocation) {
        // Each fix is reverse-geocoded while the flag holds, and the fix replaces the stored
        // location.
        if (isFirstinitLocation) {
            this.bdLocation = bdLocation;
            // Reverse GeoCoder Query
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Sends the first point of interest to the page as name, address, district, longitude and
     * latitude. The district is the business circle up to its first comma (A,B gives A), or empty
     * when there is none. A result without points of interest leaves the flag set, so the next fix
     * tries again.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        String district = "";
        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
        if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
            district = reverseGeoCodeResult.getBusinessCircle();
            if (district.contains(",")) {
                String[] ts = district.split(",");
                district = ts[0];
            }
        }

        if (poiInfos != null && poiInfos.size() > 0) {
            isFirstinitLocation = false;
            PoiInfo poiInfo = poiInfos.get(0);
            // The coordinates are doubles appended as plain text, so they contain no quote
            // characters to escape.
            webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(poiInfo.name) + "','" + escapeJs(poiInfo.address) + "','" + escapeJs(district) + "','" +
                    poiInfo.location.longitude + "','" + poiInfo.location.latitude + "')");
        }
    }

    /**
     * Gallery results always go through originalImage; camera results do so only when a Uri came
     * back.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            //原图
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // With no Intent or no Uri returned, the fixed camera output file is used. Its
                // extension is taken from the first '.' in the whole path.
                String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                if (FeatureFunction.isPic(path.substring(path.indexOf("."), path.length()))) {//单图
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    // Only the camera path sends type 0 to the rotate screen.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    /**
     * 在相冊裡麵选择图片
     */
    private void originalImage(Intent result) {
        // A Uri with an authority is resolved through the _data column of the first row of its
        // query; otherwise its path is used directly. In both cases the extension from the last
        // '.', or empty text when there is none, is passed to isPic to decide whether the rotate
        // screen opens; for /a/b.jpg that extension is .jpg.
        Uri uri = result.getData();

        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex("_data");
            // Null when the cursor has no rows or no _data column.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {//单图
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String imagePath = uri.getPath();
            if (imagePath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (FeatureFunction.isPic(imagePath.lastIndexOf(".") < 0 ? "" : imagePath.substring(imagePath.lastIndexOf("."), imagePath.length()))) {//单图
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", imagePath);
                startActivityForResult(intent, 124);
            }
        }
    }
}
