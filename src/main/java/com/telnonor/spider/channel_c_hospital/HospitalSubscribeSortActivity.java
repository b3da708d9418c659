/*
 * Fetches nearby sellers for a location handed over by the launching screen, lists them, and opens
 * a web page for the one the user taps. onCreate reads the "bdLocation" extra, sets up the list
 * and its two click paths, then calls getData, which posts the coordinates and fills the adapter
 * when the reply holds data. Both getData and the click handlers read the stored location, so the
 * activity depends on that extra being present when it starts.
 */
package com.telnonor.spider.channel_c_hospital;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.adapter.HospitalAdapter;
import com.telnonor.spider.channel_c_hospital.entity.Hospital;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近医院列表
 */
public class HospitalSubscribeSortActivity extends BaseActivity {

    RecyclerView recyclerView;
    ImageView ivLeftIcon;

    private HospitalAdapter hospitalAdapter;
    private List<Hospital> hospitals = new ArrayList<>();


    /**
     * Set once in onCreate from the launching Intent; getData and both click handlers read its
     * latitude and longitude.
     */
    private BDLocation bdLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c1_hospital_subscribe_sort);

        bdLocation = getIntent().getParcelableExtra("bdLocation");
        recyclerView = findViewById(R.id.recycler_view);
        ivLeftIcon = findViewById(R.id.left_icon);

        ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        hospitalAdapter = new HospitalAdapter(true);
        recyclerView.setAdapter(hospitalAdapter);
        // A tap on the row's submit button and a tap on the row itself build the same relative
        // URL, so a change to the link format has to be made in both handlers. The tapped
        // hospital's uid fills both userid and sid, while uid carries the logged-in user's id.
        hospitalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit:
                        Intent intent = new Intent(mContext, CWebViewActivity.class);
                        intent.putExtra("url", "/buyershop?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() +
                                "&userid=" + hospitalAdapter.getData().get(position).getUid() +
                                "&sid=" + hospitalAdapter.getData().get(position).getUid() +
                                "&uid=" + ResearchCommon.getUserId(mContext));
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });
        hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyershop?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() +
                        "&userid=" + hospitalAdapter.getData().get(position).getUid() +
                        "&sid=" + hospitalAdapter.getData().get(position).getUid() +
                        "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
            }
        });

        // Called last, so the adapter and its listeners exist before any response can reach
        // setNewData.
        getData();
    }

    private void getData() {
        RequestParams requestParams = new RequestParams();
        // Coordinates are sent as strings made by concatenating the double with an empty string.
        requestParams.put("lat", bdLocation.getLatitude() + "");//纬度
        requestParams.put("lng", bdLocation.getLongitude() + "");//经度
        requestParams.put("status", 4 + "");

        // The dialog is dismissed on success and on failure alike; a failed request shows no
        // message and leaves the list as it was.
        showProgressDialog("加载附近医院中...");
        SpiderAsyncHttpClient.post("/c1/C1D/allSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Replaces the field with the parsed list and hands it to the adapter; when
                    // okData is false nothing on screen changes.
                    hospitals = response.getResponseArray(Hospital.class);
                    hospitalAdapter.setNewData(hospitals);
                }
            }
        });
    }
}
