/*
 * Shows a seller's orders in a tabbed, paged list, and lets each row's buttons act on that row's
 * order. The selected tab picks the status sent to the list endpoint. Every list load goes through
 * getOrderList, which either replaces the rows on a refresh or appends a page. mCurrentPage counts
 * the pages already shown. After a payment or a row tap, a reload fetches all those pages in one
 * request and then scrolls back to the top row last recorded by a scroll listener. Server-side
 * actions on a row reload the list from page one when they succeed.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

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
import com.telnonor.spider.channel_l_sbd.sbd_03_order.bean.OrderGalvaLiaNew;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.OrderEvaluateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.QRCodeShowDialog;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 消费管理，订单管理
 */
public class MerchantOrderManageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra key for the seller whose orders are listed; when it is absent, the signed-in
     * user's id is used.
     */
    public static final String SELLER_UID = "SellerUId";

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
     * Index of the selected tab; getOrderList maps indexes 0 to 3 to the status values sent to the
     * server.
     */
    private int mTabSelectIndex = 0;
    /**
     * Number of 10-row pages currently loaded, starting at 1; reloads use it to ask for all of
     * them at once.
     */
    private int mCurrentPage = 1;
    /**
     * Adapter position and pixel top of the first visible row, updated on every scroll state
     * change.
     */
    private int lastPosition;
    private int lastOffset;
    /**
     * Sent as v_source with every list request; it is read from the category_type_flag extra and
     * defaults to 1.
     */
    private int categoryType;

    private MerchantOrderManageAdapter mAdapter;
    private String requestListUrl = "/Communal/Order/getShopOrderList";

    private String sellerUid;
    /**
     * Set when a row is tapped so that the next onResume reloads the list. It is reset after every
     * onResume, so returning from anywhere else does not reload.
     */
    private boolean isRunOnPause = false;

    @Override
    protected void goPaySuccess() {
        // Runs the base class's payment handling first, then reloads the loaded pages so the paid
        // order shows its new state at the same scroll place.
        super.goPaySuccess();
        refreshListAndScroll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher_manage);
        ButterKnife.bind(this);
        tvTitle.setText("订单管理");
        ivRight.setVisibility(View.GONE);

        if (getIntent().hasExtra(SELLER_UID)) {
            sellerUid = getIntent().getStringExtra(SELLER_UID);
        } else {
            sellerUid = ResearchCommon.getUserId(mContext);
        }
        categoryType = getIntent().getIntExtra("category_type_flag", 1);

        // Each tab change stores the index and restarts paging at page one for that tab's status.
        ViewCommonFill.getInstance().initSwitchTab(mTabLayout, R.array.merchant_order_list_array, new ViewCommonFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int position) {
                mTabSelectIndex = position;
                initList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Records the top row on every scroll state change, so the position restored after a
        // reload is the one seen when scrolling last started or stopped.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        mAdapter = new MerchantOrderManageAdapter();
        mAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the end of the list is reached, until
        // loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(MerchantOrderManageActivity.this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only marks the list for a reload on return; the tap itself starts nothing here.
                isRunOnPause = true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to MyVoucherBean here, while getOrderList fills the adapter with
                // OrderGalvaLiaNew, so the cast holds only if those types are compatible.
                MyVoucherBean voucherBean = (MyVoucherBean) adapter.getData().get(position);
                // Each button id maps to one action on this row's order; ids not listed here are
                // ignored.
                switch (view.getId()) {
                    case R.id.tvCancel:
                        cancelMyVoucherPay(voucherBean.getId());
                        break;
                    case R.id.tvComment:
                        startActivityForResult(new Intent(mContext, OrderEvaluateActivity.class)
                                .putExtra("flag_my_voucher", voucherBean), 100);
                        break;
                    case R.id.tvLookCode:
                        showThisVoucherCode(voucherBean);
                        break;
                    case R.id.tvPay:
                        // Builds the payment message from the order number, an empty second field,
                        // the amount as text and the name.
                        OrderMsg orderMsg = new OrderMsg(voucherBean.getOrder_sn(), "", "" + voucherBean.getUseneedmoney(), voucherBean.getVoucher_name());
                        showPayDialog(orderMsg);
                        break;
                    case R.id.tvAgain:
                        pageJumpUtil.jumpToProductDetailTrade(mContext, voucherBean);
                        break;
                    case R.id.tvUse:
                        useMyVoucher(voucherBean);
                        break;
                    case R.id.tvSale:
                        pageJumpUtil.jumpToSaleVoucher(mContext, voucherBean);
                        break;
                }
                return false;
            }
        });
        initList();
    }

    /**
     * 使用特权
     *
     * @param data
     */
    private void useMyVoucher(final MyVoucherBean data) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        // On success, the list reloads from page one and the returned record is shown in a code
        // dialog; a failure only shows the server's text.
        SpiderAsyncHttpClient.post("/Communal/Order/userUseQuan", params, new TextHttpResponseHandler() {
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
                if (response.ok()) {
                    initList();
                    MyVoucherBean voucherBean = response.getResponseObject(MyVoucherBean.class);
                    showThisVoucherCode(voucherBean);
                }
            }
        });

    }

    private void showThisVoucherCode(MyVoucherBean voucherBean) {
        // When the dialog reports a scan, the order message it passes opens the payment dialog.
        QRCodeShowDialog codeShowDialog = new QRCodeShowDialog(mContext, voucherBean, new QRCodeShowDialog.OnMerchantScanSuccessListener() {
            @Override
            public void callBack(OrderMsg orderMsg) {
                showPayDialog(orderMsg);
            }
        });
        codeShowDialog.show();
    }

    /**
     * 撤销售卖
     * @param id id
     */
    private void cancelMyVoucherPay(String id) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", id);
        SpiderAsyncHttpClient.post("/Communal/Order/unsaleVoucher", params, new TextHttpResponseHandler() {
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
                // The server message is shown whatever the outcome; the list reloads only when the
                // response carries data.
                showToast(response.getMsg());
                if (response.okData()) {
                    initList();
                }
            }
        });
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
        // 从条目页面返回后刷新列表并恢复滚动位置
        if (isRunOnPause) {
            refreshListAndScroll();
        }
        isRunOnPause = false;
    }

    private void refreshListAndScroll() {
        // Requests page 1 with a page size that covers every loaded page; for example,
        // mCurrentPage 3 asks for 30 rows. mCurrentPage is left as it is, so the next load more
        // asks for page 4 of 10.
        getOrderList(true, true, mCurrentPage * 10);
    }

    private void initList() {
        // Resets paging so that the next load more asks for page 2.
        mCurrentPage = 1;
        getOrderList(true, false, 0);
    }

    /**
     * The page is increased before the request; a failed load undoes this, so a retry asks for
     * the same page again.
     */
    @Override
    public void onLoadMoreRequested() {
        mCurrentPage = mCurrentPage + 1;
        getOrderList(false, false, 0);
    }

    private void getOrderList(final boolean isRefresh, final boolean isScrollTo, int currentPageSize) {
        RequestParams params = new RequestParams();
        params.put("sell_id", sellerUid);
        params.put("v_source", categoryType);
        // Tab indexes 0 to 3 send status 0 to 3; any other index sends no status at all.
        if (mTabSelectIndex == 0) {
            params.put("status", "0");
        } else if (mTabSelectIndex == 1) {
            params.put("status", "1");
        } else if (mTabSelectIndex == 2) {
            params.put("status", "2");
        } else if (mTabSelectIndex == 3) {
            params.put("status", "3");
        }
        // currentPageSize 0 is the normal paged case: page mCurrentPage with 10 rows. Any other
        // value fetches that many rows starting from page 1.
        params.put("page", currentPageSize == 0 ? mCurrentPage : 1);
        params.put("pageSize", currentPageSize == 0 ? 10 : currentPageSize);
        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Load-more requests run without the blocking progress dialog; the adapter's
                // footer shows progress instead.
                if (isRefresh)
                    showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Callbacks can arrive after the activity is destroyed, and in that case the
                // adapter and the dialog are left alone.
                if (mContext.isDestroyed()) return;
                dismissProgressDialog();
                if (!isRefresh) mCurrentPage = mCurrentPage - 1;
                // Also runs after a failed refresh, which puts the load-more footer into its
                // failed state.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) return;
                ResponseList responseList = new ResponseList(responseString);
                // When the response is not okData, the rows and paging stay as they were.
                if (responseList.okData()) {
                    List array = responseList.getResponseArray(OrderGalvaLiaNew.class);
                    if (isRefresh) {
                        mAdapter.setNewData(array);
                    } else {
                        mAdapter.addData(array);
                    }
                    // A page shorter than 10 rows marks the end, so no further load more is
                    // requested. A reload of 30 rows that returns 25 also ends it.
                    if (array.size() >= 10) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    if (isScrollTo) {
                        // Scrolling happens after the new rows are set, so the saved position
                        // refers to the rebuilt list.
                        scrollToPosition();
                    }
                }
            }
        });
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Child 0 is the first attached row, which is the topmost visible one; its top is negative
        // when it is partly scrolled off.
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    private void scrollToPosition() {
        // Puts the saved row at the top edge. lastPosition starts at 0, so before any scroll this
        // goes to the first row.
        if (mRecyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the evaluate screen that the comment button opens; a
        // RESULT_OK result reloads the list from page one.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initList();
        }
    }
}
