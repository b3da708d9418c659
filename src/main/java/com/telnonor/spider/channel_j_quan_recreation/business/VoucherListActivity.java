/*
 * Shows the seller's vouchers under two tabs whose positions map to status values 1 and 2.
 * requestData clears the shared voucher list and posts the status. On success it rewrites both tab
 * labels with counts from the response and refills the list. The adapter wraps that same list
 * instance, so each change appears after notifyDataSetChanged. Tab selection and onResume both
 * re-request data. The header buttons open the add-voucher form and the promotion editor.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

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
import com.telnonor.spider.channel_j_quan_recreation.business.adapters.VoucherAdapter;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1Voucher;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class VoucherListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tag used only when logging the raw list response.
     */
    private static final String TAG = "E1VoucherListActivity";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This same instance is handed to VoucherAdapter. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<J1Voucher> vouchers = new ArrayList<>();
    private VoucherAdapter mAdapter;
    /**
     * Holds the status most recently requested, starting at 1 for the first tab; onResume
     * re-requests it.
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_vocher_list);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        initViews();
        // onResume runs right after onCreate and also calls requestData(statusNow), so the first
        // display sends two requests for status 1.
        requestData(1);
    }


    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_add).setOnClickListener(this);
        findViewById(R.id.layout_promotion).setOnClickListener(this);

        String[] tabs = {"已发布", "仓库中"};
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabs[i]);
            // Only the first tab is added as selected.
            mTabLayout.addTab(tab, i == 0);
        }
        // The listener is attached after the tabs exist, so adding them does not trigger
        // onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new VoucherAdapter(vouchers, this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                VoucherListActivity.this.finish();
                break;
            case R.id.layout_add:
                // No "data" extra is attached, so VoucherActivity opens in add mode.
                startActivity(new Intent(mContext, VoucherActivity.class));
                break;
            case R.id.layout_promotion:
                startActivity(new Intent(mContext, PromotionActivity.class));
                break;
        }

    }

    public void requestData(int status) {
        statusNow = status;
        // The list is cleared and the adapter notified at once, so the previous tab's items do not
        // linger while the request runs.
        vouchers.clear();
        mAdapter.notifyDataSetChanged();
        RequestParams req = new RequestParams();
        req.put("seller_id", ResearchCommon.getUserId(mContext));
        req.put("status", status);
        SpiderAsyncHttpClient.post("/f1/F1C/getVoucherList", req, new TextHttpResponseHandler() {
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
                Log.e(TAG, responseString);
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    try {
                        JSONObject content = JSON.parseObject(responseList.getContentString());
                        // Each label shows the count for its tab. For example, on_sale_num 3
                        // yields the first label with (3) appended.
                        mTabLayout.getTabAt(0).setText("已发布（" + content.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + content.getInteger("off_sale_num") + "）");
                        // The list is cleared again because overlapping requests, such as the ones
                        // from onCreate and onResume, could otherwise both append. This way only
                        // the latest response's items remain.
                        vouchers.clear();
                        List<J1Voucher> vts = responseList.getResponseArray(J1Voucher.class);
                        vouchers.addAll(vts);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // If parsing fails partway through, the list stays as it was cleared and
                        // the empty view shows.
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vouchers.clear();
        // Tab position 0 maps to status 1 and position 1 to status 2.
        requestData(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refreshed when returning from the add or promotion screens, and the current
        // tab's status is kept.
        requestData(statusNow);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

}
