/*
 * Shows service guides as avatar markers on a Baidu map around a starting point. The starting
 * point comes from a MapInfo extra, a "bdLocation" extra, or the first GPS broadcast, in that
 * order of precedence. getData posts that point to the server, and addOverShopGuide turns each
 * returned guide into a marker whose extra Bundle carries the guide. Tapping a marker runs
 * showDaoYou, which stores the guide in selectShopGuide and fills the info panel; the panel's
 * click handlers then read that field to open chat, the detail page, the photo preview, or voice
 * playback. The location receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGuideMapListActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;

    /**
     * Intent extra key for a MapInfo; when present it takes precedence over the "bdLocation" extra
     * and the GPS broadcast as the search point.
     */
    public static final String DATA = "mapinfo";
    /**
     * Guides parsed from the latest successful guideList response; addOverShopGuide iterates over
     * it.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * Guide attached to the last tapped marker; stays null until a marker carrying guide data is
     * tapped, and every panel click handler reads it.
     */
    private ShopGuideNewCar selectShopGuide;
    private BaiduMap mBaiduMap = null;
    /**
     * Latest location taken from the intent or the broadcast; getData uses it when mMapInfo is
     * null, and the locate button recenters on it.
     */
    private BDLocation bdLocation;
    /**
     * Search-point marker added by getData; setMapCenter removes it when recentering on the device
     * location.
     */
    private Overlay startOverlay;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Search point passed in through DATA; while it is non-null, getData ignores bdLocation.
     */
    private MapInfo mMapInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("医导");
        // The guide panel stays hidden until showDaoYou has a guide to show.
        rlInfo.setVisibility(View.GONE);

        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls;
        // any other child there is left as it is.
        View v2 = mapView.getChildAt(1);
        if (v2 != null && (v2 instanceof ImageView || v2 instanceof ZoomControls)) {
            v2.setVisibility(View.INVISIBLE);
        }

        //隐藏比例尺
        mapView.showScaleControl(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Placeholder camera on the constant coordinates at zoom 15, used until a real start point
        // arrives.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(msu);
        // Returning true consumes the tap, so the map does no default marker handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                return true;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction enabled and a null custom marker, so the SDK's default
        // location icon marks the device.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from inside the app reach the receiver; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        //1.先判断是否有定位信息
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // 设置地图
            MapStatusUpdate mapstatusupadate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12f);
            mBaiduMap.animateMapStatus(mapstatusupadate);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * True until the first start point has been handled; the receiver checks it so that guides
     * load at most once from broadcasts.
     */
    private boolean isFirstLoc = true;

    /**
     * 定位接收器
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location arrives inside a Bundle stored under the "date" extra, as the
            // parcelable "bdLocation".
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Only the first fix centers the map and loads guides; later fixes just refresh
                // bdLocation for the locate button.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };

    /**
     * 显示选中导购的信息
     *
     * @param marker
     */
    private void showDaoYou(Marker marker) {
        // The search-point marker from getData carries no extra info, so tapping it returns here
        // and leaves the panel unchanged.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return;
        }
        selectShopGuide = extraInfo.getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall()))
            Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);

        tvClass.setText("LV" + selectShopGuide.getLevel());
        tvName.setText(selectShopGuide.getTruename());
        // The score string is parsed as the star rating, e.g. "4.5" gives four and a half stars.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        // Price and unit become e.g. "￥100/次" for price "100" and unit "次".
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        // The voice button shows the clip length only when an audio URL exists; INVISIBLE keeps
        // its layout space, and disabling it blocks clicks.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        // An empty goodness falls back to a fixed phrase followed by the guide's work text.
        String goodness = selectShopGuide.getGoodness();
        if (TextUtils.isEmpty(goodness)) {
            goodness = "在线咨询新车购买、保质问题、" + selectShopGuide.getWork();
            tvGoodness.setText(goodness);
        } else {
            tvGoodness.setText(goodness);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Only gender "1" gets the blue male style; any other value, including empty or null, gets
        // the pink female style.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }

        // picture holds a JSON array; its size is shown as a count, e.g. three entries give "3张".
        // ivHead is clickable only when the string is non-empty, which gates the photo preview.
        String picture = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            JSONArray pictureArr = JSON.parseArray(picture);
            tvPhotoNumber.setText(pictureArr.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * Takes the search point from mMapInfo when set, otherwise from bdLocation, so a caller must
     * set one of them first. It marks the point, zooms to 12, and requests guides near it.
     */
    private void getData() {
        String lat2;
        String lng2;
        if (mMapInfo != null) {
            lat2 = mMapInfo.getLat();
            lng2 = mMapInfo.getLng();
        } else {
            lat2 = String.valueOf(bdLocation.getLatitude());
            lng2 = String.valueOf(bdLocation.getLongitude());
        }
        LatLng point = new LatLng(Double.parseDouble(lat2), Double.parseDouble(lng2));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap).zIndex(1).draggable(true);
        //在地图上添加Marker，并显示
        startOverlay = mBaiduMap.addOverlay(option);
        // The camera jumps to the point first, and the zoom is animated afterwards.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        MapStatusUpdate mapstatusupadate = MapStatusUpdateFactory.zoomTo(12f);
        mBaiduMap.animateMapStatus(mapstatusupadate);
        RequestParams params = new RequestParams();
        params.put("lat", lat2);
        params.put("lng", lng2);
        // Type 0 with an empty condition asks for the unfiltered list around the point.
        params.put("type", 0);
        params.put("condition", "");
        // Both callbacks dismiss this dialog, whatever the outcome.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/c1/C1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                // On success the guide list is replaced and turned into markers; otherwise the
                // server message is shown as an error toast.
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
     * Each guide gets its own inflated marker view and a Glide load of its avatar at 50x50. The
     * marker is added either in the target's onResourceReady, with the avatar set, or in
     * onLoadFailed, with the layout's default image, so each load adds one marker, in whatever
     * order the loads finish.
     */
    private void addOverShopGuide() {
        for (final ShopGuideNewCar shopGuide : shopGuides) {
            // Coordinates come as strings and are parsed here, e.g. "39.9" becomes 39.9.
            final double lat = Double.parseDouble(shopGuide.getLat());
            final double lng = Double.parseDouble(shopGuide.getLng());
            String head = shopGuide.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);
            final LatLng point = new LatLng(lat, lng);
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, shopGuide, false);
                }
            };
            // Returning false from both listener methods lets Glide go on with its normal
            // handling, so on success the target's onResourceReady still runs.
            Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    showLineMarker(point, markerView, shopGuide, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(simpleTarget);

        }
    }

    /**
     * The marker view is turned into a bitmap at the moment of this call, so the avatar must
     * already be set on it. zIndex 15 draws guide markers above the search marker's 1, and the
     * "content" key is the one showDaoYou reads back.
     */
    private void showLineMarker(LatLng point, View markerView, ShopGuideNewCar shopGuide, boolean skipAnim) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markerView);
        //配置MarkerOptions对象
        MarkerOptions mOption = new MarkerOptions().icon(icon).zIndex(15).position(point);
        Overlay marker;
        // The only difference is that markers added with skipAnim false grow in; both branches
        // attach the same data.
        if (skipAnim) {
            //在地图上添加Marker并显示
            marker = mBaiduMap.addOverlay(mOption);
        } else {
            mOption.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(mOption);
        }
        Bundle mBundle = new Bundle();
        //往Bundle中put数据
        mBundle.putParcelable("content", shopGuide);
        //Bundle塞给Marker
        marker.setExtraInfo(mBundle);
    }

    /**
     * Every case except close, back and locate reads selectShopGuide, so those actions assume the
     * panel has been filled by a marker tap.
     */
    @OnClick({R.id.iv_close, R.id.left_icon, R.id.ll_detail, R.id.ll_zi_xun, R.id.tv_voice, R.id.iv_head, R.id.iv_ding_wei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
                // The chat screen receives the guide's uid, name and avatar wrapped in a Login
                // object under the "data" extra.
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intentPlay = new Intent(mContext, ChatTempActivity.class);
                intentPlay.putExtra("data", login);
                startActivity(intentPlay);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, CWebViewActivity.class);
                // The guide's uid is sent as both userid and sid of the detail page URL.
                intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent);
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
            case R.id.iv_head:
                // Collects the originUrl of each picture entry; the preview opens only when at
                // least one URL was gathered.
                ArrayList<String> imageList = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray pictureArr = JSON.parseArray(picture);
                    for (int i = 0; i < pictureArr.size(); i++) {
                        JSONObject jsonObject = pictureArr.getJSONObject(i);
                        String originUrl = jsonObject.getString("originUrl");
                        imageList.add(originUrl);
                    }
                    if (imageList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(imageList)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.iv_ding_wei:
                // Recenters on the last known location; setMapCenter does nothing while bdLocation
                // is still null.
                setMapCenter(bdLocation);
                break;

        }
    }


    /**
     * Plays a guide's voice clip, from the cache file if it exists and otherwise streamed from the
     * URL while a download fills the cache for the next tap. Playback runs on a new thread, and
     * both completion and error call stopPlay.
     */
    private void playVoice(final String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        String substring = voiceUrl.substring(voiceUrl.lastIndexOf("/"));
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), substring);
        if (audioFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(audioFile).build(), new MediaPlayer.OnCompletionListener() {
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
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voiceUrl).build(), new MediaPlayer.OnCompletionListener() {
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
            // The download starts right after the streaming thread, so stream and download run at
            // the same time.
            downloadUserAudioFile(voiceUrl);
        }
    }

    /**
     * 下载用户语音文件
     *
     * @param audioUrl 语音地址
     */
    private void downloadUserAudioFile(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        String substring = audioUrl.substring(audioUrl.lastIndexOf("/"));
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), substring);
        RequestParams requestParams = new RequestParams();
        // The current user's id is sent along with the request as "server_id".
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        // The response body is written straight into the cache file; a failed download removes it.
        // Neither callback plays anything.
        SpiderAsyncHttpClient.get(audioUrl, requestParams, false, new FileAsyncHttpResponseHandler(audioFile) {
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
        // MapView needs the activity's pause and resume forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; stopPlay also ends any clip still playing from
        // playVoice.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * Moves the device-location dot and the camera (zoom 15) to the given fix, returning early
     * when the fix or the map is missing. It removes the search marker, so in onCreate it runs
     * before getData adds a new one, while the locate button later clears it.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }

        if (startOverlay != null) {
            startOverlay.remove();
        }

        // The accuracy circle uses the fix's radius in metres.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius()) // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate mapstatusupadate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15f);
        mBaiduMap.animateMapStatus(mapstatusupadate);
    }
}
