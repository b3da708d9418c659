/*
 * Shows the results of a hospital or doctor keyword search as markers on a Baidu map, and opens
 * detail, chat, call, booking and navigation screens for the marker the user taps. The first
 * location broadcast centres the map and calls getSearchData. The reply's "type" decides whether
 * hospitals (type 1) or doctors are loaded, and setBackC stores that choice in mCurrentIndex,
 * which the marker click listener later reads to pick showHospital or showDoctor. When a search
 * finds nothing, isSearchResultNull lets getNearData load nearby hospitals, after a short delay or
 * when the user drags the map. Markers are added only after Glide has loaded or failed to load
 * their image, and markerGeneration drops images that arrive after a newer result set has replaced
 * the markers.
 */
package com.telnonor.spider.channel_c_hospital;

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
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_c_hospital.entity.Doctor;
import com.telnonor.spider.channel_c_hospital.entity.Hospital;
import com.telnonor.spider.channel_c_hospital.group.GroupListActivity;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideListActivity;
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

public class HospitalMapListActivity extends BaseActivity implements OnGetRoutePlanResultListener {


    @BindView(R.id.et_content)
    EditText etSearchContent;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_audio)
    ImageView ivAudioStatus;

    @BindView(R.id.map_view)
    TextureMapView mapView;

    @BindView(R.id.tv_hospital_txt)
    TextView tvHospitalTxt;
    @BindView(R.id.tv_doctor_txt)
    TextView tvDoctorTxt;

    /**
     * Receives location broadcasts. Every broadcast refreshes bdLocation, which the click handlers
     * read, but only the first one centres the map and starts the search.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

    /**
     * Cleared by the first location broadcast, so the receiver starts a search only once per
     * activity. Later searches come from the search button or from the list screen's result.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    private Overlay startOverlay;
    private DrivingRouteOverlay drvingLineOverlay;

    private DrivingRouteLine route;
    private RoutePlanSearch mSearch;

    /**
     * 0 while hospital markers are shown and 1 for doctors. It is set only through setBackC and
     * read by the marker click listener.
     */
    private int mCurrentIndex = 0;

    /**
     * Latest result lists, each replaced as a whole by a successful response before the markers
     * are rebuilt.
     */
    private List<Hospital> hospitals;
    /**
     * Set from the last tapped hospital marker and kept after the panel is closed. The hospital
     * cases in onViewClicked and startNavi read it.
     */
    private Hospital selectHospital;

    private List<Doctor> doctors;
    private Doctor selectDoctor;
    /**
     * Whether a hospital's audio plays as soon as its marker is tapped. It is loaded in onResume
     * and flipped by the audio button once the server call succeeds.
     */
    boolean globalAudioStatus;

    private NavigationUtil navigationUtil;

    private String searchContent;  // 搜索关键字

    private String loaclcity;

    /**
     * Null until the first broadcast; getSearchData and setMapCenter return early while it is
     * null.
     */
    private BDLocation bdLocation;

    private LatLng lastLocationCenter;  // 上一次的地图的中心点

    /**
     * Glide options for marker images: centre crop, with the default head drawable as placeholder,
     * error and null-URL fallback.
     */
    private RequestOptions optionsNormal = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_hospital_info)
    LinearLayout llHospitalInfo;
    @BindView(R.id.ll_doctor_info)
    LinearLayout llDoctorInfo;
    @BindView(R.id.civ_doctor_head)
    CircleImageView civDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_class_name)
    TextView tvDoctorClassName;
    @BindView(R.id.rb_doctor_deng)
    RatingBar rbDoctorDeng;
    @BindView(R.id.tv_doctor_price)
    TextView tvDoctorPrice;
    @BindView(R.id.tv_doctor_number)
    TextView tvDoctorNumber;
    @BindView(R.id.tv_doctor_hospital_name)
    TextView tvDoctorHospitalName;
    @BindView(R.id.tv_doctor_distance)
    TextView tvDoctorDistance;


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;


    /**
     * Set to true by an empty or failed search, which lets map moves call getNearData. It goes
     * back to false when a search reply carries a type.
     */
    private boolean isSearchResultNull; // 是否未搜索到结果
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_car_list)
    TextView tvCarList;

    /**
     * Only delegates to BaseActivity; the screen's own buttons go through onViewClicked, which
     * ButterKnife binds.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Binds views, configures the map and its listeners, and registers the location receiver. No
     * search runs here because getSearchData needs bdLocation, which arrives with the first
     * broadcast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c1_map_list_hospital);
        ButterKnife.bind(this);

        rlInfo.setVisibility(View.GONE);

        // Expects a non-null "searchContent" extra, since its length is used next to place the
        // cursor at the end of the text.
        searchContent = getIntent().getStringExtra("searchContent");
        etSearchContent.setText(searchContent);
        etSearchContent.setSelection(searchContent.length());

        // The dialog stays up until a search response dismisses it.
        showProgressDialog("搜索中...");

        // The hospital label stays highlighted until a server reply says otherwise.
        setBackC(0);

        //设置logo、缩放按钮不可见
        View child = mapView.getChildAt(1);
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; any other
        // view at that index is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showScaleControl(false); //隐藏比例尺控件
        mapView.showZoomControls(false); //隐藏缩放控件

        mBaiduMap = mapView.getMap();

        //设置是否显示交通图
        mBaiduMap.setTrafficEnabled(true);

        // 禁止地图旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // The map starts at the fixed coordinates from Constant at zoom 15, and setMapCenter later
        // moves it to the real position.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                        .zoom(15).build());

        mBaiduMap.setMapStatus(u);

        // A tap on empty map or on a map POI hides the info panel if it is open.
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

        // Returning true consumes the tap. mCurrentIndex decides which type the "content" payload
        // is read as, because showHospital and showDoctor both read that same key.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (mCurrentIndex == 0) { // 医院

                    showHospital(marker);

                } else {

                    showDoctor(marker);

                }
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

            // Compares the new centre with the previous one. getNearData gets the new centre only
            // when both latitude and longitude differ and the last search found nothing. For
            // example, a move from (30.0, 120.0) to (30.1, 120.0) changes only the latitude and
            // loads nothing. The first finish event only records the centre, because
            // lastLocationCenter is still null.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng locationCenter = mapStatus.target;
                // 中心点变化且未搜索到结果时，加载附近医院
                if (lastLocationCenter != null && lastLocationCenter.latitude != locationCenter.latitude
                        && lastLocationCenter.longitude != locationCenter.longitude) {
                    if (isSearchResultNull) {
                        getNearData(String.valueOf(locationCenter.latitude), String.valueOf(locationCenter.longitude));
                    }
                }

                // Updated on every finish event, so each comparison is against the latest centre,
                // not the centre of the last load.
                lastLocationCenter = locationCenter;
            }
        });

        /* 开启定位图层 */
        mBaiduMap.setMyLocationEnabled(true);

        // Normal location mode; setMapCenter feeds the location data that this layer displays.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        /*** 实例化路线搜索 ***/
        mSearch = RoutePlanSearch.newInstance();
        // Driving results come back to onGetDrivingRouteResult, and mSearch is released in
        // onDestroy.
        mSearch.setOnGetRoutePlanResultListener(this);

        IntentFilter intentFilterBdLocation = new IntentFilter();
        intentFilterBdLocation.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so apps other than this one cannot deliver the action to it.
        // It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, intentFilterBdLocation, ContextCompat.RECEIVER_NOT_EXPORTED);


    }

    /**
     * Fills the hospital half of the info panel from the Hospital attached to the tapped marker
     * and hides the doctor half. A marker without a Hospital under "content" leaves the panel and
     * the previous selection's view unchanged.
     */
    private void showHospital(Marker marker) {
        selectHospital = marker.getExtraInfo().getParcelable("content");
        if (selectHospital == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        llHospitalInfo.setVisibility(View.VISIBLE);
        llDoctorInfo.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(selectHospital.getHeadsmall())) {
            Glide.with(this).load(selectHospital.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }

        tvCharge.setText(selectHospital.getOrder_num() + "人预约");
        tvClass.setText("LV" + selectHospital.getLevel());
        tvClassName.setText(selectHospital.getRank());
        tvName.setText(selectHospital.getSeller_name());

        // The score must be numeric text: parseFloat throws on null or non-numeric input. For
        // example, "4.5" shows four and a half stars.
        rbDeng.setRating(Float.parseFloat(selectHospital.getScore()));
        // The voice label appears only when there is an audio URL; autoplay also needs the global
        // audio switch to be on.
        if (!TextUtils.isEmpty(selectHospital.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectHospital.getReaderTime());

            // 全局语音，设置是否播放
            if (globalAudioStatus) {
                playVoice(selectHospital.getAudio());
            }

        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }

        tvDistance.setText(selectHospital.getDistance());
        tvGoodness.setText(selectHospital.getAddress());


        // picture holds a JSON array. Its element count becomes the photo label, and ivHead is
        // enabled as the gallery trigger only when the array parses. For example, a two-element
        // array shows "2张", while a malformed string shows "0张" and disables ivHead.
        String picture = selectHospital.getPicture();
        if (!TextUtils.isEmpty(picture)) {

            try {
                JSONArray imageArray = JSON.parseArray(picture);
                tvPhotoNumber.setText(imageArray.size() + "张");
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
     * Doctor version of showHospital: fills the doctor half of the panel from the marker's Doctor
     * and hides the hospital half. It sets selectDoctor, which the doctor buttons read.
     */
    private void showDoctor(Marker marker) {
        selectDoctor = marker.getExtraInfo().getParcelable("content");
        if (selectDoctor == null) {
            return;
        }

        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        llDoctorInfo.setVisibility(View.VISIBLE);
        llHospitalInfo.setVisibility(View.GONE);

        // 显示用户头像
        if (!TextUtils.isEmpty(selectDoctor.getPicture())) {
            Glide.with(this).load(selectDoctor.getPicture()).apply(SpiderApplication.optionsHead).into(civDoctorHead);
        } else {
            civDoctorHead.setImageResource(R.drawable.ic_def_head);
        }

        tvDoctorName.setText(selectDoctor.getName());
        tvDoctorClassName.setText(selectDoctor.getTitles());

        // The same numeric precondition as the hospital score applies to the doctor score.
        rbDoctorDeng.setRating(Float.parseFloat(selectDoctor.getScore()));
        tvDoctorPrice.setText("￥" + selectDoctor.getFee());

        tvDoctorNumber.setText("接诊量:" + selectDoctor.getOrder_num());
        tvDoctorHospitalName.setText(selectDoctor.getWork_address());
        tvDoctorDistance.setText(selectDoctor.getDistance());
    }

    /**
     * 搜索数据
     */
    private void getSearchData() {

        // Without a position nothing is sent; the first location broadcast makes the call once
        // bdLocation is set.
        if (bdLocation == null) {
            return;
        }

        // Sends the keyword together with the user's coordinates as strings.
        RequestParams params = new RequestParams();
        params.put("title", searchContent);
        params.put("lat", String.valueOf(bdLocation.getLatitude()));
        params.put("lng", String.valueOf(bdLocation.getLongitude()));

        setProgressDialogMessage("搜索中...");
        SpiderAsyncHttpClient.post("/c1/C1D/getSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                dismissProgressDialog();

                Response response = new Response(responseString);

                // A reply counts as a result only if Response reports data and the raw JSON has a
                // "type" key. Type 1 means hospitals and any other value means doctors. Each
                // branch sets the tab first, so mCurrentIndex matches the marker payloads before
                // they are drawn.
                if (response.okData() && JSON.parseObject(responseString).containsKey("type")) {
                    isSearchResultNull = false;
                    if (JSON.parseObject(responseString).getInteger("type") == 1) {
                        setBackC(0);
                        // 切换至 医院
                        hospitals = response.getResponseArray(Hospital.class);
                        addOverHospital();
                    } else {
                        setBackC(1);
                        doctors = response.getResponseArray(Doctor.class);
                        addOverDoctor();
                    }

                } else {
                    // No typed data: the result is marked empty, the GPS view is shown, and after
                    // 2000 ms nearby hospitals are loaded around the current position. getNearData
                    // itself stops once a nearby load has succeeded.
                    Toast.makeText(mContext, "未搜索到结果,马上为你加载附近医院", Toast.LENGTH_SHORT).show();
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

            // A network failure also marks the result empty but schedules no nearby load; only a
            // later map move calls getNearData.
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
     * Cleared only in getNearData's onSuccess, even when that reply holds no data. A failed
     * request leaves it true, so a later map move can try again.
     */
    private boolean isFirstLoadNearData = true; // 附近医院只加载一次，加载成功后不再加载

    /**
     * Incremented each time the markers are rebuilt. Image callbacks compare the value they
     * captured with it and drop markers from an older list. For example, if hospitals are drawn as
     * generation 1 and a doctor search then raises it to 2, a late hospital image still carrying 1
     * adds nothing.
     */
    private int markerGeneration;

    /**
     * 获取附近医院
     */
    private void getNearData(String lat, String lng) {

        // Returns for good once a nearby load has succeeded.
        if (!isFirstLoadNearData) {
            return;
        }

        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("status", "0");

        // Shows its own dialog, because the search dialog was dismissed when the search response
        // arrived.
        showProgressDialog("加载附近医院中...");
        SpiderAsyncHttpClient.post("/c1/C1D/allSellerList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Marks the load as done and clears the map before the reply is checked. A reply
                // without data therefore leaves an empty map and stops further nearby loads.
                isFirstLoadNearData = false;
                mBaiduMap.clear();
                dismissProgressDialog();

                Response response = new Response(responseString);
                if (response.okData()) {
                    setBackC(0);
                    hospitals = response.getResponseArray(Hospital.class);
                    addOverHospital();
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
     * 将医院添加到地图上
     */
    private void addOverHospital() {

        // Clears every overlay, any driving route included. New markers then appear one at a time,
        // one for each hospital with both coordinates set, as its image finishes loading.
        mBaiduMap.clear();
        // The captured generation ties this batch's image callbacks to this rebuild.
        final int generation = ++markerGeneration;
        for (Hospital hospital : hospitals) {

            // Hospitals without coordinates get no marker; non-numeric coordinate text would throw
            // from parseDouble.
            if (!TextUtils.isEmpty(hospital.getLat()) && !TextUtils.isEmpty(hospital.getLng())) {

                double dlat = Double.parseDouble(hospital.getLat());
                double dlng = Double.parseDouble(hospital.getLng());
                // 坐标点--转换为百度地图类型
                final LatLng point = new LatLng(dlat, dlng);

                String headsmall = hospital.getHeadsmall();
                // A new marker view is inflated for each hospital, because showLineMarker turns
                // the view into a bitmap of how it looks at that moment.
                final View markerView = mContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_c1_hospital, null);
                final ImageView headImg = markerView.findViewById(R.id.head_img);
                final TextView tvClass = markerView.findViewById(R.id.tv_class);
                tvClass.setText(hospital.getRank());

                // The 50 by 50 target receives the decoded image and puts it into the marker view
                // before the marker is created.
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (generation != markerGeneration) {
                            return;
                        }
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, markerView, hospital, false);
                    }
                };

                // Both listener methods return false, so Glide goes on with its usual delivery to
                // the target. The failure branch adds the marker itself, because the target draws
                // only on success, so the head keeps its inflated look.
                Glide.with(mContext).load(headsmall)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (generation == markerGeneration) {
                                    showLineMarker(point, markerView, hospital, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .apply(optionsNormal)
                        .into(simpleTarget);
            }

        }
    }

    /**
     * 将医生添加到地图上
     */
    private void addOverDoctor() {

        // Same flow as addOverHospital, but with the doctor marker layout, a CircleImageView head
        // and no rank label. It shares markerGeneration, so a doctor rebuild also discards pending
        // hospital markers, and the other way round.
        mBaiduMap.clear();
        final int generation = ++markerGeneration;
        for (Doctor doctor : doctors) {

            if (!TextUtils.isEmpty(doctor.getLat()) && !TextUtils.isEmpty(doctor.getLng())) {

                double dlat = Double.parseDouble(doctor.getLat());
                double dlng = Double.parseDouble(doctor.getLng());
                // 坐标点--转换为百度地图类型
                final LatLng point = new LatLng(dlat, dlng);

                // The doctor's picture URL is used as the marker image.
                String headsmall = doctor.getPicture();
                final View markerView = mContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
                final CircleImageView headImg = markerView.findViewById(R.id.head_img);

                SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (generation != markerGeneration) {
                            return;
                        }
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, markerView, doctor, false);
                    }
                };

                Glide.with(mContext).load(headsmall)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (generation == markerGeneration) {
                                    showLineMarker(point, markerView, doctor, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .apply(optionsNormal)
                        .into(simpleTarget);
            }

        }
    }

    /**
     * Location display mode, set once in onCreate.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Renders markerView into a bitmap and adds it as a marker. The Hospital is attached as
     * "content" for showHospital. skipAnim = false is the case that adds the grow
     * animation. Every caller here passes false.
     */
    private void showLineMarker(LatLng point, View markerView, Hospital hospital, boolean skipAnim) {

        // fromView renders the view in its current state, so the head image has to be in place
        // before this call.
        BitmapDescriptor panelMarker = BitmapDescriptorFactory.fromView(markerView);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().icon(panelMarker).zIndex(15).position(point);

        Overlay overlay;
        if (skipAnim) {
            //在地图上添加
            overlay = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(options);
        }
        // The Hospital is stored under "content", the key showHospital reads back.
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("content", hospital);
        overlay.setExtraInfo(mBundle);

    }

    /**
     * Doctor counterpart of the Hospital overload: same bitmap, z-index and animation rule, with
     * the Doctor under "content" for showDoctor.
     */
    private void showLineMarker(LatLng point, View markerView, Doctor doctor, boolean skipAnim) {

        BitmapDescriptor panelMarker = BitmapDescriptorFactory.fromView(markerView);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().icon(panelMarker).zIndex(15).position(point);

        Overlay overlay;
        if (skipAnim) {
            //在地图上添加
            overlay = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(options);
        }
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("content", doctor);
        overlay.setExtraInfo(mBundle);

    }

    /**
     * A single handler for every clickable view. Hospital cases read selectHospital and doctor
     * cases read selectDoctor. The web-page cases build a relative URL from bdLocation, the
     * selected item's ids and the logged-in user id, then open CWebViewActivity. Cases that read a
     * selection or bdLocation without a check rely on a marker tap and a location broadcast having
     * happened first.
     */
    @OnClick({R.id.left_icon,
            R.id.et_content,
            R.id.iv_ding_wei,
            R.id.iv_audio,
            R.id.ll_yi_yuan,
            R.id.tv_voice,
            R.id.rl_hospital_content,  // 点击整个区域
            R.id.ll_zi_xun,
            R.id.ll_call,
            R.id.ll_detail,
            R.id.tv_title_search,
            R.id.rl_doctor_content,
            R.id.ll_doctor_detail,
            R.id.ll_doctor_zi_xun,
            R.id.ll_doctor_call,
            R.id.iv_list,
            R.id.ll_dao_hang,
            R.id.iv_head,
            R.id.civ_che_dao,
            R.id.civ_che_qun,
            R.id.iv_close,
            R.id.tv_doctor_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens only once a location exists, and passes that location on.
            case R.id.civ_che_dao:
                if (bdLocation != null) {
                    intent = new Intent(mContext, CarGuideListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            // Booking page for the selected doctor, built from the location, the doctor's ids and
            // the user id.
            case R.id.tv_doctor_submit:

                // 加号挂号
                intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyercar?ismainpage=1&lat="
                        + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&sid=" + selectDoctor.getId()
                        + "&userid=" + selectDoctor.getId() + "&sid=" + selectDoctor.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    intent = new Intent(mContext, GroupListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    startActivity(intent);
                }
                break;
            // Sends the flipped switch to the server on a worker thread: "0" when audio is
            // currently on and "1" when it is off. Only after that call returns does the UI thread
            // flip globalAudioStatus, swap the icon and save the flag in the stored login. A
            // ResearchException leaves the local state unchanged.
            case R.id.iv_audio:
                new Thread() {
                    public void run() {
                        try {
                            ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mContext), globalAudioStatus ? "0" : "1");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    globalAudioStatus = !globalAudioStatus;
                                    if (globalAudioStatus) {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_open);
                                    } else {
                                        ivAudioStatus.setImageResource(R.mipmap.icon_audio_off);
                                    }

                                    // 如果 语音播放改变状态，则需要本地更新用户数据，方便查询使用
                                    Login loginResult = ResearchCommon.getLoginResult(mContext);
                                    // With no stored login, the icon and flag still change but
                                    // nothing is saved.
                                    if (loginResult == null) return;
                                    loginResult.isGlobalAudioStatus = globalAudioStatus;
                                    ResearchCommon.saveLoginResult(mContext, loginResult);

                                }
                            });
                        } catch (ResearchException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            // Opens the list screen with the current location and keyword; its result returns
            // through onActivityResult with request code 1.
            case R.id.iv_list:

                intent = new Intent(mContext, HospitalMapListChildActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                intent.putExtra("searchContent", etSearchContent.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;

            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.left_icon:
                finish();
                break;
            // Plays the selected hospital's audio on demand, whatever the global switch says.
            case R.id.tv_voice:
                playVoice(selectHospital.getAudio());
                break;
            // Recentres on the latest received position; before the first broadcast, setMapCenter
            // returns on null and nothing moves.
            case R.id.iv_ding_wei:
                setMapCenter(bdLocation);
                break;
            // Takes the edited keyword and hides the panel before searching again. Markers are
            // replaced only when the reply carries a type.
            case R.id.tv_title_search:
                searchContent = etSearchContent.getText().toString().trim();
                rlInfo.setVisibility(View.GONE);
                getSearchData();
                break;
            // Collects the originUrl of every element in the picture array and opens a preview of
            // them; nothing opens for an empty array. showHospital disables ivHead when the array
            // is absent or malformed.
            case R.id.iv_head:

                ArrayList<String> imgList = new ArrayList<>();
                String picture = selectHospital.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray imageArray = JSON.parseArray(picture);
                    for (int i = 0; i < imageArray.size(); i++) {
                        String imgUrl = imageArray.getJSONObject(i).getString("originUrl");
                        imgList.add(imgUrl);
                    }
                    if (imgList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(imgList)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }

                break;
            // ACTION_DIAL only fills the dialer with the number, so no call permission is needed.
            case R.id.ll_call:
                intent = new Intent("android.intent.action.DIAL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + selectHospital.getPhone()));
                mContext.startActivity(intent);
                break;
            // Both the whole hospital panel and its detail button open the shop page, with the
            // hospital's uid as both userid and sid.
            case R.id.rl_hospital_content:  // 点击整个区域
            case R.id.ll_detail:
                // 医院详情
                intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyershop?ismainpage=1&lat="
                        + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude()
                        + "&userid=" + selectHospital.getUid() + "&sid=" + selectHospital.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
                break;
            // Opens the shop page with the selected doctor's id and uid.
            case R.id.ll_yi_yuan:  // 点击医院
                intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyershop?ismainpage=1&lat="
                        + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&sid=" + selectDoctor.getId()
                        + "&userid=" + selectDoctor.getUid() + "&sid=" + selectDoctor.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
                break;
            // Starts a temporary chat with the hospital by packing its uid, name and head image
            // into a Login; mIsRoom is set to 100.
            case R.id.ll_zi_xun: // 医院

                Login login = new Login();
                login.uid = selectHospital.getUid();
                login.nickname = selectHospital.getSeller_name();
                login.headsmall = selectHospital.getHeadsmall();
                login.mIsRoom = 100;  // 手动加100

                intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);

                break;
            // Navigation goes to selectHospital's coordinates.
            case R.id.ll_dao_hang:
                startNavi();
                break;
            // The whole doctor panel and the booking button open the same booking page.
            case R.id.rl_doctor_content: // 点击医生整个区域
            case R.id.ll_doctor_detail: // 预约
                intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyercar?ismainpage=1&lat="
                        + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&userid=" + selectDoctor.getId() +
                        "&sid=" + selectDoctor.getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
                break;
            // Chat with the selected doctor, built the same way as the hospital chat.
            case R.id.ll_doctor_zi_xun:
                Login loginTag = new Login();
                loginTag.uid = selectDoctor.getUid();
                loginTag.nickname = selectDoctor.getName();
                loginTag.headsmall = selectDoctor.getPicture();
                loginTag.mIsRoom = 100;  // 手动加100
                intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", loginTag);
                startActivity(intent);
                break;
            case R.id.ll_doctor_call:
                intent = new Intent("android.intent.action.DIAL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + selectDoctor.getPhone()));
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Request code 1 is the list screen: its "content" extra replaces the keyword and runs the
     * search again. Other codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    searchContent = data.getStringExtra("content");
                    etSearchContent.setText(searchContent);
                    getSearchData();
                    break;
            }
        }
    }

    /**
     * 开启导航
     */
    private void startNavi() {

        // Needs a position and a selected hospital with both coordinates; otherwise nothing
        // happens.
        if (bdLocation == null || TextUtils.isEmpty(selectHospital.getLat()) || TextUtils.isEmpty(selectHospital.getLng())) {
            return;
        }

        LatLng mLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng companyA = new LatLng(Double.parseDouble(selectHospital.getLat()), Double.parseDouble(selectHospital.getLng()));
        // NavigationUtil asks for permissions through this callback with request code 1, which
        // onRequestPermissionsResult maps back to this navigation. navigationUtil is kept in a
        // field so that the retry can call start again.
        navigationUtil = new NavigationUtil(mContext, mLocation, companyA, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist only from Android 6.0 (M); on older versions
                // the callback does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // ask permission
                    HospitalMapListActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });

        navigationUtil.start();
    }


    /**
     * Restarts navigation only when every requested permission was granted; a single denial shows
     * a toast and stops. An empty grantResults array passes the loop and starts navigation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }

    }


    /**
     * Plays a cached copy when one exists; otherwise it streams the URL and also downloads it for
     * next time. The file name is everything from the last slash on, slash included:
     * "x/y/clip.amr" gives "/clip.amr", which File joins under the audio folder.
     */
    private void playVoice(String url) {

        if (TextUtils.isEmpty(url)) return;

        String audioName = url.substring(url.lastIndexOf("/"));

        File file = new File(ReaderImplCount.getAudioPath(mContext), audioName);

        if (file.exists()) {
            // Playback starts from a worker thread. The completion and error listeners both stop
            // the shared player, and returning true marks the error as handled.
            new Thread() {
                public void run() {
                    RxAudioPlayer.getInstance()
                            .playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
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
                            .playNonRxy(RxPlayConfig.url(url).build(), new MediaPlayer.OnCompletionListener() {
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

            // 下载下来
            downloadUserAudioFile(url);
        }
    }

    /**
     * 下载用户语音文件
     */
    private void downloadUserAudioFile(String url) {

        // Downloads to the same path playVoice checks, so a later play of the same URL finds the
        // file.
        if (TextUtils.isEmpty(url)) return;

        String audioName = url.substring(url.lastIndexOf("/"));
        File audioFile = new File(ReaderImplCount.getAudioPath(mContext), audioName);

        // 下载网络语音文件
        RequestParams params = new RequestParams();
        // The user id is sent as server_id.
        params.add("server_id", ResearchCommon.getUserId(mContext));

        // A failed download deletes the partial file, so playVoice does not take it for a cached
        // copy.
        SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {

            }
        });
    }

    private void playEndOrFail(boolean isEnd) {
        if (isEnd) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The map view is paused before the base activity; TextureMapView is driven by hand through
     * onResume, onPause and onDestroy.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        // Reloads the global audio switch on every resume, so a change made on another screen
        // shows here.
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

        // Unregisters the receiver registered in onCreate, releases the route search and the map,
        // and stops any voice playback.
        unregisterReceiver(mReceiver);
        if (mSearch != null) {
            mSearch.destroy();
        }
        mBaiduMap.clear();
        mapView.onDestroy();
        // 停止播放语音
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * 定位
     */
    public void setMapCenter(BDLocation bdLocation) {

        // Ignores calls made before a position exists or before the map is set up.
        if (bdLocation == null) return;
        if (mBaiduMap == null) return;

        if (startOverlay != null) {
            startOverlay.remove();
        }
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // Moves the map to the position at zoom 15 with animation, after the same position has
        // gone to the location layer, so the dot and the centre match.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                15
        );

        mBaiduMap.animateMapStatus(u);

        loaclcity = bdLocation.getCity(); //当前城市
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    /**
     * Draws the first driving route in a successful result and zooms to fit it; any error result
     * shows a toast and returns.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有歧义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            route = result.getRouteLines().get(0);
            drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);

            LatLng firstLatLng = route.getStarting().getLocation();
            LatLng lastLatLng = route.getTerminal().getLocation();

            List<DrivingRouteLine.DrivingStep> drivingSteps = route.getAllStep();

            // 如果经纬度有负数
            if (firstLatLng.latitude < 0) {

                // A negative starting latitude is replaced by the entrance of the first step,
                // which needs at least one step.
                DrivingRouteLine.DrivingStep firstStep = drivingSteps.get(0);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(firstStep.getEntrance().getLocation());
                route.setStarting(routeNode);
            }

            // 如果经纬度有负数
            if (lastLatLng.latitude < 0) {
                // Likewise, a negative end latitude is replaced by the exit of the last step.
                DrivingRouteLine.DrivingStep lastStep = drivingSteps.get(drivingSteps.size() - 1);
                RouteNode routeNode = new RouteNode();
                routeNode.setLocation(lastStep.getExit().getLocation());
                route.setTerminal(routeNode);
            }

            // The route overlay sits on top of the markers until addOverHospital or addOverDoctor
            // clears the map.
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
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


    /**
     * Stores the active type in mCurrentIndex, turns its label green and sets the other to a fixed
     * ARGB grey. 0 selects hospitals and 1 doctors. Any other value is still stored and greys both
     * labels, and the marker listener then reads markers as doctors.
     */
    public void setBackC(int id) {
        mCurrentIndex = id;


        if (id == 0) {

            tvHospitalTxt.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tvHospitalTxt.setTextColor(0xff777777);
        }

        if (id == 1) {

            tvDoctorTxt.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tvDoctorTxt.setTextColor(0xff777777);
        }
    }

}
