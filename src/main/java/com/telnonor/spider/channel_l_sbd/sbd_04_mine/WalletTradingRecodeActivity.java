/*
 * Shows one month's wallet transactions. onCreate sets up the list adapter with an empty-state
 * text, fills the month label from the current date and calls getRecodeData. getRecodeData posts
 * that label's text and the user id, then loads the month's totals and records into the adapter.
 * Tapping the month label opens a year-month picker whose callback rewrites the label and fetches
 * again, so the label text alone decides which month is queried. Tapping a row opens the detail
 * screen with that row's record as an extra under the key "recode".
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.TradingRecodeAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description: 钱包交易记录
 */

public class WalletTradingRecodeActivity extends BaseActivity {
  
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.tv_income) TextView tvIncome;
  @BindView(R.id.tv_expend) TextView tvExpend;
  @BindView(R.id.iv_titile_back) ImageView ivTitileBack;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_title_sure) TextView tvTitleSure;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  
  /**
   * Holds the rows shown; each fetch replaces all of its data through setNewData.
   */
  private TradingRecodeAdapter recodeAdapter;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_trading_recode);
    ButterKnife.bind(this);
    
    tvTitle.setText("交易记录");
    tvTitleSure.setVisibility(View.GONE);
    
    recodeAdapter = new TradingRecodeAdapter();
    recyclerView.setAdapter(recodeAdapter);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recodeAdapter.bindToRecyclerView(recyclerView);
    
    LinearLayout.LayoutParams linearParams =
        new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    TextView emptyView = new TextView(mContext);
    emptyView.setLayoutParams(linearParams);
    emptyView.setText("暂无交易记录");
    emptyView.setGravity(Gravity.CENTER);
    emptyView.setTextSize(FeatureFunction.sp2px(mContext, 12));
    emptyView.setTextColor(ContextCompat.getColor(mContext, R.color.green));
    // The adapter shows this view whenever its data is empty, including after a rejected or failed
    // fetch that passes null.
    recodeAdapter.setEmptyView(emptyView);
    
    recodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so it always refers to the month most
        // recently loaded.
        WalletTradingRecode recode = recodeAdapter.getData().get(position);
        // The key "recode" must match the one WalletTradingRecodeDetailActivity reads with
        // getParcelableExtra.
        startActivity(
            new Intent(mContext, WalletTradingRecodeDetailActivity.class).putExtra("recode",
                recode));
      }
    });
    
    // Must run before getRecodeData, which reads the month from this label. simpleDateFormat is a
    // field initializer, so it is already set when onCreate runs.
    tvTime.setText(simpleDateFormat.format(new Date()));
    
    getRecodeData();
  }
  
  /**
   * Fetches only the first page ("p" is fixed at 1) for the month currently shown in tvTime, in
   * "yyyy-MM" form. The reply's content is expected to hold "income", "expend" and a "list" array
   * of records.
   */
  private void getRecodeData() {
    RequestParams params = new RequestParams();
    params.put("date", tvTime.getText().toString());
    params.put("uid", ResearchCommon.getUserId(mContext));
    params.put("p", 1);
    
    // A progress dialog covers the request from onStart to onFinish.
    SpiderAsyncHttpClient.post("/communal/Communal/getRecordList", params, new TextHttpResponseHandler() {
      @Override public void onStart() {
        showProgressDialog();
      }
  
      @Override public void onFinish() {
        dismissProgressDialog();
      }
  
      @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response response = new Response(responseString);
        // On an accepted response, both totals are shown as returned after a currency sign, and
        // the parsed list replaces the rows.
        if (response.okData()) {
          JSONObject jsonObject = JSON.parseObject(response.getContentString());
          tvIncome.setText(String.format("收入￥%s", jsonObject.getString("income")));
          tvExpend.setText(String.format("支出￥%s", jsonObject.getString("expend")));
          List<WalletTradingRecode> recodeList =
              JSON.parseArray(jsonObject.getString("list"), WalletTradingRecode.class);
          recodeAdapter.setNewData(recodeList);
        } else {
          tvIncome.setText(String.format("收入￥%s", "0.00"));
          tvExpend.setText(String.format("支出￥%s", "0.00"));
          recodeAdapter.setNewData(null);
        }
      }
  
      // A transport failure gets the same reset as a rejected response.
      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        tvIncome.setText(String.format("收入￥%s", "0.00"));
        tvExpend.setText(String.format("支出￥%s", "0.00"));
        recodeAdapter.setNewData(null);
      
      }
    });
  }
  
  /**
   * Handles the two bound click targets; any other id matches no case and does nothing.
   */
  @OnClick({ R.id.tv_time, R.id.iv_titile_back })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_time:
        selectTime();
        break;
      case R.id.iv_titile_back:
        finish();
        break;
    }
  }
  
  /**
   * Formats a four-digit year and a two-digit month. The initial label and the picker callback
   * both use it, so they produce the same query string.
   */
  private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
  /**
   * Seeds the picker so it reopens at the last chosen month; it starts at the current time,
   * matching the initial label.
   */
  private long mTime = System.currentTimeMillis();// 当前选择的时间
  /**
   * The picker allows mFiftyYears on either side of the current time and shows only year and
   * month.
   */
  private void selectTime() {
    TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
        .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setCurrentMillseconds(mTime)
                .setType(Type.YEAR_MONTH)
        .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Order matters here: the label is updated before getRecodeData because
                        // the fetch reads the month from it.
                        mTime = millseconds;
                        String text = simpleDateFormat.format(new Date(millseconds));
                        tvTime.setText(text);
                        getRecodeData();
                    }
                })
                .build();
    mDialogAll.show(getSupportFragmentManager(), "all");
  }
}
