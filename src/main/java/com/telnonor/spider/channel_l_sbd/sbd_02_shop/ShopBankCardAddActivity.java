/*
 * Shows a form for a new collection account on the shared list layout. The bank list is fetched
 * once on create and shown only on demand; a tapped bank is remembered and the list hidden again.
 * submit() posts only when the holder, the number and a bank are all set. Success returns
 * RESULT_OK and closes the screen, and a failed request leaves the form as it was.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopBankAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBank;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.entity.BaseEntity;
import com.telnonor.spider.net.entity.BaseListEntity;
import com.telnonor.spider.net.entity.ResultEntity;

/**
 * Adds a collection account of the shop: holder, account number and a bank of JavaApi.BANK_LIST,
 * sent to JavaApi.BANK_CARD_ADD; an account that was added returns RESULT_OK.
 */
public class ShopBankCardAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private EditText etName;
    private EditText etNumber;
    private TextView tvChoose;
    private RecyclerView rvChoose;
    private ShopBankAdapter bankAdapter;
    /**
     * The chosen bank; it is null until a row is tapped, and submit() refuses to post while it is
     * null.
     */
    private ShopBank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("添加收款账户");
        // The form block ll_form is made visible here; the account list and balance screens use
        // the same layout without it.
        findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
        etName = findViewById(R.id.et_name);
        etNumber = findViewById(R.id.et_number);
        etName.setHint("开户名");
        etNumber.setHint("账号");
        tvChoose = findViewById(R.id.tv_choose);
        tvChoose.setText("选择银行");
        // Tapping the bank label only shows the list; choosing a row hides it again.
        tvChoose.setOnClickListener(this);
        rvChoose = findViewById(R.id.rv_choose);
        rvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        bankAdapter = new ShopBankAdapter();
        bankAdapter.setOnItemClickListener(this);
        rvChoose.setAdapter(bankAdapter);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText("提交");
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        // The bank list loads once, in the background, and the isDestroyed() check keeps a late
        // response from touching the adapter of a closed screen.
        JavaHttpClient.get(JavaApi.BANK_LIST, null, new JavaResponseHandler<BaseEntity<BaseListEntity<ShopBank>>>(new TypeReference<BaseEntity<BaseListEntity<ShopBank>>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseEntity<BaseListEntity<ShopBank>> entity) {
                if (!isDestroyed()) {
                    bankAdapter.setNewData(entity.getData().getList());
                }
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the whole row object, and submit() later sends its bank name, so the label and the
        // request always agree.
        bank = bankAdapter.getItem(position);
        tvChoose.setText(bank.getBank());
        rvChoose.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then this screen's own ids are handled; any other id falls
        // through untouched.
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_choose) {
            rvChoose.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_bottom) {
            submit();
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // Both values are trimmed first, so a name of only spaces counts as empty: "  " becomes
        // "", the toast shows, and nothing is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || bank == null) {
            showToastE("请填写完整的账户信息");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("accountName", name);
        params.put("accountNo", number);
        params.put("bankName", bank.getBank());
        JavaHttpClient.post(JavaApi.BANK_CARD_ADD, params, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {
            @Override
            public void onSuccess(ResultEntity entity) {
                // ShopBankCardManageActivity checks for RESULT_OK with request code 100 before it
                // reloads its list.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
    }
}
