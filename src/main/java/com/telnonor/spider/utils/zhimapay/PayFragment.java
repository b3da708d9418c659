/*
 * Shows a full-width dialog where the user types a payment password on a custom keypad. The
 * dialog's arguments give the text to display, an order as a JSON string, and a flag for how the
 * typed password is used. When the flag is set, the finished password goes to the caller's
 * InputCallBack. Otherwise the order fields and the password are posted to the pay endpoint, and
 * the outcome is reported through PayCallBack. A forgotten-password path chains screens through
 * onActivityResult: question verification (889) leads to password recovery (879), which then leads
 * to password setting.
 */
package com.telnonor.spider.utils.zhimapay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdForgetActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdSettingActivity;
import com.telnonor.spider.channel_main.wallet.EncryptionVerifyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.MyWalletActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.CustomProgressDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 支付密码弹窗
 */

public class PayFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * These are the Bundle keys read in initView. The order message must be a JSON object with
	 * order_sn, pay_type, total_amount and subject.
	 */
	public static final String EXTRA_CONTENT = "extra_content";
	public static final String EXTRA_ORDER_MSG = "extra_order_msg";
	public static final String EXTRA_RETURN_PWD = "extra_return_pwd";
	private TextView tvForgetPwd;
	private PayPwdView psw_input;
	private Context mContext;
	private String orderMsg;
	private CustomProgressDialog mProgressDialog;
	/**
	 * This is read once from the arguments when the dialog is built. It picks which callback
	 * PayPwdView receives.
	 */
	private boolean isReturnPwd = false;
	private PayCallBack payCallBack;
	/**
	 * initView reads this only while the dialog is being created, so it must be set before the
	 * dialog is shown.
	 */
	private PayPwdView.InputCallBack mInputCallBack;

	public void setPayCallBack(PayCallBack payCallBack) {
		this.payCallBack = payCallBack;
	}

	public void setInputCallBack(PayPwdView.InputCallBack inputCallBack) {
		this.mInputCallBack = inputCallBack;
	}


	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The host activity is kept here because the network callbacks later use it for progress
		// dialogs, toasts and intents.
		mContext = getActivity();
		Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_pay);
		// Outside touches are ignored, so the user closes the dialog with the close icon.
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.AnimBottom);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The window spans the full width and is pinned to the top over a transparent background.
		lp.gravity = Gravity.TOP;
		window.setAttributes(lp);
		initView(dialog);
		return dialog;
	}

	private void initView(Dialog dialog) {
		Bundle bundle = getArguments();
		// With no arguments, the content text keeps its layout default and isReturnPwd stays
		// false.
		if (bundle != null) {
			((TextView) dialog.findViewById(R.id.tv_content)).setText(bundle.getString(EXTRA_CONTENT));
			orderMsg = bundle.getString(EXTRA_ORDER_MSG);
			isReturnPwd = bundle.getBoolean(EXTRA_RETURN_PWD, false);

		}
		psw_input = (PayPwdView) dialog.findViewById(R.id.payPwdView);
		tvForgetPwd = (TextView) dialog.findViewById(R.id.tv_forget_pwd);
		PwdInputMethodView pwdInputMethodView = (PwdInputMethodView) dialog.findViewById(R.id.inputMethodView);
		// Connects the keypad view to the password view, so key presses become entered digits.
		psw_input.setInputMethodView(pwdInputMethodView);
		PayPwdView.InputCallBack callBack = new PayPwdView.InputCallBack() {

			@Override
			public void onInputFinish(String result) {
				inputFinish(result);
			}
		};
		// The choice is fixed for the dialog's lifetime. It either hands the password back to the
		// caller or submits the payment here.
		psw_input.setInputCallBack(isReturnPwd ? mInputCallBack : callBack);
		dialog.findViewById(R.id.iv_close).setOnClickListener(this);
		tvForgetPwd.setOnClickListener(this);
	}

	/**
	 * Copies the four order fields out of orderMsg, then adds the current user id and the typed
	 * password.
	 */
	private void inputFinish(String result) {
		JSONObject json = JSON.parseObject(orderMsg);
		RequestParams params = new RequestParams();
		params.put("order_sn", json.getString("order_sn"));
		params.put("pay_type", json.getString("pay_type"));
		params.put("total_amount", json.getString("total_amount"));
		params.put("subject", json.getString("subject"));
		params.put("uid", ResearchCommon.getUserId(mContext));
		params.put("pay_password", result);
		// onStart shows a progress dialog and onFinish dismisses it, whichever way the request
		// ends.
		SpiderAsyncHttpClient.post("/pay/Pay/pay", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				mProgressDialog = new CustomProgressDialog(mContext);
				mProgressDialog.setMessage("加载中...");
				mProgressDialog.show();
			}

			@Override
			public void onFinish() {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Log.d("BaseJavaScriptInterface", "芝麻支付结果==" + responseString);
				Response response = new Response(responseString);
				// On success the dialog closes before paySuccess is called. On rejection the
				// digits are cleared for retyping, payFailure is called, the server message is
				// shown, and a message containing 未设置 also opens the password-setting screen.
				if (response.ok()) {
					dismiss();
					payCallBack.paySuccess();
				} else {
					clearResult();
					payCallBack.payFailure();
					Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
					if (response.getMsg().contains("未设置")) {
						startActivity(new Intent(mContext, PayPwdSettingActivity.class));
					}
				}
			}

			// Network failures clear the entered digits and report payFailure to the caller.
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				clearResult();
				payCallBack.payFailure();
				Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * This is public so that a caller in return-password mode can reset the entered digits itself.
	 */
	public void clearResult() {
		psw_input.clearResult();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_close:
				dismiss();
				break;
			case R.id.tv_forget_pwd:
				// Opens password recovery with request code 206.
				startActivityForResult(PayPwdForgetActivity.getIntent(getContext()), 206);
				break;
		}
	}

	/**
	 * Asks the server whether this user has a security question. If the response carries one, its
	 * content and id are passed to EncryptionVerifyActivity under request code 889. Otherwise the
	 * user is told to set a password and is sent to the wallet screen.
	 */
	private void setPassword() {
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/communal/Communal/checkQuestion", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				mProgressDialog = new CustomProgressDialog(mContext);
				mProgressDialog.setMessage("加载中...");
				mProgressDialog.show();
			}

			@Override
			public void onFinish() {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Response response = new Response(responseString);
				if (response.okData()) {
					Intent intent = new Intent(mContext, EncryptionVerifyActivity.class);
					String content = response.getContentString();
					intent.putExtra("mibao", JSON.parseObject(content).getString("content"));
					intent.putExtra("questid", JSON.parseObject(content).getIntValue("id"));
					startActivityForResult(intent, 889);
				} else {
					Toast.makeText(mContext, "请到'个人中心'-'我的钱包'设置支付密码", Toast.LENGTH_LONG).show();
					startActivity(new Intent(mContext, MyWalletActivity.class));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK moves the chain on. A verified question (889) opens recovery under code
		// 879, and a successful recovery (879) opens password setting with isModify false.
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode==879){
				Intent intent = new Intent(mContext, PayPwdSettingActivity.class);
				intent.putExtra("isModify",false);
				startActivity(intent);
			}else if (requestCode==889){
				startActivityForResult(new Intent(mContext, PayPwdForgetActivity.class),879);
			}
		}
	}

	/**
	 * paySuccess runs only after the server accepts the payment and the dialog is dismissed.
	 * payFailure runs on a server rejection or a network failure.
	 */
	public interface PayCallBack {
		void paySuccess();

		void payFailure();
	}
}
