/*
 * Shows a paged list of notices and opens the detail screen for the one tapped. onCreate picks the
 * endpoint prefix from category_type_flag, sets up the adapter with an empty view and load-more,
 * and fetches the first page. page is the shared state: onLoadMoreRequested advances it,
 * getListData sends it, and the response handler uses it to decide whether to replace or append. A
 * page shorter than size tells the adapter there is nothing more to load.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.NoticeAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Notice;
import com.telnonor.spider.channel_l_sbd.utils.EmptyViewUtil;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListActivity extends BaseActivity implements BaseQuickAdapter
        .RequestLoadMoreListener {
    private NoticeAdapter adapter;
    /**
     * page counts from 1. size is not sent in the request; it is only compared with the item count
     * of each response.
     */
    private int page = 1, size = 20;
    private String prefixCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_notice_list);
        int type = getIntent().getIntExtra("category_type_flag", 1);
        if (type == 1)
            prefixCode = "/e1/E1C/";
        else if (type == 2)
            prefixCode = "/f1/F1C/";
        initView();
        getListData();
    }

    private void initView() {
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.left_btn).setOnClickListener(this);
        this.adapter = new NoticeAdapter();
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.bindToRecyclerView(recycler_view);
        adapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this));
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycler_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Notice notice = NoticeListActivity.this.adapter.getItem(position);
                // Passes the same category flag on, so the detail screen builds the same endpoint
                // prefix as this list.
                startActivity(new Intent(NoticeListActivity.this, NoticeDetailActivity.class).putExtra("data", notice)
                        .putExtra("category_type_flag", getIntent().getIntExtra("category_type_flag", 1)));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    public void onLoadMoreRequested() {
        // Advances page before requesting; the request sends page to fetch the next data.
        page += 1;
        getListData();
    }

    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        // The type parameter is always 1 here; only page changes between calls.
        params.put("type", 1);
        params.put("page", page);
        SpiderAsyncHttpClient.post(prefixCode + "getNotice", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the dialog after either success or failure.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getBoolean("status")) {
                        JSONObject objectData = object.getJSONObject("data");
                        List<Notice> noticeList = new ArrayList<>();
                        // items are keyed "0", "1", ... inside the data object
                        int index = 0;
                        // Stops at the first missing index, so a data object with keys 0 to 19
                        // yields 20 notices.
                        while (objectData.has("" + index)) {
                            JSONObject itemObject = objectData.getJSONObject("" + index);
                            noticeList.add(JSON.parseObject(itemObject.toString(), Notice.class));
                            index++;
                        }
                        // Page 1 replaces the list, and later pages append to it.
                        if (page <= 1) {
                            adapter.setNewData(noticeList);
                        } else {
                            adapter.addData(noticeList);
                        }
                        // With size 20, a page of 20 items keeps load-more active, while a page of
                        // 12 items, or none, marks the end.
                        if (noticeList.size() < size) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        showToast(object.getString("msg"));
                        // On a false status, ends load-more before closing so the adapter stops
                        // asking for pages.
                        adapter.loadMoreEnd();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed or unexpected JSON closes the screen.
                    finish();
                }
            }
        });
    }
}
