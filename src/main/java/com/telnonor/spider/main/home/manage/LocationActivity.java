/*
 * Lets a merchant fix a shop's location with a map marker, a place list and an address field, all
 * around one current MapInfo. initView builds that MapInfo from the known position and selects it;
 * select moves the marker and camera and makes the given place current. The business circle screen
 * sends back a replacement MapInfo, and confirm writes the typed address into it and returns it.
 * The MapView must get the activity's lifecycle calls passed on in step.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseActivity;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.adpater.LocationListAdapter;
import com.telnonor.spider.main.home.manage.base.MapInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺位置: picks the shop's place on the map (the current position of ApplicationStart, else the
 * default centre), its business circle (MerchantSelectBusinessCircleActivity) and its address;
 * "确定" returns it as the "mapInfo" extra with RESULT_OK.
 */
public class LocationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to pick out the business circle answer.
     */
    private static final int CODE_BUSINESS_CIRCLE = 1;

    TextView tvTitle;
    TextView tvRight;
    EditText etBusinessAddress;
    TextView tvSelectionBusinessCircle;
    RecyclerView mRecyclerView;
    MapView mapView;

    private Bundle savedState;
    private LocationListAdapter adapter;
    private MapInfo mapInfo = new MapInfo();

    @Override
    protected void onCreateSavedInstanceState(Bundle savedInstanceState) {
        // Kept so initView can hand the saved state to mapView.onCreate.
        savedState = savedInstanceState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_location;
    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺位置");
        tvRight.setText("确定");
        mapView.onCreate(savedState);
        // Falls back to fixed coordinates when no current position is known, so the map always has
        // a place to show.
        LatLng position = ApplicationStart.currentLocation != null ? ApplicationStart.currentLocation
                : new LatLng(29.559059, 106.555512);
        mapInfo.setName("当前位置");
        mapInfo.setLat(position.latitude);
        mapInfo.setLng(position.longitude);
        List<MapInfo> places = new ArrayList<>();
        places.add(mapInfo);
        adapter = new LocationListAdapter();
        adapter.setNewData(places);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                select(adapter.getData().get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // Selecting the starting place puts the first marker on the map and centres the camera
        // before any tap.
        select(mapInfo);
    }

    private void select(MapInfo place) {
        // The selected place becomes the one passed to the business circle screen and returned on
        // confirm.
        mapInfo = place;
        LatLng latLng = new LatLng(place.getLat(), place.getLng());
        // Clearing first leaves only the selected place marked; 16 is the camera's zoom level.
        mapView.getMap().clear();
        mapView.getMap().addMarker(new MarkerOptions().position(latLng));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // A place without an address leaves whatever is typed alone instead of blanking it.
        if (place.getAddr() != null) {
            etBusinessAddress.setText(place.getAddr());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llSelectBusinessCircle:
                Intent intent = new Intent(mContext, MerchantSelectBusinessCircleActivity.class);
                intent.putExtra("MapInfo", mapInfo);
                startActivityForResult(intent, CODE_BUSINESS_CIRCLE);
                break;
            case R.id.tvRight:
                String address = etBusinessAddress.getText().toString().trim();
                // Trimming first means an address of only spaces counts as empty and is refused
                // with a toast.
                if (TextUtils.isEmpty(address)) {
                    showToast("请填写详细地址");
                    return;
                }
                mapInfo.setAddr(address);
                setResult(Activity.RESULT_OK, new Intent().putExtra("mapInfo", mapInfo));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_BUSINESS_CIRCLE && resultCode == RESULT_OK && data != null) {
            // The returned MapInfo replaces the current one wholesale, so its position and name
            // are what confirm later sends back.
            mapInfo = (MapInfo) data.getSerializableExtra("MapInfo");
            tvSelectionBusinessCircle.setText(mapInfo.getBusinessCircle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity's own super call, the reverse of
        // onResume, where the activity resumes first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
