/*
 * Asks for the current password before it can be changed, in one of two modes chosen by the TYPE
 * extra. PERSON, the default, checks the pay password with a POST through SpiderAsyncHttpClient.
 * SHOP checks the withdraw password with a GET through JavaHttpClient and also changes the hint
 * and button style. After a passed check, gotoNext() opens PayPwdUpdateConfirmActivity with the
 * verified password. When that screen returns RESULT_OK, this one also finishes with RESULT_OK,
 * passing success back along the chain.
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

/**
 * Function: 验证原支付密码
 */
public class PayPwdCheckActivity extends BaseActivity {
    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdCheckActivity.class);
    }

    /**
     * Adds TYPE = "SHOP", which switches every branch of this screen to the withdraw-password
     * path.
     */
    public static Intent getWithdrawIntent(Context context) {
        Intent intent = new Intent(context, PayPwdCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Any TYPE value other than "SHOP", including a missing extra, leaves the screen in the
     * person-password path.
     */
    private String type = "PERSON";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_orippwd);
        ButterKnife.bind(this);

        setTitleContent(R.drawable.back_btn, 0, R.string.title_check_orippwd);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("TYPE", "PERSON");
        }
        int hintResId = R.string.text_ppwd_title;
        // SHOP changes only the hint text and button background; the title stays the same for both
        // modes.
        if ("SHOP".equals(type)) {
            hintResId = R.string.text_wpwd_title;
            btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }
        password.setHint(getResources().getString(hintResId));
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

    private void checked() {
        // The same string serves as the field hint and as the toast shown when the field is empty.
        int titleResId = "SHOP".equals(type) ? R.string.text_wpwd_title : R.string.text_ppwd_title;

        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(getResources().getString(titleResId));
            return;
        }
        if ("SHOP".equals(type)) {
            checkWithdrawPwd(pwd);
        } else {
            checkPwd(pwd);
        }
    }

    /**
     * pwd is final so the response handler can pass it on to gotoNext().
     */
    private void checkPwd(final String pwd) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(this));
        params.put("pay_password", pwd);

        SpiderAsyncHttpClient.post("/Communal/Communal/checkPassword", params, new TextHttpResponseHandler() {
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
                // Any reply that is not ok shows the server's message and keeps the user on this
                // screen to try again.
                Response response = new Response(responseString);
                if (response.ok()) {
                    gotoNext(pwd);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * The withdraw check sends only oldPwd and no uid, and uses a GET instead of a POST.
     */
    private void checkWithdrawPwd(final String pwd) {
        RequestParams params = new RequestParams();
        params.put("oldPwd", pwd);

        JavaHttpClient.get(JavaApi.WITHDRAW_PWD_CHECK, params,
                new JavaResponseHandler<ResultEntity>(ResultEntity.class) {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                        // The super calls keep the base handler's own start and finish work in
                        // addition to the progress dialog.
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

                        gotoNext(pwd);
                    }

                    @Override
                    public boolean onFailed(int statusCode, String message, String responseString) {
                        // Returns true only once the activity is destroyed; otherwise false goes
                        // back to JavaResponseHandler.
                        return isDestroyed();
                    }
                });
    }

    private void gotoNext(String pwd) {
        if ("SHOP".equals(type)) {
            // Passes null as the code and the verified old password; the forget flow does the
            // reverse. Request code 12 is not checked on return.
            startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(PayPwdCheckActivity.this, null, pwd), 12);
        } else {
            startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(PayPwdCheckActivity.this, null, pwd), 12);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result finishes this screen, whatever the request code. A cancelled child
        // leaves it open for another attempt.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
