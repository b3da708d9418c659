/*
 * Lists the current seller's vouchers in two tabs, "已发布" and "仓库中", requested as status 1 and 2.
 * requestData records the status, clears the shown list, and posts to getVoucherList. A successful
 * reply relabels both tabs with their counts and refills the shared vouchers list that the adapter
 * displays. The list reloads on each tab selection and in onResume. Returning from the add-voucher
 * or promotion screen, opened by the header buttons, therefore refreshes it.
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
import com.telnonor.spider.channel_e_food.business.adapters.E1VoucherAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-more callback is implemented, but it has no body.
 */
public class E1VoucherListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "E1VoucherListActivity";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private E1VoucherAdapter mAdapter;
   /**
    * This is the adapter's backing list. It is only cleared and refilled in place, never
    * reassigned, so the adapter always sees the current contents.
    */
   List<E1Voucher> vouchers = new ArrayList<>();

    /**
     * Holds 1 for the first tab and 2 for the second. onResume reloads whichever status is stored
     * here.
     */
    public int statusNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_vocher_list);
        ButterKnife.bind(this);
        initViews();
        // Loads status 1 here. onResume runs after onCreate and requests the same status again.
        requestData(1);
    }

    private void initViews() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.layout_add).setOnClickListener(this);
        findViewById(R.id.layout_promotion).setOnClickListener(this);
        String[] texts = new String[]{"已发布", "仓库中"};
        for (int i = 0, length = texts.length; i < length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(texts[i]);
            // Only the first tab is added as selected. The listener is attached after this loop,
            // so creating the tabs does not call onTabSelected.
            mTabLayout.addTab(tab, i == 0);
        }
        mTabLayout.addOnTabSelectedListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the vouchers field itself, so every notifyDataSetChanged
        // reflects the list's current contents.
        mAdapter = new E1VoucherAdapter(vouchers, this);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The empty layout appears whenever the list holds no vouchers, including while a request
        // is in flight.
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
                startActivity(new Intent(mContext, E1VoucherActivity.class));
                break;
            case R.id.layout_promotion:
                startActivity(new Intent(mContext, E1PromotionActivity.class));
                break;
        }

    }

    /**
     * The parameter shadows the field. Storing it first lets onResume reload the same tab.
     */
    public void requestData(final int statusNow) {
        this.statusNow = statusNow;
        // Clearing before the request blanks the list during loading. If the request fails, the
        // list stays empty.
        vouchers.clear();
        mAdapter.notifyDataSetChanged();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status", statusNow);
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                Log.e(TAG, response);
                ResponseList list = new ResponseList(response);
                if (list.okData()) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(list.getContentString());
                        // Tab labels embed the counts. For example, on_sale_num 3 gives "已发布（3）".
                        // Both tab indexes exist because initViews adds exactly two tabs.
                        mTabLayout.getTabAt(0).setText("已发布（" + jsonObject.getInteger("on_sale_num") + "）");
                        mTabLayout.getTabAt(1).setText("仓库中（" + jsonObject.getInteger("off_sale_num") + "）");
                        // Clears again here so that only this response's items remain, even if the
                        // list changed while the request was running.
                        vouchers.clear();
                        // The local variable shadows the field, so the qualified name on the next
                        // line is what targets the adapter's list.
                        List<E1Voucher> vouchers = list.getResponseArray(E1Voucher.class);
                        E1VoucherListActivity.this.vouchers.addAll(vouchers);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A parse error is logged and leaves the list cleared. The tab labels may
                        // already have been updated by then.
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        vouchers.clear();
        // Tab position 0 maps to status 1 and position 1 maps to status 2.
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
        // Reloads on every resume, using the status of the tab last requested.
        requestData(statusNow);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
