/*
 * Abstract base screen that lists recommendations ten per page, with three sort tabs and a
 * category filter popup. A subclass implements setRequestData(), which is meant to call
 * setRequestData(int) to set the title and list endpoint. onCreate calls it after view binding and
 * before the first load, so requestListUrl is set before getData posts. brand (title filter),
 * mStatus (sort) and mCurrentPage are shared by refresh, load-more and failure rollback. Category
 * types are fetched once and cached as JSON in Utility.e1TitleTypes for later instances.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.Type;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;
import com.telnonor.spider.channel_k_quan.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.SearchByWordActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopHomeRecommendAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.common.MerchantDataBind;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public abstract class QuanCommonListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    @BindView(R.id.rb_discount)
    RadioButton rbDiscount;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rb_sales)
    RadioButton rbSales;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ShopHomeRecommendAdapter adapter;

    private static final String TAG = "QuanCommonListActivity";

    /**
     * Comes from the "bdLocation" extra. When it is null, getData sends fixed fallback
     * coordinates.
     */
    private BDLocation bdLocation;
    /**
     * Sent as the "title" parameter; an empty string means no category filter.
     */
    private String brand = "";
    /**
     * 1-based. It is raised before each load-more and lowered again when that load fails.
     */
    private int mCurrentPage = 1; //当前页数
    private int mStatus = 1; //折扣优先：1, 距离优先：2, 销量优先：3
    private int mAuditState = 0;

    private int category = 0; //美食：1，娱乐：2，套餐券：10，代金券：11

    /**
     * onActivityResult refreshes the merchant status only for this request code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;
    @BindView(R.id.rb_all)
    TextView rbAll;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;

    TypePopupWindow typePopupWindow;

    /**
     * Stays empty until the type list loads, and filterType does nothing while it is empty.
     */
    private List<Type> mTypesAll = new ArrayList<>(); //全部分类

    public abstract void setRequestData();

    private String requestListUrl = "";
    private String requestQueryMerchantUrl = "";

    /**
     * Categories 10 and 11 share the F1C merchant URL. Any other value only stores the category,
     * and both URLs stay "".
     */
    public void setRequestData(int category) {
        this.category = category;
        if (category == 1) {
            tvTitle.setText("美食");
            requestListUrl = "/e1/E1D/foodRecommend";
            requestQueryMerchantUrl = "/e1/E1C/getSellerInfo";
        } else if (category == 2) {
            tvTitle.setText("娱乐");
            requestListUrl = "/f1/f1D/foodRecommend";
            requestQueryMerchantUrl = "/f1/F1C/getSellerInfo";
        } else if (category == 10) {
            tvTitle.setText("套餐券");
            requestListUrl = "/communal/Communal/tcCouponList";
            requestQueryMerchantUrl = "/f1/F1C/getSellerInfo";
        } else if (category == 11) {
            tvTitle.setText("代金券");
            requestListUrl = "/communal/Communal/djCouponList";
            requestQueryMerchantUrl = "/f1/F1C/getSellerInfo";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_goods_quan_list);
        // Binding must precede setRequestData, which writes to tvTitle.
        ButterKnife.bind(this);
        ivRight.setVisibility(View.VISIBLE);


        bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
        }

        initView();

        setRequestData();

        initTypeFilter();
        initQuanData();
    }

    private void initView() {
        // The adapter starts without data, so the empty view shows until the first response
        // arrives.
        adapter = new ShopHomeRecommendAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_empty, null));
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend recommend = (ShopHomeRecommend) adapter.getItem(position);
                pageJumpUtil.jumpToProductDetail(mContext, recommend);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend recommend = (ShopHomeRecommend) adapter.getItem(position);
                if (view.getId() == R.id.tv_dui_fan) {
                    // The htype value is joined with "" so that it is passed as a string.
                    pageJumpUtil.jumpToCreateOrderByGold(mContext, recommend.getSellerId(), recommend.getId(), recommend.getHtype() + "", recommend.getType());
                }
                return false;
            }
        });


        rgSelect.setOnCheckedChangeListener(this);


    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tv_bottom_help, R.id.tv_bottom_kf, R.id.rb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                gotoActivity(SearchByWordActivity.class);

                break;

            case R.id.tv_bottom_help:
                pageJumpUtil.jumpToHelpCenter(mContext);
                break;
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
            case R.id.rb_all:
                filterType();
                break;
        }
    }


    private void initTypeFilter() {
        // The cache is a static string, so only the first instance pays for the request. Until
        // that request answers, mTypesAll is empty and the filter button does nothing.
        if (TextUtils.isEmpty(Utility.e1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/communal/Communal/getType", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override

                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    // On a failed response nothing is cached, so the next screen that opens
                    // retries the request.
                    if (response.okData()) {
                        // 记录分类,做缓存
                        mTypesAll = response.getResponseArray(Type.class);
                        Utility.e1TitleTypes = JSON.toJSONString(mTypesAll);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        } else {
            mTypesAll = JSON.parseArray(Utility.e1TitleTypes, Type.class);
        }

    }

    private void filterType() {
        if (mTypesAll.size() <= 0) {
            return;
        }
        typePopupWindow = new TypePopupWindow(mContext, mTypesAll, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                // The titles "全部推荐" and "推荐" clear the filter; any other title becomes the brand.
                // For example, a category titled X sets brand to "X" and relabels rbAll to "X".
                brand = cate.getTitle().equals("全部推荐") || cate.getTitle().equals("推荐") ? "" : cate.getTitle();
                rbAll.setText(TextUtils.isEmpty(brand) ? "全部推荐" : brand);
                // This refresh resets mCurrentPage to 1 so the new filter starts at the first page.
                mCurrentPage = 1;
                getData(true);
            }
        });
        typePopupWindow.showAsDropDown(rgSelect);

    }

    private void initQuanData() {
        mCurrentPage = 1;
        getData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPage += 1;
        getData(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any tab change also clears the category filter and restarts from page 1.
        brand = "";
        mCurrentPage = 1;
        switch (checkedId) {
            case R.id.rb_discount: //折扣优先
                mStatus = 1;
                // mCurrentPage is reset above, so a new sort starts from page 1.
                getData(true);
                break;
            case R.id.rb_distance: //距离优先
                mStatus = 2;
                getData(true);
                break;
            case R.id.rb_sales: //销量优先
                mStatus = 3;
                getData(true);
                break;
        }
    }

    /**
     * Every call sends the same fixed num (10) and near (1). A refresh replaces the list, and a
     * load-more appends to it.
     */
    private void getData(final boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("title", brand);
        if (bdLocation != null) {
            params.put("lat", bdLocation.getLatitude());
            params.put("lng", bdLocation.getLongitude());
        } else {
            // Fixed fallback coordinates are used when no location extra was passed.
            params.put("lng", 106.54456);
            params.put("lat", 29.589258);
        }

        params.put("status", mStatus);
        params.put("page", mCurrentPage);
        params.put("num", 10);
        params.put("near", 1);

        LogUtil.i("params:" + params.toString());
        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed refresh clears the list so the empty view shows. A failed load-more
                // rolls the page back. For example, if page 3 fails, mCurrentPage returns to 2,
                // and the next scroll requests page 3 again.
                if (isRefresh){
                    adapter.setNewData(null);
                } else {
                    mCurrentPage -= 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.i("responseString:" + responseString);
                ResponseList response = new ResponseList(responseString);
                if (response.okData()) {
                    List<ShopHomeRecommend> resultList = response.getResponseArray(ShopHomeRecommend.class);
                    if (isRefresh) {
                        adapter.setNewData(resultList);
                    } else {
                        adapter.addData(resultList);
                    }
                    // Ten or more items keep paging open; fewer mark the end. For example, 7 items
                    // on page 2 calls loadMoreEnd.
                    if (resultList.size() >= 10) {//每页10条
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (isRefresh)
                        adapter.setNewData(null);
                    else {
                        mCurrentPage -= 1;
                        adapter.loadMoreFail();
                    }
                }

            }
        });

        // Runs on every getData call and does not depend on the list response.
        MerchantDataBind.getInstance().DataBindMerchantApplyState(tvBottomStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CAR_GUIDE_REGISTER refreshes the status line; all
        // other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAR_GUIDE_REGISTER) {
                MerchantDataBind.getInstance().DataBindMerchantApplyState(tvBottomStatus);
            }
        }
    }
}
