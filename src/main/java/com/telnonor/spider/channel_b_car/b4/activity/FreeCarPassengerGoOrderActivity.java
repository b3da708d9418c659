/*
 * Shows a passenger's ride-share order with its matched driver: a Baidu map with the driver's
 * planned driving route and the passenger's own location, the driver's profile, and one action
 * button whose label and behaviour follow the passenger order's status. Loading runs as a chain:
 * getData fetches the order relation, which yields the driver's order id and uid, and then the
 * driver line and the passenger line are requested independently. The driver line fills the card
 * and starts the route search, and the passenger line sets the button. Status 1 invites the
 * driver, 2 to 4 open the prepay sheet, 5 confirms arrival and 6 closes the screen. Each of the
 * three payment success paths (Alipay handler message, WeChat broadcast, PayFragment callback)
 * dismisses the current sheet and posts status 5 before relabelling the button.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.SelectPayWayDialog;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverLine;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerLine;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.OrderEvaluateCarB123Activity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.alipay.PayResult;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.BottomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements BDLocationListener so the location client created in startLocation delivers its fixes
 * straight to onReceiveLocation on this activity.
 */
public class FreeCarPassengerGoOrderActivity extends BaseActivity implements BDLocationListener {

    /**
     * Back button, bound by ButterKnife after setContentView; showDriverUserInfo also uses it as
     * the view that posts the delayed route search.
     */
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_dw)
    ImageView ivDw;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * The single action button. Its text and its click branch both follow passengerLine's status,
     * so any status change has to update both the label and passengerLine to keep them in step.
     */
    @BindView(R.id.tv_please)
    TextView tvPlease;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_car_type_name)
    TextView tvCarTypeName;
    /**
     * Passenger order id, read from the launch intent extra or from the second half of a
     * "driver;passenger" id pair delivered by the update broadcast; it is sent as oid in the
     * relation, detail and status requests.
     */
    private String passengerOrderId;
    /**
     * Driver line loaded by getDriverUserInfo; null until that request succeeds, which is what the
     * chat and phone listeners check before using it.
     */
    private FreeCarDriverLine driverLine;
    /**
     * Route endpoints taken from the driver line's departure and destination coordinates and read
     * later by the delayed route search.
     */
    private LatLng startLL;
    private LatLng endLL;
    private Context mContext;
    private BaiduMap mBaiduMap = null;//地图
    /**
     * Holds whichever bottom sheet is current: first the prepay sheet from affirmShangChePay, then
     * the pay-way dialog once the passenger submits. The payment success paths dismiss whatever it
     * holds at that moment.
     */
    private BottomDialog bottomDialog;
    /**
     * 当前定位模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    // 驾车路线规划
    private RoutePlanSearch mRouteSearch;
    /**
     * Created in startLocation during onCreate and stopped in onDestroy.
     */
    private LocationClient mLocClient;//定位
    private boolean mIsRegisterReceiver = false;
    /**
     * Latest fix from onReceiveLocation; it stays null until the first fix arrives, so the
     * recenter button does nothing before then.
     */
    private BDLocation bdLocation;
    /**
     * City of the first fix or of the last recentring, written by onReceiveLocation and
     * setMapCenter.
     */
    private String city;
    /**
     * Driver's order id, set from the relation response or the broadcast id pair; used for the
     * driver line request, create_relation and the push message.
     */
    private String driverOrderId;
    /**
     * Driver's uid from the relation response, needed by the driver line request.
     */
    private String driverUid;
    /**
     * Passenger line loaded by getPassengerUserInfo; its status drives tvPlease and is set to 5
     * locally after a successful payment.
     */
    private FreeCarPassengerLine passengerLine;
    /**
     * Message code that tags the Alipay result so the handler can pick it out from any other
     * message.
     */
    private static final int SDK_ALI_PAY_FLAG = 1102;

    /**
     * Built during field initialisation, which runs on the main thread, so results sent from the
     * Alipay worker thread are handled on the main thread where views may be changed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only the Alipay result is handled; any other message falls through to the return.
            if (msg.what == SDK_ALI_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                // The code treats status "9000" as success; every other value, including a
                // cancelled payment, shows the failure toast and leaves the order status
                // unchanged.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                    // After the passenger submits the prepay sheet, bottomDialog holds the pay-way
                    // dialog, so this closes it once payment is done.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                    // Posts status 5 for the passenger order, then relabels the button and sets
                    // passengerLine's status so the next tap opens the arrival confirmation. The
                    // same update appears in the WeChat broadcast branch and the PayFragment
                    // callback.
                    Single.create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(SingleEmitter<String> emitter) throws Exception {
                            ResearchParameters parameters = new ResearchParameters();
                            parameters.add("oid", passengerOrderId);
                            parameters.add("status", "5");
                            String url = "https://webapi.carshare.example/home/TrailwindUser/save_consumer_line";
                            // Utility.openUrl blocks until the response arrives, which is why the
                            // Single subscribes on the io scheduler and observes on the main
                            // thread.
                            final String result = Utility.openUrl(url, "POST", parameters, 1);
                            emitter.onSuccess(result);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    tvPlease.setText("确认到达目的地");
                                    passengerLine.setStatus(5);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.d("FreeCarPassengerGoOrder", throwable.getMessage());
                                }
                            });

                } else {
                    Toasty.error(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Returning false lets Handler.handleMessage run as well; the plain Handler here does
            // nothing more with the message.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before ButterKnife.bind so the bound fields resolve; mContext
        // is assigned right after and every later callback relies on it.
        setContentView(R.layout.activity_free_car_passenger_go_order);
        ButterKnife.bind(this);
        mContext = this;

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE");
        filter.addAction("com.jfb.spider.weixinpay_sucess");
        filter.addAction("com.jfb.spider.weixinpay_error");
        // Registered as not exported, so only broadcasts from within the app reach mReceiver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mBaiduMap = mapView.getMap();
        //隐藏地图的第二个子控件（图标或缩放控件）
        View child = mapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls, leaving
        // any other kind of view at that index as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不设置比例尺
        mapView.showScaleControl(false);
        //不设置放大缩小
        mapView.showZoomControls(false);
        //设置实时交通
        mBaiduMap.setTrafficEnabled(true);
        //隐藏地图旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The route search and its listener are set up here, before showDriverUserInfo can ever
        // call drivingSearch.
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);

        // The map starts centred on Constant.LocalLat and LocalLng at zoom 15 until the first
        // location fix animates it elsewhere.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(msu);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位图标
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // NORMAL mode keeps the camera from following the user; true enables the direction arrow,
        // null keeps the SDK's default marker, and the last two arguments set the accuracy
        // circle's fill and stroke.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        //开始定位
        startLocation();

        // An empty id string means the passenger order id comes only from the launch intent.
        getData("");

    }

    /**
     * ids is empty or a "driverOrderId;passengerOrderId" pair, the format pleaseDriverAcceptOrder
     * puts in its push message. For example "88;42" sets driverOrderId to 88 and passengerOrderId
     * to 42; a non-empty string without ";" changes nothing.
     */
    private void getData(final String ids) {
        // The intent extra is read again on every call, and a broadcast pair then overrides it for
        // this load.
        if (getIntent().hasExtra("passengerOrderId")) {
            passengerOrderId = getIntent().getStringExtra("passengerOrderId");
        }
        if (!TextUtils.isEmpty(ids)) {
            if (ids.contains(";")) {
                String[] split = ids.split(";");
                driverOrderId = split[0];
                passengerOrderId = split[1];
            }
        }

        Log.d("FreeCarGo", "passengerOrderId==" + passengerOrderId);
        // Asks for the relation of this passenger order (type 0) for the current user; the first
        // entry of the response's data array supplies the driver's order id and uid.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String url = "https://webapi.carshare.example/home/TrailwindUser/get_relation_status";
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("type", "0");
                parameters.add("oid", passengerOrderId);
                parameters.add("uid", ResearchCommon.getUserId(mContext));
                final String result = Utility.openUrl(url, "POST", parameters, 1);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                Log.d("FreeCarFragment", "result==" + s);

                JSONArray array = JSON.parseArray(JSON.parseObject(s).getString("data"));
                // Only the first relation in the array is used.
                JSONObject jsonObject = array.getJSONObject(0);
                driverOrderId = jsonObject.getString("s_child_line_id");
                driverUid = jsonObject.getString("uid");
                // Both detail requests start only once the relation is known, because the driver
                // request needs driverUid and driverOrderId; they run independently, so either may
                // finish first.
                getDriverUserInfo();
                getPassengerUserInfo();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtil.e("FreeCarFragment", "Throwable==" + throwable.getMessage());
            }
        });
    }

    /**
     * Loads the passenger's own line for passengerOrderId and, when the response carries data,
     * stores it and labels the action button.
     */
    private void getPassengerUserInfo() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String url = "https://webapi.carshare.example/Home/TrailwindUser/get_consumer_line_detail";
                ResearchParameters parameters = new ResearchParameters();
                String userId = ResearchCommon.getUserId(SpiderApplication.getInstance());
                Log.d("FreeCarPassengerGoOrder", "passengerOrderId==" + passengerOrderId);
                parameters.add("uid", userId);
                parameters.add("oid", passengerOrderId);
                final String result = Utility.openUrl(url, "POST", parameters, 1);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        Response response = new Response(s);
                        // On a response without data passengerLine keeps its previous value, and
                        // the button's click returns early while it is still null.
                        if (response.okData()) {
                            passengerLine = response.getResponseObject(FreeCarPassengerLine.class);
                            showPassengerUserInfo();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.d("getPassenger", throwable.getMessage());
                    }
                });
    }

    private void showPassengerUserInfo() {
        // Statuses 2, 3 and 4 share one label because all three lead to the prepay sheet; a status
        // outside 1 to 6 leaves the current text in place.
        switch (passengerLine.getStatus()) {
            case 1:
                tvPlease.setText("请他接单");
                break;
            case 2:
            case 3:
            case 4:
                tvPlease.setText("确认上车并支付");
                break;
            case 5:
                tvPlease.setText("确认到达目的地");
                break;
            case 6:
                tvPlease.setText("已完成");
                break;
        }
    }

    /**
     * Loads the driver's line with the uid and order id from the relation response; user_car_type
     * 3 is the same value pleaseDriverAcceptOrder sends in its push extra.
     */
    private void getDriverUserInfo() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String url = "https://webapi.carshare.example/Home/TrailwindUser/get_driver_line_detail";
                ResearchParameters parameters = new ResearchParameters();
                Log.d("FreeCarPassengerGoOrder", "获取司机信息==" + driverUid + ":" + driverOrderId);
                parameters.add("uid", driverUid);
                parameters.add("oid", driverOrderId);
                parameters.add("user_car_type", "3");
                final String result = Utility.openUrl(url, "POST", parameters, 1);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        Response response = new Response(s);
                        if (response.okData()) {
                            // Once the driver line is stored, showDriverUserInfo fills the card,
                            // starts the route search and attaches the click handlers that depend
                            // on it.
                            driverLine = response.getResponseObject(FreeCarDriverLine.class);
                            showDriverUserInfo();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.d("FreeCarPa", throwable.getMessage());
                    }
                });
    }

    private void showDriverUserInfo() {
        // The route endpoints come from the driver's line, so the map shows the driver's trip
        // rather than the passenger's own start and end.
        startLL = new LatLng(driverLine.getFromLat(), driverLine.getFromlng());
        endLL = new LatLng(driverLine.getToLat(), driverLine.getTolng());
        if (startLL != null && endLL != null) {
            // The search runs 300 ms later on the UI thread, posted through leftIcon; its result
            // arrives in onGetRoutePlanResultListener, which draws it.
            leftIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //展示路线
                    PlanNode stNode = PlanNode.withLocation(startLL);
                    PlanNode enNode = PlanNode.withLocation(endLL);
                    mRouteSearch.drivingSearch((new DrivingRoutePlanOption())
                            .from(stNode)//起点
                            .to(enNode));//终点
                }
            }, 300);
        }
        // Head image loads with no disk cache, resized to 50 by 50, and shows the default head
        // drawable both while loading and on error.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_def_head).error(R.drawable.ic_def_head).override(50, 50);
        Glide.with(mContext).load(driverLine.getHeadsmall()).apply(options).into(ivHead);

        tvName.setText(driverLine.getNincname());
        // The value from getStartTime().getTime() is treated as seconds and multiplied by 1000
        // into the milliseconds SimpleDateFormat takes, so 90 becomes 90000.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(driverLine.getStartTime().getTime() * 1000L));
        tvFrom.setText(driverLine.getFrom());
        tvTo.setText(driverLine.getTo());


        // The listeners are attached here rather than in onCreate because they need driverLine; a
        // later reload replaces them with new ones.
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (driverLine != null) {
                    // Builds a Login from the driver's uid, nickname and small head image and
                    // passes it to ChatTempActivity as the "data" extra.
                    Login login = new Login();
                    login.uid = driverLine.getUid();
                    login.nickname = driverLine.getNincname();
                    login.headsmall = driverLine.getHeadsmall();
                    Intent intent = new Intent(mContext, ChatTempActivity.class);
                    intent.putExtra("data", login);
                    startActivity(intent);
                }

            }

        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (driverLine != null) {
                    //打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverLine.getPhone()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });

        // Dispatches on passengerLine's current status, the same value showPassengerUserInfo and
        // the payment success paths use for the label.
        tvPlease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passengerLine == null) {
                    return;
                }
                switch (passengerLine.getStatus()) {
                    case 1:
                        pleaseDriverAcceptOrder();
                        break;
                    case 2:
                    case 3:
                    case 4:
                        affirmShangChePay();
                        break;
                    case 5:

                        // Arrival is confirmed only through this dialog, whose message says the
                        // fare then goes to the driver's account; the negative button just closes
                        // it.
                        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                                .setMessage("确认到达后,车费将直接转至车主账户")
                                .setNegativeButton("暂不到达", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setPositiveButton("确认到达", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The passenger line id is passed as both orderId and
                                        // orderSn, with orderType "B4", and this screen finishes
                                        // so Back does not return to it.
                                        startActivity(new Intent(mContext, OrderEvaluateCarB123Activity.class)
                                                .putExtra("orderId", passengerLine.getId())
                                                .putExtra("orderSn", passengerLine.getId())
                                                .putExtra("orderType", "B4"));
                                        finish();
                                    }
                                }).show();

                        break;
                    // A completed order only closes the screen.
                    case 6:
                        finish();
                        break;

                }

            }
        });
    }

    private void selectPayWay() {
        SpiderApplication.speakingTxt("您已到达目的地，请付钱下车。谢谢");
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("oid", passengerOrderId);
                parameters.add("status", "5");
                String url = "https://webapi.carshare.example/home/TrailwindUser/save_consumer_line";
                final String result = Utility.openUrl(url, "POST", parameters, 1);
                emitter.onSuccess(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tvPlease.setText("确认到达目的地");
                        passengerLine.setStatus(5);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("FreeCarPassengerGoOrder", throwable.getMessage());
                    }
                });

        sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
    }

    /**
     * 确认上车，并支付
     */
    private void affirmShangChePay() {
        // Builds the prepay sheet, showing passengerLine's price with two decimals, so 12.5
        // becomes 12.50, in both the price text and the submit label.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_car_passenger_pay, null);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the sheet without changing the order.
                bottomDialog.dismiss();
            }
        });

        tvPrice.setText(String.format("%.2f", Double.valueOf(passengerLine.getPrice())));
        tvSubmit.setText("确认上车，预付" + String.format("%.2f", Double.valueOf(passengerLine.getPrice())) + "元");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prepay sheet closes and bottomDialog is replaced by the pay-way dialog, so
                // later dismissals in the payment paths close that dialog instead.
                bottomDialog.dismiss();
                bottomDialog = new SelectPayWayDialog(mContext, new SelectPayWayDialog.selectPayCallback() {
                    @Override
                    public void payWay(int payWay) {
                        // The chosen channel pays under the passenger line's snid, with the price
                        // formatted to two decimals and a fixed subject.
                        aliPay(payWay, passengerLine.getSnid(), String.format("%.2f", passengerLine.getPrice()), "顺风车");
                    }
                });
                bottomDialog.show();
            }
        });


        // When a sheet is already showing nothing new is shown, which stops repeated taps from
        // stacking sheets; the view inflated above is then dropped.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(mContext, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);

        bottomDialog.show();
    }

    /**
     * 获取订单信息，按支付方式发起支付（1 支付宝，2 微信，其他 PayFragment）
     */
    private void aliPay(final int pay_type, final String order_sn, final String total, final String subject) {

        // pay_type goes to the server as text, so 2 becomes "2".
        RequestParams params = new RequestParams();
        params.put("order_sn", order_sn);
        params.put("pay_type", pay_type + "");
        params.put("total_amount", total);
        params.put("subject", subject);
        // The progress dialog is dismissed first in both onFailure and onSuccess, so it closes
        // whichever way the request ends.
        showProgressDialog("获取订单中...");
        // Asks the server for the payment order of order_sn; on success the content string is the
        // payment payload for the chosen channel.
        SpiderAsyncHttpClient.post("/pay/Pay/pay", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Log.d("SpecialCarFragment", "订单信息：" + s);
                Response response = new Response(s);
                if (response.okData()) {
                    final String orderInfo = response.getContentString();
                    // pay_type 1 goes to Alipay, 2 to WeChat Pay, and any other value to
                    // PayFragment.
                    if (pay_type == 1) {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // hands its result map to mHandler under SDK_ALI_PAY_FLAG.
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(FreeCarPassengerGoOrderActivity.this);
                                // 调用支付接口
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_ALI_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        new Thread(payRunnable).start();
                    } else if (pay_type == 2) {
                        //建议 IWXAPI 在一个界面只存在一个实例。
                        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                        // For WeChat the content string is a JSON object whose partnerid,
                        // prepayid, noncestr, timestamp and sign fields are copied into the
                        // PayReq.
                        JSONObject jsonObject = JSON.parseObject(orderInfo);
                        final String partnerId = jsonObject.getString("partnerid");
                        final String prepayId = jsonObject.getString("prepayid");
                        final String nonceStr = jsonObject.getString("noncestr");
                        final long timestamp = jsonObject.getLong("timestamp");
                        final String sign = jsonObject.getString("sign");

                        // No result comes back through this runnable; mReceiver handles a
                        // weixinpay_sucess broadcast with the same status update as the other
                        // payment paths.
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                final PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = partnerId;
                                request.prepayId = prepayId;
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = nonceStr;
                                // timeStamp is sent as the decimal string of the parsed long.
                                request.timeStamp = String.valueOf(timestamp);
                                request.sign = sign;
                                iwxapi.sendReq(request);
                            }
                        };

                        new Thread(payRunnable).start();
                    } else {
                        // Other pay types rebuild the same four fields as JSON for PayFragment,
                        // with a display line such as "支付：¥ 12.50".
                        JSONObject payJson = new JSONObject();
                        payJson.put("order_sn", order_sn);
                        payJson.put("pay_type", String.valueOf(pay_type));
                        payJson.put("total_amount", total);
                        payJson.put("subject", subject);
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_content", "支付：¥ " + total);
                        bundle.putString("extra_order_msg", payJson.toJSONString());
                        PayFragment payFragment = new PayFragment();
                        payFragment.setArguments(bundle);
                        payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                            @Override
                            public void paySuccess() {
                                Toasty.success(mContext,
                                        "支付成功", Toast.LENGTH_SHORT).show();

                                if (bottomDialog != null && bottomDialog.isShowing()) {
                                    bottomDialog.dismiss();
                                }
                                Single.create(new SingleOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                                        ResearchParameters parameters = new ResearchParameters();
                                        parameters.add("oid", passengerOrderId);
                                        parameters.add("status", "5");
                                        String url = "https://webapi.carshare.example/home/TrailwindUser/save_consumer_line";
                                        final String result = Utility.openUrl(url, "POST", parameters, 1);
                                        emitter.onSuccess(result);
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                tvPlease.setText("确认到达目的地");
                                                passengerLine.setStatus(5);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Log.d("FreeCarPassengerGoOrder", throwable.getMessage());
                                            }
                                        });
                            }

                            @Override
                            public void payFailure() {
                            }
                        });
                        payFragment.show(getSupportFragmentManager(), "Pay");
                    }
                } else {
                    Toasty.error(mContext, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 请车主接单
     */

    private void pleaseDriverAcceptOrder() {
        // concat subscribes to each request only after the previous one completes, so the steps
        // run in order: bind the passenger line to the driver's order, set status 2 through
        // save_driver_line, set the passenger line to status 2, then push a notice to the driver.
        // An error in any step skips the rest and reaches the error consumer.
        Observable.concat(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        LogUtil.d("FreeCarPassengerAffirmO", "id绑定到司机订单中");
                        String url = "https://webapi.carshare.example/home/TrailwindUser/create_relation";
                        ResearchParameters parameters = new ResearchParameters();
                        parameters.add("user_type", "0");
                        // pid is passengerLine's id and child_line_id is the driver's order id
                        // from the relation response.
                        parameters.add("pid", passengerLine.getId());
                        parameters.add("child_line_id", driverOrderId);

                        final String result = Utility.openUrl(url, "POST", parameters, 1);
                        e.onNext(result);
                        e.onComplete();
                    }
                }),
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        LogUtil.d("FreeCarPassengerAffirmO", "修改司机订单的状态");
                        ResearchParameters parameters = new ResearchParameters();
                        parameters.add("oid", passengerOrderId);
                        parameters.add("status", "2");
                        String url = "https://webapi.carshare.example/home/TrailwindUser/save_driver_line";
                        final String result = Utility.openUrl(url, "POST", parameters, 1);
                        e.onNext(result);
                        e.onComplete();
                    }
                }),
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        LogUtil.d("FreeCarPassengerAffirmO", "修改乘客订单的状态");
                        ResearchParameters parameters = new ResearchParameters();
                        parameters.add("oid", passengerOrderId);
                        parameters.add("status", "2");
                        String url = "https://webapi.carshare.example/home/TrailwindUser/save_consumer_line";
                        final String result = Utility.openUrl(url, "POST", parameters, 1);
                        e.onNext(result);
                        e.onComplete();
                    }
                }),
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        LogUtil.d("FreeCarPassengerAffirmO", "单推");
                        // The push extra carries the sender's uid and an oid of
                        // "driverOrderId;passengerOrderId", such as "88;42", the pair getData
                        // splits when an update broadcast carries it back.
                        String messageExtra = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance())
                                + "\",\"oid\":\"" + driverOrderId + ";"
                                + passengerOrderId + "\",\"user_car_type\":\""
                                + 3 + "\"}";
                        // Needs driverLine to be loaded, since the push is addressed to the
                        // driver's uid.
                        final String result = ResearchCommon.getResearchInfo().pushSingle(driverLine.getUid(), messageExtra);
                        e.onNext(result);
                        e.onComplete();
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                LogUtil.d("FreeCarpush", "result==" + s);
                // Sends the order update broadcast so listening screens can reload, then closes
                // this screen.
                sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtil.d("FreeCarPassengerWaitOrd", throwable.getMessage());
                // A failing step shows the invitation-failed toast and keeps the screen open.
                Toast.makeText(mContext, "邀请失败!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Overlay of the last route drawn, set by the driving-route callback.
     */
    OverlayManager routeOverlay = null;
    /**
     * Route line picked from the latest driving result.
     */
    RouteLine route = null;
    boolean useDefaultIcon = false;

    /**
     * Only driving results are handled, as drivingSearch is the only search this screen starts;
     * the other callbacks are left empty.
     */
    OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {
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
            // A null result or any error code shows the not-found toast and stops here.
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

                // Takes the first route line; the map is cleared first so an earlier route's
                // overlay does not remain alongside the new one.
                if (drivingRouteResult.getRouteLines().size() >= 1) {
                    route = drivingRouteResult.getRouteLines().get(0);
                    //清除上一条路线
                    mBaiduMap.clear();
                    route = drivingRouteResult.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    // The overlay becomes the map's marker click listener, so taps on its markers
                    // go to it.
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    LatLng stLa = route.getStarting().getLocation();
                    LatLng enLa = route.getTerminal().getLocation();

                    List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
                    // A negative start latitude is replaced by the first step's entrance, and a
                    // negative terminal latitude by the last step's exit, so the overlay's end
                    // markers sit on the drawn path.
                    if (stLa.latitude < 0) {
                        DrivingRouteLine.DrivingStep stp = steps.get(0);
                        RouteNode nd = new RouteNode();
                        nd.setLocation(stp.getEntrance().getLocation());
                        route.setStarting(nd);
                    }
                    if (enLa.latitude < 0) {
                        DrivingRouteLine.DrivingStep stp = steps.get(steps.size() - 1);
                        RouteNode nd = new RouteNode();
                        nd.setLocation(stp.getExit().getLocation());
                        route.setTerminal(nd);
                    }
                    overlay.setData((DrivingRouteLine) route);
                    overlay.addToMap();
                    // zoomToSpan fits the camera to the whole route after it is added.
                    overlay.zoomToSpan();
                } else {
                    LogUtil.d("route result", "结果数<0");
                    // A result with no route lines shows the same not-found toast as an error.
                    Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();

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
     * iv_dw recentres on the last fix and left_icon closes the screen.
     */
    @OnClick({R.id.iv_dw, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dw:
                setMapCenter(bdLocation);
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates stop, the route search is destroyed and the receiver is unregistered
        // before super.onDestroy; mLocClient and mRouteSearch are both created during onCreate.
        mLocClient.stop();
        mRouteSearch.destroy();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Fixes come back to this activity, registered as the listener.
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        //坐标类型
        option.setCoorType("bd09ll");
        //是否获取地址信息
        option.setIsNeedAddress(true);
        //是否获取位置描述信息
        option.setIsNeedLocationDescribe(true);
        //是否获取POI列表
        option.setIsNeedLocationPoiList(true);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //打开gps
        option.setOpenGps(true);
        //设置多久获取一次位置信息
        option.setScanSpan(5000);

        // Options are set before start so they apply; the 5000 ms scan span asks for a fix about
        // every five seconds, so onReceiveLocation keeps running while the client is started.
        mLocClient.setLocOption(option);
        //开启定位
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Every fix is stored for the recenter button, but only the first moves the map, so later
        // fixes don't pull the view away from the route.
        this.bdLocation = bdLocation;
        if (isFirstLoc) {
            isFirstLoc = false;
            city = bdLocation.getCity();

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // 改变地图状态
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation
                    .getLongitude()), 15);
            mBaiduMap.animateMapStatus(msu);
        }

    }

    /**
     * Cleared by the first fix in onReceiveLocation.
     */
    private boolean isFirstLoc = true;

    /**
     * Puts the given fix on the map, animates to it at zoom 15 and records its city; a null fix or
     * a missing map does nothing.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();

        mBaiduMap.setMyLocationData(locData);
        // 改变地图状态
        final MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                location.getLongitude()), 15);
        mBaiduMap.animateMapStatus(msu);
        city = location.getCity();
    }

    /**
     * Handles the order update broadcast, whose "date" bundle carries an orderId pair, by
     * reloading the whole screen, and the WeChat success broadcast with the same status-5 update
     * as the other payment paths.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An update broadcast without a "date" extra is ignored.
            if (action.equals("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE")) {
                if (intent.hasExtra("date")) {
                    Bundle bundle = intent.getBundleExtra("date");
                    String orderId = bundle.getString("orderId");
                    LogUtil.d("PassengerGo", "乘客单子列表刷新 oid=" + orderId);
                    // orderId is expected as a "driver;passenger" pair, which getData splits
                    // before reloading.
                    getData(orderId);
                }
            } else if (action.equals("com.jfb.spider.weixinpay_sucess")) {
                // Closes whatever sheet bottomDialog holds at this point.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                // Posts status 5 for the passenger order and, on the main thread, relabels the
                // button and updates passengerLine.
                Single.create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        ResearchParameters parameters = new ResearchParameters();
                        parameters.add("oid", passengerOrderId);
                        parameters.add("status", "5");
                        String url = "https://webapi.carshare.example/home/TrailwindUser/save_consumer_line";
                        final String result = Utility.openUrl(url, "POST", parameters, 1);
                        emitter.onSuccess(result);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                tvPlease.setText("确认到达目的地");
                                passengerLine.setStatus(5);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d("FreeCarPassengerGoOrder", throwable.getMessage());
                            }
                        });
            }
        }

    };


}
