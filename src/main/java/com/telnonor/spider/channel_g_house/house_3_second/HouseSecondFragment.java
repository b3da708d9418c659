/*
 * Shows nearby second-hand house listings as map markers, a detail panel for a tapped listing, a
 * role-based grid of management shortcuts and two avatars that rotate on a timer. Locations arrive
 * as broadcasts in mReceiver, which centres the map through setMapCenter and starts lazyLoad once.
 * lazyLoad fetches nearby listings and, a second later, the guide and group lists behind the
 * rotating avatars. Nearby, keyword and filter responses all pass through showHouses and
 * addOverMerchant, which store each listing inside its marker so showMerchant can read it back
 * when tapped. Panning the map refetches around the new centre, and the toggle loads the user's
 * role to build the shortcut grid.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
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
import com.telnonor.spider.channel_g_house.entity.HouseRole;
import com.telnonor.spider.channel_g_house.entity.HouseSecond;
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

/**
 * 找房子
 */
public class HouseSecondFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which also nulls
     * every bound view field.
     */
    Unbinder unbinder;
    /**
     * Assigned only when getSellerInfo gets a good response. initAdapter and the icon click
     * listener both read it, so the grid can only be built after a role fetch has succeeded.
     */
    private HouseRole role;//角色身份
    private static final String TAG = "HouseSecondFragment";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Activity mParentContext;
    private HouseIconAdapter mHouseIconAdapter;
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    /**
     * Period of both avatar rotation timers: 3600 * 1000 = 3,600,000 ms, which is one hour between
     * picks after the immediate first one.
     */
    private long loopTime = 3600 * 1000;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    String authinfo = null;
    boolean useDefaultIcon = false;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;

    /**
     * Listings currently drawn as markers. showHouses clears and refills it, and addOverMerchant
     * walks it to build the markers and the bounds.
     */
    private List<HouseSecond> merchantNewCars = new ArrayList<>();
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    /**
     * Stays true until setMapCenter receives a location that has a non-empty city. While it is
     * true, each GPS broadcast recentres the map and retries lazyLoad.
     */
    private boolean isFirstLoc = true;
    private NavigationUtil navigationUtil;
    private RoutePlanSearch mRouteSearch;
    /**
     * Route planner created in onViewCreated with this fragment as its result listener, and
     * destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch;
    private DrivingRouteLine route;
    private LatLng stLL;
    private LatLng enLL;
    private DrivingRouteOverlay drvingLineOverlay;
    private BaiduMap mBaiduMap = null;
    /**
     * Latest location taken from the GPS broadcast, and null until the first one arrives. Most
     * click handlers do nothing while it is null, because they build URLs from its coordinates.
     */
    private BDLocation bdLocation;
    private String city;
    /**
     * Mirrors the saved login's audio flag. It is loaded in onResume and flipped by the audio
     * button after the server call succeeds.
     */
    boolean globalAudioStatus;
    private RequestOptions optionsNormal = new RequestOptions().centerCrop().
            placeholder(R.drawable.ic_def_head).
            error(R.drawable.ic_def_head).
            fallback(R.drawable.ic_def_head);
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean isRegisterReceiver;
    /**
     * Registered for two actions but acts only on the GPS one. The location is a parcelable stored
     * under "bdLocation" inside the bundle extra "date".
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other registered actions fall through with no effect.
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // After a location with a city has been applied, later broadcasts still refresh
                // bdLocation but no longer move the map or retry the first load.
                if (isFirstLoc) {
                    setMapCenter(bdLocation);
                    // The field isFirstLoadData is passed in, so lazyLoad makes its requests only
                    // once per view.
                    lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                }
            }
        }
    };

    /**
     * The callback consumes nothing: every message reaches the default branch and false is
     * returned. Pending messages are dropped in onDestroy.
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
     * Logs the start and end of TTS playback.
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
    private VillageHouseAdapter mVillageHouseAdapter;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Listing behind the most recently tapped marker, set in showMerchant. The shop and
     * house-detail URLs take its id.
     */
    private HouseSecond selectMerchant;
    @BindView(R.id.tv_jun_jia)
    TextView tvJunJia;
    @BindView(R.id.recycler_view_house)
    RecyclerView recyclerViewHouse;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    /**
     * Map centre recorded when the last camera move finished. It is reset to null in onDestroyView
     * and is used as the search centre after a keyword is picked.
     */
    LatLng lastLocationCenter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.recycler_view_down)
    ImageView recyclerViewDown;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chooice)
    TextView tvChooice;

    /**
     * Creates the fragment with an empty argument bundle, since nothing is passed in.
     */
    public static HouseSecondFragment newInstance() {
        HouseSecondFragment fragment = new HouseSecondFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //注册广播消息
    private void registerMyReceiver() {
        // The flag stops a recreated view from registering the same receiver twice. The receiver
        // is registered on the activity, so it stays active until onDestroy unregisters it.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (!isRegisterReceiver) {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            mFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            ContextCompat.registerReceiver(mParentContext, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be an AppCompatActivity or this cast throws. It is kept as an Activity for
        // runOnUiThread, the layout inflater and Glide.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_3_second, container, false);
        // After binding, every @BindView field refers to a view inside this layout until unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the flag so a recreated view recentres on the next location broadcast even if an
        // earlier view had already done so.
        if (!isFirstLoc) {//定位不成功
            isFirstLoc = true;
        }
        mHouseIconAdapter = new HouseIconAdapter();
        // Shortcut icons are laid out four per row. initAdapter relies on this when it hides the
        // scroll arrow for eight or fewer icons.
        GridLayoutManager layout = new GridLayoutManager(mParentContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(mHouseIconAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops: the arrow shows down while more rows lie below
                // (canScrollVertically(1) checks downward), and up once the list reaches the
                // bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //表示是否能向下滚动
                    if (recyclerView.canScrollVertically(1)) {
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

        mVillageHouseAdapter = new VillageHouseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentContext,
                LinearLayoutManager.VERTICAL, false);
        recyclerViewHouse.setLayoutManager(layoutManager);
        recyclerViewHouse.setAdapter(mVillageHouseAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter is
        // bound before the empty view is set.
        mVillageHouseAdapter.bindToRecyclerView(recyclerViewHouse);
        mVillageHouseAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mVillageHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the listing page for the tapped house. The selected listing's id is sent
                // as both userid and sid, the house id as carid, and the current location and city
                // as well. Nothing happens while the location is unknown.
                VillageHouse.HouseListBean villageHouse = mVillageHouseAdapter.getData().get(position);
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    String url = "/buyercar?ismainpage=1&lng=" + bdLocation.getLongitude()
                            + "&lat=" + bdLocation.getLatitude() +
                            "&userid=" + selectMerchant.getId() +
                            "&sid=" + selectMerchant.getId() +
                            "&cityCode=" + Constant.LocalCityCode +
                            "&cityName=" + Constant.LocalCity +
                            "&uid=" + ResearchCommon.getUserId(mParentContext) +
                            "&carid=" + villageHouse.getId();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            }
        });
        registerMyReceiver();
        // 隐藏地图Logo或缩放控件
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 不显示比例尺
        mapView.showScaleControl(false);
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        //配置地图
        mBaiduMap = mapView.getMap();
        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //禁止旋转手势
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //地图点击
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map or a POI hides the listing panel. onMapPoiClick returns false,
                // leaving the POI tap unconsumed.
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });

        //Marker点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Unchecks the role toggle before the listing panel is filled. Returning true
                // marks the marker tap as handled.
                toggleBtn.setChecked(false);
                showMerchant(marker);
                return true;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Any camera move brings back the locate button.
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                LatLng currentCenter = mapStatus.target;
                // Refetches only when both latitude and longitude changed from the last finished
                // centre, and never on the first finish after view creation, when
                // lastLocationCenter is still null. For example, a move from (30.0, 120.0) to
                // (30.1, 120.0) keeps the longitude and sends no request.
                if (lastLocationCenter != null && (lastLocationCenter.latitude != currentCenter.latitude
                        && lastLocationCenter.longitude != currentCenter.longitude)) {
                    // With an empty search box the nearby list is reloaded. Otherwise the current
                    // keyword is searched again.
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        getNearData(String.valueOf(currentCenter.latitude), String.valueOf(currentCenter.longitude));
                    } else {
                        getSearchData(etSearchContent.getText().toString().trim(),
                                String.valueOf(currentCenter.latitude), String.valueOf(currentCenter.longitude));

                    }
                }
                // Recorded on every finish, so the next comparison is against the latest centre
                // rather than the one that last triggered a request.
                lastLocationCenter = currentCenter;
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        //设置定位图层显示方式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode shows the location marker without moving the camera on each update. The
        // direction flag is on and no custom icon is given.
        mBaiduMap.setMyLocationConfiguration(new
                MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        //商家切换人员
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {

            @Override
            public void onToggleStateChange(Boolean isOn) {
                // On: getSellerInfo fetches the role and decides which panel to show. Off: the
                // consumer panel comes back and the merchant panel is hidden.
                if (isOn) {//进入商家
                    getSellerInfo();
                } else {//退出商家
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });

        // Results of route searches come back to the onGet…RouteResult callbacks below.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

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

    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");
    }

    /**
     * Cleared by lazyLoad when it starts loading, and reset in onDestroyView so a recreated view
     * loads again.
     */
    private boolean isFirstLoadData = true;

    /**
     * The parameter shadows the field of the same name. Loading needs a visible fragment, a first
     * load and a known location; a missing one returns early and a later call retries.
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, final BDLocation bdLocation) {
        if (!isVisible || !isFirstLoadData || bdLocation == null) return;
        // The field is cleared before any request goes out, so another broadcast or visibility
        // change arriving meanwhile cannot start a second load.
        this.isFirstLoadData = false;
        getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        //轮询
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
            }
        }, 1000);

    }

    /**
     * Builds the shortcut grid from role.getIdentity and the role state. Each icon opens a
     * relative page in HouseMangerWebViewActivity with identity and uid in the query.
     */
    private void initAdapter() {
        final List<HouseIcon> icons = new ArrayList<>();
        // The adapter receives the list before it is filled. The click listener below reads icons
        // by the tapped position from this same local list.
        mHouseIconAdapter.setNewData(icons);
        mHouseIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseIcon icon = icons.get(position);
                // A tap on "成为销售" while identity is 2 and state is "1" shows a toast and opens
                // nothing. With any other state the page opens normally.
                if (icon.getName().contains("成为销售") && role.getIdentity() == 2 && role.getState().equals("1")) {
                    Toast.makeText(mParentContext, "还在审核中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any label containing "成为" unchecks the toggle before its page opens.
                if (icon.getName().contains("成为")) {//关闭商家模式
                    toggleBtn.setChecked(false);
                }
                Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                intent.putExtra("url", icon.getUrl());
                startActivity(intent);

            }
        });

        String uid = ResearchCommon.getUserId(mParentContext);
        int identity = role.getIdentity();

        // Icon counts by identity: 1 gives 12; 2 or 3 gives 9 when state is "3" and 4 otherwise; 4
        // gives 9; 9 gives 4. Any other identity leaves the grid empty.
        switch (identity) {
            case 1:

                icons.add(new HouseIcon("客户管理", R.mipmap.icon_hourse_client_manage, 0,
                        "/managermemberlist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("人员管理", R.mipmap.icon_house_person_manage, 0,
                        "/managerteamlist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("小区管理", R.mipmap.icon_house_xiao_qu_manage, 0,
                        "/managervillagelist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));


                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0,
                        "/managerkfslist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0,
                        "/managerweilist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0,
                        "/managerershoulist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0,
                        "/managerweblist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0,
                        "/managerassess?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0,
                        "/managerinfos?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0,
                        "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0,
                        "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0,
                        "/managerkfs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
            case 2:
            case 3:
                if (role.getState().equals("3")) {
                    icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0,
                            "/managerkfslist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0,
                            "/managerweilist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0,
                            "/managerershoulist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0,
                            "/managerweblist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0,
                            "/managerassess?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0,
                            "/managerinfos?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0,
                            "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0,
                            "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0,
                            "/managerkfs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                } else {
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0,
                            "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));

                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0,
                            "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));

                    // The sales icon also carries the role's state name.
                    icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0,
                            "/managerxs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid)
                            .setStatusName(role.getState_name()));

                    icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0,
                            "/managerkfs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                }

                break;
            case 4:
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0,
                        "/managerkfslist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0,
                        "/managerweilist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0,
                        "/managerershoulist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0,
                        "/managerweblist?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));

                // For identity 4 the personal-info entry opens the managerxs page and sends only
                // uid, not identity.
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0,
                        "/managerxs?" + "ismainpage=1&uid=" + uid));

                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0,
                        "/managerassess?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));


                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0,
                        "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0,
                        "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0,
                        "/managerkfs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
            case 9:
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0,
                        "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0,
                        "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));

                icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0,
                        "/managerxs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid)
                        .setStatusName(role.getState_name()));

                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0,
                        "/managerkfs?" + "ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
        }
        // Eight icons fill two rows of four, so no scroll arrow is needed. For example, identity 9
        // yields 4 icons and hides it, while identity 1 yields 12 and leaves it shown. Nothing
        // here makes the arrow visible again.
        if (icons.size() <= 8) recyclerViewDown.setVisibility(View.GONE);

    }

    //商家切换人员
    private void getSellerInfo() {
        // Posts the user id to getRole. A failed request or a response that is not ok unchecks the
        // toggle, so the switch never stays on without a role.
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
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    role = response.getResponseObject(HouseRole.class);
                    initAdapter();

                    // Normal users get a grid but stay in consumer mode. When a location is known
                    // their manager index page opens with the coordinates, and the toggle is
                    // turned back off.
                    if (role.isNormalUser()) {//普通用户
                        if (bdLocation != null) {
                            Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                            String url = "/managerindex?" +
                                    "ismainpage=1&" +
                                    "lat=" + bdLocation.getLatitude() +
                                    "&lng=" + bdLocation.getLongitude() +
                                    "&uid=" + ResearchCommon.getUserId(mParentContext);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }

                        toggleBtn.setChecked(false);
                    } else {
                        // Any other role switches to the merchant panel, showing the name and "LV"
                        // plus the level, for example "LV3".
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

    //搜索
    private void startSearch(String title, LatLng latLng) {
        // An empty keyword is ignored, so picking nothing in the search screen leaves the current
        // markers untouched.
        if (TextUtils.isEmpty(title)) return;
        getSearchData(title, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    //搜索数据
    private void getSearchData(String title, String lat, String lng) {
        // Only the keyword goes into the request parameters. The progress dialog spans onStart to
        // onFinish, so it closes on success and on failure.
        RequestParams paramsSearch = new RequestParams();
        paramsSearch.put("title", title);
        SpiderAsyncHttpClient.post("/g3/G3D/searchList", paramsSearch, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
                showProgressDialog("搜索中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Markers are cleared on every successful HTTP reply, before okData is checked, so
                // a reply that is not ok leaves an empty map and a toast. A network failure leaves
                // the map unchanged.
                mBaiduMap.clear();
                Response mResponse = new Response(s);
                if (mResponse.okData()) {
                    showHouses(mResponse);

                } else {
                    Toast.makeText(mParentContext, mResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getGlobalAudioStatus() {
        // Without a saved login nothing changes and the audio icon keeps its layout default.
        Login login = ResearchCommon.getLoginResult(mParentContext);
        if (login == null)
            return;
        globalAudioStatus = login.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }


    @OnClick({R.id.iv_list, R.id.iv_ding_wei, R.id.iv_search, R.id.civ_che_qun, R.id.civ_che_dao,
            R.id.et_search_content, R.id.iv_audio, R.id.tv_chooice, R.id.iv_close, R.id.rl_content
    })
    public void onViewClicked(View view) {
        // Only the ids in the annotation are wired to this method by ButterKnife.
        switch (view.getId()) {
            case R.id.rl_content:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    // Opens the shop page of the selected listing, with its id as both userid and
                    // sid and the current location and city.
                    String url = "/buyershop?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() +
                            "&userid=" + selectMerchant.getId() +
                            "&sid=" + selectMerchant.getId() +
                            "&cityCode=" + Constant.LocalCityCode +
                            "&cityName=" + Constant.LocalCity +
                            "&uid=" + ResearchCommon.getUserId(mParentContext);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    // Besides the query string, the location object is passed as an extra so the
                    // page can use it.
                    intent.putExtra("url", "?ismainpage=1&lng=" + bdLocation.getLongitude()
                            + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    intent.putExtra("url", "/groupslist?ismainpage=1&lat=" + bdLocation.getLatitude()
                            + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;

            case R.id.et_search_content://搜索
            case R.id.iv_search:
                if (bdLocation != null) {
                    // The box is cleared before the search screen opens. Its result comes back
                    // under request code 100, and that branch fills the box with the chosen
                    // keyword.
                    etSearchContent.setText("");
                    startActivityForResult(new Intent(mParentContext, ConsumerSearchHouseActivity.class), 100);
                }
                break;
            case R.id.iv_audio:
                // The server call runs on a worker thread because it blocks. It sends "0" when
                // audio is currently on and "1" when off. Only after it returns does the UI thread
                // flip the flag, swap the icon and save the flag into the stored login. A
                // ResearchException leaves everything unchanged.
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
                                    Login login = ResearchCommon.getLoginResult(mParentContext);
                                    if (login == null)
                                        return;
                                    login.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mParentContext, login);
                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;

            case R.id.iv_ding_wei://定位

                // Asks the location component to restart, clears the keyword and recentres on the
                // last known location. setMapCenter ignores a null location.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                break;
            case R.id.iv_list: //列表页面
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    // The list page gets the current keyword and location and returns a filter
                    // under request code 10001.
                    String url = "/buyerlist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() +
                            "&searchContent=" + etSearchContent.getText().toString().trim() +
                            "&cityCode=" + Constant.LocalCityCode +
                            "&cityName=" + Constant.LocalCity +
                            "&uid=" + ResearchCommon.getUserId(mParentContext);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, 10001);
                }
                break;

            case R.id.tv_voice://语音播报
                playVoice(selectMerchant.getAudio());
                break;
            case R.id.ll_dao_hang://导航
                startNavi();
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                login.uid = selectMerchant.getUid();
                login.nickname = selectMerchant.getTitles();
                login.headsmall = selectMerchant.getHead();
                login.mIsRoom = 100;
                Intent intentZiXun = new Intent(mParentContext, ChatTempActivity.class);
                intentZiXun.putExtra("data", login);
                intentZiXun.putExtra("source", "GHouse");
                startActivity(intentZiXun);
                break;
            case R.id.ll_detail:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseSecondWebViewActivity.class);
                    String url = "/buyershop?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() +
                            "&userid=" + selectMerchant.getId() +
                            "&sid=" + selectMerchant.getId() +
                            "&cityCode=" + Constant.LocalCityCode +
                            "&cityName=" + Constant.LocalCity +
                            "&uid=" + ResearchCommon.getUserId(mParentContext);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the listing's number filled in, so no
                // call permission is needed.
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentCall.setData(Uri.parse("tel:" + selectMerchant.getPhone()));
                startActivity(intentCall);
                break;
            case R.id.tv_chooice:
                if (bdLocation != null) {
                    // The brand picker returns its choice under request code 101.
                    startActivityForResult(new Intent(mParentContext, CarBrandsActivity.class), 101);
                }
                break;
            case R.id.iv_head:
                // The listing's picture field is a JSON array of objects, and each "originUrl" is
                // collected. The preview opens only when at least one URL was found, and an empty
                // field opens nothing.
                ArrayList<String> photoS = new ArrayList<>();
                String picture = selectMerchant.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        photoS.add(jsonObject.getString("originUrl"));
                    }
                    Log.d(TAG, photoS.toString());
                    if (photoS.size() > 0) {
                        PhotoPreview.builder().setPhotos(photoS).setShowDeleteButton(false).start(mParentContext);
                    }
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The keyword goes into the box with the cursor at its end, then is searched
                    // around the last map centre or, before any camera move has finished, around
                    // the current location.
                    String content = data.getStringExtra("carBrand");
                    etSearchContent.setText(content);
                    etSearchContent.setSelection(content.length());
                    if (lastLocationCenter != null) {
                        startSearch(content, lastLocationCenter);
                    } else {
                        startSearch(content, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                case 101:
                    String content1 = data.getStringExtra("carBrand");
                    // Same as code 100 except that the chosen keyword is also shown as a toast.
                    Toast.makeText(mParentContext, content1, Toast.LENGTH_SHORT).show();
                    etSearchContent.setText(content1);
                    etSearchContent.setSelection(content1.length());
                    if (lastLocationCenter != null) {
                        startSearch(content1, lastLocationCenter);
                    } else {
                        startSearch(content1, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                case 10001:
                    // The list page returns its filter as a JSON string. Its searchContent goes
                    // into the box and the whole string is posted unchanged as condition. The map
                    // is cleared only when the reply is ok, unlike the keyword search.
                    String filtration = data.getStringExtra("filtration");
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
                        public void onSuccess(int i, Header[] headers, String s) {
                            Response response = new Response(s);
                            if (response.okData()) {
                                mBaiduMap.clear();
                                showHouses(response);
                            } else {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                    break;
                default:
                    break;
            }

        }

    }

    public void setMapCenter(BDLocation bdLocation) {
        // The null check on the map covers broadcasts that arrive before onViewCreated has created
        // it.
        if (bdLocation != null && mBaiduMap != null) {
            // map view 销毁后不在处理新接收的位置
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Stores the start point and zooms to level 15 around it, the same zoom as the initial
            // map state.
            stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // 改变地图的中心店
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(stLL, 15);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            this.city = bdLocation.getCity();

            // isFirstLoc is cleared only when the location has a city. A fix without one, for
            // example an early coarse fix, lets the next broadcast recentre and retry the load.
            if (!TextUtils.isEmpty(city)) {
                isFirstLoc = false;
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * One Timer thread runs both rotation tasks. onFragmentVisibleChange and onDestroy cancel it
     * and set it to null.
     */
    private Timer mTimerLoop;
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;
    /**
     * Filled by getLoopData replies and cleared only in onDestroy, so each new load appends to
     * what is already there.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();

    //轮询
    private void getLoopData(String lat, String lng) {
        // Sends two independent requests, each starting its own rotation when it succeeds. A
        // failure of one does not affect the other.
        Log.d(TAG, "getLoopData");
        RequestParams paramsLoop2 = new RequestParams();
        // The guide request sends type "0" and an empty condition along with the coordinates.
        paramsLoop2.put("type", "0");
        paramsLoop2.put("lat", lat);
        paramsLoop2.put("lng", lng);
        paramsLoop2.put("condition", "");
        SpiderAsyncHttpClient.post("/g3/G3A/guideList", paramsLoop2, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    JSONArray jsonArray = JSON.parseArray(res.getContentString());
                    for (int index = 0; index < jsonArray.size(); index++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        // A missing key leaves that field unset. An entry without a head image is
                        // then skipped when picked, because the rotation needs a non-empty head.
                        if (jsonObject.containsKey("truename")) {
                            loopContent.setTitle(jsonObject.getString("truename"));
                        }
                        if (jsonObject.containsKey("trueheadsmall")) {
                            loopContent.setHead(jsonObject.getString("trueheadsmall"));
                        }

                        loopDao.add(loopContent);
                    }
                    startRunLoopDaoGou();
                }
            }
        });

        RequestParams paramsLoop3 = new RequestParams();
        paramsLoop3.put("lat", lat);
        paramsLoop3.put("lng", lng);
        SpiderAsyncHttpClient.post("/g3/G3B/groupList", paramsLoop3, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    JSONArray jsonArray = JSON.parseArray(res.getContentString());
                    for (int index = 0; index < jsonArray.size(); index++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        if (jsonObject.containsKey("company")) {
                            loopContent.setTitle(jsonObject.getString("company"));
                        }
                        if (jsonObject.containsKey("logo")) {
                            loopContent.setHead(jsonObject.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    startRunLoopQun();
                }
            }
        });
    }

    private void startRunLoopDaoGou() {
        // Creates the shared Timer on first use or after it was cancelled.
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        // The list size is fixed when the task is created, so the random pick stays within entries
        // that existed then. For example, with 5 entries nextInt(5) picks 0 to 4 on each tick.
        final int daoSize = loopDao.size();
        if (daoSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    // The task is created and scheduled on a new thread. Each tick hops to the UI
                    // thread because Glide and the image view must be used there.
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询" + isFragmentVisible);
                                    // Ticks while the fragment is hidden do nothing.
                                    if (isFragmentVisible) {
                                        //导购
                                        Random random = new Random();
                                        if (daoSize == 0) return;
                                        int index = random.nextInt(daoSize);
                                        LoopContent loopContent = loopDao.get(index);
                                        // The view fields are checked because ButterKnife nulls
                                        // them on unbind while the timer may still be running.
                                        if (tvCheDao != null && civCheDao != null && !TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with((Activity) mParentContext)
                                                    .load(loopContent.getHead())
                                                    .thumbnail(0.1f)
                                                    .apply(SpiderApplication.optionsNormal)
                                                    .into(civCheDao);
                                        }
                                    }
                                }
                            });
                        }
                    };
                    try {
                        // The first run is immediate (delay 0) and then repeats every loopTime.
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }

                }
            }.start();
        }
    }

    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        // Same scheme as the guide rotation, but it picks from the group list and fills the group
        // avatar.
        final int qunSize = loopQun.size();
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
                                    if (isFragmentVisible) {
                                        //车群
                                        Random random = new Random();
                                        // With no entries nothing is picked, which also keeps
                                        // nextInt from receiving 0.
                                        if (qunSize == 0) return;
                                        int index = random.nextInt(qunSize);
                                        LoopContent loopContent = loopQun.get(index);
                                        // Skipped once the views are unbound or when the picked
                                        // entry has no logo.
                                        if (tvCheQun != null && civCheQun != null && !TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with((Activity) mParentContext)
                                                    .load(loopContent.getHead())
                                                    .thumbnail(0.1f)
                                                    .apply(SpiderApplication.optionsNormal)
                                                    .into(civCheQun);
                                        }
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


    //加载附近数据
    private void getNearData(String lat, String lng) {
        // Posts the coordinates as strings, as produced by String.valueOf on the doubles. A failed
        // request leaves the current markers in place.
        Log.d(TAG, "getNearData");
        RequestParams paramsNew = new RequestParams();
        paramsNew.put("lat", lat);
        paramsNew.put("lng", lng);

        SpiderAsyncHttpClient.post("/g3/G3D/nearbyList", paramsNew, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The overlays are cleared before the new markers are added, and merchantNewCars is
                // refilled, so only the new listings are drawn.
                mBaiduMap.clear();
                Response response = new Response(s);
                if (response.okData()) {
                    showHouses(response);
                }
            }
        });
    }

    /**
     * Replaces the listed houses with those of the response and draws them. Listings whose
     * house_num is "0" are not collected; a null house_num would throw here.
     */
    private void showHouses(Response response) {
        merchantNewCars.clear();
        for (HouseSecond houseSecond : response.getResponseArray(HouseSecond.class)) {
            if (!houseSecond.getHouse_num().equals("0")) {
                merchantNewCars.add(houseSecond);
            }
        }
        addOverMerchant();
    }

    private void addOverMerchant() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Listings without coordinates are skipped entirely: they get no marker and do not widen
        // the bounds.
        for (HouseSecond houseSecond : merchantNewCars) {
            if (TextUtils.isEmpty(houseSecond.getLat()) || TextUtils.isEmpty(houseSecond.getLng())) continue;

            builder.include(new LatLng(Double.valueOf(houseSecond.getLat()), Double.valueOf(houseSecond.getLng())));

            double lat = Double.parseDouble(houseSecond.getLat());
            double lng = Double.parseDouble(houseSecond.getLng());
            LatLng ll = new LatLng(lat, lng);
            Log.d("HouseSecondFragment", "head==" + houseSecond.getHead());
            // Each marker draws its own inflated layout with the title, build_parking followed by
            // "套", and the average price.
            View view = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_g1_new_house, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            tvName.setText(houseSecond.getTitles());
            tvNumber.setText(houseSecond.getBuild_parking() + "套");
            tvPrice.setText(houseSecond.getAverage());
            // Markers from this path always use the grow animation.
            showLineMarker(ll, view, houseSecond, false);
        }
        //显示出所有的点
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString()) && merchantNewCars.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }

    }

    /**
     * The listing is stored in the marker's extra bundle under "content", and showMerchant reads
     * it back from there. skipAnim false adds the grow animation.
     */
    private void showLineMarker(LatLng ll, View view, HouseSecond houseSecond, boolean skipAnim) {
        // fromView renders the inflated layout into a bitmap. The marker shows that snapshot, and
        // zIndex 19 draws it above lower overlays.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .zIndex(19)
                .position(ll);
        Overlay overlay;
        if (skipAnim) {

            overlay = mBaiduMap.addOverlay(option);

        } else {
            ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);

            overlay = mBaiduMap.addOverlay(option);

        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", houseSecond);
        overlay.setExtraInfo(bundle);


    }

    //显示商户
    private void showMerchant(Marker marker) {
        // Reads back the listing stored under "content" by showLineMarker. If none is found the
        // panel stays as it is.
        selectMerchant = marker.getExtraInfo().getParcelable("content");
        if (selectMerchant == null) return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        // Requests the village's houses by the listing id. The progress dialog closes in onFinish
        // whatever the outcome.
        params.put("id", selectMerchant.getId());
        SpiderAsyncHttpClient.post("/g3/G3D/getVillageHouseList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    VillageHouse villageHouse = res.getResponseObject(VillageHouse.class);

                    tvName.setText(villageHouse.getVillage());
                    tvJunJia.setText(villageHouse.getAverage());
                    List<VillageHouse.HouseListBean> houseListLis = villageHouse.getHouse_list();
                    // Keeps only the first three houses. With 5 houses, indices 3 and 4 are
                    // collected and removed, so the panel shows 3 rows.
                    if (houseListLis.size() > 3) {
                        List<VillageHouse.HouseListBean> houseListLisNew = new ArrayList<>();
                        for (int index = 0; index < houseListLis.size(); index++) {
                            if (index > 2) {
                                houseListLisNew.add(houseListLis.get(index));
                            }
                        }
                        houseListLis.removeAll(houseListLisNew);
                    }
                    mVillageHouseAdapter.setNewData(houseListLis);
                }
            }
        });
    }


    //启动导航
    private void startNavi() {
        //获取经纬度
        if (bdLocation == null || TextUtils.isEmpty(selectMerchant.getLat()) || TextUtils.isEmpty(selectMerchant.getLng()))
            return;
        // Navigation runs from the current location to the listing's coordinates. The guard above
        // returns early when any of these is missing.
        LatLng st = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng en = new LatLng(Double.parseDouble(selectMerchant.getLat()), Double.parseDouble(selectMerchant.getLng()));
        // When NavigationUtil needs permissions, the fragment requests them with code 1 on API 23
        // and up. onRequestPermissionsResult then starts the same NavigationUtil again.
        navigationUtil = new NavigationUtil(mParentContext, st, en, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HouseSecondFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission stops navigation with a toast. An empty result array skips the
        // loop and navigation starts anyway.
        if (requestCode == 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error shows the not-found toast. An ambiguous address then returns
        // without drawing.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn.
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng stll = route.getStarting().getLocation();
            LatLng enll = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            // A negative start latitude is replaced by the first step's entrance, and a negative
            // end latitude by the last step's exit, so the overlay's end markers sit on the road.
            if (stll.latitude < 0) {//起点坐标有问题
                DrivingRouteLine.DrivingStep steps1 = steps.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(steps1.getEntrance().getLocation());
                route.setStarting(routeNode);
            }
            if (enll.latitude < 0) {
                DrivingRouteLine.DrivingStep steps2 = steps.get(steps.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(steps2.getExit().getLocation());
                route.setTerminal(routeNode);
            }
            // setData must come before addToMap, and zoomToSpan then fits the camera around the
            // drawn route.
            drvingLineOverlay.setData(route);
            //绘制路线
            drvingLineOverlay.addToMap();
            //缩放地图，使所有Overlay都在合适的视野之内
            drvingLineOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    private void playVoice(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) return;
        // The file name is everything from the last "/" of the URL on, slash included. For
        // example, a URL ending in /abc.mp3 gives "/abc.mp3" inside the audio folder.
        String voiceName = voiceUrl.substring(voiceUrl.lastIndexOf("/"));
        File voiceFile = new File(ReaderImplCount.getAudioPath(mParentContext), voiceName);
        // A cached file plays from disk. Otherwise the URL streams right away while
        // downloadUserAudioFile saves a copy for the next time.
        if (voiceFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().
                            playNonRxy(RxPlayConfig.file(voiceFile).build(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Both completion and error stop the shared player, and
                                    // onError returns true so the error counts as handled.
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            }, new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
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
                    RxAudioPlayer.getInstance().
                            playNonRxy(RxPlayConfig.url(voiceUrl).build(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            }, new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    return true;
                                }
                            });
                }
            }.start();

            downloadUserAudioFile(voiceUrl);
        }
    }

    /**
     * 下载语音文件
     *
     * @param userAudio 音频地址
     */
    private void downloadUserAudioFile(String userAudio) {
        if (TextUtils.isEmpty(userAudio)) return;
        // Uses the same name rule as playVoice, so the saved file is the one playVoice looks for
        // next time.
        File audioFile = new File(ReaderImplCount.getAudioPath(mParentContext), userAudio.substring(userAudio.lastIndexOf("/")));
        RequestParams param = new RequestParams();
        // The user id is sent as server_id with the request. The handler writes the body straight
        // to audioFile, so success needs no further work.
        param.add("server_id", ResearchCommon.getUserId(mParentContext));
        // The download is written straight to the cache file path. A failure removes the file, so
        // the next play streams again.
        SpiderAsyncHttpClient.get(userAudio, param, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }
        });
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause （）,实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView.onResume (）,实现地图生命周期管理
        mapView.onResume();
        // Refreshes the audio icon from the saved login on each resume, since another screen may
        // have changed the flag.
        getGlobalAudioStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Resetting these lets a recreated view load data again, and its first camera move only
        // records the centre instead of comparing against the old view's.
        isFirstLoadData = true;
        lastLocationCenter = null;
        //在activity执行onDestroy时执行mMapView.onDestroy（），实现地图生命周期管理
        //释放资源，这是必须要做的
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        //清除轮询动作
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

        // Unregisters only if registerMyReceiver ran, and clears the flag so this happens once.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        // Drops pending messages from the base fragment's handler and the TTS handler so none run
        // after destruction.
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }


}
