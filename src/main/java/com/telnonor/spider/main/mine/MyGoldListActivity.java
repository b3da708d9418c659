/*
 * Shows a paged, vertically scrolling log of entries fetched from MineCenterApi.goldList, ten per
 * page. initView reads the intent type, sets the title, wires the load-more adapter and fires the
 * first request. Each later page is requested by the adapter's load-more callback, which bumps
 * mCurrentPage before calling getDataList. mCurrentPage is the state shared by both paths: it
 * decides whether a response replaces or extends the list, and it is rolled back when a later page
 * fails.
 */
package com.telnonor.spider.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.mine.adapter.ExpScoreLogAdapter;
import com.telnonor.spider.main.mine.bean.ExpScoreLog;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 多多豆明细
 */
public class MyGoldListActivity extends BaseActivity {

    /**
     * Intent extra key read in initView; 1 is both its default and the only value initView
     * branches on.
     */
    public static final String TYPE = "type";//1表示多多豆明细

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvCommonList)
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent to the server; 1 means the list is being loaded from scratch
     * rather than extended.
     */
    private int mCurrentPage = 1;

    private String mTitle = "多多豆明细";

    private int mCurrType = 1;//1表示多多豆明细

    ExpScoreLogAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gold;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, so starting the activity without it shows the same list;
        // any other value leaves mCurrType and mTitle at their field defaults, which are the same
        // values.
        int type = getIntent().getIntExtra(TYPE, 1);
        if (type == 1) {
            mCurrType = 1;
            mTitle = "多多豆明细";
        }
        tvTitle.setText(mTitle);
        // INVISIBLE rather than GONE, so the right-hand view still takes up its space in the title
        // bar.
        tvRight.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext,
                        LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; the first page arrives through getDataList below.
        mAdapter = new ExpScoreLogAdapter(null);
        mAdapter.setEnableLoadMore(true);
        // The listener is bound to mRecyclerView so the adapter can fire it as the list nears its
        // end; the page is incremented before the request so that the request asks for the next
        // page.
        mAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mCurrentPage++;
                        getDataList();
                    }
                }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpScoreLog item = mAdapter.getData().get(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExpScoreLog item = (ExpScoreLog) adapter.getData().get(position);
                int id = view.getId();
                return false;
            }
        });
        // The first load runs with mCurrentPage 1, so its response replaces the adapter data.
        getDataList();
    }

    /**
     * Builds paging parameters for mCurrentPage with a page size of 10, creates the goldList call
     * and hands it to BaseModelImpl, which reports back through the MvpListener.
     */
    private void getDataList() {
        showLoading();
        MineCenterApi moduleApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map listMap = baseModel.getListMap(mCurrentPage, 10);
        Call call;
        call = moduleApi.goldList("v1", listMap);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<ExpScoreLog>>>() {
            @Override
            public void onSuccess(BaseListData<List<ExpScoreLog>> obj) {
                hideLoading();
                if (obj != null && obj.getList() != null) {
                    // Page 1 replaces any rows already shown; later pages are appended after them.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(obj.getList());
                    } else {
                        mAdapter.addData(obj.getList());
                    }
                    // Example: with pageIndex 2 and pageCount 3, load-more is re-armed so page 3
                    // can be requested; with pageIndex 3 of 3, the end footer is shown and no
                    // further callbacks fire.
                    if (obj.getPageIndex() < obj.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A null body or a null list is treated as the last page, so load-more stops
                    // instead of asking again.
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                // On a load-more error mCurrentPage is rolled back and the footer offers a retry.
                showError(msg);
                // A failure on page 1 keeps mCurrentPage at 1 and leaves the load-more state
                // untouched; only the error message is shown.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

}
