/*
 * Lists nearby merchants page by page, optionally filtered by a brand, and keeps a bottom bar
 * button whose label and action follow the user's seller audit state. onCreate reads the location
 * and brand from the intent, sets up the list adapter, starts the first page load as a refresh,
 * and fetches seller info. The adapter calls onLoadMoreRequested when the end of the list is
 * reached. That call bumps the shared page counter and appends the next page, rolling the counter
 * back on failure. mAuditState is written by the seller-info reply and read by the status button's
 * click handler. A successful return from the apply or management screen fetches seller info
 * again.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.Entity.b5.MerchantList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.business.B5EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b5.business.BusinessManagementActivity;
import com.telnonor.spider.channel_b_car.b5.group.GroupListActivity;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class MerchantListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_icon)
    ImageView leftIcon;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts empty and is always sent as the brand parameter, so with no brand extra the request
     * carries an empty brand.
     */
    private String brand = "";

    /**
     * Must come with the launching intent, because getMerchants reads its longitude and latitude.
     * It is also forwarded unchanged to the guide and group screens.
     */
    private BDLocation bdLocation;

    private MerchantAdapter mAdapter;

    /**
     * Seller audit state, from 0 to 3. Until the seller-info reply arrives it stays 0, so an early
     * tap on the status button opens the apply screen.
     */
    private int mAuditState = 0;

    /**
     * One-based page number shared by refresh and load-more. It is reset in initMerchantList and
     * moved by onLoadMoreRequested and the failure paths.
     */
    private int mCurrentPage = 1;

    /**
     * The status button uses this one request code for both the apply screen and the management
     * screen, so onActivityResult cannot tell them apart.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_customer_merchant_list);
        ButterKnife.bind(this);

        bdLocation = getIntent().getParcelableExtra("bdLocation");

        if(getIntent().hasExtra("brand")){
            brand = getIntent().getStringExtra("brand");
            // The brand is appended in parentheses to the layout's title text. For example, title
            // "T" and brand "B" give "T(B)".
            tvTitle.setText(tvTitle.getText().toString() + "(" + brand + ")");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter = new MerchantAdapter();
        mAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter detect when the list has scrolled to its end
        // and call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly, and the merchant's uid is
                // passed under the key "SellerUId".
                MerchantList merchantList = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext,MerchantPreview.class);
                intent.putExtra("SellerUId",merchantList.getUid());
                startActivity(intent);

            }
        });


        // The list load and the seller-info request run independently; neither waits for the
        // other's reply.
        initMerchantList();

        getSellerInfo();
    }

    @OnClick({R.id.tv_bottom_guide, R.id.tv_bottom_group, R.id.left_icon, R.id.tv_bottom_kf, R.id.tv_bottom_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_guide:
                Intent carGuideListIntent = new Intent(mContext, CarGuideListActivity.class);
                carGuideListIntent.putExtra("bdLocation", bdLocation);
                startActivity(carGuideListIntent);

                break;
            case R.id.tv_bottom_group:
                Intent groupListIntent = new Intent(mContext, GroupListActivity.class);
                groupListIntent.putExtra("bdLocation", bdLocation);
                startActivity(groupListIntent);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
            case R.id.tv_bottom_status:

                // States 0 and 2 both open the apply screen, 1 only shows a toast, and 3 opens
                // business management. Any other value does nothing.
                switch (mAuditState) {
                    case 0:
                        Intent intent = new Intent(mContext, B5EnterApplyActivity.class);
                        startActivityForResult(intent, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, B5EnterApplyActivity.class);
                        startActivityForResult(intent2, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext, BusinessManagementActivity.class);
                        startActivityForResult(intent3, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                }

                break;

        }
    }

    private void getSellerInfo() {

        RequestParams params = new RequestParams();
        // The current user's id is sent as seller_id, so the reply describes this user's own
        // seller status.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // If the reply has no state key, mAuditState and the label keep their previous
                    // values. A state outside 0–3 updates mAuditState but leaves the label
                    // unchanged.
                    if (response.getObject().containsKey("state")) {
                        mAuditState = response.getObject().getIntValue("state");
                        switch (mAuditState) {
                            case 0:
                                tvBottomStatus.setText(R.string.b5_become_merchant);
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
            }

            // Failures are ignored, so the button keeps its current label and state, 0 at first.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initMerchantList() {
        // Refresh always starts again from page 1 before requesting, so a later load-more asks for
        // page 2.
        mCurrentPage = 1;
        getMerchants(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request and rolled back on failure, so a retried load
        // asks for the page that failed again.
        mCurrentPage++;
        getMerchants(false);
    }

    private void getMerchants(final boolean isRefresh) {

        RequestParams params = new RequestParams();
        params.put("brand", brand);
        // The search is near the passed location ("near" fixed to "1") with a page size of 10
        // given by "num".
        params.put("lng", bdLocation.getLongitude());
        params.put("lat", bdLocation.getLatitude());
        params.put("near", "1");
        params.put("page", mCurrentPage);
        params.put("num", 10);

        SpiderAsyncHttpClient.post("/b5/B5D/serchSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only a refresh shows the blocking progress dialog, because load-more relies on
                // the adapter's footer. onFinish dismisses the dialog in both cases.
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Undoes the increment from onLoadMoreRequested, so the next load-more asks for
                // the same page. For example, a failed page 3 leaves the counter at 2, and the
                // retry asks for 3 again.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                // This also runs when a refresh fails, which puts the footer into its failed state
                // even on the first page.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList responseList = new ResponseList(responseString);
                // When the reply is not ok, the footer is marked as failed so the adapter offers a
                // retry.
                if (responseList.okData()) {
                    List<MerchantList> merchantList = responseList.getResponseArray(MerchantList.class);
                    if (isRefresh) {
                        // A refresh replaces the whole list, while load-more appends to it.
                        mAdapter.setNewData(merchantList);
                    } else {
                        mAdapter.addData(merchantList);
                    }
                    // The reply decides whether more pages exist after mCurrentPage.
                    // loadMoreComplete keeps load-more active, and loadMoreEnd stops further
                    // requests.
                    if (responseList.hasNextPageData(mCurrentPage)) {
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only seller info is reloaded here, so the status label and action update after applying,
        // while the merchant list stays as it was.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAR_GUIDE_REGISTER){
            getSellerInfo();
        }
    }
}
