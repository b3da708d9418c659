/*
 * Shows merchants as markers on a Baidu map around the user's location, with a detail panel for
 * the tapped merchant. The location broadcast drives loading: its first delivery centers the map
 * and posts the keyword search. Each successful reply replaces all overlays with one marker per
 * merchant that has coordinates, and each marker carries its Canteen in a Bundle that a tap reads
 * back to fill the panel. When a keyword or sorted search returns nothing or fails,
 * isSearchResultNull becomes true, so later map pans reload the nearby list at the new map center.
 * The panel's dial, chat, web page, photo, voice and navigation actions all read selectCanteen, so
 * they depend on a marker having been tapped first.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_f_recreation.entity.Canteen;
import com.telnonor.spider.channel_f_recreation.group.GroupListActivity;
import com.telnonor.spider.channel_f_recreation.guide.CarGuideListActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.NavigationUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * Registered as the route listener of mSearch in onCreate. Of the route callbacks, only the
 * driving result draws anything on the map.
 */
public class CanteenMapListActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.iv_merchant_qi_ye_search)
    ImageView ivMerchantQiYeSearch;
    @BindView(R.id.iv_merchant_photo_search)
    ImageView ivMerchantPhotoSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_info_search)
    RelativeLayout llInfoSearch;

    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.ll_dao_hang)
    LinearLayout llDaoHang;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    private String searchContent;
    private DrivingRouteLine route;
    /**
     * Mirrors the user's global audio switch. onResume reloads it from getGlobalAudioStatus, and
     * the iv_audio click flips it only after the remote setting call returns. While it is true,
     * tapping a marker auto-plays that merchant's voice clip.
     */
    boolean globalAudioStatus;
    /**
     * Created in onCreate with this activity as its result listener and destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch;
    private DrivingRouteOverlay drvingLineOverlay;
    private NavigationUtil navigationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1_map_list_shop);
        ButterKnife.bind(this);
        llInfoSearch.setVisibility(View.GONE);
        searchContent = getIntent().getStringExtra("searchContent");
        etContent.setText(searchContent);
        // Puts the cursor after the prefilled text. This needs the launching intent to carry a
        // "searchContent" extra, because length() is called on it.
        etContent.setSelection(searchContent.length());
        // The dialog stays up until the first search reply arrives. That search only starts after
        // the first location broadcast.
        showProgressDialog("搜索商家中...");
        // The instanceof check leaves the child at index 1 alone unless it is an image or
        // zoom-control view.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // The map starts at the stored Constant coordinates at zoom 15 until the first location
        // fix recenters it through setMapCenter.
        mBaiduMap = mapView.getMap();
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Returning true consumes the tap, so the map does not also run its default marker
        // handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                showCanteen(marker);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The nearby list reloads only when a previous center exists and both latitude and
                // longitude changed. For example, going from (30.0, 120.0) to (30.0, 120.1) keeps
                // the same latitude, so nothing reloads. Going to (30.1, 120.1) reloads, but only
                // while isSearchResultNull is true. The animation in setMapCenter also ends here.
                LatLng target = mapStatus.target;
                if (lastLocationCenter != null && lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude) {
                    if (isSearchResultNull) {
                        getNearData(String.valueOf(target.latitude), String.valueOf(target.longitude));
                    }
                }
                // The center is recorded whether or not a reload happened, so the next comparison
                // uses the latest resting position. The first finish only seeds this value.
                lastLocationCenter = target;
            }
        });
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Uses NORMAL mode with direction enabled and the default marker. The transparent color
        // resource is passed for the accuracy-circle fill and stroke arguments.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // 注册定位广播监听者
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts sent from inside this app reach
        // mReceiver. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Reads back the Canteen that showLineMarker stored under "content" and fills the info panel
     * from it. A marker without that parcel leaves the panel and selectCanteen's previous use
     * unchanged, because the method returns early.
     */
    private void showCanteen(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        selectCanteen = bundle.getParcelable("content");
        if (selectCanteen == null) {
            return;
        }
        if (llInfoSearch.getVisibility() == View.GONE) {
            llInfoSearch.setVisibility(View.VISIBLE);
        }
        String headPic = selectCanteen.getHeadsmall();
        if (!TextUtils.isEmpty(headPic)) {
            Glide.with(this).load(headPic).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvCharge.setText(selectCanteen.getOrder_num() + "人消费");
        tvClassName.setText(selectCanteen.getConsume());
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());
        // The score must be a numeric string, because it is parsed directly into the star rating.
        rbDeng.setRating(Float.parseFloat(selectCanteen.getScore()));
        String audio = selectCanteen.getAudio();
        if (!TextUtils.isEmpty(audio)) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(selectCanteen.getReaderTime() + "");
            // Playback starts automatically only when the global audio switch is on. Otherwise the
            // duration label waits for a tap on tv_voice.
            if (globalAudioStatus) {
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
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }
        // The picture field is a JSON array, and its size becomes the photo count. For example, a
        // two-element array shows "2张". The head image is enabled only when parsing succeeds,
        // which is what makes the iv_head photo preview reachable.
        String picture = selectCanteen.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            try {
                JSONArray objects = JSON.parseArray(picture);
                tvPhotoNumber.setText(objects.size() + "张");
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
     * Runs a keyword search around the current fix and does nothing before the first fix arrives.
     * A reply with data clears the no-result flag and redraws the markers. A reply without data
     * shows the server message and, 2000 ms later, loads the nearby list at the fix. A network
     * failure only sets the flag and shows ivGps, which leaves the nearby reload to the next map
     * pan.
     */
    private void getSearchData() {
        if (bdLocation == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("title", searchContent);
        params.put("lat", String.valueOf(bdLocation.getLatitude()));
        params.put("lng", String.valueOf(bdLocation.getLongitude()));
        SpiderAsyncHttpClient.post("/f1/F1D/getSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The map is cleared before the reply is checked, so old markers disappear even
                // when this reply has no data.
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT).show();
                    isSearchResultNull = true;
                    ivGps.setVisibility(View.VISIBLE);
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // bdLocation is read again when the delayed task runs, so it uses the
                            // latest fix rather than the one at request time.
                            if (bdLocation != null) {
                                getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
                isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Follows the same reply handling as getSearchData, but posts to the all-sellers list with a
     * status filter. The status comes from the searchType that the list screen returns.
     */
    private void getSortData(String status) {
        if (bdLocation == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("lat", String.valueOf(bdLocation.getLatitude()));
        params.put("lng", String.valueOf(bdLocation.getLongitude()));
        SpiderAsyncHttpClient.post("/f1/F1D/allSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT).show();
                    isSearchResultNull = true;
                    ivGps.setVisibility(View.VISIBLE);
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bdLocation != null) {
                                getNearData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
                isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads merchants near the given coordinates and leaves isSearchResultNull as it is. As a
     * result, later pans keep reloading nearby data until a keyword or sorted search succeeds.
     */
    private void getNearData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载附近商家中...");
        SpiderAsyncHttpClient.post("/f1/F1D/nearbyList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds one marker view per merchant that has both coordinates. Merchants with a missing
     * latitude or longitude are skipped. Each marker is added only after its head image finishes
     * loading or fails, so markers appear in load-completion order rather than list order.
     * Coordinates must be numeric strings for parseDouble.
     */
    private void addOverMerchant() {
        mBaiduMap.clear();
        for (final Canteen merchantNewCar : merchantNewCars) {
            if (TextUtils.isEmpty(merchantNewCar.getLat()) || TextUtils.isEmpty(merchantNewCar.getLng())) {
                continue;
            }
            double lat = Double.parseDouble(merchantNewCar.getLat());
            double lng = Double.parseDouble(merchantNewCar.getLng());
            final LatLng point = new LatLng(lat, lng);
            String headPic = merchantNewCar.getHeadsmall();
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);
            // The target asks Glide for a 50 by 50 image. Its callback puts the image into the
            // marker view before the view is turned into a bitmap.
            final SimpleTarget target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, merchantNewCar, false);
                }
            };
            Glide.with(mContext)
                    .load(headPic)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On a failed load the marker is still added, using whatever the view
                            // already shows. With optionsNormal, that is the default head image.
                            showLineMarker(point, markerView, merchantNewCar, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false on success lets Glide deliver the drawable to the
                            // target, which then adds the marker.
                            return false;
                        }
                    })
                    .apply(optionsNormal)
                    .into(target);
        }
    }

    /**
     * fromView snapshots the view at call time, so the head image must already be set on it.
     * Markers sit at z-index 15. The grow animation is used unless skipAnim is true, and both
     * callers in this class pass false.
     */
    private void showLineMarker(LatLng point, View markerView, Canteen merchantNewCar, boolean skipAnim) {
        BitmapDescriptor marker = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions ooA = new MarkerOptions().icon(marker)
                .zIndex(15)
                .position(point);
        Overlay overlay = null;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(ooA);
        } else {
            ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(ooA);
        }
        Bundle bundle = new Bundle();
        // The "content" key is the one showCanteen reads when the marker is tapped.
        bundle.putParcelable("content", merchantNewCar);
        overlay.setExtraInfo(bundle);
    }


    /**
     * Holds the latest fix from the location broadcast and stays null until the first one arrives.
     * Searches, recentering, navigation and the group and guide screens all check it before use.
     */
    private BDLocation bdLocation;
    /**
     * Starts false. It is set true when a keyword or sorted search yields nothing, and false when
     * one succeeds. Map pans reload nearby data only while it is true.
     */
    private boolean isSearchResultNull;

    // 用于接收定位广播的广播接收者
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                //获取Bundle
                Bundle bundle = intent.getBundleExtra("date");
                // The fix arrives as a parcelable under "bdLocation", inside a bundle extra named
                // "date".
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getSearchData();
                }
            }
        }
    };


    /**
     * Request 100 returns from the search screen with a "carBrand" keyword, which reruns the
     * keyword search. Request 110 returns from the list screen with a keyword and a type. Type
     * "-1" with a new keyword reruns the keyword search. Any other combination calls getSortData
     * with the type. For example, "-1" with an unchanged keyword still calls getSortData("-1").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data.hasExtra("carBrand")) {
                searchContent = data.getStringExtra("carBrand");
                etContent.setText(searchContent);
                etContent.setSelection(searchContent.length());
                getSearchData();
            } else if (requestCode == 110) {
                String searchContent = data.getStringExtra("searchContent");
                String searchType = data.getStringExtra("searchType");
                Toast.makeText(mApplication, searchContent + ":" + searchType, Toast.LENGTH_SHORT).show();
                if (searchType.equals("-1") && !this.searchContent.equals(searchContent)) {
                    this.searchContent = searchContent;
                    etContent.setText(this.searchContent);
                    etContent.setSelection(this.searchContent.length());
                    getSearchData();
                } else {

                    getSortData(searchType);
                }

            }
        }

    }


    @OnClick({R.id.iv_close, R.id.tv_title_search, R.id.iv_head, R.id.tv_voice, R.id.left_icon,
            R.id.ll_dao_hang, R.id.ll_call, R.id.iv_ding_wei, R.id.civ_che_qun, R.id.civ_che_dao, R.id.iv_audio,
            R.id.ll_zi_xun, R.id.iv_list, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ding_wei:
                setMapCenter(bdLocation);
                break;
            case R.id.iv_close:
                llInfoSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_audio:
                // The remote setting call runs off the main thread. It sends "0" when audio is
                // currently on and "1" when it is off. The flag, icon and stored login change on
                // the UI thread only if that call does not throw ResearchException, so a failure
                // leaves everything as it was.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mContext), globalAudioStatus ? "0" : "1");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }
                                    Login login = ResearchCommon.getLoginResult(mContext);
                                    if (login == null) {
                                        return;
                                    }
                                    // Saving the flag into the stored login result lets other
                                    // screens read the same switch state.
                                    login.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mContext, login);
                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.ll_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The dialer is opened with NEW_TASK because it is started through mContext rather
                // than the activity call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + selectCanteen.getPhone()));
                mContext.startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                login.uid = selectCanteen.getUid();
                login.nickname = selectCanteen.getSeller_name();
                login.headsmall = selectCanteen.getHeadsmall();
                login.mIsRoom = 100;
                Intent intentChat = new Intent(mContext, ChatTempActivity.class);
                intentChat.putExtra("data", login);
                startActivity(intentChat);
                break;
            case R.id.ll_detail:
                Intent intentWeb = new Intent(mContext, FWebViewActivity.class);
                // The merchant's uid fills both the userid and sid parameters, and the current
                // user's id goes in uid.
                intentWeb.putExtra("url", "/buyershop?ismainpage=1&userid=" + selectCanteen.getUid() + "&sid=" + selectCanteen.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intentWeb);
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.iv_head:
                ArrayList<String> strings = new ArrayList<>();
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    // Collects the "urllarge" field of each picture entry. The preview opens only
                    // when at least one entry exists.
                    JSONArray objects = JSON.parseArray(picture);
                    for (int i = 0; i < objects.size(); i++) {
                        JSONObject jsonObject = objects.getJSONObject(i);
                        strings.add(jsonObject.getString("urllarge"));
                    }
                    if (strings.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(strings)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.tv_voice:
                playVoice(selectCanteen.getAudio());
                break;
            case R.id.civ_che_dao:
                // Both the guide and group screens receive the current fix and are skipped when no
                // fix has arrived yet.
                if (bdLocation != null) {
                    intent = new Intent(mContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    intent = new Intent(mContext, GroupListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.iv_list:
                intent = new Intent(mContext, CanteenListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                intent.putExtra("searchContent", searchContent);
                // Request code 110 routes the list screen's result to the searchType branch of
                // onActivityResult.
                startActivityForResult(intent, 110);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_title_search:
                intent = new Intent(mContext, ConsumerSearchF1Activity.class);
                intent.putExtra("searchContent", etContent.getText().toString().trim());
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Navigation starts only when a fix exists and the selected merchant has both coordinates.
     * NavigationUtil calls back when it needs permissions. Below API 23 the callback does nothing.
     * On API 23 and above, the answer arrives in onRequestPermissionsResult under request code 1.
     */
    private void startNavi() {
        if (bdLocation != null && !TextUtils.isEmpty(selectCanteen.getLat()) && !TextUtils.isEmpty(selectCanteen.getLng())) {
            LatLng startPt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng endPt = new LatLng(Double.parseDouble(selectCanteen.getLat()), Double.parseDouble(selectCanteen.getLng()));
            navigationUtil = new NavigationUtil(mContext, startPt, endPt, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        CanteenMapListActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one used in startNavi. Any denied permission shows a toast
        // and stops. Otherwise the same navigationUtil is started again. An empty result array
        // also passes the loop and restarts it.
        if (requestCode == 1) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }


    /**
     * The cache name is everything from the last slash, including the slash, so a URL ending in
     * "/b.amr" maps to "b.amr" inside the audio directory. This requires the URL to contain a
     * slash. A cached file plays from disk. Otherwise the URL streams and is downloaded at the
     * same time for the next play. Completion or error stops the shared player.
     */
    private void playVoice(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        final String fileName = audioUrl.substring(audioUrl.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        if (voiceFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voiceFile).build(),
                            new MediaPlayer.OnCompletionListener() {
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
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(audioUrl).build(),
                            new MediaPlayer.OnCompletionListener() {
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
            downloadUserAudioFile(audioUrl);
        }
    }

    /**
     * Saves the clip under the same name that playVoice checks. A failed download deletes the
     * file, so a partial file is never later mistaken for a cached one. On success the handler has
     * already written the file, so nothing more is needed.
     */
    private void downloadUserAudioFile(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        final String fileName = voiceUrl.substring(voiceUrl.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(voiceUrl, requestParams, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {

            }
        });
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle calls are forwarded from the matching activity callbacks, as
        // the Baidu MapView requires.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        // The switch is reread on every resume, so a change made on another screen shows up here.
        globalAudioStatus = getGlobalAudioStatus();
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver registration made in onCreate and stops any clip still playing from
        // this screen.
        unregisterReceiver(mReceiver);
        mSearch.destroy();
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }


    private MyLocationConfiguration.LocationMode mCurrentMode;
    public static final String DATA = "mapinfo";
    /**
     * Cleared by the first location broadcast, so only that broadcast recenters the map and starts
     * the search.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private String loaclcity;
    /**
     * Null until the first map movement finishes. While it is null, the pan-reload check in
     * onCreate is skipped.
     */
    private LatLng lastLocationCenter;
    private BaiduMap mBaiduMap = null;
    private Overlay startOverlay;
    /**
     * Set by showCanteen from the tapped marker's parcel. Every panel action reads it.
     */
    private Canteen selectCanteen;


    /**
     * Replaced by each successful search, sort or nearby reply, then turned into markers by
     * addOverMerchant.
     */
    private List<Canteen> merchantNewCars;

    /**
     * Pushes the fix into the my-location layer and animates to it at zoom 15, and records its
     * city. Null location or map returns at once. The animation's finish goes through
     * onMapStatusChangeFinish, which can trigger a nearby reload while isSearchResultNull is true.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null)
            return;
        // 设置定位数据
        if (startOverlay != null) {
            startOverlay.remove();
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // 定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 15);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        loaclcity = location.getCity();
    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    /**
     * Shows a toast for any non-OK result and returns when the addresses are ambiguous. On success
     * it draws the first route line and zooms to fit it. A start or end with negative latitude is
     * replaced by the first step's entrance or the last step's exit, respectively.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng locationStarting = route.getStarting().getLocation();
            LatLng locationTerminal = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            if (locationStarting.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(drivingStep.getEntrance().getLocation());
                route.setStarting(routeNode);
            }
            if (locationTerminal.latitude < 0) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(drivingStep.getExit().getLocation());
                route.setTerminal(routeNode);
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

    /**
     * The default head image is used while loading, on error, and when the model is null.
     * centerCrop fills the 50 by 50 marker target.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

}
