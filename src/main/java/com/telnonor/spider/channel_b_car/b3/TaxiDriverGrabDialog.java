/*
 * Shows a bottom dialog offering one order with an 11-tick countdown, from which the driver can
 * grab, cancel, or go off work. State is shared through SharedPreferences keys "order",
 * "order_type", "uid" and "work", and through mHandler, which runs on the looper of the thread
 * that built the dialog and is the only path used to change views. Background threads query and
 * update the server, then post messages to mHandler. onCreate must run before setNewOrder because
 * it assigns the views. Both listeners must be set before any click or countdown expiry because
 * they are called without checks.
 */
package com.telnonor.spider.channel_b_car.b3;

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

public class TaxiDriverGrabDialog extends Dialog implements
		View.OnClickListener {

	private OnGrabListener mGrabListener;

	private RelativeLayout cancelLayout;// 取消订单
	private RelativeLayout grabLayout;// 抢单
	private RelativeLayout offWorkLayout;// 休息下
	private TextView distanceTxt;//距离
	private TextView fromTxt;//起始地
	private TextView toTxt;//目的地
	private TextView countDownTxt;//等待时间
	private LinearLayout distanceLayout;
	private OnCloseListener mCloseListener;

	/**
	 * Assigned in initView, so the click threads and cleanOrderId depend on onCreate having run.
	 */
	private SharedPreferences mPreferences = null;

	Context context;

	/**
	 * Blocks a second grab for the same order until setNewOrder clears it.
	 */
	private boolean flags = false;
	/**
	 * Seconds shown by the countdown; UPDATE_UI resets it to 10 for the next order.
	 */
	private int count = 10;

	public TaxiDriverGrabDialog(Context context) {
		// The window is set to the bottom here, and its width is set to the screen width later in
		// onCreate.
		super(context, R.style.MyReasonDialog);
		getWindow().setGravity(Gravity.BOTTOM);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_taxi_driver_grab);
		Window window = getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = ResearchCommon.mScreenWidth(context);
		window.setAttributes(wlp);
		// Together with setCancelable(false), the dialog closes only through its own buttons or
		// the countdown.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		initView();
	}

	private void initView() {

		distanceLayout = (LinearLayout) findViewById(R.id.fragment_taxi_driver_distance_layout);
		distanceLayout.setVisibility(View.INVISIBLE);

		grabLayout = (RelativeLayout) findViewById(R.id.fragment_taxi_driver_grab);
		grabLayout.setOnClickListener(this);
		cancelLayout = (RelativeLayout) findViewById(R.id.fragment_taxi_driver_cancel);
		cancelLayout.setOnClickListener(this);
		offWorkLayout = (RelativeLayout) findViewById(R.id.fragment_taxi_driver_off_work);
		offWorkLayout.setOnClickListener(this);

		distanceTxt = (TextView) findViewById(R.id.taxi_driver_distance_t2);
		fromTxt = (TextView) findViewById(R.id.from_txt);
		toTxt = (TextView) findViewById(R.id.to_txt);
		countDownTxt = (TextView) findViewById(R.id.count_down_txt);

		mPreferences = context.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);

		// Grab and cancel stay disabled until setNewOrder provides an order.
		grabLayout.setClickable(false);
		cancelLayout.setClickable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_taxi_driver_grab:
			if (flags) {
				break;
			}
			flags = true;
			new Thread(){
				@Override
				public void run() {
					try {
						String orderId = mPreferences.getString("order", "");
						String uid = mPreferences.getString("uid","");
						// Reads the order's current status first, so the dialog can report that
						// the passenger cancelled or that another driver took the order.
						OrderResult result = ResearchCommon.getResearchInfo().queryOrder(orderId, String.valueOf(2));
						if (result.order.getStatus().equals("1")) {//乘客端取消订单
							mHandler.sendEmptyMessage(TaxiDriverGrabDialog.CLEAN_ORDER);// 清除本地订单号
							mHandler.sendEmptyMessage(TaxiDriverGrabDialog.UPDATE_UI);// 更新UI到抢单界面
							// 提示乘客已取消订单
							Message message = mHandler.obtainMessage();
							message.obj = "乘客取消了订单";
							message.what = TOAST_TEXT;
							mHandler.sendMessage(message);
						} else if (result.order.getStatus().equals("2")
								|| result.order.getStatus().equals("3")
								|| result.order.getStatus().equals("4")
								|| result.order.getStatus().equals("5")) {// 该订单已被抢
							mHandler.sendEmptyMessage(TaxiDriverGrabDialog.CLEAN_ORDER);// 清除本地订单号
							mHandler.sendEmptyMessage(TaxiDriverGrabDialog.UPDATE_UI);// 更新UI到抢单界面
							// 提示该订单已经被抢
							Message message = mHandler.obtainMessage();
							message.obj = "该订单已被抢";
							message.what = TOAST_TEXT;
							mHandler.sendMessage(message);
						} else {
							// 抢单在服务器标记订单状态
							ResearchCommon.getResearchInfo().driverGrabOrder(uid, orderId, "2", String.valueOf(2));
							SpiderApplication.speakingTxt("抢单成功!");
							// 推送给乘客
							String jsonStr = "{\"fid\":\""
									+ ResearchCommon.getUserId(SpiderApplication
											.getInstance()) + "\",\"oid\":\""+orderId+"\",\"user_car_type\":\""+String.valueOf(2)+"\"}";
							push(uid, jsonStr);

							// Called on this background thread, and only after push has returned.
							mGrabListener.GrabClick();
						}
					} catch (ResearchException e) {
						e.printStackTrace();
					}
				}
			}.start();

			// The UI resets at once on the main thread without waiting for the server result.
			mHandler.removeMessages(COUNT_DOWN);
			mHandler.sendEmptyMessage(UPDATE_UI);// 更新UI到抢单界面

			break;
		case R.id.fragment_taxi_driver_cancel:
			mHandler.removeMessages(COUNT_DOWN);
			mHandler.sendEmptyMessage(UPDATE_UI);
			cleanOrderId();
			break;
		case R.id.fragment_taxi_driver_off_work:
			// 120000 ms, i.e. two minutes, set before the server call and regardless of its
			// outcome.
			Constant.BaiDuMapScanSpanTime = 120000;// 扫描间隔设为两分钟
			new Thread() {
				@Override
				public void run() {
					try {
						String workUid = mPreferences.getString("work", "");
						// An empty "work" value means no server call and no preference changes.
						if (!"".equals(workUid)) {
							ResearchCommon.getResearchInfo().setCarStatus(workUid, "0", 2);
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
			// Notified immediately, without waiting for the background thread.
			mCloseListener.offWork();
			break;
		default:
			break;
		}
	}

	public void setCloseListener(OnCloseListener listener) {
		this.mCloseListener = listener;
	}

	/**
	 * Must be called on the handler's thread because it touches views. It restarts the countdown
	 * from the current count.
	 */
	public void setNewOrder(String from, String to, String distance) {
		flags = false;
		distanceTxt.setText(distance);
		fromTxt.setText(from);
		toTxt.setText(to);
		distanceLayout.setVisibility(View.VISIBLE);
		grabLayout.setClickable(true);
		cancelLayout.setClickable(true);
		mHandler.sendEmptyMessage(COUNT_DOWN);// 开始倒计时
	}

	// 倒计时
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case COUNT_DOWN:
				// Starting from 10, the ticks show 10 down to 0, which is 11 ticks one second
				// apart; at count -1 the order is cleared and the UI resets.
				if (count >= 0) {
					countDownTxt.setText(String.valueOf(count) + "\n抢");
					count--;
					mHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
				} else {
					cleanOrderId();
					mHandler.sendEmptyMessage(UPDATE_UI);
				}
				break;
				case UPDATE_UI:
					count = 10;
					// Only the grab button is disabled here; the cancel button's state is left
					// unchanged.
					countDownTxt.setText(R.string.special_driver_grab2);
					grabLayout.setClickable(false);
					distanceLayout.setVisibility(View.INVISIBLE);
				break;
			case CLEAN_ORDER:
				cleanOrderId();
				break;
			case TOAST_TEXT:
				String text = (String) msg.obj;
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			// Returning false lets Handler.handleMessage run as well; the plain Handler's version
			// does nothing.
			return false;
		}
	});
	
	/**
	 * The what codes only need to be distinct from one another within mHandler.
	 */
	public static final int COUNT_DOWN = 1001;// 倒计时
	public static final int UPDATE_UI = 1002;// 处理完成后更新UI
	public static final int	TOAST_TEXT = 1003;// Toast处理文字消息提示
	public static final int CLEAN_ORDER = 1004;// 清除本地订单号

	public void setGrabListener(OnGrabListener listener) {
		this.mGrabListener = listener;
	}

	/**
	 * 清除订单UID
	 */
	private void cleanOrderId() {
		// Clears only the order keys and keeps "work", so the driver stays on duty; closeClick is
		// then always notified.
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString("order", "");
		editor.putInt("order_type", -1);
		editor.putString("uid","");
		editor.apply();
		mCloseListener.closeClick();
	}

	/**
	 * 单推送，未成功时重试
	 * 
	 * @param uid
	 *            uid
	 * @param content
	 *            json内容
	 * @throws ResearchException
	 */
	private void push(final String uid, final String content)
			throws ResearchException {
		LogUtil.e("TaxiDriverGrabDialog", "单推送的自循环==push()");
		// Blocks the calling grab thread, so GrabClick fires only after this call.
		String record = ResearchCommon.getResearchInfo().pushSingle(uid,
				content);
		// Only the reply "0" ends the loop early; an empty or any other reply retries once a
		// second, matching the countdown tick, for at most as many tries as the countdown start.
		for (int tries = 1; (TextUtils.isEmpty(record) || !"0".equals(record)) && tries < 10; tries++) {
			// The first call plus at most nine retries gives ten calls and about nine seconds of
			// sleeping.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and gives up without further retries.
				Thread.currentThread().interrupt();
				return;
			}
			record = ResearchCommon.getResearchInfo().pushSingle(uid,
					content);
		}
	}

	public interface OnGrabListener {
		public void GrabClick();
	}

	/**
	 * Used by cleanOrderId for every cleared order, and by the off-work button.
	 */
	public interface OnCloseListener {
		public void closeClick();
		public void offWork();
	}
}
