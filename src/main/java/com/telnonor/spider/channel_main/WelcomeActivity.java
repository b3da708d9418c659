/*
 * Splash screen that prepares startup state and then hands off to MainNewActivity. onCreate styles
 * the status bar, seeds the navigation history, starts X5NetService and requests several
 * permission groups. Both permission callbacks call getVersion, which posts the app version,
 * stores the first game entry from the reply, and runs checkUser in onFinish. checkUser compares
 * the stored user id with the USER_ID extra, may sign out through checkOut, and ends in
 * showMainPage, which opens the main page after a delay and finishes this activity.
 * getWaitPayOrder stores a pending order in the tuisong_shared preferences that CheFragment reads.
 */
package com.telnonor.spider.channel_main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.MainNewActivity;
import com.telnonor.spider.channel_l_sbd.common.bean.AppBean;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.service.SnsService;
import com.telnonor.spider.service.X5NetService;
import com.telnonor.spider.utils.PermissionUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class WelcomeActivity extends BaseActivity {

    /**
     * Backs the tuisong_shared preferences; it is assigned in onCreate, so getWaitPayOrder must
     * not run before that.
     */
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop the layout extends under a transparent status bar; on KitKat only the
        // translucent-status flag is available, and older releases keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window mWindow = getWindow();
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps
            // the insets fixed as system bars show or hide.
            mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window mWindow = getWindow();
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Seeds the "index,tab" pair that CheFragment parses with split(",") and Integer.parseInt;
        // an empty value restores no tab there.
        if(TextUtils.isEmpty(mConfigSP.getString("Key_Navigation_history",""))){
            mConfigSP.edit().putString("Key_Navigation_history","0,0").apply();
        }

        // The same preference file is read by CheFragment for order_type.
        mPreferences = getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);

        startService(new Intent(this, X5NetService.class));


        // Both callbacks go on to getVersion, so startup continues even when every group is
        // refused.
        PermissionUtils.permission(
                "android.permission-group.LOCATION",
                "android.permission-group.STORAGE",
                "android.permission-group.CAMERA",
                "android.permission-group.MICROPHONE",
                "android.permission-group.CONTACTS")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getVersion(false);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        // A permission refused permanently can only be changed in system settings,
                        // so this flag travels through checkUser to MainNewActivity as
                        // isShowSettingDialog; other refusals only show the toast.
                        boolean isShowSettingDialog = !permissionsDeniedForever.isEmpty();
                        if (!permissionsDenied.isEmpty()){
                            Toast.makeText(mContext, "您拒绝了一些权限,有些功能可能无法正常使用!", Toast.LENGTH_SHORT).show();
                        }
                        getVersion(isShowSettingDialog);
                    }
                })
                .request();
    }

    // 检测用户
    private void checkUser(final boolean isShowSettingDialog){
        // The dialog appears only when both ids are non-empty and differ, e.g. stored "12" with
        // extra "34"; a missing extra or no signed-in user goes straight to showMainPage.
        String userId = ResearchCommon.getUserId(this);
        String uid = getIntent().getStringExtra("USER_ID");
        if(StringUtils.isNotEmpty(userId) && StringUtils.isNotEmpty(uid) && !StringUtils.equal(userId,uid)){
            // Not cancelable, so the user must pick a button; both buttons end in showMainPage,
            // and "是" signs out through checkOut first.
            new AlertDialog.Builder(mContext)
                    .setTitle("账户不一致")
                    .setMessage("我们检测到您的商城应用和游戏应用登录的账户不一致，是否重新登录商城应用？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkOut();
                            showMainPage(isShowSettingDialog);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showMainPage(isShowSettingDialog);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }else{
            showMainPage(isShowSettingDialog);
        }
    }

    /**
     * Clears the local session: the saved login entry, the uid, token and server held by
     * ResearchCommon, and the stored server prefix, then stops the chat service, empties the web
     * view cache and cancels this app's shown notifications.
     */
    private void checkOut(){
        Context context = this;
        SharedPreferences pref = context.getSharedPreferences("login_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("login");
        editor.apply();
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
        //退出置空
        ResearchCommon.setServer("");
        pref = context.getSharedPreferences("server_shared", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.remove("server_prefix");
        editor.apply();

        // 退出聊天服务
        Intent sns = new Intent(mContext, SnsService.class);
        mContext.stopService(sns);

        // 清除 webview 缓存
        WebViewCacheInterceptorInst.getInstance().clearCache();
        ((NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * 获取版本信息
     */
    public void getVersion(final boolean isShowSettingDialog){
        RequestParams params = new RequestParams();
        params.put("version", FeatureFunction.getAppVersionName(this));
        SpiderAsyncHttpClient.post("/Version/Api/getVersions", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure, so a failed or unreadable version reply
                // still reaches checkUser; the check keeps a destroyed activity from showing the
                // dialog or starting the main page.
                if (WelcomeActivity.this.isDestroyed()) return;
                checkUser(isShowSettingDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response can arrive after the activity has gone; parsing is skipped then,
                // and onFinish skips checkUser too.
                if (WelcomeActivity.this.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.ok()) {
                    // Only the first entry marked as a game is saved and the loop stops there; a
                    // null array or no game entry saves nothing.
                    List<AppBean> apps = response.getResponseArray(AppBean.class);
                    if (apps != null)
                    {
                        for (AppBean app : apps) {
                            if (app.isGameApk())
                            {
                                AppBean.saveGameAppInfo(getApplicationContext(), app);
                                break;
                            }
                        }
                    }
                }
            }

            // A failure is left to onFinish, which continues startup without version data.
            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable t) {

            }
        });
    }

    public void showMainPage(final boolean isShowSettingDialog) {
        // After 1500 ms the main page is started with the settings-dialog flag, and finish removes
        // this screen so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(WelcomeActivity.this,
                        com.telnonor.spider.MainNewActivity.class);
                mainIntent.putExtra("isShowSettingDialog", isShowSettingDialog);
                startActivity(mainIntent);
                finish();
            }
        }, 1500);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Releasing back ends this activity and the whole process, so a pending showMainPage
        // runnable never runs.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns 0 without a request when no user is signed in or an order id is already stored;
     * otherwise it returns the milliseconds spent issuing the request, because the reply is
     * handled later in onSuccess.
     */
    private long getWaitPayOrder() {
        String userID = ResearchCommon.getUserId(mContext);
        String waitPayOrderId = mPreferences.getString("order", "");
        if (TextUtils.isEmpty(userID)) {
            return 0;
        }
        if (!TextUtils.isEmpty(waitPayOrderId)) {
            return 0;
        }

        long time = System.currentTimeMillis();

        RequestParams params = new RequestParams();
        params.put("uid", userID);
        SpiderAsyncHttpClient.post("/orders/Orders/getWaitPayOrder", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Stores the order id, number, server uid and type; CheFragment maps order_type 1,
                // 2 and 99 to its tabs. If parsing or a lookup throws, the exception is only
                // printed and no value is written, since apply is never reached.
                if (response.okData()) {
                    try {
                        JSONObject object = JSON.parseObject(response.getContentString());

                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", object.getString("id"));
                        editor.putString("order_sn", object.getString("order_sn"));
                        editor.putString("uid", object.getString("server_uid"));
                        editor.putInt("order_type", object.getIntValue("type"));
                        editor.apply();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {

            }
        });

        long timeend = System.currentTimeMillis();
        return timeend - time;
    }
}
