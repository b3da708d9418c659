/*
 * Runs a single designated-driver order on a Baidu map, from receiving it through fare settlement.
 * The visible text of one button serves as the trip state. An order comes either from a grab
 * broadcast or from an orderId extra in the launching intent; the extra is looked up and replayed
 * through the same bundle shape. Either way a driving route is planned, and its result drives the
 * later UI steps through the main-thread mHandler. Tapping the button first records pickup,
 * toggles trace collection and plans the destination leg. The next tap records drop-off, stops
 * tracing and queries the traced distance, which is priced and reported before a settlement screen
 * opens. The flags field tells the route callback which leg it is drawing, and the preference keys
 * order and uid hold the current order between steps.
 */
package com.telnonor.spider.channel_b_car.b2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * Description: 司机到达迎接乘客页面
 */
public class DesignateDriverRushedToActivity extends BaseActivity
        implements View.OnClickListener, BDLocationListener {
    /**
     * 抢单成功并计算距离
     **/
    public static final int COMPUTATIONAL_DISTANCE = 1001;
    private static final String TAG = "DesignateActivity";
    /**
     * 更新UI状态（抢单前、抢单后）
     **/
    public static final int UPDATE_UI_ADDR = 1002;
    /**
     * Message codes for mHandler. ORDER_DISTANCE plans the destination leg, UPDATE_UI_ABOARD is
     * the repeating ride-minute timer, ORDER_DISTANCE_PRICE carries the traced distance for
     * pricing, and ORDER_GO_ON carries an "orderId;uid" pair. ORDER_CANCEL doubles as the request
     * code for the cancel screen, while 2001 is used literally as the settlement request code.
     */
    public static final int ORDER_DISTANCE = 1003;
    public static final int UPDATE_UI_ABOARD = 1004;
    public static final int ORDER_DISTANCE_PRICE = 1005;
    public static final int TOAST_TEXT = 1006;
    public static final int ORDER_GO_ON = 1010;
    public static final int ORDER_CANCEL = 1011;
    /**
     * orderLayout is the waiting view with the pulsing animation, and lineLayout is the
     * accepted-order view with addresses and distance. Each state change shows at most one of
     * them, and both are hidden while the grab dialog is up.
     */
    private RelativeLayout orderLayout;
    private RelativeLayout lineLayout;
    private ImageView orderAnimImg;
    private AnimationDrawable animationDrawable;
    private Button offWorkBtn;//下班按钮
    private TextView distanceTxt;
    private TextView fromTxt;
    private TextView toTxt;
    private ImageView chatImg;
    private ImageView chatNew;
    private ImageView phoneImg;
    private RelativeLayout rushedLayout;
    private TextView rushedTxt;
    private MapView map;
    /**
     * Set by the grab broadcast or by continuePassengerOrder. The grab dialog, the accepted-order
     * UI and the destination-leg route all read it without checking, so they rely on one of those
     * having run first.
     */
    private OrderInfo orderInfo;//接收服务返回的数据
    private String orderId;
    /**
     * Filled on a background thread after an order arrives; the chat and phone taps do nothing
     * while it is still null.
     */
    private UserInfo passenger;//传递给chatactivity 乘客uid
    /**
     * Order fetched when the activity is opened with an orderId extra. It is later the fallback
     * source of order id and passenger uid when the order preference key is blank.
     */
    private OrderResult orderResult;
    /**
     * Becomes true when an order from the launching intent is resumed. The pickup-leg route result
     * then skips the grab dialog and goes straight to the accepted-order view.
     */
    private boolean isGoOn = false;
    /**
     * Stays true until the driver opens the chat, so each session-count broadcast before that
     * shows the reminder toast.
     */
    private boolean isPassengerFirstSendMsg = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_rushed_designate);
        // On API 23 and above, asks the user to exempt the app from battery optimisation unless it
        // already is. If no activity handles the settings intent, the exception is only printed
        // and creation continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = SpiderApplication.getInstance().getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setRightTextTitleContent(0, R.string.cancel_order, R.string.channel_two_driver);
        //如果是指定司机，需要在抢单成功之后才可以看取消订单按钮
        mRightTextBtn.setVisibility(View.GONE);
        // The right title button is the cancel-order button. It is wired here but only shown by
        // UPDATE_UI_ADDR once an order is accepted.
        mRightTextBtn.setOnClickListener(this);
        orderLayout = (RelativeLayout) findViewById(R.id.order_layout);
        orderLayout.setVisibility(View.VISIBLE);
        lineLayout = (RelativeLayout) findViewById(R.id.line_layout);
        lineLayout.setVisibility(View.GONE);
        orderAnimImg = (ImageView) findViewById(R.id.order_anim_img);
        offWorkBtn = (Button) findViewById(R.id.off_work_btn);
        offWorkBtn.setOnClickListener(this);
        //背景动画浏览
        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);
        // The drawable must be an AnimationDrawable. setOneShot(false) makes it loop. start() on a
        // running animation has no effect, so stopping first makes start() restart it.
        animationDrawable = (AnimationDrawable) orderAnimImg.getDrawable();
        animationDrawable.setOneShot(false);
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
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
        // 百度map
        map = (MapView) findViewById(R.id.fragment_two_special_car_map);
        // Hides the map view's second child when it is an ImageView or ZoomControls; any other
        // child at that index is left alone.
        View child = map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        mBaiduMap = map.getMap();
        // Initial camera at Constant.LocalLat/LocalLng with zoom 15, used until the first fix
        // recenters the map.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng
                (Constant.LocalLat, Constant.LocalLng)).zoom(
                15.0f).build());
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setMyLocationEnabled(true);
        //初始化定位模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 配置定位图层显示方式,默认的覆盖物
        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color
                        .transparent,
                        android.R.color.transparent));
        // Starts the location client. Its fixes arrive in onReceiveLocation, which recenters the
        // map, updates stLL and city, and uploads the position.
        startLocation();//百度地图定位
        // 注册广播
        registerMyReceiver();
        // 路线规划
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(listener);
        // The order key holds the current order id, and order_type and uid hold its type and
        // passenger id. The work key holds the car id passed to setCarStatus when going off work.
        mPreferences = getSharedPreferences("tuisong_shared", MODE_PRIVATE);
        //服务 传递过来的id
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
            Log.d(TAG, "服务的 订单Id==" + orderId);
            // The query runs off the main thread. A non-null result reaches mHandler as
            // "orderId;passengerUid" under ORDER_GO_ON, so the UI work runs on the main thread. A
            // null result or a ResearchException leaves the screen waiting for a grab broadcast.
            new Thread() {
                @Override
                public void run() {
                    try {
                        orderResult = ResearchCommon.getResearchInfo().queryOrder
                                (orderId, "99");
                        if (orderResult != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = ORDER_GO_ON;
                            message.obj = orderId + ";" + orderResult.order.getUid();
                            mHandler.sendMessage(message);
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // The trace and entity listeners must exist before startServe can start the real-time
        // loop, because each run passes both of them to getCurrentLocation.
        initListener();
        // Set up after initListener; both listener callbacks check mapUtil for null before moving
        // the marker.
        mapUtil = BaiduMapUtil.getInstance();
        mapUtil.init(map);
        mapUtil.setCenter(SpiderApplication.getInstance());
    }

    /**
     * 司机接到乘客开始跟踪
     */
    private void startServe() {
        // Each call toggles both services rather than forcing them on. A started trace is stopped
        // together with the real-time loop. Otherwise the trace starts, and the loop is restarted
        // only when packInterval differs from its default 30. Gathering is toggled the same way,
        // so the state at boarding decides what actually runs.
        if (SpiderApplication.getInstance().isTraceStarted) {
            SpiderApplication.getInstance().getmTraceClient().stopTrace
                    (SpiderApplication.getInstance().mTrace, SpiderApplication.getInstance().getmTraceListener());
            stopRealTimeLoc();
        } else {
            SpiderApplication.getInstance().getmTraceClient().startTrace
                    (SpiderApplication.getInstance().mTrace, SpiderApplication.getInstance().getmTraceListener());
            if (30 != packInterval) {
                stopRealTimeLoc();
                startRealTimeLoc
                        (packInterval);
            }
        }
        if (SpiderApplication.getInstance().isGatherStarted) {
            SpiderApplication.getInstance().getmTraceClient().stopGather
                    (SpiderApplication.getInstance().getmTraceListener());
        } else {
            SpiderApplication.getInstance().getmTraceClient().startGather
                    (SpiderApplication.getInstance().getmTraceListener());
        }
    }

    /**
     * 司机下班时结束跟踪
     */
    private void stopServe() {
        // Only stops, using the application's getter methods for the started flags, so when
        // neither service is running nothing is called. It runs at drop-off, on off-work from the
        // dialog or settlement, and on destroy.
        if (SpiderApplication.getInstance().isGatherStarted()) {
            SpiderApplication.getInstance().getmTraceClient().
                    stopGather(SpiderApplication.getInstance().getmTraceListener());
        }
        if (SpiderApplication.getInstance().isTraceStarted()) {
            SpiderApplication.getInstance().getmTraceClient().
                    stopTrace(SpiderApplication.getInstance().getmTrace(),
                            SpiderApplication.getInstance().getmTraceListener());
        }
    }

    /**
     * Seconds between real-time location requests. At the default 30, startServe does not start
     * the loop at all.
     */
    public int packInterval = 30;
    private BaiduMapUtil mapUtil = null;

    /**
     * 轨迹服务监听器
     */
    private OnTrackListener trackListener = null;

    /**
     * Entity监听器
     */
    private OnEntityListener entityListener = null;

    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity. Its handleMessage adds nothing beyond Handler's own; it exists to run
     * RealTimeLocRunnable.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * The currently posted loop task. stopRealTimeLoc removes it, and clearing isRealTimeRunning
     * stops a run that was already dequeued from posting itself again.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;

    private boolean isRealTimeRunning = true;

    private void initListener() {
        // A non-zero status, a missing point or a point at zero coordinates is dropped. Otherwise
        // the trace point is converted to map coordinates and written into the static
        // CurrentLocation before the marker moves.
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                if (0 != response.getStatus()) {
                    return;
                }
                LatestPoint point = response.getLatestPoint();
                if (null == point
                        || BaiduMapCommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                        point.getLocation().getLongitude())) {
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
        // Same filtering as the latest-point callback, for the entity's own location. Its time
        // goes through BaiduMapCommonUtil.toTimeStamp, whereas the latest-point path stores
        // getLocTime directly.
        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus()
                        || BaiduMapCommonUtil.isZeroPoint(location.getLatitude(),
                        location.getLongitude())) {
                    return;
                }
                LatLng currentLatLng = BaiduMapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }
                CurrentLocation.locTime = BaiduMapCommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }
                Log.d(TAG, "上传司机位置111111");
            }
        };
    }

    /**
     * Created on the first pickup-leg route result and reused for later orders, so
     * DriverGrabDialog wires its listeners only once.
     */
    private DesignateDriverGrabDialog myDrivingGrabDialog = null;

    public void DriverGrabDialog() {
        // Close returns to the waiting view. Off-work stops tracing and finishes. Grab dismisses
        // the dialog and lets UPDATE_UI_ADDR show the accepted order. The listeners refer to
        // myDrivingGrabDialog, so the field must be assigned before this method runs.
        myDrivingGrabDialog.setCloseListener(new DesignateDriverGrabDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                orderLayout.setVisibility(View.VISIBLE);
                lineLayout.setVisibility(View.GONE);
                myDrivingGrabDialog.dismiss();
            }

            @Override
            public void offWork() {
                //点击下班时回到主页面
                myDrivingGrabDialog.dismiss();
                stopServe();
                finish();
            }
        });
        myDrivingGrabDialog.setGrabListener(new DesignateDriverGrabDialog.OnGrabListener() {
            @Override
            public void GrabClick() {
                myDrivingGrabDialog.dismiss();
                //订单显示的动画效果
                if (animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                mHandler.sendEmptyMessage(UPDATE_UI_ADDR);//发送消息
            }
        });
        // Both layouts are hidden while the dialog is visible; close or grab brings one of them
        // back.
        orderLayout.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        myDrivingGrabDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only RESULT_OK from the cancel screen resets. The same reset appears for the
            // passenger-cancel broadcast and the ORDER_CANCEL handler case: hide the cancel
            // button, show the waiting view, blank the order keys and restart the animation.
            case ORDER_CANCEL:
                //取消订单  来自司机取消订单
                if (resultCode == RESULT_OK) {
                    //点击确定执行上班逻辑
                    mRightTextBtn.setVisibility(View.GONE);
                    orderLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);
                    //清空sharePreferences中的订单数据
                    SharedPreferences.Editor editor = mPreferences.edit();
                    // Blanking order is what re-enables new orders, because the grab broadcast
                    // accepts an order only while this key is empty.
                    editor.putString("order", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();
                    //背景动画浏览
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                }
                break;

            // Result of the settlement screen opened with request code 2001. On RESULT_OK it
            // expects an extra named data whose value chooses between ending work and waiting for
            // the next order; any other value changes nothing.
            case 2001:
                //返回值为offWork的时候  司机下班处理逻辑
                //返回值为continueOrder的时候  同一司机继续接单处理逻辑
                if (resultCode == RESULT_OK) {
                    Bundle data_back = data.getExtras();
                    String typeBack = data_back.getString("data");
                    if ("offWork".equals(typeBack)) {
                        // The car status call runs on a background thread, and the preferences are
                        // cleared only when a car id is stored and the call returns without
                        // throwing. stopServe and finish() run at once without waiting for that
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    String carId = mPreferences.getString("work", "");
                                    if (!"".equals(carId)) {
                                        ResearchCommon.getResearchInfo().setCarStatus(carId, "0", 99);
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
                    } else if ("continueOrder".equals(typeBack)) {
                        // Returns to the waiting view with the order keys blank, so the next grab
                        // broadcast is accepted.
                        orderLayout.setVisibility(View.VISIBLE);
                        lineLayout.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString("order", "");
                        editor.putInt("order_type", -1);
                        editor.putString("uid", "");
                        editor.apply();
                        //背景动画浏览
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        animationDrawable.start();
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
            case R.id.right_text_btn://右上角取消订单
                // userCarType 99 is the same type value this screen checks on broadcasts; the
                // outcome returns to onActivityResult under ORDER_CANCEL.
                Intent intent = new Intent(mContext, CancelCarOrderDriverActivity.class);
                intent.putExtra("userCarType", 99);
                startActivityForResult(intent, ORDER_CANCEL);
                break;
            case R.id.off_work_btn://下班按钮的点击事件
                // Same server update and preference clearing as the settlement off-work path, but
                // without calling stopServe here. onDestroy still stops tracing and the real-time
                // loop after finish().
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String carId = mPreferences.getString("work", "");
                            if (!"".equals(carId)) {
                                ResearchCommon.getResearchInfo().setCarStatus(carId, "0", 99);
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
                finish();
                break;
            case R.id.fragment_special_chat://聊天页面
                // Opening the chat ends the session-count reminders and hides the new-message
                // badge. The chat screen gets the passenger as a Login carrying uid, nickname and
                // small head image.
                if (passenger != null) {
                    isPassengerFirstSendMsg = false;
                    chatNew.setVisibility(View.GONE);
                    Login login = new Login();
                    login.uid = passenger.getUid();
                    login.nickname = passenger.getNincname();
                    login.headsmall = passenger.getHeadsmall();
                    Intent intent1 = new Intent(this, ChatTempActivity.class);
                    intent1.putExtra("data", login);
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_special_phone://拨打电话页面
                if (passenger != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. The number comes from the passenger lookup.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + passenger.phone));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_navi:
                // The endpoints are set by UPDATE_UI_ADDR (driver to pickup) or by ORDER_DISTANCE
                // (driver to destination). On API 23 and above the helper may request its
                // permissions with request code 1, and onRequestPermissionsResult then retries
                // navigation on this same helper.
                if (startNaviLatLng != null && endNaviLatLng != null) {
                    navigationUtil = new NavigationUtil(mContext, startNaviLatLng, endNaviLatLng,
                            new NavigationUtil.RequestPermissions() {
                                @Override
                                public void requestPermissions() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        //申请权限的代码
                                        mContext.requestPermissions(NavigationUtil.authBaseArr, 1);
                                    }
                                }
                            });
                    navigationUtil.baiduSDKNavi();
                }
                break;
            case R.id.driver_rushed_layout:
                // The button's own text is the trip state. The aboard text means the passenger is
                // about to be picked up, and the arrive text means the passenger is on board. Each
                // branch swaps the text and background, so the next tap takes the other branch.
                String content = (String) rushedTxt.getText();
                if (content.equals(getString(R.string.special_driver_rushed_aboard))) {
                    rushedLayout.setBackground(ContextCompat
                            .getDrawable(this, R.drawable.fragment_special_corners_bg_blue));
                    rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));
                    // Pickup time in epoch seconds. It is the start of the minute counter in
                    // UPDATE_UI_ABOARD and of the trace window in queryDistance.
                    sTime = System.currentTimeMillis() / 1000L;
                    // Order and passenger ids come from the preferences, falling back to
                    // orderResult when the order key is blank. driverReceivePassengers reports
                    // pickup with status "3". Only if it returns without throwing does the minute
                    // timer start and the passenger get a push.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String tempOrderId = mPreferences.getString("order", "");
                                String tuisongid = mPreferences.getString("uid", "");
                                Log.d(TAG, "修改订单，已接到乘客11" + "  orderId==" + tempOrderId + ":tuisongid==" + tuisongid);
                                if (TextUtils.isEmpty(tempOrderId) && TextUtils.isEmpty(tempOrderId)) {
                                    if (orderResult != null) {
                                        tempOrderId = orderResult.order.getOid();
                                        tuisongid = orderResult.order.getUid();
                                        Log.d(TAG, "修改订单，已接到乘客22" + "  orderId==" + orderResult.order.getOid()
                                                + ":tuisongid==" + orderResult.order.getUid());
                                    }
                                }
                                ResearchCommon.getResearchInfo().driverReceivePassengers
                                        (tuisongid, tempOrderId, String.valueOf(sTime), "3",
                                                String.valueOf(99));
                                mHandler.sendEmptyMessage(UPDATE_UI_ABOARD);
                                //推送给用户  司机到达给用户
                                String pushJson = "{\"fid\":\"" + ResearchCommon.getUserId
                                        (SpiderApplication.getInstance()) +
                                        "\",\"oid\":\"" + tempOrderId +
                                        "\",\"user_car_type\":\"" + String.valueOf(99) + "\"}";
                                // The message sent is the fastjson serialization of XmppPush, with
                                // fid as this user's id, oid as the order and user_car_type as
                                // "99".
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()))
                                        .setOid(tempOrderId).setUser_car_type(String.valueOf(String
                                                .valueOf(99)));
                                pushJson = JSON.toJSONString(xmppPush);
                                push(tuisongid, pushJson);
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    //乘客上车时开始跟踪服务
                    startServe();
                    // Queued on the main thread after startServe. It switches flags to the
                    // destination leg and plans the route from the pickup point to the
                    // destination.
                    mHandler.sendEmptyMessage(ORDER_DISTANCE);
                } else if (content.equals(getString(R.string.special_driver_rushed_arrive))) {
                    // Stops the repeating minute timer first, so elapsedMinutes keeps the value
                    // from its last tick when the fare is computed.
                    mHandler.removeMessages(UPDATE_UI_ABOARD);
                    rushedLayout.setBackground(ContextCompat
                            .getDrawable(this, R.drawable.fragment_special_corners_bg_red));
                    rushedTxt.setText(getString(R.string.special_driver_rushed_aboard));
                    // Removes the drawn route and markers; the next route drawn will be for a new
                    // order.
                    mBaiduMap.clear();
                    // Closes the trace window opened by sTime. Both values are in seconds, as the
                    // distance request expects.
                    eTime = System.currentTimeMillis() / 1000L;
                    //乘客到达目的地时停止跟踪服务
                    stopServe();
                    //查询里程
                    queryDistance();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On the pickup leg stLL follows the driver's latest fix through setMapCenter, and enLL is the
     * pickup point. A failed search is retried from these two points.
     */
    private RoutePlanSearch mRouteSearch;
    private LatLng stLL;    //起点
    private LatLng enLL;    //终点

    /**
     * push单推送
     **/
    private void push(String uid, String json) throws ResearchException {
        // Any result other than "0" is retried once, right away.
        String flag = ResearchCommon.getResearchInfo().pushSingle(uid, json);
        LogUtil.d(TAG, "push,result == " + flag);
        if (!"0".equals(flag)) {
            flag = ResearchCommon.getResearchInfo().pushSingle(uid, json);
            LogUtil.d(TAG, "push,result == " + flag);
        }
    }

    private SharedPreferences mPreferences = null;

    /**
     * 注册广播
     */
    private void registerMyReceiver() {
        // The three actions are handled in mReceiver. mIsRegisterReceiver records the registration
        // so onDestroy unregisters at most once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        intentFilter.addAction("com.research.intent.action.ACTION_DRIVER_GRAB");
        intentFilter.addAction("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT");
        // On API 33 and above, dynamic receivers must declare export status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        mIsRegisterReceiver = true;
    }

    private boolean mIsRegisterReceiver = false;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // GPS broadcasts carry a BDLocation under date/bdLocation. Only the first one
            // recenters the map; later ones just replace bdLocation.
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (action.equals("com.research.intent.action.ACTION_DRIVER_GRAB")) {
                // A new order is taken only when its type is "99" and no order id is stored. The
                // ids are saved before planning, so a repeat broadcast is not taken again; with
                // status "1" it is instead treated as a passenger cancellation.
                Bundle bundle = intent.getBundleExtra("date");
                orderInfo = bundle.getParcelable("orderInfo");
                String orderId = mPreferences.getString("order", "");
                final String orderInfoType = orderInfo.getType();
                Log.d(TAG, "orderInfoType==" + orderInfoType);
                Log.d(TAG, "String.valueOf(ResearchCommon.DRIVER_TYPE).equals(orderInfoType):" +
                        String.valueOf(99).equals(orderInfoType));
                Log.d(TAG, "TextUtils.isEmpty(orderId):" + TextUtils.isEmpty(orderId));
                if (String.valueOf(99).equals(orderInfoType) &&
                        TextUtils.isEmpty(orderId)) {
                    String orderId1 = bundle.getString("orderId");
                    final String tuisongid = bundle.getString("tuisongId");
                    // Marks the coming route result as the pickup leg, so it goes through
                    // COMPUTATIONAL_DISTANCE to the grab dialog.
                    flags = true;
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", orderId1);
                    editor.putInt("order_type", 99);
                    editor.putString("uid", tuisongid);
                    editor.apply();
                    Log.d(TAG, "存储订单id==" + orderId1);
                    String start_lat = orderInfo.getStart_lat();
                    String start_lng = orderInfo.getStart_lng();
                    String end_lat = orderInfo.getEnd_lat();
                    String end_lng = orderInfo.getEnd_lng();
                    // The pickup point is the route end here. stLL is the driver's last fix; before
                    // a location has been received the route starts at the pickup point instead.
                    enLL = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lng));
                    if (stLL == null) {
                        stLL = enLL;
                    }
                    //重新规划路线
                    PlanNode stNode = PlanNode.withLocation(stLL);
                    PlanNode enNode = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                    // Fetches the passenger in the background. A ResearchException leaves
                    // passenger unchanged, so chat and phone stay inactive for a new order.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                UserInfoResult userInfoResult = ResearchCommon.getResearchInfo()
                                        .getLocationById(tuisongid);
                                passenger = userInfoResult.user;//乘客信息
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else if (String.valueOf(99).equals(orderInfo.getType()) &&
                        orderInfo.getStatus().equals("1")) {
                    //当司机抢单之后乘客取消订单给司机添加提示
                    Toast.makeText(mContext, "车主取消了订单", Toast.LENGTH_LONG).show();
                    //抢单之后才会有取消订单按钮
                    mRightTextBtn.setVisibility(View.GONE);
                    // Returns to the waiting view after the passenger cancels, with the same reset
                    // used for driver cancellation.
                    orderLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);
                    //清空sharePreferences中的订单数据
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();
                    //背景动画浏览
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                }
            } else if (action.equals("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT")) {
                // Each chat-count broadcast toasts until the driver has opened the chat once. The
                // badge appears only while the accepted-order view is showing.
                if (isPassengerFirstSendMsg) {
                    Toast.makeText(context, R.string.remind_passenger_first_send_msg,
                            Toast.LENGTH_LONG).show();
                }
                if (lineLayout.getVisibility() == View.VISIBLE) {
                    chatNew.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 将地图定位到中心
     */
    public void setMapCenter(BDLocation bdLocation) {
        // Besides centering, this keeps stLL (the start of the pickup route) and city (used for
        // the fare lookup) current. Both change only when a non-null fix arrives while the map
        // exists.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation
                .getRadius()).
                // 此处设置开发者获取到的方向信息，顺时针0-360
                        direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation
                .getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(stLL);
        mBaiduMap.animateMapStatus(msu);
        city = bdLocation.getCity();
    }

    /**
     * **************************************************************
     * 定制RouteOverly
     * **************************************************************
     */
    private BaiduMap mBaiduMap = null;
    /**
     * Makes the GPS broadcast center the map only once; location-client fixes always recenter.
     */
    private boolean isFirstLoc = true;
    private OverlayManager routeOverlay = null;
    /**
     * True while planning the route to the pickup point and false once ORDER_DISTANCE plans the
     * route to the destination. The route callback branches on it, and each new order sets it back
     * to true.
     */
    private boolean flags = true;
    /**
     * Limits retries of a failed driving search to one per run of failures.
     */
    private boolean routeRetried = false;
    private String city;
    /**
     * First route line of the latest successful search. Its distance in metres feeds the grab
     * dialog, the accepted-order text and the fare.
     */
    private RouteLine route = null;
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // On failure the same search is reissued once.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //获取驾车线路结果失败时重新规划
                Toast.makeText(DesignateDriverRushedToActivity.this, "抱歉，未找到结果11", Toast.LENGTH_SHORT).show();
                // The first failure replans from stLL to enLL. A second consecutive failure clears
                // the flag and gives up, and any success clears it too. The retry always uses stLL
                // and enLL, even when the failed search was the destination leg.
                if (!routeRetried) {
                    routeRetried = true;
                    PlanNode stNode = PlanNode.withLocation(stLL);
                    PlanNode enNode = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                } else {
                    routeRetried = false;
                }
                return;
            }
            routeRetried = false;
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // A successful search with no route lines leaves route as it was and draws
                // nothing.
                if (result.getRouteLines().size() < 1) {
                    Log.d("route result", "结果数<0");
                    Toast.makeText(DesignateDriverRushedToActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                route = result.getRouteLines().get(0);
                // Pickup leg: COMPUTATIONAL_DISTANCE is only queued here, so route is already set
                // by the time the handler reads it. Drawing then follows on this call.
                if (flags) {
                    mHandler.sendEmptyMessage(COMPUTATIONAL_DISTANCE);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    DrivingRouteLine routeLine = result.getRouteLines().get(0);
                    LatLng start = routeLine.getStarting().getLocation();
                    LatLng terminal = routeLine.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> stepList = routeLine.getAllStep();
                    // 起终点坐标无效时改用首末路段的出入口
                    if (start.latitude < 0) {
                        // A negative latitude marks an endpoint the overlay cannot use. It is
                        // replaced by the first step's entrance or the last step's exit, which
                        // relies on the step list being non-empty.
                        DrivingRouteLine.DrivingStep step = stepList.get(0);
                        RouteNode startNode = new RouteNode();
                        startNode.setLocation(step.getEntrance().getLocation());
                        routeLine.setStarting(startNode);
                    }
                    if (terminal.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = stepList.get(stepList.size() - 1);
                        RouteNode endNode = new RouteNode();
                        endNode.setLocation(step.getExit().getLocation());
                        routeLine.setTerminal(endNode);
                    }
                    overlay.setData(routeLine);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } else {
                    // Destination leg: the map is cleared first so only this route is shown, and
                    // no handler message is sent.
                    mBaiduMap.clear();
                    route = result.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    LatLng start = route.getStarting().getLocation();
                    LatLng terminal = route.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> stepList = route.getAllStep();
                    if (start.latitude < 0) {

                        DrivingRouteLine.DrivingStep step = stepList.get(0);
                        RouteNode startNode = new RouteNode();
                        startNode.setLocation(step.getEntrance().getLocation());
                        route.setStarting(startNode);
                    }
                    if (terminal.latitude < 0) {

                        DrivingRouteLine.DrivingStep step = stepList.get(stepList.size() - 1);
                        RouteNode endNode = new RouteNode();
                        endNode.setLocation(step.getExit().getLocation());
                        route.setTerminal(endNode);
                    }
                    overlay.setData((DrivingRouteLine) route);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }
    };

    /**
     * Latest fix from either the location client or the GPS broadcast. UPDATE_UI_ADDR and
     * ORDER_DISTANCE read it for the navigation start point.
     */
    private BDLocation bdLocation;
    boolean useDefaultIcon = false;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * 开始结束时间
     */
    private long sTime;
    /**
     * Both are in epoch seconds. sTime is set at pickup and eTime at drop-off, and queryDistance
     * uses them as the trace window.
     */
    private long eTime;
    /**
     * 司机计时 按分钟收费
     */
    private long elapsedMinutes; //分钟  分钟
    /**
     * 定位
     **/
    private LocationClient mLocClient;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Called by mLocClient about every 10 s. Each fix recenters the map and is uploaded on a
        // new thread, so a slow server can leave several uploads running at once.
        this.bdLocation = bdLocation;
        setMapCenter(bdLocation);
        if (bdLocation != null) {
            //bdLocation（就是后台获取到位置 上传）
            Log.d(TAG, "上传司机位置");
            new Thread() {
                @Override
                public void run() {
                    try {
                        ResearchCommon.getResearchInfo().UploadDriverLatAndLong(bdLocation.getLongitude(), bdLocation
                                .getLatitude());
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private void startLocation() {
        // 定位初始化
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000 * 10);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，默认true，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        // 结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        // Address results are what let setMapCenter read a city for the fare lookup.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: location client, my-location layer, map view, receiver, route
        // search and animation, then the real-time loop and trace. The location layer is switched
        // off before map.onDestroy, while the map still exists.
        if (mLocClient != null) {
            //退出时销毁定位
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        // 取消注册广播
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            unregisterReceiver(mReceiver);
        }
        mRouteSearch.destroy();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        mapUtil.clear();
        //跟踪清空
        stopRealTimeLoc();
        stopServe();
        super.onDestroy();
    }

    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    /**
     * Built once with the activity, so every queryDistance call reuses sequence number 1 from
     * mSequenceGenerator and only replaces the window and options.
     */
    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet() // 请求序列号
            , 208804L // 服务ID
            , SpiderApplication.getInstance().entityName // entity标识
    );
    /**
     * Kept in a field so a permission grant in onRequestPermissionsResult can resume the same
     * navigation request.
     */
    NavigationUtil navigationUtil;
    private LatLng startNaviLatLng;
    private LatLng endNaviLatLng;

    /**
     * 里程数
     */
    private void queryDistance() {
        // Asks the trace service for the distance driven between pickup and drop-off, with
        // denoising, road matching and driving-mode filling of gaps. The answer arrives in
        // mTrackListener.
        distanceRequest.setStartTime(sTime);
        distanceRequest.setEndTime(eTime);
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
     * 查询距离监听器
     */
    OnTrackListener mTrackListener = new OnTrackListener() {
        @Override
        public void onDistanceCallback(DistanceResponse response) {
            // The distance is boxed as a Double in obj; the ORDER_DISTANCE_PRICE case unboxes it
            // with a double cast on the main thread.
            Message msg = new Message();
            msg.obj = response.getDistance();
            msg.what = ORDER_DISTANCE_PRICE;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from the navigation helper's callback. Any denied permission stops
        // with a toast; otherwise navigation restarts. An empty result array counts as all
        // granted.
        if (requestCode == 1) {
            for (int res : grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.baiduSDKNavi();
        }
    }

    /**
     * 设置时间间隔开始实时定位
     *
     * @param packInterval 间隔时间，单位为秒
     */
    public void startRealTimeLoc(int packInterval) {
        // The flag is set before posting so the first run proceeds. Posting runs it right away,
        // and it then reposts itself every packInterval seconds. startServe calls stopRealTimeLoc
        // first, because only the newest task can be removed later.
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(packInterval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * 停止实时定位
     */
    public void stopRealTimeLoc() {
        // Works even if the loop never started: removal is skipped when nothing was posted, and
        // the trace client's own real-time location is stopped regardless.
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        SpiderApplication.getInstance().getmTraceClient().stopRealTimeLoc();
    }

    /**
     * Empty, so the back key does nothing. The screen is left through off-work actions or the
     * settlement result.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each run asks the application for the current location with both listeners, then reposts
     * itself after interval seconds; for example, interval 30 reposts after 30000 ms. Clearing
     * isRealTimeRunning ends the chain at the next run.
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

    /**
     * Created with a callback on the looper of the constructing thread. Network threads and SDK
     * callbacks send codes here so that UI changes run on the main thread. Returning false lets
     * Handler's own handleMessage run after the callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_DISTANCE://乘客上车后规划到目的地的路线
                    // Switching flags before searching makes the route callback clear the map and
                    // skip the grab dialog. Navigation then runs from the driver's last fix to the
                    // destination.
                    flags = false;
                    String startLat = orderInfo.getStart_lat();
                    String startLng = orderInfo.getStart_lng();
                    String endLat = orderInfo.getEnd_lat();
                    String endLng = orderInfo.getEnd_lng();
                    LatLng startLatLng = new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLng));
                    LatLng endLatLng = new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLng));
                    PlanNode startNode = PlanNode.withLocation(startLatLng);
                    PlanNode endNode = PlanNode.withLocation(endLatLng);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
                    startNaviLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    endNaviLatLng = endLatLng;
                    break;
                case ORDER_DISTANCE_PRICE://乘客到达目的地
                    double everydate = 0.0D;
                    double lastTotal = 0.0D;
                    double distance = (double) msg.obj;
                    int realityDistance = 0;
                    int order_dist_price = -1;
                    //对价格进行控制
                    order_dist_price = DrivingPriceSurface.getSubscript(city);
                    if (order_dist_price == -1 || route == null) {
                        lastTotal = 10.0 + 0;
                    } else {
                        //根据3KM控制
                        realityDistance = route.getDistance();
                        everydate = DrivingPriceSurface.kilometre[order_dist_price] * 1000.0;
                        if (realityDistance > 3000) {
                            lastTotal = 10.0 + (realityDistance - 3000) / everydate;
                        } else {
                            lastTotal = 10.0 + 0;
                        }
                    }
                    //计时收费
                    double lastPrice = lastTotal + elapsedMinutes * 0.1;
                    double total = new BigDecimal(lastPrice).setScale(2, BigDecimal
                            .ROUND_HALF_UP).doubleValue();
                    //取消订单文字隐藏
                    mRightTextBtn.setVisibility(View.GONE);
                    int dist = 0;
                    //对里程进行控制
                    if (realityDistance == 0) {
                        dist = (int) distance;
                    } else {
                        if (realityDistance > distance) {
                            dist = realityDistance;
                        } else {
                            dist = (int) distance;
                        }
                    }
                    // Stays up until the background thread below reaches one of its two UI
                    // callbacks.
                    showProgressDialog();
                    int mileage_driving = dist;
                    // Reports arrival with status "4", mileage, fare, minutes and eTime, pushes to
                    // the passenger, then opens settlement with request code 2001. On a
                    // ResearchException the cancel button and the arrive state come back, so the
                    // next tap reruns stopServe and the distance query. A failed push after a
                    // successful report also lands there.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String orderId_driver = mPreferences.getString
                                        ("order", "");
                                String tuisongid_driver = mPreferences.getString(
                                        "uid", "");
                                Log.d(TAG, "修改订单，已接到乘客11" + "  orderId==" + orderId_driver +
                                        ":tuisongid==" + tuisongid_driver);
                                if (TextUtils.isEmpty(orderId_driver) && TextUtils.isEmpty
                                        (orderId_driver)) {
                                    if (orderResult != null) {
                                        orderId_driver = orderResult.order.getOid();
                                        tuisongid_driver = orderResult.order.getUid();
                                        Log.d(TAG, "修改订单，已接到乘客22" + "  orderId==" +
                                                orderResult.order.getOid() +
                                                ":tuisongid==" + orderResult.order.getUid());
                                    }
                                }
                                final String finalOrderId = orderId_driver;
                                ResearchCommon.getResearchInfo().driverArrive(tuisongid_driver,
                                        orderId_driver,
                                        mileage_driving + "", total + "",
                                        elapsedMinutes + "",
                                        eTime + "", "4", 99 + "");
                                String pushJson = "{\"fid\":\"" + ResearchCommon.getUserId
                                        (SpiderApplication
                                                .getInstance())
                                        + "\",\"oid\":\"" + finalOrderId + "\",\"user_car_type\":\""
                                        + String.valueOf
                                        (99) + "\"}";
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()))
                                        .setOid(finalOrderId).setUser_car_type(String.valueOf(String.valueOf
                                        (99)));
                                pushJson = JSON.toJSONString(xmppPush);
                                push(tuisongid_driver, pushJson);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        //跳转到结算界面
                                        Intent intent = new Intent(mContext, DesignateDriverSettlementNewActivity
                                                .class);
                                        intent.putExtra("orderId", finalOrderId);
                                        intent.putExtra("orderType", "B2");
                                        intent.putExtra("distance", mileage_driving);
                                        startActivityForResult(intent, 2001);
                                    }
                                });
                            } catch (ResearchException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        mRightTextBtn.setVisibility(View.VISIBLE);
                                        rushedLayout.setBackground(ContextCompat.getDrawable(DesignateDriverRushedToActivity.this, R.drawable.fragment_special_corners_bg_blue));
                                        rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));
                                    }
                                });
                            }
                        }
                    }.start();
                    break;
                // Sent only by the pickup-leg route result. A new order shows the grab dialog with
                // the route distance and announces it aloud. A resumed order (isGoOn) skips the
                // dialog and goes straight to UPDATE_UI_ADDR.
                case COMPUTATIONAL_DISTANCE://点击抢单之后获取值
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    if (!isGoOn) {
                        if (myDrivingGrabDialog == null) {
                            myDrivingGrabDialog = new DesignateDriverGrabDialog
                                    (DesignateDriverRushedToActivity.this);
                            DriverGrabDialog();
                        } else {
                            orderLayout.setVisibility(View.GONE);
                            lineLayout.setVisibility(View.GONE);
                            myDrivingGrabDialog.show();
                        }
                        // ne is in metres; for example, 2450 is shown in the dialog and spoken as
                        // 2450 metres.
                        int ne = route.getDistance();
                        int mileage = ne / 1000;
                        String start_address = orderInfo.getStart_address();
                        String end_address = orderInfo.getEnd_address();
                        myDrivingGrabDialog.setNewOrder(start_address, end_address, "" + ne);
                        SpiderApplication.speakingTxt("接到新的订单，" + start_address
                                + "前往" + end_address + ",距您" + ne + "米。");
                    }
                    if (isGoOn) {
                        if (myDrivingGrabDialog != null && myDrivingGrabDialog.isShowing()) {
                            myDrivingGrabDialog.dismiss();
                        }
                        mHandler.sendEmptyMessage(UPDATE_UI_ADDR);
                    }
                    break;
                // Shows the accepted-order view with the route distance in metres. It sets
                // navigation from the driver's last fix, if any, to the pickup point; the navi tap
                // uses these until ORDER_DISTANCE moves the end to the destination.
                case UPDATE_UI_ADDR://抢单之后对UI更新
                    mRightTextBtn.setVisibility(View.VISIBLE);
                    int distance_grab = route.getDistance();
                    int mileage_grab = distance_grab / 1000;
                    String start_address = orderInfo.getStart_address();
                    String end_address = orderInfo.getEnd_address();
                    orderLayout.setVisibility(View.GONE);
                    lineLayout.setVisibility(View.VISIBLE);
                    fromTxt.setText(start_address);
                    toTxt.setText(end_address);
                    String t3 = getString(R.string.special_driver_rushed_distance1);
                    String t4 = getString(R.string.special_driver_distance2);
                    distanceTxt.setText(t3 + distance_grab + t4);
                    //要传给导航界面
                    if (bdLocation != null) {
                        startNaviLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                    endNaviLatLng = new LatLng(Double.valueOf(orderInfo.getStart_lat()), Double.valueOf(orderInfo
                            .getStart_lng()));
                    break;
                // obj must be the String to show.
                case TOAST_TEXT:
                    String str_toast = (String) msg.obj;
                    Toast.makeText(DesignateDriverRushedToActivity.this, str_toast, Toast.LENGTH_SHORT).show();
                    break;
                // obj is "orderId;uid". It is split into the same bundle shape, under key date,
                // that the grab broadcast uses, so continuePassengerOrder can read it like a
                // broadcast. isGoOn is set first so the route result skips the grab dialog.
                case ORDER_GO_ON://接收到用户 订单id 需要在ui层判断到 抢单成功
                    isGoOn = true;
                    String oid = (String) msg.obj;
                    LogUtil.d(TAG, "继续为该乘客服务==" + oid);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("orderInfo", orderResult.order);
                    bundle.putString("orderId", oid.split(";")[0]);
                    bundle.putString("tuisongId", oid.split(";")[1]);
                    Intent intent = new Intent();
                    intent.putExtra("date", bundle);
                    continuePassengerOrder(intent);
                    break;
                // Same reset as a confirmed driver cancellation from the cancel screen.
                case ORDER_CANCEL:
                    //司机取消了订单
                    mRightTextBtn.setVisibility(View.GONE);
                    orderLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("order", "");
                    editor.putInt("order_type", -1);
                    editor.putString("uid", "");
                    editor.apply();
                    //背景动画浏览
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                    break;
                // Whole minutes since pickup by integer division, so 150 s gives 2. The case
                // reschedules itself every 60 s with arg1 = 1. Only the first run, sent with arg1
                // = 0, speaks the pickup prompt, and the arrive tap removes pending copies.
                case UPDATE_UI_ABOARD://更新到达乘客的时间
                    long nowTime = System.currentTimeMillis() / 1000L;
                    elapsedMinutes = (nowTime - sTime) / 60L;
                    String t5 = getString(R.string.special_driver_rushed_arrive1);
                    String t6 = getString(R.string.special_driver_rushed_aboard3);
                    distanceTxt.setText(t5 + elapsedMinutes + t6);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_UI_ABOARD, 1, 0), 60000L);
                    if (msg.arg1 == 0) {
                        SpiderApplication.speakingTxt("接到乘客，请提醒乘客系好安全带");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Resumes a known order without storing it in the preferences, which are read here only for
     * logging. enLL is the pickup point, but if no fix has arrived the route runs from pickup to
     * destination instead. flags is true, so the result goes through COMPUTATIONAL_DISTANCE, where
     * isGoOn skips the dialog.
     */
    private void continuePassengerOrder(Intent intent) {
        Bundle bundle = intent.getBundleExtra("date");
        orderInfo = bundle.getParcelable("orderInfo");
        orderInfo.getStatus();
        Log.d(TAG, "null==orderInfo:" + (null == orderInfo));
        orderId = bundle.getString("orderId");
        final String tuisongid = bundle.getString("tuisongId");
        Log.d(TAG, "不空" + " orderId==" + orderId + "  tuisongId==" + tuisongid);
        flags = true;
        String carId = mPreferences.getString("work", "");
        Log.d(TAG, "carId==" + carId);
        int workType = mPreferences.getInt("work_type", -1);
        String orderId_grab = mPreferences.getString("order", "");
        String passId = mPreferences.getString("uid", "");
        Log.d(TAG, "workType==" + workType);
        Log.d(TAG, "orderId==" + orderId_grab);
        Log.d(TAG, "passengerUid==" + passId);
        String start_lat = orderInfo.getStart_lat();
        String start_lng = orderInfo.getStart_lng();
        String end_lat = orderInfo.getEnd_lat();
        String end_lng = orderInfo.getEnd_lng();
        enLL = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lng));
        if (null == stLL) {
            //如果为null 地图也会被刷新
            stLL = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lng));
            enLL = new LatLng(Double.parseDouble(end_lat), Double.parseDouble(end_lng));
        }
        PlanNode stNode = PlanNode.withLocation(stLL);
        PlanNode enNode = PlanNode.withLocation(enLL);
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        // Same background passenger lookup as the grab broadcast; on failure passenger stays null
        // and chat and phone do nothing.
        new Thread() {
            @Override
            public void run() {
                try {
                    // This looks up the tuisongid from the bundle.
                    UserInfoResult userInfoResult = ResearchCommon.getResearchInfo()
                            .getLocationById(tuisongid);
                    passenger = userInfoResult.user;//乘客信息
                } catch (ResearchException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
