/*
 * Exposes native Android features to a hybrid H5 page hosted in an X5 WebView: closing and
 * reloading the page, tokens, local key-value storage, image and video preview, image picking, QR
 * scanning, date pickers, audio playback, calls, customer-service chat, sharing and payment.
 * Bridge methods are annotated for JavaScript and answer the page by calling functions on the
 * page's global `hybrid` object through `mWebView.loadUrl("javascript:...")`, posted to the UI
 * thread. Several pickers start an activity for a result, so the method stores the caller's upload
 * id and options in fields, and the host activity reads them through the public getters once the
 * result arrives. Audio playback goes through the shared `RxAudioPlayer` singleton and caches
 * remote files on disk for later plays. `mHandler` carries the delayed loading-dialog dismissal,
 * and `onDestory` must be called when the host is torn down so that pending callbacks and playback
 * stop.
 */
package com.telnonor.spider.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvalia.chat.tools.GlideEngine;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.utils.alipay.PayResult;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.CustomProgressDialog;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;
import com.telnonor.spider.widget.dialog.MMAlert;
import com.telnonor.spider.widget.dialog.QRCodeDialog;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Hybrid交互类
 */

public class BaseJavaScriptInterface {

    /**
     * Host activity; it finishes the page, launches every picker and payment screen, and runs the
     * UI-thread posts.
     */
    protected AppCompatActivity mContext;
    /**
     * The page's WebView; every answer to JavaScript is sent through its `loadUrl`.
     */
    protected WebView mWebView;
    /**
     * Only the two-argument constructor and `pay()` create this dialog, so it can be null and is
     * null-checked before dismissal; `pay()` replaces whatever dialog was here before.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Value of `msg.what` that `mHandler` treats as an Alipay result whose `obj` is a `Map<String,
     * String>`.
     */
    private static final int SDK_ALI_PAY_FLAG = 1102;

    /**
     * Private preferences file "h5LocalData" that backs `saveLocalData` and `getLocalData` for the
     * page.
     */
    private SharedPreferences mH5SP;

    /**
     * One editor is kept for the object's lifetime and reused for every `saveLocalData` call.
     */
    private SharedPreferences.Editor editor;
    /**
     * Id the page gave to the last picture preview, kept so the host can match the preview's
     * result to it.
     */
    private String previewId;
    /**
     * Upload id for `selectImg`, whose result arrives with request code 1011 (gallery) or 10021
     * (camera).
     */
    private String selectImgId;
    /**
     * Upload id for `selectSingleImg`; pairs with `isSingleCut` and `isSingleCompress`.
     */
    private String selectSingleImgId;
    /**
     * Written by both `upImgFile` and `selectMultipleImg`, so the later of the two calls decides
     * which id a multi-image result is reported under.
     */
    private String upImgFileId;
    /**
     * Counts `reloadWebView` calls; `onDestory` resets it to 0.
     */
    private int reloadCount = 0;

    /**
     * Both single and multiple selection use `PictureConfig.CHOOSE_REQUEST`, so this mode is how a
     * result handler tells them apart.
     */
    private int selectImgModel = 0;//0：单张选择 1：多张选择
    /**
     * Crop and compress flags from the last single or multiple selection, kept for the result
     * handler because the picker result does not arrive in this class.
     */
    private boolean isSingleCut;
    private boolean isSingleCompress;
    private boolean isMultipleCut;
    private boolean isMultipleCompress;

    /**
     * 50 years in milliseconds: 50 × 365 × 86,400,000 = 1,576,800,000,000, with leap days ignored;
     * `selectTime` uses it to bound the picker range on both sides of now.
     */
    protected long mFiftyYears = 1576800000000L;
    /**
     * Shared between `selectTime` and its callback: the callback formats with whatever pattern is
     * stored here when the user confirms, so opening a second picker first changes the format of
     * the first.
     */
    SimpleDateFormat selectsf;


    /**
     * Lightweight variant with no loading dialog; `isLoadAnim` is not read, and `mProgressDialog`
     * stays null until `pay()` creates one.
     */
    public BaseJavaScriptInterface(AppCompatActivity mContext, WebView mWebView, boolean isLoadAnim) {
        this.mContext = mContext;
        this.mWebView = mWebView;

        mH5SP = this.mContext.getSharedPreferences("h5LocalData", Context.MODE_PRIVATE);
        editor = mH5SP.edit();
    }

    /**
     * Shows a blocking loading dialog until the page calls `pageLoadFinish` or 3 seconds pass,
     * whichever comes first.
     */
    public BaseJavaScriptInterface(AppCompatActivity mContext, WebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;

        mH5SP = this.mContext.getSharedPreferences("h5LocalData", Context.MODE_PRIVATE);
        editor = mH5SP.edit();

        mProgressDialog = new CustomProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getString(R.string.refreshloading));
        // The dialog's close button finishes the whole activity, since back and outside taps are
        // disabled below and this is the only way out while it shows.
        mProgressDialog.setShowClose(new CustomProgressDialog.ProgressDialogDismiss() {
            @Override
            public void dismiss() {
                BaseJavaScriptInterface.this.mContext.finish();
            }
        });
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // `mHandler` is a field initializer, so it already exists when the constructor body runs;
        // `onDestory` removes this timeout if the host goes away first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Must be called from the host's teardown: it stops shared audio and drops pending `mHandler`
     * work so the delayed dismissal cannot run against a destroyed activity.
     */
    public void onDestory() {
        reloadCount = 0;
        RxAudioPlayer.getInstance().stopPlay();
        mHandler.removeCallbacksAndMessages(null);
    }

    public String getPreviewId() {
        return previewId;
    }

    public String getSelectImgId() {
        return selectImgId;
    }

    public int getSelectImgModel() {
        return selectImgModel;
    }

    public boolean isSingleCut() {
        return isSingleCut;
    }

    public boolean isSingleCompress() {
        return isSingleCompress;
    }

    public boolean isMultipleCut() {
        return isMultipleCut;
    }

    public boolean isMultipleCompress() {
        return isMultipleCompress;
    }

    public String getSelectSingleImgId() {
        return selectSingleImgId;
    }

    public String getUpImgFileId() {
        return upImgFileId;
    }


    /**
     * 关闭当前页
     */
    @JavascriptInterface
    public void finishAct() {
        // Audio is stopped after `finish()` because the player is a process-wide singleton and
        // would otherwise keep playing after the page is gone.
        mContext.finish();
        RxAudioPlayer.getInstance().stopPlay();
    }

    /**
     * 页面加载完毕
     */
    @JavascriptInterface
    public void pageLoadFinish() {
        // Called by the page once its content is ready; the null check covers the lightweight
        // constructor, which never creates a dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 得到AccessToken
     */
    @JavascriptInterface
    public void getUserToken() {
        // Token and uid are read on the bridge thread, and only the `loadUrl` is posted to the UI
        // thread, because WebView calls must happen there.
        final String token = ResearchCommon.getUserToken(mContext);
        final String uid = ResearchCommon.getUserId(mContext);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both values are placed inside single quotes, so the page receives them as two
                // string arguments, in the order token then uid.
                mWebView.loadUrl("javascript:hybrid.getToken('" + token + "','" + uid + "')");
            }
        });
    }

    /**
     * 重新加载webview
     */
    @JavascriptInterface
    public void reloadWebView() {
        // The count is checked before it is incremented: calls 1–3 (counts 0, 1, 2) show the retry
        // dialog and the 4th call (count 3) closes the page; only `onDestory` resets the count.
        if (reloadCount >= 3) {
            mContext.finish();
            RxAudioPlayer.getInstance().stopPlay();
        } else {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // Refresh reloads the current URL in place; the same bridge object stays attached, so
            // `reloadCount` carries over into the reloaded page.
            new AlertDialog.Builder(mContext)
                    .setMessage("请求数据失败,点击刷新")
                    .setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mWebView.reload();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
                }
            });
        }
        // Incremented on the bridge thread in both branches, including the one that finishes the
        // activity.
        reloadCount++;
    }

    /**
     * 获取全局音频开关值
     */
    @JavascriptInterface
    public void getGlobalAudioStatus() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no stored login the status reports as '0' (off); otherwise the boolean maps
                // to '1' or '0'.
                Login mLogin = ResearchCommon.getLoginResult(mContext);
                if (mLogin == null) {
                    mWebView.loadUrl("javascript:hybrid.getAudioStatus('0')");
                } else {
                    String status = mLogin.isGlobalAudioStatus ? "1" : "0";
                    mWebView.loadUrl("javascript:hybrid.getAudioStatus('" + status + "')");
                }
            }
        });
    }

    /**
     * 设置全局音频开关值
     */
    @JavascriptInterface
    public void setGlobalAudioStatus(final String status) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a saved login nothing is stored or sent to the server, and the page gets
                // no reply.
                Login mLogin = ResearchCommon.getLoginResult(mContext);
                if (mLogin == null) {
                    return;
                }
                // Only the exact string "1" switches audio on; any other value, including "true",
                // switches it off.
                mLogin.isGlobalAudioStatus = (status.equals("1"));
                ResearchCommon.saveLoginResult(mContext, mLogin);

                // Saved locally first so the app reflects the change at once, then synced on a
                // background thread because the research-info call is blocking; a
                // `ResearchException` is only logged, so the local and server values can differ
                // afterwards.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mContext), status);
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Opens the ExoPlayer screen with the video URL under "path" and its cover image under
     * "pic_path".
     */
    @JavascriptInterface
    public void jumpToVideoPreviewAct(String mp4Path, String picPath) {
        Intent mIntent = new Intent(mContext, VideoExoPlayerActivity.class);
        mIntent.putExtra("path", mp4Path);
        mIntent.putExtra("pic_path", picPath);
        mContext.startActivity(mIntent);
    }

    /**
     * 跳转到图片预览插件
     */
    @JavascriptInterface
    public void jumpToPicturePreviewAct(String urlString, int currentItem, int isHasDelete, String mPreviewId) {
        // Stored before the URLs are checked, so even a rejected preview updates `previewId`.
        previewId = mPreviewId;
        // Comma-separated URLs; an empty string splits into one empty entry, which fails the check
        // below.
        String[] urls = urlString.split(",");
        LogUtil.dTag("BaseJavaScriptInterface", "jumpToPicturePreviewAct==" + urlString);
        ArrayList<String> mUrl = new ArrayList<>();
        Collections.addAll(mUrl, urls);
        boolean isPass = false;
        // The preview opens if at least one entry starts with "http" ("https" already matches), so
        // a list with one remote URL and one local path passes; `currentItem` is passed through
        // without range checks.
        for (String s : mUrl) {
            if (s.startsWith("http") || s.startsWith("https")) {
                isPass = true;
            }
        }
        if (isPass) {
            PhotoPreview.builder()
                    .setShowDeleteButton(isHasDelete == 1)
                    .setCurrentItem(currentItem)
                    .setPhotos(mUrl)
                    .start(mContext);

        } else {
            showToastOnUi("图片地址错误");
        }
    }

    /**
     * 播放音频
     */
    @JavascriptInterface
    public void jumpToVoicePlayAct(String audioPath, String isUserClick) {
        // `isUserClick` "1" asks for end and error events to be reported back to the page through
        // `hybrid.getVoiceListener`.
        playVoice(audioPath, isUserClick);
    }

    /**
     * 暂停/播放
     */
    @JavascriptInterface
    public void togglePlaying() {
        // Pauses if playing, resumes if paused, and does nothing when the shared player has no
        // `MediaPlayer` yet.
        togglePlay();
    }

    /**
     * 生成二维码
     */
    @JavascriptInterface
    public void makeUpQRCode(final String qrCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog receives the WebView as well as the code text.
                QRCodeDialog mQRCodeDialog = new QRCodeDialog(mContext, qrCode, mWebView);
                mQRCodeDialog.show();
            }
        });
    }

    /**
     * 停止播放
     */
    @JavascriptInterface
    public void stopPlaying() {
        stopPlay();
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(String phoneNumber, String isSure) {
        // `isSure` is passed along, but the dialer itself is where the user confirms.
        call(phoneNumber, isSure);
    }

    /**
     * 跳转坐标获取
     */
    @JavascriptInterface
    public void jumpToLocationAct() {
        Intent intent2 = new Intent(mContext, LocationActivity.class);
        // Result arrives in the host activity with request code 3001.
        mContext.startActivityForResult(intent2, 3001);
    }

    /**
     * 选择照片
     */
    @JavascriptInterface
    public void selectImg(String upId) {
        // Lets the user choose gallery or camera; results use request codes 1011 and 10021 under
        // this id.
        selectImgId = upId;
        selectImgDialog();
    }

    /**
     * 选择照片
     *
     * @param ratioW 宽裁剪比例
     * @param ratioH 高裁剪比例
     */
    @JavascriptInterface
    public void selectSingleImg(String uploadId, int isCut, int isCompress, int ratioW, int ratioH) {
        // These fields must be set before the picker opens, because its result returns through the
        // host activity's `onActivityResult`, which reads them through the getters.
        selectImgModel = 0;
        selectSingleImgId = uploadId;
        isSingleCut = (isCut != 0);
        isSingleCompress = (isCompress != 0);
        // `withAspectRatio` only affects cropping, so the ratio matters only when `isCut` is
        // non-zero.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(isCut != 0)
                .compress(isCompress != 0)
                .synOrAsy(true)
                .withAspectRatio(ratioW, ratioH)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     *  选择照片（图库）
     *
     * @param ratioW 宽裁剪比例
     * @param ratioH 高裁剪比例
     */
    @JavascriptInterface
    public void selectMultipleImg(String uploadId, int isCut, int ratioW, int ratioH,int maxSelectCount) {
        // Marks the next `CHOOSE_REQUEST` result as a multiple selection; compression is always
        // off in this mode.
        selectImgModel = 1;
        upImgFileId = uploadId;
        isMultipleCut = (isCut != 0);
        isMultipleCompress = false;
        // The count is capped at 4: 9 becomes 4 and 3 stays 3; zero or negative values are passed
        // through unchanged.
        int max = maxSelectCount > 4 ? 4 : maxSelectCount;
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .selectionMode(PictureConfig.MULTIPLE)
                .enableCrop(isCut != 0)
                .compress(isMultipleCompress)
                .synOrAsy(true)
                .withAspectRatio(ratioW, ratioH)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 跳转在线客服
     */
    @JavascriptInterface
    public void consultCustomerService(String customerId) {
        // Overload without a type; passes an empty string.
        customerService(customerId, "");
    }
    @JavascriptInterface
    public void consultCustomerService(String customerId,String type) {
        customerService(customerId,type);
    }

    @JavascriptInterface
    public void showSelectTimeDialog(String extend, String type) {
        // Runs on the bridge thread; `selectTime` shows a DialogFragment through the support
        // fragment manager.
        selectTime(extend, type);
    }

    @JavascriptInterface
    public void showDoubleSelectTimeDialog(final String extend, final String type) {
        // The custom dialog is built and shown on the UI thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectDoubleTime(extend, type);
            }
        });
    }

    @JavascriptInterface
    public void saveLocalData(String key, String value) {
        // `apply()` writes to disk asynchronously; a later `getLocalData` on the same object still
        // sees the value at once from the in-memory map.
        editor.putString(key, value).apply();
    }

    @JavascriptInterface
    public void getLocalData(String key) {
        // The stored string, or "" for a missing key, is encoded as a JSON string literal with
        // quotes and escapes, so it is placed into the script without extra quotes, unlike the
        // other callbacks.
        final String value = JSON.toJSONString(mH5SP.getString(key, ""));
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:hybrid.getLocalData(" + value + ")");
            }
        });
    }


    @JavascriptInterface
    public void qrCodeScan(String isCamera) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scan result returns to the host activity's `onActivityResult` under
                // IntentIntegrator's request code; `isCamera` does not change this call.
                new IntentIntegrator(mContext)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
            }
        });
    }

    @JavascriptInterface
    public void upImgFile(String uploadId, int maxSelectCount) {
        // Shares `upImgFileId` with `selectMultipleImg`; the PhotoPicker result also returns
        // through the host activity.
        upImgFileId = uploadId;
        // Same cap of 4 as `selectMultipleImg`.
        int max = maxSelectCount > 4 ? 4 : maxSelectCount;
        PhotoPicker.builder()
                .setPhotoCount(max)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .start(mContext);
    }

    @JavascriptInterface
    public void pay(String payOrderBeans) {
        Log.d("BaseJavaScriptInterface", "orderMsg==" + payOrderBeans);
        // Expects an order JSON with `pay_type`, `total_amount`, `order_sn` and `subject`;
        // `pay_type` must be present because `equals` is called on it.
        final JSONObject mOrder = JSON.parseObject(payOrderBeans);
        // `pay_type` "3" pays in-app through `PayFragment` without contacting the server here;
        // every other type first asks "/pay/Pay/pay" for a signed order string.
        if (mOrder.getString("pay_type").equals(String.valueOf(3))) {
            Bundle mBundle = new Bundle();
            mBundle.putString("extra_content", "支付：¥ " + mOrder.getString("total_amount"));
            mBundle.putString("extra_order_msg", payOrderBeans);
            // The fragment receives the display text and the whole raw order JSON, and reports
            // back through the same `hybrid.payCallBack` with '1' or '0'.
            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(mBundle);
            payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                @Override
                public void paySuccess() {
                    mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 1 + "')");
                }

                @Override
                public void payFailure() {
                    mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 0 + "')");
                }
            });
            payFragment.show(mContext.getSupportFragmentManager(), "Pay");
        } else {
            RequestParams params = new RequestParams();
            params.put("order_sn", mOrder.getString("order_sn"));
            params.put("pay_type", mOrder.getString("pay_type"));
            params.put("total_amount", mOrder.getString("total_amount"));
            params.put("subject", mOrder.getString("subject"));
            // The four order fields go to the server, and its content string becomes the payload
            // handed to the Alipay or WeChat SDK in `goPay`.
            SpiderAsyncHttpClient.post("/pay/Pay/pay", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // A new dialog replaces any earlier one in the shared field; `onFinish`
                    // dismisses it after both success and failure.
                    mProgressDialog = new CustomProgressDialog(mContext);
                    mProgressDialog.setMessage("启动支付中...");
                    mProgressDialog.show();
                }

                @Override
                public void onFinish() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        // On a successful response, `pay_type` picks the SDK: "1" Alipay, "2"
                        // WeChat; other values reach `goPay` and do nothing.
                        goPay(mOrder.getString("pay_type"), response.getContentString());
                    } else {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Created with the callback constructor, so it binds to the Looper of the constructing thread,
     * and the object must be built on a thread that has one.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    // The message object is cast unchecked; anything other than a string map fails
                    // here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 1 + "')");
                    } else {
                        Toasty.error(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 0 + "')");
                    }
                    break;
                }
            }
            // Returning false lets the Handler's own `handleMessage` run too, which this plain
            // Handler does not override.
            return false;
        }
    });

    @JavascriptInterface
    public void share(String shareMsg) {
        // The page's `shareMsg` is passed on, but the share content is built from fixed resources
        // and strings.
        goShare(shareMsg);
    }

    private void goPay(final String payType, final String responseString) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because both payment SDKs open their own screens.
                if (payType.equals("1")) {
                    AliPayTools.aliPay(mContext, responseString, new OnAliPayResultCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 1 + "')");
                        }

                        @Override
                        public void onError(String msg) {
                            mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 0 + "')");
                        }
                    });
                } else if (payType.equals("2")) {
                    // Initialised on every payment before `getInstance()` so the singleton has an
                    // app id for `doPay`.
                    WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
                    // Error and cancel both report '0' to the page; only an error also shows a
                    // toast with its code.
                    WechatPay.getInstance().doPay(responseString, new WechatPay.WechatPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 1 + "')");
                        }

                        @Override
                        public void onError(int error) {
                            mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 0 + "')");
                            Toasty.error(mContext, "支付失败:" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            mWebView.loadUrl("javascript:hybrid.payCallBack ('" + 0 + "')");
                        }
                    });
                }
            }
        });
    }


    /**
     * 分享功能
     */
    private void goShare(final String shareMsg) {
        // Shows a choice list from `R.array.share_item`; index 0 shares to WeChat and index 1 to
        // QQ, and other indices do nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.share_title), mContext.getResources().getStringArray(R.array.share_item), null, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(final int whichButton) {
                switch (whichButton) {
                    case 0: //微信
                        Platform.ShareParams params = new Platform.ShareParams();
                        // WeChat text share with the launcher icon as image data; the listeners
                        // only show toasts and send nothing back to the page.
                        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        params.setShareType(Platform.SHARE_TEXT);
                        params.setImageData(bmp);
                        params.setTitle(mContext.getResources().getString(R.string.app_name));
                        params.setText("示例优惠券下载:http://www.shop.example/reg/reg.html");
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        wechat.share(params);
                        break;
                    case 1: {
                        final Platform.ShareParams qqparams = new Platform.ShareParams();
                        qqparams.setShareType(Platform.SHARE_TEXT);
                        qqparams.setTitle(mContext.getResources().getString(R.string.app_name));//标题
                        qqparams.setTitleUrl("http://www.shop.example/reg/reg.html"); //标题的超链接
                        qqparams.setText("示例优惠券");
                        // Uses the logged-in user's small avatar as the QQ share image, so a saved
                        // login is needed here.
                        qqparams.setImageUrl(ResearchCommon.getLoginResult(mContext).headsmall);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        qq.share(qqparams);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectTime(final String extend, String type) {
        // An empty or null type becomes "all", which matches none of the branches below and so
        // takes the full date-and-time format.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The range covers 50 years before and after the current time, 100 years in all; the
        // callback is attached before `selectsf` is set, which works because it only runs after
        // `show()`.
        TimePickerDialog.Builder mTime = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen time is formatted with the pattern of the current type and
                        // returned with `extend` unchanged, so the page can tell which field
                        // asked.
                        String text = selectsf.format(new Date(millseconds));
                        mWebView.loadUrl("javascript:hybrid.getTime('" + text + "','" + extend + "')");
                    }
                });
        // The type picks a pattern and a picker mode together: "hm" gives HH:mm, "ymd" gives
        // yyyy-MM-dd, "y" gives yyyy, "ym" gives yyyy-MM, and anything else gives yyyy-MM-dd
        // HH:mm.
        if (type.equals("hm")) {
            selectsf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            mTime.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectsf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mTime.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectsf = new SimpleDateFormat("yyyy", Locale.CHINA);
            mTime.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectsf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            mTime.setType(Type.YEAR_MONTH);
        } else {
            selectsf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            mTime.setType(Type.ALL);
        }
        // Shown as a fragment tagged "all" whatever the type.
        mTime.build().show(mContext.getSupportFragmentManager(), "all");
    }

    /**
     * 选择时间段
     */
    private void selectDoubleTime(final String extend, final String type) {
        // Reached only through the UI-thread post in `showDoubleSelectTimeDialog`; a new dialog is
        // built on every call.
        final DoubleTimeSelectDialog doubleTimeSelectDialog = new DoubleTimeSelectDialog(mContext, type);
        doubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(final String startTime, final String endTime) {
                // The result is posted to the UI thread again before `loadUrl`, whatever thread
                // the dialog reports on, and returns start, end and `extend` as three quoted
                // strings.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.dTag("BaseJavaScriptInterface", startTime + ":" + endTime + ":" + extend);
                        mWebView.loadUrl("javascript:hybrid.getDoubleTime('" + startTime + "','" + endTime + "','" + extend + "')");
                    }
                });
            }
        });
        doubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        // The button state is reset before each show.
        if (!doubleTimeSelectDialog.isShowing()) {
            doubleTimeSelectDialog.recoverButtonState();
            doubleTimeSelectDialog.show();
        }
    }

    /**
     * 跳转到在线客服
     */
    private void customerService(final String customerId, final String type) {
        // Asks the server for a customer-service account with no parameters; `customerId` and
        // `type` are not sent.
        SpiderAsyncHttpClient.post("/communal/Communal/getKf2", new RequestParams(),
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {

                        Response response = new Response(responseString);
                        if (response.okData()) {
                            // The account's `username` becomes the chat uid and `realname` the
                            // nickname; the avatar is empty, and `mIsRoom` 0 opens a one-to-one
                            // chat.
                            JSONObject mIsCustomerServiceOnline = JSON.parseObject(response.getContentString());
                            Login cLogin = new Login();
                            cLogin.uid = mIsCustomerServiceOnline.getString("username");
                            cLogin.nickname = mIsCustomerServiceOnline.getString("realname");
                            cLogin.headsmall = "";
                            cLogin.mIsRoom = 0;
                            Intent intent = new Intent(mContext, ChatTempActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("data", cLogin);
                            mContext.startActivity(intent);
                        } else {
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network failures are silent: no toast and no callback to the page.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    }
                });
    }


    /**
     * Index 0 of `R.array.camer_item` opens the gallery and index 1 the camera; other indices do
     * nothing.
     */
    private void selectImgDialog() {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item), null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case 0:// 相册
                                getImageFromGallery();
                                break;
                            case 1:// 相机
                                getImageFromCamera();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * 从相册中获取图片
     */
    private void getImageFromGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
        mIntent.setType("image/*");
        // Result returns to the host activity with request code 1011.
        mContext.startActivityForResult(mIntent, 1011);
    }

    /**
     * 从相机获取图片
     */
    private void getImageFromCamera() {
        Intent mCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the folder on external storage cannot be created, the camera is not started and the
        // page gets no reply.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory()
                + "/" + "车在网" + "/")) {
            File image = new File(Environment.getExternalStorageDirectory()
                    + "/" + "车在网" + "/", "temp.jpg");
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //创建文件的uri
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                // Each capture overwrites the same temp.jpg, and the host reads that file when
                // request code 10021 returns.
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, image);
            } else {
                imageUri = Uri.fromFile(image);
            }
            // 获得图片的uri
            mCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 调用系统的拍照功能
            mContext.startActivityForResult(mCameraIntent, 10021);
        }
    }


    /**
     * `ACTION_DIAL` only opens the dialer with the number filled in, so no call permission is
     * needed and nothing is dialled until the user presses call.
     */
    private void call(String phoneNumber, String isSure) {
        // The dialer opens whatever isSure says, so the user confirms every call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(intent);
    }

    private void playVoice(final String audioPath, final String isUserClick) {
        // Empty or null paths are ignored without a reply to the page.
        if (TextUtils.isEmpty(audioPath)) return;
        // The name keeps its leading slash, so "…/v/a.mp3" becomes "/a.mp3" and resolves to a.mp3
        // inside the audio folder; a path with no "/" gives `substring(-1)` and throws.
        String audioName = audioPath.substring(audioPath.lastIndexOf("/"));
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), audioName);
        // A file cached by an earlier `downloadUserAudioFile` is played from disk; otherwise the
        // URL is streamed, and the file is downloaded for next time.
        if (audioFile.exists()) {
            // Playback starts on a new thread, and every page callback is posted back to the UI
            // thread.
            new Thread() {
                @Override
                public void run() {
                    boolean isSuccess = RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(audioFile).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Completion and error are reported to the page only for user-started
                            // playback ("1"); in both cases the shared player is stopped
                            // afterwards.
                            if (isUserClick.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "end" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            if (isUserClick.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                            // Returning true marks the error as handled, so `MediaPlayer` does not
                            // also fire the completion listener.
                            return true;
                        }
                    });
                    // A failed start reports "error" just as a playback error does, but does not
                    // call `stopPlay()`.
                    if (!isSuccess) {
                        if (isUserClick.equals("1")) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                }
                            });
                        }
                    }
                }
            }.start();
        } else {
            // Same flow as the cached branch, but streams from `audioPath` directly.
            new Thread() {
                @Override
                public void run() {
                    boolean isSuccess = RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(audioPath).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (isUserClick.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "end" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            if (isUserClick.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                    if (!isSuccess) {
                        if (isUserClick.equals("1")) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                }
                            });
                        }
                    }
                }
            }.start();
            // The download runs alongside streaming; it writes the file that the `exists()` check
            // above finds on the next play.
            downloadUserAudioFile(audioPath);
        }
    }

    private void downloadUserAudioFile(final String url) {
        // Uses the same name derivation as `playVoice`, so the cached file and the later lookup
        // agree.
        if (TextUtils.isEmpty(url)) return;
        File audioFile = new File(ReaderImplCount.getAudioPath(mContext), url.substring(url.lastIndexOf("/")));
        RequestParams params = new RequestParams();
        // The current user id is sent as the `server_id` query parameter.
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

                // Deletes a partly written file so a broken download is not later played as a
                // cached copy.
                file.delete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {

            }
        });
    }

    private void togglePlay() {
        // Reads the shared player's current `MediaPlayer`; with none, both branches are skipped
        // and no toast is shown.
        MediaPlayer mediaPlayer = RxAudioPlayer.getInstance().getMediaPlayer();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showToastOnUi("播放暂停");
        } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            showToastOnUi("播放开始");
        }
    }

    /**
     * Toasts are posted to the UI thread because the bridge methods that call this do not run on
     * it.
     */
    private void showToastOnUi(final String text) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stops the process-wide player, which also ends audio started by other pages that use it.
     */
    private void stopPlay() {
        RxAudioPlayer.getInstance().stopPlay();
    }


}
