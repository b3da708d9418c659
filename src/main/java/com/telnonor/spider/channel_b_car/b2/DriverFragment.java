/*
 * Runs the passenger and driver screen for type-99 orders on a map: the passenger picks a start
 * and destination, gets a priced driving route, places an order and follows it through waiting,
 * pickup, the trip and payment. Broadcast order updates and a background order query both reach
 * coreOrder, which switches the visible panels and starts or stops the timers and handler loops
 * for each status. Slow server calls run on worker threads and report back through mHandler
 * messages, so all view changes happen on the main thread. The current order, the driver's work
 * state and the other party's id are kept in SharedPreferences, so the flow can resume after a
 * restart. A toggle switches to the driver panel, which checks the user's designate record and
 * opens registration, an audit screen or the on-duty screen.
 */
package com.telnonor.spider.channel_b_car.b2;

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
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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
import com.telnonor.spider.channel_b_car.ArrivePassengerDesignateDestinationDialog;
import com.telnonor.spider.channel_b_car.CancelCarOrderPassengerActivity;
import com.telnonor.spider.channel_main.order.ComplainActivity;
import com.telnonor.spider.channel_b_car.Entity.DesignateInfo;
import com.telnonor.spider.channel_b_car.Entity.DesignateInfoResult;
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.channel_b_car.RouteLineAdapter;
import com.telnonor.spider.channel_b_car.SelectPayWayDialog;
import com.telnonor.spider.channel_b_car.b1.SpecialDriverSelectCarDialog;
import com.telnonor.spider.channel_b_car.b1.SpecialEvaluateDialog;
import com.telnonor.spider.channel_b_car.b2.business.B2EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.channel_main.order.OrderEvaluateCarB123Activity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.ResearchInfo;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 指定司机界面
 */

public class DriverFragment extends BaseNewFragment implements View.OnClickListener, BDLocationListener, MyToggleButton
        .OnToggleStateChangeListener {

    /**
     * Message codes handled by the mHandler switch; QUERY_HISTORY_TRACK and PASSENGER_DISTANCE
     * re-post themselves every 10 s until they are removed.
     */
    public static final int PASSENGER_ORDER = 1001;
    public static final int QUERY_HISTORY_TRACK = 1002;
    public static final int PASSENGER_DISTANCE = 1003;
    public static final int PASSENGER_DISTANCE_UI = 1004;
    public static final int DISPLAY_DRIVER_LOCATION = 1005;
    public static final int DISPLAY_DRIVER_DISTANCE = 1006;
    public static final int WAIT_DRIVER_ORDERS = 1007;
    public static final int DISPLAY_DRIVER_INIT = 1008;
    public static final int UI_CORE_ORDER = 1009;
    public static final int DISPLAY_ORDER_MAP = 1010;
    public static final int DISPLAY_DRIVER_REGISTER = 1011;
    public static final int DISPLAY_DRIVER_WORK = 1012;

    private static final String TAG = "DriverFragment";

    /*扩大范围推单次数*/
    private int mRangePushOrderCount = 1;

    /**
     * 是否第一次定位标识标识位
     */
    private boolean isFirstLoc = true;

    // 定位相关
    private LocationClient mLocClient;
    /**
     * Stays null until onActivityCreated; setMapCenter returns early while it is null.
     */
    private BaiduMap mBaiduMap = null;

    /**
     * 是否注册广播标识位
     */
    private boolean mIsRegisterReceiver = false;

    /**
     * Map view; onPause, onResume and onDestroyView forward the fragment lifecycle to it, and it
     * is nulled once destroyed.
     */
    private TextureMapView map;
    /**
     * 定位图层模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    private ImageView mDwBtn;

    /**
     * Host activity, captured in onAttach and used as the Context for toasts, intents, the
     * receiver and preferences.
     */
    private Activity mParentContext;
    private View mView;
    /**
     * Latest location fix, filled by the GPS broadcast or the location listener; the range-push
     * task and the address pickers read it and skip their work while it is null.
     */
    private BDLocation bdLocation;
    /**
     * Order start point: set from a fix in setMapCenter or from the picked place for request 3001,
     * and used as the origin of the destination route search.
     */
    private LatLng stLL;

    /**
     * 动画
     */
    private AnimationDrawable animationDrawable;

    /**
     * 一级导航
     */
    private RelativeLayout destinationLayout;

    /**
     * Passenger and driver panels; the toggle shows exactly one of them.
     */
    private LinearLayout passengerView;
    private LinearLayout driverView;

    /**
     * 二级导航
     */

    private RelativeLayout waitLayout;
    /**
     * Order-stage panels: waitAboard1/2 show while the driver is coming, travel1/2 during the
     * trip; coreOrder and the reset paths toggle them together.
     */
    private LinearLayout waitAboardLayout1;
    private LinearLayout waitAboardLayout2;
    private LinearLayout travelLayout1;
    private LinearLayout travelLayout2;
    /**
     * Work toggle; onToggleStateChange reacts to it, and several paths switch it off again to undo
     * a failed attempt.
     */
    private MyToggleButton tb;
    private Button driverRegView;
    private Button driverWorkView;

    /**
     * 一级地址
     */
    private TextView greenEdit;
    private TextView orgEdit;
    private Button seleCarBtn;
    private ImageView orderAnimImg;
    private Button waitBtn;

    /**
     * Shown after the trip ends; it is kept so that placing an order or going on duty while an
     * order is still open can show it again.
     */
    ArrivePassengerDesignateDestinationDialog arriveDestinationDialog;
    /**
     * 二级等待界面--等待司机接单
     */
    private CircleImageView driverHeadImg;
    private TextView driverName;
    private TextView driverDistance;
    private TextView driverEstimateTime;
    private TextView driverCarNum;
    private TextView driverCarType;
    private ImageView driverChat;
    private ImageView driverPhone;

    private TextView travelDriverDistance;
    private TextView travelDriverTime;
    private TextView travelDriverCarNum;
    private TextView travelDriverCarType;
    private CircleImageView travelDriverHeadImg;
    private TextView travelDriverName;

    /**
     * 路线规划
     */
    private RoutePlanSearch mRouteSearch;

    /**
     * 总价
     */
    private double mTotal;
    /**
     * Dismissed in the payment-success handler when it is showing.
     */
    SelectPayWayDialog selectPayWayDialog;

    /**
     * 订单
     */
    private OrderInfo mOrderInfo;

    /**
     * Message code for a payment result map posted to mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 1102;

    /**
     * 里程
     */
    private int mLineDistance;

    /**
     * 计时器
     */
    private Timer timerMileage;

    /**
     * Repeating order push task and its timer; both are non-null only while the passenger waits
     * for a driver to accept.
     */
    private TimerTask taskAddRangePush;
    private Timer timerLoopAddRangePush;

    /**
     * City from the last fix, passed to DrivingPriceSurface.getSubscript when pricing an order.
     */
    private String city;
    /**
     * Shared "tuisong_shared" preferences holding "order", "order_sn", "order_type", "uid", "work"
     * and "work_type"; the reset paths clear the order keys together.
     */
    private SharedPreferences mPreferences = null;
    /**
     * When true, the registration screen is opened with the id of the rejected designate record so
     * it can be resubmitted.
     */
    private boolean registerPutCarId;
    private String mStamp = "";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static DriverFragment newInstance() {
        DriverFragment fragment = new DriverFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Stores the host activity before any view callbacks, so every later step can use
        // mParentContext.
        super.onAttach(context);
        mParentContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in mView because onActivityCreated looks up all widgets
        // through it.
        mView = inflater.inflate(R.layout.fragment_two_b2_driver, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view must centre on the next fix again, so the first-fix flag is reset.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the widgets and click targets; the destination panel starts visible as the idle
        // passenger state.
        mDwBtn = (ImageView) mView.findViewById(R.id.fragment_special_dw);
        mDwBtn.setOnClickListener(this);

        destinationLayout = (RelativeLayout) mView.findViewById(R.id.fragment_designate_driver_destination);
        destinationLayout.setVisibility(View.VISIBLE);

        waitLayout = (RelativeLayout) mView.findViewById(R.id.wait_layout);
        waitAboardLayout1 = (LinearLayout) mView.findViewById(R.id.wait_aboard1_layout);
        waitAboardLayout2 = (LinearLayout) mView.findViewById(R.id.wait_aboard2_layout);
        travelLayout1 = (LinearLayout) mView.findViewById(R.id.travel1_layout);
        travelLayout2 = (LinearLayout) mView.findViewById(R.id.travel2_layout);
        // Emergency call, cancel and complaint entries of the order panels all go to onClick.
        mView.findViewById(R.id.ll_on_key_call_police_1).setOnClickListener(this);
        mView.findViewById(R.id.ll_on_key_call_police_2).setOnClickListener(this);
        mView.findViewById(R.id.ll_cancel_order).setOnClickListener(this);
        mView.findViewById(R.id.ll_tou_su).setOnClickListener(this);

        // The fragment is the toggle listener, and the driver panel starts hidden.
        tb = (MyToggleButton) mView.findViewById(R.id.tglloop_btn);
        tb.setOnToggleStateChangeListener(this);
        passengerView = (LinearLayout) mView.findViewById(R.id.passenger_layout);
        passengerView.setVisibility(View.VISIBLE);
        driverView = (LinearLayout) mView.findViewById(R.id.goto_driver);
        driverView.setVisibility(View.GONE);

        driverRegView = (Button) mView.findViewById(R.id.driver_register_btn);
        driverWorkView = (Button) mView.findViewById(R.id.driver_on_work_btn);
        driverRegView.setOnClickListener(this);
        driverWorkView.setOnClickListener(this);

        greenEdit = (TextView) mView.findViewById(R.id.fragment_special_green_txt);
        greenEdit.setOnClickListener(this);
        orgEdit = (TextView) mView.findViewById(R.id.fragment_special_org_txt);
        orgEdit.setOnClickListener(this);
        seleCarBtn = (Button) mView.findViewById(R.id.special_car_btn);
        seleCarBtn.setOnClickListener(this);

        // The looping frame animation plays while the passenger waits for a driver to accept.
        orderAnimImg = (ImageView) mView.findViewById(R.id.order_anim_img);
        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);
        animationDrawable = (AnimationDrawable) orderAnimImg.getDrawable();
        animationDrawable.setOneShot(false);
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

        // Hides the map's second child when it is an ImageView or ZoomControls, together with the
        // scale and zoom controls.
        map = (TextureMapView) mView.findViewById(R.id.fragment_two_driver_map);
        View child0 = map.getChildAt(1);
        if (child0 != null && (child0 instanceof ImageView || child0 instanceof ZoomControls)) {
            child0.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        // Traffic layer on and rotation gestures off.
        mBaiduMap.setTrafficEnabled(true);
        // 不允许水平旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图中心和缩放级别
        MapStatusUpdate msUpdate;
        // Starts centred on the fixed Constant coordinates at zoom 15 until a real fix arrives.
        msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat,
                Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(msUpdate);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;  // 当前模式：普通
        // Location layer in NORMAL mode with the direction shown and transparent accuracy-circle
        // colours.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null,
                android.R.color.transparent, android.R.color.transparent));
        // The receiver must be registered before any order broadcast can drive coreOrder.
        registerMyReceiver();
        // 初始化路线搜索对象
        mRouteSearch = RoutePlanSearch.newInstance();
        // 设置路线搜索监听
        mRouteSearch.setOnGetRoutePlanResultListener(listener);
        // Paired with BitmapUtil.clear in onDestroy; it provides the start, end and arrow bitmaps
        // that drawHistoryTrack uses.
        BitmapUtil.init();

        // Restores a session from preferences: an on-duty type-99 driver goes straight to
        // DesignateDriverRushedToActivity, passing the order id when there is one.
        mPreferences = mParentContext.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        String carId = mPreferences.getString("work", "");
        int workType = mPreferences.getInt("work_type", -1);
        int orderType = mPreferences.getInt("order_type", -1);
        String orderId = mPreferences.getString("order", "");
        String passengerUid = mPreferences.getString("uid", "");
        Log.d(TAG, "carId==" + carId);
        Log.d(TAG, "workType==" + workType);
        Log.d(TAG, "orderId==" + orderId);
        Log.d(TAG, "passengerUid==" + passengerUid);
        if (workType == 99 && !"".equals(carId)) {
            if (!"".equals(orderId)) {
                Intent intent = new Intent(mParentContext, DesignateDriverRushedToActivity.class);
                intent.putExtra("orderId", orderId);
                mParentContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mParentContext, DesignateDriverRushedToActivity.class);
                mParentContext.startActivity(intent);
            }
        } else if (orderType == 99 && !"".equals(orderId)) {
            // A passenger with an open type-99 order reloads it from the server off the main
            // thread, then hands it to mHandler as UI_CORE_ORDER so coreOrder runs on the main
            // thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // A null result or a null order is ignored, so the screen stays idle.
                        OrderResult result = ResearchCommon.getResearchInfo().queryOrder(orderId, String.valueOf(1));
                        if (result != null && result.order != null) {
                            Message message = new Message();
                            message.obj = result.order;
                            message.what = UI_CORE_ORDER;
                            mHandler.sendMessage(message);
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Central dispatcher for order status: it records the order in mOrderInfo, which getOnCar and
     * the route callbacks read, then picks the stage. The stamp argument does not affect the
     * result, and an unknown status changes nothing but mOrderInfo.
     */
    public void coreOrder(OrderInfo order, String stamp) {
        if (order == null) return;
        mOrderInfo = order;
        if ("0".equals(order.getStatus())) {
            // 等待司机
            waitDriver();
        } else if ("1".equals(order.getStatus())) {
            // 取消订单
            Toasty.info(mParentContext, "司机取消了订单", Toast.LENGTH_LONG).show();
            // The driver cancelled, so polling for the driver's position stops, the map overlays
            // are removed and the order keys are cleared so a new order can be placed.
            if (getDriverRunnable != null) mHandler.removeCallbacks(getDriverRunnable);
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
        } else if ("2".equals(order.getStatus())) {
            // 司机接单
            waitCar();
        } else if ("3".equals(order.getStatus())) {
            // 乘客上车,开始行程
            getOnCar(order.getStime());
        } else if ("4".equals(order.getStatus())) {
            // 行程结束
            arrive(order.getReal_total_price(), order);
        } else if ("5".equals(order.getStatus())) {
            // 乘客支付完成
        }
    }

    /**
     * Registers for the GPS and passenger-order actions as not exported, and records the
     * registration so onDestroy unregisters only once.
     */
    private void registerMyReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        intentFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
        ContextCompat.registerReceiver(mParentContext, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mIsRegisterReceiver = true;
    }

    /**
     * Both actions carry their data in a bundle extra named "date".
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle;
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                bundle = intent.getBundleExtra("date");
                // Every GPS broadcast refreshes bdLocation, but only the first fix that has a city
                // recentres the map; fixes without a city leave isFirstLoc set so that a later fix
                // can do it.
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) return;
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (action.equals("com.research.intent.action.ACTION_PASSENGER_ORDER")) {
                bundle = intent.getBundleExtra("date");
                // Only orders whose type is "99" are passed to coreOrder; other types are ignored
                // here.
                OrderInfo order = bundle.getParcelable("orderInfo");
                String type = order.getType();
                if (String.valueOf(99).equals(type)) {
                    String data = bundle.getString("stamp");
                    coreOrder(order, data);
                }
            }
        }
    };

    /**
     * Main-thread handler that all worker threads post to. It always returns false, so the
     * Handler's own handleMessage runs after every case.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Payment result: status "9000" counts as success, and any other value shows a
                // failure toast and changes nothing.
                case SDK_ALI_PAY_FLAG: {
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(mParentContext, "支付成功", Toast.LENGTH_SHORT).show();
                        if (selectPayWayDialog != null && selectPayWayDialog.isShowing()) {
                            selectPayWayDialog.dismiss();
                        }
                        // The order and peer ids must be read before the keys below are cleared,
                        // because the worker thread and the evaluation screen still need them.
                        final String orderId = mPreferences.getString("order", "");
                        final String tuisongId = mPreferences.getString("uid", "");
                        // Marks the order as status "5" on the server and pushes a message to the
                        // other party; failures are only printed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ResearchInfo info = ResearchCommon.getResearchInfo();
                                    info.passengerChangeOrder(tuisongId, orderId, "5", String.valueOf(99));
                                    XmppPush xmppPush = new XmppPush();
                                    xmppPush.setFid(tuisongId).setUser_car_type(String.valueOf(99)).setOid(orderId);
                                    xmppPush.sendMessage(tuisongId, JSON.toJSONString(xmppPush));
                                } catch (ResearchException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        // Clears all order keys, including the peer uid, so the fragment returns
                        // to the idle passenger state.
                        final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", "");
                        editor.putString("order_sn", "");
                        editor.putInt("order_type", -1);
                        editor.putString("uid", "");
                        editor.apply();

                        // Back to the destination panel, with the waiting animation stopped and
                        // all stage panels hidden.
                        destinationLayout.setVisibility(View.VISIBLE);
                        waitLayout.setVisibility(View.GONE);
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        waitAboardLayout1.setVisibility(View.GONE);
                        waitAboardLayout2.setVisibility(View.GONE);
                        travelLayout1.setVisibility(View.GONE);
                        travelLayout2.setVisibility(View.GONE);

                        // 评价
                        startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                                .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B2"));
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toasty.error(mParentContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Computes the fare from the planned route, then places the order on a worker
                // thread, because DesignateDriverPriceDialog makes a blocking server call.
                case PASSENGER_ORDER: {
                    // 计算脚标并开辟新的线程去计算
                    final int subscript = DrivingPriceSurface.getSubscript(city);
                    mTotal = 0;
                    // mLineDistance keeps the planned length, which the trip progress display
                    // later uses.
                    if (subscript != -1 && route != null) {
                        mLineDistance = route.getDistance();
                        // Base fare by hour: 00–06 costs 99, 07–21 costs 39, 22 costs 59 and 23
                        // costs 79.
                        int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        // 按时段的起步价
                        int totalDistance;
                        if (time >= 0 && time < 7) {
                            totalDistance = 99;
                        } else if (time >= 7 && time < 22) {
                            totalDistance = 39;
                        } else if (time >= 22 && time < 23) {
                            totalDistance = 59;
                        } else {
                            totalDistance = 79;
                        }
                        mTotal = totalDistance;
                        // The base covers 10,000 m; each further full or partial 10,000 m adds 20.
                        // Example: 25,300 m at 14:00 gives a remainder of 15,300, so m=1 and
                        // n=5,300, and the total is 39+20+20 = 79.
                        if (mLineDistance > 10000) {
                            int disRemainder = mLineDistance - 10000;
                            int m = disRemainder / 10000;
                            int n = disRemainder % 10000;
                            int mileagePriceRemainder = n > 0 ? 20 : 0;
                            mTotal += m * 20 + mileagePriceRemainder;
                        }
                    }
                    // The price sent is 90% of the fare, so 79 becomes 71.1.
                    final double pushPrice = mTotal * 0.9;
                    new Thread() {
                        @Override
                        public void run() {
                            DesignateDriverPriceDialog(pushPrice);
                        }
                    }.start();
                    break;
                }
                // Queries the history track and re-queues itself every 10 s until its messages are
                // removed.
                case QUERY_HISTORY_TRACK: {
                    queryHistoryTrack();
                    mHandler.sendEmptyMessageDelayed(QUERY_HISTORY_TRACK, 10000);
                    break;
                }
                // Sets the end of the distance window to now in seconds, queries the distance
                // travelled, and repeats every 10 s until arrive removes the message.
                case PASSENGER_DISTANCE: {
                    endTimeDistance = System.currentTimeMillis() / 1000;
                    queryDistance();
                    mHandler.sendEmptyMessageDelayed(PASSENGER_DISTANCE, 10000);
                    break;
                }
                // msg.obj holds the distance travelled from onDistanceCallback.
                case PASSENGER_DISTANCE_UI: {
                    double distance = (double) msg.obj;
                    int remainingMileage = (int)distance;
                    // The remaining distance is the planned length minus the distance travelled.
                    String value = mLineDistance - remainingMileage + "";
                    // Minutes left at 25,000 m per hour: 12,000 m planned and 2,000 m done leave
                    // 10,000, and 10,000/25,000*60 gives 24.
                    int num = (int) (Double.parseDouble(value) / 25000 * 60);
                    String content = getString(R.string.special_about);
                    String content1 = getString(R.string.special_driver_rushed_aboard3);
                    travelDriverTime.setText(content + num + content1);

                    // 设置当前时间和里程
                    long travelTime = (endTimeDistance - startTimeDistance) / 60;
                    // Elapsed trip minutes, counted from startTimeDistance set in getOnCar; 600 s
                    // shows as 10.
                    String content2 = getString(R.string.special_driver_rushed_arrive1);
                    String content3 = getString(R.string.special_driver_rushed_aboard3);
                    travelDriverDistance.setText(content2 + travelTime + content3);
                    break;
                }
                // Draws the driver's position and plans a route from the driver to the order's
                // start; the route result comes back as DISPLAY_DRIVER_DISTANCE.
                case DISPLAY_DRIVER_LOCATION: {
                    if (driver != null) {
                        // Clears the previous marker and route, because this runs on every 10 s
                        // poll.
                        mBaiduMap.clear();
                        String headsmall = driver.getHeadsmall();
                        String nickname = driver.getNincname();
                        String lat = driver.getLat();
                        String lng = driver.getLng();
                        String phone = driver.getPhone();

                        // 司机信息
                        LogUtil.d(TAG, "driver===" + JSON.toJSONString(driver));
                        Glide.with(mParentContext).load(headsmall).into(driverHeadImg);
                        driverName.setText(nickname);
                        // workDesignate holds the driver's designate record set by waitCar's poll
                        // and supplies the car type shown on both panels.
                        String jzCarType = workDesignate.getJz_car_type();
                        driverCarType.setText(jzCarType);

                        // 设置头像和昵称
                        Glide.with(mParentContext).load(headsmall).into(travelDriverHeadImg);
                        travelDriverName.setText(nickname);
                        travelDriverCarType.setText(jzCarType);

                        // The driver's coordinates arrive as strings and are parsed here.
                        LatLng pointA = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        // 司机标记
                        BitmapDescriptor jzCarSelectBitmap = BitmapDescriptorFactory.fromResource(R.drawable
                                .icon_mark_che);
                        // showLineMarker also clears the map, so only this car marker stays before
                        // the route is added.
                        showLineMarker(pointA, jzCarSelectBitmap);
                        // 起点
                        PlanNode head = PlanNode.withLocation(pointA);
                        // Uses the start point of the current order, so mOrderInfo must already be
                        // set by coreOrder.
                        LatLng passcegerOrderStLL = new LatLng(Double.parseDouble(mOrderInfo.getStart_lat()),
                                Double.parseDouble(mOrderInfo.getStart_lng()));
                        Log.d(TAG, "passcegerOrderStLL:" + passcegerOrderStLL);
                        // 终点
                        PlanNode tail = PlanNode.withLocation(passcegerOrderStLL);
                        // 发起驾驶规划
                        mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(head).to(tail));
                    }
                }
                break;
                // Shows the driver's route distance and an ETA at 25,000 m per hour: 5,000 m gives
                // 5,000/25,000*60 = 12 minutes.
                case DISPLAY_DRIVER_DISTANCE: {
                    DrivingRouteLine driverRouteLine = (DrivingRouteLine) msg.obj;
                    int driverDistanceData = driverRouteLine.getDistance();
                    String amount = driverDistanceData + "";
                    String content = getString(R.string.special_driver_distance);
                    String content1 = getString(R.string.special_driver_distance2);
                    driverDistance.setText(content + amount + content1);
                    String num = ((int) (Float.parseFloat(amount) / 25000 * 60)) + "";
                    String content2 = getString(R.string.special_about);
                    String content3 = getString(R.string.special_driver_rushed_aboard3);
                    driverEstimateTime.setText(content2 + num + content3);

                    // A negative latitude at either end is treated as unusable and replaced by the
                    // first step's entrance or the last step's exit, so the overlay gets a
                    // drawable endpoint.
                    LatLng start = driverRouteLine.getStarting().getLocation();
                    LatLng terminal = driverRouteLine.getTerminal().getLocation();

                    List steps = driverRouteLine.getAllStep();
                    if (start.latitude < 0) {
                        DrivingRouteLine.DrivingStep firstStep = (DrivingRouteLine.DrivingStep) steps.get(0);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(firstStep.getEntrance().getLocation());
                        driverRouteLine.setStarting(routeNode);
                    }

                    if (terminal.latitude < 0) {
                        DrivingRouteLine.DrivingStep lastStep = (DrivingRouteLine.DrivingStep) steps.get(steps.size
                                () - 1);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(lastStep.getExit().getLocation());
                        driverRouteLine.setTerminal(routeNode);
                    }

                    // 绘制路线覆盖物
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    // Draws the route and zooms to fit it.
                    overlay.setData(driverRouteLine);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
                break;
                // Order placed: shows the waiting panel and restarts the looping animation from
                // the start.
                case WAIT_DRIVER_ORDERS: {
                    waitLayout.setVisibility(View.VISIBLE);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                }
                break;
                // Trip route for an order in status "3", planned by getOnCar; it is stored in
                // route and its overlay also handles marker taps.
                case DISPLAY_ORDER_MAP: {
                    mBaiduMap.clear();

                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);

                    // Same endpoint repair as the driver route, applied to the stored route.
                    LatLng start = route.getStarting().getLocation();
                    LatLng terminal = route.getTerminal().getLocation();

                    List steps = route.getAllStep();
                    if (start.latitude < 0) {
                        DrivingRouteLine.DrivingStep firstStep = (DrivingRouteLine.DrivingStep) steps.get(0);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(firstStep.getEntrance().getLocation());
                        route.setStarting(routeNode);
                    }

                    if (terminal.latitude < 0) {
                        DrivingRouteLine.DrivingStep lastStep = (DrivingRouteLine.DrivingStep) steps.get(steps.size
                                () - 1);
                        RouteNode routeNode = new RouteNode();
                        routeNode.setLocation(lastStep.getExit().getLocation());
                        route.setTerminal(routeNode);
                    }

                    // 绘制路线覆盖物
                    overlay.setData((DrivingRouteLine) route);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
                break;
                // Runs coreOrder on the main thread for an order loaded by the worker in
                // onActivityCreated.
                case UI_CORE_ORDER: {
                    OrderInfo order = (OrderInfo) msg.obj;
                    coreOrder(order, "");
                }
                break;
                // Undoes an order attempt: switches the toggle off and shows the destination panel
                // again.
                case DISPLAY_DRIVER_INIT: {
                    tb.setChecked(false);
                    destinationLayout.setVisibility(View.VISIBLE);
                }
                break;
                // Clicks the register button to open registration, then one second later hides
                // both driver buttons and switches the toggle off.
                case DISPLAY_DRIVER_REGISTER:
                    driverRegView.performClick();
                    driverRegView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            driverRegView.setVisibility(View.GONE);
                            driverWorkView.setVisibility(View.GONE);
                            tb.setChecked(false);
                        }
                    }, 1000);
                    break;
                // Shows only the go-on-duty button, for a verified user who is not working yet.
                case DISPLAY_DRIVER_WORK:
                    driverRegView.setVisibility(View.GONE);
                    driverWorkView.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    /**
     * Counts fixes from the location client; startLocation resets it to 0.
     */
    private int receiveLocation = 0;

    /**
     * Only fix 0 and every 1,000th fix after it recentre the map; at the 6 s scan span that is
     * once every 6,000 s.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (receiveLocation % 1000 == 0) {
            bdLocation = location;
            setMapCenter(bdLocation);
        }
        receiveLocation++;
    }

    /**
     * 设置经纬度坐标
     *
     * @param location
     */
    public void setMapCenter(BDLocation location) {
        // Without a fix or a map there is nothing to show, so a click before the first fix does
        // nothing here.
        if (location == null || mBaiduMap == null) {
            return;
        }
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // Feeds accuracy, direction and position to the location layer.
        mBaiduMap.setMyLocationData(locData);

        // The place description becomes the start text, and the fix becomes stLL, the origin of
        // the next route search.
        greenEdit.setText(String.valueOf(location.getLocationDescribe()));
        stLL = new LatLng(location.getLatitude(), location.getLongitude());

        // 设置起始位置
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(stLL, 15);
        mBaiduMap.animateMapStatus(status);
        // Records the city used to pick the price table.
        city = location.getCity();
    }

    /**
     * 设置地图中心
     *
     * @param latLng ;
     */
    private void setMapUpdate(LatLng latLng) {
        // Jumps to a point at zoom 15 without animation.
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng)
                .zoom(15f).build());
        mBaiduMap.setMapStatus(status);
    }

    /**
     * Clears every overlay first, so the map holds only the new marker, which grows in when added.
     */
    private void showLineMarker(LatLng latLng, BitmapDescriptor descriptor) {
        mBaiduMap.clear();
        MarkerOptions options = new MarkerOptions().icon(descriptor).position(latLng);
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(options);
        options.zIndex(1);
    }

    /**
     * Dispatches clicks for the destination, waiting, stage and driver widgets.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.driver_register_btn:
                intent = new Intent();
                intent.setClass(mParentContext, B2EnterApplyActivity.class);
                // Resubmission after a failed audit passes the existing record id to the
                // registration screen.
                if (registerPutCarId) {
                    intent.putExtra("id", diResult.diInfo.getId());
                }
                // Request 3004; a RESULT_OK answer switches the toggle off in onActivityResult.
                startActivityForResult(intent, 3004);
                break;
            // Going on duty runs on a worker thread: it sets car status "1" for type 99, then
            // stores the user id as "work" with "work_type" 99, which later marks the user as
            // working.
            case R.id.driver_on_work_btn:
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchInfo info = ResearchCommon.getResearchInfo();
                            String uid = ResearchCommon.getUserId(SpiderApplication.getInstance());
                            info.setCarStatus(uid, "1", 99);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.putString("work", ResearchCommon.getUserId
                                    (SpiderApplication.getInstance()));
                            editor.putInt("work_type", 99);
                            editor.apply();
                            Intent intent = new Intent();
                            intent.setClass(mParentContext, DesignateDriverRushedToActivity.class);
                            mParentContext.startActivity(intent);
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            // Opens a chat with the assigned driver, built from the fields of the last polled
            // driver record; nothing happens before a driver is known.
            case R.id.fragment_special_driver_chat:
                if (driver != null) {
                    Login loginResult = new Login();
                    loginResult.uid = driver.getUid();
                    loginResult.nickname = driver.getNincname();
                    loginResult.headsmall = driver.getHeadsmall();
                    Intent chatTempInenter = new Intent(getActivity(), ChatTempActivity.class);
                    chatTempInenter.putExtra("data", loginResult);
                    startActivity(chatTempInenter);
                }
                break;
            case R.id.fragment_special_driver_phone:
                // Opens the dialler filled with the driver's number; the call is not placed
                // automatically.
                if (driver != null) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driver.phone));
                    startActivity(intent);
                }
                break;
            // Asks for a map restart by broadcast, then recentres on the last fix.
            case R.id.fragment_special_dw:
                // 复位
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                setMapCenter(bdLocation);
                break;
            // Picks the start place in LocationActivity, seeded with the current fix; the result
            // comes back as request 3001.
            case R.id.fragment_special_green_txt:
                // 选择下单地点
                if (bdLocation == null) return;
                String addr = bdLocation.getAddrStr();
                String lat = bdLocation.getLatitude() + "";
                String lng = bdLocation.getLongitude() + "";
                intent = new Intent(mParentContext, LocationActivity.class);
                intent.putExtra("show", true);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("addr", addr);
                intent.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                startActivityForResult(intent, 3001);
                break;
            // Picking a destination is blocked while "work" is set, so an on-duty driver cannot
            // also order.
            case R.id.fragment_special_org_txt:
                if (bdLocation == null) return;
                String work = mPreferences.getString("work", "");
                if (!"".equals(work)) {
                    Toast.makeText(mParentContext, "正在上班，无法下单!", Toast.LENGTH_SHORT).show();
                    break;
                }

                String addrStr = bdLocation.getAddrStr();
                String latitude = bdLocation.getLatitude() + "";
                String longitude = bdLocation.getLongitude() + "";
                Intent intent2 = new Intent(mParentContext, LocationActivity.class);
                intent2.putExtra("show", true);
                intent2.putExtra("lat", latitude);
                intent2.putExtra("lng", longitude);
                intent2.putExtra("addr", addrStr);
                intent2.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                // The chosen destination comes back as request 3002, which starts the route search
                // that prices the order.
                startActivityForResult(intent2, 3002);
                break;
            // Placing an order needs a destination, no open order and a network connection.
            case R.id.special_car_btn:
                // 发单
                if ("".equals(orgEdit.getText())) {
                    Toast.makeText(mParentContext, "请选择目的地", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An open order blocks a new one, and the end-of-trip dialog is shown again if it
                // exists but is hidden.
                String order = mPreferences.getString("order", "");
                if (!TextUtils.isEmpty(order)) {
                    Toast.makeText(mParentContext, "请先完成订单", Toast.LENGTH_SHORT).show();
                    if (arriveDestinationDialog != null && !arriveDestinationDialog.isShowing()) {
                        arriveDestinationDialog.show();
                    }
                    return;
                }

                if (!ResearchCommon.verifyNetwork(mParentContext)) Toasty.info(mParentContext, getString(R.string.network_error)).show();
                else {
                    // Pricing and the order upload start from the PASSENGER_ORDER case, and the
                    // destination panel is hidden meanwhile.
                    mHandler.sendEmptyMessage(PASSENGER_ORDER);
                    destinationLayout.setVisibility(View.GONE);
                }
                break;
            // Cancels a waiting order on the server from a worker thread; only a true "status" in
            // the reply resets local state.
            case R.id.fragment_special_wait_btn: {
                if (!ResearchCommon.verifyNetwork(mParentContext)) {
                    Toasty.info(mParentContext, getString(R.string.network_error)).show();
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String orderId = mPreferences.getString("order", "");
                                // The open order id and type 99 are sent with cancel code "1".
                                String resp = ResearchCommon.getResearchInfo().cancelOrder(orderId, "1",
                                        String.valueOf(99));
                                JSONObject json = new JSONObject(resp);
                                boolean status = json.getBoolean("status");
                                if (status) {
                                    mParentContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On the main thread: clears the order keys, stops the
                                            // push timer and returns to the destination panel.
                                            SharedPreferences.Editor editor = mPreferences.edit();
                                            editor.putString("order", "");
                                            editor.putString("order_sn", "");
                                            editor.putInt("order_type", -1);
                                            editor.apply();
                                            // 终止推送定时器
                                            if (timerLoopAddRangePush != null) {
                                                // Cancelling the timer stops further pushes, and the
                                                // nulled fields let waitDriver create a new timer
                                                // later.
                                                timerLoopAddRangePush.cancel();
                                                timerLoopAddRangePush = null;
                                                if (taskAddRangePush != null) taskAddRangePush = null;
                                            }
                                            waitLayout.setVisibility(View.GONE);
                                            if (animationDrawable.isRunning()) {
                                                animationDrawable.start();
                                            }
                                            animationDrawable.stop();
                                            destinationLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } else {
                                    // 提示需在主线程显示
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
                }
            }
            break;
            // The cancellation screen result arrives as request 1011.
            case R.id.ll_cancel_order: {
                /**
                 * 取消订单
                 */
                intent = new Intent(mParentContext, CancelCarOrderPassengerActivity.class);
                intent.putExtra("userCarType", 1);
                startActivityForResult(intent, 1011);
            }
            break;
            case R.id.ll_on_key_call_police_1:
            case R.id.ll_on_key_call_police_2:
                // The emergency call is placed directly once the phone permission group is
                // granted; otherwise a toast explains how to enable it.
                PermissionUtils.permission("android.permission-group.PHONE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent in = new Intent(Intent.ACTION_CALL);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.setData(Uri.parse("tel:" + "110"));
                        startActivity(in);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mParentContext, "请在设置中开启拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                }).request();
                break;
            // Opens a complaint for the current order_sn with code "B2" and type 99.
            case R.id.ll_tou_su:
                /**
                 * 投诉司机
                 */
                Intent intent1 = new Intent(mParentContext, ComplainActivity.class);
                intent1.putExtra("orderSn", mPreferences.getString("order_sn", ""));
                intent1.putExtra("code", "B2");
                intent1.putExtra("type", 99);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards pause and resume to the map view, as its lifecycle requires.
     */
    @Override
    public void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        map.onResume();
        super.onResume();
    }

    /**
     * Turns off the location layer and destroys the map view, because the view hierarchy is about
     * to go.
     */
    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        super.onDestroyView();
    }

    /**
     * Releases everything the fragment started: the location client, the receiver (once), route
     * search, bitmaps and the push timer.
     */
    @Override
    public void onDestroy() {
        if (mLocClient != null) mLocClient.stop();
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        if (mRouteSearch != null) mRouteSearch.destroy();
        BitmapUtil.clear();
        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
        }
        // Removing all handler messages ends the self-repeating track, distance and driver polls,
        // so none of them runs on a destroyed fragment.
        mBaseHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts a location client that reports to onReceiveLocation, so the next fix recentres the
     * map.
     */
    private void startLocation() {
        receiveLocation = 0;
        mLocClient = new LocationClient(mParentContext);
        mLocClient.registerLocationListener(this); // 注册监听函数
        LocationClientOption option = new LocationClientOption();

        // bd09ll coordinates with address, description and POI list, high accuracy with GPS on.
        option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用
        option.setIsNeedAddress(true); // 可选
        option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true); // 可选，设置是否需要周边POI信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 可选，设置定位模式，Battery_Saving低功耗，Device_Sensors仅设备(Gps),Hight_Accuracy高精度
        option.setOpenGps(true); // 可选，默认false,设置是否使用gps

        // A fix every 6,000 ms; the client does not repeat for spans under 1,000 ms.
        option.setScanSpan(6 * 1000); // 可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        mLocClient.setLocOption(option);
        mLocClient.start(); // 不调用，则无法获取经纬度
    }

    /**
     * Handles the results of the pickers, payment, registration and cancellation by request code,
     * then always calls super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MapInfo info;
        LatLng end;
        switch (requestCode) {
            // Start place picked: its coordinates replace stLL, and the map shows a single start
            // marker there.
            case 3001: // 选择下单地点
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    info = (MapInfo) bundle.getSerializable("mapInfo");
                    greenEdit.setText(info.getName());
                    stLL = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
                    setMapUpdate(stLL);
                    BitmapDescriptor scSpecDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_markf_h);
                    showLineMarker(stLL, scSpecDescriptor);
                }
                break;
            // Destination picked: plans a driving route from stLL; with no open order the listener
            // stores it in route for pricing.
            case 3002: // 选择目的地
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    info = (MapInfo) bundle.getSerializable("mapInfo");
                    orgEdit.setText(info.getName());
                    end = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
                    // 起点
                    PlanNode head = PlanNode.withLocation(stLL);
                    // 终点
                    PlanNode tail = PlanNode.withLocation(end);
                    // 发起驾驶规划
                    mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(head).to(tail));
                }
                break;
            // Trip paid: clears the order keys and peer uid, resets the panels and opens the
            // evaluation screen with the old ids.
            case 3003: // 支付行程
                if (resultCode == Activity.RESULT_OK) {
                    // 清空
                    final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", "");
                    editor.putString("order_sn", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();

                    destinationLayout.setVisibility(View.VISIBLE);
                    waitLayout.setVisibility(View.GONE);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    animationDrawable.stop();
                    waitAboardLayout1.setVisibility(View.GONE);
                    waitAboardLayout2.setVisibility(View.GONE);
                    travelLayout1.setVisibility(View.GONE);
                    travelLayout2.setVisibility(View.GONE);
                    // 评价
                    startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                            .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B2"));
                } else {
                    // Any other result reads the pay method from the returned extras and shows it.
                    String payWay = data.getExtras().getString("data");
                    showToast("支付方式:" + payWay);
                }
                break;
            // Registration finished with RESULT_OK, so the toggle is switched off.
            case 3004:
                if (resultCode == Activity.RESULT_OK) {
                    tb.setChecked(false);
                }
                break;
            // Order cancelled from the cancellation screen; any other result leaves everything as
            // it was.
            case 1011: // 取消下单
                if (resultCode != Activity.RESULT_OK) break;
                if (timerLoopAddRangePush != null) {
                    timerLoopAddRangePush.cancel();
                    timerLoopAddRangePush = null;
                }
                // Stops the push timer and the driver poll, then clears the map, the keys and the
                // panels.
                if (getDriverRunnable != null) mHandler.removeCallbacks(getDriverRunnable);
                mBaiduMap.clear();

                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putString("order", "");
                editor.putString("order_sn", "");
                editor.putInt("order_type", -1);
                editor.putString("uid", "");
                editor.apply();

                destinationLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.GONE);
                if (animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                animationDrawable.stop();
                waitAboardLayout1.setVisibility(View.GONE);
                waitAboardLayout2.setVisibility(View.GONE);
                travelLayout1.setVisibility(View.GONE);
                travelLayout2.setVisibility(View.GONE);

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggle on means going on duty. It is refused while an order is open and the user is not
     * working, and the toggle flips back.
     */
    @Override
    public void onToggleStateChange(Boolean toggleState) {
        // 出车
        if (toggleState) {
            String order = mPreferences.getString("order", "");
            int workType = mPreferences.getInt("work_type", -1);
            if (!TextUtils.isEmpty(order) && workType == -1) {
                Toast.makeText(mParentContext, "请先完成订单", Toast.LENGTH_SHORT).show();
                if (arriveDestinationDialog != null && !arriveDestinationDialog.isShowing()) arriveDestinationDialog.show();
                tb.setChecked(false);
            } else {
                // Shows the driver panel and sends 20001 to mBaseHandler; 20002 follows when the
                // worker ends, whatever the outcome.
                passengerView.setVisibility(View.INVISIBLE);
                driverView.setVisibility(View.VISIBLE);
                mBaseHandler.sendEmptyMessage(20001);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchInfo info = ResearchCommon.getResearchInfo();
                            String uid = ResearchCommon.getUserId(SpiderApplication.getInstance());
                            // Loads the user's type-99 designate record; state "0" opens the audit
                            // screen, and state "2" shows the rejection and restarts registration
                            // for the same record.
                            diResult = info.getUserDesignateInfo(uid, 99);
                            if (diResult != null && diResult.diInfo != null) {
                                if ("0".equals(diResult.diInfo.getState())) {
                                    mParentContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                                            tb.setChecked(false);
                                        }
                                    });
                                } else if ("2".equals(diResult.diInfo.getState())) {
                                    // Failed audit: registerPutCarId makes the register click send
                                    // the record id.
                                    mParentContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toasty.error(mParentContext, "审核未通过，请重新提交资料", Toast
                                                    .LENGTH_SHORT).show();
                                            registerPutCarId = true;
                                            mHandler.sendEmptyMessage(DISPLAY_DRIVER_REGISTER);
                                            tb.setChecked(false);
                                        }
                                    });
                                } else {
                                    // Approved record: on-duty type-99 users go to the rushed-to
                                    // screen, users not working get the on-duty button, and users
                                    // working another type get a toast for type 1 or 2.
                                    DesignateInfo designateInfo = diResult.diInfo;
                                    int workType = mPreferences.getInt("work_type", -1);
                                    String carId = mPreferences.getString("work", "");
                                    String orderId = mPreferences.getString("order", "");
                                    if (workType == 99 && !"".equals(carId)) {
                                        workDesignate = designateInfo;
                                        if (!"".equals(orderId)) {
                                            Intent intent = new Intent(mParentContext, DesignateDriverRushedToActivity
                                                    .class);
                                            intent.putExtra("orderId", orderId);
                                            mParentContext.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mParentContext, DesignateDriverRushedToActivity
                                                    .class);
                                            mParentContext.startActivity(intent);
                                        }
                                    } else if (workType == -1 && "".equals(carId)) {
                                        // The record is kept in workDesignate for the car type
                                        // display.
                                        workDesignate = designateInfo;
                                        mHandler.sendEmptyMessage(DISPLAY_DRIVER_WORK);
                                    } else if (workType != 99 && !"".equals(carId)) {
                                        if (workType == 1) {
                                            showToast("您正在专车上班!");
                                        } else if (workType == 2) {
                                            showToast("您正在出租车上班!");
                                        }
                                    }
                                }
                            } else {
                                // No record at all: registration starts without a record id.
                                registerPutCarId = false;
                                mHandler.sendEmptyMessage(DISPLAY_DRIVER_REGISTER);
                            }
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                        // Sent after the try block, so it also follows a failed server call.
                        mBaseHandler.sendEmptyMessage(20002);
                    }
                }.start();
            }
        } else {
            passengerView.setVisibility(View.VISIBLE);
            driverView.setVisibility(View.GONE);
        }
    }

    /**
     * The last designate record loaded when going on duty; the register click reads its id.
     */
    private DesignateInfoResult diResult = null;
    /**
     * Designate record of the driver shown on the map, set when going on duty or by waitCar's
     * poll.
     */
    private DesignateInfo workDesignate = null;

    /**
     * Supplies increasing tags for the track service requests.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    // 查询行程里程
    long startTimeDistance = 0;
    /**
     * Distance window in epoch seconds: the start is set in getOnCar and the end on each
     * PASSENGER_DISTANCE tick.
     */
    long endTimeDistance = 0;
    /**
     * Built once when the field is initialised, with the entity name read at that moment.
     */
    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet(), 208804L,
            SpiderApplication.getInstance().entityName);

    /**
     * 跟踪信息start
     */
    long startTimeHistory = System.currentTimeMillis() / 1000 - 12 * 60 * 60;
    /**
     * History window: its start is fixed 12 hours before field initialisation, and
     * queryHistoryTrack moves its end to now.
     */
    long endTimeHistory = System.currentTimeMillis() / 1000;
    int pageIndex = 1;
    /**
     * Up to 5,000 points per page.
     */
    int pageSize = 5 * 1000;

    /**
     * 收集点
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    /**
     * With asc order the first point is the track start, which drawHistoryTrack relies on.
     */
    private SortType sortType = SortType.asc;
    /**
     * Shared history request, updated in place before each query.
     */
    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(mSequenceGenerator.incrementAndGet(), 208804L,
            SpiderApplication.getInstance().entityName);
    // 查询结果监听器
    OnTrackListener mTrackListener = new OnTrackListener() {
        // Collects non-zero points from each page, converted to map coordinates, and fetches more
        // pages before drawing.
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
            int total = historyTrackResponse.getTotal();
            // A non-zero status shows the service message; zero points shows "未查询到轨迹".
            if (historyTrackResponse.getStatus() != 0) {
                Toast.makeText(mParentContext, historyTrackResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (total == 0) {
                Toast.makeText(mParentContext, "未查询到轨迹", Toast.LENGTH_SHORT).show();
            } else {
                List<TrackPoint> points = historyTrackResponse.getTrackPoints();
                if (null != points) {
                    for (TrackPoint trackPoint : points) {
                        // Zero coordinates are skipped so they are not drawn.
                        if (!SpiderApplication.isZeroPoint(trackPoint.getLocation().getLatitude(), trackPoint
                                .getLocation().getLongitude())) {
                            trackPoints.add(SpiderApplication.convertTrace2Map(trackPoint.getLocation()));
                        }
                    }
                }
            }
            // Paging: total 12,000 with 5,000 per page fetches pages 2 and 3, then 12,000 > 15,000
            // fails and the track is drawn.
            if (total > pageSize * pageIndex) {
                historyTrackRequest.setPageIndex(++pageIndex);
                queryHistoryTrack();
            } else {
                drawHistoryTrack(trackPoints, sortType);
            }
        }

        @Override
        public void onDistanceCallback(DistanceResponse distanceResponse) {
            // Only a successful distance reply updates the trip panel, through
            // PASSENGER_DISTANCE_UI on the main thread.
            if (distanceResponse.getStatus() == 0) {
                Message message = new Message();
                message.obj = distanceResponse.getDistance();
                message.what = PASSENGER_DISTANCE_UI;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
            super.onLatestPointCallback(latestPointResponse);
        }
    };

    /**
     * 查询历史轨迹
     */
    private void queryHistoryTrack() {
        // Resets the window end to now and applies the current page before querying; the reply
        // goes to mTrackListener.
        historyTrackRequest.setStartTime(startTimeHistory);
        endTimeHistory = System.currentTimeMillis() / 1000;
        historyTrackRequest.setEndTime(endTimeHistory);
        historyTrackRequest.setPageIndex(pageIndex);
        historyTrackRequest.setPageSize(pageSize);
        SpiderApplication.getInstance().getmTraceClient().queryHistoryTrack(historyTrackRequest, mTrackListener);
    }

    /**
     * The last drawn track line, removed when a later draw has no points.
     */
    public Overlay polylineOverlay = null;

    /**
     * 查询路程
     */
    private void queryDistance() {
        // Refreshes the entity name on the history request before querying the distance.
        historyTrackRequest.setEntityName(SpiderApplication.getInstance().entityName);
        // Asks for denoised, map-matched driving distance over the trip window, with gaps filled
        // as driving.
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

    /**
     * 绘制历史轨迹
     *
     * @param points
     * @param sortType
     */
    public void drawHistoryTrack(final List<LatLng> points, final SortType sortType) {
        // 绘制新覆盖物前，清空之前的覆盖物
        mBaiduMap.clear();
        // The map is cleared first. An empty list also drops the old line, one point gets a start
        // marker at zoom 18, and more points get the full track.
        if (points == null || points.size() == 0) {
            if (polylineOverlay != null) {
                polylineOverlay.remove();
                polylineOverlay = null;
            }
        } else if (points.size() == 1) {
            // 绘制点
            MarkerOptions startMarkerOptions = new MarkerOptions().position(points.get(0)).icon(BitmapUtil.bmStart)
                    .zIndex(9).draggable(true);
            mBaiduMap.addOverlay(startMarkerOptions);
            animateMapStatus(points.get(0), 18.0f);
        } else {
            // The sort order decides which end of the list is the start.
            LatLng startPoint = null;
            LatLng endPoint = null;
            if (sortType == SortType.asc) {
                startPoint = points.get(0);
                endPoint = points.get(points.size() - 1);
            } else {
                startPoint = points.get(points.size() - 1);
                endPoint = points.get(0);
            }
            // 起点图标
            MarkerOptions startMarkerOptions = new MarkerOptions().position(startPoint).icon(BitmapUtil.bmStart)
                    .zIndex(9).draggable(true);
            // 终点图标
            MarkerOptions endMarkerOptions = new MarkerOptions().position(endPoint).icon(BitmapUtil.bmEnd).zIndex(9)
                    .draggable(true);
            // 路线覆盖物
            PolylineOptions polylineOptions = new PolylineOptions().width(10).color(Color.BLUE).points(points);
            // 添加起终点图标，添加路线
            mBaiduMap.addOverlay(startMarkerOptions);
            // Keeps the line overlay so a later empty draw can remove it.
            mBaiduMap.addOverlay(endMarkerOptions);
            polylineOverlay = mBaiduMap.addOverlay(polylineOptions);
            // 添加箭头
            MarkerOptions markerOptions2 = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                    .icon(BitmapUtil.bmArrowPoint).position(points.get(points.size() - 1)).rotate((float)
                            SpiderApplication.getAngle(points.get(0), points.get(1)));
            // A flat arrow is centred on the last point and rotated by the angle between the first
            // two points.
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions2);
            // 根据给定的经纬度构造地图区域,移动地图
            animateMapStatus(points);
        }
    }

    /**
     * 移动到地图middle
     *
     * @param points
     */
    public void animateMapStatus(List<LatLng> points) {
        // Fits the map to the bounds of all points; an empty or null list is ignored.
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.animateMapStatus(msu);
    }

    /**
     * Animates to one point at the given zoom.
     */
    public void animateMapStatus(LatLng point, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Starts null and is dereferenced by SpecialSelectCarDialog, so it must be assigned before
     * that call.
     */
    SpecialDriverSelectCarDialog mySelectCarDialog = null;

    /**
     * Wires the cancel button to close the dialog and switch the toggle off, then shows it.
     */
    public void SpecialSelectCarDialog() {
        mySelectCarDialog.setCancelListener(new SpecialDriverSelectCarDialog.OnCancelListener() {
            /**
             * 取消按钮点击事件
             */
            public void cancelClick() {
                mySelectCarDialog.dismiss();
                tb.setChecked(false);
            }
        });
        mySelectCarDialog.show();
    }

    private long count = 0;

    /**
     * 输入推送价格ps:指定司机费用可议====>>(价格*0.9)
     *
     * @param price
     */
    public void DesignateDriverPriceDialog(double price) {
        // Runs on a worker thread. Without a planned route the order fails on the main thread, and
        // the destination panel returns.
        if (route == null) {
            mParentContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mParentContext, "呼叫失败", Toast.LENGTH_SHORT).show();
                    destinationLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            try {
                // The order is built from the planned route's endpoints and the two address texts.
                LatLng start = route.getStarting().getLocation();
                LatLng end = route.getTerminal().getLocation();
                double start_lng = start.longitude;
                double start_lat = start.latitude;
                double end_lng = end.longitude;
                double end_lat = end.latitude;
                String start_address = (String) greenEdit.getText();
                String end_address = (String) orgEdit.getText();
                // A negative latitude at either end aborts with "位置不准确" and resets the screen.
                if (start_lat < 0 || end_lat < 0) {
                    mParentContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mParentContext, "位置不准确", Toast.LENGTH_SHORT).show();
                            mHandler.sendEmptyMessage(DISPLAY_DRIVER_INIT);
                        }
                    });
                } else {
                    // Uploads a type-99 order with the price and the route length; the reply is
                    // "id,sn".
                    ResearchInfo info = ResearchCommon.getResearchInfo();
                    String user_car_type = String.valueOf(99);
                    String money = price + "";
                    String orderSn = info.UploadPassengerLocationById(user_car_type, "", start_lng,
                            start_lat, end_lng, end_lat, start_address, end_address, money, route
                                    .getDistance(), String.valueOf(99));

                    if (!TextUtils.isEmpty(orderSn)) {
                        // Example: "123,ABC" stores order "123", order_sn "ABC" and order_type 99,
                        // which marks an open order for every other check.
                        String orderId = orderSn.split(",")[0];
                        String sn = orderSn.split(",")[1];
                        LogUtil.d(TAG, "订单id: " + orderId);
                        LogUtil.d(TAG, "订单order_sn: " + sn);
                        if (!"".equals(orderSn)) {
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.putString("order", orderId);
                            editor.putString("order_sn", sn);
                            editor.putInt("order_type", 99);
                            editor.apply();
                        }
                        //推单等待应答
                        mHandler.sendEmptyMessage(WAIT_DRIVER_ORDERS);

                        // After an accepted upload, pushes the order to cars every
                        // CAR_INTERVAL_TIME with a growing range counter, until a driver accepts
                        // or the order is cancelled.
                        taskAddRangePush = new TimerTask() {
                            public void run() {
                                try {
                                    // Reads the latest fix on the timer thread at each push.
                                    double lng = bdLocation.getLongitude();
                                    double lat = bdLocation.getLatitude();
                                    String order = mPreferences.getString("order", "");
                                    String result = ResearchCommon.getResearchInfo().pushAllcCar
                                            (mRangePushOrderCount, lng, lat, order, 99);
                                    LogUtil.d(TAG, "扩大范围推单===" + result);
                                    // Each push raises the range count by one: 1, 2, 3 and so on.
                                    mRangePushOrderCount = mRangePushOrderCount + 1;
                                } catch (ResearchException e) {
                                    e.printStackTrace();
                                }
                            }

                        };
                        // A daemon timer, so it alone does not keep the process alive.
                        timerLoopAddRangePush = new Timer(true);
                        timerLoopAddRangePush.schedule(taskAddRangePush, Constant.CAR_INTERVAL_TIME, Constant
                                .CAR_INTERVAL_TIME);
                    } else {
                        // An empty reply means no order was created, and the screen resets.
                        showToast("下单失败");
                        mHandler.sendEmptyMessage(DISPLAY_DRIVER_INIT);
                    }
                }
            } catch (ResearchException e) {
                e.printStackTrace();
                showToast("下单失败");
                mHandler.sendEmptyMessage(DISPLAY_DRIVER_INIT);
            }

        }
    }

    /**
     * 已下单(等待司机接单)
     */
    public void waitDriver() {
        // Status "0": shows the waiting panel and animation and hides all stage panels.
        LogUtil.e(TAG, "waitDriver()");
        destinationLayout.setVisibility(View.INVISIBLE);
        waitLayout.setVisibility(View.VISIBLE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.start();

        waitAboardLayout1.setVisibility(View.INVISIBLE);
        waitAboardLayout2.setVisibility(View.INVISIBLE);
        travelLayout1.setVisibility(View.INVISIBLE);
        travelLayout2.setVisibility(View.INVISIBLE);

        // Creates the push timer only when none is running, so repeated status-"0" updates never
        // stack timers.
        if (timerLoopAddRangePush == null) {
            taskAddRangePush = new TimerTask() {
                public void run() {
                    try {
                        // Skips this push while there is no fix yet; the timer keeps running.
                        if (bdLocation == null) return;
                        double lng = bdLocation.getLongitude();
                        double lat = bdLocation.getLatitude();
                        String order = mPreferences.getString("order", "");
                        String result = ResearchCommon.getResearchInfo().pushAllcCar(mRangePushOrderCount, lng, lat,
                                order, 99);
                        LogUtil.d(TAG, "扩大范围推单===" + result);
                        mRangePushOrderCount = mRangePushOrderCount + 1;
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }

            };
            // Same schedule as in DesignateDriverPriceDialog, with the first push one interval
            // from now.
            timerLoopAddRangePush = new Timer(true);
            timerLoopAddRangePush.schedule(taskAddRangePush, Constant.CAR_INTERVAL_TIME, Constant.CAR_INTERVAL_TIME);
        }
    }

    /**
     * Self-rescheduling poll of the assigned driver, removed on trip start, on cancellation, and
     * when the driver cancels.
     */
    private Runnable getDriverRunnable;

    /**
     * 司机已接单(等待乘客上车)
     */
    public void waitCar() {
        // Status "2": announces acceptance, stops the push timer and shows the pickup panels.
        LogUtil.e(TAG, "waitCar()");
        SpiderApplication.speakingTxt("您的订单已被司机接单");
        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
            if (taskAddRangePush != null) taskAddRangePush = null;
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
        // "uid" holds the assigned driver's id; without it there is nothing to poll.
        String uid = mPreferences.getString("uid", "");
        LogUtil.d(TAG, "waitCar:uid==" + uid);

        if (!"".equals(uid)) {
            // Removes any earlier poll first, so only one 10 s loop runs.
            if (getDriverRunnable != null) mHandler.removeCallbacks(getDriverRunnable);
            // Each run loads the driver's location and designate record on a new thread, then asks
            // the main thread to draw them.
            getDriverRunnable = new Runnable() {
                @Override
                public void run() {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                UserInfoResult result = ResearchCommon.getResearchInfo().getLocationById(uid);
                                driver = result.user;
                                DesignateInfoResult designateInfoResult = ResearchCommon.getResearchInfo()
                                        .getUserDesignateInfo(uid, 99);
                                // The designate record replaces workDesignate only when its status
                                // is "1".
                                if ("1".equals(designateInfoResult.diInfo.getStatus())) {
                                    workDesignate = designateInfoResult.diInfo;
                                }
                                mHandler.sendEmptyMessage(DISPLAY_DRIVER_LOCATION);
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    // Re-posts itself after 10,000 ms, whether or not the previous fetch has
                    // finished.
                    mHandler.postDelayed(this, 10 * 1000);
                }
            };
            // The first poll runs right away.
            mHandler.post(getDriverRunnable);
        }
    }

    private UserInfo driver = null;

    /**
     * 乘客上车(行程中)
     *
     * @param stime ;
     */
    public void getOnCar(String stime) {
        // Status "3": stops the driver poll and switches to the trip panels.
        LogUtil.e(TAG, "getOnCar()");
        if (getDriverRunnable != null) mHandler.removeCallbacks(getDriverRunnable);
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

        // 行程开始时间
        startTimeDistance = System.currentTimeMillis() / 1000;

        /**
         * 上车后开启轨迹和采集
         */
        if (!SpiderApplication.getInstance().isTraceStarted()) {
            // Starts the trace service and point gathering only if they are not already running,
            // so the trip can be measured.
            SpiderApplication.getInstance().getmTraceClient().startTrace(SpiderApplication.getInstance().getmTrace(),
                    SpiderApplication.getInstance().getmTraceListener());
        }
        // Plans the route from the order's start to its end; because the status is "3", the
        // listener stores it and draws it as DISPLAY_ORDER_MAP.
        if (!SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().startGather(SpiderApplication.getInstance()
                    .getmTraceListener());
        }
        //起点
        LatLng passcegerOrderStLL = new LatLng(Double.parseDouble(mOrderInfo.getStart_lat()), Double.parseDouble
                (mOrderInfo.getStart_lng()));
        //终点
        LatLng passcegerOrderEndLL = new LatLng(Double.parseDouble(mOrderInfo.getEnd_lat()), Double.parseDouble
                (mOrderInfo.getEnd_lng()));
        // 起点
        PlanNode head = PlanNode.withLocation(passcegerOrderStLL);
        // 终点
        PlanNode tail = PlanNode.withLocation(passcegerOrderEndLL);
        // 发起驾驶规划
        mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(head).to(tail));

        // 每隔10秒查询一次里程
        mHandler.sendEmptyMessage(PASSENGER_DISTANCE);
    }

    /**
     * 行程结束
     *
     * @param realTotalPrice ;
     * @param order
     */
    public void arrive(String realTotalPrice, OrderInfo order) {
        // Status "4": stops the distance poll, point gathering and tracing, and returns the panels
        // to idle.
        LogUtil.e(TAG, "arrive()");
        /**
         * 销毁轨迹和采集
         */
        mHandler.removeMessages(PASSENGER_DISTANCE);
        if (SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopGather(SpiderApplication.getInstance()
                    .getmTraceListener());
        }
        if (SpiderApplication.getInstance().isTraceStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopTrace(SpiderApplication.getInstance().getmTrace(),
                    SpiderApplication.getInstance().getmTraceListener());
        }

        // Rounds the final price to two places half-up, so 38.127 becomes 38.13.
        BigDecimal priceDecimal = new BigDecimal(Double.parseDouble(realTotalPrice));
        double totalPrice = priceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        destinationLayout.setVisibility(View.VISIBLE);
        waitLayout.setVisibility(View.GONE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.stop();
        waitAboardLayout1.setVisibility(View.GONE);
        waitAboardLayout2.setVisibility(View.GONE);
        travelLayout1.setVisibility(View.GONE);
        travelLayout2.setVisibility(View.GONE);
        // Only one end-of-trip dialog is shown at a time; a visible one is reused.
        if (arriveDestinationDialog != null && arriveDestinationDialog.isShowing()) return;
        // On success the dialog marks the order "5", notifies the driver, opens the evaluation
        // screen and clears the order keys and peer uid.
        arriveDestinationDialog = new ArrivePassengerDesignateDestinationDialog(mParentContext, new
                ArrivePassengerDesignateDestinationDialog.PaySuccees() {
            public void succees() {
                // The ids are read before the keys are cleared below, because the thread and the
                // evaluation screen need them.
                final String orderId = mPreferences.getString("order", "");
                String orderSn = mPreferences.getString("order_sn", "");
                final String tuisongId = mPreferences.getString("uid", "");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ResearchInfo info = ResearchCommon.getResearchInfo();
                            info.passengerChangeOrder(tuisongId, orderId, "5", String.valueOf(99));
                            XmppPush xmppPush = new XmppPush();
                            xmppPush.setFid(tuisongId).setUser_car_type(String.valueOf(99))
                                    .setOid(orderId);
                            xmppPush.sendMessage(tuisongId, JSON.toJSONString(xmppPush));
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // 评价
                startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class)
                        .putExtra("orderId", orderId).putExtra("orderSn", orderSn)
                        .putExtra("orderType", "B2"));

                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putString("order", "");
                editor.putString("order_sn", "");
                editor.putInt("order_type", -1);
                editor.putString("uid", "");
                editor.apply();

                destinationLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.GONE);
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                waitAboardLayout1.setVisibility(View.GONE);
                waitAboardLayout2.setVisibility(View.GONE);
                travelLayout1.setVisibility(View.GONE);
                travelLayout2.setVisibility(View.GONE);
            }
        });

        // The dialog is given the still-stored order id with code "B2".
        arriveDestinationDialog.setOrderId(mPreferences.getString("order", ""), "B2");
        arriveDestinationDialog.show();
    }

    /**
     * Starts null and must be assigned before SpecialEvaluateDialog runs.
     */
    SpecialEvaluateDialog myEvaluateDialog = null;

    /**
     * Both buttons only close the dialog.
     */
    public void SpecialEvaluateDialog() {
        myEvaluateDialog.setquedingclickListener(new SpecialEvaluateDialog.OnQudingListener() {
            public void qudingclick() {
                myEvaluateDialog.dismiss();
            }
        });
        myEvaluateDialog.setexitListener(new SpecialEvaluateDialog.OnExitListener() {
            public void exitclick() {
                myEvaluateDialog.dismiss();
            }
        });
        myEvaluateDialog.show();
    }

    /**
     * Route-search state; route holds the line used for pricing, the order upload and the trip
     * map.
     */
    int nodeIndex = -1;
    DrivingRouteResult nowResultdrive = null;

    boolean hasShownDialogue = false;
    OverlayManager routeOverlay = null;
    RouteLine route = null;
    boolean useDefaultIcon = false;

    /**
     * Only driving results are handled; the other route types are ignored.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Failure or no result clears the destination text, so an order cannot be placed
            // without a valid route.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                orgEdit.setText("");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                // result.getSuggestAddrInfo()
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Takes the first route line; what happens next depends on the stored order.
                nodeIndex = -1;
                if (result.getRouteLines().size() >= 1) {
                    // With an open type-99 order, status "3" means the trip route, and any other
                    // status means the driver-to-pickup route.
                    String orderId = mPreferences.getString("order", "");
                    int orderType = mPreferences.getInt("order_type", -1);
                    if (!"".equals(orderId)) {
                        if (orderType == 99) {
                            if (mOrderInfo != null && mOrderInfo.getStatus().equals("3")) {
                                route = result.getRouteLines().get(0);
                                mHandler.sendEmptyMessage(DISPLAY_ORDER_MAP);
                            } else {
                                Message message = new Message();
                                message.obj = result.getRouteLines().get(0);
                                message.what = DISPLAY_DRIVER_DISTANCE;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            showToast("你有其它订单未完成!");
                        }
                    } else {
                        // With no order, this is the destination preview: it is drawn and kept in
                        // route for pricing.
                        mBaiduMap.clear();
                        route = result.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                        routeOverlay = overlay;
                        mBaiduMap.setOnMarkerClickListener(overlay);

                        // Repairs negative-latitude endpoints from the first and last steps before
                        // drawing.
                        LatLng start = route.getStarting().getLocation();
                        LatLng terminal = route.getTerminal().getLocation();

                        List steps = route.getAllStep();
                        if (start.latitude < 0) {
                            DrivingRouteLine.DrivingStep firstStep = (DrivingRouteLine.DrivingStep) steps.get(0);
                            RouteNode routeNode = new RouteNode();
                            routeNode.setLocation(firstStep.getEntrance().getLocation());
                            route.setStarting(routeNode);
                        }

                        if (terminal.latitude < 0) {
                            DrivingRouteLine.DrivingStep lastStep = (DrivingRouteLine.DrivingStep) steps.get(steps
                                    .size() - 1);
                            RouteNode routeNode = new RouteNode();
                            routeNode.setLocation(lastStep.getExit().getLocation());
                            route.setTerminal(routeNode);
                        }

                        // 绘制路线覆盖物
                        overlay.setData((DrivingRouteLine) route);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }
                } else {
                    // A success result without any route line shows the not-found toast.
                    Log.d("route result", "结果数<0");
                    Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }


        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }
    };

    /**
     * 路线列表对话框
     */
    class MyTransitDlg extends Dialog {

        /**
         * Dialog listing alternative routes.
         */
        private List<? extends RouteLine> mtransitRouteLines;
        private ListView transitRouteList;
        private RouteLineAdapter mTransitAdapter;

        OnItemInDlgClickListener onItemInDlgClickListener;

        /**
         * Plain constructor with a theme; the list constructor chains to it with theme 0.
         */
        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        /**
         * Builds the adapter for the given lines and removes the title bar, which must be done
         * before the content is set.
         */
        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type
                types) {
            this(context, 0);
            mtransitRouteLines = transitRouteLines;
            mTransitAdapter = new RouteLineAdapter(context, mtransitRouteLines, types);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
            super.setOnDismissListener(listener);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The list is bound once the dialog's content is created.
            setContentView(R.layout.activity_transit_dialog);
            transitRouteList = (ListView) findViewById(R.id.transitList);
            transitRouteList.setAdapter(mTransitAdapter);
            transitRouteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the tapped position, closes the dialog and clears hasShownDialogue;
                    // a listener must be set before any tap.
                    onItemInDlgClickListener.onItemClick(position);
                    MyTransitDlg.this.dismiss();
                    hasShownDialogue = false;
                }
            });
        }

        /**
         * Sets the callback that receives the tapped position.
         */
        public void setOnItemInDlgClickLinster(OnItemInDlgClickListener itemListener) {
            onItemInDlgClickListener = itemListener;
        }

    }

    /**
     * Callback with the index of the route tapped in MyTransitDlg.
     */
    interface OnItemInDlgClickListener {
        public void onItemClick(int position);
    }

}
