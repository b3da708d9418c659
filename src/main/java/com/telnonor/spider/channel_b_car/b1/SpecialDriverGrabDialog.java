package com.telnonor.spider.channel_b_car.b1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.Constant;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.channel_b_car.b1.business.B1EnterApplyActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.LogUtil;

/**
 * Bottom-anchored, non-dimmed dialog through which a driver sees a new order, grabs it within a
 * countdown, skips it, or goes off work.
 */
public class SpecialDriverGrabDialog extends Dialog implements View.OnClickListener {


    private TextView distanceTxt;

    private OnCloseListener mCloseListener;
    private LinearLayout distanceLayout;// 距离布局
    private RelativeLayout grabLayout;// 抢单布局
    private RelativeLayout cancelLayout;// 取消布局
    private TextView offWork;// 下班
    private TextView addCar;// 添加车辆
    private SharedPreferences mPreferences = null;
    private TextView fromTxt;
    private TextView toTxt;

    private TextView countDownTxt;
    private ImageView orderAnimImg;
    private AnimationDrawable animationDrawable;

    /**
     * Guards against a second grab request for the same order; only setNewOrder resets it.
     */
    private boolean flags = false;
    /**
     * Seconds left in the countdown; it runs 10 down to 0, so the window is about 11 ticks of one
     * second.
     */
    private int count = 10;

    public static final int COUNT_DOWN = 1001;
    public static final int UPDATE_UI = 1002;// 刷新ui
    public static final int TOAST_TEXT = 1003;// 提醒

    /**
     * All view updates go through this handler so background threads can post results to the UI
     * thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case TOAST_TEXT:
                    String info = (String) msg.obj;
                    Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                    break;
                case COUNT_DOWN:

                    // Each tick shows the number and reschedules itself one second later until
                    // count drops below zero.
                    if (count >= 0){

                        countDownTxt.setText(String.valueOf(count)+"\n"+"抢");
                        count--;

                        mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                    }
                    else{
                        // On timeout the stored order is dropped and the dialog returns to the
                        // idle state.
                        cleanOrderId();
                        mHandler.sendEmptyMessage(UPDATE_UI);
                    }

                    // The waiting animation stops while the countdown is shown; UPDATE_UI restarts
                    // it.
                    if (animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }


                    break;
                case UPDATE_UI:

                    // Resets the countdown and disables grabbing until the next setNewOrder call.
                    count = 10;
                    countDownTxt.setText(R.string.special_driver_grab);
                    grabLayout.setClickable(false);
                    distanceLayout.setVisibility(View.INVISIBLE);

                    animationDrawable.start();

                    break;

                case CLEAN_ORDER:
                    cleanOrderId();
                    break;

                default:
                    break;
            }
            return false;
        }
    });
    Context context;
    /**
     * Declared after the handler, but a static constant so its use in the switch above is valid.
     */
    public static final int CLEAN_ORDER = 1004;

    public SpecialDriverGrabDialog(Context context, SharedPreferences sp) {
        super(context, R.style.MyReasonDialog);

        this.mPreferences = sp;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing dim and blur keeps the screen behind the dialog fully visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.dialog_special_driver_grab);

        // 设置宽度为屏宽
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ResearchCommon.mScreenWidth(context);
        window.setAttributes(params);

        // 设置可否用返回键触发cancel()事件, 设置外部是否可以取消
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        initView();

    }

    private void initView() {

        distanceLayout = (LinearLayout) findViewById(R.id.fragment_special_driver_distance_layout);
        distanceLayout.setVisibility(View.INVISIBLE);

        grabLayout = (RelativeLayout) findViewById(R.id.fragment_special_driver_grab);
        grabLayout.setOnClickListener(this);

        cancelLayout = (RelativeLayout) findViewById(R.id.fragment_special_driver_cancel);
        cancelLayout.setOnClickListener(this);

        offWork = (TextView) findViewById(R.id.fragment_special_driver_off_work);
        offWork.setOnClickListener(this);

        addCar = (TextView) findViewById(R.id.fragment_special_driver_add_cars);
        addCar.setOnClickListener(this);

        distanceTxt = (TextView) findViewById(R.id.special_driver_distance_t2);

        fromTxt = (TextView) findViewById(R.id.from_txt);
        toTxt = (TextView) findViewById(R.id.to_txt);

        countDownTxt = (TextView) findViewById(R.id.count_down_txt);

        orderAnimImg = (ImageView) findViewById(R.id.order_anim_img);

        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);

        // getDrawable must return an AnimationDrawable, so the order_anim_img drawable has to be
        // an animation-list.
        animationDrawable = (AnimationDrawable) orderAnimImg.getDrawable();
        animationDrawable.setOneShot(false);

        if (animationDrawable.isRunning()){
            animationDrawable.stop();
        }

        animationDrawable.start();

        grabLayout.setClickable(false);// 点击不可用，有新订单时方可点
        cancelLayout.setClickable(true);// 点击可用

    }


    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.fragment_special_driver_add_cars:
                intent = new Intent();
                intent.setClass(context, B1EnterApplyActivity.class);
                intent.putExtra("request", false);
                context.startActivity(intent);
                break;

            case R.id.fragment_special_driver_cancel:// 取消

                cleanOrderId();

                // Stopping pending ticks first keeps a queued COUNT_DOWN from overwriting the idle
                // state.
                mHandler.removeMessages(COUNT_DOWN);
                mHandler.sendEmptyMessage(UPDATE_UI);
                break;

            case R.id.fragment_special_driver_grab:// 抢

                if (flags) {
                    return;
                }
                flags = true;

                new Thread() {

                    @Override
                    public void run() {

                        try {
                            // Order id and passenger uid come from preferences set elsewhere;
                            // empty strings are passed on as-is.
                            String oid = mPreferences.getString("order", "");
                            String uid = mPreferences.getString("uid", "");

                            OrderResult orderResult = ResearchCommon.getResearchInfo().queryOrder(oid, String.valueOf(1));
                            // order is null when the response has no data, which would throw here;
                            // status "1" is treated as cancelled by the passenger.
                            if (orderResult.order.getStatus().equals("1")){
                                mHandler.sendEmptyMessage(CLEAN_ORDER);
                                mHandler.sendEmptyMessage(UPDATE_UI);

                                Message msg = mHandler.obtainMessage();
                                msg.obj = "乘客取消了订单";
                                msg.what = TOAST_TEXT;
                                mHandler.sendMessage(msg);
                            }
                            else if (orderResult.order.getStatus().equals("2") ||
                                    orderResult.order.getStatus().equals("3") ||
                                    orderResult.order.getStatus().equals("4") ||
                                    orderResult.order.getStatus().equals("5") ){


                                mHandler.sendEmptyMessage(CLEAN_ORDER);
                                mHandler.sendEmptyMessage(UPDATE_UI);

                                Message msg = mHandler.obtainMessage();
                                msg.obj = "该订单已被抢";
                                msg.what = TOAST_TEXT;
                                mHandler.sendMessage(msg);
                            }
                            else {
                                // Any status other than 1 to 5 is treated as still open and the
                                // grab is submitted.
                                ResearchCommon.getResearchInfo().driverGrabOrder(uid, oid, "2", String.valueOf(1));
                                SpiderApplication.speakingTxt("抢单成功!");

                                String jsontext = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance()) + "\"," +
                                        "\"oid\":\"" + oid + "\"," +
                                        "\"user_car_type\":\"" + String.valueOf(1) + "\"" +
                                        "}";
                                LogUtil.e("SpecialDriverGrabDialog", "content==" + jsontext);

                                push(uid, jsontext);

                                // Called on the background thread, and throws if no grab listener
                                // was set.
                                mGrabListener.GrabClick();
                            }

                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                // Runs immediately, not after the request completes, so the dialog goes idle
                // before the result is known.
                mHandler.removeMessages(COUNT_DOWN);
                mHandler.sendEmptyMessage(UPDATE_UI);
                break;

            case R.id.fragment_special_driver_off_work:// 下班
                // Sets the map location scan interval to 120000 ms (two minutes) once the driver
                // is off work.
                Constant.BaiDuMapScanSpanTime = 120000;

                new Thread(){
                    @Override
                    public void run() {
                        try {
                            String cid = mPreferences.getString("work", "");
                            // Only when a car id is stored is the server told status "0" and all
                            // stored work and order state cleared.
                            if (cid.equals("") == false){
                                ResearchCommon.getResearchInfo().setCarStatus(cid, "0", 1);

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

                // Called without waiting for the background thread, so the close happens before
                // the server update finishes.
                mCloseListener.closeClick();
                break;

        }

    }

    public void setCloseListener(OnCloseListener mCloseListener) {

        this.mCloseListener = mCloseListener;
    }

    /**
     * Shows a new order and starts the countdown; flags is reset so this order can be grabbed
     * once.
     */
    public void setNewOrder(String from, String to, String distance){

        flags = false;

        distanceTxt.setText(distance);
        fromTxt.setText(from);
        toTxt.setText(to);

        distanceLayout.setVisibility(View.VISIBLE);

        grabLayout.setClickable(true);
        cancelLayout.setClickable(true);

        mHandler.sendEmptyMessage(COUNT_DOWN);
    }

    // 关闭的时候回调接口
    public interface OnCloseListener {
        public void closeClick();

    }

    // 抢单
    public interface OnGrabListener {
        public void GrabClick();

    }

    private OnGrabListener mGrabListener;

    public void setGrabListener(OnGrabListener grabListener) {
        mGrabListener = grabListener;
    }



    /**
     * Clears the stored order and its passenger uid; -1 marks no order type. apply writes
     * asynchronously.
     */
    private void cleanOrderId(){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("order", "");
        editor.putInt("order_type", -1);
        editor.putString("uid", "");
        editor.apply();
    }

    /**
     * Any reply other than exactly "0" (empty or null too) is resent once; a second failure is not
     * retried, and a thrown ResearchException reaches the caller.
     */
    private void push(String uid, String content) throws ResearchException{
        LogUtil.e("SpecialDriverGrabDialog", "单推送的自循环==push()");
        String out = ResearchCommon.getResearchInfo().pushSingle(uid, content);

        if (TextUtils.isEmpty(out) || "0".equals(out) == false) {

            ResearchCommon.getResearchInfo().pushSingle(uid, content);
        }
    }
}
