/*
 * Shows a paged list of parks near a location passed in the launching intent, plus a bottom status
 * button whose label and action follow the current user's seller audit state. onCreate sets up the
 * RecyclerView with a ParkAdapter wired for load-more and item clicks, then starts two independent
 * requests: page 1 of the list and the seller info. Pages are fetched ten at a time, and
 * mCurrentPage is shared by the first load and by load-more. The audit state from getSellerInfo
 * decides which screen the status button opens, and it is fetched again when that screen returns
 * RESULT_OK.
 */
package com.telnonor.spider.channel_b_car.b7;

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
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.B6Park;
import com.telnonor.spider.channel_b_car.b5.business.BusinessManagementActivity;
import com.telnonor.spider.channel_b_car.b5.group.GroupListActivity;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7EnterApplyActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * The RequestLoadMoreListener interface lets the adapter call onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class ParkListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.left_icon)
  ImageView leftIcon;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_bottom_guide)
  LinearLayout tvGuide;
  @BindView(R.id.tv_bottom_group)
  LinearLayout tvGroup;
  @BindView(R.id.tv_bottom_status)
  TextView tvBottomStatus;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;

  private ParkAdapter mAdapter;

  /**
   * Read from the "bdLocation" intent extra. It is dereferenced on every page request and
   * forwarded to the group and guide screens.
   */
  private BDLocation bdLocation;

  /**
   * Seller audit state from the server, with cases 0 to 3 handled. It stays 0 until getSellerInfo
   * succeeds, so the status button meanwhile acts as for state 0.
   */
  private int mAuditState = 0;
  /**
   * 1-based number of the last page requested.
   */
  private int mCurrentPage = 1;

  /**
   * One request code is shared by every screen opened from the status button, so onActivityResult
   * treats them alike.
   */
  private static final int REQUEST_CAR_GUIDE_REGISTER = 100;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b5_customer_merchant_list);
    ButterKnife.bind(this);

    // The guide and group entries of the bottom bar are hidden on this screen.
    tvGuide.setVisibility(View.GONE);
    tvGroup.setVisibility(View.GONE);

    tvTitle.setText("车场列表");
    Intent intent = getIntent();
    bdLocation = intent.getParcelableExtra("bdLocation");
    // 初始化RecyclerView
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    mAdapter = new ParkAdapter();
    mAdapter.setEnableLoadMore(true);
    // Passing the RecyclerView lets the adapter detect scrolling to the end and trigger load-more.
    mAdapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setEmptyView(R.layout.layout_recycler_empty);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The park's uid goes to ParkPreview as
        // "SellerUId".
        B6Park b6Park = mAdapter.getData().get(position);
        Intent intent = new Intent(mContext, ParkPreview.class);
        intent.putExtra("SellerUId", b6Park.getUid());
        startActivity(intent);
      }
    });

    // 初始化车场
    initMerchantList();
    getSellerInfo();
  }

  /**
   * 更新商家各个商家认证状态
   */
  private void getSellerInfo() {
    RequestParams params = new RequestParams();
    params.put("seller_id", ResearchCommon.getUserId(mContext));
    // The label and state change only when the response is ok and has a "state" key. A failure is
    // ignored, leaving the previous label and state.
    SpiderAsyncHttpClient.post("/b6/B6A/getSellerInfo", params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response response = new Response(responseString);
        if (response.okData()) {
          if (response.getObject().containsKey("state")) {
            // An unhandled value is still stored but leaves the label as it was. For example, a
            // state of 3 sets the management label, and the button then opens
            // BusinessManagementActivity.
            mAuditState = response.getObject().getIntValue("state");
            switch (mAuditState) {
              case 0:
                tvBottomStatus.setText(R.string.b6_become_merchant);
                break;
              case 1:
                tvBottomStatus.setText("审核中");
                break;
              case 2:
                tvBottomStatus.setText("重新审核");
                break;
              case 3:
                tvBottomStatus.setText("车场管理");
                break;
              default:
                break;
            }
          }
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      }
    });
  }

  /**
   * 初始化商家列表
   */
  private void initMerchantList() {
    // Resetting to 1 makes the request a refresh whose results replace the adapter data.
    mCurrentPage = 1;
    getMerchants(true);
  }

  @Override
  public void onLoadMoreRequested() {
    // Advanced before the request. onFailure steps it back, so after page 3 fails mCurrentPage
    // returns to 2 and the next load-more asks for page 3 again.
    mCurrentPage ++ ;
    getMerchants(false);
  }

  /**
   * 获取商家
   */
  private void getMerchants(final boolean isRefresh) {
    RequestParams requestParams = new RequestParams();
    LogUtil.dTag("ParkListActivity", bdLocation.getLatitude() + ":" + bdLocation.getLongitude());
    requestParams.put("lat", Double.valueOf(bdLocation.getLatitude()));
    requestParams.put("lng", Double.valueOf(bdLocation.getLongitude()));
    requestParams.put("page", mCurrentPage);
    // Page size is 10.
    requestParams.put("num", 10);
    SpiderAsyncHttpClient.post("/b6/b6B/nearbyList", requestParams, new TextHttpResponseHandler() {
      @Override
      public void onStart() {
        // The blocking progress dialog shows only on refresh; load-more relies on the adapter's
        // footer. onFinish dismisses it either way.
        if (isRefresh)
          showProgressDialog();
      }

      @Override
      public void onFinish() {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable throwable) {
        // A failed refresh keeps page 1, so only load-more needs the rollback.
        if (!isRefresh) {
          mCurrentPage--;
        }
        mAdapter.loadMoreFail();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response response = new Response(responseString);
        if (response.okData()) {
          List<B6Park> b6Merchants = response.getResponseArray(B6Park.class);

          // A refresh replaces the list, and load-more appends to it.
          if (isRefresh) {
            mAdapter.setNewData(b6Merchants);
          } else {
            mAdapter.addData(b6Merchants);
          }

          // hasNextPageData decides whether the footer stays ready for another page or shows the
          // end. This runs only when the response is ok.
          if (response.hasNextPageData(mCurrentPage)) {
            mAdapter.loadMoreComplete();
          } else {
            mAdapter.loadMoreEnd();
          }
        }
      }
    });
  }

  /**
   * Handles the back icon and the four bottom-bar entries. The bottom entries act on whatever
   * mAuditState and bdLocation hold at the moment of the click.
   */
  @OnClick({R.id.left_icon, R.id.tv_bottom_group, R.id.tv_bottom_guide, R.id.tv_bottom_kf, R.id.tv_bottom_status})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_icon:
        finish();
        break;
      case R.id.tv_bottom_group:
        Intent groupIntent = new Intent(mContext, GroupListActivity.class);
        groupIntent.putExtra("bdLocation", bdLocation);
        startActivity(groupIntent);
        break;
      case R.id.tv_bottom_guide:
        Intent guideIntent = new Intent(mContext, CarGuideListActivity.class);
        guideIntent.putExtra("bdLocation", bdLocation);
        startActivity(guideIntent);
        break;
      case R.id.tv_bottom_kf:
        consultCustomerService();
        break;
      case R.id.tv_bottom_status:
        // States 0 and 2 both open the apply screen, 1 only shows a toast, 3 opens management, and
        // any other value does nothing.
        switch (mAuditState) {
          case 0:
            Intent enterApplyIntent = new Intent(mContext, B7EnterApplyActivity.class);
            startActivityForResult(enterApplyIntent, REQUEST_CAR_GUIDE_REGISTER);
            break;
          case 1:
            Toasty.info(mContext, "审核中，请耐心等候").show();
            break;
          case 2:
            Intent enterApplyIntent1 = new Intent(mContext, B7EnterApplyActivity.class);
            startActivityForResult(enterApplyIntent1, REQUEST_CAR_GUIDE_REGISTER);
            break;
          case 3:
            Intent businessIntent = new Intent(mContext, BusinessManagementActivity.class);
            startActivityForResult(businessIntent, REQUEST_CAR_GUIDE_REGISTER);
            break;
          default:
            break;
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The audit state and label are refreshed only when a screen started with this request code
    // returns RESULT_OK.
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAR_GUIDE_REGISTER) {
      getSellerInfo();
    }
  }
}
