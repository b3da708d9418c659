/*
 * Verifies the logged-in user's phone with an SMS code before the user sets a new payment password
 * or, with TYPE=SHOP, a new withdrawal password. initView reads the TYPE extra. That value sets
 * the title and button background, and decides which branch checked and gotoNext take. Tapping
 * tv_code asks the server to send a code to the stored phone and starts the countdown on tvCode.
 * Commit checks the typed code and, on success, opens PayPwdUpdateConfirmActivity with request
 * code 12. A RESULT_OK from that screen is passed back to this screen's caller, and this screen
 * closes.
 */
package com.telnonor.spider.main.mine.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PayPwdForgetActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Set when the activity is constructed. initView reassigns it from the same login user, and
     * both getCode and checkCode send this field as the phone number.
     */
    private String phone = LoginManager.getLoginUser().getPhone();
    /**
     * Defaults to PERSON. Only an extra equal to SHOP switches the screen to the withdrawal
     * branch, tested with equals in initView, checked and gotoNext.
     */
    private String type = "PERSON";

    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdForgetActivity.class);
    }

    /**
     * Puts TYPE=SHOP into the extras. getIntent adds no extras, so initView finds a null bundle
     * and keeps PERSON.
     */
    public static Intent getWithdrawIntent(Context context) {
        Intent intent = new Intent(context, PayPwdForgetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd_forget;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default covers a bundle that exists but has no TYPE key.
            type = bundle.getString("TYPE", "PERSON");
        }
        int idTitle = R.string.title_forget_ppwd;
        if ("SHOP".equals(type)) {
            idTitle = R.string.title_forget_wpwd;
            btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }
        tvTitle.setText(resources.getString(idTitle));

        tvRight.setVisibility(View.GONE);
        // phone is reassigned inside the condition, so the field takes the current user's number
        // even when it is empty. The masked number is shown only when that number is non-empty.
        if (LoginManager.getLoginUser() != null && !TextUtils.isEmpty(phone = LoginManager.getLoginUser().getPhone())) {
            tvPhone.setText(StringUtils.hidePhone(phone));
        }
    }

    @OnClick({R.id.btn_commit, R.id.ivLeft, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                checked();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_code:
                getCode(phone);
                break;
        }
    }

    private void checked() {
        String code = etCode.getText().toString();
        // An empty code stops here with a toast, so no network request is made.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // SHOP goes to checkWithdrawPwd. Every other type has the server verify the code through
        // checkCode.
        if ("SHOP".equals(type)) {
            checkWithdrawPwd(code);
        } else {
            checkCode(code, phone);
        }
    }

    private void checkWithdrawPwd(String code) {

    }

    /**
     * Builds a MineCenterApi getSmsCode call with version "v1" and the phone, and hands it to
     * BaseModelImpl.createDataReturn, which reports back through the MvpListener. Both callbacks
     * hide the loading indicator first.
     */
    private void getCode(String phone) {
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl modelImpl = new BaseModelImpl();
        Map<String, String> params = new HashMap<>();
        Call<BaseData<ResultData>> call = mineCenterApi.getSmsCode("v1", phone);
        modelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("验证码已发送");
                //倒计时开启
                ComViewFill.getInstance().startGetCode(tvCode);
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    /**
     * Sends the typed code and the phone to authSmsCode. Only on success does the flow go on, and
     * the verified code is passed to gotoNext for the next screen.
     */
    private void checkCode(final String code, String phone) {
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl modelImpl = new BaseModelImpl();
        Map<String, String> params = new HashMap<>();
        Call<BaseData<ResultData>> call = mineCenterApi.authSmsCode("v1", code, phone);
        modelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("验证通过");
                gotoNext(code);
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    /**
     * Both branches pass the verified code with a null original password, so the confirm screen's
     * check for missing parameters passes because code is non-empty.
     */
    private void gotoNext(String code){
        if ("SHOP".equals(type)) {
            startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(this, code, null), 12);
        } else {
            startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(this, code, null), 12);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is forwarded to this screen's caller, and then
        // this screen closes. Any other result leaves the user here to try again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
