/*
 * Shows a paged list of one shop's vouchers, taking the shop id from the arguments set by
 * newInstance. Each onResume resets to page 1 and calls getDataList, which asks for 10 items of
 * the current page. A first page replaces the adapter's rows and a later page is appended. The
 * adapter's load-more callback advances mCurrentPage before fetching, and onError rolls the
 * counter back, so both paths share that one counter. Tapping a row opens the product detail for
 * its voucher id.
 */
package com.telnonor.spider.main.voucher;

import android.os.Bundle;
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
import com.telnonor.spider.main.voucher.adapter.OtherSaleVoucherListAdapter;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VoucherOtherSaleListFragment extends BaseFragment {

    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    private OtherSaleVoucherListAdapter adapter;

    /**
     * One-based page index sent to the server; it is 1 after every onResume and grows by one per
     * load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private String shopId;

    public static VoucherOtherSaleListFragment newInstance(String shopId) {
        VoucherOtherSaleListFragment fragment = new VoucherOtherSaleListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putString("SHOP_ID", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            shopId = mBundle.getString("SHOP_ID");
        }
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new OtherSaleVoucherListAdapter();
        adapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. A failed load is rolled back, so the
                // next attempt asks for the same page.
                mCurrentPage++;
                getDataList();
            }
        }, rvCommonList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field; the cast relies on every row being a
                // UserVoucherListVO.
                UserVoucherListVO mItem = (UserVoucherListVO) adapter.getData().get(position);
                if (mItem != null) {
                    PageJumpUtil.getInstance().jumpToProductDetail(mContext, mItem.getVoucherId());
                }

            }
        });
    }

    private void getDataList() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        MineCenterApi api = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        // Page size is fixed at 10, so for 23 vouchers pages 1 and 2 are full and page 3 holds 3.
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);
        params.put("shopId", shopId);
        Call call = api.otherSaleVoucherList("v1", params);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<UserVoucherListVO>>>() {
            @Override
            public void onSuccess(BaseListData<List<UserVoucherListVO>> data) {
                hideLoading();
                if (data != null && data.getList() != null) {
                    // Replacing on page 1 keeps a refresh from onResume from duplicating rows
                    // already shown.
                    if (mCurrentPage == 1) {
                        adapter.setNewData(data.getList());
                    } else {
                        adapter.addData(data.getList());
                    }
                    // For example, pageIndex 2 of pageCount 3 keeps load-more enabled, while
                    // pageIndex 3 of 3 ends it. A null body or list also ends loading without
                    // touching the rows already shown.
                    if (data.getPageIndex() < data.getPageCount()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
                // A failed first page only shows the error. A failed page 3 drops the counter back
                // to 2, and loadMoreFail lets the next attempt increment it to 3 again.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    adapter.loadMoreFail();
                }
            }
        }, call);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means that returning from the detail screen reloads the list from its
        // first page.
        mCurrentPage = 1;
        getDataList();
    }
}
