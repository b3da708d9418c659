/*
 * Replaces the old-password check with an SMS code sent to the phone from the saved login data.
 * The phone is read once in onCreate and shown masked, and the raw number is kept for the
 * requests. On commit, the PERSON mode posts uid, phone and code to checkCode. The SHOP mode sends
 * phone and captcha with a GET to the withdraw code check. A passed check opens
 * PayPwdUpdateConfirmActivity with the code and no old password. A RESULT_OK from that screen
 * closes this one with RESULT_OK too.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.channel_l_sbd.widget.SMSCodeView;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.entity.ResultEntity;

import cz.msebera.android.httpclient.Header;

import java.util.Objects;

/**
 * Function: 忘记支付密码
 */
public class PayPwdForgetActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdForgetActivity.class);
    }

    /**
     * Same TYPE = "SHOP" extra as the check screen, selecting the withdraw title, button style and
     * request.
     */
    public static Intent getWithdrawIntent(Context context) {
        Intent intent = new Intent(context, PayPwdForgetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    SMSCodeView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String type = "PERSON";
    /**
     * Filled from the saved login result in onCreate; it stays null when no login is saved or it
     * carries no phone.
     */
    private String phone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppwd_forget);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("TYPE", "PERSON");
        }
        int titleResId = R.string.title_forget_ppwd;
        if ("SHOP".equals(type)) {
            titleResId = R.string.title_forget_wpwd;
            // In SHOP mode the button style is set before the title, and both choices follow the
            // same TYPE value.
            btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }
        setTitleContent(R.drawable.back_btn, 0, titleResId);

        // No phone is given to the SMS view here, unlike the bind screen, which passes the typed
        // number.
        tvCode.setSendParams(null, 4);
        if (ResearchCommon.getLoginResult(mContext) != null) {
            // The login result is read a second time here; requireNonNull throws if that second
            // read returns null.
            phone = Objects.requireNonNull(ResearchCommon.getLoginResult(mContext)).phone;
            if (!TextUtils.isEmpty(phone)) {
                // Only the display is masked; the phone field keeps the full number for the
                // verification requests.
                tvPhone.setText(StringUtils.hidePhone(phone));
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                checked();
                break;
            case R.id.left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the code is required here; the phone is not checked again before sending.
     */
    private void checked() {
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        if ("SHOP".equals(type)) {
            checkWithdrawPwd(code);
        } else {
            checkCode(code);
        }
    }

    private void checkCode(final String code) {
        RequestParams params = new RequestParams();
        // The user id, stored phone and typed code are posted together, so a null phone is sent as
        // it stands.
        params.put("uid", ResearchCommon.getUserId(this));
        params.put("phone", phone);
        params.put("code", code);

        SpiderAsyncHttpClient.post("/Communal/Communal/checkCode", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isDestroyed()) {
                    return;
                }
                // A reply that is not ok shows the server's message and leaves the user here to
                // re-enter the code.
                Response response = new Response(responseString);
                if (response.ok()) {
                    gotoNext(code);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void checkWithdrawPwd(final String code) {
        RequestParams params = new RequestParams();
        // The withdraw path sends the code under the key "captcha" and includes no uid.
        params.put("phone", phone);
        params.put("captcha", code);

        JavaHttpClient.get(JavaApi.WITHDRAW_PWD_CODE_CHECK, params,
                new JavaResponseHandler<ResultEntity>(ResultEntity.class) {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(ResultEntity responseEntity) {
                        if (isDestroyed()) {
                            return;
                        }

                        gotoNext(code);
                    }

                    @Override
                    public boolean onFailed(int statusCode, String message, String responseString) {
                        // Returns true only after the activity is destroyed; the base handler
                        // decides what false means.
                        return isDestroyed();
                    }
                });
    }

    /**
     * Passes the verified code and null for the old password, so the confirm screen receives
     * exactly one of the two.
     */
    private void gotoNext(String code) {
        if ("SHOP".equals(type)) {
            startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(PayPwdForgetActivity.this, code, null), 12);
        } else {
            startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(PayPwdForgetActivity.this, code, null), 12);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every RESULT_OK from the confirm screen closes this screen with RESULT_OK, whatever the
        // request code.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
