/*
 * A bottom dialog that lets a driver grab an offered order within a countdown. setNewOrder fills
 * the route text, enables the buttons and starts a countdown from 10 to 0, driven by mHandler
 * messages. Grab starts a background thread that checks the order status. The thread then either
 * clears the stored order and shows a toast, or grabs the order, pushes the driver id to the
 * stored uid and calls the grab listener. State is shared through the "tuisong_shared" preferences
 * (order, uid, work), the count field and the flags guard. The close listener must be set before
 * cancel, timeout, a failed grab or off-work run, because those paths call it directly.
 */
package com.telnonor.spider.channel_b_car.b2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.Constant;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.LogUtil;

public class DesignateDriverGrabDialog extends Dialog implements View.OnClickListener {
    Context context;
    private LinearLayout distanceLayout;
    private RelativeLayout grabLayout;
    private RelativeLayout cancelLayout;
    private RelativeLayout offWorkLayout;
    private TextView distanceTxt;
    private TextView fromTxt;
    private TextView toTxt;

    private OnCloseListener mCloseListener;
    private OnGrabListener mGrabListener;
    private TextView countDownTxt;
    private SharedPreferences mPreferences = null;

    /**
     * Set on the first grab tap for the current order so a second tap starts no second thread;
     * only setNewOrder clears it.
     */
    private boolean flags = false;

    /**
     * Seconds left on the countdown. Only UPDATE_UI puts it back to 10, so setNewOrder relies on
     * that reset having happened.
     */
    private int count = 10;
    /**
     * What codes for mHandler; every UI change goes through it, including those requested from
     * worker threads.
     */
    public static final int COUNT_DOWN = 1001;
    public static final int UPDATE_UI = 1002;
    public static final int TOAST_TEXT = 1003;
    public static final int CLEAN_ORDER = 1004;

    public DesignateDriverGrabDialog(Context context) {
        super(context, R.style.MyReasonDialog);
        getWindow().setGravity(Gravity.BOTTOM);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_designate_driver_grab);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ResearchCommon.mScreenWidth(context); // 设置宽度
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so the driver has to answer through the
        // buttons.
        setCancelable(false);

        initView();
    }

    private void initView() {
        // 获得自定义Dialog显示的View:
        distanceLayout = (LinearLayout) findViewById(R.id.fragment_designate_driver_distance_layout);
        // Hidden until setNewOrder supplies a route; INVISIBLE keeps the layout space so the
        // dialog does not resize.
        distanceLayout.setVisibility(View.INVISIBLE);

        grabLayout = (RelativeLayout) findViewById(R.id.fragment_designate_driver_grab);
        grabLayout.setOnClickListener(this);
        cancelLayout = (RelativeLayout) findViewById(R.id.fragment_designate_driver_cancel);
        cancelLayout.setOnClickListener(this);
        offWorkLayout = (RelativeLayout) findViewById(R.id.fragment_designate_driver_off_work);
        offWorkLayout.setOnClickListener(this);
        distanceTxt = (TextView) findViewById(R.id.designate_driver_distance_t2);
        fromTxt = (TextView) findViewById(R.id.from_txt);
        toTxt = (TextView) findViewById(R.id.to_txt);
        countDownTxt = (TextView) findViewById(R.id.count_down_txt);

        mPreferences = context.getSharedPreferences(
                "tuisong_shared", Context.MODE_PRIVATE);
        // Grab and cancel stay inert until an order arrives.
        grabLayout.setClickable(false);
        cancelLayout.setClickable(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_designate_driver_cancel:
                // Removing the pending tick first stops the countdown; otherwise a delayed
                // COUNT_DOWN would keep running after the reset.
                mHandler.removeMessages(COUNT_DOWN);
                mHandler.sendEmptyMessage(UPDATE_UI);
                cleanOrderId();
                break;
            case R.id.fragment_designate_driver_grab:
                if (!flags) {
                    flags = true;
                    new Thread() {
                        public void run() {
                            try {
                                // These run on the worker thread, so every UI reaction below is
                                // posted to mHandler rather than touching views directly.
                                String mOid = mPreferences.getString("order", "");
                                String mUid = mPreferences.getString("uid", "");
                                // The toasts show how status is handled: "1" means the passenger
                                // cancelled, "2" to "5" mean the order is already taken, and any
                                // other value lets the grab go ahead.
                                OrderResult result = ResearchCommon.getResearchInfo().queryOrder(mOid, String.valueOf(99));
                                if (result.order.getStatus().equals("1")) {
                                    mHandler.sendEmptyMessage(CLEAN_ORDER);
                                    mHandler.sendEmptyMessage(UPDATE_UI);
                                    Message mMessage = mHandler.obtainMessage();
                                    mMessage.obj = "乘客取消了订单";
                                    mMessage.what = TOAST_TEXT;
                                    mHandler.sendMessage(mMessage);
                                } else if (result.order.getStatus().equals("2")
                                        || result.order.getStatus().equals("3")
                                        || result.order.getStatus().equals("4")
                                        || result.order.getStatus().equals("5")) {
                                    mHandler.sendEmptyMessage(CLEAN_ORDER);
                                    mHandler.sendEmptyMessage(UPDATE_UI);
                                    Message mMessage = mHandler.obtainMessage();
                                    mMessage.obj = "该订单已被抢";
                                    mMessage.what = TOAST_TEXT;
                                    mHandler.sendMessage(mMessage);
                                } else {
                                    ResearchCommon.getResearchInfo().driverGrabOrder(
                                            mUid,
                                            mOid, "2", String.valueOf(99));

                                    // The push payload identifies this driver as fid together with
                                    // the order id; push blocks this thread for up to five
                                    // retries, one second apart.
                                    SpiderApplication.speakingTxt("抢单成功!");

                                    //推送抢到单的司机信息给乘客
                                    String json = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication
                                            .getInstance()) + "\",\"oid\":\"" + mOid +
                                            "\",\"user_car_type\":\"" + String.valueOf(99) + "\"}";
                                    push(mUid, json);

                                    // Runs on the worker thread, so the listener must not touch
                                    // views without switching threads.
                                    mGrabListener.GrabClick();
                                }
                            } catch (ResearchException e) {
                                // Failures are only printed. The UI was already reset below, and
                                // the stored order keys are kept.
                                e.printStackTrace();
                            }
                        }

                        ;
                    }.start();

                    // Runs right after the thread starts, without waiting for the query. The
                    // countdown stops and the UI resets whatever the grab result.
                    mHandler.removeMessages(COUNT_DOWN);
                    mHandler.sendEmptyMessage(UPDATE_UI);

                }
                break;
            case R.id.fragment_designate_driver_off_work:
                // 1000 * 60 * 2 = 120000 ms is stored as the map scan interval.
                Constant.BaiDuMapScanSpanTime = (1000 * 60 * 2);
                new Thread() {

                    public void run() {
                        try {
                            String mWork = mPreferences.getString("work", "");
                            // Nothing is sent or cleared if no work value is stored. The keys are
                            // cleared only after setCarStatus returns without throwing.
                            if (!"".equals(mWork)) {
                                ResearchCommon.getResearchInfo().setCarStatus(mWork, "0", 99);

                                SharedPreferences.Editor editor = mPreferences.edit();
                                editor.putString("work", "");
                                editor.putInt("work_type", -1);
                                editor.putString("order", "");
                                editor.putInt("order_type", -1);
                                editor.putString("uid", "");
                                editor.apply();
                            }
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                // Called at once, before the background status update finishes or fails.
                mCloseListener.offWork();
                break;
        }
    }

    public void setCloseListener(OnCloseListener listener) {
        this.mCloseListener = listener;
    }

    /**
     * Called for each new order; clearing flags re-arms the grab button.
     */
    public void setNewOrder(String fromText, String toText, String distanceText) {
        flags = false;
        distanceTxt.setText(distanceText);
        fromTxt.setText(fromText);
        toTxt.setText(toText);

        distanceLayout.setVisibility(View.VISIBLE);
        grabLayout.setClickable(true);
        cancelLayout.setClickable(true);

        mHandler.sendEmptyMessage(COUNT_DOWN);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:
                    // Counting from 10 down to 0 shows 11 values about a second apart; the tick at
                    // -1 clears the order and resets the view.
                    if (count >= 0) {
                        countDownTxt.setText(String.valueOf(count)
                                + "\n抢");
                        count--;
                        mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    } else {
                        cleanOrderId();
                        mHandler.sendEmptyMessage(UPDATE_UI);
                    }
                    break;
                case TOAST_TEXT:
                    String mToast = (String) msg.obj;
                    Toast.makeText(context, mToast, Toast.LENGTH_SHORT).show();
                    break;
                case UPDATE_UI:
                    // Reset here so the next setNewOrder starts from 10 again.
                    count = 10;
                    countDownTxt.setText(R.string.special_driver_grab2);
                    grabLayout.setClickable(false);
                    distanceLayout.setVisibility(View.INVISIBLE);
                    break;
                case CLEAN_ORDER:
                    cleanOrderId();
                    break;
            }
            return false;
        }
    });

    public void setGrabListener(OnGrabListener listener) {
        this.mGrabListener = listener;
    }

    public interface OnCloseListener {
        void closeClick();

        void offWork();
    }

    public interface OnGrabListener {
        void GrabClick();
    }

    /**
     * Clears the order keys but keeps "work", so the driver stays on duty. Then it notifies the
     * close listener.
     */
    private void cleanOrderId() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("order", "");
        editor.putInt("order_type", -1);
        editor.putString("uid", "");
        editor.apply();
        mCloseListener.closeClick();
    }

    /**
     * 单推送
     *
     * @param json 推送的json
     */
    private void push(String uid, String json) throws ResearchException {
        LogUtil.e("DesignateDriverGrabDialog", "单推送的自循环==push()");
        String responseData = ResearchCommon.getResearchInfo().pushSingle(uid, json);
        // Tries again, one second apart and a few times at most, until the service answers
        // exactly "0". A ResearchException ends the loop and reaches the caller's catch.
        for (int attempt = 0; attempt < 5
                && (TextUtils.isEmpty(responseData) || !"0".equals(responseData)); attempt++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up retrying without reporting failure.
                Thread.currentThread().interrupt();
                return;
            }
            responseData = ResearchCommon.getResearchInfo().pushSingle(uid, json);
        }
    }

}
