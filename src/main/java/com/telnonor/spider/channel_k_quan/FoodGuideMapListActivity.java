/*
 * Shows a map screen for one of two cases: a seller's location, with a marker and an info panel,
 * or the user's own position. onCreate sets up the map at a default centre, registers a receiver
 * for GPS broadcasts, and then picks a mode from the intent extras. The seller mode stores the
 * name, address and head image and adds the marker. The location mode centres on a passed
 * BDLocation. isFirstLoc links the receiver to these modes: only the first broadcast, and only
 * when no extra was given, moves the camera. Later fixes just refresh bdLocation, which the locate
 * button and navigation read. The MapView follows the activity's pause, resume and destroy, and
 * the receiver is released in onDestroy.
 */
package com.telnonor.spider.channel_k_quan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.Entity.ShopGuideNewCar;
import com.telnonor.spider.channel_e_food.EWebViewActivity;
import com.telnonor.spider.channel_l_sbd.utils.MapUtil;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.NavigationUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class FoodGuideMapListActivity extends BaseActivity {
    /**
     * Intent extra key for a serialized MapInfo whose lat and lng are strings; if it is present,
     * onCreate takes the seller branch.
     */
    public static final String DATA= "mapinfo";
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
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * Set once from mapView in onCreate; setMapCenter returns early while it is still null.
     */
    private BaiduMap mBaiduMap = null;
    //定位相关
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private Overlay startOverlay;
    /**
     * Latest user position, taken from the "bdLocation" extra or from each GPS broadcast; the
     * locate button and startNavi depend on it being non-null.
     */
    private BDLocation bdLocation;
    /**
     * Seller coordinates kept as strings and parsed with Double.parseDouble each time they are
     * used, so a non-numeric value throws NumberFormatException.
     */
    private MapInfo mMapInfo;
    private String mAddress;
    private String mSellerName;
    private String mHeadImg;
    private ShopGuideNewCar selectShopGuide;
    private List<ShopGuideNewCar> shopGuides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("地图");

        rlInfo.setVisibility(View.GONE);

        //隐藏百度logo
        View child = mapView.getChildAt(1);
        // The type check keeps the code from hiding some other child if the MapView's children are
        // in a different order.
        if (child instanceof ImageView || child instanceof ZoomControls){
            child.setVisibility(View.INVISIBLE);
        }
        //显示比例尺
        mapView.showScaleControl(true);
        //显示缩放按钮
        mapView.showZoomControls(true);

        mBaiduMap = mapView.getMap();
        // Starts at the constant default position, zoom 15, so the map shows something before an
        // extra or a location fix moves the camera.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Returning true consumes the click. The panel is filled from the seller fields and not
        // from the clicked marker.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            showDaoYou(marker);
            return true;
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

            }
        });
        // The location layer is drawn by setMapCenter; NORMAL mode does not move the camera by
        // itself when location data changes.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(mCurrentMode, true, null,
                        android.R.color.transparent, android.R.color.transparent));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from inside the app; the
        // matching unregisterReceiver is in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The seller extra is checked before the bdLocation extra. Either branch clears
        // isFirstLoc, so later GPS broadcasts update bdLocation but never pull the camera away
        // from the chosen point.
        if (getIntent().hasExtra(DATA)){
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 15);
            mBaiduMap.animateMapStatus(update);
            mSellerName = getIntent().getStringExtra("seller_name");
            mAddress = getIntent().getStringExtra("address");
            mHeadImg = getIntent().getStringExtra("head_img");
            // Adds the seller marker and opens the info panel straight away, without waiting for a
            // click.
            showSellerLocation();
        }else if (getIntent().hasExtra("bdLocation")){
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
        }
    }

    /**
     * Makes the panel visible and fills it from the seller fields stored in onCreate. The marker
     * argument is never read, so showSellerLocation can pass null.
     */
    private void showDaoYou(Marker marker) {
        if (rlInfo.getVisibility() == View.GONE){
            rlInfo.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(mHeadImg).apply(SpiderApplication.optionsHead).into(ivHead);
        tvName.setText(mSellerName);
        tvDistance.setText(mAddress);
    }

    /**
     * Inflates layout_baidu_marker, loads the head image into its CircleImageView through Glide,
     * and adds the marker only once the load finishes. On success the target's onResourceReady
     * adds it; on failure the listener adds it with the layout's default image. Because this is
     * asynchronous, the panel opened at the end usually appears before the marker.
     */
    private void showSellerLocation() {
        double lat = Double.parseDouble(mMapInfo.getLat());
        double lng= Double.parseDouble(mMapInfo.getLng());
        Log.d("ShopGuideMapList", "head==" + mHeadImg);
        final LatLng point = new LatLng(lat, lng);
        View view = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
        CircleImageView headImg = view.findViewById(R.id.head_img);
        // The 50, 50 size asks Glide to decode the head image at 50 by 50 pixels for the marker
        // icon.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(50, 50) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                showLineMarker(point, view, mSellerName, false);
            }
        };
        Glide.with(mContext).load(mHeadImg).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The marker is added even on failure, so a missing or broken image URL still
                // shows the seller position. Returning false leaves Glide's normal failure
                // handling in place.
                showLineMarker(point, view, mSellerName, false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false passes the drawable on to simpleTarget, which sets the image and
                // then adds the marker.
                return false;
            }
        }).into(simpleTarget);
        showDaoYou(null);
    }

    /**
     * 显示添加气泡
     * @param ll Marker位置
     * @param view Marker额view视图
     * @param content 存入Marker附加信息的内容
     * @param skipAnim 为true时不加显示动画
     */
    private void showLineMarker(LatLng ll, View view, String content, boolean skipAnim){
        // fromView renders the view to a bitmap at this moment, so the head image must already be
        // set on it; changing the view later does not change the marker.
        BitmapDescriptor bdRight = BitmapDescriptorFactory
                .fromView(view);

        // zIndex 15 places this marker above overlays that have a lower z-index.
        MarkerOptions ooRight = new MarkerOptions().icon(bdRight).zIndex(15).position(ll);
        Overlay marker;

        if (skipAnim) {
            marker = mBaiduMap.addOverlay(ooRight);
        } else {
            /**
             * 给marker添加显示动画
             */
            ooRight.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(ooRight);
        }

        // Attaches the content string to the marker under the key "content", where a Marker's
        // getExtraInfo can read it back.
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        marker.setExtraInfo(bundle);
    }

    @OnClick({R.id.left_icon, R.id.tv_navigation, R.id.iv_close, R.id.iv_head, R.id.ll_detail, R.id.iv_ding_wei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_close:
                // Only hides the panel; the next marker click shows it again through showDaoYou.
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_navigation:
                startNavi();
                break;
            case R.id.iv_ding_wei:
                // Re-centres on the last known fix. Until a location has arrived this does
                // nothing, because setMapCenter ignores null.
                setMapCenter(bdLocation);
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
            case R.id.ll_detail:
                // No guide has been selected, so there is nothing to open; the click is ignored.
                if (selectShopGuide == null) {
                    break;
                }
                intent = new Intent(mContext, EWebViewActivity.class);
                // Relative URL passed to EWebViewActivity, with the guide's uid used as both
                // userid and sid.
                intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent);
                break;
        }
    }

    private NavigationUtil navigationUtil;
    private void startNavi() {
        // Returns without any feedback when the user's position is unknown or the seller
        // coordinates are empty.
        if (bdLocation == null || TextUtils.isEmpty(mMapInfo.getLat()) || TextUtils.isEmpty(mMapInfo.getLng())){
            return;
        }
        LatLng startP = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endP = new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng()));

        // 构建 导航参数
        navigationUtil = new NavigationUtil(mContext, startP, endP,
                new NavigationUtil.RequestPermissions() {
                    @Override
                    public void requestPermissions() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mContext.requestPermissions(NavigationUtil.authBaseArr, 1);
                        }
                    }
                });
        navigationUtil.start();
    }

    private void navigationBaidu(){
        if (MapUtil.isBaiduMapInstalled()){
            MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                    Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng()), mSellerName);
        }else if (MapUtil.isGdMapInstalled()){
            //需要转化坐标
            LatLng gdLatlng = MapUtil.BD09ToGCJ02(new LatLng(Double.parseDouble(mMapInfo.getLat()),
                    Double.parseDouble(mMapInfo.getLng())));
            MapUtil.openGaoDeNavi(mContext, 0, 0, null, gdLatlng.latitude,
                    gdLatlng.longitude, mSellerName);
        }else {
            Toasty.info(mContext, "未安装地图软件，无法查看").show();
        }
    }

    @Override
    protected void onPause() {
        // The MapView has to get the activity's pause, resume and destroy events to stop and
        // restart its rendering and free its resources.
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
        // The receiver is removed before the map is destroyed, so no late broadcast can call
        // setMapCenter on a destroyed map.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Stays true only when neither extra was supplied; the receiver clears it on the first fix, so
     * only that one fix re-centres the map.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The sender puts the location in a Bundle under the extra "date", and inside it
                // under the key "bdLocation".
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc){
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            }
        }
    };

    /**
     * Sends the fix to the location layer and animates the camera to it at zoom 15. It returns
     * early for a null location or before the map exists. For example, a fix with radius 30 draws
     * the dot with a 30 m accuracy value and centres the map on that latitude and longitude.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null){
            return;
        }
        // Removes the previous start overlay, if there is one, before the new position is shown.
        if (startOverlay != null){
            startOverlay.remove();
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 15);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }
}
