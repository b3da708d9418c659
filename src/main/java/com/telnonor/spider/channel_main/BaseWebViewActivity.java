/*
 * Base activity for hybrid pages: it sets up an X5WebView with its title bar, back handling and
 * web settings, then turns image, map and scan results into JavaScript calls on the page's hybrid
 * object. onActivityResult dispatches by request code, and image results are uploaded to
 * /communal/Communal/uploadFile. The returned URL or data string is pushed back with
 * webView.loadUrl("javascript:..."). Subclasses must set mJavaScriptInterface, which supplies
 * selection modes and the callback ids sent back to the page, and must implement handScanResult.
 * Every value placed into generated script goes through jsString.
 */
package com.telnonor.spider.channel_main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

public abstract class BaseWebViewActivity extends BaseActivity {
    private static final String TAG = "BaseWebViewActivity";
    protected RelativeLayout rlTitle;
    protected ImageView leftIcon;
    protected ImageView leftClose;
    protected TextView tvTitle;
    protected X5WebView webView;
    protected ProgressBar progressBar;
    protected BaseJavaScriptInterface mJavaScriptInterface;

    /**
     * Sent as the "module" field of every upload; subclasses may overwrite it before an upload
     * starts.
     */
    protected String mmodule = "B5";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_web_view);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        leftClose = (ImageView) findViewById(R.id.left_close_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (X5WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // The title bar starts hidden with an empty title; subclasses decide whether to show it.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("");

        leftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Steps back through page history first and finishes the activity only when there is none,
        // matching onKeyDown; leftClose always finishes.
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != webView && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Without network, cached copies are preferred even if stale, so previously visited pages
        // can still open; with network, normal HTTP cache rules apply.
        if (!ResearchCommon.verifyNetwork(mContext)) {
            // 设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            //根据cache-control获取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // File access stays on, while the two calls below stop scripts loaded from file URLs from
        // reaching other files or other origins.
        webSettings.setAllowFileAccess(true);

        //设置是否允许通过file url加载的Javascript可以访问其他的源(包括http、https等源)
        webSettings.setAllowFileAccessFromFileURLs(false);
        //设置是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http,https等其他的源
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        // Both clients receive progressBar so that page load progress can be shown on it.
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
        webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键按下并且当前WebView可以回退的话
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Consuming the key here keeps the activity open while history remains; otherwise the
            // default back handling runs.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called only with the non-null contents of a recognised QR scan result.
     */
    public abstract void handScanResult(String code);

    @Override
    protected void onDestroy() {
        // mJavaScriptInterface is used without a null check, so a subclass must have assigned it
        // by the time the activity is destroyed.
        mJavaScriptInterface.onDestory();
        hideSoftInput(mContext);
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed. The
            // field is then nulled, and the upload callbacks check for that before calling
            // loadUrl.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeJavascriptInterface("android");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case acts only when resultCode is RESULT_OK, except the scan case, which hands all
        // results to IntentIntegrator.
        switch (requestCode) {
            // Codes 10021 and 1011 both go through doChoose; 1011 passes true, which sends data
            // straight to originalImage.
            case 10021:
                if (resultCode == RESULT_OK) {
                    doChoose(false, data);
                }
                break;
            case 1011:
                if (resultCode == RESULT_OK) {
                    doChoose(true, data);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Select mode 0 means a single image whose URL is returned. Any other mode
                    // uploads the whole selection in one request through upImgFile.
                    if (mJavaScriptInterface.getSelectImgModel() == 0) {
                        String path;
                        // The single path is chosen this way: cut without compress uses the cut
                        // path; otherwise, whenever compress is off, the original path is used;
                        // with compress on, the compressed path is used. For example, cut=true
                        // with compress=true gives getCompressPath, and cut=false with
                        // compress=false gives getPath.
                        if (mJavaScriptInterface.isSingleCut() && !mJavaScriptInterface.isSingleCompress()) {
                            path = selectList.get(0).getCutPath();
                        } else if (!mJavaScriptInterface.isSingleCompress() && (!mJavaScriptInterface.isSingleCut() || !mJavaScriptInterface.isSingleCompress())) {
                            path = selectList.get(0).getPath();
                        } else {
                            path = selectList.get(0).getCompressPath();
                        }
                        RequestParams params = new RequestParams();

                        try {
                            params.put("uid", ResearchCommon.getUserId(mContext));
                            params.put("module", mmodule);
                            params.put("file", new File(path));

                            // onStart shows the progress dialog, and both result callbacks dismiss
                            // it before doing anything else.
                            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                                @Override
                                public void onStart() {
                                    showProgressDialog("上传文件中...");
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    //上传失败
                                    dismissProgressDialog();
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    //上传成功
                                    dismissProgressDialog();
                                    // The response should hold a "data" field that parses to a
                                    // JSON array; when no array results, the upload is reported as
                                    // failed. The first element's "urllarge" goes to the page
                                    // along with the single-image id.
                                    JSONObject resultObject = JSON.parseObject(responseString);
                                    String data = resultObject.getString("data");
                                    JSONArray jsonArray = JSON.parseArray(data);
                                    if (jsonArray == null) {
                                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                                    String url = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                                    // The activity may have been destroyed while the upload ran,
                                    // leaving webView null.
                                    if (webView == null) return;
                                    webView.loadUrl("javascript:" + "hybrid.getImgData(" + jsString(url) + "," + jsString(mJavaScriptInterface.getSelectSingleImgId()) + ")");
                                }
                            });
                        } catch (FileNotFoundException e) {
                            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Each path follows the multiple-select flags: compress wins over cut, and
                        // the original path is used when neither flag is set.
                        List<String> mutiplePathList = new ArrayList<String>();
                        for (LocalMedia media : selectList) {
                            if (mJavaScriptInterface.isMultipleCompress()) {
                                mutiplePathList.add(media.getCompressPath());
                            } else if (mJavaScriptInterface.isMultipleCut()) {
                                mutiplePathList.add(media.getCutPath());
                            } else {
                                mutiplePathList.add(media.getPath());
                            }
                        }

                        upImgFile(mutiplePathList);
                    }
                }
                break;
            case 3001:

                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // The picker returns a MapInfo under "mapInfo". Its name, addr and
                    // businessCircle feed the province, city and address arguments, and the page
                    // receives longitude before latitude.
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    String province = mapInfo.getName();
                    String city = mapInfo.getAddr();
                    String latitude = mapInfo.getLat();
                    String longitude = mapInfo.getLng();
                    String address = mapInfo.getBusinessCircle();
                    LogUtil.d(TAG, mapInfo.toString());
                    webView.loadUrl("javascript:" + "hybrid.getMapAddress(" + jsString(province) + "," + jsString(city) + "," + jsString(address) + "," + jsString(longitude) + "," + jsString(latitude) + ")");
                }
                break;
            case 233:
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        // Paths come back as the "SELECTED_PHOTOS" string list and are uploaded in
                        // one request.
                        List<String> mSelectPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFile(mSelectPathList);
                    }
                }
                break;
            case 666:
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        List<String> mSelectPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // List.toString gives "[a, b]"; dropping the first and last characters
                        // leaves "a, b", which is sent as one comma-separated string along with
                        // the preview id.
                        String mPathList = mSelectPathList.toString();
                        webView.loadUrl("javascript:" + "hybrid.getPreviewPictures(" + jsString(mPathList.substring(1, mPathList.length() - 1)) + "," + jsString(mJavaScriptInterface.getPreviewId()) + ")");
                    }
                }
                break;
            // 1241 is the code this class uses when it starts RotateImageActivity, whose result
            // carries the image path under "path". That one file is uploaded, and its URL is
            // returned with getSelectImgId rather than the single-select id.
            case 1241: {
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("path");
                    FileUtils.getSDCardImg(path);
                    RequestParams params = new RequestParams();
                    try {
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("module", mmodule);
                        params.put("file", new File(path));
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
                                JSONObject resultObject = JSON.parseObject(responseString);
                                String data = resultObject.getString("data");
                                JSONArray jsonArray = JSON.parseArray(data);
                                if (jsonArray == null) {
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                                String url = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                                if (webView == null) return;
                                webView.loadUrl("javascript:" + "hybrid.getImgData(" + jsString(url) + "," + jsString(mJavaScriptInterface.getSelectImgId()) + ")");
                            }
                        });
                    } catch (FileNotFoundException e) {
                        Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
            break;
            // parseActivityResult returns null for results it does not recognise. A recognised
            // result with no contents shows a toast instead of reaching handScanResult.
            case IntentIntegrator.REQUEST_CODE: {
                // 二维码扫描返回结果
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                    } else {
                        handScanResult(result.getContents());
                    }
                }
            }
            break;
        }
    }

    /**
     * Uploads all paths in one multipart request and hands the raw "data" string back to the page
     * unparsed, with the upload id from mJavaScriptInterface. An empty list sends nothing.
     */
    private void upImgFile(final List<String> mSelectPathList) {
        if (mSelectPathList.size() <= 0)
            return;
        RequestParams params = new RequestParams();
        try {
            // This request identifies the user as seller_id, unlike the single-file uploads, which
            // use uid.
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            for (int i = 0, size = mSelectPathList.size(); i < size; i++) {
                // Each part needs its own key, built from the current time followed by the index;
                // with a time of 1700 and i = 2, the key is "file17002".
                String strName = "file" + System.currentTimeMillis() + i;
                File file = new File(mSelectPathList.get(i));
                params.put(strName, file);
            }

            // onFinish also dismisses the dialog, so it closes however the request ends.
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject resultObject = JSON.parseObject(responseString);
                    LogUtil.dTag(TAG, "上传图片墙 onSuccess : data = " + resultObject.getString("data") + ":UpImgFileId=" + mJavaScriptInterface.getUpImgFileId());
                    if (webView == null) return;
                    webView.loadUrl("javascript:" + "hybrid.getUpImgFileData(" + jsString(resultObject.getString("data")) + "," + jsString(mJavaScriptInterface.getUpImgFileId()) + ")");
                }
            });


        } catch (FileNotFoundException e) {
            // A path that can't be opened stops the whole request before anything is sent.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private static String jsString(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * fromGallery true always routes through originalImage. Otherwise a returned Uri is used if
     * there is one; without it, the fixed temp.jpg under external storage is sent to
     * RotateImageActivity with type 0.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String path = Environment.getExternalStorageDirectory() + "/" + "车在网/" + "temp.jpg";
                // The extension is taken from the first dot in the whole path onward and then
                // checked by FeatureFunction.isPic.
                String extension = path.substring(path.indexOf("."), path.length());
                boolean isPic = FeatureFunction.isPic(extension);
                if (isPic) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }

    /**
     * Resolves the chosen Uri to a file path and, if its extension passes FeatureFunction.isPic,
     * starts RotateImageActivity with code 1241, whose result onActivityResult uploads. A Uri
     * without an authority is used as a plain path; otherwise the content resolver's MediaStore
     * DATA column supplies the path. A missing path shows no_found, and a non-image shows
     * met_pic_hint.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();
        LogUtil.dTag(TAG, "uri=" + uri + ", authority=" + uri.getAuthority());
        if (TextUtils.isEmpty(uri.getAuthority())) {
            // 无authority时直接使用URI路径
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            int dot = path.lastIndexOf(".");
            // The extension runs from the last dot onward, so "/x/img.png" gives ".png"; a path
            // with no dot gives an empty string.
            String extension = dot < 0 ? "" : path.substring(dot, path.length());
            boolean isPic = FeatureFunction.isPic(extension);
            if (isPic) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            } else {
                Toast.makeText(mContext, R.string.met_pic_hint, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // 根据URI获取特殊图片文件路径
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // 游标顶部
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex returns -1 when the provider has no DATA column, and moveToFirst is
            // false for an empty cursor; either case leaves path null.
            String path = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : null;
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            int dot = path.lastIndexOf(".");
            String extension = dot < 0 ? "" : path.substring(dot, path.length());
            boolean isPic = FeatureFunction.isPic(extension);
            if (isPic) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            } else {
                Toast.makeText(mContext, R.string.met_pic_hint, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
