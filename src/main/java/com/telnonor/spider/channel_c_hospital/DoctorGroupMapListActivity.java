/*
 * Shows groups as markers on a map around a location, and lets the user open one group's info
 * card, its detail screen or a group chat. The start point comes from the launching intent's
 * "location" extra, or otherwise from the first GPS broadcast caught by mReceiver. An intent that
 * also carries "searchContent" switches to the search request. Either way setMapCenter moves the
 * map there and the coordinates are posted to the server; a successful reply replaces carGroups,
 * and addOverShopGuide adds one marker per group that has coordinates, each carrying its CarGroup
 * in the marker's extra bundle. Tapping a marker reads that bundle back into selectGroup, which
 * the detail and join actions then use.
 */
package com.telnonor.spider.channel_c_hospital;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_b_car.Entity.CarGroup;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看医群列表
 */

public class DoctorGroupMapListActivity extends BaseActivity {

    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Info card for the selected group, hidden in onCreate and shown by showCarGroup; it is bound
     * from the ll_info id even though it is typed RelativeLayout.
     */
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Group whose card is showing; set only by showCarGroup from a marker's bundle, and read by
     * the detail and join clicks.
     */
    private CarGroup selectGroup;
    private MapInfo mMapInfo;
    private Overlay startOverlay;

    /**
     * Search text from the launching intent, sent as the "brand" parameter by getSearchData.
     */
    private String searchContent;

    /**
     * Registered only when the intent had no "location" extra. Every broadcast overwrites
     * bdLocation, but only the first one centres the map and requests the list, because isFirstLoc
     * is cleared before that work runs.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle mBundle = intent.getBundleExtra("date");
                bdLocation = mBundle.getParcelable("bdLocation");//获取定位信息
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);//定位获取到后定位地图到指定位置
                    getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };

    /**
     * Groups from the last successful list or search reply; each reply replaces the whole list
     * rather than adding to it.
     */
    private List<CarGroup> carGroups = new ArrayList<>();

    /**
     * Map controller taken from mapView in onCreate; setMapCenter returns early while it is null.
     */
    private BaiduMap mBaiduMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("医群");
        rlInfo.setVisibility(View.GONE);
        // The MapView child at index 1 is hidden only if it is an ImageView or ZoomControls; the
        // type check leaves any other view at that index untouched.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);//隐藏缩放控件
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);

        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        //设置地图中心点
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        // Starts the camera on Constant.LocalLat and Constant.LocalLng at zoom 15 until
        // setMapCenter moves it to a real location.
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Returning true reports the tap as handled; showCarGroup fills the card from the tapped
        // marker.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showCarGroup(marker);
                return true;
            }
        });

        // All four callbacks are empty, so panning or zooming the map never reloads the groups.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             * @param status 地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            /**
             * 地图状态因某种原因导致改变开始
             * @param mapStatus
             * @param i 原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态改变结束
             * @param status
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

            }

            /**
             * 地图状态改变中
             * @param status
             */
            @Override
            public void onMapStatusChange(MapStatus status) {

            }
        });

        // Enables the my-location layer that setMapCenter feeds through setMyLocationData.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 定位初始化
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // Picks one of three launch modes from the intent extras. "searchContent" plus "location"
        // runs the search request, "location" alone runs the plain list request, and with no
        // "location" the receiver is registered to wait for a GPS broadcast. In the first two
        // modes isFirstLoc is set to false, so the location comes only from the intent.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);//定位获取到后定位地图到指定位置
            isFirstLoc = false;
            getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);//定位获取到后定位地图到指定位置
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            // RECEIVER_NOT_EXPORTED keeps the receiver unreachable from other apps; isRegister
            // records the registration so that onDestroy unregisters only when it happened.
            ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegister = true;
        }

    }

    /**
     * Reads the CarGroup that showLineMarker stored under "content". A marker without one sets
     * selectGroup to null and leaves the card as it was. The logo is loaded only when it is
     * non-empty, so a group without one keeps whatever image ivHead last showed.
     */
    private void showCarGroup(Marker marker) {
        selectGroup = marker.getExtraInfo().getParcelable("content");
        if (selectGroup == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(this).load(selectGroup.getLogo()).into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // The level gets a prefix, so level 3 shows "LV3".
        tvClass.setText("LV" + selectGroup.getLevel());
        // This view receives the group's district string, not a computed distance.
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());
    }


    /**
     * Same flow as getData, but posts to the search endpoint and sends the search text as "brand"
     * alongside the coordinates.
     */
    private void getSearchData(String brand, String lat, String lng) {
        RequestParams param = new RequestParams();
        param.put("brand", brand);
        param.put("lat", lat);
        param.put("lng", lng);
        showProgressDialog("加载医群中...");
        SpiderAsyncHttpClient.post("/c1/C1B/searchGroup", param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable e) {
                // A failure only closes the dialog; no message is shown and carGroups keeps its
                // previous content.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rs) {
                dismissProgressDialog();
                Response response = new Response(rs);
                if (response.okData()) {
                    // Replaces the list; addOverShopGuide then adds a marker for each entry that
                    // has coordinates.
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    // A reply that fails okData shows the server's message as an error toast.
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the coordinates as strings to the group-list endpoint. Callers pass String.valueOf of
     * the BDLocation values, so latitude 31.23 is sent as "31.23". The progress dialog is
     * dismissed on both outcomes.
     */
    private void getData(String lat, String lng) {
        RequestParams param = new RequestParams();
        param.put("lat", lat);
        param.put("lng", lng);
        showProgressDialog("加载医群中...");
        SpiderAsyncHttpClient.post("/c1/C1B/groupList", param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rs) {
                dismissProgressDialog();
                Response response = new Response(rs);
                if (response.okData()) {
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 添加车队标注
     */
    private void addOverShopGuide() {
        // Groups with an empty lat or lng are skipped. Each marker is built asynchronously: the
        // logo loads into a 50x50 target, and the marker is added only from the success or failure
        // callback. Markers therefore appear in the order their loads finish, not in list order.
        for (CarGroup carGroup : carGroups) {
            if (!TextUtils.isEmpty(carGroup.getLat()) && !TextUtils.isEmpty(carGroup.getLng())) {
                double lat = Double.parseDouble(carGroup.getLat());
                double lng = Double.parseDouble(carGroup.getLng());
                String logo = carGroup.getLogo();
                final LatLng latLng = new LatLng(lat, lng);
                // Each group gets its own inflated layout, because showLineMarker turns each
                // layout into its own bitmap.
                final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
                final CircleImageView headImg = markerView.findViewById(R.id.head_img);
                // The 50 by 50 size asks Glide for a 50x50 pixel image for the circular head view.
                SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        headImg.setImageDrawable(resource);
                        // The marker is created only after the image is set, so the bitmap
                        // snapshot includes the logo.
                        showLineMarker(latLng, markerView, carGroup, false);
                    }
                };
                Glide.with(mContext).load(logo).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load the marker is still added, using head_img as it was
                        // inflated. Returning false lets Glide continue its normal failure
                        // handling on the target.
                        showLineMarker(latLng, markerView, carGroup, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false passes the success on to the target's onResourceReady,
                        // which adds the marker.
                        return false;
                    }
                }).into(target);
            }
        }
    }

    /**
     * Renders markerView to a bitmap icon, adds it at zIndex 15 and stores the group under
     * "content" for showCarGroup to read back. Every caller here passes skipAnim false, which
     * selects the grow animation.
     */
    private void showLineMarker(LatLng latLng, View markerView, CarGroup carGroup, boolean skipAnim) {
        BitmapDescriptor carFleetIcon = BitmapDescriptorFactory.fromView(markerView);
        OverlayOptions option;
        if (skipAnim) {
            option = new MarkerOptions().icon(carFleetIcon).zIndex(15).position(latLng);
        } else {
            option = new MarkerOptions().icon(carFleetIcon).zIndex(15).animateType(MarkerOptions.MarkerAnimateType.grow).position(latLng);
        }
        Overlay marker = mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        marker.setExtraInfo(bundle);
    }

    /**
     * Called through the click listeners set up by the generated view binding.
     */
    @OnClick({R.id.ll_detail, R.id.left_icon, R.id.iv_ding_wei, R.id.ll_zi_xun, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Re-centres on the last stored location; setMapCenter ignores a null one.
            case R.id.iv_ding_wei:
                setMapCenter(bdLocation);
                break;
            case R.id.ll_detail:
                // Opens the detail screen with the selected group's id under "id".
                Intent intent1 = new Intent(mContext, DoctorGroupDetailActivity.class);
                intent1.putExtra("id", selectGroup.getId());
                startActivity(intent1);
                break;
            case R.id.iv_close:
                // Only hides the card; selectGroup keeps its value.
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
                joinGroup();
                break;
        }
    }

    /**
     * Posts the selected group's id with the current user id. On success the reply content is
     * parsed as JSON, and its "company" and "logo" fill a Login, which is passed to the chat
     * screen as "data". That Login has uid set to the group id and mIsRoom set to 701. On failure
     * nothing happens.
     */
    private void joinGroup() {
        RequestParams params = new RequestParams();
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable e) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rs) {
                Response response = new Response(rs);
                if (response.okData()) {
                    JSONObject object = JSON.parseObject(response.getContentString());
                    Login person = new Login();
                    person.uid = selectGroup.getId();
                    person.nickname = object.getString("company");
                    person.headsmall = object.getString("logo");
                    person.mIsRoom = 701;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", person);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Pause, resume and destroy are forwarded to mapView so the map follows the activity's
        // lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if onCreate registered the receiver, because unregistering a receiver
        // that was never registered throws.
        if (isRegister) {
            unregisterReceiver(mReceiver);
        }
        mapView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing for a null location or before the map exists. Otherwise it feeds the fix's
     * radius, direction and coordinates to the my-location layer, then animates the camera to that
     * point at zoom 15.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null)
            return;
        if (startOverlay != null) {
            startOverlay.remove();
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 15);

        mBaiduMap.animateMapStatus(update);
    }

    /**
     * Last known location, from the intent or from each GPS broadcast; the locate button
     * re-centres on it.
     */
    private BDLocation bdLocation;
    //定位模式
    private MyLocationConfiguration.LocationMode mCurrentMode;
    //是否已经注册广播
    private boolean isRegister;

    /**
     * Cleared once a location has been used to load data, so later broadcasts only update
     * bdLocation.
     */
    private boolean isFirstLoc = true;//是否是第一次定位

    private MediaPlayer mediaPlayer;
}
