/*
 * Shows the signed-in shop's notices in a list that grows page by page: onCreate requests page 1,
 * the adapter calls onLoadMoreRequested when the user reaches the end, and getList's reply appends
 * rows and tells the adapter whether to expect more. The page counter is the only state these
 * calls share, and a failed request steps it back so the next attempt repeats the same page.
 * Tapping a row opens a dialog with that notice's full text.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * A new-car shop's notices, twenty a page (/b5/B5C/getNotice); a notice shows its text.
 */
public class NoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as "num"; a reply with fewer rows than this is taken as the last page.
     */
    private static final int SIZE = 20;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int page = 1;

    /**
     * Each row uses the platform two-line layout, with the title above the time the notice was
     * sent.
     */
    private final BaseQuickAdapter<Notice, BaseViewHolder> adapter =
            new BaseQuickAdapter<Notice, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, Notice item) {
                    helper.setText(android.R.id.text1, item.getTitle()).setText(android.R.id.text2, item.getCreatetime());
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ((TextView) findViewById(R.id.tv_title)).setText("通知");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_recycler_empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Index into the adapter's data, which holds every page loaded so far in arrival
                // order.
                Notice notice = adapter.getData().get(position);
                new AlertDialog.Builder(mContext).setTitle(notice.getTitle()).setMessage(notice.getContent())
                        .setPositiveButton("确定", null).show();
            }
        });
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so after a full first page this asks for page 2.
        page++;
        getList();
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("page", page);
        params.put("num", SIZE);
        SpiderAsyncHttpClient.post("/b5/B5C/getNotice", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A failed or empty reply stops further loading, and the rows already shown stay.
                if (!response.okData()) {
                    adapter.loadMoreEnd();
                    return;
                }
                List<Notice> notices = response.getResponseArray(Notice.class);
                // Appends rather than replaces, which is what lets pages accumulate.
                adapter.addData(notices);
                // With 20 rows more may follow and the adapter may ask again; with 7 the list is
                // marked finished and no more requests are made.
                if (notices.size() < SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Undoes the advance from onLoadMoreRequested so a retry asks for the page that
                // failed.
                page--;
                adapter.loadMoreFail();
            }
        });
    }

    /** A notice to the shop: its title, text and when it was sent. */
    public static class Notice {
        private String title;
        private String content;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
