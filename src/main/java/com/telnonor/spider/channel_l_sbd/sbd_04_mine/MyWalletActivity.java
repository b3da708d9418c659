/*
 * Shows the user's wallet: the current balance and a month-filtered list of transactions with
 * income and expense totals. onCreate binds the views, then initView sets up the list, writes the
 * current month into the time label and loads the records, and getMoney loads the balance. The
 * time label's text is the shared state: getRecodeData sends it as the date filter, and picking a
 * month rewrites it before reloading. Cash-out opens the withdraw screen for a result, and a
 * successful return refreshes both the balance and the records.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.telnonor.spider.channel_l_sbd.common.OnLoadDataListener;
import com.telnonor.spider.channel_l_sbd.common.ReqDataApi;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.TradingRecodeAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.RecordList;
import com.telnonor.spider.channel_l_sbd.utils.EmptyViewUtil;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description : 我的钱包
 */
public class MyWalletActivity extends BaseActivity{
	//获取提现
	private final int        GETMONEY         = 100;
	@BindView(R.id.ib_action_back)
	ImageButton              ibBack;
	@BindView(R.id.tv_title)
	TextView                 tvTitle;
	@BindView(R.id.rv_pay_record)
	RecyclerView             rvRecord;
	@BindView(R.id.tv_property)
	TextView                 tvWalletTotalAssets;
	@BindView(R.id.tv_balance)
	TextView                 tvWalletBalance;
	@BindView(R.id.tv_time)
	TextView                 tvTime;
	@BindView(R.id.tv_income)
	TextView                 tvIncome;
	@BindView(R.id.tv_expend)
	TextView                 tvExpend;


	private TradingRecodeAdapter recodeAdapter;
	/**
	 * Produces a four-digit year, a dash and a two-digit month; this text is also what the record
	 * request sends as its date.
	 */
	private SimpleDateFormat     simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
	/**
	 * The last picked month in milliseconds, starting at now; the picker opens on this value.
	 */
	private long                 mTime            = System.currentTimeMillis();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_l_sbd_wallet);
		// Must come before initView, which uses the bound fields.
		ButterKnife.bind(this);
		initView();
		getMoney();


	}

	private void initView(){
		tvTitle.setText("我的钱包");
		recodeAdapter = new TradingRecodeAdapter();
		rvRecord.setAdapter(recodeAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		rvRecord.setLayoutManager(layoutManager);
		recodeAdapter.bindToRecyclerView(rvRecord);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		recodeAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this,"暂无交易记录"));

		recodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(BaseQuickAdapter adapter,View view,int position){
			}
		});
		// Set before getRecodeData, because that request takes its date from this label's text.
		tvTime.setText(simpleDateFormat.format(new Date()));
		getRecodeData();

	}

	/**
	 * Always asks for page 1 of the chosen month's records. A successful, non-null result fills
	 * the totals and the list; a null result or a failure shows zero totals and clears the list,
	 * so the empty view appears.
	 */
	private void getRecodeData(){
		RequestParams params = new RequestParams();
		params.put("date", tvTime.getText().toString());
		params.put("uid", ResearchCommon.getUserId(mContext));
		params.put("p", 1);
		ReqDataApi<RecordList> recordListReqDataApi = new ReqDataApi<>();
		recordListReqDataApi.postRequestData("/communal/Communal/getRecordList", params, RecordList.class,new OnLoadDataListener<RecordList>(){
			@Override
			public void onLoadSuccess(RecordList recordList){
				if (recordList == null){
					tvIncome.setText(String.format("收入￥%s", "0.00"));
					tvExpend.setText(String.format("支出￥%s", "0.00"));
					recodeAdapter.setNewData(null);
				} else{
					tvIncome.setText(String.format("收入￥%s", recordList.getIncome()));
					tvExpend.setText(String.format("支出￥%s", recordList.getExpend()));
					recodeAdapter.setNewData(recordList.getList());
				}
			}

			@Override
			public void onLoadFailed(String error){
				tvIncome.setText(String.format("收入￥%s", "0.00"));
				tvExpend.setText(String.format("支出￥%s", "0.00"));
				recodeAdapter.setNewData(null);
			}
		});

	}

	private void getMoney(){
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/communal/Communal/getMoneyInfo", params, new TextHttpResponseHandler(){
			@Override
			public void onStart(){
				showProgressDialog();
			}

			@Override
			public void onFinish(){
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode,Header[] headers,String responseString,Throwable throwable){
			}

			@Override
			public void onSuccess(int statusCode,Header[] headers,String responseString){
				// Skips view updates if the screen was destroyed while the request was running.
				if (mContext.isDestroyed()){
					//Activity已销毁
					return;
				}
				Response response = new Response(responseString);
				// Only a successful response that contains a money key changes the balance text;
				// in every other case the label keeps its old text.
				if (response.okData()){
					JSONObject jsonObject = JSON.parseObject(response.getContentString());
					if (jsonObject.containsKey("money")){
						String s = jsonObject.getString("money");
						tvWalletBalance.setText(s);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes only when the withdraw screen started with GETMONEY returns RESULT_OK; a
		// cancel leaves the shown data unchanged.
		if (resultCode == RESULT_OK){
			if (requestCode == GETMONEY){
				getMoney();
				getRecodeData();
			}
		}
	}

	@OnClick({R.id.ib_action_back,R.id.tv_cash_out,R.id.tv_time})
	public void onViewClicked(View view){
		// One handler serves the three views bound by @OnClick; any other id falls through and
		// does nothing.
		switch(view.getId()){
			case R.id.ib_action_back:
				finish();
				break;
			case R.id.tv_cash_out:
				cashOut();
				break;
			case R.id.tv_time:
				selectTime();
				break;
		}
	}

	private void cashOut(){
		// Passes the balance as it is shown on screen, so the withdraw screen gets whatever the
		// last getMoney wrote.
		startActivityForResult(WalletWithdrawActivity.getIntent(this, tvWalletBalance.getText().toString()), GETMONEY);
	}

	private void selectTime(){
		// A month-only picker that spans mFiftyYears on either side of now and opens on the last
		// chosen month.
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder().setTitleStringId("")
				.setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
				.setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
				.setCurrentMillseconds(mTime)
				.setType(Type.YEAR_MONTH)
				.setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
				.setCallBack(new OnDateSetListener(){
					@Override
					public void onDateSet(TimePickerDialog timePickerView,long millseconds){
						// Keeps the pick so the next opening starts there, then updates the label
						// before reloading, because the request reads the label.
						mTime = millseconds;
						String text = simpleDateFormat.format(new Date(millseconds));
						tvTime.setText(text);
						getRecodeData();
					}
				}).build();
		mDialogAll.show(getSupportFragmentManager(), "all");
	}
}
