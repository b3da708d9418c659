/*
 * Screen where the user types a new password twice and submits it. The launching intent sets the
 * mode (personal or shop, under TYPE) and how the user was verified: an SMS code, an old password,
 * or the string "null" for a first-time set. checked() validates the two inputs and picks one
 * request: modifyWithdrawPwd for shop, reset when a code is present, otherwise update. On success
 * each request caches the set flag, returns RESULT_OK and finishes, and the settings screen then
 * hides its first-set entry.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.entity.ResultEntity;

import cz.msebera.android.httpclient.Header;

import java.util.Objects;

public class PayPwdUpdateConfirmActivity extends BaseActivity {

	@BindView(R.id.btn_commit)
	Button btnCommit;
	@BindView(R.id.tv_title_master)
	TextView tvTitleMaster;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.password2)
	EditText password2;

	/**
	 * Extra keys shared by both intent factories and onCreate.
	 */
	private static final String KEY_CODE = "CODE";
	private static final String KEY_ORI_PWD = "ORI_PWD";
	private String type = "PERSON";
	/**
	 * A non-empty code selects the reset request; oriPwd holds the old password or the first-time
	 * marker "null".
	 */
	private String code;
	private String oriPwd;
	/**
	 * Callers pass either a code or an old password; for a first-time set they pass null and
	 * "null".
	 */
	public static Intent getIntent(Context context, String code, String opwd) {
		Intent intent = new Intent(context, PayPwdUpdateConfirmActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("TYPE", "PERSON");
		bundle.putString(KEY_CODE, code);
		bundle.putString(KEY_ORI_PWD, opwd);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent getWithdrawIntent(Context context, String code, String opwd) {
		Intent intent = new Intent(context, PayPwdUpdateConfirmActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("TYPE", "SHOP");
		bundle.putString(KEY_CODE, code);
		bundle.putString(KEY_ORI_PWD, opwd);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paypwd_updateconfirm);
		ButterKnife.bind(this);
		setTitleContent(R.drawable.back_btn, 0, R.string.title_new_ppwd);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("TYPE", "PERSON");
			code = bundle.getString(KEY_CODE);
			oriPwd = bundle.getString(KEY_ORI_PWD);
		}
		// Shop mode changes only the button background; the title is the same in both modes.
		if ("SHOP".equals(type)) {
			btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
		}
		// At least one of code and oriPwd must be non-empty. First-time callers pass "null", a
		// four-letter string, so with code null and oriPwd "null" the screen stays open.
		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(oriPwd)) {
			showToast("参数丢失，请重新试！");
			finish();
		}
	}

	@OnClick(R.id.btn_commit)
	public void onViewClicked() {
		checked();
	}

	@OnClick({ R.id.left_icon, R.id.btn_commit })
	public void onViewClicked(View view) {
		// This handler finishes the screen for the back icon; the commit button has no case in
		// this switch, so commit clicks do nothing here.
		switch (view.getId()) {
			case R.id.left_icon:
				finish();
				break;
			case R.id.update_layout:
				checked();
				break;
		}
	}

	private void checked() {
		String pwd = password.getText().toString();
		String pwd2 = password2.getText().toString();
		// Empty fields and a mismatch are rejected before any request. Length and format are left
		// to the server.
		if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
			showToast("请将输入");
		} else if (!pwd.equals(pwd2)) {
			showToast("两次输入不一致，请检查");
		} else {
			//商户提现密码
			if ("SHOP".equals(type)) {
				modifyWithdrawPwd(pwd, pwd2);
				return;
			}
			//个人
			if (!TextUtils.isEmpty(code)) {
				// A code takes priority over oriPwd, so a reset is sent even when an old password
				// was also passed.
				reset(code, pwd, pwd2);
			} else {
				update(oriPwd, pwd, pwd2);
			}
		}
	}

	/** 重置密码 */
	private void reset(String code, String pwd, String pwd2) {
		// The code and both new values are posted together, and the server checks the code.
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(this));
		params.put("code", code);
		params.put("new_password", pwd);
		params.put("confirm_password", pwd2);
		SpiderAsyncHttpClient.post("/Communal/Communal/resetPassword", params,
				new TextHttpResponseHandler() {

					@Override
					public void onStart() {
						// The progress dialog covers the whole request and is closed in onFinish,
						// whatever the outcome.
						showProgressDialog();
					}

					@Override
					public void onFinish() {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						if (isDestroyed()) {
							return;
						}
						Response response = new Response(responseString);
						// A reply that is not ok shows the server's message and keeps the screen
						// open for another try.
						if (response.ok()) {
							showToast("修改成功");
							ResearchCommon.updateIsSetPayPwd(PayPwdUpdateConfirmActivity.this, 1);
							setResult(RESULT_OK);
							finish();
						} else {
							showToast(response.getMsg());
						}
					}

					// Transport failures do nothing beyond the dialog being dismissed in onFinish.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
					}

				});

	}

	/**
	 * 修改密码
	 * password=未设置过传null或者非空字符串：新密码;
	 */
	private void update(String password, String pwd, String pwd2) {
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(this));
		// The marker text "null" becomes a real null here, not the literal string.
		params.put("pay_password", "null".equals(password) ? null : password);
		params.put("new_password", pwd);
		params.put("confirm_password", pwd2);
		SpiderAsyncHttpClient.post("/Communal/Communal/addPayPassword", params,
				new TextHttpResponseHandler() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onFinish() {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						if (isDestroyed()) {
							return;
						}
						Response response = new Response(responseString);
						if (response.ok()) {
							showToast("修改成功");
							ResearchCommon.updateIsSetPayPwd(PayPwdUpdateConfirmActivity.this, 1);
							setResult(RESULT_OK);
							finish();
						} else {
							showToast(response.getMsg());
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
					}
				});

	}

	/** 修改商户提现密码 */
	private void modifyWithdrawPwd(String pwd, String pwd2) {
		// One branch adds the proof. With oriPwd "null", as passed by the first-set entry,
		// isFirst=1 is sent. With no code, oldPwd is sent. Otherwise the bound phone and the code
		// go as captcha.
		RequestParams params = new RequestParams();
		params.put("newPwd", pwd);
		params.put("newPwdConfirm", pwd2);
		//未设置提现密码使用isFirst付值，已设置使用oldPwd /phone,captcha
		if ("null".equals(oriPwd)) {//此处必须用字符串null判断才有效
			params.put("isFirst", "1");
		} else if (TextUtils.isEmpty(code)) {
			params.put("oldPwd", oriPwd);
		} else {
			// requireNonNull throws if there is no login result, so this path needs a logged-in
			// user.
			params.put("phone", Objects.requireNonNull(ResearchCommon.getLoginResult(mContext)).phone);
			params.put("captcha", code);
		}
		JavaHttpClient.put(JavaApi.WITHDRAW_PWD_MODIFY, params, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {
			@Override
			public void onStart() {
				// The dialog is shown before the base handler's onStart runs, and onFinish mirrors
				// this order.
				showProgressDialog();
				super.onStart();
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
				super.onFinish();
			}

			@Override
			public void onSuccess(ResultEntity data) {
				// A reply after the screen is closed is ignored.
				if (PayPwdUpdateConfirmActivity.this.isDestroyed()) {
					return;
				}
				showToast("修改成功");
				ResearchCommon.updateIsSetPayPwd(PayPwdUpdateConfirmActivity.this, 1);
				setResult(RESULT_OK);
				finish();
			}
			@Override
			public boolean onFailed(int statusCode, String failReason, String failContent) {
				return PayPwdUpdateConfirmActivity.this.isDestroyed();
			}
		});
	}

}
