/*
 * Shows the profit orders from "/Communal/Order/profitOrderList" as a paged list of ten rows per
 * page. onCreate sets up the list and its load-more listener, then initList fetches page 1.
 * onLoadMoreRequested raises mCurrentPage and appends the next page. A pay success, or a resume
 * after an item click, refetches every page loaded so far in one request and scrolls back to the
 * row the scroll listener last remembered. All three paths share mCurrentPage, which is lowered
 * again when a load-more request fails.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.adapter.OrderIncomeAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.bean.OrderGalvaLiaNew;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 收益订单
 */
public class IncomeOrdersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    private OrderIncomeAdapter mAdapter;
    /**
     * Number of the last page requested, counting from 1. Pages hold 10 rows, so mCurrentPage * 10
     * is the number of rows loaded so far.
     */
    private int mCurrentPage = 1;
    private String requestListUrl = "/Communal/Order/profitOrderList";

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        // The list is reloaded after a payment so that it shows current data.
        refreshListAndScroll();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        tvTitle.setText("收益订单");
        ivRight.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCommonList.setLayoutManager(linearLayoutManager);
        //获取第一个可见view的偏移量
        rvCommonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getPositionAndOffset casts the layout manager without a null check, so it is
                // only called once a manager is set.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        mAdapter = new OrderIncomeAdapter();

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, rvCommonList);
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only sets the flag; the next onResume then reloads the list once.
                isRunOnPause = true;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                return false;
            }
        });


        initList();
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }

    /**
     * Set by item clicks and read and cleared in onResume.
     */
    private boolean isRunOnPause = false;

    @Override
    protected void onResume() {
        super.onResume();

        if (isRunOnPause) {
            refreshListAndScroll();
        }

        // Cleared after every resume, so each item click causes at most one reload.
        isRunOnPause = false;
    }

    /**
     * For example, with mCurrentPage 3 this sends page 1 with pageSize 30. That replaces all 30
     * loaded rows in one call, then scrolls back to the remembered row.
     */
    private void refreshListAndScroll() {
        // 刷新整个列表，再滑动到指定位置
        getOrderList(true, true, mCurrentPage * 10);
    }

    private void initList() {
        // A fresh start resets paging, so later load-more calls continue from page 2.
        mCurrentPage = 1;
        getOrderList(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; getOrderList lowers it again if the request fails
        // or returns bad data.
        mCurrentPage++;
        getOrderList(false, false, 0);
    }

    /**
     * save chooses between replacing the list (with a progress dialog) and appending to it.
     * isScrollTo restores the remembered row after success. A size of 0 asks for page mCurrentPage
     * with 10 rows; any other size asks for page 1 with size rows.
     */
    private void getOrderList(final boolean save, final boolean isScrollTo, int size) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("page", size == 0 ? mCurrentPage : 1);
        params.put("pageSize", size == 0 ? 10 : size);

        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (save) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Callbacks can arrive after the activity is gone; touching the views then is
                // skipped.
                if (IncomeOrdersActivity.this.mContext.isDestroyed()) {
                    return;
                }

                dismissProgressDialog();

                // Lets the load-more footer offer a retry; mCurrentPage was raised for a load-more
                // request and is lowered here so the retry asks for the same page.
                if (!save) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (IncomeOrdersActivity.this.mContext.isDestroyed()) {
                    return;
                }

                ResponseList responseList = new ResponseList(s);
                if (responseList.okData()) {
                    List<OrderGalvaLiaNew> content = responseList.getResponseArray(OrderGalvaLiaNew.class);
                    if (save) {
                        mAdapter.setNewData(content);
                    } else {
                        mAdapter.addData(content);
                    }

                    // The end-of-list check always compares with 10, whatever pageSize was sent. A
                    // reload of 30 rows that returns 25 therefore still leaves load-more enabled.
                    if (content == null || content.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                    if (isScrollTo) {
                        scrollToPosition();
                    }
                } else if (!save) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 记住第一个可见的View
     */
    private int lastPosition;
    /**
     * Pixel offset of the top row's view from the list top. It is logged but not used when
     * scrolling back.
     */
    private int lastOffset;

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvCommonList.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // getChildAt(0) is null when no rows are laid out, and the stored position is then kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);

            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    /**
     * 让列表滑动到指定的View的偏移位置
     */
    private void scrollToPosition() {
        // lastPosition starts at 0, so before any scroll this goes to the first row. An offset of
        // 0 places the remembered row flush with the top rather than at its old partial position.
        if (rvCommonList.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvCommonList.getLayoutManager();
            //将列表条目item滑动指定的位置，默认在最上面可以看见部分
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, 0);
        }

    }
}
