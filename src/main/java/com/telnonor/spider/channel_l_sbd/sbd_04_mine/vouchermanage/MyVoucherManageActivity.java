/*
 * Shows the user's vouchers in tabs, where each tab asks the server for a different set of status
 * codes, loaded ten rows a page into MyVoucherListAdapter. Tab switches, a successful use or
 * cancel, and a review result all restart from page 1 through initList, while load-more advances
 * mCurrentPage and appends. When the user returns from a screen opened by a row tap or a sale, or
 * after payment success, refreshListAndScroll reloads every page seen so far in one request. It
 * then scrolls back to the row position recorded by the scroll listener. Row buttons send use and
 * cancel requests, or open the QR code dialog, the pay dialog or other screens.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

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
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyVoucherManageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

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
     * Selected tab, 0 to 4, which getOrderList maps to a status filter.
     */
    private int mTabSelectIndex = 0;
    /**
     * One-based number of the last page requested; at ten rows a page it also tells
     * refreshListAndScroll how many rows are loaded.
     */
    private int mCurrentPage = 1;
    private MyVoucherListAdapter mAdapter;

    private String requestListUrl = "/Communal/Order/getUserVoucherList";
    /**
     * Set when leaving for a screen that may change vouchers; onResume reloads once when it is set
     * and then clears it.
     */
    private boolean isRunOnPause = false;
    /**
     * Top pixel offset and adapter position of the first attached row, recorded on every scroll
     * state change; scrollToPosition uses the position.
     */
    private int lastOffset;
    private int lastPosition;

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        refreshListAndScroll();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_voucher_manage);
        ButterKnife.bind(this);

        tvTitle.setText("券管理");
        ivRight.setVisibility(View.GONE);

        // A tab change resets paging and reloads page 1 under the new status filter.
        ViewCommonFill.getInstance().initSwitchTab(mTabLayout, R.array.my_voucher_list_array, new ViewCommonFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int index) {
                mTabSelectIndex = index;
                initList();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the top row whenever scrolling starts, is dragged or settles, so that a
                // later reload can return to it.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        mAdapter = new MyVoucherListAdapter();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is set on any row tap, although only tab 1 actually opens a detail
                // screen.
                isRunOnPause = true;
                if (mTabSelectIndex == 1) {
                    MyVoucherBean order = mAdapter.getData().get(position);
                    pageJumpUtil.jumpToOrderDetailVoucher(mContext, order);
                }
            }
        });

        //列表项内按钮点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {

                // The row is looked up from the adapter by the tapped position; the buttons were
                // registered as child click targets in MyVoucherListAdapter.
                MyVoucherBean bean = ((MyVoucherListAdapter) adapter).getData().get(position);

                switch (view.getId()) {

                    case R.id.tvLookCode:  //显示券码二维码
                        showThisVoucherCode(bean);
                        break;
                    case R.id.tvAgain:  //再来一单
                        pageJumpUtil.jumpToProductDetailTrade(mContext, bean);
                        break;
                    case R.id.tvPay:  //需要支付，再支付
                        // Payment info holds the order number, an empty second field, the amount
                        // still owed as a string, and the voucher name; a completed payment comes
                        // back through goPaySuccess.
                        OrderMsg orderMsg = new OrderMsg(
                                bean.getOrder_sn(),
                                "",
                                "" + bean.getUseneedmoney(),
                                bean.getVoucher_name());
                        showPayDialog(orderMsg);
                        break;
                    case R.id.tvComment:  //点评
                        // Request code 100 matches the check in onActivityResult, which reloads
                        // the list when the review screen returns RESULT_OK.
                        pageJumpUtil.jumpToApplyOrderEvaluate(mContext, bean, 100);
                        break;
                    case R.id.tvCancel:  //撤卖
                        cancelMyVoucherPay(bean.getId());
                        break;
                    case R.id.tvSale: //出售
                        isRunOnPause = true;
                        pageJumpUtil.jumpToSaleVoucher(mContext, bean);
                        break;
                    case R.id.tvUse: //使用
                        useMyVoucher(bean);
                        break;
                }

                return false;
            }
        });

        initList();

    }

    /**
     * Posts the user id and the voucher id to mark the voucher used. On an ok response the list
     * restarts from page 1, and the QR code dialog opens for the voucher object returned in the
     * response. Failures show the error text as a toast, and the progress dialog spans the whole
     * request.
     */
    private void useMyVoucher(MyVoucherBean voucher) {

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", voucher.getId());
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
            public void onFailure(int i, Header[] headers, String errorMsg, Throwable throwable) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String vResponse) {
                Response response = new Response(vResponse);
                if (response.ok()) {
                    initList();

                    MyVoucherBean bean = response.getResponseObject(MyVoucherBean.class);
                    showThisVoucherCode(bean);

                }
            }
        });
    }

    private void showThisVoucherCode(MyVoucherBean bean) {
        // The dialog's callback only shows a toast once the merchant's scan succeeds.
        new QRCodeShowDialog(mContext, bean, new QRCodeShowDialog.OnMerchantScanSuccessListener() {
            @Override
            public void callBack(OrderMsg orderMsg) {
                showToast("商家扫描成功!");
            }
        }).show();
    }

    /**
     * Withdraws a voucher from sale. Any successful HTTP response shows the server's message, but
     * the list restarts from page 1 only when the response carries data.
     */
    private void cancelMyVoucherPay(String vId) {

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", vId);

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
            public void onFailure(int i, Header[] headers, String vResponse, Throwable throwable) {
                showToast(vResponse);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String vResponse) {
                Response response = new Response(vResponse);
                showToast(response.getMsg());
                if (response.okData()) {
                    initList();
                }

            }
        });
    }


    @OnClick({R.id.ivLeft})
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

        // On the first start the flag is false, so the initList call in onCreate is not repeated
        // here. Clearing it afterwards stops later resumes from reloading unless a tracked jump
        // sets it again.
        if (isRunOnPause) {
            refreshListAndScroll();
        }
        isRunOnPause = false;
    }

    private void refreshListAndScroll() {
        // Reloads all pages seen so far in one request starting at page 1. Example: after page 3,
        // pageSize is 30, so rows 1 to 30 come back and the list scrolls to lastPosition.
        // mCurrentPage stays at 3, so the next load-more asks for page 4.
        getOrderList(true, true, mCurrentPage * 10);
    }

    private void initList() {
        // Resets paging so that the refresh replaces the list with page 1.
        mCurrentPage = 1;
        getOrderList(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; a failed request rolls it back.
        mCurrentPage++;
        getOrderList(false, false, 0);
    }

    // pageSize 为 0 时按当前页加载，否则从第一页一次加载 pageSize 条
    private void getOrderList(final boolean isRefresh, final boolean isScrollTo, int pageSize) {

        // isRefresh chooses between replacing and appending rows and decides whether the progress
        // dialog shows; isScrollTo restores the recorded position after a successful load.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Tab-to-status mapping: 0 sends 0, 1 sends 1,2, 2 sends 3,4, 3 sends 5 and 4 sends 6; any
        // other index sends no status at all.
        if (mTabSelectIndex == 0) {
            params.put("status", "0");
        } else if (mTabSelectIndex == 1) {
            params.put("status", "1,2");
        } else if (mTabSelectIndex == 2) {
            params.put("status", "3,4");
        } else if (mTabSelectIndex == 3) {
            params.put("status", "5");
        } else if (mTabSelectIndex == 4) {
            params.put("status", "6");
        }
        params.put("page", pageSize == 0 ? mCurrentPage : 1);
        params.put("pageSize", pageSize == 0 ? 10 : pageSize);

        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                if (isRefresh)
                    showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String errorMsg, Throwable throwable) {
                // Responses that arrive after the screen is destroyed return early, so the views
                // and adapter are not touched.
                if (mContext.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                // Only a load-more rolls back. Example: a failed request for page 4 sets
                // mCurrentPage back to 3, so the next load-more retries page 4. The guard keeps
                // the page at 1 or above.
                if (!isRefresh && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                // loadMoreFail runs after a failed refresh as well as after a failed load-more.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String vResponse) {

                if (mContext.isDestroyed()) {
                    return;
                }

                ResponseList response = new ResponseList(vResponse);
                // A response without data leaves the list and the load-more state as they are.
                if (response.okData()) {
                    List<MyVoucherBean> list = response.getResponseArray(MyVoucherBean.class);

                    if (isRefresh) {    //刷新数据
                        mAdapter.setNewData(list);
                    } else {    //加载更多
                        mAdapter.addData(list);
                    }

                    // Fewer than ten rows means there is nothing more to fetch: for example, 7
                    // rows end paging through loadMoreEnd, while 10 keep load-more enabled. A
                    // 30-row refresh also counts as more available.
                    if (list.size() >= 10) {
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

    /**
     * getChildAt(0) is the first row the layout manager has attached, and getPosition maps it to
     * its adapter position. When no row is attached, nothing is recorded and the earlier values
     * remain.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // 获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            // 获取与该view的top
            lastOffset = topView.getTop();
            // 得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    private void scrollToPosition() {
        // lastPosition starts at 0, so before any scroll this goes to the top; the row is placed
        // flush with the top edge, with an offset of 0.
        if (mRecyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the review screen opened from tvComment.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initList();
        }
    }
}
