/*
 * Shows a merchant-list web page inside a WebView and acts as the native side of that page's
 * script bridge. onCreate builds the page URL from the location passed in the Intent, registers
 * ShopGuideJSI under the name "android" and loads the page. The page calls into ShopGuideJSI to
 * open native screens, show a time-slot dialog or start location. The results of those screens, of
 * location and of image picking and uploading all go back to the page by loading
 * "javascript:hybrid.*" URLs, with every argument passed through escapeJs. onDestroy stops the
 * location client and tears down the WebView, the bridge and the geocoder, in that order.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_b_car.b5.CarGroupMapListActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuideMapListActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so the activity itself receives location fixes from
 * startLocation and the reverse-geocode results those fixes request.
 */
public class MerchantListActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener
{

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
     * Remembers the ids and image modes from the page's last request, which onActivityResult reads
     * back when a result arrives.
     */
    private ShopGuideJSI shopGuideJSI;
    /**
     * Starts as the "bdLocation" Intent extra, is replaced by each forwarded fix, and is passed on
     * to the map screens opened from results 3000 and 100.
     */
    private BDLocation bdLocation;
    private LocationClient mLocClient;
    private GeoCoder geoCoder;
    /**
     * Gate for onReceiveLocation: fixes are forwarded only while it is true, and it is cleared
     * once a reverse geocode returns at least one POI.
     */
    private boolean isFirstinitLocation = true;
    /**
     * Inflated on the first error and reused afterwards, so repeated errors do not build new
     * views.
     */
    private View mWebViewErrorView;
    /**
     * Defaults to empty, so without a "brand" extra the URL carries "brand=" with no value.
     */
    private String brand = "";
    /**
     * Sent as the "module" field for single-image uploads only; the other upload paths hard-code
     * "B7".
     */
    private String mmodule = "B7";
    /**
     * Sent back to the page, next to the returned value, for request codes 122 and 123.
     */
    private String selectedCarId;
    private String selectedBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_web_view);
        ButterKnife.bind(this);
        // The native title bar is hidden, so the title set next is not visible unless rlTitle is
        // shown again.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("商家列表");
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The extra must be present: the URL built below dereferences bdLocation without a null
        // check.
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        if (getIntent().hasExtra("brand"))
        {
            brand = getIntent().getStringExtra("brand");
        }

        shopGuideJSI = new ShopGuideJSI(this, webView);
        // "android" is the global name the page script uses to call the @JavascriptInterface
        // methods of ShopGuideJSI.
        webView.addJavascriptInterface(shopGuideJSI, "android");
        com.tencent.smtt.sdk.WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setDisplayZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setAllowFileAccess(true);
        // File access stays allowed, but pages loaded from file URLs may not read other files or
        // other origins.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
        webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));
        // For example, with longitude 116.4, latitude 39.9 and no brand, the query becomes
        // "?ismainpage=1&lng=116.4&lat=39.9&brand=&uid=" followed by the user id.
        String url = ResearchInfo.H5_BASE_URL_B7 + "/buyerlist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&brand=" + brand + "&uid=" + ResearchCommon.getUserId(this);
        webView.loadUrl(url);
    }

    /**
     * Blanks the page body with an error message and lays the error layout over the WebView; its
     * retry button removes the overlay, shows the progress bar and reloads. The WebView's parent
     * must be a RelativeLayout, or the cast below throws.
     */
    private void showWebViewErrorPage()
    {
        final String errorMsg = getResources().getString(R.string.webview_error_msg);
        // The resource text goes unescaped inside double quotes, so it must contain no double
        // quote or backslash.
        final String errorJs = "javascript:document.body.innerHTML=\"" + errorMsg + "\"";
        webView.loadUrl(errorJs);
        final RelativeLayout parentView = (RelativeLayout) webView.getParent();
        if (mWebViewErrorView == null)
        {
            mWebViewErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_webview_load_error, null);
        } else
        {
            // The reused view is detached first, because adding a view that already has a parent
            // throws IllegalStateException.
            parentView.removeView(mWebViewErrorView);
        }

        RelativeLayout.LayoutParams errorViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        parentView.addView(mWebViewErrorView, errorViewParams);
        Button errorBtn = mWebViewErrorView.findViewById(R.id.btn_error);
        errorBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                parentView.removeView(mWebViewErrorView);
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
            }
        });
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked()
    {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back steps through the page's own history first and leaves the activity only when there
        // is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        if (mLocClient != null)
        {
            mLocClient.stop();
        }

        if (webView != null)
        {
            // Clears content and history before destroy. webView is then set to null so that
            // upload callbacks arriving later see the null and skip their page call.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        shopGuideJSI.onDestory();
        if (geoCoder != null)
        {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    private void showTimeQuantumDialogAct(String time, String selectedTime, String selectedDay, String uid)
    {
        // The dialog is given the time-slot endpoint path and the page's current selection. The
        // time the user picks is sent back to the page through hybrid.getTimeQuantum.
        TimeQuantumBottomDialog bottomDialog = new TimeQuantumBottomDialog(mContext, uid, time, selectedTime, "/b7/B7A/getServerTimeslot");
        bottomDialog.setSelectedDay(selectedDay);
        bottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener()
        {
            @Override
            public void getTime(final String time, final String selectedTime, final String allDay)
            {
                // The WebView call is posted to the UI thread because the listener's thread is not
                // known here.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        webView.loadUrl("javascript:hybrid.getTimeQuantum('" + escapeJs(time) + "','" + escapeJs(selectedTime) + "','" + escapeJs(allDay) + "')");
                    }
                });

            }
        });
        bottomDialog.show();
    }

    //百度定位初始化
    private void startLocation()
    {
        // The gate is reset on every page request, so a running client forwards fixes again. The
        // client is created and started only once; with a 1000 ms scan span it keeps sending fixes
        // every second until onDestroy stops it.
        isFirstinitLocation = true;
        if (mLocClient == null)
        {
            mLocClient = new com.baidu.location.LocationClient(this);
            mLocClient.registerLocationListener(this); //注册监听函数
            LocationClientOption option = new LocationClientOption();
            // Asks for bd09ll coordinates, with address, description and nearby POIs, in
            // high-accuracy mode with GPS on.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
        // 非初始化定位不做处理
        if (!isFirstinitLocation)
        {
            return;
        }
        // Every fix that passes the gate starts a new reverse geocode. Several fixes can arrive
        // before the first result, so several lookups may run at the same time.
        bdLocation = location;
        // 根据经纬度来获取逆地理信息
        LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
        // 结果在geoCoder的回调中返回
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(ptCenter);
        // 反向地理位置检索
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
    {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult)
    {
        // Keeps only the first entry of the business circle; for example "A,B,C" becomes "A". An
        // empty value is sent as "".
        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
        String businesscircle = "";//商圈
        if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle()))
        {
            businesscircle = reverseGeoCodeResult.getBusinessCircle();
            if (businesscircle.contains(","))
            {
                businesscircle = businesscircle.split(",")[0];
            }
        }

        // The gate is cleared only when POIs came back, so an empty result lets the next fix try
        // again. Only the first POI's name, address and coordinates reach the page.
        if (poiInfos != null && poiInfos.size() > 0)
        {
            isFirstinitLocation = false;
            PoiInfo info = poiInfos.get(0);
            webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(info.name) + "','" + escapeJs(info.address) + "','" + escapeJs(businesscircle) + "','" + info.location.longitude + "','" + info.location.latitude + "')");
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Hands a chosen address to the page in the same argument order as the reverse-geocode
            // result: name, address, business circle, longitude, latitude.
            case 3001: //搜索选址返回的地址
                if (resultCode == RESULT_OK)
                {
                    Bundle b = data.getExtras();
                    MapInfo info = (MapInfo) b.getSerializable("mapInfo");
                    String name = info.getName();
                    String addr = info.getAddr();
                    String lng = info.getLng();
                    String lat = info.getLat();
                    String businessCircle = info.getBusinessCircle();
                    Log.d("BuyNewCarShop", info.toString());
                    webView.loadUrl("javascript:hybrid.getMapAddress('" + escapeJs(name) + "','" + escapeJs(addr) + "','" + escapeJs(businessCircle) + "','" + escapeJs(lng) + "','" + escapeJs(lat) + "')");
                }
                break;
            // The result of jumpToSearchAct: instead of notifying the page, it opens the
            // shop-guide map list with the current location and the chosen MapInfo.
            case 3000://搜索地址 跳转过来的回调
                if (resultCode == RESULT_OK)
                {
                    Bundle bundle = data.getExtras();
                    MapInfo info = (MapInfo) bundle.getSerializable("mapInfo");
                    String name = info.getName();
                    String addr = info.getAddr();
                    String lng = info.getLng();
                    String lat = info.getLat();
                    Intent intent = new Intent(mContext, ShopGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", info);
                    startActivity(intent);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST://选择图片
                if (resultCode == RESULT_OK)
                {
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

                    // Mode 0 uploads one image and reports a single URL; any other mode uploads
                    // every selected image through upImgFile.
                    if (shopGuideJSI.getSelectImgModel() == 0)//如果是模式0才加载
                    {
                        String path;
                        // Path choice: cropping with compression off uses the cropped file;
                        // otherwise compression off uses the original and compression on uses the
                        // compressed file. The second test is true exactly when compression is
                        // off.
                        if (shopGuideJSI.isSingleCut() && !shopGuideJSI.isSingleCompress())
                        {
                            //裁剪过
                            path = mediaList.get(0).getCutPath();
                        } else//普通图片
                        {
                            if (!shopGuideJSI.isSingleCompress() && (!shopGuideJSI.isSingleCut() || !shopGuideJSI.isSingleCompress()))
                            {
                                path = mediaList.get(0).getPath();
                            } else
                            {
                                path = mediaList.get(0).getCompressPath();
                            }
                        }

                        RequestParams params = new RequestParams();
                        try
                        {
                            // This upload identifies the user as "uid", whereas the rotated-image
                            // and multi-image uploads use "seller_id".
                            params.put("uid", ResearchCommon.getUserId(mContext));
                            params.put("module", mmodule);
                            params.put("file", new File(path));
                            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler()
                            {
                                @Override
                                public void onStart()
                                {
                                    showProgressDialog("上传文件中...");
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                                {
                                    dismissProgressDialog();
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String res)
                                {
                                    dismissProgressDialog();
                                    // The response's "data" field is itself a JSON array string.
                                    // Only the first element's "urllarge" is sent to the page,
                                    // together with the id of the single image the page asked for.
                                    JSONArray jsonArray = JSON.parseArray(JSON.parseObject(res).getString("data"));
                                    if (jsonArray == null || jsonArray.isEmpty())
                                    {
                                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                                    String largeUrl = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                                    if (webView == null) return;
                                    webView.loadUrl("javascript:hybrid.getImgData('" + escapeJs(largeUrl) + "','" + escapeJs(shopGuideJSI.getSelectSingleImgId()) + "')");
                                }
                            });
                        } catch (FileNotFoundException e)
                        {
                            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else//其他模式 多张上传
                    {
                        List<String> pathList = new ArrayList<>();
                        String path;
                        for (LocalMedia localMedia : mediaList)
                        {
                            // For each image, compression takes precedence over cropping;
                            // otherwise the original path is used.
                            if (shopGuideJSI.isMultipleCompress())//多张压缩
                            {
                                path = localMedia.getCompressPath();
                                pathList.add(path);
                            } else if (shopGuideJSI.isMultipleCut())//多张裁剪
                            {

                                path = localMedia.getCutPath();
                                pathList.add(path);
                            } else
                            {//多张普通图片
                                path = localMedia.getPath();
                                pathList.add(path);
                            }
                        }
                        upImgFile(pathList);


                    }
                }
                break;

            // Gallery (101) and camera (1002) results both go through doChoose, which leads to the
            // rotation screen and comes back as code 124.
            case 101://图库
                if (resultCode == RESULT_OK)
                {
                    doChoose(true, data);
                }
                break;
            case 1002://相机
                if (resultCode == RESULT_OK)
                {
                    doChoose(false, data);
                }
                break;
            // Uploads the file saved by RotateImageActivity and returns its large URL under the
            // page's selected image id.
            case 124://旋转后的图片上传
                if (resultCode == RESULT_OK)
                {
                    String path = data.getStringExtra("path");
                    RequestParams params = new RequestParams();
                    try
                    {
                        params.put("seller_id", ResearchCommon.getUserId(mContext));
                        params.put("module", "B7");
                        params.put("file", new File(path));
                        SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler()
                        {
                            @Override
                            public void onStart()
                            {
                                showProgressDialog("上传文件中...");
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                            {
                                dismissProgressDialog();
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String res)
                            {
                                dismissProgressDialog();
                                LogUtil.d("BuyNewCarShop", res);
                                JSONArray jsonArray = JSON.parseArray(JSON.parseObject(res).getString("data"));
                                if (jsonArray == null || jsonArray.isEmpty())
                                {
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String micon = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");

                                if (webView == null) return;
                                webView.loadUrl("javascript:hybrid.getImgData('" + escapeJs(micon) + "','" + escapeJs(shopGuideJSI.getSelectImgId()) + "')");
                            }
                        });
                    } catch (FileNotFoundException e)
                    {
                        Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;
            // Uploads a list of selected photo paths in a single request.
            case 233:
                if (resultCode == RESULT_OK)
                {
                    if (data != null)
                    {
                        ArrayList<String> pathArray = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFile(pathArray);
                    }
                }
                break;

            case 666:
                if (resultCode == RESULT_OK)
                {
                    if (data != null)
                    {
                        ArrayList<String> pathArray = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // ArrayList.toString gives "[a, b]"; removing the first and last character
                        // sends "a, b" to the page.
                        String array = pathArray.toString();
                        webView.loadUrl("javascript:hybrid.getPreviewPictures('" + escapeJs(array.substring(1, array.length() - 1)) + "','" + escapeJs(shopGuideJSI.getPreviewId()) + "')");
                    }
                }
                break;
            // Shows the searched text and opens the car-group map list with that text and the
            // current location.
            case 100://搜索店铺 回调
            if (resultCode == RESULT_OK && data != null)
            {
                String searchContent = data.getStringExtra("content");
                Toast.makeText(mContext, searchContent, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, CarGroupMapListActivity.class);
                intent.putExtra("location", bdLocation);
                intent.putExtra("searchContent", searchContent);
                startActivity(intent);
            }
                break;
            case 122:
                if (resultCode == RESULT_OK)
                {
                    final String car = data.getStringExtra("car");
                    webView.loadUrl("javascript:hybrid.getCar ('" + escapeJs(selectedCarId) + "','" + escapeJs(car) + "')");
                }
                break;
            case 123:
                if (resultCode == RESULT_OK)
                {
                    final String car = data.getStringExtra("carBrand");
                    webView.loadUrl("javascript:hybrid.getBrand ('" + escapeJs(selectedBrandId) + "','" + escapeJs(car) + "')");
                }
                break;
        }
        // Runs after the switch, so every request code, handled or not, also reaches the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends all files in one multipart request and gives the page the raw "data" string together
     * with the page's upload id. An empty list returns before any request is made.
     */
    private void upImgFile(List<String> pathList)
    {
        if (pathList.size() <= 0)
        {
            return;
        }
        RequestParams params = new RequestParams();
        try
        {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", "B7");
            int size = pathList.size();
            for (int i = 0; i < size; i++)
            {
                // Each part key is "file" followed by the current millis and the index, so two
                // files added in the same millisecond still get different keys ("...0", "...1").
                params.put("file" + System.currentTimeMillis() + i, new File(pathList.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler()
            {
                @Override
                public void onStart()
                {
                    showProgressDialog("上传文件中...");
                }

                // onFinish runs after either success or failure, so the progress dialog is closed
                // on both paths.
                @Override
                public void onFinish()
                {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String res)
                {
                    dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(res);
                    String data = jsonObject.getString("data");

                    String js = "javascript:hybrid.getUpImgFileData('" + escapeJs(data) + "','" + escapeJs(shopGuideJSI.getUpImgFileId()) + "')";
                    if (webView == null) return;
                    webView.loadUrl(js);
                }
            });
        } catch (FileNotFoundException e)
        {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Makes any value safe to put inside a single-quoted JavaScript string in a javascript: URL.
     * For example, "it's" becomes "it\'s". A null value becomes the text "null". "%" is escaped so
     * that the WebView's URL decoding cannot turn %xx sequences into other characters. "<" and ">"
     * become hex escapes, and U+2028/U+2029 are escaped because they end a line inside a
     * JavaScript string.
     */
    private static String escapeJs(Object value)
    {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\x25"); break;
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A gallery result always has a data URI. A camera result without one is read from the fixed
     * file under external storage, and only that case passes rotation type 0.
     */
    private void doChoose(boolean fromGallery, Intent data)
    {
        if(fromGallery)//图库照片
        {
            originalImage(data);
        }else{
            if (data != null && data.getData() != null)
            {
                originalImage(data);
            } else
            {
                String pathCamera = Environment.getExternalStorageDirectory()
                        + "/车在网/moving.jpg";
                // Takes the text from the first dot to the end, which is ".jpg" for the fixed file
                // name, and checks it with isPic.
                String state = pathCamera.substring(pathCamera.indexOf("."),pathCamera.length());
                boolean isPic = FeatureFunction.isPic(state);
                if (isPic)
                {
                    Intent rotateIntent = new Intent(this,RotateImageActivity.class);
                    rotateIntent.putExtra("path",pathCamera);
                    rotateIntent.putExtra("type",0);
                    startActivityForResult(rotateIntent,124);
                }
            }
        }
    }

    /**
     * A URI with an authority is resolved through the MediaStore DATA column; any other URI uses
     * its path directly. Either way, a path whose suffix passes isPic opens the rotation screen,
     * whose result comes back as code 124.
     */
    private void originalImage(Intent data)
    {
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority()))
        {
            // 查询选择图片
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor)
            {
                return;
            }
            // 光标移动至开头 获取图片路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String pathImg = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + pathImg);
            if (pathImg == null)
            {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // A path with no dot yields an empty suffix, which is still passed to isPic.
            String state = pathImg.lastIndexOf(".") < 0 ? "" : pathImg.substring(pathImg.lastIndexOf("."),pathImg.length());
            boolean isPic = FeatureFunction.isPic(state);
            if (isPic)
            {
                Intent rotateIntent = new Intent(this,RotateImageActivity.class);
                rotateIntent.putExtra("path",pathImg);
                startActivityForResult(rotateIntent,124);
            }
        } else
        {
            Log.d("may", "path=" + uri.getPath());
            String pathStr = uri.getPath();
            if (pathStr == null)
            {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String imgSuffix = pathStr.lastIndexOf(".") < 0 ? "" : pathStr.substring(pathStr.lastIndexOf("."),pathStr.length());
            boolean isPic = FeatureFunction.isPic(imgSuffix);
            if (isPic)
            {
                Intent rotateIntent = new Intent(this,RotateImageActivity.class);
                rotateIntent.putExtra("path",pathStr);
                startActivityForResult(rotateIntent,124);
            }
        }
    }

    /**
     * Bridge object that the page calls as "android". It keeps the page's pending ids and image
     * modes, which onActivityResult reads back through its getters.
     */
    class ShopGuideJSI extends BaseJavaScriptInterface
    {
        public ShopGuideJSI(AppCompatActivity context, WebView webView)
        {
            super(context, webView, false);
        }

        @JavascriptInterface
        public void jumpToSearchAct()
        {
            Intent intent = new Intent(mContext, LocationActivity.class);
            // Started for result through mContext, so the chosen address comes back to
            // onActivityResult as code 3000.
            mContext.startActivityForResult(intent, 3000);
        }

        @JavascriptInterface
        public void jumpToMerchantMapListAct()
        {

        }

        @JavascriptInterface
        public void jumpToShopGuideMapListAct()
        {

        }

        /**
         * 显示服务时段对话框
         */
        @JavascriptInterface
        public void showTimeQuantumDialog(final String time, final String selectedTime, final String selectedDay, final String uid)
        {
            // Dialog work is posted to the UI thread because bridge calls do not arrive on it.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showTimeQuantumDialogAct(time, selectedTime, selectedDay, uid);
                }
            });
        }

        @JavascriptInterface
        public void initLocation()
        {
            // Leads to one or more hybrid.getMapAddress calls once a reverse geocode returns POIs.
            startLocation();
        }


    }
}
