/*
 * Shows a paged, sortable merchant list with a bottom bar whose label and click action follow the
 * current user's seller audit state. onCreate parses category types from Utility.e1TitleTypes,
 * reads the optional location and brand extras, wires the adapter, then fires the merchant query
 * and the seller-info query independently. getMerchants sends the shared brand, status and
 * mCurrentPage fields. Every filter change goes through initMerchantList, which resets to page 1
 * and replaces the list, while load-more appends the next page. mAuditState, set by getSellerInfo,
 * decides which screen the bottom status button opens, and coming back from that screen with
 * RESULT_OK fetches the state again.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.telnonor.spider.channel_j_quan_recreation.business.BusinessManagementActivity;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1MerchantList;
import com.telnonor.spider.channel_j_quan_recreation.entity.Type;
import com.telnonor.spider.channel_j_quan_recreation.entity.TypeCate;
import com.telnonor.spider.channel_j_quan_recreation.group.GroupListActivity;
import com.telnonor.spider.channel_j_quan_recreation.guide.CarGuideListActivity;
import com.telnonor.spider.channel_j_quan_recreation.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.MerchantEnterApplyActivity;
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

public class MerchantListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code shared by every screen the bottom status button opens; onActivityResult matches
     * on it to refresh the audit state.
     */
    private final static int REQUEST_CAR_GUIDE_REGISTER = 100;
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
     * Bound to ll_filter_status under this name; statusFilter("1") highlights it.
     */
    @BindView(R.id.ll_filter_status)
    TextView tvBestOffer;
    /**
     * Null when the intent has no "bdLocation" extra; getMerchants then sends fixed coordinates,
     * and the guide and group screens receive it unchanged, null included.
     */
    private BDLocation bdLocation;
    private MerchantAdapter mAdapter;
    /**
     * Sent as the "title" parameter. Starts empty, comes from the "brand" extra, and the type
     * popup sets it to the chosen category title or back to empty for the "推荐" entry.
     */
    private String brand = "";
    /**
     * Sort value sent as "status"; statusFilter sets it to "1", "2" or "3", and the default "3" is
     * the same value the highest-sales button sets.
     */
    private String status = "3";// 排序
    /**
     * Stays 0 until a successful seller-info response carries "state", so until then the bottom
     * button opens the apply screen.
     */
    private int mAuditState = 0;
    /**
     * 1-based index of the last requested page; load-more raises it before the request and a
     * failed load-more lowers it again.
     */
    private int mCurrentPage = 1;
    private List<Type> mTypes = new ArrayList<>();
    /**
     * All cates of all types in one flat list; a type whose cates are null adds nothing.
     */
    private List<TypeCate> mCates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_recreation_customer_merchant_list);
        ButterKnife.bind(this);
        // When this string is empty mTypes stays an empty list, and a click on the type filter
        // then does nothing.
        String types = Utility.e1TitleTypes;
        if (!TextUtils.isEmpty(types)) {
            mTypes = JSON.parseArray(types, Type.class);
            for (Type item : mTypes) {
                List<TypeCate> cates = item.getCates();
                if (cates != null) {
                    mCates.addAll(cates);
                }

            }
        }
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
            // Appends the brand in parentheses, so a layout title "Shops" with brand "Tea" reads
            // "Shops(Tea)".
            tvTitle.setText(tvTitle.getText().toString() + "(" + brand + ")");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new MerchantAdapter();
        mAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The layout-id form inflates against the adapter's RecyclerView, which the
        // setOnLoadMoreListener call above supplies.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's uid is passed
                // on as "SellerUId".
                J1MerchantList merchantList = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, MerchantPreview.class);
                intent.putExtra("SellerUId", merchantList.getUid());
                startActivity(intent);
            }
        });
        // Neither request waits for the other; only the list request shows a progress dialog.
        initMerchantList();
        getSellerInfo();
    }

    /**
     * Asks the server for the current user's seller record and maps its integer "state" (0 to 3)
     * to a label on the bottom status button, storing it in mAuditState for the click handler.
     */
    private void getSellerInfo() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                // The label is made visible on any success, even one without "state"; it then
                // keeps its previous text and mAuditState keeps its value.
                tvBottomStatus.setVisibility(View.VISIBLE);
                Response response = new Response(responseString);
                if (response.okData() && response.getObject().containsKey("state")) {
                    mAuditState = response.getObject().getIntValue("state");
                    // A state outside 0 to 3 is stored but leaves the text unchanged, and
                    // onViewClicked then does nothing for that button.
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

            // A failure changes nothing: label visibility, text and mAuditState stay as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Every filter or category change and the first load go through here, so they always restart
     * from page 1 and replace the list.
     */
    private void initMerchantList() {
        mCurrentPage = 1;
        getMerchants(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If the request fails, mCurrentPage is rolled
        // back, so a retry asks for the same page.
        mCurrentPage++;
        getMerchants(false);
    }

    /**
     * Posts one page of the search with the current brand, sort status and page. isRefresh selects
     * replace versus append and whether a progress dialog is shown. The success path also tells
     * the adapter whether more pages follow.
     */
    private void getMerchants(boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("title", brand);
        if (bdLocation != null) {
            params.put("lng", bdLocation.getLongitude());
            params.put("lat", bdLocation.getLatitude());
        } else {
            // Fixed fallback coordinates, used only when no location was passed in.
            params.put("lng", 106.54456);
            params.put("lat", 29.589258);
        }
        params.put("status", status);
        // Page size is 10 items per request, sent as "num".
        params.put("near", "1");
        params.put("page", mCurrentPage);
        params.put("num", 10);
        LogUtil.dTag("MerchantListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post("/f1/F1D/serchSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Load-more pages rely on the adapter's footer instead, so only a refresh blocks
                // with the dialog.
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the dialog opened in onStart is
                // dismissed either way.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<J1MerchantList> merchantLists = responseList.getResponseArray(J1MerchantList.class);
                    // Refresh replaces the rows and load-more appends, e.g. page 2 adds up to 10
                    // rows after the first 10.
                    if (isRefresh) {
                        mAdapter.setNewData(merchantLists);
                    } else {
                        mAdapter.addData(merchantLists);
                    }
                    // loadMoreComplete keeps load-more enabled for the next page, and loadMoreEnd
                    // stops further onLoadMoreRequested calls for this list.
                    if (responseList.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A refresh always stays on page 1, so only a load-more undoes the increment
                    // made in onLoadMoreRequested.
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Same rollback as a non-ok response, so the next load-more asks for the same page
                // again.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Built on the first type-filter click and reused after that, so it keeps the mTypes list it
     * was given then.
     */
    TypePopupWindow typePopupWindow;
    CustomPopWindow popWindow;

    @OnClick({R.id.left_icon, R.id.tv_bottom_status, R.id.ll_filter_status, R.id.tv_highest_sales,
            R.id.tv_nearest, R.id.ll_filter_type, R.id.tv_bottom_guide, R.id.tv_bottom_kf,
            R.id.tv_bottom_group})
    public void onViewClicked(View view) {
        // One handler for all bound views. The three sort buttons pass "1", "2" and "3" to
        // statusFilter. The bottom status button branches on mAuditState.
        switch (view.getId()) {
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
            case R.id.ll_filter_status:
                statusFilter("1");
                break;
            case R.id.tv_nearest:
                statusFilter("2");
                break;
            case R.id.tv_highest_sales:
                statusFilter("3");
                break;
            case R.id.ll_filter_type:
                // Nothing to choose from when e1TitleTypes was empty or parsed to no entries.
                if (mTypes.size() <= 0) {
                    return;
                }
                if (typePopupWindow == null) {
                    typePopupWindow = new TypePopupWindow(mContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
                            // The "推荐" entry clears the brand filter; any other category's title
                            // becomes the new "title" parameter before the list reloads from page
                            // 1.
                            brand = cate.getTitle().equals("推荐") ? "" : cate.getTitle();
                            initMerchantList();
                        }
                    });
                }
                typePopupWindow.showAsDropDown(llFilter);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bottom_status:
                // States 0 and 2 open the same apply screen and state 3 opens management. All
                // three use the same request code, so a RESULT_OK return from any of them
                // refreshes the label.
                switch (mAuditState) {
                    case 0:
                        //  加盟审核
                        startActivityForResult(new Intent(mContext, MerchantEnterApplyActivity.class), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        //  审核中
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        //  重新加盟审核
                        startActivityForResult(new Intent(mContext, MerchantEnterApplyActivity.class), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        startActivityForResult(new Intent(mContext, BusinessManagementActivity.class), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                }
                break;
            case R.id.tv_bottom_guide:
                Intent intent = new Intent(mContext, CarGuideListActivity.class);
                // Passed on even when null, i.e. when this screen itself got no location.
                intent.putExtra("bdLocation", bdLocation);
                startActivity(intent);
                break;
            case R.id.tv_bottom_group:
                Intent groupIntent = new Intent(mContext, GroupListActivity.class);
                groupIntent.putExtra("bdLocation", bdLocation);
                startActivity(groupIntent);
                break;
        }
    }

    /**
     * Stores the sort value, colours the matching view orange and the other two in the normal text
     * colour, then reloads from page 1. Any value other than "1" or "2" highlights the
     * highest-sales view.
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

    private void statusFilter() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_e1_list_filter, null);
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f)//控制亮度
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llFilter, 0, 0);
            TextView tv01 = view.findViewById(R.id.tv_01);
            TextView tv02 = view.findViewById(R.id.tv_02);
            TextView tv03 = view.findViewById(R.id.tv_03);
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
        // A cancelled or failed return leaves the audit state as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAR_GUIDE_REGISTER) {
            getSellerInfo();
        }
    }
}
