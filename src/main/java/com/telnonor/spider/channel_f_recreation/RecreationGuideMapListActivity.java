/*
 * Shows guides on a Baidu map around a start point, with an info card for whichever guide marker
 * is tapped. The start point comes from a MapInfo extra, a bdLocation extra, or the first GPS
 * broadcast, in that order. Once it is known, getData places a start marker and posts its
 * coordinates to the guide list endpoint. addOverShopGuide then turns each returned guide into an
 * avatar marker that carries the guide in its extra info. A marker tap stores the guide in
 * selectShopGuide, and the card's buttons read it to open the detail page, the chat, the photo
 * preview or the voice clip.
 */
package com.telnonor.spider.channel_f_recreation;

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
 * 娱乐地图列表
 */
public class RecreationGuideMapListActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;//推荐人数
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;//信息

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only from the DATA extra. When it is non-null, getData takes its lat/lng strings instead
     * of bdLocation.
     */
    private MapInfo mMapInfo;

    public final static String DATA = "mapinfo";

    /**
     * Latest location, from the intent extra or from any GPS broadcast. getData reads it when
     * mMapInfo is null, and the locate button recenters on it; while it is still null, the locate
     * button does nothing.
     */
    private BDLocation bdLocation;

    /**
     * Replaced by each successful guide list response and then walked by addOverShopGuide to place
     * markers.
     */
    private List<ShopGuideNewCar> shopGuides;//数据集合
    /**
     * Written by showDaoYou from the tapped marker's bundle. The card buttons in onViewClicked
     * read it, and the card only becomes visible after a non-null guide has been stored here.
     */
    private ShopGuideNewCar selectShopGuide;//选中的导购

    /**
     * Added by getData and removed by setMapCenter. Because of this, recentering on the device
     * location replaces the start marker with the location dot.
     */
    private Overlay startOverlay;//起点覆盖物，切换时需要清除

    /**
     * Every GPS broadcast refreshes bdLocation. Only the first one, while isFirstLoc is still
     * true, centers the map and loads guides. onCreate clears isFirstLoc when an extra already
     * supplies the start point, so later broadcasts only update the stored location.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // The flag is cleared before getData runs, so a broadcast arriving during the
                // request cannot start a second load.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);

        tvTitle.setText("娱导");

        // The card stays hidden until showDaoYou fills it from a tapped guide.
        rlInfo.setVisibility(View.GONE);

        // 移除logo
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            // INVISIBLE rather than GONE, so the child keeps its place in the MapView layout.
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mapView.showScaleControl(false);
        // 隐藏缩放按钮
        mapView.showZoomControls(false);

        // Must be assigned before anything calls setMapCenter or getData; setMapCenter returns
        // early while it is null.
        mBaiduMap = mapView.getMap();

        // 定义地图状态
        MapStatus mapStatus = new MapStatus.Builder().target(new com.baidu.mapapi.model.LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15)
                .build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Returning true consumes the tap, so the map does not run its own marker click handling
        // after showDaoYou.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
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

            }
        });

        //开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Location layer in NORMAL mode with direction enabled and no custom icon, so the default
        // location marker is used.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so the receiver only gets broadcasts from this app. It is unregistered in
        // onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // A MapInfo extra wins over a bdLocation extra. With neither, the screen waits for the
        // first GPS broadcast. Both branches clear isFirstLoc so that broadcast does not load a
        // second time.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // The MapInfo coordinates are strings; Double.parseDouble throws if they are null or
            // not numeric. getData later re-centers on the same point and zooms to 12 as well.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new com.baidu.mapapi.model.LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12f);
            mBaiduMap.animateMapStatus(u);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * Fills the info card from the tapped marker's guide. The start marker has no extra info
     * bundle, so taps on it are ignored; the later null check covers a bundle that lacks
     * "content".
     */
    private void showDaoYou(Marker marker) {
        if (marker.getExtraInfo() == null) {
            return;
        }
        // The key "content" matches the bundle that showLineMarker attaches to each guide marker.
        selectShopGuide = marker.getExtraInfo().getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) {
            Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
        }
        tvClass.setText("LV" + selectShopGuide.getLevel());
        tvName.setText(selectShopGuide.getTruename());
        // Float.parseFloat throws on a null or non-numeric score.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        // For example, price 200 and unit 小时 give "￥200/小时".
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the value into text, so setText shows it as
            // a string whatever type getReaderTime returns.
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        String goodness = selectShopGuide.getGoodness();
        if (TextUtils.isEmpty(goodness)) {
            // With no goodness text, a default line is built from the guide's work field instead.
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Only gender "1" gets the blue male styling. An empty value or any other value falls
        // through to the pink female styling.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        String photoListStr = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(photoListStr)) {
            // picture holds a JSON array string; a three-element array shows "3张". When there are
            // no photos, ivHead is disabled so its click, which opens the photo preview, is not
            // delivered.
            JSONArray jsonArray = JSON.parseArray(photoListStr);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * Needs mMapInfo or bdLocation to be non-null; every caller sets one of them first. Guide
     * markers from earlier calls are not cleared here, only the start marker is replaced via
     * startOverlay.
     */
    private void getData() {
        String lat, lng;
        if (mMapInfo != null) {
            lat = mMapInfo.getLat();
            lng = mMapInfo.getLng();
        } else {
            lat = String.valueOf(bdLocation.getLatitude());
            lng = String.valueOf(bdLocation.getLongitude());
        }
        // 构建Marker图标
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions opt = new MarkerOptions().position(point).icon(bitmap).zIndex(1).draggable(true);
        // zIndex 1 keeps the start marker below the guide markers, which showLineMarker draws at
        // zIndex 15.
        startOverlay = mBaiduMap.addOverlay(opt);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        // 缩放大小
        MapStatusUpdate u2 = MapStatusUpdateFactory.zoomTo(12f);
        // The centre is set immediately, and only the zoom to 12 is animated.
        mBaiduMap.animateMapStatus(u2);

        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("type", 0);
        params.put("condition", "");
        // The dialog is dismissed in both onFailure and onSuccess, so it never outlives the
        // request.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/f1/F1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response res = new Response(responseString);
                // On success the guide list replaces shopGuides and markers are added. Otherwise
                // the server's message is shown as an error toast and the map keeps only the start
                // marker.
                if (res.okData()) {
                    shopGuides = res.getResponseArray(ShopGuideNewCar.class);
                    Log.d("ShopGuideMapList", "shopGuides.size():" + shopGuides.size());
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, res.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each marker is added only when its avatar load finishes, either through the target on
     * success or through the listener on failure. Markers therefore appear asynchronously, in the
     * order the loads complete. A guide whose lat or lng does not parse throws and ends the loop.
     */
    private void addOverShopGuide() {
        for (ShopGuideNewCar shopGuide : shopGuides) {
            double lat = Double.parseDouble(shopGuide.getLat());
            double lng = Double.parseDouble(shopGuide.getLng());
            String head = shopGuide.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);
            com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(lat, lng);
            // Each guide gets its own inflated view, because fromView in showLineMarker snapshots
            // the view into a bitmap.
            final View lineMarker = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = lineMarker.findViewById(R.id.head_img);

            // The avatar is requested at 50×50. The marker is built only after the drawable is set
            // on headImg, so the snapshot includes the avatar.
            SimpleTarget target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, lineMarker, shopGuide, false);
                }
            };

            Glide.with(mContext)
                    .load(head)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //头像加载失败
                            showLineMarker(point, lineMarker, shopGuide, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide go on to deliver the drawable to the
                            // target, which is what adds the marker on success.
                            return false;
                        }
                    })
                    .into(target);
        }
    }

    /**
     * skipAnim only decides whether the marker animates in; guide markers pass false and so grow
     * in. zIndex 15 draws them above the start marker, which uses zIndex 1.
     */
    private void showLineMarker(com.baidu.mapapi.model.LatLng point, View view, ShopGuideNewCar shopGuide, boolean skipAnim) {
        // The bitmap is taken from the view's current content, so later changes to the view do not
        // reach the marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOption = new MarkerOptions().icon(bitmap).zIndex(15).position(point);

        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(markerOption);
        } else {
            markerOption.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(markerOption);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", shopGuide);
        // showDaoYou reads this bundle back when the marker is tapped.
        overlay.setExtraInfo(bundle);
    }

    @OnClick({R.id.iv_close, R.id.ll_detail, R.id.ll_zi_xun, R.id.tv_voice, R.id.left_icon, R.id.iv_ding_wei, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                // Only hides the card. selectShopGuide keeps the last guide until another marker
                // is tapped.
                rlInfo.setVisibility(View.GONE);
                break;
            }
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_detail: {
                Intent intent = new Intent(mContext, FWebViewActivity.class);
                // The guide's uid fills both the userid and sid query parameters of the detail
                // page.
                intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent);
            }
            break;

            case R.id.ll_zi_xun: {
                // The guide is packed into a Login (uid, name, avatar) for the chat screen's
                // "data" extra.
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;

                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
            }
            case R.id.tv_voice: {
                playVoice(selectShopGuide.getAudio());
            }
            break;
            case R.id.iv_head: {
                // Collects the "originUrl" of each photo object in the picture JSON. The preview
                // opens only if at least one URL was found.
                ArrayList<String> imgList = new ArrayList<>();
                String photoListStr = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(photoListStr)) {

                    JSONArray jsonArray = JSON.parseArray(photoListStr);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        imgList.add(jsonArray.getJSONObject(i).getString("originUrl"));
                    }
                    if (imgList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(imgList)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            }
            case R.id.iv_ding_wei: {
                //定位
                setMapCenter(bdLocation);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Plays the cached copy when it exists. Otherwise it streams from the URL and starts a
     * download, so the next tap finds the file. Each tap starts playback on a new thread through
     * the shared RxAudioPlayer.
     */
    private void playVoice(String url) {
        if (TextUtils.isEmpty(url)) return;
        String fileName = url.substring(url.lastIndexOf("/"));
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        if (audioFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(audioFile).build(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Stopping on completion releases the shared player, so the next tap
                            // starts fresh.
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
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(url).build(), new MediaPlayer.OnCompletionListener() {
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

            // Runs alongside the streaming playback, so the first listen still comes from the
            // network.
            downloadUserAudioFile(url);
        }
    }

    private void downloadUserAudioFile(String url) {
        if (TextUtils.isEmpty(url)) return;
        // Uses the same name rule as playVoice, so the exists check there finds this file.
        String fileName = url.substring(url.lastIndexOf("/"));
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);

        final RequestParams voiceParams = new RequestParams();
        // The current user's id is sent as server_id with the download request.
        voiceParams.add("server_id", ResearchCommon.getUserId(mContext));
        // The download writes straight to the cache path; a failed download removes the partial file.
        SpiderAsyncHttpClient.get(url, voiceParams, false, new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                audioFile.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }
        });
    }

    @Override
    protected void onPause() {
        // The MapView has to get the activity's pause and resume calls forwarded to it.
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
        // Pairs with the registration in onCreate. Stopping the player keeps a clip from playing
        // after the screen is gone.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * True until some start point is known. onCreate's extra branches and the first GPS broadcast
     * clear it.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;

    /**
     * Shows the location dot with the fix's accuracy radius and direction, then animates to zoom
     * 15 on that point. It removes the start marker, so the receiver's getData call right after
     * adds a fresh one.
     */
    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new com.baidu.mapapi.model.LatLng(location.getLatitude(), location.getLongitude()), 15f);
        mBaiduMap.animateMapStatus(u);
    }
}
