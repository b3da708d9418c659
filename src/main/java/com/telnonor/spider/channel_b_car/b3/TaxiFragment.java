/*
 * Runs the passenger side of a taxi booking screen on a Baidu map. The user picks a start and a
 * destination, a driving route is planned, and the order is uploaded through ResearchCommon. While
 * no driver has taken the order, a timer re-pushes it with a growing counter; order updates then
 * switch the visible panels through the waiting, driver-approaching, in-trip and arrival/payment
 * stages. Order progress lives in the "tuisong_shared" SharedPreferences keys (order, order_sn,
 * order_type, uid, work, work_type), so onActivityCreated can resume after a restart. Background
 * threads and SDK callbacks hand their results to mHandler, and its message codes drive every view
 * change. A toggle switches to driver mode, which checks the user's registered taxi before
 * offering to start work.
 */
package com.telnonor.spider.channel_b_car.b3;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.telnonor.spider.channel_b_car.b1.SpecialEvaluateDialog;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A single fragment instance acts as the click handler for every button (one switch on the view
 * id), as the Baidu location listener and as the listener for the passenger/driver toggle.
 */
public class TaxiFragment extends BaseNewFragment implements View.OnClickListener, BDLocationListener,
        MyToggleButton.OnToggleStateChangeListener {
    private static final String TAG = "TaxiFragment";
    private AppCompatActivity mParentContext; //父容器
    private View mView;
    //********** 百度实时定位部分 **********
    /**
     * 百度地图定位描述
     */
    private BDLocation bdLocation;
    /**
     * 百度地图定位  客户端
     */
    private LocationClient mLocClient;

    private Button seleCarBtn;
    private LatLng stLL;
    private LatLng enLL;
    private BaiduMap mBaiduMap = null;
    private TextureMapView map;
    private LinearLayout passengerView;
    private LinearLayout driverView;
    private MyToggleButton tb;
    private Button driverRegView;
    private Button driverWorkView;
    private ImageView mDwBtn;
    private TextView orgEdit;
    private TextView greenEdit;
    private RelativeLayout destinationLayout;
    private ImageView orderAnimImg;
    private RelativeLayout waitLayout;
    private AnimationDrawable animationDrawable;
    private Button waitBtn;
    private LinearLayout waitAboardLayout1;
    private LinearLayout waitAboardLayout2;
    private LinearLayout travelLayout1;
    private LinearLayout travelLayout2;

    /**
     * Created by TaxiPriceDialog or waitDriver and cleared on cancel, on acceptance (waitCar) and
     * in onDestroy. Each run calls pushAllcCar with the current mRangePushOrderCount.
     */
    private TimerTask taskAddRangePush; //派单自增任务
    private Timer timerLoopAddRangePush; //循环派单定时器
    private Timer timerMileage;
    /**
     * Sent with every push call and raised by one after each call that does not throw, so
     * successive ticks send 1, 2, 3 and so on.
     */
    private int mRangePushOrderCount = 1;
    /**
     * Set only after the taxi audit fails. The next register click then passes the existing taxi's
     * car id to the registration screen, and that click clears the flag again.
     */
    private boolean putRegisterCarId = false;

    /**
     * Only the first GPS broadcast that carries a city recenters the map. onViewCreated sets it
     * back to true so a recreated view recenters again.
     */
    private boolean isFirstLoc = true;

    //***** 地图部分 *****
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Records that mReceiver is registered, so onDestroy unregisters it at most once.
     */
    private boolean mIsRegisterReceiver = false;
    /**
     * True from getOnCar until arrive. In the route callback it decides whether a result becomes
     * the remaining-trip distance (PASSENGER_DISTANCE_UI) or the driver's approach route
     * (DISPLAY_DRIVER_DISTANCE).
     */
    private boolean isComputeDistance = false;

    // 路线计算
    private int mLineDistance;
    private RoutePlanSearch mRouteSearch;

    /**
     * Set back to -1 on every successful driving result.
     */
    int nodeIndex = -1;//节点索引,供浏览节点时使用
    DrivingRouteResult nowResultdrive = null;//保存驾车路线规划结果
    /**
     * Cleared when an item in MyTransitDlg is chosen.
     */
    boolean hasShownDialogue = false;
    OverlayManager routeOverlay = null;//保存驾车/步行路线图层

    /**
     * The latest first driving route from the listener. TaxiPriceDialog reads its endpoints and
     * distance for the order, PASSENGER_ORDER reads its distance, and DISPLAY_ORDER_MAP draws it.
     */
    RouteLine route = null;
    boolean useDefaultIcon = false;

    private String city;

    /**
     * Gives each trace request a distinct tag. distanceRequest is declared first, so it receives 1
     * and historyTrackRequest receives 2.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    long startTimeDistance = 0, endTimeDistance = 0;
    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet(),
            208804L, SpiderApplication.getInstance().entityName);

    /**
     * Assigned in onActivityCreated. Every handler, click and callback that reads or writes order
     * state depends on that having run.
     */
    private SharedPreferences mPreferences = null;

    /**
     * Filled by the driver-mode car query in onToggleStateChange. The register click walks its
     * carList.
     */
    private CarInfoResult ciResult = null;
    /**
     * The car offered for going on duty: either the audited taxi from the toggle flow, or the
     * accepting driver's car whose status is "1" (found in waitCar). Its plate is shown on both
     * driver cards.
     */
    private CarInfo workCar = null;
    /**
     * The accepting driver, refreshed every 10 s by getDriverRunnable. The chat and phone buttons
     * do nothing while it is null.
     */
    private UserInfo driver = null;

    ArrivePassengerDestinationDialog arriveDestinationDialog;
    SelectPayWayDialog selectPayWayDialog;
    //******** 聊天部分 ********
    private ImageView driverChat;
    private ImageView driverPhone;
    /**
     * Polls the driver's position and car. It reposts itself every 10 s until it is removed on
     * driver cancel (status "1"), on boarding (getOnCar) or on a confirmed cancel (request 1011).
     */
    private Runnable getDriverRunnable;
    private String mStamp = "";
    private CircleImageView driverHeadImg;
    private TextView driverName;
    private TextView driverDistance;
    private TextView driverEstimateTime;
    private TextView driverCarNum;
    private CircleImageView travelDriverHeadImg;
    private TextView travelDriverName;
    private TextView travelDriverDistance;
    private TextView travelDriverTime;
    private TextView travelDriverCarNum;


    /**
     * Message codes for mHandler. They only need to differ from each other and from
     * SDK_ALI_PAY_FLAG, because handleMessage switches on them.
     */
    public static final int PASSENGER_ORDER = 1001;
    public static final int QUERY_HISTORY_TRACK = 1002;
    public static final int PASSENGER_DISTANCE = 1003;
    public static final int PASSENGER_DISTANCE_UI = 1004;
    public static final int DISPLAY_DRIVER_LOCATION = 1005;
    public static final int DISPLAY_DRIVER_DISTANCE = 1006;
    public static final int WAIT_DRIVER_ORDERS = 1007;
    public static final int UI_CORE_ORDER = 1009;
    public static final int DISPLAY_ORDER_MAP = 1010;
    public static final int DISPLAY_DRIVER_REGISTER = 1011;
    public static final int DISPLAY_DRIVER_WORK = 1012;

    private static final int SDK_ALI_PAY_FLAG = 1102;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null for this fragment.
     */
    public static TaxiFragment newInstance() {
        TaxiFragment fragment = new TaxiFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * 广播接受者
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles two app broadcasts, both carrying a Bundle under the extra key "date". A GPS
        // update always replaces bdLocation, which the pickers and the push task read, but it only
        // recenters the map once. An order update is passed to coreOrder together with its stamp.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Fixes without a city are skipped, so the first recenter also fills city, which
                // PASSENGER_ORDER uses for its price lookup.
                if (isFirstLoc) {
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {
                        return;
                    }
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (action.equals("com.research.intent.action.ACTION_PASSENGER_ORDER")) {
                Bundle bundle = intent.getBundleExtra("date");
                OrderInfo oi = (OrderInfo) bundle.getParcelable("orderInfo");
                // Only orders whose type is "2", the same taxi code this class passes to every
                // ResearchCommon order call, are handled here. Other types are ignored.
                if (String.valueOf(2).equals(oi.getType())) {
                    String stamp = bundle.getString("stamp");
                    coreOrder(oi, stamp);
                }
            }
        }
    };
    private OrderInfo mOrderInfo;

    /**
     * Built without an explicit Looper, so it runs on the thread that constructs the fragment. The
     * worker threads and SDK callbacks below post to it and never touch views themselves.
     * handleMessage returns false in every case.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PASSENGER_ORDER:
                    // A city with a price entry (getSubscript not -1) copies the current route
                    // length into mLineDistance. TaxiPriceDialog then runs on a new thread because
                    // it makes a blocking network call.
                    if (DrivingPriceSurface.getSubscript(city) != -1) {
                        if (route != null) {
                            mLineDistance = route.getDistance();
                        }
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            TaxiPriceDialog();
                        }
                    }.start();
                    break;

                // Fills both driver cards, puts the car marker at the driver's position, then
                // plans a route from the driver to the order's start point. isComputeDistance is
                // false at this stage, so that result comes back as DISPLAY_DRIVER_DISTANCE. The
                // lat/lng strings must parse as doubles, and mOrderInfo must already be set by
                // coreOrder.
                case DISPLAY_DRIVER_LOCATION:
                    if (driver != null) {
                        // Clearing first keeps only the newest car marker and route, because this
                        // runs every 10 s while the driver approaches.
                        mBaiduMap.clear();
                        String driverHeadSmall = driver.getHeadsmall();
                        String driverNickName = driver.getNincname();
                        String lat = driver.getLat();
                        String lng = driver.getLng();
                        driver.getPhone();

                        Glide.with(mParentContext)
                                .load(driverHeadSmall)
                                .into(driverHeadImg);
                        driverName.setText(driverNickName);

                        Glide.with(mParentContext)
                                .load(driverHeadSmall)
                                .into(travelDriverHeadImg);
                        travelDriverName.setText(driverNickName);
                        if (workCar != null) {
                            driverCarNum.setText(workCar.getCar_no());
                            travelDriverCarNum.setText(workCar.getCar_no());
                        }

                        LatLng driverLatLng = new LatLng(
                                Double.parseDouble(lat),
                                Double.parseDouble(lng));
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_che);
                        // showLineMarker also clears the map, so the car icon is the only marker
                        // before the approach route is added on top.
                        showLineMarker(driverLatLng, descriptor);

                        PlanNode st = PlanNode.withLocation(driverLatLng);
                        LatLng passcegerOrderStLL = new LatLng(
                                Double.parseDouble(mOrderInfo.getStart_lat()),
                                Double.parseDouble(mOrderInfo.getStart_lng()));
                        Log.d(TAG, "passcegerOrderStLL:" + passcegerOrderStLL);
                        PlanNode en = PlanNode.withLocation(passcegerOrderStLL);
                        mRouteSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(st)
                                .to(en));
                    }
                    break;

                // Shows the driver's route length and an arrival estimate, then draws the route
                // without clearing the map, so the car marker stays visible under it.
                case DISPLAY_DRIVER_DISTANCE: {
                    DrivingRouteLine driverRoute = (DrivingRouteLine) msg.obj;
                    int driverLineDistance = driverRoute.getDistance();
                    String headDistance = getString(R.string.special_driver_distance);
                    String tailDistance = getString(R.string.special_driver_distance2);
                    driverDistance.setText(headDistance + driverLineDistance + tailDistance);
                    String headTime = getString(R.string.special_about);
                    String tailTime = getString(R.string.special_driver_rushed_aboard3);

                    // Minutes are estimated at 25 km/h from the route length in metres. 5000 m
                    // gives 5000 / 25000 * 60 = 12, and 3100 m gives 7.44, which the int cast
                    // truncates to 7.
                    driverEstimateTime.setText(headTime + (int) (driverLineDistance / 25000f * 60) + tailTime);

                    LatLng st = driverRoute.getStarting().getLocation();
                    LatLng en = driverRoute.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> steps = driverRoute.getAllStep();
                    // A start with negative latitude is treated as unusable. The first step's
                    // entrance replaces it, so the overlay's start marker sits on the drawn line.
                    // The terminal is handled the same way with the last step's exit. An empty
                    // step list would throw here.
                    if (st.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = steps.get(0);
                        RouteNode node = new RouteNode();
                        node.setLocation(step.getEntrance().getLocation());
                        driverRoute.setStarting(node);
                    }
                    if (en.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = steps.get(steps.size() - 1);
                        RouteNode node = new RouteNode();
                        node.setLocation(step.getExit().getLocation());
                        driverRoute.setTerminal(node);
                    }

                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    overlay.setData(driverRoute);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    break;
                }

                // msg.obj must be an Integer (metres), as the route listener sends it. Two values
                // are shown: the remaining drive estimate and the minutes elapsed since boarding.
                case PASSENGER_DISTANCE_UI:
                    int passengerLineDistance = (Integer) msg.obj;

                    // Uses the same 25 km/h rule: 10000 m remaining gives 10000 / 25000 * 60 = 24
                    // minutes.
                    int aboardTime = (int) (passengerLineDistance / 25000f * 60);
                    travelDriverTime.setText(getString(R.string.special_about)
                            + aboardTime + getString(R.string.special_driver_rushed_aboard3));

                    // Both times are epoch seconds. getOnCar sets the start and each
                    // PASSENGER_DISTANCE tick sets the end, so start 1000 and end 1600 show (1600
                    // - 1000) / 60 = 10 minutes.
                    long passengerLineTime = (endTimeDistance - startTimeDistance) / 60;
                    String head = getString(R.string.special_driver_rushed_arrive1);
                    String tail = getString(R.string.special_driver_rushed_aboard3);
                    travelDriverDistance.setText(head + passengerLineTime + tail);

                    mHandler.sendEmptyMessage(DISPLAY_ORDER_MAP);
                    break;

                // Redraws the stored route. The listener assigns route before sending
                // PASSENGER_DISTANCE_UI, so the remaining trip from the current position is what
                // gets drawn. The overlay also becomes the marker click listener.
                case DISPLAY_ORDER_MAP: {
                    mBaiduMap.clear();
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    LatLng st = route.getStarting().getLocation();
                    LatLng en = route.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
                    if (st.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = steps.get(0);
                        RouteNode node = new RouteNode();
                        node.setLocation(step.getEntrance().getLocation());
                        route.setStarting(node);
                    }
                    if (en.latitude < 0) {
                        DrivingRouteLine.DrivingStep step = steps.get(steps.size() - 1);
                        RouteNode node = new RouteNode();
                        node.setLocation(step.getExit().getLocation());
                        route.setTerminal(node);
                    }
                    overlay.setData((DrivingRouteLine) route);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    break;
                }

                // Re-sends itself every 10 s, so once started the history query repeats until
                // onDestroy removes all messages.
                case QUERY_HISTORY_TRACK:
                    queryHistoryTrack();
                    mHandler.sendEmptyMessageDelayed(QUERY_HISTORY_TRACK, 10000);
                    break;

                // Stamps the current time, then plans a route from the current fix to the
                // destination enLL. Because isComputeDistance is true, the listener turns the
                // result into PASSENGER_DISTANCE_UI. The loop repeats every 10 s until arrive
                // removes it. bdLocation must be non-null by then.
                case PASSENGER_DISTANCE: {

                    endTimeDistance = System.currentTimeMillis() / 1000;

                    PlanNode st = PlanNode.withLocation(
                            new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())
                    );
                    PlanNode en = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(st).to(en));

                    mHandler.sendEmptyMessageDelayed(PASSENGER_DISTANCE, 10000);
                    break;
                }
                // Opens registration through the register button's click path, which goes through
                // the same putRegisterCarId check. After 1 s both driver buttons are hidden and
                // the toggle is unchecked.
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
                case DISPLAY_DRIVER_WORK:
                    driverRegView.setVisibility(View.GONE);
                    driverWorkView.setVisibility(View.VISIBLE);
                    break;
                // Stopping a running animation before start makes it restart from its first frame.
                case WAIT_DRIVER_ORDERS:
                    waitLayout.setVisibility(View.VISIBLE);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                    break;
                case UI_CORE_ORDER:
                    OrderInfo oi = (OrderInfo) msg.obj;
                    coreOrder(oi, "");
                    break;

                // The map in msg.obj is wrapped in PayResult. The success path mirrors request
                // 3003: it dismisses the pay dialog, clears the order keys, restores the
                // destination panel and opens the evaluation screen.
                case SDK_ALI_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(mParentContext, "支付成功", Toast.LENGTH_SHORT).show();
                        if (selectPayWayDialog != null && selectPayWayDialog.isShowing()) {
                            selectPayWayDialog.dismiss();
                        }

                        // The id and order number are read before the editor clears them, so the
                        // evaluation screen still receives them.
                        final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                        SharedPreferences.Editor edit = mPreferences.edit();
                        edit.putString("order", "");
                        edit.putString("order_sn", "");
                        edit.putString("uid", "");
                        edit.apply();

                        destinationLayout.setVisibility(View.VISIBLE);
                        waitLayout.setVisibility(View.GONE);
                        waitAboardLayout1.setVisibility(View.GONE);
                        waitAboardLayout2.setVisibility(View.GONE);
                        travelLayout1.setVisibility(View.GONE);
                        travelLayout2.setVisibility(View.GONE);

                        startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                                .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B3"));
                    } else {
                        Toasty.error(mParentContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Receives the result of every driving search made here. A saved taxi order (order_type 2)
     * routes the result to the trip or driver panels through mHandler. With no saved order it
     * draws a booking preview. Errors end with a toast.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {

            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                // Clearing the destination text makes the order button reject the order until a
                // destination routes successfully.
                orgEdit.setText("");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                // Only the first suggested route line is used.
                if (result.getRouteLines().size() >= 1) {
                    route = result.getRouteLines().get(0);
                    String order = mPreferences.getString("order", "");
                    int order_type = mPreferences.getInt("order_type", -1);
                    // A non-empty "order" key means an order is in progress. In that case the
                    // result feeds the order panels instead of the preview.
                    if (!"".equals(order)) {
                        if (order_type == 2) {
                            Message msg = new Message();
                            if (isComputeDistance) {
                                msg.obj = result.getRouteLines().get(0).getDistance();
                                msg.what = PASSENGER_DISTANCE_UI;
                            } else {
                                msg.obj = result.getRouteLines().get(0);
                                msg.what = DISPLAY_DRIVER_DISTANCE;
                            }
                            mHandler.sendMessage(msg);
                        } else {
                            showToast("你有其它订单未完成!");
                        }
                    } else {
                        // Preview for a new booking: clears the map, keeps the overlay in
                        // routeOverlay and lets it handle marker clicks, and repairs endpoints as
                        // in the handler.
                        mBaiduMap.clear();
                        route = result.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                        routeOverlay = overlay;
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        LatLng st = route.getStarting().getLocation();
                        LatLng en = route.getTerminal().getLocation();
                        List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
                        if (st.latitude < 0) {
                            DrivingRouteLine.DrivingStep step = steps.get(0);
                            RouteNode node = new RouteNode();
                            node.setLocation(step.getEntrance().getLocation());
                            route.setStarting(node);
                        }
                        if (en.latitude < 0) {
                            DrivingRouteLine.DrivingStep step = steps.get(steps.size() - 1);
                            RouteNode node = new RouteNode();
                            node.setLocation(step.getExit().getLocation());
                            route.setTerminal(node);
                        }
                        overlay.setData((DrivingRouteLine) route);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    }
                } else {
                    Log.d("route result", "结果数<0");
                    Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                }

            }
        }

        // Only drivingSearch is issued in this class, so the other result types are left empty.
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
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    //*************** 轨迹部分 ***************
    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(mSequenceGenerator.incrementAndGet(),
            208804L, SpiderApplication.getInstance().entityName);
    /**
     * Epoch seconds. The window starts 12 hours (12 * 60 * 60 = 43200 s) before the fragment was
     * created and stays fixed, while queryHistoryTrack moves the end to "now" on every call.
     */
    long startTimeHistory = System.currentTimeMillis() / 1000 - 12 * 60 * 60;
    long endTimeHistory = System.currentTimeMillis() / 1000;
    /**
     * Paging for history queries: page numbers start at 1 with 5000 points per page, and the
     * callback raises pageIndex while more points remain.
     */
    int pageIndex = 1;
    int pageSize = 5000;

    /**
     * Collects the converted points across all pages of one query before they are drawn.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    private SortType sortType = SortType.asc;
    public Overlay polylineOverlay = null;

    OnTrackListener mTrackListener = new OnTrackListener() {

        // A non-zero status shows the server message and a zero total shows a notice. Otherwise
        // each non-zero point is converted to map coordinates and kept. In every case the paging
        // check below still runs.
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {

            int total = response.getTotal();
            if (0 != response.getStatus()) {
                Toast.makeText(mParentContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (0 == total) {
                Toast.makeText(mParentContext, "未查询到轨迹", Toast.LENGTH_SHORT).show();
            } else {
                List<TrackPoint> points = response.getTrackPoints();
                if (null != points) {
                    for (TrackPoint trackPoint : points) {
                        if (!SpiderApplication.isZeroPoint(trackPoint.getLocation().getLatitude(),
                                trackPoint.getLocation().getLongitude())) {
                            trackPoints.add(SpiderApplication
                                    .convertTrace2Map(trackPoint.getLocation()));
                        }
                    }
                }
            }
            // Fetches the next page while points remain. With total 12000: page 1 gives 12000 >
            // 5000, so page 2 is fetched; 12000 > 10000, so page 3; 12000 > 15000 is false, so the
            // collected list is drawn.
            if (total > pageSize * pageIndex) {
                historyTrackRequest.setPageIndex(++pageIndex);
                queryHistoryTrack();
            } else {
                drawHistoryTrack(trackPoints, sortType);
            }
        }

        // Reached after queryDistance. Only status 0 forwards the distance to
        // PASSENGER_DISTANCE_UI.
        @Override
        public void onDistanceCallback(final DistanceResponse response) {
            // 里程回调（异步方式）
            if (0 == response.getStatus()) {
                Message msg = new Message();
                msg.obj = response.getDistance();
                msg.what = PASSENGER_DISTANCE_UI;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onLatestPointCallback(LatestPointResponse response) {
            super.onLatestPointCallback(response);
        }
    };
    private long count = 0;

    public TaxiFragment() {
        // Required empty public constructor
    }

    /**
     * The host activity must be an AppCompatActivity, or the cast throws. Toasts, threads and
     * prefs all use this reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mParentContext = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two_b3_taxi_car, container, false);
        return mView;
    }

    /**
     * A recreated view needs the next GPS broadcast to recenter its new map, so the first-fix flag
     * is raised again.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isFirstLoc) {
            isFirstLoc = true;
        }
    }

    /**
     * Binds views and click listeners, sets up the map and the route search, registers the
     * receiver, and finally resumes any saved state. The route listener and mPreferences must be
     * ready before the restore at the end, because a restored order can trigger searches and
     * handler messages.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mDwBtn = mView.findViewById(R.id.fragment_taxi_dw);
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
        //异常处理
        mView.findViewById(R.id.ll_tou_su).setOnClickListener(this);

        tb = mView.findViewById(R.id.taxi_tglloop_btn);
        tb.setOnToggleStateChangeListener(this);
        passengerView = mView.findViewById(R.id.taxi_passenger_layout);
        passengerView.setVisibility(View.VISIBLE);
        driverView = mView.findViewById(R.id.goto_driver);
        driverView.setVisibility(View.GONE);
        driverRegView = mView.findViewById(R.id.taxi_register_btn);
        driverWorkView = mView.findViewById(R.id.taxi_on_work_btn);
        driverRegView.setOnClickListener(this);
        driverWorkView.setOnClickListener(this);
        greenEdit = mView.findViewById(R.id.fragment_taxi_green_txt);
        greenEdit.setOnClickListener(this);
        orgEdit = mView.findViewById(R.id.fragment_taxi_org_txt);
        orgEdit.setOnClickListener(this);
        seleCarBtn = mView.findViewById(R.id.taxi_car_btn);
        seleCarBtn.setOnClickListener(this);

        orderAnimImg = mView.findViewById(R.id.order_anim_img);
        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);
        animationDrawable = (AnimationDrawable) orderAnimImg.getDrawable();
        // Loops the "ordering" animation until a stage change stops it.
        animationDrawable.setOneShot(false);
        waitBtn = mView.findViewById(R.id.fragment_special_wait_btn);
        waitBtn.setOnClickListener(this);

        //********** 聊天部分 ************
        driverHeadImg = mView.findViewById(R.id.wait_aboard2_driver_head);
        driverName = mView.findViewById(R.id.wait_aboard2_driver_name);
        driverDistance = mView.findViewById(R.id.fragment_special_driver_distance);
        driverEstimateTime = mView.findViewById(R.id.estimate_time);
        driverCarNum = mView.findViewById(R.id.wait_aboard2_driver_car_num);
        driverChat = mView.findViewById(R.id.fragment_special_driver_chat);
        driverPhone = mView.findViewById(R.id.fragment_special_driver_phone);
        driverChat.setOnClickListener(this);
        driverPhone.setOnClickListener(this);

        travelDriverHeadImg = mView.findViewById(R.id.travel_driver_head);
        travelDriverName = mView.findViewById(R.id.travel_driver_name);
        travelDriverDistance = mView.findViewById(R.id.passenger_distance);
        travelDriverTime = mView.findViewById(R.id.passenger_time);
        travelDriverCarNum = mView.findViewById(R.id.travel_driver_car_num);

        //***** 地图部分 *******
        map = mView.findViewById(R.id.fragment_two_special_car_map);
        // When the map's child at index 1 is an ImageView or ZoomControls, it is hidden along with
        // the scale and zoom controls.
        View child = map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        map.showZoomControls(false);

        mBaiduMap = map.getMap();
        mBaiduMap.setTrafficEnabled(true);// 开启交通图
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false); // 设置禁用双指手势旋转时手势
        // The map starts centered on Constant.LocalLat/LocalLng at zoom 15 until the first fix
        // arrives.
        MapStatus ms = new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(msu);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置默认定位模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The accuracy circle is filled and outlined with transparent color, and the null icon
        // keeps the default location marker.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null,
                android.R.color.transparent, android.R.color.transparent));
        // 注册接受者
        registerMyReceiver();
        // 路线规划
        mRouteSearch = RoutePlanSearch.newInstance();
        /**
         * 设置路线规划查询监听者
         */
        mRouteSearch.setOnGetRoutePlanResultListener(listener);

        // 初始化轨迹页面资源
        BitmapUtil.init();

        // Three restore cases from the saved keys. A driver on duty with a taxi (work_type 2 and a
        // car id) goes straight to the driver screen, passing the order id if one exists.
        // Otherwise a saved taxi order is fetched on a worker thread and replayed through
        // UI_CORE_ORDER. With neither, the destination panel stays visible.
        mPreferences = mParentContext.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        String workCarId = mPreferences.getString("work", "");
        int workType = mPreferences.getInt("work_type", -1);
        int ordetType = mPreferences.getInt("order_type", -1);
        String orderId = mPreferences.getString("order", "");
        String passengerUid = mPreferences.getString("uid", "");
        Log.d(TAG, "carId==" + workCarId);
        Log.d(TAG, "workType==" + workType);
        Log.d(TAG, "orderId==" + orderId);
        Log.d(TAG, "passengerUid==" + passengerUid);
        if (workType == 2 && !"".equals(workCarId)) {
            //有上班的出租车
            if (!"".equals(orderId)) {
                Intent intent = new Intent(mParentContext, TaxiDriverRushedToActivity.class);
                intent.putExtra("orderId", orderId);
                mParentContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mParentContext, TaxiDriverRushedToActivity.class);
                mParentContext.startActivity(intent);
            }
        } else if (ordetType == 2 && !"".equals(orderId)) {
            //有订单
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread because queryOrder is a blocking network call.
                        // Only a result with an order is forwarded, and a ResearchException is
                        // only printed.
                        OrderResult orderResult = ResearchCommon.getResearchInfo().queryOrder(orderId, String.valueOf(2));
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

    //根据订单状态更新界面
    public void coreOrder(OrderInfo orderInfo, String stamp) {
        // Switches on the order status string. "0" waits for a driver, "1" handles a driver
        // cancel, "2" shows the approaching driver, "3" starts the trip, "4" shows arrival and
        // payment, and "5" changes nothing. A null order returns before mOrderInfo is replaced, so
        // the last order is kept.
        if (orderInfo == null) {
            return;
        }
        // Kept for DISPLAY_DRIVER_LOCATION and getOnCar, which read its start and end coordinates.
        mOrderInfo = orderInfo;
        if ("0".equals(orderInfo.getStatus())) {
            waitDriver(); //并发推单动作
        } else if ("1".equals(orderInfo.getStatus())) {
            Toasty.info(mParentContext, "司机取消了订单", Toast.LENGTH_LONG).show();
            if (getDriverRunnable != null) {
                mHandler.removeCallbacks(getDriverRunnable);
            }
            mBaiduMap.clear();

            SpiderApplication.speakingTxt("司机取消了订单");

            // Clearing order and order_type makes later route results draw a preview again and
            // lets a new order be placed.
            SharedPreferences.Editor edit = mPreferences.edit();
            edit.putString("order", "");
            edit.putString("order_sn", "");
            edit.putInt("order_type", -1);
            edit.apply();

            waitAboardLayout1.setVisibility(View.GONE);
            waitAboardLayout2.setVisibility(View.GONE);
            travelLayout1.setVisibility(View.GONE);
            travelLayout2.setVisibility(View.GONE);

            destinationLayout.setVisibility(View.VISIBLE);

        } else if ("2".equals(orderInfo.getStatus())) {
            waitCar(); //准备开始到达客户位置接客,
        } else if ("3".equals(orderInfo.getStatus())) {
            getOnCar(orderInfo.getStime());
        } else if ("4".equals(orderInfo.getStatus())) {
            arrive(orderInfo.getReal_total_price(), orderInfo);
        } else if ("5".equals(orderInfo.getStatus())) {
        }
    }

    /**
     * 注册广播接受者
     */
    private void registerMyReceiver() {
        // RECEIVER_NOT_EXPORTED keeps the receiver closed to broadcasts from other apps. The flag
        // lets onDestroy unregister only when registration happened.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
        ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mIsRegisterReceiver = true;
    }

    /**
     * The single click dispatcher for all buttons wired in onActivityCreated.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.fragment_special_driver_chat:
                if (driver != null) {
                    Login login = new Login();
                    login.uid = driver.getUid();
                    login.nickname = driver.getNincname();
                    login.headsmall = driver.getHeadsmall();
                    Intent it = new Intent(getActivity(), ChatTempActivity.class);
                    it.putExtra("data", login);
                    startActivity(it);
                }
                break;

            case R.id.fragment_special_driver_phone:
                if (driver != null) {
                    startActivity(new Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:" + driver.phone)));
                }
                break;

            // Cancels the order that is still waiting for a driver. The network call runs on a
            // worker thread. On a true "status" it clears the saved order, stops the push timer
            // and swaps the waiting panel back to the destination panel on the UI thread.
            case R.id.fragment_special_wait_btn:
                if (!ResearchCommon.verifyNetwork(mParentContext)) {
                    Toasty.info(mParentContext, getString(R.string.network_error)).show();
                    return;
                }
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String orderId = mPreferences.getString("order", "");
                            String json = ResearchCommon.getResearchInfo().cancelOrder(
                                    orderId, "1", String.valueOf(2));
                            JSONObject object = new JSONObject(json);
                            if (object.getBoolean("status")) {
                                mParentContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences.Editor edit = mPreferences.edit();
                                        edit.putString("order", "");
                                        edit.putString("order_sn", "");
                                        edit.apply();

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
                                        animationDrawable.stop();

                                        destinationLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                Toasty.info(mParentContext, getString(R.string.network_error)).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;

            // Asks the location service to restart, then recenters on the last known fix. Without
            // a fix, setMapCenter returns and nothing moves.
            case R.id.fragment_taxi_dw:
                // 重新启动线程监听位置变化
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                setMapCenter(bdLocation);
                break;

            // Opens the place picker seeded with the current fix. Request 3001 later replaces the
            // start point.
            case R.id.fragment_taxi_green_txt:
                if (bdLocation == null) {
                    return;
                }
                String addrS = bdLocation.getAddrStr();
                String latS = bdLocation.getLatitude() + "";
                String lngS = bdLocation.getLongitude() + "";

                Intent intent = new Intent(mParentContext, LocationActivity.class);
                intent.putExtra("show", true);
                intent.putExtra("lat", latS);
                intent.putExtra("lng", lngS);
                intent.putExtra("addr", addrS);
                intent.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                startActivityForResult(intent, 3001);
                break;

            // The destination picker is refused while the user is on duty as a driver (non-empty
            // "work"). Request 3002 then plans the route.
            case R.id.fragment_taxi_org_txt:
                if (bdLocation == null) {
                    return;
                }
                String order = mPreferences.getString("work", "");
                if (!"".equals(order)) {
                    Toast.makeText(mParentContext, "正在上班，无法下单!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String addrE = bdLocation.getAddrStr();
                String latE = bdLocation.getLatitude() + "";
                String lngE = bdLocation.getLongitude() + "";

                Intent intent1 = new Intent(mParentContext, LocationActivity.class);
                intent1.putExtra("show", true);
                intent1.putExtra("lat", latE);
                intent1.putExtra("lng", lngE);
                intent1.putExtra("addr", addrE);
                intent1.putExtra("fuid", ResearchCommon.getUserId(mParentContext));
                startActivityForResult(intent1, 3002);
                break;
            // Checks in order: a destination is chosen, no order is pending (reopening a hidden
            // arrival dialog), the network is up. Then PASSENGER_ORDER places the order. The
            // destination panel is hidden at once; TaxiPriceDialog shows it again on every failure
            // path.
            case R.id.taxi_car_btn:
                if ("".equals(orgEdit.getText())) {
                    Toast.makeText(mParentContext, "请选择目的地", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(mPreferences.getString("order", ""))) {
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

                mHandler.sendEmptyMessage(PASSENGER_ORDER);

                destinationLayout.setVisibility(View.GONE);
                break;

            // When the audit failed, the car id of a taxi-type car is attached; the loop
            // overwrites on each match, so the last taxi in carList wins. ciResult is always set
            // before the flag becomes true. The flag is cleared after each click.
            case R.id.taxi_register_btn:
                Intent intent2 = new Intent();
                intent2.setClass(mParentContext, TaxiDriverRegisterActivity.class);
                if (putRegisterCarId) {
                    for (CarInfo carInfo : ciResult.carList) {
                        if ("出租车".equals(carInfo.getCar_type())) {
                            intent2.putExtra("carId", carInfo.getCar_id());
                        }
                    }
                }
                startActivityForResult(intent2, 3004);
                putRegisterCarId = false;
                break;

            // Marks workCar as status "1" for type 2 on the server, saves its id and work_type 2
            // so later launches resume driver mode, and opens the driver screen, all on a worker
            // thread. workCar comes from the toggle flow that made this button visible.
            case R.id.taxi_on_work_btn:
                Log.i("com.jfb.spider", "fsfsa");
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setCarStatus(workCar.getCar_id(), "1", 2);
                            SharedPreferences.Editor edit = mPreferences.edit();
                            edit.putString("work", workCar.getCar_id());
                            edit.putInt("work_type", 2);
                            edit.apply();
                            Intent intent = new Intent();
                            intent.setClass(mParentContext, TaxiDriverRushedToActivity.class);
                            mParentContext.startActivity(intent);
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;

            // Opens the cancel-reason screen with userCarType 1. A RESULT_OK under request 1011
            // tears the order down.
            case R.id.ll_cancel_order:
                Intent intent3 = new Intent(mParentContext, CancelCarOrderPassengerActivity.class);
                intent3.putExtra("userCarType", 1);
                startActivityForResult(intent3, 1011);
                break;
            case R.id.ll_on_key_call_police_1:
            case R.id.ll_on_key_call_police_2:
                // Calls the fixed number with ACTION_CALL only after the phone permission group is
                // granted. On denial it only shows a toast.
                PermissionUtils.permission("android.permission-group.PHONE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent6 = new Intent(Intent.ACTION_CALL);
                                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent6.setData(Uri.parse("tel:" + "110"));
                                startActivity(intent6);
                            }

                            @Override
                            public void onDenied() {
                                Toast.makeText(mParentContext, "请在设置中开启拨打电话权限", Toast.LENGTH_SHORT).show();
                            }
                        }).request();

                break;
            case R.id.ll_tou_su:
                //异常投诉
                Intent intent7 = new Intent(mParentContext, ComplainActivity.class);
                // The complaint carries the saved order number, which is empty if no order is
                // stored.
                intent7.putExtra("orderSn", mPreferences.getString("order_sn", ""));
                intent7.putExtra("code", "B3");
                intent7.putExtra("type", 2);
                startActivity(intent7);
                break;
        }
    }

    /**
     * TextureMapView must follow the fragment lifecycle, so pause and resume are forwarded to it.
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

    @Override
    public void onDestroyView() {
        // Turns off the location layer before destroying the map view. Later code that touches map
        // would hit null, while mBaiduMap stays assigned.
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        super.onDestroyView();
    }


    /**
     * Stops the location client, the receiver, route search, bitmap resources and the push timer.
     * Removing all handler messages and callbacks ends the self-repeating loops:
     * QUERY_HISTORY_TRACK, PASSENGER_DISTANCE and getDriverRunnable.
     */
    @Override
    public void onDestroy() {

        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }

        if (mRouteSearch != null) {
            mRouteSearch.destroy();
        }
        BitmapUtil.clear();

        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
        }
        mBaseHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 百度实时定位相关
     */
    private void startLocation() {
        // Resets the fix counter and starts a client that reports bd09ll coordinates with address,
        // description and POIs every 6000 ms at high accuracy, with this fragment as listener.
        receiveLocation = 0;
        //声明LocationClient类
        mLocClient = new LocationClient(mParentContext);
        //注册监听
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        //设置返回的坐标类型
        option.setCoorType("bd09ll");
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，默认false,设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于”在北京天安门附近”，默认为false，不需要
        option.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，默认为Hight_Accuracy，该开关设置定位模式，合法值包括：Hight_Accuracy（高精度）、Battery_Saving（低功耗）、Device_Sensors（仅设备）
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位请求间隔，单位毫秒
        option.setScanSpan(6000);

        mLocClient.setLocOption(option);
        //启动定位
        mLocClient.start();
    }

    /**
     * Counts fixes delivered to onReceiveLocation, which acts on only some of them.
     */
    private int receiveLocation = 0;

    /**
     * Only fixes numbered 0, 1000, 2000 and so on update bdLocation and recenter the map. At the 6
     * s scan interval that is the first fix and then about every 6000 s.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (receiveLocation % 1000 == 0) {
            bdLocation = location;
            setMapCenter(location);//在地图上定位我的位置
        }
        receiveLocation++;
    }

    /**
     * Request codes: 3001 start picked, 3002 destination picked, 3003 payment, 3004 driver
     * registration, 1011 order cancelled. data is only dereferenced on RESULT_OK, except in 3003's
     * else branch, which checks it for null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3001:
                if (resultCode == Activity.RESULT_OK) {
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    greenEdit.setText(mapInfo.getName());
                    // mapInfo lat/lng must parse as doubles. showLineMarker clears the map, so the
                    // start marker replaces any previous preview.
                    stLL = new LatLng(Double.parseDouble(mapInfo.getLat()), Double.parseDouble(mapInfo.getLng()));

                    setMapUpdate(stLL);
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_markf_h);//自定义气泡图标
                    showLineMarker(stLL, descriptor);
                }
                break;

            case 3002:
                if (resultCode == Activity.RESULT_OK) {
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    orgEdit.setText(mapInfo.getName());
                    enLL = new LatLng(Double.parseDouble(mapInfo.getLat()), Double.parseDouble(mapInfo.getLng()));
                    // Plans from the current stLL to the new destination; the listener then draws
                    // the preview. stLL comes from the last recenter or start pick.
                    PlanNode st = PlanNode.withLocation(stLL);
                    PlanNode en = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(st).to(en));
                }
                break;

            case 3003:
                if (resultCode == Activity.RESULT_OK) {
                    // Payment succeeded: the id and number are read before the keys are cleared,
                    // then the panels reset and the evaluation opens. Any other result only shows
                    // the chosen pay way from the "data" extra.
                    final String evaluateOrderId = mPreferences.getString("order", ""), evaluateOrderSn = mPreferences.getString("order_sn", "");
                    SharedPreferences.Editor edit = mPreferences.edit();
                    edit.putString("order", "");
                    edit.putString("order_sn", "");
                    edit.putString("uid", "");
                    edit.apply();

                    destinationLayout.setVisibility(View.VISIBLE);
                    waitLayout.setVisibility(View.GONE);
                    waitAboardLayout1.setVisibility(View.GONE);
                    waitAboardLayout2.setVisibility(View.GONE);
                    travelLayout1.setVisibility(View.GONE);
                    travelLayout2.setVisibility(View.GONE);

                    startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class).putExtra("orderId", evaluateOrderId)
                            .putExtra("orderSn", evaluateOrderSn).putExtra("orderType", "B3"));
                } else if (data != null) {
                    String payWay = data.getExtras().getString("data");
                    showToast("支付方式:" + payWay);
                }
                break;

            case 3004:
                if (resultCode == Activity.RESULT_OK) {
                    tb.setChecked(false);
                }
                break;
            case 1011:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // A confirmed cancel stops both the push timer and the driver polling, clears the
                // map and the saved order, and shows only the destination panel.
                if (timerLoopAddRangePush != null) {
                    timerLoopAddRangePush.cancel();
                    timerLoopAddRangePush = null;
                }
                if (getDriverRunnable != null) {
                    mHandler.removeCallbacks(getDriverRunnable);
                }
                mBaiduMap.clear();

                SharedPreferences.Editor edit = mPreferences.edit();
                edit.putString("order", "");
                edit.putString("order_sn", "");
                edit.putString("uid", "");
                edit.apply();

                destinationLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.GONE);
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
     * 设置中心点
     *
     * @param location
     */
    public void setMapCenter(BDLocation location) {
        // Does nothing before a fix exists or before the map is set up. Otherwise it moves the
        // location dot, writes the location description as the start text, sets stLL and city, and
        // animates to zoom 15. Each call therefore replaces a start chosen through the picker.
        if (location == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        greenEdit.setText(String.valueOf(location.getLocationDescribe()));
        stLL = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(stLL, 15);
        mBaiduMap.animateMapStatus(u);
        city = location.getCity();
    }

    /**
     * 移动地图到指定位置
     * @param latLng
     */
    private void setMapUpdate(LatLng latLng) {

        // Jumps without animation and always resets the zoom to 15.
        MapStatus ms = new MapStatus.Builder().target(latLng).zoom(15).build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * 显示定位图标
     * @param latLng
     * @param bitmapDescriptor
     */
    private void showLineMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        // The map is cleared first, so at most one such marker is shown and any route overlay is
        // removed.
        mBaiduMap.clear();
        MarkerOptions option = new MarkerOptions()
                .icon(bitmapDescriptor)
                .position(latLng);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);
        option.zIndex(1);
    }

    @Override
    public void onToggleStateChange(Boolean isChecked) {
        // Checking means driver mode. It is refused while a passenger order is saved and no
        // work_type is recorded. Otherwise the driver panel is shown and the user's type-2 cars
        // are fetched on a worker thread; the outcome decides between registration, audit screens
        // and going on duty. Base-handler messages 20001 and 20002 bracket the query, and 20002 is
        // sent even after a ResearchException.
        if (isChecked) {
            if (!TextUtils.isEmpty(mPreferences.getString("order", ""))) {
                if (mPreferences.getInt("work_type", -1) == -1) {
                    Toast.makeText(mParentContext, "请先完成订单", Toast.LENGTH_SHORT).show();
                    if (arriveDestinationDialog != null && !arriveDestinationDialog.isShowing()) {
                        arriveDestinationDialog.show();
                    }
                    return;
                }
            }
            passengerView.setVisibility(View.INVISIBLE);
            driverView.setVisibility(View.VISIBLE);

            mBaseHandler.sendEmptyMessage(20001);

            new Thread() {
                @Override
                public void run() {
                    try {
                        ciResult = ResearchCommon.getResearchInfo().getUserCar(
                                ResearchCommon.getUserId(SpiderApplication.getInstance()),
                                2);
                        if (ciResult == null || ciResult.carList == null) {
                            return;
                        }
                        // The last car typed as a taxi is chosen; an empty list or no taxi leads
                        // to registration.
                        if (ciResult.carList.size() > 0) {
                            CarInfo chuZuCar = null;
                            List<CarInfo> carList = ciResult.carList;
                            for (int i = 0; i < carList.size(); i++) {
                                CarInfo carInfo = carList.get(i);
                                if ("出租车".equals(carInfo.getCar_type())) {
                                    chuZuCar = carInfo;
                                }
                            }
                            if (chuZuCar == null) {
                                mHandler.sendEmptyMessage(DISPLAY_DRIVER_REGISTER);
                            } else {
                                if ("0".equals(chuZuCar.getState())) { //待审核
                                    mParentContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                                            tb.setChecked(false);
                                        }
                                    });
                                } else if ("2".equals(chuZuCar.getState())) { //审核不通过
                                    mParentContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toasty.error(mParentContext, "审核未通过，请重新提交资料", Toast.LENGTH_SHORT).show();
                                            putRegisterCarId = true;
                                            mHandler.sendEmptyMessage(DISPLAY_DRIVER_REGISTER);
                                            tb.setChecked(false);
                                        }
                                    });
                                } else { //审核通过
                                    // 先判断是否有正在执行的订单，有就直接进入执行效率订单的界面，没有就进入开始出车界面
                                    int work_type = mPreferences.getInt("work_type", -1);
                                    String workCarId = mPreferences.getString("work", "");
                                    String orderId = mPreferences.getString("order", "");
                                    if (work_type == 2 && !"".equals(workCarId)) {
                                        workCar = chuZuCar;
                                        //有上班的出租车
                                        if (!"".equals(orderId)) {
                                            Intent intent = new Intent(mParentContext, TaxiDriverRushedToActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            mParentContext.startActivity(intent);
                                        } else {

                                            Intent intent = new Intent(mParentContext, TaxiDriverRushedToActivity.class);
                                            mParentContext.startActivity(intent);
                                        }
                                    } else if (work_type == -1 && "".equals(workCarId)) {
                                        workCar = chuZuCar;
                                        mHandler.sendEmptyMessage(DISPLAY_DRIVER_WORK);
                                    } else if (work_type != 2 && !"".equals(workCarId)) {
                                        if (work_type == 1) {
                                            showToast("您正在共享专车上班!");
                                        } else if (work_type == 99) {
                                            showToast("您正在共享司机上班!");
                                        }
                                    }
                                }
                            }
                        } else {
                            mHandler.sendEmptyMessage(DISPLAY_DRIVER_REGISTER);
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

    //*************** 轨迹操作 ***************
    private void queryHistoryTrack() {

        // The window start stays fixed while the end moves to now, so each repeat covers a longer
        // span. The page index comes from the field that the callback advances.
        historyTrackRequest.setStartTime(startTimeHistory);
        endTimeHistory = System.currentTimeMillis() / 1000;
        historyTrackRequest.setEndTime(endTimeHistory);
        historyTrackRequest.setPageIndex(pageIndex);
        historyTrackRequest.setPageSize(pageSize);

        SpiderApplication.getInstance().getmTraceClient().queryHistoryTrack(historyTrackRequest, mTrackListener);
    }

    private void queryDistance() {

        // Covers the trip from boarding (startTimeDistance) to the last PASSENGER_DISTANCE tick.
        // Processing asks the trace service to denoise, match to roads and fill gaps as driving.
        distanceRequest.setStartTime(startTimeDistance);
        distanceRequest.setEndTime(endTimeDistance);

        // 设置需要纠偏
        distanceRequest.setProcessed(true);
        // 创建纠偏选项实例
        ProcessOption processOption = new ProcessOption();
        // 设置需要去噪
        processOption.setNeedDenoise(true);
        // 设置需要绑路
        processOption.setNeedMapMatch(true);
        // 设置交通方式为驾车
        processOption.setTransportMode(TransportMode.driving);
        // 设置纠偏选项
        distanceRequest.setProcessOption(processOption);
        // 设置里程填充方式为驾车
        distanceRequest.setSupplementMode(SupplementMode.driving);

        SpiderApplication.getInstance().getmTraceClient().queryDistance(distanceRequest, mTrackListener);
    }

    public void drawHistoryTrack(List<LatLng> trackPoints, SortType sortType) {
        // Clears the map, then draws by point count. Zero points removes the old polyline. One
        // point gets a start marker at zoom 18. Two or more get start and end markers, a blue
        // polyline and an arrow, and the camera fits all points.
        mBaiduMap.clear();
        if (null == trackPoints || trackPoints.size() == 0) {
            // 移除路线覆盖物
            if (polylineOverlay != null) {
                polylineOverlay.remove();
                polylineOverlay = null;
            }
        } else if (1 == trackPoints.size()) {
            //如果轨迹点个数为1，即只画起点图标
            OverlayOptions overlayOptions = new MarkerOptions().position(trackPoints.get(0))
                    .icon(BitmapUtil.bmStart).zIndex(9).draggable(true);
            mBaiduMap.addOverlay(overlayOptions);
            animateMapStatus(trackPoints.get(0), 18);
        } else {
            // 绘制实际路线图
            LatLng startPoint, endPoint;
            // With ascending sort the list runs oldest to newest, so index 0 is the start;
            // descending swaps the ends.
            if (sortType == SortType.asc) {
                startPoint = trackPoints.get(0);
                endPoint = trackPoints.get(trackPoints.size() - 1);
            } else {
                startPoint = trackPoints.get(trackPoints.size() - 1);
                endPoint = trackPoints.get(0);
            }
            OverlayOptions startOverlayOption = new MarkerOptions().position(startPoint).icon(BitmapUtil.bmStart).zIndex(9)
                    .draggable(true);

            // 添加终点图标
            OverlayOptions endOverlayOption = new MarkerOptions().position(endPoint).icon(BitmapUtil.bmEnd).zIndex(9).draggable(true);

            // 添加路线（轨迹）
            OverlayOptions polyLineOption = new PolylineOptions().width(10).color(Color.BLUE).points(trackPoints);
            mBaiduMap.addOverlay(startOverlayOption);
            mBaiduMap.addOverlay(endOverlayOption);
            polylineOverlay = mBaiduMap.addOverlay(polyLineOption);

            // The arrow sits on the last point, but its rotation comes from the angle between the
            // first two points.
            OverlayOptions markerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(BitmapUtil.bmArrowPoint) //  覆盖物图标
                    .position(trackPoints.get(trackPoints.size() - 1)) //  覆盖物位置点，取最后一个点
                    .rotate((float) SpiderApplication.getAngle(trackPoints.get(0), trackPoints.get(1)));  //  覆盖物旋转角度，0~360，设置正值为顺时针，负值为逆时针

            // 添加方向箭头
            Marker mMoveMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
            animateMapStatus(trackPoints);
        }
    }

    /**
     * Animates the camera to the smallest bounds containing every point; a null or empty list
     * leaves the camera alone.
     */
    public void animateMapStatus(List<LatLng> trackPoints) {
        //缩放至最佳视野
        if (null != trackPoints && !trackPoints.isEmpty()) {
            // 定义地图状态
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : trackPoints) {
                builder.include(latLng);
            }
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * Centers on one point at the given zoom.
     */
    public void animateMapStatus(LatLng ll, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 下单
     */
    public void TaxiPriceDialog() {
        // Runs on a worker thread started by PASSENGER_ORDER, so every view change goes through
        // runOnUiThread or mHandler. It uploads the route endpoints, address texts and route
        // length, stores the returned order, starts the waiting animation and schedules repeated
        // pushes. Every failure path shows the destination panel again.
        if (route == null) {
            mParentContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mParentContext, "呼叫失败", Toast.LENGTH_SHORT).show();
                    destinationLayout.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        try {
            LatLng beginLatLng = route.getStarting().getLocation();
            LatLng endLatLng = route.getTerminal().getLocation();
            double stLng = beginLatLng.longitude;
            double stLat = beginLatLng.latitude;
            double enLng = endLatLng.longitude;
            double enLat = endLatLng.latitude;
            String stAddr = (String) greenEdit.getText();
            String enAddr = (String) orgEdit.getText();
            // A negative latitude at either end is rejected as an inaccurate position instead of
            // being sent.
            if (stLat < 0 || enLat < 0) {
                mParentContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mParentContext, "位置不准确", Toast.LENGTH_SHORT).show();
                        destinationLayout.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            String json = ResearchCommon.getResearchInfo().UploadPassengerLocationById(
                    String.valueOf(2), "", stLng, stLat, enLng, enLat, stAddr, enAddr, "",
                    route.getDistance(), String.valueOf(2));

            if (!TextUtils.isEmpty(json)) {
                // The reply is read as "id,sn": for example "123,ABC" stores order "123" and
                // order_sn "ABC", with order_type 2. The split assumes at least one comma.
                LogUtil.d(TAG, "订单id: " + json.split(",")[0]);
                LogUtil.d(TAG, "订单order_sn: " + json.split(",")[1]);
                //判断是否下单成功
                if (!"".equals(json)) {
                    SharedPreferences.Editor edit = mPreferences.edit();
                    edit.putString("order", json.split(",")[0]);
                    edit.putString("order_sn", json.split(",")[1]);
                    edit.putInt("order_type", 2);
                    edit.apply();
                }
                mHandler.sendEmptyMessage(WAIT_DRIVER_ORDERS);
                //等待司机接单期间，定时扩大推单范围
                taskAddRangePush = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            double longitude = bdLocation.getLongitude();
                            double latitude = bdLocation.getLatitude();
                            String orderId = mPreferences.getString("order", "");
                            LogUtil.d(TAG, "扩大范围推单 参数==="
                                    + mRangePushOrderCount
                                    + ":start_lng=" + longitude
                                    + ":strat_lat=" + latitude
                                    + ":orderId=" + orderId);

                            LogUtil.d(TAG, "扩大范围推单==="
                                    + ResearchCommon.getResearchInfo().pushAllcCar(
                                    mRangePushOrderCount, longitude, latitude, orderId, 2));
                            mRangePushOrderCount++;
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Cancelling an existing timer keeps only one push loop running. Timer(true) runs
                // on a daemon thread.
                if (timerLoopAddRangePush != null) {
                    timerLoopAddRangePush.cancel();
                }
                timerLoopAddRangePush = new Timer(true);
                // The first push happens after one CAR_INTERVAL_TIME and then repeats every
                // interval until cancelled.
                timerLoopAddRangePush.schedule(taskAddRangePush, Constant.CAR_INTERVAL_TIME, Constant.CAR_INTERVAL_TIME);
            } else {
                showToast("下单失败");
                mParentContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        destinationLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (ResearchException e) {
            e.printStackTrace();
            showToast("下单失败");
            mParentContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    destinationLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 等待司机接单
     */
    public void waitDriver() {
        // Shows the waiting panel when status "0" arrives. A push timer is created only if none
        // exists, so a repeated status "0" or a resumed order does not start a second loop. A tick
        // with no fix is skipped without raising the counter.
        waitLayout.setVisibility(View.VISIBLE);
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();

        destinationLayout.setVisibility(View.GONE);
        waitAboardLayout1.setVisibility(View.GONE);
        waitAboardLayout2.setVisibility(View.GONE);
        travelLayout1.setVisibility(View.GONE);
        travelLayout2.setVisibility(View.GONE);

        if (timerLoopAddRangePush == null) {
            taskAddRangePush = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (bdLocation == null) return;
                        double longitude = bdLocation.getLongitude();
                        double latitude = bdLocation.getLatitude();
                        String orderId = mPreferences.getString("order", "");
                        LogUtil.d(TAG, "扩大范围推单==="
                                + ResearchCommon.getResearchInfo().pushAllcCar(
                                        mRangePushOrderCount, longitude, latitude, orderId, 2));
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
     * 等待接人
     */
    public void waitCar() {
        // On acceptance it announces the event, stops the push loop and shows the
        // driver-approaching panels. Driver polling starts only when a driver uid is saved under
        // "uid".
        SpiderApplication.speakingTxt("您的订单已被司机接单");

        if (timerLoopAddRangePush != null) {
            timerLoopAddRangePush.cancel();
            timerLoopAddRangePush = null;
            if (taskAddRangePush != null) {
                taskAddRangePush = null;
           }
        }

        destinationLayout.setVisibility(View.GONE);
        waitLayout.setVisibility(View.GONE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.stop();
        travelLayout1.setVisibility(View.GONE);
        travelLayout2.setVisibility(View.GONE);

        waitAboardLayout1.setVisibility(View.VISIBLE);
        waitAboardLayout2.setVisibility(View.VISIBLE);
        String uid = mPreferences.getString("uid", "");
        LogUtil.d(TAG, "waitCar:uid==" + uid);
        if (!"".equals(uid)) {
            if (getDriverRunnable != null) {
                mHandler.removeCallbacks(getDriverRunnable);
            }
            // Each run starts a worker thread that fetches the driver and their cars, keeps the
            // last car with status "1" as workCar, and asks mHandler to redraw. It then reposts
            // itself, so it repeats every 10 s whether or not the fetch succeeds.
            getDriverRunnable = new Runnable() {
                @Override
                public void run() {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                UserInfoResult result = ResearchCommon.getResearchInfo().getLocationById(uid);
                                driver = result.user;
                                CarInfoResult car = ResearchCommon.getResearchInfo().
                                        getUserCar(uid, 2);
                                for (int i = 0; i < car.carList.size(); i++) {
                                    if ("1".equals(car.carList.get(i).getStatus())) {
                                        workCar = car.carList.get(i);
                                    }
                                }
                                mHandler.sendEmptyMessage(DISPLAY_DRIVER_LOCATION);
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    mHandler.postDelayed(this, 10000);
                }
            };
            mHandler.post(getDriverRunnable);
        }
    }

    /**
     * 行程中
     */
    public void getOnCar(String beginTime) {
        // Boarding stops driver polling and shows the trip panels. It records the start time,
        // switches route results to distance mode, plans the full trip from the order's start to
        // its end, and starts the 10 s PASSENGER_DISTANCE loop. The coordinates come from
        // mOrderInfo and must parse as doubles.
        LogUtil.e(TAG, "getOnCar()");
        if (getDriverRunnable != null) {
            mHandler.removeCallbacks(getDriverRunnable);
        }

        destinationLayout.setVisibility(View.GONE);
        waitLayout.setVisibility(View.GONE);
        if (animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        animationDrawable.stop();

        waitAboardLayout1.setVisibility(View.GONE);
        waitAboardLayout2.setVisibility(View.GONE);
        travelLayout1.setVisibility(View.VISIBLE);
        travelLayout2.setVisibility(View.VISIBLE);

        startTimeDistance = System.currentTimeMillis() / 1000;
        isComputeDistance = true;

        LatLng stLL = new LatLng(Double.parseDouble(mOrderInfo.getStart_lat()),Double.parseDouble(mOrderInfo.getStart_lng()));
        enLL = new LatLng(Double.parseDouble(mOrderInfo.getEnd_lat()),Double.parseDouble(mOrderInfo.getEnd_lng()));
        PlanNode st = PlanNode.withLocation(stLL);
        PlanNode en = PlanNode.withLocation(enLL);
        mRouteSearch.drivingSearch((new DrivingRoutePlanOption()).from(st).to(en));

        mHandler.sendEmptyMessage(PASSENGER_DISTANCE);
    }

    /**
     * 到达目的地
     */
    public void arrive(String realTotalPrice, OrderInfo orderInfo) {
        // Stops the distance loop and turns distance mode off before showing arrival. The price
        // string must parse as a double, and rounding is half-up to 2 places, so 18.125 becomes
        // 18.13.
        mHandler.removeMessages(PASSENGER_DISTANCE);
        isComputeDistance = false;
        String oid = orderInfo.getOid();
        double real_total_price = Double.parseDouble(realTotalPrice);
        BigDecimal bigDecimal = new BigDecimal(real_total_price);
        final double realFee = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        destinationLayout.setVisibility(View.VISIBLE);
        waitLayout.setVisibility(View.GONE);
        waitAboardLayout1.setVisibility(View.GONE);
        waitAboardLayout2.setVisibility(View.GONE);
        travelLayout1.setVisibility(View.GONE);
        travelLayout2.setVisibility(View.GONE);

        // Only one arrival dialog exists at a time: if one is showing, a repeated status "4" just
        // returns.
        if (arriveDestinationDialog != null && arriveDestinationDialog.isShowing()) return;
        arriveDestinationDialog = new ArrivePassengerDestinationDialog(mParentContext,
                new ArrivePassengerDestinationDialog.PaySuccees() {
                    @Override
                    public void succees(boolean isCancel) {
                        String orderId = mPreferences.getString("order", "");
                        String orderSn = mPreferences.getString("order_sn", "");
                        String tuisongId = mPreferences.getString("uid", "");
                        if (isCancel) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ResearchCommon.getResearchInfo().passengerChangeOrder(
                                                tuisongId, orderId, "5", String.valueOf(2));
                                    } catch (ResearchException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        startActivity(new Intent(mParentContext, OrderEvaluateCarB123Activity.class)
                                .putExtra("orderId", orderId)
                                .putExtra("orderSn", orderSn)
                                .putExtra("orderType", "B3"));

                        SharedPreferences.Editor edit = mPreferences.edit();
                        edit.putString("order", "");
                        edit.putString("order_sn", "");
                        edit.putInt("order_type", -1);
                        edit.putString("uid", "");
                        edit.apply();
                        destinationLayout.setVisibility(View.VISIBLE);
                        waitLayout.setVisibility(View.GONE);
                        waitAboardLayout1.setVisibility(View.GONE);
                        waitAboardLayout2.setVisibility(View.GONE);
                        travelLayout1.setVisibility(View.GONE);
                        travelLayout2.setVisibility(View.GONE);
                    }
                }
        );
        // The dialog receives the saved order id and the code "B3", the same code the evaluation
        // and complaint screens get.
        arriveDestinationDialog.setOrderId(mPreferences.getString("order", ""), "B3");
        arriveDestinationDialog.show();
    }
    /**
     * 自定义评价
     */
    SpecialEvaluateDialog myEvaluateDialog = null;

    public void SpecialEvaluateDialog() {
        // myEvaluateDialog must be assigned before this runs. Both of its buttons only dismiss it.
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

    /**
     * Dialog listing route lines through RouteLineAdapter. Tapping an item passes its position to
     * onItemInDlgClickListener, dismisses the dialog and clears hasShownDialogue; the listener
     * must be set before any tap.
     */
    class MyTransitDlg extends Dialog {

        private List<? extends RouteLine> mtransitRouteLines;
        private ListView transitRouteList;
        private RouteLineAdapter mTransitAdapter;

        OnItemInDlgClickListener onItemInDlgClickListener;

        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        /**
         * Chains to the theme constructor with theme 0. The title feature is removed here because
         * Android only accepts requestWindowFeature before the content view is set in onCreate.
         */
        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type
                type) {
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
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    onItemInDlgClickListener.onItemClick(index);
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
     * Receives the list position tapped in MyTransitDlg.
     */
    interface OnItemInDlgClickListener {
        public void onItemClick(int position);
    }
}
