/*
 * Shows a paged list of vouchers in trade, optionally filtered by a shop type key passed through
 * newInstance, and lets the user open a trade detail or start a purchase. initView connects a
 * TradeVoucherListAdapter to the RecyclerView. onResume resets paging to page 1 and calls
 * loadData, and the adapter's load-more callback advances mCurrentPage before calling loadData
 * again. loadData replaces the list on page 1 and appends on later pages, so mCurrentPage is the
 * shared state that decides between the two. A buy tap opens a confirmation dialog and then the
 * order pay page with request code 100, and a RESULT_OK for that code reloads from page 1.
 */
package com.telnonor.spider.main.voucher;

import android.app.Activity;
import android.content.Intent;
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
import com.telnonor.spider.main.mine.bean.OrderListVo;
import com.telnonor.spider.main.voucher.adapter.TradeVoucherListAdapter;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 选中某个优惠券，点开看到的交易中的列表
 * 二级页面  详情的列表页
 */
public class VoucherTradeListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the shop type key and initView reads it back.
     */
    private static final String SHOP_TYPE_KEY = "SHOP_TYPE_KEY";
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    private String shopTypeKey;
    private TradeVoucherListAdapter mAdapter;
    /**
     * One-based page number sent with each request; 1 means a fresh load that replaces the adapter
     * data.
     */
    private int mCurrentPage = 1;

    /**
     * Puts the shop type key in the fragment arguments, so the system restores the value when it
     * recreates the fragment.
     */
    public static VoucherTradeListFragment newInstance( String shopTypeKey ) {
        VoucherTradeListFragment fragment = new VoucherTradeListFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_TYPE_KEY, shopTypeKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {

        // If there are no arguments, shopTypeKey stays null and loadData sends no filter.
        Bundle arguments = getArguments();
        if ( arguments != null ) {
            shopTypeKey = arguments.getString(SHOP_TYPE_KEY);
        }

        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false ));
        mAdapter = new TradeVoucherListAdapter();
        mAdapter.setEmptyView( EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));

        rvCommonList.setAdapter(mAdapter );

        // Fires when the user scrolls to the end while more pages remain; the page number is
        // raised first so loadData asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage ++;
                loadData();
            }
        }, rvCommonList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserVoucherListVO listVO = mAdapter.getData().get(position);
                if ( listVO != null ){
                    PageJumpUtil.getInstance().jumpToProductTradeDetail(mContext, listVO.getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the buy area that the adapter registers lead to a purchase; taps on
                // other child views do nothing.
                UserVoucherListVO listVO = (UserVoucherListVO) adapter.getData().get(position);
                if (listVO != null) {
                    if (view.getId() == R.id.llTradeVoucherBuy) {
                        buyVoucher(listVO);
                    }
                }
                return false;
            }
        });

    }

    private void loadData() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();

        MineCenterApi mineCenterApi = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        // Request parameters are the paging map for mCurrentPage and 10, plus shopTypeKey only
        // when it is non-empty.
        Map<String, Object> listMap = baseModel.getListMap(mCurrentPage, 10);
        if ( !TextUtils.isEmpty(shopTypeKey)){
            listMap.put("shopTypeKey", shopTypeKey);
        }
        Call createCall = mineCenterApi.tradeVoucherList("v1", listMap );

        baseModel.createDataReturn(new MvpListener<BaseListData<List<UserVoucherListVO>>>() {
            @Override
            public void onSuccess(BaseListData<List<UserVoucherListVO>> listBaseData) {

                hideLoading();
                if ( listBaseData != null && listBaseData.getList() != null ){
                    if ( mCurrentPage == 1 ){
                        mAdapter.setNewData(listBaseData.getList());
                    }else{
                        mAdapter.addData(listBaseData.getList());
                    }
                    // Example: pageIndex 2 of pageCount 3 calls loadMoreComplete, so another page
                    // can be requested; pageIndex 3 of 3 calls loadMoreEnd, which stops further
                    // load-more callbacks.
                    if ( listBaseData.getPageIndex() < listBaseData.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    }else{
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    // A null body or a null list is treated as the end of the data.
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, createCall);

    }


    private void buyVoucher( UserVoucherListVO listVO ){
        if ( listVO == null ) return;

        // The dialog is keyed by the trade item's id, and its callback receives the order it
        // creates.
        SureVoucherBuyFragmentDialog sureBuy = SureVoucherBuyFragmentDialog.getInstance( listVO.getId());
        sureBuy.setSubmitCallBack(new SureVoucherBuyFragmentDialog.SubmitCallBack() {
            @Override
            public void callBack(OrderListVo orderListVo) {

                if ( orderListVo != null ) {
                    // Request code 100 must match the check in onActivityResult, so that a
                    // completed payment triggers a reload.
                    PageJumpUtil.getInstance().jumpToOrderPay(mContext , orderListVo.getId(), 100);
                }
            }
        });
        sureBuy.show( mContext.getSupportFragmentManager(), "SureVoucherBuyFragmentDialog");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to page 1 makes every return to the fragment reload the first page and replace
        // the data on screen.
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ( resultCode == Activity.RESULT_OK ) {
            if (requestCode == 100 ){
                // Calls onResume directly to reuse its reset-and-reload, so the list reflects the
                // purchase.
                onResume();
            }
        }
    }
}
