/*
 * Shows a paged vertical list of merchants with HomeShopAdapter. Type 1 loads the today-recommend
 * feed and any other type loads the guess-like feed. Every resume resets to page 1 and reloads,
 * and load-more advances the page. The shared mCurrentPage decides whether a result replaces or
 * extends the list. Tapping a row opens that merchant's detail page.
 */
package com.telnonor.spider.main.home;

import android.app.Activity;
import android.content.Intent;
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
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeVoucherListFragment extends BaseFragment {
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;

    /**
     * One-based page of the latest request. Page 1 replaces the adapter's data and higher pages
     * append to it.
     */
    private int mCurrentPage = 1;

    private HomeShopAdapter mAdapter;

    /**
     * Feed selector read from the arguments. It stays 0 when there are none, which picks the
     * guess-like feed.
     */
    private int type;

    /**
     * The type travels in the arguments bundle so that initView can read it back under the same
     * key.
     */
    public static HomeVoucherListFragment newInstance(int shopType) {
        HomeVoucherListFragment fragment = new HomeVoucherListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SHOP_TYPE_KEY", shopType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("SHOP_TYPE_KEY");
        }
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeShopAdapter();
        // The empty view is shown whenever the adapter holds no items, e.g. after page 1 returns
        // an empty list.
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. A failed load rolls it back, so the
                // next load-more retries the same page.
                mCurrentPage++;
                loadData();
            }
        }, rvCommonList);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the MerchantDetailBean bound at the tapped position, and its id
                // selects the detail page.
                MerchantDetailBean shopBean = (MerchantDetailBean) adapter.getItem(position);
                PageJumpUtil.getInstance().jumpToMerchantDetail(mContext,shopBean.getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean shopBean = (MerchantDetailBean) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.tvVoucherItemPriceExchange://立即兑换
                        PageJumpUtil.getInstance().jumpToVoucherExchangeDialog(mContext, shopBean.getId());
                        break;
                }
                return false;
            }
        });
    }

    private void loadData() {
        showLoading();
        // A model and an API instance are created for each request. Each request asks for 10 items
        // of the current page.
        BaseModelImpl baseModel = new BaseModelImpl();
        HomeApi homeApi = ApplicationStart.getRetrofit().create(HomeApi.class);
        Map<String, Object> map = baseModel.getListMap(mCurrentPage, 10);
        Call data;
        // Both calls take the same paging map, so page and size work the same for either feed.
        if (type == 1) {
            data = homeApi.getTodayRecommend("v1", map);//今日推荐
        } else {
            data = homeApi.getGuessLike("v1", map);//猜你喜欢
        }
        baseModel.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> data) {
                hideLoading();
                // A missing body or list ends load-more, so the list stops asking for further
                // pages.
                if (data != null && data.getList() != null) {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(data.getList());
                    } else {
                        mAdapter.addData(data.getList());
                    }
                    // More pages remain while pageIndex is below pageCount. For example, page 2 of
                    // 3 keeps load-more enabled, while 3 of 3 ends it.
                    if (data.getPageIndex() < data.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String errorInfo) {
                hideLoading();
                // On a failed load-more the page is rolled back and load-more is marked failed.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
                // The error is shown for every failed page; only later pages roll back, because
                // page 1 has nothing to retry.
                showError(errorInfo);
            }
        }, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reload replace the list instead of appending to it.
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 reloads from page 1, by rerunning the
        // resume logic.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onResume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

}
