/*
 * Runs the passenger side of a ride-hailing map screen and the switch into driver mode. The
 * passenger picks a pickup point and a destination. A driving route search prices the trip, and
 * the order is then pushed to drivers on a timer until one accepts. Order state is kept in the
 * "tuisong_shared" preferences, so an order survives restarts. Status changes reach the screen
 * through broadcasts and a background refetch, and each one routes through coreOrder to a stage
 * method. That method swaps the visible panels and starts or stops its own polling loop on
 * mHandler. A single route-search listener decides what to draw from the stored order state, so
 * what a search means depends on which stage launched it.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.bumptech.glide.Glide;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.UserInfo;
import com.telnonor.spider.Entity.UserInfoResult;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.ArrivePassengerDestinationDialog;
import com.telnonor.spider.channel_b_car.CancelCarOrderPassengerActivity;
import com.telnonor.spider.channel_main.order.ComplainActivity;
import com.telnonor.spider.channel_b_car.Entity.CarInfo;
import com.telnonor.spider.channel_b_car.Entity.CarInfoResult;
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.channel_b_car.RouteLineAdapter;
import com.telnonor.spider.channel_b_car.SelectPayWayDialog;
import com.telnonor.spider.channel_b_car.b1.business.B1EnterApplyActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.channel_main.order.OrderEvaluateCarB123Activity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.org.json.JSONObject;
import com.telnonor.spider.utils.BitmapUtil;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.DrivingPriceSurface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.PermissionUtils;
import com.telnonor.spider.utils.alipay.PayResult;
import com.telnonor.spider.widget.MyToggleButton;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The fragment is also the click listener for every button it wires, the location listener for its
 * own LocationClient, and the toggle listener for the passenger/driver switch. Child activities
 * report back through onActivityResult with request codes 3001, 3002, 1011, 3003 and 3004.
 */
public class SpecialCarFragment extends BaseNewFragment implements View.OnClickListener, BDLocationListener, MyToggleButton.OnToggleStateChangeListener {
    private static final String TAG = "SpecialCarFragment";
    private View mView;
    private LinearLayout waitAboardLayout1, waitAboardLayout2, travelLayout1, travelLayout2;
    private RelativeLayout waitLayout;
    private Button waitBtn;
    private RelativeLayout destinationLayout;
    private TextView greenEdit, orgEdit, waitCartvName;
    private Button seleCarBtn;
    private ImageView driverChat, driverPhone, orderAnimImg;
    private AnimationDrawable animationDrawable;
    private LinearLayout passengerView, driverView;
    private TextureMapView map;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocClient;
    private CircleImageView travelDriverHeadImg, driverHeadImg;
    private TextView driverName, driverDistance, driverEstimateTime, driverCarNum, driverCarType,
            travelDriverName, travelDriverTime, travelDriverDistance, travelDriverCarNum,
            travelDriverCarType;
    ArrivePassengerDestinationDialog arriveDestinationDialog;
    private RoutePlanSearch mRouteSearch;
    /**
     * Code for the payment result message handled by mHandler; the message's obj must be a
     * Map<String, String>, which PayResult parses.
     */
    private static final int SDK_ALI_PAY_FLAG = 1102;
    /**
     * Pickup point used as the start of the passenger's route search. setMapCenter sets it from a
     * location fix, and a 3001 pickup choice replaces it. It stays null until one of those
     * happens.
     */
    private LatLng stLL;
    int nodeIndex = -1; // 节点索引,供浏览节点时使用
    DrivingRouteResult nowResultdrive = null;  // 保存驾车/步行路线数据的变量
    boolean hasShownDialogue = false;
    OverlayManager routeOverlay = null; // 路线覆盖物
    /**
     * First driving line from the latest passenger-preview search or trip search. SET_CAR_SPECIAL
     * reads it for pricing, and DISPLAY_ORDER_MAP dereferences it. The route listener assigns it
     * before it sends DISPLAY_ORDER_MAP.
     */
    RouteLine route = null;
    boolean useDefaultIcon = false;
    SelectPayWayDialog selectPayWayDialog;
    /**
     * Message codes for mHandler. One switch dispatches all of them together with
     * SDK_ALI_PAY_FLAG, so every value must stay distinct.
     */
    public static final int SET_CAR_SPECIAL = 1001;
    public static final int QUERY_HISTORY_TRACK = 1002;
    public static final int PASSENGER_DISTANCE = 1003;
    public static final int PASSENGER_DISTANCE_UI = 1004;
    public static final int DISPLAY_DRIVER_LOCATION = 1005;
    public static final int DISPLAY_DRIVER_DISTANCE = 1006;
    public static final int WAIT_DRIVER_ORDERS = 1007;
    public static final int UI_CORE_ORDER = 1009;
    public static final int DISPLAY_ORDER_MAP = 1010;
    public static final int DISPLAY_DRIVER_WORK = 1012;
    /**
     * Last known location fix. The broadcast receiver and onReceiveLocation write it. Click
     * handlers read it and return early while it is null, and the order-push timer tasks read it
     * as well.
     */
    private BDLocation bdLocation;
    private AppCompatActivity mParentContext;
    /**
     * Stays true until the first GPS broadcast that carries a city recenters the map.
     * onViewCreated sets it back to true so a recreated view recenters again.
     */
    private boolean isFirstLoc = true;
    /**
     * Shared order state, also read at startup to resume. The keys are "work" (a car id while on
     * duty as a driver), "work_type", "order" (order id), "order_sn", "order_type" (1 for this
     * screen) and "uid" (counterpart user id used for the driver lookup and pushes). Empty strings
     * and -1 mean "none".
     */
    private SharedPreferences mPreferences = null;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean mIsRegisterReceiver = false;
    private ImageView mDwBtn;
    /**
     * Filled on the toggle's background thread and read on the main thread when
     * DISPLAY_DRIVER_WORK builds the car-selection dialog.
     */
    private CarInfoResult ciResult = null;
    private CarInfo car;
    /**
     * Written by the driver-polling thread started from waitCar. The phone and chat buttons do
     * nothing while it is null, and DISPLAY_DRIVER_LOCATION skips drawing while it is null.
     */
    private UserInfo driver = null;
    private MyToggleButton toggleButton;
    /**
     * Last order passed to coreOrder. DISPLAY_DRIVER_LOCATION and getOnCar parse coordinates from
     * it, and the route listener checks its status to choose what to draw.
     */
    private OrderInfo mOrderInfo;
    /**
     * Non-null while an order is being pushed to drivers. It is cancelled and set to null when a
     * driver accepts, when the passenger cancels, and in onDestroy.
     */
    private Timer timerMileage, timerLoopAddRangePush;
    private TimerTask taskAddRangePush;
    /**
     * Passed to each pushAllcCar call and incremented only after a call returns without exception.
     * The first timer run sends 1, the next sends 2, and so on.
     */
    private int mRangePushOrderCount = 1;//推单次数,用于扩大半径推单时使用
    /**
     * 当前城市
     */
    private String city;
    /**
     * Length of `route` as reported by the map search. PASSENGER_DISTANCE_UI subtracts the tracked
     * distance from it to estimate the remaining time.
     */
    private int mLineDistance; // 从地图获取的线路距离
    private double mTotal;
    /**
     * Self-reposting driver poll created by waitCar. Each new one removes the previous one first,
     * so only one chain is queued at a time.
     */
    private Runnable getDriverRunnable;
    private String mStamp = "";

    /**
     * 司机选车dialog
     */
    SpecialDriverSelectCarDialog mySelectCarDialog = null;
    /**
     * 乘客打车下单dialog
     */
    SpecialPassengerSelectCarDialog myPriceDialog = null;
    private long count = 0;
    /**
     * 评价
     */
    SpecialEvaluateDialog myEvaluateDialog = null;

    /**
     * The arguments bundle is empty and nothing reads it back; all state comes from preferences.
     */
    public static SpecialCarFragment newInstance() {
        SpecialCarFragment fragment = new SpecialCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mParentContext = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; all view lookups happen in onActivityCreated through mView, so this must
        // run first.
        mView = inflater.inflate(R.layout.fragment_two_b1_special_car, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields outlive the view. Resetting the flag makes a recreated view recenter on the next
        // GPS broadcast instead of staying on the initial camera.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wires every view, configures the map, registers the broadcast receiver and route
        // listener, then restores the screen from the stored order state.
        mDwBtn = mView.findViewById(R.id.fragment_special_dw);
        mDwBtn.setOnClickListener(this);

        destinationLayout = mView.findViewById(R.id.fragment_special_destination);
        destinationLayout.setVisibility(View.VISIBLE);

        waitLayout = mView.findViewById(R.id.wait_layout);
        waitAboardLayout1 = mView.findViewById(R.id.wait_aboard1_layout);
        waitAboardLayout2 = mView.findViewById(R.id.wait_aboard2_layout);
        travelLayout1 = mView.findViewById(R.id.travel1_layout);
        travelLayout2 = mView.findViewById(R.id.travel2_layout);
        mView.findViewById(R.id.ll_on_key_call_police_1).setOnClickListener(this);
        mView.findViewById(R.id.ll_on_key_call_police_2).setOnClickListener(this);
        mView.findViewById(R.id.ll_cancel_order).setOnClickListener(this);
        mView.findViewById(R.id.ll_tou_su).setOnClickListener(this);

        toggleButton = (MyToggleButton) mView.findViewById(R.id.tglloop_btn);
        toggleButton.setOnToggleStateChangeListener(this);

        passengerView = (LinearLayout) mView.findViewById(R.id.passenger_layout);
        passengerView.setVisibility(View.VISIBLE);
        driverView = (LinearLayout) mView.findViewById(R.id.goto_driver);
        driverView.setVisibility(View.GONE);

        greenEdit = (TextView) mView.findViewById(R.id.fragment_special_green_txt);
        greenEdit.setOnClickListener(this);
        orgEdit = (TextView) mView.findViewById(R.id.fragment_special_org_txt);
        orgEdit.setOnClickListener(this);

        seleCarBtn = (Button) mView.findViewById(R.id.special_car_btn);
        seleCarBtn.setOnClickListener(this);

        orderAnimImg = (ImageView) mView.findViewById(R.id.order_anim_img);
        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);
        animationDrawable = (AnimationDrawable) orderAnimImg.getDrawable();
        animationDrawable.setOneShot(false);

        waitCartvName = (TextView) mView.findViewById(R.id.tv_special_wait_car_name);

        waitBtn = (Button) mView.findViewById(R.id.fragment_special_wait_btn);
        waitBtn.setOnClickListener(this);

        driverHeadImg = (CircleImageView) mView.findViewById(R.id.wait_aboard2_driver_head);
        driverName = (TextView) mView.findViewById(R.id.wait_aboard2_driver_name);
        driverDistance = (TextView) mView.findViewById(R.id.fragment_special_driver_distance);
        driverEstimateTime = (TextView) mView.findViewById(R.id.estimate_time);
        driverCarNum = (TextView) mView.findViewById(R.id.wait_aboard2_driver_car_num);
        driverCarType = (TextView) mView.findViewById(R.id.wait_aboard2_driver_car_type);
        driverChat = (ImageView) mView.findViewById(R.id.fragment_special_driver_chat);
        driverPhone = (ImageView) mView.findViewById(R.id.fragment_special_driver_phone);
        driverChat.setOnClickListener(this);
        driverPhone.setOnClickListener(this);

        travelDriverHeadImg = (CircleImageView) mView.findViewById(R.id.travel_driver_head);
        travelDriverName = (TextView) mView.findViewById(R.id.travel_driver_name);
        travelDriverDistance = (TextView) mView.findViewById(R.id.passenger_distance);
        travelDriverTime = (TextView) mView.findViewById(R.id.passenger_time);
        travelDriverCarNum = (TextView) mView.findViewById(R.id.travel_driver_car_num);
        travelDriverCarType = (TextView) mView.findViewById(R.id.travel_driver_car_type);

        map = (TextureMapView) mView.findViewById(R.id.fragment_two_special_car_map);
        // Hides the map's second child when it is an ImageView or ZoomControls. The null check
        // covers a map with fewer children.
        View child = map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        //地图初始缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        // The camera starts at Constant.LocalLat/LocalLng, zoom 15, until the first usable fix
        // moves it.
        mBaiduMap.setMapStatus(msu);

        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The NORMAL mode does not follow the user. A null custom marker keeps the SDK's default
        // location icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // Registered here and unregistered in onDestroy. mIsRegisterReceiver guards the unregister
        // call.
        registerMyReceiver();

        mRouteSearch = RoutePlanSearch.newInstance();
        // Every driving search from this fragment reports to `listener`. That is where the stored
        // order state decides whether a result is a price preview, a driver approach or the trip
        // itself.
        mRouteSearch.setOnGetRoutePlanResultListener(listener);
        // Must run before drawHistoryTrack uses BitmapUtil's start, end and arrow icons. onDestroy
        // releases them.
        BitmapUtil.init();

        mPreferences = mParentContext.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        // All of these are read once at startup. The defaults ("" and -1) mean nothing is in
        // progress.
        final String carId = mPreferences.getString("work", "");
        final int workType = mPreferences.getInt("work_type", -1);
        final int orderType = mPreferences.getInt("order_type", -1);
        final String orderId = mPreferences.getString("order", "");
        final String passengerUid = mPreferences.getString("uid", "");

        LogUtil.dTag(TAG, "carId==" + carId);
        LogUtil.dTag(TAG, "workType==" + workType);
        LogUtil.dTag(TAG, "orderId==" + orderId);
        LogUtil.dTag(TAG, "passengerUid==" + passengerUid);
        // A driver who is on duty is sent straight to SpecialDriverRushedToActivity, with the
        // order id and passenger uid when an order exists. Otherwise a passenger order of type 1
        // is refetched. With neither, the screen stays in destination-entry mode.
        if (workType == 1 && !"".equals(carId)) {//注册车主 进行中
            if (!"".equals(orderId)) {//有订单
                Intent intent = new Intent(mParentContext, SpecialDriverRushedToActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("passengerUid", passengerUid);
                mParentContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mParentContext, SpecialDriverRushedToActivity.class);
                mParentContext.startActivity(intent);
            }
        } else if (orderType == 1 && !"".equals(orderId)) {
            //注册乘客进行中
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The network call runs off the main thread. The order is handed to
                        // mHandler as UI_CORE_ORDER so coreOrder changes views on the handler's
                        // thread. A null result or a ResearchException leaves the screen
                        // unchanged.
                        OrderResult orderResult = ResearchCommon.getResearchInfo().queryOrder(orderId, String.valueOf(1));
                        if (orderResult != null && orderResult.order != null) {
                            Message msg = new Message();
                            msg.obj = orderResult.order;
                            msg.what = UI_CORE_ORDER;
                            mHandler.sendMessage(msg);
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Maps an order's status string to one UI stage. Each stage method hides the other panels and
     * starts or stops its own loop. A null order is ignored.
     */
    public void coreOrder(OrderInfo orderInfo, String stamp) {
        if (orderInfo == null) {
            return;
        }
        this.mOrderInfo = orderInfo;
        // String comparison on the status. Status "5" and any unlisted value leave the screen
        // unchanged, apart from mOrderInfo being replaced.
        if ("0".equals(orderInfo.getStatus())) {//无司机接此单
            waitDriver();
        } else if ("1".equals(orderInfo.getStatus())) {//司机取消了订单 回到发单处
            Toasty.info(mParentContext, "车主取消了订单", Toast.LENGTH_LONG).show();
            // Stops the driver poll, clears the map and drops order, order_sn and order_type from
            // preferences. "uid" is left as it is. The screen returns to destination entry.
            if (getDriverRunnable != null) {
                mHandler.removeCallbacks(getDriverRunnable);
            }
            mBaiduMap.clear();
            SpiderApplication.speakingTxt("司机取消了订单");
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString("order", "");
            editor.putString("order_sn", "");
            editor.putInt("order_type", -1);
            editor.apply();
            waitAboardLayout1.setVisibility(View.GONE);
            waitAboardLayout2.setVisibility(View.GONE);
            travelLayout1.setVisibility(View.GONE);
            travelLayout2.setVisibility(View.GONE);
            destinationLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderInfo.getStatus())) {
            //订单已被接走、车主到达上车点
            waitCar();
        } else if ("3".equals(orderInfo.getStatus())) {//乘客已上车
            getOnCar(orderInfo.getStime());
        } else if ("4".equals(orderInfo.getStatus())) {//车主到达目的地
            arrive(orderInfo.getReal_total_price(), orderInfo);
        } else if ("5".equals(orderInfo.getStatus())) {//订单完成
        }
    }

    private void registerMyReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mIsRegisterReceiver = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_on_key_call_police_1:
            case R.id.ll_on_key_call_police_2:
                // Uses ACTION_CALL, which dials immediately instead of opening the dialer, so it
                // runs only after the phone permission group is granted. Denial shows a settings
                // hint.
                PermissionUtils.permission("android.permission-group.PHONE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri data = Uri.parse("tel:110");
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied() {
                                Toast.makeText(mParentContext, "请在设置中开启拨打电话权限", Toast.LENGTH_SHORT).show();
                            }
                        }).request();
                break;
            case R.id.ll_tou_su:
                Intent intent1 = new Intent(mParentContext, ComplainActivity.class);
                // The complaint screen receives the stored order_sn, or "" when no order is
                // stored.
                intent1.putExtra("orderSn", mPreferences.getString("order_sn", ""));
                intent1.putExtra("code", "B1");
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.fragment_special_dw:
                // Sends the restart broadcast, then recenters on the last fix. setMapCenter
                // returns early if no fix has arrived yet.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                setMapCenter(bdLocation);
                break;
            case R.id.fragment_special_driver_phone:
                if (driver != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driver.phone)));
                }

                break;
            case R.id.fragment_special_driver_chat:
                if (driver != null) {
                    Login login = new Login();
                    login.uid = driver.getUid();
                    login.nickname = driver.getNincname();
                    login.headsmall = driver.getHeadsmall();
                    Intent intent = new Intent(getActivity(), ChatTempActivity.class);
                    intent.putExtra("data", login);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_special_green_txt:
                // Pickup selection opens LocationActivity at the current fix. Its result comes
                // back as request 3001, and nothing opens until a fix exists.
                if (bdLocation == null)
                    return;
                String getAddrStr = bdLocation.getAddrStr();
                String gLat = "" + bdLocation.getLatitude();
                String gLng = "" + bdLocation.getLongitude();
                Intent intent = new Intent(mParentContext, LocationActivity.class);
                intent.putExtra("show", true);
                intent.putExtra("lat", gLat);
                intent.putExtra("lng", gLng);
                intent.putExtra("addr", getAddrStr);
                intent.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                startActivityForResult(intent, 3001);
                break;
            case R.id.fragment_special_org_txt:
                if (bdLocation == null)
                    return;
                // Destination selection is refused while "work" holds a car id, which the toggle
                // flow stores when the user goes on duty as a driver. The result comes back as
                // request 3002.
                if (!"".equals(mPreferences.getString("work", ""))) {
                    Toast.makeText(mParentContext, "正在上班，无法下单!", Toast.LENGTH_SHORT).show();
                    break;
                }
                String oaddrStr = bdLocation.getAddrStr();
                String olat = "" + bdLocation.getLatitude();
                String olng = "" + bdLocation.getLongitude();
                Intent oIntent = new Intent(mParentContext, LocationActivity.class);
                oIntent.putExtra("show", true);
                oIntent.putExtra("lat", olat);
                oIntent.putExtra("lng", olng);
                oIntent.putExtra("addr", oaddrStr);
                oIntent.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                startActivityForResult(oIntent, 3002);
                break;
            case R.id.special_car_btn:
                if ("".equals(orgEdit.getText())) {
                    Toast.makeText(mParentContext, "请选择目的地", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An unfinished order blocks a new one. The arrival dialog, if one was created, is
                // shown again so the passenger can settle it.
                if (!TextUtils.isEmpty(mPreferences.getString("order", ""))) {//有订单 且 尚未完成
                    Toast.makeText(mParentContext, "请先完成订单", Toast.LENGTH_SHORT).show();

                    if (arriveDestinationDialog != null && !arriveDestinationDialog.isShowing()) {
                        arriveDestinationDialog.show();
                    }
                    return;
                }

                if (!ResearchCommon.verifyNetwork(mParentContext)) {
                    Toasty.info(mParentContext, getString(R.string.network_error)).show();
                    return;
                }

                // The message is only queued. It runs after this click returns, by which point
                // myPriceDialog below has been assigned for SET_CAR_SPECIAL to use.
                mHandler.sendEmptyMessage(SET_CAR_SPECIAL);

                myPriceDialog = new SpecialPassengerSelectCarDialog(mParentContext, waitCartvName);
                SpecialPriceDialog();
                destinationLayout.setVisibility(View.GONE);
                break;
            case R.id.fragment_special_wait_btn:
                if (!ResearchCommon.verifyNetwork(mParentContext)) {
                    Toasty.info(mParentContext, getString(R.string.network_error)).show();
                    return;
                }
                // Cancels the stored order on a background thread. On a true "status" it resets
                // preferences and panels on the UI thread. Otherwise it shows a network-error
                // toast. Parse or network exceptions are only logged.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String order = mPreferences.getString("order", "");
                            String result = ResearchCommon.getResearchInfo().cancelOrder(order, "1", String.valueOf(1));
                            JSONObject oj = new JSONObject(result);
                            if (oj.getBoolean("status")) {
                                mParentContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        SharedPreferences.Editor editor = mPreferences.edit();
                                        editor.putString("order", "");
                                        editor.putString("order_sn", "");
                                        editor.putInt("order_type", -1);
                                        editor.apply();
                                        // Stops pushing the order to more drivers before the
                                        // waiting panel is hidden.
                                        if (timerLoopAddRangePush != null) {
                                            timerLoopAddRangePush.cancel();
                                            timerLoopAddRangePush = null;
                                            if (taskAddRangePush != null) {
                                                taskAddRangePush = null;
                                            }
                                        }
                                        waitLayout.setVisibility(View.GONE);
                                        if (animationDrawable.isRunning()) {
                                            animationDrawable.start();
                                        }
                                        // The searching animation is stopped whether or not it was
                                        // running.
                                        animationDrawable.stop();
                                        destinationLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                mParentContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toasty.info(mParentContext, getString(R.string.network_error)).show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.ll_cancel_order:
                Intent intent2 = new Intent(mParentContext, CancelCarOrderPassengerActivity.class);
                intent2.putExtra("userCarType", 1);
                // CancelCarOrderPassengerActivity answers as request 1011. Only RESULT_OK resets
                // the order.
                startActivityForResult(intent2, 1011);
                break;
            default:
                break;
        }

    }


    @Override
    public void onPause() {
        // TextureMapView needs its host's onPause, onResume and onDestroy forwarded, or it keeps
        // rendering and holding resources.
        map.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        map.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The location layer is disabled before the map is destroyed, and the reference is set to
        // null with the view.
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null)
            mLocClient.stop();

        // The flag makes the unregister run once and only after a successful registration.
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        if (mRouteSearch != null)
            mRouteSearch.destroy();

        BitmapUtil.clear();

        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
        }
        // Removes every pending message and runnable, including the 10-second driver poll and the
        // distance loop, so none of them touch views after destruction.
        mBaseHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * 定位及订单状态广播
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            String str = paramIntent.getAction();
            if (str.equals("com.research.intent.action.ACTION_GET_GPS")) {
                // Both actions carry their payload in a Bundle under the key "date".
                Bundle data = paramIntent.getBundleExtra("date");
                bdLocation = data.getParcelable("bdLocation");
                // Only the first fix that has a city recenters the map. Later fixes only refresh
                // bdLocation, which leaves the camera where the user moved it.
                if (isFirstLoc) {
                    if (null == bdLocation || TextUtils.isEmpty(bdLocation.getCity())) {
                        return;
                    }
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (str.equals("com.research.intent.action.ACTION_PASSENGER_ORDER")) {
                Bundle data = paramIntent.getBundleExtra("date");
                OrderInfo orderInfo = data.getParcelable("orderInfo");
                // Only orders of type "1" belong to this screen. Other types are ignored here.
                if (String.valueOf(1).equals(orderInfo.getType())) {
                    String stamp = data.getString("stamp");
                    coreOrder(orderInfo, stamp);
                }
            }
        }
    };

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * fragment. Background threads in this class post here to reach the views. Returning false
     * lets Handler fall through to its default handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Loops every 10 seconds once getOnCar starts it. Each tick moves the end time to
                // now and asks for the tracked distance since boarding. arrive removes it.
                case PASSENGER_DISTANCE:
                    endTimeDistance = (System.currentTimeMillis() / 1000);
                    queryDistance();
                    mHandler.sendEmptyMessageDelayed(PASSENGER_DISTANCE, 10 * 1000);
                    break;
                case PASSENGER_DISTANCE_UI:
                    double distance = (Double) msg.obj;
                    // Remaining-time estimate from the route length minus the distance travelled.
                    // For example, a route of 8000 with 3000 travelled gives (5000 / 25000f) * 60
                    // = 12.
                    int min = (int) ((mLineDistance - (int) distance) / 25000f * 60);
                    travelDriverTime.setText(getString(R.string.special_about)
                            + min + getString(R.string.special_driver_rushed_aboard3));
                    // Elapsed whole minutes since boarding. For example, 754 seconds between start
                    // and end gives 754 / 60 = 12.
                    long t = (endTimeDistance - startTimeDistance) / 60;
                    travelDriverDistance.setText(getString(R.string.special_driver_rushed_arrive1) + t +
                            getString(R.string.special_driver_rushed_aboard3));
                    break;
                case SET_CAR_SPECIAL:
                    int subscript = DrivingPriceSurface.getSubscript(city);
                    // Trips up to 3000 keep the flat 8.0. Longer ones add whole kilometres times
                    // the city rate. The division is integer, so 5600 gives (2600 / 1000) = 2, for
                    // 2 * danJia + 8.0, which is then rounded half-up to two decimals.
                    mTotal = 8.0;//默认起步价格8元
                    if (subscript != -1) {
                        if (route != null) {
                            mLineDistance = route.getDistance();
                            LogUtil.dTag(TAG, "线路长度:" + mLineDistance);
                            if (mLineDistance > 3000) {
                                double danJia = DrivingPriceSurface.kilometre[subscript];
                                mTotal = ((mLineDistance - 3000) / 1000) * danJia + 8.0;
                                BigDecimal bd = new BigDecimal(mTotal);
                                mTotal = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            }

                            // Price endpoints are set only when both a city rate and a route
                            // exist. setLine and setAddr below always run, even with a null route.
                            myPriceDialog.setCarPrice(route.getStarting().getLocation(), route.getTerminal().getLocation());
                        }
                    }
                    myPriceDialog.setLine(route);
                    String Ors = (String) greenEdit.getText();
                    String Dst = (String) orgEdit.getText();
                    myPriceDialog.setAddr(Ors, Dst);
                    break;
                case QUERY_HISTORY_TRACK:
                    queryHistoryTrack();
                    mHandler.sendEmptyMessageDelayed(QUERY_HISTORY_TRACK, 10000);
                    break;
                case DISPLAY_DRIVER_LOCATION:
                    // Redraws the accepted driver: clears the map, fills both driver panels,
                    // places a car marker at the driver's position, then searches a driving route
                    // from the driver to the order's pickup.
                    if (driver != null) {
                        mBaiduMap.clear();
                        String headimg = driver.getHeadsmall();
                        String nincname = driver.getNincname();
                        String lat = driver.getLat();
                        String lng = driver.getLng();
                        String phone = driver.getPhone();
                        LogUtil.dTag(TAG, "driver===" + JSON.toJSONString(driver));
                        Glide.with(mParentContext).load(headimg).into(driverHeadImg);
                        driverName.setText(nincname);
                        Glide.with(mParentContext).load(headimg).into(travelDriverHeadImg);

                        if (car != null) {
                            driverCarNum.setText(car.getCar_no());
                            driverCarType.setText(car.getCar_band());
                            travelDriverCarNum.setText(car.getCar_no());
                            travelDriverCarType.setText(car.getCar_band());
                        }
                        travelDriverName.setText(nincname);

                        // The driver's position arrives as strings. Double.parseDouble throws on
                        // null or non-numeric text.
                        LatLng stLL = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_che);
                        showLineMarker(stLL, bitmapDescriptor);

                        PlanNode stNode = PlanNode.withLocation(stLL);
                        LatLng passcegerOrderStLL = new LatLng(Double.parseDouble(mOrderInfo.getStart_lat()), Double.parseDouble(mOrderInfo.getStart_lng()));
                        LogUtil.dTag(TAG, "passcegerOrderStLL:" + passcegerOrderStLL);
                        PlanNode enNode = PlanNode.withLocation(passcegerOrderStLL);
                        // The result comes back through `listener`. With an order stored and the
                        // status not "3", it is forwarded as DISPLAY_DRIVER_DISTANCE.
                        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                    }
                    break;
                case DISPLAY_DRIVER_DISTANCE:
                    DrivingRouteLine drivingRouteLine = (DrivingRouteLine) msg.obj;
                    // Shows the driver's road distance and an estimate. For example, 2500 gives
                    // (int) (2500 / 25000f * 60) = 6.
                    int distance1 = drivingRouteLine.getDistance();
                    String about = getString(R.string.special_driver_distance);
                    String before = getString(R.string.special_driver_distance2);
                    driverDistance.setText(about + distance1 + before);

                    about = getString(R.string.special_about);
                    String aboard2 = getString(R.string.special_driver_rushed_aboard3);
                    int min1 = (int) (distance1 / 25000f * 60);
                    driverEstimateTime.setText(about + min1 + aboard2);

                    LatLng stLL = drivingRouteLine.getStarting().getLocation();
                    LatLng enLL = drivingRouteLine.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> list = drivingRouteLine.getAllStep();
                    // A start or end with negative latitude is replaced by the first step's
                    // entrance or the last step's exit, so the overlay gets usable endpoints.
                    if (stLL.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = list.get(0);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(step.getEntrance().getLocation());
                        drivingRouteLine.setStarting(routeNode);
                    }
                    if (enLL.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = list.get(list.size() - 1);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(step.getExit().getLocation());
                        drivingRouteLine.setTerminal(routeNode);
                    }

                    // This case does not clear the map, so the driver marker placed by
                    // DISPLAY_DRIVER_LOCATION stays under the approach route until the next poll
                    // clears it.
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    overlay.setData(drivingRouteLine);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    break;
                case DISPLAY_ORDER_MAP:
                    // Draws the trip route found after boarding. The overlay also receives marker
                    // clicks, and it is kept in routeOverlay.
                    mBaiduMap.clear();
                    DrivingRouteOverlay overlay2 = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay2;
                    mBaiduMap.setOnMarkerClickListener(overlay2);
                    LatLng stLL2 = route.getStarting().getLocation();
                    LatLng enLL2 = route.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> list2 = route.getAllStep();
                    if (stLL2.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = list2.get(0);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(step.getEntrance().getLocation());
                        route.setStarting(routeNode);
                    }
                    if (enLL2.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = list2.get(list2.size() - 1);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(step.getExit().getLocation());
                        route.setTerminal(routeNode);
                    }
                    // The cast holds because `route` is assigned only from DrivingRouteResult
                    // lines in this class.
                    overlay2.setData((DrivingRouteLine) route);
                    overlay2.addToMap();
                    overlay2.zoomToSpan();
                    break;
                case UI_CORE_ORDER:
                    OrderInfo orderInfo = (OrderInfo) msg.obj;
                    // Brings an order fetched in the background onto the handler's thread before
                    // coreOrder changes views.
                    coreOrder(orderInfo, "");
                    break;
                case WAIT_DRIVER_ORDERS:
                    // Shows the waiting panel and its animation after an order is placed.
                    waitLayout.setVisibility(View.VISIBLE);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    animationDrawable.start();
                    break;
                case SDK_ALI_PAY_FLAG: {//支付宝支付回调
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toasty.success(mParentContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Dismisses the payment-method dialog if one is open.
                        if (selectPayWayDialog!=null && selectPayWayDialog.isShowing()) {
                            selectPayWayDialog.dismiss();
                        }
                        //支付成功，更新订单状态并通知司机
                        final String orderId = mPreferences.getString("order", "");
                        final String tuisongId = mPreferences.getString("uid", "");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Marks the order with status "5" on the server, then pushes a
                                    // message to the stored uid so the other side learns of it.
                                    // Failures are only logged.
                                    ResearchCommon.getResearchInfo().passengerChangeOrder(tuisongId, orderId, "5", String.valueOf(1));

                                    XmppPush xmppPush = new XmppPush();
                                    xmppPush.setFid(tuisongId).setUser_car_type(String.valueOf(1)).setOid(orderId);
                                    xmppPush.sendMessage(tuisongId, JSON.toJSONString(xmppPush));
                                } catch (ResearchException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        // The stored order is cleared, all order panels are hidden, and the
                        // evaluation screen opens for order type "B1".
                        final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", "");
                        editor.putString("order_sn", "");
                        editor.putInt("order_type",-1);
                        editor.putString("uid","");
                        editor.apply();
                        destinationLayout.setVisibility(View.VISIBLE);
                        waitLayout.setVisibility(View.INVISIBLE);
                        if (animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                        animationDrawable.stop();
                        waitAboardLayout1.setVisibility(View.INVISIBLE);
                        waitAboardLayout2.setVisibility(View.INVISIBLE);
                        travelLayout1.setVisibility(View.INVISIBLE);
                        travelLayout2.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                                .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B1");
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toasty.error(mParentContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case DISPLAY_DRIVER_WORK:
                    // Built here rather than on the toggle's background thread because dialogs
                    // must be created and shown on the UI thread.
                    mySelectCarDialog = new SpecialDriverSelectCarDialog(mParentContext, ciResult.carList);
                    SpecialSelectCarDialog();
                    break;
                default:
                    break;
            }
            // Returning false leaves the message unconsumed, so Handler also calls its own default
            // handleMessage.
            return false;
        }
    });

    /**
     * Only driving results are handled; the other route types are ignored.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result or any error is reported, and the destination text is cleared so the
            // destination has to be picked again.
            if (result == null || SearchResult.ERRORNO.NO_ERROR != result.error) {    //没有找到检索结果
                Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                orgEdit.setText("");
                return;
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {    //起终点或途经点地址有岐义
                return;
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                // Which search this result answers is decided from stored state, not from the
                // request. No stored order means a passenger preview. order_type 1 means the
                // active order. Anything else is refused.
                if (result.getRouteLines().size() >= 1) {
                    String order = mPreferences.getString("order", "");
                    int orderType = mPreferences.getInt("order_type", -1);
                    // Preview path: this line becomes `route`, which SET_CAR_SPECIAL later prices.
                    // It replaces everything on the map.
                    if ("".equals(order)) {
                        mBaiduMap.clear();
                        route = result.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                        routeOverlay = overlay;
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        LatLng stLL = route.getStarting().getLocation();
                        LatLng enLL = route.getTerminal().getLocation();
                        LogUtil.dTag(TAG, "变化前：" + stLL.toString() + " zhi " + enLL.toString());
                        List<DrivingRouteLine.DrivingStep> list = route.getAllStep();
                        if (stLL.latitude < 0) {
                            DrivingRouteLine.DrivingStep step = list.get(0);
                            RouteNode routeNode = new RouteNode();
                            routeNode.setLocation(step.getEntrance().getLocation());
                            route.setStarting(routeNode);
                        }
                        if (enLL.latitude < 0) {
                            DrivingRouteLine.DrivingStep step = list.get(list.size() - 1);
                            RouteNode routeNode = new RouteNode();
                            routeNode.setLocation(step.getExit().getLocation());
                            route.setTerminal(routeNode);
                        }

                        LatLng stLL2 = route.getStarting().getLocation();
                        LatLng enLL2 = route.getTerminal().getLocation();

                        LogUtil.dTag(TAG, "变化前后：" + stLL2.toString() + " zhi " + enLL2.toString());
                        overlay.setData((DrivingRouteLine) route);//只显示一条
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } else if (orderType == 1) {
                        // Once the passenger is aboard (status "3"), the line is the trip from
                        // getOnCar. Otherwise it is the driver's approach from
                        // DISPLAY_DRIVER_LOCATION.
                        if (mOrderInfo != null && mOrderInfo.getStatus().equals("3")) {
                            route = result.getRouteLines().get(0);
                            mHandler.sendEmptyMessage(DISPLAY_ORDER_MAP);
                        } else {
                            Message msg = new Message();
                            msg.obj = result.getRouteLines().get(0);
                            msg.what = DISPLAY_DRIVER_DISTANCE;
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        showToast("你有其它订单未完成!");
                    }
                } else {
                    LogUtil.dTag("route result", "结果数<0");
                    Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }
    };

    /**
     * Puts the fix on the location layer, writes its description into the pickup label, sets stLL
     * and the city, and animates the camera to zoom 15. It does nothing without a fix or a map.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) return;

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // String.valueOf turns a null description into the text "null".
        greenEdit.setText(String.valueOf(bdLocation.getLocationDescribe()));
        stLL = new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude());
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(stLL,
                15);
        mBaiduMap.animateMapStatus(update);

        // Every recenter refreshes the city, so pricing uses the latest fix's city.
        city = bdLocation.getCity();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch reads `data` without a null check when it handles a result.
        switch (requestCode) {
            case 3001://上门地址
                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = data.getExtras();
                    MapInfo info = (MapInfo) b.getSerializable("mapInfo");
                    greenEdit.setText(info.getName());

                    // A chosen pickup replaces stLL, moves the camera without animation, and draws
                    // a single pickup marker; showLineMarker clears the map first.
                    stLL = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
                    setMapUpdate(stLL);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_markf_h);
                    showLineMarker(stLL, bitmapDescriptor);
                }

                break;
            case 3002: //下单目的地址
                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = data.getExtras();
                    MapInfo info = (MapInfo) b.getSerializable("mapInfo");
                    orgEdit.setText(info.getName());
                    LatLng enLL = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));

                    // Searches from the current pickup to the chosen destination. With no stored
                    // order, the listener draws it and keeps it as `route` for pricing.
                    PlanNode stNode = PlanNode.withLocation(stLL);
                    PlanNode enNode = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                }
                break;
            // Cancellation confirmed: stop pushing and polling, clear the map and all order keys
            // including uid, and return to destination entry.
            case 1011:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (timerLoopAddRangePush != null) {
                    timerLoopAddRangePush.cancel();
                    timerLoopAddRangePush = null;
                }
                if (getDriverRunnable != null) {
                    mHandler.removeCallbacks(getDriverRunnable);
                }
                mBaiduMap.clear();
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putString("order", "");
                editor.putString("order_sn", "");
                editor.putInt("order_type", -1);
                editor.putString("uid", "");
                editor.apply();
                destinationLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.INVISIBLE);
                if (animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                animationDrawable.stop();
                waitAboardLayout1.setVisibility(View.INVISIBLE);
                waitAboardLayout2.setVisibility(View.INVISIBLE);
                travelLayout1.setVisibility(View.INVISIBLE);
                travelLayout2.setVisibility(View.INVISIBLE);
                break;
            // A payment result. RESULT_OK clears the order and opens the evaluation screen. Any
            // other result shows the "data" extra after a payment-method label.
            case 3003:
                if (resultCode == Activity.RESULT_OK) {

                    final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                    SharedPreferences.Editor editor1 = mPreferences.edit();
                    editor1.putString("order", "");
                    editor1.putString("order_sn", "");
                    editor1.putInt("order_type",-1);
                    editor1.putString("uid","");
                    editor1.apply();
                    destinationLayout.setVisibility(View.VISIBLE);
                    waitLayout.setVisibility(View.INVISIBLE);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    animationDrawable.stop();
                    waitAboardLayout1.setVisibility(View.INVISIBLE);
                    waitAboardLayout2.setVisibility(View.INVISIBLE);
                    travelLayout1.setVisibility(View.INVISIBLE);
                    travelLayout2.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                            .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B1");
                    startActivity(intent);
                } else {
                    String s = "支付方式:" + data.getExtras().getString("data");
                    showToast(s);
                }
                break;
            // B1EnterApplyActivity answers as 3004. RESULT_OK unchecks the driver toggle.
            case 3004:
                if (resultCode == Activity.RESULT_OK) {
                    toggleButton.setChecked(false);
                }
                break;
            default:
                break;
        }
        // The base class gets the result after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void setMapUpdate(LatLng latLng) {
        // Jumps to the point at zoom 15 without animation.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        mBaiduMap.setMapStatus(update);
    }

    private void showLineMarker(LatLng gpsLatLng, BitmapDescriptor bitmapDescriptor) {
        // Clearing first leaves exactly one marker, which also removes any drawn route.
        mBaiduMap.clear();
        MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(gpsLatLng);
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(options);
        options.zIndex(1);

    }

    /**
     * Counts callbacks from the LocationClient; onReceiveLocation uses it to skip most of them.
     */
    private int receiveLocation = 0;

    /**
     * Creates a client with this fragment as listener: bd09ll coordinates, address, description
     * and POI list, high accuracy with GPS, scan span 100. onDestroy stops it.
     */
    private void startLocation() {
        LogUtil.dTag(TAG, "startLocation");
        receiveLocation = 0;
        mLocClient = new LocationClient(mParentContext);
        mLocClient.registerLocationListener(this); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // 返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        // 返回的定位结果包含位置描述
        option.setIsNeedLocationDescribe(true);
        //返回的定位结果包含附近商家信息
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setScanSpan(100);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only callbacks 0, 1000, 2000 and so on update bdLocation and recenter; the rest are
        // counted and dropped.
        if (receiveLocation % 1000 == 0) {
            this.bdLocation = location;
            setMapCenter(location);
        }
        receiveLocation++;
    }

    @Override
    public void onToggleStateChange(Boolean state) {
        if (state) {
            // An unfinished passenger order (an order stored while work_type is -1) blocks driver
            // mode. The switch is set back off and the arrival dialog is reopened if it exists.
            if (!TextUtils.isEmpty(mPreferences.getString("order", ""))
                    && mPreferences.getInt("work_type", -1) == -1) {//有订单 且 尚未完成
                Toast.makeText(mParentContext, "请先完成订单", Toast.LENGTH_SHORT).show();

                if (arriveDestinationDialog != null && !arriveDestinationDialog.isShowing()) {
                    arriveDestinationDialog.show();
                }
                toggleButton.setChecked(false);
                return;
            }
            passengerView.setVisibility(View.INVISIBLE);
            driverView.setVisibility(View.VISIBLE);
            // Base-class handler messages bracket the lookup: 20001 is sent before the thread
            // starts, and 20002 at the end of its run after the try block.
            mBaseHandler.sendEmptyMessage(20001);
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Fetches the user's cars on a background thread. A null result or list
                        // ends the thread at once.
                        ciResult = ResearchCommon.getResearchInfo().getUserCar(ResearchCommon.getUserId(SpiderApplication.getInstance()), 1);
                        if (ciResult == null || ciResult.carList == null) {
                            return;
                        }
                        if (ciResult.carList.size() > 0) {

                            CarInfo carInfo1 = null;
                            List<CarInfo> carInfoList = ciResult.carList;
                            StringBuilder stringBuilder = new StringBuilder();
                            // The loop keeps overwriting carInfo1, so the last car in the list
                            // with one of the four accepted types wins.
                            for (int i = 0; i < carInfoList.size(); i++) {
                                CarInfo carInfo = carInfoList.get(i);
                                String carType = carInfo.getCar_type();
                                if ("公司专车".equals(carType)
                                        || "汽车".equals(carType)
                                        || "摩托车".equals(carType)
                                        || "三轮车".equals(carType)) {
                                    carInfo1 = carInfo;
                                }
                                stringBuilder.append(carInfo.getCar_type());
                            }
                            // No accepted car type means the user must apply first. The apply
                            // screen opens as 3004 and the switch is turned off on the UI thread.
                            if (carInfo1 == null) {
                                mParentContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intentOpenApply = new Intent();
                                        intentOpenApply.setClass(mParentContext, B1EnterApplyActivity.class);
                                        startActivityForResult(intentOpenApply, 3004);
                                        toggleButton.setChecked(false);
                                    }
                                });
                            } else {
                                int workType = mPreferences.getInt("work_type", -1);
                                String carId = mPreferences.getString("work", "");
                                final String orderId = mPreferences.getString("order", "");
                                final String passengerUid = mPreferences.getString("uid", "");
                                LogUtil.dTag(TAG, "注册车主 orderId" + orderId + "  passengerUid==" + passengerUid);
                                // Already on duty with car type 1: go to the driver screen,
                                // passing the stored order and passenger uid when an order exists.
                                if (workType == 1 && !"".equals(carId)) {
                                    if (!"".equals(orderId)) {
                                        Intent intent = new Intent(mParentContext, SpecialDriverRushedToActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("passengerUid", passengerUid);
                                        mParentContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mParentContext, SpecialDriverRushedToActivity.class);
                                        mParentContext.startActivity(intent);
                                    }
                                } else if (workType == -1 && "".equals(carId)) {
                                    if (carInfo1.getCar_type().equals("公司专车")) {
                                        //添加到司机表中
                                        ResearchCommon.getResearchInfo().setCarStatus(carInfo1.getCar_id(), "1", 1);
                                        SharedPreferences.Editor editor = mPreferences.edit();
                                        editor.putString("work", carInfo1.getCar_id());
                                        editor.putInt("work_type", 1);
                                        editor.apply();
                                        Intent intent = new Intent(mParentContext, SpecialDriverRushedToActivity.class);
                                        startActivity(intent);
                                        mParentContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                toggleButton.setChecked(false);
                                            }
                                        });
                                    } else {
                                        mHandler.sendEmptyMessage(DISPLAY_DRIVER_WORK);
                                    }
                                } else if (workType != 1 && !"".equals(carId)) {
                                    if (workType == 2) {
                                        showToast("您正在出租车上班!");
                                    } else if (workType == 99) {
                                        showToast("您正在共享司机上班!");
                                    }
                                }
                            }
                        } else {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intentOpenApply = new Intent();
                                    intentOpenApply.setClass(mParentContext, B1EnterApplyActivity.class);
                                    startActivityForResult(intentOpenApply, 3004);
                                    toggleButton.setChecked(false);
                                }
                            });
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                    mBaseHandler.sendEmptyMessage(20002);
                }
            }.start();
        } else {
            passengerView.setVisibility(View.VISIBLE);
            driverView.setVisibility(View.GONE);
        }
    }


    // 历史轨迹
    int pageIndex = 1;
    /**
     * Page size for history-track queries; onHistoryTrackCallback keeps requesting pages until
     * pageSize * pageIndex reaches the total.
     */
    int pageSize = 5000;
    private List<LatLng> trackPoints = new ArrayList<LatLng>();
    private SortType sortType = SortType.asc;
    public Overlay polylineOverlay = null;
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    /**
     * Built when the fragment is constructed, with sequence id 1 from mSequenceGenerator;
     * distanceRequest takes 2. The entity name read here is set again before each query.
     */
    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(mSequenceGenerator.incrementAndGet(),
            208804L, SpiderApplication.getInstance().entityName);
    /**
     * Start time is fixed when the fragment is constructed: now minus 60 * 60 * 12 = 43200
     * seconds. The end time is refreshed on every query.
     */
    long startTimeHistory = (System.currentTimeMillis() / 1000) - 60 * 60 * 12;
    long endTimeHistory = (System.currentTimeMillis() / 1000);

    /**
     * Asynchronous; results arrive in mTrackListener.onHistoryTrackCallback, which requests
     * further pages itself.
     */
    private void queryHistoryTrack() {

        historyTrackRequest.setEntityName(SpiderApplication.getInstance().entityName);
        historyTrackRequest.setStartTime(startTimeHistory);
        endTimeHistory = (System.currentTimeMillis() / 1000);
        historyTrackRequest.setEndTime(endTimeHistory);
        historyTrackRequest.setPageIndex(pageIndex);
        historyTrackRequest.setPageSize(pageSize);
        SpiderApplication.getInstance().getmTraceClient().queryHistoryTrack(historyTrackRequest, mTrackListener);

    }

    /**
     * distance
     */
    long startTimeDistance = 0;
    /**
     * Both values are epoch seconds. getOnCar sets the start, and each PASSENGER_DISTANCE tick
     * sets the end.
     */
    long endTimeDistance = 0;

    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet(),
            208804L, SpiderApplication.getInstance().entityName);

    /**
     * Requests the processed driving distance between boarding and now, with denoising, map
     * matching and driving-mode supplement. The answer arrives in onDistanceCallback.
     */
    private void queryDistance() {
        historyTrackRequest.setEntityName(SpiderApplication.getInstance().entityName);
        distanceRequest.setStartTime(startTimeDistance);
        distanceRequest.setEndTime(endTimeDistance);

        distanceRequest.setProcessed(true);

        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setNeedMapMatch(true);
        processOption.setTransportMode(TransportMode.driving);
        distanceRequest.setProcessOption(processOption);
        distanceRequest.setSupplementMode(SupplementMode.driving);
        SpiderApplication.getInstance().getmTraceClient().queryDistance(distanceRequest, mTrackListener);
    }

    // 轨迹监听
    OnTrackListener mTrackListener = new OnTrackListener() {

        @Override
        public void onLatestPointCallback(LatestPointResponse response) {
            super.onLatestPointCallback(response);
        }

        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {
            // Points from every page accumulate in trackPoints. Zero points are skipped and the
            // rest are converted with convertTrace2Map before storing.
            int total = response.getTotal();
            if (response.getStatus() != 0) {
                Toast.makeText(mParentContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                if (total == 0) {
                    Toast.makeText(mParentContext, "未查询到轨迹", Toast.LENGTH_SHORT).show();

                } else {
                    List<TrackPoint> points = response.getTrackPoints();
                    if (null != points) {
                        for (TrackPoint trackPoint : points) {
                            if (!SpiderApplication.isZeroPoint(trackPoint.getLocation().getLatitude(),
                                    trackPoint.getLocation().getLongitude())) {
                                trackPoints.add(SpiderApplication.convertTrace2Map(trackPoint.getLocation()));
                            }
                        }


                    }
                }
            }
            // Runs even after an error status. With total 12000 and pageSize 5000, pages 2 and 3
            // are requested (5000 and 10000 are below 12000), and at 15000 the track is drawn.
            if (total > pageSize * pageIndex) {
                historyTrackRequest.setPageIndex(++pageIndex);
                queryHistoryTrack();
            } else {

                drawHistoryTrack(trackPoints, sortType);
            }
        }

        @Override
        public void onDistanceCallback(DistanceResponse response) {
            // Only a zero status forwards the distance, boxed as a Double, to mHandler, which
            // updates the trip panel.
            if (response.getStatus() == 0) {
                Message msg = new Message();
                msg.obj = response.getDistance();
                msg.what = PASSENGER_DISTANCE_UI;
                mHandler.sendMessage(msg);

            }
        }
    };

    /**
     * Clears the map and draws the track. No points removes the old polyline. One point gets a
     * start marker at zoom 18. Two or more get start and end markers, a blue line and a direction
     * arrow.
     */
    public void drawHistoryTrack(final List<LatLng> points, final SortType sortType) {
        mBaiduMap.clear();
        if (points == null || points.size() == 0) {
            if (null != polylineOverlay) {
                polylineOverlay.remove();
                polylineOverlay = null;
            }
            return;
        }
        if (points.size() == 1) {
            // 添加起点图标

            MarkerOptions start = new MarkerOptions()
                    .position(points.get(0))
                    .icon(BitmapUtil.bmStart)
                    .zIndex(9).draggable(true);

            mBaiduMap.addOverlay(start);
            animateMapStatus(points.get(0), 18);
            return;
        }

        LatLng startPoint = null;
        LatLng endPoint = null;

        // With ascending order the first point is the start. Any other sort type reverses which
        // end is marked as the start.
        if (sortType == SortType.asc) {
            startPoint = points.get(0);
            endPoint = points.get(points.size() - 1);
        } else {
            startPoint = points.get(points.size() - 1);
            endPoint = points.get(0);
        }

        // 添加起点图标
        MarkerOptions start = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapUtil.bmStart)
                .zIndex(9).draggable(true);

        MarkerOptions end = new MarkerOptions()
                .position(endPoint)
                .icon(BitmapUtil.bmEnd)
                .zIndex(9).draggable(true);

        // 添加路线（轨迹）
        PolylineOptions polyline = new PolylineOptions().width(10)
                .color(Color.BLUE).points(points);

        mBaiduMap.addOverlay(start);
        mBaiduMap.addOverlay(end);
        polylineOverlay = mBaiduMap.addOverlay(polyline);
        // 添加箭头
        MarkerOptions markerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapUtil.bmArrowPoint).position(points.get(points.size() - 1))
                .rotate((float) SpiderApplication.getAngle(points.get(0), points.get(1)));
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        // Fits the camera to the bounds of every track point.
        animateMapStatus(points);

    }


    /**
     * List dialog of route lines shown through RouteLineAdapter. A row click reports its position
     * through OnItemInDlgClickListener.
     */
    class MyTransitDlg extends Dialog {

        private List<? extends RouteLine> mtransitRouteLines;
        private ListView transitRouteList;
        private RouteLineAdapter mTransitAdapter;

        OnItemInDlgClickListener onItemInDlgClickListener;

        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type
                type) {
            // Theme 0 selects the default dialog theme. requestWindowFeature must run before
            // onCreate calls setContentView, which is why it sits in the constructor.
            this(context, 0);
            mtransitRouteLines = transitRouteLines;
            mTransitAdapter = new RouteLineAdapter(context, mtransitRouteLines, type);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
            super.setOnDismissListener(listener);
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_transit_dialog);
            transitRouteList = (ListView) findViewById(R.id.transitList);
            transitRouteList.setAdapter(mTransitAdapter);
            transitRouteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A listener must be set through setOnItemInDlgClickLinster before a row is
                    // clicked, or this call throws NullPointerException. The click also dismisses
                    // the dialog and clears hasShownDialogue.
                    onItemInDlgClickListener.onItemClick(position);
                    MyTransitDlg.this.dismiss();
                    hasShownDialogue = false;
                }
            });
        }

        public void setOnItemInDlgClickLinster(OnItemInDlgClickListener itemListener) {
            onItemInDlgClickListener = itemListener;
        }

    }

    /**
     * Callback for MyTransitDlg, receiving the clicked row's position.
     */
    interface OnItemInDlgClickListener {
        public void onItemClick(int position);
    }

    /**
     * Animates the camera to a box containing every point; a null or empty list does nothing.
     */
    public void animateMapStatus(List<LatLng> points) {
        if (null == points || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.animateMapStatus(statusUpdate);
    }

    /**
     * Animates to one point at the given zoom; drawHistoryTrack uses 18 for a single-point track.
     */
    public void animateMapStatus(LatLng point, float zoom) {
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(zoom).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * Requires mySelectCarDialog to be assigned first, as DISPLAY_DRIVER_WORK does. Cancelling
     * also turns the switch off so it matches passenger mode.
     */
    public void SpecialSelectCarDialog() {
        /**
         * 司机选车弹出框监听事件
         */
        mySelectCarDialog.setCancelListener(new SpecialDriverSelectCarDialog.OnCancelListener() {
            @Override
            public void cancelClick() {
                mySelectCarDialog.dismiss();
                toggleButton.setChecked(false);
            }
        });
        mySelectCarDialog.show();
    }

    /**
     * Wires the price dialog's close, order-placed and show callbacks, then shows it. Closing
     * brings back the destination panel hidden by the booking click.
     */
    public void SpecialPriceDialog() {

        /**
         * 专车价格弹出框监听事件
         */
        myPriceDialog.setCloseClickListener(new SpecialPassengerSelectCarDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                destinationLayout.setVisibility(View.VISIBLE);
                myPriceDialog.dismiss();
            }
        });
        /**
         * 下单监听事件
         */
        myPriceDialog.setGotoListener(new SpecialPassengerSelectCarDialog.OnGotoListener() {
            @Override
            public void GotoClick(String orderId) {

                // 结果应为 "订单id,order_sn"
                if (TextUtils.isEmpty(orderId) || !orderId.contains(",")) {
                    mParentContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mParentContext, "下单失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    LogUtil.dTag(TAG, "orderId: " + orderId);
                    LogUtil.dTag(TAG, "订单id: " + orderId.split(",")[0]);
                    LogUtil.dTag(TAG, "订单order_sn: " + orderId.split(",")[1]);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    // "12,AB" stores order "12" and order_sn "AB"; any parts after the second are
                    // ignored.
                    editor.putString("order", orderId.split(",")[0]);
                    editor.putString("order_sn", orderId.split(",")[1]);
                    editor.putInt("order_type", 1);
                    editor.apply();
                    myPriceDialog.dismiss();

                    // Shows the waiting panel through the handler.
                    mHandler.sendEmptyMessage(WAIT_DRIVER_ORDERS);

                    // Each run pushes the order to drivers again at the current fix, passing the
                    // growing mRangePushOrderCount.
                    taskAddRangePush = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                double lng = bdLocation.getLongitude();
                                double lat = bdLocation.getLatitude();
                                String passengerOrderId = mPreferences.getString("order", "");
                                String result = ResearchCommon.getResearchInfo().pushAllcCar(mRangePushOrderCount, lng, lat, passengerOrderId, 1);
                                LogUtil.dTag(TAG, "扩大范围推单===" + result);
                                mRangePushOrderCount++;
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // A daemon timer whose first run comes after Constant.CAR_INTERVAL_TIME and
                    // which then repeats at that interval. waitCar and the cancel paths stop it.
                    timerLoopAddRangePush = new Timer(true);
                    timerLoopAddRangePush.schedule(taskAddRangePush, Constant.CAR_INTERVAL_TIME, Constant.CAR_INTERVAL_TIME);
                }
            }
        });
        myPriceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                myPriceDialog.setFlags(false);
            }
        });
        myPriceDialog.show();
    }

    /**
     * 等待司机接单
     */
    public void waitDriver() {
        // Shows the waiting panel for an unaccepted order. A push timer is started only if none
        // exists, so repeated status-"0" broadcasts do not stack timers.
        LogUtil.eTag(TAG, "waitDriver()");
        destinationLayout.setVisibility(View.INVISIBLE);
        waitLayout.setVisibility(View.VISIBLE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.start();
        //转场
        waitAboardLayout1.setVisibility(View.INVISIBLE);
        waitAboardLayout2.setVisibility(View.INVISIBLE);
        travelLayout1.setVisibility(View.INVISIBLE);
        travelLayout2.setVisibility(View.INVISIBLE);

        if (timerLoopAddRangePush == null) {
            taskAddRangePush = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // A local copy, so a fix written by another thread between the null check
                        // and its use cannot change which location is read.
                        BDLocation location = bdLocation;
                        if (location == null) {
                            return;
                        }
                        double lng = location.getLongitude();
                        double lat = location.getLatitude();
                        String passengerOrderId = mPreferences.getString("order", "");
                        String result = ResearchCommon.getResearchInfo().pushAllcCar(mRangePushOrderCount, lng, lat, passengerOrderId, 1);
                        LogUtil.dTag(TAG, "扩大范围推单===" + result);
                        mRangePushOrderCount++;
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            };
            timerLoopAddRangePush = new Timer(true);
            timerLoopAddRangePush.schedule(taskAddRangePush, Constant.CAR_INTERVAL_TIME, Constant.CAR_INTERVAL_TIME);
        }

    }

    /**
     * 司机已接单
     */
    public void waitCar() {
        // Driver accepted: stop pushing the order, show the two waiting-for-car panels, and start
        // polling the driver stored under "uid".
        LogUtil.eTag(TAG, "waitCar()");
        SpiderApplication.speakingTxt("您的订单已被司机接单");
        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
            if (taskAddRangePush != null) {
                taskAddRangePush = null;
            }
        }
        destinationLayout.setVisibility(View.INVISIBLE);
        waitLayout.setVisibility(View.INVISIBLE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        animationDrawable.stop();
        travelLayout1.setVisibility(View.INVISIBLE);
        travelLayout2.setVisibility(View.INVISIBLE);
        waitAboardLayout1.setVisibility(View.VISIBLE);
        waitAboardLayout2.setVisibility(View.VISIBLE);

        // With no stored uid, the panels are shown but no polling starts, so they stay unfilled.
        final String uid = mPreferences.getString("uid", "");
        LogUtil.dTag(TAG, "waitCar:uid==" + uid);

        if (!"".equals(uid)) {
            if (getDriverRunnable != null) {
                mHandler.removeCallbacks(getDriverRunnable);
            }
            // Each run fetches on a new thread and reposts itself 10000 later without waiting for
            // the fetch, so the cadence does not depend on network time. getOnCar, a driver
            // cancellation, cancellation result 1011 and onDestroy remove it.
            getDriverRunnable = new Runnable() {
                @Override
                public void run() {

                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                LogUtil.dTag(TAG, "获取服务司机信息");
                                UserInfoResult userInfoResult = ResearchCommon.getResearchInfo().getLocationById(uid);
                                if (userInfoResult == null) {
                                    return;
                                }
                                driver = userInfoResult.user;
                                CarInfoResult carInfoResult = ResearchCommon.getResearchInfo().getUserCar(uid, 1);
                                // Takes the last of the driver's cars with status "1"; `car` keeps
                                // its previous value if none matches.
                                for (int i = 0; carInfoResult != null && carInfoResult.carList != null && i < carInfoResult.carList.size(); i++) {
                                    if ("1".equals(carInfoResult.carList.get(i).getStatus())) {
                                        car = carInfoResult.carList.get(i);
                                    }
                                }
                                mHandler.sendEmptyMessage(DISPLAY_DRIVER_LOCATION);
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    mHandler.postDelayed(getDriverRunnable, 10000);

                }
            };
            // The first poll runs at once rather than after 10 seconds.
            mHandler.post(getDriverRunnable);

        }
    }

    /**
     * 乘客已上车
     */
    public void getOnCar(String stime) {
        // Passenger aboard: stop the driver poll, show the trip panels, start trace collection,
        // search the trip route, and start the distance loop.
        LogUtil.eTag(TAG, "getOnCar()");
        if (getDriverRunnable != null) {
            mHandler.removeCallbacks(getDriverRunnable);
        }
        destinationLayout.setVisibility(View.INVISIBLE);
        waitLayout.setVisibility(View.INVISIBLE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.stop();
        waitAboardLayout1.setVisibility(View.INVISIBLE);
        waitAboardLayout2.setVisibility(View.INVISIBLE);
        travelLayout1.setVisibility(View.VISIBLE);
        travelLayout2.setVisibility(View.VISIBLE);

        // The boarding time marks the start of the distance query window.
        startTimeDistance = (System.currentTimeMillis() / 1000);
        // Trace and gathering are started only if not already running, so a repeated status-"3"
        // broadcast does not start them twice.
        if (!SpiderApplication.getInstance().isTraceStarted()) {
            SpiderApplication.getInstance().getmTraceClient().startTrace(SpiderApplication.getInstance().getmTrace(), SpiderApplication.getInstance().getmTraceListener());
        }
        if (!SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().startGather(SpiderApplication.getInstance().getmTraceListener());
        }

        // Searches pickup to destination. The listener sees status "3" on mOrderInfo and draws it
        // through DISPLAY_ORDER_MAP.
        LatLng stLL = new LatLng(Double.parseDouble(mOrderInfo.getStart_lat()), Double.parseDouble(mOrderInfo.getStart_lng()));
        LatLng enLL = new LatLng(Double.parseDouble(mOrderInfo.getEnd_lat()), Double.parseDouble(mOrderInfo.getEnd_lng()));

        PlanNode stNode = PlanNode.withLocation(stLL);
        PlanNode enNode = PlanNode.withLocation(enLL);
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        // The first distance tick runs immediately; it then repeats every 10 seconds.
        mHandler.sendEmptyMessage(PASSENGER_DISTANCE);
    }

    public void arrive(String realTotalPrice, OrderInfo orderInfo) {
        LogUtil.eTag(TAG, "arrive()");
        // Stops the distance loop, then gathering, then the trace, each only if it is running.
        mHandler.removeMessages(PASSENGER_DISTANCE);
        if (SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopGather(SpiderApplication.getInstance().getmTraceListener());
        }
        if (SpiderApplication.getInstance().isTraceStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopTrace(SpiderApplication.getInstance().getmTrace(),
                    SpiderApplication.getInstance().getmTraceListener());
        }

        // Rounds the final price half-up to two decimals; "23.456" gives 23.46. Double.parseDouble
        // throws on null or non-numeric text.
        double realTotal = new BigDecimal(Double.parseDouble(realTotalPrice)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        waitAboardLayout1.setVisibility(View.GONE);
        waitAboardLayout2.setVisibility(View.GONE);
        travelLayout1.setVisibility(View.GONE);
        travelLayout2.setVisibility(View.GONE);
        destinationLayout.setVisibility(View.VISIBLE);


        // Repeated arrival broadcasts reuse the dialog already on screen instead of opening a
        // second one. The panels above have already switched either way.
        if (arriveDestinationDialog != null && arriveDestinationDialog.isShowing()) {
            return;
        }
        arriveDestinationDialog = new ArrivePassengerDestinationDialog(mParentContext, new ArrivePassengerDestinationDialog.PaySuccees() {
            @Override
            public void succees(boolean isCancel) {
                // Read before the editor below clears them, so the update, push and evaluation
                // screen use the finished order.
                final String orderId = mPreferences.getString("order", "");
                final String orderSn = mPreferences.getString("order_sn", "");
                final String tuisongId = mPreferences.getString("uid", "");

                // Only when isCancel is true does this side set status "5" on the server and push
                // to the stored uid.
                if (isCancel) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResearchCommon.getResearchInfo().passengerChangeOrder(tuisongId, orderId, "5", String.valueOf(1));

                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(tuisongId).setUser_car_type(String.valueOf(1)).setOid(orderId);
                                xmppPush.sendMessage(tuisongId, JSON.toJSONString(xmppPush));
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // The evaluation screen opens in both cases, then the order keys are cleared and
                // the screen resets to destination entry.
                startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", orderId).putExtra("orderSn", orderSn).putExtra("orderType", "B1"));
                SharedPreferences.Editor editor1 = mPreferences.edit();
                editor1.putString("order", "");
                editor1.putString("order_sn", "");
                editor1.putInt("order_type", -1);
                editor1.putString("uid", "");
                editor1.apply();
                destinationLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.INVISIBLE);
                if (animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                animationDrawable.stop();
                waitAboardLayout1.setVisibility(View.INVISIBLE);
                waitAboardLayout2.setVisibility(View.INVISIBLE);
                travelLayout1.setVisibility(View.INVISIBLE);
                travelLayout2.setVisibility(View.INVISIBLE);
            }
        });
        // The dialog is bound to the stored order id and the "B1" order type.
        arriveDestinationDialog.setOrderId(mPreferences.getString("order", ""), "B1");
        arriveDestinationDialog.show();
    }

    /**
     * Requires myEvaluateDialog to be assigned before the call. Both the confirm and exit
     * callbacks only dismiss it.
     */
    public void SpecialEvaluateDialog() {
        myEvaluateDialog.setquedingclickListener(new SpecialEvaluateDialog.OnQudingListener() {

            @Override
            public void qudingclick() {
                myEvaluateDialog.dismiss();
            }
        });
        myEvaluateDialog.setexitListener(new SpecialEvaluateDialog.OnExitListener() {

            @Override
            public void exitclick() {
                myEvaluateDialog.dismiss();
            }
        });
        myEvaluateDialog.show();
    }

}
