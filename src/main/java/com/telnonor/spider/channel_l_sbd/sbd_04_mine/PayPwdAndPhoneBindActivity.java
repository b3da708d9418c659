/*
 * Lets a user who has no bound phone bind one with an SMS code and then set a payment password in
 * the same screen. Tapping the code view checks the typed phone and asks SMSCodeView to send a
 * code. Commit runs checked(), then bindPhone() posts the phone and code to checkPhone. On success
 * it stores the returned login data and calls update(), which posts the new password. When that
 * reply is ok, the screen records that a pay password exists, returns RESULT_OK and closes. The
 * bindPhoneSuc flag is shared between the two requests, so a retry after a successful bind skips
 * straight to update().
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.LoginResult;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.channel_l_sbd.widget.SMSCodeView;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Function: 设置支付密码时，未绑定手机需要先绑定才能设置密码
 */
public class PayPwdAndPhoneBindActivity extends BaseActivity {

    /**
     * Plain explicit intent with no extras; a caller that starts it for result gets RESULT_OK only
     * after the password is saved.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdAndPhoneBindActivity.class);
    }

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_code)
    SMSCodeView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_phone)
    EditText tvPhone;

    /**
     * Turns true only inside the checkPhone success branch and is never reset, so every later
     * commit on this screen goes directly to update() without binding the phone again.
     */
    private boolean bindPhoneSuc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwd_phone_bind);
        ButterKnife.bind(this);

        setTitleContent(R.drawable.back_btn, 0, "支付设置");

        // tv_code gets its listener here rather than from the binding class, because sending needs
        // the phone text read at click time.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only the length is checked, so any 11-character text passes; a 10-digit number
                // is rejected with the second toast.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The phone must be handed to the view before sendVerCode, so the request uses the
                // number just checked.
                tvCode.setSendParams(phone, 1);
                tvCode.sendVerCode();
            }
        });
    }

    /**
     * Back closes with no result set, so a caller waiting for a result receives Android's default
     * RESULT_CANCELED.
     */
    @OnClick({R.id.left_btn, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit: {
                checked();
                break;
            }
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the fields top to bottom and stops at the first empty one with its own toast, so
     * only one message shows per tap.
     */
    private void checked() {
        String pwd1 = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            showToast("请输入支付密码");
            return;
        }

        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请确认支付密码");
            return;
        }

        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        bindPhone(phone, code, pwd1, pwd2);
    }

    /**
     * 绑定手机
     *
     * @param phone 手机号码
     * @param code  验证码
     * @param pwd1  支付密码
     * @param pwd2  确认支付密码
     */
    private void bindPhone(String phone, String code, String pwd1, String pwd2) {
        // Once the phone is bound, the phone and code arguments are ignored and only the two
        // passwords are used.
        if (bindPhoneSuc) {
            update(pwd1, pwd2);
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(this));
        params.put("phone", phone);
        params.put("code", code);

        SpiderAsyncHttpClient.post("/user/api/checkPhone", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog("正在绑定手机中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast("绑定失败，请重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply can arrive after the screen is closed; returning here keeps toasts and
                // dialogs off a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (StringUtils.isBlank(responseString)) {
                    showToast("绑定失败，请重试");
                    return;
                }
                // Success needs both state code 0 and a login object. For example, code 0 with no
                // login falls through to the generic toast, and a non-zero code shows the server's
                // errorMsg if it is not blank.
                LoginResult result = new LoginResult(responseString);
                if (result.mState != null) {
                    if (result.mState.code == 0 && result.mLogin != null) {
                        bindPhoneSuc = true;

                        Login mLogin = result.mLogin;
                        // 成功后缓存本地的登录结果
                        ResearchCommon.saveLoginResult(mContext, mLogin);
                        // The stored uid and token are updated before update() runs, so the
                        // password request follows the fresh login data.
                        ResearchCommon.setUid(mLogin.uid);
                        ResearchCommon.setToken(mLogin.api_token);

                        // pwd1 and pwd2 come from bindPhone's arguments, captured by this inner
                        // handler.
                        update(pwd1, pwd2);
                        return;
                    } else if (StringUtils.isNotBlank(result.mState.errorMsg)) {
                        showToast(result.mState.errorMsg);
                        return;
                    }
                }
                showToast("绑定失败，请重试");
            }
        });
    }

    /**
     * 新设个人支付密码
     *
     * @param pwd1 支付密码
     * @param pwd2 确认支付密码
     */
    private void update(String pwd1, String pwd2) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(this));
        params.put("new_password", pwd1);
        params.put("confirm_password", pwd2);

        // Sends the user id with both password fields exactly as typed; this screen does not
        // compare them before posting.
        SpiderAsyncHttpClient.post("/Communal/Communal/addPayPassword", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog("正在设置支付密码中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.ok()) {
                    showToast("新设个人支付密码成功");

                    // Stores 1 as this user's pay-password flag in ResearchCommon before
                    // finishing, so the flag is already updated when the caller handles RESULT_OK.
                    ResearchCommon.updateIsSetPayPwd(PayPwdAndPhoneBindActivity.this, 1);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
