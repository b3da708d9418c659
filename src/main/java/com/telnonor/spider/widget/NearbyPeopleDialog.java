/*
 * Shows a cancelable dialog that slides in at the bottom of the screen with three text buttons
 * (all, male and female) and forwards each click to one registered listener. The constructor sets
 * the window position and animation, and onCreate inflates the layout and wires the buttons to
 * this dialog's onClick, which dispatches by view id.
 */
package com.telnonor.spider.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telnonor.spider.R;

public class NearbyPeopleDialog extends Dialog implements
		android.view.View.OnClickListener {

	Context context;

	private TextView allBtn;
	private TextView boyBtn;
	private TextView girlBtn;
	private OnNearbyPeopleListener mNearbyPeopleListener;

	/**
	 * 全部和男女 点击接口
	 */
	public interface OnNearbyPeopleListener {
		void allClick();
		void boyClick();
		void girlClick();
	}

	public NearbyPeopleDialog(Context context) {
		super(context, R.style.MyReasonDialog);

		// Set in the constructor, before the dialog is shown, so the first appearance already uses
		// bottom gravity and the slide animation.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_special_aboard);
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		initView();

	}

	private void initView() {

		girlBtn = (TextView) findViewById(R.id.nearby_people_girl);
		boyBtn = (TextView) findViewById(R.id.nearby_people_boy);
		allBtn = (TextView) findViewById(R.id.nearby_people_all);

		girlBtn.setOnClickListener(this);
		boyBtn.setOnClickListener(this);
		allBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The listener must be set through setNearbyPeopleListener before any button is clicked,
		// since each case calls it without a null check.
		switch (v.getId()) {
		case R.id.nearby_people_all:// 全部
			mNearbyPeopleListener.allClick();
			break;
		case R.id.nearby_people_boy:// 男
			mNearbyPeopleListener.boyClick();
			break;
		case R.id.nearby_people_girl:// 女
			mNearbyPeopleListener.girlClick();
			break;
		default:
			break;
		}
	}

	/**
	 * 设置全部和男女按钮的点击监听
	 */
	public void setNearbyPeopleListener(
			OnNearbyPeopleListener mNearbyPeopleListener) {
		this.mNearbyPeopleListener = mNearbyPeopleListener;
	}

}
