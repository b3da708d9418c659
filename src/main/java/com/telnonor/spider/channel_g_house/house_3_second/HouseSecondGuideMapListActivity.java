/*
 * Shows guides on a Baidu map around one query point and lets the user inspect, contact or listen
 * to a guide. The point comes from the DATA extra, a "bdLocation" extra, or the first GPS
 * broadcast. getData then marks it, posts lat/lng to the guide-list endpoint, and addOverShopGuide
 * adds a head-image marker per returned guide, storing the guide parcel in the marker's extra
 * bundle. A marker tap runs showDaoYou, which fills the info panel and sets selectShopGuide; the
 * photo, voice, detail and chat actions then read that field.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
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
import com.telnonor.spider.channel_b_car.Entity.ShopGuideNewCar;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 导购地图
 */
public class HouseSecondGuideMapListActivity extends BaseActivity {

    /**
     * Intent extra key for a MapInfo; when present it is the query point for the whole screen and
     * GPS broadcasts no longer trigger a load.
     */
    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Info panel for the tapped guide: hidden in onCreate, shown by showDaoYou, hidden again by
     * iv_close.
     */
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Tapping it opens the photo preview; showDaoYou enables it only when the guide has a
     * non-empty picture list.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Shows the guide's reader time; visible and clickable only when the guide has an audio path.
     */
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;

    /**
     * Last known device location, from the "bdLocation" extra or any GPS broadcast; getData uses
     * it when mMapInfo is null, and the locate button recenters on it.
     */
    private BDLocation bdLocation;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Replaced by each successful guide-list response and walked by addOverShopGuide.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * Query-point marker from the latest getData call; setMapCenter removes it before drawing the
     * location layer.
     */
    private Overlay startOverlay;
    /**
     * Non-null only when launched with DATA; getData prefers it over bdLocation.
     */
    private MapInfo mMapInfo;
    /**
     * Guide behind the most recently tapped marker; null until the first tap that carries guide
     * data.
     */
    private ShopGuideNewCar selectShopGuide;

    /**
     * Every GPS broadcast refreshes bdLocation from the "bdLocation" parcel inside the "date"
     * bundle. Only the first one, while isFirstLoc is still true, recenters the map and loads
     * guides.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // onCreate clears this flag when an extra already supplied the start point, so
                // broadcasts then only update bdLocation and never start a second load.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("房导");
        rlInfo.setVisibility(View.GONE);
        //隐藏百度地图Icon
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls))
            child.setVisibility(View.INVISIBLE);
        mapView.showScaleControl(false);//比例尺
        mapView.showZoomControls(false);//是否显示放大缩小按钮
        //默认地图
        mBaiduMap = mapView.getMap();
        // Fixed default center at zoom 15, so the map shows an area before any location arrives;
        // every later centering path uses zoom 12.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15.0f).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        //Marker 点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                return true;
            }
        });
        // All callbacks are empty, so panning or zooming never reloads guides.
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
            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Default location icon for now; setMapCenter later swaps in icon_mark_location.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true,
                null, android.R.color.transparent, android.R.color.transparent));
        //注册广播
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered before the extras are checked and unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, itFilter, ContextCompat.RECEIVER_NOT_EXPORTED);    //注册广播接收器
        // DATA takes precedence over "bdLocation"; with neither extra, loading waits for the first
        // GPS broadcast.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // MapInfo lat/lng must be numeric text, or parseDouble throws. getData recenters on
            // the same point right after this animation starts.
            MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(mapStatusUpdate2);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }

    }

    /**
     * 显示所点击导购的信息
     */
    private void showDaoYou(Marker marker) {
        // Markers without a bundle, such as the query-point marker, are ignored.
        Bundle bundle = marker.getExtraInfo();
        if (bundle == null) {
            return;
        }
        selectShopGuide = bundle.getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }
        // Once shown, the panel stays visible across later taps until iv_close hides it.
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // With an empty URL, ivHead keeps whatever image it showed before.
        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) {
            Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
        }
        //等级
        tvClass.setText("LV" + selectShopGuide.getLevel());
        //姓名
        tvName.setText(selectShopGuide.getTruename());
        //几颗星
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        //时间
        tvTime.setText(selectShopGuide.getWork());
        //收费
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        //距离
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        //语音
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        //好的留言
        String goodNess = selectShopGuide.getGoodness();
        // Without a goodness text, a fixed phrase plus the guide's working hours is shown.
        if (TextUtils.isEmpty(goodNess)) {
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodNess);
        }
        //年龄
        tvAge.setText(selectShopGuide.getAge());
        //性别
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        //照片
        String picture = selectShopGuide.getPicture();
        // The picture field is a JSON array string; two entries show "2张". Enabling ivHead lets
        // onViewClicked open the preview.
        if (!TextUtils.isEmpty(picture)) {
            JSONArray jsonArray = JSON.parseArray(picture);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }

    }


    /**
     * Needs either mMapInfo or bdLocation set; the chosen lat/lng strings are used both for the
     * marker and as request parameters.
     */
    private void getData() {
        String lat;
        String lng;
        if (mMapInfo != null) {
            lat = mMapInfo.getLat();
            lng = mMapInfo.getLng();
        } else {
            lat = String.valueOf(bdLocation.getLatitude());
            lng = String.valueOf(bdLocation.getLongitude());
        }

        // zIndex 1 keeps the query point below guide markers, which use 15.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .zIndex(1)
                .draggable(true);
        startOverlay = mBaiduMap.addOverlay(option);
        // 生成位置信息
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        // 移动到该位置并缩放
        mBaiduMap.setMapStatus(mapStatusUpdate);
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.animateMapStatus(update);
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("condition", "");
        // Both callbacks dismiss this dialog, so it never stays up after the request ends.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/g3/G3A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                // okData selects between drawing markers and a toast carrying the server's
                // message.
                Response response = new Response(responseString);
                if (response.okData()) {
                    shopGuides = response.getResponseArray(ShopGuideNewCar.class);
                    Log.d("ShopGuideMapList", "shopGuides.size():" + shopGuides.size());
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 添加到地图中导购
     */
    private void addOverShopGuide() {
        // Each guide's marker is added only when its head-image load finishes or fails. Markers
        // therefore appear in load-completion order, not list order. Guide lat/lng must be numeric
        // text.
        for (final ShopGuideNewCar shopGuide : shopGuides) {
            double lat = Double.parseDouble(shopGuide.getLat());
            double lng = Double.parseDouble(shopGuide.getLng());
            final String head = shopGuide.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);
            final LatLng point = new LatLng(lat, lng);
            // A fresh view per guide is needed because fromView snapshots the view into a bitmap,
            // and each marker must carry its own head image.
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);
            // Requests a 50x50 image; on success this target both sets the head and adds the
            // marker.
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    // Success adds the marker here; failure adds it in onLoadFailed, so either
                    // outcome leaves the guide on the map, without its photo on failure.
                    showLineMarker(point, markerView, shopGuide, false);
                }
            };
            Glide.with(mContext)
                    .load(head)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showLineMarker(point, markerView, shopGuide, false);
                            // Returning false in both listener methods lets Glide continue its
                            // normal delivery; on success that means the target above still
                            // receives the image.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(target);

        }
    }

    // 绘制点标记
    private void showLineMarker(LatLng latLng, View markerVew, ShopGuideNewCar shopGuideNewCar, boolean skipAnim) {
        // Both callers pass skipAnim false, so markers always grow in. The cast below holds
        // because option is built as MarkerOptions.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerVew);
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .zIndex(15).position(latLng);
        Overlay overlay = null;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(option);
        } else {
            //显示动画效果
            ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(option);
        }
        // marker 绑定bundler数据
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", shopGuideNewCar);
        overlay.setExtraInfo(bundle);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_ding_wei, R.id.iv_close, R.id.tv_voice, R.id.ll_zi_xun, R.id.ll_detail, R.id.left_icon, R.id.iv_head})
    public void onViewClicked(View view) {
        // The photo, voice, detail and chat branches rely on selectShopGuide, which only a marker
        // tap sets.
        switch (view.getId()) {
            case R.id.iv_ding_wei:
                // Before any location is known, setMapCenter returns at once and nothing moves.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                ArrayList<String> arrayList = new ArrayList<>();
                // Collects each entry's "originUrl"; the preview opens only if at least one URL
                // was found.
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String string = jsonArray.getJSONObject(i).getString("originUrl");
                        arrayList.add(string);
                    }
                    if (arrayList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(arrayList)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
            case R.id.ll_detail:
                // The relative detail path passes the guide's uid as both userid and sid.
                Intent intent = new Intent(mContext, HouseSecondWebViewActivity.class);
                String url = "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid();
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                // The chat screen receives the guide as a Login in the "data" extra, with mIsRoom
                // fixed at 100.
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intentChat = new Intent(mContext, ChatTempActivity.class);
                intentChat.putExtra("data", login);

                startActivity(intentChat);
                break;
        }
    }

    /**
     * 播放语音简介
     */
    private void playVoice(final String audioPath) {
        // The path must contain '/'. The cache name keeps the slash, so ".../a/intro.amr" gives
        // "/intro.amr", and File resolves it to intro.amr inside the audio directory.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        final String fileName = audioPath.substring(audioPath.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        final Thread thread;
        // A cached copy plays from disk; otherwise the URL is streamed and a download into the
        // same file is started.
        if (voiceFile.exists()) {
            // Playback runs on a new thread. Completion and errors both stop the shared player;
            // onError returns true, so MediaPlayer does not also report completion.
            thread = new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig
                                    .file(voiceFile)
                                    .build()
                            , new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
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
            };
        } else {
            thread = new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig
                                    .url(audioPath)
                                    .build()
                            , new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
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
            };
            // The download runs alongside the streaming playback. A failed download removes its
            // file, so the next play streams again.
            downloadUserAudioFile(audioPath);
        }
        // Started only after the download is queued, whichever branch was taken.
        thread.start();
    }

    /**
     * Derives the same cache file name as playVoice, so a finished download is found by the next
     * play. The user id is sent as server_id with the request.
     */
    private void downloadUserAudioFile(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        File file = new File(ReaderImplCount.getAudioPath(mContext), audioPath.substring(audioPath.lastIndexOf("/")));
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        // The file handler writes the response body into the file itself, so the success callback
        // has nothing left to do.
        SpiderAsyncHttpClient.get(audioPath, requestParams, false, new FileAsyncHttpResponseHandler(file) {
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
    protected void onPause() {
        // Forwards the pause to the MapView before the activity's own handling.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the MapView before the activity's own resume handling.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; stopping the player keeps audio from outlasting
        // the screen.
        unregisterReceiver(mReceiver);    //取消注册广播接收器
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * Removes the query-point marker, feeds the location's radius, direction and coordinates into
     * the location layer, then animates there at zoom 12. It does nothing when the location or the
     * map is missing.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null)
            startOverlay.remove();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location), android.R.color.transparent, android.R.color.transparent));
        //移动到定位点
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude()), 12);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }
}
