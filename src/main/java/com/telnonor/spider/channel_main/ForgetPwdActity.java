/*
 * Drives a screen for resetting or changing an account password with a phone number, a new
 * password typed twice and an SMS verification code. Clicks on the submit button validate the
 * fields, then run the reset request on a worker thread. The result is posted back to mHandler on
 * the main thread, which updates the saved login password and closes the screen on success.
 * Requesting a code runs a similar worker thread. A successful code response starts a 60-second
 * countdown driven by delayed messages that mHandler posts to itself. The isModify extra changes
 * only the title and hints, never the request.
 */
package com.telnonor.spider.channel_main;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import es.dmoral.toasty.Toasty;

/**
 * Relies on the base activity for mContext, mLeftBtn, mBaseHandler, onClick and the BASE_* message
 * codes used throughout.
 */
public class ForgetPwdActity extends BaseActivity {
	private EditText mPhoneNumberEdit;
	private EditText mPwdEdit;
	private EditText mConfirmpwdEdit;
	private EditText mValidEdit;
	private Button mBuyCodeBtn;
	private Button mReSendCode;

	/**
	 * The input fields are captured on the main thread before each worker starts, and the worker
	 * and the result handler read these copies rather than the views.
	 */
	private String mInputNumber;
	private String mInputConfirmName;
	private String mInputPwd;
	private String mInputValidCode;
	/**
	 * Seconds left in the resend countdown. It is reset to countTime (60) on every non-null code
	 * response and again when the countdown reaches zero.
	 */
	private int mTotalTime = countTime;
	private static final int countTime = 60;
	/**
	 * Read once from the intent, and false when the extra is absent, which gives the find-password
	 * title.
	 */
	private boolean isModify;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd);
		initCompent();

	}

	@Override
	protected void onDestroy() {
		// Drops any queued countdown tick or pending result so none of them touches this
		// activity's views after it is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initCompent() {
		isModify = getIntent().getBooleanExtra("isModify", false);
		if (isModify) {
			setTitleContent(R.drawable.back_btn, 0, R.string.modify_pwd);
		} else {
			setTitleContent(R.drawable.back_btn, 0, R.string.find_pwd);
		}

		// The back button is routed to onClick below, where left_btn finishes the activity.
		mLeftBtn.setOnClickListener(this);
		mBuyCodeBtn = (Button) findViewById(R.id.buy_code);
		mReSendCode = (Button) findViewById(R.id.get_valid_code_btn);
		// buy_code acts as the submit button on this screen, so it is forced visible and leads to
		// checkNumber.
		mBuyCodeBtn.setVisibility(View.VISIBLE);
		mBuyCodeBtn.setOnClickListener(this);
		mReSendCode.setOnClickListener(this);
		findViewById(R.id.iv_delete).setOnClickListener(this);

		mPhoneNumberEdit = (EditText) findViewById(R.id.phone_number);
		mConfirmpwdEdit = (EditText) findViewById(R.id.confirm_password);
		mPwdEdit = (EditText) findViewById(R.id.password);
		mValidEdit = (EditText) findViewById(R.id.valid_code);
		if (isModify) {
			mPwdEdit.setHint("请输入新密码");
			mConfirmpwdEdit.setHint("请确认新密码");
		}

		// Prefills the phone number from the stored username and puts the cursor at its end. An
		// empty stored value leaves the field blank.
		SharedPreferences preferences = getSharedPreferences("remenber_shared",
				MODE_PRIVATE);
		String userName = preferences.getString("username", "");
		if (!TextUtils.isEmpty(userName)) {
			mPhoneNumberEdit.setText(userName);
			mPhoneNumberEdit.setSelection(userName.length());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;

		case R.id.buy_code:
			checkNumber();
			break;
		case R.id.iv_delete:
			mPhoneNumberEdit.setText("");
			break;
		case R.id.get_valid_code_btn:
			getVeriCode();
			break;
		default:
		}
	}

	/**
	 * Checks run in a fixed order, and only the first failure is shown. For example, a valid
	 * number with passwords "a" and "b" and no code reports check_pwd_hint, because the mismatch
	 * test comes before the code test.
	 */
	private void checkNumber() {
		boolean countinuRun = false;
		String errorNumeber = "";
		mInputNumber = mPhoneNumberEdit.getText().toString();
		mInputConfirmName = mConfirmpwdEdit.getText().toString();
		mInputPwd = mPwdEdit.getText().toString();
		mInputValidCode = mValidEdit.getText().toString();
		if (mInputNumber == null || mInputNumber.equals("")) {
			errorNumeber = mContext.getResources().getString(
					R.string.please_input_phone_number);
		} else if (!ResearchCommon.isMobileNum(mInputNumber)) {
			errorNumeber = mContext.getResources().getString(
					R.string.check_phone_number_hint);
		} else if (mInputPwd == null || mInputPwd.equals("")) {
			errorNumeber = mContext.getResources().getString(
					R.string.please_input_pwd);
		} else if (mInputConfirmName == null || mInputConfirmName.equals("")) {
			errorNumeber = mContext.getResources().getString(
					R.string.please_input_confim_pwd);
		} else if (!mInputConfirmName.equals(mInputPwd)) {
			errorNumeber = mContext.getResources().getString(
					R.string.check_pwd_hint);
		} else if (TextUtils.isEmpty(mInputValidCode)) {
			errorNumeber = mContext.getResources().getString(
					R.string.please_input_valid_hint);
		} else {
			countinuRun = true;
		}

		// Every failing branch sets a non-empty resource string, so a toast appears whenever
		// validation stops the submit.
		if (!countinuRun && errorNumeber != null && !errorNumeber.equals("")) {
			Toasty.info(mContext, errorNumeber, Toast.LENGTH_LONG).show();
		}

		if (countinuRun) {
			forgetPwd();
		}
	}

	private void forgetPwd() {
		// With no connection this sends BASE_MSG_NETWORK_ERROR to the base handler and starts no request.
		if (ResearchCommon.getNetWorkState() == false) {
			mBaseHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
			return;
		}
		// The progress dialog is shown before the worker starts, and the worker is responsible for
		// hiding it.
		ResearchCommon.sendMsg(mBaseHandler, BASE_SHOW_PROGRESS_DIALOG,
				R.string.commit_dataing);
		// The network call runs off the main thread. Its result goes through mHandler so that
		// views are touched only on the main thread.
		new Thread() {
			@Override
			public void run() {
				try {
					ResearchJiaState ret = ResearchCommon.getResearchInfo()
							.forgetPwd(mInputNumber, mInputPwd,
									mInputValidCode);
					// The result is posted before BASE_HIDE_PROGRESS_DIALOG, so the 2313 handling always sees the
					// returned state. The 2313 handling treats a null result as a submit error.
					ResearchCommon.sendMsg(mHandler,
							2313, ret);
					mBaseHandler
							.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
				} catch (ResearchException ex) {
					ex.printStackTrace();
					ResearchCommon.sendMsg(mBaseHandler,
							BASE_MSG_TIMEOUT_ERROR, mContext
							.getResources().getString(
									ex.getStatusCode()));
				} catch (Exception ex) {
					ex.printStackTrace();
					// Other failures only send BASE_HIDE_PROGRESS_DIALOG, with no result posted to mHandler.
					mBaseHandler.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
				}
			}
		}.start();

	}

	private void getVeriCode() {
		mInputNumber = mPhoneNumberEdit.getText().toString();
		// Connectivity is checked before the number is validated, so with no connection even an
		// empty number reports the network error.
		if (ResearchCommon.getNetWorkState() == false) {
			mBaseHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
			return;
		}
		if (mInputNumber == null || mInputNumber.equals("")) {
			Toast.makeText(
					mContext,
					mContext.getResources().getString(
							R.string.please_input_phone_number),
					Toast.LENGTH_LONG).show();
		} else if (!ResearchCommon.isMobileNum(mInputNumber)) {
			Toast.makeText(
					mContext,
					mContext.getResources().getString(
							R.string.check_phone_number_hint),
					Toast.LENGTH_LONG).show();
		} else {
			ResearchCommon
					.sendMsg(mBaseHandler, BASE_SHOW_PROGRESS_DIALOG,
							mContext.getResources()
									.getString(R.string.get_code));
			new Thread() {
				@Override
				public void run() {
					try {
						ResearchJiaState ret = ResearchCommon
								.getResearchInfo()
								.getVerCode(
										mInputNumber,
										3);
						// As in forgetPwd, the result is queued under 11121 ahead of the
						// hide-dialog message.
						ResearchCommon.sendMsg(mHandler,
								11121, ret);
						mBaseHandler
								.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
					} catch (ResearchException ex) {
						ex.printStackTrace();
						ResearchCommon.sendMsg(mBaseHandler,
								BASE_MSG_TIMEOUT_ERROR, mContext
										.getResources().getString(
												ex.getStatusCode()));
					} catch (Exception ex) {
						ex.printStackTrace();
						mBaseHandler.sendEmptyMessage(BASE_HIDE_PROGRESS_DIALOG);
					}
				}
			}.start();
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper, and every case below may update views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2313:
				ResearchJiaState fPwdRet = (ResearchJiaState) msg.obj;
				if (fPwdRet == null) {
					Toast.makeText(mContext, R.string.commit_data_error,
							Toast.LENGTH_LONG).show();
					return;
				}
				// A code of 0 counts as success. The stored login profile gets the new password,
				// so saved credentials keep matching the account.
				if (fPwdRet.code == 0) {
					// 更新已保存登录信息中的密码
					Login profile = ResearchCommon.getLoginResult(mContext);
					if (profile != null) {
						profile.password = mInputPwd;
						ResearchCommon.saveLoginResult(mContext, profile);
					}
					// A non-empty server message takes precedence over the default success text.
					String errorMessage = fPwdRet.errorMsg;
					if (errorMessage == null || errorMessage.equals("")) {
						errorMessage = mContext.getResources().getString(
								R.string.modity_success);
					}
					Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG)
							.show();
					// The screen closes only on success. On failure it stays open so the user can
					// correct the fields and submit again.
					finish();
				} else {
					String errorMessage = fPwdRet.errorMsg;
					if (errorMessage == null || errorMessage.equals("")) {
						errorMessage = mContext.getResources().getString(
								R.string.commit_data_error);
					}
					Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG)
							.show();
				}
				
				break;
			case 11121:
				ResearchJiaState ret = (ResearchJiaState) msg.obj;
				if (ret != null) {
					// The countdown is reset for any non-null response, even one that reports an
					// error, so a later successful request always starts from 60.
					mTotalTime = countTime;
					if (ret.code == 0) {
						mReSendCode.setEnabled(false);
						mReSendCode.setText(mContext.getResources().getString(
								R.string.Countdown)
								+ mTotalTime + "秒");
						// The first tick is queued one second after the button shows 60秒 and is
						// disabled.
						Message msg2 = mHandler
								.obtainMessage(40);
						mHandler.sendMessageDelayed(msg2, 1000);
					} else {
						Toast.makeText(mContext, ret.errorMsg,
								Toast.LENGTH_LONG).show();
					}

				} else {
					// A null result means no usable response, so a generic send message is shown
					// and the button stays enabled.
					Toast.makeText(mContext, R.string.send_veri_code,
							Toast.LENGTH_LONG).show();
				}
				break;
			case 40:
				// Trace: each tick lowers the count and shows it, for example 60 becomes 59. When
				// it drops to 0, "0秒" is replaced at once in the same pass by the get-code label,
				// and the button is re-enabled, roughly 60 seconds after the countdown started.
				mTotalTime--;
				mReSendCode.setText(mContext.getResources().getString(
						R.string.Countdown)
						+ mTotalTime + "秒");

				if (mTotalTime > 0) {
					Message msg2 = mHandler
							.obtainMessage(40);
					mHandler.sendMessageDelayed(msg2, 1000);
				} else {
					mTotalTime = countTime;
					mReSendCode.setText(mContext.getResources().getString(
							R.string.get_valid_code));
					mReSendCode.setEnabled(true);
				}
				break;
			// Shows the result's error message, falling back to commit_data_error. It neither
			// updates saved data nor closes the screen.
			case 41:
				ResearchJiaState fPwdRetDele = (ResearchJiaState) msg.obj;
				if (fPwdRetDele == null) {
					Toast.makeText(mContext, R.string.commit_data_error,
							Toast.LENGTH_LONG).show();
					return;
				}
				String errorMessage = fPwdRetDele.errorMsg;
				if (errorMessage == null || errorMessage.equals("")) {
					errorMessage = mContext.getResources().getString(
							R.string.commit_data_error);
				}
				Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG)
						.show();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Builds a dialog with fixed text that can't be dismissed by back or by touching outside it.
	 * Its yes button dismisses it and closes the activity.
	 */
	private void createDialog(Context context) {
		final Dialog mDialog = new Dialog(context, R.style.dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.normal_hint_dialog, null);
		mDialog.setContentView(view);
		mDialog.show();
		mDialog.setCancelable(false);
		// The window is sized to WRAP_CONTENT after show(), through setLayout, so the dialog fits
		// its content instead of the style's default size.
		LayoutParams params = mDialog.getWindow().getAttributes();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		mDialog.getWindow().setLayout(params.width, params.height);

		TextView textview = (TextView) view.findViewById(R.id.card_title);
		textview.setText("新密码已发送到你的手机上，请注意查收！");
		Button yes = (Button) view.findViewById(R.id.yes);
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDialog != null) {
					mDialog.dismiss();
				}
				finish();
			}

		});

	}

}
