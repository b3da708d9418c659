/*
 * Runs the driver's screen for type "2" orders, from waiting for an order, through the drive to
 * the pickup and the trip, to settlement. Order broadcasts, and a resumed order looked up in
 * onCreate, start a driving route search. Its result goes to mHandler, which shows the grab dialog
 * or the route panel. Taps on the status button then report pickup and arrival to the server on
 * background threads and post UI work back through mHandler. The current order id and passenger
 * uid live in the "tuisong_shared" preferences under "order" and "uid"; every path that ends an
 * order clears them and restarts the waiting animation.
 */
package com.telnonor.spider.channel_b_car.b3;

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
import com.baidu.trace.api.track.DistanceRequest;
import com.telnonor.spider.Constant;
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
import com.telnonor.spider.channel_b_car.b2.DesignateDriverSettlementNewActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity is its own click listener for every view it wires up, and its own location listener
 * for the LocationClient started in startLocation.
 */
public class TaxiDriverRushedToActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {

    /**
     * Values for msg.what on mHandler. ORDER_CANCEL is also the request code for the cancel
     * screen, so the same number picks the handler case and the onActivityResult branch.
     */
    public static final int COMPUTATIONAL_DISTANCE = 1001;
    public static final int ORDER_DISTANCE = 1003;
    public static final int COMPLETE_ORDER = 1005;
    public static final int UPDATE_UI_ABOARD = 1004;
    public static final int TOAST_TEXT = 1006;
    public static final int UPDATE_UI_ADDR = 1002;
    public static final int ORDER_GO_ON = 1010;
    public static final int ORDER_CANCEL = 1011;
    private final static String TAG = "TaxiDriver";

    /**
     * Created and started in startLocation and stopped in onDestroy; while it runs it calls
     * onReceiveLocation with each new fix.
     */
    private LocationClient mLocClient;
    /**
     * Latest fix, written both by onReceiveLocation and by the GPS broadcast; it stays null until
     * the first fix arrives, which is why navigation endpoints built from it can be null.
     */
    private BDLocation bdLocation;
    /**
     * Start and end of the next driving route search. stLL tracks the driver through setMapCenter;
     * enLL is set from the order before each search.
     */
    private LatLng stLL, enLL;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private RelativeLayout orderLayout, lineLayout;
    private ImageView orderAnimImg;
    private MapView map;
    private TextView fromTxt, toTxt, rushedTxt, distanceTxt;
    private ImageView chatImg, phoneImg, chatNew;
    private RelativeLayout rushedLayout;
    private AnimationDrawable animationDrawable;
    /**
     * isGoOn is set only by ORDER_GO_ON, so a resumed order skips the grab dialog.
     * isPassengerFirstSendMsg keeps the chat reminder toast coming until the driver opens the chat
     * once.
     */
    private boolean isGoOn = false, isPassengerFirstSendMsg = true;
    private boolean mIsRegisterReceiver = false;
    private String city, orderId;
    /**
     * Only the first GPS broadcast recenters the map; onReceiveLocation recenters on every fix
     * regardless of this flag.
     */
    private boolean isFirstLoc = true;
    /**
     * sTime and eTime are seconds since the epoch, taken at pickup and at arrival; elapsedMinutes
     * is the whole minutes since sTime shown while the trip runs.
     */
    private long sTime, eTime, elapsedMinutes;
    private BaiduMap mBaiduMap = null;
    private OrderInfo orderInfo;
    private UserInfo passenger;
    private OverlayManager routeOverlay = null;
    private RouteLine route = null;
    /**
     * Chooses how a driving route result is used: true means a driver-to-pickup route that
     * triggers COMPUTATIONAL_DISTANCE, and false, set by ORDER_DISTANCE, means a
     * pickup-to-destination route that is only drawn after clearing the map.
     */
    private boolean flags = true;
    private Button offWorkBtn;

    /**
     * A fresh counter starts at 0, so incrementAndGet gives the request built on the next line
     * sequence number 1.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    DistanceRequest distanceRequest = new DistanceRequest(mSequenceGenerator.incrementAndGet(),
            208804L, SpiderApplication.getInstance().entityName);
    /**
     * Created lazily by the first COMPUTATIONAL_DISTANCE and reused for later orders, so its
     * listeners are attached only once.
     */
    private TaxiDriverGrabDialog myDriverGrabDialog = null;
    /**
     * Endpoints handed to NavigationUtil; a tap on tv_navi does nothing while either one is null.
     */
    private LatLng startNaviLatLng;
    private LatLng endNaviLatLng;
    /**
     * Assigned in onCreate to the private "tuisong_shared" file, which holds the work, order and
     * uid keys shared by every step of an order.
     */
    private SharedPreferences mPreferences = null;
    /**
     * Set only when onCreate resumes an order; the pickup and arrival calls fall back to its order
     * id and uid when the preferences hold no order.
     */
    private OrderResult orderResult;
    NavigationUtil navigationUtil;
    /**
     * Handles three app-internal broadcasts: a location update, a new order or order update, and a
     * new chat message. Every extras bundle is stored under the key "date".
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle data = intent.getBundleExtra("date");
                bdLocation = data.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                }
            } else if (action.equals("com.research.intent.action.ACTION_DRIVER_GRAB")) {
                Bundle data = intent.getBundleExtra("date");
                // A type "2" order with no order saved is taken as a new offer; with an order
                // already saved, the same broadcast is taken as a status update for that order.
                orderInfo = data.getParcelable("orderInfo");
                String savedOrderId = mPreferences.getString("order", "");
                if (String.valueOf(2).equals(orderInfo.getType()) && "".equals(savedOrderId)) {
                    final String orderId = data.getString("orderId");
                    final String tuisongId = data.getString("tuisongId");
                    // The route found for this offer must open the grab dialog, so flags is reset
                    // even if an earlier trip set it to false.
                    flags = true;
                    // The order is saved before the route search starts, so the later steps and a
                    // cancel broadcast can find it in the preferences.
                    SharedPreferences.Editor mEditor = mPreferences.edit();
                    mEditor.putString("order", orderId);
                    mEditor.putInt("order_type", 2);
                    mEditor.putString("uid", tuisongId);
                    mEditor.apply();
                    String start_lat = orderInfo.getStart_lat();
                    String start_lng = orderInfo.getStart_lng();
                    String end_lat = orderInfo.getEnd_lat();
                    String end_lng = orderInfo.getEnd_lng();
                    // enLL is the pickup point, so this search draws the route from the driver's
                    // last known position (stLL) to the passenger. Before the first location fix
                    // stLL is null, and the route starts at the pickup point instead.
                    enLL = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lng));
                    if (stLL == null) {
                        stLL = enLL;
                    }
                    PlanNode stNode = PlanNode.withLocation(stLL);
                    PlanNode enNode = PlanNode.withLocation(enLL);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

                    // The passenger profile is fetched off the UI thread; until it arrives, the
                    // chat and phone buttons ignore taps, and a failed fetch is only logged.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                UserInfoResult result = ResearchCommon.getResearchInfo().getLocationById(tuisongId);
                                passenger = result.user;
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
                else if (String.valueOf(2).equals(orderInfo.getType())) {
                    if (orderInfo.getStatus().equals("1")) {
                        Toast.makeText(mContext, "乘客取消了订单", Toast.LENGTH_LONG).show();
                        mRightTextBtn.setVisibility(View.GONE);
                        orderLayout.setVisibility(View.VISIBLE);
                        lineLayout.setVisibility(View.GONE);

                        SharedPreferences.Editor mEditor = mPreferences.edit();
                        mEditor.putString("order", "");
                        mEditor.putInt("order_type", -1);
                        mEditor.putString("uid", "");
                        mEditor.apply();

                        // start() does nothing on a drawable that is already running, so stopping
                        // it first makes the animation restart from the beginning.
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }

                        animationDrawable.start();
                    }
                }
            } else if (action.equals("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT")) {
                // The reminder toast repeats on each new message until the chat screen has been
                // opened once.
                if (isPassengerFirstSendMsg) {
                    Toast.makeText(context, R.string.remind_passenger_first_send_msg, Toast.LENGTH_LONG).show();
                }
                // The new-message badge is shown only while the route panel is visible, which
                // means only while an order is active.
                if (lineLayout.getVisibility() == View.VISIBLE) {
                    chatNew.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * The handler is built on the main thread when the activity is constructed, so every case runs
     * on the UI thread, even when background threads post messages to it. Returning false has no
     * effect because Handler.handleMessage is not overridden.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                // Sent by the route listener after a driver-to-pickup route is found, so route is
                // already set when this case runs.
                case COMPUTATIONAL_DISTANCE: {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    // For a new offer, the first time builds and shows the dialog through
                    // DriverGrabDialog, and later offers reuse it; both paths hide the waiting and
                    // route panels while the dialog is up.
                    if (!isGoOn) {
                        if (myDriverGrabDialog == null) {
                            myDriverGrabDialog = new TaxiDriverGrabDialog(TaxiDriverRushedToActivity.this);
                            TaxiDriverRushedToActivity.this.DriverGrabDialog();
                        } else {
                            orderLayout.setVisibility(View.GONE);
                            lineLayout.setVisibility(View.GONE);
                            myDriverGrabDialog.show();
                        }
                        // The route length in meters goes into the dialog as a string and into the
                        // spoken announcement; for example, a 2500 m route is announced as 2500
                        // meters away.
                        int distance = route.getDistance();//距离
                        int time = distance / 1000;
                        String from = orderInfo.getStart_address();//起始位置
                        String to = orderInfo.getEnd_address();//终点位置

                        myDriverGrabDialog.setNewOrder(from, to, "" + distance);
                        String speak = "接到新的订单，" + from + "前往" + to + ",距您" + distance + "米。";
                        SpiderApplication.speakingTxt(speak);
                    }
                    // A resumed order needs no accepting, so any open dialog is closed and the
                    // route panel is shown directly.
                    if (isGoOn) {
                        if (myDriverGrabDialog != null) {
                            if (myDriverGrabDialog.isShowing()) {
                                myDriverGrabDialog.dismiss();
                            }
                        }
                        mHandler.sendEmptyMessage(UPDATE_UI_ADDR);
                    }
                }
                break;
                // Shows the accepted order: the cancel button, the pickup and destination text,
                // and the route distance between two string resources, for example str1 + "2500" +
                // str2.
                case UPDATE_UI_ADDR:
                    mRightTextBtn.setVisibility(View.VISIBLE);
                    int distance = route.getDistance();//距离
                    int time = distance / 1000;
                    String from = orderInfo.getStart_address();//起始位置
                    String to = orderInfo.getEnd_address();//终点位置

                    orderLayout.setVisibility(View.GONE);
                    lineLayout.setVisibility(View.VISIBLE);

                    fromTxt.setText(from);
                    toTxt.setText(to);
                    String str1 = getString(R.string.special_driver_rushed_distance1);
                    String str2 = getString(R.string.special_driver_distance2);

                    distanceTxt.setText(str1 + distance + str2);
                    // The navigation start is the driver's current fix. It stays null if no location
                    // has arrived yet, because bdLocation is still null. The navigation end is the
                    // pickup point.
                    startNaviLatLng = bdLocation != null ? new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()) : null;
                    endNaviLatLng = new LatLng(Double.valueOf(orderInfo.getStart_lat()), Double.valueOf(orderInfo.getStart_lng()));
                    break;
                // Runs right after pickup. It searches the pickup-to-destination route with flags
                // false, so the listener only redraws the map, and it points navigation from the
                // current fix to the destination.
                case ORDER_DISTANCE:
                    flags = false;
                    String orderSlatitude = orderInfo.getStart_lat();
                    String orderSlongitude = orderInfo.getStart_lng();
                    String orderElatitude = orderInfo.getEnd_lat();
                    String orderElongitude = orderInfo.getEnd_lng();
                    LatLng ST = new LatLng(Double.parseDouble(orderSlatitude), Double.parseDouble(orderSlongitude));
                    LatLng EN = new LatLng(Double.parseDouble(orderElatitude), Double.parseDouble(orderElongitude));
                    PlanNode stPlanNode = PlanNode.withLocation(ST);
                    PlanNode enPlanNode = PlanNode.withLocation(EN);
                    mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stPlanNode).to(enPlanNode));
                    startNaviLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    endNaviLatLng = EN;
                    break;
                // Shows the minutes since pickup and posts itself again every 60 s with arg1 set
                // to 1, so the seatbelt voice prompt plays only on the first run. For example,
                // sTime 1000 and a clock of 1150 give (1150 - 1000) / 60 = 2 minutes. The arrival
                // tap removes the pending message.
                case UPDATE_UI_ABOARD:
                    // 当前时间 秒级
                    long nTime = System.currentTimeMillis() / 1000;
                    // 停留了多长时间 分钟
                    elapsedMinutes = (nTime - sTime) / 60;
                    String str3 = getString(R.string.special_driver_rushed_arrive1);
                    String str4 = getString(R.string.special_driver_rushed_aboard3);
                    distanceTxt.setText(str3 + elapsedMinutes + str4);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_UI_ABOARD, 1, 0), 60 * 1000);
                    String info = "接到乘客，请提醒乘客系好安全带";
                    if (msg.arg1 == 0) SpiderApplication.speakingTxt(info);
                    break;
                case TOAST_TEXT:
                    String toast = (String) msg.obj;
                    Toast.makeText(TaxiDriverRushedToActivity.this, toast, Toast.LENGTH_SHORT).show();
                    break;
                // Reports arrival. The cancel button is hidden and a progress dialog shown on the
                // UI thread, then the server calls run in the background, and the settlement
                // screen opens with request code 2001 once they succeed.
                case COMPLETE_ORDER:
                    mRightTextBtn.setVisibility(View.GONE);
                    showProgressDialog();

                    new Thread() {

                        @Override
                        public void run() {

                            try {
                                String order = mPreferences.getString("order", "");
                                String uid = mPreferences.getString("uid", "");
                                Log.d(TAG, "修改订单，已接到乘客11  orderId==" + order + ":tuisongid==" + uid);
                                // When the preferences hold no order, as after a resume that never
                                // saved one, the order and uid come from orderResult instead.
                                if (TextUtils.isEmpty(order) && TextUtils.isEmpty(order) && orderResult != null) {
                                    order = orderResult.order.getOid();
                                    uid = orderResult.order.getUid();
                                    Log.d(TAG, "修改订单，已接到乘客22  orderId==" + orderResult.order.getOid()
                                            + ":tuisongid==" + orderResult.order.getUid());
                                }
                                final String orderId = order;
                                // Sends the arrival time eTime with status string "4"; the pickup
                                // call in onClick sends "3" at the same position.
                                ResearchCommon.getResearchInfo().driverArrive(uid,
                                        orderId, "", "", "", String.valueOf(eTime), "4",
                                        String.valueOf(2));

                                String str = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance())
                                        + "\",\"oid\":\"" + orderId + "\",\"user_car_type\":\"" + String.valueOf(2) + "\"}";
                                // The push body is the fastjson serialization of this driver's
                                // user id, the order id and car type "2", sent to the passenger
                                // uid.
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance())).setOid(orderId)
                                        .setUser_car_type(String.valueOf(String.valueOf(2)));
                                String xmppPushStr = JSON.toJSONString(xmppPush);
                                push(uid, xmppPushStr);

                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissProgressDialog();
                                        // With no route, the distance extra is an empty String
                                        // rather than an int, so the settlement screen gets one of
                                        // two extra types.
                                        int distance = route != null ? route.getDistance() : 0;
                                        Intent intent = new Intent(mContext, DesignateDriverSettlementNewActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("orderType", "B3");
                                        intent.putExtra("distance", route != null ? distance : "");
                                        startActivityForResult(intent, 2001);
                                    }
                                });

                            } catch (ResearchException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissProgressDialog();
                                        mRightTextBtn.setVisibility(View.VISIBLE);
                                        rushedLayout.setBackground(ContextCompat.getDrawable(TaxiDriverRushedToActivity.this, R.drawable.fragment_special_corners_bg_blue));
                                        rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));
                                    }
                                });
                            }

                        }
                    }.start();

                    break;
                // msg.obj is "orderId;uid" as built in onCreate; for example "123;456" gives
                // orderId "123" and tuisongId "456". The bundle is packed the way the order
                // broadcast packs it, so continuePassengerOrder reads both sources alike.
                case ORDER_GO_ON: {
                    isGoOn = true;
                    String startInfoOrder = (String) msg.obj;
                    LogUtil.d(TAG, "继续为该乘客服务==" + startInfoOrder);
                    Bundle data = new Bundle();
                    data.putParcelable("orderInfo", orderResult.order);
                    data.putString("orderId", startInfoOrder.split(";")[0]);
                    data.putString("tuisongId", startInfoOrder.split(";")[1]);
                    Intent intent = new Intent();
                    intent.putExtra("date", data);
                    continuePassengerOrder(intent);
                }
                break;
                // Performs the same reset to waiting as a cancel broadcast or a confirmed cancel
                // screen.
                case ORDER_CANCEL: {
                    mRightTextBtn.setVisibility(View.GONE);
                    orderLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor mEditor = mPreferences.edit();
                    mEditor.putString("order", "");
                    mEditor.putInt("order_type", -1);
                    mEditor.putString("uid", "");
                    mEditor.apply();

                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }

                    animationDrawable.start();
                }
                break;
            }
            return false;
        }
    });

    /**
     * Rebuilds an order that was in progress when the activity started, using a bundle of the same
     * shape as the order broadcast. It searches a route with flags true, loads the passenger and,
     * when the status already calls for settlement, opens the settlement screen at once.
     */
    private void continuePassengerOrder(Intent intent) {
        Bundle data = intent.getBundleExtra("date");
        orderInfo = data.getParcelable("orderInfo");
        String status = orderInfo.getStatus();
        Log.d(TAG, "null==orderInfo:" + (orderInfo == null));
        orderId = data.getString("orderId");
        final String tuisongId = data.getString("tuisongId");
        Log.d(TAG, "不空 orderId==" + orderId + "  tuisongId==" + tuisongId);
        flags = true;
        // These preference values are read only to be logged.
        String carId = mPreferences.getString("work", "");
        int workType = mPreferences.getInt("work_type", -1);
        String savedOrderId = mPreferences.getString("order", "");
        String passengerUid = mPreferences.getString("uid", "");
        Log.d(TAG, "carId==" + carId);
        Log.d(TAG, "workType==" + workType);
        Log.d(TAG, "orderId==" + savedOrderId);
        Log.d(TAG, "passengerUid==" + passengerUid);
        String orderSlatitude = orderInfo.getStart_lat();
        String orderSlongitude = orderInfo.getStart_lng();
        String orderElatitude = orderInfo.getEnd_lat();
        String orderElongitude = orderInfo.getEnd_lng();
        // With a fix, the route runs from the driver to the pickup; without one, both endpoints
        // are replaced so the route runs from the pickup to the destination.
        enLL = new LatLng(Double.parseDouble(orderSlatitude), Double.parseDouble(orderSlongitude));
        if (stLL == null) {
            stLL = new LatLng(Double.parseDouble(orderSlatitude), Double.parseDouble(orderSlongitude));
            enLL = new LatLng(Double.parseDouble(orderElatitude), Double.parseDouble(orderElongitude));
        }
        PlanNode stPlanNode = PlanNode.withLocation(stLL);
        PlanNode enPlanNode = PlanNode.withLocation(enLL);
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stPlanNode).to(enPlanNode));
        new Thread() {
            @Override
            public void run() {
                try {
                    // This reads the tuisongId just passed in.
                    UserInfoResult result = ResearchCommon.getResearchInfo().getLocationById(tuisongId);
                    passenger = result.user;
                } catch (ResearchException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // The status string is parsed as an integer; for example "6" is at least 5, so the
        // settlement screen opens with the order's travel mileage as the distance.
        if (Integer.valueOf(status) >= 5) {//如果该订单已经该结算了 直接跳转到结算页面
            Intent i = new Intent(mContext, DesignateDriverSettlementNewActivity.class);//跳转到结算页面
            i.putExtra("orderId", orderId);
            i.putExtra("orderType", "B3");
            i.putExtra("distance", Integer.valueOf(orderInfo.getTravel_mileage()));
            startActivityForResult(i, 2001);
        }
    }

    boolean useDefaultIcon = false;

    /**
     * Steps in order: the battery prompt, the views and the waiting animation, the map, the
     * location client, the receiver, the route search and the preferences, then the optional
     * resume of an order passed in the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_rushed_taxi);

        //6.0以上请求忽略电池优化

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the system asks the user to exempt the app from battery
            // optimization when it isn't exempt yet; if that screen can't be started, the error is
            // only logged.
            String packageName = SpiderApplication.getInstance().getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (null != pm) {
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The right title button cancels the order, so it stays hidden until an order's route
        // panel is shown.
        setRightTextTitleContent(0, R.string.cancel_order, R.string.channel_two_taxi);
        mRightTextBtn.setVisibility(View.GONE);
        mRightTextBtn.setOnClickListener(this);
        orderLayout = (RelativeLayout) findViewById(R.id.order_layout);
        orderLayout.setVisibility(View.VISIBLE);
        lineLayout = (RelativeLayout) findViewById(R.id.line_layout);
        lineLayout.setVisibility(View.GONE);
        orderAnimImg = (ImageView) findViewById(R.id.order_anim_img);
        offWorkBtn = (Button) findViewById(R.id.off_work_btn);
        offWorkBtn.setOnClickListener(this);

        // setOneShot(false) makes the waiting animation loop until an order arrives or the
        // activity is destroyed.
        orderAnimImg.setImageResource(R.drawable.orders_zoom_animation);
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
        map = (MapView) findViewById(R.id.fragment_two_special_car_map);

        View child = map.getChildAt(1);  //隐藏百度地图的LOGO
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);//隐藏比例尺
        map.showZoomControls(false);//隐藏缩放控件

        mBaiduMap = map.getMap();
        // The map starts at a fixed point from Constant at zoom 15 and moves to the driver once a
        // fix arrives.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().
                target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // A null custom icon leaves the default location marker, and the transparent colors hide
        // the accuracy circle.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        startLocation();
        registerMyReceiver();
        // 初始化搜索模块，注册事件监听
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(listener);
        mPreferences = getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
            Log.d(TAG, "服务的 订单Id==" + orderId);
            // Without a network, the unfinished order is not resumed; the screen stays in the
            // waiting state with only a toast.
            if (!ResearchCommon.verifyNetwork(mContext)) {
                Toast.makeText(this, "您还有未完成订单,请打开网络继续服务", Toast.LENGTH_LONG).show();
                return;
            }
            // queryOrder blocks, so it runs on its own thread, and the result is passed to the UI
            // thread through ORDER_GO_ON; if the query fails or returns null, nothing further
            // happens.
            new Thread() {
                @Override
                public void run() {
                    try {
                        orderResult = ResearchCommon.getResearchInfo().queryOrder(orderId, "2");
                        if(orderResult != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = ORDER_GO_ON;
                            msg.obj = orderId + ";" + orderResult.order.getUid();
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
     * Attaches the dialog callbacks once and shows it. Closing returns to the waiting panel,
     * off-work closes the activity, and grabbing shows the route panel through UPDATE_UI_ADDR.
     */
    public void DriverGrabDialog() {
        myDriverGrabDialog.setCloseListener(new TaxiDriverGrabDialog.OnCloseListener() {

            @Override
            public void closeClick() {
                orderLayout.setVisibility(View.VISIBLE);
                lineLayout.setVisibility(View.GONE);
                myDriverGrabDialog.dismiss();
            }

            @Override
            public void offWork() {
                myDriverGrabDialog.dismiss();
                finish();
            }
        });
        myDriverGrabDialog.setGrabListener(new TaxiDriverGrabDialog.OnGrabListener() {

            @Override
            public void GrabClick() {
                myDriverGrabDialog.dismiss();
                mHandler.sendEmptyMessage(UPDATE_UI_ADDR);
                if (animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        });
        orderLayout.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        myDriverGrabDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // ORDER_CANCEL is the cancel screen started from the title button, and 2001 is the settlement
        // screen. Both results that end an order clear it from preferences and go back to waiting.
        if (requestCode == ORDER_CANCEL) {
            if (resultCode == RESULT_OK) {
                mRightTextBtn.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);
                lineLayout.setVisibility(View.GONE);

                SharedPreferences.Editor mEditor = mPreferences.edit();
                mEditor.putString("order", "");
                mEditor.putInt("order_type", -1);
                mEditor.putString("uid", "");
                mEditor.apply();

                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }

                animationDrawable.start();
            }
        }
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {
                // "offWork" clears all work and order keys after setting car status "0" on a
                // background thread, and finishes at once without waiting for that thread.
                // "continueOrder" returns to waiting for the next order.
                String data = intent.getExtras().getString("data");
                if ("offWork".equals(data)) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String carId = mPreferences.getString("work", "");
                                if (!"".equals(carId)) {
                                    ResearchCommon.getResearchInfo().setCarStatus(carId, "0", 2);
                                    SharedPreferences.Editor mEditor = mPreferences.edit();
                                    mEditor.putString("work", "");
                                    mEditor.putInt("work_type", -1);
                                    mEditor.putString("order", "");
                                    mEditor.putInt("order_type", -1);
                                    mEditor.putString("uid", "");
                                    mEditor.apply();
                                }
                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    finish();
                } else if ("continueOrder".equals(data)) {
                    orderLayout.setVisibility(View.VISIBLE);
                    lineLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor mEditor = mPreferences.edit();
                    mEditor.putString("order", "");
                    mEditor.putInt("order_type", -1);
                    mEditor.putString("uid", "");
                    mEditor.apply();

                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.driver_rushed_layout:
                String text = (String) rushedTxt.getText();
                // Pickup: the button switches to the arrive state and sTime is recorded, then the
                // server is told on a background thread, which also starts the minute counter and
                // pushes a notice to the passenger.
                if (text.equals(getString(R.string.special_driver_rushed_aboard))) {
                    rushedLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment_special_corners_bg_blue));
                    rushedTxt.setText(getString(R.string.special_driver_rushed_arrive));//到了并且已提醒
                    sTime = System.currentTimeMillis() / 1000; // 开始时间

                    new Thread() {
                        @Override
                        public void run() {

                            try {
                                String order = mPreferences.getString("order", "");
                                String uid = mPreferences.getString("uid", "");
                                Log.d(TAG, "修改订单，已接到乘客11  orderId==" + order + ":tuisongid==" + uid);
                                if (TextUtils.isEmpty(order) && TextUtils.isEmpty(order) && orderResult != null) {
                                    order = orderResult.order.getOid();
                                    uid = orderResult.order.getUid();
                                    Log.d(TAG, "修改订单，已接到乘客22  orderId==" + orderResult.order.getOid()
                                            + ":tuisongid==" + orderResult.order.getUid());
                                }
                                ResearchCommon.getResearchInfo().driverReceivePassengers(uid, order, String.valueOf(sTime), "3",
                                        String.valueOf(2));
                                mHandler.sendEmptyMessage(UPDATE_UI_ABOARD);


                                String str = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance())
                                        + "\",\"oid\":\"" + order + "\",\"user_car_type\":\"" + String.valueOf(2) + "\"}";
                                XmppPush xmppPush = new XmppPush();
                                xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance())).setOid(order)
                                        .setUser_car_type(String.valueOf(String.valueOf(2)));
                                String xmppPushStr = JSON.toJSONString(xmppPush);
                                push(uid, xmppPushStr);

                            } catch (ResearchException e) {
                                e.printStackTrace();
                            }

                        }
                    }.start();

                    // The destination route is searched right away on the UI thread, without
                    // waiting for the server call to finish.
                    mHandler.sendEmptyMessage(ORDER_DISTANCE);
                } else if (text.equals(getString(R.string.special_driver_rushed_arrive))) {
                    mHandler.removeMessages(UPDATE_UI_ABOARD);
                    rushedLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.fragment_special_corners_bg_red));//到达乘客
                    rushedTxt.setText(getString(R.string.special_driver_rushed_aboard));
                    mBaiduMap.clear();

                    eTime = System.currentTimeMillis() / 1000; // 结束时间

                    Message msg = new Message();
                    msg.what = COMPLETE_ORDER;
                    mHandler.sendMessage(msg);
                }
                break;
            // Opens a chat with the passenger, passing their uid, nickname and small avatar in a
            // Login object, and clears the badge and the first-message reminder.
            case R.id.fragment_special_chat:
                if (null != passenger) {
                    isPassengerFirstSendMsg = false;
                    chatNew.setVisibility(View.GONE);
                    Login user = new Login();
                    user.uid = passenger.getUid();
                    user.nickname = passenger.getNincname();
                    user.headsmall = passenger.getHeadsmall();
                    intent = new Intent(this, ChatTempActivity.class);
                    intent.putExtra("data", user);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_special_phone:
                if (null != passenger) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + passenger.phone));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // Same as the settlement "offWork" result: the car is set to status "0" and all keys
            // are cleared in the background while the activity finishes at once; if no car id is
            // saved, nothing is sent.
            case R.id.off_work_btn:
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String carId = mPreferences.getString("work", "");
                            if (!"".equals(carId)) {
                                ResearchCommon.getResearchInfo().setCarStatus(carId, "0", 2);
                                SharedPreferences.Editor mEditor = mPreferences.edit();
                                mEditor.putString("work", "");
                                mEditor.putInt("work_type", -1);
                                mEditor.putString("order", "");
                                mEditor.putInt("order_type", -1);
                                mEditor.putString("uid", "");
                                mEditor.apply();
                            }
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                finish();
                break;
            case R.id.right_text_btn:
                // The cancel screen gets car type 2, and its result returns under the request code
                // ORDER_CANCEL.
                intent = new Intent(mContext, CancelCarOrderDriverActivity.class);
                intent.putExtra("userCarType", 2);
                startActivityForResult(intent, ORDER_CANCEL);
                break;
            case R.id.tv_navi:
                if (null == startNaviLatLng || null == endNaviLatLng) {
                    return;
                }
                // When NavigationUtil lacks permissions, it asks through this callback with
                // request code 1; onRequestPermissionsResult then retries navigation on the same
                // navigationUtil.
                navigationUtil = new NavigationUtil(mContext, startNaviLatLng, endNaviLatLng, new NavigationUtil.RequestPermissions() {
                    @Override
                    public void requestPermissions() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mContext.requestPermissions(NavigationUtil.authBaseArr, 1);
                        }
                    }
                });
                navigationUtil.baiduSDKNavi();
                break;
            default:
                break;
        }
    }

    /**
     * Sends content to the user otherUid once and logs the reply. It runs on the
     * caller's thread, so callers run it off the UI thread.
     */
    private void push(final String otherUid, final String content) throws ResearchException {
        String result = ResearchCommon.getResearchInfo().pushSingle(otherUid, content);
        LogUtil.d(TAG, "push,result == " + result);
    }

    /**
     * Registers the three actions as not exported, so only this app's own broadcasts reach the
     * receiver. mIsRegisterReceiver lets onDestroy unregister it exactly once.
     */
    private void registerMyReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        mFilter.addAction("com.research.intent.action.ACTION_DRIVER_GRAB");
        mFilter.addAction("com.research.intent.action.ACTION_UPDATE_SESSION_COUNT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        mIsRegisterReceiver = true;
    }

    public void setMapCenter(BDLocation mLocation) {
        // stLL and city are updated here with each fix (before the first one an order's pickup
        // point stands in for stLL), and stLL is the start point of the driver-to-pickup routes.
        if (null == mLocation || null == mBaiduMap) return;
        MyLocationData locData = new MyLocationData.Builder().
                accuracy(mLocation.getRadius()).
                direction(mLocation.getDirection()).
                latitude(mLocation.getLatitude()).
                longitude(mLocation.getLongitude()).
                build();
        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        MapStatusUpdate msu = null;
        // Called on every fix from onReceiveLocation, so the map follows the driver.
        msu = MapStatusUpdateFactory.newLatLng(stLL);
        mBaiduMap.animateMapStatus(msu);
        city = mLocation.getCity();
    }

    /**
     * bd09ll matches the map's coordinate system, and a scan span of 10000 ms asks for a fix every
     * 10 seconds, each of which reaches onReceiveLocation.
     */
    private void startLocation() {
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setScanSpan(10000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        bdLocation = location;
        setMapCenter(bdLocation);
        if (location != null) {
            Log.d(TAG, "上传司机位置");
            new Thread() {
                @Override
                public void run() {
                    try {
                        ResearchCommon.getResearchInfo().UploadDriverLatAndLong(location.getLongitude(), location.getLatitude());
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Stops location before the map is destroyed, so no fix arrives at a destroyed map; the
     * receiver is removed only if it was registered.
     */
    @Override
    protected void onDestroy() {
        if (mLocClient != null) mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        map.onDestroy();
        map = null;
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            unregisterReceiver(mReceiver);
        }
        mRouteSearch.destroy();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.baiduSDKNavi();
        }
    }

    /**
     * Only driving results are used, since every search in this activity is a driving search; the
     * other callbacks do nothing.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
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
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

            // A null or failed result shows a toast and returns without reading the result.
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(TaxiDriverRushedToActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // A successful result with no route lines is treated like a failed search.
                if (drivingRouteResult.getRouteLines().size() < 1) {
                    Log.d("route result", "结果数<0");
                    Toast.makeText(TaxiDriverRushedToActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first route line is taken and stored in route, which the handler cases read
                // for its distance.
                route = drivingRouteResult.getRouteLines().get(0);
                // COMPUTATIONAL_DISTANCE is only queued here and runs after this callback returns,
                // when route is already assigned. This branch draws over the existing map, while
                // the else branch clears it first.
                if (flags) {
                    mHandler.sendEmptyMessage(COMPUTATIONAL_DISTANCE);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    DrivingRouteLine route = drivingRouteResult.getRouteLines().get(0);

                    LatLng origin = route.getStarting().getLocation();
                    LatLng terminal = route.getTerminal().getLocation();


                    List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
                    // A negative latitude on the start or end node is treated as missing and
                    // replaced with the first step's entrance or the last step's exit, so the
                    // overlay has endpoints to draw.
                    if (origin.latitude < 0) {
                        DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                        RouteNode node = new RouteNode();
                        node.setLocation(drivingStep.getEntrance().getLocation());
                        route.setStarting(node);
                    }
                    if (terminal.latitude < 0) {
                        DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                        RouteNode node = new RouteNode();
                        node.setLocation(drivingStep.getExit().getLocation());
                        route.setTerminal(node);
                    }

                    overlay.setData(route);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } else {
                    mBaiduMap.clear();
                    route = drivingRouteResult.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);

                    LatLng origin = route.getStarting().getLocation();
                    LatLng terminal = route.getTerminal().getLocation();
                    List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
                    if (origin.latitude < 0) {
                        DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                        RouteNode node = new RouteNode();
                        node.setLocation(drivingStep.getEntrance().getLocation());
                        route.setStarting(node);
                    }
                    if (terminal.latitude < 0) {
                        DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                        RouteNode node = new RouteNode();
                        node.setLocation(drivingStep.getExit().getLocation());
                        route.setTerminal(node);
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

    /**
     * Assigned in onCreate and destroyed in onDestroy; every route search in the activity goes
     * through it.
     */
    private RoutePlanSearch mRouteSearch;

    /**
     * Overrides without calling super, so the back key does not close the screen; finish() is
     * called only from the off-work paths.
     */
    @Override
    public void onBackPressed() {

    }
}
