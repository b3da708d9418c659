/*
 * Shows a paged, vertical list of activity messages supplied by the presenter. loadData requests
 * the current page, and the presenter's reply arrives in setMessageData, which replaces the rows
 * for page 1 and appends them for later pages. Scrolling to the end calls onLoadMoreRequested,
 * which advances page and requests again, so page is the state these three methods share.
 */
package com.galvalia.chat.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.TitleBarMvpActivity;
import com.frame.model.ChatMessage;
import com.frame.util.ListUtil;
import com.galvalia.chat.R;
import com.galvalia.chat.R2;
import com.galvalia.chat.activity.contract.ActMessageContract;
import com.galvalia.chat.activity.model.ActMessageModelImpl;
import com.galvalia.chat.activity.presenter.ActPresenterImpl;
import com.galvalia.chat.adapter.ActMessageAdapter;

import java.util.List;

/**
 * 精彩活动
 **/
public class ActMessageActivity extends TitleBarMvpActivity<ActPresenterImpl,
        ActMessageModelImpl> implements ActMessageContract.MessageView,
        BaseQuickAdapter.RequestLoadMoreListener {

    ActMessageAdapter adapter;
    /**
     * Number of the page last requested. It starts at 1 and only onLoadMoreRequested changes it,
     * always upward.
     */
    private int page = 1;
    @BindView(R2.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_act;
    }

    @Override
    protected void initView() {
        setTitle("精彩活动");
        adapter = new ActMessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // The adapter is bound to the list first, and the load-more listener is then tied to that
        // same RecyclerView, so reaching its end calls onLoadMoreRequested.
        adapter.bindToRecyclerView(list);
        adapter.setOnLoadMoreListener(this, list);
    }

    @Override
    protected void loadData() {
        mPresenter.loadMessageList(page);
    }

    @Override
    public void setMessageData(List<ChatMessage> list) {
        // The first page replaces any existing rows. If that first page is empty, the placeholder
        // layout is shown instead of a blank list.
        if (page == 1) {
            adapter.setNewData(list);
            if (ListUtil.isEmpty(list)) {
                adapter.setEmptyView(R.layout.view_empty);
            }
        } else {
            adapter.addData(list);
            // An empty later page means there is nothing more to load: loadMoreEnd stops further
            // load-more calls. A non-empty page only ends the current loading state.
            if (ListUtil.isEmpty(list)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before loading, so loadData asks for the next page; for example, 1
        // becomes 2.
        page++;
        loadData();
    }
}
