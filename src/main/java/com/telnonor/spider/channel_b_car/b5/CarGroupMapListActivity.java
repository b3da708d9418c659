/*
 * Centres a map on the "location" extra, or on Constant.LocalLat and LocalLng, at zoom 15. It
 * posts that point to groupList, or, when "searchContent" is present, to searchGroup with that
 * text as "brand". Each returned group with coordinates becomes a marker carrying the group as a
 * Parcelable. A marker tap stores the group in selectGroup and fills the hidden info panel, whose
 * consult and detail rows open CarGroupDetailActivity with the group's id. The activity forwards
 * its resume, pause and destroy events to the MapView.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.CarGroup;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The car groups around a place on the map (/b5/B5B/groupList), or those found by the
 * "searchContent" extra (/b5/B5B/searchGroup); the place is the "location" extra, else the app's
 * default centre. Tapping a group's marker shows it in the panel, which opens its detail.
 */
public class CarGroupMapListActivity extends BaseActivity {

    private MapView mapView;
    private BaiduMap mBaiduMap;
    private View rlInfo;
    /**
     * Set only by showGroup() from the tapped marker's bundle, and read by the consult and detail
     * clicks.
     */
    private CarGroup selectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ((TextView) findViewById(R.id.tv_title)).setText("车群");
        rlInfo = findViewById(R.id.ll_info);
        // The panel starts hidden and first appears on a marker tap.
        rlInfo.setVisibility(View.GONE);
        // The activity is the listener for all four views, and onClick() dispatches on the view
        // id.
        for (int id : new int[]{R.id.left_icon, R.id.iv_close, R.id.ll_zi_xun, R.id.ll_detail}) {
            findViewById(id).setOnClickListener(this);
        }
        mapView = findViewById(R.id.map_view);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showGroup(marker);
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
        // Used as the centre unless the intent carries a location.
        double lat = Constant.LocalLat;
        double lng = Constant.LocalLng;
        BDLocation location = getIntent().getParcelableExtra("location");
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        RequestParams params = new RequestParams();
        // Coordinates are sent as decimal strings, e.g. 31.2 becomes "31.2".
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        String path = "/b5/B5B/groupList";
        // Search switches both the path and adds "brand"; the same lat and lng are sent either
        // way.
        if (getIntent().hasExtra("searchContent")) {
            params.put("brand", getIntent().getStringExtra("searchContent"));
            path = "/b5/B5B/searchGroup";
        }
        SpiderAsyncHttpClient.post(path, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("加载车群中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(getString(R.string.network_error));
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    addGroups(response.getResponseArray(CarGroup.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** A marker for each group that has a place. */
    private void addGroups(List<CarGroup> groups) {
        for (CarGroup group : groups) {
            // Groups missing either coordinate get no marker; the others are parsed from strings
            // into a LatLng.
            if (TextUtils.isEmpty(group.getLat()) || TextUtils.isEmpty(group.getLng())) {
                continue;
            }
            Overlay overlay = mBaiduMap.addOverlay(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(group.getLat()), Double.parseDouble(group.getLng())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_che)));
            Bundle bundle = new Bundle();
            // The group rides on the marker under "content", and showGroup() reads it back from
            // the tapped marker.
            bundle.putParcelable("content", group);
            overlay.setExtraInfo(bundle);
        }
    }

    private void showGroup(Marker marker) {
        selectGroup = marker.getExtraInfo().getParcelable("content");
        rlInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(selectGroup.getLogo()).into((ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(selectGroup.getCompany());
        ((TextView) findViewById(R.id.tv_class)).setText("LV" + selectGroup.getLevel());
        ((TextView) findViewById(R.id.tv_distance)).setText(selectGroup.getDistrict());
        ((TextView) findViewById(R.id.tv_goodness)).setText(selectGroup.getGroup_introduce());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
            case R.id.ll_detail:
                startActivity(new Intent(mContext, CarGroupDetailActivity.class).putExtra("id", selectGroup.getId()));
                break;
        }
    }

    @Override
    protected void onResume() {
        // Passes the activity's lifecycle on to the MapView so it pauses, resumes and is released
        // with the screen.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
