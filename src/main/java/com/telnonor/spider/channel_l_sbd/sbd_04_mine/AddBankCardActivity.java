/*
 * Shows a form for a card holder's name and number plus a bank picked from a list that is fetched
 * when the screen opens. Tapping 选择银行 shows that list. Picking a row stores the Bank in the field
 * bank, puts its name on the button and hides the list again. Submitting requires all three
 * values, posts them with the user id, and on an ok answer sets RESULT_OK and closes so the caller
 * can reload. Otherwise the server's message or the failure text is shown and the form stays open.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.BankAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Bank;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Adds a bank card of mine: holder, card number and a bank chosen from /communal/Communal/getBankList;
 * a card that was added returns RESULT_OK.
 */
public class AddBankCardActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private EditText etName;
    private EditText etNumber;
    private TextView tvChoose;
    private RecyclerView rvChoose;
    private BankAdapter bankAdapter;
    /**
     * This is set only by a row tap and stays null until then, which submit treats as an
     * incomplete form.
     */
    private Bank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared list layout also serves other screens, so the form section ll_form is
        // switched on here.
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("添加银行卡");
        findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
        etName = findViewById(R.id.et_name);
        etNumber = findViewById(R.id.et_number);
        etName.setHint("持卡人");
        etNumber.setHint("卡号");
        tvChoose = findViewById(R.id.tv_choose);
        tvChoose.setText("选择银行");
        tvChoose.setOnClickListener(this);
        rvChoose = findViewById(R.id.rv_choose);
        rvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        bankAdapter = new BankAdapter();
        bankAdapter.setOnItemClickListener(this);
        rvChoose.setAdapter(bankAdapter);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText("提交");
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // The bank list loads once and asynchronously. Until it arrives the adapter is empty and
        // nothing can be picked. An answer that isn't okData, or a network failure, is silently
        // ignored and leaves the picker empty.
        SpiderAsyncHttpClient.post("/communal/Communal/getBankList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    bankAdapter.setNewData(response.getResponseArray(Bank.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which is the list last set by the
        // getBankList answer.
        bank = bankAdapter.getItem(position);
        tvChoose.setText(bank.getBank());
        rvChoose.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, then the tap is dispatched by view id.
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
        // Trimming makes whitespace-only entries count as empty in the check below.
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || bank == null) {
            showToastE("请填写完整的银行卡信息");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("name", name);
        params.put("card_number", number);
        // Only the bank's name is sent, not any id of the Bank entry.
        params.put("bank_name", bank.getBank());
        SpiderAsyncHttpClient.post("/communal/Communal/addCard", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On ok, the result lets BankCardManageActivity refresh its list. A non-ok answer
                // keeps the user's entries so they can be corrected and resubmitted.
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToastE(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a transport failure the activity stays open with its inputs, so the
                // submission can simply be retried.
                showToastE(throwable.getMessage());
            }
        });
    }
}
