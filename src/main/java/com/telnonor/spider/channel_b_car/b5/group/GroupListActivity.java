/*
 * Shows the car groups near a location in a list and opens a group's detail screen when a row is
 * tapped. On create it wires the back button and the list, then sends one POST with the
 * coordinates. The request uses the Baidu location passed in as the "bdLocation" extra, or the
 * app's default coordinates when the extra is absent. The response replaces the adapter's data in
 * a single step, with no paging. Server errors and network errors are each shown as a toast.
 */
package com.telnonor.spider.channel_b_car.b5.group;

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
import com.telnonor.spider.channel_b_car.b5.CarGroupDetailActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The car groups around the "bdLocation" extra (else the app's default centre), from
 * /b5/B5B/groupList; a group opens its detail, where one joins it.
 */
public class GroupListActivity extends BaseActivity {

    /**
     * Final and created with the activity, so the item click handler can index its data by the
     * tapped position.
     */
    private final GroupAdapter mAdapter = new GroupAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ((TextView) findViewById(R.id.tv_title)).setText("车群");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Shown while the adapter has no rows, which covers the time before the response arrives
        // and an empty result.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData replaces, so
                // the id always belongs to the row on screen.
                startActivity(new Intent(mContext, CarGroupDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
        // This is null when the caller passed no location, and then both coordinates fall back to
        // the Constant defaults.
        BDLocation bdLocation = getIntent().getParcelableExtra("bdLocation");
        RequestParams params = new RequestParams();
        params.put("lat", String.valueOf(bdLocation != null ? bdLocation.getLatitude() : Constant.LocalLat));
        params.put("lng", String.valueOf(bdLocation != null ? bdLocation.getLongitude() : Constant.LocalLng));
        // Only one request is sent; this screen has no load-more, so every group the server
        // returns arrives at once.
        SpiderAsyncHttpClient.post("/b5/B5B/groupList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog opens when the request starts and is closed in onFinish,
                // which runs after either outcome.
                showProgressDialog("加载车群中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // okData is checked rather than ok, so a reply that succeeds without usable data
                // goes to the toast branch.
                if (response.okData()) {
                    // Replaces any earlier rows instead of appending to them.
                    mAdapter.setNewData(response.getResponseArray(CarGroup.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any transport failure shows the same generic network error, whatever the status
                // code.
                showToast(getString(R.string.network_error));
            }
        });
    }
}
