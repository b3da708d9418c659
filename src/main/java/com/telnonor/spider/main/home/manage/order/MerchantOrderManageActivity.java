/*
 * Shows a shop's orders page by page with load-more. initView reads the shop id, builds the row
 * adapter with its load-more listener and loads page 1; getOrderList fetches the page named by
 * mCurrentPage, and its answer replaces the list for page 1 or appends to it for later pages. The
 * load-more listener raises the page counter and the error path lowers it again, so a failed page
 * is asked for again on the next scroll.
 */
package com.telnonor.spider.main.home.manage.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.manage.MerchantManageApi;
import com.telnonor.spider.main.mine.order.OrderListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 订单管理: the orders placed at the shop of the "SHOP_ID" extra, ten a page
 * (GET merchant/shop/order/list).
 */
public class MerchantOrderManageActivity extends BaseActivity {

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;

    private String shopId;
    /**
     * 1-based page of the latest request; only the load-more listener raises it and only a failed
     * later page lowers it.
     */
    private int mCurrentPage = 1;
    private BaseQuickAdapter<ShopOrderListVO, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_wallet_bank_list;
    }

    @Override
    protected void initView() {
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        recyclerView = findViewById(R.id.recycler_view);
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText("订单管理");
        tvRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseQuickAdapter<ShopOrderListVO, BaseViewHolder>(R.layout.item_order_merchant_manage) {
            @Override
            protected void convert(BaseViewHolder helper, ShopOrderListVO item) {
                ComViewFill.getInstance().loadImageToView(mContext, item.getImg(), (ImageView) helper.getView(R.id.ivOrderMangeHead));
                // Every text is built by concatenation or format, so a null field prints as "null"
                // instead of failing.
                helper.setText(R.id.tvOrderMangeSaleNumber, "订单号:" + item.getOrderNo())
                        .setText(R.id.tvOrderMangeTime, "" + item.getGmtCreate())
                        .setText(R.id.tvOrderMangeGoodsName, "" + item.getTitle())
                        .setText(R.id.tvOrderMangePrice, "￥" + item.getPrice())
                        .setText(R.id.tvOrderMangeDueTime, String.format("到期时间：%s", item.getOverTime()))
                        .setText(R.id.tvOrderMangeCount, "" + item.getAmount())
                        .setText(R.id.tvOrderMangeNickName, "" + item.getUserName())
                        .setText(R.id.tvOrderManageStatus, OrderListAdapter.statusName(item.getPayStatus()))
                        .setVisible(R.id.llOrderMangeRate, false)
                        .setVisible(R.id.llOrderMangeRemark, false);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Shown when the first page brings no rows.
        adapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无订单"));
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the fetch so getOrderList asks for the next page; onError lowers
                // it again if that page fails.
                mCurrentPage++;
                getOrderList();
            }
        }, recyclerView);
        getOrderList();
    }

    private void getOrderList() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        // getListMap gives the paging parameters for mCurrentPage with ten rows a page; the shop
        // id is added on top.
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);
        params.put("shopId", shopId);
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<ShopOrderListVO>>>() {
            @Override
            public void onSuccess(BaseListData<List<ShopOrderListVO>> data) {
                hideLoading();
                // A missing answer or list ends load-more so the footer stops asking, and the rows
                // already shown stay.
                if (data == null || data.getList() == null) {
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the data, dropping anything shown before; later pages append.
                if (mCurrentPage == 1) {
                    adapter.setNewData(data.getList());
                } else {
                    adapter.addData(data.getList());
                }
                // More pages remain while pageIndex is below pageCount: index 2 of 3 completes and
                // allows another load, index 3 of 3 ends it.
                if (data.getPageIndex() < data.getPageCount()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
                // Only load-more failures roll back: page 2 failing sets the counter back to 1 so
                // the next scroll asks for 2 again, while a page 1 failure just shows the error.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    adapter.loadMoreFail();
                }
            }
        }, api.getMerchantOrderList("v1", params));
    }
}
