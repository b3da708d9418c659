/*
 * Shows a paged, vertically scrolling list of merchants fetched through
 * HomeApi.getNearMerchantList, filtered by the shop type, search text and coordinates given to
 * newInstance. initView reads those arguments and builds the adapter. onResume resets to page 1
 * and calls loadData, and the adapter's load-more callback advances the page and calls loadData
 * again. mCurrentPage is shared by these paths: page 1 replaces the list, later pages append, and
 * a failed later page rolls the counter back.
 */
package com.telnonor.spider.main.home;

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
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MerchantNearListFragment extends BaseFragment
{
    /**
     * Bundle keys under which newInstance stores the search text and coordinates and initView
     * reads them back; the shop type uses the literal key "SHOP_TYPE_KEY" instead.
     */
    public static final String SEARCH_TAG = "SEARCH_TAG";
    public static final String MAP_LAT = "MAP_LAT";
    public static final String MAP_LNG = "MAP_LNG";

    /**
     * One-based page number sent with each request; reset to 1 in onResume, raised by load-more,
     * lowered again when a load-more fails.
     */
    private int mCurrentPage = 1;

    private HomeShopAdapter mAdapter;
    /**
     * Filter values copied from the arguments. They stay null when there are no arguments, and
     * loadData sends each one only when it is neither null nor empty.
     */
    private String shopTypeKey;
    private String search;
    private String lat;
    private String lng;

    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;

    /**
     * latKey and lngKey are the coordinate values themselves, stored under MAP_LAT and MAP_LNG.
     */
    public static MerchantNearListFragment newInstance(String shopTypeKey,String search,String latKey,String lngKey)
    {
        MerchantNearListFragment fragment = new MerchantNearListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHOP_TYPE_KEY", shopTypeKey);
        bundle.putString(SEARCH_TAG, search);
        bundle.putString(MAP_LAT, latKey);
        bundle.putString(MAP_LNG, lngKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if(args != null)
        {
            shopTypeKey=args.getString("SHOP_TYPE_KEY");
            search=args.getString(SEARCH_TAG);
            lat=args.getString(MAP_LAT);
            lng=args.getString(MAP_LNG);
        }

        initShopList();
    }

    private void initShopList()
    {
        mAdapter = new HomeShopAdapter();
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(mAdapter);
        // Fires when the list scrolls to its end; the page is advanced before loadData so the
        // request asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage ++;
                loadData();
            }
        },rvCommonList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean bean=(MerchantDetailBean)adapter.getItem(position);
                PageJumpUtil.getInstance().jumpToMerchantDetail(mContext,bean.getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean bean=(MerchantDetailBean)adapter.getItem(position);
                switch (view.getId())
                {

                }
                return false;
            }
        });
    }

    /**
     * Relies on mAdapter having been created by initShopList, since both callbacks write into it.
     */
    private void loadData()
    {
        showLoading();

        BaseModelImpl dataReturn = new BaseModelImpl();
        HomeApi api = ApplicationStart.getRetrofit().create(HomeApi.class);
        // Asks getListMap for a map with the current page and a page size of 10, then adds only
        // the non-empty filters, so a missing search text sends no search key at all.
        Map<String,Object> listMap=dataReturn.getListMap(mCurrentPage,10);
        if(!TextUtils.isEmpty(shopTypeKey))
        {
            listMap.put("shopTypeKey",shopTypeKey);
        }
        if(!TextUtils.isEmpty(search))
        {
            listMap.put("search",search);
        }
        if(!TextUtils.isEmpty(lat))
        {
            listMap.put("lat",lat);
        }
        if(!TextUtils.isEmpty(lng))
        {
            listMap.put("lng",lng);
        }
        Call call=api.getNearMerchantList("v1",listMap);
        dataReturn.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> result) {
                hideLoading();
                if(result != null && result.getList() != null)
                {
                    // Page 1 replaces the adapter's data, so a refresh from onResume discards rows
                    // from earlier pages; later pages are appended.
                    if(mCurrentPage == 1)
                    {
                        mAdapter.setNewData(result.getList());
                    }
                    else
                    {
                        mAdapter.addData(result.getList());
                    }

                    // More pages remain while the returned index is below the count: index 2 of 3
                    // re-enables load-more, and index 3 of 3 ends it.
                    if(result.getPageIndex() < result.getPageCount())
                    {
                        mAdapter.loadMoreComplete();
                    }
                    else
                    {
                        mAdapter.loadMoreEnd();
                    }
                }
                else
                {
                    // A null result or null list stops load-more without changing the rows already
                    // shown.
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg)
            {
                // On a failed load-more, load-more is marked failed and the page counter steps back.
                hideLoading();
                showError(msg);
                // A first-page failure leaves the counter at 1 and the adapter's load-more state
                // as it was.
                if(mCurrentPage > 1)
                {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        },call);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page.
        mCurrentPage = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

}
