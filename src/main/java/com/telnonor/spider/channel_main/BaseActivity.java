/*
 * Serves as the shared parent for the app's screens. It bundles screen setup in onCreate, a
 * Handler for progress dialogs and toasts, title-bar wiring, order payment, sharing and a
 * broadcast that closes screens. onCreate sets mContext, mApplication, mConfigSP and pageJumpUtil,
 * registers mReceiver and styles the status bar; onDestroy clears the handler queue, unregisters
 * the receiver and cancels pending HTTP calls. Helpers such as showProgressDialog, showToast and
 * showToastE only post message codes, and mBaseHandler turns them into dialogs held in the single
 * mProgressDialog field. Network helpers post through SpiderAsyncHttpClient or start plain threads
 * that call ResearchCommon.getResearchInfo(). A successful payment comes back through
 * goPaySuccess, which subclasses override.
 */
package com.telnonor.spider.channel_main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GridViewMenuItem;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.HelpCenterWebViewActivity;
import com.telnonor.spider.channel_l_sbd.common.PageJumpUtil;
import com.telnonor.spider.channel_l_sbd.common.ThirdPayFragment;
import com.telnonor.spider.channel_l_sbd.common.bean.ConfigSystemBean;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.StatusBarUtil;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.widget.CustomProgressDialog;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Codes 20001 to 20004 drive the dialog cases of mBaseHandler. They share one switch with the
     * 699xx codes below, so every code must stay distinct.
     */
    public static final int SHOW_DIALOG = 20001;//显示加载对话框
    public static final int SHOW_DIALOG_MSG = 20002;//显示加载对话框,可以修改描述
    public static final int DISMISS_DIALOG = 20003;
    public static final int SHOW_DIALOG_AND_CLOSE = 20004;//显示加后可以关闭Activity

    /**
     * Single dialog slot written by the handler cases, goToPayCash and showProgressDialog(String,
     * Context). Each show path assigns a new dialog here, so only the latest one can be dismissed
     * through this field.
     */
    protected CustomProgressDialog mProgressDialog;

    /**
     * Further codes read by mBaseHandler: show or hide the dialog, info and error toasts, and
     * network or timeout errors. Where a case reads obj, it is the text to display.
     */
    public static final int BASE_SHOW_PROGRESS_DIALOG = 69906;
    public static final int BASE_HIDE_PROGRESS_DIALOG = 69907;
    public static final int TOAST_TEXT = 69908;
    public static final int BASE_MSG_NETWORK_ERROR = 69909;
    public static final int BASE_MSG_TIMEOUT_ERROR = 69910;
    public static final int TOAST_TEXT_ERROR = 69911;

    protected SpiderApplication mApplication;

    /**
     * The 50l literal makes the whole product long: 50 × 365 × 24 × 3600 × 1000 =
     * 1,576,800,000,000 ms. That is far above the int limit of about 2.1 billion, so int
     * arithmetic would wrap. Leap days are not counted.
     */
    protected long mFiftyYears = 50l * 365 * 24 * 3600 * 1000;//50年

    /**
     * Set to this in onCreate so anonymous callbacks and the handler can reach the activity. It is
     * null until then.
     */
    public BaseActivity mContext;
    /**
     * Private preference file "spiderConfig" taken from the application object, so every subclass
     * reads and writes the same store.
     */
    protected SharedPreferences mConfigSP;
    /**
     * Read once in onCreate. For fullScreen to run, a subclass must set it to true in its field
     * initializer or before calling super.onCreate.
     */
    protected boolean isFullScreen = false;

    public PageJumpUtil pageJumpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because the later steps and every callback use mContext.
        mContext = this;
        mApplication = (SpiderApplication) this.getApplication();
        mConfigSP = mApplication.getSharedPreferences("spiderConfig", Context.MODE_PRIVATE);
        // Paired with the unregisterReceiver in onDestroy. Each instance registers its own copy of
        // mReceiver.
        registerFinishCurrentPageWorkMonitor();
        // The status bar is tinted with orange_deep before the optional fullScreen call, so on
        // Lollipop and later the transparent bar settings in fullScreen are applied last.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.orange_deep), 0);
        if (isFullScreen) {
            fullScreen();
        }
        // Created here rather than at declaration. consultCustomerService dials through it, so
        // that path needs onCreate to have run.
        pageJumpUtil=new PageJumpUtil();
    }

    /**
     * 注册当前Activity关闭广播（收到广播会关闭当前页面)
     */
    public void registerFinishCurrentPageWorkMonitor(){
        IntentFilter filter = new IntentFilter();
        // Every live BaseActivity registers for this action, so one send reaches all of them at
        // once; mReceiver decides which ones close.
        filter.addAction("com.research.intent.action.destroy.current.activity");
        this.registerReceiver(mReceiver, filter);
    }

    protected void fullScreen() {
        // On Lollipop and later, content is laid out under transparent status and navigation bars.
        // The bar colors set below take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and
        // the translucent flags off, which is why those flags are cleared first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /**
     * 帮助中心界面
     */
    protected void startHelpActivity(){
        Intent h = new Intent(mContext, HelpCenterWebViewActivity.class);
        h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(h);
    }

    protected void startHelpMeFindActivity(){
        // Delegates entirely to consultCustomerService, so it dials the support number fetched
        // from the server config.
        consultCustomerService();
    }

    /**
     * 联系客服;
     */
    protected void consultCustomerService(){
        // Fetches the server config list with empty parameters. onStart and onFinish bracket the
        // request with the progress dialog, and the outcome is a phone call rather than data
        // returned to the caller.
        SpiderAsyncHttpClient.post("/communal/Other/getConfig", new RequestParams(), new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Goes through the handler, so the toast shows on the main thread; its text is the
                // exception's own message.
                showToastE(throwable.getMessage());
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResponseList response = new ResponseList(s);
                if (response.okData()) {
                    List<ConfigSystemBean> configSystemBeanList = response.getResponseDataArray(ConfigSystemBean.class);
                    // Picks the first entry whose type is "3". If the list is empty or has no such
                    // entry, nothing happens and no message is shown. Example: types ["1","3","3"]
                    // dial the cont of the second entry only.
                    if (configSystemBeanList != null && configSystemBeanList.size() > 0) {
                        // 类型 "3" 为客服电话
                        for (ConfigSystemBean configSystemBean:configSystemBeanList ) {
                            if (!TextUtils.isEmpty(configSystemBean.getType())
                                    && configSystemBean.getType().equals("3")) {
                                pageJumpUtil.callPhone(mContext, configSystemBean.getCont());
                                break;
                            }
                        }

                    }
                } else {
                    // A response that is not okData shows the server's msg as an error toast.
                    showToastE(response.getMsg());
                }
            }
        });
    }
    /**
     * 获取全局播报状态
     */
    protected boolean getGlobalAudioStatus() {
        // Reads the saved login result. With no saved login, the status is reported as off.
        Login loginResult = ResearchCommon.getLoginResult(this.mContext);
        if(loginResult == null)
            return false;
        // 全局播报状态
        return loginResult.isGlobalAudioStatus;
    }
    /**
     * 设置全局播报状态
     *
     * @param open
     */
    protected void setGlobalAudioStatus(final boolean open) {
        // Runs on the UI thread and saves the value locally first, then sends it to the server on
        // a separate thread. The local state therefore changes even if the server call fails, and
        // that failure is only printed. open true is sent as "1", false as "0".
        this.mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Login loginResult = ResearchCommon.getLoginResult(BaseActivity.this.mContext);
                if(loginResult == null)
                    return;
                // 将用户的全局播报状态保存到本地
                loginResult.isGlobalAudioStatus = open;
                ResearchCommon.saveLoginResult(BaseActivity.this.mContext, loginResult);
                // 启动线程，向服务器请求保存用户的全局播报状态
                new Thread() {

                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(BaseActivity.this.mContext), open ? "1" : "0");
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }

                }.start();
            }

        });
    }


    /**
     * 收藏
     * @param uid 用户id
     * @param fid 收藏对象id
     * @param module 收藏模块
     */
    protected void addFavorite(final String uid,final String  fid,final String module){
        // Fire-and-forget: the request runs on a new thread, gives the caller no callback and only
        // prints a ResearchException. The UI cannot tell whether the favorite was saved.
        new Thread() {
            @Override
            public void run() {
                try {
                    ResearchCommon.getResearchInfo().addFavorite(uid, fid, module);
                } catch (ResearchException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 取消收藏
     * @param uid 用户id
     * @param fid 收藏对象id
     * @param module 收藏模块
     */
    protected void deleteFavorite(final String uid,final String fid,final String module){
        // Same pattern as addFavorite, for removal: no result reaches the caller and failures are
        // only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    ResearchCommon.getResearchInfo().deleteFavorite(uid, fid, module);
                } catch (ResearchException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 显示第三方支付
     * @param orderMsg
     */
    public void showPayDialog(final OrderMsg orderMsg) {
        // The picker title is fixed, and the amount line is the order price after the yuan sign;
        // for example, price "9.90" shows "￥9.90".
        final ThirdPayFragment fragment = ThirdPayFragment.getInstance("支付", "￥" + orderMsg.getPrice());
        fragment.setPayCallBack(new ThirdPayFragment.PayCallBack() {

            @Override
            public void callBack(int payType) {
                // The chosen pay type number is stored on the order as text before goToPayCash
                // reads it, then the picker closes.
                orderMsg.setPay_type(payType + "");
                goToPayCash(orderMsg);
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "ThirdPayFragment");
    }

    /**
     * 发起订单支付
     * @param msg
     */
    protected void goToPayCash(final OrderMsg msg) {
        RequestParams params = new RequestParams();

        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("order_sn", msg.getOrder_sn());//商品订单号
        // Final so the response callback can read it. An empty or "0" pay_type becomes "2"; per
        // the comment below, "1" means Alipay and "2" WeChat. Example: "0" sends "2" and "1" sends
        // "1". Any other value is sent unchanged, and after an ok response neither payment branch
        // runs for it.
        final String payType;
        if(TextUtils.isEmpty(msg.getPay_type()) || msg.getPay_type().equals("0"))
            payType = "2";
        else
            payType = msg.getPay_type();
        params.put("pay_type", payType);//1-支付宝 2-微信
        params.put("total_amount", msg.getPrice());//金额
        params.put("subject", msg.getSubject());

        TextHttpResponseHandler payHandler = new TextHttpResponseHandler(){
            @Override
            public void onStart() {
                // This dialog is created directly in the callback instead of through mBaseHandler.
                // onFinish dismisses it only if it is still showing.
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
            public void onSuccess(int statusCode, Header[] headers,final String responseString) {
                final Response response = new Response(responseString);
                // On an ok response, the content string is handed unchanged to the payment library
                // chosen by payType. That step is posted to the UI thread before the SDK is
                // launched.
                if(response.okData()){
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a reported success reaches goPaySuccess. Alipay errors and
                            // WeChat cancels show nothing, while WeChat errors show the error code
                            // in a toast.
                            if (payType.equals("1")) {
                                AliPayTools.aliPay(mContext, response.getContentString(), new OnAliPayResultCallBack() {
                                    @Override
                                    public void onSuccess(String resultStatus) {
                                        goPaySuccess();
                                    }

                                    @Override
                                    public void onError(String resultStatus) {
                                    }
                                });
                            } else if(payType.equals("2")) {
                                // WechatPay is initialised with the app id on every payment,
                                // before its shared instance is used.
                                WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
                                WechatPay.getInstance().doPay(response.getContentString(), new WechatPay.WechatPayResultCallBack() {

                                    @Override
                                    public void onSuccess() {
                                        goPaySuccess();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        Toasty.error(mContext, "支付失败:" + errorCode, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        }
                    });
                } else{
                    // Shows the server's msg as an error toast when the pay request returns a
                    // non-ok response.
                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };

        SpiderAsyncHttpClient.post("/pay/PayQuan/pay", params, payHandler);
    }

    /**
     * 支付
     * @param info
     */
    protected void goPay(String info){
        // Expects a JSON object with order_sn, pay_type, total_amount and subject, passed to the
        // OrderMsg constructor in that order; fastjson yields null for a missing key. The order
        // goes straight to goToPayCash without the picker, so pay_type comes from the JSON.
        JSONObject order = JSON.parseObject(info);
        goToPayCash(new OrderMsg(order.getString("order_sn"), order.getString("pay_type"),
                order.getString("total_amount"), order.getString("subject")));
    }
    /**
     * 支付完成
     */
    protected void goPaySuccess(){

    }

    /**
     * Shows a two-item picker, WeChat first and QQ second. whichButton is the index into list, so
     * case 0 and case 1 must follow the order in which the items are added.
     */
    protected void goShare(String d){
        List<GridViewMenuItem> list = new ArrayList<GridViewMenuItem>();
        GridViewMenuItem menuItem = new GridViewMenuItem();
        menuItem.menu_name = "微信";
        menuItem.resource_id = R.drawable.icon_login_wei_xin;
        list.add(menuItem);

        menuItem = new GridViewMenuItem();
        menuItem.menu_name = "QQ";
        menuItem.resource_id = R.drawable.icon_login_qq;
        list.add(menuItem);

        mContext.getResources().getStringArray(R.array.share_item);

        MMAlert.showNiceAler(mContext, mContext.getResources().getString(R.string.share_title), list, 200, new MMAlert.OnAlertSelectId() {

            @Override
            public void onClick(int whichButton) {

                switch (whichButton) {
                    case 0:
                        //微信
                        Platform.ShareParams sp = new Platform.ShareParams();
                        // The WeChat share is a text share with the launcher icon as image data
                        // and the app name as title. The listener reports completion, error or
                        // cancel as a toast.
                        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        sp.setShareType(Platform.SHARE_TEXT);
                        sp.setImageData(bitmap);
                        sp.setTitle(mContext.getResources().getString(R.string.app_name));
                        sp.setText ("乐享优惠券下载:http://www.coupon-share.example/reg/reg.html");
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
                        wechat.share(sp);
                        break;
                    case 1:
                        //QQ
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        // The QQ share sets the app name as title with a title link, a fixed text,
                        // and the headsmall URL from the saved login result as its image.
                        sp1.setShareType(Platform.SHARE_TEXT);
                        sp1.setTitle(mContext.getResources().getString(R.string.app_name));
                        sp1.setTitleUrl("http://www.coupon-share.example/reg/reg.html");  // 标题的超链接
                        sp1.setText("乐享优惠券");
                        sp1.setImageUrl(ResearchCommon.getLoginResult(mContext).headsmall);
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
                        qq.share(sp1);
                        break;
                }
            }
        }, null);
    }


    /**
     * 修改进度条提示文字
     */
    protected void setProgressDialogMessage(final String message){
        // If a dialog is already showing, only its text changes, on the UI thread. Otherwise a new
        // dialog with this text is posted through the handler.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setMessage(message);
                }
            });
        } else {
            showProgressDialog(message);
        }
    }

    public void dismissProgressDialog() {
        // Posts DISMISS_DIALOG, so the close happens on the handler's thread after earlier queued
        // messages; a show posted just before is handled first.
        if (mBaseHandler != null) {
            mBaseHandler.sendEmptyMessage(DISMISS_DIALOG);
        }
    }

    public void showProgressDialog(String msg) {
        // Posting SHOW_DIALOG_MSG lets callers on any thread show a dialog with custom text. The
        // handler replaces any dialog already showing.
        Message message = new Message();
        message.obj = msg;
        message.what = SHOW_DIALOG_MSG;
        mBaseHandler.sendMessage(message);
    }

    public void showProgressDialog() {
        // SHOW_DIALOG uses the refreshloading string as the text.
        mBaseHandler.sendEmptyMessage(SHOW_DIALOG);
    }

    public void showProgressDialog(boolean isclos) {
        // SHOW_DIALOG_AND_CLOSE gives the dialog a close control that finishes the activity.
        mBaseHandler.sendEmptyMessage(SHOW_DIALOG_AND_CLOSE);
    }

    public void showToast(String msg) {
        // TOAST_TEXT shows msg as an info toast through the handler.
        Message message = new Message();
        message.obj = msg;
        message.what = TOAST_TEXT;
        mBaseHandler.sendMessage(message);
    }

    public void showToastE(String msg) {
        // Error-styled variant, using TOAST_TEXT_ERROR.
        Message message = new Message();
        message.obj = msg;
        message.what = TOAST_TEXT_ERROR;
        mBaseHandler.sendMessage(message);
    }

    public void showProgressDialog(String text, Context pContext) {
        // Builds and shows the dialog at once on the calling thread, bypassing mBaseHandler, so it
        // must be called on the main thread.
        mProgressDialog = new CustomProgressDialog(mContext);
        mProgressDialog.setMessage(text);
        mProgressDialog.show();
    }

    /**
     * As a field initializer, this handler is created while the activity object is constructed and
     * binds to that thread's looper, the main thread for activities. Every show and toast helper
     * funnels through it.
     */
    public Handler mBaseHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Nothing runs once the activity is finishing, so late messages create no dialogs or
            // toasts on a closing window.
            if (!mContext.isFinishing()) {
                String message;
                switch (msg.what) {
                    case SHOW_DIALOG:
                        // Any showing dialog is closed before a new one takes the field, so in
                        // this case the field keeps track of the visible dialog.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        mProgressDialog = new CustomProgressDialog(BaseActivity.this);
                        mProgressDialog.setMessage(getString(R.string.refreshloading));
                        mProgressDialog.show();
                        break;
                    case SHOW_DIALOG_MSG:
                        message = (String) msg.obj;
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        mProgressDialog = new CustomProgressDialog(BaseActivity.this);
                        mProgressDialog.setMessage(message);
                        mProgressDialog.show();
                        break;
                    case SHOW_DIALOG_AND_CLOSE:
                        // The close callback calls finish on this activity rather than only hiding
                        // the dialog.
                        mProgressDialog = new CustomProgressDialog(BaseActivity.this);
                        mProgressDialog.setMessage(getString(R.string.refreshloading));
                        mProgressDialog.setShowClose(new CustomProgressDialog.ProgressDialogDismiss() {
                            @Override
                            public void dismiss() {
                                finish();
                            }
                        });
                        mProgressDialog.show();
                        break;
                    case DISMISS_DIALOG:
                        // The field is cleared only when a dialog was showing.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        break;
                    case BASE_SHOW_PROGRESS_DIALOG:
                        message = (String) msg.obj;
                        // Re-posts the text as SHOW_DIALOG_MSG through showProgressDialog(String),
                        // so the dialog appears on a later pass of the queue.
                        showProgressDialog(message);
                        break;
                    case BASE_HIDE_PROGRESS_DIALOG:
                        // The dismissal is queued as DISMISS_DIALOG, so the toast below shows
                        // before the dialog actually closes. A null or empty text shows no toast.
                        dismissProgressDialog();
                        message = (String) msg.obj;
                        if (message != null && !message.equals(""))
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        break;
                    case TOAST_TEXT:
                        message = (String) msg.obj;
                        Toasty.info(mContext,message,Toast.LENGTH_SHORT).show();
                        break;
                    case TOAST_TEXT_ERROR:
                        message = (String) msg.obj;
                        Toasty.error(mContext,message,Toast.LENGTH_SHORT).show();
                        break;
                    case BASE_MSG_NETWORK_ERROR:
                        // Shows the network_error string, then queues the dismiss.
                        Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                        dismissProgressDialog();
                        break;
                    case BASE_MSG_TIMEOUT_ERROR:
                        // obj is shown unchanged as the toast text after the dismiss is queued.
                        String msgKey = (String) msg.obj;
                        dismissProgressDialog();
                        Toast.makeText(mContext, msgKey, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });

    /**
     * Each title setter looks up the bar's views by id in the current content, so call it after
     * setContentView with a layout that holds them. A zero resource id or empty text leaves that
     * view as the layout defined it.
     */
    protected void setTitleContent(int leftResId, int rightResId, int title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (rightResId != 0) {
            mRightBtn.setImageResource(rightResId);
            mRightBtn.setVisibility(View.VISIBLE);
        }
        if (title != 0) {
            titileTextView.setText(title);
        }
    }

    /**
     * Hides the main title and shows other_title and child_title, each only when its text is
     * non-empty; icons follow the same zero-id rule.
     */
    protected void setTrowMenuTitleContent(int leftResId, int rightResId, String title1, String title2) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        titileTextView.setVisibility(View.GONE);

        mFristTitlte = (TextView) findViewById(R.id.other_title);
        mTrowTitle = (TextView) findViewById(R.id.child_title);
        if (title1 != null && !title1.equals("")) {
            mFristTitlte.setText(title1);
            mFristTitlte.setVisibility(View.VISIBLE);
        }
        if (title2 != null && !title2.equals("")) {
            mTrowTitle.setText(title2);
            mTrowTitle.setVisibility(View.VISIBLE);
        }

        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (rightResId != 0) {
            mRightBtn.setImageResource(rightResId);
            mRightBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same as the three-int setter, plus a search button that is shown when isShowSearch is true.
     */
    protected void setTitleContent(int leftResId, boolean isShowSearch, int rightResId, int title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (isShowSearch)
            mSearchBtn.setVisibility(View.VISIBLE);
        if (rightResId != 0) {
            mRightBtn.setImageResource(rightResId);
            mRightBtn.setVisibility(View.VISIBLE);
        }
        if (title != 0) {
            titileTextView.setText(title);
        }
    }

    /**
     * Shows the search, add and more buttons by flag. It is also the only setter that looks up
     * center_layout.
     */
    protected void setTitleContent(int leftResId, boolean isShowSearch, boolean isShowAdd, boolean isShowMore, int title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        mCenterLayout = (LinearLayout) findViewById(R.id.center_layout);

        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (isShowSearch)
            mSearchBtn.setVisibility(View.VISIBLE);
        if (isShowAdd)
            mAddBtn.setVisibility(View.VISIBLE);
        if (isShowMore)
            mMoreBtn.setVisibility(View.VISIBLE);
        if (title != 0) {
            titileTextView.setText(title);
        }
    }

    /**
     * Filled by the title setters and null until one of them has run.
     */
    protected LinearLayout mLeftBtn;
    protected ImageView mLeftIcon;
    protected ImageView mRightBtn;
    protected ImageView mSearchBtn;
    protected ImageView mAddBtn;
    protected ImageView mMoreBtn;
    protected LinearLayout mCenterLayout;
    protected RelativeLayout mFirstLayout;
    protected TextView titileTextView;
    protected TextView mRightTextBtn;
    protected TextView mFristTitlte;
    protected TextView mTrowTitle;// 拥有者有再小的标题展现

    /**
     * 设置标题栏背景色
     *
     * @param resourceId
     */
    protected void setTitleBarBackground(int resourceId) {
        // The title_layout view must be a RelativeLayout for this cast.
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.title_layout);
        rl.setBackgroundResource(resourceId);
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    protected void setTitleTextColor(int color) {
        titileTextView = (TextView) findViewById(R.id.title);
        // color is a color resource id resolved through the resources, not a packed ARGB value.
        titileTextView.setTextColor(this.getResources().getColor(color));
    }

    /**
     * Variant with a text button on the right instead of an image. The text is shown only when it
     * is non-empty.
     */
    protected void setRightTextTitleContent(int leftResId, String rightText, int title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (rightText != null && !rightText.equals("")) {
            mRightTextBtn.setText(rightText);
            mRightTextBtn.setVisibility(View.VISIBLE);
        }
        if (title != 0) {
            titileTextView.setText(title);
        }
    }

    protected void setRightTextTitleContent(int leftResId, int rightResId, int title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (rightResId != 0) {
            // Here rightResId is a string resource used as the right text button's label, not an
            // image.
            mRightTextBtn.setText(rightResId);
            mRightTextBtn.setVisibility(View.VISIBLE);
        }
        if (title != 0) {
            titileTextView.setText(title);
        }
    }

    protected void setTitleContent(int leftResId, int rightResId, String title) {
        mLeftBtn = (LinearLayout) findViewById(R.id.left_btn);
        mLeftIcon = (ImageView) findViewById(R.id.left_icon);
        mRightBtn = (ImageView) findViewById(R.id.right_btn);
        mRightTextBtn = (TextView) findViewById(R.id.right_text_btn);
        mSearchBtn = (ImageView) findViewById(R.id.search_btn);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mMoreBtn = (ImageView) findViewById(R.id.more_btn);
        titileTextView = (TextView) findViewById(R.id.title);
        if (leftResId != 0)
            mLeftIcon.setImageResource(leftResId);
        if (rightResId != 0) {
            mRightBtn.setImageResource(rightResId);
            mRightBtn.setVisibility(View.VISIBLE);
        }
        // Takes a literal title; null or empty leaves the layout's title unchanged.
        if (title != null && !title.equals("")) {
            titileTextView.setText(title);
        }
    }

    protected void onStop() {
        super.onStop();
        // Every screen reports stop and resume to ResearchCommon, so subclasses overriding onStop
        // or onResume must call super to keep this.
        ResearchCommon.appOnStop(mContext);
    }

    protected void onResume() {
        super.onResume();
        ResearchCommon.appOnResume(mContext);
    }

    /**
     * Time of the last accepted click in epoch milliseconds. It starts at 0, so the first check
     * always passes.
     */
    protected long lastBaseClick=0;
    protected boolean isFastClick() {
        long nowTime=System.currentTimeMillis();
        long intervalTime=nowTime-lastBaseClick;
        // A click counts as fast when it comes under 200 ms after the last accepted one, and a
        // rejected click does not move the mark. Example: last 1000, a click at 1150 gives 150 and
        // returns true; a click at 1250 gives 250, returns false and stores 1250.
        if ( intervalTime>= 200) {
            lastBaseClick=nowTime;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard when the focused view is attached to a window. Subclasses keep
        // this by calling super.onClick.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 关闭键盘事件
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so hideSoftInputFromWindow still has a view
        // to read a token from. A null imm means nothing is done.
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        BaseActivity.hideSoftInput(this);
        // Drops queued dialog and toast messages so none are handled after destruction.
        mBaseHandler.removeCallbacksAndMessages(null);
        // Balances the registration made in onCreate.
        if(mReceiver != null)
            this.unregisterReceiver(mReceiver);
        // Cancels requests SpiderAsyncHttpClient holds for this context before super.onDestroy
        // runs.
        SpiderAsyncHttpClient.cancel(mContext);
        super.onDestroy();
    }

    // 跳转到下一个activity
    protected <T extends Activity> void gotoActivity(Class<T> desActivity) {
        // Plain start with no extras or flags.
        startActivity(new Intent(mContext, desActivity));
    }


    /**
     * 销毁当前界面广播接受者
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Compares getLocalClassName against eleven exempt names. Every other BaseActivity
            // receiving the broadcast finishes, so one send closes all such open screens while the
            // listed ones stay.
            if (intent.getAction().equals("com.research.intent.action.destroy.current.activity")) {
                String mClsName = BaseActivity.this.mContext.getLocalClassName();
                if (!(mClsName.equals("ChatsTab") || mClsName.equals("ContactsTab") || mClsName.equals("ContactAddrActivity") ||
                        mClsName.equals("ContactPinLiActivity") || mClsName.equals("ContactAddTimeActivity") ||
                        mClsName.equals("ContactProjectActivity") || mClsName.equals("ContactSubjectActivity") ||
                        mClsName.equals("FindTab") || mClsName.equals("ProfileTab") || mClsName.equals("SubTab") || mClsName.equals("MainActivity"))) {
                    mContext.finish();
                }
            }
        }
    };
}
