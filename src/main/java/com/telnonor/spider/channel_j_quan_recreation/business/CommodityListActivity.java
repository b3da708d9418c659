/*
 * Lists the seller's goods in two tabs, published and in storage, and opens the goods editor from
 * the bottom bar. Tab position maps to a status code (position + 1), and requestData posts it,
 * clears the shared commodities list and refills it from the response. The same response carries
 * the on-sale and off-sale counts, which are written into the tab labels. statusNow remembers the
 * last status requested, so onResume reloads the same tab.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.telnonor.spider.channel_j_quan_recreation.business.adapters.CommodityAdapter;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1Commodity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CommodityListActivity";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CommodityAdapter mAdapter;
    /**
     * Backing list shared with CommodityAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps the same reference.
     */
    List<J1Commodity> commodities = new ArrayList<>();
    /**
     * 当前页面状态
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_commodities);
        ButterKnife.bind(this);
        initViews();
        requestData(1);
    }

    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_bottom).setOnClickListener(this);
        String[] strings = new String[]{"已发布", "仓库中"};
        for (int i = 0; i < strings.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(strings[i]);
            // Only the first tab starts selected, and the listener is added afterwards, so this
            // setup does not trigger onTabSelected.
            mTabLayout.addTab(tab, i == 0);
        }
        mTabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommodityAdapter(commodities, this);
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
                // Starts the editor with no "data" extra, so it opens in add mode.
                startActivity(new Intent(mContext, CommodityManagementActivity.class));
                break;
        }
    }

    /**
     * Clears the list and refreshes before posting, so old items vanish while the request runs;
     * status 1 is the first tab and 2 the second.
     */
    public void requestData(final int status) {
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
                ResponseList res = new ResponseList(responseString);
                if (res.okData()) {
                    try {
                        // Counts are read from the same content string as the list, e.g.
                        // on_sale_num 3 relabels tab 0 as "出售中（3）".
                        JSONObject object = JSON.parseObject(res.getContentString());
                        mTabLayout.getTabAt(0).setText("出售中（" + object.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + object.getInteger("off_sale_num") + "）");
                        // Clears again before adding, so the list holds only this response's
                        // items.
                        commodities.clear();
                        List<J1Commodity> temp = res.getResponseArray(J1Commodity.class);
                        commodities.addAll(temp);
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
        // Tab position 0 becomes status 1 and position 1 becomes status 2.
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
        // Reloads the current status every time the activity resumes, including just after
        // onCreate's first request.
        requestData(statusNow);
    }
}
