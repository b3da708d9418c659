/*
 * Lists the seller's goods under two tabs, loading one status per request: tab position plus one
 * gives the status sent, so the first tab sends 1 and the second sends 2. statusNow records the
 * status last requested, so onResume reloads the same tab when the screen returns. Each successful
 * response replaces the whole list and rewrites both tab titles with the on-sale and off-sale
 * counts it carries. The bottom bar opens CommodityManagementActivity without a "data" extra,
 * which that screen treats as adding a new item.
 */
package com.telnonor.spider.channel_k_quan.business;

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
import com.telnonor.spider.channel_k_quan.business.adapters.CommodityAdapter;
import com.telnonor.spider.channel_k_quan.entity.K1Commodity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "CommodityListActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * List shared with the adapter; requestData clears and refills this same instance.
     */
    List<K1Commodity> commodities = new ArrayList<>();
    private CommodityAdapter mAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Status of the last request, 1 or 2; public and defaulting to 1 to match the first tab.
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_commodities);
        ButterKnife.bind(this);
        initViews();
        requestData(1);
    }


    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);


        findViewById(R.id.layout_bottom).setOnClickListener(this);

        String titles[] = {"已发布", "仓库中"};
        for (String title : titles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(title);
            // Only the first title is added as the selected tab.
            mTabLayout.addTab(tab, title.equals("已发布"));
        }
        // The listener is attached after the tabs are added, so the initial selection does not
        // send a request of its own.
        mTabLayout.addOnTabSelectedListener(this);

        //商品列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The activity itself is passed to the adapter along with the list.
        mAdapter = new CommodityAdapter(commodities, this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_bottom:
                startActivity(new Intent(mContext, CommodityManagementActivity.class));
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Clears the list at once so old items do not show under the new status while the request
     * runs.
     */
    public void requestData(int status) {
        statusNow = status;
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
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                ResponseList response = new ResponseList(responseStr);
                List<K1Commodity> commodityList;
                if (response.okData()) {

                    try {
                        // Tab counts come from the response content as a JSON object; a missing
                        // key yields null, which is shown as the text "null".
                        JSONObject object = JSON.parseObject(response.getContentString());
                        // Replaces the original tab titles with titles that include the count.
                        mTabLayout.getTabAt(0).setText("出售中（" + object.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + object.getInteger("off_sale_num") + "）");

                        // Cleared again here because overlapping requests, such as onCreate
                        // followed by onResume, could otherwise each append their results.
                        commodities.clear();
                        commodityList = response.getResponseArray(K1Commodity.class);
                        commodities.addAll(commodityList);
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
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display sends two requests for
        // status 1.
        requestData(statusNow);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
