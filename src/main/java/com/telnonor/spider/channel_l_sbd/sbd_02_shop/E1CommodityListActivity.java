/*
 * Shows the seller's goods in two tabs, mapped to status 1 and status 2, with a button that opens
 * the commodity management screen. requestData records the status, clears the list and posts for
 * that status. On success it rewrites both tab titles with the on-sale and off-sale counts, then
 * refills the list. Switching tabs calls requestData with the tab position plus one. onResume
 * calls it again for the current status, so returning from management reloads the data.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.telnonor.spider.channel_e_food.business.adapters.E1CommodityAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Commodity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供 已发布 和 仓库中 的概览
 */

public class E1CommodityListActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "CommodityListActivity";
    /**
     * Backing list shared with the adapter; requestData clears and refills this same instance.
     */
    List<E1Commodity> commodities = new ArrayList<>();
    private E1CommodityAdapter mAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Status of the visible tab: 1 for the first tab, 2 for the second, and reused by onResume to
     * reload.
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_commodities);
        ButterKnife.bind(this);

        initViews();

        // onResume runs after onCreate and also calls requestData(statusNow), so the first launch
        // sends two requests for status 1.
        requestData(1);
    }

    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_bottom).setOnClickListener(this);

        String[] stringArray = new String[]{"已发布", "仓库中"};

        for (int i = 0, iSize = stringArray.length; i < iSize; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(stringArray[i]);
            // Only the first tab is selected while it is added; the listener is attached
            // afterwards, so this initial selection does not trigger a request.
            mTabLayout.addTab(tab, i == 0);
        }

        mTabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new E1CommodityAdapter(this.commodities, this);
        // The adapter is bound before setEmptyView with a layout id, which inflates against the
        // bound RecyclerView.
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
            case R.id.layout_bottom:
                startActivity(new Intent(mContext, E1CommodityManagementActivity.class));
                break;
        }
    }

    /**
     * Status is stored before the request so that onResume reloads the same tab.
     */
    public void requestData(final int status) {
        statusNow = status;
        // The list is cleared before sending, so the old tab's items disappear while the request
        // runs.
        commodities.clear();
        mAdapter.notifyDataSetChanged();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", status);
        SpiderAsyncHttpClient.post("/e1/E1C/getGoodsList", params, new TextHttpResponseHandler() {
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
                ResponseList responseList = new ResponseList(s);
                if (responseList.okData()) {
                    try {
                        // The counts are read from the raw content object, so on_sale_num and
                        // off_sale_num must sit beside the goods array.
                        JSONObject jsonObject = JSON.parseObject(responseList.getContentString());
                        mTabLayout.getTabAt(0).setText("出售中（" + jsonObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + jsonObject.getInteger("off_sale_num") + "）");

                        // The list is cleared again on success, so if two requests overlap, only
                        // the last response to arrive is shown.
                        commodities.clear();
                        List<E1Commodity> commoditiesN = responseList.getResponseArray(E1Commodity.class);
                        commodities.addAll(commoditiesN);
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
        commodities.clear();
        // Tab position 0 maps to status 1 and position 1 to status 2.
        requestData(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData(statusNow);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
