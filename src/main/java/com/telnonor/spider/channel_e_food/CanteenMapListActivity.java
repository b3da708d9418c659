/*
 * Shows merchants as avatar markers on a Baidu map around the user's GPS position, and shows a
 * detail panel for the merchant whose marker is tapped. onCreate configures the map and registers
 * a GPS broadcast receiver. The first broadcast centers the map and runs the title search. Each
 * search, sort or nearby response replaces merchantNewCars, and addOverMerchant then draws one
 * marker per merchant with the Canteen in its extra info. A marker tap stores that merchant in
 * selectCanteen, which the panel buttons (navigate, call, detail page, chat, photos, voice) read
 * later. bdLocation, isSearchResultNull and globalAudioStatus are shared across the callbacks and
 * gate which requests run.
 */
package com.telnonor.spider.channel_e_food;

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
import com.telnonor.spider.channel_e_food.entity.Canteen;
import com.telnonor.spider.channel_e_food.group.GroupListActivity;
import com.telnonor.spider.channel_e_food.guide.CarGuideListActivity;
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
 * Implements OnGetRoutePlanResultListener so the RoutePlanSearch created in onCreate reports back
 * to the onGet...RouteResult methods at the bottom; only the driving callback does anything.
 */
public class CanteenMapListActivity extends BaseActivity implements OnGetRoutePlanResultListener {


    /**
     * ButterKnife fills these view fields when ButterKnife.bind runs in onCreate, so they are null
     * before that call and must not be touched earlier.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Merchant detail panel: hidden in onCreate, made visible by showCanteen on a marker tap and
     * hidden again by the iv_close button.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout llInfoSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.ll_dao_hang)
    LinearLayout llDaoHang;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.iv_merchant_photo_search)
    ImageView ivMerchantPhotoSearch;
    @BindView(R.id.iv_merchant_qi_ye_search)
    ImageView ivMerchantQiYeSearch;

    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Set to true when a search or sort request fails or returns no ok data, and back to false
     * when one succeeds. While it is true, each finished map pan loads nearby merchants for the
     * new center.
     */
    private boolean isSearchResultNull;//搜索没有搜索到结果
    private NavigationUtil navigationUtil;

    public static final String DATA = "mapinfo";

    /**
     * Latest location from the GPS broadcast; null until the first one arrives. The search, sort,
     * navigation and recenter actions return early or do nothing while it is null.
     */
    private BDLocation bdLocation;

    /**
     * Merchants from the latest successful response; addOverMerchant iterates it to draw the
     * markers.
     */
    private List<Canteen> merchantNewCars;

    /**
     * Title text sent as the "title" search parameter; it starts from the launching intent and is
     * replaced by results from the search and list screens.
     */
    private String searchContent;

    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Lets only the first GPS broadcast center the map and start the search; later broadcasts just
     * refresh bdLocation.
     */
    private boolean isFirstLoc = true;

    /**
     * When true, tapping a merchant with audio plays it at once. It is reloaded in onResume and
     * flipped by the iv_audio button.
     */
    boolean globalAudioStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order: bind views, read the search text, configure the map, then
        // register the GPS receiver, which drives the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_map_list_canteen);
        ButterKnife.bind(this);
        llInfoSearch.setVisibility(View.GONE);
        searchContent = getIntent().getStringExtra("searchContent");
        etContent.setText(searchContent);
        // Calls length() on the "searchContent" extra, so the launching intent must supply it; the
        // cursor is placed after the text.
        etContent.setSelection(searchContent.length());
        // The dialog stays up until a response handler of the request started by the first GPS
        // broadcast dismisses it.
        showProgressDialog("搜索商家中...");

        //百度地图
        // 地图初始化
        View child = mapView.getChildAt(1);
        // Hides the map view's child at index 1 only when it is an ImageView or ZoomControls; the
        // null and type checks leave any other child alone.
        if (child != null) {
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        // mBaiduMap is assigned here, before any listener or location call below uses it;
        // setMapCenter also checks it for null.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);

        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Until the first GPS fix arrives, the camera rests on Constant.LocalLat/LocalLng at zoom
        // 15; setMapCenter then moves it to the real position.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());

        mBaiduMap.setMapStatus(msu);

        // Every marker click goes to showCanteen. Returning true marks the click as handled by
        // this listener.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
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

            // Runs when a pan or zoom settles. A nearby request goes out only if a previous center
            // exists, both coordinates differ from it and the last search found nothing. For
            // example, moving from (30.0, 120.0) to (30.1, 120.0) keeps the longitude equal, so no
            // request is sent.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng ll = mapStatus.target;
                if (lastLocationCenter != null) {
                    if (lastLocationCenter.latitude != ll.latitude && lastLocationCenter.longitude != ll.longitude) {
                        if (isSearchResultNull) {
                            getNearData(String.valueOf(ll.latitude), String.valueOf(ll.longitude));
                        }
                    }
                }
                // Updated after every settle, including the first one, which only records a
                // center; the next comparison is against the most recent resting point.
                lastLocationCenter = ll;
            }
        });


        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Turns on the my-location layer in NORMAL mode with direction shown and no custom marker.
        // setMapCenter later feeds this layer its data.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null, android.R.color.transparent,
                                android.R.color.transparent
                        )
                );

        //初始化检索对象
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching mReceiver;
        // onDestroy unregisters the receiver.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Merchant of the most recently tapped marker. The panel buttons in onViewClicked and
     * startNavi read it, and it stays null until a marker carrying a Canteen is tapped.
     */
    private Canteen selectCanteen;

    private void showCanteen(Marker marker) {
        // Reads the Canteen that showLineMarker stored under the "content" key; a marker without
        // it leaves the panel unchanged.
        selectCanteen = marker.getExtraInfo().getParcelable("content");
        if (selectCanteen == null) {
            return;
        }

        //信息面板更新
        if (llInfoSearch.getVisibility() == View.GONE) {
            llInfoSearch.setVisibility(View.VISIBLE);
        }
        // Uses the small avatar when present, otherwise the default head drawable.
        if (!TextUtils.isEmpty(selectCanteen.getHeadsmall())) {
            Glide.with(this).load(selectCanteen.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvCharge.setText(selectCanteen.getOrder_num()+"人消费");
        tvClassName.setText(selectCanteen.getConsume());
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());

        // getScore() must be a numeric string, because parseFloat throws on anything else.
        float star = Float.parseFloat(selectCanteen.getScore());
        rbDeng.setRating(star);

        // The voice label shows the reading time and appears only when the merchant has an audio
        // URL; with global audio on, it also starts playback right away.
        String audio = selectCanteen.getAudio();
        if (!TextUtils.isEmpty(audio)) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectCanteen.getReaderTime());
            if (globalAudioStatus) {
                playVoice(selectCanteen.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }
        tvCarList.setText(selectCanteen.getSeller_type());//商家分类
        tvDistance.setText(selectCanteen.getDistance());
        tvGoodness.setText(selectCanteen.getAddress());

        // The promotion text and its tvCu badge are shown together: an empty promotion clears the
        // text and removes the badge from the layout.
        String promotion = selectCanteen.getPromotion();
        tvPromotion.setText(TextUtils.isEmpty(promotion) ? "" : promotion);
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }

        // picture holds a JSON array. Its size becomes the photo count, so a two-element array
        // shows "2张". ivHead is enabled only when parsing succeeds, so tapping the avatar opens
        // the preview only for parsable picture data.
        String pictures = selectCanteen.getPicture();
        if (!TextUtils.isEmpty(pictures)) {
            try {
                JSONArray jsonArray = JSON.parseArray(pictures);
                tvPhotoNumber.setText(jsonArray.size() + "张");
                ivHead.setEnabled(true);
            } catch (Exception ex) {
                ex.printStackTrace();
                tvPhotoNumber.setText("0张");
                ivHead.setEnabled(false);
            }
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    //这是搜索的数据
    private void getSearchData() {
        // Sends the title plus the current position to getSellerList. Success draws the results, a
        // non-ok reply falls back to nearby merchants after two seconds, and a failed request only
        // shows a message and sets the empty flag.
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", searchContent);
        // Requires bdLocation. Before it arrives nothing is sent, and the first GPS broadcast
        // runs the search with the current searchContent.
        if (bdLocation == null) {
            return;
        }
        requestParams.put("lat", String.valueOf(bdLocation.getLatitude()));
        requestParams.put("lng", String.valueOf(bdLocation.getLongitude()));
        SpiderAsyncHttpClient.post("/e1/E1D/getSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
                isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The map is cleared before the response is checked, so old markers disappear even
                // when the reply is not ok.
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT)
                            .show();
                    isSearchResultNull = true;
                    ivGps.setVisibility(View.VISIBLE);
                    //2秒后再次查询附近数据
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bdLocation != null) {
                                getNearData(String.valueOf(bdLocation.getLatitude()),
                                        String.valueOf(bdLocation.getLongitude()));
                            }
                        }
                    }, 2000);

                }
            }
        });
    }


    //  根据排序信息请求搜索信息
    private void getSortData(String sort) {
        // Same flow as getSearchData, but it posts the list category from the list screen as
        // "status" to allSellerList and sends no title.
        RequestParams requestParams = new RequestParams();
        requestParams.put("status", sort); // 商家列表分类信息
        // Like getSearchData, this needs bdLocation and sends nothing before the GPS receiver sets it.
        if (bdLocation == null) {
            return;
        }
        requestParams.put("lat", String.valueOf(bdLocation.getLatitude()));
        requestParams.put("lng", String.valueOf(bdLocation.getLongitude()));

        SpiderAsyncHttpClient.post("/e1/E1D/allSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();

                isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // As in getSearchData, markers are cleared before the response is checked.
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT)
                            .show();
                    isSearchResultNull = true;
                    ivGps.setVisibility(View.VISIBLE);
                    //2秒后再次查询附近数据
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bdLocation != null) {
                                getNearData(String.valueOf(bdLocation.getLatitude()),
                                        String.valueOf(bdLocation.getLongitude()));
                            }
                        }
                    }, 2000);

                }
            }
        });

    }

    private void getNearData(String lat, String lng) {
        // Loads merchants around the given coordinates. The map-pan listener and the delayed
        // fallbacks call it. It never changes isSearchResultNull, so after a fallback, panning
        // keeps loading nearby merchants.
        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", lat);
        requestParams.put("lng", lng);
        // Shows its own dialog, which is dismissed on both success and failure.
        showProgressDialog("加载附近商家中...");
        SpiderAsyncHttpClient.post("/e1/E1D/nearbyList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // On success the old markers are replaced; a non-ok reply only shows the server
                // message and leaves the map cleared.
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    //添加覆盖物
    private void addOverMerchant() {
        // Removes every overlay before redrawing, so markers from a previous response never stay
        // mixed in with new ones.
        mBaiduMap.clear();
        for (final Canteen item : merchantNewCars) {
            // Merchants without coordinates get no marker. Non-empty values must be numeric,
            // because parseDouble throws otherwise.
            if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLng())) {
                continue;
            }
            final double lat = Double.parseDouble(item.getLat());
            final double lng = Double.parseDouble(item.getLng());
            final LatLng llA = new LatLng(lat, lng);
            String imageUrl = item.getHeadsmall();
            // Each merchant gets its own inflated marker view, because the callbacks below keep a
            // reference to it and fromView takes a snapshot of it when the marker is added.
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = (CircleImageView) markerView.findViewById(R.id.head_img);
            // The marker is added only after the 50x50 avatar arrives or fails to load, so markers
            // show up one by one as images finish, in no fixed order.
            SimpleTarget<Drawable> imageTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    //添加标记
                    showLineMarker(llA, markerView, item, false);
                }
            };

            Glide.with(mContext)
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        // On a failed load the marker is still added, using whatever image the
                        // marker layout's head view already has.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //添加标记
                            showLineMarker(llA, markerView, item, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(optionsNormal)
                    .into(imageTarget);
        }
    }

    /**
     * Shared by every avatar request: center-cropped, with the default head used as placeholder,
     * error and fallback image.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * Turns the view into a bitmap icon at z-index 15 and attaches the Canteen under "content".
     * showCanteen reads that same key, so the two must stay in step.
     */
    private void showLineMarker(LatLng lineLocation, View view, Canteen canteen, boolean skipAnim) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions1 = new MarkerOptions().icon(bitmap)
                .zIndex(15).position(lineLocation);
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(markerOptions1);
        } else {
            // skipAnim is always false from addOverMerchant, so every merchant marker uses the grow
            // animation.
            markerOptions1.animateType(MarkerOptions.MarkerAnimateType.grow);
            //将图层添加到地图上
            overlay = mBaiduMap.addOverlay(markerOptions1);
        }

        // The extra info must be set on the returned overlay, because a marker click only has
        // access to that overlay.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", canteen);
        overlay.setExtraInfo(bundle);
    }

    @OnClick({R.id.left_icon, R.id.tv_title_search, R.id.iv_audio, R.id.iv_list, R.id.iv_ding_wei, R.id.iv_close, R.id.ll_dao_hang, R.id.ll_call, R.id.ll_detail, R.id.ll_zi_xun, R.id.iv_head, R.id.civ_che_dao, R.id.civ_che_qun, R.id.tv_voice})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_voice:
                playVoice(selectCanteen.getAudio());
                break;
            case R.id.civ_che_dao:
                // The nearby-guide and group screens receive the current location and open only
                // once a GPS fix exists.
                if (bdLocation != null) {
                    Intent intent = new Intent(mContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    Intent intent = new Intent(mContext, GroupListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            case R.id.iv_audio:
                // Runs off the UI thread. The value sent is the new status: when audio is off it
                // sends "1". Only after the call returns without ResearchException does the UI
                // thread flip the flag, swap the icon and save it into the stored login.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String status = globalAudioStatus ? "0" : "1";
                            ResearchCommon.getResearchInfo()
                                    .setGlobalAudioStatus(ResearchCommon.getUserId(mContext), status);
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
                                    // Without a stored login the flag and icon still change, but
                                    // nothing is saved.
                                    if (login == null) {
                                        return;
                                    }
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
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_title_search:
                // Opens the search screen with the trimmed edit text; a result comes back in
                // onActivityResult under request code 100.
                Intent intentSearch = new Intent(mContext, ConsumerSearchE1Activity.class);
                intentSearch.putExtra("searchContent", etContent.getText().toString().trim());
                startActivityForResult(intentSearch, 100);
                break;

            case R.id.iv_head:
                ArrayList<String> images = new ArrayList<>();
                // Collects each array element's "urllarge" URL and opens the photo preview only
                // when at least one was found.
                String pictures2 = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(pictures2)) {
                    JSONArray jsonArray = JSON.parseArray(pictures2);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        images.add(jsonArray.getJSONObject(i).getString("urllarge"));
                    }
                    if (images.size() > 0) {
                        PhotoPreview.builder().setPhotos(images).setShowDeleteButton(false).start(mContext);
                    }
                }
                break;
            case R.id.iv_list:
                // The list screen receives the location and the current title; its choice comes
                // back under request code 110.
                Intent intent = new Intent(mContext, CanteenListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                intent.putExtra("searchContent", searchContent);
                startActivityForResult(intent, 110);
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.ll_call:
                // ACTION_DIAL only opens the dialer with the merchant's number filled in; the user
                // still places the call.
                Intent intentP = new Intent(Intent.ACTION_DIAL);
                intentP.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri data = Uri.parse("tel:" + selectCanteen.getPhone());
                intentP.setData(data);
                mContext.startActivity(intentP);
                break;
            case R.id.ll_detail:
                Intent intentD = new Intent(mContext, EWebViewActivity.class);
                // Uses the merchant uid for both userid and sid, and adds the signed-in user's id
                // as uid.
                intentD.putExtra("url", "/buyershop?ismainpage=1&userid=" + selectCanteen.getUid()
                        + "&sid=" + selectCanteen.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intentD);
                break;
            case R.id.ll_zi_xun:
                // Builds a Login that describes the merchant, so the chat screen treats the
                // merchant as the other party.
                Login login = new Login();
                login.uid = selectCanteen.getUid();
                login.nickname = selectCanteen.getSeller_name();
                login.headsmall = selectCanteen.getHeadsmall();
                login.mIsRoom = 100;
                Intent intent2= new Intent(mContext, ChatTempActivity.class);
                intent2.putExtra("data", login);
                startActivity(intent2);
                break;
            case R.id.iv_close:
                llInfoSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // Does nothing while bdLocation is null, because setMapCenter returns on null.
                setMapCenter(bdLocation);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Code 100: a returned "carBrand" becomes the new title and the search runs again.
                if (data.hasExtra("carBrand")) {
                    searchContent = data.getStringExtra("carBrand");
                    etContent.setText(searchContent);
                    etContent.setSelection(searchContent.length());
                    getSearchData();
                }
            } else if (requestCode == 110) {
                String searchContent = data.getStringExtra("searchContent");
                String searchType = data.getStringExtra("searchType");
                Toast.makeText(mApplication, searchContent + ":" + searchType, Toast.LENGTH_SHORT).show();
                // Code 110: a new title search runs only when searchType is "-1" and the title
                // changed. Any other case, including "-1" with the same title, calls getSortData
                // with searchType.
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

    //开始导航
    private void startNavi() {
        // Needs both a GPS fix and merchant coordinates. The route starts at bdLocation and ends
        // at the tapped merchant.
        if (bdLocation == null) {
            return;
        }
        if (TextUtils.isEmpty(selectCanteen.getLat()) || TextUtils.isEmpty(selectCanteen.getLng())) {
            return;
        }

        LatLng startPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng endPoint = new LatLng(Double.parseDouble(selectCanteen.getLat()),
                Double.parseDouble(selectCanteen.getLng()));
        // NavigationUtil calls back here when it needs permissions. On API 23 and above they are
        // requested with code 1, and onRequestPermissionsResult restarts the same navigationUtil.
        navigationUtil = new NavigationUtil(mContext, startPoint, endPoint, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CanteenMapListActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Stops at the first denied permission and shows one message. An empty grantResults
            // array leaves the flag true, so navigation starts.
            boolean isHasPermission = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isHasPermission = false;
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            if (isHasPermission) {
                navigationUtil.start();
            }
        }
    }

    private void playVoice(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) return;
        // The file name keeps the leading slash, so "x/y/clip.amr" becomes "/clip.amr" inside the
        // audio folder. downloadUserAudioFile derives the same path, so a cached file is found on
        // the next play.
        final String audioFileFullName = audioUrl.substring(audioUrl.lastIndexOf("/"));
        final File fileDir = new File(ReaderImplCount.getAudioPath(mContext), audioFileFullName);
        if (fileDir.exists()) {
            // A cached file plays from disk. Otherwise the URL is streamed and downloaded at the
            // same time for later use. Both paths play on a new thread.
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.file(fileDir).build(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            }, new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    // Returning true marks the error as handled, and the player is
                                    // stopped either way.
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
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.url(audioUrl).build(), new MediaPlayer.OnCompletionListener() {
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
            //下载语音
            downloadUserAudioFile(audioUrl);
        }
    }

    private void downloadUserAudioFile(String url) {
        // Downloads the clip to the cache path that playVoice checks. The signed-in user's id is
        // sent as "server_id".
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final File audioFileDir = new File(ReaderImplCount.getAudioPath(mContext),
                url.substring(url.lastIndexOf("/")));
        RequestParams params = new RequestParams();
        String uid = ResearchCommon.getUserId(mContext);
        params.add("server_id", uid);
        // The file handler writes the download to the same path playVoice checks. A failed
        // download removes the file.
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(audioFileDir) {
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
        // MapView needs the activity's lifecycle forwarded; here it pauses before the activity
        // does.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        // The audio flag is reread on every resume, so a change made on another screen shows up in
        // the icon and in autoplay.
        globalAudioStatus = getGlobalAudioStatus();
        if (globalAudioStatus) {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
        } else {
            ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
        }
        super.onResume();
    }

    //接收广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast replaces bdLocation from the "bdLocation" parcelable inside
            // the "date" bundle. Only the first one centers the map and runs the search, because
            // isFirstLoc is cleared before those calls.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getSearchData();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the receiver, the route search and the map. It also stops
        // any clip still playing.
        unregisterReceiver(mReceiver);
        mSearch.destroy();
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }


    //百度地图自定义
    private BaiduMap mBaiduMap = null;

    private RoutePlanSearch mSearch;

    /**
     * City of the last location passed to setMapCenter.
     */
    private String loaclcity; //当前城市

    private Overlay startOverlay;

    private DrivingRouteLine route;

    /**
     * Last settled map center; null until the first pan or zoom finishes.
     */
    private LatLng lastLocationCenter;

    private DrivingRouteOverlay drvingLineOverlay;

    // 将地图中心移到定位点
    public void setMapCenter(BDLocation location) {
        // Without a location or map, it returns before changing anything. It removes startOverlay
        // if set, feeds the my-location layer, animates to zoom 15 and records the city.
        if (location == null) {
            return;
        }
        if (mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        loaclcity = location.getCity();
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first returned route line is drawn.
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng start = route.getStarting().getLocation();
            LatLng end = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            // A start or end point with negative latitude is replaced by the first step's entrance
            // or the last step's exit, so the overlay gets a usable endpoint.
            if (start.latitude < 0) {
                DrivingRouteLine.DrivingStep firstStep = steps.get(0);
                RouteNode start2 = new RouteNode();
                start2.setLocation(firstStep.getEntrance().getLocation());
                route.setStarting(start2);
            }
            if (end.latitude < 0) {
                DrivingRouteLine.DrivingStep lastStep = steps.get(steps.size() - 1);
                RouteNode end2 = new RouteNode();
                end2.setLocation(lastStep.getExit().getLocation());
                route.setTerminal(end2);
            }
            // Draws the route and zooms the map to fit its whole span.
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            drvingLineOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


}
