/*
 * Implements a single-line text form field: getValue returns the EditText text under
 * options.paramName, isEmptyInput tests it, and setValue and onSelectedReturn write into it.
 * contentInput is bound only in initViewDisplay, so before that getValue returns an empty map and
 * isEmptyInput reports true. Flags in options can reveal a verification-code button that asks the
 * server to text a code to the typed number, and a scan button that hands this field to the
 * activity's scanner. setEnableView greys out and locks the input, or restores it.
 */
package com.telnonor.spider.main.home.manage.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 自动生成页面-类型:单行输入框
 */

public class EnterApplyInput extends BaseAutoView {
    private EditText contentInput = null;
    private Button mReSendCode = null;
    private Button btnScanCode = null;
    /**
     * Holds the most recently created instance.
     */
    private static EnterApplyInput instance = null;

    public EnterApplyInput(AutoInputBaseActivity context) {
        super(context, R.layout.input_enter_apply_edittext_apply);
        setType(ViewType.TYPE_EDITTEXT);
    }

    /**
     * A custom layout must still provide tv_tip, et_content and tv_must, because initViewDisplay
     * dereferences them without null checks.
     */
    public EnterApplyInput(AutoInputBaseActivity context, int layoutId) {
        super(context, layoutId);
        setType(ViewType.TYPE_EDITTEXT);
    }

    /**
     * Only this factory updates the static field; the public constructors leave it as it was.
     */
    public static EnterApplyInput newInstance(AutoInputBaseActivity activity){
        instance = new EnterApplyInput(activity);
        return instance;
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String,Object> map = new HashMap<>();
        if(contentInput!=null) {
            map.put(options.paramName, contentInput.getText().toString());
        }
        return map;
    }

    @Override
    public boolean isEmptyInput() {
        if(contentInput==null||TextUtils.isEmpty(contentInput.getText().toString())){
            return true;
        }

        return false;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
         // An absent key returns null, and the field keeps its current text.
         String value = jsonObject.getString(options.paramName);
         if(value!=null && contentInput!=null){

             try {
                 // Whole numbers that arrive as doubles such as "12.0" are shown as "12"; if
                 // parsing fails, for example "3000000000.0" overflowing int, the catch shows the
                 // raw value.
                 if(value.endsWith(".0")){
                     int v = Integer.parseInt(value.replace(".0",""));
                     contentInput.setText(""+v);
                 }
                 else {
                     contentInput.setText(value);
                 }
             }
             catch (Exception e){
                 e.printStackTrace();
                 contentInput.setText(value);
             }


         }
    }

    @Override
    protected EnterApplyInput setEnableView(boolean enable) {
        super.setEnableView(enable);

        if(!enable){
            // Uses contentInput without a null check, so this must run after initViewDisplay.
            contentInput.setTextColor(0xffabaaaa);
            contentInput.clearFocus();
        }
        else {
            contentInput.setTextColor(0xff000000);
        }
        // Touch and focus follow the enable flag in both directions, so a disabled field cannot be
        // edited.
        contentInput.setClickable(enable);
        contentInput.setFocusable(enable);
        contentInput.setFocusableInTouchMode(enable);

        return this;
    }

    @Override
    protected void initViewDisplay() {

        TextView tvTip = view.findViewById(R.id.tv_tip);
        contentInput = view.findViewById(R.id.et_content);
        if(options.hint!=null){
            contentInput.setHint(options.hint);
        }
        View must = view.findViewById(R.id.tv_must);
        must.setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);

        if(options.isHasPhoneCode){
            mReSendCode = (Button) view.findViewById(R.id.btnValidCode);
            if(mReSendCode!=null) {
                mReSendCode.setVisibility(View.VISIBLE);
                mReSendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Needs more than 10 characters before any request; getMessageCode then
                        // also checks the format with isMobileNum.
                        if(contentInput != null && contentInput.getText()!=null && contentInput.getText().length() > 10) {
                            getMessageCode();
                        }else
                            activity.showToast("请输入手机号");

                    }
                });
            }
        }

        if(options.isScanGet) {
            btnScanCode = (Button) view.findViewById(R.id.btnScanCode);
            if(btnScanCode!=null) {
                btnScanCode.setVisibility(View.VISIBLE);
                btnScanCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes this view, so the scan result goes to the field whose
                        // button was tapped.
                        activity.runScanTwoCode(EnterApplyInput.this);

                    }
                });
            }
        }

        tvTip.setText(options.tip);

    }

    @Override
    public void onSelectedReturn(String data) {
        super.onSelectedReturn(data);
        // A null result leaves the current text untouched.
        if(data!=null&&contentInput!=null){
            contentInput.setText(data);
        }
    }

    private void getMessageCode(){
        String mobile = contentInput.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            activity.showError(activity.getResources().getString(R.string.please_input_phone_number));
            return;
        }

        if(!ResearchCommon.isMobileNum(mobile)){
            activity.showError(activity.getResources().getString(R.string.check_phone_number_hint));
            return;
        }

        activity.showLoading();

        // A fresh service and model are created for each request, and "v1" is passed as the first
        // argument of getSmsCode.
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl mImpl = new BaseModelImpl();
        Call<BaseData<ResultData>> call = api.getSmsCode("v1",mobile);
        // createDataReturn runs the call and reports back here; both outcomes hide the loading
        // indicator.
        mImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                activity.hideLoading();
                // On success, startGetCode is applied to the same button that sent the request.
                ComViewFill.getInstance().startGetCode(mReSendCode);


            }

            @Override
            public void onError(String msg) {
                activity.hideLoading();
                activity.showError(msg);
            }
        },call);


    }
}
