/*
 * Shows a paged list of tradeable vouchers, sorted by discount, distance or sales, and optionally
 * filtered by a brand title chosen from a category popup. The radio group's checks, the popup
 * callback and the adapter's load-more all go through getData, which posts the shared state
 * (mStatus, brand, mCurrentPage, bdLocation) and then either replaces or appends adapter rows. The
 * GPS broadcast receiver only updates bdLocation, which the next request uses. Category lists come
 * from two endpoints and are cached as JSON strings in Utility's static fields, so later instances
 * parse the cache instead of fetching.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopHomeRecommendAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券 - 交易市场
 *
 * 选择不同的品牌会重新更新列表
 */
public class VoucherTradeListFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder unbinder;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in onAttach and used by all adapter, receiver and request calls, so none of them may run
     * before attach.
     */
    private Context mContext;
    /**
     * Stays null until the first GPS broadcast arrives, and getData omits lat and lng while it is
     * null.
     */
    private BDLocation bdLocation;
    private List<String> con;
    private ShopHomeRecommendAdapter adapter;
    /**
     * order: 1 折扣, 2 距离, 3 销量
     */
    private int mStatus = 1;

    /**
     * Sent as the request's "title" parameter; each sort change resets it to "", and so do the
     * popup's 全部推荐 and 推荐 entries.
     */
    private String brand = "";

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the location from a bundle stored under the "date" extra; the list is not
            // reloaded here, so a new location only takes effect on the next getData.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
            }
        }
    };
    IntentFilter mIntentFilter = new IntentFilter("com.research.intent.action.ACTION_GET_GPS");
    //筛选按钮
    TypePopupWindow typePopupWindow;
    /**
     * 美食代金券的categroy
     */
    private List<Type> mTypesFood = new ArrayList<>();
    /**
     * 休闲娱乐代金券的categroy
     */
    private List<Type> mTypesRecreation = new ArrayList<>();
    /**
     * 所有代金券的二级category
     */
    private List<TypeCate> mCates = new ArrayList<>();
    /**
     * One-based page index; a refresh resets it to 1, and load-more advances it before fetching.
     */
    private int mCurrentPage = 1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static VoucherTradeListFragment newInstance() {
        VoucherTradeListFragment fragment = new VoucherTradeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_trade_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered as not exported, so only broadcasts from this app reach it; onDestroy
        // unregisters it through the same context.
        ContextCompat.registerReceiver(mContext, mReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        rgSelect.setOnCheckedChangeListener(this);
        // The adapter must exist before any request returns, because getData's callbacks write
        // into it directly.
        setViewAdapter();

        //添加品牌筛选
        initTypeFillters();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load is issued here rather than in onViewCreated, so the list is fetched only
        // once the fragment is first visible.
        getData(true);
    }

    private void setViewAdapter() {
        // Starts with no data, so the empty view shows until the first response arrives.
        adapter = new ShopHomeRecommendAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_empty, null));
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend shr = (ShopHomeRecommend) adapter.getItem(position);
                ((BaseActivity) mContext).pageJumpUtil.jumpToProductDetailTrade(mContext, shr);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend shr = (ShopHomeRecommend) adapter.getItem(position);
                int viewId = view.getId();
                // Only the buy button reacts, and only on rows built by getData, which always
                // carry a voucher bean.
                if (viewId == R.id.btn_quan_bottom_buy && shr.getMyVoucherBean() != null) {
                    getBaseActivity().pageJumpUtil.jumpToCreateOrderByMoney(mContext, shr.getMyVoucherBean());
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before unregistering; the binding throws IllegalStateException if it has already
        // been cleared.
        unbinder.unbind();
        mContext.unregisterReceiver(mReceiver);
    }

    @OnClick({R.id.rb_all, R.id.rb_discount})
    public void onViewClicked(View view) {
        // Only rb_all opens the popup; a tap on rb_discount changes the sort through the radio
        // group's onCheckedChanged instead.
        switch (view.getId()) {
            case R.id.rb_all:
                filterType();
                break;
        }
    }

    private void filterType() {
        List<Type> typeList = new ArrayList<>();
        typeList.addAll(mTypesFood);
        typeList.addAll(mTypesRecreation);
        // Both category lists are filled asynchronously, so before either request succeeds this
        // tap does nothing.
        if (typeList.size() <= 0)
            return;
        typePopupWindow = new TypePopupWindow(mContext, typeList, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                // Either recommendation entry clears the brand filter, and any other entry's title
                // becomes the brand; both cases reload from page 1.
                brand = (cate.getTitle().equals("全部推荐") || cate.getTitle().equals("推荐")) ? "" : cate.getTitle();
                getData(true);
            }
        });
        typePopupWindow.showAsDropDown(rgSelect);
    }

    <T extends Activity> void gotoActivityWithBaiduAndBrand(Class<T> cls) {
        // bdLocation is put even while null, but the brand is added only when one is selected.
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("bdLocation", bdLocation);
        if (!TextUtils.isEmpty(brand))
            intent.putExtra("brand", brand);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new sort order drops any brand filter; for example, picking rb_sales sends status 3
        // with an empty title for page 1.
        brand = "";
        switch (checkedId) {
            case R.id.rb_discount:
                // 折扣
                mStatus = 1;
                break;
            case R.id.rb_distance:
                // 距离
                mStatus = 2;
                break;
            case R.id.rb_sales:
                // 销量
                mStatus = 3;
                break;
        }
        getData(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 50:
                    if (data == null)
                        return;
                    Bundle extras = data.getExtras();
                    if (extras == null)
                        return;
                    break;
            }
        }
    }

    /**
     * Both loaders append to the shared mCates list, one set of categories per loader.
     */
    private void initTypeFillters() {
        initFoodTypeFillter();
        initRecreationTypeFillter();
    }

    /**
     * 初始化美食分类
     */
    private void initFoodTypeFillter() {
        // An empty cache means this is the first load in the process, so it is fetched and the
        // cache is filled; otherwise the cached JSON is parsed without a request.
        if (TextUtils.isEmpty(Utility.e1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/e1/e1C/getType", params, new TextHttpResponseHandler() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        // Replaces the list, so filterType sees food categories only after this
                        // response has been handled; a failure leaves the list empty and writes no
                        // cache.
                        mTypesFood = response.getResponseArray(Type.class);
                        Utility.e1TitleTypes = JSON.toJSONString(mTypesFood);
                        for (Type type : mTypesFood) {
                            List<TypeCate> typeCates = type.getCates();
                            if (typeCates != null) {
                                mCates.addAll(typeCates);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        } else {
            mTypesFood = JSON.parseArray(Utility.e1TitleTypes, Type.class);
            for (Type type : mTypesFood) {
                List<TypeCate> typeCates = type.getCates();
                if (typeCates != null) {
                    mCates.addAll(typeCates);
                }
            }
        }
    }

    /**
     * 初始化组休娱乐分类
     */
    private void initRecreationTypeFillter() {
        // Same cache-or-fetch flow as the food categories, but for the f1 endpoint and the
        // f1TitleTypes cache.
        if (TextUtils.isEmpty(Utility.f1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/f1/f1C/getType", params, new TextHttpResponseHandler() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        mTypesRecreation = response.getResponseArray(Type.class);
                        Utility.f1TitleTypes = JSON.toJSONString(mTypesRecreation);
                        for (Type type : mTypesRecreation) {
                            List<TypeCate> typeCates = type.getCates();
                            if (typeCates != null) {
                                mCates.addAll(typeCates);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        } else {
            mTypesRecreation = JSON.parseArray(Utility.f1TitleTypes, Type.class);
            for (Type type : mTypesRecreation) {
                List<TypeCate> typeCates = type.getCates();
                if (typeCates != null) {
                    mCates.addAll(typeCates);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getData(final boolean isRefresh) {
        // Only a refresh returns to page 1; load-more relies on onLoadMoreRequested having already
        // advanced the index.
        if (isRefresh)
            mCurrentPage = 1;
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("title", brand);
        if (bdLocation != null) {
            params.put("lat", bdLocation.getLatitude());
            params.put("lng", bdLocation.getLongitude());
        }
        params.put("status", mStatus);
        params.put("page", mCurrentPage);
        // Page size 10 must match the threshold in onSuccess that decides whether another page
        // exists.
        params.put("num", 10);
        params.put("near", 2);
        params.put("canBuy", 1);

        SpiderAsyncHttpClient.post("/Communal/Order/getUserVoucherList", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Every request, including load-more, shows the progress dialog; onFinish
                // dismisses it after success or failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            // A failed load-more rolls back the page and lets the adapter offer a retry.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (isRefresh) {
                    // A failed refresh clears the list so stale rows from the previous filter are
                    // not left on screen.
                    adapter.setNewData(null);
                } else {
                    mCurrentPage--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<MyVoucherBean> list = responseList.getResponseArray(MyVoucherBean.class);
                    List<ShopHomeRecommend> data = new ArrayList<>();

                    // Each voucher is wrapped as item type 2, the row type whose buy button the
                    // child-click handler checks.
                    for (MyVoucherBean myVoucherBean : list) {
                        ShopHomeRecommend sr = new ShopHomeRecommend();
                        sr.setItemType(2);
                        sr.setMyVoucherBean(myVoucherBean);
                        data.add(sr);
                    }
                    if (isRefresh)
                        adapter.setNewData(data);
                    else
                        adapter.addData(data);
                    // A full page of 10 keeps load-more enabled; for example, a page with 7
                    // vouchers calls loadMoreEnd, so no further page is requested.
                    if (data.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A response that is not okData is handled like a network failure, but a
                    // refresh keeps its previous rows here.
                    if (!isRefresh)
                        mCurrentPage--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before fetching; a failed page rolls the index back, so the adapter's retry
        // requests the same page again.
        ++mCurrentPage;
        getData(false);
    }
}
