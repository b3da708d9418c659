/*
 * Shows food groups as logo markers on a Baidu map around the user's position and lets the user
 * open a group's detail page or join its chat. The starting position comes from the launching
 * intent or, failing that, from the first GPS broadcast. Either one triggers a POST that fills
 * carGroups, then addOverShopGuide places one marker per group with coordinates. Each marker
 * carries its CarGroup in a bundle, which showCarGroup reads back on a tap. That tap sets
 * selectGroup, which the detail and join actions depend on.
 */
package com.telnonor.spider.channel_e_food;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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

public class FoodGroupMapListActivity extends BaseActivity {

    /**
     * Public key constant; nothing in this class reads it.
     */
    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    /**
     * Set by the last marker tap; read by the detail and join actions.
     */
    private CarGroup selectGroup;

    //标记位置
    private Overlay startOverlay;

    /**
     * Registered in onCreate for the GPS action and unregistered in onDestroy.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The location arrives inside a bundle extra named "date" under the key "bdLocation".
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Only the first broadcast centers the map and loads groups. Later ones only
                // refresh bdLocation, which the relocate button uses. When the intent already
                // carried a location, isFirstLoc is false before any broadcast, so no broadcast
                // triggers a load.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };
    private MapInfo mMapInfo;
    /**
     * Replaced wholesale by each successful response and iterated by addOverShopGuide.
     */
    private List<CarGroup> carGroups = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private BDLocation bdLocation;
    /**
     * Cleared once a location has been used for the first load, by either the intent or a
     * broadcast.
     */
    private boolean isFirstLoc = true;

    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("美食群");
        rlInfo.setVisibility(View.GONE);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        // Initial view before any real fix: the stored constant coordinates at zoom level 15, the
        // same zoom setMapCenter uses.
        MapStatus ms = new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(u);
        // Returning true marks the tap as handled here, after the info panel is filled.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(final Marker marker) {
                showCarGroup(marker);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //MapStatus是一个描述地图状态信息的类。这里给出地图状态发生变化过程中的回调。
            }
        });
        // The location layer uses NORMAL mode, so the camera does not follow the user. Its
        // accuracy circle is drawn with transparent fill and stroke.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(  mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Three starts. With both search text and location, the search endpoint is used. With a
        // location only, the plain group list is used. With neither, the activity waits for the
        // first GPS broadcast.
        if(getIntent().hasExtra("searchContent")&&getIntent().hasExtra("location")){
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);
            isFirstLoc = false;
            getSearchData(searchContent,String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
        }else if (getIntent().hasExtra("location")){
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
        }

    }

    private void showCarGroup(final Marker marker) {
        // The bundle was attached in showLineMarker; a marker without a CarGroup leaves the panel
        // unchanged.
        selectGroup = marker.getExtraInfo().getParcelable("content");
        if (selectGroup == null) return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(this).load(selectGroup.getLogo()).into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // A level of 3 shows as "LV3".
        tvClass.setText("LV" + selectGroup.getLevel());
        // The field named tvDistance shows the group's district text, and tvGoodness shows its
        // introduction.
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());

    }

    /**
     * Sends the search text as "brand" along with the position. On success it redraws markers the
     * same way getData does.
     */
    private void getSearchData(String brand, String lat , String lng){
        RequestParams params = new RequestParams();
        params.put("brand",brand);
        params.put("lat",lat);
        params.put("lng",lng);
        showProgressDialog("加载食群中...");
        // The progress dialog is dismissed on both outcomes. A failure shows nothing else, while a
        // non-ok response shows the server message.
        SpiderAsyncHttpClient.post("/e1/E1B/searchGroup",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                }else {
                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Coordinates go as decimal strings; a latitude of 31.2304 is sent as "31.2304".
     */
    private void getData( String lat , String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载车群中...");
        SpiderAsyncHttpClient.post("/e1/E1B/groupList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                }else {
                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Markers are added asynchronously as each logo loads or fails. The map is fitted to the
     * bounds straight away, so it can move before any marker appears.
     */
    private void addOverShopGuide() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final CarGroup carGroup : carGroups) {
            // Groups missing either coordinate get no marker and do not widen the bounds.
            if (TextUtils.isEmpty(carGroup.getLat())||TextUtils.isEmpty(carGroup.getLng())) continue;
            double lat = Double.parseDouble(carGroup.getLat());
            double lng = Double.parseDouble(carGroup.getLng());
            String logo = carGroup.getLogo();
            final LatLng point = new LatLng(lat, lng);
            final View layout = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = layout.findViewById(R.id.head_img);
            // A 50×50 target: once the logo is ready, it is put into the inflated marker layout
            // and the marker is drawn.
            SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, layout, carGroup, false);
                }
            };
            // The listener covers the failure path. On a failed load the marker is still drawn,
            // showing the layout without the logo.
            Glide.with(mContext).load(logo).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLineMarker(point, layout, carGroup, false);
                    // Returning false in both callbacks leaves Glide's normal handling in place,
                    // so success still reaches simpleTarget.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(simpleTarget);
            // For example, a group at lat "31.2" and lng "121.5" adds the point (31.2, 121.5)
            // here.
            builder.include(point);
        }
        // The map is fitted only when the list is non-empty.
        if (carGroups != null && carGroups.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * The inflated view is rendered into a bitmap icon, so the logo must already be set when this
     * is called.
     */
    private void showLineMarker(LatLng lng, View view, CarGroup carGroup, boolean skipAnim) {
        //构建Marker图标
        BitmapDescriptor bitmapText = BitmapDescriptorFactory.fromView(view);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .icon(bitmapText).zIndex(15)
                .position(lng);
        Overlay overlay;
        // Every call here passes false, so markers always use the grow animation.
        if (skipAnim) {
            //在地图上添加Marker，并显示
            overlay = mBaiduMap.addOverlay(option);
        } else {
            //在地图上添加Marker，并显示
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(option);
        }
        // The CarGroup rides on the overlay so a tap can recover it without searching carGroups.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        overlay.setExtraInfo(bundle);
    }

    /**
     * One handler for all five clickable views, told apart by id.
     */
    @OnClick({R.id.left_icon, R.id.iv_ding_wei, R.id.iv_close, R.id.ll_zi_xun, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // setMapCenter returns early while no location is known, so before the first fix this
            // does nothing.
            case R.id.iv_ding_wei:
                //重新定位
                setMapCenter(bdLocation);
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
                joinGroup();
                break;
            // Uses the group from the last marker tap.
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, FoodGroupDetailActivity.class);
                intent.putExtra("id",selectGroup.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the selected group id and the current user id. On success it opens a merchant chat for
     * that group, and on failure nothing is shown.
     */
    private void joinGroup() {
        RequestParams params = new RequestParams();
        params.put("groupid",selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // The chat's display name and avatar come from the "company" and "logo" fields of
                // the response content, not from selectGroup.
                Response response = new Response(s);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    login.uid = selectGroup.getId();
                    login.nickname = jsonObject.getString("company");
                    login.headsmall = jsonObject.getString("logo");
                    // The group id is used as the chat uid, together with this room flag value.
                    login.mIsRoom = 703;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 当前定位模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * 百度地图对象
     */
    private BaiduMap mBaiduMap = null;

    /**
     * The MapView is told about pause and resume so it stops and restarts its rendering with the
     * activity.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * The receiver is always registered in onCreate, so the unregister here matches it. The player
     * is released only when one exists.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();  // 停止
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }



    /**
     * Sets the blue-dot data from the fix, including its radius as accuracy and its heading, then
     * animates the camera to it.
     */
    public void setMapCenter(BDLocation bdLocation) {

        // A null location or a map not yet created leaves everything unchanged.
        if(bdLocation==null||mBaiduMap==null){
            return;
        }

        if (startOverlay != null) {
            startOverlay.remove();
        }
        //定位信息对象
        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        //地图状态信息对象
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15.0f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

}
