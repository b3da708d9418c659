/*
 * Lists the user's bank cards and lets each row delete its card or make it the default. All three
 * requests go through post: a null card id means a list load, and a non-null id means a card
 * action. After a successful action the list is reloaded from the server instead of being edited
 * locally. Adding a card opens AddBankCardActivity with request code 100, and only a RESULT_OK
 * return triggers another load.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.BankCardManageAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.BankCard;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * My bank cards (我的 > 账户): the list of /communal/Communal/getCardList, a card deleted or made
 * the default from its row, a new card added by AddBankCardActivity.
 */
public class BankCardManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The adapter's data is replaced wholesale on every successful list load.
     */
    private BankCardManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("银行卡");
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText("添加银行卡");
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BankCardManageAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // A null card id marks this as a list fetch in post's answer handling.
        post("/communal/Communal/getCardList", null);
    }

    /**
     * Sends a card request for the user (with the card's id when one is given); every answer
     * that is ok reloads the list from its own data, or asks for the list again.
     */
    private void post(String path, String cardId) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        if (cardId != null) {
            params.put("id", cardId);
        }
        SpiderAsyncHttpClient.post(path, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // For example, deleting the card with id "7" posts delCard with id "7". An ok
                // answer calls getData, and that second request, with a null id, replaces the
                // rows. A list load that isn't okData, or an action that isn't ok, shows the
                // server message and leaves the rows as they were.
                if (cardId == null && response.okData()) {
                    adapter.setNewData(response.getResponseArray(BankCard.class));
                } else if (cardId != null && response.ok()) {
                    getData();
                } else {
                    showToastE(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToastE(throwable.getMessage());
            }
        });
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener's adapter parameter shadows the field, so the field is reached through
        // this.adapter.
        BankCard card = this.adapter.getItem(position);
        if (view.getId() == R.id.iv_delete) {
            post("/communal/Communal/delCard", card.getId());
        } else if (view.getId() == R.id.tv_default) {
            post("/communal/Communal/setDefaultCard", card.getId());
        }
        // Returning true marks the child tap as handled, including taps on child views that match
        // neither id.
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_bottom) {
            // The request code 100 must equal the one checked in onActivityResult, or a new card
            // won't trigger a reload.
            startActivityForResult(new Intent(mContext, AddBankCardActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add, which returns anything but RESULT_OK, leaves the list
        // untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
