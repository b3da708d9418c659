/*
 * Shows nearby housing listings as markers on a Baidu map, with a detail panel for the tapped
 * listing and a toggle that switches the screen into a role-based management menu. Location
 * arrives through the ACTION_GET_GPS broadcast into bdLocation. A fix received while isFirstLoc is
 * set centres the map, and once the fragment is visible lazyLoad fetches nearby listings and, a
 * second later, the two avatar rotation lists. Listing data moves from nearbyList, searchList or
 * goodsList into merchantNewCars, then through addOverMerchant and showLineMarker onto the map,
 * and back out through each marker's extra info into showMerchant and selectMerchant, which the
 * panel buttons read. One shared Timer drives both avatar rotations and is cancelled on hide and
 * on destroy; the map view is torn down in onDestroyView and the receiver is unregistered in
 * onDestroy.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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
import android.widget.RatingBar;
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
import com.telnonor.spider.channel_g_house.entity.HouseIcon;
import com.telnonor.spider.channel_g_house.entity.HouseNew;
import com.telnonor.spider.channel_g_house.entity.HouseRole;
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
 * Implements the route-plan listener so mSearch can report results here. Of its callbacks, only
 * the driving result does any work.
 */
public class HouseNewFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    private static final String TAG = "HouseNewFragment";
    @BindView(R.id.mapView)
    TextureMapView mapView;

    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    /**
     * Merchant panel. It is shown only when getSellerInfo returns a role that is not a normal
     * user, and is hidden again when the toggle goes off.
     */
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    /**
     * Consumer panel. It is the default view and comes back whenever the toggle reports an off
     * state.
     */
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;

    @BindView(R.id.tv_chooice)
    TextView tvChooice;
    /**
     * Detail panel for the tapped listing. showMerchant opens it, and it is hidden by a map tap, a
     * POI tap or the close button.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Arrow under the icon grid. The scroll listener swaps it between down and up, and initAdapter
     * hides it when the icons fit without scrolling.
     */
    @BindView(R.id.recycler_view_down)
    ImageView recyclerViewDown;


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_1)
    TextView tvCharge1;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;


    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Switches between the consumer and merchant panels. Turning it on triggers the role request
     * in getSellerInfo.
     */
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;


    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;


    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;

    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Made visible whenever a map move starts or finishes.
     */
    @BindView(R.id.iv_gps)
    ImageView ivGPS;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;

    /**
     * Host activity, stored in onAttach. It serves as the Context for requests, intents, toasts
     * and Glide, and background threads reach the UI through its runOnUiThread.
     */
    private Activity mParentContext;


    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static HouseNewFragment newInstance() {
        HouseNewFragment fragment = new HouseNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Guards registration so that a view recreated while the fragment instance lives does not
     * register mReceiver twice. onDestroy clears it when it unregisters.
     */
    private boolean isRegisterReceiver;

    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.research.intent.action.ACTION_GET_GPS");
            filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            // Registered as not exported, so broadcasts from other apps do not reach this
            // receiver. It lives from the first onViewCreated until onDestroy, not per view.
            ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }


    /**
     * Holds the ButterKnife bindings made in onCreateView. They are released in onDestroyView,
     * after which the bound view fields must not be touched.
     */
    Unbinder unbinder;
    private LatLng enLL;
    /**
     * Last position centred by setMapCenter.
     */
    private LatLng stLL;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException during attach.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_house_1_new, container, false);
        // Binds every @BindView field and @OnClick handler to this inflated view. onViewCreated
        // relies on these fields being non-null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-arms isFirstLoc for each new view, so the next GPS broadcast recentres the freshly
        // created map even if an earlier view had already set it to false.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        mHouseIconAdapter = new HouseIconAdapter();
        // Four columns. With eight icons or fewer the grid fits in two rows, which is the limit
        // initAdapter uses to hide the arrow.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mParentContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mHouseIconAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling settles: a down arrow while more rows remain below, an up
                // arrow once the bottom is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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


        // Registered here rather than in onCreate because the receiver calls setMapCenter and
        // lazyLoad, which need mBaiduMap and the bound views.
        registerMyReceiver();

        // Hides the map view's child at index 1 when it is an ImageView or ZoomControls. The null
        // and type checks leave any other child at that index untouched.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        // Live traffic is drawn, and rotation gestures are off, so the map stays north-up.
        mBaiduMap.setTrafficEnabled(true);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);


        // Until a GPS broadcast arrives, the map opens on the fixed Constant.LocalLat and
        // Constant.LocalLng at zoom 15.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Any tap on open map or on a POI closes the detail panel. Returning false from
        // onMapPoiClick lets the SDK go on with its own POI handling.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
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

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Leaves merchant mode first, so the detail panel is opened from the consumer
                // view.
                toggleBtn.setChecked(false);

                showMerchant(marker);
                // Returning true consumes the tap, so the SDK applies no default marker behaviour.
                return true;
            }
        });


        // Refetches listings when the user finishes moving the map. The start and in-progress
        // callbacks only reveal the GPS icon.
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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                LatLng target = mapStatus.target;
                // lastLocationCenter is null on the first finish after each view creation, so that
                // finish only records the centre. A later move triggers a refetch only when both
                // latitude and longitude differ from the previous centre. For example,
                // 30.00,120.00 to 30.01,120.02 refetches.
                if (lastLocationCenter != null && lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude) {
                    String trim = etSearchContent.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        // Nearby loading is skipped while hidden, but the centre is still not
                        // recorded because of this early return, so the next visible move compares
                        // against the older centre.
                        if (!isFragmentVisible()) {
                            return;
                        }
                        Log.d(TAG, "地图操作的中心点");
                        getNearData(String.valueOf(target.latitude), String.valueOf(target.longitude));
                    } else {
                        // With text in the box, the same text is searched instead of nearby
                        // listings, so a pan keeps the current search.
                        getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(target.latitude), String.valueOf(target.longitude));
                    }
                }
                // Recorded after the fetch decision, so the comparison above always uses the
                // previous centre.
                lastLocationCenter = target;
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction display enabled. The null marker keeps the SDK's default
        // location icon, and the transparent resource is passed for both accuracy-circle colours.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));


        // On: getSellerInfo decides between opening the management web page and showing the
        // merchant panel. Off: the consumer panel returns.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean switchState) {
                if (switchState) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });


        //路线规划
        mSearch = RoutePlanSearch.newInstance();
        // Driving results from mSearch arrive in onGetDrivingRouteResult. The search object is
        // destroyed in onDestroy.
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Called by BaseFragment on every show and hide. Showing retries the first load and restarts
     * both rotations. Hiding cancels the shared timer and nulls it, so the next show builds a
     * fresh Timer, because a cancelled Timer cannot schedule again.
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
                // The task references are kept, but their old timer is gone; startRunLoop* creates
                // new tasks on the next show.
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
     * Runs the first data load once per view, and only when the fragment is visible and a location
     * is known. It is reached from two places: visibility changes and GPS broadcasts, whichever
     * completes the conditions last. For example, GPS arriving while hidden does nothing until the
     * next show.
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, final BDLocation bdLocation) {
        if (!isVisible || !isFirstLoadData || bdLocation == null) {
            return;
        }
        // Clears the field rather than the parameter, so later calls return early until
        // onDestroyView sets it back to true.
        this.isFirstLoadData = false;
        getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        // The rotation lists are requested one second after the nearby listings. The Handler posts
        // to the looper of the calling thread, and the Runnable uses the captured location rather
        // than a newer bdLocation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
            }
        }, 1000);
    }


    private HouseIconAdapter mHouseIconAdapter;

    /**
     * Builds the management icons for role. It must run after role is set, as getSellerInfo does.
     * Each call gives the adapter a new list and replaces the item click listener.
     */
    private void initAdapter() {
        final ArrayList<HouseIcon> icons = new ArrayList<>();
        mHouseIconAdapter.setNewData(icons);
        mHouseIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the local icons list that the switch below fills, so they map to
                // the same entries the grid was given.
                HouseIcon houseIcon = icons.get(position);
                // A sales application that is still pending (identity 2, state "1") only shows a
                // toast and opens nothing. Every other icon opens its page.
                if (houseIcon.getName().contains("成为销售") && role.getIdentity() == 2 && role.getState().equals("1")) {
                    Toast.makeText(mParentContext, "还在审核中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any application item, a name containing "成为", turns the toggle off before its
                // page opens.
                if (houseIcon.getName().contains("成为")) {
                    toggleBtn.setChecked(false);
                }
                Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                String houseUrl = houseIcon.getUrl();
                intent.putExtra("url", houseUrl);
                startActivity(intent);
            }
        });

        String uid = ResearchCommon.getUserId(mParentContext);
        int identity = role.getIdentity();
        // The identity number selects the icon set. 1 gets twelve items with cid=G3. 2 and 3 get
        // nine items when state is "3", otherwise four with cid=G2. 4 gets nine, with its
        // personal-info item pointing at /managerxs. 9 gets the same four as the non-"3" case. Any
        // other identity gets none.
        switch (identity) {
            case 1:
                //客户管理
                icons.add(new HouseIcon("客户管理", R.mipmap.icon_hourse_client_manage, 0, "/managermemberlist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //人员管理
                icons.add(new HouseIcon("人员管理", R.mipmap.icon_house_person_manage, 0, "/managerteamlist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //小区管理
                icons.add(new HouseIcon("小区管理", R.mipmap.icon_house_xiao_qu_manage, 0, "/managervillagelist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //新房管理
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //尾房管理
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //二手房管理
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //租房管理
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //评价管理
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //个人信息
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //管理房源
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //发布房源
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));
                //成为开放商
                icons.add(new HouseIcon("成为开放商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
            case 2:
            case 3:
                //状态为3：新房管理、尾房管理、二手房管理、租房管理、评价管理、个人信息、管理房源、发布房源、成为开发商
                if (role.getState().equals("3")) {
                    icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerinfos?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));
                    icons.add(new HouseIcon("成为开发商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + uid));
                } else {
                    //管理房源
                    icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                    //发布房源
                    icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + uid));
                    //成为销售
                    icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity=" + identity + "&uid=" + uid).setStatusName(role.getState_name()));
                    //成为开发商
                    icons.add(new HouseIcon("成为开发商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + uid));
                }
                break;
            case 4:
                //新房管理
                icons.add(new HouseIcon("新房管理", R.mipmap.icon_house_new_manage, 0, "/managerkfslist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //尾房管理
                icons.add(new HouseIcon("尾房管理", R.mipmap.icon_house_end_manage, 0, "/managerweilist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //二手房管理
                icons.add(new HouseIcon("二手房管理", R.mipmap.icon_house_secont_manage, 0, "/managerershoulist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //租房管理
                icons.add(new HouseIcon("租房管理", R.mipmap.icon_house_rent_manage, 0, "/managerweblist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //个人信息
                icons.add(new HouseIcon("个人信息", R.mipmap.icon_merchant_zi_liao, 0, "/managerxs?ismainpage=1&uid=" + uid));
                //评价管理
                icons.add(new HouseIcon("评价管理", R.mipmap.icon_merchant_evaluate_manager, 0, "/managerassess?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //管理房源
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //发布房源
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G3&ismainpage=1&identity=" + identity + "&uid=" + uid));
                //成为开发商
                icons.add(new HouseIcon("成为开发商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
            case 9:
                //管理房源
                icons.add(new HouseIcon("管理房源", R.mipmap.icon_house_new_manage, 0, "/managerfylist?ismainpage=1&identity=" + identity + "&uid=" + uid));
                //发布房源
                icons.add(new HouseIcon("发布房源", R.mipmap.icon_house_secont_manage, 0, "/managerfy?cid=G2&ismainpage=1&identity=" + identity + "&uid=" + uid));
                //成为销售
                icons.add(new HouseIcon("成为销售", R.mipmap.icon_house_salesman, 0, "/managerxs?ismainpage=1&identity=" + identity + "&uid=" + uid).setStatusName(role.getState_name()));
                //成为开发商
                icons.add(new HouseIcon("成为开发商", R.mipmap.icon_house_developers, 0, "/managerkfs?ismainpage=1&identity=" + identity + "&uid=" + uid));
                break;
            default:
                break;
        }
        // Eight or fewer icons fit in the four-column grid's two rows. For example, identity 9
        // yields 4 icons, so the arrow is hidden, while identity 1 yields 12 and keeps it. The
        // arrow is only ever hidden here, never shown again.
        if (icons.size() <= 8) {
            recyclerViewDown.setVisibility(View.GONE);
        }
    }

    /**
     * Role returned by getRole. initAdapter and its click listener read identity and state from
     * it.
     */
    private HouseRole role;

    /**
     * Fetches the user's role when the toggle turns on, under a progress dialog. A failure or a
     * response that is not ok turns the toggle back off. On success, initAdapter builds the icons,
     * then the role decides the next step.
     */
    private void getSellerInfo() {
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/g1/G1D/getRole", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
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
                    // A normal user is sent to the management index page with the current
                    // coordinates, when a location is known, and the toggle is turned off, so
                    // merchant mode is never entered for them.
                    if (role.isNormalUser()) {
                        //普通用户 跳转到管理端
                        if (bdLocation != null) {
                            Intent intent = new Intent(mParentContext, HouseMangerWebViewActivity.class);
                            intent.putExtra("url", "/managerindex?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intent);
                        }
                        toggleBtn.setChecked(false);
                    } else {
                        // Other roles switch to the merchant panel, showing the role name and the
                        // level as "LV" plus its number, for example "LV3".
                        LLConsumber.setVisibility(View.GONE);
                        LLMerchant.setVisibility(View.VISIBLE);
                        tvMerchantName.setText(role.getName());
                        //商户等级
                        tvMerchantClass.setText("LV" + role.getLevel());
                    }
                } else {
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    /**
     * An empty title starts no request. The coordinates only pass through to getSearchData.
     */
    private void startSearch(String title, LatLng latLng) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        getSearchData(title, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    /**
     * Posts only "title"; lat and lng do not go into the request. Progress is shown from onStart
     * to onFinish, and a network failure does nothing else.
     */
    private void getSearchData(String condition, String lat, String lng) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", condition);
        SpiderAsyncHttpClient.post("/g1/G1D/searchList", requestParams, new TextHttpResponseHandler() {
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
                // The map is cleared before the result code is checked, so a response that is not
                // ok leaves no markers and shows its message.
                mBaiduMap.clear();
                Response response = new Response(s);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(HouseNew.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Dispatches every bound click. Most cases need bdLocation and do nothing without it. The
     * panel actions (head, voice, detail, consult, call, navigate) read selectMerchant, which a
     * marker tap must have set first.
     */
    @OnClick({R.id.tv_chooice, R.id.iv_close, R.id.iv_search, R.id.et_search_content, R.id.iv_audio, R.id.iv_list, R.id.ll_dao_hang, R.id.ll_zi_xun, R.id.ll_call, R.id.ll_detail, R.id.rl_content, R.id.iv_head, R.id.iv_ding_wei, R.id.tv_voice, R.id.civ_che_dao, R.id.civ_che_qun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio:
                // The server call runs off the main thread. It sends the opposite of the current
                // state: "0" when audio is on and "1" when off.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The local flag, icon and cached login are updated only after
                                    // the server call returns without ResearchException, so a
                                    // failed call leaves everything as it was.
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
                                    // Saving the flag into the stored login lets
                                    // getGlobalAudioStatus restore it in the next onResume.
                                    loginResult.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mParentContext, loginResult);
                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
                break;
            case R.id.tv_chooice:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, CarBrandsActivity.class);
                    // The chosen brand comes back in onActivityResult under request code 101.
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_head:
                ArrayList<String> photos = new ArrayList<>();
                // Collects preview URLs from the listing's picture JSON array, preferring
                // "originUrl" and falling back to "urllarge" per entry. For example,
                // [{"originUrl":"a"},{"urllarge":"b"},{}] gives [a, b]. The preview opens only if
                // at least one URL was found.
                String picturesString = selectMerchant.getPicture();
                if (!TextUtils.isEmpty(picturesString)) {
                    JSONArray jsonArray = JSON.parseArray(picturesString);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.containsKey("originUrl")) {
                            photos.add(jsonObject.getString("originUrl"));
                        } else if (jsonObject.containsKey("urllarge")) {
                            photos.add(jsonObject.getString("urllarge"));
                        }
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
            case R.id.tv_voice:
                playVoice(selectMerchant.getAudio());
                break;
            case R.id.iv_ding_wei:
                // Asks the location side to restart and clears the search text before recentring.
                // With an empty box, the move that follows fetches nearby listings rather than
                // repeating a search.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                break;
            case R.id.rl_content:
            // Both the panel body and the detail button open the listing's page. The listing id is
            // sent as both userid and sid.
            case R.id.ll_detail:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseNewWebViewActivity.class);
                    intent.putExtra("url", "/buyershop?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&userid=" + selectMerchant.getId() + "&sid=" + selectMerchant.getId() + "&cityCode=" + Constant.LocalCityCode + "&cityName=" + Constant.LocalCity + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    startActivity(intent);
                }
                break;
            case R.id.ll_zi_xun:
                // Builds a Login describing the listing's seller so the chat screen can open a
                // conversation with it: uid, title as nickname and head image, with mIsRoom 100
                // and source "GHouse".
                Login login = new Login();
                login.uid = selectMerchant.getUid();
                login.nickname = selectMerchant.getTitles();
                login.headsmall = selectMerchant.getHead();
                login.mIsRoom = 100;
                Intent intentC = new Intent(mParentContext, ChatTempActivity.class);
                intentC.putExtra("data", login);
                intentC.putExtra("source", "GHouse");
                startActivity(intentC);
                break;
            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面
                dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialIntent.setData(Uri.parse("tel:" + selectMerchant.getPhone()));
                startActivity(dialIntent);
                //打开拨号界面后 通知服务端
                Login loginResult = ResearchCommon.getLoginResult(mParentContext);
                // After the dialer opens, the server is told which seller was called and by whom,
                // using the cached login's nickname and phone. Without a cached login, nothing is
                // sent. The response is ignored.
                if (loginResult != null) {
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("seller_uid", selectMerchant.getUid());
                    requestParams.put("name", loginResult.nickname);
                    requestParams.put("phone", loginResult.phone);
                    requestParams.put("url", "");
                    SpiderAsyncHttpClient.post("/g1/G1D/phoneToSeller", requestParams, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                        }
                    });
                }
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.et_search_content:
                if (bdLocation != null) {
                    // Both the search box and the search icon clear the text and open the search
                    // screen. Its result returns under request code 100.
                    etSearchContent.setText("");
                    Intent intent = new Intent(mParentContext, ConsumerSearchHouseActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.iv_search:
                if (bdLocation != null) {
                    etSearchContent.setText("");
                    Intent intent = new Intent(mParentContext, ConsumerSearchHouseActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.iv_list:
                if (bdLocation != null) {
                    // The current search text goes to the list page. The page's filter JSON
                    // returns under request code 10001.
                    String trim = etSearchContent.getText().toString().trim();
                    Intent intent = new Intent(mParentContext, HouseNewWebViewActivity.class);
                    intent.putExtra("url", "/buyerlist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&searchContent=" + trim + "&cityCode=" + Constant.LocalCityCode + "&cityName=" + Constant.LocalCity + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    // The location is sent both in the URL and as a parcelable extra.
                    Intent intent = new Intent(mParentContext, HouseNewWebViewActivity.class);
                    intent.putExtra("url", "/guidelist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, HouseNewWebViewActivity.class);
                    intent.putExtra("url", "/groupslist?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    intent.putExtra("location", bdLocation);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled or failed screens leave the map as it is.
        if (resultCode == Activity.RESULT_OK) {
            String carBrand;
            switch (requestCode) {
                case 10001:
                    // The filter JSON is sent to goodsList as one "condition" string. A successful
                    // response redraws the markers from it.
                    String filtration = data.getStringExtra("filtration");
                    // The filter JSON must hold "searchContent", which fills the search box, so
                    // later map moves run text searches with it.
                    JSONObject jsonObject = JSON.parseObject(filtration);
                    etSearchContent.setText(jsonObject.getString("searchContent"));
                    //请求数据
                    RequestParams condition = new RequestParams();
                    condition.put("condition", filtration);
                    SpiderAsyncHttpClient.post("/g1/G1D/goodsList", condition, new TextHttpResponseHandler() {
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
                                merchantNewCars = response.getResponseArray(HouseNew.class);
                                addOverMerchant();
                            } else {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                    break;
                case 100:
                    carBrand = data.getStringExtra("carBrand");
                    etSearchContent.setText(carBrand);
                    etSearchContent.setSelection(carBrand.length());
                    // The search centres on the last finished map position if there is one,
                    // otherwise on the GPS fix. Requests 100 and 101 differ only in the toast that
                    // 101 shows.
                    if (lastLocationCenter != null) {
                        startSearch(carBrand, lastLocationCenter);
                    } else {
                        startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }

                    break;
                case 101:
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
     * True while the map still needs to be centred from a GPS broadcast. setMapCenter clears it
     * once a location with a city name arrives, and onViewCreated sets it again for each new view.
     */
    private boolean isFirstLoc = true;

    private BaiduMap mBaiduMap = null;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Centre of the last finished map move. It is null until the first move finishes after view
     * creation, and onDestroyView resets it.
     */
    LatLng lastLocationCenter;
    /**
     * Latest location from ACTION_GET_GPS. It is replaced on every broadcast, even while
     * isFirstLoc is false, so clicks always use the newest fix.
     */
    private BDLocation bdLocation;
    private String city;
    boolean globalAudioStatus; // 全局语音的状态(true:开启，false：关闭)

    /**
     * Shows the location dot with accuracy radius and heading, and animates the camera to that
     * point. isFirstLoc is cleared only when the location carries a city, so broadcasts without
     * one keep recentring the map. A null location or a map that is not yet set up leaves
     * everything unchanged.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        //显示定位数据
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                //方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(myLocationData);
        //移动位置到我的位置
        stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(stLL);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        city = bdLocation.getCity();
        if (!TextUtils.isEmpty(city)) {
            isFirstLoc = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every GPS broadcast updates bdLocation from the "bdLocation" parcelable inside the "date"
     * bundle. Centring and the first load happen only while isFirstLoc is set.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle date = intent.getBundleExtra("date");
                bdLocation = date.getParcelable("bdLocation");
                if (isFirstLoc) {
                    setMapCenter(bdLocation);
                    lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                }
            }
        }
    };
    /**
     * One Timer shared by both rotations. It is created lazily by either startRunLoop method and
     * is cancelled and nulled on hide and in onDestroy.
     */
    private Timer mTimerLoop;

    /**
     * Makes two independent requests: guideList for loopDao and groupList for loopQun. Each
     * success appends to its list and restarts its rotation. Failures are ignored.
     */
    private void getLoopData(String lat, String lng) {
        Log.d(TAG, "getLoopData");
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", "0");
        requestParams.put("lat", lat);
        requestParams.put("lng", lng);
        requestParams.put("condition", "");
        SpiderAsyncHttpClient.post("/g1/G1A/guideList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int i1 = 0; i1 < size; i1++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);
                        // Missing keys leave that field unset, so an entry may have no head and
                        // will then never be drawn by the rotation.
                        if (jsonObject.containsKey("truename")) {
                            loopContent.setTitle(jsonObject.getString("truename"));
                        }
                        if (jsonObject.containsKey("trueheadsmall")) {
                            loopContent.setHead(jsonObject.getString("trueheadsmall"));
                        }
                        // Entries are appended, never replaced. The lists are only cleared in
                        // onDestroy, so a second load within one fragment lifetime adds
                        // duplicates.
                        loopDao.add(loopContent);
                    }
                    startRunLoopDaoGou();
                }
            }
        });

        RequestParams requestParamsQun = new RequestParams();
        requestParamsQun.put("lat", lat);
        requestParamsQun.put("lng", lng);
        SpiderAsyncHttpClient.post("/g1/G1B/groupList", requestParamsQun, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int i1 = 0; i1 < size; i1++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);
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

    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();
    /**
     * Rotation period in milliseconds, 3,600,000, which is one hour. With a first delay of 0, each
     * task fires at once and then hourly.
     */
    private long loopTime = 3600000;
    private TimerTask mTaskDaoGou;
    /**
     * Schedules the avatar rotation only when loopDao has entries. The task is created and
     * scheduled on a new thread, and every tick switches to the UI thread to load a random entry's
     * head into civCheDao.
     */
    private void startRunLoopDaoGou() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        // The count is captured when scheduling. Entries appended later are not picked until the
        // task is scheduled again.
        final int daoCount = loopDao.size();
        if (daoCount > 0) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询" + isFragmentVisible);
                                    // Ticks while hidden do nothing, but the task stays scheduled
                                    // until the hide path cancels the timer.
                                    if (!isFragmentVisible) {
                                        return;
                                    }
                                    Random random = new Random();
                                    int i = 0;
                                    if (daoCount != 0) {
                                        // nextInt(daoCount) returns 0 to daoCount minus 1. For
                                        // example, with 5 entries the index is 0 to 4, always
                                        // inside the captured size.
                                        i = random.nextInt(daoCount);
                                    } else {
                                        return;
                                    }
                                    final LoopContent loopContent = loopDao.get(i);
                                    // The null checks skip ticks after the views are unbound. Only
                                    // the image is updated, and only when the entry has a head
                                    // URL.
                                    if (tvCheDao != null && civCheDao != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with((Activity) mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheDao);
                                        }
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
            };
            thread.start();
        }
    }
    private TimerTask mTaskQun;

    /**
     * Same scheme as startRunLoopDaoGou, driven by loopQun and showing into civCheQun, on the same
     * shared timer.
     */
    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        final int qunCount = loopQun.size();
        if (qunCount > 0) {
            Thread thread = new Thread() {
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
                                    int i = 0;
                                    if (qunCount != 0) {
                                        i = random.nextInt(qunCount);
                                    } else {
                                        return;
                                    }
                                    final LoopContent loopContent = loopQun.get(i);
                                    if (tvCheQun != null && civCheQun != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with((Activity) mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheQun);
                                        }
                                    }
                                }
                            });
                        }
                    };
                    try {
                        // Scheduling throws IllegalStateException if the timer was cancelled
                        // meanwhile. It is swallowed, and the task then never runs.
                        timer.scheduleAtFixedRate(mTaskQun, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * Posts the centre coordinates to nearbyList. Network failures are ignored, so the existing
     * markers stay.
     */
    private void getNearData(String lat1, String lng1) {
        Log.d(TAG, "getNearData");
        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", lat1);
        requestParams.put("lng", lng1);
        SpiderAsyncHttpClient.post("/g1/G1D/nearbyList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Cleared before the result code is checked, so a response that is not ok leaves
                // an empty map without a message.
                mBaiduMap.clear();
                Response response = new Response(s);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(HouseNew.class);
                    addOverMerchant();
                }
            }
        });
    }

    /**
     * Latest listing set, replaced by each nearby, search or filter response. addOverMerchant
     * reads it, and every marker carries one of its entries.
     */
    private List<HouseNew> merchantNewCars;

    /**
     * Adds one marker per listing that has both coordinates, collecting those points into bounds.
     * Coordinates must be numeric strings, because both valueOf and parseDouble throw otherwise.
     * For example, three listings with one missing lat give two markers.
     */
    private void addOverMerchant() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (HouseNew merchantNewCar : merchantNewCars) {
            if (TextUtils.isEmpty(merchantNewCar.getLat()) || TextUtils.isEmpty(merchantNewCar.getLng())) {
                continue;
            }
            //收集所有点，用于计算显示范围
            builder.include(new LatLng(Double.valueOf(merchantNewCar.getLat()), Double.valueOf(merchantNewCar.getLng())));
            final double latitude = Double.parseDouble(merchantNewCar.getLat());
            double longitude = Double.parseDouble(merchantNewCar.getLng());
            final LatLng point = new LatLng(latitude, longitude);
            Log.d(TAG, "head==" + merchantNewCar.getHead());

            LayoutInflater layoutInflater = mParentContext.getLayoutInflater();
            // A fresh marker view per listing. Its tv_name, tv_number and tv_price are local
            // views, separate from the panel fields of the same name.
            View inflate = layoutInflater.inflate(R.layout.layout_baidu_marker_g1_new_house, null);

            TextView tvName = inflate.findViewById(R.id.tv_name);
            TextView tvNumber = inflate.findViewById(R.id.tv_number);
            TextView tvPrice = inflate.findViewById(R.id.tv_price);

            tvName.setText(merchantNewCar.getTitles());
            // Sale count followed by "套", for example "12套".
            tvNumber.setText(merchantNewCar.getSale_number() + "套");
            tvPrice.setText(merchantNewCar.getAverage());

            showLineMarker(point, inflate, merchantNewCar, false);
        }
        //如果是新的搜索，那么显示最佳视角
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString()) && merchantNewCars.size() > 0) {
            // The camera fits all collected points only when search text is present and the list
            // is not empty, so nearby refreshes keep the user's own view.
            LatLngBounds build = builder.build();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(build));
        }
    }

    /**
     * The listing is attached as extra info under "content", and showMerchant reads it from there.
     * skipAnim chooses no animation; every call here passes false, so markers grow in.
     */
    private void showLineMarker(LatLng point, View inflate, HouseNew merchantNewCar, boolean skipAnim) {
        //加载新的
        Overlay marker;
        // The view is rendered into the marker bitmap at this point, so later changes to it do not
        // reach the marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(inflate);
        MarkerOptions options = new MarkerOptions().icon(bitmap)
                .zIndex(19).position(point);
        if (skipAnim) {
            marker = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(options);
        }

        Bundle extInfo = new Bundle();
        extInfo.putParcelable("content", merchantNewCar);
        marker.setExtraInfo(extInfo);
    }

    /**
     * Fills the detail panel from the listing attached to the tapped marker. A marker without that
     * extra is ignored. If global audio is on, the listing's voice plays at once.
     */
    private void showMerchant(Marker marker) {
        Bundle merchant = marker.getExtraInfo();
        selectMerchant = merchant.getParcelable("content");

        if (selectMerchant == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        //更新头像
        if (!TextUtils.isEmpty(selectMerchant.getHead())) {
            // Falls back to the default head when there is no URL. optionsNormal also shows it
            // while loading and on error.
            Glide.with(this).load(selectMerchant.getHead()).apply(optionsNormal).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvClass.setText(selectMerchant.getSaleName());
        //更新名字
        tvName.setText(selectMerchant.getTitles());
        // Score must be numeric text; Float.parseFloat throws on empty or other text.
        rbDeng.setRating(Float.parseFloat(selectMerchant.getScore()));
        //更新语音
        if (!TextUtils.isEmpty(selectMerchant.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            // The voice button shows the reader time. Without audio it is hidden and disabled, so
            // tv_voice cannot reach playVoice.
            tvVoice.setText("" + selectMerchant.getReaderTime());
            tvVoice.setEnabled(true);
            if (globalAudioStatus) { // 全局开启语音状态，自动播放
                playVoice(selectMerchant.getAudio());
            }
        } else {
            tvVoice.setEnabled(false);
            tvVoice.setVisibility(View.INVISIBLE);
        }
        //更新套内均价
        tvCharge.setText("套内均价：");
        tvCharge1.setText(selectMerchant.getAverage());

        //房源地址
        tvCarList.setText(selectMerchant.getAddress());
        selectMerchant.getSpecial();
        tvGoodness.setText(selectMerchant.getTrend());
        String picturesString = selectMerchant.getPicture();
        // Photo count is the picture array length, for example two entries give "2张". The head
        // image is clickable only when pictures exist, which gates the iv_head preview.
        if (!TextUtils.isEmpty(picturesString)) {
            JSONArray jsonArray = JSON.parseArray(picturesString);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * Listing behind the most recently tapped marker. It stays set after the panel closes, and the
     * panel buttons read it.
     */
    private HouseNew selectMerchant;


    /**
     * Handles no message types and returns false. It is cleared in onDestroy together with
     * mBaseHandler.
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
     * 内部TTS播报状态回传监听
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener =
            new BaiduNaviManager.TTSPlayStateListener() {

                @Override
                public void playEnd() {
                    LogUtil.d("MerchantMapListActivity", "TTS play end");
                }

                @Override
                public void playStart() {
                    LogUtil.d("MerchantMapListActivity", "TTS play start");
                }
            };
    private NavigationUtil navigationUtil;
    String authinfo = null;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * Needs a GPS fix and listing coordinates, returning silently otherwise. The route runs from
     * bdLocation to the listing. When NavigationUtil asks for permissions, the fragment requests
     * NavigationUtil.authBaseArr with code 1 on Android M and later, and the result lands in
     * onRequestPermissionsResult.
     */
    private void startNavi() {

        if (bdLocation == null || TextUtils.isEmpty(selectMerchant.getLat()) || TextUtils.isEmpty(selectMerchant.getLng())) {
            return;
        }
        LatLng startPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endPoint = new LatLng(Double.parseDouble(selectMerchant.getLat()), Double.parseDouble(selectMerchant.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, startPoint, endPoint, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HouseNewFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    boolean useDefaultIcon = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made from startNavi. Any denied permission shows a toast and
        // stops.
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Retries on the same NavigationUtil, so the route fixed in startNavi is kept. An
            // empty result array also reaches this call, because the loop does not run.
            navigationUtil.start();
        }
    }


    // 搜索相关
    private RoutePlanSearch mSearch = null;
    private RoutePlanSearch mRouteSearch;


    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Any result other than success shows a toast. An ambiguous address then stops, and other
        // errors fall through without drawing anything.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有歧义
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The first of the returned route lines is drawn.
            route = drivingRouteResult.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng startLocation = route.getStarting().getLocation();
            LatLng terminalLocation = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            // A start point with negative latitude is treated as invalid and replaced by the first
            // step's entrance. A terminal with negative latitude is replaced by the last step's
            // exit. Both must be in place before setData.
            if (startLocation.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(drivingStep.getEntrance().getLocation());
                route.setStarting(routeNode);
            }
            if (terminalLocation.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(drivingStep.getExit().getLocation());
                route.setTerminal(routeNode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            // Draws the route on mBaiduMap and zooms the camera to fit it.
            drvingLineOverlay.zoomToSpan();
        }
    }

    private DrivingRouteLine route;
    private DrivingRouteOverlay drvingLineOverlay;

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onPause() {
        // The map view follows the fragment's pause and resume. Resume also reloads the audio flag
        // and icon from the stored login.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        getGlobalAudioStatus();
        super.onResume();
    }

    /**
     * Plays a listing's voice by URL. The cache file is named by the part of the URL after its
     * last slash, so the URL must contain a slash. If the file is cached it plays from disk;
     * otherwise it streams from the URL and downloads a copy for next time.
     */
    private void playVoice(String userAudioFile) {
        if (TextUtils.isEmpty(userAudioFile)) {
            return;
        }
        String substring = userAudioFile.substring(userAudioFile.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), substring);
        if (file.exists()) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // Playback starts on its own thread. Completion and errors both stop the
                    // shared player, and returning true marks the error as handled.
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                }
            };
            thread.start();
        } else {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(userAudioFile).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                }
            };
            thread.start();
            // The download runs next to the streaming playback, so the following play of this URL
            // uses the file.
            downloadUserAudioFile(userAudioFile);
        }
    }

    private void downloadUserAudioFile(String userAudioFile) {
        if (TextUtils.isEmpty(userAudioFile)) {
            return;
        }
        String substring = userAudioFile.substring(userAudioFile.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), substring);
        final RequestParams params = new RequestParams();
        // The request carries the current user id as server_id.
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        // The download writes straight to the cache path. A failed download removes the file, so
        // no partial file is later treated as cached.
        FileAsyncHttpResponseHandler fileAsyncHttpResponse = new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

                file.delete();
            }
        };
        // The GET uses the full audio URL as given.
        SpiderAsyncHttpClient.get(userAudioFile, params, false, fileAsyncHttpResponse);
    }

    /**
     * Restores the audio flag and icon from the stored login. Without a stored login, the current
     * flag and icon stay.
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

    private boolean isFirstLoadData = true;
    private Badge qr;

    @Override
    public void onDestroyView() {
        // Resetting these lets the next created view run the first load again and record its first
        // map centre without fetching.
        isFirstLoadData = true;
        lastLocationCenter = null;
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // The map view is destroyed and nulled before the unbind. Callbacks that touch mapView
        // after this point would fail.
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Stops everything that outlives the view: timers and tasks, the rotation lists, the route
     * search, audio playback, the receiver and pending handler messages.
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
        // Unregisters only if registered and clears the flag first, so a second onDestroy pass
        // does not unregister twice.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Used by showMerchant for the panel head. It centre-crops and shows ic_def_head while
     * loading, on error and for a null URL.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);
}
