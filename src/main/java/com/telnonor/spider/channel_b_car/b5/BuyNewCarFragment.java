/*
 * Drives a map screen for finding new-car merchants: the host sends location broadcasts, and the
 * first usable fix centres the map, loads nearby merchants as avatar markers, and starts two
 * avatar carousels of guides and groups. Tapping a marker fills an info panel for that merchant,
 * and the panel's buttons open calls, chat, navigation, photos or voice playback. A toggle
 * switches to a merchant dashboard, which first checks the user's seller state with the server.
 * Searches and camera moves replace the markers, and a generation counter stops avatar callbacks
 * from a replaced result from drawing. Two repeating timer tasks run only while the fragment is
 * visible and are cancelled on hide and on destroy.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.baidu.mapapi.map.UiSettings;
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
import com.telnonor.spider.channel_b_car.Entity.MerchantNewCar;
import com.telnonor.spider.channel_b_car.b5.business.ActivityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.B5EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b5.business.CommentManagementActivity;
import com.telnonor.spider.channel_b_car.b5.business.CommodityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantListActivity;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantPreview;
import com.telnonor.spider.channel_b_car.b5.group.GroupListActivity;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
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
import java.util.Timer;
import java.util.TimerTask;

import me.iwf.photopicker.PhotoPreview;

/**
 * 购新车
 */

public class BuyNewCarFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    /**
     * Log tag shared by every Log.d call in this class.
     */
    private static final String TAG = "BuyNewCarFragment";

    /**
     * Carousel period in milliseconds: 1 * 60 * 1000 = 60000, so each carousel swaps its avatar
     * once a minute.
     */
    private long loopTime = 1 * 60 * 1000;
    String authinfo = null;
    boolean useDefaultIcon = false;
    /**
     * Set from the first route line of a driving-route result and handed to the route overlay.
     */
    private DrivingRouteLine route;                    // 驾车路线
    /**
     * mSearch is created in onViewCreated with this fragment as its result listener and destroyed
     * in onDestroy.
     */
    private RoutePlanSearch mSearch, mRouteSearch;              // 搜索模块，也可去掉地图模块独立使用
    /**
     * Start point of the last centring, rebuilt by setMapCenter from each fix it is given.
     */
    private LatLng stLL;
    private LatLng enLL;
    /**
     * Camera target after the last finished map move; it is the base for a later brand search and
     * the reference that decides whether a move reloads merchants.
     */
    LatLng lastLocationCenter;// 上次地图中心位置
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * The guide and group tasks share the single timer mTimerLoop, which is cancelled and set to
     * null on hide so the next show builds a fresh one.
     */
    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;
    private Timer mTimerLoop;

    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    /**
     * Stays true until a broadcast fix with a non-empty city arrives; only that first fix centres
     * the map and starts the merchant and carousel loads.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Taken from the map view in onViewCreated; every overlay, listener and camera call goes
     * through it.
     */
    private BaiduMap mBaiduMap = null;

    /**
     * Guards registerMyReceiver and onDestroy so the receiver is registered once and unregistered
     * once.
     */
    private boolean isRegisterReceiver;     // 是否注册订单广播
    /**
     * selectMerchant is the merchant behind the last tapped marker and feeds the panel buttons;
     * meMerchant caches the user's own seller record so the toggle only asks the server while it
     * is still null.
     */
    private MerchantNewCar selectMerchant, meMerchant;      //点击选中的商家
    /**
     * Host activity stored in onAttach; it serves as context for intents, toasts, Glide and the
     * receiver, and posts timer work to the UI thread.
     */
    private Activity mParentContext;

    private DrivingRouteOverlay drvingLineOverlay;

    /**
     * Marker avatar options: the default head image stands in while loading, on error and for a
     * null URL.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * The bound views are valid only between ButterKnife.bind in onCreateView and unbinder.unbind
     * in onDestroyView.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_charge)
    TextView tvCharge;                      //装载显示成交人数
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_chooice)
    TextView tvChooice;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    Unbinder unbinder;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;

    /**
     * Carousel sources for the guide and group avatars; getLoopData appends to them and onDestroy
     * clears them.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();
    /**
     * Collects each overlay that showLineMarker adds.
     */
    private List<Overlay> overlayList = new ArrayList<>();
    /**
     * Bumped each time a merchant response clears the map; addLineMarker captures it so late
     * avatar loads from a cleared batch are dropped.
     */
    private int mMarkerGeneration;
    /**
     * Merchants of the latest nearby or search response, read by addOverMerchant.
     */
    private List<MerchantNewCar> merchantNewCars;

    /**
     * Kept as a field so onRequestPermissionsResult can restart the same navigation after the
     * permissions are granted.
     */
    private NavigationUtil mNavigationUtil;

    public BuyNewCarFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty arguments bundle; no arguments are read anywhere in this
     * class.
     */
    public static BuyNewCarFragment newInstance() {
        BuyNewCarFragment fragment = new BuyNewCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Listens for the location broadcast and the order broadcast; mReceiver acts only on the
     * location action.
     */
    private void registerMyReceiver() {
        // A second call is a no-op, which avoids registering the same receiver twice with the
        // host.
        if (!isRegisterReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            intentFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            // Registered as not exported, so only broadcasts from inside this app reach the
            // receiver.
            ContextCompat.registerReceiver(mParentContext, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    /**
     * The host must be an AppCompatActivity; any other host makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach so the reference exists before the base class runs its own
        // code.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two_b5_buy_new_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the map and its listeners on every view creation; the location feed and merchant
     * loads are started later by the receiver.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts with an empty map, so the first fix after it must centre and
        // load again.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }

        // The map view's second child is hidden when it is an ImageView or ZoomControls; scale and
        // zoom controls are switched off below.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Scale and zoom controls are hidden; the map is moved only by gestures, the locate button
        // and merchant searches.
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        // Live traffic is drawn on the map, and the rotate gesture is disabled below, so the map
        // stays north-up.
        mBaiduMap.setTrafficEnabled(true);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);

        // Opens at zoom 15 on the point in Constant.LocalLat and Constant.LocalLng until the first
        // fix recentres it.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15.0f)
                .build());
        mBaiduMap.setMapStatus(update);
        // A tap on empty map or on a point of interest closes the merchant info panel; returning
        // false from onMapPoiClick leaves the tap to the map SDK.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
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
        // Returns true so the SDK does no default marker handling; the toggle is unchecked first
        // so the panel opens over the consumer layout.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                toggleBtn.setChecked(false);
                showMerchant(marker);
                return true;
            }
        });

        // Both onMapStatusChangeStart overloads are implemented; only the one without a reason
        // code shows the GPS button.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
            }

            // After each camera move the merchants are reloaded around the new centre, by the
            // typed brand when the search box has text and as a nearby list otherwise.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                LatLng target = mapStatus.target;
                // No reload happens when there is no earlier centre, as on the first move, since
                // the first fix loads the merchants itself.
                if (lastLocationCenter != null) {
                    // Reloads only when both latitude and longitude differ from the last centre; a
                    // move along one axis only, such as a purely vertical pan, keeps the current
                    // markers.
                    if (lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude) {
                        if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                            getNearData(String.valueOf(target.latitude), String.valueOf(target.longitude));
                        } else {
                            getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(target.latitude), String.valueOf(target.longitude));
                        }
                    }
                }
                // Updated after every move, including those that caused no reload, so the next
                // comparison is against the latest centre.
                lastLocationCenter = target;


            }
        });

        // The my-location layer is turned on here and off in onDestroyView before the map is
        // destroyed.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode does not follow the user; the null icon and transparent colours keep the
        // SDK's default marker with no accuracy fill or stroke.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null,
                android.R.color.transparent, android.R.color.transparent));

        // Checked shows the merchant dashboard after getSellerInfo confirms the user is an
        // approved seller; unchecked goes back to the consumer layout.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean value) {
                if (value) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });

        // This fragment receives the route results; the search is destroyed in onDestroy.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

    }


    /**
     * Carousels run only while the fragment is visible; hiding cancels the shared timer and both
     * tasks so no avatar work goes on in the background.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d(TAG, "onFragmentVisibleChange=" + isVisible);
        if (isVisible) {
            startRunLoopDaoGou();
            startRunLoopQun();
        } else {
            // Setting the timer to null makes the next show build a new Timer, since a cancelled
            // one cannot take new tasks.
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
     * The location receiver is registered on first visibility, not in onCreate, so fixes start
     * arriving only once the screen has been shown.
     */
    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");
        registerMyReceiver();
    }

    /**
     * With a cached seller record the dashboard is shown at once; otherwise the server reports the
     * seller state, and only state 3 leads to the dashboard.
     */
    private void getSellerInfo() {
        if (meMerchant != null) {
            LLConsumber.setVisibility(View.GONE);
            LLMerchant.setVisibility(View.VISIBLE);
            tvMerchantName.setText(meMerchant.getSeller_name());
            tvMerchantClass.setText("LV" + meMerchant.getLevel());
            return;
        }
        // Every callback below first dismisses the progress dialog opened here.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mParentContext));
        // On network failure the toggle is reset so the consumer layout stays in front.
        SpiderAsyncHttpClient.post("/b5/B5C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                toggleBtn.setChecked(false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                // A non-ok response also unchecks the toggle, the same as a network failure.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    int status = jsonObject.getInteger("state");
                    // The state comes from the content's "state" field; a value outside 0 to 3
                    // leaves the toggle and layout as they are.
                    switch (status) {
                        // State 3: the parsed seller record is cached in meMerchant, so the next
                        // toggle needs no request.
                        case 3:
                            meMerchant = response.getResponseObject(MerchantNewCar.class);
                            LLConsumber.setVisibility(View.GONE);
                            LLMerchant.setVisibility(View.VISIBLE);
                            tvMerchantName.setText(meMerchant.getSeller_name());
                            tvMerchantClass.setText("LV" + meMerchant.getLevel());
                            break;
                        // State 0 opens the seller application screen and resets the toggle, so
                        // the dashboard stays hidden.
                        case 0://普通会员
                            Intent merchantEnter = new Intent(mParentContext, B5EnterApplyActivity.class);//B5商家入驻申请
                            startActivity(merchantEnter);
                            toggleBtn.setChecked(false);
                            break;
                        // State 1 shows a review-pending toast, opens the audit status screen and
                        // resets the toggle.
                        case 1://商家审核中
                            Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                            toggleBtn.setChecked(false);
                            break;
                        // State 2 (failed review) shows a toast and reopens the application screen
                        // so the user can apply again.
                        case 2: //审核失败
                            Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                            Intent merchantEnters = new Intent(mParentContext, B5EnterApplyActivity.class);//B5商家入驻申请
                            startActivity(merchantEnters);
                            toggleBtn.setChecked(false);
                            break;
                        default:
                            break;
                    }
                } else {
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    /**
     * An empty brand stops here, with no request and no change to the map.
     */
    private void startSearch(String brand, LatLng latLng) {
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        getSearchData(brand, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));

    }

    /**
     * Brand search around the given point; a successful response replaces every marker on the map
     * with the matching merchants.
     */
    private void getSearchData(String brand, String lat, String lng) {

        RequestParams params1 = new RequestParams();
        params1.put("brand", brand);
        params1.put("lat", lat);
        params1.put("lng", lng);
        // The dialog is opened in onStart and closed in onFinish, so it closes whether the request
        // succeeds or fails.
        SpiderAsyncHttpClient.post("/b5/B5D/getSellerList", params1, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("搜索商家中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Clearing and bumping the generation happen before the ok check, so even a
                // rejected search empties the map and drops pending avatar loads.
                mBaiduMap.clear();
                mMarkerGeneration++;
                Response response = new Response(s);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(MerchantNewCar.class);
                    addOverMerchant();
                } else {
                    // On a rejected search the server message is shown and the map stays empty.
                    Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Reads the saved audio flag from the stored login and sets the icon; with no stored login
     * both the flag and the icon keep their current state.
     */
    private void getGlobalAudioStatus() {
        final Login login = ResearchCommon.getLoginResult(mParentContext);
        if (null == login) return;
        // When true, opening a merchant panel plays that merchant's voice clip at once.
        globalAudioStatus = login.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }


    /**
     * Global voice auto-play flag, loaded in onResume and flipped by the audio button.
     */
    boolean globalAudioStatus;

    /**
     * One handler for every clickable view; the panel buttons use selectMerchant and so assume a
     * marker has been tapped first.
     */
    @OnClick({R.id.civ_che_dao, R.id.civ_che_qun, R.id.iv_search
            , R.id.iv_audio, R.id.tv_chooice, R.id.iv_ding_wei, R.id.tv_qr
            , R.id.iv_close, R.id.iv_head, R.id.iv_list, R.id.tv_promotion_manager, R.id.tv_goods_manager,
            R.id.ll_zi_xun, R.id.ll_call, R.id.ll_dao_hang, R.id.ll_detail, R.id.rl_content, R.id.tv_order_manager, R.id.tv_evaluate_manager, R.id.tv_voice,
            R.id.et_search_content, R.id.tv_shop_detail, R.id.tv_voice_detail, R.id.tv_video_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a barcode scan in the custom capture activity; the result comes back through
            // onActivityResult under IntentIntegrator.REQUEST_CODE.
            case R.id.tv_qr:
                new IntentIntegrator(mParentContext)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();

                break;
            case R.id.tv_promotion_manager: //营销管理
                startActivity(new Intent(mParentContext, ActivityListActivity.class));
                break;
            case R.id.tv_shop_detail:// 入驻
                Intent mIntent = new Intent(mParentContext, B5EnterApplyActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_video_detail:// 视频
                Intent mIntentVideo = new Intent(mParentContext, MerchantVideoActivity.class);
                startActivity(mIntentVideo);
                break;
            case R.id.tv_voice_detail:// 音频
                Intent mIntentAudio = new Intent(mParentContext, MerchantVoiceActivity.class);
                startActivity(mIntentAudio);
                break;
            case R.id.tv_order_manager://订单管理
                Intent intent = new Intent(mParentContext, EarningOrdersActivity.class);
                intent.putExtra("code", "B5C");
                startActivity(intent);
                break;
            case R.id.tv_evaluate_manager:  //评论
                Intent intent1 = new Intent(mParentContext, CommentManagementActivity.class);
                startActivity(intent1);
                break;
            // Plays the selected merchant's clip by hand; showMerchant disables this view when the
            // merchant has no audio.
            case R.id.tv_voice:
                playVoice(selectMerchant.getAudio());
                break;
            case R.id.tv_goods_manager:
                Intent intent2 = new Intent(mParentContext, CommodityListActivity.class);
                startActivity(intent2);
                break;
            // The search box and the search icon both open the search screen under request code
            // 100 once a fix is known; the box is emptied first, and the chosen brand fills it
            // again on return.
            case R.id.et_search_content: //点击搜索栏，跳转到搜索详情
            case R.id.iv_search:
                // Without a fix nothing opens, since the result handler falls back to the fix when
                // no camera centre has been recorded.
                if (null != bdLocation) {
                    etSearchContent.setText("");
                    Intent searchIntent = new Intent(mParentContext, ConsumerSearchActivity.class);
                    startActivityForResult(searchIntent, 100);
                }
                break;
            // Opens a temporary chat with the selected merchant, passing its uid, display name and
            // small head image in a Login object under "data".
            case R.id.ll_zi_xun:  //咨询
                Login login = new Login();
                login.uid = selectMerchant.getUid();
                login.nickname = selectMerchant.getSeller_name();
                login.headsmall = selectMerchant.getHeadsmall();
                login.mIsRoom = 100;

                Intent chatIntent = new Intent(mParentContext, ChatTempActivity.class);
                chatIntent.putExtra("data", login);
                startActivity(chatIntent);
                break;
            // The details link and the content area both open the merchant preview keyed by the
            // seller's uid.
            case R.id.ll_detail:
            case R.id.rl_content: //点击商家跳转到商家详情
                Intent mIntentm = new Intent(mParentContext, MerchantPreview.class);
                mIntentm.putExtra("SellerUId", selectMerchant.getUid());
                startActivity(mIntentm);
                break;
            // With a known fix, the guide avatar opens the guide list with that fix under
            // "bdLocation".
            case R.id.civ_che_dao: //车导轮询
                if (null != bdLocation) {
                    //跳转到车导列表界面
                    Intent mIntentl = new Intent(mParentContext, CarGuideListActivity.class);
                    mIntentl.putExtra("bdLocation", bdLocation);
                    startActivity(mIntentl);
                }
                break;
            case R.id.civ_che_qun: //车群轮询
                if (null != bdLocation) {
                    //跳转到车群界面
                    Intent mIntentl = new Intent(mParentContext, GroupListActivity.class);
                    mIntentl.putExtra("bdLocation", bdLocation);
                    startActivity(mIntentl);
                }
                break;
            // The server is told the new state first ("0" when auto-play is on now, "1" when off);
            // only after that call returns is the local flag flipped and the icon changed.
            case R.id.iv_audio: //音频开关
                // The request blocks, so it runs on a worker thread and posts the UI update back
                // to the main thread.
                new Thread() {
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Flipped on the UI thread, which keeps it in order with the
                                    // reads in showMerchant.
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }

                                    // The new flag is written into the saved login so onResume
                                    // restores it; with no saved login only the in-memory flag
                                    // changes.
                                    Login login = ResearchCommon.getLoginResult(mParentContext);
                                    if (null == login) return;
                                    login.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mParentContext, login);
                                }
                            });
                        } catch (ResearchException e) {
                            // A failed server call leaves the flag, the icon and the saved login
                            // as they were.
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.iv_close: //关闭
                rlInfo.setVisibility(View.GONE);
                break;
            // The picture field holds a JSON array of objects; each "urllarge" value becomes one
            // page of a read-only photo preview, and an empty string or empty array opens nothing.
            case R.id.iv_head:
                ArrayList<String> imageList = new ArrayList<>();
                String picture = selectMerchant.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    // A picture string that is not a JSON array makes fastjson throw here.
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        imageList.add(jsonObject.getString("urllarge"));
                    }
                    Log.d(TAG, imageList.toString());
                    // showMerchant already disables this view when the picture string is empty;
                    // this check also covers an array with no entries.
                    if (imageList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(imageList)
                                .setShowDeleteButton(false)
                                .start(mParentContext);
                    }
                }
                break;
            // ACTION_DIAL only opens the dialer with the merchant's number filled in and places no
            // call, so no call permission is needed.
            case R.id.ll_call:
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.setData(Uri.parse("tel:" + selectMerchant.getPhone()));
                startActivity(intent3);
                break;
            case R.id.ll_dao_hang:

                // The route runs from the current fix to the merchant's coordinates; it needs a
                // fix and numeric lat and lng strings, or parsing throws.
                LatLng appointLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                LatLng nearLL = new LatLng(Double.parseDouble(selectMerchant.getLat()), Double.parseDouble(selectMerchant.getLng()));

                // When the helper asks for permissions, they are requested with code 1, the code
                // onRequestPermissionsResult checks before it restarts this same helper.
                mNavigationUtil = new NavigationUtil(mParentContext, appointLL, nearLL, new NavigationUtil.RequestPermissions() {
                    @Override
                    public void requestPermissions() {
                        BuyNewCarFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                });
                mNavigationUtil.start();
                break;
            // Asks the location service to restart through a broadcast, clears the search text,
            // and recentres on the last known fix; the map does not move when no fix has arrived
            // yet.
            case R.id.iv_ding_wei: //定位
                // The restart broadcast goes out before recentring on the fix that is already
                // stored.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                break;
            // Opens the brand picker under request code 101 once a fix is known; the picked brand
            // is searched in onActivityResult.
            case R.id.tv_chooice: //选择品牌
                if (null != bdLocation) {
                    //跳转到车系界面
                    Intent mIntentu = new Intent(mParentContext, CarBrandsActivity.class);
                    startActivityForResult(mIntentu, 101);
                }
                break;
            // Opens the merchant list around the current fix, adding the typed brand under "brand"
            // only when the search box has text.
            case R.id.iv_list: //附近列表
                if (null != bdLocation) {
                    Intent listIntent = new Intent(mParentContext, MerchantListActivity.class);
                    listIntent.putExtra("bdLocation", bdLocation);

                    String content = etSearchContent.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        listIntent.putExtra("brand", content);
                    }

                    startActivity(listIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes 100 and 101 carry a picked brand back; the scan result is checked separately
     * below, since its code is not among them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result starts a brand search; a cancelled picker leaves the map and the
        // search box as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //车系搜索
                case 100:
                    String carBrand1 = data.getStringExtra("carBrand");
                    etSearchContent.setText(carBrand1);
                    etSearchContent.setSelection(carBrand1.length());
                    // The search centres on the last camera centre when there is one, else on the
                    // current fix; with neither, the fallback throws on the null fix.
                    if (null != lastLocationCenter) {
                        startSearch(carBrand1, lastLocationCenter);
                    } else {
                        startSearch(carBrand1, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                //品牌刷选
                case 101:
                    // The brand picker works like the search screen, but shows the chosen brand in
                    // a toast as well.
                    String carBrand = data.getStringExtra("carBrand");
                    Toast.makeText(mParentContext, carBrand, Toast.LENGTH_SHORT).show();
                    etSearchContent.setText(carBrand);
                    etSearchContent.setSelection(carBrand.length());
                    if (null != lastLocationCenter) {
                        startSearch(carBrand, lastLocationCenter);
                    } else {
                        startSearch(carBrand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                default:
                    break;
            }
        }

        /*解析二维码返回*/
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A scan result whose contents are null means the scanner read nothing or the user
            // backed out, and only a toast is shown.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String codeResult = result.getContents();
                    // The scanned code is sent with the user's id as seller_id to confirm an
                    // order; ok or not, the server message is shown as a toast.
                    RequestParams params = new RequestParams();
                    params.put("code", codeResult);
                    params.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    SpiderAsyncHttpClient.post("/b5/B5C/orderConfirm", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String
                                responseString, Throwable throwable) {
                            Toast.makeText(mParentContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // Both branches show the server message; ok() is tested instead of
                            // okData() because this call returns no data, only a message.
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
     * Shows the fix as the my-location point, moves the camera to it at zoom 15, and records its
     * city; a null fix or a missing map leaves everything as it is.
     */
    public void setMapCenter(BDLocation bdLocation) {
        // Called from the receiver and the locate button, and either can come before the map
        // exists or before any fix has arrived.
        if (bdLocation == null || mBaiduMap == null) return;
        //发送位置信息
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // Accuracy is the fix radius and direction the heading in degrees clockwise from 0 to 360;
        // together they set the size and arrow of the location point.
        mBaiduMap.setMyLocationData(locData);

        stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());


        // Animates rather than jumps; the move still fires onMapStatusChangeFinish, which may
        // reload merchants if the centre changed.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(stLL, 15.0f);
        mBaiduMap.animateMapStatus(u);

        // Stored from the fix, though no code in this class reads it.
        city = bdLocation.getCity();
    }


    /**
     * Every location broadcast updates bdLocation, but only the first fix with a city centres the
     * map and starts the loads.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location sits in the "date" bundle extra under "bdLocation"; the order action is
            // registered but ignored here.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // A fix with no city does not clear isFirstLoc, so the first-fix work waits for a
                // later, complete fix.
                if (isFirstLoc) {
                    // This return comes after bdLocation has already been overwritten, so a fix
                    // with no city still becomes the current fix that the buttons use.
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) return;
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                    // Carousel data is requested one second after the nearby list, and bdLocation
                    // is read again when the delay ends, so a fix that arrives within that second
                    // is the one used.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 请求附近的售车导购，车群列表
                            getLoopData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                        }
                    }, 1000);
                }
            }
        }
    };

    /**
     * Latest fix from the location broadcast; null until the first one arrives, and the search,
     * list and guide buttons do nothing while it is null.
     */
    private BDLocation bdLocation;
    private String city;


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends two independent requests, the guide list and the group list; each success fills its
     * carousel source and starts that carousel.
     */
    private void getLoopData(String lat, String lng) {
        Log.d(TAG, "getLoopData");
        RequestParams params = new RequestParams();
        // The guide list is asked for with type "0" and an empty condition around the given point.
        params.put("type", "0");
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/b5/B5A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // Each entry becomes a LoopContent; a missing truename or trueheadsmall key
                    // leaves that field unset, and an entry with no head is skipped by the
                    // carousel.
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int j = 0; j < size; j++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        if (jsonObject.containsKey("truename")) {
                            loopContent.setTitle(jsonObject.getString("truename"));
                        }
                        if (jsonObject.containsKey("trueheadsmall")) {
                            loopContent.setHead(jsonObject.getString("trueheadsmall"));
                        }
                        // Entries are appended, so calling this again adds more entries to the
                        // same list.
                        loopDao.add(loopContent);
                    }
                    // Started from the response because the list was empty when the fragment
                    // became visible, and the carousel only starts on a non-empty list.
                    startRunLoopDaoGou();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

        // Group entries take their title from "company" and their head from "logo".
        RequestParams params1 = new RequestParams();
        params1.put("lat", lat);
        params1.put("lng", lng);
        // Failures are ignored, so a failed group request leaves its carousel stopped.
        SpiderAsyncHttpClient.post("/b5/B5B/groupList", params1, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();
                    for (int j = 0; j < size; j++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        if (jsonObject.containsKey("company")) {
                            loopContent.setTitle(jsonObject.getString("company"));
                        }
                        if (jsonObject.containsKey("logo")) {
                            loopContent.setHead(jsonObject.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    // Starts the group carousel once the list has entries, just as the guide
                    // response does for its own carousel.
                    startRunLoopQun();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });


    }

    /**
     * Shows a random guide avatar at once, then every loopTime milliseconds, on the shared timer;
     * an empty guide list schedules nothing.
     */
    private void startRunLoopDaoGou() {
        // Both carousels share this one timer, which is created lazily here.
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // The size and timer are read now; entries added after this call are not drawn until a
        // later call schedules a new task.
        final int daoSize = loopDao.size();
        // Kept in a local so the worker thread schedules on this timer even if a hide sets the
        // field to null meanwhile.
        final Timer timer = mTimerLoop;
        if (daoSize > 0) {
            // Scheduling is done on a worker thread; the task body posts to the UI thread because
            // the views may only be touched there.
            new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            // The task runs on the timer thread, so the view work is posted to the
                            // main thread.
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询" + isFragmentVisible);
                                    // A task that fires while hidden does nothing; hiding also
                                    // cancels the timer.
                                    if (isFragmentVisible) {
                                        //选择头像
                                        Random random = new Random();
                                        // Picks an index from 0 to daoSize - 1; for example, with
                                        // 3 guides each tick shows entry 0, 1 or 2, repeats
                                        // allowed.
                                        int c = random.nextInt(daoSize);
                                        if (daoSize == 0) return;
                                        LoopContent loopContent = loopDao.get(c);
                                        if (tvCheDao == null || civCheDao == null) return;
                                        // Entries without a head are skipped, so that tick leaves
                                        // the previous avatar in place.
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with(mParentContext).load(loopContent.getHead())
                                                    .thumbnail(0.1f)
                                                    .apply(SpiderApplication.optionsNormal)
                                                    .into(civCheDao);
                                        }
                                    }

                                }
                            });

                        }
                    };
                    // Fixed-rate schedule with no initial delay and a period of loopTime, so the
                    // first avatar shows at once and then one minute apart.
                    // The timer may have been cancelled by a hide in the meantime.
                    try {
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        Log.d(TAG, "timer cancelled");
                    }

                }
            }.start();

        }
    }

    /**
     * Group carousel: the same pattern as the guide carousel, drawing from loopQun into civCheQun
     * on the shared timer.
     */
    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // Size and timer are read on the calling thread, and an empty group list schedules
        // nothing.
        final int qunSize = loopQun.size();
        final Timer timer = mTimerLoop;
        if (qunSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskQun = new TimerTask() {
                        @Override
                        public void run() {
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车群轮询" + isFragmentVisible);
                                    // The group avatar is changed only while visible and only
                                    // while its views are still bound.
                                    if (isFragmentVisible) {
                                        //选择头像
                                        Random random = new Random();
                                        int c = random.nextInt(qunSize);
                                        if (qunSize == 0) return;
                                        LoopContent loopContent = loopQun.get(c);
                                        if (tvCheQun == null || civCheQun == null) return;
                                        if (!TextUtils.isEmpty(loopContent.getHead())) {
                                            Glide.with(mParentContext).load(loopContent.getHead())
                                                    .thumbnail(0.1f)
                                                    .apply(SpiderApplication.optionsNormal)
                                                    .into(civCheQun);
                                        }
                                    }
                                }
                            });
                        }
                    };
                    try {
                        timer.scheduleAtFixedRate(mTaskQun, 0, loopTime);
                    } catch (IllegalStateException e) {
                        Log.d(TAG, "timer cancelled");
                    }

                }
            }.start();

        }
    }

    /**
     * Loads merchants near a point; success replaces every marker on the map, and any failure or
     * non-ok response adds nothing.
     */
    private void getNearData(String lat, String lng) {
        Log.d(TAG, "getNearData");
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        SpiderAsyncHttpClient.post("/b5/B5D/nearbyList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The map is cleared and the generation bumped even when the response carries no
                // data, so a bad reply leaves the map empty.
                mBaiduMap.clear();
                mMarkerGeneration++;
                Response response = new Response(s);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(MerchantNewCar.class);
                    addOverMerchant();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * Adds one marker per merchant with coordinates and fits the camera to them all, but only when
     * a brand is in the search box.
     */
    private void addOverMerchant() {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Merchants with an empty lat or lng are skipped without a marker; a value that is present
        // but not numeric throws from parseDouble.
        for (MerchantNewCar mMerchantNewCar : merchantNewCars) {
            // Markers appear only as their avatar loads finish, so they show up one by one in no
            // fixed order.
            if (!TextUtils.isEmpty(mMerchantNewCar.getLat()) && !TextUtils.isEmpty(mMerchantNewCar.getLng())) {
                double doubleLat = Double.parseDouble(mMerchantNewCar.getLat());
                double dobuleLng = Double.parseDouble(mMerchantNewCar.getLng());
                builder.include(new LatLng(doubleLat, dobuleLng));
                addLineMarker(mMerchantNewCar, new LatLng(doubleLat, dobuleLng), mMerchantNewCar.getHeadsmall());
            }
        }
        // The fit applies only to brand searches; a nearby load keeps the camera where the user
        // put it, and fitting there would move the camera and set off another reload.
        if (null != etSearchContent && !TextUtils.isEmpty(etSearchContent.getText().toString())) {
            if (merchantNewCars.size() > 0) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    /**
     * Loads the merchant's avatar into a 50 by 50 target, then turns the inflated marker layout
     * into a map marker; the marker is drawn even when the avatar fails.
     */
    private void addLineMarker(final MerchantNewCar merchantNewCar, final LatLng point, String avatar) {
        final View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_pop, null);
        final ImageView headImg = markerView.findViewById(R.id.head_img);
        // Captures the batch this marker belongs to; a later clear raises the counter, and the
        // callbacks below then draw nothing.
        final int generation = mMarkerGeneration;
        // SimpleTarget with a size of 50 by 50, so Glide decodes the avatar at that size for the
        // small marker icon.
        SimpleTarget myTarget = new SimpleTarget<Drawable>(50, 50) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A stale batch is dropped here, or its avatar would come back onto a map that has
                // since been cleared.
                if (generation != mMarkerGeneration) return;
                headImg.setImageDrawable(resource);
                showLineMarker(point, markerView, merchantNewCar, false);
            }
        };
        // The listener watches only failures; returning false from both callbacks leaves normal
        // delivery to the target unchanged.
        Glide.with(mParentContext)
                .load(avatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG, "onLoadFailed");
                        // On failure the marker is drawn with the layout as inflated, since the
                        // target gets no resource to set.
                        if (generation == mMarkerGeneration) {
                            showLineMarker(point, markerView, merchantNewCar, false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returns false so the target's onResourceReady still runs and draws the
                        // marker.
                        return false;
                    }
                })
                .apply(optionsNormal)
                .into(myTarget);
    }

    /**
     * When skipAnim is false the marker uses the grow animation; when it is true the
     * marker is added without one. The merchant is stored in the overlay's extra bundle under
     * "content", which showMerchant reads back on click.
     */
    private void showLineMarker(LatLng point, View markerView, final MerchantNewCar merchantNewCar, boolean skipAnim) {
        // The marker view is snapshotted into a bitmap now, so later changes to the view do not
        // reach the marker.
        BitmapDescriptor lineMaDeviceBitmap = BitmapDescriptorFactory
                .fromView(markerView);
        final MarkerOptions option = new MarkerOptions()
                .icon(lineMaDeviceBitmap).zIndex(19)
                .position(point);
        Overlay overlay = null;
        // Both branches add the overlay; they differ only in whether the grow animation is set
        // first, and every current caller passes false.
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(option);
        } else {
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(option);
        }
        // 将信息传递给marker
        overlayList.add(overlay);
        // The merchant must be Parcelable to go into the bundle that showMerchant reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", merchantNewCar);
        overlay.setExtraInfo(bundle);


    }

    /**
     * Fills the info panel from the tapped marker's merchant and, when auto-play is on and the
     * merchant has a clip, plays it.
     */
    private void showMerchant(Marker marker) {
        // Reads the merchant stored under "content" by showLineMarker; a marker without it returns
        // early and leaves the panel as it was.
        selectMerchant = marker.getExtraInfo().getParcelable("content");
        if (selectMerchant == null) return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Glide is tied to this fragment here, so the load stops with the fragment's lifecycle.
        if (!TextUtils.isEmpty(selectMerchant.getHeadsmall())) {
            Glide.with(this)
                    .load(selectMerchant.getHeadsmall())
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        // Deal count, level and name go into the panel as plain text, such as "12" followed by the
        // deal suffix and "LV3".
        tvCharge.setText(selectMerchant.getOrder_num() + "人成交");
        tvClass.setText("LV" + selectMerchant.getLevel());
        tvName.setText(selectMerchant.getSeller_name());
        // The score must be a numeric string; a null or non-numeric score makes parseFloat throw.
        rbDeng.setRating(Float.parseFloat(selectMerchant.getScore()));
        tvTuiJian.setVisibility(selectMerchant.isRecommend() ? View.VISIBLE : View.GONE);

        // With no clip the voice view stays in the layout but is invisible and disabled, so the
        // panel layout does not shift.
        if (!TextUtils.isEmpty(selectMerchant.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(selectMerchant.getReaderTime() + "");
            tvVoice.setEnabled(true);
            // Auto-play follows the global audio flag from the saved login or the audio button.
            if (globalAudioStatus) {
                playVoice(selectMerchant.getAudio());
            }
        } else {
            tvVoice.setEnabled(false);
            tvVoice.setVisibility(View.INVISIBLE);
        }

        //销售品牌
        tvCarList.setText(selectMerchant.getSale_brand());
        tvDistance.setText(selectMerchant.getDistance());
        String promotion = selectMerchant.getPromotion();

        tvGoodness.setText(promotion);
        //拿到图片数组
        String picture = selectMerchant.getPicture();
        // Only the picture array's length is read here, shown as a photo count; with no pictures
        // the head image is disabled so the preview cannot open.
        if (!TextUtils.isEmpty(picture)) {
            JSONArray jsonArray = JSON.parseArray(picture);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0" + "张");
            ivHead.setEnabled(false);
        }
    }


    /**
     * Request code 1 is the code used for the navigation permissions; one denied permission stops
     * navigation with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the base class.
        if (requestCode == 1) {
            // Every result must be granted before navigation restarts; one denial ends the check.
            for (int ret : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != ret) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Restarts the helper created by the navigation button; it exists because only that
            // button triggers this request.
            mNavigationUtil.start();
        }
    }

    /**
     * A missing or failed result shows a not-found toast; otherwise the first route line is drawn
     * and the camera zoomed to fit it.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Any error, the ambiguous-address code included, returns here, so the checks after this
        // one see only NO_ERROR.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line of the result is drawn.
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);

            LatLng starting = route.getStarting().getLocation();
            LatLng terminal = route.getTerminal().getLocation();

            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();

            // A start with a negative latitude is replaced by the entrance of the first step
            // before drawing.
            if (starting.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                LatLng location = drivingStep.getEntrance().getLocation();
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(location);
                route.setStarting(routeNode);
            }
            // In the same way, a negative-latitude end is replaced by the exit of the last step.
            if (terminal.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                LatLng location = drivingStep.getExit().getLocation();
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(location);
                route.setTerminal(routeNode);
            }
            // The line is drawn on the current map and the camera zoomed to its span; the overlay
            // is kept in drvingLineOverlay.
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
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    /**
     * Every message falls through to the default branch and returns false; onDestroy clears its
     * queue.
     */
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
            LogUtil.d("MerchantMapListActivity", "TTS play end");
        }
        @Override
        public void playStart() {
            LogUtil.d("MerchantMapListActivity", "TTS play start");
        }
    };

    /**
     * Plays a merchant clip from the local cache when a copy exists, otherwise streams it from the
     * URL and caches it for next time.
     */
    private void playVoice(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The name is everything from the last slash, slash included: for "x/a/b.mp3" it is
        // "/b.mp3", which File joins under the audio directory; a path with no slash makes
        // substring throw.
        int index = filePath.lastIndexOf("/");
        String fileName = filePath.substring(index);
        File file1 = new File(ReaderImplCount.getAudioPath(mParentContext), fileName);
        // A cached copy is played from disk and skips the download.
        if (file1.exists()) {
            // Playback starts on a worker thread; on completion or error the player is stopped,
            // and the error handler returns true to mark the error handled.
            new Thread() {
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file1).build(),
                            new MediaPlayer.OnCompletionListener() {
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
            // Not cached: the URL is streamed and the file downloaded in parallel, so the next
            // play of the same clip reads from disk.
            new Thread() {
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(filePath).build(),
                            new MediaPlayer.OnCompletionListener() {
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

            //缓存文件
            downloadUserAudioFile(filePath);
        }
    }

    /**
     * Must derive the file name exactly as playVoice does, or playVoice will never find the cached
     * copy. Success is ignored; a failed download removes its file, so the next play streams
     * again.
     */
    private void downloadUserAudioFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The cache path built here matches the one playVoice checks.
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), path.substring(path.lastIndexOf("/")));
        final RequestParams params = new RequestParams();
        // The user's id goes along as "server_id"; the false argument is passed through to the
        // client's get as given.
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(path, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File errorResponse) {
                // A partly written file is deleted, so playVoice does not later find and play a
                // broken copy.
                errorResponse.delete();
            }
        });
    }

    /**
     * The map view is paused and resumed with the fragment, as the map SDK requires.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * The audio flag is re-read on each resume, so a change saved elsewhere shows up when the
     * screen returns.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        // Runs before super.onResume, so the icon is set before the base class's resume work.
        getGlobalAudioStatus();
        super.onResume();
    }

    /**
     * The my-location layer is turned off before the map is destroyed, and the view is dropped
     * before ButterKnife unbinds the rest.
     */
    @Override
    public void onDestroyView() {
        // Runs while the map still exists, since mapView.onDestroy below releases it.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Nulled so no later code can use the destroyed map view.
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Stops the carousels, destroys the route search, stops any playing clip, unregisters the
     * receiver and empties both handlers' queues.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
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
        // The carousel lists are emptied, so a new instance starts with no stale entries.
        loopDao.clear();
        loopQun.clear();
        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();

        // Only a receiver that was registered is unregistered; the flag is cleared first.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        // Drops pending work on the base class handler and the TTS handler so neither runs after
        // the fragment is gone.
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
