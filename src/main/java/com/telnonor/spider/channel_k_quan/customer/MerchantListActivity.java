/*
 * Shows a customer a paged list of merchants fetched from the server, and lets them change the
 * sort mode or category, open a merchant, or apply for and manage their own merchant account.
 * onCreate sets up the list and then starts two requests. initMerchantList/getMerchants load the
 * list using the shared fields status, brand, bdLocation and mCurrentPage. getSellerInfo sets
 * mAuditState, which picks both the bottom label and the screen that onViewClicked opens. A
 * RESULT_OK from one of those screens makes onActivityResult call getSellerInfo again.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telnonor.spider.channel_k_quan.business.BusinessManagementActivity;
import com.telnonor.spider.channel_k_quan.business.EnterApplyActivity;
import com.telnonor.spider.channel_k_quan.entity.K1MerchantList;
import com.telnonor.spider.channel_k_quan.entity.Type;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;
import com.telnonor.spider.channel_k_quan.group.GroupListActivity;
import com.telnonor.spider.channel_k_quan.guide.CarGuideListActivity;
import com.telnonor.spider.channel_k_quan.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.CustomPopWindow;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * K1客户查看商家列表
 */
public class MerchantListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for each screen opened from the bottom status button; onActivityResult reloads
     * the audit state only for this code.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_highest_sales)
    TextView tvHighestSales;
    @BindView(R.id.tv_nearest)
    TextView tvNearest;
    /**
     * Bound to the ll_filter_status view, which must be a TextView; it is the "best offer" sort
     * option, status "1".
     */
    @BindView(R.id.ll_filter_status)
    TextView tvBestOffer;

    private MerchantAdapter mAdapter;

    /**
     * Location passed in by the caller; when it is null, list requests are sent without lng/lat.
     */
    private BDLocation bdLocation;
    /**
     * Category title sent as the "title" parameter; an empty string means no category filter. It
     * is set from the "brand" extra or from the type popup.
     */
    private String brand = "";
    /**
     * Defaults to "3", so the first load is sorted by sales; statusFilter changes it and reloads.
     */
    private String status = "3"; //  1最多优惠2最近3最多销售
    /**
     * Stays 0 until a successful getSellerInfo response carries a "state" key, so a tap before
     * then is handled as state 0.
     */
    private int mAuditState = 0;
    /**
     * One-based page of the next request. initMerchantList resets it to 1, onLoadMoreRequested
     * increments it, and a failed load-more decrements it again.
     */
    private int mCurrentPage = 1;

    /**
     * Categories parsed from Utility.e1TitleTypes; the type popup is built from this list.
     */
    private List<Type> mTypes = new ArrayList<>();
    /**
     * Flattened cates of every parsed type; types whose cates list is null are skipped.
     */
    private List<TypeCate> mCates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_customer_merchant_list);
        ButterKnife.bind(this);
        // If the cached JSON is empty, mTypes stays empty and the type filter click returns
        // without showing anything.
        String jsonType = Utility.e1TitleTypes;
        if (!TextUtils.isEmpty(jsonType)) {
            this.mTypes = JSON.parseArray(jsonType, Type.class);
            for (Type type : mTypes) {
                List<TypeCate> temp = type.getCates();
                if (temp == null) continue;
                mCates.addAll(temp);
            }
        }
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
            // Appends the brand to the layout's title, e.g. "Shops" with brand "Tea" becomes
            // "Shops(Tea)".
            tvTitle.setText(String.format("%s(%s)", tvTitle.getText().toString(), brand));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter = new MerchantAdapter();
        mAdapter.setEnableLoadMore(true); //打开开关

        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Opens the preview for the tapped merchant and passes its uid as "SellerUId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            K1MerchantList list = mAdapter.getData().get(position);
            Intent intent = new Intent(mContext, MerchantPreview.class);
            intent.putExtra("SellerUId", list.getUid());
            startActivity(intent);
        });
        // The two requests run independently; each writes its own fields, so their order does not
        // matter.
        initMerchantList();
        getSellerInfo();
    }

    /**
     * 展示商家信息状态等信息
     */
    private void getSellerInfo() {
        // Sends the current user's id as seller_id. The empty onFailure leaves the bottom status
        // view as it was laid out.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Skips UI updates if the activity was destroyed before the response arrived.
                if (mContext.isDestroyed()) return;
                // Made visible on any successful HTTP response; without a "state" key the text
                // keeps its layout default.
                tvBottomStatus.setVisibility(View.VISIBLE);
                Response response = new Response(s);
                if (response.okData() && response.getObject().containsKey("state")) {
                    mAuditState = response.getObject().getIntValue("state");
//                    0、无记录（商家加盟）1、审核中2、审核不通过，重新提交3、审核通过
                    switch (mAuditState) {
                        case 0:
                            tvBottomStatus.setText("商家加盟");
                            break;
                        case 1:
                            tvBottomStatus.setText("审核中");
                            break;
                        case 2:
                            tvBottomStatus.setText("重新审核");
                            break;
                        case 3:
                            tvBottomStatus.setText("商家管理");
                            break;
                    }
                }
            }
        });
    }


    /**
     * Starting from page 1 with isRefresh true makes getMerchants replace the adapter data instead
     * of appending to it.
     */
    private void initMerchantList() {
        mCurrentPage = 1;
        getMerchants(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; getMerchants rolls it back on failure, so a retry
        // asks for the same page.
        mCurrentPage++;
        getMerchants(false);
    }

    /**
     * isRefresh true shows a progress dialog and replaces the list; false appends the next page.
     * Each request sends the filters, near fixed at "1", and num fixed at 10 items per page.
     */
    private void getMerchants(final boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("title", brand);
        if (bdLocation != null) {
            params.put("lng", bdLocation.getLongitude());
            params.put("lat", bdLocation.getLatitude());
        }
        params.put("status", status);
        params.put("near", "1");
        params.put("page", mCurrentPage);
        params.put("num", 10);
        LogUtil.dTag("MerchantListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1D/serchSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                // Called after every request, including load-more requests where no dialog was
                // shown.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // E.g. loading page 3 fails, mCurrentPage drops back to 2, and the next load-more
                // asks for page 3 again.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (mContext.isDestroyed()) return;
                LogUtil.i("serchSellerList:" + s);
                ResponseList response = new ResponseList(s);
                // When okData() is false, the footer is marked as failed so the user can retry.
                if (response.okData()) {
                    List<K1MerchantList> list = response.getResponseArray(K1MerchantList.class);
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Decides from the current page whether the footer offers another load or
                    // shows the end marker.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_bottom_status, R.id.tv_highest_sales, R.id.tv_nearest, R.id.ll_filter_status, R.id.tv_bottom_group, R.id.tv_bottom_guide, R.id.tv_bottom_kf, R.id.ll_filter_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bottom_status:
                // States 0 and 2 both open the application screen, 3 opens management, and 1 only
                // shows a toast. Only the three screens report back through onActivityResult.
                switch (mAuditState) {
                    case 0://未加盟
                        Intent intent = new Intent(mContext, EnterApplyActivity.class);
                        startActivityForResult(intent, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 2: //重新申请
                        Intent intent2 = new Intent(mContext, EnterApplyActivity.class);
                        startActivityForResult(intent2, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3: //商家管理
                        Intent intent3 = new Intent(mContext, BusinessManagementActivity.class);
                        startActivityForResult(intent3, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1: //审核中
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                }
                break;
            case R.id.tv_nearest: //最近距离
                statusFilter("2");
                break;
            case R.id.tv_highest_sales: //最多销售
                statusFilter("3");
                break;
            case R.id.ll_filter_status://最多优惠
                statusFilter("1");
                break;
            case R.id.ll_filter_type:
                // Returns when no types were parsed, so the popup is never built with an empty
                // list.
                if (mTypes.size() <= 0) return;
                // The popup is built once and reused. Picking the "推荐" entry clears brand, any
                // other entry uses its title, and then the list reloads from page 1.
                if (typePopupWindow == null) {
                    typePopupWindow = new TypePopupWindow(mContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
                            brand = cate.getTitle().equals("推荐") ? "" : cate.getTitle();
                            initMerchantList();
                        }
                    });
                }
                typePopupWindow.showAsDropDown(llFilter);
                break;
            case R.id.tv_bottom_group://团购广场
                Intent intentGroupList = new Intent(mContext, GroupListActivity.class);
                intentGroupList.putExtra("bdLocation", bdLocation);
                startActivity(intentGroupList);
                break;
            case R.id.tv_bottom_guide://车导游
                Intent intentCarGuideList = new Intent(mContext, CarGuideListActivity.class);
                intentCarGuideList.putExtra("bdLocation", bdLocation);
                startActivity(intentCarGuideList);
                break;
            case R.id.tv_bottom_kf://客服
                consultCustomerService();
                break;
        }
    }

    /**
     * Stores the sort mode, colors the matching label orange and the other two in the default text
     * color, then reloads from page 1. Any value other than "1" or "2" highlights highest sales.
     */
    private void statusFilter(String status) {
        this.status = status;
        if (status.equals("1")) {
            tvBestOffer.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            tvNearest.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            tvHighestSales.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        } else if (status.equals("2")) {
            tvBestOffer.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            tvNearest.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            tvHighestSales.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        } else {
            tvBestOffer.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            tvNearest.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            tvHighestSales.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        }
        initMerchantList();
    }

    /**
     * Popup used by the no-argument statusFilter; it is created on that method's first call.
     */
    CustomPopWindow popWindow;
    /**
     * Category popup, created lazily in onViewClicked.
     */
    TypePopupWindow typePopupWindow;

    /**
     * On the first call, builds and shows a popup with three sort options. Each option sets status
     * to "1", "2" or "3", highlights itself in green, reloads page 1 and dismisses the popup.
     * Later calls only show the existing popup again.
     */
    private void statusFilter() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_e1_list_filter, null);
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llFilter, 0, 0);
            TextView tv01 = (TextView) contentView.findViewById(R.id.tv_01);
            TextView tv02 = (TextView) contentView.findViewById(R.id.tv_02);
            TextView tv03 = (TextView) contentView.findViewById(R.id.tv_03);
            tv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv01.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tv02.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tv03.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    status = "1";
                    initMerchantList();
                    popWindow.dissmiss();
                }
            });
            tv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv01.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tv02.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tv03.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    status = "2";
                    initMerchantList();
                    popWindow.dissmiss();
                }
            });
            tv03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv01.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tv02.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tv03.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    status = "3";
                    initMerchantList();
                    popWindow.dissmiss();
                }
            });
        } else {
            popWindow.showAsDropDown(llFilter);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the audit state after an application or management screen returns RESULT_OK, so
        // the label and the button's target match the server.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAR_GUIDE_REGISTER) {
            getSellerInfo();
        }
    }
}
