/*
 * Lists the seller's goods in two tabs, and the bottom bar opens F1CommodityManagementActivity.
 * The tab position plus one is the status sent to the server: tab 0 requests status 1 and tab 1
 * requests status 2. requestData stores that status in statusNow, empties the list and posts the
 * request. A successful response relabels both tabs with their counts and fills the list. onResume
 * repeats the request with statusNow, so the list refreshes whenever the screen returns to the
 * front, including after the management screen closes.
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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.F1CommodityAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.F1Commodity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class F1CommodityListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "F1CommodityListActivity";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private F1CommodityAdapter mAdapter;
    List<F1Commodity> commodities = new ArrayList<>();
    /**
     * Status of the most recent request. onResume reuses it, so returning to the screen reloads
     * the same tab's list.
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
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_bottom).setOnClickListener(this);

        String[] tabStr = {"已发布", "仓库中"};
        for (int i = 0; i < tabStr.length; i++) {
            TabLayout.Tab tabSelected = mTabLayout.newTab();
            tabSelected.setText(tabStr[i]);
            // The first tab is added already selected. The listener is registered only afterwards,
            // so this initial selection does not trigger a request.
            mTabLayout.addTab(tabSelected, i == 0);
        }

        mTabLayout.addOnTabSelectedListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new F1CommodityAdapter(commodities, this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_bottom:
                startActivity(new Intent(mContext, F1CommodityManagementActivity.class));
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Sets statusNow and empties the list at once, so the previous tab's goods disappear while the
     * new ones load. It then posts the seller id and the status.
     */
    public void requestData(int status) {
        statusNow = status;
        commodities.clear();
        mAdapter.notifyDataSetChanged();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", status);
        SpiderAsyncHttpClient.post("/f1/F1C/getGoodsList", params, new TextHttpResponseHandler() {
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
                ResponseList responseList = new ResponseList(responseString);
                Log.e(TAG, responseString);
                if (responseList.okData()) {
                    try {
                        // The content object holds the counts for both tabs, so every response
                        // relabels both tabs whichever status was requested. For example,
                        // on_sale_num 3 shows "（3）" on the first tab.
                        JSONObject contentObject = JSON.parseObject(responseList.getContentString());
                        mTabLayout.getTabAt(0)
                                .setText("出售中（" + contentObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1)
                                .setText("仓库中（" + contentObject.getInteger("off_sale_num") + "）");
                        // Cleared again because requests can overlap, as when onCreate is followed
                        // by onResume. Without this, a second response would be appended to the
                        // first.
                        commodities.clear();
                        List<F1Commodity> arr = responseList.getResponseArray(F1Commodity.class);
                        commodities.addAll(arr);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        commodities.clear();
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

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display a second request for status
        // 1 follows the one sent from onCreate.
        requestData(statusNow);
    }
}
