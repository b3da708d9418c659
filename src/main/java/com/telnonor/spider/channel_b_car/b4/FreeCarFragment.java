/*
 * Lets the user take part in a shared ride, either as a passenger or as a driver. It loads the
 * user's current orders from the server into a pull-to-refresh list, collects a start point, end
 * point, count, start time and (for passengers) trip requirements, then posts a new order. The
 * isPansenger flag, flipped by the toggle, decides which list loads, which panels and dialog
 * branches appear, and which endpoint a submit calls. The first location fix fills in the start
 * point, and once both points are set a driving route search fills route and mMapPoints, which
 * calculatePrice and the order posts read later. Network work runs on RxJava io threads and
 * touches views only on the main thread, while a broadcast receiver reloads the lists when an
 * order changes.
 */
package com.telnonor.spider.channel_b_car.b4;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.Entity.CarInfoResult;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.channel_b_car.b4.activity.FreeCarDriverGoOrderActivity;
import com.telnonor.spider.channel_b_car.b4.activity.FreeCarDriverMatchOrderListActivity;
import com.telnonor.spider.channel_b_car.b4.activity.FreeCarPassengerGoOrderActivity;
import com.telnonor.spider.channel_b_car.b4.activity.FreeCarPassengerMatchOrderListActivity;
import com.telnonor.spider.channel_b_car.b4.adapter.DriverOrderListAdapter;
import com.telnonor.spider.channel_b_car.b4.adapter.PassengerOrderListAdapter;
import com.telnonor.spider.channel_b_car.b4.business.B4EnterApplyActivity;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.org.json.JSONObject;
import com.telnonor.spider.utils.DrivingPriceSurface;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.MyToggleButton;
import com.telnonor.spider.widget.wheelviewdate.TimeRange;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDateTool;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for every input view through the single onClick switch, and as the
 * location listener for the client created in startLocation.
 */
public class FreeCarFragment extends BaseFragment implements View.OnClickListener,BDLocationListener {
    MyToggleButton toggleButton;
    ImageView ivCloseSubmit;
    TextView tvFrom;
    TextView tvTo;
    TextView tvPersonNumber;
    TextView tvStartTime;
    TextView tvTripRequire;
    TextView tvPingPrice;
    TextView tvNoPingPrice;
    TextView tvSubmit;
    LinearLayout llChoice;
    LinearLayout llSure;
    LinearLayout llSure1;
    LinearLayout llPing;

    LinearLayout llNoPing;

    TextView tvPing01;
    TextView tvPing02;
    TextView tvNoPing01;
    TextView tvNoPing02;

    RelativeLayout rlPending;
    ImageView ivPending;
    TextView tvPending;

    RefreshLayout refreshLayout;


    RecyclerView recyclerView;

    LinearLayout llCarChoice;
    TextView tvCarSeatTotal;
    TextView tvCarStartTime;

    private RoutePlanSearch mRouteSearch;//路径规划搜索接口
    private View mView;
    /**
     * True in passenger mode, which is the starting mode and matches the passenger list loaded in
     * onViewCreated. The toggle listener sets it to false for driver mode.
     */
    private boolean isPansenger = true;//乘客/司机

    /**
     * The price sent with a passenger order. calculatePrice and the ping/no-ping clicks set it to
     * either pingPrice or noPingPrice, following pinDan.
     */
    private double mPrice;//价格
    private double noPingPrice;//非拼单
    private double pingPrice;//拼单
    /**
     * Sent as the pinDan parameter. It also tells calculatePrice which of its two computed prices
     * becomes mPrice.
     */
    private int pinDan = 1;//1拼单  0不拼单

    /**
     * Set by the first usable location fix or by request 3001, and null until then. Both order
     * posts dereference it, so a submit before a start point exists fails inside the Rx chain and
     * lands in the error consumer.
     */
    private LatLng startLL;
    private LatLng endLL;
    private String startAddress;
    private String endAddress;
    /**
     * Stored in the format from WheelViewDateTool.dateTimeToStr. When it is empty, confirming a
     * passenger count opens the time dialog next instead of pricing.
     */
    private String startTime;//出发时间
    private String carStartTime;//车主发车时间
    /**
     * Stays 0 until a count is confirmed. A 0 here makes confirming a time open the count dialog,
     * so the two dialogs chain until both values exist.
     */
    private int personTotal;//乘客数量

    private int carSeatTotal;//车主提供的座位数

    /**
     * The checked requirement labels joined by commas, or "" when none are checked. It is posted
     * as mark.
     */
    private String tripRequire="";//要求
    /**
     * Filled in onGetDrivingRouteResult from the route's waypoints, for example "1.0,2.0|3.0,4.0",
     * and posted as map_point by both submits.
     */
    private String mMapPoints="";//驾车骑过的点经纬度,lng,lat|lng,lat
    /**
     * Route length in metres, copied from route in calculatePrice just before the distance pricing
     * uses it.
     */
    private int mLineDistance;//驾车距离
    /**
     * The first line of the most recent successful driving search. While it is null,
     * calculatePrice keeps the base price.
     */
    RouteLine route = null;

    /**
     * Shared by all three chooser dialogs. A chooser builds its view but returns without showing
     * it while this dialog is still on screen.
     */
    private BottomDialog bottomDialog;

    /**
     * Caches the car lookup. A non-empty carList lets later switches to driver mode skip the
     * network request.
     */
    private CarInfoResult ciResult=null;
    private LocationClient mLocClient;
    private BDLocation bdLocation;
    /**
     * Taken from the first usable fix only. calculatePrice passes it to
     * DrivingPriceSurface.getSubscript to pick a per-city rate.
     */
    private String city;


    /**
     * Each list loader clears the other adapter's data before swapping, so only one mode's orders
     * are ever shown.
     */
    PassengerOrderListAdapter passengerOrderListAdapter = new PassengerOrderListAdapter();

    DriverOrderListAdapter driverOrderListAdapter = new DriverOrderListAdapter();


    /**
     * Set in onAttach and used as the Context throughout. The cast means attaching to a context
     * that is not an AppCompatActivity throws ClassCastException.
     */
    private Context mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    /**
     * Returns an instance with an empty arguments bundle, because the fragment reads no arguments.
     */
    public static FreeCarFragment newInstance() {
        FreeCarFragment child = new FreeCarFragment();
        Bundle bundle = new Bundle();
        child.setArguments(bundle);
        return child;
    }

    /**
     * Inflates the layout, binds every view, wires the mode toggle and the click listeners, and
     * returns the root view. The receiver registered here is removed in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two_b4_free_car, container, false);
        registerMyReceiver();
        // This preferences file holds the driver order ids that getDriverOrderList writes after
        // each successful load.
        mSharedPref=mActivity.getSharedPreferences("freeCar",Context.MODE_PRIVATE);
        toggleButton = (MyToggleButton) mView.findViewById(R.id.toggle_btn);
        ivCloseSubmit = (ImageView) mView.findViewById(R.id.iv_close_submit);
        tvFrom = (TextView) mView.findViewById(R.id.tv_from);
        tvTo = (TextView) mView.findViewById(R.id.tv_to);
        tvPersonNumber = (TextView) mView.findViewById(R.id.tv_free_car_person);
        tvStartTime = (TextView) mView.findViewById(R.id.tv_free_car_start_time);
        tvTripRequire = (TextView) mView.findViewById(R.id.tv_free_car_require);
        tvPingPrice = (TextView) mView.findViewById(R.id.tv_free_car_ping_price);
        tvNoPingPrice = (TextView) mView.findViewById(R.id.tv_free_car_price);
        tvSubmit = (TextView) mView.findViewById(R.id.tv_free_car_submit);
        llChoice = (LinearLayout) mView.findViewById(R.id.ll_free_car_choice);
        llSure = (LinearLayout) mView.findViewById(R.id.ll_free_car_sure);
        llSure1 = (LinearLayout) mView.findViewById(R.id.ll_free_car_sure_1);
        llPing = (LinearLayout) mView.findViewById(R.id.ll_ping);
        llNoPing = (LinearLayout) mView.findViewById(R.id.ll_no_ping);
        tvPing01 = (TextView) mView.findViewById(R.id.tv_ping_01);
        tvPing02 = (TextView) mView.findViewById(R.id.tv_ping_02);
        tvNoPing01 = (TextView) mView.findViewById(R.id.tv_no_ping_01);
        tvNoPing02 = (TextView) mView.findViewById(R.id.tv_no_ping_02);
        rlPending = (RelativeLayout) mView.findViewById(R.id.rl_pending);
        ivPending = (ImageView) mView.findViewById(R.id.iv_pending);
        tvPending = (TextView) mView.findViewById(R.id.tv_pending);
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        llCarChoice = (LinearLayout) mView.findViewById(R.id.ll_free_car_driver_choice);
        tvCarSeatTotal = (TextView) mView.findViewById(R.id.tv_free_car_driver_person);
        tvCarStartTime = (TextView) mView.findViewById(R.id.tv_free_car__driver_start_time);
        // The destination text and the close button are reset on every switch, so the other mode's
        // half-filled form does not stay on screen. A true state means driver mode.
        toggleButton.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean state) {
                tvTo.setText("");
                ivCloseSubmit.setVisibility(View.GONE);
                if (state) {//司机
                    isPansenger = false;
                    llChoice.setVisibility(View.GONE);
                    llSure.setVisibility(View.GONE);
                    // Driver mode does not list orders directly. getDriverRegCar first checks that
                    // the user has a registered car.
                    getDriverRegCar();

                } else {//乘客
                    isPansenger = true;
                    getPassengerOrderList();
                    if(tvSubmit.getVisibility()==View.VISIBLE) {
                        tvSubmit.setVisibility(View.GONE);
                    }
                    llCarChoice.setVisibility(View.GONE);
                }
            }

        });
        // Every clickable input routes to onClick, which branches on the view id.
        ivCloseSubmit.setOnClickListener(this);
        tvFrom.setOnClickListener(this);
        tvTo.setOnClickListener(this);
        tvPersonNumber.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvTripRequire.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llPing.setOnClickListener(this);
        llNoPing.setOnClickListener(this);
        tvCarSeatTotal.setOnClickListener(this);
        tvCarStartTime.setOnClickListener(this);

        return mView;
    }

    /**
     * Creates the route search and attaches its listener before any search can start from
     * onActivityResult. It then starts location updates, sets up the list and its item clicks, and
     * loads the passenger list to match the default mode.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);
        startLocation();
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // A passenger order with status 0 or 1 opens the match list with the whole order as an
        // extra. Any other status opens the ongoing-order screen with only the order id.
        passengerOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreeCarPassengerOrder passengerOrder = passengerOrderListAdapter.getData().get(position);
                int psg_status = passengerOrder.getStatus();
                if(psg_status==1||psg_status==0){
                    Intent intent = new Intent(mActivity, FreeCarPassengerMatchOrderListActivity.class);
                    intent.putExtra("order",passengerOrder);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mActivity, FreeCarPassengerGoOrderActivity.class);
                    intent.putExtra("passengerOrderId",passengerOrder.getId());
                    startActivity(intent);
                }


            }
        });
        // A driver order with status 0, 1 or 2 opens the driver match list with the whole order.
        // Other statuses open the ongoing-order screen by id.
        driverOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreeCarDriverOrder driverOrder = driverOrderListAdapter.getData().get(position);
                int dri_status = driverOrder.getStatus();
                if(dri_status==0||dri_status==1||dri_status==2){
                    Intent intent = new Intent(mActivity, FreeCarDriverMatchOrderListActivity.class);
                    intent.putExtra("order",driverOrder);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mActivity, FreeCarDriverGoOrderActivity.class);
                    intent.putExtra("driverOrderId",driverOrder.getId());
                    startActivity(intent);
                }

            }
        });
        // Reloads whichever list belongs to the current mode. Both loaders call finishRefresh on
        // success and on error, so the header always stops.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isPansenger) {
                    getPassengerOrderList();
                } else {
                    getDriverOrderList();
                }

            }
        });
        getPassengerOrderList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

        if(isVisible){
            if (isPansenger) {
                getPassengerOrderList();
            } else {
                getDriverOrderList();
            }
        }
    }

    /**
     * Clears the passenger rows first. It then lists driver orders at once if a car was found
     * before, or otherwise fetches the user's cars on an io thread, passing 3 as the second
     * argument unchanged.
     */
    private void getDriverRegCar(){
        passengerOrderListAdapter.getData().clear();
        if(ciResult!=null&&ciResult.carList.size()>0){
            getDriverOrderList();
        }else{

            Observable<CarInfoResult> observable=Observable.create(new ObservableOnSubscribe<CarInfoResult>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<CarInfoResult> e) throws Exception {
                    e.onNext(ResearchCommon.getResearchInfo().getUserCar(ResearchCommon.getUserId(SpiderApplication.getInstance()),3));
                    e.onComplete();
                }
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CarInfoResult>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull CarInfoResult carInfoResult) throws Exception {
                    // The result is cached even when empty, so the next driver switch runs this
                    // branch again only if the cached list is empty.
                    ciResult=carInfoResult;
                    Log.d("FreeCarFragment","result:"+ JSON.toJSONString(carInfoResult));
                    // With no car, it opens the apply screen, unchecks the toggle, and hides the
                    // driver submit and panel so the passenger layout shows again.
                    if(ciResult!=null&&ciResult.carList.size()<=0) {
                        Intent intent=new Intent();
                        intent.setClass(mActivity, B4EnterApplyActivity.class);
                        startActivity(intent);
                        toggleButton.setChecked(false);
                        if(tvSubmit.getVisibility()==View.VISIBLE) {
                            tvSubmit.setVisibility(View.GONE);
                        }
                        llCarChoice.setVisibility(View.GONE);
                    }else{
                        getDriverOrderList();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed lookup is only logged, and the toggle stays in driver mode with no
                    // list loaded.
                    Log.d("FreeCarFragment",throwable.getMessage());
                }
            });
        }

    }


    /**
     * Clears the driver rows and attaches the now-empty driver adapter, so stale rows vanish while
     * the request runs. It then posts uid and swaps in the passenger adapter with the parsed
     * orders.
     */
    private void getPassengerOrderList() {
        Log.d("FreeCarFragment", "getPassengerOrderList()");
        driverOrderListAdapter.getData().clear();
        recyclerView.setAdapter(driverOrderListAdapter);
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                String url = "https://webapi.carpool.example/Home/TrailwindUser/get_consumer_line_lists";
                ResearchParameters params = new ResearchParameters();
                params.add("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                e.onNext(Utility.openUrl(url, "POST", params, 1));
                e.onComplete();
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                // finishRefresh runs before parsing. If parsing throws, the exception goes to the
                // error consumer below, which calls finishRefresh(false).
                refreshLayout.finishRefresh();
                JSONObject jsonBean = new JSONObject(s);
                if (jsonBean.getBoolean("status")) {
                    List<FreeCarPassengerOrder> orderList = com.alibaba.fastjson.JSON.parseArray(jsonBean.getString("data"), FreeCarPassengerOrder.class);
                    passengerOrderListAdapter.setNewData(orderList);
                    recyclerView.setAdapter(passengerOrderListAdapter);
                    // The pending panel shows only when at least one order came back. An empty
                    // list or a false status hides it.
                    if (orderList.size() > 0) {
                        rlPending.setVisibility(View.VISIBLE);
                    } else {
                        rlPending.setVisibility(View.GONE);
                    }

                } else {

                    rlPending.setVisibility(View.GONE);

                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                refreshLayout.finishRefresh(false);
                LogUtil.d("FreeCarFragment", throwable.getMessage());
            }
        });


    }

    SharedPreferences mSharedPref;
    /**
     * Mirrors getPassengerOrderList for driver orders, but reads the reply through the Response
     * wrapper and also saves the listed order ids.
     */
    private void getDriverOrderList() {
        Log.d("FreeCarFragment", "getDriverOrderList()");
        passengerOrderListAdapter.getData().clear();
        recyclerView.setAdapter(passengerOrderListAdapter);
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                String url = "https://webapi.carpool.example/Home/TrailwindUser/get_driver_line_doing";
                ResearchParameters params = new ResearchParameters();
                params.add("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                e.onNext(Utility.openUrl(url, "POST", params, 1));
                e.onComplete();
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                refreshLayout.finishRefresh();
                Response rs = new Response(s);
                if (rs.okData()) {
                    List<FreeCarDriverOrder> orderList = rs.getResponseArray(FreeCarDriverOrder.class);
                    driverOrderListAdapter.setNewData(orderList);
                    recyclerView.setAdapter(driverOrderListAdapter);
                    if (orderList.size() > 0) {
                        rlPending.setVisibility(View.VISIBLE);
                    } else {
                        rlPending.setVisibility(View.GONE);
                    }
                    // The ids are joined with a trailing comma, so orders 7 and 9 give "7,9,". An
                    // empty list stores "". Each successful load overwrites the stored value.
                    String ids="";
                    for(FreeCarDriverOrder order:orderList){
                        ids+=order.getId()+",";
                    }
                    mSharedPref.edit().putString("freeCarDriverOids",ids).apply();
                } else {
                    rlPending.setVisibility(View.GONE);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                refreshLayout.finishRefresh(false);
                LogUtil.d("FreeCarFragment", throwable.getMessage());
            }
        });


    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
       this.bdLocation=bdLocation;
       // The null check comes after the assignment, so bdLocation can hold null while isFirstLoc
       // stays true.
       if(isFirstLoc){
            if(bdLocation==null||TextUtils.isEmpty(bdLocation.getCity())){
                return;
            }
            isFirstLoc=false;
            tvFrom.setText(bdLocation.getLocationDescribe());
            startLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            startAddress=bdLocation.getAddrStr();
            city=bdLocation.getCity();
        }
    }
    private boolean isFirstLoc = true; // 是否首次定位

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the order form for the current mode and brings back the list and pending
            // panel. The destination text is cleared so that picking one again reopens the form.
            case R.id.iv_close_submit:
                if(isPansenger) {
                    llChoice.setVisibility(View.GONE);
                    llSure.setVisibility(View.GONE);
                }else{
                    llCarChoice.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                rlPending.setVisibility(View.VISIBLE);
                ivCloseSubmit.setVisibility(View.GONE);
                tvTo.setText("");
                break;
            // Highlights the no-ping option and uses its price. The price is whatever
            // calculatePrice last computed, which is 0 before the first calculation.
            case R.id.ll_no_ping:
                tvPing01.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                tvPing02.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                tvPingPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                tvNoPing01.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                tvNoPing02.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                tvNoPingPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                mPrice = noPingPrice;
                pinDan = 0;
                break;
            // Highlights the ping option and uses its discounted price, and sets pinDan to 1,
            // which also decides which price later recalculations copy into mPrice.
            case R.id.ll_ping:
                tvPing01.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                tvPing02.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                tvPingPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
                tvNoPing01.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                tvNoPing02.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                tvNoPingPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color));
                mPrice = pingPrice;
                pinDan = 1;
                break;
            // Request codes 3001 for the start point and 3002 for the end point are told apart in
            // onActivityResult.
            case R.id.tv_from:
                startActivityForResult(new Intent(mActivity, LocationActivity.class),3001);
                break;
            case R.id.tv_to:
                startActivityForResult(new Intent(mActivity, LocationActivity.class),3002);
                break;
            case R.id.tv_free_car_start_time:
                choiceStartTime();
                break;
            case R.id.tv_free_car_driver_person:
                choicePersonTotal();
                break;
            case R.id.tv_free_car_person:
                choicePersonTotal();
                break;
            case R.id.tv_free_car_require:
                choiceTripRequire();
                break;
            // Posts a passenger or driver order depending on the current mode.
            case R.id.tv_free_car_submit:
                if (isPansenger) {
                    passengerPushOrder();
                } else {
                   driverPushOrder();
                }
                break;
            case R.id.tv_free_car__driver_start_time:
                choiceStartTime();
                break;
        }
    }



    /**
     * Builds every parameter on an io thread from the fields and the from/to texts, and posts the
     * order with status "1". On success it closes the form and shows the list, then reloads it if
     * the server accepts the order or shows the server's message if not.
     */
    private void passengerPushOrder(){
        showProgressDialog();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> e) throws Exception {
                String url = "https://webapi.carpool.example/Home/TrailwindUser/add_consumer_line";
                ResearchParameters params = new ResearchParameters();
                params.add("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                params.add("price", mPrice + "");
                params.add("pinDan", pinDan + "");
                params.add("start_time_expect", startTime);
                params.add("start_address", startAddress);
                params.add("start_lng", startLL.longitude + "");
                params.add("start_lat", startLL.latitude + "");
                params.add("start_address", tvFrom.getText().toString());
                params.add("end_address", endAddress);
                params.add("end_lng", endLL.longitude + "");
                params.add("end_lat", endLL.latitude + "");
                params.add("end_address", tvTo.getText().toString());
                params.add("mark", tripRequire);
                params.add("rider_num", personTotal + "");
                params.add("map_point", mMapPoints);
                params.add("status", "1");
                // Utility.openUrl blocks, which is why the whole request sits inside Single.create
                // on an io scheduler.
                e.onSuccess(Utility.openUrl(url, "POST", params, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                // The form is reset before the response is checked, so a rejected order still
                // clears the destination and needs a new pick.
                tvTo.setText("");
                ivCloseSubmit.setVisibility(View.GONE);
                dismissProgressDialog();
                llChoice.setVisibility(View.GONE);
                llSure.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rlPending.setVisibility(View.VISIBLE);
                Response rs = new Response(s);
                if (rs.ok()) {
                    rlPending.setVisibility(View.VISIBLE);
                    getPassengerOrderList();
                } else {
                    Toast.makeText(mActivity, rs.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Consumer<Throwable>() {
            // On a network or parameter failure it only restores the list and hides the progress
            // dialog. The entered values stay in the fields.
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                recyclerView.setVisibility(View.VISIBLE);
                rlPending.setVisibility(View.VISIBLE);
                dismissProgressDialog();
                LogUtil.d("FreeCarFragment", throwable.getMessage());
            }
        });

    }
    /**
     * The driver counterpart of passengerPushOrder. It sends carStartTime, and carSeatTotal as
     * rider_num, but no price or requirements, and reloads the driver list when the order is
     * accepted.
     */
    private void driverPushOrder(){
        showProgressDialog();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> e) throws Exception {
                String url = "https://webapi.carpool.example/Home/TrailwindUser/add_driver_line";
                ResearchParameters params = new ResearchParameters();
                params.add("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                params.add("start_time_expect", carStartTime);
                params.add("start_lng", startLL.longitude + "");
                params.add("start_lat", startLL.latitude + "");
                params.add("start_address", tvFrom.getText().toString());
                params.add("end_lng", endLL.longitude + "");
                params.add("end_lat", endLL.latitude + "");
                params.add("end_address", tvTo.getText().toString());
                params.add("rider_num", carSeatTotal + "");
                params.add("map_point", mMapPoints);
                params.add("status", "1");
                e.onSuccess(Utility.openUrl(url, "POST", params, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                tvTo.setText("");
                ivCloseSubmit.setVisibility(View.GONE);
                dismissProgressDialog();
                recyclerView.setVisibility(View.VISIBLE);
                if(tvSubmit.getVisibility()==View.VISIBLE) {
                    tvSubmit.setVisibility(View.GONE);
                }
                llCarChoice.setVisibility(View.GONE);
                Response rs = new Response(s);
                if (rs.ok()) {
                    rlPending.setVisibility(View.VISIBLE);
                    getDriverOrderList();
                } else {
                    Toast.makeText(mActivity, rs.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                recyclerView.setVisibility(View.VISIBLE);
                rlPending.setVisibility(View.VISIBLE);
                // On failure the driver form is hidden too, unlike the passenger path, so the user
                // must pick a destination again.
                llCarChoice.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                dismissProgressDialog();
                LogUtil.d("FreeCarFragment", throwable.getMessage());
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       if(resultCode==Activity.RESULT_OK){
           if (requestCode==3001){
               MapInfo mapInfo= (MapInfo) data.getExtras().getSerializable("mapInfo");
               // A rejected pick clears only the visible text. startLL keeps its previous value.
               if(!mapInfo.getCity().equals("重庆市")){
                   tvFrom.setText("");
                   Toast.makeText(mActivity, "目前只支持重庆市范围内搭车", Toast.LENGTH_SHORT).show();
                   return;
               }
               tvFrom.setText(mapInfo.getName());
               startAddress=mapInfo.getAddr();
               Toast.makeText(mActivity,startAddress,Toast.LENGTH_SHORT).show();
               // Latitude and longitude arrive as strings, and a malformed value throws
               // NumberFormatException here.
               startLL = new LatLng(Double.parseDouble(mapInfo.getLat()), Double.parseDouble(mapInfo.getLng()));
               if(endLL!=null) {
                   ivCloseSubmit.setVisibility(View.VISIBLE);
                   if(isPansenger) {
                       llChoice.setVisibility(View.VISIBLE);
                       llSure.setVisibility(View.VISIBLE);
                       recyclerView.setVisibility(View.GONE);
                       rlPending.setVisibility(View.GONE);
                   }else {
                       llSure.setVisibility(View.VISIBLE);
                       llSure1.setVisibility(View.GONE);
                       llCarChoice.setVisibility(View.VISIBLE);
                       recyclerView.setVisibility(View.GONE);
                       rlPending.setVisibility(View.GONE);
                   }
                   // The count dialog opens before the async route result arrives, so a price
                   // computed straight after it uses whatever route holds at that moment.
                   choicePersonTotal();


                   PlanNode stNode = PlanNode.withLocation(startLL);
                   PlanNode enNode = PlanNode.withLocation(endLL);
                   // The result comes back in onGetDrivingRouteResult, which replaces route and
                   // mMapPoints.
                   mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
               }

           }else if(requestCode==3002){
               MapInfo mapInfo= (MapInfo) data.getExtras().getSerializable("mapInfo");
               if(!mapInfo.getCity().equals("重庆市")){
                   tvTo.setText("");
                   Toast.makeText(mActivity, "目前只支持重庆市范围内搭车", Toast.LENGTH_SHORT).show();
                   return;
               }
               tvTo.setText(mapInfo.getName());
               endAddress=mapInfo.getAddr();
               endLL=new LatLng(Double.parseDouble(mapInfo.getLat()), Double.parseDouble(mapInfo.getLng()));
               if(startLL!=null) {
                   ivCloseSubmit.setVisibility(View.VISIBLE);
                   if (isPansenger) {
                       llChoice.setVisibility(View.VISIBLE);
                       llSure.setVisibility(View.VISIBLE);
                       // After the end point is chosen, the passenger form also shows the second
                       // confirm row and the submit view. The driver form keeps that row hidden.
                       llSure1.setVisibility(View.VISIBLE);
                       recyclerView.setVisibility(View.GONE);
                       rlPending.setVisibility(View.GONE);
                       if(tvSubmit.getVisibility()==View.GONE) {
                           tvSubmit.setVisibility(View.VISIBLE);
                       }
                   } else {
                       llSure.setVisibility(View.VISIBLE);
                       llSure1.setVisibility(View.GONE);
                       tvSubmit.setVisibility(View.VISIBLE);
                       llCarChoice.setVisibility(View.VISIBLE);
                       recyclerView.setVisibility(View.GONE);
                       rlPending.setVisibility(View.GONE);
                   }

                   choicePersonTotal();

                   PlanNode stNode = PlanNode.withLocation(startLL);
                   PlanNode enNode = PlanNode.withLocation(endLL);
                   mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

               }
           }

       }
    }

    /**
     * Uses high-accuracy mode with GPS and bd09ll coordinates and repeats every 360000 ms, which
     * is 360 s. The address, description and POI options are needed because onReceiveLocation
     * reads getCity, getAddrStr and getLocationDescribe. onDestroy stops the client.
     */
    private void startLocation(){
        mLocClient = new LocationClient(mActivity);
        mLocClient.registerLocationListener(this); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setOpenGps(true);
        option.setScanSpan(360000);// 设置发起定位请求的间隔时间为360s
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Fills a wheel with "1" to "4" for passengers or "1" to "6" for drivers, preselecting index 0
     * ("1") or index 3 ("4"). On confirm it stores the count and chains to the time dialog if no
     * time is set yet.
     */
    private void choicePersonTotal() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_free_car_select_person_cout, null);
        final WheelViewDate wv = (WheelViewDate) view.findViewById(R.id.wheel_view_wv);
                TextView tv = (TextView) view.findViewById(R.id.tv_type);
        tv.setText(isPansenger?"乘车人数":"座位个数");
        ArrayList<String> list = new ArrayList<>();
        // The wheel values start at 1, so a confirmed count is never 0, and 0 keeps meaning "not
        // chosen".
        int total=isPansenger?4:6;
        for (int i = 1; i <= total; i++) {
            list.add("" + i);
        }
        wv.setItems(list,isPansenger?0:3);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first matters. The time dialog opened next in the chain returns early
                // if bottomDialog is still showing.
                bottomDialog.dismiss();
                String str=wv.getSelectedItem();
                if(isPansenger) {
                    personTotal = Integer.parseInt(str);
                    tvPersonNumber.setText(personTotal + "人");
                    if (TextUtils.isEmpty(startTime)) {
                        choiceStartTime();
                    } else {
                        // A passenger with both a count and a time gets prices at once. Drivers
                        // send no price, so their branch never calls calculatePrice.
                        calculatePrice();
                    }
                }else{
                    carSeatTotal = Integer.parseInt(str);
                    tvCarSeatTotal.setText(carSeatTotal + "个");
                    if (TextUtils.isEmpty(carStartTime)) {
                        choiceStartTime();
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The listeners were already bound to the new view, but if a chooser is showing that view
        // is dropped and the visible dialog stays.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(mActivity, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Shows day, hour and minute wheels limited by getTimeRange. On confirm it converts them to a
     * Date, displays it, and stores it in the current mode's time field.
     */
    private void choiceStartTime() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_free_car_select_start_time, null);
        final WheelViewDate wv1 = (WheelViewDate) view.findViewById(R.id.wv1);
        final WheelViewDate wv2 = (WheelViewDate) view.findViewById(R.id.wv2);
        final WheelViewDate wv3 = (WheelViewDate) view.findViewById(R.id.wv3);
        final TimeRange timeRange = getTimeRange();
        wv1.setItems(WheelViewDateTool.buildDays(timeRange), 0);
        wv2.setItems(WheelViewDateTool.buildHourListStart(timeRange), 0);
        wv3.setItems(WheelViewDateTool.buildMinuteListStart(timeRange), 0);
        wv1.setOnItemSelectedListener(new WheelViewDate.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // A different day can allow different hours and minutes. The lists are rebuilt and
                // keep the earlier selection by looking up its text with indexOf.
                List<String> hours = WheelViewDateTool.buildHoursByDay(wv1, timeRange);
                int hoursIndex = hours.indexOf(wv2.getSelectedItem());
                wv2.setItems(hours, hoursIndex);

                List<String> minutes = WheelViewDateTool.buildMinutesByDayHour(wv1, wv2, timeRange);
                int minutesIndex = minutes.indexOf(wv3.getSelectedItem());
                wv3.setItems(minutes, minutesIndex);
            }
        });
        wv2.setOnItemSelectedListener(new WheelViewDate.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                List<String> minutes = WheelViewDateTool.buildMinutesByDayHour(wv1, wv2, timeRange);
                int minutesIndex = minutes.indexOf(wv3.getSelectedItem());
                wv3.setItems(minutes, minutesIndex);
            }
        });
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                String startday = wv1.getSelectedItem();
                // The hour and minute strings are concatenated and parsed together with the chosen
                // day string.
                Date date = WheelViewDateTool.dateTimeFromCustomStr(startday, wv2.getSelectedItem() + wv3.getSelectedItem());
                String text = startday + "  " + WheelViewDateTool.timeToStr(date);
                if(isPansenger) {
                    tvStartTime.setText(text);
                    startTime = WheelViewDateTool.dateTimeToStr(date);
                    // A passenger without a count is sent to the count dialog. Otherwise the new
                    // time triggers a price recalculation.
                    if (personTotal == 0) {
                        choicePersonTotal();
                    }else{
                        calculatePrice();
                    }
                }else{
                    tvCarStartTime.setText(text);
                    carStartTime= WheelViewDateTool.dateTimeToStr(date);
                    if(carSeatTotal==0) {
                        choicePersonTotal();
                    }
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(mActivity, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Each of the six checkboxes writes its label into its own slot of the array, or "" when
     * unchecked. The button text shows whether any slot is filled. Checkbox state is not restored
     * from tripRequire, so every opening starts with nothing checked.
     */
    private void choiceTripRequire() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_free_car_trip_require, null);
        final CheckBox cb1 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_1);
        final CheckBox cb2 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_2);
        final CheckBox cb3 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_3);
        final CheckBox cb4 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_4);
        final CheckBox cb5 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_5);
        final CheckBox cb6 = (CheckBox) view.findViewById(R.id.cb_dialog_free_car_6);
        // This local tvSubmit shadows the field of the same name inside this method.
        final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_dialog_free_car_submit);
        // The slots stay null until their box is toggled, which is why every scan checks for null
        // as well as "".
        final String[] list = new String[6];
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb1.getText().toString();
                if (isClick) {
                    list[0] = str;
                } else {
                    list[0] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb2.getText().toString();
                if (isClick) {
                    list[1] = str;
                } else {
                    list[1] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb3.getText().toString();
                if (isClick) {
                    list[2] = str;
                } else {
                    list[2] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb4.getText().toString();
                if (isClick) {
                    list[3] = str;
                } else {
                    list[3] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb5.getText().toString();
                if (isClick) {
                    list[4] = str;
                } else {
                    list[4] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isClick) {
                String str = cb6.getText().toString();
                if (isClick) {
                    list[5] = str;
                } else {
                    list[5] = "";
                }
                boolean flag = false;
                for (String s : list) {
                    if (s != null) {
                        if (!s.equals(""))
                            flag = true;
                    }
                }
                if (!flag) {
                    tvSubmit.setText("无特殊要求");
                } else {
                    tvSubmit.setText("确定添加");
                }
            }
        });
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the filled slots in box order with commas and drops the last comma. Labels
                // A and C give "A,C," and then "A,C". With nothing checked, the requirement and
                // its text are cleared.
                bottomDialog.dismiss();
                String submitStr = "";
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        if (!list[i].equals(""))
                            submitStr += list[i] + ",";
                    }
                }
                if (submitStr.length() > 1) {
                    tripRequire = submitStr.substring(0, submitStr.length() - 1);
                    tvTripRequire.setText("已添加");
                } else {
                    tripRequire="";
                    tvTripRequire.setText("");
                }
                LogUtil.d("FreeCarFragment", tripRequire);
            }
        });
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(mActivity, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * The start is now plus 15 minutes. The end is now plus 6 days, plus (24 minus the start hour)
     * hours, plus (10 minus the start minute) minutes. For example, at 13:50 the start is 14:05,
     * and the end is 13:50 six days on plus 10 h and 5 min, which is 23:55. When the start stays
     * on today it always ends at 23:55 of the sixth day.
     */
    private TimeRange getTimeRange() {
        Calendar today = Calendar.getInstance();
        Calendar calendar_End = Calendar.getInstance();
        today.add(Calendar.MINUTE, 15);//下单时间
        calendar_End.add(Calendar.DAY_OF_YEAR, 6);
        calendar_End.add(Calendar.HOUR_OF_DAY, 24 - today.get(Calendar.HOUR_OF_DAY));
        calendar_End.add(Calendar.MINUTE, 10 - today.get(Calendar.MINUTE));
        TimeRange timeRange = new TimeRange();
        timeRange.setStart_time(today.getTime());
        timeRange.setEnd_time(calendar_End.getTime());
        return timeRange;
    }


    /**
     * Only driving results are used. The other route callbacks are left empty because only
     * drivingSearch is ever called.
     */
    OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            //获取步行线路规划结果
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {
            //获取公交换乘路径规划结果
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            //获取跨城综合公共交通线路规划结果
        }

        // Any error or a null result shows a toast and leaves route and mMapPoints unchanged from
        // the previous search.
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result.getRouteLines().size() >= 1) {
                    // Only the first route line is used. Its steps' waypoints are appended as
                    // "lng,lat|" and the final "|" is cut, so (1.0,2.0) and (3.0,4.0) become
                    // "1.0,2.0|3.0,4.0".
                    route = result.getRouteLines().get(0);
                    List<RouteStep> steps = route.getAllStep();
                    int size = steps.size();
                    String googlePoints = "";
                    for (int i = 0; i < size; i++) {
                        List<LatLng> ll = steps.get(i).getWayPoints();
                        int lenght = ll.size();
                        for (int j = 0; j < lenght; j++) {
                            Log.d("FreeCarFragment", "longitude==" + ll.get(j).longitude);
                            Log.d("FreeCarFragment", "latitude==" + ll.get(j).latitude);
                            googlePoints += ll.get(j).longitude + "," + ll.get(j).latitude + "|";
                        }
                    }
                    mMapPoints = googlePoints.substring(0, googlePoints.length() - 1);
                    LogUtil.d("FreeCarFragment", "驾车点:" + mMapPoints);
                    LogUtil.d("FreeCarFragment", "驾车距离:" + route.getDistance());

                } else {
                    // With no route lines, the previous route and points are kept and the user
                    // gets the same not-found toast.
                    LogUtil.d("route result", "结果数<0");
                    Toast.makeText(mActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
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
     * Each address is matched against the DrivingPriceSurface.quxian names, defaulting to the
     * in-city label. A later entry in that array overrides an earlier match. Exactly one matched
     * end uses a flat per-person price. Any other case uses a distance price, and the ping price
     * is always 90% of it, rounded half-up to 2 decimals.
     */
    private void calculatePrice() {

        int allPrice;
        String start = "重庆市内";
        String end = "重庆市内";
        String[] quxian = DrivingPriceSurface.quxian;
        for (String aQuxian : quxian) {
            if (startAddress.contains(aQuxian)) {
                start = aQuxian;
            }
            if (endAddress.contains(aQuxian)) {
                end = aQuxian;
            }

        }


        // The flat branch applies only when one end is in the city label and the other in a listed
        // area. Both ends in the city, the same area, or two different areas all fall to distance
        // pricing.
        if (!start.equals(end) && (start.equals("重庆市内") || end.equals("重庆市内"))) {

            String addr;
            if (start.equals("重庆市内")) {
                addr = end;
            } else {
                addr = start;
            }
            Log.d("FreeCarFragment", "到达地方：" + addr);
            int price = 0;
            for (int i = 0; i < DrivingPriceSurface.quxian.length; i++) {
                // addr always comes from quxian, so one index matches and its quxianjiage entry is
                // used. For example, 30 per person times 2 persons gives 60, with ping price 54.0.
                if (DrivingPriceSurface.quxian[i].equals(addr)) {
                    price = DrivingPriceSurface.quxianjiage[i];
                }
            }
            Log.d("FreeCarFragment", "到达地方单个价格:" + price);
            allPrice = price * personTotal;
            pingPrice = allPrice * 0.9;
            pingPrice = new BigDecimal(pingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            tvPingPrice.setText(pingPrice + "");
            noPingPrice = allPrice;
            mPrice = pinDan == 1 ? pingPrice : noPingPrice;
            tvNoPingPrice.setText(allPrice + "");
        } else {
            // Without a city rate, without a route, or at 3000 m or less, the price stays a flat
            // 10.0 whatever the passenger count.
            double beginPrice = 10.0;//十块钱起步
            int subscript = DrivingPriceSurface.getSubscript(city);
            if (subscript != -1 && route != null) {
                mLineDistance = route.getDistance();//米
                if(mLineDistance>3000){
                    double for1000Meter = DrivingPriceSurface.kilometre[subscript];//每1公里
                    // Beyond 3000 m, the excess metres are divided by the rate times 1000, 8.0 is
                    // added, and the sum is multiplied by the passenger count. For example, 8000 m
                    // at rate 0.5 with 2 persons gives (5000/500 + 8) * 2 = 36.0, and a ping price
                    // of 32.4.
                    double totalPrice = ((mLineDistance - 3000) / (for1000Meter * 1000.0) + 8.0) * personTotal;
                    beginPrice = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }

            pingPrice = beginPrice * 0.9;//拼单 优惠10%
            pingPrice=new BigDecimal(pingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvPingPrice.setText(pingPrice + "");
            noPingPrice = beginPrice;
            // The current ping choice is kept, so recalculating after changing count or time does
            // not reset the user's selection.
            mPrice = pinDan == 1 ? pingPrice : noPingPrice;
            tvNoPingPrice.setText(beginPrice + "");
        }
    }

    /**
     * A driver-order update reloads the driver list and a passenger-order update reloads the
     * passenger list, whatever the current mode. The optional "date" bundle is only logged.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE")){
                if(intent.hasExtra("date")) {
                    Bundle bundle = intent.getBundleExtra("date");
                    LogUtil.d("FreeCarFragment", "司机单子列表刷新 oid=" + bundle.getString("orderId"));
                }
                getDriverOrderList();
            }else  if (action.equals("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE")){
                if(intent.hasExtra("date")) {
                    Bundle bundle = intent.getBundleExtra("date");
                    LogUtil.d("FreeCarFragment", "乘客单子列表刷新 oid=" + bundle.getString("orderId"));
                }
                getPassengerOrderList();
            }
        }
    };

    /**
     * Listens for the two order-update actions on the hosting activity, and onDestroy unregisters
     * the receiver through that same context.
     */
    private void registerMyReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE");
        filter.addAction("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE");
        mActivity.registerReceiver(mReceiver, filter);
    }

    /**
     * Stops location updates, releases the route search, unregisters the receiver, and clears
     * pending messages on the base handler so none run after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mRouteSearch!=null){
            mRouteSearch.destroy();
        }
        mActivity.unregisterReceiver(mReceiver);
        mBaseHandler.removeCallbacksAndMessages(null);
    }


}
