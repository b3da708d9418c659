/*
 * Shows a paged, sortable list of merchants for one of two categories chosen by the
 * "category_type_flag" extra, which sets the title and the list endpoint. initMerchantList resets
 * to page 1, and getMerchants posts the current brand, location, sort status and page, then
 * replaces or appends the adapter data. onLoadMoreRequested drives later pages through the same
 * method. The sort radio group, the category popup and an OK return from the join screen (request
 * code 100) all restart from page 1. brand, mStatus and mCurrentPage are the shared state that
 * every request reads.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_j_quan_recreation.entity.Type;
import com.telnonor.spider.channel_j_quan_recreation.entity.TypeCate;
import com.telnonor.spider.channel_j_quan_recreation.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.common.MerchantDataBind;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.MerchantListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MerchantListCommonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Relative endpoint paths chosen in onCreate from categoryType; they keep the empty default
     * when the flag is neither 1 nor 2.
     */
    private String requestListUrl = "";
    private String requestQueryStatusUrl = "";


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Declared as a TextView and handled through onViewClicked rather than rgSelect; its text
     * shows the current brand filter.
     */
    @BindView(R.id.rb_all)
    TextView rbAll;
    @BindView(R.id.rb_discount)
    RadioButton rbDiscount;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rb_sales)
    RadioButton rbSales;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Anchor under which the category popup drops down.
     */
    @BindView(R.id.showPopWindow)
    View showPopWindow;


    /**
     * Optional location from the caller; when it is absent, getMerchants sends fixed fallback
     * coordinates instead.
     */
    private BDLocation bdLocation;

    private MerchantListAdapter mAdapter;


    /**
     * Sent as the "title" parameter; an empty value means no category filter.
     */
    private String brand = ""; //品类
    private int mStatus = 1;  //1优惠 2距离 3销量, 默认按优惠排序
    /**
     * Page index starting at 1 and sent as "page"; a refresh resets it to 1 and load-more
     * increments it.
     */
    private int mCurrentPage = 1; //1.默认从第一页开始请求网络


    /**
     * Filled from Utility.e1TitleTypes only when the popup is requested; mCates collects the
     * non-null cates of every parsed type.
     */
    private List<Type> mTypes = new ArrayList<>();
    private List<TypeCate> mCates = new ArrayList<>();

    TypePopupWindow typePopupWindow;
    private int categoryType;  //1.美食 2.娱乐


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_merchant_list);
        ButterKnife.bind(this);
        ivRight.setVisibility(View.VISIBLE);

        // A missing extra defaults to 1, the first category.
        categoryType = getIntent().getIntExtra("category_type_flag", 1);
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        // brand keeps its empty default unless the caller supplies one, so the very first request
        // can already be filtered.
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
        }


        if (categoryType == 1) {
            tvTitle.setText("美食");
            requestListUrl = "/e1/E1D/serchSellerList";
            requestQueryStatusUrl = "/e1/E1C/getSellerInfo";
        } else if (categoryType == 2) {
            tvTitle.setText("娱乐");
            requestListUrl = "/f1/F1D/serchSellerList";
            requestQueryStatusUrl = "/f1/F1C/getSellerInfo";
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter = new MerchantListAdapter();

        // The adapter drives paging: reaching the end calls onLoadMoreRequested, and the loadMore
        // calls in getMerchants tell it whether more pages exist.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantBean merchantBean = mAdapter.getData().get(position);

                // Passes categoryType so the detail screen matches this list's category.
                pageJumpUtil.jumpToMerchantDetail(mContext, merchantBean.getUid(), categoryType);
            }
        });

        rgSelect.setOnCheckedChangeListener(this);
        initMerchantList();
        MerchantDataBind.getInstance().DataBindMerchantApplyState(tvBottomStatus);

    }


    private void initMerchantList() {
        // Resets to page 1 and fetches with isRefresh true, so the response replaces the list and
        // a progress dialog is shown.
        mCurrentPage = 1;
        getMerchants(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and rolled back if it fails, so loadMoreFail
        // lets the same page be retried.
        mCurrentPage++;
        getMerchants(false);
    }


    //获取商家列表
    private void getMerchants(final boolean isRefresh) {
        // A fixed page size of 10 is sent; onSuccess compares the result size with the same 10 to
        // detect the last page.
        RequestParams params = new RequestParams();
        params.put("title", brand);
        // Without a location, fixed coordinates are sent so the request always carries lng and
        // lat.
        if (bdLocation != null) {
            params.put("lng", bdLocation.getLongitude());
            params.put("lat", bdLocation.getLatitude());
        } else {
            params.put("lng", 106.544560);
            params.put("lat", 29.589258);
        }

        params.put("status", mStatus);
        params.put("near", "1");
        params.put("page", mCurrentPage);
        params.put("num", 10);  //分页请求 10条

        LogUtil.dTag("MerchantListActivity", "params==" + params.toString());

        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only the refresh path shows the dialog; load-more relies on the adapter's
                // footer.
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the dialog is always dismissed.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                // Undoes the increment from onLoadMoreRequested; a refresh is already on page 1.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Skips all UI updates if the screen was destroyed while the request ran.
                if (mContext.isDestroyed()) {
                    return;
                }

                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<MerchantBean> merchantBeans = responseList.getResponseArray(MerchantBean.class);
                    if (isRefresh) {
                        mAdapter.setNewData(merchantBeans);
                    } else {
                        mAdapter.addData(merchantBeans);
                    }
                    // A full page of 10 means more may follow; fewer, for example 7 on page 3,
                    // ends load-more so page 4 is never requested.
                    if (merchantBeans.size() >= 10) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    // A response that fails okData marks load-more as failed, so it can be
                    // retried.
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.rb_all, R.id.tv_bottom_status, R.id.tv_bottom_help, R.id.tv_bottom_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                gotoActivity(SearchByWordActivity.class);
                break;
            case R.id.rb_all:
                fillterType();
                break;
            case R.id.tv_bottom_status: {
                // Request code 100 is matched in onActivityResult to reload the list and the
                // status label.
                pageJumpUtil.jumpToMerchantJoin(this, 100);
                break;

            }

            case R.id.tv_bottom_help:
                pageJumpUtil.jumpToHelpCenter(mContext);
                break;
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
        }
    }


    //RadioGroup 选中项变化时切换排序方式并刷新
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resId) {
        // Changing the sort keeps the category filter that rbAll shows.
        switch (resId) {
            // An id other than these three leaves mStatus unchanged, but the list is still
            // reloaded.
            case R.id.rb_discount:
                mStatus = 1;
                break;
            case R.id.rb_distance:
                mStatus = 2;
                break;
            case R.id.rb_sales:
                mStatus = 3;
                break;
        }
        initMerchantList();
    }


    private void fillterType() {
        // If the shared JSON string is empty, mTypes keeps what it held before; with no types at
        // all, the popup is not shown.
        String e1TitleTypes = Utility.e1TitleTypes;

        //从Json 获取分类
        if (!TextUtils.isEmpty(e1TitleTypes)) {
            mTypes = JSON.parseArray(e1TitleTypes, Type.class);

            for (Type type : mTypes) {
                List<TypeCate> cates = type.getCates();
                if (cates != null) {
                    mCates.addAll(cates);
                }
            }
        }

        if (mTypes.size() <= 0) {
            return;
        }

        // The popup is built once, with the mTypes list from the first successful call, and is
        // reused after that.
        if (typePopupWindow == null) {
            typePopupWindow = new TypePopupWindow(mContext, mTypes, new TypePopupWindow.TypePopLister() {
                @Override
                public void reback(TypeCate typeCate) {
                    brand = typeCate.getTitle();
                    // Both recommendation titles clear the filter, so the request sends an empty
                    // title and the label shows "全部推荐".
                    if (brand.equals("全部推荐") || brand.equals("推荐")) {
                        brand = "";
                    }

                    rbAll.setText(TextUtils.isEmpty(brand) ? "全部推荐" : brand);
                    initMerchantList();

                }
            });
        }
        typePopupWindow.showAsDropDown(showPopWindow);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the join screen opened with request code 100 triggers the reload.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initMerchantList();
            MerchantDataBind.getInstance().DataBindMerchantApplyState(tvBottomStatus);

        }
    }

}
