/*
 * Shows a paged list of the current user's shops fetched from the server and lets the user pick
 * one. initList loads page 1, onLoadMoreRequested appends the next page, and refreshListAndScroll
 * reloads every page loaded so far in one request and then scrolls back to the row recorded by the
 * scroll listener. That reload runs after a payment success and on the resume that follows a
 * list-item click. Tapping an item acts on its state string: it shows a toast, opens the E1 or F1
 * apply screen chosen by htype, or returns the item to the caller with RESULT_OK.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopSelectAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Implements the adapter's load-more callback, so reaching the end of the list triggers
 * onLoadMoreRequested.
 */
public class BusinessShopSelectActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;

    private ShopSelectAdapter mAdapter;
    /**
     * Highest page fetched so far, starting at 1; refreshListAndScroll multiplies it by 10 to
     * reload every loaded row at once.
     */
    private int mCurrentPage = 1;
    /**
     * Relative path posted through SpiderAsyncHttpClient; the same endpoint serves the first load,
     * paging and the full reload.
     */
    private String requestListUrl = "/Communal/Other/getShops";

    /**
     * Intent extra key used both to receive a MerchantBean on start and to return the chosen
     * MerchantShopSelectBean as the result.
     */
    public static final String FLAG_MERCHANT_BEAN = "flag_merchant_bean";
    private int lastPosition;//用于记录列表刷新位置
    private int lastOffset;//用于记录列表刷新位置偏移
    /**
     * Not null after onCreate, because it falls back to an empty MerchantBean when no extra is
     * passed, so isSelected in getOrderList always has an object to call.
     */
    private MerchantBean merchantBean;
    /** 标识点击列表项后返回本页面时需要刷新列表 */
    private boolean isRunOnPause = false;

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        //支付成功 刷新订单
        refreshListAndScroll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        if(getIntent().hasExtra(FLAG_MERCHANT_BEAN)){
            merchantBean = (MerchantBean) getIntent().getSerializableExtra(FLAG_MERCHANT_BEAN);
        }else{
            merchantBean = new MerchantBean();
        }
        tvTitle.setText("店铺选择");
        ivRight.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCommonList.setLayoutManager(layoutManager);
        // Records the top visible row on every scroll-state change, so a later reload can return
        // to it.
        rvCommonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    //LinearLayoutManager显示在屏幕中的item
                    getPositionAndOffset();
                }
            }
        });

        mAdapter = new ShopSelectAdapter();
        mAdapter.setEnableLoadMore(true);
        // Load-more is attached to rvCommonList; the adapter calls onLoadMoreRequested when the
        // end is reached, until loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(this, rvCommonList);
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before the checks below, so any tap, even one that returns early or only
                // shows a toast, makes the next onResume reload the list.
                isRunOnPause = true;
                //商家选择
                MerchantShopSelectBean bean = mAdapter.getData().get(position);
                // Items without a state are ignored. State 1 only shows a toast, state 2 opens an
                // apply screen (htype values other than 1 or 2 do nothing), and state 3 returns
                // the item.
                if (bean == null || TextUtils.isEmpty(bean.getState())) {
                    return;
                }
                if(bean.getState().equals("1")){
                    showToast("正在审核中...");
                }else if(bean.getState().equals("2")) {
                    if(bean.getHtype() == 1){
                        startActivity(new Intent(mContext, E1EnterApplyActivity.class));
                    }else if(bean.getHtype() == 2){
                        startActivity(new Intent(mContext, F1EnterApplyActivity.class));
                    }
                }else if(bean.getState().equals("3")){
                    // Hands the chosen shop back under FLAG_MERCHANT_BEAN and closes this screen.
                    Intent intent = new Intent();
                    intent.putExtra(FLAG_MERCHANT_BEAN,bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        //当列表内的按钮被点击时触发此事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves child-view clicks unhandled.
                return false;
            }
        });

        initList();
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a list-item click, not on the first resume after onCreate, where
        // initList has already loaded; the flag is cleared either way.
        if(isRunOnPause){
            refreshListAndScroll();
        }
        isRunOnPause = false;
    }

    /**
     * 刷新列表并滚动到上次记录位置
     */
    private void refreshListAndScroll() {
        // With mCurrentPage 3 this requests page 1 with pageSize 30, replaces the adapter data and
        // scrolls back; mCurrentPage itself stays 3.
        getOrderList(true,true,(mCurrentPage) * 10);
    }

    private void initList() {
        // Resets paging and loads the first 10 rows with a progress dialog, replacing any adapter
        // data.
        mCurrentPage = 1;
        getOrderList(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is advanced before the request and is rolled back when the request fails.
        mCurrentPage += 1;
        // isRefresh false appends the result and shows no progress dialog.
        getOrderList(false, false, 0);
    }

    /**
     * pageSize 0 means normal paging (page mCurrentPage, 10 rows); any other value means a single
     * page-1 request of that size. isRefresh chooses replace or append and whether a dialog shows;
     * isScrollTo restores the recorded row after a successful response.
     */
    private void getOrderList(final boolean isRefresh, final boolean isScrollTo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Fixed status filter sent with every request.
        params.put("status", "4");
        params.put("page", pageSize == 0? mCurrentPage : 1);
        params.put("pageSize", pageSize == 0? 10 : pageSize);
        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Callbacks can arrive after the activity is destroyed; the adapter is then left
                // alone.
                if (mContext.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                // Only a load-more advanced mCurrentPage, so only a load-more is rolled back; a
                // failed refresh keeps the page count.
                if (!isRefresh) {
                    mCurrentPage -= 1;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                ResponseList list = new ResponseList(responseString);
                // A response that fails okData leaves the list unchanged.
                if (list.okData()) {
                    List<MerchantShopSelectBean> data = list.getResponseArray(MerchantShopSelectBean.class);
                    for(MerchantShopSelectBean selectBean: data){
                        // The selected flag of the passed merchant is copied onto every returned
                        // item; items are not matched one by one.
                        if(merchantBean.isSelected()){
                            selectBean.setSelected(true);
                        }
                    }
                    if (isRefresh) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                    // A page of 10 or more rows keeps load-more enabled, while a shorter one, such
                    // as 7 rows, ends paging. A full reload of 30 rows is also compared with 10,
                    // so paging stays enabled after it.
                    if (data.size() >= 10) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    if (isScrollTo) {
                        scrollToPosition();
                    }
                }
            }
        });
    }

    private void getPositionAndOffset() {
        // Casts to the LinearLayoutManager set in onCreate; getChildAt(0) is the first attached
        // child, which is taken as the top row.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvCommonList.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    //让列表滚动到lastPosition
    private void scrollToPosition() {
        // lastPosition starts at 0, so before any scroll this goes to the top; the row is aligned
        // to the top edge with offset 0.
        if (rvCommonList.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) rvCommonList.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }
}
