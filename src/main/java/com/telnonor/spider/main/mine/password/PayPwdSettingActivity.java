/*
 * Settings screen for the payment password (PERSON) or the withdrawal password (SHOP), with
 * entries to reset a forgotten password, update it, or set it for the first time. initView reads
 * the TYPE extra, labels the two setting rows and asks the server whether a password exists. The
 * click handlers then use the first_set prompt's visibility as the "no password yet" flag. Forget
 * and update go through gotoNext; first set opens PayPwdUpdateConfirmActivity or the phone-binding
 * screen. When a started screen returns RESULT_OK, the prompt is hidden and RESULT_OK is set for
 * this screen's caller, but this screen stays open.
 */
package com.telnonor.spider.main.mine.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.telnonor.spider.main.mine.MineCenterApi;

import retrofit2.Call;

public class PayPwdSettingActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.forget_layout)
    RelativeLayout forgetLayout;
    @BindView(R.id.update_layout)
    RelativeLayout updateLayout;
    @BindView(R.id.first_set)
    TextView firstSet;

    /**
     * Only an extra equal to SHOP switches the wording and routing to withdrawal. A missing bundle
     * or key keeps PERSON.
     */
    private String type = "PERSON";

    public static Intent getIntent(Context context) {
        return new Intent(context, PayPwdSettingActivity.class);
    }

    public static Intent getWithdrawIntent(Context context) {
        Intent intent = new Intent(context, PayPwdSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd_setting;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("TYPE", "PERSON");
        }
        int titleId = R.string.title_ppwd_setting;
        int txtForget = R.string.txt_forget_ppwd;
        int txtUpdate = R.string.txt_update_ppwd;
        // The SHOP branch swaps all three string ids and asks whether a password exists through
        // queryIsSetWithdrawPwd instead of queryIsSetPay.
        if ("SHOP".equals(type)) {
            titleId = R.string.title_wpwd_setting;
            txtForget = R.string.txt_forget_wpwd;
            txtUpdate = R.string.txt_update_wpwd;
            queryIsSetWithdrawPwd();
        } else {
            queryIsSetPay();
        }
        tvTitle.setText(resources.getString(titleId));

        tvRight.setVisibility(View.GONE);
        initSettingItem(getString(txtForget), forgetLayout);
        initSettingItem(getString(txtUpdate), updateLayout);
    }

    /**
     * Each row layout must contain a TextView with id title. The lookup happens inside the given
     * row, so both rows can reuse the same id.
     */
    private void initSettingItem(String title, ViewGroup viewGroup) {
        TextView textView = viewGroup.findViewById(R.id.title);
        textView.setText(title);
    }

    @OnClick({R.id.ivLeft, R.id.update_layout, R.id.forget_layout, R.id.first_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.forget_layout: //忘记支付密码
                // A visible firstSet means the server reported no password yet, so forget and
                // update are refused until one has been set.
                if (firstSet.getVisibility() == View.VISIBLE) {
                    showToast("您还没有设置密码,请先去设置支付密码!");
                } else if (LoginManager.getLoginUser() == null || TextUtils.isEmpty(LoginManager.getLoginUser().getPhone())) {
                    showToast("您还没有绑定手机号，请前往绑定");
                    startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
                } else {
                    gotoNext(2);
                }
                break;
            case R.id.update_layout: //修改支付密码
                if (firstSet.getVisibility() == View.VISIBLE) {
                    showToast("您还没有设置密码,请先去设置支付密码!");
                } else {
                    gotoNext(1);
                }
                break;
            case R.id.first_set: //第一次设置支付密码
                // A null code with the literal text "null" as oriPwd marks a first-time set. The
                // confirm screen's empty-parameter check passes because "null" is a non-empty
                // string, and its withdrawal branch tests for that exact literal.
                if ("SHOP".equals(type)) {
                    startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(this, null, "null"), 16);
                } else if (StringUtils.isEmpty(LoginManager.getLoginUser().getPhone())) {
                    startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(this), 16);
                } else {
                    //跳转设置支付密码
                    startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(this, null, "null"), 16);
                }
                break;
        }
    }

    /**
     * flag 1 opens PayPwdCheckActivity and any other value opens PayPwdForgetActivity. type
     * decides whether the withdrawal or the payment intent factory is used, and all four use
     * request code 12.
     */
    private void gotoNext(int flag) {
        if ("SHOP".equals(type)) { //提现密码
            if (flag == 1) {
                startActivityForResult(PayPwdCheckActivity.getWithdrawIntent(this), 12);
            } else {
                startActivityForResult(PayPwdForgetActivity.getWithdrawIntent(this), 12);
            }
        } else { //支付密码
            if (flag == 1) {
                startActivityForResult(PayPwdCheckActivity.getIntent(this), 12);
            } else {
                startActivityForResult(PayPwdForgetActivity.getIntent(this), 12);
            }
        }
    }

    public void queryIsSetWithdrawPwd() {

    }

    public void queryIsSetPay() {
        // The prompt is hidden before the request, so a failed query leaves it hidden. It becomes
        // visible only when the server answers false.
        firstSet.setVisibility(View.GONE);
        showLoading();
        MineCenterApi userApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl userImpl = new BaseModelImpl();
        Call<BaseData<Boolean>> call = userApi.isSetPassword("v1");
        userImpl.createDataReturn(new MvpListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideLoading();
                // Only a false answer shows the first-set prompt. A true answer leaves it hidden.
                if (!data) { //没有设置过支付密码提示
                    firstSet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 12 and 16 are treated the same way. Any successful child screen means a
        // password now exists, so the prompt is hidden and success is reported to the caller
        // without closing this screen.
        if (resultCode == RESULT_OK) {
            firstSet.setVisibility(View.GONE); //成功后隐藏第一次设置
            setResult(RESULT_OK);
        }
    }
}
