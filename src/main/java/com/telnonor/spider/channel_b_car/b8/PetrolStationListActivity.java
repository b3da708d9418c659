/*
 * Lists the petrol stations around a position. onCreate builds a list with the station name on one
 * line and its address on the next. It posts the intent's coordinates and the optional brand to
 * the server and fills the list from the reply. Tapping a row opens PetrolStationPreview for that
 * station.
 */
package com.telnonor.spider.channel_b_car.b8;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.OilStation;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The petrol stations around the "bdLocation" extra, those named like the "brand" extra when it is
 * given (/B7/B7AGasStation/listGasStation); a station opens its page.
 */
public class PetrolStationListActivity extends BaseActivity {

    /**
     * Created with the activity and filled only by setNewData in the response handler. Until then
     * it holds no rows and shows the empty view.
     */
    private final BaseQuickAdapter<OilStation, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<OilStation, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, OilStation item) {
                    // Uses the platform two-line layout: text1 gets the station name and text2 its
                    // address.
                    helper.setText(android.R.id.text1, item.getGas_station_name())
                            .setText(android.R.id.text2, item.getAddress());
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ((TextView) findViewById(R.id.tv_title)).setText("加油站");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter has no rows, including after a reply with zero stations.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, the same list that setNewData
                // installed, so the row and the station match.
                OilStation station = mAdapter.getData().get(position);
                startActivity(new Intent(mContext, PetrolStationPreview.class)
                        .putExtra("SellerUId", station.getId())
                        .putExtra("SellerpHONE", station.getTelphone())
                        .putExtra("Sellerpadress", station.getAddress()));
            }
        });
        // The intent must carry "bdLocation". Both coordinates go out as decimal strings, e.g.
        // latitude "39.91".
        BDLocation bdLocation = getIntent().getParcelableExtra("bdLocation");
        RequestParams params = new RequestParams();
        params.put("latitude", String.valueOf(bdLocation.getLatitude()));
        params.put("longitude", String.valueOf(bdLocation.getLongitude()));
        // Without a "brand" extra the name filter is left out, and the request carries only the
        // coordinates.
        if (getIntent().hasExtra("brand")) {
            params.put("gas_station_name", getIntent().getStringExtra("brand"));
        }
        // onStart and onFinish bracket the request with the progress dialog. onFinish follows
        // success and failure alike, so the dialog closes on both paths.
        SpiderAsyncHttpClient.post("/B7/B7AGasStation/listGasStation", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("加载加油站中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A reply that fails okData keeps the current rows and shows the server's message
                // instead.
                if (response.okData()) {
                    mAdapter.setNewData(response.getResponseArray(OilStation.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures show the generic network error and leave the list as it was.
                showToast(getString(R.string.network_error));
            }
        });
    }
}
