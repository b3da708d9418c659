/*
 * Shows a merchant's page in an embedded WebView and acts as the native side of that page. The
 * page calls the ShopGuideDetail bridge, the activity does the native work, and it sends results
 * back by loading javascript:hybrid.* calls into the same WebView. A location request starts the
 * Baidu location client, and the first fix is reverse-geocoded and pushed to the page as an
 * address. Picture requests come back through onActivityResult, which uploads the chosen or
 * rotated images to the shared upload endpoint and hands the returned URLs to the page. Every
 * value placed into those JavaScript calls goes through jsString, and onDestroy tears down the
 * location client, the WebView and the geocoder.
 */
package com.telnonor.spider.channel_b_car.b8;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own geocoder listener, so reverse-geocode results for requests made in
 * startLocation arrive in onGetReverseGeoCodeResult on this instance.
 */
public class MerchantDetailActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Intent extra key for the merchant id; if it is missing the activity calls finish().
     */
    public static final String UID = "uid";

    /**
     * Module value sent only with the single-image upload; the other uploads hard-code "B7".
     */
    private String mmodule = "B7";

    /**
     * Gates the location listener: while true, each fix is reverse-geocoded; the first result that
     * has a POI sets it false, and startLocation sets it true again.
     */
    private boolean isFirstinitLocation = true;
    private LocationClient mLocClient;
    private GeoCoder geoCoder = null;

    /**
     * Bridge object the page reaches as "android"; its getters supply the element ids passed back
     * in the hybrid callbacks.
     */
    private ShopGuideDetail mJs;

    /**
     * Brand id last reported by the page through choiceBrand, echoed back with the chosen name
     * under request code 123; if the page never reported one, jsString turns null into the text
     * "null".
     */
    private String selectedBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_web_view);
        ButterKnife.bind(this);
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("商家详情");
        String suid = "";
        // Without the extra, suid stays "" while finish() is pending, so the rest of setup still
        // runs.
        if (getIntent().hasExtra(UID)) {
            suid = getIntent().getStringExtra(UID);
        } else {
            finish();
        }
        // The geocoder must exist before the page can call initLocation, because the location
        // listener calls geoCoder.reverseGeoCode directly.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        mJs = new ShopGuideDetail(this, webView);
        // The page calls the bridge as window.android, for example android.initLocation().
        webView.addJavascriptInterface(mJs, "android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //其他细节操作
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        // File URLs may not read other file URLs or other origins, though plain file access is
        // allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
        webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));
        // The merchant id fills both userid and sid, and uid is the signed-in user; for merchant
        // "42" the query reads ismainpage=1&userid=42&sid=42&uid=<current id>.
        String url = ResearchInfo.H5_BASE_URL_B7 + "/buyershop?ismainpage=1&userid=" + suid + "&sid=" + suid + "&uid=" + ResearchCommon.getUserId(mContext);
        webView.loadUrl(url);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Stays "" when the result has no business circle, so the page receives an empty third
        // argument.
        String businesscircle = "";
        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
            businesscircle = reverseGeoCodeResult.getBusinessCircle();
            if (businesscircle.contains(",")) {
                // Only the first comma-separated circle is kept, so "A,B" becomes "A".
                businesscircle = businesscircle.split(",")[0];
            }
        }

        if (poiList != null && poiList.size() > 0) {
            // Clearing the flag here stops later fixes, which arrive about once a second, from
            // geocoding and pushing the address again.
            isFirstinitLocation = false;
            PoiInfo info = poiList.get(0);
            // Sends the first POI's name, address, the circle, then longitude before latitude,
            // each as a quoted JavaScript string.
            webView.loadUrl("javascript:hybrid.getMapAddress('" + jsString(info.name) + "','" + jsString(info.address) + "','" + jsString(businesscircle) + "','" + info.location.longitude + "','" + info.location.latitude + "')");
        }
    }

    /**
     * Escapes a value so it can sit inside a single-quoted JavaScript string literal in a
     * javascript: URL. For example it's\n becomes it\'s\\n, so the quote no longer ends the
     * literal. U+2028 and U+2029 are escaped because they act as line terminators in JavaScript
     * source.
     */
    private static String jsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // Angle brackets and percent become hex escapes, which evaluate to the same
                // characters inside the string.
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '%': sb.append("\\x25"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * JavaScript bridge registered as "android"; its methods run when page script calls them, not
     * on the UI thread.
     */
    class ShopGuideDetail extends BaseJavaScriptInterface {

        public ShopGuideDetail(AppCompatActivity context, WebView mwebView) {
            super(context, mwebView, false);
        }

        @android.webkit.JavascriptInterface
        public void initLocation() {
            // Can be called again: the client is created only once, but each call sets the flag
            // again, so one more address is pushed.
            startLocation();
        }

        @android.webkit.JavascriptInterface
        public void choiceBrand(String carBrands, String carBrand, String choiceType) {
            // Only the second argument is kept; carBrands and choiceType are ignored.
            selectedBrandId = carBrand;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Gallery picks go through originalImage, and camera results (1002) through
                    // doChoose's fallback; both end in RotateImageActivity under code 124.
                    doChoose(true, data);
                    break;
                case 1002:
                    doChoose(false, data);
                    break;
                case 124://旋转处理后的照片
                    // Result from RotateImageActivity: the processed file path is uploaded alone.
                    String mPath = data.getStringExtra("path");
                    RequestParams params = new RequestParams();
                    try {
                        params.put("seller_id", ResearchCommon.getUserId(mContext));
                        params.put("module", "B7");
                        params.put("file", new File(mPath));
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
                                // The response's "data" field must be a JSON array; only its first
                                // element's "urllarge" is used.
                                JSONArray jsondata = JSON.parseArray(JSON.parseObject(responseString).getString("data"));
                                if (jsondata == null) {
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                JSONObject obj = JSON.parseObject(jsondata.getString(0));
                                String url = obj.getString("urllarge");
                                // webView is nulled in onDestroy, so a response that arrives after
                                // the activity is gone is dropped.
                                if (webView == null) return;
                                webView.loadUrl("javascript:hybrid.getImgData('" + jsString(url) + "','" + jsString(mJs.getSelectImgId()) + "')");
                            }

                        });
                    } catch (FileNotFoundException e) {
                        Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case 123://汽车品牌
                    String selectBrandName = data.getStringExtra("carBrand");
                    // Pairs the brand id stored by choiceBrand with the name returned in the
                    // result Intent.
                    webView.loadUrl("javascript:hybrid.getBrand ('" + jsString(selectedBrandId) + "','" + jsString(selectBrandName) + "')");
                    break;
                case 233:
                    if (data != null) {
                        List<String> pathArray = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFile(pathArray);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST://图片上传
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // 图片、视频、音频选择结果回调
                        if (mJs.getSelectImgModel() == 0) {//单张图片或视频
                            String compressPath = "";
                            // Cropped-only selections upload the cut path; any selection with
                            // compression uploads the compressed path; otherwise the original
                            // path. With cut and compress both on, the compressed file wins.
                            if (mJs.isSingleCut() && !mJs.isSingleCompress()) {
                                compressPath = selectList.get(0).getCutPath();
                            } else if (mJs.isSingleCompress() || (mJs.isSingleCut() && mJs.isSingleCompress())) {
                                compressPath = selectList.get(0).getCompressPath();
                            } else {
                                compressPath = selectList.get(0).getPath();
                            }
                            RequestParams params_bbb = new RequestParams();
                            try {
                                // This upload sends "uid" and mmodule, where the other uploads
                                // send "seller_id" and "B7".
                                params_bbb.put("uid", ResearchCommon.getUserId(mContext));
                                params_bbb.put("module", mmodule);
                                params_bbb.put("file", new File(compressPath));
                                SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params_bbb, new TextHttpResponseHandler() {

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
                                        JSONObject obj = JSON.parseObject(responseString);
                                        JSONArray jsondata = JSON.parseArray(obj.getString("data"));
                                        // An empty array is treated as a failed upload as well.
                                        if (jsondata == null || jsondata.isEmpty()) {
                                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        JSONObject urlsmallobj = JSON.parseObject(jsondata.getString(0));
                                        String urlsmall = urlsmallobj.getString("urlsmall");
                                        urlsmallobj = JSON.parseObject(jsondata.getString(0));
                                        String url = urlsmallobj.getString("urllarge");
                                        if (webView == null) return;
                                        // Unlike code 124, this reports against the single-image
                                        // id rather than the generic image id.
                                        webView.loadUrl("javascript:hybrid.getImgData('" + jsString(url) + "','" + jsString(mJs.getSelectSingleImgId()) + "')");
                                    }

                                });
                            } catch (FileNotFoundException e) {
                                Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else {//多张图片
                            List<String> pathList = new ArrayList<>();
                            for (LocalMedia media : selectList) {
                                // For each file, compression takes priority over cropping,
                                // matching the single-image rule.
                                if (mJs.isMultipleCompress()) {
                                    pathList.add(media.getCompressPath());
                                } else if (mJs.isMultipleCut()) {
                                    pathList.add(media.getCutPath());
                                } else {
                                    pathList.add(media.getPath());
                                }
                            }
                            upImgFile(pathList);
                        }
                    }
                    break;
                case 666://预览图片
                    if (data != null) {
                        // ArrayList.toString gives "[a, b]", and the substring strips the
                        // brackets, so the page receives "a, b"; an empty list yields "".
                        String images = data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                        webView.loadUrl("javascript:hybrid.getPreviewPictures('" + jsString(images.substring(1, images.length() - 1)) + "','" + jsString(mJs.getPreviewId()) + "')");
                    }
                    break;
            }
        }
    }

    /**
     * Uploads all paths in one multipart request and passes the server's raw "data" string to
     * hybrid.getUpImgFileData. An empty list returns before any request or progress dialog.
     */
    private void upImgFile(List<String> pathList) {
        RequestParams params = new RequestParams();
        if (pathList.size() <= 0) {
            return;
        }
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", "B7");
            int i = 0;
            int size = pathList.size();
            while (i < size) {
                // The index is appended to the timestamp so several files added within the same
                // millisecond still get different part names, for example file<ms>0 and file<ms>1.
                params.put("file" + System.currentTimeMillis() + i, new File(pathList.get(i)));
                i++;
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {

                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFinish() {
                    // The dialog is dismissed on finish for every outcome; onFailure also
                    // dismisses it.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    JSONObject obj = JSON.parseObject(responseString);
                    // Success parses the whole body first, so a non-JSON body fails here before
                    // the WebView check.
                    if (webView == null) return;
                    webView.loadUrl("javascript:hybrid.getUpImgFileData('" + jsString(obj.getString("data")) + "','" + jsString(mJs.getUpImgFileId()) + "')");
                }

            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void startLocation() {
        // Re-arms the flag even when the client is already running, so the next fix is geocoded
        // again.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            mLocClient = new LocationClient(this);
            // 注册监听函数
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (isFirstinitLocation) {
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        LatLng ll = new LatLng(bdLocation.getLatitude(),
                                bdLocation.getLongitude());
                        reverseGeoCodeOption.location(ll);
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // 设置返回的定位结果坐标系
            option.setCoorType("bd09ll");
            // 设置发起定位请求的间隔
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationMode.Hight_Accuracy);
            // 设置是否使用gps
            option.setOpenGps(true);
            mLocClient.setLocOption(option);
            // Runs only on first creation; later calls reuse the running client.
            mLocClient.start();
        }
    }

    /**
     * Gallery results always carry a data Intent; a camera result with no data or no Uri means the
     * photo was written to the fixed moving.jpg path.
     */
    private void doChoose(boolean fromGallery, Intent data) {

        // Both branches end by launching RotateImageActivity with request code 124 when the file
        // looks like a picture.
        if (fromGallery == true) {
            originalImage(data);
        } else {

            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {//照的小图片
                String mSelectPath = Environment.getExternalStorageDirectory()
                        + "/车在网/moving.jpg";
                String picPath = mSelectPath;
                // Takes the text from the first dot, which gives ".jpg" for this path when the
                // storage directory itself has no dot.
                picPath = picPath.substring(picPath.indexOf("."), picPath.length());
                if (FeatureFunction.isPic(picPath)) {
                    //处理照片
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", mSelectPath);
                    // Only the camera fallback sends the "type" extra.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 124);
                }
            }
        }
    }

    // 获取选择大图
    private void originalImage(Intent data) {
        // A Uri with an authority is treated as a content Uri and resolved through MediaStore's
        // DATA column; one without an authority is used directly as a file path.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            //查询选择图片
            Cursor cursor = getContentResolver().query(
                    uri,
                    null,
                    null,
                    null,
                    null);
            //返回 没找到选择图片
            if (null == cursor) {
                return;
            }
            //光标移动至开头 获取图片路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Null when the cursor is empty or the provider has no DATA column, and both cases
            // show the not-found toast.
            String  path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            String picPath = path;
            // The extension starts at the last dot, so "a.b.png" yields ".png"; a path with no dot
            // yields "".
            picPath = picPath.lastIndexOf(".") < 0 ? "" : picPath.substring(picPath.lastIndexOf("."), picPath.length());
            if (FeatureFunction.isPic(picPath)) {
                //处理图片
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        } else {
            // A Uri without an authority, such as a file Uri, gives its path directly.
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String picPath = path;
            // Same extension rule as above: from the last dot, or "" when there is none.
            picPath = picPath.lastIndexOf(".") < 0 ? "" : picPath.substring(picPath.lastIndexOf("."), picPath.length());
            if (FeatureFunction.isPic(picPath)) {
                //处理图片
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 124);
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            // Stops the repeating location reports before the geocoder they call is destroyed
            // below.
            mLocClient.stop();
        }
        if (webView != null) {
            // Loads a blank page and clears history before destroying the WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            // Nulling the field is what the upload callbacks check, so late responses skip their
            // JavaScript calls.
            webView = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

}
