/*
 * Hosts a JavaScript-enabled web page inside a fragment and passes native results back into it.
 * onViewCreated finds the views, sets up the web view and attaches chrome and view clients that
 * share the progress bar. Results from started activities arrive in onActivityResult, which picks
 * a branch by request code, may upload chosen files, then calls a function on the page's hybrid
 * object through a javascript: URL with every argument passed through escapeJs. doChoose and
 * originalImage turn a picked image into a file path and start RotateImageActivity, whose result
 * returns as request 124 and is uploaded. Subclasses implement handScanResult and must assign
 * mJavaScriptInterface, which this class reads for element ids and picker options but never sets.
 */
package com.telnonor.spider.channel_main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.FileUtils;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.X5WebView;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.tencent.smtt.sdk.WebSettings;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebViewFragment extends BaseNewFragment {

    private static final String TAG = "BaseWebViewFragment";

    protected RelativeLayout rlTitle;
    protected ImageView     leftIcon;
    protected TextView      tvTitle;
    protected X5WebView     webView;//X5内核的webview，一定要注意不是Android自带的webview
    protected ProgressBar   progressBar;
    /**
     * Set in onAttach, which runs before onViewCreated, so the clients built there and every toast
     * and upload below get a non-null activity.
     */
    protected AppCompatActivity mContext;
    /**
     * Never assigned in this class; a subclass must set it before any image, upload or preview
     * result arrives, because those branches read ids and options from it without a null check.
     */
    protected  BaseJavaScriptInterface mJavaScriptInterface;
    /**
     * Sent as the module field of every upload request; a subclass may overwrite it before
     * uploading.
     */
    protected String mmodule="B5";//上传文件到服务器根据模块区分的

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to an activity that
        // is not an AppCompatActivity.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_b5_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rlTitle = view.findViewById(R.id.rl_title);
        leftIcon = view.findViewById(R.id.left_icon);
        tvTitle    = view.findViewById(R.id.tv_title);
        webView     = view.findViewById(R.id.webview);//X5内核的webview，一定要注意不是Android自带的webview
        progressBar = view.findViewById(R.id.progressbar);


        // The title bar is hidden, so the title text set below is not seen unless a subclass shows
        // the bar again.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("webview封装");

        // All of these settings must be applied before a subclass loads a page, because they take
        // effect on the next load.
        WebSettings webSettings = webView.getSettings();

        // 支持javascript
        webSettings.setJavaScriptEnabled(true);

        // 设置WebView底层的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // 使用内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(true);
        // 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);


        // 用于设置WebView排版布局相应引擎
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 支持文件访问
        webSettings.setAllowFileAccess(true);
        // 不允许file域中的JavaScript访问其他file域的文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置是否允许file域使用通用的XMLHttpRequest ，即不允许跨域读取其他域名的资源
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        //自定义处理WebViewClient，而不用webView框架自己的
        //如果不设置WebViewClient，请求会跳转系统浏览器
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
        // Both clients get the same progress bar, so page-load progress and navigation callbacks
        // drive one indicator.
        webView.setWebViewClient(new SpiderWebViewClient(mContext,progressBar));


    }

    /**
     * 处理二维码扫描结果
     * @param content 扫描得到的内容
     */
    public abstract void handScanResult(String content) ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request codes below are handled; any other code goes straight to the superclass
        // call at the end.
        switch (requestCode) {
            case 124:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // Request 124 is the code this class uses to start RotateImageActivity, and
                    // the file path comes back in its "path" extra.
                    String  absolutePath = data.getStringExtra("path");
                    FileUtils.getSDCardImg(absolutePath);
                    RequestParams params=new RequestParams();
                    try {
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("module",mmodule);
                        params.put("file",new File(absolutePath));

                        // The upload is asynchronous, so the page function is called later from
                        // onSuccess, not within onActivityResult.
                        SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("上传文件中...");
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                dismissProgressDialog();
                                Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                dismissProgressDialog();
                                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(responseString);
                                // The response's "data" field is parsed as a JSON array; a missing
                                // or empty array shows the failure toast instead of calling the
                                // page.
                                com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(object.getString("data"));
                                if (jsonArray == null || jsonArray.isEmpty()) {
                                    Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                String urlsmall =com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                                String urllarge =com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                                // Only the first array element's large URL reaches the page,
                                // together with the element id the page chose through the
                                // JavaScript interface.
                                webView.loadUrl("javascript:hybrid.getImgData('"+escapeJs(urllarge)+"','"+escapeJs(mJavaScriptInterface.getSelectImgId())+"')");

                            }
                        });


                    } catch (FileNotFoundException e) {
                        Toasty.error(mContext,"未找到文件",Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
                break;

            // Codes 101 and 1002 both go to doChoose; only 1002 falls back to a fixed file when
            // the intent carries no data.
            case 101:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    doChoose(true,data);
                }

                break;

            case 1002:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    doChoose(false,data);
                }

                break;

            case IntentIntegrator.REQUEST_CODE:

                // A cancelled scan reaches this branch with null contents and shows the toast, so
                // handScanResult is only ever given a non-null string.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                    } else {
                        handScanResult(result.getContents());
                    }
                }

                break;
            case 3001:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // The map screen returns a serialized MapInfo under "mapInfo"; every field is
                    // escaped because place names and addresses can contain quotes.
                    MapInfo mapInfo = (MapInfo) extras.getSerializable("mapInfo");
                    String name = mapInfo.getName();
                    String addr = mapInfo.getAddr();
                    String lng = mapInfo.getLng();
                    String lat = mapInfo.getLat();
                    String businessCircle = mapInfo.getBusinessCircle();

                    LogUtil.d(TAG,mapInfo.toString());
                    // The arguments follow the page function's order (name, address, business
                    // circle, longitude, latitude), not the order of the getters above; reordering
                    // them silently swaps values on the page.
                    webView.loadUrl("javascript:hybrid.getMapAddress("+
                            "'" + escapeJs(name) + "',"+
                            "'" + escapeJs(addr) + "',"+
                            "'" + escapeJs(businessCircle) + "',"+
                            "'" + escapeJs(lng) + "',"+
                            "'" + escapeJs(lat) + "')");
                }

                break;

            case PictureConfig.CHOOSE_REQUEST:

                // 图片、视频、音频选择结果回调
                if(resultCode == AppCompatActivity.RESULT_OK) {

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A non-zero select model means several files are uploaded in one request
                    // through upImgFile; zero means a single upload whose result goes to
                    // getImgData.
                    if (mJavaScriptInterface.getSelectImgModel()!=0){//多张
                        List<String> files = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            // For each item the compressed path wins over the cropped path, and
                            // the original path is used only when neither option is set.
                            if (mJavaScriptInterface.isMultipleCompress())//是否压缩
                                files.add(localMedia.getCompressPath());
                            else if (mJavaScriptInterface.isMultipleCut())
                                files.add(localMedia.getCutPath());
                            else
                                files.add(localMedia.getPath());
                        }
                        upImgFile(files);

                    }else {//单张
                        String  absolutePath="";
                        // With both crop and compress set, the second condition applies and the
                        // compressed path is used; for example crop=true and compress=false gives
                        // the cropped path.
                        if (mJavaScriptInterface.isSingleCut() && !mJavaScriptInterface.isSingleCompress())
                            absolutePath =selectList.get(0).getCutPath();
                        else if (mJavaScriptInterface.isSingleCompress() || (mJavaScriptInterface.isSingleCut() && mJavaScriptInterface.isSingleCompress()))
                            absolutePath =selectList.get(0).getCompressPath();
                        else
                            absolutePath =selectList.get(0).getPath();

                        RequestParams params=new RequestParams();
                        try {
                            params.put("uid", ResearchCommon.getUserId(mContext));
                            params.put("module",mmodule);
                            params.put("file",new File(absolutePath));

                            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                                @Override
                                public void onStart() {
                                    showProgressDialog("上传文件中...");
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    dismissProgressDialog();
                                    Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    dismissProgressDialog();
                                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(responseString);
                                    com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(object.getString("data"));
                                    if (jsonArray == null || jsonArray.isEmpty()) {
                                        Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    String urlsmall =com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                                    String urllarge =com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(0)).getString("urllarge");

                                    // Unlike request 124, this single-image result is sent with
                                    // getSelectSingleImgId, so the page can tell the two picker
                                    // flows apart.
                                    webView.loadUrl("javascript:hybrid.getImgData('"+escapeJs(urllarge)+"','"+escapeJs(mJavaScriptInterface.getSelectSingleImgId())+"')");



                                }
                            });


                        } catch (FileNotFoundException e) {
                            Toasty.error(mContext,"未找到文件",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }




                }
                break;

            case 233:
                if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                    // Every path in the "SELECTED_PHOTOS" list is uploaded in one request.
                    upImgFile(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                }
                break;

            case 666:
                if (resultCode==AppCompatActivity.RESULT_OK && data!=null){
                    ArrayList<String> imgs = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    // ArrayList.toString yields "[a, b]", and removing the first and last
                    // character leaves "a, b", so the page receives one comma-separated string; an
                    // empty list gives "[]" and then "".
                    String strUrl =imgs.toString();
                    webView.loadUrl("javascript:hybrid.getPreviewPictures('"+escapeJs(strUrl.substring(1,strUrl.length()-1))+"','"+escapeJs(mJavaScriptInterface.getPreviewId())+"')");

                }
                break;
        }



        // The superclass is called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 转义后才能放进单引号包裹的JS字符串
    private static String escapeJs(Object value) {
        // A null value stays null, and string concatenation then writes the word null between the
        // quotes of the JavaScript call.
        if (value == null) {
            return null;
        }
        return escapeJs(String.valueOf(value));
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first; escaping quotes first would make a' into a\' and then
        // double that backslash into a\\', which ends the string early. For example it's becomes
        // it\'s, and a line break becomes the two characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void upImgFile(List<String> pathList){
        // An empty list returns without a request or progress dialog.
        if (pathList.size()<=0) return;

        RequestParams param=new RequestParams();
        try {
            param.put("seller_id", ResearchCommon.getUserId(mContext));
            param.put("module",mmodule);

            int size = pathList.size();
            for (int i = 0; i < size; i++) {
                // Each file gets its own field name from the time plus the index, for example time
                // 1000 and index 2 give "file10002", so the server receives every file separately.
                param.put("file"+System.currentTimeMillis()+i,new File(pathList.get(i)));
            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", param, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                // onFinish runs after success or failure, so the dialog is dismissed even if a
                // callback throws.
                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject object = JSON.parseObject(responseString);

                    // The raw "data" string is passed to the page unparsed, unlike the single
                    // uploads, which extract only the large URL.
                    webView.loadUrl("javascript:hybrid.getUpImgFileData('"+escapeJs(object.getString("data"))+"','"+escapeJs(mJavaScriptInterface.getUpImgFileId())+"')");
                }
            });


        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"未找到文件",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Either path ends, when the file looks like an image, by starting RotateImageActivity with
     * request 124, so the upload happens only after that screen returns.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // 没有返回数据时使用固定路径下的图片
                String temp = Environment.getExternalStorageDirectory()
                        + "/车在网/moving.jpg";
                // Here the suffix is taken from the first dot in the fixed path, while
                // originalImage uses the last dot.
                if (FeatureFunction.isPic(temp.substring(temp.indexOf("."),temp.length()))) {
                    Intent intentBc = new Intent(mContext, RotateImageActivity.class);
                    intentBc.putExtra("path", temp);
                    intentBc.putExtra("type", 0);
                    // Type 0 is passed only on this path; originalImage starts the same activity
                    // without a type extra.
                    startActivityForResult(intentBc, 124);
                }

            }
        }
    }

    private void originalImage(Intent data) {
        Uri uri =null;
        uri = data.getData();
        // A URI with an authority is treated as content and resolved through the content resolver;
        // one without an authority is treated as a plain file path.
        boolean hasAuthority = !TextUtils.isEmpty(uri.getAuthority());
        if (hasAuthority) {
            ContentResolver cr = mContext.getContentResolver();

            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // getColumnIndex returns -1 when the DATA column is absent, and moveToFirst is false
            // for an empty result; both give null and the not-found toast.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String temp = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;

            if (temp == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }else if (FeatureFunction.isPic(temp.lastIndexOf(".") < 0 ? "" : temp.substring(temp.lastIndexOf("."), temp.length()))) {
                Intent intentBc = new Intent(mContext, RotateImageActivity.class);
                intentBc.putExtra("path", temp);
                startActivityForResult(intentBc,
                        124);
            } else {
                Toast.makeText(mContext, R.string.met_pic_hint,
                        Toast.LENGTH_SHORT).show();
            }

        } else {

            // For a URI without an authority, such as a file URI, the path part is used directly
            // as the file location.
            String temp = uri.getPath();

            if (temp == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (FeatureFunction.isPic(temp.lastIndexOf(".") < 0 ? "" : temp.substring(temp.lastIndexOf("."), temp.length()))) {
                Intent intentBc = new Intent(mContext, RotateImageActivity.class);
                intentBc.putExtra("path", temp);
                startActivityForResult(intentBc,
                        124);
            } else {
                Toast.makeText(mContext, R.string.met_pic_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }



}
