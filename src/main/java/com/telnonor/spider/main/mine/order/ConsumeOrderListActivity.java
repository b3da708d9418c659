/*
 * Lists the user's consumption orders, filtered by a status tab, with paging and actions on each
 * row. Selecting a tab maps its index to an orderStatus, resets to page 1 and calls getDataList.
 * getDataList sends the page and the optional status filter through MineCenterApi and fills the
 * adapter. Row buttons open the product, comment or payment screens, or cancel the order after a
 * confirmation dialog. cancelOrder and onActivityResult both reload from page 1 so the list shows
 * the change. The tab, load-more and reload paths share mCurrentPage and orderStatus, so each path
 * sets them before calling getDataList.
 */
package com.telnonor.spider.main.mine.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.pay.AliPayTools;
import com.telnonor.spider.common.pay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderListVo;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ConsumeOrderListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tlOrderList)
    TabLayout tlOrderList;
    @BindView(R.id.rvOrderList)
    RecyclerView mRecyclerView;
    OrderListAdapter mAdapter;

    /**
     * Index of the selected tab, as reported by the tab listener.
     */
    private int mTabSelectIndex = 0;

    /**
     * Status filter sent with each list request; 0 means no filter is sent.
     */
    private int orderStatus = 0;

    /**
     * One-based number of the page last requested; load-more raises it, and every reload sets it
     * back to 1.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView() {
        // Tab titles come from the order_list_tab_array resource; the listener runs each time a
        // tab is selected.
        ComViewFill.getInstance().initSwitchTab(tlOrderList,R.array.order_list_tab_array, new ComViewFill.OnSelectedTabListener() {

            @Override
            public void selectedIndex(int index) {
                mTabSelectIndex = index;
                orderStatus = mTabSelectIndex;
                // Tabs 1 and 2 are swapped to statuses 2 and 1, and any other tab uses its own
                // index. For example, tab 1 sends orderStatus=2, and tab 0 sends no filter.
                if (mTabSelectIndex == 1) {
                    orderStatus = 2;
                } else if (mTabSelectIndex == 2) {
                    orderStatus = 1;
                }
                // Reset before fetching so the response replaces the previous tab's rows instead
                // of being appended to them.
                mCurrentPage = 1;
                getDataList();
            }
        });

        tvTitle.setText("消费订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderListAdapter();
        // Turns on the load-more footer; the listener below is tied to mRecyclerView and requests
        // the next page.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                getDataList();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // Shown while the adapter holds no rows, for example after a page-1 response with an empty
        // list.
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds every page loaded so far; the
                // order id opens the voucher detail screen.
                OrderListVo orderListVo = mAdapter.getData().get(position);
                PageJumpUtil.getInstance().jumpToOrderDetailVoucher(mContext, orderListVo.getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter is a raw type, so the entry is cast; the null check below
                // skips any null entry.
                OrderListVo orderListVo = (OrderListVo) adapter.getData().get(position);
                if (orderListVo != null) {
                    switch (view.getId()) {
                        // Cases are chosen by the id of the row child that was clicked; ids not
                        // listed here do nothing.
                        case R.id.tvAgain: {
                            PageJumpUtil.getInstance().jumpToProductDetail(mContext, orderListVo.getCouponId());
                            break;
                        }
                        case R.id.tvComment: {
                            // Started with request code 77, so a RESULT_OK return reloads the list
                            // in onActivityResult.
                            PageJumpUtil.getInstance().jumpToSendComment(mContext, orderListVo.getStoreId(),
                                    orderListVo.getId(), orderListVo.getShopTypeKey(),
                                    77);
                            break;
                        }
                        case R.id.tvPay: {
                            // Started with request code 100, matched in onActivityResult in the
                            // same way as the comment screen.
                            PageJumpUtil.getInstance().jumpToOrderPay(mContext, orderListVo.getId(),
                                    100);
                            break;
                        }
                        case R.id.tvCancel: {
                            // Cancelling needs confirmation: only the positive button calls
                            // cancelOrder, and the negative button only dismisses the dialog.
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否取消该订单")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelOrder(orderListVo);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                            break;
                        }
                    }
                }
                return false;
            }
        });
        // First load, with orderStatus still 0, so no status filter is sent.
        mCurrentPage = 1;
        getDataList();
    }

    /**
     * 消费订单列表
     */
    private void getDataList() {
        showLoading();

        BaseModelImpl baseModel = new BaseModelImpl();
        MineCenterApi mineCenterApi = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);
        // The status is added only when it is positive, so with tab 0 the parameter is left out
        // entirely.
        if (orderStatus > 0) {
            params.put("orderStatus", orderStatus);
        }

        Call call = mineCenterApi.orderConsumeList("v1", params);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<OrderListVo>>>() {
            @Override
            public void onSuccess(BaseListData<List<OrderListVo>> data) {
                hideLoading();
                if (data != null && data.getList() != null) {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(data.getList());
                    } else {
                        mAdapter.addData(data.getList());
                    }
                    // More pages remain only while pageIndex is below pageCount; for example,
                    // pageIndex 2 with pageCount 5 keeps load-more active.
                    if (data.getPageIndex() < data.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A null body or null list ends paging and keeps the current rows.
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
                // Only later pages are rolled back. A failed page 3 returns mCurrentPage to 2, and
                // the footer's retry asks for page 3 again. A failed first load only shows the
                // error.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);

    }

    /**
     * 取消订单
     */
    private void cancelOrder(OrderListVo orderListVo) {
        showLoading();

        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        // Cancels by order id. On success the list reloads from page 1, so any later pages are
        // dropped until the user scrolls to them again.
        Call call = mineCenterApi.orderConsumeCancel("v1", orderListVo.getId());
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                mCurrentPage = 1;
                getDataList();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                // On failure the list is left unchanged.
                showError(message);
            }
        }, call);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child screen returned RESULT_OK and was started with one of the
        // two request codes used above, 100 for payment and 77 for comments; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 100
                || requestCode == 77)) {
            mCurrentPage = 1;
            getDataList();
        }

    }

    /**
     * The back arrow is wired through the binding class, which calls this method with the clicked
     * view.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
        }

    }


    /**
     * 第三方支付
     */
    private void startThrPay(String payType, String qrcodeUrl) {
        if (Integer.parseInt(payType) == 3) {
            AliPayTools.aliPay(mContext, qrcodeUrl, new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String result) {
                    Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String error) {
                    Toasty.error(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (Integer.parseInt(payType) == 2) {
            WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(qrcodeUrl, new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    Toasty.error(mContext, "支付失败:" + errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    Toasty.info(mContext, "支付取消", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
