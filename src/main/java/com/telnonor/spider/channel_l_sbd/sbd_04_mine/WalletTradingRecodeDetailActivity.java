/*
 * Shows one transaction's details. onCreate reads the WalletTradingRecode passed under "recode",
 * and getDetail posts its order id and type. The reply then fills in the amount, payee, payment
 * method, time and trade number. The activity must be started with that extra, as the list screen
 * does on a row tap.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecodeDetail;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * @description: 交易记录详情
 */

public class WalletTradingRecodeDetailActivity extends BaseActivity {
  
  @BindView(R.id.iv_titile_back) ImageView ivTitileBack;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_title_sure) TextView tvTitleSure;
  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.tv_merchant_name) TextView tvMerchantName;
  @BindView(R.id.tv_pay_type) TextView tvPayType;
  @BindView(R.id.tv_deal_time) TextView tvDealTime;
  @BindView(R.id.tv_trasaction_id) TextView tvTrasactionId;
  
  /**
   * Set once in onCreate from the intent; getDetail builds its request from it.
   */
  private WalletTradingRecode recode;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_trading_recode_detail);
    ButterKnife.bind(this);
    
    // Must come before getDetail, because the request parameters are read from this record.
    recode = getIntent().getParcelableExtra("recode");
    
    tvTitle.setText("交易详情");
    tvTitleSure.setVisibility(View.GONE);
    
    getDetail();
  }
  
  /**
   * A progress dialog spans the request from onStart to onFinish.
   */
  private void getDetail() {
    RequestParams params = new RequestParams();
    params.put("order_id", recode.getOrder_id());
    params.put("order_type", recode.getType());
    SpiderAsyncHttpClient.post("/communal/Communal/getRecordDetail", params, new TextHttpResponseHandler() {
      @Override public void onStart() {
        showProgressDialog();
      }
  
      @Override public void onFinish() {
        dismissProgressDialog();
      }
  
      @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response response = new Response(responseString);
        // Only an accepted response fills the fields; otherwise they keep their layout values. The
        // status text is fixed rather than taken from the detail.
        if (response.okData()) {
          WalletTradingRecodeDetail detail =
              response.getResponseObject(WalletTradingRecodeDetail.class);
          tvMoney.setText(detail.getMoney());
          tvStatus.setText("支付成功");
          tvMerchantName.setText(detail.getReceivables());
          tvPayType.setText(detail.getPay_type());
          tvDealTime.setText(detail.getPay_time());
          tvTrasactionId.setText(detail.getTrade_no());
        }
      }
  
      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      
      }
    });
  }
  
  /**
   * Handles the two bound click targets; the back button finishes the screen.
   */
  @OnClick({ R.id.iv_titile_back, R.id.tv_pay_type })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_pay_type:
        break;
      case R.id.iv_titile_back:
        finish();
        break;
    }
  }
}
