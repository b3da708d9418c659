/*
 * Shows the user's income orders in a paged list, and reloads it when the screen resumes after a
 * row tap. getDataList fetches pages of 10 through MineCenterApi. initList resets to page 1 for
 * the first load and for reloads, and onLoadMoreRequested, which the activity implements itself,
 * fetches the next page. A scroll listener records the first visible row and its top offset
 * whenever the scroll state changes. isRunOnPause links an item click to the next onResume, which
 * reloads once and clears the flag.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.LogUtil;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderIncomeVo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 收益订单
 */
public class IncomeOrderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;

    private IncomeOrderListAdapter mAdapter;
    /**
     * One-based number of the page last requested; while it is 1 a response replaces the rows
     * instead of appending them.
     */
    private int mCurrentPage = 1;

    /**
     * Adapter position and top offset of the first visible child, updated by getPositionAndOffset
     * on each scroll state change; both start at 0.
     */
    private int lastPosition;
    private int lastOffset;
    /**
     * Set by an item tap and consumed by the next onResume.
     */
    private boolean isRunOnPause=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("收益订单");
        // INVISIBLE hides the right-hand title slot but keeps its space in the layout.
        tvRight.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCommonList.setLayoutManager(layoutManager);
        rvCommonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skips recording while no layout manager is attached.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        mAdapter = new IncomeOrderListAdapter();
        mAdapter.setEnableLoadMore(true);
        // The activity itself is the load-more listener, through onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvCommonList);
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only sets the flag; the list is reloaded at the next onResume.
                isRunOnPause=true;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                return false;

            }
        });
        initList();
    }

    /**
     * 初始化
     */
    private void initList() {
        // Reset first so the response replaces the adapter data instead of appending to it.
        mCurrentPage = 1;
        getDataList();
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume without a preceding item tap does not reload. The flag is cleared either way,
        // so one tap causes at most one reload.
        if(isRunOnPause){
            refreshListAndScroll();
        }
        isRunOnPause=false;
    }

    private void refreshListAndScroll() {
        // Reloads from page 1, so the list is replaced rather than appended.
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and is rolled back if it fails.
        mCurrentPage++;
        getDataList();
    }

    /**
     * 收益订单
     */
    private void getDataList() {
        showLoading();

        BaseModelImpl baseModel = new BaseModelImpl();
        MineCenterApi mineCenterApi = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        // Paging parameters for mCurrentPage with a page size of 10; no filter is added.
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);

        Call call = mineCenterApi.orderIncomeList("v1", params);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<OrderIncomeVo>>>() {
            @Override
            public void onSuccess(BaseListData<List<OrderIncomeVo>> data) {
                hideLoading();
                if (data != null && data.getList() != null) {
                    // Page 1 replaces the rows, so a reload after resume drops any pages appended
                    // earlier.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(data.getList());
                    } else {
                        mAdapter.addData(data.getList());
                    }
                    // More pages remain only while pageIndex is below pageCount; for example,
                    // pageIndex 4 with pageCount 4 calls loadMoreEnd.
                    if (data.getPageIndex() < data.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
                // Only later pages are rolled back. A failed page 2 returns mCurrentPage to 1, so
                // a retry asks for page 2 again. A failed page 1 only shows the error.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);

    }

    /**
     * 获取位置和偏移量
     */
    private void getPositionAndOffset() {
        // The cast relies on the LinearLayoutManager that initView installs.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvCommonList.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no children, as when the list is empty, the previously recorded values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    // 将上次离开的位置，重新设置到当前列表中
    private void scrollToPosition() {
        if (rvCommonList.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) rvCommonList.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }

    }

}
