/*
 * Collects a phone number and an SMS verification code, then binds that number to the account
 * after a third-party login. Clicks go through onClick to getVeriCode or checkNumber. Each one
 * validates the fields, posts a progress message to mBaseHandler and runs the network call on a
 * new Thread. The worker threads pass their results to mHandler, which updates the UI on the main
 * thread. A successful bind stores the login data and closes the screen, while a successful code
 * request starts a one-second countdown on the resend button. onDestroy clears mHandler so that
 * queued countdown ticks stop.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telnonor.spider.Entity.LoginResult;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.UserProtocolActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import es.dmoral.toasty.Toasty;

/**
 * 第三方登录绑定手机号码
 */
public class BindPhoneDialogActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Length of the resend countdown in seconds. mTotalTime is reset to this value before and
     * after each countdown.
     */
    private final static int countTime = 60;
    /**
     * The input fields are copied here on the main thread before a request, and the worker threads
     * read these copies rather than the views.
     */
    private String mInputNumber ;// 用户输入号码
    private String mInputValidCode; // 用户输入验证码
    private EditText     mPhoneNumberEdit, mValidEdit;
    private Button mBuyCodeBtn,mReSendCode;
    /**
     * Seconds left on the resend countdown. Each what 40 message in mHandler lowers it by one.
     */
    private int mTotalTime = countTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Every toast and resource lookup below uses mContext, so it must be set before any click
        // can arrive.
        mContext = this;
        initCompent();
        // Clears the thirdLoginShowBindPhone flag as soon as the screen opens, whether or not the
        // binding later succeeds.
        mConfigSP.edit().putBoolean("thirdLoginShowBindPhone", false).apply();
    }

    @Override
    protected void onDestroy() {
        // Removes every queued message, including the countdown tick that reschedules itself, so
        // the tick stops updating the button after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Looks up the buttons and inputs, then makes this activity the click listener for the
     * background, the bind button, the resend button and the clear icon.
     */
    private void initCompent(){
        findViewById(R.id.rlBgDismiss).setOnClickListener(this);

        mBuyCodeBtn = (Button) findViewById(R.id.buy_code);
        mReSendCode = (Button) findViewById(R.id.get_valid_code_btn);
        mBuyCodeBtn.setVisibility(View.VISIBLE);
        mBuyCodeBtn.setOnClickListener(this);
        mReSendCode.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        mPhoneNumberEdit = (EditText) findViewById(R.id.phone_number);
        mValidEdit = (EditText) findViewById(R.id.valid_code);
    }

    /**
     * 判断输入的手机号码合法性
     */
    private void checkNumber() {
        // The checks run in order: the number is present, the number passes
        // ResearchCommon.isMobileNum, the code is present. The first check that fails picks the
        // hint, and the later checks are skipped. For example, a valid number with an empty code
        // field gives please_input_valid_hint, and bind is not called.
        String hint = "";
        mInputNumber = mPhoneNumberEdit.getText().toString();
        mInputValidCode = mValidEdit.getText().toString();
        boolean isFinisth = true;
        if (mInputNumber == null || mInputNumber.equals("")) {
            hint = mContext.getResources().getString(R.string.please_input_phone_number);
            isFinisth = false;
        } else{
            if (!ResearchCommon.isMobileNum(mInputNumber)) {
                hint = mContext.getResources().getString(R.string.check_phone_number_hint);
                isFinisth = false;
            }else{
                if (TextUtils.isEmpty(mInputValidCode)) {
                    hint = mContext.getResources().getString(R.string.please_input_valid_hint);
                    isFinisth = false;
                }
            }
        }
        // A toast appears only when a check failed. Every failing branch also sets a hint.
        if(!isFinisth&&!TextUtils.isEmpty(hint)){
            Toasty.info(mContext,hint,Toast.LENGTH_LONG).show();
        }
        if (isFinisth) {
            bind();
        }

    }

private void bind(){
    // With no network it posts 69909 and returns before any progress message is shown.
    if (!ResearchCommon.getNetWorkState()) {
        mBaseHandler.sendEmptyMessage(69909);
        return;
    }
    ResearchCommon.sendMsg(mBaseHandler, 69906, R.string.commit_dataing);
    // The bind request runs off the main thread, because Android does not allow blocking network
    // calls on the UI thread.
    Thread t = new Thread() {
        @Override
        public void run() {
            try {
                LoginResult result = ResearchCommon.getResearchInfo().bindPhone(mInputNumber,mInputValidCode);
                // The result goes to mHandler under what 2313 and is read there on the main
                // thread. 69907 then follows on mBaseHandler.
                ResearchCommon.sendMsg(mHandler, 2313, result);
                mBaseHandler.sendEmptyMessage(69907);
            } catch (ResearchException e) {
                e.printStackTrace();
                // getStatusCode returns a string resource id. Its text is sent with 69910, and
                // 69907 is not sent on this path.
                ResearchCommon.sendMsg(mBaseHandler, 69910, mContext.getResources().getString(e.getStatusCode()));
           } catch (Exception e) {
                e.printStackTrace();
                // Any other failure sends only 69907, with no message to the user.
                mBaseHandler.sendEmptyMessage(69907);
            }

        }
    };
    t.start();
}

    /**
     * 获取验证码
     */
    private void getVeriCode(){
        mInputNumber = mPhoneNumberEdit.getText().toString();
        // The network check runs before validation, so with no network even an empty number gives
        // 69909 rather than the input hint.
        if (!ResearchCommon.getNetWorkState()) {
            mBaseHandler.sendEmptyMessage(69909);
            return;
        }
        if (mInputNumber == null || mInputNumber.equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_input_phone_number), Toast.LENGTH_LONG)
                    .show();

        } else {
            if (!ResearchCommon.isMobileNum(mInputNumber)) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.check_phone_number_hint), Toast.LENGTH_LONG)
                        .show();
            }else {
                ResearchCommon.sendMsg(mBaseHandler, 69906, mContext.getResources().getString(R.string.get_code));
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Requests a code for the number with a second argument of 1. The
                            // state is posted to mHandler under 11121, and on success that starts
                            // the countdown.
                            ResearchJiaState state = ResearchCommon.getResearchInfo().getVerCode(mInputNumber, 1);
                            ResearchCommon.sendMsg(mHandler, 11121, state);
                            mBaseHandler.sendEmptyMessage(69907);
                        } catch (ResearchException e) {
                            e.printStackTrace();
                            ResearchCommon.sendMsg(mBaseHandler, 69910,mContext.getResources().getString(e.getStatusCode()));
                        }catch (Exception e){
                            e.printStackTrace();
                            mBaseHandler.sendEmptyMessage(69907);
                        }
                    }
                };
                t.start();
            }
        }

    }



    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first, then the click is dispatched on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_valid_code_btn:
                //获取验证码
                getVeriCode();
                break;
            case R.id.rlBgDismiss:
                finish();
                break;
            case R.id.buy_code:
                checkNumber();//绑定手机号码
                break;
            case R.id.watch_protrol:
                //用户协议
                Intent userProtrol = new Intent();
                userProtrol.setClass(mContext, UserProtocolActivity.class);
                startActivity(userProtrol);
                break;
            case R.id.iv_delete:
                //删除电话号码
                mPhoneNumberEdit.setText("");
                break;

        }

    }

    /**
     * This handler is created on the main thread while the activity is constructed, so
     * handleMessage runs there and may touch views. It receives results from the worker threads as
     * well as its own countdown ticks.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2313:// 绑定手机号码结果
                    LoginResult result = (LoginResult) msg.obj;
                    // A null result shows the generic bind failure toast and stops.
                    if(result==null){
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.bind_phone_faile), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // If mState is null, nothing is shown. Code 0 means success, and any other
                    // code shows the server's errorMsg.
                    if (result.mState != null) {
                        if (result.mState.code == 0) {
                            // Saves the login and updates the uid and token in ResearchCommon. If
                            // mLogin is null, the screen still closes.
                            if (result.mLogin != null) {
                                ResearchCommon.saveLoginResult(mContext, result.mLogin);
                                ResearchCommon.setUid(result.mLogin.uid);
                                ResearchCommon.setToken(result.mLogin.api_token);
                            }
                            finish();
                        } else {
                            Toast.makeText(mContext, result.mState.errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case 11121:// 获取验证码结果
                    ResearchJiaState state = (ResearchJiaState) msg.obj;
                    if (state != null) {
                        // The counter is reset before a countdown starts, so every countdown
                        // begins at countTime.
                        mTotalTime = countTime;
                        if (state.code == 0) {
                            mReSendCode.setEnabled(false);// 倒计时期间按钮禁用
                            // The full countTime appears at once, for example 60. The first tick
                            // one second later shows 59.
                            mReSendCode.setText(mContext.getResources().getString(R.string.Countdown) + mTotalTime + "秒");
                            Message countMessage = mHandler.obtainMessage(40);
                            mHandler.sendMessageDelayed(countMessage, 1000);
                        } else {
                            Toast.makeText(mContext, state.errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.send_veri_code, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 40:// 倒计时
                    // Each tick lowers the counter and reschedules itself while the counter is
                    // above zero. Starting at 60, the tick at the sixtieth second shows 0, then
                    // stops, restores the button text and enables the button.
                    mTotalTime--;
                    mReSendCode.setText(mContext.getResources().getString(R.string.Countdown) + mTotalTime + "秒");
                    if (mTotalTime > 0) {
                        Message countMessage_ = mHandler.obtainMessage(40);
                        mHandler.sendMessageDelayed(countMessage_, 1000);
                    } else {
                        mTotalTime = countTime;
                        mReSendCode.setText(mContext.getResources().getString(R.string.get_valid_code));
                        mReSendCode.setEnabled(true);
                    }
                    break;
                // Shows fail.errorMsg. It falls back to commit_data_error when the state is null
                // or its message is null or empty.
                case 41:
                    ResearchJiaState fail = (ResearchJiaState) msg.obj;
                    if (fail == null) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.commit_data_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    String errorMeg = fail.errorMsg;
                    if (errorMeg == null || errorMeg.equals("")) {
                        errorMeg = mContext.getResources().getString(R.string.commit_data_error);
                    }
                    Toast.makeText(mContext, errorMeg, Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    };
}
