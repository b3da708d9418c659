/*
 * Connects an H5 page in a WebView to native Android features: the page's script calls the methods
 * marked @JavascriptInterface, and most of them post their work to the UI thread with
 * runOnUiThread before they touch dialogs or the WebView. Results go back to the page by loading
 * "javascript:hybrid.<name>(...)" URLs, and each string argument is passed through escapeJsString
 * so it stays inside a single-quoted literal. The image-selection calls only record an id and
 * cut/compress flags in fields and then open a picker; the public getters expose that state,
 * because the picker's result arrives through the activity's result callback rather than here.
 * Key-value data from the page is kept in the private "h5LocalData" SharedPreferences, and all
 * audio goes through RxAudioPlayer.getInstance(), which finishAct, onDestory and stopPlaying stop.
 */
package com.telnonor.spider.common.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.frame.user.LoginManager;
import com.frame.util.LogUtil;
import com.frame.widget.CustomProgressDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvalia.chat.tools.GlideEngine;
import com.telnonor.spider.R;
import com.telnonor.spider.common.CustomScanActivity;
import com.telnonor.spider.common.FileUtils;
import com.telnonor.spider.common.MMAlert;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.common.audio.ReaderImplCount;
import com.telnonor.spider.common.audio.RxAudioPlayer;
import com.telnonor.spider.common.audio.RxPlayConfig;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;
import com.telnonor.spider.common.widget.QRCodeDialog;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 注入的Js 事件，子类继承此类
 */
@SuppressWarnings("unused, all")
public class BaseJavaScriptInterface {

    /**
     * Backing store for saveLocalData and getLocalData; both constructors open it by the name
     * "h5LocalData" in MODE_PRIVATE.
     */
    private SharedPreferences mH5SP;
    /**
     * A single editor is created per instance and reused by every saveLocalData call, each of
     * which applies it at once.
     */
    private SharedPreferences.Editor editor;
    /**
     * Hosting activity; used to post work to the UI thread, start activities, show dialogs and
     * toasts, and finished by finishAct, by the loading dialog's close button and by reloadWebView
     * after too many retries.
     */
    protected AppCompatActivity mContext;
    protected WebView mWebView;
    /**
     * Created only by the two-argument constructor; the three-argument one leaves it null, which
     * is why hideProgress and pageLoadFinish check for null first.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Counts reloadWebView calls over the life of this instance; only onDestory sets it back to
     * zero.
     */
    private int reloadCount = 0;
    /**
     * Fifty 365-day years in milliseconds: the int part 50*365*24*60*60 = 1,576,800,000 still fits
     * in an int, and multiplying by 1000L makes the final product the long 1,576,800,000,000;
     * selectTime uses it for both ends of the picker range.
     */
    protected long mFiftyYears = 50 * 365 * 24 * 60 * 60 * 1000L;
    /**
     * Exposed by getSelectImgModel; upImgFile opens a picker without changing it, so it keeps
     * whatever the last single or multiple call set.
     */
    private int selectImgModel = 0;//0：selectSingleImg方法调用；1：selectMultipleImg方法调用
    private String previewId;//大图预览弹框id
    private String selectImgId;//选择大图弹框id
    private String selectSingleImgId;//大图单选id
    private boolean isSingleCut;//大图单选剪切
    private boolean isSingleCompress;//大图单选压缩
    private boolean isMultipleCut;//大图多选剪切
    private boolean isMultipleCompress;//大图多选压缩
    /**
     * Written by both selectMultipleImg and upImgFile, so it holds the id from whichever of the
     * two ran last.
     */
    private String upImgFileId;
    /**
     * Assigned by selectTime for the chosen picker type and read inside that picker's date
     * callback, so the callback formats with the pattern of the latest selectTime call.
     */
    SimpleDateFormat selectsf;


    /**
     * Besides the shared setup, this variant shows a loading dialog that back presses and outside
     * touches cannot close, so it stays until the page calls pageLoadFinish, native code calls
     * hideProgress, or the user taps its close button.
     */
    public BaseJavaScriptInterface(AppCompatActivity context, final WebView webView) {
        mContext = context;
        mWebView = webView;
        mH5SP = context.getSharedPreferences("h5LocalData", Context.MODE_PRIVATE);
        editor = mH5SP.edit();
        mProgressDialog = new CustomProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getString(R.string.loading));
        // The close button is the only way out of the loading state for the user, and it ends the
        // whole activity rather than just hiding the dialog.
        mProgressDialog.setShowClose(new CustomProgressDialog.ProgressDialogDismiss() {
            @Override
            public void dismiss() {
                mContext.finish();
            }
        });
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

    }

    /**
     * Same setup without the loading dialog; isNative only selects this overload and is not
     * stored, and mProgressDialog stays null.
     */
    public BaseJavaScriptInterface(AppCompatActivity context, WebView webView, boolean isNative) {
        mContext = context;
        mWebView = webView;
        mH5SP = context.getSharedPreferences("h5LocalData", Context.MODE_PRIVATE);
        editor = mH5SP.edit();

    }

    /**
     * Native-side counterpart of pageLoadFinish; unlike that method it dismisses without checking
     * isShowing first.
     */
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Resets the retry counter and stops any sound that playVoice started, so audio does not go on
     * after the page is torn down.
     */
    public void onDestory() {
        reloadCount = 0;
        RxAudioPlayer.getInstance().stopPlay();
    }

    /**
     * These getters return the state recorded by the H5 calls below; each one yields null or false
     * until its matching call has run at least once.
     */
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
    //-------------------------以下是H5调用的方法-------------------------//

    /**
     * 结束当前Act
     */
    @JavascriptInterface
    public void finishAct() {
        // Audio is stopped as well, because playback is held by RxAudioPlayer.getInstance() rather
        // than by the activity and would otherwise continue after it closes.
        mContext.finish();
        RxAudioPlayer.getInstance().stopPlay();
    }

    /**
     * H5加载完成后,关闭加载菊花
     */
    @JavascriptInterface
    public void pageLoadFinish() {
        // Dismisses only while the dialog is showing, so further calls from the page after the
        // first do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }


    /**
     * 获取token
     */
    @JavascriptInterface
    public void getUserToken() {

        // The token and user id are read on the calling JavaScript thread, then the callback is
        // posted to the UI thread because WebView.loadUrl must run there; the page receives them
        // through hybrid.getToken(token, id).
        final String token = ResearchCommon.getUserToken(mContext);
        final String id = ResearchCommon.getUserId(mContext);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both values are escaped so a quote, backslash or line break inside them cannot
                // end the single-quoted literal early and change the script.
                mWebView.loadUrl("javascript:hybrid.getToken('" + escapeJsString(token) + "','" + escapeJsString(id) + "')");
            }
        });
    }

    /**
     * H5请求失败后,重试
     */
    @JavascriptInterface
    public void reloadWebView() {
        // Allows three retry prompts: calls made while reloadCount is 0, 1 and 2 show the refresh
        // dialog, and the fourth call (count 3) finishes the activity and stops audio instead.
        if (reloadCount >= 3) {
            mContext.finish();
            RxAudioPlayer.getInstance().stopPlay();
        } else {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // Refresh reloads the whole WebView, which may lead the page to call this method
            // again; Cancel only closes the dialog and leaves the failed page as it is.
            new AlertDialog.Builder(mContext)
                    .setMessage("请求数据失败,点击刷新")
                    .setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mWebView.reload();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
                }
            });
        }
        // Incremented after either branch, including the call that finishes the activity.
        reloadCount++;
    }

    @JavascriptInterface
    public void jumpToVideoPreviewAct(String videoUrl, String defaultPic) {

        // Both strings are passed unchanged under the extra keys "path" and "pic_path".
        Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
        intent.putExtra("path", videoUrl);
        intent.putExtra("pic_path", defaultPic);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToPicturePreviewAct(String urlString, int position, int isHasDelete, String previewId) {

        // urlString is a comma-separated list, so "u1,u2" yields two entries and position chooses
        // the one the viewer opens on; previewId is kept for getPreviewId.
        this.previewId = previewId;
        String[] imageUrls = urlString.split(",");

        LogUtil.dTag("BaseJavaScriptInterface", "jumpToPicturePreviewAct==" + urlString);
        ArrayList<String> images = new ArrayList<>();
        Collections.addAll(images, imageUrls);
        // The viewer opens when at least one entry starts with "http", which also covers "https";
        // entries that fail the test are still passed to the viewer with the rest.
        boolean isRightUrl = false;
        for (String image : images) {
            if (image.startsWith("http") || image.startsWith("https")) {
                isRightUrl = true;
            }
        }
        if (isRightUrl) {
            new PageJumpUtil().jumpLookImages(mContext, position, images);
        } else {
            // The toast is posted to the UI thread because this method runs on the JavaScript
            // bridge thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "图片地址错误", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 播放音频
     */
    @JavascriptInterface
    public void jumpToVoicePlayAct(String voiceUrl, final String isUserClick) {
        //本地有音频文件则播放本地文件，否则网络播放
        playVoice(voiceUrl, isUserClick);

    }

    /**
     * 切换播放和暂停
     */
    @JavascriptInterface
    public void togglePlaying() {
        // Posted to the UI thread because togglePlay shows toasts as well as driving the
        // MediaPlayer.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                togglePlay();
            }
        });
    }

    @JavascriptInterface
    public void makeUpQRCode(final String qrCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // QRCodeDialog receives the page's raw string together with the WebView and is
                // built on the UI thread.
                new QRCodeDialog(mContext, qrCode, mWebView).show();
            }
        });
    }

    @JavascriptInterface
    public void stopPlaying() {
        // Stops whatever RxAudioPlayer is playing, whether playVoice started it from a cached file
        // or from the URL.
        stopPlay();
    }

    @JavascriptInterface
    public void callPhone(String phone, String isCallPhoneOrNot) {
        // isCallPhoneOrNot is passed on, but call() opens the dialer in every case.
        call(phone, isCallPhoneOrNot);
    }

    @JavascriptInterface
    public void selectImg(String selectImgId) {
        // The id is recorded before the chooser appears; the chosen image comes back through the
        // activity's result with request code 1011 for the gallery or 10021 for the camera.
        this.selectImgId = selectImgId;
        selectImgDialog();
    }

    @JavascriptInterface
    public void selectSingleImg(String selectSingleImgId, int isCut, int isCompress, int aspectRatioX, int aspectRatioY) {
        // Mode 0, the id and the flags are recorded before the picker opens, because the picked
        // image arrives later through the activity's result for PictureConfig.CHOOSE_REQUEST, not
        // in this method. Any nonzero isCut or isCompress counts as true, so isCut = 2 still turns
        // cropping on.
        selectImgModel = 0;
        this.selectSingleImgId = selectSingleImgId;
        isSingleCut = isCut != 0;
        isSingleCompress = isCompress != 0;
        // A single-selection gallery limited to images; aspectRatioX and aspectRatioY give the
        // crop box proportions, for example 16 and 9 for 16:9.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(isCut != 0)
                .compress(isCompress != 0)
                .synOrAsy(true)
                .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @JavascriptInterface
    public void selectMultipleImg(String upImgFileId, int isCut, int aspectRatioX, int aspectRatioY, int fileCount) {
        // Mode 1 marks this call as the one that opened the picker; compression is always off on
        // this path, and isMultipleCompress records that.
        selectImgModel = 1;
        this.upImgFileId = upImgFileId;
        isMultipleCut = isCut != 0;
        isMultipleCompress = false;
        // Caps the selection at four: fileCount 7 gives 4, fileCount 2 gives 2, and zero or
        // negative values pass through unchanged.
        int maxSelectNum = fileCount > 4 ? 4 : fileCount;
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .enableCrop(isCut != 0)// 是否裁剪
                .compress(isMultipleCompress)
                .synOrAsy(true)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /*
     * 上传图片
     * */
    @JavascriptInterface
    public void upImgFile(String upImgFileId, int fileCount) {
        // Unlike the other pickers, this one delivers its result to the inline listener instead of
        // the activity result, leaves selectImgModel untouched, and always turns crop off and
        // compression on.
        this.upImgFileId = upImgFileId;
        // Same four-image cap as selectMultipleImg: fileCount 9 gives 4.
        int maxSelectNum = fileCount > 4 ? 4 : fileCount;
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 图片选择结果回调
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    @JavascriptInterface
    public void share(String shareTitle) {
        // shareTitle is handed to goShare unchanged.
        goShare(shareTitle);
    }


    /**
     * Shows a chooser built from R.array.share_item: item 0 shares text to WeChat with the app
     * icon attached, item 1 shares text with a title link and the logged-in user's small avatar to
     * QQ, and any other index does nothing.
     */
    private void goShare(String shareTitle) {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.share_title), mContext.getResources().getStringArray(R.array.share_item), null, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {

                switch (whichButton) {
                    case 0:
                        Platform.ShareParams wechatSP = new Platform.ShareParams();

                        // The launcher icon is decoded to a Bitmap and attached as image data to
                        // the WeChat share.
                        Bitmap enableLogo = BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.ic_launcher);
                        wechatSP.setShareType(Platform.SHARE_TEXT);
                        wechatSP.setImageData(enableLogo);
                        wechatSP.setTitle(mContext.getResources().getString(R.string.app_name));//标题
                        wechatSP.setText("示例优惠券" + "下载:http://www.shop.example/reg/reg.html");
                        final Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                        // Success, failure and cancel each end in a short toast so the user learns
                        // the result of the share.
                        weChat.setPlatformActionListener(new PlatformActionListener() {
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
                        weChat.share(wechatSP);
                        break;
                    case 1:
                        Platform.ShareParams qqSP = new Platform.ShareParams();
                        qqSP.setShareType(Platform.SHARE_TEXT);
                        qqSP.setTitle(mContext.getResources().getString(R.string.app_name));//标题
                        qqSP.setTitleUrl("http://www.shop.example/reg/reg.html");
                        qqSP.setText("示例优惠券");
                        // A logged-in user is required here, since the result of getLoginUser() is
                        // dereferenced directly to get the avatar URL.
                        qqSP.setImageUrl(LoginManager.getLoginUser().getHeadsmall());//设置头像
                        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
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
                        qq.share(qqSP);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @JavascriptInterface
    public void showSelectTimeDialog(final String callBackParams, String type) {
        // Calls selectTime directly on the calling thread, unlike showDoubleSelectTimeDialog,
        // which posts to the UI thread first.
        selectTime(callBackParams, type);
    }

    @JavascriptInterface
    public void showDoubleSelectTimeDialog(final String callBackParams, final String type) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectDoubleTime(callBackParams, type);
            }
        });

    }

    /*
     * 保存本地缓存数据
     * */
    @JavascriptInterface
    public void saveLocalData(String key, String value) {
        // apply() writes to disk in the background, but SharedPreferences updates its in-memory
        // copy at once, so a later getLocalData already sees the new value.
        editor.putString(key, value).apply();
    }

    /*
     * 获取本地缓存
     * */
    @JavascriptInterface
    public void getLocalData(String key) {
        // A missing key yields an empty string, so the page cannot tell an absent key from one
        // saved as empty; the value returns through hybrid.getLocalData(value) without its key.
        final String localData = mH5SP.getString(key, "");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:hybrid.getLocalData('" + escapeJsString(localData) + "')");
            }
        });
    }

    /*
     * 扫描二维码
     * */
    @JavascriptInterface
    public void qrCodeScan(String callBackParams) {
        // Starts the ZXing scanner with CustomScanActivity and rotation unlocked; the scan result
        // returns through the activity's onActivityResult, not to this method.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new IntentIntegrator(mContext).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
            }
        });
    }


    //-------------------------以上是H5调用的方法-------------------------//


    //----------------------------------以下为辅助函数-----------------------------------//

    /**
     * 转义为 JS 单引号字符串字面量内容
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns null into the four characters "null", so a null argument reaches
        // the page as that text instead of throwing.
        String s = String.valueOf(value);
        // The 16 spare characters leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Backslash and both kinds of quote get a leading backslash, and \n and \r become
            // their escape letters, so for example it's becomes it\'s inside the single-quoted
            // JavaScript literal.
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                        // Locale.ROOT keeps the hex digits ASCII on every device locale, and %04x
                        // pads to four lowercase digits, which JavaScript reads back as the same
                        // character.
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }


    /**
     * 拨打电话
     *
     * @param phoneNumber phone number
     * @param callPage    ignored; the dialer opens for the user to confirm
     */
    private void call(String phoneNumber, String isCallPhoneOrNot) {
        // ACTION_DIAL only puts the number into the dialer, so no call permission is needed and
        // the user places the call; phone "12345" becomes the URI tel:12345.
        Intent invokeCall = new Intent(Intent.ACTION_DIAL);
        invokeCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phoneNumber);
        invokeCall.setData(data);
        mContext.startActivity(invokeCall);
    }


    /**
     * 本地或服务端播放音频
     *
     * @param audioUrl     音频录音url
     * @param isUserCilck: 播放状态，=1是点击播放
     */
    private void playVoice(String audioUrl, String isUserCilck) {
        // A null or empty URL returns at once without notifying the page.
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // The cache name is everything from the last slash on, slash included: ".../v/a.amr" gives
        // "/a.amr", which File then resolves as a child of the audio directory.
        String url = audioUrl.substring(audioUrl.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mContext), url);
        // A cached copy is played from disk; otherwise the URL is streamed, and a copy is
        // downloaded at the same time for the next play.
        if (file.exists()) {
            // Playback runs on a new thread so the bridge call returns at once; every notice to
            // the page is posted back to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    // A false return is reported to the page as 'error' in the same way as the
                    // error listener; completion and errors after that arrive through the two
                    // listeners.
                    boolean isSuccess = RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The page is told 'end' or 'error' through hybrid.getVoiceListener
                            // only when isUserCilck is "1"; for any other value playback ends
                            // without notifying the page, but the player is stopped in both cases.
                            if (isUserCilck.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //语音播放成功通知H5改变状态
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "end" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();

                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            if (isUserCilck.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //语音播放失败通知H5改变状态
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to call the completion listener as well.
                            return true;
                        }
                    });

                    if (!isSuccess) {
                        if (isUserCilck.equals("1")) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //语音播放失败通知H5改变状态
                                    mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                }
                            });
                        }
                    }
                }
            }.start();


        } else {
            //网络播放
            new Thread() {
                @Override
                public void run() {
                    // Same flow as the cached branch, but the player is fed the original URL
                    // through RxPlayConfig.url.
                    boolean isSuccess = RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(audioUrl).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {

                            if (isUserCilck.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //语音播放成功通知H5改变状态
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "end" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            if (isUserCilck.equals("1")) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //语音播放失败通知H5改变状态
                                        mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                    }
                                });
                            }
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                    if (!isSuccess) {
                        if (isUserCilck.equals("1")) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //语音播放失败通知H5改变状态
                                    mWebView.loadUrl("javascript:hybrid.getVoiceListener('" + "error" + "')");
                                }
                            });
                        }
                    }
                }
            }.start();


            // Runs alongside streaming, so once it completes, a later play of the same URL finds
            // the file and takes the cached branch.
            downloadUserAudioFile(audioUrl);
        }

    }


    /**
     * 下载语音文件到本地音频目录
     *
     * @param url 下载的地址
     */
    private void downloadUserAudioFile(String url) {
        // A null or empty URL returns without starting a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the same naming rule as playVoice, so the downloaded file is found by that method's
        // file.exists() check on the next play.
        File file = new File(ReaderImplCount.getAudioPath(mContext), url.substring(url.lastIndexOf("/")));

        RequestParams params = new RequestParams();
        // The current user id is sent as the server_id request parameter.
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(file) {

            // A failed download deletes the file it was writing, so a partial copy is not left for
            // playVoice's file.exists() check to find.
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                //下载失败后
                file.delete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                //下载成功后
            }
        });
    }


    //切换播放和暂停状态
    private void togglePlay() {

        // Does nothing when no player exists; otherwise a playing player is paused and a
        // non-playing one is started, each with a toast.
        MediaPlayer player = RxAudioPlayer.getInstance().getMediaPlayer();
        if (player != null && player.isPlaying()) {
            player.pause();
            Toast.makeText(mContext, "播放暂停", Toast.LENGTH_SHORT).show();
        } else if (player != null && !player.isPlaying()) {
            player.start();
            Toast.makeText(mContext, "播放开始", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPlay() {
        RxAudioPlayer.getInstance().stopPlay();
    }


    private void selectTime(final String callBackParams, String type) {

        // A null or empty type falls back to "all", which selects the full date-and-time picker
        // below.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The selectable range is the current time plus or minus mFiftyYears, which is about fifty
        // years either way.
        TimePickerDialog.Builder mHourBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats with the selectsf chosen below: type "hm" and a pick of 9:05
                        // sends "09:05" to hybrid.getTime along with callBackParams.
                        String dateTime = selectsf.format(new Date(millseconds));
                        mWebView.loadUrl("javascript:hybrid.getTime('" + escapeJsString(dateTime) + "','" + escapeJsString(callBackParams) + "')");
                    }
                });
        // Known type codes are "hm", "ymd", "y" and "ym"; any other value, including "all", gets
        // "yyyy-MM-dd HH:mm" and Type.ALL.
        if (type.equals("hm")) {
            selectsf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            mHourBuilder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectsf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mHourBuilder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectsf = new SimpleDateFormat("yyyy", Locale.CHINA);
            mHourBuilder.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectsf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            mHourBuilder.setType(Type.YEAR_MONTH);
        } else {
            selectsf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            mHourBuilder.setType(Type.ALL);
        }

        // Shown through the activity's support FragmentManager with the tag "all" for every type.
        mHourBuilder.build().show(mContext.getSupportFragmentManager(), "all");
    }


    /**
     * 选择时间的控件
     *
     * @param callBackParams
     * @param type
     */
    private void selectDoubleTime(final String callBackParams, String type) {

        // Runs on the UI thread because showDoubleSelectTimeDialog posts it there; type is handed
        // to DoubleTimeSelectDialog unchanged, and the chosen pair goes back as
        // hybrid.getDoubleTime(start, end, callBackParams).
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, type);
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(final String startTime, final String endTime) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.dTag("BaseJavaScriptInterface", startTime + ":" + endTime + ":" + callBackParams);
                        mWebView.loadUrl("javascript:hybrid.getDoubleTime('" + escapeJsString(startTime) + "','" + escapeJsString(endTime) + "','" + escapeJsString(callBackParams) + "')");
                    }
                });

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        if (!dialog.isShowing()) {
            dialog.recoverButtonState();
            dialog.show();
        }


    }

    /**
     * 选择图片
     */
    private void selectImgDialog() {
        // Item 0 of R.array.camer_item opens the gallery and item 1 the camera; each result
        // returns through the activity's onActivityResult under its own request code.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item),
                null, new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {

                        switch (whichButton) {
                            case 0:
                                getImageFromGallery();
                                break;
                            case 1:
                                getImageFromCamera();
                                break;
                            default:
                                break;
                        }
                    }
                });

    }


    /**
     * 从相册得到图片
     */
    private void getImageFromGallery() {
        Intent getImage = new Intent(Intent.ACTION_PICK, null);
        getImage.setType("image/*");
        mContext.startActivityForResult(getImage, 1011);
    }

    /**
     * 从相机取得图片
     */
    private void getImageFromCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imageUri;
        // The photo goes to temp.jpg in a fixed folder under external storage; if
        // FileUtils.newFolder reports failure, the camera is not started and the page is not told.
        if (FileUtils.newFolder("" + Environment.getExternalStorageDirectory() + "/示例临时文件/")) {
            File file = new File("" + Environment.getExternalStorageDirectory() + "/示例临时文件/", "temp.jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = mContext.getApplicationInfo().packageName;
                String authority = packageName + ".provider";
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 10021 marks the camera result; because EXTRA_OUTPUT is set, the image
            // is written to the file above rather than returned in the result Intent.
            mContext.startActivityForResult(getImageByCamera, 10021);
        }
    }

}
