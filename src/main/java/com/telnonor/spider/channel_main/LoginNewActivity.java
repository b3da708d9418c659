/*
 * Runs the login screen, which takes a phone number plus either a password or an SMS code, or
 * authorizes through Weibo, WeChat or QQ via ShareSDK. Clicks validate input on the main thread. A
 * worker thread then calls ResearchCommon.getResearchInfo() and reports back through mHandler
 * messages, which show or hide the progress dialog, toast errors and drive the verify-code
 * countdown. Third-party results come through the PlatformActionListener callbacks, are re-posted
 * to the main thread and end in thirdLogin. Every successful path stores the login, fills the
 * country list when it is empty, sets RESULT_OK with profile extras and finishes.
 */
package com.telnonor.spider.channel_main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.tools.utils.UIHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.LoginResult;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

public class LoginNewActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    /**
     * Sent as what for every ShareSDK callback. handleMessage never reads it and tells success,
     * failure and cancel apart by arg1 only (1, 2, 3).
     */
    private static final int MSG_ACTION_CCALLBACK = 0;
    // 倒计时总时间
    private static final int countTime = 60;
    /**
     * ButterKnife.bind in onCreate injects these views, so they stay null until setContentView and
     * the bind call have run.
     */
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_login_wei_bo)
    ImageView ivLoginWeiBo;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    /**
     * Disabling this button during the countdown blocks repeat code requests until mTotalTime
     * reaches zero and the handler enables it again.
     */
    @BindView(R.id.tv_verification)
    Button btnVerification;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_login_wei_xin)
    ImageView ivLoginWeiXin;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;

    /**
     * 默认账号密码登录
     */
    private boolean isSMSLogin = false;

    /**
     * 倒计时
     */
    private int mTotalTime = countTime;
    /**
     * Backs the "remenber_shared" file. onCreate reads "username" to prefill the phone field and
     * "issmslogin" to restore the mode; a successful phone login and the mode toggle write them
     * back.
     */
    public SharedPreferences mPreferences;

    /**
     * Main-thread handler for worker results. what 40 is the once-a-second countdown tick, 11112
     * and 11113 show and hide the dialog, and 11121 carries the verify-code state. 11306, 11307
     * and 11818 hide the dialog and toast an error. It returns false, so Handler's own empty
     * handleMessage also runs, which adds nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Message message;
            switch (msg.what) {
                // 倒计时
                case 40:
                    // It decrements before showing, so starting from 60 the ticks read 59, 58 … 0.
                    // The tick that reaches 0 resets mTotalTime to countTime and re-enables the
                    // button, about 60 seconds after the code was sent.
                    mTotalTime--;
                    btnVerification.setText(mContext.getResources().getString(R.string.Countdown) + mTotalTime + "秒");
                    if (mTotalTime > 0) {
                        message = mHandler.obtainMessage(40);
                        mHandler.sendMessageDelayed(message, 1000);
                    } else {
                        mTotalTime = countTime;
                        btnVerification.setEnabled(true);
                        btnVerification.setText(mContext.getResources().getString(R.string.get_valid_code));
                    }
                    break;
                case 11112:
                    String hint = (String) msg.obj;
                    showProgressDialog(hint);
                    break;
                case 11113:
                    dismissProgressDialog();
                    break;
                /**
                 * 获取验证码
                 */
                case 11121:
                    // A null state means the request returned nothing and gets a generic toast. A
                    // code other than 0 toasts the server's errorMsg and starts no countdown.
                    ResearchJiaState state = (ResearchJiaState) msg.obj;
                    if (state != null) {
                        if (state.code == 0) {
                            // state.code == 0成功获取验证码
                            btnVerification.setEnabled(false);

                            // The label first shows the full mTotalTime, 60, and the first tick is
                            // queued one second later, so the countdown starts from the untouched
                            // value.
                            btnVerification.setText(mContext.getResources().getString(R.string.Countdown) + mTotalTime + "秒");
                            message = mHandler.obtainMessage(40);
                            mHandler.sendMessageDelayed(message, 1000);
                        } else {
                            Toast.makeText(mContext, state.errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.send_veri_code, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 11306:
                    dismissProgressDialog();
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                    break;
                case 11307:
                    dismissProgressDialog();
                    String errorMessage = (String) msg.obj;
                    // Null or empty text falls back to the timeout string, so the toast is never
                    // blank.
                    if (errorMessage == null || errorMessage.equals("")) {
                        errorMessage = mContext.getResources().getString(R.string.timeout);
                    }
                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
                    break;
                case 11818:
                    dismissProgressDialog();
                    String error = (String) msg.obj;
                    if (error != null && !error.equals("")) {
                        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, R.string.load_error, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen and the mContext assignment come before setContentView. ButterKnife.bind must
        // follow it so the @BindView fields find their views.
        fullScreen();
        mContext = this;
        setContentView(R.layout.login_new);
        ButterKnife.bind(this);
        // When no username is stored it reads as empty, and the phone field is left untouched.
        mPreferences = this.getSharedPreferences("remenber_shared", Context.MODE_PRIVATE);
        String phone = mPreferences.getString("username", "");
        isSMSLogin = mPreferences.getBoolean("issmslogin", false);

        if (!TextUtils.isEmpty(phone)) {
            etPhoneNumber.setText(phone);
            // Places the cursor after the restored number so typing continues at its end.
            etPhoneNumber.setSelection(phone.length());
        }
        tvForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCut.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 设置可点击的文字
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans from getClickableSpan respond to taps only because LinkMovementMethod was set
        // on this view. Without it they would draw but never call onClick.
        tvAgreement.setText(getClickableSpan(this));

        // 设置登录的样式
        if (isSMSLogin) {
            // The two input rows are exclusive: SMS mode shows the code row and hides the password
            // row, and the toggle label offers the other mode. The tv_cut branch repeats these
            // same four settings, so both places must change together.
            tvCut.setText("用密码登录");
            tvLogin.setText("短信登录");
            rlVerification.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
        } else {
            tvCut.setText("用短信登录");
            tvLogin.setText("密码登录");
            rlVerification.setVisibility(View.GONE);
            rlPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the agreement text with two tappable, coloured ranges: the first 《…》 pair opens the
     * user agreement page and the last pair opens the privacy page. Each range includes both
     * brackets because the end adds 1 to the closing bracket's index. For "A《X》B《Y》" the ranges
     * are 1 to 4 and 5 to 8. With one pair, both spans cover the same range. With none, indexOf
     * gives -1 and setSpan rejects the range, so the string resource must contain the brackets.
     */
    private SpannableString getClickableSpan(Context context) {
        String text = context.getString(R.string.text_agreement);
        SpannableString spanStr = null;
        //设置部分文字点击事件
        int index = text.indexOf("《");
        int index2 = text.indexOf("》") + 1;
        spanStr = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                // Takes the paint's link colour and removes the underline that ClickableSpan would
                // otherwise draw.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            @Override
            public void onClick(View widget) {

                // Opens the user agreement in an in-app web page through pageJumpUtil, titled with
                // the agreement name.
                pageJumpUtil.jumpToWebPage(LoginNewActivity.this, "用户协议", "http://www.appsite.example/help/protocol.html"); //文字点击的响应事件

            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge.
        spanStr.setSpan(clickableSpan, index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFF4E00);
        spanStr.setSpan(foregroundColorSpan, index, index2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf picks the final bracket pair for the privacy link, however many pairs come
        // before it.
        int index3 = text.lastIndexOf("《");
        int index4 = text.lastIndexOf("》") + 1;
        ClickableSpan clickableSpan1 = new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            @Override
            public void onClick(View widget) {

                pageJumpUtil.jumpToWebPage(LoginNewActivity.this, "隐私政策", "http://www.appsite.example/help/privacy.html"); //文字点击的响应事件

            }
        };
        spanStr.setSpan(clickableSpan1, index3, index4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xFFFF4E00);
        spanStr.setSpan(foregroundColorSpan1, index3, index4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Single entry point for all bound clicks, dispatched on the view id. tv_login_new and
     * iv_login_wei_xin share the WeChat branch.
     */
    @OnClick({R.id.iv_delete, R.id.tv_forget_pwd, R.id.tv_login_new, R.id.iv_login_wei_bo, R.id.tv_submit,
            R.id.tv_register, R.id.tv_verification, R.id.tv_cut, R.id.iv_login_wei_xin, R.id.iv_login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_login_wei_bo:
                // Each third-party branch registers this activity as listener before authorize.
                // authorize starts the flow whose outcome reaches onComplete, onError or onCancel.
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
                sina.setPlatformActionListener(this);
                //关闭SSO授权
                sina.SSOSetting(false);
                //authorize与showUser单独调用一个即可
                authorize(sina, 3);//授权并获取用户信息
                // thirdLoginShowBindPhone is set in mConfigSP as soon as authorization starts,
                // whether it later succeeds, fails or is cancelled.
                mConfigSP.edit().putBoolean("thirdLoginShowBindPhone", true).apply();
                break;
            case R.id.iv_login_wei_xin:
            case R.id.tv_login_new:
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
                weChat.setPlatformActionListener(this);
                //关闭SSO授权
                weChat.SSOSetting(false);
                //authorize与showUser单独调用一个即可
                authorize(weChat, 1);
                mConfigSP.edit().putBoolean("thirdLoginShowBindPhone", true).apply();
                break;
            case R.id.iv_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
                qq.setPlatformActionListener(this);
                //关闭SSO授权
                qq.SSOSetting(false);
                //authorize与showUser单独调用一个即可
                authorize(qq, 2);
                mConfigSP.edit().putBoolean("thirdLoginShowBindPhone", true).apply();
                break;
            case R.id.tv_forget_pwd:
                Intent forgetPwd = new Intent();
                forgetPwd.setClass(mContext, ForgetPwdActity.class);
                startActivity(forgetPwd);
                break;
            // Flips the mode and applies the same row layout as onCreate. The new mode is saved at
            // once, so the next launch opens in it.
            case R.id.tv_cut:
                // 更新登录样式
                if (isSMSLogin) {
                    isSMSLogin = false;
                    tvCut.setText("用短信登录");
                    tvLogin.setText("密码登录");
                    rlVerification.setVisibility(View.GONE);
                    rlPassword.setVisibility(View.VISIBLE);
                } else {
                    isSMSLogin = true;
                    tvCut.setText("用密码登录");
                    tvLogin.setText("短信登录");
                    rlVerification.setVisibility(View.VISIBLE);
                    rlPassword.setVisibility(View.GONE);
                }
                // 更新登录方式
                mPreferences.edit().putBoolean("issmslogin", isSMSLogin).apply();
                break;
            case R.id.tv_verification:
                // 获取验证码
                getVeriCode();
                break;
            case R.id.tv_submit:
                // 检查登录
                checkLogin();
                break;
            case R.id.tv_register:
                Intent registerJump = new Intent();
                registerJump.setClass(mContext, RegisterActivity.class);
                // Request code 0 lets onActivityResult also close this screen when registration
                // returns result code 1.
                startActivityForResult(registerJump, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 授权并获取用户信息（已授权时先清除原有授权）
     *
     * @param plat
     */
    private void authorize(Platform plat, int type) {
        // type picks the dialog text and the removeAccount argument: 1 is WeChat with false, 2 is
        // QQ and 3 is Weibo, both with true. An unknown type shows no dialog but still calls
        // showUser. The dialog stays up until handleMessage dismisses it in the callback.
        switch (type) {
            case 1:
                showProgressDialog("启动微信中...");
                if (plat.isAuthValid()) {
                    plat.removeAccount(false);
                }
                break;
            case 2:
                showProgressDialog("启动QQ中...");
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                break;
            case 3:
                showProgressDialog("启动微博中...");
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                break;
        }
        // The outcome is reported through the listener set by the caller, not by a return value.
        plat.showUser(null);// 获取用户信息，未授权时会先进行授权
    }

    /**
     * 检查数据
     */
    private void checkLogin() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty.
        String mInputNumber = etPhoneNumber.getText().toString().trim();
        String veriCode = etVerificationCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mInputNumber)) {
            Toast.makeText(mContext, R.string.please_input_username, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the field of the active mode is required. The other one is ignored even when it is
        // filled.
        if (isSMSLogin) {
            if (TextUtils.isEmpty(veriCode)) {
                Toast.makeText(mContext, R.string.please_input_verification_code, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ResearchCommon.verifyNetwork(mContext)) {
                Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // The dialog is shown through mHandler (11112 with the hint text) before the worker
            // starts. The worker hides it again with 11113 on success or with one of the error
            // messages.
            Message hintMessage = new Message();
            hintMessage.what = 11112;
            hintMessage.obj = mContext.getResources().getString(R.string.loading_login);
            mHandler.sendMessage(hintMessage);
            // codeLogin returns immediately, because the request runs on its own thread.
            codeLogin(mInputNumber, veriCode);
        } else {
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mContext, R.string.please_input_password, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ResearchCommon.verifyNetwork(mContext)) {
                Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }

            Message hintMessage = new Message();
            hintMessage.what = 11112;
            hintMessage.obj = mContext.getResources().getString(R.string.loading_login);
            mHandler.sendMessage(hintMessage);
            getLogin(mInputNumber, password);
        }
    }

    /**
     * 用验证码登录
     *
     * @param account
     * @param veriCode
     */
    private void codeLogin(final String account, final String veriCode) {
        // Runs the code login off the main thread. State code 0 is success. Any other code, or a
        // missing state, sends 11307 with the server's errorMsg or login_error. A null result
        // sends 11818, and a ResearchException sends 11307 with the timeout text.
        new Thread() {
            public void run() {
                try {
                    LoginResult result = ResearchCommon.getResearchInfo().codeLogin(account, veriCode);
                    if (result != null) {
                        if (result.mState != null && result.mState.code == 0) {
                            if (result.mLogin != null) {
                                // The login, uid and token are stored only when mLogin is present.
                                // A success without mLogin still finishes the screen, with a bare
                                // RESULT_OK.
                                ResearchCommon.saveLoginResult(mContext, result.mLogin);
                                ResearchCommon.setUid(result.mLogin.uid);
                                ResearchCommon.setToken(result.mLogin.api_token);
                            }
                            // Remembers the account under "username" so onCreate prefills it next
                            // time, and sets isRemenber.
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.putBoolean("isRemenber", true);
                            editor.putString("username", account);
                            editor.apply();
                            // Only when the cached country list is null or empty is it fetched
                            // here, synchronously on this worker thread, before the screen closes.
                            if (SpiderApplication.getContryList() == null || SpiderApplication.getContryList().mCountryList == null || SpiderApplication
                                    .getContryList().mCountryList.size() <= 0) {
                                SpiderApplication.setContryList(ResearchCommon.getResearchInfo().getCityAndContryUser());
                            }
                            // Hides the dialog before the result is set and the activity finishes.
                            mHandler.sendEmptyMessage(11113);
                            if (result.mLogin != null) {
                                // 设置传出数据
                                Login login = result.mLogin;

                                // The extras newHeadUrl, nickname and sign hand the profile back
                                // to whoever started this screen for a result.
                                Intent upIntent = new Intent();
                                upIntent.putExtra("newHeadUrl", login.headsmall);
                                upIntent.putExtra("nickname", login.nickname);
                                upIntent.putExtra("sign", login.sign);
                                setResult(Activity.RESULT_OK, upIntent);
                            } else {
                                setResult(Activity.RESULT_OK);
                            }

                            finish();
                        } else {
                            Message message = new Message();
                            message.what = 11307;
                            // A missing state and an empty errorMsg both fall back to login_error.
                            if (result.mState != null && result.mState.errorMsg != null && !result.mState.errorMsg.equals("")) {
                                message.obj = result.mState.errorMsg;
                            } else {
                                message.obj = mContext.getResources().getString(R.string.login_error);
                            }
                            mHandler.sendMessage(message);
                        }
                    } else {
                        Message noUser = new Message();
                        noUser.what = 11818;
                        noUser.obj = mContext.getResources().getString(R.string.login_error);
                        mHandler.sendMessage(noUser);
                    }
                } catch (ResearchException e) {
                    Message errorMessage = new Message();
                    errorMessage.what = 11307;
                    errorMessage.obj = mContext.getResources().getString(R.string.timeout);
                    mHandler.sendMessage(errorMessage);
                }
            }
        }.start();
    }

    /**
     * 用密码登录
     */
    private void getLogin(final String phone, final String password) {
        // Follows the same flow and result handling as codeLogin, but with the password call. On
        // success it differs only in also removing the "password" key from the preferences.
        new Thread() {

            @Override
            public void run() {
                try {
                    LoginResult result = ResearchCommon.getResearchInfo().getLogin(phone, password);
                    if (result != null) {
                        if (result.mState != null && result.mState.code == 0) {
                            if (result.mLogin != null) {
                                ResearchCommon.saveLoginResult(mContext, result.mLogin);
                                ResearchCommon.setUid(result.mLogin.uid);
                                ResearchCommon.setToken(result.mLogin.api_token);
                            }
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.putBoolean("isRemenber", true);
                            editor.putString("username", phone);
                            // Drops any stored password, so only the username is kept.
                            editor.remove("password");
                            editor.apply();
                            if (SpiderApplication.getContryList() == null || SpiderApplication.getContryList().mCountryList == null || SpiderApplication
                                            .getContryList().mCountryList.size() <= 0) {
                                SpiderApplication.setContryList(ResearchCommon.getResearchInfo().getCityAndContryUser());
                            }
                            mHandler.sendEmptyMessage(11113);
                            if (result.mLogin != null) {
                                // 设置传出数据
                                Login login = result.mLogin;

                                Intent upIntent = new Intent();
                                upIntent.putExtra("newHeadUrl", login.headsmall);
                                upIntent.putExtra("nickname", login.nickname);
                                upIntent.putExtra("sign", login.sign);
                                setResult(Activity.RESULT_OK, upIntent);
                            } else {
                                setResult(Activity.RESULT_OK);
                            }

                            finish();
                        } else {
                            Message message = new Message();
                            message.what = 11307;
                            if (result.mState != null && result.mState.errorMsg != null && !result.mState.errorMsg.equals("")) {
                                message.obj = result.mState.errorMsg;
                            } else {
                                message.obj = mContext.getResources().getString(R.string.login_error);
                            }
                            mHandler.sendMessage(message);
                        }
                    } else {
                        Message noUser = new Message();
                        noUser.what = 11818;
                        noUser.obj = mContext.getResources().getString(R.string.login_error);
                        mHandler.sendMessage(noUser);
                    }
                } catch (ResearchException e) {
                    Message errorMessage = new Message();
                    errorMessage.what = 11307;
                    errorMessage.obj = mContext.getResources().getString(R.string.timeout);
                    mHandler.sendMessage(errorMessage);
                }
            }

        }.start();
    }

    /**
     * 验证码获取
     */
    private void getVeriCode() {
        // Checks run in order: network state, then empty number, then ResearchCommon.isMobileNum.
        // Only when all pass is the dialog shown and the request sent. A network failure is
        // reported through mBaseHandler rather than a toast.
        final String mInputNumber = etPhoneNumber.getText().toString();
        if (!ResearchCommon.getNetWorkState()) {
            mBaseHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
            return;
        }
        if (TextUtils.isEmpty(mInputNumber)) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_input_phone_number), Toast.LENGTH_LONG).show();
            return;
        }
        if (!ResearchCommon.isMobileNum(mInputNumber)) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_phone_number_hint), Toast.LENGTH_LONG).show();
            return;
        }
        ResearchCommon.sendMsg(mBaseHandler, BASE_SHOW_PROGRESS_DIALOG, mContext.getResources().getString(R.string.get_code));
        new Thread() {
            public void run() {
                try {
                    // 2代表登录获取验证码
                    ResearchJiaState callState = ResearchCommon.getResearchInfo().getVerCode(mInputNumber, 2);
                    // The state, possibly null, goes to mHandler as 11121, which starts the
                    // countdown only for code 0. The dialog is then hidden through mBaseHandler.
                    ResearchCommon.sendMsg(mHandler, 11121, callState);
                    mBaseHandler.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
                } catch (ResearchException e) {
                    e.printStackTrace();
                    // The exception's status code is used as a string resource id for the text
                    // sent with the timeout message.
                    ResearchCommon.sendMsg(mBaseHandler, BASE_MSG_TIMEOUT_ERROR, mContext.getResources().getString(e.getStatusCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure only hides the dialog and shows the user nothing.
                    mBaseHandler.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
                }
            }
        }
                .start();
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks and other pending messages, so none of them runs against
        // the views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key-down closes the screen with result code 702. Returning true consumes the
        // event, so the default back handling does not run as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    setResult(702);
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the register request (0) is handled. Result code 1 from it closes this screen too;
        // any other code leaves it open.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
        // Re-posts through UIHandler to this class's handleMessage with arg1 1. The Platform goes
        // in obj because its PlatformDb holds the token and profile read there.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
        Log.d("LoginNewActivity", "授权成功=" + plat.getName());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure carries the Throwable in obj with arg1 2. handleMessage only toasts and never
        // reads it.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // arg1 3 marks a cancelled authorization.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // The dialog opened by authorize is dismissed for every outcome, before the switch.
        dismissProgressDialog();
        switch (message.arg1) {
            case 1: {
                // 成功
                Toast.makeText(this, "授权登陆成功", Toast.LENGTH_SHORT).show();
                PlatformDb platformDb = ((Platform) message.obj).getDb();
                final String token = platformDb.getToken();
                final String userId = platformDb.getUserId();
                final String userName = platformDb.getUserName();
                final String userIcon = platformDb.getUserIcon();
                final String userGender = platformDb.getUserGender();
                // Maps the platform gender to the codes sent to the server: empty gives "2", "m"
                // gives "0" and anything else gives "1", so "f" becomes "1".
                String gender = "2";
                if (TextUtils.isEmpty(userGender)) {
                    gender = "2";
                } else if (userGender.equals("m")) {
                    gender = "0";
                } else {
                    gender = "1";
                }
                // userSex is a final copy of gender so the HTTP callbacks below can capture it.
                // Whichever platform authorized, its token and userId go to the WeChat userinfo
                // lookup.
                final String userSex = gender;

                // 查询微信unionid，查不到时以空值继续第三方登录
                SpiderAsyncHttpClient.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" +
                        userId, null, false, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                            throwable) {
                        // A failed lookup still logs in, passing an empty unionid.
                        thirdLogin(token, userId, "", userName, userIcon, userSex);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // An empty body, or JSON without a unionid key, also proceeds with an
                        // empty unionid. thirdLogin is reached in every lookup outcome handled
                        // here.
                        if (!TextUtils.isEmpty(responseString)) {
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            if (jsonObject.containsKey("unionid")) {
                                String unionid = jsonObject.getString("unionid");
                                thirdLogin(token, userId, unionid, userName, userIcon, userSex);
                            } else {
                                thirdLogin(token, userId, "", userName, userIcon, userSex);
                            }
                        } else {
                            thirdLogin(token, userId, "", userName, userIcon, userSex);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
            break;
            case 2: {
                // 失败
                Toast.makeText(this, "授权登陆失败", Toast.LENGTH_SHORT).show();
            }
            break;
            case 3: {
                // 取消
                Toast.makeText(this, "授权登陆取消", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        return false;
    }

    /**
     * 第三方登录
     *
     * @param token    用户身份
     * @param uid      登录用户 ID
     * @param unionid  微信unionid
     * @param nickname 用户昵称
     * @param photo    用户头像
     * @param gender   性别
     */
    private void thirdLogin(final String token, final String uid, final String unionid, final String nickname, final
    String photo, final String gender) {
        // Shows the dialog directly, then logs in on a worker thread with the same result handling
        // as getLogin. Unlike the phone logins, it writes nothing to mPreferences.
        showProgressDialog(mContext.getResources().getString(R.string.loading_login));

        new Thread() {
            @Override
            public void run() {
                try {
                    LoginResult result = ResearchCommon.getResearchInfo().thirdLogin(token, uid, unionid, nickname,
                            photo,
                            gender);
                    if (result != null) {
                        if (result.mState != null && result.mState.code == 0) {
                            if (result.mLogin != null) {
                                // Stamps loginValidTime with the current time in milliseconds
                                // before saving, so the stored login records when it was obtained.
                                result.mLogin.loginValidTime = System.currentTimeMillis();
                                ResearchCommon.saveLoginResult(mContext, result.mLogin);
                                ResearchCommon.setUid(result.mLogin.uid);
                                ResearchCommon.setToken(result.mLogin.api_token);
                            }

                            if (SpiderApplication.getContryList() == null || SpiderApplication.getContryList().mCountryList == null || SpiderApplication
                                    .getContryList().mCountryList.size() <= 0) {
                                SpiderApplication.setContryList(ResearchCommon.getResearchInfo().getCityAndContryUser());
                            }
                            mHandler.sendEmptyMessage(11113);
                            if (result.mLogin != null) {
                                // 设置传出数据
                                Login login = result.mLogin;

                                Intent upIntent = new Intent();
                                upIntent.putExtra("newHeadUrl", login.headsmall);
                                upIntent.putExtra("nickname", login.nickname);
                                upIntent.putExtra("sign", login.sign);
                                setResult(Activity.RESULT_OK, upIntent);
                            } else {
                                setResult(Activity.RESULT_OK);
                            }

                            finish();
                        } else {
                            Message message = new Message();
                            message.what = 11307;
                            if (result.mState != null && result.mState.errorMsg != null && !result.mState.errorMsg.equals("")) {
                                message.obj = result.mState.errorMsg;
                            } else {
                                message.obj = mContext.getResources().getString(R.string.login_error);
                            }
                            mHandler.sendMessage(message);
                        }
                    } else {
                        Message noUser = new Message();
                        noUser.what = 11818;
                        noUser.obj = mContext.getResources().getString(R.string.login_error);
                        mHandler.sendMessage(noUser);
                    }
                } catch (ResearchException e) {
                    Message errorMessage = new Message();
                    errorMessage.what = 11307;
                    errorMessage.obj = mContext.getResources().getString(R.string.timeout);
                    mHandler.sendMessage(errorMessage);
                }
            }
        }.start();
    }
}
