/*
 * First step of changing a payment password: the user enters the current one before the update
 * screen opens. An optional TYPE extra picks the mode: getWithdrawIntent sets SHOP, and anything
 * else keeps the default PERSON. In PERSON mode checked sends the password to authPassword, and
 * only a successful reply moves on. In SHOP mode checkWithdrawPwd calls gotoNext directly.
 * gotoNext opens PayPwdUpdateConfirmActivity with the entered password for a result, and a
 * RESULT_OK from it is passed back up as this screen closes.
 */
package com.telnonor.spider.main.mine.password;

import android.app.Activity;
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
import com.loopj.android.http.RequestParams;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 验证原来支付密码
 */
public class PayPwdCheckActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Read from the TYPE extra in initView and always compared with "SHOP", so any other value
     * behaves like PERSON.
     */
    private String type = "PERSON"; // PERSON 商家 SHOP

    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdCheckActivity.class);
    }

    public static Intent getWithdrawIntent(Context context) {
        Intent intent = new Intent(context, PayPwdCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView() {
        tvTitle.setText(resources.getString(R.string.title_check_orippwd));
        tvRight.setVisibility(View.GONE);
        // getString with a default returns PERSON when there are extras but no TYPE; with no
        // extras at all the field keeps its initial PERSON.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("TYPE", "PERSON");
        }
        // SHOP mode changes the hint text and the commit button background. The same string
        // resource is reused by checked as the empty-input toast.
        int titleRes = R.string.text_ppwd_title;
        if ("SHOP".equals(type)) {
            titleRes = R.string.text_wpwd_title;
            btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }
        password.setHint(getResources().getString(titleRes));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd_check;
    }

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
     * Uses the same text as the hint, so an empty submit repeats what the hint asked for. The
     * input is not trimmed, so a password containing spaces is sent as typed.
     */
    private void checked() {
        int titleRes = R.string.text_ppwd_title;
        if ("SHOP".equals(type)) {
            titleRes = R.string.text_wpwd_title;
        }
        final String input = password.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast(getResources().getString(titleRes));
            return;
        }
        if ("SHOP".equals(type)) {
            checkWithdrawPwd(input);
        } else {
            checkPwd(input);
        }
    }

    /**
     * Sends the password in a map under "password" to authPassword. input is final so the success
     * callback can hand it to gotoNext, which puts it into the next screen's intent.
     */
    private void checkPwd(final String input) {
        showLoading();
        MineCenterApi mMineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("password", input);
        Call<BaseData<ResultData>> callBack = mMineCenterApi.authPassword("v1", map);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("验证通过");
                gotoNext(input);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, callBack);
    }

    private void checkWithdrawPwd(final String input) {
        RequestParams params = new RequestParams();
        params.put("oldPwd", input);
        gotoNext(input);
    }

    private void gotoNext(String pwd) {
        if ("SHOP".equals(type)) {
            // onActivityResult never checks request code 12; any RESULT_OK that comes back
            // finishes this screen.
            startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(this, null, pwd), 12);
        } else {
            startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(this, null, pwd), 12);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success to whoever started this screen, so the whole flow closes together. A
        // cancel from the next screen leaves this one open for another try.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
