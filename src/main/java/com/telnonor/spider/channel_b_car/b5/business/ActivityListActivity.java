/*
 * Shows the current seller's activities in a vertical list and loads them from the server whenever
 * the screen is created or resumed. requestData empties the shared activityList, posts the user id
 * as seller_id, and on success refills the list from the parsed response before telling the
 * adapter to redraw. The bottom layout opens NewActivityActivity, and the left button closes the
 * screen.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.B5Activity;
import com.telnonor.spider.channel_b_car.b5.business.adapters.ActivityAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 活动列表
 */
public class ActivityListActivity extends BaseActivity {

	private static final String TAG = "ActivityListActivity";

	/**
	 * The one list instance owned by this screen. The adapter is given this same object, so
	 * clearing or filling it and then calling notifyDataSetChanged is how rows change on screen.
	 */
	private List<B5Activity> activityList=new ArrayList<>();

	private RecyclerView recyclerView;
	private ActivityAdapter mAdapter = null;

	private boolean isLoading=false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_activities);
		initView();
		requestData();
	}

	private void initView(){
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		findViewById(R.id.layout_bottom).setOnClickListener(this);
		findViewById(R.id.left_btn).setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
		recyclerView.setLayoutManager(manager);
		// The adapter gets activityList itself, not a copy, so it must be created after the field
		// is initialised and before requestData runs.
		mAdapter = new ActivityAdapter(activityList,this);
		mAdapter.bindToRecyclerView(recyclerView);
		recyclerView.setAdapter(mAdapter);
		mAdapter.setEmptyView(R.layout.layout_recycler_empty);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.layout_bottom :
				startActivity(new Intent(mContext,NewActivityActivity.class));
				break;
			case R.id.left_btn:
				finish();
				break;
		}
	}

	public void requestData() {
		// The list is emptied and redrawn before the request is sent, so old rows are gone even if
		// the request fails. On failure the list stays empty.
		activityList.clear();
		mAdapter.notifyDataSetChanged();
		RequestParams params = new RequestParams();
		params.put("seller_id", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/b5/B5C/getActivityList", params,new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				isLoading=true;
				showProgressDialog();
			}
			@Override
			public void onFinish() {
				isLoading=false;
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				dismissProgressDialog();
				throwable.printStackTrace();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				dismissProgressDialog();
				Log.e(TAG,responseString);
				try {
					// If parsing throws, the list is left as it was when the request was sent,
					// which is empty. The clear before addAll also keeps rows from doubling when
					// two requests overlap.
					ResponseList responseList = new ResponseList(responseString);
					activityList.clear();
					List<B5Activity> activitys = responseList.getResponseDataArray(B5Activity.class);
					activityList.addAll(activitys);
				} catch (Exception e) {
					e.printStackTrace();}
				// Runs outside the try, so the adapter redraws whether parsing succeeded or not.
				mAdapter.notifyDataSetChanged();
			}
	});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means that coming back from NewActivityActivity shows the updated list.
		requestData();
	}
}
