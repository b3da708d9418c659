/*
 * Lets the user file a return request for one voucher, whose id arrives as the VOUCHER_ID extra.
 * initView sets the title and links the reason radio group with the free-text field so that using
 * one clears the other. It then calls getReason, which loads the reason dictionary and adds one
 * radio button per entry, recording each button's generated id and text in responseList. On
 * submit, returnVoucher takes the checked button's text, lets non-blank free text override it and
 * requires one of the two. After a successful post it returns RESULT_OK and finishes.
 */
package com.telnonor.spider.main.voucher;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.List;

import retrofit2.Call;

public class VoucherReturnApplyActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_other)
    EditText etOther;
    /**
     * Reason sent with the request; it is recomputed on every submit.
     */
    private String reasonOther = "";
    private String voucherId = "";

    /**
     * Maps each generated radio button id to its reason text, so returnVoucher can turn the
     * checked id back into text.
     */
    private ArrayMap<Integer, String> responseList = new ArrayMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_return_apply;
    }

    @Override
    protected void initView() {
        voucherId = getIntent().getStringExtra("VOUCHER_ID");
        tvTitle.setText("退券申请");

        // Choosing a radio reason clears the free-text field, so only one source of reason is
        // active at a time. Unchecking also reports the unchecked button's id, which is skipped.
        rgReason.setOnCheckedChangeListener((group, checkedId) -> {
            if (responseList != null && checkedId != -1
                    && ((RadioButton) group.findViewById(checkedId)).isChecked()) {
                etOther.setText("");
            }
        });

        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the radio selection. The empty text written by the
                // radio listener therefore does not uncheck the button just chosen, and the two
                // listeners cannot trigger each other in a loop.
                if (s != null && !TextUtils.isEmpty(etOther.getText().toString())) {
                    rgReason.clearCheck();
                }
            }
        });
        getReason();
    }

    @OnClick({R.id.ivLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_submit:
                returnVoucher(voucherId);
                break;
        }
    }

    /**
     * 获取理由列表
     */
    private void getReason() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        // The reason list is fetched from the dictionary type "ReturnVoucherCause".
        Call call = api.getDictList("v1", "ReturnVoucherCause");
        baseModel.createListDataReturn(new MvpListener<List<DictDataVo>>() {
            @Override
            public void onSuccess(List<DictDataVo> data) {
                hideLoading();
                if (data != null) {
                    responseList.clear();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        //得到id 用radioButton.setId
                        int id = View.generateViewId();
                        String text = data.get(i).getDictName();
                        RadioButton radioButton = (RadioButton)
                                View.inflate(VoucherReturnApplyActivity.this, R.layout.item_mm_refund_reason, null);
                        radioButton.setText(text);
                        radioButton.setId(id);//必不可少如果想用一个group存储多个单选按钮 使用此方法 通过findviewbyid无法找到
                        responseList.put(id, text);// 储存radioButton的id 与键值
                        rgReason.addView(radioButton);
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    /**
     * 退券
     *
     * @param voucherId 券id
     */
    private void returnVoucher(String voucherId) {
        // With nothing checked the group reports -1, which is never a key, so this yields null and
        // the empty check below rejects it unless free text was entered.
        reasonOther = responseList.get(rgReason.getCheckedRadioButtonId());
        // Trimming means whitespace-only text neither overrides the radio choice nor passes the
        // empty check.
        String otherReason = etOther.getText().toString().trim();
        if (!TextUtils.isEmpty(otherReason)) {
            reasonOther = otherReason;
        }
        if (TextUtils.isEmpty(reasonOther)) {
            showToast("请填写退券原因!");
            return;
        }
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = api.returnVoucher("v1", voucherId, reasonOther);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("提交退券申请成功!");
                // RESULT_OK tells the starting screen that the request was accepted.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                // On failure the screen stays open with the chosen reason intact, so the user can
                // submit again.
                showError(error);
            }
        }, call);
    }
}
