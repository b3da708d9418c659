/*
 * Shows a Baidu map of nearby petrol stations, lets the user search them by name, and opens a
 * station card from a tapped marker, from which the user can call, navigate, see details or open a
 * list. Location arrives by broadcast into bdLocation; the first fix that carries a city recentres
 * the map and loads stations. Later map pans reload stations around the new centre, and they use
 * the search box text when it holds any. Each successful load clears the map and adds one marker
 * per station, with the station stored in the marker's extra bundle so a tap can read it back into
 * selectMerchant, which the card buttons depend on. A toggle switches to a merchant panel after a
 * seller check, a QR scan confirms an order by its code, and two timer-driven rotations cycle
 * entries onto header views while the fragment is visible.
 */
package com.telnonor.spider.channel_b_car.b8;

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
import com.telnonor.spider.channel_b_car.Entity.OilStation;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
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

/**
 * Implements the route-plan listener so that mSearch, created in onViewCreated, delivers its
 * results to the callbacks below; of these, only the driving callback does any work.
 */
public class PetrolStationFragment extends BaseFragment implements OnGetRoutePlanResultListener {


    private static final String TAG = "PetrolStationFragment";
    /**
     * Needs the host's lifecycle forwarded to it: onPause and onResume call through, and
     * onDestroyView destroys it and then drops the reference.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    /**
     * Merchant panel, shown in place of LLConsumber only after getSellerInfo accepts the user as a
     * seller. Turning the toggle off swaps the two panels back.
     */
    @BindView(R.id.ll_merchant)
    LinearLayout LLMerchant;
    // 消费者
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    // 听语音的图标
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    /**
     * Station card. showMerchant fills and shows it; a map tap, a POI tap or the close button
     * hides it again.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    /**
     * Made visible whenever a map gesture or animation starts or finishes, so it appears once the
     * user has moved the map.
     */
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.tv_che_qun)
    TextView tvCheQun;
    @BindView(R.id.civ_che_dao)
    CircleImageView civCheDao;
    @BindView(R.id.civ_che_qun)
    CircleImageView civCheQun;


    /**
     * Period in milliseconds of both header rotations. 10000 means a new random entry every 10
     * seconds, and the first entry shows at once because the start delay is 0.
     */
    private long loopTime = 10000L;
    private String city;
    /**
     * Seller record cached from a state 3 reply. Once set, turning the toggle on shows the
     * merchant panel straight away and skips the network request.
     */
    private OilStation meMerchant;
    private DrivingRouteOverlay drvingLineOverlay;
    private DrivingRouteLine route;
    /**
     * Host activity, set in onAttach. It is used for toasts, broadcasts, receiver registration and
     * for posting timer results back to the UI thread.
     */
    private Activity mParentContext;

    /**
     * Attaches an empty argument bundle, so callers get a fragment with no required arguments.
     */
    public static PetrolStationFragment newInstance() {
        PetrolStationFragment fragment = new PetrolStationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    String authinfo = null;

    boolean useDefaultIcon = false;
    private String mSDCardPath = null;
    /**
     * Held in a field so that onRequestPermissionsResult can restart the same navigation request
     * after the permissions are granted.
     */
    private NavigationUtil mNavigationUtil;
    // 地图初始化是否完成
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    /**
     * Stays true until a GPS broadcast arrives whose location has a non-empty city. Only that
     * first fix recentres the map and loads nearby stations automatically.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    /**
     * Glide options for the station marker icon: crop to the centre, and use the default head
     * image while loading, on error, and when the model is null.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);


    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException on attach.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_b8_petrol_station, container, false);
        // ButterKnife binds the annotated fields and click handlers to this view. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the first-fix gate when the view is created again, so the next GPS broadcast
        // recentres the new map and reloads stations.
        if(!isFirstLoc){
            isFirstLoc = true;
        }
        //去除百度地图Logo
        View child = mapView.getChildAt(1);
        // Only the map's second child is checked, and it is hidden only when it is an ImageView or
        // ZoomControls. INVISIBLE keeps its layout space, so the other map controls do not shift.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        // Live traffic is drawn on the map, and rotation gestures are off, so the map always stays
        // north-up.
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Gives the map a starting view at zoom 15 around the Constant coordinates before any
        // location fix arrives; setMapCenter later animates to the real position.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(new com.baidu.mapapi.model.LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // 点击其他地方改变为消失,地图点击事件监听;
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Tapping empty map hides the station card; the POI handler below does the same for
            // taps on map labels.
            public void onMapClick(com.baidu.mapapi.model.LatLng point) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }

            }

            public boolean onMapPoiClick(MapPoi poi) {
                if (rlInfo.getVisibility() == View.VISIBLE) {
                    rlInfo.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Tapping a marker forces the toggle back to consumer mode and then fills the card from
        // the marker's bundle. Returning true marks the click as handled.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                toggleBtn.setChecked(false);
                showMerchant(marker);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                ivGPS.setVisibility(View.VISIBLE);
                com.baidu.mapapi.model.LatLng centerLatLng = mapStatus.target;
                // Reloads only when a previous centre exists and both latitude and longitude
                // changed. Example: a move from (30.0, 120.0) to (30.1, 120.1) reloads, but a move
                // to (30.0, 120.1) does not, because the latitude is equal. A non-empty search box
                // turns the reload into a name search around the new centre.
                if (lastLocationCenter != null
                        && (lastLocationCenter.latitude != centerLatLng.latitude)
                        && lastLocationCenter.longitude != centerLatLng.longitude) {
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        getNearData(String.valueOf(centerLatLng.latitude), String.valueOf(centerLatLng.longitude));
                    } else {
                        getSearchData(etSearchContent.getText().toString().trim(), String.valueOf(centerLatLng.latitude), String.valueOf(centerLatLng.longitude));
                    }
                }
                // Recorded after every finished move, so each comparison is against the previous
                // settled centre. The very first finish only records a value and loads nothing.
                lastLocationCenter = centerLatLng;

            }
        });
        // Enables the location layer so that the MyLocationData set in setMapCenter is drawn, in
        // NORMAL mode, which does not move the map on its own.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // On sends the user through the seller check; off shows the consumer panel at once with no
        // request.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean aBoolean) {
                if (aBoolean) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });

        // Created once per view and destroyed in onDestroy; its results arrive in this fragment's
        // route callbacks.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Keeps mReceiver from being registered twice; onDestroy clears it when it unregisters the
     * receiver.
     */
    private boolean isRegisterReceiver = false;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Showing the fragment restarts both rotations. Hiding it cancels the shared timer and
        // nulls it, because a cancelled Timer cannot take new tasks, so the next show creates a
        // fresh one.
        if(isVisible){
            startRunLoopDaoGou();
            startRunLoopQun();
        }else{
            if (null != mTimerLoop) {
                mTimerLoop.cancel();
                mTimerLoop = null;
            }
            if (null != mTaskDaoGou) {
                mTaskDaoGou.cancel();
            }
            if (null != mTaskQun) {
                mTaskQun.cancel();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The receiver is registered only on first visibility, so no location broadcast reaches
        // this fragment before it has been shown once.
        registerMyReceiver();
    }

    private void registerMyReceiver(){
        if(!isRegisterReceiver){
            IntentFilter gpsFilter = new IntentFilter();
            gpsFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
            gpsFilter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(mParentContext, mReceiver, gpsFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }
    /**
     * Map centre from the last finished map move; onActivityResult searches around it, falling
     * back to the device location.
     */
    private LatLng lastLocationCenter;
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the GPS action is acted on; the other registered action reaches this method and
            // falls through with no effect.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle mBundle = intent.getBundleExtra("date");
                // Overwritten on every GPS broadcast, not just the first, so the search, list,
                // relocate and navigation actions always use the latest fix.
                bdLocation = mBundle.getParcelable("bdLocation");
                // Requires a city in the fix; a fix without one leaves isFirstLoc set, so a later
                // fix can still trigger the first centring and load.
                if (isFirstLoc) {
                    if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                        isFirstLoc = false;
                        setMapCenter(bdLocation);
                        if(bdLocation != null){
                            getNearData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
                        }
                    }
                }
            }

        }
    };

    private Handler ttsHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * TTS播放状态监听者
     */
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
     * Resolves the toggle's on state. A cached seller shows the merchant panel at once; otherwise
     * the server's review state decides, and every outcome other than state 3 or an unknown state
     * turns the toggle back off.
     */
    private void getSellerInfo() {
        if (meMerchant != null) {
            LLConsumber.setVisibility(View.GONE);
            LLMerchant.setVisibility(View.VISIBLE);
            tvMerchantName.setText(meMerchant.getGas_station_name());
            tvMerchantClass.setText("LV5");
        } else {
            showProgressDialog();
            final RequestParams params = new RequestParams();
            params.put("seller_id", ResearchCommon.getUserId(mParentContext));
            SpiderAsyncHttpClient.post("/b7/B7C/getSellerInfo", params, new TextHttpResponseHandler() {


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A network failure hides the progress dialog and returns the toggle to off,
                    // so the merchant panel is never shown without a seller record.
                    dismissProgressDialog();
                    toggleBtn.setChecked(false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        JSONObject jsonObject = JSON.parseObject(response.getContentString());
                        int state = jsonObject.getInteger("state");
                        // State 0 turns the toggle off silently, 1 and 2 show a review message
                        // before turning it off, and 3 caches the seller and shows the panel. Any
                        // other value changes nothing, so the toggle stays on while the consumer
                        // panel remains visible.
                        switch (state) {
                            case 0:
                                toggleBtn.setChecked(false);
                                break;
                            case 1:
                                Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                                toggleBtn.setChecked(false);
                                break;
                            case 2:
                                Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                                toggleBtn.setChecked(false);
                                break;
                            case 3:
                                // Caching here makes later toggles skip the request, so a seller
                                // whose state changes later is not checked again during this
                                // fragment's life.
                                meMerchant = response.getResponseObject(OilStation.class);
                                LLConsumber.setVisibility(View.GONE);
                                LLMerchant.setVisibility(View.VISIBLE);
                                tvMerchantName.setText(meMerchant.getGas_station_name());
                                tvMerchantClass.setText("LV5");
                                break;
                        }
                    } else {
                        toggleBtn.setChecked(false);
                    }
                }
            });
        }

    }

    // 开始搜索
    private void startSearch(String brand, LatLng centerLatLng) {
        // An empty or null brand returns without a request, which leaves the markers from the
        // previous load on the map.
        if (TextUtils.isEmpty(brand))
            return;
        //根据经纬度和品牌信息 查询
        getSearchData(brand, String.valueOf(centerLatLng.latitude), String.valueOf(centerLatLng.longitude));
    }

    /**
     * Uses the same endpoint as getNearData but adds the station name filter. Unlike getNearData,
     * it shows a progress dialog for the whole request and toasts the server message when no data
     * comes back.
     */
    private void getSearchData(String brand, String latitude, String longitude) {
        final RequestParams params = new RequestParams();
        params.put("gas_station_name", brand);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        SpiderAsyncHttpClient.post("/B7/B7AGasStation/listGasStation", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog("搜索加油站中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The map is cleared before the reply is checked, so a reply without data leaves
                // the map with no markers and also removes any route overlay.
                mBaiduMap.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    //处理数据
                    merchantNewCars = response.getResponseArray(OilStation.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Latest location from the GPS broadcast; it stays null until one arrives, and the search and
     * list buttons do nothing while it is null.
     */
    private BDLocation bdLocation;

    // 听语音功能按钮的状态
    boolean globalAudioStatus;
    private LatLng enLL;
    private RoutePlanSearch mRouteSearch;
    private RoutePlanSearch mSearch;
    /**
     * Last position set by setMapCenter.
     */
    private LatLng stLL;

    // 获取语音播报开关状态
    private void getGlobalAudioStatus() {
        // With no saved login, the flag keeps its previous value and the icon is not updated;
        // otherwise the icon follows the saved audio setting.
        Login loginResult = ResearchCommon.getLoginResult(mParentContext);
        if (loginResult == null) return;
        globalAudioStatus = loginResult.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }

    /**
     * A single handler serves every bound click; the cases are chosen by view id, and both the
     * search box and the search icon open the search screen.
     */
    @OnClick({R.id.iv_search, R.id.ll_detail, R.id.rl_content, R.id.iv_audio, R.id.tv_qr, R.id.iv_close,
            R.id.iv_clear_choice, R.id.iv_list, R.id.iv_ding_wei, R.id.ll_call, R.id.ll_dao_hang, R.id.et_search_content})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.et_search_content:
            case R.id.iv_search:
                // The search screen opens only after a location is known, because its result is
                // searched around lastLocationCenter or bdLocation. The box is cleared first, so
                // pans do not rerun the old text meanwhile.
                if (bdLocation != null) {
                    etSearchContent.setText("");
                    startActivityForResult(new Intent(mParentContext, ConsumerSearchActivity.class), 100);
                }
                break;
            case R.id.tv_qr:
                // Starts a ZXing scan with the custom capture screen and unlocked orientation; the
                // scanned text returns through onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(mParentContext).setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class).initiateScan();

                break;
            case R.id.ll_dao_hang:
                // Requires both a location fix and a tapped station. The device position goes in
                // as the first point and the station as the second, and these local names hide the
                // fields of the same names.
                com.baidu.mapapi.model.LatLng enLL = new com.baidu.mapapi.model.LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                com.baidu.mapapi.model.LatLng stLL = new com.baidu.mapapi.model.LatLng(Double.parseDouble(selectMerchant.getLatitude()),Double.parseDouble(selectMerchant.getLongitude()));
                mNavigationUtil = new NavigationUtil(mParentContext, enLL, stLL, new NavigationUtil.RequestPermissions() {
                    @Override
                    public void requestPermissions() {
                        // Asks for the navigation permissions with request code 1, which
                        // onRequestPermissionsResult matches before it restarts mNavigationUtil.
                        PetrolStationFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                });
                mNavigationUtil.start();
                break;
            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the station's number filled in, so no
                // call permission is needed and the user still has to press call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = Uri.parse("tel:" + selectMerchant.getTelphone());
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.iv_ding_wei:
                // The restart broadcast goes to whatever restarts location updates. The map is
                // then recentred on the current stored fix and reloaded without a name filter,
                // since the box is empty.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if(bdLocation != null){
                    getNearData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
                }
                break;
            case R.id.iv_list:
                if (bdLocation != null) {
                    // Passes the current fix and, only when the box has text, the brand, so the
                    // list screen can show the same search as the map.
                    Intent intent2 = new Intent(mParentContext, PetrolStationListActivity.class);
                    intent2.putExtra("bdLocation", bdLocation);
                    String s = etSearchContent.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        intent2.putExtra("brand", s);
                    }
                    startActivity(intent2);
                }
                break;
            case R.id.iv_clear_choice:
                etSearchContent.setText("");
                setMapCenter(bdLocation);
                if(bdLocation != null){
                    getNearData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
                }
                break;
            case R.id.iv_audio: // 听语音的功能
                // The server update runs on a background thread; only after it returns does the UI
                // thread flip the flag and icon and save the new value into the stored login.
                new Thread() {
                    @Override
                    public void run() {

                        try {
                            // Sends the target state: "0" when audio is currently on and "1" when
                            // it is off. A ResearchException skips the UI update, so the icon and
                            // saved value stay as they were.
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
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
            case R.id.rl_content:
                // The card body and the detail row open the same preview, passing the station id,
                // phone and address of the last tapped marker.
                intent = new Intent(mParentContext, PetrolStationPreview.class);
                intent.putExtra("SellerUId", selectMerchant.getId());
                intent.putExtra("SellerpHONE", selectMerchant.getTelphone());
                intent.putExtra("Sellerpadress", selectMerchant.getAddress());
                startActivity(intent);
                break;
            case R.id.ll_detail://详情
                intent = new Intent(mParentContext, PetrolStationPreview.class);
                intent.putExtra("SellerUId", selectMerchant.getId());
                intent.putExtra("SellerpHONE", selectMerchant.getTelphone());
                intent.putExtra("Sellerpadress", selectMerchant.getAddress());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 100 and 101 both fill the box and search around the
        // last map center, falling back to the device location when the map has not moved yet.
        if (resultCode == Activity.RESULT_OK) {
            String brand;
            switch (requestCode) {
                case 100:
                    brand = data.getStringExtra("carBrand");
                    etSearchContent.setText(brand);
                    // Puts the caret after the last character; for example, a brand of five
                    // characters gives selection 5. A null brand would fail here before any
                    // search.
                    etSearchContent.setSelection(brand.length());
                    if (lastLocationCenter != null) {
                        startSearch(brand, lastLocationCenter);
                    }else {
                        // This fallback needs a location fix, which the search button ensures
                        // before it opens the search screen.
                        startSearch(brand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
                case 101:
                    brand = data.getStringExtra("carBrand");
                    Toast.makeText(mParentContext, brand, Toast.LENGTH_SHORT).show();
                    etSearchContent.setText(brand);
                    etSearchContent.setSelection(brand.length());
                    //根据地图经纬度和汽油品牌查询

                    if (lastLocationCenter != null) {
                        startSearch(brand, lastLocationCenter);
                    }else {
                        startSearch(brand, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                    break;
            }
        }
        // Checked apart from the resultCode switch, so a cancelled scan still reaches the parser
        // and, if a result comes back with null contents, shows the nothing-scanned toast.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String contents = result.getContents();
                    final RequestParams params = new RequestParams();
                    params.put("code", contents);
                    params.put("seller_id", ResearchCommon.getUserId(mParentContext));
                    // Confirms an order by sending the scanned text as code together with the user
                    // id as seller_id; a progress dialog covers the request.
                    SpiderAsyncHttpClient.post("/b7/B7C/orderConfirm", params, new TextHttpResponseHandler() {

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
                            Toast.makeText(mParentContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // Both branches show the server's message; the ok flag changes nothing
                            // in what the user sees.
                            if (response.ok()){
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(mParentContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
            }
        }
    }

    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Does nothing until both a location and the map exist. Otherwise it draws the location marker
     * with the fix's accuracy and heading, animates to the fix at zoom 15, and records the
     * position and city.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        if (location != null) {
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
        // Stored as the last centred position, independently of lastLocationCenter, which only map
        // moves update.
        stLL = new com.baidu.mapapi.model.LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(stLL, 15f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // The city comes from the fix; the receiver's first-fix check ensures that the first call
        // here has a non-empty one.
        city = location.getCity();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void getLoopData(String latitude, String longitude) {
        Log.d(TAG, "getLoopData");
        final RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/b7/B7A/guideList", params, new TextHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);

                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();

                    for (int i = 0; i < size; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        if (jsonObject1.containsKey("truename")) {
                            loopContent.setTitle(jsonObject1.getString("truename"));
                        }
                        if (jsonObject1.containsKey("trueheadsmall")) {
                            loopContent.setHead(jsonObject1.getString("trueheadsmall"));
                        }
                        loopDao.add(loopContent);
                    }
                    startRunLoopDaoGou();
                }
            }
        });

        RequestParams params1 = new RequestParams();
        params1.put("lat", latitude);
        params1.put("lng", longitude);
        SpiderAsyncHttpClient.post("/b7/B7B/groupList", params1, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONArray jsonArray = JSON.parseArray(response.getContentString());
                    int size = jsonArray.size();

                    for (int i = 0; i < size; i++) {
                        LoopContent loopContent = new LoopContent();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        if (jsonObject2.containsKey("company")) {
                            loopContent.setTitle(jsonObject2.getString("company"));
                        }
                        if (jsonObject2.containsKey("logo")) {
                            loopContent.setHead(jsonObject2.getString("logo"));
                        }
                        loopQun.add(loopContent);
                    }
                    startRunLoopQun();
                }
            }
        });
    }

    private TimerTask mTaskDaoGou;
    private TimerTask mTaskQun;
    /**
     * Entries for the first header rotation; the timer task reads them by index, and onDestroy
     * clears both lists after cancelling the tasks.
     */
    private List<LoopContent> loopDao = new ArrayList<>();
    private List<LoopContent> loopQun = new ArrayList<>();
    /**
     * One timer runs both rotation tasks; onFragmentVisibleChange and onDestroy cancel it and null
     * it, and the next start creates a new one.
     */
    private Timer mTimerLoop;

    /**
     * Does nothing while loopDao is empty. Otherwise it builds a task on a background thread and
     * schedules it on the shared timer to show a random entry every loopTime milliseconds,
     * starting at once.
     */
    private void startRunLoopDaoGou() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        // The timer and the size are captured before the thread starts, so the task keeps using
        // this timer and picks only from the first daoSize entries, even if the list grows later.
        final Timer timer = mTimerLoop;
        final int daoSize = loopDao.size();
        if (daoSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskDaoGou = new TimerTask() {
                        @Override
                        public void run() {
                            final int i;
                            do {
                                Random random = new Random();
                                // nextInt(daoSize) gives an index from 0 to daoSize − 1; with 3
                                // entries, each tick shows entry 0, 1 or 2, and the same one can
                                // repeat.
                                i = random.nextInt(daoSize);
                            } while (false);
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车导轮询");
                                    final LoopContent loopContent = loopDao.get(i);
                                    // After onDestroyView, ButterKnife's unbind has set these
                                    // views to null, so a tick that is still queued returns
                                    // without touching them.
                                    if (tvCheDao == null || civCheDao == null) return;
                                    // Falls back to a fixed label when the entry has no title, and
                                    // leaves the previous image in place when it has no head URL.
                                    tvCheDao.setText(TextUtils.isEmpty(loopContent.getTitle()) ? "车导" : loopContent.getTitle());
                                    if(!TextUtils.isEmpty(loopContent.getHead())){
                                        Glide.with(mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheDao);

                                    }
                                }
                            });

                        }
                    };
                    try {
                        // At a fixed rate, a tick that runs late is followed by quicker ones,
                        // which keeps the average at one tick per loopTime.
                        timer.scheduleAtFixedRate(mTaskDaoGou, 0, loopTime);
                    } catch (IllegalStateException e) {
                        // The timer was cancelled while hidden; the next show schedules again.
                    }
                }
            }.start();

        }
    }

    /**
     * Works the same way as startRunLoopDaoGou, but over loopQun and the group header views, on
     * the same shared timer.
     */
    private void startRunLoopQun() {
        if (mTimerLoop == null) {
            mTimerLoop = new Timer();
        }
        final Timer timer = mTimerLoop;
        // Captured before the thread starts, like daoSize, so the picked index stays below the
        // size the list had at scheduling.
        final int qunSize = loopQun.size();
        if (qunSize > 0) {
            new Thread() {
                @Override
                public void run() {
                    mTaskQun = new TimerTask() {
                        @Override
                        public void run() {
                            final int i;
                            do {
                                Random random = new Random();
                                i = random.nextInt(qunSize);
                            } while (false);
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "车群轮询");
                                    // The index was chosen on the timer thread, but the list is
                                    // read and the views are written only here on the UI thread.
                                    final LoopContent loopContent = loopQun.get(i);
                                    if (tvCheQun == null || civCheQun == null) return;
                                    tvCheQun.setText(TextUtils.isEmpty(loopContent.getTitle()) ? "车群" : loopContent.getTitle());
                                    if(!TextUtils.isEmpty(loopContent.getHead())){
                                        Glide.with(mParentContext).load(loopContent.getHead()).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(civCheQun);

                                    }
                                }
                            });

                        }
                    };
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
     * Stations from the latest successful load; addOverMerchant builds one marker per entry that
     * has coordinates.
     */
    private List<OilStation> merchantNewCars;
    /**
     * Station of the last tapped marker; the call, navigation and detail buttons read it, so it
     * must be set before they are used.
     */
    private OilStation selectMerchant;


    /**
     * Loads stations around the given point with no name filter; a failure, or a reply without
     * data, is silent, and the old markers stay unless the reply arrived.
     */
    private void getNearData(String latitude, String longitude) {
        Log.d(TAG, "getNearData");
        RequestParams params = new RequestParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        SpiderAsyncHttpClient.post("/B7/B7AGasStation/listGasStation", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // As in getSearchData, the clear comes before the data check, so a reply without
                // data leaves the map empty.
                mBaiduMap.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    //处理数据
                    merchantNewCars = response.getResponseArray(OilStation.class);
                    addOverMerchant();

                }
            }
        });
    }

    /**
     * Adds markers asynchronously: each station's icon is loaded by Glide, and its marker appears
     * only when that load completes or fails. The bounds builder is filled at once, so the map can
     * fit all stations before their markers appear.
     */
    private void addOverMerchant() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (final OilStation station : merchantNewCars) {
            // Stations missing either coordinate are left out of both the markers and the bounds.
            // Present coordinates must be numeric strings, since the parses below throw on
            // anything else.
            if (TextUtils.isEmpty(station.getLatitude()) || TextUtils.isEmpty(station.getLongitude())) continue;
            builder.include(new LatLng(Double.valueOf(station.getLatitude()), Double.valueOf(station.getLongitude())));
            double lat = Double.parseDouble(station.getLatitude());
            double lng = Double.parseDouble(station.getLongitude());
            final LatLng point = new com.baidu.mapapi.model.LatLng(lat, lng);
            // Each station gets its own inflated view, because the marker bitmap is a snapshot of
            // the view at the moment showLineMarker runs.
            final View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_head, null);
            final com.telnonor.spider.utils.CircleImageView headImg = (com.telnonor.spider.utils.CircleImageView) markerView.findViewById(R.id.head_img);
            // Asks Glide for a 50 by 50 pixel drawable; when it arrives, it is put into the head
            // view before the snapshot, so the marker shows the icon.
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {


                    headImg.setImageDrawable(resource);

                    showLineMarker(point, markerView, station,false);
                }
            };
            Glide.with(mParentContext).load(R.drawable.icon_oil_station).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    Log.d(TAG, "onLoadFailed");

                    // On a failed load the marker is still added, using the head view as inflated,
                    // so no station is dropped because of its image.
                    showLineMarker(point, markerView, station,false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    // Returning false lets the load continue to the target, whose onResourceReady
                    // adds the marker.
                    return false;
                }
            }).apply(optionsNormal).into(target);

        }
        if (etSearchContent != null) {
            String search = etSearchContent.getText().toString();
            // Fits the camera to all stations only for a name search that returned entries; plain
            // nearby loads keep the current zoom and centre.
            if (!TextUtils.isEmpty(search) && merchantNewCars.size() > 0){
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    // 显示点
    private void showLineMarker(LatLng point, View markerView, OilStation station,boolean skipAnim) {
        // fromView renders the view to a bitmap once, so later changes to markerView do not affect
        // a marker already added.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions().icon(bitmap).zIndex(19).position(point);
        Overlay mMarker;
        // With skipAnim false, which is what addOverMerchant always passes, the marker grows into
        // place.
        if (skipAnim){
            mMarker = mBaiduMap.addOverlay(option);
        }else {
            option.animateType(MarkerOptions.MarkerAnimateType.grow);

            mMarker = mBaiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        // The station travels with the marker under the key "content", which showMerchant reads
        // back when the marker is tapped.
        bundle.putParcelable("content", station);
        mMarker.setExtraInfo(bundle);
    }

    /**
     * A marker without a "content" station returns without changing the card, but selectMerchant
     * has already been set to null.
     */
    private void showMerchant(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        selectMerchant = bundle.getParcelable("content");
        if (selectMerchant == null)
            return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Every station shows the same fixed icon; only the name changes from one station to the
        // next.
        ivHead.setImageResource(R.drawable.icon_oil_station);
        tvName.setText(selectMerchant.getGas_station_name());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission not granted stops with a toast; when all are granted, the same navigation
        // request is started again.
        if (requestCode == 1) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            mNavigationUtil.start();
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

    /**
     * Uses only the first route line. A start or end point with negative latitude is replaced by
     * the first step's entrance or the last step's exit; the overlay is then drawn and the camera
     * zoomed to fit it.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            route = drivingRouteResult.getRouteLines().get(0);


            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            com.baidu.mapapi.model.LatLng sourcePoint = route.getStarting().getLocation();
            com.baidu.mapapi.model.LatLng targetPoint = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            // Example: a start latitude of −1.0 causes the start node to be rebuilt from
            // steps.get(0).getEntrance(), so the start marker sits at the first step's entrance.
            if (sourcePoint.latitude < 0) {
                DrivingRouteLine.DrivingStep step = steps.get(0);
                RouteNode node = new RouteNode();
                node.setLocation(step.getEntrance().getLocation());
                route.setStarting(node);
            }
            if (targetPoint.latitude < 0) {
                DrivingRouteLine.DrivingStep step = steps.get(steps.size() - 1);
                RouteNode node = new RouteNode();
                node.setLocation(step.getExit().getLocation());
                route.setTerminal(node);
            }

            // 设置起终点用默认覆盖物图标
            drvingLineOverlay.setData(route);
            // 将overlay添加到map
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

    private void playVoice(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //判断文件是否存在
        String endFileName = url.substring(url.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mParentContext), endFileName);
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    return true;
                                }
                            });
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(url).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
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

    private void downloadUserAudioFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String endFileName = url.substring(url.lastIndexOf("/"));
        File audioFile = new File(ReaderImplCount.getAudioPath(mParentContext), endFileName);
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        // A failed download removes its file; only an existing file changes the next playVoice call.
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });
    }

    /**
     * 管理生命周期
     */
    @Override
    public void onPause() {
        // The Baidu map view must get the host's pause and resume; the resume also refreshes the
        // audio icon from the stored login.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        getGlobalAudioStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The location layer is switched off before the map is destroyed. Unbinding afterwards
        // nulls the bound views, which the rotation ticks check for.
        mapView.onDestroy();
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Cancels the rotations before clearing their lists, so no tick reads a list that was just
        // emptied. It then releases the route search, stops audio, unregisters the receiver once,
        // and drops any pending handler messages.
        if (null != mTimerLoop) {
            mTimerLoop.cancel();
            mTimerLoop = null;
        }
        if (null != mTaskDaoGou) {
            mTaskDaoGou.cancel();
        }
        if (null != mTaskQun) {
            mTaskQun.cancel();
        }
        loopDao.clear();
        loopQun.clear();
        if (mSearch != null) {
            mSearch.destroy();
        }
        RxAudioPlayer.getInstance().stopPlay();
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
