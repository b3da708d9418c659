/*
 * Takes a new password twice and submits it, as the payment password or, with TYPE=SHOP, as the
 * withdrawal password. Callers pass a verified SMS code or an original-password value in the
 * extras, and initView closes the screen when both are empty. On commit, checked requires both
 * fields to be filled and equal. It then sends a payment password through resetPayPassword, or
 * builds the withdrawal request parameters in modifyWithdrawPwd. A successful reset sets RESULT_OK
 * and finishes, which the calling screens treat as completion.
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
import com.loopj.android.http.RequestParams;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PayPwdUpdateConfirmActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title_master)
    TextView tvTitleMaster;

    /**
     * Extra keys written by both intent factories and read back in initView.
     */
    private static final String KEY_CODE = "CODE";
    private static final String KEY_ORI_PWD = "ORI_PWD";

    private String type = "PERSON";

    /**
     * code comes from PayPwdForgetActivity after SMS verification. oriPwd holds whatever the
     * caller passed, including the literal "null" that PayPwdSettingActivity uses for a first-time
     * set.
     */
    private String code;
    private String oriPwd;

    /**
     * Writes TYPE=PERSON explicitly rather than relying on initView's default.
     */
    public static Intent getIntent(Context context, String code, String oriPwd) {
        Intent intent = new Intent(context, PayPwdUpdateConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "PERSON");
        bundle.putString(KEY_CODE, code);
        bundle.putString(KEY_ORI_PWD, oriPwd);
        intent.putExtras(bundle);
        return intent;
    }


    public static Intent getWithdrawIntent(Context context, String code, String oriPwd) {
        Intent intent = new Intent(context, PayPwdUpdateConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        bundle.putString(KEY_CODE, code);
        bundle.putString(KEY_ORI_PWD, oriPwd);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd_updateconfirm;
    }

    @Override
    protected void initView() {
        tvTitle.setText(resources.getString(R.string.title_new_ppwd));
        tvRight.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("TYPE", "PERSON");
            code = bundle.getString(KEY_CODE);
            oriPwd = bundle.getString(KEY_ORI_PWD);
        }

        if ("SHOP".equals(type)) {
            btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }

        // With neither a code nor an oriPwd value there is no way to authorise the change, so the
        // screen shows a toast and closes. A non-empty value in either one is enough to stay.
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(oriPwd)) {
            showToast("参数丢失，请重新试！");
            finish();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        checked();
    }

    @OnClick({R.id.btn_commit, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_layout:
                checked();
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void checked() {
        String pwd = password.getText().toString();
        String pwd2 = password2.getText().toString();
        // Empty fields stop here with a toast before the equality check, so two empty entries
        // never count as a match.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            showToast("请输入支付密码!");
        } else {
            if (!pwd.equals(pwd2)) {
                showToast("两次输入的支付密码不一致!");
            } else {
                // SHOP goes to modifyWithdrawPwd. PERSON always ends in reset, whether or not code
                // is set.
                if ("SHOP".equals(type)) {
                    modifyWithdrawPwd(pwd, pwd2);
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        reset(code, pwd, pwd2);
                    } else {
                        reset(code, pwd, pwd2);
                    }
                }
            }
        }
    }

    /**
     * Only pwd is sent to resetPayPassword, with version "v1". On success RESULT_OK is set and the
     * screen closes; PayPwdForgetActivity forwards that result, and PayPwdSettingActivity hides
     * its first-set prompt.
     */
    private void reset(final String code, final String pwd, final String pwd2) {
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl modelImpl = new BaseModelImpl();
        Map<String, String> params = new HashMap<>();
        Call<BaseData<ResultData>> call = mineCenterApi.resetPayPassword("v1", pwd);
        modelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    private void modifyWithdrawPwd(String newPwd, String newPwd2) {
        RequestParams params = new RequestParams();
        params.put("newPwd", newPwd);
        params.put("newPwdConfirm", newPwd2);

        // Only the exact text "null" marks a first-time set, in which case neither an old password
        // nor a phone is added. A real null oriPwd does not equal it and falls through to the next
        // branch.
        if ("null".equals(oriPwd)) {
            //第一次设置
            params.put("isFirst", "1");
        } else {
            // With no code, oriPwd is sent as oldPwd. With a code from the forget flow, the login
            // user's phone and the code are sent as phone and captcha instead.
            if (TextUtils.isEmpty(code)) {
                params.put("oldPwd", oriPwd);
            } else {
                //重置密码
                params.put("phone", LoginManager.getLoginUser().getPhone());
                params.put("captcha", code);
            }
        }
    }

}
