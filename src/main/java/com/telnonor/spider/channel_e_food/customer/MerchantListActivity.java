/*
 * Lists restaurants from the server ten at a time and shows the user's own restaurant state in the
 * bottom bar. onCreate sends two independent requests: getMerchants(true) loads page 1, and
 * getSellerInfo sets mAuditState and the bottom label. The load-more callback and the response
 * handlers share mCurrentPage; the handlers step it back when a page fails. The filters change
 * brand or status and reload from page 1, and an OK result from the join or management screen
 * reloads the seller state.
 */
package com.telnonor.spider.channel_e_food.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.business.E1BusinessManagementActivity;
import com.telnonor.spider.channel_e_food.entity.E1MerchantList;
import com.telnonor.spider.channel_e_food.entity.Type;
import com.telnonor.spider.channel_e_food.entity.TypeCate;
import com.telnonor.spider.channel_e_food.group.GroupListActivity;
import com.telnonor.spider.channel_e_food.guide.CarGuideListActivity;
import com.telnonor.spider.channel_e_food.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1EnterApplyActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * The restaurants around the "bdLocation" extra, ten a page (/e1/E1D/serchSellerList), narrowed
 * to the "brand" extra or a kind picked in the filter, or sorted by offers. A restaurant opens
 * its page. The bottom bar opens the groups, the guides and customer service, and shows the
 * user's own restaurant state (/e1/E1C/getSellerInfo): join, in audit, apply again, or manage.
 */
public class MerchantListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Tags the join or management screen so that only its result reloads the seller state.
     */
    private static final int REQUEST_SELLER = 1;

    /**
     * Assigned by ButterKnife.bind in onCreate; using them earlier would fail.
     */
    ImageView leftIcon;
    TextView tvTitle;
    TextView tvBottomStatus;
    LinearLayout llBottom;
    LinearLayout llFilter;
    RecyclerView recyclerView;

    private MerchantAdapter mAdapter;
    private BDLocation bdLocation;
    /**
     * Sent as the title parameter of every page request; set from the "brand" extra or by the kind
     * filter.
     */
    private String brand = "";
    /**
     * Set by the offers filter and never reset in this class, so later pages and kind picks keep
     * it.
     */
    private String status = "";
    /**
     * The page last asked for.
     */
    private int mCurrentPage = 1;
    /** 0 no restaurant, 1 in audit, 2 refused, 3 approved. */
    private int mAuditState;
    /**
     * Filled only when Utility.e1TitleTypes is not empty; while this list is empty, the kind
     * filter does nothing.
     */
    private List<Type> mTypes = new ArrayList<>();
    private TypePopupWindow typePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_customer_merchant_list);
        // Must run before any view field is touched below.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(Utility.e1TitleTypes)) {
            mTypes = JSON.parseArray(Utility.e1TitleTypes, Type.class);
        }
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
            // Appends the brand in parentheses to the layout's title: a title T with brand B shows
            // T(B).
            tvTitle.setText(String.format("%s(%s)", tvTitle.getText().toString(), brand));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new MerchantAdapter();
        mAdapter.setEnableLoadMore(true);
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, MerchantPreview.class)
                        .putExtra("SellerUId", mAdapter.getData().get(position).getUid()));
            }
        });
        getMerchants(true);
        // Runs alongside the list request. Until it answers, mAuditState stays 0, so a tap on the
        // bottom label opens the join form.
        getSellerInfo();
    }

    private void getSellerInfo() {
        RequestParams params = new RequestParams();
        // Sends the user's own id, so the answer concerns the user's restaurant.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Shown on any answer, even one without a state, in which case the layout's own
                // label stays.
                tvBottomStatus.setVisibility(View.VISIBLE);
                Response response = new Response(s);
                if (response.okData() && response.getObject().containsKey("state")) {
                    mAuditState = response.getObject().getIntValue("state");
                    String[] labels = {"商家加盟", "审核中", "重新审核", "商家管理"};
                    // Only states 0 to 3 pick a label: state 2 shows labels[2]. Any other number
                    // is still kept in mAuditState, but the text is left as it was.
                    if (mAuditState >= 0 && mAuditState < labels.length) {
                        tvBottomStatus.setText(labels[mAuditState]);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Moved forward before the request; the failure paths move it back.
        mCurrentPage++;
        getMerchants(false);
    }

    /** Page 1 replaces the list (a refresh), a later page is added to it. */
    private void getMerchants(final boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 1;
        }
        RequestParams params = new RequestParams();
        params.put("title", brand);
        // Without a location, the request has no lng and lat.
        if (bdLocation != null) {
            params.put("lng", bdLocation.getLongitude());
            params.put("lat", bdLocation.getLatitude());
        }
        params.put("status", status);
        params.put("near", "1");
        params.put("page", mCurrentPage);
        params.put("num", 10);
        SpiderAsyncHttpClient.post("/e1/E1D/serchSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only a refresh blocks the screen with a dialog; dismissing it in onFinish covers
                // success and failure alike.
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Steps back so a retry asks for the same page: if page 3 fails, mCurrentPage
                // returns to 2 and the next load asks for 3 again.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResponseList response = new ResponseList(s);
                if (response.okData()) {
                    List<E1MerchantList> list = response.getResponseArray(E1MerchantList.class);
                    if (isRefresh) {
                        // A refresh replaces the data, so an empty first page shows the empty view
                        // set in onCreate.
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // The response decides, from the current page number, whether more pages
                    // exist; loadMoreEnd stops further load requests.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // An answer without okData is handled like a network failure.
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Handles taps on the bottom bar, the filters and the back icon, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bottom_status:
                // State 1 only shows a notice. State 3 opens management, and 0, 2 or any other
                // value opens the join form.
                if (mAuditState == 1) {
                    Toasty.info(mContext, "审核中，请耐心等候").show();
                } else {
                    startActivityForResult(new Intent(mContext, mAuditState == 3
                            ? E1BusinessManagementActivity.class : E1EnterApplyActivity.class), REQUEST_SELLER);
                }
                break;
            case R.id.ll_filter_status:
                status = "1";
                getMerchants(true);
                break;
            case R.id.ll_filter_type:
                if (mTypes.isEmpty()) return;
                // Built once, with the kinds known at the first tap, and reused afterwards.
                if (typePopupWindow == null) {
                    typePopupWindow = new TypePopupWindow(mContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
                            // Picking the recommended kind clears the brand, and any other kind
                            // becomes the brand; the title set in onCreate is not changed.
                            brand = cate.getTitle().equals("推荐") ? "" : cate.getTitle();
                            getMerchants(true);
                        }
                    });
                }
                typePopupWindow.showAsDropDown(llFilter);
                break;
            case R.id.tv_bottom_group:
                // Hands on the same location, so the groups and guides lists search around it.
                startActivity(new Intent(mContext, GroupListActivity.class).putExtra("bdLocation", bdLocation));
                break;
            case R.id.tv_bottom_guide:
                startActivity(new Intent(mContext, CarGuideListActivity.class).putExtra("bdLocation", bdLocation));
                break;
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the join or management screen reloads the seller state.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELLER) {
            getSellerInfo();
        }
    }
}
