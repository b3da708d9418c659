/*
 * Lists system messages page by page in a vertical list. loadData passes the current page to the
 * presenter, whose result comes back through setMessageData; page 1 replaces the adapter's rows
 * and later pages are appended. Reaching the end of the list calls onLoadMoreRequested, which
 * raises page and loads again, so all three methods depend on that one counter.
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
import com.galvalia.chat.activity.contract.SysMessageContract;
import com.galvalia.chat.activity.model.SysMessageModelImpl;
import com.galvalia.chat.activity.presenter.SysPresenterImpl;
import com.galvalia.chat.adapter.SysMessageAdapter;

import java.util.List;

/**
 * 系统消息
 **/
public class SysMessageActivity extends TitleBarMvpActivity<SysPresenterImpl,
        SysMessageModelImpl> implements SysMessageContract.MessageView,
        BaseQuickAdapter.RequestLoadMoreListener {

    private SysMessageAdapter adapter;
    /**
     * Page last asked for. It begins at 1 and grows by one on each load-more request; nothing
     * lowers or resets it.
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
        return R.layout.activity_msg_sys;
    }

    @Override
    protected void initView() {
        setTitle("系统消息");
        adapter = new SysMessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Binding the adapter first and then attaching the load-more listener to the same list
        // makes scrolling to its end trigger onLoadMoreRequested.
        adapter.bindToRecyclerView(list);
        adapter.setOnLoadMoreListener(this, list);
    }

    @Override
    protected void loadData() {
        mPresenter.loadMessageList(page);
    }

    @Override
    public void setMessageData(List<ChatMessage> list) {
        // For the first page, the new list replaces everything. An empty result shows the
        // placeholder layout.
        if (page == 1) {
            adapter.setNewData(list);
            if (ListUtil.isEmpty(list)) {
                adapter.setEmptyView(R.layout.view_empty);
            }
        } else {
            adapter.addData(list);
            // For later pages, an empty result calls loadMoreEnd, so no further pages are
            // requested. Otherwise loadMoreComplete hides the loading footer until the next scroll
            // to the end.
            if (ListUtil.isEmpty(list)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raising page first makes loadData fetch the following page; for example, after page 3,
        // page 4 is requested.
        page++;
        loadData();
    }
}
