/*
 * Lists the seller's vouchers under two tabs, which map to status values 1 and 2 (tab position
 * plus one). requestData records the status in statusNow, empties the list, posts to
 * getVoucherList, and then refills the shared vouchers list. It also rewrites both tab titles with
 * the counts from the response. onResume reloads whatever status statusNow holds, so returning
 * from the add screen refreshes the current tab. Buttons open F1VoucherActivity to add a voucher
 * and F1PromotionActivity to edit the promotion.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.F1VoucherAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:代金券 列表
 */

public class F1VoucherListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "F1VoucherListActivity";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private F1VoucherAdapter mAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * The adapter is built on this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called; it is never reassigned.
     */
    List<E1Voucher> vouchers = new ArrayList<>();

    /**
     * Remembers the last requested status so that onResume reloads the tab the user was on.
     */
    public int statusNow = 1;

    /**
     * ButterKnife.bind must follow setContentView and come before initViews, because initViews
     * uses the bound recyclerView and mTabLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_vocher_list);
        ButterKnife.bind(this);

        initViews();
        // Android calls onResume right after onCreate, so on first display requestData(statusNow)
        // runs again with the same status 1.
        requestData(1);
    }

    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_add).setOnClickListener(this);
        findViewById(R.id.layout_promotion).setOnClickListener(this);

        String[] titles = {"已发布", "仓库中"};
        int len = titles.length;
        for (int i = 0; i < len; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(titles[i]);
            // Only the first tab is added as selected. The listener is registered afterwards, so
            // this initial selection does not trigger onTabSelected or a request.
            mTabLayout.addTab(tab, i == 0);
        }
        mTabLayout.addOnTabSelectedListener(this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new F1VoucherAdapter(vouchers, this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;

            case R.id.layout_promotion:
                startActivity(new Intent(mContext, F1PromotionActivity.class));
                break;

            case R.id.layout_add:
                startActivity(new Intent(mContext, F1VoucherActivity.class));
                break;
        }
    }


    /**
     * Clearing and notifying before the post removes the previous tab's rows at once instead of
     * showing them while the new list loads.
     */
    public void requestData(int status) {
        statusNow = status;

        vouchers.clear();
        mAdapter.notifyDataSetChanged();

        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", status);

        SpiderAsyncHttpClient.post("/f1/F1C/getVoucherList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e(TAG, s);
                ResponseList responseList = new ResponseList(s);
                if (responseList.okData()) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(responseList.getContentString());
                        // Counts are read from the content object. A missing key makes getInteger
                        // return null, and the title then reads "已发布（null）"; an exception anywhere
                        // in this block is logged and leaves the list empty.
                        mTabLayout.getTabAt(0).setText("已发布（" + jsonObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + jsonObject.getInteger("off_sale_num") + "）");

                        // Cleared again because another request may have filled the list after
                        // this one started.
                        vouchers.clear();
                        // The raw List from getResponseArray is added without a type check, so
                        // elements of another type would only fail later, where the adapter reads
                        // them.
                        List responseData = responseList.getResponseArray(E1Voucher.class);
                        vouchers.addAll(responseData);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The list is emptied here and again inside requestData. Tab position 0 requests status 1,
        // and position 1 requests status 2.
        vouchers.clear();
        requestData(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Runs on first display and on every return to this screen, always reloading the status last
     * stored in statusNow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData(statusNow);
    }
}
