/*
 * Lets the user bind a phone number to the logged-in account: they enter a number, ask for an SMS
 * verification code, then submit the number and the code. Clicks on the four wired views all go to
 * onViewClicked. The code button runs getCode, and the submit button runs checkNumber, which
 * validates on the device before bind sends both values. Both network calls go through
 * BaseModelImpl.createDataReturn with an MvpListener, show loading first and hide it in either
 * callback. On success the stored login phone is updated and the activity finishes with RESULT_OK.
 */
package com.telnonor.spider.main.mine.password;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BindPhoneDialogActivity extends BaseActivity {

    private TextView mBuyCodeBtn;

    /**
     * Hold what was typed at the last click, not live text; checkNumber and getCode overwrite them
     * each time they run.
     */
    private String mInputNumber;
    private String mInputValidCode;
    private EditText mPhoneNumberEdit;
    private EditText mValidEdit;
    private TextView mReSendCode;

    @Override
    protected void initView() {
        initCompent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initCompent() {
        // Views are looked up by id here rather than with @BindView, while clicks on the same ids
        // are wired separately through the @OnClick method.
        mBuyCodeBtn = (Button) findViewById(R.id.buy_code);
        mReSendCode = (TextView) findViewById(R.id.get_valid_code_btn);
        mPhoneNumberEdit = (EditText) findViewById(R.id.phone_number);
        mValidEdit = (EditText) findViewById(R.id.valid_code);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    /**
     * Checks run in a fixed order and only the first problem is reported: empty number, then
     * number format via ResearchCommon.isMobileNum, then empty code. For example, a well-formed
     * number with an empty code field shows the please_input_valid_hint toast and sends no
     * request; bind runs only when every check passes.
     */
    private void checkNumber() {

        mInputNumber = mPhoneNumberEdit.getText().toString();
        mInputValidCode = mValidEdit.getText().toString();
        boolean isCheckOk = true;
        String hint = "";
        if (mInputNumber != null && !mInputNumber.equals("")) {
            if (!ResearchCommon.isMobileNum(mInputNumber)) {
                hint = mContext.getResources().getString(R.string.check_phone_number_hint);
                isCheckOk = false;
            } else {
                if (TextUtils.isEmpty(mInputValidCode)) {
                    hint = mContext.getResources().getString(R.string.please_input_valid_hint);
                    isCheckOk = false;
                }
            }
        } else {
            isCheckOk = false;
            hint = mContext.getResources().getString(R.string.please_input_phone_number);

        }
        // hint is set on every path that clears isCheckOk, so the isEmpty guard only matters if a
        // string resource is blank.
        if (!isCheckOk) {
            if (!TextUtils.isEmpty(hint)) {
                Toasty.info(mContext, hint, Toast.LENGTH_LONG).show();
            }
        } else {
            bind(mInputNumber, mInputValidCode);
        }

    }

    /**
     * Sends tel and code in a map to bindPhone with the "v1" argument. The success callback uses
     * phone, the value that was submitted, even if the field was edited while the request ran.
     */
    private void bind(String phone, String code) {
        showLoading();
        MineCenterApi mMineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("code", code);
        Call<BaseData<ResultData>> callBack = mMineCenterApi.bindPhone("v1", map);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("绑定手机成功!");
                // Keeps LoginManager's stored user in step with the new binding before the screen
                // closes.
                LoginManager.updateLoginUserPhone(phone);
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

    /**
     * Asks for an SMS code after the same empty and format checks as checkNumber, but reports
     * failures with showToast instead of Toasty. The code field is not read here; it is only
     * checked on submit.
     */
    private void getCode() {

        mInputNumber = mPhoneNumberEdit.getText().toString();

        if (TextUtils.isEmpty(mInputNumber)) {
            showToast(mContext.getResources().getString(R.string.please_input_phone_number));
            return;
        }

        if (!ResearchCommon.isMobileNum(mInputNumber)) {
            showToast(mContext.getResources().getString(R.string.check_phone_number_hint));
            return;
        }
        showLoading();
        MineCenterApi mMineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call<BaseData<ResultData>> callBack = mMineCenterApi.getBindPhoneCode("v1", mInputNumber);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // The get-code view is passed to ComViewFill.startGetCode only after the server
                // accepts the request; on error the view is left as it was.
                ComViewFill.getInstance().startGetCode(mReSendCode);
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, callBack);
    }

    /**
     * Single handler for the four clickable ids, attached by the binding class. rlBgDismiss
     * finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    @OnClick({R.id.buy_code, R.id.iv_delete, R.id.get_valid_code_btn, R.id.rlBgDismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBgDismiss:
                finish();
                break;
            case R.id.iv_delete:
                mPhoneNumberEdit.setText("");
                break;
            case R.id.get_valid_code_btn:
                getCode();
                break;
            case R.id.buy_code:
                checkNumber();
                break;
        }
    }

}
