/*
 * Lists a seller's goods under two tabs and opens a management screen from the bottom bar.
 * requestData empties the shown list and posts a status: 1 for the first tab and 2 for the second.
 * On success it relabels both tabs with their counts and refills the list. statusNow keeps the
 * last status, so onResume reloads the same tab, including on return from the management screen.
 * Each request loads the list whole, and the load-more callback does nothing.
 */
package com.telnonor.spider.channel_b_car.b5.business;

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
import com.telnonor.spider.channel_b_car.Entity.B5CarCommodity;
import com.telnonor.spider.channel_b_car.b5.business.adapters.CommodityAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    View layoutBottom;

    List<B5CarCommodity> commodities = new ArrayList<>();
    private CommodityAdapter mAdapter;
    private static final String TAG = "CommodityListActivity";
    /**
     * Status of the tab last requested, 1 or 2, which onResume uses to reload that tab.
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_commodities);
        ButterKnife.bind(this);
        initViews();
        requestData(1);
    }

    private void initViews() {
        this.findViewById(R.id.left_btn).setOnClickListener(this);
        this.findViewById(R.id.layout_bottom).setOnClickListener(this);
        // Tab position plus one is the status sent, so this order fixes which status each tab
        // shows.
        String[] tabNames = new String[]{"出售中", "仓库中"};
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabNames[i]);
            mTabLayout.addTab(tab, i == 0 ? true : false);
        }
        // The listener is attached after the tabs are added, so selecting the first tab above
        // sends no request.
        mTabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CommodityAdapter(commodities, this);
        // Binding first gives the adapter the RecyclerView it uses to inflate the empty layout by
        // resource id.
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
                startActivity(new Intent(mContext, CommodityManagementActivity.class));
                break;
        }
    }

    /**
     * Empties the list before sending, so it stays empty while the request is pending or if it
     * fails.
     */
    public void requestData(int status) {
        statusNow = status;
        commodities.clear();
        mAdapter.notifyDataSetChanged();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", status);
        SpiderAsyncHttpClient.post("/b5/B5C/getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList list = new ResponseList(responseString);
                if (list.okData()) {
                    try {
                        // The content string is parsed on its own for the two counts; getInteger
                        // gives null for a missing key, which then shows as null in the label.
                        JSONObject jsonObject = JSON.parseObject(list.getContentString());
                        mTabLayout.getTabAt(0).setText("出售中（" + jsonObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + jsonObject.getInteger("off_sale_num") + "）");
                        // Cleared again because onCreate and onResume can both have requests in
                        // flight; clearing here keeps only the rows of the response that finishes
                        // last.
                        commodities.clear();
                        List<B5CarCommodity> datas = list.getResponseArray(B5CarCommodity.class);
                        commodities.addAll(datas);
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
        // Position 0 maps to status 1 and position 1 to status 2.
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
     * Reloads the current tab each time the screen returns to the foreground, and this also runs
     * right after onCreate's first request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData(statusNow);
    }
}
