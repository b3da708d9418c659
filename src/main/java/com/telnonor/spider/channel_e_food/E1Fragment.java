/*
 * Shows nearby merchants as photo markers on a Baidu map and lets the user switch to a panel for
 * managing their own shop. A location broadcast fills bdLocation. The first location with a city
 * centres the map and, once the fragment is visible, starts lazyLoad, which builds the category
 * tabs and fetches the two rotating-avatar lists. Tab selection, finished map drags and returned
 * searches all lead to seller-list requests. addOverHospital turns each list into markers tagged
 * with a batch counter, and a tapped marker's Canteen becomes selectCanteen, which the call, chat,
 * navigation, voice and detail actions read.
 */
package com.telnonor.spider.channel_e_food;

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
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_e_food.customer.MerchantListActivity;
import com.telnonor.spider.channel_e_food.customer.MerchantPreview;
import com.telnonor.spider.channel_e_food.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.Type;
import com.telnonor.spider.channel_e_food.entity.TypeCate;
import com.telnonor.spider.channel_e_food.group.GroupListActivity;
import com.telnonor.spider.channel_e_food.guide.CarGuideListActivity;
import com.telnonor.spider.channel_e_food.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1VoucherListActivity;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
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
 * Implements the route-plan listener so that driving results requested through mSearch arrive in
 * onGetDrivingRouteResult; the transit, walking, indoor and biking callbacks below are left empty.
 */
public class E1Fragment extends BaseFragment implements OnGetRoutePlanResultListener {
    /**
     * Log tag shared by the avatar rotation tasks and the tab loading.
     */
    private static final String TAG = "JewelFragment";
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, and after
     * that the bound view fields are null, which is why timer and network callbacks check them
     * before use.
     */
    Unbinder unbinder;
    /**
     * Merchant whose marker was tapped last, set by showCanteen. The call, chat, detail, voice,
     * photo and navigation actions all read it, so they depend on a marker having been tapped
     * first.
     */
    private Canteen selectCanteen;

    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;


    /**
     * Created lazily on the first iv_more click and then reused; it is dismissed when the fragment
     * is hidden or stopped, or when the host calls hideTypePopupWindow.
     */
    TypePopupWindow typePopupWindow;

    @BindView(R.id.vi_biao)
    View mViewBiao;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    /**
     * Overlay for the driving route drawn by onGetDrivingRouteResult.
     */
    private DrivingRouteOverlay drvingLineOverlay;
    /**
     * Latest user position as a LatLng, written by setMapCenter.
     */
    private LatLng stLL;
    private LatLng enLL;
    /**
     * First route line of the last successful driving search; its start or end may be replaced by
     * a step's entrance or exit before drawing.
     */
    private DrivingRouteLine route;

    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Kept as a field so onRequestPermissionsResult can call start on the same instance once the
     * requested permissions come back granted.
     */
    private NavigationUtil navigationUtil;

    /**
     * 获取全局语音配置状态
     */
    boolean globalAudioStatus;


    /**
     * Prevents registering mReceiver twice, since onViewCreated runs again whenever the view is
     * recreated; onDestroy clears it when it unregisters the receiver.
     */
    private boolean isRegisterReceiver;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static E1Fragment newInstance() {
        E1Fragment fragment = new E1Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Lets the host close the category popup from outside; it does nothing when the popup was
     * never created or is already closed.
     */
    public void hideTypePopupWindow() {
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
    }

    /**
     * Listens for the location action and the passenger-order action; the receiver below acts only
     * on the location action.
     */
    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.research.intent.action.ACTION_GET_GPS");//接收当前坐标
            filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");//接收乘客自由下单 来展示地图标记
            // Registered on the host activity with RECEIVER_NOT_EXPORTED, so other apps cannot
            // deliver to it; because it is tied to the activity it survives view recreation and is
            // removed only in onDestroy.
            ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    /**
     * Host activity captured in onAttach and used for intents, toasts, Glide, runOnUiThread and
     * broadcasts, including from timer and network callbacks that may run after the view is gone.
     */
    private Activity mParentContext;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here, before super.onAttach runs.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    /**
     * Closes the category popup when the fragment stops being visible to the user, so it is not
     * left showing over whatever is shown instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && typePopupWindow != null) {
            if (typePopupWindow.isShowing()) {
                typePopupWindow.dismiss();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Passes straight to the fragment's own startActivityForResult, so results for requests
     * started from the fragment, such as the search with code 100, are delivered to
     * onActivityResult below.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets up the new map view: hides built-in controls, centres on defaults, and installs click,
     * marker, pan and location-layer handlers plus the merchant toggle and the route search. It
     * runs once per view, so every handler here is re-created when the view is rebuilt.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-arms first-location handling for each new view, so the next location broadcast
        // centres this map rather than being ignored.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        registerMyReceiver();
        //=======地图
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏 比例尺
        mapView.showScaleControl(false);
        //隐藏 缩放按钮
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Traffic layer on and rotation gestures off, so the map stays north-up while the user
        // pans and zooms.
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//禁用旋转手势

        // Starts at the fixed coordinates in Constant at zoom 15 until a real location arrives and
        // setMapCenter animates to it.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(statusUpdate);
        //地图图标点击监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes the merchant info box; marker taps go to the marker
                // listener instead.
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }

            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Tapping a POI closes the info box in the same way.
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });

        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Turns the merchant toggle off first so the tapped merchant is shown in consumer
                // mode, then fills the info box from the marker.
                toggleBtn.setChecked(false);
                showCanteen(marker);
                return true;
            }
        });

        /**
         * 地图状态改变事件监听接口
         */
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // The locate button appears as soon as the user starts moving the map.
                ivGPS.setVisibility(View.VISIBLE);
            }


            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            /**
             * 地图状态变化中
             * @param mapStatus 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变结束
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                // Uses the centre after the pan or zoom has settled, not the intermediate states
                // reported while the gesture is in progress.
                LatLng targetCenter = mapStatus.target;
                // Refetches only when an earlier centre exists and both latitude and longitude
                // changed. Example: moving from (30.0, 120.0) to (30.1, 120.0) changes only
                // latitude and sends nothing; the first finish after view creation just records
                // the centre.
                if (lastLocationCenter != null && lastLocationCenter.latitude != targetCenter.latitude && lastLocationCenter.longitude != targetCenter.longitude) {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        // With an empty search box the request uses the selected tab's category;
                        // while the fragment is hidden it returns early, which also skips updating
                        // lastLocationCenter below.
                        if (!isFragmentVisible()) {
                            return;
                        }
                        getNearData(targetCenter.latitude, targetCenter.longitude);
                    } else {
                        // With search text present the text is searched around the new centre,
                        // whether or not the fragment is visible.
                        getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(targetCenter.latitude), String.valueOf(targetCenter.longitude));
                    }
                }
                // Stored after the fetch decision so the next finished pan compares against this
                // centre.
                lastLocationCenter = targetCenter;
            }
        });

        /**
         * 当mMapView.getMap()时,可获取到，地图控制器
         * 通过地图管理器，设置显示的模式
         * 主供开发者根据不同需求使用
         */
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode keeps the location layer from moving the map when new location data is set,
        // so panning is not undone by each location update.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        //是否是商家
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isChecked) {
                // Turning the toggle on loads or reuses the user's seller record, which may open
                // the apply or audit screens instead; turning it off returns to the consumer
                // panel.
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
        // This fragment receives the route results; onDestroyView and onDestroy destroy the search
        // object.
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Position of the selected tab, used by getNearData as an index into mCates; tabs are added in
     * mCates order, so tab i shows mCates.get(i).
     */
    private int mIndex = 0;
    /**
     * Category groups from the server or from the cached JSON; the popup window is built from
     * these.
     */
    private List<Type> mTypes = new ArrayList<>();
    /**
     * Every group's cates flattened in order, one entry per tab.
     */
    private List<TypeCate> mCates = new ArrayList<>();

    /**
     * Runs the one-time lazy load and restarts both avatar rotations when shown. When hidden it
     * cancels the shared timer and both tasks; the timer is nulled because a cancelled Timer
     * rejects new tasks, so the next show creates a fresh one.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        lazyLoad(isVisible, isFirstLoadData, bdLocation);
        if (isVisible) {
            //开启 循环播报
            startRunLoopDaoGou();
            startRunLoopQun();
        } else {
            //停止 循环播报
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
     * True until lazyLoad has run for the current view; onDestroyView sets it back so a recreated
     * view loads its tabs again.
     */
    private boolean isFirstLoadData = true;

    /**
     * Entries for the civCheDao rotation, appended by getLoopData and emptied only in onDestroy.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    /**
     * Entries for the civCheQun rotation, with the same lifetime as loopDao.
     */
    private List<LoopContent> loopQun = new ArrayList<>();

    /**
     * 懒加载
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, BDLocation bdLocation) {
        // Needs all three: visible, not yet loaded, and a location. The receiver and the
        // visibility callback both call this, so whichever of the two happens last does the work.
        if (!isVisible || !isFirstLoadData || bdLocation == null) {
            return;
        }
        // Cleared before any request is sent, so a second call during the load returns at the
        // check above.
        this.isFirstLoadData = false;

        // Builds tabs first; selecting the first tab triggers the first seller load.
        initTabLayout();
        // The avatar lists are requested 1000 ms later on a Handler of the calling thread, using
        // the location passed in rather than any newer one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
            }
        }, 1000);
    }


    /**
     * Sends two independent requests around the given point: guideList fills loopDao from truename
     * and trueheadsmall, and groupList fills loopQun from company and logo. Each success starts
     * its rotation so the first avatar appears at once; failures are ignored and leave the lists
     * as they were.
     */
    private void getLoopData(String latitude, String longitude) {
        RequestParams params = new RequestParams();
        // Fixed type "0" and empty condition are sent as given with this guide-list request.
        params.put("type", "0");
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/e1/E1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response result = new Response(responseString);
                if (result.okData()) {
                    Log.d("PetrolStationFragment", result.getContentString());
                    // Each array element becomes one LoopContent; a missing key leaves that field
                    // unset, and entries without a head are skipped when drawn.
                    JSONArray resultArr = JSON.parseArray(result.getContentString());
                    Log.d("PetrolStationFragment", "resultArr.size()==" + resultArr.size());
                    int size = resultArr.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject dataObj = resultArr.getJSONObject(i);
                        if (dataObj.containsKey("truename")) {
                            loopContent.setTitle(dataObj.getString("truename"));
                        }
                        if (dataObj.containsKey("trueheadsmall")) {
                            loopContent.setHead(dataObj.getString("trueheadsmall"));
                        }
                        loopDao.add(loopContent);
                    }
                    // Starts a rotation task now that loopDao may hold entries; with an empty
                    // array nothing is scheduled.
                    startRunLoopDaoGou();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

        RequestParams params2 = new RequestParams();
        params2.put("lat", latitude);
        params2.put("lng", longitude);
        // Group list uses only the coordinates.
        SpiderAsyncHttpClient.post("/e1/E1B/groupList", params2, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response result = new Response(responseString);
                if (result.okData()) {
                    JSONArray resultArr = JSON.parseArray(result.getContentString());
                    int size = resultArr.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject dataObj = resultArr.getJSONObject(i);
                        if (dataObj.containsKey("company")) {
                            loopContent.setTitle(dataObj.getString("company"));
                        }
                        if (dataObj.containsKey("logo")) {
                            loopContent.setHead(dataObj.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    // Starts the civCheQun rotation with the freshly added entries.
                    startRunLoopQun();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ;
            }
        });
    }

    /**
     * One Timer shared by both rotations; either start method creates it when missing, and hiding
     * or destroying the fragment cancels and nulls it.
     */
    private Timer mTimerLoop;
    /**
     * Rotation period in milliseconds: 60 × 60 × 1000 = 3,600,000, one hour.
     */
    private long loopTime = 60 * 60 * 1000;

    /**
     * Latest task of each rotation, kept so it can be cancelled; each start replaces the reference
     * with a new task.
     */
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;

    /**
     * 开启 车导 轮询
     */
    private void startRunLoopDaoGou() {
        // Schedules a task that runs at once and then every loopTime, picking a random loopDao
        // entry and loading its head into civCheDao on the UI thread. Nothing is scheduled while
        // the list is empty.
        if (null == mTimerLoop) {
            mTimerLoop = new Timer();
        }
        // The timer and list size are captured now; the worker thread schedules on this instance
        // even if the field changes, and entries added later are only picked after the next start.
        final Timer timer = mTimerLoop;
        final int daoSize = loopDao.size();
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
                                    Log.d(TAG, "车导轮询");
                                    Random random = new Random();
                                    if (daoSize == 0) {
                                        return;
                                    }
                                    // nextInt(daoSize) yields 0 to daoSize − 1; with 3 entries the
                                    // index is 0, 1 or 2.
                                    int index = random.nextInt(daoSize);
                                    LoopContent loopContent = loopDao.get(index);
                                    // These views are null after onDestroyView unbinds, so a tick
                                    // that fires then loads nothing.
                                    if (tvCheDao != null && civCheDao != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            // thumbnail(0.1f) first shows a version at one tenth
                                            // of the size while the full image loads.
                                            Glide.with(mParentContext)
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
                        // Initial delay 0 shows an avatar right away, then repeats at the fixed
                        // hourly rate.
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }
                }
            }.start();
        }
    }

    /**
     * Visible while categories are loading from the server.
     */
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * 开启 车群 轮询
     */
    private void startRunLoopQun() {
        // Same scheduling as startRunLoopDaoGou, but over loopQun and into civCheQun, sharing the
        // same timer.
        if (null == mTimerLoop) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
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
                                    Log.d(TAG, "车群轮询");
                                    Random random = new Random();
                                    if (qunSize == 0) {
                                        return;
                                    }
                                    int index = random.nextInt(qunSize);
                                    LoopContent loopContent = loopQun.get(index);
                                    if (tvCheQun != null && civCheQun != null) {
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with(mParentContext)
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

    /**
     * 加载分类并初始化标签栏
     */
    private void initTabLayout() {
        // Builds one tab per flattened category with the first selected. Categories are fetched
        // once and cached as JSON in Utility.e1TitleTypes; later views rebuild from that cache
        // without a request. Selecting a tab stores its position and reloads sellers around the
        // current location.
        if (TextUtils.isEmpty(Utility.e1TitleTypes)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("type", "0");
            SpiderAsyncHttpClient.post("/e1/E1C/getType", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // Progress shows while the category request runs.
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // The view may already be unbound when the request finishes.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response result = new Response(responseString);
                    if (result.okData()) {
                        // mCates is appended to, not cleared, on this path.
                        mTypes = result.getResponseArray(Type.class);
                        // The JSON copy lets later calls take the cached branch below without the
                        // network.
                        Utility.e1TitleTypes = JSON.toJSONString(mTypes);

                        for (Type type : mTypes) {
                            List<TypeCate> cates = type.getCates();
                            if (cates != null) {
                                mCates.addAll(cates);
                            }
                        }
                        // If the view was destroyed during loading, the cache is still kept but no
                        // tabs are built.
                        if (null == mTabLayout) {
                            return;
                        }
                        // Attached before the tabs are added so the automatic selection of the
                        // first tab already fires onTabSelected and loads sellers.
                        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                mIndex = tab.getPosition();
                                if (bdLocation != null) {
                                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude());
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        int size = mCates.size();
                        for (int i = 0; i < size; i++) {
                            TypeCate typeTitle = mCates.get(i);
                            TabLayout.Tab tab = mTabLayout.newTab();
                            tab.setText(typeTitle.getTitle());
                            // addTab(tab, i == 0) selects only the first tab; with 5 categories,
                            // tab 0 is selected and tabs 1 to 4 are added unselected.
                            mTabLayout.addTab(tab, i == 0);

                        }
                    } else {
                        Log.d(TAG, "result==" + responseString);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ;
                }
            });
        } else {
            // Existing tabs and categories are cleared first so a rebuilt view does not repeat
            // them.
            mTabLayout.removeAllTabs();
            mCates.clear();
            // No request is made here, so the progress bar is hidden directly.
            mProgressBar.setVisibility(View.GONE);
            // Parses the cached JSON back into category groups and then follows the same steps as
            // the network path.
            mTypes = JSON.parseArray(Utility.e1TitleTypes, Type.class);
            for (Type type : mTypes) {
                List<TypeCate> cates = type.getCates();
                if (cates != null) {
                    mCates.addAll(cates);
                }
            }

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mIndex = tab.getPosition();
                    if (bdLocation != null) {
                        getNearData(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            int size = mCates.size();
            for (int i = 0; i < size; i++) {
                TypeCate typeTitle = mCates.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setText(typeTitle.getTitle());
                mTabLayout.addTab(tab, i == 0);

            }
        }

    }

    /**
     * Consumer panel, shown when the merchant toggle is off.
     */
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    /**
     * Merchant panel with shop, voice, video, comment, order, voucher, goods and scan entries.
     */
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    /**
     * The user's own seller record, cached only after the server returns state 3; later toggles
     * then show the merchant panel without a request.
     */
    private Canteen meCanteen;

    /**
     * 获取商家信息
     */
    private void getSellerInfo() {
        // A cached record skips the request and shows the merchant panel with name and level.
        if (meCanteen != null) {
            LLConsumber.setVisibility(View.GONE);
            LLMerchant.setVisibility(View.VISIBLE);
            tvMerchantName.setText(meCanteen.getSeller_name());
            tvMerchantClass.setText("LV" + meCanteen.getLevel());
            return;
        }
        // The progress dialog covers the request and is dismissed in both callbacks.
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("seller_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerInfo", requestParams, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                toggleBtn.setChecked(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response result = new Response(responseString);
                if (result.okData()) {
                    JSONObject data = JSON.parseObject(result.getContentString());
                    // state defaults to 0 when absent, which opens the apply screen.
                    int state = 0;
                    if (data.containsKey("state")) {
                        state = data.getIntValue("state");
                    }
                    // States 0 to 2 open the apply or audit screen and switch the toggle back off;
                    // 3 shows the merchant panel. Example: state 1 shows the audit toast, unchecks
                    // the toggle and opens InAuditActivity. Other values match no case and leave
                    // the toggle on with the panels unchanged.
                    switch (state) {
                        case 0://申请状态——>添加任何一个店铺信息都算申请数据
                            startActivity(new Intent(mParentContext, E1EnterApplyActivity.class));
                            toggleBtn.setChecked(false);
                            break;
                        case 1://审核中
                            Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                            toggleBtn.setChecked(false);
                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                            break;
                        case 2://未通过
                            Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mParentContext, E1EnterApplyActivity.class));
                            toggleBtn.setChecked(false);
                            break;
                        case 3:
                            // Only this branch fills meCanteen, so users in other states go
                            // through the request on every toggle.
                            meCanteen = result.getResponseObject(Canteen.class);
                            LLConsumber.setVisibility(View.GONE);
                            LLMerchant.setVisibility(View.VISIBLE);
                            tvMerchantName.setText(meCanteen.getSeller_name());
                            tvMerchantClass.setText("LV" + meCanteen.getLevel());
                            break;
                    }


                } else {
                    // A response without data switches the toggle back off, as the failure
                    // callback does.
                    toggleBtn.setChecked(false);
                }
            }
        });

    }

    /**
     * Map centre after the last finished pan or zoom; null until the first one and reset in
     * onDestroyView. onActivityResult prefers it over the GPS location as the search centre.
     */
    LatLng lastLocationCenter;

    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;//定位图片
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.iv_head)
    ImageView ivHead;//商家头像
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;//照片数
    /**
     * Info box for the tapped merchant; map and POI taps and iv_close hide it, and showCanteen
     * shows it.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;//可点击的信息框

    private void startSearch(String title, LatLng latLng) {
        // An empty title sends nothing; otherwise the point is converted to strings for
        // getSearchData.
        if (TextUtils.isEmpty(title)) return;
        getSearchData(title, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    /**
     * Posts to the same seller-list endpoint as getNearData, but with the typed text as title
     * instead of a category. On any success callback the map is cleared before the data check, so
     * a response without data leaves an empty map; a failure keeps the existing markers.
     */
    private void getSearchData(String title, String latitude, String longitude) {
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("lat", latitude);
        params.put("lng", longitude);
        SpiderAsyncHttpClient.post("/e1/E1D/getSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                Response result = new Response(responseString);
                if (result.okData()) {
                    canteens = result.getResponseArray(Canteen.class);
                    addOverHospital();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ;
            }
        });
    }

    /**
     * Reads the saved voice setting from the stored login and sets the speaker icon; with no
     * stored login the current flag and icon stay as they were.
     */
    private void getGlobalAudioStatus() {
        Login login = ResearchCommon.getLoginResult(mParentContext);
        if (null == login) {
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
     * One handler for every view in this list; several cases read selectCanteen and rely on a
     * marker having been tapped first, while the merchant cases open management screens.
     */
    @OnClick({R.id.tv_evaluate_manager, R.id.tv_promotion_manager, R.id.iv_audio, R.id.iv_ding_wei,
            R.id.tv_goods_manager, R.id.tv_order_manager, R.id.civ_che_dao, R.id.civ_che_qun, R.id.iv_list, R.id.ll_call, R.id.et_search_content,
            R.id.iv_close, R.id.ll_dao_hang, R.id.tv_qr, R.id.tv_shop_detail, R.id.tv_video_detail, R.id.tv_voice_detail, R.id.tv_voice, R.id.rl_content, R.id.ll_detail, R.id.iv_more, R.id.iv_search, R.id.iv_clear_choice, R.id.ll_zi_xun, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_che_dao:
                // The list screens receive the whole location as a Parcelable extra and open only
                // after a location has arrived.
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intentCheQun = new Intent(mParentContext, GroupListActivity.class);
                    intentCheQun.putExtra("bdLocation", bdLocation);
                    startActivity(intentCheQun);
                }
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // The box is cleared before opening the search screen; the chosen text comes back
                // through onActivityResult under request code 100.
                etSearchContent.setText("");
                Intent intentSearch = new Intent(mParentContext, ConsumerSearchE1Activity.class);
                startActivityForResult(intentSearch, 100);
                break;
            case R.id.iv_audio:
                // The server call runs on a worker thread. Only when it returns without
                // ResearchException are the flag flipped, the icon changed and the new value saved
                // in the stored login, on the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Sends "0" when voice is currently on and "1" when it is off,
                            // matching the state after the flip.
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is flipped on the UI thread, after the server call
                                    // has returned.
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }
                                    Login login = ResearchCommon.getLoginResult(mParentContext);
                                    if (null == login) {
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
            case R.id.iv_clear_choice:
                // Resets to the first tab, clears markers and search text, and recentres before
                // reloading; if another tab was selected, selecting the first also loads through
                // the tab listener.
                TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
                if (firstTab != null) {
                    firstTab.select();
                }
                mBaiduMap.clear();
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if (bdLocation != null) {
                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // Sends the restart broadcast, then recentres on the location already held without
                // waiting for a new one.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));//重新启动百度定位
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if (bdLocation != null) {
                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
                break;
            case R.id.iv_head:
                ArrayList<String> imagePaths = new ArrayList<>();
                // Preview shows each picture's urllarge entry from the merchant's picture JSON
                // array; an empty array opens nothing, and showCanteen disables this view when the
                // value is empty or not valid JSON.
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        imagePaths.add(jsonArray.getJSONObject(i).getString("urllarge"));
                    }
                    Log.d(TAG, imagePaths.toString());
                    if (imagePaths.size() > 0)
                        PhotoPreview.builder()
                                .setPhotos(imagePaths)
                                .setShowDeleteButton(false)
                                .start(mParentContext);
                }


                break;
            case R.id.iv_list:
                if (bdLocation != null) {
                    Intent intentList = new Intent(mParentContext, MerchantListActivity.class);
                    intentList.putExtra("bdLocation", bdLocation);
                    // Non-empty search text goes along as brand so the list screen can use it.
                    String carName = etSearchContent.getText().toString();
                    if (!TextUtils.isEmpty(carName)) {
                        intentList.putExtra("brand", carName);
                    }
                    startActivity(intentList);
                }
                break;
            case R.id.ll_call://电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                phoneIntent.setData(Uri.parse("tel:" + selectCanteen.getPhone()));
                startActivity(phoneIntent);
                break;
            case R.id.ll_dao_hang://百度导航
                startNavi();
                break;
            case R.id.rl_content:
            case R.id.ll_detail://查看详情
                Intent intent = new Intent(mParentContext, MerchantPreview.class);
                intent.putExtra("SellerUId", selectCanteen.getUid());
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                // Describes the merchant as a Login so the chat screen can open a conversation
                // with it.
                Login mLogin = new Login();
                mLogin.uid = selectCanteen.getUid();
                mLogin.nickname = selectCanteen.getSeller_name();
                mLogin.headsmall = selectCanteen.getHeadsmall();
                mLogin.mIsRoom = 100;
                intent = new Intent(mParentContext, ChatTempActivity.class);//进入 私聊 A1
                intent.putExtra("data", mLogin);
                startActivity(intent);
                break;
            case R.id.tv_voice://播放语音
                playVoice(selectCanteen.getAudio());
                break;
            case R.id.iv_more:
                // Nothing opens until categories have been loaded.
                if (mTypes.size() <= 0) {
                    return;
                }
                if (typePopupWindow == null) {
                    typePopupWindow = new TypePopupWindow(mParentContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
                            // Finds the tab whose category equals the one chosen in the popup;
                            // with duplicates the last match wins, and no match leaves the
                            // selection unchanged.
                            int size = mCates.size();
                            int index = -1;
                            for (int i = 0; i < size; i++) {
                                TypeCate typeCate = mCates.get(i);
                                if (typeCate.equals(cate)) {
                                    index = i;
                                }
                            }
                            if (index == -1) {
                                return;
                            }
                            mTabLayout.getTabAt(index).select();
                        }
                    });
                }
                // Shown below the mViewBiao anchor view.
                typePopupWindow.showAsDropDown(mViewBiao);
                break;


            /**
             * 商家端点击
             */
            case R.id.tv_shop_detail://修改商家信息
                // showAudit false is passed to the apply screen, and the toggle is switched back
                // off.
                intent = new Intent(mParentContext, E1EnterApplyActivity.class);
                intent.putExtra("showAudit", false);

                startActivity(intent);
                toggleBtn.setChecked(false);
                break;
            case R.id.tv_voice_detail://语音管理
                startActivity(new Intent(mParentContext, CanteenVoiceActivity.class));
                break;
            case R.id.tv_video_detail://视频管理
                startActivity(new Intent(mParentContext, CanteenVideoActivity.class));
                break;
            case R.id.tv_evaluate_manager://评论管理
                startActivity(new Intent(mParentContext, E1CommentActivity.class));
                break;
            case R.id.tv_order_manager://订单管理
                intent = new Intent(mParentContext, EarningOrdersActivity.class);
                intent.putExtra("code", "E1C");
                startActivity(intent);
                break;
            case R.id.tv_promotion_manager://促销管理
                intent = new Intent(mParentContext, E1VoucherListActivity.class);
                // The voucher and goods screens receive a relative path that carries the user id.
                intent.putExtra("url", "/shopsales?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
                break;
            case R.id.tv_qr://订单确认(二维码确认)
                // Starts a ZXing scan with the custom capture screen from the host activity;
                // scanned codes are handled in onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(mParentContext)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
                break;
            case R.id.tv_goods_manager://商品管理
                intent = new Intent(mParentContext, E1CommodityListActivity.class);
                intent.putExtra("url", "/shopgoods?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles two requests. Code 100 returns carBrand from the search screen, which is put in the
     * box and searched around the last map centre or, without one, the GPS location. The scanner
     * returns an order code that is posted with the seller id for confirmation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //100 是搜索
        if (resultCode == Activity.RESULT_OK && 100 == requestCode) {
            // setSelection puts the cursor after the inserted text, e.g. after the fourth
            // character for a four-character name.
            String carName = data.getStringExtra("carBrand");
            etSearchContent.setText(carName);
            etSearchContent.setSelection(carName.length());
            if (lastLocationCenter != null) {
                startSearch(carName, lastLocationCenter);
            } else if (bdLocation != null) {
                startSearch(carName, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }//订单确认
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A cancelled scan has null contents and only shows a toast.
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String code = result.getContents();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("code", code);
                    requestParams.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    SpiderAsyncHttpClient.post("/e1/E1C/orderConfirm", requestParams, new TextHttpResponseHandler() {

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
                            Toast.makeText(mParentContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            Response response = new Response(responseString);
                            // Both outcomes show the server's message; only the branch taken
                            // differs.
                            if (response.ok()) {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }


    }

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;

    //获取当前定位位置
    private BDLocation bdLocation;

    /**
     * True until a location with a city arrives; onViewCreated sets it again so each new map view
     * is centred once.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    // 定位相关
    private BaiduMap mBaiduMap = null;
    private RoutePlanSearch mSearch;
    private RoutePlanSearch mRouteSearch;

    String authinfo = null;
    boolean useDefaultIcon = false;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    private Handler ttsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            int type = msg.what;
            switch (type) {
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Logs when navigation speech starts and ends.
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

    //悬浮框
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    /**
     * City of the last location passed to setMapCenter.
     */
    private String city;

    /**
     * Draws the first returned driving route and zooms to fit it, after replacing a
     * negative-latitude start or end with the first step's entrance or the last step's exit.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        // Ambiguous start, end or waypoint addresses stop here without drawing.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng starting = route.getStarting().getLocation();
            LatLng terminal = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            // A negative start latitude is treated as not usable, so the first step's entrance
            // takes its place.
            if (starting.latitude < 0) {//入口
                DrivingRouteLine.DrivingStep step = steps.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(step.getEntrance().getLocation());
                route.setStarting(routeNode);
            }
            // Likewise, the last step's exit takes the place of an unusable end point.
            if (terminal.latitude < 0) {//出口
                DrivingRouteLine.DrivingStep step = steps.get(steps.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(step.getExit().getLocation());
                route.setTerminal(routeNode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            drvingLineOverlay.zoomToSpan();
        }
    }

    /**
     * Stores the location from every GPS broadcast in bdLocation, but only the first one with a
     * city after view creation recentres the map and may start the lazy load; later ones just
     * supply coordinates for the next request.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location arrives as the Parcelable bdLocation inside the bundle extra date.
                Bundle date = intent.getBundleExtra("date");
                bdLocation = date.getParcelable("bdLocation");

                if (isFirstLoc) {
                    // A location without a city is not used for centring; isFirstLoc stays true,
                    // so the next broadcast is tried.
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {
                        return;
                    }
                    isFirstLoc = false;

                    // 设置定位数据, 只有先允许定位图层后设置数据才会生效
                    setMapCenter(bdLocation);

                    // When the fragment is not yet visible this returns at once, and
                    // onFragmentVisibleChange later loads using the stored location.
                    lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                }
            }
        }
    };

    /**
     * Sellers from the latest successful list response, drawn by addOverHospital.
     */
    private List<Canteen> canteens;
    /**
     * Raised for every new marker batch; image callbacks compare it with the value they captured
     * and skip adding markers from an older batch. Example: batch 4 is still loading images when a
     * tab switch starts batch 5, so batch 4's late images add nothing.
     */
    private int mMarkerGeneration;

    /**
     * 设置地图中心，可在获取当前所在地位置后使用
     *
     * @param result 当前所在地位置
     */
    public void setMapCenter(BDLocation result) {
        // Feeds the location into the location layer, stores it as stLL and city, and animates to
        // it at zoom 15; a null location or a map not yet created does nothing.
        if (result == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(result.getRadius())
                .direction(result.getDirection())//更新图标上扇形的方向，这里是接收到数据显示方向
                .latitude(result.getLatitude())
                .longitude(result.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // Kept as the start point for routes and navigation.
        stLL = new LatLng(result.getLatitude(),
                result.getLongitude());

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(stLL, 15f);

        mBaiduMap.animateMapStatus(update);

        city = result.getCity();
    }

    @Override
    public void onStop() {
        // The popup is closed before the fragment stops, so it is not left attached to a stopped
        // screen.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    /**
     * Requests sellers in the selected tab's category around the point and, on success, clears and
     * redraws the map. Nothing is sent while no categories are loaded.
     */
    private void getNearData(double latitude, double longitude) {
        RequestParams requestParams = new RequestParams();
        // Coordinates are sent as decimal strings; 30.5 becomes "30.5".
        requestParams.put("lat", latitude + "");
        requestParams.put("lng", longitude + "");
        if (mCates.size() <= 0) {
            return;
        }
        TypeCate cate = mCates.get(mIndex);
        String title = cate.getTitle();
        // The tab whose title equals the literal here is sent with an empty title.
        if (cate != null && title.equals("推荐")) {
            title = "";
        }
        requestParams.put("title", title);
        SpiderAsyncHttpClient.post("/e1/E1D/getSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Cleared on every success callback, before the data check.
                mBaiduMap.clear();
                Response result = new Response(responseString);
                if (result.okData()) {
                    canteens = result.getResponseArray(Canteen.class);
                    addOverHospital();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ;
            }
        });
    }

    /**
     * Adds a marker for each seller with coordinates and collects their positions into bounds. The
     * map is fitted to those bounds only when there is search text and a non-empty list; category
     * browsing keeps the current view.
     */
    private void addOverHospital() {
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        // Raised before any image request starts, so callbacks from the previous batch see a
        // different value.
        mMarkerGeneration++;
        //将商家添加到地图上
        for (Canteen item : canteens) {
            // Sellers with a blank lat or lng get no marker and do not widen the bounds.
            if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLng())) continue;
            // Non-blank values must be numeric, or parseDouble throws NumberFormatException.
            double lat = Double.parseDouble(item.getLat());
            double lng = Double.parseDouble(item.getLng());
            LatLng position = new LatLng(lat, lng);
            //将商家位置包含到界限中
            latLngBounds.include(position);
            addLineMarker(item, position, item.getHeadsmall());
        }
        // With search text, the map fits all markers; e.g. two sellers at opposite ends of a city
        // make the view zoom out to show both.
        if (etSearchContent == null || TextUtils.isEmpty(etSearchContent.getText().toString()) || canteens.size() <= 0)
            return;
        LatLngBounds build = latLngBounds.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(build);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Centre-crops and uses the default head image for placeholder, error and null URLs.
     */
    private RequestOptions optionsNormal = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * 加载商家头像后用标记显示
     */
    private void addLineMarker(Canteen canteen, LatLng latLng, String icon) {
        // Inflates a marker layout per seller and loads the icon into it through Glide; the marker
        // is added only after that, because its bitmap is taken from the view at that moment. A
        // failed load still adds the marker without the loaded icon, and a newer batch stops both
        // paths.
        final View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_pop, null);
        final ImageView imageView = (ImageView) markerView.findViewById(R.id.head_img);
        // Captures the batch number current when this load starts.
        final int generation = mMarkerGeneration;

        // SimpleTarget(50, 50) asks Glide for a 50 by 50 pixel result.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                // The icon is set on the view before the marker is made, so the snapshot includes
                // it.
                if (generation == mMarkerGeneration) {
                    showLineMarker(latLng, markerView, canteen, false);
                }
            }
        };
        Glide.with(mParentContext)
                .load(icon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (generation == mMarkerGeneration) {
                            showLineMarker(latLng, markerView, canteen, false);
                        }
                        // Returning false lets Glide continue its own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the image to simpleTarget, where the
                        // marker is added.
                        return false;
                    }
                })
                .apply(optionsNormal)
                .into(simpleTarget);
    }

    /**
     * 将商家用标记显示
     */
    private void showLineMarker(LatLng latLng, View markerView, Canteen canteen, boolean skipAnim) {
        //自定义的marker 布局view
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        // fromView renders the marker layout as it looks now, so the icon has to be set before
        // this call; every seller marker uses z-index 19.
        final MarkerOptions option = new MarkerOptions()
                .icon(bitmap)
                .zIndex(19)
                .position(latLng);
        Overlay overlay;
        // When skipAnim is true the marker is added without an animation type. When it is
        // false the grow animation is set. Every call in this class passes false, so every canteen
        // marker grows in.
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(option);
        } else {
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(option);
        }
        // The seller travels with the marker under the key content, which showCanteen reads back
        // on tap.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", canteen);
        overlay.setExtraInfo(bundle);
    }

    /**
     * 在地图上 点击新的 标记时 显示 对应的商家信息
     */
    private void showCanteen(Marker marker) {
        // Reads back the seller stored by showLineMarker and fills the info box with its head,
        // stats, rating, voice, type, distance, address, promotion and photo count.
        Bundle extraInfo = marker.getExtraInfo();
        Canteen canteenItem = extraInfo.getParcelable("content");
        selectCanteen = canteenItem;
        if (canteenItem == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Without a head URL the default head image is shown.
        if (!TextUtils.isEmpty(canteenItem.getHeadsmall())) {
            Glide.with(this)
                    .load(canteenItem.getHeadsmall())
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }

        // Order count and price per person are shown with fixed wording around the raw values.
        tvCharge.setText(canteenItem.getOrder_num() + "人消费");
        tvClassName.setText("￥" + canteenItem.getConsume() + "/人");
        tvClass.setText("LV" + canteenItem.getLevel());
        tvName.setText(canteenItem.getSeller_name());
        // score must be a numeric string; parseFloat throws NumberFormatException otherwise.
        rbDeng.setRating(Float.parseFloat(canteenItem.getScore()));
        if (!TextUtils.isEmpty(canteenItem.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + canteenItem.getReaderTime());
            // Plays automatically only when the global voice switch is on; tv_voice still plays on
            // demand.
            if (globalAudioStatus) {//全局语音开关
                playVoice(canteenItem.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }
        tvCarList.setText(canteenItem.getSeller_type());
        tvDistance.setText(canteenItem.getDistance());
        tvGoodness.setText(canteenItem.getAddress());
        String promotion = canteenItem.getPromotion();
        tvPromotion.setText(!TextUtils.isEmpty(promotion)?promotion:"");
        // The promotion label is hidden when there is no promotion text.
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }
        String picture = canteenItem.getPicture();
        // Photo count is the length of the picture JSON array; unparseable JSON or an empty value
        // counts as 0 and disables the preview tap on ivHead.
        if (!TextUtils.isEmpty(picture)) {
            try {
                JSONArray jsonArray = JSON.parseArray(picture);
                tvPhotoNumber.setText(jsonArray.size() + "张");
                ivHead.setEnabled(true);
            } catch (Exception ex) {
                ex.printStackTrace();
                tvPhotoNumber.setText("0张");
                ivHead.setEnabled(false);
            }
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }


    }

    private void startNavi() {
        // Needs a location and the selected seller's coordinates; if either is missing nothing
        // happens.
        if (bdLocation == null) {
            return;
        }
        String lat = selectCanteen.getLat();
        String lng = selectCanteen.getLng();
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        LatLng startLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // NavigationUtil receives a callback to request permissions from this fragment, so the
        // result reaches onRequestPermissionsResult below.
        navigationUtil = new NavigationUtil(mParentContext, startLatLng, endLatLng, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Runtime permissions exist only from API 23; request code 1 is the one
                    // onRequestPermissionsResult matches.
                    E1Fragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Any denied permission shows a toast and aborts; only when all are granted does
                // navigation start again.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                navigationUtil.start();
                break;
        }
    }

    private void playVoice(String url) {
        // Plays the cached file when present; otherwise streams the URL and downloads it at the
        // same time for the next play.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The cache name is everything from the last slash, so "voice/clip.amr" gives "/clip.amr",
        // which File joins under the audio folder; a URL without a slash makes substring(-1)
        // throw.
        String audioName = url.substring(url.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), audioName);
        // Both branches start playback on a new thread and stop the player on completion or error.
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            RxAudioPlayer.getInstance().stopPlay();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        }
                    });
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(url).build(), new MediaPlayer.OnCompletionListener() {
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
            //语音下载
            downloadUserAudioFile(url);
        }

    }

    /**
     * Downloads into the audio folder under the name that playVoice looks for. Nothing is reported
     * either way; a failed download removes its file.
     */
    private void downloadUserAudioFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File audioPath = ReaderImplCount.getAudioPath(mParentContext);
        // Uses the same name rule as playVoice, so a finished download is found there on the next
        // play.
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(audioPath, fileName);
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mParentContext));

        // FileAsyncHttpResponseHandler writes the response body into the given file.
        SpiderAsyncHttpClient.get(url, requestParams, false, new FileAsyncHttpResponseHandler(file) {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Deleting on failure keeps playVoice from finding a partial file and playing it
                // as cached.
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode,
                                  Header[] headers, File file) {
            }
        });
    }

    @Override
    public void onPause() {
        // The map view is paused and resumed together with the fragment.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Refreshes the voice icon on every resume, since the stored setting can be changed while
        // this fragment is not in front.
        getGlobalAudioStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Resets first-load state so a rebuilt view loads tabs, avatars and the initial centre
        // again.
        isFirstLoadData = true;
        lastLocationCenter = null;
        // The map and route search are released before unbinding, while mapView is still bound.
        mapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        // After this every bound view field is null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops both rotations, empties their lists, stops audio and unregisters the receiver;
        // mSearch was already destroyed and nulled if onDestroyView ran.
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
        // Lists are emptied here and nowhere else, so entries gathered before stay available
        // across view rebuilds until the fragment is destroyed.
        loopDao.clear();
        loopQun.clear();


        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();

        // Unregisters only if registered, and clears the flag first so a repeat call skips it.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
