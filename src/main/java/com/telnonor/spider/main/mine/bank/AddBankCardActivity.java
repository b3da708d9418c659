/*
 * Collects a bank choice and two typed fields, then saves the card. Tapping the bank text opens
 * BankListActivity for a result, and onActivityResult keeps the returned Bank and shows its name.
 * submit() checks that a bank was chosen and both fields are filled before posting bankId,
 * userName and cardNo. Success sets RESULT_OK and closes the screen. An error keeps the screen
 * open with the input intact.
 */
package com.telnonor.spider.main.mine.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.bean.Bank;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.Map;

/**
 * 添加银行卡: the bank is picked in BankListActivity, the holder and card number typed; the card is
 * saved with POST person/userBank/insert and the screen closes with RESULT_OK.
 */
public class AddBankCardActivity extends BaseActivity {

    /**
     * Request code for the bank picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int CODE_BANK = 101;

    TextView tvTitle;
    TextView tvRight;
    TextView tvBank;
    EditText etName;
    EditText etCardNo;

    /**
     * Set only by onActivityResult. It stays null until a bank comes back, and submit() refuses a
     * null bank.
     */
    private Bank bank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_wallet_bank_add;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        tvBank = findViewById(R.id.tv_bank);
        etName = findViewById(R.id.et_name);
        etCardNo = findViewById(R.id.et_card_no);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // One listener serves the three clickable views, and onViewClicked tells them apart by id.
        for (int id : new int[]{R.id.ivLeft, R.id.tv_bank, R.id.tv_submit}) {
            findViewById(id).setOnClickListener(click);
        }
        tvTitle.setText("添加银行卡");
        // The title bar's right text has no use on this screen, so it is hidden.
        tvRight.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        // Clicks from any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_bank:
                startActivityForResult(new Intent(mContext, BankListActivity.class), CODE_BANK);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        // Both fields are trimmed, so input of spaces only counts as empty. The card number is
        // sent as typed, with no format check.
        String cardNo = etCardNo.getText().toString().trim();
        if (bank == null) {
            showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo)) {
            showToast("请填写持卡人和卡号");
            return;
        }
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> params = baseModel.getBaseMap();
        params.put("bankId", bank.getId());
        params.put("userName", name);
        params.put("cardNo", cardNo);
        showLoading();
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // No toast on success; BankCardManageActivity reloads its list when it gets
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, AppStart.getRetrofit().create(MineCenterApi.class).bankAdd("v1", params));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A bank is replaced only by a successful pick that carries data, so backing out of the
        // picker keeps the earlier choice.
        if (requestCode == CODE_BANK && resultCode == RESULT_OK && data != null) {
            // BankListActivity must put the chosen Bank under the key "bank".
            bank = (Bank) data.getSerializableExtra("bank");
            tvBank.setText(bank.getBankName());
        }
    }
}
