/*
 * Shows a map of nearby sellers with a category tab bar, a search box, an info card for the tapped
 * marker, and a merchant switch that swaps the consumer panel for a seller management panel.
 * Location fixes arrive by broadcast in mReceiver; the first fix that has a city centers the map
 * and calls lazyLoad, which builds the tabs from cached or fetched types and, one second later,
 * fetches the guide and group avatar lists. Seller lists come from getNearData (by tab category)
 * or getSearchData (by search text); both clear the map and pass the list to addOverHospital,
 * which loads one avatar per seller and adds a marker carrying that seller. Tapping a marker fills
 * the card through showCanteen, and selectCanteen then backs the call, chat, detail, navigation,
 * photo and voice buttons. A shared Timer rotates the two avatars while the fragment is visible
 * and is cancelled when it is hidden or destroyed.
 */
package com.telnonor.spider.channel_f_recreation;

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
import com.telnonor.spider.channel_f_recreation.entity.Canteen;
import com.telnonor.spider.channel_f_recreation.entity.Type;
import com.telnonor.spider.channel_f_recreation.entity.TypeCate;
import com.telnonor.spider.channel_f_recreation.group.GroupListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.MerchantListCommonActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.MerchantDetailPreview;
import com.telnonor.spider.channel_f_recreation.guide.CarGuideListActivity;
import com.telnonor.spider.channel_f_recreation.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1PromotionActivity;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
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
 * Registered as the route planner's listener in onViewCreated; only the driving route callback
 * does any work, and the walking, transit, mass transit, indoor and biking callbacks are empty.
 */
public class F1Fragment extends BaseFragment implements OnGetRoutePlanResultListener {

    private static final String TAG = "F1Fragment";
    /**
     * Merchant switch: checking it calls getSellerInfo, which decides whether the merchant panel
     * appears, and unchecking it restores the consumer panel. Several paths uncheck it themselves,
     * including a marker tap and any seller state that is not approved.
     */
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    /**
     * Holds the text chosen in ConsumerSearchF1Activity. While it is non-empty, map moves repeat
     * getSearchData instead of getNearData, and addOverHospital fits the map to the results.
     */
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    /**
     * Holds one tab per entry of mCates, in the same order, so a tab position can index mCates
     * directly through mIndex.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;//全局声音状态

    /**
     * Shows the size of the selected seller's picture JSON array; showCanteen sets it to 0 when
     * that JSON is empty or does not parse.
     */
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;//消费者布局
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;//商家布局

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;

    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;//定位蓝点
    /**
     * Info card for the tapped marker; map taps, POI taps and the close icon hide it, and
     * showCanteen shows it again.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;//车导头像
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;//车导头像下方的文字
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;//车群头像
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;//车群头像下方的文字
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Anchor view below which the type popup drops down.
     */
    @BindView(R.id.vi_biao)
    View mViewBiao;


    /**
     * Released in onDestroyView, after which the bound view fields are null; the timer tasks check
     * their views for null because they can still fire after that point.
     */
    Unbinder unbinder;
    /**
     * Latest fix taken from the GPS broadcast. It stays null until the first fix arrives, and most
     * location-based actions return early while it is null.
     */
    private BDLocation bdLocation;


    /**
     * A single Timer is shared by both avatar rotations. It is cancelled and set to null when the
     * fragment is hidden or destroyed; a cancelled Timer cannot take new tasks, so whichever start
     * method runs next builds a new one.
     */
    private Timer mTimerLoop;
    /**
     * 60 * 60 * 1000 ms is one hour between avatar changes; the first change runs at once because
     * the schedule delay is 0.
     */
    private long loopTime = 60 * 60 * 1000;//车导,车群轮询时间间隔
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;

    /**
     * The latest seller list from either endpoint, read by addOverHospital.
     */
    private List<Canteen> canteens;
    /**
     * Host activity stored in onAttach; it is the context for requests, intents, Glide loads,
     * runOnUiThread and the receiver registration.
     */
    private Activity mParentContext;
    /**
     * Created in onViewCreated with this fragment as listener. onDestroyView destroys it and sets
     * it to null, so the check in onDestroy only destroys a planner that is still set.
     */
    private RoutePlanSearch mSearch;

    /***********
     * baidu
     ************/
    // 定位相关
    private MyLocationConfiguration.LocationMode mCurrentMode;
    // baidu 定位
    private BaiduMap mBaiduMap = null;
    // 第一次定位
    private boolean isFirstLoc = true;

    // 百度API
    String authinfo = null;

    // 使用默认icon标志
    boolean useDefaultIcon = false;


    private RoutePlanSearch mRouteSearch;
    /**
     * Kept in a field so that onRequestPermissionsResult can start the same navigation once the
     * permissions are granted.
     */
    private NavigationUtil navigationUtil;
    private LatLng enLL;
    /**
     * Set by setMapCenter to the fix the map was last centered on.
     */
    private LatLng stLL;
    /**
     * City of the last fix passed to setMapCenter.
     */
    private String city;
    /**
     * First driving route line from the latest route result, drawn through drvingLineOverlay.
     */
    private DrivingRouteLine route;
    private DrivingRouteOverlay drvingLineOverlay;

    /**
     * Types with their nested categories. The type popup gets mTypes, while mCates is the
     * flattened list of their categories, one per tab.
     */
    private List<Type> mTypes = new ArrayList<>();
    private List<TypeCate> mCates = new ArrayList<>();

    /**
     * Position of the selected tab, used by getNearData to pick the category title; it starts at 0
     * because the first tab is added as selected.
     */
    private int mIndex = 0;

    /**
     * Prevents mReceiver from being registered twice when the view is recreated, and lets
     * onDestroy unregister only a receiver that was registered.
     */
    private boolean isRegisterReceiver;

    /**
     * Set by showCanteen from the marker's extra info. The call, detail, chat, voice, photo and
     * navigation handlers read it without a null check, so they depend on a marker having been
     * tapped first.
     */
    private Canteen selectCanteen;//选中的餐厅

    /**
     * Increased by each addOverHospital call. Every marker callback compares the value it captured
     * when its marker was requested, so avatars that arrive late for a replaced list add no
     * marker. Example: list A sets it to 1 and list B to 2; a late callback from A holds 1, sees
     * 2, and is skipped.
     */
    private int mMarkerGeneration;

    /**
     * Created on the first tap of the more icon and reused afterwards, so it keeps the type list
     * it was given at that time.
     */
    TypePopupWindow typePopupWindow;

    /**
     * Mirrors the flag in the stored login. onResume refreshes it, and it flips only after the
     * server call in the audio click succeeds.
     */
    boolean globalAudioStatus;//全局声音状态


    /**
     * Glide options for marker avatars: center-crop, with the default head drawable shown while
     * loading, on error, and for a null URL.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);


    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static F1Fragment newInstance() {
        F1Fragment fragment = new F1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public so the host can close the popup; it does nothing if the popup was never created or is
     * already closed.
     */
    public void hideTypePopupWindow() {
        if (typePopupWindow != null) {
            if (typePopupWindow.isShowing()) {
                typePopupWindow.dismiss();
            }
        }
    }

    /**
     * Registers on the host activity, not exported, for the GPS fix and passenger-order actions.
     * mReceiver acts only on the GPS action.
     */
    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            intentFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            ContextCompat.registerReceiver(mParentContext, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Casts the context to AppCompatActivity, so attaching to any other kind of context throws
        // ClassCastException. The host is stored before the superclass sees it.
        super.onAttach((this.mParentContext = (AppCompatActivity) context));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes an open type popup when the fragment stops being visible to the user, so the
        // popup does not stay on screen.
        if (!isVisibleToUser) {
            if (typePopupWindow != null && typePopupWindow.isShowing()) {
                typePopupWindow.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_f_1, container, false);
        // ButterKnife binds the annotated view fields and click handlers; unbinder undoes this in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only forwards to the superclass; the search box uses it with request code 100, which
        // onActivityResult handles.
        super.startActivityForResult(intent, requestCode);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets isFirstLoc when the view is recreated, so the next GPS broadcast centers the new
        // map and calls lazyLoad again.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        // Registered here but unregistered only in onDestroy; the flag stops a recreated view from
        // registering a second time.
        registerMyReceiver();
        // Hides the map view's second child when it is an ImageView or ZoomControls, along with
        // the scale and zoom controls that are turned off below.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        //获取地图控件引用
        mBaiduMap = mapView.getMap();
        // Traffic is shown and rotation is disabled. The map starts at Constant.LocalLat and
        // Constant.LocalLng at zoom 15 until a fix arrives.
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(msu);
        //设置地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //隐藏弹窗
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                //隐藏弹窗
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });
        //地图标记点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Unchecks the merchant switch so the consumer panel is showing, then fills the card
            // from the marker; returning true consumes the tap.
            public boolean onMarkerClick(final Marker marker) {
                //显示弹窗
                toggleBtn.setChecked(false);
                showCanteen(marker);
                return true;
            }
        });
        // 地图状态改变相关监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //拖动定位蓝点
                ivGPS.setVisibility(View.VISIBLE);
                //地图缩放，拖动时执行逻辑
                LatLng target = mapStatus.target;
                // Reloads only once an earlier center is known and both latitude and longitude
                // differ from it. With empty search text it reloads by tab category, returning
                // early while the fragment is hidden; otherwise it repeats the search at the new
                // center.
                if (lastLocationCenter != null && lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude) {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        if (!isFragmentVisible()) {
                            // This early return also skips the update below, so lastLocationCenter
                            // keeps its old value while the fragment is hidden.
                            return;
                        }
                        getNearData(target.latitude, target.longitude);
                    } else {
                        getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(target.latitude), String.valueOf(target.longitude));
                    }
                }
                // Records the new center. The first status change only sets it, so no reload
                // happens until the map moves again; onActivityResult also searches around this
                // point.
                lastLocationCenter = target;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                //拖动定位蓝点
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

        });
        // 设置定位图标
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        // 定位图层显示方式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction enabled and no custom marker (null); the last two arguments
        // are the accuracy circle's fill and stroke.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null,
                android.R.color.transparent, android.R.color.transparent));
        //商家版显示消费者版的开关
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean state) {
                // A checked switch hands the decision to getSellerInfo, which may uncheck it
                // again; unchecking swaps back to the consumer layout.
                if (state) {
                    //获取商家信息
                    getSellerInfo();
                } else {
                    //获取数据填充界面
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });
        // The planner reports back through this fragment's OnGetRoutePlanResultListener methods.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // BaseFragment calls this when visibility changes. lazyLoad acts only when the fragment is
        // visible, the first load is still pending and a fix exists.
        lazyLoad(isVisible, isFirstLoadData, bdLocation);
        //是否轮询
        if (isVisible) {
            // Showing the fragment restarts both rotations on a new or existing Timer; each
            // returns at once while its list is still empty.
            startRunLoopDaoGou();
            startRunLoopQun();
        } else {
            // Hiding cancels the shared Timer and nulls it, since a cancelled Timer cannot be
            // reused, and also cancels both tasks, so no avatar loads run while hidden.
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
     * Stays true until lazyLoad runs once with a fix; onDestroyView resets it, so a recreated view
     * loads tabs and avatar data again.
     */
    private boolean isFirstLoadData = true;

    /**
     * Takes the flag and location as parameters, and both callers pass the fields. With a fix on
     * the first load it builds the tabs at once and posts the avatar fetch one second later on the
     * calling thread's looper; in any other case it does nothing.
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, final BDLocation bdLocation) {
        if (!isVisible) {
            return;
        }
        if (isFirstLoadData && bdLocation != null) {
            // Cleared before any request goes out, so a second visibility change or broadcast does
            // not start a second first load.
            this.isFirstLoadData = false;
            initTabLayout();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }, 1000);
            return;
        }
    }

    /**
     * getLoopData appends to these lists and only onDestroy empties them, so a second fetch after
     * a view rebuild adds to the earlier entries.
     */
    private List<LoopContent> loopDao = new ArrayList<>();//车导头像轮询数据
    private List<LoopContent> loopQun = new ArrayList<>();//车群头像轮询数据

    /**
     * Sends two independent requests. The guide list (type 0, empty condition) fills loopDao from
     * truename and trueheadsmall, and the group list fills loopQun from company and logo. Each
     * success starts its own rotation; failures are ignored and leave the avatars as they are.
     */
    private void getLoopData(String latitude, String longitude) {
        //轮询车导数据,
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/f1/F1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    Log.d("PetrolStationFragment", response.getContentString());
                    JSONArray resultArr = JSON.parseArray(response.getContentString());
                    Log.d("PetrolStationFragment", "resultArr.size()==" + resultArr.size());
                    for (int i = 0, j = resultArr.size(); i < j; i++) {
                        LoopContent mLoop = new LoopContent();
                        JSONObject jsonObj = resultArr.getJSONObject(i);
                        // Missing keys leave the title or head unset; the rotation skips entries
                        // whose head is empty.
                        if (jsonObj.containsKey("truename")) {
                            mLoop.setTitle(jsonObj.getString("truename"));
                        }
                        if (jsonObj.containsKey("trueheadsmall")) {
                            mLoop.setHead(jsonObj.getString("trueheadsmall"));
                        }
                        loopDao.add(mLoop);
                    }
                    // Starts the rotation only now that loopDao has entries; before this, the
                    // visibility-driven start found an empty list and returned.
                    startRunLoopDaoGou();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

        RequestParams params1 = new RequestParams();
        params1.put("lat", latitude);
        params1.put("lng", longitude);
        SpiderAsyncHttpClient.post("/f1/F1B/groupList", params1, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    JSONArray resultArr = JSON.parseArray(response.getContentString());
                    for (int i1 = 0, j = resultArr.size(); i1 < j; i1++) {
                        LoopContent mLoop = new LoopContent();
                        JSONObject jsonObj = resultArr.getJSONObject(i1);
                        if (jsonObj.containsKey("company")) {
                            mLoop.setTitle(jsonObj.getString("company"));
                        }
                        if (jsonObj.containsKey("logo")) {
                            mLoop.setHead(jsonObj.getString("logo"));
                        }
                        loopQun.add(mLoop);
                    }
                    startRunLoopQun();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 车导切换头像
     */
    private void startRunLoopDaoGou() {
        // Returns without scheduling while loopDao is empty. The TimerTask is built and scheduled
        // on a new thread; its body runs on the Timer thread and posts to the UI thread, where it
        // picks a random entry and loads that head into civCheDao. Example: with daoSize 4,
        // nextInt(4) gives an index from 0 to 3.
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // Captures the current Timer so the background thread schedules on that instance even if
        // the field is nulled in the meantime; if that instance is already cancelled, scheduling
        // throws and the catch below absorbs it.
        final Timer timer = mTimerLoop;
        // The size is fixed at this point, so entries appended later are not picked until the
        // rotation is started again.
        final int daoSize = loopDao.size();
        if (daoSize > 0) {
            new Thread() {
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询");
                                    Random random = new Random();
                                    if (daoSize == 0) return;
                                    int position = random.nextInt(daoSize);
                                    LoopContent hlContent = loopDao.get(position);

                                    // 视图解绑后控件可能为空
                                    if (tvCheDao != null && civCheDao != null && !TextUtils.isEmpty(hlContent.getHead())) {
                                        // thumbnail(0.1f) shows a tenth-size version first;
                                        // SpiderApplication.optionsNormal is the application-wide
                                        // options object, not this fragment's field of the same
                                        // name.
                                        Glide.with(mParentContext).load(hlContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheDao);
                                    }
                                }
                            });
                        }
                    };
                    // 这里设置 毫秒数 = 秒数* 1000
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
     * 车群切换头像
     */
    private void startRunLoopQun() {
        // Same scheme as startRunLoopDaoGou, applied to loopQun, civCheQun and mTaskQun on the
        // same shared Timer; civCheQun is only written after the bound views are checked for null.
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        final int qunSize = loopQun.size();
        if (qunSize > 0) {
            new Thread() {
                public void run() {
                    mTaskQun = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车群轮询");
                                    Random random = new Random();
                                    if (qunSize == 0) return;
                                    int position = random.nextInt(qunSize);
                                    LoopContent hlContent = loopQun.get(position);

                                    if (tvCheQun != null && civCheQun != null && !TextUtils.isEmpty(hlContent.getHead())) {
                                        Glide.with(mParentContext).load(hlContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheQun);
                                    }
                                }
                            });
                        }
                    };
                    // 这里设置 毫秒数 = 秒数* 1000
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
     * Utility.f1TitleTypes serves as a process-wide JSON cache of the types. When it is empty the
     * types are fetched (type 0), stored as JSON and turned into tabs; otherwise tabs and mCates
     * are cleared and rebuilt from the cache. In both branches the categories of every type are
     * flattened into mCates in order, tab i shows mCates[i], and selecting a tab stores its
     * position and reloads nearby sellers at the last fix.
     */
    private void initTabLayout() {
        if (TextUtils.isEmpty(Utility.f1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/f1/F1C/getType", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // The view may be unbound by the time the request finishes, so the progress
                    // bar is checked before use.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        mTypes = response.getResponseArray(Type.class);
                        // Caching the JSON right after parsing lets a later view rebuild its tabs
                        // without a request, even if this view is gone.
                        Utility.f1TitleTypes = JSON.toJSONString(mTypes);
                        for (Type type : mTypes) {
                            List<TypeCate> cates = type.getCates();
                            if (cates != null)
                                mCates.addAll(cates);
                        }
                        // Stops after caching if the view was unbound meanwhile; mTypes and mCates
                        // keep their data.
                        if (mTabLayout == null) {
                            return;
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
                        for (int i = 0, j = mCates.size(); i < j; i++) {
                            TypeCate cate = mCates.get(i);
                            TabLayout.Tab tab = mTabLayout.newTab();
                            tab.setText(cate.getTitle());
                            // The listener is added before the tabs, so selecting the first tab as
                            // it is added calls onTabSelected, which sets mIndex to 0 and loads
                            // sellers when a fix exists.
                            mTabLayout.addTab(tab, i == 0);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        } else {
            // Clearing the tabs and mCates first keeps tab positions and mCates indexes aligned
            // when a new view rebuilds them from the cache.
            mTabLayout.removeAllTabs();
            mCates.clear();
            mProgressBar.setVisibility(View.GONE);
            mTypes = JSON.parseArray(Utility.f1TitleTypes, Type.class);
            for (Type type : mTypes) {
                List<TypeCate> cates = type.getCates();
                if (cates != null)
                    mCates.addAll(cates);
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
            for (int i = 0, j = mCates.size(); i < j; i++) {
                TypeCate cate = mCates.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setText(cate.getTitle());
                mTabLayout.addTab(tab, i == 0);
            }
        }
    }

    /**
     * Seller record cached after an approved lookup; later toggles reuse it without a request.
     */
    private Canteen meCanteen;//我的商家信息

    /**
     * The returned state decides the result: 0 opens the apply page, 1 shows an under-review
     * message and the audit screen, 2 reports a rejection and reopens the apply page, and 3 caches
     * the seller and shows the merchant panel. A missing state counts as 0. States 0 to 2, failed
     * requests and replies without ok data uncheck the switch; any other state changes nothing.
     */
    private void getSellerInfo() {
        if (meCanteen != null) {
            //获取数据填充界面
            LLConsumber.setVisibility(View.GONE);
            LLMerchant.setVisibility(View.VISIBLE);
            tvMerchantName.setText(meCanteen.getSeller_name());
            // The level label is "LV" followed by the level; for example, level 3 gives LV3.
            tvMerchantClass.setText("LV" + meCanteen.getLevel());
            return;
        }
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getSellerInfo", params, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    int state = 0;
                    if (jsonObject.containsKey("state")) {
                        state = jsonObject.getIntValue("state");
                    }
                    switch (state) {//商家用户状态(0未申请 1审核中 2审核未通过 3成功)(接口 /f1/F1C/getSellerInfo 会返回：state)
                        case 0://申请业务
                            Intent intent = new Intent(mParentContext, F1EnterApplyActivity.class);
                            // The apply page URL carries the user id as uid; the same form is used
                            // again for state 2.
                            intent.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intent);
                            toggleBtn.setChecked(false);
                            break;
                        case 1:
                            Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();//重置开关
                            toggleBtn.setChecked(false);
                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                            break;
                        case 2:
                            Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                            Intent intentError = new Intent(mParentContext, F1EnterApplyActivity.class);
                            intentError.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                            startActivity(intentError);//重置开关
                            toggleBtn.setChecked(false);
                            break;
                        case 3:
                            // Only the approved state fills meCanteen, so later toggles skip the
                            // request only after approval.
                            meCanteen = response.getResponseObject(Canteen.class);
                            //获取数据填充界面
                            LLConsumber.setVisibility(View.GONE);
                            LLMerchant.setVisibility(View.VISIBLE);
                            tvMerchantName.setText(meCanteen.getSeller_name());
                            tvMerchantClass.setText("LV" + meCanteen.getLevel());
                            break;
                    }
                } else {
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    private void startSearch(String brand, LatLng latLng) {
        // An empty brand sends nothing and leaves the current markers on the map.
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        getSearchData(brand, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    /**
     * Posts to the same seller-list endpoint as getNearData, with the search text as title. On any
     * successful HTTP reply the map is cleared before the body is checked, so a reply without ok
     * data still leaves the map empty; a failed request leaves it untouched.
     */
    private void getSearchData(String title, String latitude, String longitude) {
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("lat", latitude);
        params.put("lng", longitude);
        SpiderAsyncHttpClient.post("/f1/F1D/getSellerList", params, new TextHttpResponseHandler() {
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
     * 获取全局声音状态
     */
    private void getGlobalAudioStatus() {
        Login loginResult = ResearchCommon.getLoginResult(mParentContext);
        // With no stored login, both the field and the icon keep their previous values.
        if (loginResult == null) {
            return;
        }
        globalAudioStatus = loginResult.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }

    @OnClick({R.id.tv_order_manager, R.id.tv_video_detail, R.id.tv_voice_detail, R.id.tv_goods_manager, R.id.ll_dao_hang,
            R.id.tv_promotion_manager, R.id.tv_evaluate_manager, R.id.tv_shop_detail, R.id.ll_zi_xun,
            R.id.tv_qr, R.id.iv_list, R.id.iv_search, R.id.iv_clear_choice, R.id.iv_ding_wei, R.id.iv_head,
            R.id.iv_more, R.id.tv_voice, R.id.ll_call, R.id.ll_detail, R.id.rl_content, R.id.et_search_content,
            R.id.civ_che_dao, R.id.civ_che_qun, R.id.iv_close, R.id.iv_audio})
    public void onViewClicked(View view) {
        // One handler for every bound click. The consumer-card buttons read selectCanteen, and the
        // merchant-panel buttons pass the current user id inside page URLs.
        switch (view.getId()) {
            case R.id.civ_che_dao:
                // The guide and group list screens get the fix as an extra, so taps before the
                // first fix are ignored.
                if (bdLocation == null) return;
                Intent intentDao = new Intent(mParentContext, CarGuideListActivity.class);
                intentDao.putExtra("bdLocation", bdLocation);
                startActivity(intentDao);
                break;
            case R.id.civ_che_qun:
                if (bdLocation == null) return;
                Intent intentQun = new Intent(mParentContext, GroupListActivity.class);
                intentQun.putExtra("bdLocation", bdLocation);
                startActivity(intentQun);
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // Clears the box before opening the search screen; the chosen text comes back
                // through onActivityResult with request code 100.
                etSearchContent.setText("");
                startActivityForResult(new Intent(mParentContext, ConsumerSearchF1Activity.class), 100);
                break;
            case R.id.iv_audio://全局声音设置按钮
                // The server call runs on a new thread. It sends the opposite of the current flag
                // ("0" when on, "1" when off), and only if it returns without ResearchException
                // does the UI thread flip the flag, swap the icon and save it into the stored
                // login. On an exception nothing changes apart from the printed stack trace.
                new Thread() {
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext),
                                    globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                public void run() {
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }
                                    Login loginResult = ResearchCommon.getLoginResult(mParentContext);
                                    if (loginResult == null) return;
                                    loginResult.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mParentContext, loginResult);
                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_choice:
                // Goes back to the first tab, clears markers and search text, recenters on the fix
                // and reloads nearby sellers; with no fix, only the tab, map and text are reset.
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
            case R.id.iv_ding_wei:
                //地图停留在定位蓝点
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if (bdLocation != null) {
                    getNearData(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
                break;
            case R.id.iv_head:
                ArrayList<String> photos = new ArrayList<>();
                // Takes each entry's urllarge from the picture JSON array and opens the preview
                // without a delete button; showCanteen disables this view when that JSON is empty
                // or does not parse.
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        photos.add(jsonArray.getJSONObject(i).getString("urllarge"));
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
            case R.id.iv_list:
                if (bdLocation == null) {
                    return;
                }
                // Opens the seller list with category flag 2, the fix, and the search text as
                // brand when the box is not empty.
                Intent intent = new Intent(mParentContext, MerchantListCommonActivity.class);
                intent.putExtra("category_type_flag", 2);
                intent.putExtra("bdLocation", bdLocation);
                String carBrand = etSearchContent.getText().toString();
                if (!TextUtils.isEmpty(carBrand)) {
                    intent.putExtra("brand", carBrand);
                }
                startActivity(intent);
                break;
            case R.id.iv_more:
                if (mTypes.size() <= 0) {
                    return;
                }
                if (typePopupWindow == null) {
                    // When a category is picked, its index in mCates is found through equals and
                    // the matching tab is selected, which sets mIndex and reloads through the tab
                    // listener. If several match, the last one wins; no match (-1) does nothing.
                    typePopupWindow = new TypePopupWindow(mParentContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
                            int position = -1;
                            for (int i = 0, j = mCates.size(); i < j; i++) {
                                TypeCate cate2 = mCates.get(i);
                                if (cate2.equals(cate)) {
                                    position = i;
                                }
                            }
                            if (position == -1) {
                                return;
                            }
                            mTabLayout.getTabAt(position).select();
                        }
                    });
                }
                typePopupWindow.showAsDropDown(mViewBiao);
                break;

            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the seller's number filled in, so placing
                // the call is left to the user.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialIntent.setData(Uri.parse("tel:" + selectCanteen.getPhone()));
                startActivity(dialIntent);
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;

            case R.id.ll_detail:
            case R.id.rl_content:
                Intent intent1 = new Intent(mParentContext, MerchantDetailPreview.class);
                intent1.putExtra("category_type_flag", 2);
                intent1.putExtra("SellerUId", selectCanteen.getUid());
                startActivity(intent1);
                break;
            case R.id.ll_zi_xun://进入聊天
                // Builds the chat target from the seller's uid, name and small head, with mIsRoom
                // set to 100, and passes it to the chat screen as data.
                Login login = new Login();
                login.uid = selectCanteen.getUid();
                login.nickname = selectCanteen.getSeller_name();
                login.headsmall = selectCanteen.getHeadsmall();
                login.mIsRoom = 100;
                Intent intent2 = new Intent(mParentContext, ChatTempActivity.class);
                intent2.putExtra("data", login);
                startActivity(intent2);
                break;


            //商家切换按钮状态后的显示界面
            case R.id.tv_order_manager://订单管理
                Intent intent3 = new Intent(mParentContext, EarningOrdersActivity.class);
                intent3.putExtra("code", "F1C");
                startActivity(intent3);
                break;
            case R.id.tv_video_detail://视频详情
                Intent intent4 = new Intent(mParentContext, CanteenVideoActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_voice_detail://语音详情
                Intent intent5 = new Intent(mParentContext, CanteenVoiceActivity.class);
                startActivity(intent5);
                break;
            case R.id.tv_goods_manager://商品管理
                Intent intent6 = new Intent(mParentContext, F1CommodityListActivity.class);
                intent6.putExtra("url", "/shopgoods?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent6);
                break;
            case R.id.tv_promotion_manager://促销管理
                Intent intent7 = new Intent(mParentContext, F1PromotionActivity.class);
                intent7.putExtra("url", "/shopsales?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent7);
                break;
            case R.id.tv_evaluate_manager://评价管理
                Intent intent8 = new Intent(mParentContext, F1CommentActivity.class);
                intent8.putExtra("url", "/shopassess?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent8);
                break;
            case R.id.tv_shop_detail://商家详情
                Intent intentDetail = new Intent(mParentContext, F1EnterApplyActivity.class);
                // The same user id fills userid, sid and uid; opening this page also unchecks the
                // merchant switch.
                intentDetail.putExtra("url", "/shopdetails?ismainpage=1&" + "userid=" + ResearchCommon.getUserId(mParentContext) + "&sid=" + ResearchCommon.getUserId(mParentContext) + "&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intentDetail);
                toggleBtn.setChecked(false);
                break;
            case R.id.tv_qr://扫码
                // Started through the host activity with CustomScanActivity as the capture screen;
                // the result is delivered under IntentIntegrator.REQUEST_CODE, which
                // onActivityResult below handles when it reaches this fragment.
                new IntentIntegrator(mParentContext)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
                break;
            case R.id.tv_voice:
                // Plays the selected seller's clip whatever the global audio flag is, unlike the
                // automatic play in showCanteen.
                playVoice(selectCanteen.getAudio());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with RESULT_OK carries the chosen text in carBrand. It is put in the
        // box with the cursor at the end, then searched around the last map center, falling back
        // to the fix.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String carBrand = data.getStringExtra("carBrand");
            etSearchContent.setText(carBrand);
            etSearchContent.setSelection(carBrand.length());
            if (lastLocationCenter != null) {
                startSearch(carBrand, lastLocationCenter);
            } else if (bdLocation != null) {
                // This branch reads bdLocation, so it runs only once a location fix has arrived.
                startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }

        // For scan results, empty contents show a toast. Otherwise the code and the user id as
        // seller_id are posted for order confirmation, and the server's message is shown whether
        // or not the reply is ok.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String contents = result.getContents();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("code", contents);//二维码参数
                    requestParams.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    SpiderAsyncHttpClient.post("/f1/F1C/orderConfirm", requestParams, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            //失败就提示错误信息
                            Toast.makeText(mParentContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            Response response = new Response(s);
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

    /**
     * Puts the fix into the map's location layer (accuracy radius, direction, position), then
     * animates to it at zoom 15 and records stLL and city. It does nothing without a fix or before
     * the map exists.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // 移动地图到定位点
        stLL = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(stLL, 15f);
        mBaiduMap.animateMapStatus(mapstatusupdate);
        city = location.getCity();
    }

    LatLng lastLocationCenter;

    @Override
    public void onStop() {
        // Closes the popup on stop so it does not stay attached to a window that is no longer
        // visible.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
        super.onStop();
    }

    /**
     * Returns before sending anything while no categories are loaded, since mIndex indexes mCates.
     * The category titled 推荐 sends an empty title and any other sends its own title; for example,
     * tabs [推荐, X] with mIndex 1 send title X. On success the map is cleared and markers are
     * rebuilt from the reply.
     */
    private void getNearData(double latitrde, double longitude) {
        RequestParams params = new RequestParams();
        params.put("lat", latitrde + "");
        params.put("lng", longitude + "");
        if (mCates.size() <= 0) {
            return;
        }
        TypeCate cate = mCates.get(mIndex);
        if (cate != null) {
            if (cate.getTitle().equals("推荐")) {
                params.put("title", "");
            } else {
                params.put("title", cate.getTitle());
            }
        } else {
            params.put("title", cate.getTitle());
        }
        SpiderAsyncHttpClient.post("/f1/F1D/getSellerList", params, new TextHttpResponseHandler() {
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
     * Starts a new marker generation, then for each seller with both coordinates parses them, adds
     * the point to the bounds and requests its marker. Sellers missing a coordinate get no marker,
     * and a non-numeric coordinate throws NumberFormatException. The map jumps to fit the points
     * only when the search box has text and the list is not empty.
     */
    private void addOverHospital() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mMarkerGeneration++;
        for (Canteen canteen : canteens) {
            if (!TextUtils.isEmpty(canteen.getLat()) && !TextUtils.isEmpty(canteen.getLng())) {
                double lat = Double.parseDouble(canteen.getLat());
                double lng = Double.parseDouble(canteen.getLng());
                LatLng point = new LatLng(lat, lng);
                builder.include(point);
                addLineMarker(canteen, point, canteen.getHeadsmall());
            }
        }
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString())) {
            if (canteens.size() > 0) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    /**
     * Inflates a fresh marker layout for each seller and loads the avatar at 50x50 into a
     * SimpleTarget. The marker is added by whichever path fires, the target on success or the
     * listener on failure, but only while no newer list has started.
     */
    private void addLineMarker(final Canteen hospital, final LatLng point, String url) {
        final View v = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_pop, null);
        final ImageView headImg = v.findViewById(R.id.head_img);
        final int generation = mMarkerGeneration;

        SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headImg.setImageDrawable(resource);
                // The image is set before showLineMarker because the marker bitmap is a snapshot
                // of v taken at that moment.
                if (generation == mMarkerGeneration) {
                    showLineMarker(point, v, hospital, false);
                }
            }
        };

        Glide.with(mParentContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.d(TAG, "onLoadFailed");
                // If the image fails to load, the marker of the current result is still added,
                // showing the layout without the loaded image.
                if (generation == mMarkerGeneration) {
                    showLineMarker(point, v, hospital, false);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.d(TAG, "onResourceReady");

                // Returning false lets Glide go on to deliver the image to the target above, which
                // adds the marker.
                return false;
            }
        }).apply(optionsNormal).into(simpleTarget);
    }

    private void showLineMarker(LatLng point, View v, Canteen hospital, final boolean skipAnim) {
        // Renders the view to a bitmap now, so the avatar must already be set. Markers sit at
        // z-index 19 and grow in unless skipAnim is set, which no current caller does; the seller
        // is stored as the content parcelable that showCanteen reads back.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(v);
        //定义Maker坐标点
        Overlay overlay;
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().icon(bitmap).zIndex(19).position(point);
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(option);
        } else {
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", hospital);
        overlay.setExtraInfo(bundle);
    }

    //显示标签对应的信息
    private void showCanteen(Marker marker) {
        //点中标记，弹框显示详情
        selectCanteen = marker.getExtraInfo().getParcelable("content");//获取标记点的额外数据源

        // A marker without the content extra leaves the card as it was.
        if (selectCanteen == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(selectCanteen.getHeadsmall())) {
            // Glide.with(this) ties this load to the fragment's lifecycle, unlike the
            // activity-scoped loads used for markers and avatars.
            Glide.with(this).load(selectCanteen.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }

        // Example: order_num 12 and consume 30 show 12人消费 and ￥30/人.
        tvCharge.setText(selectCanteen.getOrder_num() + "人消费");
        tvClassName.setText("￥" + selectCanteen.getConsume() + "/人");
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());
        // The score string is parsed as a float for the stars; a non-numeric or null score throws.
        rbDeng.setRating(Float.parseFloat(selectCanteen.getScore()));
        // A seller with audio shows its duration, and the clip plays on marker tap when global
        // audio is on; without audio the label stays in the layout but is invisible.
        if (!TextUtils.isEmpty(selectCanteen.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectCanteen.getReaderTime());
            if (globalAudioStatus) {
                playVoice(selectCanteen.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }

        tvCarList.setText(selectCanteen.getSeller_type());
        tvDistance.setText(selectCanteen.getDistance());
        tvGoodness.setText(selectCanteen.getAddress());
        String promo = selectCanteen.getPromotion();
        tvPromotion.setText(TextUtils.isEmpty(promo) ? "" : promo);

        // The 促 badge is shown only when a promotion text exists.
        if (TextUtils.isEmpty(promo)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }

        String picture = selectCanteen.getPicture();
        // The photo count is the size of the picture JSON array. A parse failure counts as 0 and
        // disables ivHead, so the preview opens only for data that parses.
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
        // Needs a fix and both seller coordinates; when any is missing, the tap does nothing.
        if (bdLocation == null || TextUtils.isEmpty(selectCanteen.getLat()) || TextUtils.isEmpty(
                selectCanteen.getLng())) {
            return;
        }
        LatLng sll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng ell = new LatLng(Double.parseDouble(selectCanteen.getLat()),
                Double.parseDouble(selectCanteen.getLng()));
        // NavigationUtil runs from the fix to the seller; its callback asks for
        // NavigationUtil.authBaseArr with request code 1, only on Android 6.0 and later where
        // runtime permissions exist.
        navigationUtil = new NavigationUtil(mParentContext, sll, ell,
                new NavigationUtil.RequestPermissions() {

                    public void requestPermissions() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            F1Fragment.this.requestPermissions(NavigationUtil.authBaseArr,
                                    1);
                        }
                    }
                });
        navigationUtil.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, any denied permission shows a toast and stops; otherwise the stored
        // navigationUtil starts again. An empty grantResults counts as all granted.
        if (requestCode == 1) {
            boolean flag = true;
            for (int granted : grantResults) {
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
            if (!flag) {
                Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            navigationUtil.start();
        }
    }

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
        // A null result or any error shows a not-found toast and returns.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn.
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng startPonit = route.getStarting().getLocation();
            LatLng endPonit = route.getTerminal().getLocation();

            List<DrivingRouteLine.DrivingStep> driveStepList = route.getAllStep();
            // A start or end point with negative latitude is replaced by the first step's entrance
            // or the last step's exit before the overlay is added and zoomed to fit.
            if (startPonit.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = driveStepList.get(0);
                RouteNode start = new RouteNode();
                start.setLocation(drivingStep.getEntrance().getLocation());
                route.setStarting(start);
            }
            if (endPonit.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = driveStepList.get(driveStepList.size() - 1);
                RouteNode end = new RouteNode();
                end.setLocation(drivingStep.getExit().getLocation());
                route.setTerminal(end);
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

    @Override
    public void onPause() {
        // Forwards the pause to the map view, as the map SDK expects for each lifecycle change.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Refreshes the audio flag on every resume, so a change saved elsewhere in the stored
        // login is picked up.
        getGlobalAudioStatus();//获取全局声音状态
        super.onResume();
    }


    private void playVoice(String audio) {
        if (TextUtils.isEmpty(audio)) {
            return;
        }
        // The file name is the URL's tail from its last slash, slash included; for example,
        // x/y/clip gives /clip inside the audio folder. A URL with no slash makes substring(-1)
        // throw.
        String fileName = audio.substring(audio.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mParentContext), fileName);
        // A cached file plays from disk. Otherwise the URL streams while a download to that file
        // runs alongside, so the next play is local. Playback stops itself on completion or error,
        // and onError returns true to mark the error handled.
        if (voiceFile.exists()) {
            new Thread() {
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.file(voiceFile).build(), new MediaPlayer.OnCompletionListener() {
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
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.url(audio).build(), new MediaPlayer.OnCompletionListener() {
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
            downloadUserAudioFile(audio);
        }
    }

    private void downloadUserAudioFile(String audio) {
        if (TextUtils.isEmpty(audio)) {
            return;
        }
        // Uses the same file name rule as playVoice, so the downloaded file lands where playVoice
        // looks for it.
        String fileName = audio.substring(audio.lastIndexOf("/"));
        File voiceFile = new File(ReaderImplCount.getAudioPath(mParentContext), fileName);
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mParentContext));
        // Downloads the audio URL with the user id as server_id into the cache file.
        SpiderAsyncHttpClient.get(audio, requestParams, false, new FileAsyncHttpResponseHandler(voiceFile) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, File voiceFile) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable ex, File voiceFile) {
                // Deletes the partial file on failure so playVoice does not treat it as cached.
                voiceFile.delete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Destroys the map view and the planner, unbinds views, and resets isFirstLoadData and
        // lastLocationCenter so a recreated view starts from a fresh load. The Timer and receiver
        // stay until onDestroy, which is why the timer tasks check views for null.
        mapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        unbinder.unbind();
        super.onDestroyView();
        isFirstLoadData = true;
        lastLocationCenter = null;
    }

    @Override
    public void onDestroy() {
        // Stop both rotations.
        if (mTimerLoop != null) {
            // Cancels the shared Timer and both tasks, like hiding does, so no rotation outlives
            // the fragment.
            mTimerLoop.cancel();
            mTimerLoop = null;
        }
        if (mTaskDaoGou != null) {
            mTaskDaoGou.cancel();
        }
        if (mTaskQun != null) {
            mTaskQun.cancel();
        }

        //内存释放
        loopDao.clear();
        loopQun.clear();

        if (mSearch != null) {
            mSearch.destroy();
        }
        // Stops any clip still playing, then unregisters the receiver from the host if it was
        // registered.
        RxAudioPlayer.getInstance().stopPlay();
        // 注销广播
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * Each GPS broadcast replaces bdLocation with the bdLocation parcelable from the date bundle
     * extra; a broadcast without that bundle throws NullPointerException. Only the first fix that
     * has a city centers the map and calls lazyLoad; later fixes just update bdLocation, which the
     * tab, clear and locate actions read.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) { // 广播: 定位结果
                Bundle dateBundle = intent.getBundleExtra("date");
                bdLocation = dateBundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    // 首次定位成功，移动地图并加载数据
                    if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                        isFirstLoc = false;
                        setMapCenter(bdLocation);
                        // If the fragment is hidden, lazyLoad returns and the first load waits for
                        // onFragmentVisibleChange, which passes the stored fix.
                        lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                    }
                }
            }
        }
    };

}
