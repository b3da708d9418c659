/*
 * Shows parking lots near the user on a Baidu map and lets the user switch into a merchant panel
 * to manage their own lot. Location arrives by broadcast into bdLocation; the first usable fix
 * recentres the map and loads lots through getNearData, as do place searches and map pans that
 * move the centre. getNearData replaces every overlay with one marker per lot, and each marker
 * carries its B6Park in its extra info. Tapping a marker runs showPark, which sets selectPark and
 * fills the info card; the card's call, chat, detail, voice, photo and navigation actions all read
 * selectPark, so they assume a marker was tapped first. The toggle loads the merchant's own record
 * into mePark, which the lot-count editor then updates.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.Entity.B6Park;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7CommentActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7PriceActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.MyToggleButton;
import com.telnonor.spider.widget.dialog.SelectParkLotNumberDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * Registered in onViewCreated as the RoutePlanSearch listener; only driving results are acted on,
 * the other route callbacks are empty.
 */
public class ParkFragment extends BaseFragment implements OnGetRoutePlanResultListener {

    private static final String TAG = "ParkFragment";
    @BindView(R.id.iv_gps)
    ImageView ivGPS;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_class)
    TextView tvMerchantClass;
    @BindView(R.id.tv_price_info)
    TextView tvPriceInfo;
    @BindView(R.id.tv_park_number)
    TextView tvParkNumber;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.toggle_btn)
    MyToggleButton toggleBtn;
    /**
     * Merchant panel. It is shown exactly when LLConsumber is hidden; the toggle listener and
     * getSellerInfo swap the pair.
     */
    @BindView(R.id.ll_parking)
    LinearLayout LLParking;
    @BindView(R.id.ll_consumer)
    LinearLayout LLConsumber;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    /**
     * Info card for the tapped lot. showPark opens it; a map tap, a POI tap or the close button
     * hides it.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    /**
     * Host activity, set in onAttach. It is the context for every intent, toast, receiver and
     * UI-thread post here.
     */
    private Activity mParentContext;
    /**
     * Pairs the one registration in registerMyReceiver with the one unregister in onDestroy, so
     * neither runs twice.
     */
    private boolean isRegisterReceiver;
    /**
     * Copy of the stored login's isGlobalAudioStatus. When true, showPark plays a lot's voice clip
     * as soon as the card opens.
     */
    boolean globalAudioStatus;
    Unbinder unbinder;

    String authinfo = null;
    boolean useDefaultIcon = false;
    /**
     * The merchant's own lot, cached once the server reports state 3. While it is non-null,
     * getSellerInfo fills the panel from it without a request.
     */
    private B6Park mePark;
    /**
     * Kept in a field so onRequestPermissionsResult can call start() again on the same instance
     * after permissions are granted.
     */
    private NavigationUtil navigationUtil;

    /**
     * Attaches an empty argument bundle; nothing is read back from it.
     */
    public static ParkFragment newInstance() {
        ParkFragment fragment = new ParkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private String mSDCardPath = null;

    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;


    /**
     * The flag makes repeat calls no-ops. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from
     * this app, which is where the GPS fixes come from.
     */
    private void registerMyReceiver() {
        if (!isRegisterReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.research.intent.action.ACTION_GET_GPS");
            filter.addAction("com.research.intent.action.ACTION_PASSENGER_ORDER");
            ContextCompat.registerReceiver(mParentContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host is not an AppCompatActivity; later code only needs
        // it as an Activity.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_b7_park, container, false);
        // The binding is held until onDestroyView unbinds it, so bound views must not be touched
        // after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts with isFirstLoc true again, so the next GPS broadcast recentres
        // the new map and reloads lots.
        if (!isFirstLoc) {
            isFirstLoc = true;
        }
        // Hides the map's child at index 1, but only when it is an ImageView or ZoomControls, so a
        // different layout of map children is left alone.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺控件
        mapView.showScaleControl(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Turns on the live traffic layer on top of the base map.
        mBaiduMap.setTrafficEnabled(true);

        // 构建地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build();

        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Any tap on bare map closes the info card; marker taps go to the marker listener instead.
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
                // Returning false leaves the POI tap unconsumed, so the map's default handling
                // still runs.
                return false;
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Switches the toggle back to consumer mode before the tapped lot's card is
                // filled.
                toggleBtn.setChecked(false);
                showPark(marker);
                // Returning true consumes the tap so the map does nothing further with it.
                return true;
            }
        });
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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtil.dTag(TAG, "onMapStatusChangeFinish");
                ivGPS.setVisibility(View.VISIBLE);
                LatLng cenpt = mapStatus.target;
                // A request is sent only when latitude and longitude both differ from the last
                // centre. The first finish after start has no previous centre, so it only records
                // one. Example: moving from (30.10, 120.20) to (30.11, 120.20) changes only
                // latitude and sends nothing.
                if (lastLocationCenter != null && lastLocationCenter.latitude != cenpt.latitude && lastLocationCenter.longitude != cenpt.longitude) {// 地图发生变化的时候才请求数据
                    getNearData(String.valueOf(cenpt.latitude), String.valueOf(cenpt.longitude), false);
                }
                // Stored after the comparison, so each finish is compared with the one before it.
                lastLocationCenter = cenpt;
            }
        });
        // Shows the user's position layer; setMapCenter supplies its data.
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        // Checked asks the server (or the cache) for the merchant record; unchecked shows the
        // consumer panel at once.
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isChecked) {
                if (isChecked) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLParking.setVisibility(View.GONE);
                }
            }
        });
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // Route results come back through the onGet…RouteResult callbacks of this fragment; the
        // searcher is destroyed in onDestroy.
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Fragment当前状态是否可见
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d(TAG, "onFragmentVisibleChange");
    }

    /**
     * Fragment 第一次可见
     */
    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");
        // Registration waits until the fragment is first visible, so no GPS fixes reach it before
        // then.
        registerMyReceiver();
    }

    /**
     * 获取商家信息
     */
    private void getSellerInfo() {
        // Cached path: fills the merchant panel from mePark and skips the request and progress
        // dialog.
        if (mePark != null) {
            LLConsumber.setVisibility(View.GONE);
            LLParking.setVisibility(View.VISIBLE);
            tvMerchantName.setText(mePark.getSeller_name());
            tvMerchantClass.setText("LV" + mePark.getLevel());
            tvParkNumber.setText(mePark.getLast_num());
            return;
        }
        // Both the failure and success callbacks dismiss this dialog.
        showProgressDialog();
        RequestParams params = new RequestParams();
        // The logged-in user's own id is sent as seller_id, so the reply describes this user's own
        // application or lot.
        params.put("seller_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/b6/B6A/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // On network failure the toggle goes back to unchecked, since the merchant panel
                // was not opened.
                toggleBtn.setChecked(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // States 0 and 2 open the application form and state 1 the audit screen, each
                    // unchecking the toggle. Only state 3 opens the panel and caches mePark. A
                    // state with no case leaves the toggle checked and the panels unchanged.
                    switch (jsonObject.getInteger("state")) {
                        // 0.未申请
                        case 0:
                            Intent intent = new Intent(mParentContext, B7EnterApplyActivity.class);
                            startActivity(intent);
                            toggleBtn.setChecked(false);
                            break;
                        // 1.申请中
                        case 1:
                            Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mParentContext, InAuditActivity.class));
                            toggleBtn.setChecked(false);
                            break;
                        // 2.审核未通过
                        case 2:
                            Toasty.info(mParentContext, "资料未通过,请重新提交", Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(mParentContext, B7EnterApplyActivity.class);
                            startActivity(intent1);
                            toggleBtn.setChecked(false);
                            break;
                        // 3.已通过
                        case 3:
                            LLConsumber.setVisibility(View.GONE);
                            LLParking.setVisibility(View.VISIBLE);

                            // Cached here, so the next toggle uses the shortcut at the top of this
                            // method.
                            mePark = response.getResponseObject(B6Park.class);
                            tvMerchantName.setText(mePark.getSeller_name());
                            tvMerchantClass.setText("LV" + mePark.getLevel());
                            tvParkNumber.setText(mePark.getLast_num());
                            break;
                    }
                } else {
                    // A reply without usable data also unchecks the toggle.
                    toggleBtn.setChecked(false);
                }
            }
        });
    }

    /**
     * Centre at the last finished map move. The pan listener compares against it to decide whether
     * to reload.
     */
    LatLng lastLocationCenter;// 上次地图中心位置
    /**
     * Latest fix from the GPS broadcast. It is updated on every broadcast, not only on the first,
     * and is null until one arrives.
     */
    private BDLocation bdLocation;// 定位成功的定位信息

    /**
     * Needs both coordinates; a null result or a missing coordinate does nothing.
     */
    private void startSearch(MapInfo mapInfo) {// 地图搜索结果回调
        if (mapInfo == null || TextUtils.isEmpty(mapInfo.getLng()) || TextUtils.isEmpty(mapInfo.getLat()))
            return;
        String lng = mapInfo.getLng();
        String lat = mapInfo.getLat();
        // true shows the loading dialog and moves the camera to the searched place before the
        // request.
        getNearData(lat, lng, true);
    }

    private void getGlobalAudioStatus() {
        Login loginResult = ResearchCommon.getLoginResult(mParentContext);
        // With no stored login, the flag and the icon keep their current state.
        if (loginResult == null) return;
        globalAudioStatus = loginResult.isGlobalAudioStatus;
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
    }

    @OnClick({R.id.ll_dao_hang, R.id.ll_detail, R.id.ll_zi_xun, R.id.et_search_content, R.id.iv_list, R.id.iv_ding_wei, R.id.iv_search, R.id.iv_close, R.id.ll_call, R.id.tv_shop_detail, R.id.tv_evaluate_manager, R.id.tv_voice_detail, R.id.tv_price, R.id.tv_park_modify, R.id.iv_audio, R.id.rl_content, R.id.iv_head, R.id.tv_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio:
                // The server call runs on a worker thread. It sends "0" when audio is on and "1"
                // when it is off, so it asks for the opposite of the current state.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext),
                                    globalAudioStatus ? "0" : "1");
                            mParentContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Flag, icon and saved login change only after the server call
                                    // returned without ResearchException; on that exception
                                    // nothing changes.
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
            case R.id.et_search_content:
            case R.id.iv_search:
                // Request code 100 is what onActivityResult matches to read the chosen place.
                startActivityForResult(new Intent(mParentContext, LocationActivity.class), 100);
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // The map is recentred at once on the last stored fix.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                // Uses the last stored fix; with no fix yet setMapCenter returns without moving
                // the map.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_list:
                // The list screen gets the current fix; with no fix yet the tap does nothing.
                if (bdLocation != null) {
                    Intent intent = new Intent(mParentContext, ParkListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.ll_call:
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uses the tapped lot's phone; selectPark is set only by showPark.
                i.setData(Uri.parse("tel:" + selectPark.getPhone()));
                startActivity(i);
                break;
            case R.id.rl_content:
            case R.id.ll_detail:
                Intent intent2 = new Intent(mParentContext, ParkPreview.class);
                // Opens the tapped lot's preview by its uid.
                intent2.putExtra("SellerUId", selectPark.getUid());
                startActivity(intent2);
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                login.uid = selectPark.getUid();
                login.nickname = selectPark.getSeller_name();
                login.mIsRoom = 100;
                Intent intent3 = new Intent(mParentContext, ChatTempActivity.class);
                // The chat screen gets the lot owner's uid and seller name wrapped in a Login.
                intent3.putExtra("data", login);
                startActivity(intent3);
                break;
            case R.id.ll_dao_hang:
                // startNavi needs both a fix and a tapped lot with coordinates.
                startNavi();
                break;
            case R.id.tv_shop_detail:
                startActivity(new Intent(mParentContext, B7EnterApplyActivity.class));
                break;
            case R.id.tv_evaluate_manager:
                startActivity(new Intent(mParentContext, B7CommentActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mParentContext, ParkVoiceActivity.class));
                break;
            case R.id.tv_price:
                startActivity(new Intent(mParentContext, B7PriceActivity.class));
                break;
            case R.id.tv_park_modify:
                // The dialog opens at the cached spare count, or 0 when it is empty. mePark must
                // already be loaded through getSellerInfo.
                new SelectParkLotNumberDialog(mParentContext, TextUtils.isEmpty(mePark.getLast_num())?0:Integer.parseInt(mePark.getLast_num()), new SelectParkLotNumberDialog.numberListener() {
                    @Override
                    public void number(int number) {
                        // Posts only when the count changed. Example: cached "12" and picked 12
                        // sends nothing; picked 10 sends last_num "10".
                        if(TextUtils.isEmpty(mePark.getLast_num())||Integer.parseInt(mePark.getLast_num())!=number){
                            RequestParams params=new RequestParams();
                            params.put("seller_id",ResearchCommon.getUserId(mParentContext));
                            params.put("last_num",String.valueOf(number));
                            SpiderAsyncHttpClient.post("/b6/B6A/editParkingNumber", params, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response response=new Response(responseString);
                                    // The label and the cache are updated only on an ok reply;
                                    // either way the server's message is shown.
                                    if(response.ok()){
                                        tvParkNumber.setText(String.valueOf(number));
                                        mePark.setLast_num(String.valueOf(number));
                                        Toast.makeText(mParentContext, response.getMsg(),Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(mParentContext, response.getMsg(),Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    }
                }).show();
                break;
            case R.id.tv_voice:
                // Same playback as the automatic play in showPark, but also when global audio is
                // off.
                playVoice(selectPark.getAudio());
                break;
            case R.id.iv_head:
                ArrayList<String> photos = new ArrayList<>();
                List<B6Park.PictureBean> ljPhotos = selectPark.getPicture();
                // A lot with no pictures shows a toast instead of opening the preview.
                if (ljPhotos == null || ljPhotos.size() <= 0) {
                    Toast.makeText(mParentContext, "预览图片失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                for (B6Park.PictureBean photo : ljPhotos) {
                    // The preview uses the large URLs, while showPark loads the small one into the
                    // thumbnail.
                    photos.add(photo.getUrllarge());
                }
                if (photos.size() > 0) PhotoPreview.builder().setPhotos(photos).setShowDeleteButton(false).start(mParentContext);
                break;
        }
    }

    private void startNavi() {
        // Without a fix or the lot's coordinates, nothing happens.
        if (bdLocation == null || TextUtils.isEmpty(selectPark.getLat()) || TextUtils.isEmpty(selectPark.getLng())) {
            return;
        }

        LatLng startLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // The lot's coordinates arrive as strings and must parse as doubles.
        LatLng endLatLng = new LatLng(Double.parseDouble(selectPark.getLat()), Double.parseDouble(selectPark.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, startLatLng, endLatLng, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Request code 1 is the one onRequestPermissionsResult checks before it retries
                // navigation. Below API 23 nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    ParkFragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
            }
        });// 绑定事件
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {// 导航权限的请求码是1
            boolean flag = false;
            // Stops at the first denied permission and shows a toast. If all are granted, or
            // grantResults is empty, navigation is started again.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            if (!flag) {
                navigationUtil.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the place picker opened from the search box; the result carries a serialized
        // MapInfo under "mapInfo".
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
            startSearch(mapInfo);
        }
        // Handles a barcode scan result; an empty scan shows a toast.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(mParentContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    result.getContents();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // The map view must get the fragment's pause and resume calls.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Re-reads the audio flag on every resume, so a change saved elsewhere shows in the icon.
        getGlobalAudioStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Turns off the location layer before the map is destroyed. mapView is then nulled and the
        // views unbound, so no callback may use them after this.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Frees the route searcher and the player, unregisters the receiver only if it was
        // registered, and drops pending messages on both handlers.
        if (mSearch != null) mSearch.destroy();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        mBaseHandler.removeCallbacksAndMessages(null);
        ttsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every GPS broadcast updates bdLocation from the "bdLocation" parcelable in the
            // "date" bundle.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle extras = intent.getBundleExtra("date");
                bdLocation = extras.getParcelable("bdLocation");
                if (isFirstLoc) {
                    // A fix with no city does not count as the first fix, so a later broadcast
                    // gets another chance.
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) return;
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    // The first usable fix both recentres the map and loads nearby lots, without a
                    // dialog.
                    getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()), false);
                }
            }
        }
    };


    /**
     * Start point of the last centring, set by setMapCenter.
     */
    private LatLng stLL;
    private LatLng enLL;
    /**
     * Null until onViewCreated assigns it; setMapCenter checks for that.
     */
    private BaiduMap mBaiduMap = null;
    private RoutePlanSearch mSearch;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    // 定位相关
    private boolean isFirstLoc = true; // 是否首次定位
    private String city;

    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * Feeds the fix into the location layer, then animates to it at zoom 15 (the same zoom as the
     * initial camera) and records the city. A null fix or map does nothing.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();

        mBaiduMap.setMyLocationData(locData);
        stLL = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(stLL, 15.0f);
        mBaiduMap.animateMapStatus(u);
        city = bdLocation.getCity();
    }

    /**
     * 获取附近数据
     *
     * @param isShowDialog 是否显示加载对话框
     */
    private void getNearData(String lat, String lng, final boolean isShowDialog) {

        // The server gets the coordinates as the strings it was given; they are parsed only when
        // the camera must move.
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);

        if (isShowDialog) {
            showProgressDialog("加载附近停车场中...");
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15.0f);
            mBaiduMap.animateMapStatus(u);
        }
        SpiderAsyncHttpClient.post("/b6/b6B/nearbyList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (isShowDialog) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, java.lang.String responseString) {
                // On success every overlay is removed before the new markers are added. A failed
                // request leaves the old markers on the map.
                mBaiduMap.clear();
                if (isShowDialog) {
                    dismissProgressDialog();
                }
                com.telnonor.spider.Entity.Response response = new com.telnonor.spider.Entity.Response(responseString);
                if (response.okData()) {
                    try {
                        // The list is kept in b6Parks for addOverMerchant. An exception while
                        // parsing or adding is printed, and any markers already added stay.
                        b6Parks = response.getResponseArray(B6Park.class);
                        // 添加覆盖物
                        addOverMerchant();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void addOverMerchant() {
        // Lots missing either coordinate are skipped. Each remaining lot gets its own inflated
        // marker view.
        for (B6Park park : b6Parks) {
            if (TextUtils.isEmpty(park.getLat()) || TextUtils.isEmpty(park.getLng())) continue;
            double bLat = Double.parseDouble(park.getLat());
            double bLng = Double.parseDouble(park.getLng());
            LatLng latLng = new LatLng(bLat, bLng);
            View view = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_b6_park, null);
            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            // An empty spare count shows as "0".
            tvCount.setText(TextUtils.isEmpty(park.getLast_num()) ? "0" : park.getLast_num());
            String priceStr = park.getPrice();
            // Only the first price entry is shown. Example: [{"money":"5"},{"money":"8"}] shows
            // "￥5"; an empty string or an empty array shows nothing.
            if (!TextUtils.isEmpty(priceStr) && !JSON.parseArray(priceStr).isEmpty()) {
                JSONArray prices = JSON.parseArray(priceStr);
                tvPrice.setText("￥" + prices.getJSONObject(0).getString("money"));
            } else {
                tvPrice.setText("");
            }
            showLineMarker(latLng, view, park, false);
        }
    }

    /**
     * 配置覆盖物
     *
     * @param latLng            覆盖物位置
     * @param view              覆盖物图标
     * @param park              数据
     * @param skipAnim 为true时不加生长动画
     */
    private void showLineMarker(LatLng latLng, View view, B6Park park, boolean skipAnim) {
        // The inflated view is rendered into the marker's bitmap. zIndex 19 sets its drawing order
        // among overlays.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).zIndex(19).position(latLng);
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(markerOptions);
        } else {
            // 动画效果
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(markerOptions);
        }
        Bundle b = new Bundle();
        // The park is stored under "content"; showPark reads it back from the tapped marker.
        b.putParcelable("content", park);
        overlay.setExtraInfo(b);
    }

    private void showPark(Marker marker) {
        // A marker without a park under "content" leaves the card as it is.
        selectPark = marker.getExtraInfo().getParcelable("content");
        if (selectPark == null) return;
        if (rlInfo.getVisibility() == View.GONE)
            rlInfo.setVisibility(View.VISIBLE);
        tvCharge.setText(selectPark.getParking_type());
        String priceStr = selectPark.getPrice();
        if (!TextUtils.isEmpty(priceStr) && !JSON.parseArray(priceStr).isEmpty()) {
            JSONArray prices = JSON.parseArray(priceStr);
            tvPriceInfo.setText("￥" + prices.getJSONObject(0).getString("money"));
        } else {
            tvPriceInfo.setText("");
        }
        tvClass.setText("LV" + selectPark.getLevel());
        tvName.setText(selectPark.getSeller_name());
        // The score must parse as a float.
        rbDeng.setRating(Float.parseFloat(selectPark.getScore()));
        tvDistance.setText(selectPark.getDistance());

        // 显示音频数据
        if (!TextUtils.isEmpty(selectPark.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            // Shows the clip length from getReaderTime; a lot with no audio shows "0" and disables
            // the voice button.
            tvVoice.setText("" + selectPark.getReaderTime());
            tvVoice.setEnabled(true);
            if (globalAudioStatus) {
                playVoice(selectPark.getAudio());
            }
        } else {
            tvVoice.setText("0");
            tvVoice.setEnabled(false);
        }
        // Example: parking "20" and an empty spare count show "共20个|空余0个".
        tvGoodness.setText(String.format("共%s个|空余%s个", selectPark.getParking(), TextUtils.isEmpty(selectPark.getLast_num()) ? "0" : selectPark.getLast_num()));

        List<B6Park.PictureBean> photos = selectPark.getPicture();
        if (photos != null && photos.size() > 0) {
            // Shows the picture count and loads the first small picture. With no pictures the
            // thumbnail is disabled, so it cannot open an empty preview.
            tvPhotoNumber.setText(photos.size() + "张");
            Glide.with(this).load(photos.get(0).getUrlsmall()).into(ivHead);
            ivHead.setEnabled(true);
        } else {

            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * Lot of the last tapped marker, set only by showPark. The card actions read it.
     */
    private B6Park selectPark;
    // 驾车
    private DrivingRouteOverlay drvingLineOverlay;
    private DrivingRouteLine route;

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Any error, or a null result, shows the not-found toast and stops.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mParentContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

            // Only the first route line is drawn.
            route = drivingRouteResult.getRouteLines().get(0);

            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);

            // 获得起终点的经纬度
            LatLng start = route.getStarting().getLocation();
            LatLng end = route.getTerminal().getLocation();

            // 获得路线中的所有step
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            // 起终点纬度无效时改用首尾路段的位置
            if (start.latitude < 0) {
                DrivingRouteLine.DrivingStep firstStep = steps.get(0);
                RouteNode startNode = new RouteNode();
                startNode.setLocation(firstStep.getEntrance().getLocation());
                route.setStarting(startNode);
            }

            if (end.latitude < 0) {
                DrivingRouteLine.DrivingStep lastStep = steps.get(steps.size() - 1);
                RouteNode endNode = new RouteNode();
                endNode.setLocation(lastStep.getExit().getLocation());
                route.setTerminal(endNode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            // Fits the camera to the whole route after it is added.
            drvingLineOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    private MediaPlayer mediaPlayer;

    /**
     * 播放user语音
     */
    private void playVoice(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) return;
        // The name is everything from the last slash on. Example: "a/b/c.amr" gives "/c.amr",
        // which ends up as c.amr in the audio directory. A path with no slash makes substring(-1)
        // throw.
        String audioFileName = voicePath.substring(voicePath.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mParentContext), audioFileName);

        // A cached file plays from disk, and nothing is downloaded.
        if (voiceFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    // Playback starts on a worker thread. Both completion and error stop the
                    // shared player.
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voiceFile).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxAudioPlayer.getInstance().stopPlay();
                        }
                    }, new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            RxAudioPlayer.getInstance().stopPlay();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        }
                    });
                }
            }.start();
        } else {// 播放网络音频文件
            // Without a cached file, the URL is streamed while the same URL is downloaded into the
            // cache.
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voicePath).build(), new MediaPlayer.OnCompletionListener() {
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
            // 下载到本地作为缓存文件
            downloadUserAudioFile(voicePath);
        }
    }

    /**
     * 异步下载语音文件
     */
    private void downloadUserAudioFile(String audio_url) {
        // An empty URL does nothing.
        if (TextUtils.isEmpty(audio_url)) return;
        // The name is built the same way as in playVoice, so a finished download is what playVoice
        // later finds on disk. A failed download removes its file.
        String audioFileName = audio_url.substring(audio_url.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mParentContext), audioFileName);
        RequestParams params = new RequestParams();
        // Sends the current user id as server_id with the download.
        params.add("server_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.get(audio_url, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Removing the partial file keeps playVoice from later treating it as a cached
                // clip.
                file.delete();
            }

            // Nothing to do on success, because the handler writes the body straight into the
            // target file.
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });
    }


    /**
     * Last nearby list from getNearData, replaced on each successful request.
     */
    private List<B6Park> b6Parks;


    /**
     * Has no message cases, so every message returns false. onDestroy clears its queue.
     */
    private Handler ttsHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });


        /*
         * TTS播报状态监听
         */

    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        // Logs when TTS playback ends and starts, under a fixed tag.
        @Override
        public void playEnd() {
            LogUtil.d("MerchantMapListActivity", "TTS play end");

        }

        @Override
        public void playStart() {
            LogUtil.d("MerchantMapListActivity", "TTS play start");

        }
    };
}
