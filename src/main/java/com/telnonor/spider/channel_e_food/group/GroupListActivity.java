/*
 * Lists the food groups near a point and opens one when it is tapped. onCreate sets up the title,
 * the back button and a RecyclerView backed by a single GroupAdapter. It then posts the point's
 * lat and lng once to the group-list call. A good reply replaces the adapter's data with CarGroup
 * rows; otherwise a toast shows. api() and groupDetail() are the two hooks a subclass overrides to
 * run this same flow against another channel's calls and detail screen.
 */
package com.telnonor.spider.channel_e_food.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.b5.CarGroup;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.FoodGroupDetailActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The food groups around the "bdLocation" extra (else the app's default centre), from
 * /e1/E1B/groupList; a group opens its detail, where one joins it. The recreation channel's list
 * extends this one with its own calls and detail.
 */
public class GroupListActivity extends BaseActivity {

    /**
     * Created with the activity and never replaced; only its data changes, through setNewData.
     */
    private final GroupAdapter mAdapter = new GroupAdapter();

    /** The server path of a call of this channel: "B/groupList" is /e1/E1B/groupList. */
    protected String api(String path) {
        return "/e1/E1" + path;
    }

    /** The screen of one group, given its "id". */
    protected Class<? extends Activity> groupDetail() {
        return FoodGroupDetailActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_group_list);
        ((TextView) findViewById(R.id.tv_title)).setText("拼团");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The empty layout shows until data arrives, and it stays if the call fails or returns no
        // groups.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's CarGroup id goes under FoodGroupDetailActivity.GROUPID even
                // when a subclass returns its own detail screen, so that screen must read the same
                // key.
                startActivity(new Intent(mContext, groupDetail())
                        .putExtra(FoodGroupDetailActivity.GROUPID, mAdapter.getData().get(position).getId()));
            }
        });
        BDLocation bdLocation = getIntent().getParcelableExtra("bdLocation");
        RequestParams params = new RequestParams();
        // Without a bdLocation extra, Constant.LocalLat and Constant.LocalLng are sent instead;
        // either way the double is sent as its decimal text, so 30.5 becomes "30.5".
        params.put("lat", String.valueOf(bdLocation != null ? bdLocation.getLatitude() : Constant.LocalLat));
        params.put("lng", String.valueOf(bdLocation != null ? bdLocation.getLongitude() : Constant.LocalLng));
        // Runs once per onCreate, with a progress dialog shown from onStart to onFinish; there is
        // no paging or refresh.
        SpiderAsyncHttpClient.post(api("B/groupList"), params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On a reply that is not ok, the list keeps its current data and the server's
                // message is shown.
                if (response.okData()) {
                    mAdapter.setNewData(response.getResponseArray(CarGroup.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
