/*
 * Shows housing listings near the user on a Baidu map and lets a signed-in user switch to a
 * role-based management panel. A location broadcast centres the map and starts a one-time load per
 * view. That load fetches nearby listings, drawn as custom markers, and then two avatar feeds that
 * rotate on a shared Timer while the fragment is visible. Tapping a marker stores that listing as
 * the selection and loads up to three of its houses into a bottom list; most later button actions
 * build web-page URLs from the selection and the current fix. Dragging the map re-queries either
 * nearby listings or the current search term around the new centre.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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
import com.telnonor.spider.channel_g_house.entity.HouseEnd;
import com.telnonor.spider.channel_g_house.entity.HouseIcon;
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
 * Map screen for listings that also acts as the route-plan listener; only driving results are
 * drawn, through mSearch created in onViewCreated.
 */
public class HouseEndFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    private static final String TAG = "HouseEndFragment";

    /**
     * Factory with an empty argument bundle; no arguments are read back anywhere in the fragment.
     */
    public static HouseEndFragment newInstance() {
        HouseEndFragment fragment = new HouseEndFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_down)
    ImageView recyclerViewDown;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    /**
     * Mirrors the isGlobalAudioStatus flag of the stored login result. It is reloaded on every
     * resume and flipped only after the server accepts a change in the iv_audio click case.
     */
    boolean globalAudioStatus;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    private Activity mParentContext;
    private VillageHouseAdapter mVillageHouseAdapter;
    @BindView(R.id.recycler_view_house)
    RecyclerView recyclerViewHouse;
    @BindView(R.id.tv_chooice)
    TextView tvChooice;
    @BindView(R.id.tv_jun_jia)
    TextView tvJunJia;
    private Badge qr;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    private HouseIconAdapter mHouseIconAdapter;
    Unbinder unbinder;
    /**
     * Period shared by both avatar rotation tasks: 10 * 60 * 1000 = 600000 ms, which is ten
     * minutes between picks.
     */
    private long loopTime = 10 * 60 * 1000;
    private RoutePlanSearch mRouteSearch;
    String authinfo = null;
    boolean useDefaultIcon = false;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * Listings currently drawn as markers. Each nearby or search response clears and refills it,
     * and listings whose house_num is "0" are left out.
     */
    private List<HouseEnd> merchantNewCars = new ArrayList<>();
    /**
     * Listing whose marker was tapped last, set in showMerchant. The village item click, the
     * detail, call, chat, photo, voice and navigation actions all read it, so they expect a marker
     * to have been tapped first.
     */
    private HouseEnd selectMerchant;
    private DrivingRouteLine route = null;
    private RoutePlanSearch mSearch;
    private DrivingRouteOverlay drvingLineOverlay;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Start point recorded by setMapCenter from the latest fix.
     */
    private LatLng stLL;
    private LatLng enLL;

    //地图定位类
    private BDLocation bdLocation;
    private BaiduMap mBaiduMap = null;
    /**
     * Glide options that crop to fill and show the default head image while loading, on error and
     * for a null source.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);
    private NavigationUtil navigationUtil;
    private HouseRole role;
    /**
     * Guards registration so the receiver is added once and removed in onDestroy only when it was
     * added.
     */
    private boolean isRegisterReceiver;

    /**
     * Handles the GPS broadcast, whose fix arrives in the "bdLocation" parcelable of the "date"
     * bundle extra; a broadcast without that bundle is ignored.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();       //获取广播中的action
            // The action always comes from the filter built in registerMyReceiver; the order
            // action registered there has no branch here and is ignored.
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle date = intent.getBundleExtra("date");
                if (date == null) {
                    return;
                }
                //区域数据
                bdLocation = date.getParcelable("bdLocation");
                // Only while isFirstLoc is still true does a fix recentre the map and try the lazy
                // load. setMapCenter clears the flag once the fix carries a city name, so later
                // fixes update bdLocation silently.
                if (isFirstLoc) {
                    setMapCenter(bdLocation);
                    lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                }
            }
        }
    };


    /**
     * Registers mReceiver on the host activity with both GPS and order actions; called from
     * onViewCreated, so the flag stops a re-created view from registering twice.
     */
    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            //注册广播
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            intentFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            // From API 33 the receiver is registered with the not-exported flag, so only this
            // app's own broadcasts reach it; older releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mParentContext.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mParentContext.registerReceiver(mReceiver, intentFilter);
            }
            // Set only after a successful registration so onDestroy knows unregisterReceiver is
            // needed.
            isRegisterReceiver = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be an AppCompatActivity or the cast throws. It is kept as an Activity for
        // runOnUiThread, the layout inflater, broadcasts and receiver registration.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_house_2_end, container, false);
        // ButterKnife binds every @BindView field and the @OnClick handler to this view; the
        // Unbinder is released in onDestroyView, after which those fields are null.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A re-created view starts a new first-location phase, so the next GPS broadcast centres
        // the new map again.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        // The icon adapter stays empty until initAdapter fills it after the role request succeeds.
        mHouseIconAdapter = new HouseIconAdapter();
        // The icon grid has four columns; together with the check at the end of initAdapter, eight
        // icons (two rows) are treated as fitting without scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mParentContext, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mHouseIconAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When scrolling stops, canScrollVertically(1) tells whether content remains
                    // below; the arrow then points down, otherwise up to show the bottom is
                    // reached.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        boolean b = recyclerView.canScrollVertically(1);
                        if (b) {
                            recyclerViewDown.setImageResource(R.drawable.ic_btn_down);
                        } else {
                            recyclerViewDown.setImageResource(R.drawable.ic_btn_up);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Village house list for the tapped marker, filled in showMerchant with at most three
        // rows.
        mVillageHouseAdapter = new VillageHouseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentContext, RecyclerView.VERTICAL, false);
        recyclerViewHouse.setLayoutManager(linearLayoutManager);
        recyclerViewHouse.setAdapter(mVillageHouseAdapter);
        // The adapter is bound to its RecyclerView before setEmptyView, because the empty layout
        // is inflated against that bound RecyclerView.
        mVillageHouseAdapter.bindToRecyclerView(recyclerViewHouse);
        mVillageHouseAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Opens the house detail page only once a fix exists. The URL carries the fix, the
        // selected listing's id twice (as userid and sid), the local city and user id, and the
        // tapped house's id.
        mVillageHouseAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            VillageHouse.HouseListBean houseListBean = mVillageHouseAdapter.getData().get(position);
            if (bdLocation != null) {
                Intent intent = new Intent(mParentContext, HouseEndWebViewActivity.class);
                intent.putExtra("url", "/buyercar?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&userid=" + selectMerchant.getId() + "&sid=" + selectMerchant.getId() + "&cityCode=" + Constant.LocalCityCode + "&cityName=" + Constant.LocalCity + "&uid=" + ResearchCommon.getUserId(mParentContext) + "&carid=" + houseListBean.getId());
                startActivity(intent);
            }
        });
        registerMyReceiver();
        // 地图初始化
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);// 比例尺
        mapView.showZoomControls(false);// 显示或者隐藏地图的缩放按钮
        // Traffic is shown and rotation is disabled, so north stays up for the markers.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);// 显示实时交通图
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//禁用地图手势旋转

        //设置初始的中心点
        MapStatus mapStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build();
        // Until the first fix arrives, the map opens on the stored local city coordinates at zoom
        // 15.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Tapping empty map or a map POI closes the listing info panel; the POI callback returns
        // false so the map still handles the tap itself.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // A marker tap clears the merchant toggle, loads that marker's listing through
        // showMerchant and returns true so the map does not handle the tap further.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                toggleBtn.setChecked(false);

                showMerchant(marker);
                return true;
            }
        });

        // Reloads data for wherever the user moves the map, and shows the GPS button so they can
        // return.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                ivGPS.setVisibility(View.VISIBLE);
                LatLng target = status.target;
                // Reloads only when an earlier centre exists and both latitude and longitude
                // changed. The first finish after view creation only records the centre. A drag
                // due east keeps the latitude equal, so it sends no request.
                if (lastLocationCenter != null && lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude) {
                    //根据有无搜索词请求不同的数据
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        // With an empty search box the nearby query runs only while the fragment
                        // is visible; a non-empty box re-runs the search for the new centre
                        // without that check.
                        if (!isFragmentVisible()) {
                            return;
                        }
                        Log.d("HouseEndFragment", "地图操作的中心点");
                        getNearData(String.valueOf(target.latitude), String.valueOf(target.longitude));
                    } else {
                        getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(target.latitude), String.valueOf(target.longitude));
                    }
                }
                // Recorded after every finish, including skipped ones, so the next comparison is
                // against the latest centre.
                lastLocationCenter = target;
            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal location mode with direction shown, the SDK's default location icon, and
        // transparent colour resources for the accuracy circle.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // Checking the toggle starts the role request, which itself unchecks the toggle on failure
        // or for normal users. Unchecking returns to the consumer panel.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isChecked) {
                if (isChecked) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // Route results come back through the OnGetRoutePlanResultListener methods below; mSearch
        // is destroyed in onDestroy.
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Called by BaseFragment when visibility changes. Showing retries the lazy load and restarts
     * both rotations. Hiding cancels the timer and drops it, because a cancelled Timer cannot
     * schedule again; the next start creates a fresh one.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d(TAG, "isVisible:" + isVisible);
        lazyLoad(isVisible, isFirstLoadData, bdLocation);
        if (isVisible) {
            startRunLoopDaoGou();
            startRunLoopQun();
        } else {
            if (mTimerLoop != null) {
                mTimerLoop.cancel();
                mTimerLoop = null;
            }
            if (mTaskDaoGou != null) {
                mTaskDaoGou.cancel();
            }
            if (mTaskQun != null) {
                mTaskQun.cancel();
            }
        }
    }

    /**
     * Only logs; first-time loading waits for a fix in lazyLoad instead.
     */
    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");

    }

    /**
     * Loads data once per view lifetime: it needs visibility, the first-load flag still set, and a
     * fix. The parameter shadows the field, so the field is cleared here before the requests go
     * out; onDestroyView sets it back.
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, BDLocation bdLocation) {
        if (isVisible && isFirstLoadData) {
            if (bdLocation != null) {
                this.isFirstLoadData = false;
                getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                // Feed data is requested 1000 ms after the nearby listings, through a Handler on
                // the calling thread's looper, using the same captured fix.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                    }
                }, 1000);
            }
        }
    }


    /**
     * Builds the management icon grid from the role loaded in getSellerInfo, so it must run after
     * role is set. The click handler reads the same icons list by position.
     */
    private void initAdapter() {
        List<HouseIcon> icons = new ArrayList<>();
        mHouseIconAdapter.setNewData(icons);
        mHouseIconAdapter.setOnItemClickListener((adapter, view, position) -> {
            HouseIcon houseIcon = icons.get(position);
            // The become-salesperson icon only shows a "still under review" toast for identity 2
            // with state "1", instead of opening the page.
            if (houseIcon.getName().contains("成为销售") && role.getIdentity() == 2 && role.getState().equals("1")) {
                Toast.makeText(mParentContext, "还在审核中", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any "become …" icon clears the merchant toggle before its page opens, so the
            // consumer panel shows on return.
            if (houseIcon.getName().contains("成为")) {
                toggleBtn.setChecked(false);
            }
            Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
            intent.putExtra("url", houseIcon.getUrl());
            startActivity(intent);
        });
        String userId = ResearchCommon.getUserId(mParentContext);
        int identity = role.getIdentity();
        // Icon sets by identity: 1 gets twelve icons; 2 and 3 get nine when state is "3" and four
        // otherwise; 4 gets nine; 9 gets four. Any other identity leaves the grid empty. Each URL
        // carries the identity and user id.
        switch (identity) {
            case 1:
                //总公司
                icons.add(new HouseIcon("客户管理", R.mipmap.icon_hourse_client_manage, 0, "/managermemberlist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("人员管理", R.mipmap.icon_house_person_manage, 0, "/managerteamlist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("小区管理", R.mipmap.icon_house_xiao_qu_manage, 0, "/managervillagelist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + userId));
                break;
            case 2:
            case 3:
                //分公司 状态为3时可用
                if (role.getState().equals("3")) {
                    icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + userId));
                } else {
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + userId));
                    icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity=" + identity + "&uid=" + userId).setStatusName(role.getState_name()));
                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + userId));
                }
                break;
            case 4:
                //销售
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerxs?ismainpage=1&uid=" + userId));
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + userId));
                break;
            case 9:
                //普通用户
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + userId));
                icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity=" + identity + "&uid=" + userId).setStatusName(role.getState_name()));
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + userId));
                break;
        }
        // Eight or fewer icons fit the two visible rows of four, so the scroll arrow is hidden.
        // For example four icons hide it, while nine or twelve keep it.
        if (icons.size() <= 8) {
            recyclerViewDown.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id to the role endpoint behind a progress dialog. Failure or an error
     * response unchecks the toggle. A normal user is sent to the manager index page (when a fix
     * exists) and the toggle is unchecked. Any other role swaps in the merchant panel with name
     * and "LV" plus level.
     */
    private void getSellerInfo() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/g1/G1D/getRole", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                toggleBtn.setChecked(false);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    role = response.getResponseObject(HouseRole.class);
                    // The grid is rebuilt on every successful role load, before the role decides
                    // which panel to show.
                    initAdapter();
                    if (role.isNormalUser()) {
                        //普通用户
                        if (bdLocation != null) {
                            Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                            intent.putExtra("url", "/managerindex?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intent);
                        }
                        toggleBtn.setChecked(false);
                    } else {
                        LLConsumber.setVisibility(View.GONE);
                        LLMerchant.setVisibility(View.VISIBLE);
                        tvMerchantName.setText(role.getName());
                        tvMerchantClass.setText("LV" + role.getLevel());
                    }
                } else {
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    /**
     * An empty title does nothing; otherwise the search is sent with the given centre.
     */
    private void startSearch(String title, LatLng lastLocationCenter) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        getSearchData(title, String.valueOf(lastLocationCenter.latitude), String.valueOf(lastLocationCenter.longitude));
    }


    /**
     * Only the title is sent; lat and lng are accepted but never put into the request. Results
     * replace the contents of merchantNewCars.
     */
    private void getSearchData(String title, String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("title", title);
        SpiderAsyncHttpClient.post("/g2/G2D/searchList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("搜索中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Clearing the map removes every overlay, including earlier markers and any drawn
                // route, before the new results are added.
                mBaiduMap.clear();
                merchantNewCars.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<HouseEnd> responseArray = response.getResponseArray(HouseEnd.class);
                    for (HouseEnd carRent : responseArray) {
                        // Listings reporting zero houses are not drawn, matching the filter in
                        // getNearData.
                        if (!carRent.getHouse_num().equals("0")) {
                            merchantNewCars.add(carRent);
                        }
                    }
                    addOverMerchant();
                } else {
                    // On an error response the map and list are already cleared, so the user sees
                    // an empty map with the server's message.
                    Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the stored login result and sets the audio icon to match; without a stored login the
     * flag and icon are left as they are.
     */
    private void getGlobalAudioStatus() {
        Login loginResult = ResearchCommon.getLoginResult(mParentContext);
        if (loginResult == null) {
            return;
        }
        globalAudioStatus = loginResult.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }

    /**
     * Map centre after the last status change. It stays null until the first finish and is reset
     * in onDestroyView; the search results fall back to the fix while it is null.
     */
    LatLng lastLocationCenter;

    /**
     * The switch matches R.id constants, so a view reaches a branch only when its id is both bound
     * here and listed in a case.
     */
    @OnClick({2131297752, 2131297779, 2131297732, 2131296718, 2131297809, 2131300006, 2131296525, 2131296524,
            2131297746, 2131299438})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_content:
            case R.id.iv_search:
                // The search page opens only once a fix exists, and the box is cleared first; the
                // chosen term returns through request code 100.
                if (bdLocation != null) {
                    etSearchContent.setText("");
                    Intent intent = new Intent(mParentContext, ConsumerSearchHouseActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.iv_audio:
                // The server call runs off the main thread and sends "0" when audio is currently
                // on and "1" when off. Only after it returns does the UI thread flip the flag,
                // swap the icon and save it into the login result; a ResearchException leaves
                // everything unchanged.
                new Thread() {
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
            // Opens the brand picker with request code 101; the choice is searched in
            // onActivityResult.
            case R.id.tv_chooice:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, CarBrandsActivity.class);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.tv_voice:
                // Plays the selected listing's audio clip, from the local cache when present; see
                // playVoice.
                playVoice(selectMerchant.getAudio());
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseEndWebViewActivity.class);
                    intent.putExtra("url", "/guidelist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseEndWebViewActivity.class);
                    intent.putExtra("url", "/groupslist?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.iv_ding_wei:
                //回到定位中心点
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                break;
            case R.id.iv_list:
                //列表 筛选
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseEndWebViewActivity.class);
                    // The list page gets the current search term with the fix; its filter result
                    // returns through request code 10001.
                    intent.putExtra("url", "/buyerlist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&searchContent=" + etSearchContent.getText().toString().trim() + "&cityCode=" + Constant.LocalCityCode + "&cityName=" + Constant.LocalCity + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.iv_head:
                //预览图片
                ArrayList<String> photos = new ArrayList<>();
                // The picture field is a JSON array of objects whose originUrl values are
                // previewed; an empty field or an empty array opens nothing.
                String picture = selectMerchant.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray objects = JSON.parseArray(picture);
                    for (int i = 0; i < objects.size(); i++) {
                        photos.add(objects.getJSONObject(i).getString("originUrl"));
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
            case R.id.ll_call:
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the listing's number filled in, so the user
                // still places the call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + selectMerchant.getPhone()));
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                //聊天咨询
                Login login = new Login();
                login.uid = selectMerchant.getUid();
                login.nickname = selectMerchant.getTitles();
                login.headsmall = selectMerchant.getHead();
                login.mIsRoom = 100;
                intent = new Intent(mParentContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                intent.putExtra("source", "GHouse");
                startActivity(intent);
                break;
            case R.id.rl_content:
            // The info panel and the detail button open the same listing page, with the listing id
            // as both userid and sid.
            case R.id.ll_detail:
                //详情
                if (bdLocation != null) {
                    Intent intent1 = new Intent(mParentContext, HouseEndWebViewActivity.class);
                    intent1.putExtra("url", "/buyershop?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&userid=" + selectMerchant.getId() + "&sid=" + selectMerchant.getId() + "&cityCode=" + Constant.LocalCityCode + "&cityName=" + Constant.LocalCity + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    startActivity(intent1);
                }
                break;
            case R.id.ll_dao_hang:
                //导航
                startNavi();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Codes 100 and 101 both fill the box with the returned
        // term, put the cursor at its end and search around the last map centre, or around the fix
        // when the map has not moved yet.
        if (resultCode == Activity.RESULT_OK) {
            String carBrand;
            switch (requestCode) {
                case 100:
                    //搜索结果
                    carBrand = data.getStringExtra("carBrand");
                    etSearchContent.setText(carBrand);
                    etSearchContent.setSelection(carBrand.length());
                    if (lastLocationCenter != null) {
                        startSearch(carBrand, lastLocationCenter);
                    } else {
                        startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }

                    break;
                case 10001:
                    //筛选列表
                    String filtration = data.getStringExtra("filtration");
                    // The filter result is a JSON string whose searchContent goes into the box;
                    // the whole string is posted as the condition. A success only shows the
                    // server's message when the response is not ok.
                    JSONObject jsonObject = JSON.parseObject(filtration);
                    etSearchContent.setText(jsonObject.getString("searchContent"));
                    RequestParams params = new RequestParams();
                    params.put("condition", filtration);
                    SpiderAsyncHttpClient.post("/g3/G3D/goodsList", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            if (!response.okData()) {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    break;
                case 101:
                    //选择品牌
                    carBrand = data.getStringExtra("carBrand");
                    Toast.makeText(mParentContext, carBrand, Toast.LENGTH_SHORT).show();
                    etSearchContent.setText(carBrand);
                    etSearchContent.setSelection(carBrand.length());
                    if (lastLocationCenter != null) {
                        startSearch(carBrand, lastLocationCenter);
                    } else {
                        startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
            }
        }
    }


    /**
     * Puts the fix into the map's location layer, stores it as the start point and animates the
     * centre there. A fix carrying a non-empty city ends the first-location phase, so later
     * broadcasts no longer move the map.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(stLL);
        //设置中心点
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        city = location.getCity();
        if (!TextUtils.isEmpty(city)) {
            isFirstLoc = false;
        }
    }

    /**
     * True from view creation until setMapCenter sees a fix with a city name; gates recentring and
     * lazy loading in the receiver.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private String city;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Timer shared by both rotation tasks; it is nulled whenever cancelled so the next start
     * creates a new one.
     */
    private Timer mTimerLoop;
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;
    /**
     * Feed items filled by getLoopData and emptied only in onDestroy; repeated loads append to
     * them.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();
    private boolean isFirstLoadData = true;

    /**
     * Sends two independent requests around the given point: the guide list (type 0, empty
     * condition) fills loopDao from truename and trueheadsmall, and the group list fills loopQun
     * from company and logo. Each success starts its own rotation; missing keys leave that item's
     * title or head unset.
     */
    private void getLoopData(String lat, String lng) {
        Log.d(TAG, "getLoopData");
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/g3/G3A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent content = new LoopContent();
                        JSONObject jo = jsonArray.getJSONObject(i);
                        if (jo.containsKey("truename")) {
                            content.setTitle(jo.getString("truename"));
                        }
                        if (jo.containsKey("trueheadsmall")) {
                            content.setHead(jo.getString("trueheadsmall"));
                        }
                        loopDao.add(content);
                    }
                    startRunLoopDaoGou();
                }
            }
        });


        params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        SpiderAsyncHttpClient.post("/g3/G3B/groupList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent content = new LoopContent();
                        JSONObject jo = jsonArray.getJSONObject(i);
                        if (jo.containsKey("company")) {
                            content.setTitle(jo.getString("company"));
                        }
                        if (jo.containsKey("logo")) {
                            content.setHead(jo.getString("logo"));
                        }
                        loopQun.add(content);
                    }
                    startRunLoopQun();

                }
            }
        });
    }

    /**
     * Schedules the guide-avatar rotation on the shared timer when loopDao has items. The size is
     * captured now, so items appended later are not picked until the next start. Scheduling
     * happens on a worker thread, with the first run immediate and then every loopTime.
     */
    private void startRunLoopDaoGou() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // The timer is captured so the worker schedules on the timer current at call time, even if
        // the field is cleared before the worker runs.
        final Timer timer = mTimerLoop;
        int daoSize = loopDao.size();
        if (daoSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询" + isFragmentVisible);
                                    // Runs are skipped while the fragment is hidden, but the task
                                    // stays scheduled.
                                    if (!isFragmentVisible) {
                                        return;
                                    }
                                    Random random = new Random();
                                    if (daoSize == 0) {
                                        return;
                                    }
                                    // Picks a random index below the captured size; with five
                                    // items it is 0 to 4, and only that item's head image is
                                    // loaded.
                                    int i = random.nextInt(daoSize);
                                    LoopContent content = loopDao.get(i);
                                    // After onDestroyView unbinds the views these fields are null,
                                    // so a pending run returns here.
                                    if (tvCheDao == null || civCheDao == null) {
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(content.getHead())) {
                                        Glide.with((Activity) mParentContext).load(content.getHead())
                                                .thumbnail(0.1f)
                                                .apply(SpiderApplication.optionsNormal)
                                                .into(civCheDao);
                                    }
                                }
                            });
                        }
                    };
                    try {
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }
                }
            }.start();
        }
    }

    /**
     * Same scheme as startRunLoopDaoGou for the group avatars, using loopQun and civCheQun on the
     * same timer.
     */
    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        int qunSize = loopQun.size();
        if (qunSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskQun = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车群轮询" + isFragmentVisible);

                                    if (!isFragmentVisible) {
                                        return;
                                    }
                                    Random random = new Random();
                                    if (qunSize == 0) {
                                        return;
                                    }
                                    // Random index below the captured group count, for example 0
                                    // to 2 when three groups were loaded.
                                    int i = random.nextInt(qunSize);
                                    LoopContent content = loopQun.get(i);
                                    if (tvCheQun == null || civCheQun == null) {
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(content.getHead())) {
                                        Glide.with((Activity) mParentContext).load(content.getHead())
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
     * Posts the point and redraws the markers from the nearby listings. Failure leaves the current
     * markers; a non-ok response leaves an empty map with no message.
     */
    private void getNearData(String lat, String lng) {
        Log.d(TAG, "getNearData");

        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        SpiderAsyncHttpClient.post("/g2/G2D/nearbyList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                merchantNewCars.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<HouseEnd> responseArray = response.getResponseArray(HouseEnd.class);
                    for (HouseEnd carRent : responseArray) {
                        if (!carRent.getHouse_num().equals("0")) {
                            merchantNewCars.add(carRent);
                        }
                    }
                    addOverMerchant();
                }
            }
        });
    }

    /**
     * Draws one marker per listing that has both coordinates and grows a bounds box around them.
     * The camera only fits that box when the search box holds text, so nearby loads keep the
     * user's current view.
     */
    private void addOverMerchant() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (HouseEnd carRent : merchantNewCars) {
            if (!TextUtils.isEmpty(carRent.getLat()) && !TextUtils.isEmpty(carRent.getLng())) {

                double v = Double.parseDouble(carRent.getLat());
                double v1 = Double.parseDouble(carRent.getLng());
                LatLng car_company_lat_lng = new LatLng(v, v1);
                builder.include(car_company_lat_lng);
                final String pic = carRent.getHead();
                View carMarker = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_g1_new_house, null);
                TextView tvName = carMarker.findViewById(R.id.tv_name);
                TextView tvNumber = carMarker.findViewById(R.id.tv_number);
                TextView tvPrice = carMarker.findViewById(R.id.tv_price);
                tvName.setText(carRent.getTitles());
                // The count comes from build_parking with a unit suffix, for example 12 becomes
                // "12套".
                tvNumber.setText(carRent.getBuild_parking() + "套");
                tvPrice.setText(carRent.getAverage());
                showLineMarker(car_company_lat_lng, carMarker, carRent, false);
            }
        }
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString())) {
            if (merchantNewCars.size() > 0) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    /**
     * 添加覆盖物
     */
    private void showLineMarker(LatLng description, View descriptionView, HouseEnd carMerchant, boolean skipAnim) {
        // The inflated view is rendered to a bitmap icon at z-index 19 with the grow animation.
        // The listing is attached under "content" so showMerchant can read it back from the tapped
        // marker.
        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromView(descriptionView);
        MarkerOptions option3 = new MarkerOptions().icon(bitmap3).zIndex(19).position(description);
        Overlay descriptionOverlay;
        // False adds the grow animation and true adds the marker without animation. Every caller
        // here passes false.
        if (skipAnim) {
            descriptionOverlay = mBaiduMap.addOverlay(option3);
        } else {
            //设置动画类型
            option3.animateType(MarkerOptions.MarkerAnimateType.grow);
            descriptionOverlay = mBaiduMap.addOverlay(option3);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carMerchant);
        descriptionOverlay.setExtraInfo(bundle);
    }

    /**
     * Reads the tapped marker's listing into selectMerchant, shows the info panel and loads that
     * village's houses. Only the first three are kept: with five houses, indices 3 and 4 are
     * collected and removed, so three rows remain.
     */
    private void showMerchant(Marker marker) {
        selectMerchant = marker.getExtraInfo().getParcelable("content");
        if (selectMerchant == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("id", selectMerchant.getId());
        SpiderAsyncHttpClient.post("/g2/G2D/getVillageHouseList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    VillageHouse villageHouse = response.getResponseObject(VillageHouse.class);
                    tvName.setText(villageHouse.getVillage());
                    tvJunJia.setText(villageHouse.getAverage());
                    List<VillageHouse.HouseListBean> house_list = villageHouse.getHouse_list();
                    if (house_list.size() > 3) {
                        List<VillageHouse.HouseListBean> list = new ArrayList<>();
                        for (int i = 0; i < house_list.size(); i++) {
                            if (i > 2) {
                                list.add(house_list.get(i));
                            }
                        }
                        house_list.removeAll(list);
                    }
                    mVillageHouseAdapter.setNewData(house_list);
                }
            }
        });
    }


    /**
     * Needs a fix and the selected listing's coordinates; otherwise it returns. NavigationUtil
     * asks for permissions through the callback, and the result arrives below with request code 1.
     */
    private void startNavi() {
        if (bdLocation == null || TextUtils.isEmpty(selectMerchant.getLat()) || TextUtils.isEmpty(selectMerchant.getLng())) {
            return;
        }
        LatLng latLng1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        //目的地
        LatLng latLng2 = new LatLng(Double.parseDouble(selectMerchant.getLat()), Double.parseDouble(selectMerchant.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, latLng1, latLng2, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Permissions are requested from the fragment so that
                    // onRequestPermissionsResult here receives the answer.
                    HouseEndFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Navigation restarts only when every requested permission was granted; the first denial
        // shows a toast and stops.
        if (requestCode == 1) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    /**
     * Only driving results are drawn; this and the other non-driving route callbacks do nothing.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * Draws the first driving route. A negative latitude at either end is treated as invalid and
     * replaced: the start by the first step's entrance, the end by the last step's exit. The
     * overlay is then added and zoomed to fit the route.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            //获取起点和终点
            LatLng startLatLng = route.getStarting().getLocation();
            LatLng endLatLng = route.getTerminal().getLocation();
            //获取所有导航步骤
            List<DrivingRouteLine.DrivingStep> allSteps = route.getAllStep();
            //判断起点是否正常
            if(startLatLng.latitude<0){
                //获取第一步的入口点设置为自定义起点
                DrivingRouteLine.DrivingStep step0 = allSteps.get(0);
                //创建自己的起点
                RouteNode startNode = new RouteNode();
                //设置自定义导航起点
                startNode.setLocation(step0.getEntrance().getLocation());
                route.setStarting(startNode);
            }
            //判断终点是否有效
            if(endLatLng.latitude<0){
                //获取最后一步的出口点设置为自定义终点
                DrivingRouteLine.DrivingStep step1 = allSteps.get(allSteps.size()-1);
                //创建自己的终点
                RouteNode endNode = new RouteNode();
                //设置自定义导航终点
                endNode.setLocation(step1.getExit().getLocation());
                route.setTerminal(endNode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            drvingLineOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


    /**
     * The cache name is the path from its last "/", slash included, and File joins it under the
     * audio directory. A cached file is played from disk; otherwise the URL is streamed while the
     * same clip downloads into the cache. Playback runs on a worker thread and stops itself on
     * completion or error.
     */
    private void playVoice(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        String voiceName = voicePath.substring(voicePath.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), voiceName);
        if (file.exists()) {
            //判断语音文件本地是否存在
            //播放
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            // Returning true marks the error handled, so the player does not also
                            // call the completion listener.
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
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voicePath).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                }
            }.start();
            //不存在，说明删掉了，网络播放
            //下载语音文件并保存到本地
            downloadUserAudioFile(voicePath);
        }
    }

    /**
     * Saves the clip under the same file name that playVoice looks for, so the next play finds it
     * in the cache. A failed download removes the file.
     */
    private void downloadUserAudioFile(String voicePath) {
        // Downloads the clip to the same cache file that playVoice checks, sending the user id as
        // server_id.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), voicePath.substring(voicePath.lastIndexOf("/")));
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(voicePath, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });
    }

    /**
     * The map view must get the fragment's pause and resume calls so it stops and restarts
     * rendering with the page.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // The audio flag is re-read on every resume so changes made on other screens show here.
        getGlobalAudioStatus();
        super.onResume();
    }

    /**
     * Resets the first-load flag and the last centre so a re-created view loads again. Stops the
     * location layer, destroys the map view and unbinds the views; map and view fields are
     * unusable from here on.
     */
    @Override
    public void onDestroyView() {
        isFirstLoadData = true;
        lastLocationCenter = null;
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Releases everything that outlives the view: both rotation tasks and their timer, the feed
     * lists, the route search, audio playback, the broadcast receiver and pending messages on both
     * handlers.
     */
    @Override
    public void onDestroy() {
        if (mTimerLoop != null) {
            mTimerLoop.cancel();
            mTimerLoop = null;
        }
        if (mTaskDaoGou != null) {
            mTaskDaoGou.cancel();
        }
        if (mTaskQun != null) {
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

    /**
     * Message callback that handles no message type and returns false for every message.
     */
    private Handler ttsHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Only logs when text-to-speech playback starts and ends.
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

}
