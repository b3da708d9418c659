/*
 * Shows nearby groups as markers on a map and lets the user inspect, open or join one. The start
 * location comes from the launching intent, optionally with a search term, or else from the first
 * GPS broadcast. That location centers the map and triggers a request whose group list is turned
 * into logo markers. Tapping a marker fills an info panel from the group stored on that marker,
 * and the panel's buttons open the detail screen or send a join request that leads to a chat
 * screen. The receiver registered in onCreate is unregistered in onDestroy, and the map view
 * follows the activity lifecycle.
 */
package com.telnonor.spider.channel_d_travel;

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

public class TravelGroupMapListActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_distance)
    TextView tvDistance;//地区
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    private BaiduMap mBaiduMap = null;
    private MediaPlayer mediaPlayer;
    private String searchContent;

    public static final String DATA = "mapinfo";
    private MapInfo mMapInfo;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private Overlay startOverlay;
    private BDLocation bdLocation;

    /**
     * Every matching broadcast updates bdLocation, which the locate button recenters on. Only the
     * first one, while isFirstLoc is still true, centers the map and loads groups. When the intent
     * already supplied a location, onCreate clears isFirstLoc, so broadcasts never trigger a
     * second load.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location arrives inside a bundle extra named "date", under the key
                // "bdLocation".
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };
    /**
     * Each successful list or search response replaces this list wholesale, and addOverShopGuide
     * reads it right after.
     */
    private List<CarGroup> carGroups = new ArrayList<>();
    /**
     * Holds the group behind the most recently tapped marker; the detail and join actions read its
     * id, so they act on whatever the info panel last showed.
     */
    private CarGroup selectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("美食群");
        // The info panel stays hidden until a marker is tapped.
        rlInfo.setVisibility(View.GONE);
        // 设置缩放控件隐藏
        View child = mapView.getChildAt(1);
        // Only the map's second child is checked, and it is hidden only when it is an image or
        // zoom control.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();

        // The map starts at the fixed default coordinates at zoom 15 until a real location
        // recenters it at zoom 12.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker arg0) {
                // Returning true consumes the tap, so the map does no default marker handling.
                showCarGroup(arg0);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 地图状态改变开始
             * @param status 当前地图状态
             * @param reason 地图状态改变的原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode draws the location dot without making the map follow it; the true flag
        // enables direction display, and null keeps the default location icon.
        mBaiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Because the receiver is not exported, only broadcasts from this app reach it; onDestroy
        // undoes this registration.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Chooses how to load. With both a search term and a location it runs the search request,
        // and with only a location it loads the plain list. With neither, loading waits for the
        // first GPS broadcast. isFirstLoc is cleared in both intent cases so that a broadcast
        // cannot load again.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);
            isFirstLoc = false;
            getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        }
    }

    private void showCarGroup(Marker arg0) {
        // The key matches the one showLineMarker writes, so the marker yields the group it was
        // built from; when no group is found, the panel is left unchanged.
        selectGroup = arg0.getExtraInfo().getParcelable("content");
        if (selectGroup == null) return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // An empty logo skips loading, leaving whatever image the previous group put in ivHead.
        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(this).load(selectGroup.getLogo()).into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // For example, a level of 3 shows as "LV3".
        tvClass.setText("LV" + selectGroup.getLevel());
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());
    }

    private void getSearchData(String brand, String lat, String lng) {
        RequestParams params = new RequestParams();
        // The search term is sent under the key "brand", together with the coordinates as strings;
        // the reply is handled the same way as in getData.
        params.put("brand", brand);
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载食群中...");
        SpiderAsyncHttpClient.post("/e1/E1B/searchGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the dialog is closed; the current markers and carGroups stay as
                // they were.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                // okData decides success. On success the group array replaces carGroups before
                // markers are drawn; otherwise the server's message appears as an error toast.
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
     * Loads groups around the given point; onCreate calls it with the intent's location, or the
     * receiver calls it on the first GPS fix.
     */
    private void getData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载车群中...");
        SpiderAsyncHttpClient.post("/e1/E1B/groupList", params, new TextHttpResponseHandler() {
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

    private void addOverShopGuide() {//为所有群添加地图覆盖物并调整视野
        // A group with an empty lat or lng string is skipped entirely and is neither marked nor
        // counted in the bounds. Each marker is added only once its logo load finishes or fails,
        // so markers appear asynchronously, while the bounds are fitted at once from the points
        // collected in the loop.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final CarGroup carGroup : carGroups) {
            if (!TextUtils.isEmpty(carGroup.getLat()) && !TextUtils.isEmpty(carGroup.getLng())) {
                // Lat becomes the y value and lng the x value of the LatLng built below.
                double y = Double.parseDouble(carGroup.getLat());
                double x = Double.parseDouble(carGroup.getLng());
                String logo = carGroup.getLogo();
                final LatLng point = new LatLng(y, x);
                // Each group gets its own inflated view, so one group's logo never lands on
                // another group's marker.
                final View markerView = this.getLayoutInflater().inflate(R.layout.layout_baidu_marker, null); // 将布局实例化
                final CircleImageView headImg = markerView.findViewById(R.id.head_img);
                // The target requests the logo at 50 by 50 pixels; when it arrives it is set into
                // the circular image, and the view is then turned into the marker.
                SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, markerView, carGroup, false);
                    }
                };
                // On a failed load the marker is still added, showing the layout's own image. Both
                // callbacks return false so loading continues normally, which hands a successful
                // image to the target above.
                Glide.with(mContext).load(logo).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showLineMarker(point, markerView, carGroup, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(target);
                // The point joins the bounds before its marker exists, so the fit covers every
                // group that has coordinates.
                builder.include(point);

            }
        }
        // The view is refitted only when the list has entries, so an empty response leaves the map
        // where it was.
        if (carGroups != null && carGroups.size() > 0)
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * The marker view is captured as a bitmap and placed at z-index 15. The group is attached
     * under "content" so that showCarGroup can recover it when the marker is tapped.
     */
    private void showLineMarker(LatLng point, View markerView, CarGroup carGroup, boolean skipAnim) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        //构建MarkerOption， 用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().icon(bitmap)
                .zIndex(15)
                .position(point);
        //在地图上添加Marker， 并显示
        Overlay marker;
        if (skipAnim) {
            // With skipAnim true no grow animation is set; every shown call passes false.
            marker = mBaiduMap.addOverlay(option);
        } else {
            // The grow animation makes the marker expand into place as it is added.
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(option);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        marker.setExtraInfo(bundle);
    }

    @OnClick({R.id.left_icon, R.id.iv_ding_wei, R.id.ll_zi_xun, R.id.iv_close, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_ding_wei:
                // Recenters on the last known location; before any fix, setMapCenter does nothing.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            // The consult button joins the selected group; the chat screen opens only after the
            // join succeeds.
            case R.id.ll_zi_xun:
                joinGroup();
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, TravelGroupDetailActivity.class);
                // The selected group's id is passed as "id" to the detail screen.
                intent.putExtra("id", selectGroup.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the selected group's id and the current user's id. On success the response content is
     * parsed as JSON for the group's company name and logo, which together with the group id fill
     * a Login handed to the merchant chat screen under "data".
     */
    private void joinGroup() {
        RequestParams params = new RequestParams();
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject json = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    login.uid = selectGroup.getId();
                    login.nickname = json.getString("company");
                    login.headsmall = json.getString("logo");
                    login.mIsRoom = 702;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                } else {
                    // A refused join only shows the server's message, and no screen opens.
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts true so that the first GPS broadcast may load groups, unless onCreate has already
     * loaded them from the intent.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onPause() {
        // 在activity执行onPause时执行mMapView. onPause (), 实现地图生命周期管理
        mapView.onPause();
        // The map view is paused and resumed ahead of the activity itself, keeping the map in step
        // with the screen.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 在activity执行onResume时执行mMapView. onResume (), 实现地图生命周期管理
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, since unregistering a receiver that is not
        // registered throws.
        this.unregisterReceiver(mReceiver);
        // 在activity执行onDestroy时执行mMapView.onDestroy(), 实现地图生命周期管理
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

    public void setMapCenter(BDLocation location) {
        // Does nothing without a location or before the map exists, for example when the locate
        // button is tapped before any fix.
        if (location != null && mBaiduMap != null) {
            if (startOverlay != null) {
                startOverlay.remove();
            }
            // Radius, heading and coordinates feed the location layer, so the user's dot and
            // accuracy circle show at the fix.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Animates to the fix at zoom 12, a wider view than the initial zoom 15.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                    12.0f);
            mBaiduMap.animateMapStatus(msu);
        }
    }
}
