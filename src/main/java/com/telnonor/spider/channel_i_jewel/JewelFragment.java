/*
 * Shows nearby sellers as photo markers on a Baidu map, filtered by a type tab, by a searched
 * brand or by panning, and for a tapped marker opens details, chat, a call, navigation and its
 * voice clip. Location arrives by broadcast: the first fix with a city centres the map and,
 * together with the fragment becoming visible, starts a one-time load of the type tabs and of two
 * lists that hourly timer tasks sample to rotate two avatars. Seller lists from getNearData or
 * getSearchData replace the map's overlays through addOverHospital, and each marker carries the
 * Canteen that showCanteen reads back on tap. A toggle switches between consumer and merchant
 * panels, and the server's authentication state decides whether the merchant panel opens. Views,
 * timers, map, route search and receiver are released across onDestroyView and onDestroy.
 */
package com.telnonor.spider.channel_i_jewel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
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
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_i_jewel.entity.Canteen;
import com.telnonor.spider.channel_i_jewel.entity.Type;
import com.telnonor.spider.channel_i_jewel.group.GroupListActivity;
import com.telnonor.spider.channel_i_jewel.guide.CarGuideListActivity;
import com.telnonor.spider.channel_i_jewel.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.LucreActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.MyToggleButton;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.iwf.photopicker.PhotoPreview;

/**
 * Implements the route-plan listener so mSearch can deliver results here; of the six callbacks,
 * only the driving one does any work.
 */
public class JewelFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    private static final String TAG = "JewelFragment";
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.vi_biao)
    View mViewBiao;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    /**
     * Released in onDestroy rather than onDestroyView, so the bound views outlive a view teardown;
     * ButterKnife's unbind sets the bound fields to null.
     */
    Unbinder unbinder;
    /**
     * Period of both avatar timers: 1000 * 60 * 60 = 3,600,000 ms, one hour. The first tick of
     * each schedule runs at once.
     */
    private long loopTime = 1000 * 60 * 60;
    /**
     * Position of the selected tab, used as an index into mCates; iv_clear_choice and iv_ding_wei
     * bound-check it before use.
     */
    private int mIndex = 0;
    /**
     * Latest fix from ACTION_GET_GPS. It is null until the first broadcast, and each
     * location-based action checks it first.
     */
    private BDLocation bdLocation;
    /**
     * Sellers from the last list response; addOverHospital walks it to build markers.
     */
    private List<Canteen> canteens;
    /**
     * Bumped at each marker rebuild. A marker whose head image finishes loading after a newer
     * rebuild has started is dropped, so slow loads from an earlier list cannot reappear on a map
     * cleared for a newer one.
     */
    private int mMarkerGeneration;
    private String city;
    private LatLng enLL;
    private LatLng stLL;
    private DrivingRouteOverlay drvingLineOverlay;
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;
    private Timer mTimerLoop;
    /**
     * The merchant's own record, filled only when getSellerInfo reports state 3.
     */
    private Canteen meCanteen;
    String authinfo = null;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    boolean useDefaultIcon = false;
    private NavigationUtil navigationUtil;
    private DrivingRouteLine route;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    /**
     * True until a fix that has a city has centred the map; onViewCreated sets it back so a
     * recreated view centres again.
     */
    private boolean isFirstLoc = true;
    /**
     * 管理地图的相关设置和操作
     */
    private BaiduMap mBaiduMap = null;
    private RoutePlanSearch mSearch;
    private RoutePlanSearch mRouteSearch;
    private Activity mParentContext;
    /**
     * Type list from the server or the cache. mTypes feeds the popup, and mCates backs the tabs in
     * the same order, so a tab position indexes it.
     */
    private List<Type> mTypes = new ArrayList<>();
    private List<Type> mCates = new ArrayList<>();
    /**
     * Glide options for marker heads: the default head shows while loading, on error and for a
     * null URL.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * The arguments are an empty bundle; the fragment reads none of them.
     */
    public static JewelFragment newInstance() {
        JewelFragment fragment = new JewelFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    TypePopupWindow typePopupWindow;

    /**
     * For callers outside the fragment; does nothing when no popup has been made or when it is
     * already closed.
     */
    public void hideTypePopupWindow() {
        if (typePopupWindow != null) {
            if (typePopupWindow.isShowing()) {
                typePopupWindow.dismiss();
            }
        }
    }

    private void registerMyReceiver() {
        // The flag keeps a view recreated within the same fragment from registering mReceiver
        // twice; onDestroy unregisters it. RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // to it.
        if (!isRegisterReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.research.intent.action.ACTION_GET_GPS");
            filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    private boolean isRegisterReceiver;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an AppCompatActivity. mParentContext then serves as the
        // context and as the runOnUiThread target throughout.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closing the type popup when the page is hidden keeps it from floating over another page.
        if (!isVisibleToUser) {
            if (typePopupWindow != null) {
                if (typePopupWindow.isShowing()) {
                    typePopupWindow.dismiss();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to this layout; every later view access depends on this
        // having run.
        View root = inflater.inflate(R.layout.fragment_jewel_city_new, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so that the first GPS broadcast after this view is created recentres the new map.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        registerMyReceiver();
        // Hides the map view's second child when it is an image or a zoom control; the built-in
        // scale and zoom controls are turned off just below.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Traffic layer on and rotation gestures off. The camera starts at
        // Constant.LocalLat/LocalLng at zoom 15 until a fix arrives.
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build());
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map or a labelled place closes the seller panel.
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
        // 点击指定标记点
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping a marker switches the toggle back to consumer mode before the seller
                // panel opens; returning true marks the click as handled.
                toggleBtn.setChecked(false);
                showCanteen(marker);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                // Refetches around the new centre once a pan or zoom settles. The first settle
                // after the view starts only records the centre, since lastLocationCenter is null.
                // A refetch needs both latitude and longitude to differ from the previous centre,
                // so a zoom that keeps the centre does none.
                LatLng v_targetLatLng = mapStatus.target;
                if (lastLocationCenter != null) {
                    if (lastLocationCenter.latitude != v_targetLatLng.latitude && lastLocationCenter.longitude != v_targetLatLng.longitude) {
                        // With an empty search box, the plain nearby list is fetched with no type
                        // title, and only while the fragment is visible; with text, the same brand
                        // search is rerun around the new centre. When the fragment is hidden, the
                        // method returns before recording the centre, so the next settle compares
                        // against the older one.
                        if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                            if (!isFragmentVisible()) {
                                return;
                            }
                            getNearData(v_targetLatLng.latitude, v_targetLatLng.longitude,null);
                        } else {
                            getSearchData(etSearchContent.getText().toString().trim(),
                                    String.valueOf(v_targetLatLng.latitude), String.valueOf(v_targetLatLng.longitude));
                        }
                    }
                }
                lastLocationCenter = v_targetLatLng;
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode, with direction enabled and the default location icon, since no custom
        // marker is passed.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isOpen) {
                // Turning the toggle on does not switch panels by itself: getSellerInfo shows the
                // merchant panel for state 3 and turns the toggle back off in most other cases.
                if (isOpen) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });
        // mSearch delivers route results to the callbacks of this class; onDestroyView destroys
        // it.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Camera target at the last settled move. It is cleared in onDestroyView and used as the
     * brand-search centre in onActivityResult.
     */
    LatLng lastLocationCenter;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Called by BaseFragment on each visibility change. The first visible call after a fix
        // loads the tabs and the loop data. Each show restarts both avatar timers, and each hide
        // cancels the shared timer and its tasks. A cancelled Timer cannot schedule again, so it
        // is nulled and the next show makes a fresh one.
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

    private void lazyLoad(boolean isVisible, boolean isFirstLoad, BDLocation bdLocation) {
        // Runs at most once per view, because it needs the fragment visible, the first-load flag
        // set and a fix. Both onFragmentVisibleChange and the first GPS broadcast call it, so
        // whichever of the two comes last starts the load. The loop lists are requested one second
        // later with the fix's coordinates.
        if (isVisible && isFirstLoad && bdLocation != null) {
            isFirstLoadData = false;
            initTabLayout();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }, 1000);
        } else {
            return;
        }
    }

    /**
     * 获取轮询数据
     */
    private void getLoopData(String lat, String lng) {
        // Two independent requests. The first fills loopDao and starts its ticker; the second
        // fills loopQun and starts its own. A failure of either is ignored, and that avatar keeps
        // its layout image.
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/i1/i1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response result = new Response(responseString);
                if (result.okData()) {
                    Log.d("PetrolStationFragment", result.getContentString());
                    JSONArray resultArr = JSON.parseArray(result.getContentString());
                    Log.d("PetrolStationFragment", "resultArr.size()==" + resultArr.size());
                    // Items that lack truename or trueheadsmall are still added with those fields
                    // unset; a tick that picks one with an empty head leaves the avatar as it is.
                    for (int i = 0, j = resultArr.size(); i < j; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject obj = resultArr.getJSONObject(i);
                        if (obj.containsKey("truename")) {
                            loopContent.setTitle(obj.getString("truename"));
                        }
                        if (obj.containsKey("trueheadsmall")) {
                            loopContent.setHead(obj.getString("trueheadsmall"));
                        }
                        loopDao.add(loopContent);
                    }
                    startRunLoopDaoGou();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

        RequestParams groupParams = new RequestParams();
        groupParams.put("lat", lat);
        groupParams.put("lng", lng);
        SpiderAsyncHttpClient.post("/i1/i1B/groupList", groupParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response result = new Response(responseString);
                if (result.okData()) {
                    JSONArray resultArr = JSON.parseArray(result.getContentString());
                    for (int i = 0, j = resultArr.size(); i < j; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject obj = resultArr.getJSONObject(i);
                        if (obj.containsKey("company")) {
                            loopContent.setTitle(obj.getString("company"));
                        }
                        if (obj.containsKey("logo")) {
                            loopContent.setHead(obj.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    startRunLoopQun();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Schedules the ticker for loopDao on the shared mTimerLoop. The size is captured now, so
     * ticks pick among the entries present at scheduling time. An empty list schedules nothing,
     * and the call made after the loop data arrives is what starts the ticker.
     */
    private void startRunLoopDaoGou() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // Holding the timer locally lets the background thread use it even if a hide nulls
        // mTimerLoop meanwhile; scheduling on the cancelled timer then throws, and the catch below
        // absorbs it.
        final Timer timer = mTimerLoop;
        final int size = loopDao.size();
        if (size > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            // Timer threads cannot touch views, so each tick hops to the UI
                            // thread.
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("JewelFragment", "车导轮询");
                                    Random random = new Random();
                                    if (size == 0){
                                        return;
                                    }
                                    // Picks a uniformly random entry, e.g. a size of 4 gives an
                                    // index from 0 to 3.
                                    int i = random.nextInt(size);
                                    LoopContent loopContent = loopDao.get(i);
                                    // The bound views are null after unbind, and this check keeps
                                    // a late tick from touching them.
                                    if (tvCheDao != null && civCheDao != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with(mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheDao);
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
            }.start();
        }
    }

    /**
     * Same scheme as startRunLoopDaoGou, for loopQun and the civCheQun avatar, on the same Timer,
     * keeping its task in mTaskQun.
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
                                    Log.d("JewelFragment", "车群轮询");
                                    Random random = new Random();
                                    if (size == 0) {
                                        return;
                                    }
                                    int i = random.nextInt(size);
                                    LoopContent loopContent = loopQun.get(i);
                                    if (tvCheQun != null && civCheQun != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with(mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheQun);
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

    private void initTabLayout() {
        // The type list is fetched from /i1/i1C/getType only while Utility.i1TitleTypes is empty;
        // the reply is stored there as JSON, and later views rebuild their tabs from that string.
        if (TextUtils.isEmpty(Utility.i1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/i1/i1C/getType", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // The view may be gone by the time the request ends, hence the null check.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response result = new Response(responseString);
                    if (result.okData()) {
                        mTypes = result.getResponseArray(Type.class);
                        Utility.i1TitleTypes = JSON.toJSONString(mTypes);
                        // On this branch mCates is appended to, not replaced; the cache branch
                        // clears it first.
                        mCates.addAll(mTypes);
                        if (mTabLayout == null) {
                            return;
                        }
                        // The listener is added before the tabs, so adding the first tab as
                        // selected fires it and loads the nearby list for that type. It saves the
                        // title as JewelCurrentType and skips the fetch while
                        // isFromTypePopupWindow is set, because the popup's reback then fetches
                        // with its own selection.
                        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                mIndex = tab.getPosition();
                                String title = mCates.get(mIndex).getTitle();
                                mConfigSP.edit().putString("JewelCurrentType", title).apply();
                                if (!isFromTypePopupWindow && bdLocation != null) {
                                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude(), title);
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        for (int i = 0, j = mCates.size(); i < j; i++) {
                            Type type = mCates.get(i);
                            TabLayout.Tab tab = mTabLayout.newTab();
                            tab.setText(type.getTitle());
                            // addTab(tab, i == 0) selects only the first tab, e.g. for three types
                            // tab 0 is selected and tabs 1 and 2 are not.
                            mTabLayout.addTab(tab, i == 0);
                        }
                    } else {
                        Log.d("JewelFragment", "result==" + responseString);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        } else {
            // Old tabs and types are removed first so that a rebuilt view does not duplicate them.
            mTabLayout.removeAllTabs();
            mCates.clear();
            mProgressBar.setVisibility(View.GONE);
            mTypes = JSON.parseArray(Utility.i1TitleTypes, Type.class);
            mCates.addAll(mTypes);
            mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
            for (int i = 0, j = mCates.size(); i < j; i++) {
                Type type = mCates.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setText(type.getTitle());
                mTabLayout.addTab(tab, i == 0);
            }
        }
    }

    /**
     * Used by the cache branch of initTabLayout. It fetches for the tab's title but, unlike the
     * listener built in the network branch, neither writes JewelCurrentType nor checks
     * isFromTypePopupWindow.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mIndex = tab.getPosition();
            if (bdLocation != null) {
                getNearData(bdLocation.getLatitude(), bdLocation.getLongitude(),mCates.get(mIndex).getTitle());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 获取商家认证信息
     */
    private void getSellerInfo() {
        // Maps this user's seller authentication state to the UI. State 0, also used when the key
        // is missing, opens the authentication page; 1 shows a pending notice; 2 shows a rejection
        // notice and reopens the page; 3 shows the merchant panel with name and level. States 0 to
        // 2, a failed request and a reply without data turn the toggle off; any other state leaves
        // it on with the panels unchanged.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/i1/i1C/getSellerInfo", params, new TextHttpResponseHandler() {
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
                    JSONObject obj = JSON.parseObject(response.getContentString());
                    int state = 0;
                    if (obj.containsKey("state")) {
                        state = obj.getIntValue("state");
                    }
                    switch (state) {
                        case 0: {
                            Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                            intent.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intent);
                            toggleBtn.setChecked(false);
                        }
                        break;
                        case 1: {
                            Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                            toggleBtn.setChecked(false);
                        }
                        break;
                        case 2: {
                            Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                            intent.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intent);
                            toggleBtn.setChecked(false);
                        }
                        break;
                        case 3: {
                            // The response content doubles as the seller's own Canteen record.
                            meCanteen = response.getResponseObject(Canteen.class);
                            LLConsumber.setVisibility(View.GONE);
                            LLMerchant.setVisibility(View.VISIBLE);
                            tvMerchantName.setText(meCanteen.getSeller_name());
                            tvMerchantClass.setText("LV" + meCanteen.getLevel());
                        }
                        break;
                    }
                } else {
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    private void startSearch(String query, LatLng latLng) {
        // Ignores an empty query; otherwise searches by that text around latLng.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        getSearchData(query, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }


    /**
     * Posts the typed text as title to the seller list around the given point. On success the map
     * is cleared before the reply is checked, so a reply without data leaves the map with no
     * markers.
     */
    private void getSearchData(String title, String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("lat", lat);
        params.put("lng", lng);
        SpiderAsyncHttpClient.post("/i1/i1D/getSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    canteens = response.getResponseArray(Canteen.class);
                    addOverHospital();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Mirrors the saved Login's isGlobalAudioStatus; when true, opening a seller's panel plays its
     * clip at once.
     */
    boolean globalAudioStatus;

    private void getGlobalAudioStatus() {
        // Run on each resume so the flag and icon match the saved login; with no saved login, both
        // keep their previous state.
        Login login = ResearchCommon.getLoginResult(mParentContext);
        if (login == null) {
            return;
        }
        globalAudioStatus = login.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }

    /**
     * One handler for all the listed ids. The panel actions (ll_zi_xun, ll_detail, rl_content,
     * ll_call, iv_head, tv_voice) read selectCanteen, which showCanteen sets when a marker is
     * tapped, while the merchant actions build web pages from the user id.
     */
    @OnClick({R.id.ll_detail, R.id.tv_qr, R.id.ll_call, R.id.iv_search, R.id.tv_voice, R.id.iv_head, R.id.iv_audio, R.id.tv_order_manager, R.id.et_search_content,
            R.id.tv_goods_manager, R.id.ll_zi_xun, R.id.iv_close, R.id.iv_more, R.id.iv_ding_wei, R.id.iv_list, R.id.tv_voice_detail,
            R.id.tv_promotion_manager, R.id.tv_evaluate_manager, R.id.tv_video_detail, R.id.iv_clear_choice, R.id.ll_dao_hang, R.id.tv_shop_detail,
            R.id.civ_che_dao, R.id.civ_che_qun, R.id.rl_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both avatar shortcuts pass the current fix to their list screens and do nothing
            // before the first fix.
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, GroupListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // The box is emptied before the search screen opens; the chosen brand comes back
                // as request code 100 in onActivityResult.
                etSearchContent.setText("");
                startActivityForResult(new Intent(mParentContext, ConsumerSearchI1Activity.class), 100);
                break;
            case R.id.tv_qr:
                //zxing二维码扫描
                IntentIntegrator intentIntegrator = new IntentIntegrator(mParentContext);
                // The scan starts from the host activity with the custom capture screen and
                // unlocked rotation; the scanned code is handled in onActivityResult.
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setCaptureActivity(CustomScanActivity.class);
                intentIntegrator.initiateScan();
                break;
            case R.id.iv_audio:
                // The server call runs off the UI thread and sends the opposite of the current
                // flag, "0" to turn audio off and "1" to turn it on. Only after it returns does
                // the UI thread flip the flag, swap the icon and save the flag into the stored
                // Login. A ResearchException leaves all three unchanged.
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
                                    if (login == null) {
                                        return;
                                    }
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
            case R.id.tv_order_manager: {
                Intent intent = new Intent(mParentContext, LucreActivity.class);
                intent.putExtra("code", "I1C");
                startActivity(intent);
            }
            break;
            case R.id.tv_shop_detail: {
                Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                intent.putExtra("url", "/shopdetails?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
                // Opening the own-shop page also turns the toggle back off.
                toggleBtn.setChecked(false);
            }
            break;
            case R.id.tv_video_detail:
                startActivity(new Intent(mParentContext, CanteenVideoActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mParentContext, CanteenVoiceActivity.class));
                break;
            case R.id.ll_zi_xun: {
                // ChatTempActivity takes its peer as a Login, so the seller's uid, name and head
                // are copied into one, with mIsRoom set to 100.
                Login loginResult = new Login();
                loginResult.uid = selectCanteen.getUid();
                loginResult.nickname = selectCanteen.getSeller_name();
                loginResult.headsmall = selectCanteen.getHeadsmall();
                loginResult.mIsRoom = 100;
                Intent intent = new Intent(mParentContext, ChatTempActivity.class);
                intent.putExtra("data", loginResult);
                startActivity(intent);
            }
            break;
            case R.id.tv_goods_manager: {
                Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                intent.putExtra("url", "/shopgoods?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
            }
            break;
            case R.id.tv_promotion_manager: {
                Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                intent.putExtra("url", "/shopsales?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
            }
            break;
            case R.id.tv_evaluate_manager: {
                Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                intent.putExtra("url", "/shopassess?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
            }
            break;
            case R.id.iv_clear_choice:
                // Selecting tab 0 fires the tab listener only when another tab was selected;
                // either way mIndex ends at 0, and the explicit fetch below runs for that type
                // after the map is cleared and recentred.
                TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
                if (firstTab != null) {
                    firstTab.select();
                }
                mBaiduMap.clear();
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if (bdLocation != null && mIndex < mCates.size()) {
                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude(),mCates.get(mIndex).getTitle());
                }
                break;
            case R.id.iv_ding_wei:
                // Sends ACTION_BAIDU_MAP_RESTART, then recentres on the last known fix and reloads
                // the current type without waiting for a new fix.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if (bdLocation != null && mIndex < mCates.size()) {
                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude(),mCates.get(mIndex).getTitle());
                }
                break;

            case R.id.rl_content:
            case R.id.ll_detail: {
                Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                // sid is the selected seller's uid, and uid is the current user.
                intent.putExtra("url", "/buyershop?ismainpage=1&sid=" + selectCanteen.getUid() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
            }
            break;
            case R.id.ll_call:
                // ACTION_DIAL opens the dialer with the seller's number filled in; it places no
                // call by itself.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = Uri.parse("tel:" + selectCanteen.getPhone());
                phone.setData(data);
                startActivity(phone);
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;

            case R.id.iv_head:
                // The picture field is a JSON array of objects, and each urllarge goes to the
                // full-screen preview, which opens only when at least one photo is found.
                // showCanteen disables this head image when the field is empty or does not parse.
                ArrayList<String> photos = new ArrayList<>();
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0, j = jsonArray.size(); i < j; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        photos.add(obj.getString("urllarge"));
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

            case R.id.iv_list: {
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, JewelWebViewActivity.class);
                    // brand carries the current search text, which is empty when no search is
                    // active.
                    intent.putExtra("url", "/buyerlist?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&brand=" + etSearchContent.getText().toString().trim()
                            + "&uid=" + ResearchCommon.getUserId(mParentContext));
                    startActivity(intent);
                }
            }
            break;
            case R.id.iv_more:
                // The popup needs a type list. It is built once and reused, keeping the mTypes
                // list it was given on its first opening.
                if (mTypes.size() <= 0) {
                    return;
                }
                if (typePopupWindow == null) {
                    typePopupWindow = new TypePopupWindow(mParentContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(Type type, String selectType) {
                            // Finds the picked type's tab by equals. If several tabs match, the
                            // last one wins, and an unmatched type does nothing. Setting the flag
                            // before tab.select() makes the network-branch tab listener skip its
                            // own fetch, leaving the fetch below with the popup's selectType.
                            int index = -1;
                            for (int i = 0, j = mCates.size(); i < j; i++) {
                                Type type1 = mCates.get(i);
                                if (type1.equals(type)) {
                                    index = i;
                                }
                            }
                            if (index == -1) {
                                return;
                            }
                            TabLayout.Tab tab = mTabLayout.getTabAt(index);
                            isFromTypePopupWindow = true;
                            tab.select();
                            if (bdLocation != null) {
                                getNearData(bdLocation.getLatitude(), bdLocation.getLongitude(),selectType);
                            }
                        }
                    });
                }
                typePopupWindow.showAsDropDown(mViewBiao);
                break;
            case R.id.tv_voice:
                // Plays on tap whether or not globalAudioStatus is on.
                playVoice(selectCanteen.getAudio());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen returns a brand, which is searched around the last map centre or,
        // before any pan, around the GPS fix. Without either, no search is made.
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            String carBrand = data.getStringExtra("carBrand");
            etSearchContent.setText(carBrand);
            // Puts the cursor after the inserted brand.
            etSearchContent.setSelection(carBrand.length());
            if (lastLocationCenter != null){
                startSearch(carBrand,lastLocationCenter);
            }else if (bdLocation != null) {
                startSearch(carBrand,new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
            }
        }
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A scan that yields no contents shows a notice. Otherwise the code and this
                // seller's id go to orderConfirm, and the server's message is shown whether or not
                // the reply reports success.
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String code = result.getContents();
                    RequestParams params = new RequestParams();
                    params.put("code", code);
                    params.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    SpiderAsyncHttpClient.post("/i1/i1C/orderConfirm", params, new TextHttpResponseHandler() {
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
                            if (response.ok()) {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            Toast.makeText(mParentContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * 地图中心定位到用户位置
     */
    public void setMapCenter(BDLocation bdLocation) {
        // Does nothing without a fix or before onViewCreated has set mBaiduMap. Otherwise it moves
        // the location dot, animates the camera to the fix at zoom 15, and records the start point
        // and the city. When the camera move settles, onMapStatusChangeFinish may refetch around
        // the new centre.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(stLL, 15);
        mBaiduMap.animateMapStatus(u);
        city = bdLocation.getCity();
    }

    @Override
    public void onStop() {
        // Dismissed here too, so the popup does not outlive the fragment being on screen.
        if (typePopupWindow!=null){
            if (typePopupWindow.isShowing()){
                typePopupWindow.dismiss();
            }
        }
        super.onStop();
    }

    private void getNearData(double latitude, double longitude, final String selectType) {
        // Clearing the flag first ends the popup's suppression of the tab listener. With no types
        // loaded, nothing is sent. On success the map is cleared before the reply is checked, and
        // a reply with data becomes markers through addOverHospital.
        isFromTypePopupWindow = false;
        RequestParams params = new RequestParams();
        params.put("lat", latitude + "");
        params.put("lng", longitude + "");
        if (mCates.size() <= 0) {
            return;
        }
        params.put("title", selectType);
        SpiderAsyncHttpClient.post("/i1/I1D/getSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    canteens = response.getResponseArray(Canteen.class);
                    addOverHospital();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void addOverHospital() {
        // Rebuilds the markers for canteens. A new generation invalidates image loads still
        // pending from earlier lists. Each seller with both coordinates gets one marker and widens
        // the bounds, while sellers missing either coordinate are skipped. The camera is fitted to
        // the bounds only when the search box has text, so browsing by type or by panning keeps
        // the current view.
        LatLngBounds.Builder builder_over = new LatLngBounds.Builder();
        mMarkerGeneration++;
        for (Canteen canteen : canteens) {
            if (!TextUtils.isEmpty(canteen.getLat()) && !TextUtils.isEmpty(canteen.getLng())) {
                double lat = Double.parseDouble(canteen.getLat());
                double lng = Double.parseDouble(canteen.getLng());
                LatLng LL = new LatLng(lat, lng);
                builder_over.include(LL);
                addLineMarker(canteen, LL, canteen.getHeadsmall());
            }
        }
        // 只有主动搜索后，才会聚焦到搜索的地点
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString())) {
            if (canteens.size() > 0) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder_over.build()));
            }
        }
    }

    private void addLineMarker(final Canteen canteen, final LatLng LL, String icon) {
        // Each marker is a layout inflated per seller and rendered once its head image is set. The
        // marker is added from the target when the image loads, or from onLoadFailed when it does
        // not, and in both cases only while the generation is still current. The 50 by 50 target
        // fixes the decoded head size.
        final View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_pop, null);
        final ImageView headImg = markerView.findViewById(R.id.head_img);
        final int generation = mMarkerGeneration;
        Target target = new SimpleTarget<Drawable>(50, 50) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                if (generation == mMarkerGeneration) {
                    showLineMarker(LL, markerView, canteen, false);
                }
            }
        };
        Glide.with(mParentContext)
                .load(icon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the marker is still added, with whatever image the inflated
                        // layout holds.
                        if (generation == mMarkerGeneration) {
                            showLineMarker(LL, markerView, canteen, false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide hand the image to the target, which adds the
                        // marker.
                        return false;
                    }
                })
                .apply(optionsNormal)
                .into(target);
    }

    private void showLineMarker(LatLng LL, View markerView, Canteen canteen, boolean skipAnim) {
        // fromView snapshots the view as it is at this moment, so the head image must already be
        // set. The Canteen goes into the overlay's extra bundle under content, which showCanteen
        // reads back when the marker is tapped.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions()
                .icon(bitmapDescriptor).zIndex(19).position(LL);
        Overlay ol;
        // The grow animation is applied when skipAnim is false, and every
        // caller passes false.
        if (skipAnim) {
            ol = mBaiduMap.addOverlay(option);

        } else {
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            ol = mBaiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", canteen);
        ol.setExtraInfo(bundle);
    }

    private Canteen selectCanteen;

    private void showCanteen(Marker marker) {
        // Reads back the Canteen stored with the marker; a marker without one leaves the panel as
        // it is.
        selectCanteen = marker.getExtraInfo().getParcelable("content");
        if (selectCanteen == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectCanteen.getHeadsmall())) {
            Glide.with(this).load(selectCanteen.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvCharge.setText(selectCanteen.getOrder_num() + "人消费");
        tvClassName.setText("￥" + selectCanteen.getConsume() + "/人");
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());
        // The score string is parsed as the star rating, e.g. "4.5" sets 4.5.
        rbDeng.setRating(Float.parseFloat(selectCanteen.getScore()));
        // A seller with audio shows its length on tv_voice and, when the global audio flag is on,
        // starts playing at once.
        if (!TextUtils.isEmpty(selectCanteen.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(selectCanteen.getReaderTime() + "");
            if (globalAudioStatus) {
                playVoice(selectCanteen.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }
        tvCarList.setText(selectCanteen.getSeller_type());
        tvDistance.setText(selectCanteen.getDistance());
        tvGoodness.setText(selectCanteen.getAddress());
        String promotion = selectCanteen.getPromotion();
        tvPromotion.setText(TextUtils.isEmpty(promotion) ? "" : promotion);
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }
        String picture = selectCanteen.getPicture();
        // The picture field is read as a JSON array, and its size becomes the photo count, e.g.
        // three entries show 3张. Empty or unparseable data shows 0张 and disables the head tap that
        // would open the preview.
        if (!TextUtils.isEmpty(picture)) {
            try {
                JSONArray jsonArray = JSON.parseArray(picture);
                tvPhotoNumber.setText(jsonArray.size() + "张");
                ivHead.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
                tvPhotoNumber.setText("0张");
                ivHead.setEnabled(false);
            }
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    private void startNavi() {
        // Needs a fix and the selected seller's coordinates; otherwise nothing happens.
        // NavigationUtil gets a callback that asks for its permissions on API 23 and above with
        // request code 1, and onRequestPermissionsResult starts it again once they are granted.
        if (bdLocation == null) {
            return;
        }
        if (TextUtils.isEmpty(selectCanteen.getLat()) || TextUtils.isEmpty(selectCanteen.getLng())) {
            return;
        }
        LatLng startLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng finalLL = new LatLng(Double.parseDouble(selectCanteen.getLat()), Double.parseDouble(selectCanteen.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, startLL, finalLL, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    JewelFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made from startNavi. Any denied permission stops navigation
        // with a notice.
        if (requestCode == 1) {
            boolean isSuccess = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                navigationUtil.start();
            } else {
                Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Set by the popup just before it selects a tab, and cleared at the start of getNearData.
     */
    private boolean isFromTypePopupWindow = false;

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
        // Shows a notice for a null result or any error. A null result or an ambiguous address
        // stops there, and other errors skip drawing. On success the first route is drawn and the
        // camera is fitted to it; e.g. a start at latitude -1 is replaced by the entrance of the
        // first step.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng star = route.getStarting().getLocation();
            LatLng end = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            // 起终点坐标无效时，改用首末路段的出入口
            if (star.latitude < 0) {
                DrivingRouteLine.DrivingStep step = allStep.get(0);
                RouteNode startPoint = new RouteNode();
                startPoint.setLocation(step.getEntrance().getLocation());
                route.setStarting(startPoint);
            }
            if (end.latitude < 0) {
                DrivingRouteLine.DrivingStep step = allStep.get(allStep.size() - 1);
                RouteNode endPoint = new RouteNode();
                endPoint.setLocation(step.getExit().getLocation());
                route.setTerminal(endPoint);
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
     * 播放指定语音文件Url
     *
     * @param voicePath 远程文件
     */
    private void playVoice(final String voicePath) {
        // Uses a cached copy when one exists in the audio directory under the part of the path
        // from its last slash, e.g. a path ending in /clip.amr maps to clip.amr there. Otherwise
        // it streams from the URL and starts a download so that later plays find the file.
        // Completion or an error stops the player, and returning true from onError marks the error
        // as handled, so the completion listener is not called for it.
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        String newReaderPath = voicePath.substring(voicePath.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), newReaderPath);
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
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
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.url(voicePath).build(), new MediaPlayer.OnCompletionListener() {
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
            // The download runs alongside the stream and writes to the same cache path that the
            // existence check above looks for.
            downloadUserAudioFile(voicePath);
        }
    }

    private void downloadUserAudioFile(final String url) {
        // Downloads the clip into the audio cache with this user's id as server_id. On failure the
        // partial file is deleted so that playVoice's existence check does not pick it up.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String newReaderPath = url.substring(url.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), newReaderPath);
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }
        });
    }

    /**
     * Acts on ACTION_GET_GPS alone; the other registered action has no branch here. The location
     * arrives in a bundle extra named date under the key bdLocation. Every fix replaces
     * bdLocation, but only the first one that carries a city centres the map and tries the
     * one-time load.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    if (bdLocation != null) {
                        if (!TextUtils.isEmpty(bdLocation.getCity())) {
                            isFirstLoc = false;
                            setMapCenter(bdLocation);
                            lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        // The map view is paused and resumed along with the fragment.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Refreshes globalAudioStatus and its icon from the saved login on each resume.
        getGlobalAudioStatus();
        super.onResume();
    }

    /**
     * Defines no message kinds; every message returns false.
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
     * Logs when navigation speech starts and when it ends.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
            LogUtil.d("CanteenMapListActivity", "TTS play end");
        }

        @Override
        public void playStart() {
            LogUtil.d("CanteenMapListActivity", "TTS play start");
        }

    };
    /**
     * Set back to true in onDestroyView so that the next view loads its tabs and loop data again.
     */
    private boolean isFirstLoadData = true;
    /**
     * Avatar sources for the two tickers; getLoopData appends to them and onDestroy clears them.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();

    @Override
    public void onDestroyView() {
        // Reset with the view so a recreated view reloads and compares pans afresh. mSearch is
        // nulled so that onDestroy does not destroy it a second time.
        isFirstLoadData = true;
        lastLocationCenter = null;
        mapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroyView();
    }

    /**
     * Stops both tickers, releases the views, any remaining route search and audio, and unregisters
     * the receiver; the map view is released in onDestroyView. Timer work is cancelled first so no
     * tick runs against views that are about to be unbound.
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
        // After this the bound view fields are null, which the ticker callbacks check before
        // touching them.
        unbinder.unbind();
        // 释放检索对象
        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();
        if (isRegisterReceiver) {
            // The flag is cleared before unregistering, matching the guard in registerMyReceiver.
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
