/*
 * Shows a full-width, top-anchored password dialog in one of two modes, picked by the "TYPE"
 * argument: "SHOP" asks for the withdraw password and any other value asks for the pay password.
 * onCreateDialog builds the window, initView fills the texts from the arguments, and
 * showForgetPPwd turns the action link into either a phone-binding prompt (tag "bind") or a
 * forgot-password link (tag null). That tag is state shared with onClick and checked. On confirm,
 * checked validates the input, then uses the cached login flags or a server query to decide
 * whether a password already exists. If one exists it hands the input to PayCallBack and
 * dismisses; if not, it opens the first-time setup screen.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdAndPhoneBindActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdForgetActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdUpdateConfirmActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.entity.ResultEntity;
import com.telnonor.spider.widget.CustomProgressDialog;

import cz.msebera.android.httpclient.Header;

public class PayFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys for the dialog texts. Each missing key falls back to a default string in
     * initView.
     */
    public static final String EXTRA_HINT = "HINT";
    public static final String EXTRA_SERVICE_FEE = "SERVICE_FEE";
    public static final String EXTRA_TAX_RATE = "TAX_RATE";
    public static final String EXTRA_TITLE = "TITLE";
    /**
     * Receives the raw typed password once a password is known to exist. When it is null the
     * dialog still dismisses, but the input goes nowhere.
     */
    private PayCallBack payCallBack;
    private EditText etPwd;
    private TextView tvAction;
    CustomProgressDialog mProgressDialog;
    /**
     * "SHOP" selects the withdraw-password wording, button style and checks; every other value
     * takes the pay-password path. It stays "PERSON" when the fragment has no arguments.
     */
    private String type = "PERSON";

    public interface PayCallBack {
        void callBack(String pwd);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_pay);
        // Outside taps are ignored, so a stray touch cannot discard a half-typed password.
        dialog.setCanceledOnTouchOutside(false);
        //设置dialog弹出动画
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width plus TOP gravity stretches the dialog across the screen and pins it
        // to the top edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        // Must run after setContentView, because initView looks its views up on the dialog.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        etPwd = (EditText) dialog.findViewById(R.id.et_pwd);
        Button btnSure = (Button) dialog.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        tvAction = (TextView) dialog.findViewById(R.id.tv_action);
        tvAction.setOnClickListener(this);
        Bundle bundle = getArguments();
        // Without arguments, the title, fee and tax views keep their layout text and no hint is
        // set.
        if (bundle != null) {
            String type = bundle.getString("TYPE", "PERSON");
            this.type = type;
            // For example, TYPE "SHOP" selects text_wpwd_title and text_wpwd_hint as defaults, and
            // an explicit EXTRA_TITLE or EXTRA_HINT still overrides them.
            int titleId = "SHOP".equals(type) ? R.string.text_wpwd_title : R.string.text_ppwd_title;
            int hintId = "SHOP".equals(type) ? R.string.text_wpwd_hint : R.string.text_ppwd_hint;
            String title = bundle.getString(EXTRA_TITLE, getString(titleId));
            String hint = bundle.getString(EXTRA_HINT, getString(hintId));
            String serviceFee = bundle.getString(EXTRA_SERVICE_FEE, getString(R.string.text_ppwd_service_fee));
            String taxRate = bundle.getString(EXTRA_TAX_RATE, "0.00%");

            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tvServiceFee = (TextView) dialog.findViewById(R.id.tv_service_fee);
            TextView tvTaxRate = (TextView) dialog.findViewById(R.id.tv_tax_rate);
            tvTitle.setText(title);
            tvServiceFee.setText(serviceFee);
            tvTaxRate.setText(taxRate);
            etPwd.setHint(hint);
        }
        if ("SHOP".equals(type)) {
            btnSure.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }
        // Depends on tvAction having been assigned above.
        showForgetPPwd();
    }

    /**
     * Can only run after the dialog is created, since etPwd is assigned in initView.
     */
    public void clear() {
        etPwd.setText("");
    }

    private void showForgetPPwd() {
        if (getActivity() == null) {
            return;
        }
        // A missing login or an empty phone puts the link in bind mode. While the tag is non-null,
        // checked refuses to submit.
        if (ResearchCommon.getLoginResult(getActivity()) == null || TextUtils.isEmpty(ResearchCommon.getLoginResult(getActivity()).phone)) {
            tvAction.setText(getResources().getString(R.string.text_ppwd_tobind));
            tvAction.setTag("bind");
        } else {
            //忘记支付密码
            String action = getResources().getString("SHOP".equals(type) ? R.string.txt_forget_wpwd : R.string.txt_forget_ppwd);
            tvAction.setText(action + "?");
            tvAction.setTag(null);
        }
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_sure:
                checked();
                break;
            case R.id.tv_action:
                // A non-null tag means bind mode. Users whose login shows isSetPayPwd == 0 go to
                // the combined password-and-phone screen; all others go to the phone-binding
                // dialog. Both are started for a result so that onActivityResult refreshes the
                // link.
                if (tvAction.getTag() != null) {
                    // 未绑定手机
                    Login login = ResearchCommon.getLoginResult(getActivity());
                    if (login != null && login.isSetPayPwd == 0) {
                        startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(getActivity()), 12);
                    } else {
                        startActivityForResult(new Intent(getActivity(), BindPhoneDialogActivity.class), 12);
                    }
                } else {
                    // The forgot-password screen is started without a result, so the link is not
                    // refreshed when it returns.
                    startActivity(PayPwdForgetActivity.getIntent(getActivity()));
                }
                break;
        }
    }

    /**
     * Checks run in order: bind mode, then empty input, then length. Only input that passes all
     * three reaches the password-exists decision.
     */
    private void checked() {
        if (getActivity() == null) {
            return;
        }
        if (tvAction.getTag() != null) {
            Toast.makeText(getActivity(), R.string.text_ppwd_bind, Toast.LENGTH_SHORT).show();
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), etPwd.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked here. For example, "12345" is rejected and "123456" passes.
        if (pwd.length() != 6) {
            Toast.makeText(getActivity(), R.string.text_ppwd_len, Toast.LENGTH_SHORT).show();
            return;
        }
        Login login = ResearchCommon.getLoginResult(getActivity());
        // Three outcomes: a flag > 0 forwards at once, a flag of 0 opens setup, and a null login
        // or any other flag value asks the server.
        if ("SHOP".equals(type)) {
            if (login != null && login.isSetWithDrawPwd > 0) {
                if (payCallBack != null) payCallBack.callBack(pwd);
                dismiss();
            } else if (login != null && login.isSetWithDrawPwd == 0) {
                Toast.makeText(getActivity(), "请设置提现密码", Toast.LENGTH_LONG).show();
                firstSetPwd();
            } else {
                queryIsSetWithdrawPwd(pwd);
            }
        } else {
            if (login != null && login.isSetPayPwd > 0) {
                if (payCallBack != null) payCallBack.callBack(pwd);
                dismiss();
            } else if (login != null && login.isSetPayPwd == 0) {
                Toast.makeText(getActivity(), "请设置支付密码", Toast.LENGTH_LONG).show();
                firstSetPwd();
            } else {
                queryIsSetPay(pwd);
            }
        }
    }

    /**
     * Posts the user id. An ok response caches flag 1 and forwards the input; any other response
     * caches 0 and opens setup. The cached flag lets the next confirm skip this request.
     */
    public void queryIsSetPay(final String input) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(getActivity()));
        SpiderAsyncHttpClient.post("/communal/Communal/checkPayPass", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // mProgressDialog is shared by both queries; each request creates a new one in
                // onStart and onFinish dismisses it.
                mProgressDialog = new CustomProgressDialog(getActivity());
                mProgressDialog.setMessage("加载中...");
                mProgressDialog.show();
            }

            @Override
            public void onFinish() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Stops work when the hosting activity is already gone, because the steps below
                // need it for caching, toasts and navigation.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (!response.ok()) {
                    ResearchCommon.updateIsSetPayPwd(getActivity(), 0);
                    Toast.makeText(getActivity(), "请设置支付密码", Toast.LENGTH_LONG).show();
                    firstSetPwd();
                } else {
                    ResearchCommon.updateIsSetPayPwd(getActivity(), 1);
                    if (payCallBack != null) {
                        payCallBack.callBack(input);
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Sends a GET with no parameters. onFailed returns true for every code, and only code 1000
     * caches 0 and opens setup; any other failure leaves the dialog open with the typed input
     * intact.
     */
    public void queryIsSetWithdrawPwd(final String input) {
        JavaHttpClient.get(JavaApi.WITHDRAW_PWD_IS_SET, null, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {

            @Override
            public void onStart() {
                mProgressDialog = new CustomProgressDialog(getActivity());
                mProgressDialog.setMessage("加载中...");
                mProgressDialog.show();
            }

            @Override
            public void onFinish() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResultEntity data) {
                // Success means a withdraw password exists. The flag is cached as 1 before the
                // input is forwarded. As on the pay path, this dialog is then dismissed.
                if (isDetached()) {
                    return;
                }
                ResearchCommon.updateIsSetWithDrawPwd(getContext(), 1);
                if (payCallBack != null) {
                    payCallBack.callBack(input);
                }
                dismiss();
            }

            @Override
            public boolean onFailed(int code, String message, String detailMessage) {
                // Skips caching and navigation once the fragment is detached.
                if (isDetached()) {
                    return true;
                }
                if (code == 1000) {
                    ResearchCommon.updateIsSetWithDrawPwd(getContext(), 0);
                    firstSetPwd();
                }
                return true;
            }
        });
    }

    /**
     * Withdraw mode uses getWithdrawIntent and pay mode uses getIntent, both with request code 16.
     * onActivityResult handles either.
     */
    private void firstSetPwd() {
        if ("SHOP".equals(type)) {
            startActivityForResult(PayPwdUpdateConfirmActivity.getWithdrawIntent(getActivity(), null, "null"), 16);
        } else {
            startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(getActivity(), null, "null"), 16);
        }
    }

    /**
     * Runs for every request code and result. After a phone is bound, the link's tag becomes null
     * and confirm is enabled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showForgetPPwd();
    }
}
