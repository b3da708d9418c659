/*
 * Lists the current seller's vouchers under two tabs, published and in stock, and links to the
 * add-voucher and promotion screens. Each load goes through requestData, which records the status,
 * empties the shared vouchers list the adapter shows, and posts to getVoucherList. On success the
 * response updates both tab titles with their counts and refills the list. Loads are requested
 * from onCreate, from each tab selection, and from onResume using the last status, so returning
 * from another screen reloads the tab that was showing.
 */
package com.telnonor.spider.channel_k_quan.business;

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
import com.telnonor.spider.channel_k_quan.business.adapters.VoucherAdapter;
import com.telnonor.spider.channel_k_quan.entity.K1Voucher;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class VoucherListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The list is shared with VoucherAdapter and only changed in place, followed by
     * notifyDataSetChanged, so the adapter keeps working on the same list object.
     */
    List<K1Voucher> vouchers = new ArrayList<>();
    private VoucherAdapter mAdapter;
    private static final String TAG = "E1VoucherListActivity";
/**
 * The last requested status, 1 for the first tab and 2 for the second. It starts at 1 to match the
 * tab that is selected at creation.
 */
public    int  statusNow =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_vocher_list);
        ButterKnife.bind(this);
        initViews();

        requestData(1);
    }

    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_add).setOnClickListener(this);
        findViewById(R.id.layout_promotion).setOnClickListener(this);
        String[] titles = {"已发布", "仓库中"};
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(titles[i]);
            // Only the first tab is added as selected. The listener is attached after this loop,
            // so adding the tabs does not call onTabSelected.
            mTabLayout.addTab(tab, i == 0);
        }
        mTabLayout.addOnTabSelectedListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new VoucherAdapter(vouchers,this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The empty layout shows whenever vouchers is empty, for example between requestData
        // clearing the list and the response arriving.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.layout_add:
                // No "data" extra is passed, so VoucherActivity opens in add mode.
                startActivity(new Intent(mContext, VoucherActivity.class));
                break;
            case R.id.layout_promotion:
                startActivity(new Intent(mContext, PromotionActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vouchers.clear();
        // The status is the tab position plus one: position 0 requests status 1 and position 1
        // requests status 2.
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
        // Fetches statusNow again, so vouchers added or edited on another screen show up on return
        // to the tab that was open.
        requestData(statusNow);
    }

    public void requestData(int tag) {
        // The status is stored before the request is sent, so onResume repeats it even if this
        // request fails.
        statusNow = tag;
        vouchers.clear();
        // The adapter is notified right away, so the old rows disappear while the new ones load.
        mAdapter.notifyDataSetChanged();

        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", tag);
        SpiderAsyncHttpClient.post("/e1/E1C/getVoucherList", params, new TextHttpResponseHandler() {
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
                        JSONObject jsonObject = JSON.parseObject(responseList.getContentString());
                        // For example, on_sale_num 3 and off_sale_num 5 give the titles 已发布（3） and
                        // 仓库中（5）. Both titles are rewritten on every successful load, whichever
                        // tab requested it.
                        mTabLayout.getTabAt(0).setText("已发布（" + jsonObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + jsonObject.getInteger("off_sale_num") + "）");
                        // The list is cleared again just before addAll, so it holds only this
                        // response's items even if another load filled it in the meantime.
                        vouchers.clear();
                        List<K1Voucher> bean = responseList.getResponseArray(K1Voucher.class);
                        vouchers.addAll(bean);

                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // If parsing fails partway, the exception is logged and any tab titles
                        // already set stay as they are, while the list keeps whatever it held at
                        // that point.
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

}
