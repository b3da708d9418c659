/*
 * Shows the first page of a shop's balance records. The category from the launching intent goes
 * with the user id in a single POST, and a response whose okData() holds is parsed into
 * WalletTradingRecode rows. There is no paging, refresh or error message, so a failed or empty
 * answer leaves the list blank.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopRecodeAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The shop's account records (商家管理 > 余额明细): the records of /communal/Communal/getRecordList
 * for the shop of the given category (1 = food, 2 = recreation), as the wallet's records are read.
 */
public class ShopCapitalRecodeActivity extends BaseActivity {

    private ShopRecodeAdapter adapter;

    /**
     * The category travels as the int extra category_type_flag, the key onCreate reads back.
     */
    public static Intent getIntent(Context context, int categoryType) {
        return new Intent(context, ShopCapitalRecodeActivity.class).putExtra("category_type_flag", categoryType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("余额明细");
        findViewById(R.id.left_icon).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopRecodeAdapter();
        recyclerView.setAdapter(adapter);
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // With no extra the type falls back to 1.
        params.put("type", getIntent().getIntExtra("category_type_flag", 1));
        // Only page 1 is ever requested, so records beyond the first page are not shown.
        params.put("p", 1);
        SpiderAsyncHttpClient.post("/communal/Communal/getRecordList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Rows are set only when okData() holds; the content's "list" field is parsed as
                // an array of WalletTradingRecode.
                if (response.okData()) {
                    adapter.setNewData(JSON.parseArray(JSON.parseObject(response.getContentString()).getString("list"), WalletTradingRecode.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }
}
