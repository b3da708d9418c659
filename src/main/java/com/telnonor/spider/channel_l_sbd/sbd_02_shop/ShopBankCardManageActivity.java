/*
 * Lists the shop's collection accounts and keeps the list in step with the server. getData()
 * replaces the whole list on create, after every delete or make-default call that succeeds, and
 * after the add screen returns RESULT_OK. Rows are never edited locally, so the list changes only
 * when a fetch succeeds.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopBankCardManageAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBankCard;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.entity.BaseEntity;
import com.telnonor.spider.net.entity.BaseListEntity;
import com.telnonor.spider.net.entity.ResultEntity;

/**
 * The shop's collection accounts (商家管理 > 账户): the list of JavaApi.BANK_CARD_LIST, an account
 * deleted or made the default from its row, a new one added by ShopBankCardAddActivity.
 */
public class ShopBankCardManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Rows come only from getData(); the click handler reads a row's account id from this adapter.
     */
    private ShopBankCardManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("收款账户");
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText("添加收款账户");
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopBankCardManageAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Replaces the adapter's data whole; a failed fetch keeps the previous rows.
     */
    private void getData() {
        JavaHttpClient.get(JavaApi.BANK_CARD_LIST, null, new JavaResponseHandler<BaseEntity<BaseListEntity<ShopBankCard>>>(new TypeReference<BaseEntity<BaseListEntity<ShopBankCard>>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseEntity<BaseListEntity<ShopBankCard>> entity) {
                // A response that arrives after the screen has closed is dropped instead of being
                // applied to a dead adapter.
                if (!isDestroyed()) {
                    adapter.setNewData(entity.getData().getList());
                }
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read from the tapped row before the request goes out, so the call targets that
        // account even if the list changes before the answer.
        String accountId = this.adapter.getItem(position).getAccountId();
        // One handler serves both the delete and the make-default calls; either way the list is
        // fetched again on success.
        JavaResponseHandler<ResultEntity> reload = new JavaResponseHandler<ResultEntity>(ResultEntity.class) {
            @Override
            public void onSuccess(ResultEntity entity) {
                getData();
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        };
        if (view.getId() == R.id.iv_delete) {
            // The row's account id fills the :accountId placeholder in the path; delete goes as
            // HTTP DELETE and make-default as PUT, both with no body parameters.
            JavaHttpClient.del(JavaApi.replacePathParams(JavaApi.BANK_CARD_DEL, ":accountId", accountId), null, reload);
        } else if (view.getId() == R.id.tv_default) {
            JavaHttpClient.put(JavaApi.replacePathParams(JavaApi.BANK_CARD_DEF, ":accountId", accountId), null, reload);
        }
        // Returns true for any child view; taps on ids other than iv_delete and tv_default send
        // nothing.
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_bottom) {
            // Request code 100 must match the check in onActivityResult, or a new account won't
            // show until the screen is reopened.
            startActivityForResult(new Intent(mContext, ShopBankCardAddActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
