/*
 * Shows nearby guides on a map and a detail panel for the one whose marker is tapped. onCreate
 * picks the search point from a MapInfo extra, a location extra, or the first GPS broadcast, and
 * each path ends in getData. getData posts that point to the nearby-list endpoint, then
 * addOverShopGuide turns each returned guide into an avatar marker whose extra Bundle carries the
 * guide. A marker tap runs showDaoYou, which stores the guide in selectShopGuide; the panel's
 * click handlers then read that field to open chat, details, the photo preview, or voice playback.
 * Voice clips come from a local cache, or are streamed and downloaded into it.
 */
package com.telnonor.spider.channel_b_car.b5;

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
 * 到店导购列表
 */
public class ShopGuideMapListActivity extends BaseActivity {
    /**
     * Intent extra key for a serialized MapInfo. When present, onCreate searches around its
     * coordinates and the device location is not used to pick the search point.
     */
    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_voice)
    TextView tvVoice;

    /**
     * Handles the in-app GPS broadcast. Each broadcast refreshes bdLocation, which the locate
     * button uses. Only a broadcast that arrives while isFirstLoc is still true centers the map
     * and starts the fetch. onCreate clears isFirstLoc whenever an extra supplied the position, so
     * broadcasts then never trigger a second fetch.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundleExtra = intent.getBundleExtra("date");
                bdLocation = bundleExtra.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Marker at the search point, added by getData. setMapCenter removes it so that only the
     * my-location dot marks the user.
     */
    private Overlay startOverlay;
    private BDLocation bdLocation;
    /**
     * Replaced as a whole by each successful nearby-list response. addOverShopGuide reads it to
     * build the markers.
     */
    private List<ShopGuideNewCar> shopGuides = new ArrayList<>();
    private MapInfo mMapInfo;
    /**
     * Guide of the last tapped marker, set in showDaoYou. Every panel click except close reads it.
     * The panel stays hidden until a tap, so those views cannot be clicked before this field is
     * set.
     */
    private ShopGuideNewCar selectShopGuide;
    /**
     * True only while no position has been chosen yet. The first GPS broadcast that sees it true
     * clears it before centering and fetching.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);

        tvTitle.setText("车导");
        rlInfo.setVisibility(View.GONE);
        // Hides the map view's child at index 1, but only when it is an image or a zoom control.
        // The type check leaves any other kind of child untouched.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();

        // Placeholder view at the Constant coordinates, zoom 15, shown until a real position from
        // an extra or a broadcast moves the map.
        MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Returning true consumes the tap, so the map applies no default marker behaviour. Taps on
        // the start marker also arrive here; showDaoYou ignores them because that marker has no
        // extra info.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                return true;
            }
        });
        // All four callbacks are empty, so camera moves do not reload guides.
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

        // Turns on the location layer. The dot and accuracy circle appear only after setMapCenter
        // supplies MyLocationData. NORMAL mode means the camera does not follow the user.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null,
                android.R.color.transparent, android.R.color.transparent));

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from inside the app reach mReceiver.
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The MapInfo extra takes precedence over a location extra. Either one clears isFirstLoc,
        // so a later GPS broadcast does not fetch a second time. With neither extra, nothing loads
        // until the first broadcast arrives.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // Animates to zoom 12 on the MapInfo point. getData then jumps to the same point and
            // zooms to 12 again.
            MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double
                    .parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(u2);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            //定位
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * 展示到店导购
     */
    private void showDaoYou(Marker marker) {
        // Only markers added by showLineMarker carry a "content" Bundle. The start marker has
        // none, so tapping it returns here and leaves the panel unchanged.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) return;
        selectShopGuide = extraInfo.getParcelable("content");
        if (selectShopGuide == null) return;
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) {
            Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
        }
        tvClass.setText("LV" + selectShopGuide.getLevel());
        tvName.setText(selectShopGuide.getTruename());
        // The score arrives as a string and is parsed to a float for the rating bar.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        // Built from price and unit. For example, price "200" and unit "hour" give "￥200/hour".
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        // The voice label is visible and enabled only when an audio URL exists. This keeps the
        // tv_voice click from reaching playVoice without a clip.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        String goodness = selectShopGuide.getGoodness();
        if (TextUtils.isEmpty(goodness)) {
            // Without a goodness text, shows a fixed phrase followed by the guide's work field.
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Gender "1" selects the blue style and the nan icon. Any other value, including empty,
        // selects the pink style and the nv icon.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        String picture = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            // picture holds a JSON array string, and its element count is shown. For example, two
            // objects give "2张". The avatar is clickable only when pictures exist, and that click
            // opens the photo preview.
            JSONArray jsonArray = JSON.parseArray(picture);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * 获取附近导购数据
     */
    private void getData() {
        // Takes the coordinates from mMapInfo when set, otherwise from bdLocation. One of them
        // must be set before this runs, which every caller in onCreate and mReceiver ensures. The
        // strings are sent unchanged to the server and parsed only for the map.
        String latitude, longitude;
        if (mMapInfo != null) {
            latitude = mMapInfo.getLat();
            longitude = mMapInfo.getLng();
        } else {
            latitude = String.valueOf(bdLocation.getLatitude());
            longitude = String.valueOf(bdLocation.getLongitude());
        }
        LatLng llA = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);

        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(llA)
                .icon(bitmap)
                .zIndex(1).draggable(true);

        //在地图上添加Marker，并显示
        startOverlay = mBaiduMap.addOverlay(option);
        // Jumps instantly to the search point, then animates the zoom to 12. Splitting the two
        // steps keeps the zoom animation centered on that point.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(llA));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(12.0f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        RequestParams params = new RequestParams();
        params.put("lat", latitude);
        params.put("lng", longitude);
        showProgressDialog("加载导购中...");
        // The progress dialog opened just before this call is dismissed in both callbacks.
        SpiderAsyncHttpClient.post("/b5/B5A/nearbyList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                // On success, the parsed list replaces shopGuides and a marker is built for each
                // guide. A server-side error shows the server's message as an error toast.
                if (response.okData()) {
                    shopGuides = response.getResponseArray(ShopGuideNewCar.class);
                    Log.d("ShopGuideMapList", "shopGuides.size():" + shopGuides.size());
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure only closes the dialog; no message is shown and no markers are
                // added.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 添加导购覆盖物
     */
    private void addOverShopGuide() {
        // Each guide gets its own inflated marker view and its own Glide request. Its marker is
        // added only when the avatar load finishes, whether it succeeds or fails, so markers
        // appear asynchronously and in no fixed order.
        for (ShopGuideNewCar shopGuideNewCar : shopGuides) {
            final double lat = Double.parseDouble(shopGuideNewCar.getLat());
            final double lng = Double.parseDouble(shopGuideNewCar.getLng());
            String head = shopGuideNewCar.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);
            final LatLng point = new LatLng(lat, lng);
            final View pointMarkView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = pointMarkView.findViewById(R.id.head_img);
            // Requests the avatar at 50×50. The avatar is placed into the view before the marker
            // is added, because showLineMarker copies the view into a bitmap.
            SimpleTarget<Drawable> sizeTarget = new SimpleTarget<Drawable>(50, 50) {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, pointMarkView, shopGuideNewCar, false);
                }
            };

            Glide.with(mContext)
                    .load(head)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showLineMarker(point, pointMarkView, shopGuideNewCar, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(sizeTarget);
        }
    }

    /**
     * fromView renders the view into a bitmap at call time, so later changes to the view do not
     * show on the marker. zIndex 15 draws guide markers above the start marker at 1. The "content"
     * key in the Bundle is what showDaoYou reads back.
     */
    private void showLineMarker(LatLng point, View view, ShopGuideNewCar shopGuideNewCar, boolean skipAnim) {
        BitmapDescriptor ic_maker = BitmapDescriptorFactory.fromView(view);
        OverlayOptions oo = new MarkerOptions().icon(ic_maker).zIndex(15)
                .position(point);
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(oo);
        } else {
            ((MarkerOptions) oo).animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(oo);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("content", shopGuideNewCar);
        overlay.setExtraInfo(bundle);
    }

    /**
     * ButterKnife routes these clicks here. iv_ding_wei recenters on the latest bdLocation and
     * does nothing while it is null. The remaining cases other than close and back live in the
     * info panel, which is visible only after a marker tap has set selectShopGuide.
     */
    @OnClick({R.id.left_icon,
            R.id.iv_close,
            R.id.iv_ding_wei,
            R.id.ll_zi_xun,
            R.id.ll_detail,
            R.id.iv_head,
            R.id.tv_voice
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                setMapCenter(bdLocation);
                break;
            case R.id.ll_zi_xun:
                Login data = new Login();
                data.uid = selectShopGuide.getUid();
                data.nickname = selectShopGuide.getTruename();
                data.headsmall = selectShopGuide.getTrueheadsmall();
                data.mIsRoom = 100;
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
            case R.id.ll_detail:
                Intent intent1 = new Intent(mContext, ShopGuideDetailActivity.class);
                intent1.putExtra("uid", selectShopGuide.getUid());
                startActivity(intent1);
                break;
            case R.id.iv_head:
                ArrayList<String> images = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    // Collects each element's "originUrl". The preview opens only when at least
                    // one URL was found.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String originUrl = jsonObject.getString("originUrl");
                        images.add(originUrl);
                    }
                    if (images.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(images)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
        }
    }

    /**
     * The cache name is the URL from its last slash onward. For example, ".../v/v123.amr" gives
     * "/v123.amr", which File resolves inside the audio directory. A cached file plays from disk.
     * Otherwise the URL is streamed and downloaded at the same time, so the next tap plays
     * locally. Both completion and error stop the shared player.
     */
    private void playVoice(String audio) {
        if (TextUtils.isEmpty(audio)) return;
        String fileName = audio.substring(audio.lastIndexOf("/"));
        final File voiceFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        if (voiceFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voiceFile).build(), new MediaPlayer.OnCompletionListener() {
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
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(audio).build(), new MediaPlayer.OnCompletionListener() {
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
            downloadUserAudioFile(audio);
        }
    }

    /**
     * GETs the clip with the current user's id as server_id, and the handler writes the body into
     * the cache file. On failure that file is deleted so playVoice's exists() check does not pick
     * up a partial clip. Success needs no action because the file is already in place.
     */
    private void downloadUserAudioFile(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) return;
        String fileName = audioUrl.substring(audioUrl.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(audioUrl, params, false, new FileAsyncHttpResponseHandler(file) {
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
     * Shows a short toast: true means playback finished, false means it failed.
     */
    private void playEndOrFail(boolean isEnd) {
        if (isEnd) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MapView must receive the activity's pause and resume so map rendering stops and restarts
     * with the screen.
     */
    @Override
    protected void onPause() {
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
        // Undoes the registration from onCreate, releases the map, and stops any clip so audio
        // does not keep playing after the screen closes.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * Returns without effect when the location or map is missing. Otherwise it removes the start
     * marker and hands the fix to the location layer, using the radius as accuracy and the
     * direction as the heading. It then animates to zoom 15 on that point. When called just before
     * getData, as in mReceiver and onCreate, getData adds the start marker again.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null)
            return;

        if (startOverlay != null) {
            startOverlay.remove();
        }

        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                        15);
        mBaiduMap.animateMapStatus(u);
    }
}
