/*
 * A single-line text field reported under options.paramName, with an optional verification-code
 * button and an optional scan button. The code button requires more than 10 characters, and
 * getVeriCode then checks the network and the mobile-number format. It requests a code on a
 * background thread and posts the result to mHandler. A successful result starts a countdown that
 * reposts itself every second and re-enables the button at zero. Status messages for the activity
 * go to its mBaseHandler.
 */
package com.telnonor.spider.autoview;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import java.util.HashMap;
import java.util.Map;

public class EnterApplyInput extends BaseAutoView {

    /**
     * Countdown length in seconds, since each tick is posted 1000 ms after the last.
     */
    private static final int countTime = 60;

    private EditText contentInput = null;

    /**
     * Static; holds the view made by the most recent newInstance call;
     * views created with the constructor are not stored.
     */
    private static EnterApplyInput instance;

    private Button mReSendCode = null;
    private Button btnScanCode = null;

    /**
     * Seconds left on the button; reset to countTime on every new result and when a countdown
     * ends.
     */
    private int mTotalTime = countTime;

    /**
     * Created without a Looper, so it runs on the thread that built this view; the request thread
     * posts here so button updates happen on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // countdown tick of the verification code button
                case 40:
                    // Decrements before displaying, so a countdown that starts by showing 60 ticks
                    // through 59 down to 1. When it reaches 0, the text is replaced at once by the
                    // get-code label and the button is enabled again.
                    mTotalTime--;
                    mReSendCode.setText(activity.getResources()
                            .getString(R.string.Countdown)
                            + mTotalTime + "秒");
                    if (mTotalTime > 0) {
                        Message childMsg = mHandler
                                .obtainMessage(40);
                        mHandler.sendMessageDelayed(childMsg, 1000);
                    } else {
                        mTotalTime = countTime;
                        mReSendCode.setText(activity.getResources()
                                .getString(R.string.get_valid_code));
                        mReSendCode.setEnabled(true);
                    }
                    break;
                // result of the verification code request
                case 11121: {
                    ResearchJiaState jiaObj = (ResearchJiaState) msg.obj;
                    // A null result shows a generic toast. A non-zero code shows the server's
                    // error message and leaves the button enabled.
                    if (jiaObj != null) {
                        // Resetting here means each successful request starts from the full 60
                        // seconds.
                        mTotalTime = countTime;
                        if (jiaObj.code == 0) {
                            // Disabling the button blocks a second request while a countdown is
                            // running.
                            mReSendCode.setEnabled(false);
                            mReSendCode.setText(activity.getResources().getString(R.string.Countdown)
                                    + mTotalTime + "秒");
                            Message childMsg = mHandler
                                    .obtainMessage(40);
                            mHandler.sendMessageDelayed(childMsg, 1000);
                        } else {
                            Toast.makeText(activity, jiaObj.errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, R.string.send_veri_code,
                                Toast.LENGTH_LONG).show();
                    }

                }
                break;
            }
        }
    };

    public EnterApplyInput(AutoInputBaseActivity activity) {
        this(activity, R.layout.input_enter_apply_edittext_apply);
    }

    /**
     * Lets a caller use a different layout; the layout must still provide the view ids looked up
     * in initViewDisplay.
     */
    public EnterApplyInput(AutoInputBaseActivity activity, int resource) {
        super(activity, resource);
        setType(ViewType.TYPE_EDITTEXT);
    }

    public static EnterApplyInput newInstance(AutoInputBaseActivity activity) {
        instance = new EnterApplyInput(activity);
        return instance;
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> m = new HashMap<>();
        if (contentInput != null) {
            m.put(options.paramName, contentInput.getText().toString());
        }
        return m;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        // A missing key gives null and leaves the current text untouched; existing text is never
        // cleared here.
        String input_apply_value = jsonObject.getString(options.paramName);
        if (input_apply_value != null && contentInput != null) {
            contentInput.setText(input_apply_value);
        }
    }

    @Override
    protected EnterApplyInput setEnableView(boolean isEnable) {
        super.setEnableView(isEnable);
        if (!isEnable) {
            contentInput.setTextColor(0xffabaaaa);
            contentInput.clearFocus();
        } else {
            contentInput.setTextColor(0xff000000);
        }
        contentInput.setClickable(isEnable);
        contentInput.setFocusable(isEnable);
        contentInput.setFocusableInTouchMode(isEnable);
        return this;

    }

    @Override
    protected void initViewDisplay() {
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        contentInput = (EditText) view.findViewById(R.id.et_content);
        if (options.hint != null) {
            contentInput.setHint(options.hint);
        }
        // INVISIBLE keeps the marker's space in the layout, so fields line up whether required or
        // not.
        if (options.isMustInput)
            view.findViewById(R.id.tv_must).setVisibility(View.VISIBLE);
        else
            view.findViewById(R.id.tv_must).setVisibility(View.INVISIBLE);
        if (options.isHasPhoneCode) {
            mReSendCode = (Button) view.findViewById(R.id.get_valid_code_btn);
            if (mReSendCode != null) {
                mReSendCode.setVisibility(View.VISIBLE);
                mReSendCode.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Needs at least 11 characters. A 10-digit entry gets the prompt instead,
                        // and the finer format check happens in getVeriCode.
                        if (contentInput != null && contentInput.getText() != null
                                && contentInput.getText().length() > 10) {
                            getVeriCode();
                        } else {
                            activity.showToast("请输入手机号");
                        }
                    }
                });
            }
        }

        if (options.isScanGet) {
            btnScanCode = (Button) view.findViewById(R.id.btnScanCode);
            if (btnScanCode != null) {
                btnScanCode.setVisibility(View.VISIBLE);
                btnScanCode.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Passes this view, so the scan result goes to the field whose
                        // button was tapped.
                        activity.runScanTwoCode(EnterApplyInput.this);
                    }
                });
            }
        }

        tv_tip.setText(options.tip);
    }

    @Override
    public void onSelectedReturn(String text) {
        super.onSelectedReturn(text);
        if (text != null && contentInput != null) {
            contentInput.setText(text);
        }
    }

    private void getVeriCode() {
        // The number is read once into a final local so the background thread uses the value as it
        // was at tap time.
        final Handler mBaseHandler = activity.mBaseHandler;
        final String mInputNumber = contentInput.getText().toString();
        // The network check comes first, so with no connection only the activity's handler is
        // notified and neither format nor emptiness is checked.
        if (ResearchCommon.getNetWorkState() == false) {
            mBaseHandler.sendEmptyMessage(69909);
        } else if (mInputNumber != null && !mInputNumber.equals("")) {
            if (!ResearchCommon.isMobileNum(mInputNumber)) {
                Toast.makeText(activity, activity
                        .getResources().getString(R.string.check_phone_number_hint),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Notifies the activity before the thread starts, so its status message is queued
            // ahead of the thread's completion messages.
            ResearchCommon.sendMsg(
                    mBaseHandler,
                    69906,
                    activity.getResources().getString(R.string.get_code));
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread; only handler messages carry results back to
                        // the views.
                        ResearchJiaState result = ResearchCommon.getResearchInfo()
                                .getVerCode(mInputNumber, 5);
                        ResearchCommon.sendMsg(mHandler,
                                11121,
                                result);
                        mBaseHandler
                                .sendEmptyMessage(69907);

                    } catch (ResearchException r) {
                        // The exception's status code is used as a string resource id for the
                        // message sent to the activity.
                        r.printStackTrace();
                        ResearchCommon
                                .sendMsg(
                                        mBaseHandler,
                                        69910,
                                        activity.getResources().getString(
                                                r.getStatusCode()));
                    } catch (Exception e) {
                        // Other failures send only the completion message: no countdown starts and
                        // the button stays enabled.
                        e.printStackTrace();
                        mBaseHandler
                                .sendEmptyMessage(69907);
                    }
                }
            }.start();
        } else {
            Toast.makeText(
                    activity,
                    activity.getResources().getString(
                            R.string.please_input_phone_number),
                    Toast.LENGTH_LONG).show();
        }
    }

}
