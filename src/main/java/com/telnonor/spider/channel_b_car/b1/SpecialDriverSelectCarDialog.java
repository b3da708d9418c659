/*
 * Bottom dialog that lists the driver's registered vehicles by type, so the driver can start work
 * with an approved one or reapply for a rejected one. initView fills one row per type from the
 * constructor's list and keeps each row's car id and state. onClick routes on that state: "1"
 * starts run() on a new thread, and "2" opens B1EnterApplyActivity with the car id. run() updates
 * the car status, saves the car id as "work" in the "tuisong_shared" preferences and opens
 * SpecialDriverRushedToActivity. setCancelListener must be called before any tap that reaches the
 * listener.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.CarInfo;
import com.telnonor.spider.channel_b_car.b1.business.B1EnterApplyActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.LogUtil;

import java.util.List;

public class SpecialDriverSelectCarDialog extends Dialog implements
        android.view.View.OnClickListener,Runnable {
	private RelativeLayout priceDmortBtn;
	private RelativeLayout pricemotorBtn;
	private RelativeLayout pricecarsBtn;
	private Context context;
	private TextView priceCloseBtn;
	private OnCancelListener mCloseListener;
	private TextView tvAddCar;
	private TextView tvGo;
	private TextView tvCarName;
	private TextView tvMotorName;
	private TextView tvDotorName;
	private TextView tvCarState;
	private TextView tvMotorState;
	private TextView tvDotorState;
	/**
	 * Review state for each vehicle type, taken from CarInfo.getState(). "1" is treated as
	 * approved, "2" as rejected, and anything else as pending.
	 */
	private String carState;
	private String motorState;
	private String dmortState;
	/**
	 * Car id set by the last tapped row; run() reads it on the worker thread.
	 */
	private String carId;
	/**
	 * Car id for each vehicle type, null when the list has no entry of that type.
	 */
	private String car;
	private String motor;
	private String dmort;
	private List<CarInfo> carList = null;//车辆信息
	/**
	 * All car types in list order, joined with no separator, and passed to the add-car screen.
	 */
	StringBuilder registerCarType = new StringBuilder();
	private SharedPreferences mPreferences = null;

	/**
	 * The list must not be null, since initView reads its size.
	 */
	public SpecialDriverSelectCarDialog(Context c, List<CarInfo> list) {
		super(c, R.style.MyReasonDialog);
		Window win = getWindow();
		win.setGravity(Gravity.BOTTOM);
		context = c;
		carList = list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_special_wait);
		// Stretches the window to the full screen width; the dialog style and bottom gravity are
		// set in the constructor.
		ScreenInfo();
		setCanceledOnTouchOutside(false);
		// Neither Back nor an outside tap closes the dialog, so closing depends on the buttons
		// that call the listener.
		setCancelable(false);
		initView();
	}

	private void ScreenInfo() {

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		int screenWidth = ResearchCommon.mScreenWidth(context);
		params.width = screenWidth;
		win.setAttributes(params);

	}

	private void initView() {

		priceCloseBtn = (TextView) findViewById(R.id.fragment_special_driver_close);
		pricecarsBtn = (RelativeLayout) findViewById(R.id.fragment_special_cars);
		pricemotorBtn = (RelativeLayout) findViewById(R.id.fragment_special_motor);
		priceDmortBtn = (RelativeLayout) findViewById(R.id.fragment_special_dmort);
		tvAddCar= (TextView) findViewById(R.id.tv_add_car);
		tvGo= (TextView) findViewById(R.id.tv_go);
		tvCarName = (TextView) findViewById(R.id.tv_car_name);
		tvMotorName = (TextView) findViewById(R.id.tv_motor_name);
		tvDotorName = (TextView) findViewById(R.id.tv_dmort_name);
		tvCarState = (TextView) findViewById(R.id.fragment_special_cars_state);
		tvMotorState = (TextView) findViewById(R.id.fragment_special_motor_state);
		tvDotorState = (TextView) findViewById(R.id.fragment_special_dmort_state);

		priceCloseBtn.setOnClickListener(this);
		pricecarsBtn.setOnClickListener(this);
		pricemotorBtn.setOnClickListener(this);
		priceDmortBtn.setOnClickListener(this);
		tvAddCar.setOnClickListener(this);
		tvGo.setOnClickListener(this);

		int carSize = carList.size();
		//三轮车，汽车，摩托车都已存在时不能再添加
		if(carSize == 3) {
			tvAddCar.setVisibility(View.GONE);
		}
		for(int i = 0 ; i < carSize; i++) {
			CarInfo car = carList.get(i);
			// If two entries share a type, the later entry's id, label and state replace the
			// earlier one's.
			registerCarType.append(car.getCar_type());
			if("汽车".equals(car.getCar_type())) {
				this.car = car.getCar_id();
				tvCarName.setText(car.getCar_band());
				tvCarState.setText(car.getStateName());
				carState = car.getState();
				pricecarsBtn.setVisibility(View.VISIBLE);
				if("2".equals(carState)){
					tvCarState.setTextColor(ContextCompat.getColor(context, R.color.application_red));
					String aa = "未通过原因:" + tvCarState.getText().toString();
					SpannableString s = new SpannableString(aa);
					// The prefix 未通过原因: is six chars long, so only the prefix turns black and the
					// reason after it keeps the red colour set above.
					s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvCarState.setText(s);
				}
			}

			if("摩托车".equals(car.getCar_type())) {
				motor = car.getCar_id();
				tvMotorState.setText(car.getStateName());
				motorState = car.getState();
				pricemotorBtn.setVisibility(View.VISIBLE);
				if("2".equals(motorState)){
					tvMotorState.setTextColor(ContextCompat.getColor(context, R.color.application_red));
					String aa = "未通过原因:" + tvMotorState.getText().toString();
					SpannableString s = new SpannableString(aa);
					s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvMotorState.setText(s);
				}
			}

			if("三轮车".equals(car.getCar_type())) {
				dmort = car.getCar_id();
				tvDotorState.setText(car.getStateName());
				dmortState = car.getState();
				priceDmortBtn.setVisibility(View.VISIBLE);
				if("2".equals(dmortState)){
					tvDotorState.setTextColor(ContextCompat.getColor(context, R.color.application_red));
					String aa = "未通过原因:" + tvDotorState.getText().toString();
					SpannableString s = new SpannableString(aa);
					s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					tvDotorState.setText(s);
				}
			}
		}
		// run() writes through these preferences, and it is only reached from clicks after
		// initView has opened them.
		mPreferences = context.getSharedPreferences("tuisong_shared",
				Context.MODE_PRIVATE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fragment_special_driver_close:
				// The close button only notifies the listener, and dismissing is left to it.
				mCloseListener.cancelClick();
				break;
			case R.id.fragment_special_cars:
				carId=car;
				// Approved: the status update runs off the main thread while the listener is
				// notified at once, without waiting for the update to finish.
				if("1".equals(carState)){
					new Thread(this).start();
					mCloseListener.cancelClick();
				}else if("2".equals(carState)){
					Intent t = new Intent();
					t.setClass(context, B1EnterApplyActivity.class);
					t.putExtra("carId", carId);
					context.startActivity(t);
					mCloseListener.cancelClick();
				}else {
					Toast.makeText(context, "积极处理中...", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.fragment_special_dmort:
				carId=dmort;
				if("1".equals(dmortState)){
					new Thread(this).start();
					mCloseListener.cancelClick();
				}else if("2".equals(dmortState)){
					Intent t = new Intent();
					t.setClass(context, B1EnterApplyActivity.class);
					t.putExtra("carId", carId);
					context.startActivity(t);
					mCloseListener.cancelClick();
				}else {
					Toast.makeText(context, "积极处理中...", Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.fragment_special_motor:
				carId=motor;
				if("1".equals(motorState)){
					new Thread(this).start();
					mCloseListener.cancelClick();
				}else if("2".equals(motorState)){
					Intent t = new Intent();
					t.setClass(context, B1EnterApplyActivity.class);
					t.putExtra("carId", carId);
					context.startActivity(t);
					mCloseListener.cancelClick();
				}else {
					Toast.makeText(context, "积极处理中...", Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.tv_add_car: //添加车辆信息
				Intent t = new Intent();
				t.setClass(context, B1EnterApplyActivity.class);
				// The apply screen gets request=false and the types already registered, with no
				// carId.
				t.putExtra("request", false);
				t.putExtra("hasRegisterCarType", registerCarType.toString());
				context.startActivity(t);
				mCloseListener.cancelClick();
				break;

			// carId is set only by tapping a vehicle row first; without an approved row selected,
			// nothing is sent.
			case R.id.tv_go: //确认出行
				LogUtil.d("SpecialDriver","确认出行 carId=="+carId);
				// Finds the state of whichever type's id equals carId, checking car, then motor,
				// then dmort; if nothing matches, the result is null.
				String selectedState = carId == null ? null : carId.equals(car) ? carState
						: carId.equals(motor) ? motorState : carId.equals(dmort) ? dmortState : null;
				if(!"1".equals(selectedState)){
					Toast.makeText(context, "请选择已通过审核的车辆", Toast.LENGTH_SHORT).show();
					break;
				}
				new Thread(this).start();
				mCloseListener.cancelClick();
				break;
			default:
				break;
		}
	}

	public void setCancelListener(OnCancelListener listener) {
		this.mCloseListener = listener;
	}

	public interface OnCancelListener {
		void cancelClick();
	}

	@Override
	public void run() {
		try {
			ResearchCommon.getResearchInfo().setCarStatus(carId,"1",1);

			SharedPreferences.Editor editor = mPreferences.edit();//获取编辑器
			// Stores the car id under work and 1 under work_type; apply() writes them in the
			// background.
			editor.putString("work",carId);
			editor.putInt("work_type",1);
			editor.apply();
			// Opened from the worker thread using the dialog's context.
			Intent i = new Intent(context, SpecialDriverRushedToActivity.class);
			context.startActivity(i);//跳转抢单页面

		} catch (ResearchException e) {
			e.printStackTrace();
		}
	}
}
