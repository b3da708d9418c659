/*
 * Shows a map where nearby sellers appear as head-image markers, and a tapped marker opens a card
 * for calling, chat, navigation, photo preview and audio playback. The first GPS broadcast that
 * carries a city centres the map. Once the fragment is visible, that broadcast also loads the
 * category tabs and two random guide and group teasers. After that, choosing a tab or panning the
 * map fetches the seller list for the current category and centre. A toggle switches to a merchant
 * panel, allowed only by the user's seller verification state from the server. Search and QR scan
 * results return through onActivityResult, and a shared global audio flag decides automatic
 * playback and is written to the server and the saved login.
 */
package com.telnonor.spider.channel_d_travel;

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
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_d_travel.entity.Canteen;
import com.telnonor.spider.channel_d_travel.entity.Type;
import com.telnonor.spider.channel_d_travel.entity.TypeCate;
import com.telnonor.spider.channel_d_travel.group.GroupListActivity;
import com.telnonor.spider.channel_d_travel.guide.CarGuideListActivity;
import com.telnonor.spider.channel_d_travel.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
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

import me.iwf.photopicker.PhotoPreview;

/**
 * Registers itself as the route plan listener of mSearch in onViewCreated; only the driving
 * callback does any work, and the other route callbacks are empty.
 */
public class D1Fragment extends BaseFragment implements OnGetRoutePlanResultListener {
    private static final String TAG = "D1Fragment";
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    Unbinder unbinder;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vi_biao)
    View mViewBiao;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;//首页音频的标识

    /**
     * The current user's own seller record. An approved getSellerInfo reply fills it, and later
     * toggles reuse it without sending another request.
     */
    private Canteen meCanteen;
    /**
     * Created on the first iv_more tap and kept for later taps, so it holds the mTypes list that
     * existed when it was first built.
     */
    TypePopupWindow typePopupWindow;
    /**
     * Position of the selected tab, used by getNearData as an index into mCates. Tabs are built
     * one per mCates entry in the same order, so a tab position names the matching category.
     */
    private int mIndex = 0;
    /**
     * Latest location from the GPS broadcast. Every broadcast overwrites it, including one without
     * a city, but the map is centred only by the first location that has a city.
     */
    private BDLocation bdLocation;
    String authinfo = null;
    boolean useDefaultIcon = false;
    private String mSDCardPath = null;

    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    /**
     * Stops mReceiver from being registered twice when the view is recreated, and lets onDestroy
     * unregister it only when it is registered.
     */
    private boolean isRegisterReceiver;
    /**
     * onViewCreated sets this back to true, so a recreated view is centred again by the next
     * broadcast.
     */
    private boolean isFirstLoc = true;//是否是第一次定位
    /**
     * Set from mapView in onViewCreated; setMapCenter skips its work while this is still null.
     */
    private BaiduMap mBaiduMap = null;
    /**
     * Last seller list from getSellerList. Each reply replaces the whole list, and addOverHospital
     * reads it.
     */
    private List<Canteen> canteens;

    //定位相关
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * setMapCenter sets this to the position it last centred on.
     */
    private LatLng stLL;   //初始化经纬度
    private LatLng enLL;   //初始化经纬度

    /**
     * Route planner that sends results to the onGet...RouteResult callbacks; onDestroyView
     * destroys it and sets it to null.
     */
    private RoutePlanSearch mSearch;
    /**
     * The driving route last drawn. Its start or end node may be replaced from the step list
     * before drawing.
     */
    private DrivingRouteLine route;

    private RoutePlanSearch mRouteSearch;
    /**
     * A new overlay replaces this one on each successful driving result.
     */
    private DrivingRouteOverlay drvingLineOverlay;

    /**
     * Seller whose card is showing, taken from the tapped marker's extra info. The card's handlers
     * for call, chat, detail, voice, photos and navigation read it, so it is only filled after a
     * marker tap.
     */
    private Canteen selectCanteen;

    /**
     * Kept in a field so that onRequestPermissionsResult can start the same navigation again once
     * permissions are granted.
     */
    private NavigationUtil navigationUtil;
    private String city; //定位到的城市

    /**
     * Host activity captured in onAttach. It is the context for requests, intents, Glide loads,
     * toasts and the receiver registration.
     */
    private Activity mParentContext;
    /**
     * Category groups, either from the server or parsed from the JSON cached in
     * Utility.f1TitleTypes. Each group holds the TypeCate entries that become tabs.
     */
    private List<Type> mTypes = new ArrayList<>();
    /**
     * Flat list of TypeCate entries from all groups, in the same order as the tabs, so a tab
     * position indexes into it directly.
     */
    private List<TypeCate> mCates = new ArrayList<>();
    /**
     * Glide options for marker heads: centre crop, with the default head drawable as placeholder,
     * error and fallback image.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * Handles GPS broadcasts from inside the app. ACTION_PASSENGER_ORDER is also registered, but
     * only ACTION_GET_GPS is acted on here.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location arrives as a parcelable inside the bundle extra named date.
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Only a location with a non-empty city centres the map and starts the lazy load.
                // A location without a city leaves isFirstLoc true, so the next broadcast tries
                // again.
                if (isFirstLoc) {//只在第一次定位时处理
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {
                        return;
                    }
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    // Passing isFirstLoadData makes this do nothing if tabs and teasers were
                    // already loaded for this view, or if the fragment is not visible yet.
                    lazyLoad(isFragmentVisible(), isFirstLoadData, bdLocation);
                }
            }
        }
    };
    /**
     * Creates the fragment with an empty argument bundle; no arguments are read later.
     */
    public static D1Fragment newInstance() {
        D1Fragment fragment = new D1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public hook to close the category dropdown from outside; it does nothing if the dropdown was
     * never created or is not showing.
     */
    public void hideTypePopupWindow() {
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
    }

    /**
     * Registers the receiver on the host activity as not exported, so broadcasts from other apps
     * are not delivered. The flag means repeated view creation registers it only once.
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
        // The cast throws ClassCastException at attach time if the host is not an
        // AppCompatActivity.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes the dropdown when the fragment is marked not visible to the user, so it does not
        // stay on screen over other content.
        if (!isVisibleToUser) {
            if (typePopupWindow != null && typePopupWindow.isShowing()) {
                typePopupWindow.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroy releases the ButterKnife Unbinder, not onDestroyView, so the view fields stay
        // bound until the fragment itself is destroyed.
        View view = inflater.inflate(R.layout.fragment_d_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only forwards to the superclass, so the search result for request code 100 comes back to
        // this fragment's onActivityResult.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on each view creation. It hides the built-in map controls, starts at a fixed
        // default centre, wires marker, click and pan listeners, and creates the route planner.
        super.onViewCreated(view, savedInstanceState);
        if (!isFirstLoc) {//如果是第一次接受GPS广播进行地图定位，对于精度变化和 刷新当页数据
            isFirstLoc = true;
        }
        registerMyReceiver();
        //        屏蔽地图自带的缩放按钮
        View child = mapView.getChildAt(1);
        // Hides the child at index 1 only if it is an ImageView or ZoomControls, so a different
        // arrangement of map children is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //        关闭比例尺
        mapView.showScaleControl(false);
        // 关闭缩放控件
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        //打开交通路线图
        mBaiduMap.setTrafficEnabled(true);
        // Rotate gestures are turned off, so the user cannot turn the map by hand.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置显示中心点
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15.0f).build());
        // Starts at Constant.LocalLat and LocalLng at zoom 15, until setMapCenter animates to the
        // real location.
        mBaiduMap.setMapStatus(msu);

        // 地图点击事件处理
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map or on a POI closes the seller card if it is open.
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Unchecks the merchant toggle before filling the card from the marker's stored
                // seller.
                toggleBtn.setChecked(false);
                showCanteen(marker);
                return true;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Shows the GPS button as soon as the user starts moving the map.
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                //地图定位移动后Location响应不及时，自定义改变地图中心点
                LatLng newLatLng = mapStatus.target;
                // A pan reloads sellers only when both latitude and longitude differ from the
                // previous centre and the fragment is visible. The first pan after view creation
                // only records the centre, because lastLocationCenter starts null. Example: moving
                // from (30.0, 120.0) to (30.0, 120.5) changes only the longitude, so no request is
                // sent, and the new centre is still recorded.
                if (lastLocationCenter != null) {
                    if (lastLocationCenter.latitude != newLatLng.latitude && lastLocationCenter.longitude != newLatLng.longitude) {
                        if (!isFragmentVisible()) {
                            return;
                        }
                        getNearData(newLatLng.latitude, newLatLng.longitude);
                    }
                }
                // Reached only when the method did not return early, so a pan while the fragment
                // is hidden keeps the older centre for the next comparison.
                lastLocationCenter = newLatLng;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction shown and no custom marker, with android.R.color.transparent
        // passed for the accuracy circle fill and border.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        //        获取商家信息
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isSelect) {
                // Checking the toggle asks for the merchant panel, and getSellerInfo may uncheck
                // it again. Unchecking returns to the consumer panel.
                if (isSelect) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The base class calls this on visibility changes. Loading happens once per view and only
        // after a location is known.
        lazyLoad(isVisible, isFirstLoadData, bdLocation);
    }

    /**
     * Runs only when all three hold: the fragment is visible, nothing has been loaded for this
     * view yet, and a location exists. The field is cleared before the work starts, so a later
     * trigger from the broadcast or from visibility does not add the tabs twice. The teaser
     * requests are posted 1000 ms later on a Handler for the calling thread, using the location
     * passed in now.
     */
    private void lazyLoad(boolean isVisible, boolean isFirstLoadData, BDLocation bdLocation) {
        if (isVisible && isFirstLoadData && bdLocation != null) {
            this.isFirstLoadData = false;
            initTabLayout();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }, 1000);
        }
    }

    /**
     * Sends two independent requests with the same coordinates. The guide list fills loopDao and
     * the group list fills loopQun, and each then shows one random entry on its teaser avatar. The
     * lists are never cleared, so entries pile up if this runs more than once. Failures are
     * ignored and leave the teasers unchanged.
     */
    private void getLoopData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/d1/D1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    Log.d("PetrolStationFragment", response.getContentString());
                    JSONArray resultArr = JSON.parseArray(response.getContentString());
                    Log.d("PetrolStationFragment", "resultArr.size()==" + resultArr.size());
                    int size = resultArr.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent content = new LoopContent();
                        JSONObject obj = resultArr.getJSONObject(i);
                        // A missing key leaves the title or head null. The display step then uses
                        // a fixed label instead of the title and skips the image load.
                        if (obj.containsKey("truename")) {
                            content.setTitle(obj.getString("truename"));
                        }
                        if (obj.containsKey("trueheadsmall")) {
                            content.setHead(obj.getString("trueheadsmall"));
                        }
                        loopDao.add(content);
                    }
                    int resultSize = loopDao.size();
                    if (resultSize > 0) {
                        Random rand = new Random();
                        // Picks an index in the range from 0 to size minus 1. For example, with 4
                        // guides nextInt(4) returns 0, 1, 2 or 3.
                        int i = rand.nextInt(resultSize);
                        LoopContent content = loopDao.get(i);
                        // The view may already be unbound when the reply arrives, so both views
                        // are checked before use.
                        if (tvCheDao != null && civCheDao != null) {
                            tvCheDao.setText(TextUtils.isEmpty(content.getTitle()) ? "旅导" : content.getTitle());
                            if (!TextUtils.isEmpty(content.getHead())) {
                                Glide.with(mParentContext).load(content.getHead()).apply(SpiderApplication.optionsNormal).into(civCheDao);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

        RequestParams params1 = new RequestParams();
        params1.put("lat", lat);
        params1.put("lng", lng);
        SpiderAsyncHttpClient.post("/d1/D1B/groupList", params1, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONArray resultArr = JSON.parseArray(response.getContentString());
                    int size = resultArr.size();
                    for (int i = 0; i < size; i++) {
                        LoopContent content = new LoopContent();
                        JSONObject obj = resultArr.getJSONObject(i);
                        // Group entries use company and logo, where guide entries use truename and
                        // trueheadsmall.
                        if (obj.containsKey("company")) {
                            content.setTitle(obj.getString("company"));
                        }
                        if (obj.containsKey("logo")) {
                            content.setHead(obj.getString("logo"));
                        }
                        loopQun.add(content);
                    }
                    int resultSize = loopQun.size();
                    if (resultSize > 0) {
                        Random rand = new Random();
                        int i = rand.nextInt(resultSize);
                        LoopContent content = loopQun.get(i);
                        if (tvCheQun != null && civCheQun != null) {
                            tvCheQun.setText(TextUtils.isEmpty(content.getTitle()) ? "旅游群" : content.getTitle());
                            if (!TextUtils.isEmpty(content.getHead())) {
                                // Uses the application-wide Glide options, not this fragment's
                                // optionsNormal.
                                Glide.with(mParentContext).load(content.getHead()).apply(SpiderApplication.optionsNormal).into(civCheQun);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Builds one tab per TypeCate and selects the first. If Utility.f1TitleTypes is empty, the
     * types are fetched and cached there as JSON. Otherwise the cache is parsed, and old tabs and
     * categories are cleared first. Both paths attach the same listener, which stores the tab
     * position in mIndex and reloads sellers for the last known location.
     */
    private void initTabLayout() {
        if (TextUtils.isEmpty(Utility.f1TitleTypes)) {
            RequestParams params = new RequestParams();
            params.put("type", "0");
            SpiderAsyncHttpClient.post("/f1/F1C/getType", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // Shows the progress bar while the type request runs; onFinish hides it again
                    // if the view still exists.
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        mTypes = response.getResponseArray(Type.class);
                        // Cached as JSON in a static field, so a recreated view builds its tabs
                        // without another request.
                        Utility.f1TitleTypes = JSON.toJSONString(mTypes);
                        for (Type type : mTypes) {
                            List<TypeCate> cates = type.getCates();
                            if (cates != null) {
                                mCates.addAll(cates);
                            }
                        }

                        // The reply may arrive after the view is unbound; mTypes, mCates and the
                        // cache are still filled before this check.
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
                        int size = mCates.size();
                        for (int i = 0; i < size; i++) {
                            TypeCate cate = mCates.get(i);
                            TabLayout.Tab tab = mTabLayout.newTab();
                            tab.setText(cate.getTitle());
                            // Adding the first tab with the selected flag set calls onTabSelected,
                            // because the listener was attached earlier. So sellers for the first
                            // category load as soon as the tabs are built.
                            mTabLayout.addTab(tab, i == 0);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        } else {
            // Clearing tabs and categories first keeps mCates and tab positions in step when tabs
            // are rebuilt from the cache.
            mTabLayout.removeAllTabs();
            mCates.clear();
            mProgressBar.setVisibility(View.GONE);
            mTypes = JSON.parseArray(Utility.f1TitleTypes, Type.class);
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
                TypeCate cate = mCates.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setText(cate.getTitle());
                // As in the server path, selecting the first tab here calls the listener and loads
                // its sellers.
                mTabLayout.addTab(tab, i == 0);
            }
        }
    }

    /**
     * Shows the merchant panel for the current user. A cached meCanteen is shown at once.
     * Otherwise the seller record is fetched, and its state decides: 0 and 2 open the verification
     * web page, 1 only shows a toast, and 3 caches the record and shows the panel. States 0, 1 and
     * 2, a failed request and a reply without data all uncheck the toggle; any other state value
     * leaves the toggle and panels as they are.
     */
    private void getSellerInfo() {
        if (meCanteen != null) {
            LLConsumber.setVisibility(View.GONE);
            LLMerchant.setVisibility(View.VISIBLE);
            tvMerchantName.setText(meCanteen.getSeller_name());
            tvMerchantClass.setText("LV" + meCanteen.getLevel());
        } else {
            showProgressDialog();
            RequestParams params = new RequestParams();
            params.put("seller_id", ResearchCommon.getUserId(mParentContext));
            SpiderAsyncHttpClient.post("/d1/D1C/getSellerInfo", params, new TextHttpResponseHandler() {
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
                        JSONObject obj = JSON.parseObject(response.getContentString());
                        int i = 0;
                        // A reply without a state key is treated as state 0.
                        if (obj.containsKey("state")) {
                            i = obj.getIntValue("state");
                        }
                        // 状态  0未认证 1待审核 2审核不通过 3通过
                        switch (i) {
                            case 0:
                                Intent intent = new Intent(mParentContext, DWebViewActivity.class);
                                intent.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                                startActivity(intent);
                                toggleBtn.setChecked(false);
                                break;
                            case 1:
                                Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                                toggleBtn.setChecked(false);
                                break;
                            case 2:
                                Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                                Intent intent1 = new Intent(mParentContext, DWebViewActivity.class);
                                intent1.putExtra("url", "/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                                startActivity(intent1);
                                toggleBtn.setChecked(false);
                                break;
                            case 3:
                                // The whole content is parsed again as a Canteen and kept in
                                // meCanteen, so later toggles skip the request.
                                meCanteen = response.getResponseObject(Canteen.class);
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
    }

    /**
     * One ButterKnife handler sends every listed click by view id. The card actions read
     * selectCanteen, which is set only after a marker tap. The merchant actions open web pages or
     * screens using the current user id.
     */
    @OnClick({R.id.tv_promotion_manager, R.id.tv_goods_manager, R.id.tv_evaluate_manager,
            R.id.tv_order_manager, R.id.tv_qr, R.id.tv_shop_detail, R.id.tv_video_detail,
            R.id.tv_voice_detail, R.id.iv_more, R.id.tv_voice, R.id.iv_ding_wei,
            R.id.et_search_content, R.id.iv_close, R.id.ll_dao_hang, R.id.ll_call,
            R.id.rl_content, R.id.ll_detail, R.id.ll_zi_xun, R.id.iv_head, R.id.iv_list,
            R.id.civ_che_dao, R.id.civ_che_qun, R.id.iv_clear_choice, R.id.iv_search, R.id.iv_audio})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The guide and group teasers open their list screens only after a location is known,
            // and pass that location along.
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    intent = new Intent(mParentContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    intent = new Intent(mParentContext, GroupListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // Clears the box and opens the search screen; the chosen text returns under
                // request code 100 in onActivityResult.
                etSearchContent.setText("");
                Intent searchIntent = new Intent(mParentContext, ConsumerSearchD1Activity.class);
                startActivityForResult(searchIntent, 100);
                break;
            case R.id.iv_audio:
                //修改服务器上的全局音频状态
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //修改本地保存的音频状态
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }
                                    Login login = ResearchCommon.getLoginResult(mParentContext);
                                    if (login == null) {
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
                // Selecting tab 0 reloads its sellers through the tab listener, unless tab 0 is
                // already selected. clear then removes every overlay, and the seller reply clears
                // the map again before adding markers.
                TabLayout.Tab tab = mTabLayout.getTabAt(0);
                tab.select();
                mBaiduMap.clear();
                etSearchContent.setText("");
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // Sends the ACTION_BAIDU_MAP_RESTART broadcast and at once recentres on the stored
                // location; setMapCenter ignores a null location.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                // Builds the preview list from the urllarge field of each entry in the picture
                // JSON array, and opens the preview only when there is at least one image.
                // showCanteen turns this view off when the picture value is empty or cannot be
                // parsed.
                ArrayList<String> imgArr = new ArrayList<String>();
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray picArr = JSON.parseArray(picture);
                    for (int i = 0; i < picArr.size(); i++) {
                        JSONObject obj = picArr.getJSONObject(i);
                        imgArr.add(obj.getString("urllarge"));
                    }
                    Log.d(TAG, imgArr.toString());
                    if (imgArr.size() > 0) {
                        PhotoPreview.builder().setPhotos(imgArr).setShowDeleteButton(false).start(mParentContext);
                    }
                }
                break;
            case R.id.iv_list:
                if (bdLocation != null) {
                    intent = new Intent(mParentContext, CanteenListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.ll_call:
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                intentPhone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentPhone.setData(Uri.parse("tel:" + selectCanteen.getPhone()));
                startActivity(intentPhone);
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.ll_detail:
            case R.id.rl_content:
                Intent intent1 = new Intent(mParentContext, DWebViewActivity.class);
                // Sends the seller uid as both userid and sid, and the current user as uid.
                intent1.putExtra("url", "/buyershop?ismainpage=1&userid=" + selectCanteen.getUid() + "&sid=" + selectCanteen.getUid() + "&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(intent1);
                break;
            case R.id.ll_zi_xun:
                // Wraps the seller as a Login so the chat screen gets its uid, name and head
                // image; mIsRoom is set to 100.
                Login login = new Login();
                login.uid = selectCanteen.getUid();
                login.nickname = selectCanteen.getSeller_name();
                login.headsmall = selectCanteen.getHeadsmall();
                login.mIsRoom = 100;
                intent = new Intent(mParentContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
            case R.id.iv_more:
                // Does nothing until the types have loaded.
                if (mTypes.size() <= 0) {
                    return;
                }
                if (typePopupWindow == null) {
                    // The callback finds the chosen category's position in mCates and selects that
                    // tab. If equal entries repeat, the last match wins. A category that is not
                    // found is ignored.
                    typePopupWindow = new TypePopupWindow(mParentContext, mTypes, new TypePopupWindow.TypePopLister() {
                        @Override
                        public void reback(TypeCate cate) {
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
                            TabLayout.Tab tab = mTabLayout.getTabAt(index);
                            tab.select();
                        }
                    });
                }
                typePopupWindow.showAsDropDown(mViewBiao);
                break;
            case R.id.tv_order_manager:
                Intent orderIntent = new Intent(mParentContext, DWebViewActivity.class);
                orderIntent.putExtra("url", "/orderlist?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(orderIntent);
                break;
            case R.id.tv_goods_manager:
                Intent goodsIntent = new Intent(mParentContext, DWebViewActivity.class);
                goodsIntent.putExtra("url", "/shopgoods?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(goodsIntent);
                break;
            case R.id.tv_video_detail:
                Intent videoDetailIntent = new Intent(mParentContext, CanteenVideoActivity.class);
                startActivity(videoDetailIntent);
                break;
            case R.id.tv_promotion_manager:
                Intent promotionManagerIntent = new Intent(mParentContext, DWebViewActivity.class);
                promotionManagerIntent.putExtra("url", "/shopsales?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(promotionManagerIntent);
                break;
            case R.id.tv_evaluate_manager:
                Intent evaluateManagerIntent = new Intent(mParentContext, DWebViewActivity.class);
                evaluateManagerIntent.putExtra("url", "/shopassess?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(evaluateManagerIntent);
                break;
            case R.id.tv_shop_detail:
                Intent shopDetailIntent = new Intent(mParentContext, DWebViewActivity.class);
                shopDetailIntent.putExtra("url", "/shopdetails?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                startActivity(shopDetailIntent);
                // Opening the shop details also turns the merchant toggle off.
                toggleBtn.setChecked(false);
                break;
            case R.id.tv_voice_detail:
                Intent voiceDetailIntent = new Intent(mParentContext, CanteenVoiceActivity.class);
                startActivity(voiceDetailIntent);
                break;
            case R.id.tv_voice://播放语音
                playVoice(selectCanteen.getAudio());
                break;
            case R.id.tv_qr:
                // The scan is started from the host activity with a custom capture screen, so its
                // result is delivered to the activity under IntentIntegrator.REQUEST_CODE.
                final IntentIntegrator integrator = new IntentIntegrator(mParentContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String carBrand = data.getStringExtra("carBrand");
            etSearchContent.setText(carBrand);
            // Moves the cursor to the end of the inserted text.
            etSearchContent.setSelection(carBrand.length());
            startSearch(carBrand);
        }
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A cancelled scan gives a result with null contents, which only shows a toast.
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String code = result.getContents();
                    RequestParams params = new RequestParams();
                    params.put("code", code);
                    params.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    SpiderAsyncHttpClient.post("/e1/E1C/orderConfirm", params, new TextHttpResponseHandler() {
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
                            // Both branches show the server's message; a failed request instead
                            // shows the exception's message.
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
     * Passes the location into the map's location layer (accuracy radius, heading and position),
     * animates to it at zoom 15, and records the position in stLL and the city. With a null
     * location, or before the map exists, it does nothing.
     */
    public void setMapCenter(BDLocation location) {
        if (location != null && mBaiduMap != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            stLL = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate msuCenter = MapStatusUpdateFactory.newLatLngZoom(stLL, 15.0f);
            mBaiduMap.animateMapStatus(msuCenter); //移动到某经纬度
            city = location.getCity();
        }
    }

    @Override
    public void onStop() {
        // Closes the dropdown when the fragment stops, so it is not left attached while hidden.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
        super.onStop();
    }

    /**
     * Requests sellers near the given point for the selected category. It returns before any
     * request while no categories have loaded. The tab titled 推荐 sends an empty title, and every
     * other category sends its own title. Any successful reply clears every overlay, including a
     * drawn route, even if it has no data.
     */
    private void getNearData(double lat, double lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        if (mCates.size() <= 0) {
            return;
        }
        // mIndex comes from a tab position, so it stays in range as long as the tabs and mCates
        // match.
        TypeCate cate = mCates.get(mIndex);
        //        选中推荐时title传空字符串
        String title = (cate != null && cate.getTitle().equals("推荐")) ? "" : cate.getTitle();
        params.put("title", title);
        SpiderAsyncHttpClient.post("/e1/E1D/getSellerList", params, new TextHttpResponseHandler() {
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

    //添加商家的位置到地图上
    private void addOverHospital() {
        // Skips sellers with a blank latitude or longitude. The others extend the bounds and each
        // get a marker. The map zooms to fit the bounds only when the search box has text and the
        // list is not empty, so a tab or pan refresh keeps the user's view.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Canteen canteen : canteens) {
            if (TextUtils.isEmpty(canteen.getLat()) || TextUtils.isEmpty(canteen.getLng())) {
                continue;
            }
            double lat = Double.parseDouble(canteen.getLat());
            double lng = Double.parseDouble(canteen.getLng());
            LatLng latLng = new LatLng(lat, lng);
            builder.include(latLng);
            addLineMarker(canteen, latLng, canteen.getHeadsmall());
        }
        if (etSearchContent != null && !TextUtils.isEmpty(etSearchContent.getText().toString())
                && canteens.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    private void addLineMarker(Canteen canteen, LatLng point, String url) {
        // Inflates a fresh marker view for each seller, because the view is turned into a bitmap
        // once its image is ready.
        final View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_e1_canteen, null);
                final ImageView headImg = markerView.findViewById(R.id.head_img);
                RequestListener rListener = new RequestListener<Drawable>() {
                    // Glide loads the seller head into the inflated view at 50 by 50 and hands the
                    // view to showLineMarker when the load finishes or fails. So markers are added
                    // one by one as their loads complete, not in list order.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG, "onLoadFailed");
                        showLineMarker(point, markerView, canteen, false);
                        // Adds the marker without a loaded head, then returns false so Glide goes
                        // on with its own failure handling for the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                };
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Sets the head on the inflated view first, so the bitmap taken in
                        // showLineMarker includes it.
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, markerView, canteen, false);
                    }
                };
                Glide.with(mParentContext).load(url).listener(rListener).apply(optionsNormal).into(simpleTarget);
    }


    private void showLineMarker(LatLng point, View view, Canteen canteen, boolean skipAnim) {
        // Takes a snapshot of the view as a bitmap, so later changes to the view do not change the
        // marker. Markers use z-index 19 and grow in unless skipAnim is set, and both calls here
        // pass false. The seller is stored under content in the marker's extra info for
        // showCanteen.
        BitmapDescriptor bdMarker = BitmapDescriptorFactory.fromView(view);
        MarkerOptions optionsMarker = new MarkerOptions().icon(bdMarker).zIndex(19).position(point);
        Overlay marker;
        if (skipAnim) {
            marker = mBaiduMap.addOverlay(optionsMarker);
        } else {
            optionsMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(optionsMarker);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", canteen);
        marker.setExtraInfo(bundle);

    }

    /**
     * Reads the seller from the marker, opens the card and fills it. A non-empty audio URL shows
     * the reader time and plays automatically only when the global audio flag is on. The photo
     * count comes from the picture JSON array. An empty or unparsable value shows 0 and turns off
     * the head tap that opens the preview.
     */
    private void showCanteen(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        selectCanteen = bundle.getParcelable("content");
        if (selectCanteen == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectCanteen.getHeadsmall())) {
            Glide.with(this).load(selectCanteen.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvCharge.setText(selectCanteen.getOrder_num() + "人消费");
        tvClassName.setText(selectCanteen.getConsume());
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());
        // The score string is parsed as a float and set directly as the rating.
        rbDeng.setRating(Float.parseFloat(selectCanteen.getScore()));
        String voice = selectCanteen.getAudio();
        if (!TextUtils.isEmpty(voice)) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectCanteen.getReaderTime());
            if (globalAudioStatus) {//只有全局音频是打开状态才自动播放语音
                playVoice(selectCanteen.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }

        tvCarList.setText(selectCanteen.getSeller_type());
        tvDistance.setText(selectCanteen.getDistance());
        tvGoodness.setText(selectCanteen.getAddress());
        String promotion = selectCanteen.getPromotion();
        tvPromotion.setText(TextUtils.isEmpty(promotion) ? "" : promotion);
        // The promotion badge is hidden when the promotion text is empty and shown otherwise.
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }
        String picture = selectCanteen.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            try {
                JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(picture);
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

    /**
     * Starts navigation from the last known location to the selected seller. It returns without a
     * word if there is no location or the seller has no coordinates. NavigationUtil calls back
     * when permissions are needed. They are requested with code 1 on Android M and later, and
     * onRequestPermissionsResult starts the same instance again.
     */
    private void startNavi() {
        if (bdLocation == null || TextUtils.isEmpty(selectCanteen.getLat()) || TextUtils.isEmpty(selectCanteen.getLng())) {
            return;
        }
        LatLng st = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng en = new LatLng(Double.parseDouble(selectCanteen.getLat()), Double.parseDouble(selectCanteen.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, st, en, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    D1Fragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //获得系统要求授权的权限后进行导航
        if (requestCode == 1) {
            boolean isHaveRight = true;
            // Any result other than granted stops navigation and shows a toast.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {//判断是否拥有权限
                    isHaveRight = false;
                    break;
                }
            }
            if (isHaveRight) {
                navigationUtil.start();
            } else {
                Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The biking, transit, mass transit, walking and indoor callbacks are empty; only driving
     * results are used.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            if (result == null) {
                return;
            }
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有歧义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            //获取线路点的起点和终点
            LatLng startLocation = route.getStarting().getLocation();
            LatLng terminalLocation = route.getTerminal().getLocation();
            //判断是否获取到起点的坐标，否则获取所有路线中第一个坐标为起点
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            // A negative latitude is taken to mean a missing start point, which is replaced by the
            // first step's entrance. A missing end point is replaced by the last step's exit in
            // the same way.
            if (startLocation.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                RouteNode node = new RouteNode();
                node.setLocation(drivingStep.getEntrance().getLocation());
                route.setStarting(node);

            }
            //判断是否获取到终点的坐标,否则设置终点坐标为最后一个路段的某个坐标
            if (terminalLocation.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                RouteNode node = new RouteNode();
                node.setLocation(drivingStep.getExit().getLocation());
                route.setTerminal(node);

            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            drvingLineOverlay.zoomToSpan();
        }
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
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    private void startSearch(String searchContent) {
        // Opens the map list screen for the search text; empty text does nothing.
        if (!TextUtils.isEmpty(searchContent)) {
            Intent intent = new Intent(mParentContext, CanteenMapListActivity.class);
            intent.putExtra("searchContent", searchContent);
            startActivity(intent);
        }
    }

    private void playVoice(String url) {
        // Plays a cached file if one exists in the audio directory; otherwise it streams the URL
        // and downloads the file at the same time for next time. The file name is the last path
        // segment with its slash, so a URL ending in /b.mp3 gives /b.mp3, which File places inside
        // the audio directory. Playback starts on a new thread, and both completion and error stop
        // the shared player.
        if (TextUtils.isEmpty(url)) return;
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), fileName);
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            RxAudioPlayer.getInstance().stopPlay();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        }
                    });
                }
            }.start();
        } else {//本地没有文件时在线播放，并下载语音文件
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(url).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            RxAudioPlayer.getInstance().stopPlay();
                            return true;
                        }
                    });
                }
            }.start();
            downloadUserAudioFile(url);
        }
    }

    /**
     * 下载用户音频的文件
     *
     * @param url
     */
    private void downloadUserAudioFile(String url) {
        // Writes the response straight to the cache path that playVoice checks, and sends the user
        // id as server_id. A failed download deletes the file, so a later play does not find a
        // partial file in the cache.
        if (TextUtils.isEmpty(url)) return;
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), fileName);
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }
        });
    }

    @Override
    public void onPause() {
        // The map view must follow the fragment's pause, resume and destroy calls so its rendering
        // stops and its resources are freed.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Reads the audio flag again on each resume, so a change saved into the stored login
        // elsewhere shows up here.
        getGlobalAudioStatus();
        super.onResume();
    }

    boolean globalAudioStatus; //全局音频状态
    //获取全局音频状态
    private void getGlobalAudioStatus() {
        // Without a saved login the flag keeps its previous value, which is false before the first
        // successful read.
        Login login = ResearchCommon.getLoginResult(mParentContext);
        if (login == null) {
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
     * Map centre after the last finished pan, compared in onMapStatusChangeFinish. onDestroyView
     * sets it back to null, so a new view starts without a previous centre.
     */
    LatLng lastLocationCenter;

    @Override
    public void onDestroyView() {
        // Reset so the next view loads its tabs and teasers again. The map view and route planner
        // belong to this view and are destroyed with it.
        isFirstLoadData = true;
        lastLocationCenter = null;
        mapView.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Any remaining route search and the audio player are released here, together with the
        // receiver registered on the activity; the map is released in onDestroyView.
        unbinder.unbind();
        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    //------------------- 语音播报 --------------------
    private Handler ttsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                default:
                    break;
            }
            return false;
        }
    });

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
    //---------------- 语音播报结束 --------------------
    private boolean isFirstLoadData = true;
    /**
     * Guide teasers collected by getLoopData; a random entry is shown on civCheDao.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    /**
     * Group teasers collected by getLoopData; a random entry is shown on civCheQun.
     */
    private List<LoopContent> loopQun = new ArrayList<>();
}
