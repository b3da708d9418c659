/*
 * Screen for setting, resetting or changing a password, in one of two modes kept in type: the
 * personal payment password or a shop withdrawal password. onCreate reads the mode from the
 * launching intent, picks the matching title and item texts, and asks the server whether a
 * password exists. The first-set entry is shown when the reply says none is set. Clicks start the
 * check, reset or confirm screens for a result, and an OK result hides that entry and passes OK
 * back to this screen's caller.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.entity.ResultEntity;

import cz.msebera.android.httpclient.Header;

import java.util.Objects;

public class PayPwdSettingActivity extends BaseActivity {

	@BindView(R.id.first_set)
	TextView firstSet;
	@BindView(R.id.forget_layout)
	RelativeLayout forgetLayout;
	@BindView(R.id.update_layout)
	RelativeLayout updateLayout;
	//PERSON 重置个人支付密码 SHOP 重置商户提现密码
	private String type="PERSON";
	/**
	 * No TYPE extra is added, so onCreate keeps the default personal mode.
	 */
	public static Intent getIntent(Context context) {
		return new Intent(context, PayPwdSettingActivity.class);
	}

	/**
	 * SHOP in the TYPE extra switches onCreate to the withdrawal texts and the withdrawal query.
	 */
	public static Intent getWithdrawIntent(Context context) {
		Intent intent = new Intent(context, PayPwdSettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("TYPE", "SHOP");
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paypwd_setting);
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing TYPE falls back to PERSON, and any value other than SHOP takes the
			// personal branches below.
			type = bundle.getString("TYPE", "PERSON");
		}

		int titleText = R.string.title_ppwd_setting;
		int forgetText = R.string.txt_forget_ppwd;
		int updateText = R.string.txt_update_ppwd;
		// The query is only started here; its reply arrives later and toggles firstSet, which
		// stays as laid out until then.
		if ("SHOP".equals(type)) {
			titleText = R.string.title_wpwd_setting;
			forgetText = R.string.txt_forget_wpwd;
			updateText = R.string.txt_update_wpwd;
			queryIsSetWithdrawPwd();//查询商户是否设置提现密码
		} else {
			queryIsSetPay();
		}
		setTitleContent(R.drawable.back_btn, 0, titleText);

		initSettingItem(getString(forgetText), forgetLayout);
		initSettingItem(getString(updateText), updateLayout);
	}

	/**
	 * The item layout must contain a TextView with id title, or the cast and setText fail.
	 */
	private void initSettingItem(String title, ViewGroup l) {
		((TextView) (l.findViewById(R.id.title))).setText(title);
	}

	@OnClick({ R.id.left_icon, R.id.forget_layout, R.id.first_set,
			R.id.update_layout })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The string "null" as the old password marks a first-time set for the confirm screen,
			// which tests for that exact text.
			case R.id.first_set:
				if ("SHOP".equals(type)) {
					startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(this, null, "null"), 16);
				} else {
					// A personal account with no bound phone is sent to the combined set-and-bind
					// screen instead.
					if (StringUtils.isEmpty(ResearchCommon.getLoginResult(SpiderApplication.getInstance()).phone)) {
						//纯设置支付密码
						startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(this), 16);
					} else {
						startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(this, null, "null"), 16);
					}
				}
				break;
			case R.id.left_icon:
				finish();
				break;

			case R.id.forget_layout:
				// Resetting by code needs a bound phone, so a user without one gets a toast and
				// the bind screen instead of the reset flow.
				if (ResearchCommon.getLoginResult(mContext) == null || TextUtils.isEmpty(Objects.requireNonNull(ResearchCommon.getLoginResult(mContext)).phone)) {
					showToast("您还没有绑定手机号，请前往绑定");
					startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
				} else {
					gotoNext(2);
				}
				break;
			case R.id.update_layout:
				// Changing the password always starts with the old-password check.
				gotoNext(1);
				break;
		}
	}

	/**
	 * @param type 	1，验证旧密码；2：通过用户验证码；
	 */
	private void gotoNext(int type) {
		// The parameter type hides the mode field, so the mode is read as this.type. A value of 1
		// opens the old-password check and any other value opens the code reset, both with request
		// code 12.
		if ("SHOP".equals(this.type)) {
			if (type == 1) {//验证旧密码
				startActivityForResult(PayPwdCheckActivity.getWithdrawIntent(this), 12);
			} else {//用户验证码方式重置密码
				startActivityForResult(PayPwdForgetActivity.getWithdrawIntent(this), 12);
			}
		} else {
			if (type == 1) {//验证旧密码
				startActivityForResult(PayPwdCheckActivity.getIntent(this), 12);
			} else {
				startActivityForResult(PayPwdForgetActivity.getIntent(this), 12);
			}
		}
	}

	/**查询支付密码是否设置*/
	public void queryIsSetPay(){
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(this));
		// Only the replies shown below change the view; onFailure is empty, so a request that
		// fails leaves firstSet as it was.
		SpiderAsyncHttpClient.post("/communal/Communal/checkPayPass", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// The reply can arrive after the screen is closed, so views and cached flags are
				// not touched then.
				if (isDestroyed()) {
					return;
				}
				Response response = new Response(responseString);
				// Any reply that is not ok counts as "not set": the cached flag becomes 0 and the
				// first-set entry appears.
				if (!response.ok()) {
					ResearchCommon.updateIsSetPayPwd(PayPwdSettingActivity.this,0);
					firstSet.setVisibility(View.VISIBLE);
				} else {
					firstSet.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	/**查询商户提现密码是否被设置*/
	public void queryIsSetWithdrawPwd(){
		// A successful reply means a withdrawal password exists, so the flag is cached as 1 and
		// the entry hidden.
		JavaHttpClient.get(JavaApi.WITHDRAW_PWD_IS_SET, null, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {

			@Override
			public void onSuccess(ResultEntity data) {
				if (PayPwdSettingActivity.this.isDestroyed()) {
					return;
				}
				ResearchCommon.updateIsSetWithDrawPwd(PayPwdSettingActivity.this,1);
				firstSet.setVisibility(View.GONE);
			}

			@Override
			public boolean onFailed(int statusCode, String failReason, String failContent) {
				if (PayPwdSettingActivity.this.isDestroyed()) {
					return true;
				}
				// Only status 1000 means "not set". Other failures leave the cached flag and the
				// entry unchanged.
				if (statusCode == 1000) {
					ResearchCommon.updateIsSetWithDrawPwd(PayPwdSettingActivity.this,0);
					firstSet.setVisibility(View.VISIBLE);
				}
				return true;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from request codes 12 and 16 are handled alike; any OK hides the first-set entry
		// and passes OK on.
		if (resultCode == RESULT_OK){
			firstSet.setVisibility(View.GONE);
			setResult(RESULT_OK);
		}
	}
}
