/*
 * Splash screen that either shows a first-run agreement prompt or runs a short skip-able
 * countdown, then sends the user to login or to the main page. A single Handler drives the
 * countdown: the first SPLASH_START arrives right away and each tick posts the next one a second
 * later, until a SPLASH_END message triggers routing. Button taps and the skip label also post
 * SPLASH_END, so every path to another screen goes through the same handler case. For a logged-in
 * user, checkUser compares the local account with a USER_ID extra before toMainPage forwards any
 * page extras to MainActivity.
 */
package com.telnonor.spider;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.Router;
import com.frame.base.BaseActivity;
import com.frame.user.LoginManager;
import com.frame.util.LogUtil;
import com.frame.util.SPUtils;
import com.frame.util.StringUtils;
import com.telnonor.spider.common.PageJumpUtil;

public class WelcomeActivity extends BaseActivity {
    /**
     * Message codes for the countdown handler: START means one tick, END means stop and route.
     */
    public static final int SPLASH_START = 1;
    public static final int SPLASH_END = 2;
    /**
     * Preference key for whether the agreement was accepted; initView reads it and the agreement
     * buttons write it.
     */
    public static final String IS_AGREEMENT = "IS_AGREEMENT";

    /**
     * Seconds left on the countdown. Starting from 3, the shown values are 2, 1 and 0, and END is
     * posted one second after the label reads 0.
     */
    public int count = 3;

    @BindView(R.id.tvSplashSkip)
    TextView tvSplashSkip;
    @BindView(R.id.llFirstTip)
    View llFirstTip;

    /**
     * Runs on the main thread, so the countdown and the routing never race each other.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SPLASH_START://计时中
                    // Decrement before showing the text: the first tick, sent with no delay,
                    // already shows 2 rather than 3.
                    count--;
                    tvSplashSkip.setText("跳过" + count + "秒");
                    //发送消息 设置倒计时
                    Message message = new Message();
                    // Once count reaches 0 the next message is END, still delayed by a second, so
                    // the 0 label stays visible for one second before routing.
                    if (count <= 0) {
                        message.what = SPLASH_END;
                    } else {
                        message.what = SPLASH_START;
                    }
                    mHandler.sendMessageDelayed(message, 1000);
                    break;
                case SPLASH_END: //倒计时完成 -- 检查登录状态并跳转
                    // Reset so a later startCount begins from 3 again; pending ticks and end
                    // messages are removed so a skip or button tap does not leave a second timer
                    // running or route twice.
                    count = 3;
                    mHandler.removeMessages(SPLASH_START);
                    mHandler.removeMessages(SPLASH_END);
                    // A logged-in user still goes through the account check; anyone else goes to
                    // login.
                    if (LoginManager.isLogin()) {
                        LogUtil.d("登录用户--->" + LoginManager.getLoginUser().getNickname());
                        checkUser();
                    } else {
                        loginUser();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        // Without a stored acceptance the countdown is not started; the screen waits on the
        // agreement buttons instead.
        if (SPUtils.getBoolean(mContext, IS_AGREEMENT, false)) {
            tvSplashSkip.setVisibility(View.VISIBLE);
            llFirstTip.setVisibility(View.GONE);
            startCount();
        } else {
            tvSplashSkip.setVisibility(View.GONE);
            llFirstTip.setVisibility(View.VISIBLE);
        }
    }

    private void loginUser() {
        // Finishing the splash keeps it off the back stack once the login page is open.
        Router.open("/MvpFrame/LoginActivity");
        finish();
    }

    private void startCount() {
        Message message = new Message();
        message.what = SPLASH_START;
        mHandler.sendMessage(message);
    }

    private void endCount() {
        Message message = new Message();
        message.what = SPLASH_END;
        mHandler.sendMessage(message);
    }

    /**
     * Routes to MainActivity, carrying over PAGE_NAME and the id or map extras that page needs. If
     * a MainActivity already exists, it is driven through its static instance instead of being
     * started again. The splash finishes in every branch.
     */
    private void toMainPage() {
        //外部跳转：把传入的页面参数转交给主页
        String pageName = getIntent().getStringExtra("PAGE_NAME");
        if (!TextUtils.isEmpty(pageName)) {
            Intent mToMain = new Intent(mContext, MainActivity.class);
            mToMain.putExtra("PAGE_NAME", pageName);
            // Stays empty for pages that use no id, and is then passed as such to toOtherPage.
            String pageID = "";
            if ("ProductDetailActivity".equals(pageName)) {
                pageID = getIntent().getStringExtra("VOUCHER_ID");
                mToMain.putExtra("VOUCHER_ID", pageID);
            } else if ("MerchantDetailActivity".equals(pageName)) {
                pageID = getIntent().getStringExtra("SHOP_ID");
                mToMain.putExtra("SHOP_ID", pageID);
            } else if ("MerchantNearListActivity".equals(pageName)) {
                String lat = getIntent().getStringExtra("MAP_LAT");
                String lng = getIntent().getStringExtra("MAP_LNG");
                String shopKye = getIntent().getStringExtra("SHOP_TYPE_KEY");
                mToMain.putExtra("SHOP_TYPE_KEY", shopKye);
                mToMain.putExtra("MAP_LAT", lat);
                mToMain.putExtra("MAP_LNG", lng);
            }
            LogUtil.e("pageName" + pageName + "id" + pageID);
            if (MainActivity.instance == null) {
                mContext.startActivity(mToMain);
            } else {
                // The map and shop-type extras are read again here because the earlier copies only
                // live in the if-block above.
                if ("MerchantNearListActivity".equals(pageName)) {
                    String lat = getIntent().getStringExtra("MAP_LAT");
                    String lng = getIntent().getStringExtra("MAP_LNG");
                    String shopKye = getIntent().getStringExtra("SHOP_TYPE_KEY");
                    MainActivity.instance.toMerchantNearList(shopKye, lat, lng);
                } else {
                    MainActivity.instance.toOtherPage(pageName, pageID);
                }
            }
            finish();
        } else {
            // No PAGE_NAME extra means a normal launch: open the main page with no extras.
            gotoActivity(MainActivity.class);
            finish();
        }
    }

    @OnClick({R.id.btnNO,
            R.id.btnYes,
            R.id.tvSplashSkip,
            R.id.tvAgreementYH,
            R.id.tvAgreementYS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNO:
                // Declining still stores false and routes on, so the agreement prompt appears
                // again next launch.
                SPUtils.putBoolean(mContext, IS_AGREEMENT, false);
                endCount();
                break;
            case R.id.btnYes:
                // Storing true makes the next launch show the skip label and start the countdown.
                SPUtils.putBoolean(mContext, IS_AGREEMENT, true);
                endCount();
                break;
            case R.id.tvAgreementYH:
                PageJumpUtil.getInstance().jumpToOutUrl(this, "http://www.app-vendor.example/help/protocol.html");
                break;
            case R.id.tvAgreementYS:
                PageJumpUtil.getInstance().jumpToOutUrl(this, "http://www.app-vendor.example/help/privacy.html");
                break;
            case R.id.tvSplashSkip:
                // Skipping sends END at once; the END case then drops the pending tick so the user
                // is routed only once.
                endCount();
                break;
        }
    }

    /**
     * 传入的用户（USER_ID）与本地登录用户（unionid）不一致时，提示账户不一致，并询问是否重新登录
     */
    private void checkUser() {
        String innerUserId = LoginManager.getLoginUser().getUnionid();
        // A local user with no unionid cannot be compared, so they are logged out and sent to log
        // in again.
        if (TextUtils.isEmpty(innerUserId)) {
            //本地用户没有 unionid，退出登录并跳转到登录界面
            LoginManager.deleteLoginUser();
            loginUser();
            return;
        }
        String outerUserId = getIntent().getStringExtra("USER_ID");
        LogUtil.e("innerUserId" + innerUserId + "****outerUserId" + outerUserId);
        // The dialog appears only when both ids exist and differ; a missing USER_ID extra goes
        // straight to the main page.
        if (StringUtils.isNotEmpty(innerUserId)
                && StringUtils.isNotEmpty(outerUserId)
                && !StringUtils.equal(innerUserId, outerUserId)) {

            new AlertDialog.Builder(mContext)
                    .setTitle("账户不一致")
                    .setMessage("我们检测到您的商城应用和游戏应用登录的账户不一致，是否重新登录商城应用？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LoginManager.deleteLoginUser();
                            loginUser();
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toMainPage();
                        }
                    }).setCancelable(false).show();
        } else {
            toMainPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes to the main page only for an OK result with request code 123; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 123) {
            gotoActivity(MainActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks and END messages so the handler never routes or touches views after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
