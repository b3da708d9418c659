/*
 * Shows a paged list of vouchers that can be exchanged, optionally filtered by a shop type taken
 * from the fragment arguments. newInstance stores that shop type in the arguments, and initView
 * reads it back and sets up the adapter, the load-more callback and the click handlers.
 * mCurrentPage is shared by the load-more listener, the request callbacks and onResume, and it
 * must be set before loadData runs, because loadData reads it both when building the request and
 * when the response arrives. Tapping a row opens the voucher's detail page, and tapping its
 * exchange button opens the exchange dialog.
 */
package com.telnonor.spider.main.voucher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseFragment;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.voucher.adapter.ExchangeVoucherAdapter;
import com.telnonor.spider.main.voucher.bean.ShopVoucherListVO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 兑换抵用券列表
 */
public class VoucherExchangeListFragment extends BaseFragment {

    /**
     * Shop type filter from the arguments; while it is null or empty, loadData sends no
     * shopTypeKey and the list is unfiltered.
     */
    private String shopTypeKey;

    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    private ExchangeVoucherAdapter mAdapter;
    /**
     * One-based page number for the next request; page 1 replaces the adapter data and any higher
     * page appends to it.
     */
    private int mCurrentPage = 1;

    /**
     * The "SHOP_TYPE_KEY" key written here must match the key initView reads, or the filter is
     * silently lost.
     */
    public static VoucherExchangeListFragment newInstance(String shopTypeKey) {
        VoucherExchangeListFragment fragment = new VoucherExchangeListFragment();
        Bundle args = new Bundle();
        args.putString("SHOP_TYPE_KEY", shopTypeKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        //取商家类型参数
        Bundle bundle = getArguments();
        // Arguments are null when the fragment is created without newInstance; shopTypeKey then
        // stays null and no filter is applied.
        if (bundle != null) {
            shopTypeKey = bundle.getString("SHOP_TYPE_KEY");
        }

        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new ExchangeVoucherAdapter();
        // The adapter shows this view whenever its data list is empty, for example when page 1
        // returns zero vouchers.
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(mAdapter);

        //设置加载listener
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Advances the page before loading, so loadData sends the next page; a failed request
            // rolls the counter back.
            @Override
            public void onLoadMoreRequested() {
                //加载下一页
                mCurrentPage += 1;
                loadData();
            }
        }, rvCommonList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转抵用券明细页面
                ShopVoucherListVO data = (ShopVoucherListVO) adapter.getItem(position);
                // The item's own id is passed to the detail page.
                PageJumpUtil.getInstance().jumpToProductDetail(mContext, data.getId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转抵用券兑换页面
                ShopVoucherListVO data = (ShopVoucherListVO) adapter.getItem(position);
                // This listener receives clicks from every child view the adapter registers, so
                // the id check limits the action to the exchange button.
                if (view.getId() == R.id.tvVoucherExchange) {
                    PageJumpUtil.getInstance().jumpToVoucherExchangeDialog(mContext, data.getId());
                }
                return false;
            }
        });
    }

    private void loadData() {
        // Every branch of both callbacks below calls hideLoading, so the indicator shown here is
        // always closed again.
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        MineCenterApi voucherApi = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        // Request parameters are built from the current page and a fixed size of 10.
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);
        // TextUtils.isEmpty treats both null and "" as empty, so neither adds a filter.
        if (!TextUtils.isEmpty(shopTypeKey)) {
            params.put("shopTypeKey", shopTypeKey);
        }
        Call listCall = voucherApi.exchangeVoucherList("v1", params);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<ShopVoucherListVO>>>() {
            @Override
            public void onSuccess(BaseListData<List<ShopVoucherListVO>> baseListData) {
                hideLoading();
                // A null body or list ends load-more without touching the rows already shown.
                if (baseListData == null || baseListData.getList() == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // The page number decides between replace and append: the refresh from onResume
                // sets page 1 and drops earlier pages, while load-more pages are added below.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(baseListData.getList());
                } else {
                    mAdapter.addData(baseListData.getList());
                }
                // This relies on the server's pageIndex, not on mCurrentPage: pageIndex 2 of
                // pageCount 3 allows another load-more request, while pageIndex 3 of 3 ends
                // paging.
                if (baseListData.getPageIndex() < baseListData.getPageCount()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
                // Only a load-more failure (page above 1) is undone and reported to the adapter; a
                // failure on page 1 leaves the counter at 1 and the current rows in place.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, listCall);
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        mCurrentPage = 1;
        loadData();
    }
}
