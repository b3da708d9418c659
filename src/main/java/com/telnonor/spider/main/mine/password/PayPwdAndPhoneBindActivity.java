/*
 * Sets a new payment password using a phone number and an SMS code. The get-code view requests an
 * SMS after checking the length of the number. The commit button runs checked, which validates
 * both password fields, the phone and the code in that order, then goes through bindPhone to
 * update. update sends the new password to resetPayPassword. On success the activity returns
 * RESULT_OK, so the screen that started it can react.
 */
package com.telnonor.spider.main.mine.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 填写手机号码和验证码，重新设置支付密码
 */
public class PayPwdAndPhoneBindActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    private boolean bindPhoneSuc = false;

    /**
     * Launch intent for this screen; it carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdAndPhoneBindActivity.class);
    }

    @Override
    protected void initView() {
        tvTitle.setText(resources.getString(R.string.title_check_orippwd));
        tvRight.setVisibility(View.GONE);
        // This listener is set in code rather than through @OnClick. The number is trimmed and
        // must then be exactly 11 characters. For example, "138 0000 0000" with inner spaces is 13
        // characters and is refused, while leading and trailing spaces are dropped before the
        // count.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phone = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                getCode(phone);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd_phone_bind;
    }


    /**
     * Requests an SMS code through getSmsCode with the "v1" argument. On success it shows a
     * confirmation toast and passes tvCode to ComViewFill.startGetCode; errors go to showError.
     */
    private void getCode(String phone) {
        showLoading();
        MineCenterApi mMineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        Call<BaseData<ResultData>> callBack = mMineCenterApi.getSmsCode("v1", phone);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("验证码已发送");
                ComViewFill.getInstance().startGetCode(tvCode);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, callBack);
    }

    /**
     * ivLeft closes without a result; btn_commit starts validation.
     */
    @OnClick({R.id.ivLeft, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btn_commit:
                checked();
                break;
        }
    }

    /**
     * Stops at the first failing check: new password, confirmation, match, phone, code. Both
     * passwords are trimmed before they are compared, so "1234 " and "1234" count as equal. Unlike
     * the get-code path, the phone is only checked for emptiness here. The code is not trimmed, so
     * a code made only of spaces passes the empty check.
     */
    private void checked() {
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入支付密码");
            return;
        }
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请确认支付密码");
            return;
        }

        if (!pwd.equals(pwd2)) {
            showToast("两次输入的支付密码不一致!");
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
        bindPhone(phone, code, pwd, pwd2);
    }

    private void bindPhone(String phone, String code, String pwd, String pwd2) {
        update(pwd, pwd2);
    }


    /**
     * Shows loading, then calls resetPayPassword with pwd; pwd2 was only used for the match check
     * in checked. Success sets RESULT_OK and finishes. An error hides loading and shows the
     * message, leaving the form filled for another try.
     */
    private void update(String pwd, String pwd2) {
        showLoading();
        MineCenterApi mMineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        Call<BaseData<ResultData>> callBack = mMineCenterApi.resetPayPassword("v1", pwd);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("新设个人支付密码成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, callBack);
    }

}
