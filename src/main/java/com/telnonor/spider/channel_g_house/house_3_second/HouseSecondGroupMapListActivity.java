/*
 * Shows groups on a Baidu map around a location that comes either from the launching intent or
 * from the first GPS broadcast received. That location centres the map and triggers a nearby-group
 * request, or a keyword search when a search term was passed in. Either response replaces
 * carGroups, and addOverShopGuide turns each entry that has coordinates into a marker once its
 * logo loads or fails, then fits the camera to them. Each marker carries its group in a Bundle, so
 * a tap fills the info panel and sets selectGroup, which the detail and join buttons then read.
 * The map view's pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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

public class HouseSecondGroupMapListActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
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
     * Only the first broadcast centres the map and loads groups, because it clears isFirstLoc. A
     * location taken from the intent in onCreate clears the flag beforehand, so later broadcasts
     * only refresh bdLocation.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle date = intent.getBundleExtra("date");
                // Updated on every broadcast, not only the first, so the locate button later
                // centres on the newest fix.
                bdLocation = date.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };

    /**
     * Last known position, set from the intent or from a broadcast. It stays null until one of
     * them arrives, and setMapCenter ignores a null location.
     */
    private BDLocation bdLocation;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private List<CarGroup> carGroups = new ArrayList<>();

    /**
     * True until a location is known; guards the receiver's one-time centring and list load.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("二手群");
        rlInfo.setVisibility(View.GONE);
        // Hides the child at index 1 only when it is an ImageView or ZoomControls; a child of any
        // other type is left visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // The starting camera uses Constant.LocalLat and LocalLng at zoom 15 until a real location
        // arrives. setMapCenter then animates to the device position at zoom 12.
        MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Returning true marks the tap as handled after showCarGroup has filled the panel.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showCarGroup(marker);
                return true;
            }
        });

        // All four camera callbacks are empty, so panning or zooming never reloads groups.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {


            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });


        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // Normal mode with direction shown, no custom icon, and the transparent colour resource
        // passed for both accuracy-circle colours.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so the GPS broadcast has to come from inside this app.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // A search needs both extras; a location alone loads the plain nearby list. With neither
        // extra, nothing loads until the first GPS broadcast.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);
            // Cleared so the receiver does not re-centre the map or replace these search results
            // with the nearby list.
            isFirstLoc = false;
            getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));

        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        }
    }


    /**
     * 显示详情
     * @param marker
     */
    private void showCarGroup(Marker marker) {
        // Reads the group that showLineMarker stored under "content". If it comes back null, the
        // panel and selectGroup's previous use are left as they were.
        selectGroup = marker.getExtraInfo().getParcelable("content");

        if (selectGroup == null) return;

        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(HouseSecondGroupMapListActivity.this).load(selectGroup.getLogo()).into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // The level is prefixed, e.g. level 3 is shown as "LV3".
        tvClass.setText("LV" + selectGroup.getLevel());


        tvDistance.setText(selectGroup.getDistrict());


        tvGoodness.setText(selectGroup.getGroup_introduce());


    }

    /**
     * Group from the most recently tapped marker; null until a marker is tapped. The detail and
     * join actions read it.
     */
    private CarGroup selectGroup;


    /**
     * 搜索附近群
     *
     * @param brand
     * @param lat
     * @param lng
     */
    private void getSearchData(String brand, String lat, String lng) {
        // Sends the search term as "brand" with the coordinates as strings. A successful reply is
        // handled the same way as in getData.
        RequestParams params = new RequestParams();
        params.put("brand", brand);
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载房群中...");
        SpiderAsyncHttpClient.post("/g3/G3B/searchGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the dialog is closed; carGroups and the markers already on the
                // map stay as they are.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Replaces the whole list; addOverShopGuide then adds markers for the new
                    // entries.
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取附近群
     *
     * @param lat
     * @param lng
     */
    private void getData(String lat, String lng) {
        // Nearby lookup by coordinates only. The reply must decode to an array of CarGroup for
        // markers to be drawn.
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载房群中...");
        SpiderAsyncHttpClient.post("/g3/G3B/groupList", params, new TextHttpResponseHandler() {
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
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //显示标记览点
    private void addOverShopGuide() {
        // Collects only the points that pass the coordinate check, so the camera fit ignores
        // groups without a position.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (final CarGroup carGroup : carGroups) {

            // Entries with an empty lat or lng get no marker. A non-numeric value would make
            // parseDouble throw NumberFormatException.
            if (TextUtils.isEmpty(carGroup.getLat()) || TextUtils.isEmpty(carGroup.getLng()))
                continue;

            double lat = Double.parseDouble(carGroup.getLat());
            double lng = Double.parseDouble(carGroup.getLng());
            String icon = carGroup.getLogo();
            final LatLng point = new LatLng(lat, lng);
            // A fresh view is inflated for each group because every marker is rendered to its own
            // bitmap.
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);

            // Asks Glide for a 50×50 drawable. On success it sets the head image first, so the
            // bitmap taken in showLineMarker includes the logo.
            final SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, carGroup, false);
                }
            };
            // Exactly one of the two paths adds the marker: simpleTarget on success, or
            // onLoadFailed here when the logo is missing or fails. Either way, each group with
            // coordinates gets one marker, added asynchronously after the camera fit below.
            Glide.with(mContext).load(icon).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    showLineMarker(point, markerView, carGroup, false);
                    // Returning false lets Glide also notify simpleTarget. SimpleTarget has no
                    // failure override, so no second marker is added.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    // Returning false passes the drawable on to simpleTarget, which places the
                    // marker.
                    return false;
                }
            }).into(simpleTarget);

            // Included immediately, not in the image callbacks, so the bounds cover every located
            // group before any marker appears.
            builder.include(point);

        }

        // An empty list leaves the camera where it is; otherwise the camera is fitted to all
        // included points.
        if (carGroups != null && carGroups.size() > 0)
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }



    /**
     * 显示群标记
     *
     * @param point      坐标点
     * @param markerView View
     */
    private void showLineMarker(LatLng point, View markerView, CarGroup carGroup, boolean skipAnim) {
        // fromView snapshots the view as it is at this moment, so any head image must already be
        // set.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        OverlayOptions marker;
        // Both callers in this class pass false, so markers always use the grow animation.
        if (skipAnim) {
            marker = new MarkerOptions().icon(bitmapDescriptor)
                    .zIndex(15).position(point);
        } else {
            marker = new MarkerOptions().icon(bitmapDescriptor)
                    .zIndex(15).animateType(MarkerOptions.MarkerAnimateType.grow).position(point);
        }
        // The Bundle put under "content" is what showCarGroup reads back when this marker is
        // tapped.
        Overlay overlay = mBaiduMap.addOverlay(marker);
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        overlay.setExtraInfo(bundle);
    }

    @OnClick({R.id.iv_close, R.id.iv_ding_wei, R.id.left_icon, R.id.ll_detail, R.id.ll_zi_xun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei: //定位
                // Does nothing while bdLocation is still null, because setMapCenter returns early.
                setMapCenter(bdLocation);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_detail:
                Intent intent1 = new Intent(mContext, HouseSecondGroupDetailActivity.class);
                // Opens the detail screen with the id of the group last shown in the panel.
                intent1.putExtra("id", selectGroup.getId());
                startActivity(intent1);
                break;
            case R.id.ll_zi_xun:
                joinGroup();
                break;
        }
    }

    /**
     * 加入群
     */
    private void joinGroup() {
        // Posts the selected group id and the current user id. The failure callback is empty, so a
        // network error gives no feedback.
        RequestParams params = new RequestParams();
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g3/G3B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The reply content is parsed as a JSON object whose "company" and "logo"
                    // become the chat partner's nickname and small avatar.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login user = new Login();
                    // The group id is used as the chat partner uid, with mIsRoom set to 703,
                    // before ChatMerchantActivity is opened with this Login as "data".
                    user.uid = selectGroup.getId();
                    user.nickname = jsonObject.getString("company");
                    user.headsmall = jsonObject.getString("logo");
                    user.mIsRoom = 703;
                    Intent intent1 = new Intent(mContext, ChatMerchantActivity.class);
                    intent1.putExtra("data", user);
                    mContext.startActivity(intent1);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Pausing and resuming the map are tied to the activity's own onPause and onResume.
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

        // Unregisters the receiver that onCreate registered, so no broadcast reaches a destroyed
        // activity.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();


        // If a player is held, its listeners are cleared first so no callback fires while it is
        // stopped, reset and released. The reference is then dropped.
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

    /***
     * 定位到自己位置
     *
     * @param location
     */
    public void setMapCenter(final BDLocation location) {
        // Returns silently without a location or before the map exists.
        if (location == null || mBaiduMap == null) {
            return;
        }

        // Removes the previous start overlay, if one is set, before the location layer is updated.
        if (startOverlay != null)
            startOverlay.remove();
        // location
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        // Feeds the position, accuracy radius and direction into the location layer enabled in
        // onCreate.
        mBaiduMap.setMyLocationData(locData);
        // Animates to the position at zoom 12, wider than the starting zoom of 15.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12.0f);

        mBaiduMap.animateMapStatus(u);
    }

    private MediaPlayer mediaPlayer;
    private MapInfo mMapInfo;
    /**
     * Removed and replaced only through setMapCenter when it is non-null.
     */
    private Overlay startOverlay;
    public static final String DATA = "mapinfo";
}
