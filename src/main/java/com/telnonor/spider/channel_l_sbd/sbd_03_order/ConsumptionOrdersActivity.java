/*
 * Shows the user's consumption orders in a tabbed, paged list fetched from the consumOrderList
 * endpoint, with the selected tab index sent as the status filter. initList reloads page 1,
 * onLoadMoreRequested appends the next page of 10, and refreshListAndScroll fetches every loaded
 * row again in one request, then scrolls back to the row the scroll listener last recorded. Row
 * buttons start payment, cancellation, a repeat purchase or a review. Coming back from a row
 * action, a finished payment, or a review that returns RESULT_OK reloads the list.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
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
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.adapter.OrderGalvaLiaAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.bean.OrderGalvaLiaNew;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 消费订单
 */
public class ConsumptionOrdersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Sent as the "status" filter; it starts from the intent extra and then follows tab selection.
     */
    private int mTabSelectIndex = 0;
    private int orderStatus = 0;
    /**
     * Number of the last page loaded, counting from 1, with 10 rows per page.
     */
    private int mCurrentPage = 1;
    private OrderGalvaLiaAdapter mAdapter;

    /**
     * Set by any row or row-button tap so that the next onResume reloads the list, then cleared
     * there.
     */
    private boolean isRunOnPause = false;


    /**
     * After BaseActivity reports a payment, the loaded rows are fetched again and the scroll
     * position is kept.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        refreshListAndScroll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_consumption_list);
        ButterKnife.bind(this);

        // Without the extra, the status filter stays at tab 0.
        if (getIntent().hasExtra("flag_order_status")) {
            orderStatus = getIntent().getIntExtra("flag_order_status", 0);
        }
        mTabSelectIndex = orderStatus;

        tvTitle.setText("消费订单");
        ivRight.setVisibility(View.GONE);

        // Each tab change resets paging to page 1 under the new status filter.
        ViewCommonFill.getInstance().initSwitchTab(mTabLayout, R.array.order_consumption_array, new ViewCommonFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int index) {
                mTabSelectIndex = index;
                initList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Records the top visible row whenever scrolling starts or stops, so a later refresh can
        // return to it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });


        mAdapter = new OrderGalvaLiaAdapter();
        mAdapter.setEnableLoadMore(true);
        // Attaching to the RecyclerView lets the adapter call onLoadMoreRequested when the end of
        // the list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isRunOnPause = true;

                OrderGalvaLiaNew order = mAdapter.getData().get(position);

                // Only type-3 orders open a detail screen; a tap on any other row still sets
                // isRunOnPause, so returning reloads the list.
                if (order.getType() == 3) {
                    MyVoucherBean bean = getMyVoucherBean(order);
                    pageJumpUtil.jumpToOrderDetailVoucher(mContext, bean);
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isRunOnPause = true;

                OrderGalvaLiaNew order = (OrderGalvaLiaNew) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvPay:
                        gotoPay(order);
                        break;
                    case R.id.tvCancel:
                        cancelVoucherOrder(order.getId());
                        break;
                    case R.id.tvAgain:
                        // Source and type are passed as strings, so a null value arrives as
                        // "null".
                        pageJumpUtil.jumpToProductDetail(mContext, "" + order.getV_source(), "" + order.getV_type(), order.getGoods_id());
                        break;
                    case R.id.tvComment:
                        MyVoucherBean bean = getMyVoucherBean(order);
                        // Request code 100 is the one onActivityResult checks to reload after a
                        // review.
                        pageJumpUtil.jumpToApplyOrderEvaluate(mContext, bean, 100);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });


    }

    /**
     * Copies the order into a MyVoucherBean for the detail and review screens. The order number
     * fills both order_sn and x_order_sn, v_source becomes htype, and needpay is true only when
     * pay_status is 0. goods_num must be a plain integer string, or Integer.parseInt throws
     * NumberFormatException.
     */
    @NotNull
    private MyVoucherBean getMyVoucherBean(OrderGalvaLiaNew order) {
        MyVoucherBean bean = new MyVoucherBean();


        bean.setId(order.getId());
        bean.setBusiness_id(order.getBusiness_id());
        bean.setOrder_sn(order.getOrder_sn());
        bean.setX_order_sn(order.getOrder_sn());
        bean.setSeller_name(order.getSeller_name());
        bean.setVoucher_name(order.getGoods_name());
        bean.setCount(Integer.parseInt(order.getGoods_num()));

        bean.setOver_time(order.getV_overtime());

        bean.setCoinvalues(order.getCoinvalues());
        bean.setPrice(order.getGoods_price());
        bean.setNeedmoney(order.getNeedmoney());
        bean.setRule(order.getRule());
        bean.setPromotion_price(order.getGoods_promotion_price());
        bean.setPicture(order.getPicture());
        bean.setDistrict(order.getDistrict());

        bean.setStatus(order.getStatus());

        bean.setType(order.getType());
        bean.setHtype(order.getV_source());

        bean.setCode(order.getCode());

        bean.setNeedpay(order.getPay_status() == 0);
        return bean;
    }

    /**
     * 取消
     */
    private void cancelVoucherOrder(String orderId) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", orderId);
        SpiderAsyncHttpClient.post("/Communal/Order/userCancelBuyQuanOrder", params, new TextHttpResponseHandler() {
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
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                showToast(response.getMsg());
                if (response.okData()) {
                    initList();
                }
            }
        });
    }


    /**
     * 去付款
     */
    private void gotoPay(OrderGalvaLiaNew order) {
        if (order.getStatus() == 0 && (order.getType() == 2 || order.getType() == 3)) {
            //status :0 待支付
            showPayDialog(new OrderMsg(order.getOrder_sn(), "", "" + order.getNeedmoney(), order.getGoods_name()));
        }
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * The flag is cleared even when unset, so only a return from a row action causes one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRunOnPause) {
            refreshListAndScroll();
        }
        isRunOnPause = false;
    }


    /**
     * Example: with mCurrentPage at 3, this sends p=1 and pageSize=30, replacing the list with the
     * same 30 rows. mCurrentPage stays 3, so the next load-more asks for page 4.
     */
    private void refreshListAndScroll() {
        // reload all pages loaded so far in one request, then restore the scroll position
        getOrderList(true, true, mCurrentPage * 10);
    }

    /**
     * Tab changes, cancellations and review results use this; it drops the list and starts again
     * from page 1.
     */
    private void initList() {
        mCurrentPage = 1;
        getOrderList(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and is rolled back on failure, so a retry
        // asks for the same page again.
        mCurrentPage++;
        // Example: after pages 1 and 2 have loaded, this sends p=3 with pageSize 10 and appends
        // the result.
        getOrderList(false, false, 0);
    }


    /**
     * A pageSize of 0 means a normal page (p=mCurrentPage, 10 rows); any other value fetches that
     * many rows from p=1. isRefresh shows the progress dialog and replaces the data; otherwise the
     * rows are appended.
     */
    private void getOrderList(final boolean isRefresh, final boolean isScrollTo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("status", mTabSelectIndex);
        params.put("p", (pageSize == 0) ? mCurrentPage : 1);
        params.put("pageSize", (pageSize == 0) ? 10 : pageSize);
        SpiderAsyncHttpClient.post("/Communal/Order/consumOrderList", params, new TextHttpResponseHandler() {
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
                // Skips all list updates once the activity is destroyed, because the response can
                // arrive after the screen closes.
                if (mContext.isDestroyed())
                    return;
                dismissProgressDialog();
                // Only load-more advanced the page counter, so only load-more rolls it back.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                if (mContext.isDestroyed())
                    return;
                ResponseList list = new ResponseList(responseString);
                if (list.okData()) {
                    List<OrderGalvaLiaNew> responseList = list.getResponseArray(OrderGalvaLiaNew.class);

                    if (isRefresh) {
                        mAdapter.setNewData(responseList);
                    } else {
                        mAdapter.addData(responseList);
                    }
                    // A null list or one with fewer than 10 rows is taken as the last page and
                    // stops further load-more calls.
                    if (responseList == null || responseList.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                    // Scrolls only after the adapter has its new data, so the recorded position
                    // exists in the list.
                    if (isScrollTo) {
                        scrollToPosition();
                    }
                }
            }
        });
    }


    /**
     * Filled by getPositionAndOffset; lastPosition is the adapter position of the top visible row
     * and starts at 0.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    /**
     * 获取刷新之前的 位置,偏移量
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no attached child the earlier values are kept.
        if (topView != null) {
            // 获取与该view的顶部的偏移量
            lastOffset = topView.getTop();

            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    /**
     * Puts the recorded row at the top edge of the list, with offset 0.
     */
    private void scrollToPosition() {
        if (mRecyclerView.getLayoutManager() != null) {
            if (lastPosition >= 0) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
            }
        }
    }

    /**
     * Only request 100, the review screen, with RESULT_OK reloads page 1; other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                initList();
            }
        }
    }
}
