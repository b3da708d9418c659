/*
 * A clickable text view that requests an SMS verification code and then counts down before it can
 * be used again. A click runs sendVerCode, which picks the phone number and checks the network and
 * the number on the UI thread, then calls getVerCode on a new thread. That thread hands the result
 * to mHandler, whose callback starts a one-second countdown that keeps the view disabled until it
 * reaches zero. Dialog and error messages go to the hosting BaseActivity's mBaseHandler, so the
 * view only sends a request when it sits in such an activity.
 */
package com.telnonor.spider.channel_l_sbd.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;


/**
 * Description : 获取短信验证码
 */
public class SMSCodeView extends AppCompatTextView {

    /**
     * Type codes passed as smsType to getVerCode; setSendParams documents the same 1 to 5
     * meanings, and REGISTER is the default.
     */
    public static final int REGISTER = 1;
    public static final int LOGIN = 2;
    public static final int FORGET_PWD = 3;
    public static final int FORGET_PAY_PWD = 4;
    public static final int FORGET_BUSINESS_ENTER = 5;

    // 本控件 Handler 的消息
    private static final int TIME_COUNT = 40;
    private static final int SHOW_COMMIT_RESULT = 41;
    /**
     * SHOW_TIME_COUNT carries the getVerCode result into the countdown, while TIME_COUNT is the
     * one-second tick that the handler posts to itself.
     */
    private static final int SHOW_TIME_COUNT = 11121;

    // BaseActivity.mBaseHandler 的消息
    private static final int SHOW_DIALOG = 69906;
    /**
     * These codes go to activity.mBaseHandler rather than mHandler, so they only have an effect if
     * they equal the codes that handler reacts to.
     */
    private static final int DISMISS_DIALOG = 69907;
    private static final int NO_NETWORK = 69909;
    private static final int SHOW_EXCEPTION_ERROR = 69910;

    /**
     * Each constructor calls init, so the click listener is set however the view is built or
     * inflated.
     */
    public SMSCodeView(Context context) {
        super(context);
        init();
    }

    public SMSCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SMSCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Countdown length in seconds. mTotalTime is reset to it when a code is sent and again when
     * the countdown ends.
     */
    private static final int countTime = 60;
    private int mTotalTime = countTime;
    /**
     * Both hold what setSendParams last set and are read on every click, so a change applies to
     * the next request.
     */
    private int smsType = REGISTER;
    private String phone = null;

    private void init() {
        setOnClickListener(view -> sendVerCode());
    }

    /**
     * 设置发送验证码的手机号，和发送验证码类型
     * @param phone 手机号，为空时使用登录用户的手机号
     * @param smsType 手机验证码类型，1注册、2登录、3忘记密码、4忘记支付密码、5忘记商家入驻
     */
    public void setSendParams(String phone, int smsType) {
        this.phone = phone;
        this.smsType = smsType;
    }


    /**
     * Needs a BaseActivity context for its mBaseHandler. The phone set in setSendParams wins; when
     * it is null or empty the logged-in user's phone is used, and there is no number if there
     * is no login result.
     */
    public void sendVerCode() {
        // Checked first because the dialog and network messages need BaseActivity.mBaseHandler;
        // any other host only gets a toast and no request.
        if (!(getContext() instanceof BaseActivity)) {
            Toast.makeText(getContext(), "该方法只能在BaseActivity中的控件才能使用", Toast.LENGTH_LONG).show();
            return;
        }
        BaseActivity activity = (BaseActivity) getContext();

        final String mInputNumber;
        if (phone != null && !TextUtils.isEmpty(phone)) {
            mInputNumber = phone;
        } else {
            mInputNumber = ResearchCommon.getLoginResult(getContext()) != null
                    ? ResearchCommon.getLoginResult(getContext()).phone : null;
        }
        // The network is checked before the number is validated, so with no network the NO_NETWORK
        // message is sent even for an empty or malformed number.
        if (!ResearchCommon.getNetWorkState()){
            activity.mBaseHandler.sendEmptyMessage(NO_NETWORK);
            return;
        }
        if (mInputNumber == null || mInputNumber.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_input_phone_number), Toast.LENGTH_LONG).show();
        } else if (!ResearchCommon.isMobileNum(mInputNumber)) {
            Toast.makeText(getContext(), getResources().getString(R.string.check_phone_number_hint), Toast.LENGTH_LONG).show();
        } else {
            // The dialog is shown before the thread starts. Success and generic failures send
            // DISMISS_DIALOG, while a ResearchException sends SHOW_EXCEPTION_ERROR instead.
            ResearchCommon.sendMsg(activity.mBaseHandler, SHOW_DIALOG, getResources().getString(R.string.get_code));

            // getVerCode is a network call, so it runs off the UI thread; its result goes back
            // through mHandler to reach the view.
            new Thread() {
                @Override
                public void run() {
                    try {
                        ResearchJiaState result = ResearchCommon.getResearchInfo().getVerCode(mInputNumber, smsType);

                        // The result is posted even when its code is non-zero; the SHOW_TIME_COUNT
                        // case then chooses between countdown and error toast.
                        ResearchCommon.sendMsg(mHandler, SHOW_TIME_COUNT, result);
                        activity.mBaseHandler.sendEmptyMessage(DISMISS_DIALOG);
                    } catch (ResearchException ex) {
                        ex.printStackTrace();
                        // getStatusCode is used as a string resource id, so the message text is
                        // resolved here on the worker thread before it is posted.
                        ResearchCommon.sendMsg(activity.mBaseHandler, SHOW_EXCEPTION_ERROR,
                                getResources().getString(ex.getStatusCode()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.mBaseHandler.sendEmptyMessage(DISMISS_DIALOG);
                    }
                }
            }.start();
        }
    }

    /**
     * Built during field initialisation, so it runs on the looper of the thread that constructs
     * the view. Returning false lets the plain Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the result's errorMsg, or the generic commit error when the result is null
                // or its message is null or empty.
                case SHOW_COMMIT_RESULT:
                    ResearchJiaState result = (ResearchJiaState) msg.obj;
                    if (result == null) {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.commit_data_error),
                                Toast.LENGTH_LONG).show();
                        return false;
                    }
                    String errorMsgData = result.errorMsg;
                    if (errorMsgData == null || errorMsgData.equals("")) {
                        errorMsgData = getResources().getString(R.string.commit_data_error);
                    }
                    Toast.makeText(getContext(), errorMsgData, Toast.LENGTH_LONG).show();
                    break;
                // A null result gives the send_veri_code toast. Code 0 starts the countdown, and
                // any other code shows errorMsg and leaves the view enabled for another try.
                case SHOW_TIME_COUNT: { //验证码是否发送？
                    ResearchJiaState resultS = (ResearchJiaState) msg.obj;
                    if (resultS != null) {
                        // Reset so the first label reads 60秒.
                        mTotalTime = countTime;
                        if (resultS.code == 0) {
                            setEnabled(false);
                            setText(getResources().getString(R.string.Countdown) + mTotalTime + "秒");

                            // Send the timing message
                            Message msgLater = mHandler.obtainMessage(TIME_COUNT);
                            mHandler.sendMessageDelayed(msgLater, 1000);
                        } else {
                            Toast.makeText(getContext(), resultS.errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.send_veri_code, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case TIME_COUNT: { // Get the verification code count-down
                    // Subtract 1 per second
                    mTotalTime--;
                    setText(getResources().getString(R.string.Countdown) + mTotalTime + "秒");
                    // Each handled tick queues exactly one next tick, so the chain stops by itself
                    // at zero.
                    if (mTotalTime > 0) {
                        Message msgLater = mHandler.obtainMessage(TIME_COUNT);
                        mHandler.sendMessageDelayed(msgLater, 1000);
                    } else {
                        mTotalTime = countTime;
                        setText(getResources().getString(R.string.get_valid_code));
                        setEnabled(true);
                    }
                    break;
                }
            }
            return false;
        }
    });
}
