/*
 * Runs one special-car order on the driver's side. A grab dialog offers each incoming order, a
 * Baidu driving route search draws the route and supplies distances, and a two-state button moves
 * the trip from pickup to arrival. Broadcasts (GPS, new or cancelled order, chat count) and the
 * location client write shared fields such as bdLocation, stLL, orderInfo and route. The
 * main-thread mHandler, keyed by the message-code constants, applies the UI changes in order,
 * while worker threads call the server through ResearchCommon. The "tuisong_shared" preferences
 * hold the current order id, order type and passenger uid, and are cleared on cancel or
 * completion. At arrival, a trace-service distance query feeds the fare step, which reports the
 * trip and opens the settlement screen; its result either ends the shift or waits for the next
 * order.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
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
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.CurrentLocation;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.UserInfo;
import com.telnonor.spider.Entity.UserInfoResult;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b2.DesignateDriverSettlementNewActivity;
import com.telnonor.spider.channel_b_car.CancelCarOrderDriverActivity;
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.BaiduMapCommonUtil;
import com.telnonor.spider.utils.BaiduMapUtil;
import com.telnonor.spider.utils.DrivingPriceSurface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as the click listener for its own views and as the BDLocationListener registered in
 * startLocation, so onReceiveLocation is called by the location client on every scan period.
 */
public class SpecialDriverRushedToActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {

    private static final String TAG = "SpecialDriverToActivity";
    // 鹰眼轨迹服务 id（占位值）
    private static final long TRACE_SERVICE_ID = 0L;
    /**
     * These codes are the message.what values handled by mHandler. ORDER_CANCEL is also the
     * request code for CancelCarOrderDriverActivity in onActivityResult, so it must stay distinct
     * from 2001, the settlement screen's request code.
     */
    public static final int ORDER_GO_ON = 1010; // 继续服务
    public static final int COMPUTATIONAL_DISTANCE = 1001; //测算司机到乘客的距离
    public static final int UPDATE_UI_ADDR = 1002; // 更新界面 地址信息
    public static final int ORDER_DISTANCE = 1003; // 更新界面 司机接到乘客到到达目的地距离
    public static final int UPDATE_UI_ABOARD = 1004; // 更新界面 司机接到乘客
    public static final int ORDER_DISTANCE_PRICE = 1005; // 实际距离和费用 已到达目的地
    public static final int ORDER_CANCEL = 1011; // 取消了订单

    public static final int TOAST_TEXT = 1006;
    OnGetRoutePlanResultListener listener;
    boolean useDefaultIcon = false;
    /**
     * Written by setMapCenter from every fix and read by the fare step to pick the price-table
     * index; it stays null until setMapCenter first runs with a fix.
     */
    private String city;

    /**
     * eTime and sTime are epoch seconds taken from the two taps of the rushed button: sTime at
     * pickup and eTime at arrival. Together they bound the trace distance query, and sTime also
     * drives the minute counter.
     */
    private long eTime;
    private long sTime;
    /**
     * Whole minutes since pickup, recomputed once a minute by UPDATE_UI_ABOARD. It is sent as the
     * duration and adds 0.1 per minute to the fare.
     */
    private long elapsedMinutes;
    /**
     * stLL is the driver's latest position and is overwritten by setMapCenter on each fix. enLL is
     * the target of the most recent route search started from the receiver or from
     * continuePassengerOrder.
     */
    private LatLng stLL;
    private LatLng enLL;
    private LinearLayout addressLayout;
    private LinearLayout distanceLayout;
    private ImageView chatNew;
    private ImageView chatImg;
    private ImageView phoneImg;
    private TextView distanceTxt;
    private RelativeLayout rushedLayout;
    private TextView rushedTxt;

    private String orderId; // 订单Id

    private OrderInfo orderInfo; // 订单信息

    /**
     * Set only by ORDER_GO_ON. Once it is true, COMPUTATIONAL_DISTANCE skips the offer in the grab
     * dialog and shows the address panel directly.
     */
    private boolean isGoOn = false; // 是否是继续服务
    private TextView fromTxt;
    private TextView toTxt;

    /**
     * Latest fix, written by both the GPS broadcast and the location client callback.
     * ORDER_DISTANCE reads its coordinates directly, so a fix must have arrived before the pickup
     * tap.
     */
    private BDLocation bdLocation;
    private RoutePlanSearch mRouteSearch;

    /**
     * Cleared the first time the driver opens chat. While it is true, every chat-count broadcast
     * shows the reminder toast again.
     */
    private boolean isPassengerFirstSendMsg = true; // 是否是乘客第一次发送消息

    private BaiduMapUtil mapUtil = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    /**
     * Created together with the activity on the main thread, so the no-argument Handler binds to
     * the main looper and the real-time ticks run there.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    private RealTimeLocRunnable realTimeLocRunnable = null;
    /**
     * Checked at the start of each RealTimeLocRunnable tick. stopRealTimeLoc clears it, so a tick
     * that has already been dequeued does not schedule another one.
     */
    private boolean isRealTimeRunning = true;
    /**
     * Seconds between real-time location requests. startServe restarts the real-time loop only
     * when this value differs from 30.
     */
    public int packInterval = 30;
    /**
     * Guards the unregister call in onDestroy so the receiver is unregistered at most once.
     */
    private boolean mIsRegisterReceiver = false;
    /**
     * Lets only the first GPS broadcast recentre the map. Later broadcasts just refresh
     * bdLocation.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    private OverlayManager routeOverlay = null;
    /**
     * First line of the latest successful driving search. COMPUTATIONAL_DISTANCE and
     * UPDATE_UI_ADDR read its distance in metres, so those messages must only follow a route
     * result.
     */
    private RouteLine route = null;
    /**
     * True while the driver is heading to the passenger: route results then post
     * COMPUTATIONAL_DISTANCE to announce the order. ORDER_DISTANCE sets it false, so the
     * pickup-to-destination result only clears and redraws the map.
     */
    private boolean flags = true;
    private LocationClient mLocClient;
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    private MapView map;

    private OrderResult orderResult;
    /**
     * Built once when the activity object is constructed, which fixes its sequence number, service
     * id and entity name at that point. Only one number is ever drawn from mSequenceGenerator.
     * queryDistance changes only the times and options before each query.
     */
    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet(), TRACE_SERVICE_ID, SpiderApplication.getInstance().entityName);
    private MyLocationConfiguration.LocationMode mCurrentMode; //定位模式
    private SpecialDriverGrabDialog myDriverGrabDialog = null;
    /**
     * Keys in "tuisong_shared": work is the car id on shift, work_type its type, order the current
     * order id, order_type its type, and uid the passenger's push id. An empty order means the
     * driver is free, which the grab broadcast checks before accepting a new order.
     */
    private SharedPreferences mPreferences = null;
    /**
     * Endpoints for in-app navigation; a tap on tv_navi does nothing until both are set.
     * UPDATE_UI_ADDR aims them at the pickup, and ORDER_DISTANCE later aims them at the
     * destination.
     */
    private LatLng startNaviLatLng;
    private LatLng endNaviLatLng;
    NavigationUtil navigationUtil;

    /**
     * Filled by a background lookup after an order is taken or resumed. Chat and call taps do
     * nothing while it is still null.
     */
    private UserInfo passenger; //乘客

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_rushed_special);
        // From Android M on, asks the user to exempt the app from battery optimisation when it is
        // not already exempt. If no settings activity handles the request, the exception is only
        // logged and set-up continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String packageName = SpiderApplication.getInstance().getPackageName();
            PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (mPowerManager != null && !mPowerManager.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The title shows a cancel-order text button that stays hidden until UPDATE_UI_ADDR
        // reveals it. The back button is hidden and onBackPressed is empty, so the screen is left
        // only through the dialog's close action or the settlement result.
        setRightTextTitleContent(R.drawable.back_btn, R.string.cancel_order, R.string.channel_two_special);
        mLeftBtn.setVisibility(View.GONE);
        mRightTextBtn.setVisibility(View.GONE);
        mRightTextBtn.setOnClickListener(this);

        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        distanceLayout = (LinearLayout) findViewById(R.id.distance_layout);
        // Both order panels start hidden. They appear together in UPDATE_UI_ADDR and are hidden
        // again on cancel or on continuing to the next order.
        addressLayout.setVisibility(View.GONE);
        distanceLayout.setVisibility(View.GONE);

        fromTxt = (TextView) findViewById(R.id.fragment_special_green_txt);
        toTxt = (TextView) findViewById(R.id.fragment_special_org_txt);
        chatNew = (ImageView) findViewById(R.id.fragment_special_chat_new);
        chatImg = (ImageView) findViewById(R.id.fragment_special_chat);
        phoneImg = (ImageView) findViewById(R.id.fragment_special_phone);
        chatImg.setOnClickListener(this);
        phoneImg.setOnClickListener(this);
        distanceTxt = (TextView) findViewById(R.id.distance_txt);
        findViewById(R.id.tv_navi).setOnClickListener(this);

        rushedLayout = (RelativeLayout) findViewById(R.id.driver_rushed_layout);
        rushedLayout.setOnClickListener(this);
        rushedTxt = (TextView) findViewById(R.id.driver_rushed_txt);

        //baidu 地图
        map = (MapView) findViewById(R.id.fragment_two_special_car_map);
        // Hides the MapView's child at index 1 when it is an ImageView or ZoomControls, in
        // addition to turning off the scale and zoom controls below.
        View child = map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        // Starts centred on Constant.LocalLat/LocalLng at zoom 15 until a fix pans the map through
        // setMapCenter.
        LatLng ZERO = new LatLng(Constant.LocalLat, Constant.LocalLng);
        MapStatus ms = new MapStatus.Builder().target(ZERO).zoom(15).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(u);
        //定位图层初始化
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction enabled; the null marker keeps the SDK's default location
        // icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // Receivers deliver on the main thread, so no broadcast is handled before onCreate
        // finishes creating mRouteSearch and the grab dialog further down.
        registerMyReceiver();
        startLocation();

        mPreferences = getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        String carId = mPreferences.getString("work", "");

        // Reads the car id every second and only logs it. The runnable reposts itself and is
        // dropped by removeCallbacksAndMessages in onDestroy.
        mHandler.postDelayed((new Runnable() {
            @Override
            public void run() {
                String carId = mPreferences.getString("work", "");
                LogUtil.dTag(TAG, "carId===" + carId);
                mHandler.postDelayed(this, 1000);

            }
        }), 1000);


        // The field is always null at this point in onCreate, so a new dialog is built, wired and
        // shown. The else branch matters in the other places that reuse this pattern.
        if (myDriverGrabDialog == null) {
            myDriverGrabDialog = new SpecialDriverGrabDialog(this, mPreferences);
            DriverGrabDialog();
        } else {
            myDriverGrabDialog.show();
        }
        mRouteSearch = RoutePlanSearch.newInstance();
        listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                LogUtil.dTag(TAG, "onGetDrivingRouteResult");
                // A failed or empty search shows a toast and returns, leaving route and the
                // overlay unchanged. In that case neither the dialog nor the address panel is
                // updated.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(SpecialDriverRushedToActivity.this, "\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result.getRouteLines().size() < 1) {
                        LogUtil.dTag("route result", "\u7ed3\u679c\u6570<0");
                        Toast.makeText(SpecialDriverRushedToActivity.this, "\u62b1\u6b49\uff0c\u672a\u627e\u5230\u7ed3\u679c", Toast.LENGTH_SHORT).show();
                        return;

                    }

                    // Only the first suggested line is used; its distance in metres feeds the
                    // dialog text, the distance label and the fare.
                    route = result.getRouteLines().get(0);

                    // Heading to pickup: posts COMPUTATIONAL_DISTANCE, which reads route, then
                    // draws this line over whatever is already on the map and zooms to fit it.
                    if (flags) {
                        mHandler.sendEmptyMessage(COMPUTATIONAL_DISTANCE);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                        routeOverlay = overlay;
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        DrivingRouteLine routeL = result.getRouteLines().get(0);
                        LatLng start = routeL.getStarting().getLocation();
                        LatLng terminal = routeL.getTerminal().getLocation();
                        List<DrivingRouteLine.DrivingStep> step = routeL.getAllStep();

                        // A negative latitude at either end is replaced by the entrance of the
                        // first step or the exit of the last step before drawing. Both
                        // replacements need a non-empty step list.
                        if (start.latitude < 0) {
                            DrivingRouteLine.DrivingStep startS = step.get(0);
                            RouteNode sNode = new RouteNode();
                            sNode.setLocation(startS.getEntrance().getLocation());
                            routeL.setStarting(sNode);
                        }
                        if (terminal.latitude < 0) {
                            DrivingRouteLine.DrivingStep terminalS = step.get(step.size() - 1);
                            RouteNode tNode = new RouteNode();
                            tNode.setLocation(terminalS.getExit().getLocation());
                            routeL.setTerminal(tNode);
                        }

                        overlay.setData(routeL);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } else {
                        // Pickup-to-destination branch: clears the map first so the earlier leg's
                        // overlay and markers disappear, then draws the new line without posting
                        // any message.
                        mBaiduMap.clear();
                        route = result.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                        routeOverlay = overlay;
                        mBaiduMap.setOnMarkerClickListener(overlay);

                        LatLng start = route.getStarting().getLocation();
                        LatLng terminal = route.getTerminal().getLocation();
                        List<DrivingRouteLine.DrivingStep> step = route.getAllStep();

                        if (start.latitude < 0) {

                            DrivingRouteLine.DrivingStep startS = step.get(0);
                            RouteNode sNode = new RouteNode();
                            sNode.setLocation(startS.getEntrance().getLocation());
                            route.setStarting(sNode);
                        }
                        if (terminal.latitude < 0) {

                            DrivingRouteLine.DrivingStep terminalS = step.get(step.size() - 1);
                            RouteNode tNode = new RouteNode();
                            tNode.setLocation(terminalS.getExit().getLocation());
                            route.setTerminal(tNode);
                        }
                        overlay.setData((DrivingRouteLine) route);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        mRouteSearch.setOnGetRoutePlanResultListener(listener);

        // An orderId extra means an unfinished order should be resumed. Without network the method
        // shows a toast and returns early, skipping the rest of the set-up below.
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
            LogUtil.dTag(TAG, "\u670d\u52a1\u7684 \u8ba2\u5355Id==" + orderId);
            if (!ResearchCommon.verifyNetwork(mContext)) {
                Toast.makeText(SpecialDriverRushedToActivity.this, "\u60a8\u8fd8\u6709\u672a\u5b8c\u6210\u8ba2\u5355,\u8bf7\u6253\u5f00\u7f51\u7edc\u7ee7\u7eed\u670d\u52a1", Toast.LENGTH_LONG).show();
                return;
            }

            // Queries the order off the main thread. The message carries "orderId;uid", which
            // ORDER_GO_ON splits on ';', so "A12;U7" yields order A12 and push id U7. A null
            // result or a ResearchException leaves the screen waiting on the grab dialog.
            new Thread() {
                @Override
                public void run() {
                    try {
                        orderResult = ResearchCommon.getResearchInfo().queryOrder(orderId, "1");
                        if (orderResult != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = ORDER_GO_ON;
                            message.obj = orderId + ";" + orderResult.order.getUid();
                            mHandler.sendMessage(message);
                        }

                    } catch (ResearchException e1) {
                        e1.printStackTrace();
                    }
                }
            }.start();
        }

        // Must run before any real-time tick, because RealTimeLocRunnable passes entityListener
        // and trackListener on every request.
        initListener();

        mapUtil = BaiduMapUtil.getInstance();
        mapUtil.init(map);//初始化轨迹

        mapUtil.setCenter(SpiderApplication.getInstance());
    }

    // 启动 采集服务，实施上传
    private void startServe() {
        if (!SpiderApplication.getInstance().isTraceStarted) {
            SpiderApplication.getInstance().getmTraceClient().startTrace(SpiderApplication.getInstance().mTrace, SpiderApplication.getInstance().getmTraceListener());

            if (30 != packInterval) {
                stopRealTimeLoc();
                startRealTimeLoc(packInterval);
            }
        }

        if (!SpiderApplication.getInstance().isGatherStarted) {
            SpiderApplication.getInstance().getmTraceClient().startGather(SpiderApplication.getInstance().getmTraceListener());
        }
    }

    // 关闭 采集服务，停止上传
    private void stopServe() {

        if (SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopGather(SpiderApplication.getInstance().getmTraceListener());
        }

        if (SpiderApplication.getInstance().isTraceStarted()) {
            SpiderApplication.getInstance().getmTraceClient().stopTrace(SpiderApplication.getInstance().getmTrace(), SpiderApplication.getInstance().getmTraceListener());
        }
    }


    /**
     * Rebuilds an order from a bundle laid out like the grab broadcast ("date" holding orderInfo,
     * orderId and tuisongId). It searches a route, fetches the passenger in the background, and
     * goes straight to settlement when the status is 5 or more.
     */
    private void continuePassengerOrder(Intent intent) {
        Bundle bundle = intent.getBundleExtra("date");
        orderInfo = bundle.getParcelable("orderInfo");
        orderId = bundle.getString("orderId");
        String orderStatus = orderInfo.getStatus();
        final String tuisongId = bundle.getString("tuisongId");

        flags = true;
        String carId = mPreferences.getString("work", "");
        int workType = mPreferences.getInt("work_type", -1);
        String pref_orderId = mPreferences.getString("order", "");
        String preUid = mPreferences.getString("uid", "");
        Log.d(TAG, "carId==" + carId);
        Log.d(TAG, "workType==" + workType);
        Log.d(TAG, "orderId==" + pref_orderId);
        Log.d(TAG, "passengerUid==" + preUid);
        Log.d(TAG, "orderStatus==" + orderStatus);

        String sLat = orderInfo.getStart_lat();
        String sLng = orderInfo.getStart_lng();
        String enLat = orderInfo.getEnd_lat();
        String enLng = orderInfo.getEnd_lng();
        // With a fix already stored, the search runs from the driver's position to the pickup
        // point. Without one, both ends are replaced and it runs from pickup to destination.
        enLL = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));

        if (stLL == null) {
            stLL = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));
            enLL = new LatLng(Double.parseDouble(enLat), Double.parseDouble(enLng));
        }


        PlanNode stNode = PlanNode.withLocation(stLL);
        PlanNode enNode = PlanNode.withLocation(enLL);
        // With flags true, the result posts COMPUTATIONAL_DISTANCE, which, because isGoOn is set,
        // dismisses the dialog and shows the address panel.
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        new Thread() {
            @Override
            public void run() {
                try {
                    // passenger is written on this worker thread and read on the main thread by
                    // the chat and call taps.
                    UserInfoResult userInfoResult = ResearchCommon.getResearchInfo().getLocationById(tuisongId);
                    passenger = userInfoResult.user;

                } catch (ResearchException e1) {
                    e1.printStackTrace();
                }
            }
        }.start();

        // The status is compared as a number: "5" or higher opens settlement with request code
        // 2001 and the stored mileage, while "3" stays on this screen. A non-numeric or null
        // status throws NumberFormatException.
        if (Integer.valueOf(orderStatus) >= 5) {
            // 进行中的订单（乘客）
            Intent intent3 = new Intent(mContext, DesignateDriverSettlementNewActivity.class);
            intent3.putExtra("orderId", orderId);
            intent3.putExtra("orderType", "B1");
            intent3.putExtra("distance", Integer.valueOf(orderInfo.getTravel_mileage()));
            startActivityForResult(intent3, 2001);
        }

    }

    // 设置抢单对话框的关闭与接单监听并显示
    public void DriverGrabDialog() {
        myDriverGrabDialog.setCloseListener(new SpecialDriverGrabDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                // Closing the dialog ends work on this screen: the trace service is stopped before
                // the activity finishes.
                myDriverGrabDialog.dismiss();
                stopServe();
                finish();
            }

        });

        myDriverGrabDialog.setGrabListener(new SpecialDriverGrabDialog.OnGrabListener() {
            @Override
            public void GrabClick() {
                // Accepting only updates the UI. UPDATE_UI_ADDR reads route and orderInfo, so it
                // relies on the route result for this order having already arrived.
                myDriverGrabDialog.dismiss();
                mHandler.sendEmptyMessage(UPDATE_UI_ADDR);

            }
        });

        myDriverGrabDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two request codes: ORDER_CANCEL from the cancel screen and 2001 from settlement.
        // Any other code goes only to super.
        switch (requestCode) {
            case ORDER_CANCEL:
                // 取消订单
                if (resultCode == RESULT_OK) {
                    mRightTextBtn.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    distanceLayout.setVisibility(View.GONE);

                    // Clearing order, order_type and uid frees the driver, because the grab
                    // broadcast accepts a new order only when "order" is empty.
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();

                    if (myDriverGrabDialog == null) {
                        myDriverGrabDialog = new SpecialDriverGrabDialog(mContext, mPreferences);
                        DriverGrabDialog();
                    } else {
                        myDriverGrabDialog.show();
                    }
                }
                break;
            case 2001:
                if (resultCode == RESULT_OK) {
                    // The settlement screen returns "offWork" or "continueOrder" in its "data"
                    // extra; any other value leaves this screen as it is.
                    String result = data.getExtras().getString("data");
                    if ("offWork".equals(result)) {
                        // Sets the car status to "0" on the server and clears every key, but only
                        // when a car id is stored. stopServe and finish run immediately, without
                        // waiting for this thread.
                        new Thread() {
                            @Override
                            public void run() {

                                try {
                                    String carId = mPreferences.getString("work", "");
                                    if(!"".equals(carId)){
                                        ResearchCommon.getResearchInfo().setCarStatus(carId, "0", 1);
                                        SharedPreferences.Editor editor = mPreferences.edit();
                                        editor.putString("work", "");
                                        editor.putInt("work_type", -1);
                                        editor.putString("order", "");
                                        editor.putInt("order_type", -1);
                                        editor.putString("uid", "");
                                        editor.apply();
                                    }

                                } catch (ResearchException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        stopServe();
                        finish();
                    } else if ("continueOrder".equals(result)) {
                        //继续服务

                        addressLayout.setVisibility(View.GONE);
                        distanceLayout.setVisibility(View.GONE);

                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", "");
                        editor.putInt("order_type", -1);
                        editor.putString("uid", "");
                        editor.apply();

                        if (myDriverGrabDialog == null) {
                            myDriverGrabDialog = new SpecialDriverGrabDialog(this, mPreferences);
                            DriverGrabDialog();
                        } else {
                            myDriverGrabDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening chat ends the first-message reminder and hides the new-message dot. Nothing
            // happens until the background lookup has filled passenger.
            case R.id.fragment_special_chat:
                // 跳转到聊天页面
                if (passenger != null) {
                    isPassengerFirstSendMsg = false;
                    chatNew.setVisibility(View.GONE);
                    Login login = new Login();
                    login.uid = passenger.getUid();
                    login.nickname = passenger.getNincname();
                    login.headsmall = passenger.getHeadsmall();
                    LogUtil.eTag(TAG, "passenger==" + JSON.toJSONString(passenger));

                    Intent intent = new Intent(SpecialDriverRushedToActivity.this, ChatTempActivity.class);
                    intent.putExtra("data", login);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_special_phone:
                if (passenger != null) {
                    // ACTION_DIAL only pre-fills the number in the dialer, so no call permission
                    // is needed.
                    Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + passenger.phone));
                    intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentCall);
                }
                break;
            case R.id.right_text_btn:
                // 取消订单
                Intent intent = new Intent(mContext, CancelCarOrderDriverActivity.class);
                intent.putExtra("userCarType", 1);
                startActivityForResult(intent, ORDER_CANCEL);
                break;
            case R.id.driver_rushed_layout:
                // The button is a two-state toggle keyed on its own text. The "aboard" string
                // means the driver is at the pickup, and the "arrive" string means the trip is
                // under way. Both sides compare against getString, so the same resources must set
                // and test the text.
                String s = (String) rushedTxt.getText();
                if (s.equals(getString(R.string.special_driver_rushed_aboard))) {
                    // 已到达
                    rushedLayout.setBackground(ContextCompat.getDrawable(SpecialDriverRushedToActivity.this, R.drawable.fragment_special_corners_bg_blue));
                    // 接到乘客
                    rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));
                    // Epoch seconds, which is the unit UPDATE_UI_ABOARD and the trace distance
                    // query both expect.
                    sTime = System.currentTimeMillis() / 1000;

                    // 已到达后,即隐藏该按钮
                    mRightTextBtn.setVisibility(View.GONE);

                    // Tells the server the passenger is aboard with status "3", then pushes a JSON
                    // message to the passenger's uid. When the stored order id is empty, the id
                    // and uid of a resumed order are taken from orderResult instead.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String pre_orderId = mPreferences.getString("order", "");
                                String preUid = mPreferences.getString("uid", "");
                                Log.d(TAG, "\u4fee\u6539\u8ba2\u5355\uff0c\u5df2\u63a5\u5230\u4e58\u5ba211  orderId==" + pre_orderId + ":tuisongid==" + preUid);

                                if (TextUtils.isEmpty(pre_orderId) && TextUtils.isEmpty(pre_orderId) && orderResult != null) {
                                    pre_orderId = orderResult.order.getOid();
                                    preUid = orderResult.order.getUid();

                                    Log.d(TAG, "\u4fee\u6539\u8ba2\u5355\uff0c\u5df2\u63a5\u5230\u4e58\u5ba222  orderId==" + orderResult.order.getOid() + ":tuisongid==" + orderResult.order.getUid());
                                }
                                ResearchCommon.getResearchInfo().driverReceivePassengers(preUid, pre_orderId, String.valueOf(sTime), "3", String.valueOf(1));

                                // Posted only after the server call returns without an exception.
                                // If reporting fails, the minute counter and the spoken prompt
                                // never start.
                                mHandler.sendEmptyMessage(UPDATE_UI_ABOARD);

                                // 发送推送消息给乘客
                                String pushJson = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance()) + "\",\"oid\":\"" + pre_orderId + "\",\"user_car_type\":\"" + String.valueOf(1) + "\"}";
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()));
                                xmppPush.setOid(pre_orderId);
                                xmppPush.setUser_car_type(String.valueOf(String.valueOf(1)));
                                pushJson = JSON.toJSONString(xmppPush);
                                push(preUid, pushJson);

                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    //位置上报
                    startServe();
                    // 进行中
                    mHandler.sendEmptyMessage(ORDER_DISTANCE);


                } else if (s.equals(getString(R.string.special_driver_rushed_arrive))) {
                    // Stops the minute counter by removing the queued message, which otherwise
                    // reposts itself every minute from the handler.
                    mHandler.removeMessages(UPDATE_UI_ABOARD);

                    rushedLayout.setBackground(ContextCompat.getDrawable(SpecialDriverRushedToActivity.this, R.drawable.fragment_special_corners_bg_red));
                    // Resets the button to its first state, so the next order starts again from
                    // the pickup step.
                    rushedTxt.setText(getString(R.string.special_driver_rushed_aboard));
                    mBaiduMap.clear();
                    // eTime closes the sTime–eTime window used by queryDistance. stopServe runs
                    // after the query has been sent.
                    eTime = System.currentTimeMillis() / 1000;

                    // The query is asynchronous. The fare is computed later in
                    // ORDER_DISTANCE_PRICE, when mTrackListener receives the distance.
                    queryDistance();

                    stopServe();

                }
                break;
            case R.id.tv_navi:

                // Needs both endpoints. When permissions are requested, onRequestPermissionsResult
                // with request code 1 runs the navigation again.
                if (startNaviLatLng != null && endNaviLatLng != null) {
                    navigationUtil = new NavigationUtil(mContext, startNaviLatLng, endNaviLatLng, new NavigationUtil.RequestPermissions() {
                        @Override
                        public void requestPermissions() {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                mContext.requestPermissions(NavigationUtil.authBaseArr, 1);
                            }
                        }
                    });
                    navigationUtil.baiduSDKNavi();
                }

                break;
        }
    }

    /**
     * 推送
     *
     * @param passengerUid 乘客Id
     * @throws ResearchException
     */
    private void push(String passengerUid, String pushJson) throws ResearchException {
        String result = ResearchCommon.getResearchInfo().pushSingle(passengerUid, pushJson);
        LogUtil.d(TAG, "push,result == " + result);
    }


    /**
     * Empty, so the system back key neither finishes nor backgrounds this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void registerMyReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        intentFilter.addAction("com.research.intent.action.ACTION_DRIVER_GRAB");
        intentFilter.addAction("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT");
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out; the flag records that onDestroy
        // has to unregister.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mIsRegisterReceiver = true;
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the first GPS broadcast recentres the map; later ones just refresh bdLocation
            // for navigation and pickup.
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (action.equals("com.research.intent.action.ACTION_DRIVER_GRAB")) {
                Bundle bundle = intent.getBundleExtra("date");
                orderInfo = bundle.getParcelable("orderInfo");
                String pre_orderId = mPreferences.getString("order", "");
                LogUtil.dTag(TAG, orderInfo.toString());
                LogUtil.dTag(TAG, "orderId==" + pre_orderId);
                // Type "1" with an empty stored order means the driver is free. The order is
                // stored and a route from the driver to the pickup is searched, and its result
                // announces the offer in the dialog.
                if (String.valueOf(1).equals(orderInfo.getType()) && "".equals(pre_orderId)) {
                    ///保存 OrderId
                    String orderId = bundle.getString("orderId");
                    String passengerUid = bundle.getString("tuisongId");
                    flags = true;
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", orderId);
                    editor.putInt("order_type", 1);
                    editor.putString("uid", passengerUid);
                    editor.apply();
                    LogUtil.dTag(TAG, "orderId \u5b58\u50a8\u8ba2\u5355id==" + orderId);
                    String sLat = orderInfo.getStart_lat();
                    String sLng = orderInfo.getStart_lng();
                    String enLat = orderInfo.getEnd_lat();
                    String enLng = orderInfo.getEnd_lng();
                    enLL = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));
                    // With no fix yet, the route also starts at the pickup point.
                    if (stLL == null) {
                        stLL = enLL;
                    }
                    Log.d(TAG, "stLL==" + stLL.toString());
                    Log.d(TAG, "enLL==" + enLL.toString());
                    PlanNode stNodes = PlanNode.withLocation(stLL);
                    PlanNode enNodes = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNodes).to(enNodes));
                    new Thread() {
                        @Override
                        public void run() {
                            try {

                                UserInfoResult userInfoResult = ResearchCommon.getResearchInfo().getLocationById(passengerUid);

                                passenger = userInfoResult.user;

                            } catch (ResearchException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }.start();

                } else {
                    // Otherwise, a type "1" order with status "1" is treated as a passenger
                    // cancellation: a toast is shown, the order keys are cleared and the grab
                    // dialog is shown again.
                    if(String.valueOf(1).equals(orderInfo.getType()) && orderInfo.getStatus().equals("1")){
                        Toast.makeText(SpecialDriverRushedToActivity.this, "\u4e58\u5ba2\u53d6\u6d88\u4e86\u8ba2\u5355", Toast.LENGTH_LONG).show();

                        mRightTextBtn.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                        distanceLayout.setVisibility(View.GONE);

                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", "");
                        editor.putInt("order_type", -1);
                        editor.putString("uid", "");
                        editor.apply();
                        if (myDriverGrabDialog == null) {
                            myDriverGrabDialog = new SpecialDriverGrabDialog(mContext, mPreferences);
                            DriverGrabDialog();
                        } else {
                            myDriverGrabDialog.show();
                        }

                    }
                }
            } else if (action.equals("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT")) {
                // Chat-count broadcast: the reminder toast appears until the driver first opens
                // chat, and the new-message dot appears only while an order's address panel is
                // visible.
                if (isPassengerFirstSendMsg) {
                    Toast.makeText(context, R.string.remind_passenger_first_send_msg, Toast.LENGTH_LONG).show();
                }
                if(addressLayout.getVisibility() == View.VISIBLE) {
                    chatNew.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Runs on the main looper. Returning false lets Handler's own handleMessage run as well, which
     * does nothing here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case COMPUTATIONAL_DISTANCE:
                    LogUtil.dTag(TAG, "\u6d4b\u7b97\u53f8\u673a\u5230\u4e58\u5ba2\u5904\u8ddd\u79bb");
                    // 测算司机到乘客处距离
                    if (!isGoOn) {
                        int distance = route.getDistance();
                        int kilometre = distance / 1000;
                        String startPlace = orderInfo.getStart_address();
                        String endPlace = orderInfo.getEnd_address();

                        myDriverGrabDialog.setNewOrder(startPlace, endPlace, distance + "");
                        SpiderApplication.speakingTxt("\u63a5\u5230\u65b0\u7684\u8ba2\u5355\uff0c"+startPlace+"\u524d\u5f80"+endPlace+",\u8ddd\u60a8" + distance + "\u7c73\u3002");
                    }

                    // 如果是继续服务
                    if (isGoOn) {
                        if (myDriverGrabDialog != null) {
                            if (myDriverGrabDialog.isShowing()) {
                                myDriverGrabDialog.dismiss();
                            }
                        }

                        mHandler.sendEmptyMessage(UPDATE_UI_ADDR);
                    }

                    break;
                case UPDATE_UI_ADDR:
                    mRightTextBtn.setVisibility(View.VISIBLE);
                    int distance = route.getDistance();
                    int kilometre = distance / 1000;
                    String startPlace = orderInfo.getStart_address();
                    String endPlace = orderInfo.getEnd_address();

                    addressLayout.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.VISIBLE);
                    fromTxt.setText(startPlace);
                    toTxt.setText(endPlace);

                    String s1 = getString(R.string.special_driver_rushed_distance1);
                    String s2 = getString(R.string.special_driver_distance2);
                    // The label is s1 followed by the metres and then s2, so a 2350 m route puts
                    // 2350 between the two resource strings.
                    distanceTxt.setText(s1 + distance + s2);
                    // Navigation starts from the latest fix, if there is one, and ends at the
                    // order's pickup point.
                    if (bdLocation != null) {
                        startNaviLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }

                    endNaviLatLng = new LatLng(Double.valueOf(orderInfo.getStart_lat()), Double.valueOf(orderInfo.getStart_lng()));
                    break;
                case UPDATE_UI_ABOARD:
                    long sCurrentTime = System.currentTimeMillis() / 1000;
                    // Integer division gives whole minutes: sTime 1000 and now 1130 gives 130 / 60
                    // = 2.
                    elapsedMinutes = (sCurrentTime - sTime) / 60;

                    String t1 = getString(R.string.special_driver_rushed_arrive1);
                    String t2 = getString(R.string.special_driver_rushed_aboard3);
                    distanceTxt.setText(t1 + elapsedMinutes + t2);

                    // Reposts itself every minute with arg1 = 1. The first message comes from
                    // sendEmptyMessage with arg1 0, so the spoken prompt plays only once.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_UI_ABOARD, 1, 0), 1000 * 60);
                    if (message.arg1 == 0) SpiderApplication.speakingTxt("\u63a5\u5230\u4e58\u5ba2\uff0c\u8bf7\u63d0\u9192\u4e58\u5ba2\u7cfb\u597d\u5b89\u5168\u5e26");
                    break;
                // Wraps orderResult.order and the "orderId;uid" string into the bundle layout used
                // by the grab broadcast, then resumes through continuePassengerOrder.
                case ORDER_GO_ON:
                    isGoOn = true;
                    String result = (String) message.obj;
                    LogUtil.dTag(TAG, "\u7ee7\u7eed\u4e3a\u8be5\u4e58\u5ba2\u670d\u52a1==" + result);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("orderInfo", orderResult.order);
                    bundle.putString("orderId", result.split(";")[0]);
                    bundle.putString("tuisongId", result.split(";")[1]);
                    Intent intent = new Intent();
                    intent.putExtra("date", bundle);
                    continuePassengerOrder(intent);

                    break;

                case ORDER_CANCEL:
                    // Same reset as a confirmed cancellation in onActivityResult: hides the
                    // panels, frees the order keys and shows the grab dialog again.
                    mRightTextBtn.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    distanceLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();
                    if (myDriverGrabDialog == null) {
                        myDriverGrabDialog = new SpecialDriverGrabDialog(mContext, mPreferences);
                        DriverGrabDialog();
                    } else {
                        myDriverGrabDialog.show();
                    }
                    break;

                case ORDER_DISTANCE:
                    // Pickup done: with flags false, the next route result only clears and redraws
                    // the map. The search runs from the order's pickup to its destination, and
                    // navigation now starts at bdLocation.
                    flags = false;
                    String sLat = orderInfo.getStart_lat();
                    String sLng = orderInfo.getStart_lng();
                    String enLat = orderInfo.getEnd_lat();
                    String enLng = orderInfo.getEnd_lng();
                    LatLng stLL = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));

                    LatLng enLL = new LatLng(Double.parseDouble(enLat), Double.parseDouble(enLng));
                    PlanNode stNode2 = PlanNode.withLocation(stLL);
                    PlanNode enNode2 = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode2).to(enNode2));

                    startNaviLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    endNaviLatLng = enLL;
                    break;

                case ORDER_DISTANCE_PRICE:
                    // message.obj is the trace distance posted by mTrackListener, unboxed here as
                    // a Double.
                    double d = (double) message.obj;
                    // Base price 10 covers the first 3000 m, and each kilometre[i] km beyond that
                    // adds 1. For a 7000 m route with kilometre[i] = 2 this gives 10 + 4000/2000 =
                    // 12. An unknown city (index -1) or no route leaves the base of 10.
                    int i = DrivingPriceSurface.getSubscript(city);
                    double price = 10;
                    int distances = 0;
                    if (i != -1 && route != null) {
                        distances = route.getDistance();

                        if (distances > 3000) {
                            double extraPrice = (distances - 3000) / ((DrivingPriceSurface.kilometre[i] * 1000) * 1.0);
                            price += extraPrice;
                        }
                    }

                    //超时费 0.1/min
                    price += elapsedMinutes * 0.1;
                    BigDecimal b = new BigDecimal(price);
                    // Rounds half-up to two decimals through BigDecimal, so 13.456 becomes 13.46.
                    double priceTotal = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    mRightTextBtn.setVisibility(View.GONE);

                    Log.d(TAG, "distance:" + distances);
                    // The fare above uses the route distance, but the reported mileage uses the
                    // trace distance whenever the route distance is 0 or not larger. For example,
                    // route 7000 and trace 7400.6 report 7400 after the int cast.
                    if (distances == 0 || !(distances > d)) {
                        distances = (int) d;
                    }

                    // The progress dialog is dismissed on both the success and the failure path
                    // through runOnUiThread.
                    showProgressDialog();
                    int mileage = distances;
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String pre_orderId = mPreferences.getString("order", "");
                                String pre_uid = mPreferences.getString("uid", "");
                                Log.d(TAG, "\u4fee\u6539\u8ba2\u5355\uff0c\u5df2\u63a5\u5230\u4e58\u5ba211  orderId==" + pre_orderId + ":tuisongid==" + pre_uid);

                                if (TextUtils.isEmpty(pre_orderId) && TextUtils.isEmpty(pre_orderId) && orderResult != null) {

                                    pre_orderId = orderResult.order.getOid();
                                    pre_uid = orderResult.order.getUid();

                                    Log.d(TAG, "\u4fee\u6539\u8ba2\u5355\uff0c\u5df2\u63a5\u5230\u4e58\u5ba222  orderId==" + orderResult.order.getOid() + ":tuisongid==" + orderResult.order.getUid());

                                }
                                final String orderID = pre_orderId;
                                // Reports arrival with status "4", the mileage, the rounded fare,
                                // the elapsed minutes and eTime, then pushes the closing message
                                // to the passenger.
                                ResearchCommon.getResearchInfo().driverArrive(pre_uid, orderID, mileage + "", priceTotal + "", elapsedMinutes + "", String.valueOf(eTime), "4", String.valueOf(1));

                                /**
                                 *  发送推送消息给乘客 结束服务
                                 */
                                String pushJson = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance()) + "\",\"oid\":\"" + orderID + "\",\"user_car_type\":\"" + String.valueOf(1) + "\"}";
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()));
                                xmppPush.setOid(orderID);
                                xmppPush.setUser_car_type(String.valueOf(String.valueOf(1)));
                                pushJson = JSON.toJSONString(xmppPush);
                                push(pre_uid, pushJson);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        Intent intent3 = new Intent(mContext, DesignateDriverSettlementNewActivity.class);
                                        intent3.putExtra("orderId", orderID);
                                        intent3.putExtra("orderType", "B1");
                                        intent3.putExtra("distance", mileage);
                                        // The settlement screen's result returns to
                                        // onActivityResult under request code 2001.
                                        startActivityForResult(intent3, 2001);
                                    }
                                });

                            } catch (ResearchException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure, the button goes back to its "arrive" state
                                        // and cancel reappears, so another tap takes a new eTime
                                        // and repeats the distance query.
                                        dismissProgressDialog();
                                        mRightTextBtn.setVisibility(View.VISIBLE);
                                        rushedLayout.setBackground(ContextCompat.getDrawable(SpecialDriverRushedToActivity.this, R.drawable.fragment_special_corners_bg_blue));
                                        rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));
                                    }
                                });
                            }
                        }
                    }.start();

                    break;
                default:

                    break;
            }

            return false;
        }
    });


    /**
     * Called by the location client on each scan. It recentres the map and uploads longitude, then
     * latitude, on a new thread for every fix.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        setMapCenter(bdLocation);
        if (bdLocation != null) {
            LogUtil.dTag(TAG, "\u4e0a\u4f20\u53f8\u673a\u4f4d\u7f6e");
            new Thread() {
                @Override
                public void run() {
                    try {
                        ResearchCommon.getResearchInfo().UploadDriverLatAndLong(bdLocation.getLongitude(), bdLocation.getLatitude());
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Updates the location layer with the fix's accuracy and direction, and moves stLL to the fix
     * so the next route search starts here. It then pans the map and records the city for the fare
     * lookup.
     */
    public void setMapCenter(BDLocation location) {
        LogUtil.dTag("SpecialDriverToActivity", "setMapCenter");
        if (location == null) return;
        if (mBaiduMap == null) return;
        //定位图层初始化
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();

        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(stLL);
        mBaiduMap.animateMapStatus(msu);
        city = location.getCity();
    }

    private void startLocation() {
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // bd09ll matches the map SDK's coordinates. High accuracy with GPS and a 10 s scan span
        // keeps onReceiveLocation firing until mLocClient.stop in onDestroy.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setScanSpan(10 * 1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onResume() {
        // Forwards the activity lifecycle to the MapView, which the map SDK expects in onResume,
        // onPause and onDestroy.
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location first so no more fixes arrive. Removing all handler messages drops the
        // queued minute counter, the car-id poll and any pending route-driven updates after the
        // views are gone.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;

        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            unregisterReceiver(mReceiver);
        }

        mRouteSearch.destroy();
        mHandler.removeCallbacksAndMessages(null);

        mapUtil.clear();


        // Ends the real-time loop and the trace work, whichever of them the activity started.
        stopRealTimeLoc();
        stopServe();
        super.onDestroy();
    }

    // 请求里程
    private void queryDistance() {
        // Both times are the epoch seconds from the two button taps, so only the pickup-to-arrival
        // window is measured.
        distanceRequest.setStartTime(sTime);//开始时间(必选)
        distanceRequest.setEndTime(eTime);//结束时间(必选)
        distanceRequest.setProcessed(true);// 是否返回纠偏后里程(必选)
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);//设置是否需要去噪
        processOption.setNeedMapMatch(true);//设置是否需要绑路
        processOption.setTransportMode(TransportMode.driving);//设置交通方式
        distanceRequest.setProcessOption(processOption);//设置纠偏选项
        distanceRequest.setSupplementMode(SupplementMode.driving);// driving:自驾  riding: 骑行  walking: 步行
        //查询当前轨迹实时距离
        SpiderApplication.getInstance().getmTraceClient().queryDistance(distanceRequest, mTrackListener);
    }

    /**
     * Posts the distance to mHandler, so the fare is always computed on the main thread whatever
     * thread delivers the callback.
     */
    OnTrackListener mTrackListener = new OnTrackListener() {
        @Override
        public void onDistanceCallback(DistanceResponse response) {
            LogUtil.dTag(TAG, "response.getStatus():" + response.getStatus());
            LogUtil.dTag(TAG, "response.getDistance():" + response.getDistance());
            Message msg = new Message();
            msg.obj = response.getDistance();
            msg.what = ORDER_DISTANCE_PRICE;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the navigation permission request. Any denied permission shows a
        // toast and skips navigation; otherwise navigation starts again.
        if (requestCode == 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "\u7f3a\u5c11\u5bfc\u822a\u57fa\u672c\u7684\u6743\u9650!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // 授权成功
            navigationUtil.baiduSDKNavi();
        }
    }

    /**
     * Both listeners convert a trace fix to map coordinates, store it in the static
     * CurrentLocation and move mapUtil's marker. A non-zero status, a zero point or a failed
     * conversion is ignored.
     */
    private void initListener() {
        this.trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();
                if (null == point || BaiduMapCommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = BaiduMapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }

                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
            }
        };
        // 定位纠偏
        this.entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus() || BaiduMapCommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = BaiduMapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }

                // The entity callback's time is converted with toTimeStamp, while the latest-point
                // callback already supplies a timestamp.
                CurrentLocation.locTime = BaiduMapCommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;

                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
                LogUtil.dTag(TAG, "\u4e0a\u4f20\u53f8\u673a\u4f4d\u7f6e111111");
            }
        };

    }

    /**
     * Posts the first tick immediately; each tick then schedules the next one interval seconds
     * later.
     */
    public void startRealTimeLoc(int interval) {
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * Clears the flag first so a running tick will not repost. It then removes pending ticks and
     * stops the trace client's real-time location.
     */
    public void stopRealTimeLoc() {
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        SpiderApplication.getInstance().getmTraceClient().stopRealTimeLoc();
    }

    /**
     * 实时定位任务
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * An inner class, so it reads the activity's isRealTimeRunning and both listeners. An interval
     * of 30 reposts every 30 000 ms.
     */
    class RealTimeLocRunnable implements Runnable {
        private int interval = 0;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {
                SpiderApplication.getInstance().getCurrentLocation(entityListener, trackListener);
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }
}
