/*
 * Shows merchants that match a search term as avatar markers on a map, and opens a detail card for
 * a tapped marker with actions for details, voice, navigation, chat, dialing and photos. onCreate
 * prepares the map and registers a receiver for location broadcasts; the first broadcast centres
 * the map and runs getSearchData. On a successful response, the search, sort and nearby requests
 * each replace merchantNewCars and call addOverMerchant. addOverMerchant adds one marker per
 * merchant, and each marker's extra bundle carries its Canteen, which showCanteen later reads into
 * selectCanteen for the card's click handlers. isSearchResultNull, set by the search and sort
 * paths, decides whether panning the map triggers a nearby query, and results from the list and
 * search screens re-run the query through onActivityResult.
 */
package com.telnonor.spider.channel_d_travel;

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
import com.telnonor.spider.channel_d_travel.entity.Canteen;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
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
 * Implements OnGetRoutePlanResultListener so that mSearch delivers route results to this activity;
 * only the driving-route callback acts on them.
 */
public class CanteenMapListActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * ButterKnife.bind in onCreate injects all of these views, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.ll_dao_hang)
    LinearLayout llDaoHang;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    /**
     * The merchant detail card: onCreate hides it, showCanteen shows it when a marker is tapped,
     * and the iv_close click hides it again.
     */
    @BindView(R.id.ll_info_search)
    RelativeLayout llInfoSearch;

    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.iv_merchant_photo_search)
    ImageView ivMerchantPhotoSearch;
    @BindView(R.id.iv_merchant_qi_ye_search)
    ImageView ivMerchantQiYeSearch;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;

    private String mSDCardPath = null;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * The current query text: it comes from the launching intent, may be replaced in
     * onActivityResult, and getSearchData sends it as the "title" parameter.
     */
    private String searchContent;
    /**
     * Every location broadcast refreshes bdLocation, so navigation, the list screen and delayed
     * nearby queries use the latest fix. Only the first broadcast, gated by isFirstLoc, centres
     * the map and starts the search.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The fix arrives as a parcelable under "bdLocation", inside a bundle extra stored
                // under the key "date".
                Bundle b1 = intent.getBundleExtra("date");
                bdLocation = b1.getParcelable("bdLocation");
                if (isFirstLoc){
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getSearchData();
                }
            }
        }
    };
    /**
     * Set to NORMAL in onCreate and passed to the my-location layer configuration.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Cleared by the first location broadcast, so later broadcasts never re-centre the map or
     * repeat the search.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    /**
     * Latest location fix, null until the first broadcast arrives; the request methods, startNavi
     * and setMapCenter all check it before use.
     */
    private BDLocation bdLocation;
    /**
     * Centre-crops merchant avatars and uses ic_def_head as the placeholder, error and fallback
     * image.
     */
    private RequestOptions optionsNormal = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_def_head).error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /**
     * The merchant behind the last tapped marker. The card's click handlers read it, so they rely
     * on showCanteen having run first.
     */
    private Canteen selectCanteen;

    /**
     * The merchant list from the last successful response; addOverMerchant draws one marker per
     * entry that has coordinates.
     */
    private List<Canteen> merchantNewCars;
    /**
     * True after a search or sort request fails or returns no usable data. While it is true, each
     * finished map movement queries nearby merchants at the new centre.
     */
    private boolean isSearchResultNull;
    /**
     * Centre where the previous map movement finished; it stays null until the first finish, so
     * that first finish never starts a query.
     */
    private LatLng lastLocationCenter;
    private String loaclcity;
    private Overlay startOverlay;
    /**
     * Route planner created in onCreate with this activity as listener, and destroyed in
     * onDestroy.
     */
    private RoutePlanSearch mSearch;
    /**
     * Set by onGetDrivingRouteResult to the overlay that draws the first returned driving route.
     */
    private DrivingRouteOverlay drvingLineOverlay;
    private DrivingRouteLine route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the bound views are found in
        // this layout.
        setContentView(R.layout.activity_e1_map_list_canteen);
        ButterKnife.bind(this);
        llInfoSearch.setVisibility(View.GONE);
        // The caller must pass a searchContent extra, because its length is read next to place the
        // cursor at the end of the text.
        searchContent = getIntent().getStringExtra("searchContent");

        etContent.setText(searchContent);
        etContent.setSelection(searchContent.length());

        // No search is sent until the first location fix, so this dialog covers that wait; a
        // search callback dismisses it.
        showProgressDialog("搜索商家中...");
        //隐藏地图logo或缩放控件
        View child = mapView.getChildAt(1);
        // Only the MapView child at index 1 is checked, and it is hidden only when it is an
        // ImageView or ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();

        //开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //禁止旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // The first camera position is the fixed Constant.LocalLat/LocalLng at zoom 15;
        // setMapCenter moves it once a real fix arrives.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Returning true consumes the tap after showCanteen has filled the card from that marker.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showCanteen(marker);
                return true;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng target = status.target;
                // A query needs a previous centre, a change in both latitude and longitude, and a
                // failed search. For example, moving from (30.0, 120.0) to (30.0, 120.5) keeps the
                // latitude, so no query is sent.
                if (lastLocationCenter != null && lastLocationCenter.latitude != target.latitude && lastLocationCenter.longitude != target.longitude && isSearchResultNull) {
                    getNearData(String.valueOf(target.latitude), String.valueOf(target.longitude));
                }
                // Updated after every movement, including the animation from setMapCenter, so the
                // next comparison is made against this stop.
                lastLocationCenter = target;
            }
        });

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Shows the device's own position with the default icon (null) and lets the fix's
        // direction rotate it.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from inside the app reach the receiver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void showCanteen(Marker marker) {
        // Reads the Canteen that showLineMarker stored under "content"; a marker without one
        // returns before the card is touched.
        selectCanteen = marker.getExtraInfo().getParcelable("content");

        if (selectCanteen == null) {
            return;
        }

        if (llInfoSearch.getVisibility() == View.GONE) {
            llInfoSearch.setVisibility(View.VISIBLE);
        }

        // Uses the merchant's small avatar when one is set, and the default head image otherwise.
        if (!TextUtils.isEmpty(selectCanteen.getHeadsmall())) {
            Glide.with(this).load(selectCanteen.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }

        tvCharge.setText(selectCanteen.getOrder_num() + "人消费");
        tvClassName.setText(selectCanteen.getConsume());
        tvClass.setText("LV" + selectCanteen.getLevel());
        tvName.setText(selectCanteen.getSeller_name());
        // The score is a string and must parse as a float for the rating bar.
        rbDeng.setRating(Float.parseFloat(selectCanteen.getScore()));
        // The voice button appears only when the merchant has an audio URL, and its label shows
        // the reader time.
        if (!TextUtils.isEmpty(selectCanteen.getAudio())) {

            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectCanteen.getReaderTime());

        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }

        tvCarList.setText(selectCanteen.getSeller_type());
        tvDistance.setText(selectCanteen.getDistance());
        tvGoodness.setText(selectCanteen.getAddress());
        String promotion = selectCanteen.getPromotion();
        tvPromotion.setText(!TextUtils.isEmpty(promotion) ? promotion : "");

        // The promotion tag tvCu is shown only when there is promotion text.
        if (TextUtils.isEmpty(promotion)) {
            tvCu.setVisibility(View.GONE);
        } else {
            tvCu.setVisibility(View.VISIBLE);
        }

        // picture holds a JSON array. A two-element array shows "2张" and enables the avatar for
        // photo preview; an empty value or a parse failure shows "0张" and disables it.
        String picture = selectCanteen.getPicture();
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


    /**
     * 搜索数据
     */
    private void getSearchData() {
        // Posts the query title and the current fix to getSellerList and draws the returned
        // merchants. When nothing usable comes back, it switches to nearby results.
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", searchContent);
        // This needs bdLocation, which only the first GPS broadcast or the onActivityResult paths
        // can follow. Before any fix it returns, and the first GPS broadcast runs the search.
        if (bdLocation == null) {
            return;
        }
        requestParams.put("lat", String.valueOf(bdLocation.getLatitude()));
        requestParams.put("lng", String.valueOf(bdLocation.getLongitude()));


        // A network failure marks the search as empty so that panning loads nearby merchants, and
        // shows the ivGps view.
        SpiderAsyncHttpClient.post("/e1/E1D/getSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
                CanteenMapListActivity.this.isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Markers from the previous list are cleared before the response is examined.
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    CanteenMapListActivity.this.isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();

                } else {
                    // When the response is not usable, the user is told, and after 2000 ms nearby
                    // merchants around the fix (re-checked then) are loaded.
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT).show();
                    CanteenMapListActivity.this.isSearchResultNull = true;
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
        });
    }


    /**
     * Same flow as getSearchData, but it sends the list screen's searchType as "status" to
     * allSellerList instead of a title.
     */
    private void getSortData(String searchType) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("status", searchType);
        // Without a fix it returns before posting, so the sort has no effect until a location is
        // known.
        if (bdLocation == null) {
            return;
        }
        requestParams.put("lat", String.valueOf(bdLocation.getLatitude()));
        requestParams.put("lng", String.valueOf(bdLocation.getLongitude()));


        SpiderAsyncHttpClient.post("/e1/E1D/allSellerList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
                CanteenMapListActivity.this.isSearchResultNull = true;
                ivGps.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mBaiduMap.clear();
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    CanteenMapListActivity.this.isSearchResultNull = false;
                    merchantNewCars = response.getResponseArray(Canteen.class);
                    addOverMerchant();

                } else {
                    Toast.makeText(mContext, response.getMsg() + ",为您加载附近商家", Toast.LENGTH_SHORT).show();
                    CanteenMapListActivity.this.isSearchResultNull = true;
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
        });
    }

    /**
     * Loads merchants around the given coordinates. It leaves isSearchResultNull unchanged, so
     * after a fallback every pan keeps loading nearby merchants until a search or sort succeeds.
     */
    private void getNearData(String latitude, String longitude) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", latitude);
        requestParams.put("lng", longitude);
        // The dialog is dismissed on both success and failure.
        showProgressDialog("加载附近商家中...");

        SpiderAsyncHttpClient.post("/e1/E1D/nearbyList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                dismissProgressDialog();
            }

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
        });
    }

    private void addOverMerchant() {
        // Each marker is added when its avatar load finishes, so markers appear asynchronously and
        // not in list order.
        mBaiduMap.clear();
        for (final Canteen merchantNewCar : merchantNewCars) {

            // Merchants with an empty latitude or longitude get no marker; any other value must
            // parse as a double.
            if (TextUtils.isEmpty(merchantNewCar.getLat()) || TextUtils.isEmpty(merchantNewCar.getLng())) {
                continue;
            }
            double lat = Double.parseDouble(merchantNewCar.getLat());
            double lng = Double.parseDouble(merchantNewCar.getLng());


            final LatLng point = new LatLng(lat, lng);
            String headsmall = merchantNewCar.getHeadsmall();

            // Each merchant inflates its own marker view, so that concurrent image loads never
            // write into a shared view before it is turned into a bitmap.
            View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            CircleImageView headImg = (CircleImageView) markerView.findViewById(R.id.head_img);

            // Requests the avatar at 50 by 50, puts it into the marker view, and only then adds
            // the marker.
            SimpleTarget target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, merchantNewCar, false);

                }
            };

            Glide.with(mContext)
                    .load(headsmall)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // When the avatar fails to load, the marker is still added with the
                            // layout's own image.
                            showLineMarker(point, markerView, merchantNewCar, false);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide pass the drawable on to the target, which
                            // then adds the marker.
                            return false;
                        }
                    })
                    .apply(optionsNormal)
                    .into(target);


        }

    }

    /**
     * Turns the marker view into a bitmap at z-index 15 and adds the marker, with a grow animation
     * unless skipAnim is set. The Canteen stored under "content" is what showCanteen reads on a
     * tap.
     */
    private void showLineMarker(LatLng point, View view, Canteen canteen, boolean skipAnim) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions()
                .icon(bitmap)
                .zIndex(15)
                .position(point);
        //在地图上添加Marker，并显示
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(options);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("content", canteen);
        overlay.setExtraInfo(bundle);
    }

    @OnClick({R.id.tv_title_search, R.id.iv_list, R.id.left_icon, R.id.ll_detail, R.id.tv_voice, R.id.ll_dao_hang, R.id.ll_zi_xun, R.id.ll_call, R.id.iv_close, R.id.iv_head, R.id.iv_ding_wei})
    public void onViewClicked(View view) {
        // Every case that follows reads selectCanteen, except the list, search, back, close and
        // locate actions, so those cases depend on a marker having been tapped.
        switch (view.getId()) {
            case R.id.iv_list:
                // Request code 110 brings the list screen's choice back to onActivityResult.
                Intent intent = new Intent(mContext, CanteenListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                intent.putExtra("searchContent", searchContent);
                startActivityForResult(intent, 110);
                break;
            case R.id.tv_title_search:
                // Request code 100 returns a new query under "carBrand"; the trimmed text
                // currently in the field is passed on.
                Intent intent2 = new Intent(mContext, ConsumerSearchD1Activity.class);
                intent2.putExtra("searchContent", etContent.getText().toString().trim());
                startActivityForResult(intent2, 100);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_detail:
                // Builds a relative shop page path from the merchant uid, used as both userid and
                // sid, and the logged-in user's id.
                Intent intent1 = new Intent(mContext, DWebViewActivity.class);
                intent1.putExtra("url", "/buyershop?ismainpage=1&userid=" + selectCanteen.getUid() + "&sid=" + selectCanteen.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent1);
                break;
            case R.id.tv_voice:
                playVoice(selectCanteen.getAudio());
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.ll_zi_xun:
                // Builds a chat partner from the merchant's uid, name and avatar, with mIsRoom set
                // to 100, for the chat screen.
                Login login = new Login();
                login.uid = selectCanteen.getUid();
                login.nickname = selectCanteen.getSeller_name();
                login.headsmall = selectCanteen.getHeadsmall();
                login.mIsRoom = 100;
                Intent chatTempIntent = new Intent(mContext, ChatTempActivity.class);
                chatTempIntent.putExtra("data", login);
                startActivity(chatTempIntent);
                break;
            case R.id.ll_call:
                // DIAL only opens the dialer with the merchant's number filled in, so no call
                // permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                phoneIntent.setData(Uri.parse("tel:" + selectCanteen.getPhone()));
                mContext.startActivity(phoneIntent);
                break;
            case R.id.iv_close:
                llInfoSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_head:
                // Collects the "urllarge" field of each picture entry, and opens the preview only
                // when at least one was found.
                ArrayList<String> photos = new ArrayList<>();
                String picture = selectCanteen.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        photos.add(jsonArray.getJSONObject(i).getString("urllarge"));
                    }
                    if (photos.size() > 0) {
                        PhotoPreview.builder().setPhotos(photos).setShowDeleteButton(false).start(mContext);
                    }
                }

                break;
            case R.id.iv_ding_wei:
                // Re-centres on the last fix; this does nothing before the first fix.
                setMapCenter(bdLocation);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result from the search screen replaces the query and searches again at the current
            // fix.
            if (requestCode == 100 && data.hasExtra("carBrand")) {
                searchContent = data.getStringExtra("carBrand");

                etContent.setText(searchContent);
                etContent.setSelection(searchContent.length());
                getSearchData();
            } else if (requestCode == 110) {
                String content = data.getStringExtra("searchContent");
                String searchType = data.getStringExtra("searchType");

                Toast.makeText(mApplication, content + ":" + searchType, Toast.LENGTH_SHORT).show();
                // A new query is searched only when searchType is "-1" and the content differs.
                // With "-1" and unchanged content, the else branch runs getSortData("-1").
                if (searchType.equals("-1") && !searchContent.equals(content)) {
                    searchContent = content;
                    etContent.setText(searchContent);
                    etContent.setSelection(searchContent.length());
                    getSearchData();
                } else {
                    getSortData(searchType);
                }
            }

        }
    }

    private NavigationUtil navigationUtil;

    /**
     * Needs a fix and the merchant's coordinates; otherwise it does nothing. The helper is kept in
     * a field so that the permission result can start it again.
     */
    private void startNavi() {
        if (bdLocation == null || TextUtils.isEmpty(selectCanteen.getLat()) || TextUtils.isEmpty(selectCanteen.getLng())) {
            return;
        }

        LatLng start = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng end = new LatLng(Double.parseDouble(selectCanteen.getLat()), Double.parseDouble(selectCanteen.getLng()));
        navigationUtil = new NavigationUtil(mContext, start, end, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permissions exist only from API 23, and the request code 1 here is
                // matched in onRequestPermissionsResult.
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
        if (requestCode == 1) { //检查是否获得了权限（Android6.0运行时权限）
            // Navigation starts only if no result is a denial; an empty grantResults array also
            // leaves isAccess true.
            boolean isAccess = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAccess = false;
                    break;
                }
            }
            if (isAccess) {
                //有权限
                navigationUtil.start();
            } else {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void playVoice(String audio) {
        if (TextUtils.isEmpty(audio)) {
            return;
        }
        // The name keeps its leading slash, so ".../x/b.amr" gives "/b.amr", and File resolves it
        // inside the audio directory.
        String fileName = audio.substring(audio.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        // A cached copy is played from disk; otherwise the URL is streamed and downloaded in
        // parallel, so the next play uses the file.
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Playback runs on its own thread, and both completion and
                                    // error stop the shared player.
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
                @Override
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.url(audio).build(),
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
            downloadUserAudioFile(audio);
        }
    }

    /**
     * Downloads the audio to the same cache path that playVoice checks, sending the user id as
     * "server_id".
     */
    private void downloadUserAudioFile(String audio) {
        if (TextUtils.isEmpty(audio)) {
            return;
        }
        String fileName = audio.substring(audio.lastIndexOf("/"));
        File audioFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);

        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(audio, requestParams, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Deleting the file on failure keeps a partial download from passing playVoice's
                // exists check later.
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }
        });
    }

    @Override
    protected void onPause() {
        //must do
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //must do
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver registration from onCreate, releases the route planner and map, and
        // stops any voice playback still running.
        unregisterReceiver(mReceiver);
        if (mSearch != null) {
            mSearch.destroy();
        }
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * 调整百度地图中心
     *
     * @param bdLocation
     */
    public void setMapCenter(BDLocation bdLocation) {
        // Shows the fix on the my-location layer with its accuracy radius and direction, animates
        // the camera to it at zoom 15, and stores its city.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // 设置定位的状态
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15);
        // When this animation finishes, the map status listener runs too, so a re-centre after a
        // failed search can start a nearby query.
        mBaiduMap.animateMapStatus(u);
        loaclcity = bdLocation.getCity();
    }

    /**
     * The walking, transit, mass-transit, indoor and biking callbacks are required by the listener
     * interface and do nothing.
     */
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
        // Any error or a null result shows a toast; only a null result returns here, while other
        // errors fall through to the checks below.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            if (drivingRouteResult == null) {
                return;
            }
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first driving route line is drawn.
            route = drivingRouteResult.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
            LatLng latlngstart = route.getStarting().getLocation();
            LatLng latlngend = route.getTerminal().getLocation();
            List<DrivingRouteLine.DrivingStep> list = route.getAllStep();
            // A negative start or end latitude is replaced by the entrance of the first step or
            // the exit of the last step before the overlay draws the line.
            if (latlngstart.latitude < 0) {
                RouteNode stnode = new RouteNode();
                stnode.setLocation(list.get(0).getEntrance().getLocation());
                route.setStarting(stnode);
            }
            if (latlngend.latitude < 0) {
                RouteNode ednode = new RouteNode();
                ednode.setLocation(list.get(list.size() - 1).getExit().getLocation());
                route.setTerminal(ednode);
            }
            drvingLineOverlay.setData(route);
            drvingLineOverlay.addToMap();
            // Fits the camera so the whole drawn route is visible.
            drvingLineOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
