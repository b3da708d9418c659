/*
 * Hosts a web page in an X5WebView and bridges it to native image picking, uploading and code
 * scanning. initView sets up the title bar buttons, web settings and clients, then calls the
 * subclass hook initViewData, which must create mJavaScriptInterface and load the page. Picker and
 * scanner results come back through onActivityResult. Images are uploaded and the server result is
 * handed to the page by calling a hybrid JavaScript function. Scan text goes to the subclass
 * handScanResult. onDestroy tears down the interface and the web view before the base class runs.
 */
package com.telnonor.spider.main.mine.about;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.frame.base.BaseActivity;
import com.frame.util.LogUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.common.webview.BaseJavaScriptInterface;
import com.telnonor.spider.common.webview.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.telnonor.spider.common.webview.X5WebView;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.ComApi;
import com.tencent.smtt.sdk.WebSettings;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebViewActivity extends BaseActivity {
    private static final String TAG = "BaseWebViewActivity";
    /**
     * Sent as the module form field with every multi-image upload; subclasses may change it before
     * picking.
     */
    protected String mmodule = "B5";
    public static final int REQUEST_GET_URI_webview = 1011;
    public static final int REQUEST_GET_BITMAP_WEBVIEW = 1241;
    public static final int REQUEST_GET_IMAGE_BY_CAMERA_webview = 10021;


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    View rlTitle;
    @BindView(R.id.webView)
    protected X5WebView webView;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    /**
     * Must be set by the subclass in initViewData; picker settings, target element ids and
     * teardown all come from it.
     */
    protected BaseJavaScriptInterface mJavaScriptInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

        tvTitle.setText("个人信息管理");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The back arrow walks the page history first and only finishes the activity when no
        // earlier page exists or the web view is gone.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings webSetting = webView.getSettings();
        // 让网页支持JavaScript脚本
        webSetting.setJavaScriptEnabled(true);
        // 无网络时优先使用缓存
        if (!ResearchCommon.verifyNetwork(mContext)) {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // File URLs may be loaded, but pages loaded from them get no script access to other file
        // or cross-origin content.
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // Progress reports above 95 tell the page bridge to hide its own indicator: 96 triggers
        // it, 95 does not. Nothing happens until the subclass has created the interface.
        webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar, new OnCallBackListener<Integer>() {
            @Override
            public void onCallBack(Integer object) {
                if (object > 95 && mJavaScriptInterface != null) {
                    mJavaScriptInterface.hideProgress();
                }
            }
        }));
        webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));

        // Runs last so the subclass sees a fully configured web view.
        initViewData();
    }

    protected abstract void initViewData();

    /**
     * 扫描结果回调
     */
    public abstract void handScanResult(String result);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the back arrow: it consumes the key while history remains,
        // otherwise default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is torn down before the view it talks to is destroyed.
        mJavaScriptInterface.onDestory();
        hideSoftInput(mContext);
        if (webView != null) {
            // The view is detached from its parent before destroy so the layout no longer holds
            // it. JavaScript is turned off and the android bridge name is removed so no script
            // call reaches native code during teardown.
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
            // Nulling the field lets late upload callbacks see that the screen is gone and skip
            // their page calls.
            webView = null;
        }


        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (mJavaScriptInterface.getSelectImgModel() == 0) {
                        // Single mode uploads only the first selection through ComApi. The
                        // compressed path wins whenever single compress is on, and the cut path is
                        // used only when cut is on without compress; otherwise the original path
                        // is used. For example, cut on and compress off gives getCutPath.
                        String imgPath = selectList.get(0).getPath();
                        if (mJavaScriptInterface.isSingleCut() && !mJavaScriptInterface.isSingleCompress()) {
                            imgPath = selectList.get(0).getCutPath();
                        }
                        if (mJavaScriptInterface.isSingleCompress() || (mJavaScriptInterface.isSingleCut() && mJavaScriptInterface.isSingleCompress())) {
                            imgPath = selectList.get(0).getCompressPath();
                        }

                        ComApi.getInstance().uploadFile(mContext, imgPath, new OnLoadDataListener<String>() {
                            @Override
                            public void onLoadSuccess(String data) {
                                if (webView == null) return;
                                // The upload result and the target element id are passed into the
                                // page as two quoted string arguments of hybrid.getImgData.
                                webView.loadUrl("javascript:hybrid.getImgData('" + data + "','" + mJavaScriptInterface.getSelectSingleImgId() + "')");
                            }

                            // A failed single upload leaves the page untouched.
                            @Override
                            public void onLoadFailed(String msg) {
                            }
                        });

                    } else {

                        // Multi mode builds one path per item, with compress taking precedence
                        // over cut, so with both flags on every item uses its compressed path.
                        List<String> selectListPath = new ArrayList<>();
                        for (LocalMedia item : selectList) {
                            if (mJavaScriptInterface.isMultipleCompress()) {
                                selectListPath.add(item.getCompressPath());
                            } else if (mJavaScriptInterface.isMultipleCut()) {
                                selectListPath.add(item.getCutPath());
                            } else {
                                selectListPath.add(item.getPath());
                            }
                        }

                        upImgFile(selectListPath);
                    }

                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                // parseActivityResult returns null when the code is not the scanner's. A scan with
                // no contents only shows a toast and never reaches handScanResult.
                IntentResult result2 = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result2 != null) {
                    if (result2.getContents() == null) {
                        Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                    } else {
                        handScanResult(result2.getContents());
                    }
                }
                break;
        }
    }

    /**
     * 上传图片（文件）
     */
    private void upImgFile(List<String> selectListPath) {
        // An empty list sends nothing and shows no dialog.
        if (selectListPath.size() <= 0) return;

        RequestParams params = new RequestParams();
        try {
            params.put("module", mmodule);
            int len = selectListPath.size();
            for (int i = 0; i < len; i++) {
                // Each part name joins the current millisecond time and the index, so at time 123
                // two files become file1230 and file1231. The index keeps names distinct when the
                // clock has not moved. A missing file throws here, before the request is posted.
                params.put("file" + System.currentTimeMillis() + i, new File(selectListPath.get(i)));
            }

            // The dialog opens at start and is dismissed in onFinish as well as in the result
            // callbacks, covering every exit path.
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
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    // The response is read as JSON. Its data string is forwarded, with the
                    // interface's upload id, to hybrid.getUpImgFileData.
                    JSONObject jsonObject = JSON.parseObject(s);
                    LogUtil.dTag(TAG, "上传图片墙 onSuccess : data = " + jsonObject.getString("data") + ":UpImgFileId=" + mJavaScriptInterface.getUpImgFileId());
                    // The response may arrive after onDestroy has nulled the view.
                    if (webView == null) return;
                    webView.loadUrl("javascript:hybrid.getUpImgFileData('" + jsonObject.getString("data") + "','" + mJavaScriptInterface.getUpImgFileId() + "')");

                }
            });
        } catch (FileNotFoundException e) {
            // Nothing is uploaded when any file is missing, since the exception stops the loop
            // before post.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
