/*
 * Lists shops page by page in a RecyclerView, optionally filtered by a shop type key and a search
 * text passed in the arguments. onResume resets to page 1 and loads. The adapter's load-more
 * callback advances mCurrentPage and loads the next page. Page 1 replaces the adapter data while
 * later pages append, and tapping a row opens that shop's detail page.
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

public class MerchantListFragment extends BaseFragment {

    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;

    public static final String SEARCH_TAG = "SEARCH_TAG";

    private String search;
    private HomeShopAdapter mAdapter;
    private int mCurrentPage = 1;
    private String shopTypeKey;

    /**
     * Both values are stored even when null or empty; loadData leaves the empty ones out of the
     * query.
     */
    public static MerchantListFragment newInstance(String shopTypeKey,String search) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHOP_TYPE_KEY", shopTypeKey);
        bundle.putString(SEARCH_TAG, search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if(args!=null){
            shopTypeKey=args.getString("SHOP_TYPE_KEY");
            search=args.getString(SEARCH_TAG);
        }

        // No request starts here; the first load comes from onResume, after the adapter is ready.
        initShopList();
    }

    private void initShopList() {
        mAdapter = new HomeShopAdapter();
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before loadData, which reads mCurrentPage to choose the page
                // to request.
                mCurrentPage++;
                loadData();
            }
        }, rvCommonList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to MerchantDetailBean, the type loadData fills the adapter
                // with.
                MerchantDetailBean shopDetailBean = (MerchantDetailBean) adapter.getItem(position);
                PageJumpUtil.getInstance().jumpToMerchantDetail(mContext,shopDetailBean.getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean shopDetailBean = (MerchantDetailBean) adapter.getItem(position);
                switch (view.getId()) {
                }
                return false;
            }
        });
    }

    private void loadData() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        HomeApi homeApi = ApplicationStart.getRetrofit().create(HomeApi.class);
        // getListMap builds the paging parameters for page mCurrentPage with 10 items per page,
        // and each filter is added only when non-empty.
        Map<String, Object> map = baseModel.getListMap(mCurrentPage, 10);
        if(!TextUtils.isEmpty(shopTypeKey))
            map.put("shopTypeKey", shopTypeKey);
        if(!TextUtils.isEmpty(search)){
            map.put("search",search);
        }
        Call call = homeApi.getMerchantListMap("v1", map);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> listData) {
                hideLoading();
                // Page 1 replaces the data, so a refresh drops earlier pages. A pageIndex below
                // pageCount, for example 2 of 5, keeps load-more open, while 5 of 5 or a missing
                // list ends it.
                if (listData != null && listData.getList() != null) {
                    if (mCurrentPage == 1)
                        mAdapter.setNewData(listData.getList());
                    else
                        mAdapter.addData(listData.getList());
                    if (listData.getPageIndex() < listData.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            // On failure of a later page mCurrentPage steps back, so the next load-more request
            // retries the failed page.
            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
                // A first-page failure changes no state and only shows the message.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, so the list is refreshed every time it
        // becomes visible.
        mCurrentPage = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

}
