/*
 * Shows a rental-housing map: a Baidu map with one marker per housing entry fetched near the
 * current location or the map centre after a pan, a detail panel listing at most three houses for
 * a tapped marker, and a merchant mode, switched on by a toggle, that loads the user's role and
 * builds a grid of management shortcuts opening web pages. Location arrives by a local broadcast.
 * The first fix that carries a city centres the map and, once the fragment is visible, triggers
 * the nearby query and, a second later, the two avatar feeds. Server responses go through
 * showHouses into merchantNewCars, then addOverMerchant and showLineMarker, which attach each
 * HouseRent to its marker so showMerchant can read it back. Timers started on visibility rotate
 * the avatars and are cancelled when the fragment is hidden or destroyed.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.LoopContent;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b5.CarBrandsActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_g_house.ConsumerSearchHouseActivity;
import com.telnonor.spider.channel_g_house.HouseMangerWebViewActivity;
import com.telnonor.spider.channel_g_house.adapter.HouseIconAdapter;
import com.telnonor.spider.channel_g_house.adapter.VillageHouseAdapter;
import com.telnonor.spider.channel_g_house.entity.HouseIcon;
import com.telnonor.spider.channel_g_house.entity.HouseRent;
import com.telnonor.spider.channel_g_house.entity.HouseRole;
import com.telnonor.spider.channel_g_house.entity.VillageHouse;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.MyToggleButton;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.iwf.photopicker.PhotoPreview;

import q.rorbin.badgeview.Badge;

/**
 * Registered as the route-plan listener of mSearch in onViewCreated. Only the driving-route
 * callback has a body; the walking, transit, biking, indoor and mass-transit callbacks leave their
 * results unused.
 */
public class HouseRentFragment extends BaseFragment implements OnGetRoutePlanResultListener{

    private static final String TAG = "HouseRentFragment";

    /**
     * Sets an empty argument Bundle so that getArguments() returns a Bundle rather than null.
     */
    public static HouseRentFragment newInstance() {
        HouseRentFragment fragment = new HouseRentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Map widget bound in onCreateView. Its lifecycle is forwarded in onPause, onResume and
     * onDestroyView, and onDestroyView sets it to null after destroying it, so it must not be used
     * once the view is gone.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_jun_jia)
    TextView tvJunJia;

    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;

    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;

    @BindView(R.id.iv_gps)
    ImageView ivGPS;

    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;

    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Detail panel for a tapped marker. showMerchant makes it visible; a map tap, a POI tap or the
     * close button hides it.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;

    @BindView(R.id.tv_chooice)
    TextView tvChooice;

    /**
     * Lists the houses of the selected marker, trimmed to at most three by showMerchant.
     */
    @BindView(R.id.recycler_view_house)
    RecyclerView recyclerViewHouse;

    /**
     * The consumer and merchant panels are swapped by the toggle listener and by getSellerInfo, so
     * only one of the two is meant to be visible.
     */
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;

    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;

    /**
     * Four-column grid of management shortcuts, filled by initAdapter from the loaded role.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;

    /**
     * Arrow under the shortcut grid. The scroll listener switches its image, and initAdapter hides
     * it when the grid holds eight icons or fewer.
     */
    @BindView(R.id.recycler_view_down)
    ImageView recyclerViewDown;

    /**
     * The avatar and caption views below are the targets of the two rotation timers; the timer
     * tasks check them for null because they may fire after the views are unbound.
     */
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;

    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;

    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;

    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;

    /**
     * 购车指南轮询
     */
    private long loopTime = 3600 * 1000;
    /**
     * One Timer shared by both rotation tasks. Either start method creates it on demand;
     * visibility loss and onDestroy cancel it and set it to null, because a cancelled Timer cannot
     * take new tasks. Its period loopTime is 3600 * 1000 = 3,600,000 ms, one hour.
     */
    private Timer mTimerLoop;

    String authinfo = null;

    /**
     * 是否更换默认图标，默认fasle
     */
    boolean useDefaultIcon = false;
    /**
     * Location mode for the my-location layer, set to NORMAL in onViewCreated.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * Entries currently drawn on the map. showHouses clears and refills it on each server
     * response, and addOverMerchant reads it to place markers.
     */
    private List<HouseRent> merchantNewCars = new ArrayList<>();
    /**
     * Entry of the last tapped marker, read back by showMerchant from the marker's extra Bundle.
     * The call, chat, navigation, detail, voice and picture handlers and the house list click all
     * read it.
     */
    private HouseRent selectMerchant;

    // 定位相关
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Host activity captured in onAttach. The cast throws ClassCastException when the host is not
     * an AppCompatActivity.
     */
    private Activity mParentContext;
    private BaiduMap mBaiduMap = null;
    /**
     * Role returned by the getRole request; it is only set after getSellerInfo succeeds, and
     * initAdapter reads it, so initAdapter must run after that point.
     */
    private HouseRole role;
    private VillageHouseAdapter mVillageHouseAdapter;

    /**
     * Glide options that fall back to the default head image as placeholder, on load error, and
     * when the source is null.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * Stores the host before calling super so mParentContext is ready for every later callback.
     */
    @Override
    public void onAttach(Context context) {
        mParentContext = (AppCompatActivity)context;
        super.onAttach(context);
    }

    /**
     * ButterKnife binding released in onDestroyView.
     */
    Unbinder unbinder;

    private HouseIconAdapter mHouseIconAdapter;
    /**
     * Inflates the layout and binds the annotated views; those fields are usable from
     * onViewCreated onward.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_4_rent, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Wires every widget and map listener for a new view. Called again each time the view is
     * recreated, while the receiver registration stays guarded by its flag.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes sure a recreated view recentres the map on the next location broadcast, because
        // the receiver only acts while isFirstLoc is true.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }

        mHouseIconAdapter = new HouseIconAdapter();
        // Four columns, vertical orientation, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mParentContext,4,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mHouseIconAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updates the arrow only once scrolling stops. canScrollVertically(1) is true
                // while more rows lie below, so the down arrow is shown; at the end of the list
                // the up arrow is shown.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    boolean isBottom =recyclerView.canScrollVertically(1);
                    if(isBottom) {
                        recyclerViewDown.setImageResource(R.drawable.ic_btn_down);
                    } else {
                        recyclerViewDown.setImageResource(R.drawable.ic_btn_up);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        /**
         * 小区房源
         */
        mVillageHouseAdapter = new VillageHouseAdapter();
        // A vertical list for the village houses of the selected marker.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mParentContext,LinearLayoutManager.VERTICAL,false);
        recyclerViewHouse.setLayoutManager(layoutManager1);
        recyclerViewHouse.setAdapter(mVillageHouseAdapter);
        // The adapter is bound to its RecyclerView before setEmptyView is called with a layout id,
        // because that overload inflates the empty view against the bound RecyclerView.
        mVillageHouseAdapter.bindToRecyclerView(recyclerViewHouse);
        mVillageHouseAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mVillageHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            // Opens the house page only once a location is
                                                            // known. The URL carries the coordinates, the
                                                            // selected entry's id as both userid and sid, the
                                                            // local city code and name, the user id and the
                                                            // tapped house id.
                                                            VillageHouse.HouseListBean houseListBean = mVillageHouseAdapter.getData().get(position);
                                                            if (bdLocation != null) {
                                                                Intent intent = new Intent(mParentContext, HouseRentWebViewActivity.class);
                                                                intent.putExtra("url","/buyercar?ismainpage=1"
                                                                        + "&lng=" + bdLocation.getLongitude()
                                                                        + "&lat=" + bdLocation.getLatitude()
                                                                        + "&userid=" + selectMerchant.getId()
                                                                        + "&sid=" + selectMerchant.getId()
                                                                        + "&cityCode=" + Constant.LocalCityCode
                                                                        + "&cityName=" + Constant.LocalCity
                                                                        + "&uid="+ ResearchCommon.getUserId(mParentContext)
                                                                        +"&carid="+houseListBean.getId()
                                                                );
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    });

        /**
         * 全局监听
         */

        registerMyReceiver();

        /**
         * 地图相关
         */

        // 初始化地图相关设置
        //地图上比例尺
        View childAt = mapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls, leaving
        // any other kind of child visible.
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        //去掉地图上的缩放控件
        mapView.showZoomControls(false);
        // Traffic layer is switched on and rotation gestures are off, so the map keeps its
        // orientation.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // 定位到自己当前位置
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat,Constant.LocalLng))
                .zoom(15)
                .build());
        // Before any location broadcast, the map opens on Constant.LocalLat and LocalLng at zoom
        // 15.
        mBaiduMap.setMapStatus(msu);

        // Any tap on empty map or on a POI hides the detail panel. The POI handler returns false
        // so the map still runs its own POI handling.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // A marker tap sets the toggle off and opens the details of the entry stored on that
        // marker; returning true consumes the tap.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                toggleBtn.setChecked(false);
                showMerchant(marker);
                return true;
            }
        });
        // Status changes drive refetching. The start and finish callbacks show the GPS button and
        // only the finish callback loads data.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Refetches around the new centre: a nearby query when the search box is empty,
            // otherwise a search with the trimmed text. It runs only when a previous centre exists
            // and both its latitude and longitude differ from the new one. The first finish after
            // the view is created only records the centre.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                // 获取当前地图的中心点，传到数据去拉取周边的覆盖物
                LatLng latLng = mapStatus.target;
                if (lastLocationCenter != null
                        && lastLocationCenter.latitude != latLng.latitude
                        && lastLocationCenter.longitude != latLng.longitude) {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        getNearData(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
                    } else {
                        getSearchData(
                                etSearchContent.getText().toString().trim(),
                                String.valueOf(latLng.latitude),
                                String.valueOf(latLng.longitude)
                        );
                    }
                }
                // The centre is stored on every finish, so the next comparison is always against
                // the most recent one.
                lastLocationCenter = latLng;
            }
        });

        // Enables the my-location layer in NORMAL mode with direction shown and the default
        // location icon.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // Switching on loads the user's role through getSellerInfo; switching off restores the
        // consumer panel at once.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean status) {
                if (status) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });
        // Route search created for this view and destroyed in onDestroy; its results come back
        // through this fragment's listener methods.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Handles the GPS action only; the passenger-order action it is also registered for has no
     * branch here. Every GPS broadcast replaces bdLocation from the Bundle extra "date" under the
     * key "bdLocation", but only the first one that carries a city centres the map and tries the
     * initial load.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    // A fix with no city, or no fix at all, leaves isFirstLoc true, so a later
                    // broadcast retries the centring and the first load.
                    if(bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())){
                        return;
                    }
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    lazyLoad(isFragmentVisible(),isFirstLoadData,bdLocation);
                }
            }
        }
    };

    /**
     * 开启全局广播接收信息
     */
    private boolean isRegisterReceiver;

    /**
     * The flag prevents a second registration when the view is recreated, since unregistering
     * happens only in onDestroy. The receiver is registered as not exported, so it does not take
     * broadcasts from other apps.
     */
    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            myIntentFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            ContextCompat.registerReceiver(mParentContext, mReceiver, myIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    /**
     * True until the first nearby load has run for the current view; onDestroyView sets it back so
     * a recreated view loads again.
     */
    private boolean isFirstLoadData = true;

    /**
     * Visibility callback from the base fragment. When visible it attempts the first load and
     * starts both rotations, which do nothing while their lists are empty. When hidden it cancels
     * the shared timer and both tasks, so nothing rotates off screen.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d(TAG, "isVisible:" + isVisible);
        lazyLoad(isVisible,isFirstLoadData,bdLocation);
        if(isVisible){
            startRunLoopDaoGou();
            startRunLoopQun();
        }else{
            if (mTimerLoop != null) {
                mTimerLoop.cancel();
                mTimerLoop = null;
            }
            if (mTaskDaoGou != null) {
                mTaskDaoGou.cancel();
            }
            if(mTaskQun != null){
                mTaskQun.cancel();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");
    }

    /**
     * Loads only when the fragment is visible, the first load has not happened and a location
     * exists, so either the visibility callback or the first location broadcast can trigger it,
     * whichever satisfies the last condition. The flag is cleared before the requests go out, so
     * the load runs once per view. The rotation feeds follow 1000 ms after the nearby query.
     */
    private void lazyLoad(boolean isVisible,boolean firstLoad,BDLocation bdLocation){
        if (isVisible && firstLoad && bdLocation != null) {
            isFirstLoadData = false;
            getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            },1000);
        }
    }

    /**
     * Builds the shortcut grid for role.getIdentity(). The click listener reads the same icons
     * list by position, so grid order and list order must match.
     */
    private void initAdapter(){
        final List<HouseIcon> icons = new ArrayList<>();
        mHouseIconAdapter.setNewData(icons);
        mHouseIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseIcon houseIcon = icons.get(position);
                //审核没通过，不让再点 成为销售
                if (houseIcon.getName().contains("成为销售") && role.getIdentity() == 2 && role.getState().equals("1")) {
                    Toast.makeText(mParentContext, "还在审核中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any label that contains "成为" switches the toggle off before its page opens.
                if(houseIcon.getName().contains("成为")){
                    toggleBtn.setChecked(false);
                }

                Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                intent.putExtra("url", houseIcon.getUrl());
                startActivity(intent);
            }
        });
        String uid = ResearchCommon.getUserId(mParentContext);
        int identity = role.getIdentity();
        // Icon counts by identity: 9 gives 4; 1 gives 12; 2 or 3 gives 9 when the state is "3" and
        // 4 otherwise; 4 gives 9. Any other identity adds nothing, leaving the grid empty.
        switch (identity){
            case 9:
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G4&ismainpage=1&identity="+identity +"&uid=" + uid));
                // The role's state name is attached to this shortcut through setStatusName.
                icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity="+identity +"&uid=" + uid).setStatusName(role.getState_name()));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity="+identity +"&uid=" + uid));
                break;
            case 1://公司总监
                //客户管理，人员管理，小区管理，新房管理，尾房管理，二手房管理，租房管理，评价管理,个人信息,成为开发商,管理房源,
                icons.add(new HouseIcon("客户管理", R.mipmap.icon_hourse_client_manage, 0, "/managermemberlist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("人员管理", R.mipmap.icon_house_person_manage, 0, "/managerteamlist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("小区管理", R.mipmap.icon_house_xiao_qu_manage, 0, "/managervillagelist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G4&ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity="+identity +"&uid=" + uid));
                break;
            case 2://销售经理
            case 3://销售员工
                // Staff whose state is "3" get the full management list; any other state gets the
                // four basic shortcuts, including the one that is blocked while under review.
                if(role.getState().equals("3")){
                    icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G4&ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity="+identity +"&uid=" + uid));
                }else{
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G4&ismainpage=1&identity="+identity +"&uid=" + uid));
                    icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity="+identity +"&uid=" + uid).setStatusName(role.getState_name()));
                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity="+identity +"&uid=" + uid));
                }
                break;
            case 4://开发商
                //新房管理，尾房管理，二手房管理，租房管理，个人信息，评价管理，管理房源，发布房源
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerxs?ismainpage=1&uid="+uid));
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G4&ismainpage=1&identity="+identity +"&uid=" + uid));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity="+identity +"&uid=" + uid));
                break;
        }
        // With the counts above, the arrow is hidden for identity 9, for identity 2 or 3 without
        // state "3", and for unknown identities, and stays for identity 1 (12 icons) and the
        // 9-icon lists. This code never makes it visible again once hidden.
        if(icons.size() <= 8){
            recyclerViewDown.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the role of the current user. A network failure or a response that is not ok resets
     * the toggle, so the switch never stays on without a role. A normal user is sent to the agency
     * web page when a location is known and the toggle is reset. Any other role shows the merchant
     * panel with its name and "LV" plus level, for example level 3 shows "LV3".
     */
    private void getSellerInfo() {
        showProgressDialog();
        RequestParams rp = new RequestParams();
        rp.put("uid", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/g1/G1D/getRole", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                toggleBtn.setChecked(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()){
                    role = response.getResponseObject(HouseRole.class);
                    // The grid is built right after role is set, because initAdapter reads role's
                    // identity and state.
                    initAdapter();
                    if (role.isNormalUser()) {
                        //打开购房机构webview
                        if (bdLocation != null) {
                            Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                            intent.putExtra("url", "/managerindex?ismainpage=1"
                                    + "&lat=" + bdLocation.getLatitude()
                                    + "&lng=" + bdLocation.getLongitude()
                                    + "&uid="+ ResearchCommon.getUserId(mParentContext)
                            );
                            startActivity(intent);
                        }
                        toggleBtn.setChecked(false);
                    } else {
                        LLConsumber.setVisibility(View.GONE);
                        LLMerchant.setVisibility(View.VISIBLE);
                        tvMerchantName.setText(role.getName());
                        tvMerchantClass.setText("LV" + role.getLevel());
                    }
                }else{
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    /**
     * 启动搜索
     */
    private void startSearch(String poiName, LatLng latLng) {
        // An empty or null name sends no request.
        if (TextUtils.isEmpty(poiName)) {
            return;
        }
        getSearchData(poiName, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    /**
     * 筛选数据
     */
    private void getSearchData(String poiName, String lat, String lng) {

        // Posts only the title. A progress dialog covers the request from onStart to onFinish, and
        // a failure shows nothing further.
        RequestParams rp = new RequestParams();
        rp.put("title", poiName);
        SpiderAsyncHttpClient.post("/g4/G4D/searchList", rp, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog("搜索中...");
            }

            @Override
            public void onFinish() {

                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The map is cleared before the result is checked, so a response that is not ok
                // leaves no markers and only the server's message is shown.
                mBaiduMap.clear();
                Response response = new Response(responseString);

                if (response.okData()) {
                    showHouses(response);

                } else {
                    Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 语音播报
     */

    private void getGlobalAudioStatus() {
        // Reads the saved audio flag from the stored login and sets the icon to match. Without a
        // stored login, both the flag and the icon stay as they were.
        Login loginResult = ResearchCommon.getLoginResult(mParentContext);
        if (loginResult == null)
            return;

        globalAudioStatus = loginResult.isGlobalAudioStatus;

        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }


    /**
     * Mirror of the login's audio flag, loaded on resume and flipped by the audio button after the
     * server accepts the change.
     */
    boolean globalAudioStatus;
    /**
     * 轮播图
     */
    private TimerTask mTaskDaoGou;
    /**
     * Both tasks are kept in fields so visibility loss and onDestroy can cancel them.
     */
    private TimerTask mTaskQun;

    /**
     * Avatar entries filled by getLoopData. New results are appended to the existing items, and
     * both lists are cleared in onDestroy.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();

    /**
     * One handler for all click targets, dispatched on the clicked view's id. The branches that
     * build location URLs do nothing until a location has been received.
     */
    @OnClick({2131297752, 2131297779, 2131297732, 2131296718, 2131297809, 2131300006, 2131296525, 2131296524, 2131297746, 2131299438})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.civ_che_dao:
                //进入车导，等同于点击首页购车指南
                if(bdLocation != null){
                    Intent intent = new Intent(mParentContext, HouseRentWebViewActivity.class);
                    intent.putExtra("url", "?ismainpage=1"
                            + "&lng=" + bdLocation.getLongitude()
                            + "&lat=" + bdLocation.getLatitude()
                            + "&uid="+ ResearchCommon.getUserId(mParentContext)
                    );
                    intent.putExtra("location",bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                //进入车群，等同于点击首页车群
                if(bdLocation != null){
                    Intent intent = new Intent(mParentContext, HouseRentWebViewActivity.class);
                    intent.putExtra("url", "/groupslist?ismainpage=1"
                                    + "&lat=" + bdLocation.getLatitude()
                                    + "&lng=" + bdLocation.getLongitude()
                                    + "&uid="+ ResearchCommon.getUserId(mParentContext)
                    );
                    intent.putExtra("location",bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // Clears the search box and opens the house search picker; its result comes back
                // with request code 100.
                if(bdLocation != null){
                    etSearchContent.setText("");
                    startActivityForResult(new Intent(mParentContext, ConsumerSearchHouseActivity.class), 100);
                }
                break;
            case R.id.iv_audio:
                // The server call runs on a background thread and sends "0" when audio is
                // currently on and "1" when off. The flag, icon and stored login change only when
                // the call does not throw. For example, with audio on it sends "0", then the flag
                // becomes false and the off icon shows.
                new Thread(){

                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");

                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }

                                    Login loginResult = ResearchCommon.getLoginResult(mParentContext);
                                    if (loginResult == null) {
                                        return;
                                    }
                                    loginResult.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mParentContext, loginResult);
                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // Broadcasts a restart request for the location service, clears the search text
                // and recentres on the last known location; setMapCenter does nothing if none is
                // known yet.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                ArrayList<String> photos = new ArrayList<>();
                // The picture field holds a JSON array whose objects carry "originUrl". A preview
                // opens only when at least one URL was collected, and an empty field opens
                // nothing.
                String picture = selectMerchant.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray pictureArr = JSON.parseArray(picture);
                    for (int i = 0; i < pictureArr.size(); i++) {
                        photos.add(pictureArr.getJSONObject(i).getString("originUrl"));
                    }
                    Log.d(TAG, photos.toString());
                    if (photos.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(photos)
                                .setShowDeleteButton(false)
                                .start(mParentContext);
                    }
                }
                break;
            case R.id.iv_list:
                //列表查询
                if(bdLocation != null){
                    Intent intent = new Intent(mParentContext, HouseRentWebViewActivity.class);
                    // Opens the list page with the current search text and coordinates; it returns
                    // its filter under request code 10001.
                    intent.putExtra("url", "/buyerlist?ismainpage=1"
                            + "&lng=" + bdLocation.getLongitude()
                            + "&lat=" + bdLocation.getLatitude()
                            + "&searchContent=" + etSearchContent.getText().toString().trim()
                            + "&cityCode=" + Constant.LocalCityCode
                            + "&cityName=" + Constant.LocalCity
                            + "&uid="+ ResearchCommon.getUserId(mParentContext)
                    );
                    startActivityForResult(intent,10001);
                }
                break;
            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = Uri.parse("tel:" + selectMerchant.getPhone());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_dao_hang://导航
                startNavi();
                break;
            case R.id.ll_detail:
            case R.id.rl_content:
                if(bdLocation != null){
                    Intent intentDetail = new Intent(mParentContext, HouseRentWebViewActivity.class);
                    // Opens the selected entry's shop page, passing its id as both userid and sid
                    // together with the coordinates, city code and name, and user id.
                    intentDetail.putExtra("url", "/buyershop?ismainpage=1"
                            + "&lng=" + bdLocation.getLongitude()
                            + "&lat=" + bdLocation.getLatitude()
                            + "&userid=" + selectMerchant.getId()
                            + "&sid=" + selectMerchant.getId()
                            + "&cityCode=" + Constant.LocalCityCode
                            + "&cityName=" + Constant.LocalCity
                            + "&uid="+ ResearchCommon.getUserId(mParentContext)
                    );
                    startActivity(intentDetail);
                }
                break;
            case R.id.ll_zi_xun:
                // Builds a chat target from the selected entry's uid, title and head image and
                // tags the chat with source "GHouse".
                Login login = new Login();
                login.uid = selectMerchant.getUid();
                login.nickname = selectMerchant.getTitles();
                login.headsmall = selectMerchant.getHead();
                login.mIsRoom = 100;
                Intent intentChat = new Intent(mParentContext, ChatTempActivity.class);
                intentChat.putExtra("data", login);
                intentChat.putExtra("source", "GHouse");
                startActivity(intentChat);
                break;
            case R.id.tv_chooice:
                if(bdLocation != null){
                    // Opens the brand picker; its choice comes back under request code 101.
                    startActivityForResult(new Intent(mParentContext, CarBrandsActivity.class),101);
                }
                break;
            case R.id.tv_voice:
                // Plays the selected entry's audio, from a cached file if present.
                playVoice(selectMerchant.getAudio());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String carBrand = data.getStringExtra("carBrand");
                    etSearchContent.setText(carBrand);
                    etSearchContent.setSelection(carBrand.length());
                    if (lastLocationCenter != null) {
                        startSearch(carBrand, lastLocationCenter);
                    } else {
                        startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                case 101:
                    String carCode = data.getStringExtra("carBrand");
                    Toast.makeText(mParentContext, carCode, Toast.LENGTH_SHORT).show();
                    etSearchContent.setText(carCode);
                    etSearchContent.setSelection(carCode.length());
                    if (lastLocationCenter != null) {
                        startSearch(carCode, lastLocationCenter);
                    } else {
                        startSearch(carCode, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                case 10001:
                    //列表返回信息
                    String condition = data.getStringExtra("filtration");
                    // The "filtration" extra is a JSON object; its searchContent is shown in the
                    // search box and the whole string is posted as the condition.
                    JSONObject parse = JSON.parseObject(condition);
                    etSearchContent.setText(parse.getString("searchContent"));
                    RequestParams params = new RequestParams();
                    params.put("condition",condition);
                    SpiderAsyncHttpClient.post("/g4/G4D/goodsList", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response  = new Response(responseString);
                            if(response.okData()){
                                // Unlike the title search, the map is cleared only for an ok
                                // response, so an error keeps the current markers and shows the
                                // server's message.
                                mBaiduMap.clear();
                                showHouses(response);
                            }else{
                                Toast.makeText(mParentContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    });
                    break;
            }

        }
    }

    /**
     * 根据我的位置定位 定位到地图中心点
     */
    public void setMapCenter(BDLocation location) {
        // Does nothing without a location or before the map exists. Otherwise it moves the
        // my-location dot with accuracy and direction, animates to the position at zoom 15, and
        // remembers the city.
        if (location == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        //新位置
        stLL = new LatLng(location.getLatitude(), location.getLongitude());

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(stLL, 15.0f);
        mBaiduMap.animateMapStatus(u);
        city = location.getCity();
    }
    private String city;
    /**
     * Latest location from the GPS broadcast; null until the first one arrives, which is why most
     * handlers check it.
     */
    private BDLocation bdLocation;
    /**
     * 百度地图相关
     */
    private Badge qr;
    /**
     * Map centre after the previous pan; null until the first pan finishes and reset in
     * onDestroyView, which suppresses refetching on the first pan of a new view.
     */
    LatLng lastLocationCenter;
    private LatLng stLL;
    private LatLng enLL;

    // 搜索点线
    private RoutePlanSearch mSearch;
    private RoutePlanSearch mRouteSearch;

    /**
     * Walking results are ignored.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    /**
     * Transit results are ignored.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    // 设置起点，终点
    private DrivingRouteLine route;
    /**
     * Overlay built from the last successful driving route.
     */
    private DrivingRouteOverlay drvingLineOverlay;

    /**
     * Adds nothing beyond the default behaviour.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The map view must receive the host's pause and resume to suspend and restart its
        // rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Refreshes the audio icon on each resume, so a change saved elsewhere to the login shows
        // here.
        getGlobalAudioStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Resets per-view state so a recreated view loads data again and does not refetch on its
        // first pan. The map view is destroyed before the binding is released, and set to null so
        // it cannot be used again.
        isFirstLoadData = true;
        lastLocationCenter = null;
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the rotation timer and tasks, empties the avatar lists, destroys the route search,
        // stops audio, unregisters the receiver once, and drops pending messages on both handlers
        // so nothing fires after destruction.
        if (mTimerLoop != null) {
            mTimerLoop.cancel();
            mTimerLoop = null;
        }
        if (mTaskDaoGou != null) {
            mTaskDaoGou.cancel();
        }
        if(mTaskQun != null){
            mTaskQun.cancel();
        }
        loopDao.clear();
        loopQun.clear();
        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A missing result or any error shows a not-found toast; an ambiguous address result then
        // stops without drawing.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (drivingRouteResult == null) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Draws the first route line. A start or end whose latitude is negative is replaced by
            // the entrance of the first step or the exit of the last step; for example a start
            // latitude of -1 uses the first step's entrance. The overlay is then added and the map
            // zooms to fit it.
            route = drivingRouteResult.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng stLatLng = route.getStarting().getLocation();
            LatLng enLatLng = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            if (stLatLng.latitude < 0) {
                DrivingRouteLine.DrivingStep firstStep = allStep.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(firstStep.getEntrance().getLocation());
                route.setStarting(routeNode);
            }
            if (enLatLng.latitude < 0) {
                DrivingRouteLine.DrivingStep lastStep = allStep.get(allStep.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(lastStep.getExit().getLocation());
                route.setTerminal(routeNode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            drvingLineOverlay.zoomToSpan();

        }
    }

    /**
     * 百度地图
     */
    private NavigationUtil navigationUtil;

    /**
     * Its switch has no cases, so every message falls through to return false; onDestroy removes
     * anything still queued.
     */
    private Handler ttsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });

    /**
     * Only logs when navigation voice playback starts and ends.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playEnd() {
            LogUtil.d("MerchantMapListActivity", "TTS play end");
        }

        @Override
        public void playStart() {
            LogUtil.d("MerchantMapListActivity", "TTS play start");
        }
    };

    /**
     * 取轮播图
     */
    private void getLoopData(String lat, String lng) {
        // Sends two independent requests with the same coordinates. The guide list asks with type
        // "0" and an empty condition and maps truename and trueheadsmall into each item; the group
        // list maps company and logo. Fields absent from an item stay unset.
        Log.d(TAG,"getLoopData");
        //获取购车指南轮播图
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition","");
        SpiderAsyncHttpClient.post("/g4/G4A/guideList", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if(response.okData()){
                    JSONArray array = JSON.parseArray(response.getContentString());
                    int length = array.size();
                    for(int i = 0;i < length;i++){
                        LoopContent loopContent = new LoopContent();
                        JSONObject object = array.getJSONObject(i);
                        if(object.containsKey("truename")){
                            loopContent.setTitle(object.getString("truename"));
                        }
                        if(object.containsKey("trueheadsmall")){
                            loopContent.setHead(object.getString("trueheadsmall"));
                        }
                        loopDao.add(loopContent);
                    }
                    // Starts the rotation right after data arrives, because the start made on
                    // visibility found the list empty.
                    startRunLoopDaoGou();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
                // 获取车群轮播图
        RequestParams params2 = new RequestParams();
        params2.put("lat", lat);
        params2.put("lng", lng);
        SpiderAsyncHttpClient.post("/g4/G4B/groupList", params2, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if(response.okData()){
                    JSONArray array = JSON.parseArray(response.getContentString());
                    int length = array.size();
                    for(int i = 0;i < length;i++){
                        LoopContent loopContent = new LoopContent();
                        JSONObject object = array.getJSONObject(i);
                        if(object.containsKey("company")){//群名称
                            loopContent.setTitle(object.getString("company"));
                        }
                        if(object.containsKey("logo")){//群头像
                            loopContent.setHead(object.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    // Same as for the guide feed: the group rotation starts once its list has
                    // items.
                    startRunLoopQun();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Shows a random guide avatar immediately and then once every loopTime. The timer and the list
     * size are captured when called, so items appended later are not picked until the next start,
     * and an empty list schedules nothing. Each tick moves to the UI thread, skips while the
     * fragment is hidden, and picks an index in [0, size); with 5 items nextInt(5) gives 0 to 4.
     * Entries without a head image leave the avatar unchanged.
     */
    private void startRunLoopDaoGou() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        final int size = loopDao.size();
        if (size > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG,"车导轮询" + isFragmentVisible);
                                    if (!isFragmentVisible) return;

                                    Random random = new Random();
                                    if (size == 0) return;
                                    int next = random.nextInt(size);
                                    LoopContent loopContent = loopDao.get(next);
                                    if (tvCheDao != null && civCheDao != null && !TextUtils.isEmpty(loopContent.getHead())) {
                                        Glide.with(((Activity) mParentContext))
                                                .load(loopContent.getHead())
                                                .thumbnail(0.1f)
                                                .apply(SpiderApplication.optionsNormal)
                                                .into(civCheDao);
                                    }
                                }
                            });
                        }
                    };
                    try {
                        // Delay 0 shows a first avatar at once; fixed-rate scheduling keeps later
                        // ticks one loopTime apart.
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }

                }
            }.start();
        }
    }

    /**
     * Same scheme as the guide rotation, driven by the group list and the group avatar.
     */
    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        final int size = loopQun.size();
        if (size > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskQun = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG,"车群轮询" + isFragmentVisible);
                                    if (!isFragmentVisible) return;

                                    Random random = new Random();
                                    if (size == 0) return;
                                    int next = random.nextInt(size);
                                    LoopContent loopContent = loopQun.get(next);
                                    if (tvCheQun != null && civCheQun != null && !TextUtils.isEmpty(loopContent.getHead())) {
                                        Glide.with(((Activity) mParentContext))
                                                .load(loopContent.getHead())
                                                .thumbnail(0.1f)
                                                .apply(SpiderApplication.optionsNormal)
                                                .into(civCheQun);
                                    }
                                }
                            });
                        }
                    };
                    try {
                        timer.scheduleAtFixedRate(mTaskQun, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }

                }
            }.start();
        }
    }
    /**
     * 获取附近的商户
     *
     * @param lat
     * @param lng
     */
    private void getNearData(String lat, String lng) {
        // Posts the coordinates. A success clears the map and redraws it for an ok response; a
        // failure leaves the existing markers.
        Log.d(TAG,"getNearData");
        RequestParams rp = new RequestParams();
        rp.put("lat", lat);
        rp.put("lng", lng);
        SpiderAsyncHttpClient.post("/g4/G4D/nearbyList", rp, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                Response response = new Response(responseString);

                if (response.okData()) {
                    showHouses(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Replaces the listed houses with those of the response and draws them. Entries whose house
     * count is exactly "0" get no marker; getHouse_num() must not be null here.
     */
    private void showHouses(Response response) {
        merchantNewCars.clear();
        for (HouseRent m : response.getResponseArray(HouseRent.class)) {
            // For example, counts "0", "12" and "3" leave two entries to draw.
            if (!m.getHouse_num().equals("0")) {
                merchantNewCars.add(m);
            }
        }
        addOverMerchant();
    }

    /**
     * 添加销售商覆盖物，如果搜索缩放到全部覆盖物
     */
    private void addOverMerchant() {
        // Places one marker per entry and collects their positions for a fit-to-bounds. Entries
        // missing latitude or longitude are skipped; a value that is not numeric throws
        // NumberFormatException from the parse.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (HouseRent m : merchantNewCars) {

            if (TextUtils.isEmpty(m.getLat()) || TextUtils.isEmpty(m.getLng())) {
                continue;
            }

            b.include(new LatLng(Double.valueOf(m.getLat()), Double.valueOf(m.getLng())));

            double lat = Double.parseDouble(m.getLat());
            double lng = Double.parseDouble(m.getLng());

            LatLng sellerLatLng = new LatLng(lat, lng);
            m.getHead();

            View rv;
            TextView tvName;
            TextView tvNumber;
            TextView tvPrice;

            // Inflated without a parent because the view is only rendered into a bitmap by
            // showLineMarker. It shows the title, getBuild_parking() followed by "套", and the
            // average price.
            rv = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_g1_new_house, null);
            tvName = rv.findViewById(R.id.tv_name);
            tvNumber = rv.findViewById(R.id.tv_number);
            tvPrice = rv.findViewById(R.id.tv_price);

            tvName.setText(m.getTitles());
            tvNumber.setText(m.getBuild_parking()+"套");
            tvPrice.setText(m.getAverage());

            showLineMarker(sellerLatLng, rv, m, false);
        }

        // Zooms to fit all markers only when the search box has text and there are entries, so a
        // nearby load after a plain pan keeps the user's zoom.
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString()) && merchantNewCars.size() > 0) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(b.build());
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * @param latLng
     * @param rv
     * @param skipAnim
     */
    private void showLineMarker(LatLng latLng, View rv, HouseRent m, boolean skipAnim) {
        // Renders the view to a bitmap icon at z-index 19 and stores the entry under "content" in
        // the marker's extra Bundle, which is where showMerchant reads it back.
        BitmapDescriptor b = BitmapDescriptorFactory.fromView(rv);
        MarkerOptions options = new MarkerOptions()
                .icon(b)
                .zIndex(19)
                .position(latLng);

        Overlay marker;
        // The grow animation is applied only when skipAnim is false. The only caller passes false,
        // so every merchant marker grows in.
        if (skipAnim) {
            marker = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(options);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("content", m);
        marker.setExtraInfo(bundle);

    }

    /**
     * 显示详细信息
     */
    private void showMerchant(Marker marker) {
        // Shows the panel first, then loads the entry's village data by id inside a progress
        // dialog. On an ok response it sets the village name and average price and keeps the first
        // three houses; with 5 houses, indexes 3 and 4 are collected and removed, leaving 0 to 2.
        // A failure leaves the panel as it was.
        selectMerchant = marker.getExtraInfo().getParcelable("content");
        if (selectMerchant == null) {
            return;
        }


        if(rlInfo.getVisibility() == View.GONE){
            rlInfo.setVisibility(View.VISIBLE);
        }

        RequestParams params = new RequestParams();
        params.put("id",selectMerchant.getId());
        SpiderAsyncHttpClient.post("/g4/G4D/getVillageHouseList", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);

                if (response.okData()) {
                    VillageHouse villageHouse = response.getResponseObject(VillageHouse.class);
                    tvName.setText(villageHouse.getVillage());
                    tvJunJia.setText(villageHouse.getAverage());
                    List<VillageHouse.HouseListBean> house_list = villageHouse.getHouse_list();
                    if(house_list.size() > 3){
                        List<VillageHouse.HouseListBean> newList = new ArrayList<>();
                        for(int i = 0;i < house_list.size();i++){
                            if(i > 2){
                                newList.add(house_list.get(i));
                            }
                        }
                        house_list.removeAll(newList);
                    }
                    mVillageHouseAdapter.setNewData(house_list);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 启动导航
     */
    private void startNavi() {
        // Needs a current location and the selected entry's coordinates; otherwise nothing
        // happens. The helper is kept in a field so the permission callback can start it again.
        if(bdLocation == null || TextUtils.isEmpty(selectMerchant.getLat()) || TextUtils.isEmpty(selectMerchant.getLng())){
            return;
        }
        LatLng startLatlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endLatlng = new LatLng(Double.parseDouble(selectMerchant.getLat()), Double.parseDouble(selectMerchant.getLng()));

        navigationUtil = new NavigationUtil(mParentContext, startLatlng, endLatlng, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from Android 6.0; request code 1 is
                // matched in onRequestPermissionsResult.
                if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M){
                    HouseRentFragment.this.requestPermissions(NavigationUtil.authBaseArr,1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a toast; when none is denied, navigation starts again with
        // the same helper.
        if(requestCode == 1){
            boolean hasPermission = true;
            for (int result : grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED){
                    hasPermission = false;
                    break;
                }
            }

            if(!hasPermission){
                Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }else{
                navigationUtil.start();
            }
        }

    }

    /**
     * 语音播报
     */

    private void playVoice(String voiceFilePath) {

        if (TextUtils.isEmpty(voiceFilePath)) {
            return;
        }
        // The file name is taken from the last "/" onward, so "a/b/voice.amr" gives "/voice.amr",
        // which File resolves inside the audio folder.
        String voiceName = voiceFilePath.substring(voiceFilePath.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mParentContext), voiceName);
        // A cached copy is played from disk. Otherwise the URL is streamed while the file is
        // downloaded in parallel, so the next playback finds it. Playback runs on a background
        // thread, and both completion and error stop the player.
        if (voiceFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(
                            RxPlayConfig.file(voiceFile).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    return true;
                                }
                            });
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(
                            RxPlayConfig.url(voiceFilePath).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    return true;
                                }
                            });
                }
            }.start();
            downloadUserAudioFile(voiceFilePath);
        }
    }

    /**
     * Uses the same file name rule as playVoice so the download lands where playVoice looks. The
     * GET carries the user id as server_id, and a failed download deletes the partial file so a
     * broken file is never played from the cache.
     */
    private void downloadUserAudioFile(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), voicePath.substring(voicePath.lastIndexOf("/")));
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(voicePath, params, false, new FileAsyncHttpResponseHandler(file) {

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
            }
        });
    }


    /**
     * Mass transit results are ignored.
     */
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }
}
