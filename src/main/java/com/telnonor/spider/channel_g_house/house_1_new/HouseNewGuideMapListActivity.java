/*
 * Shows guides on a map around one location and a detail card for whichever guide marker is
 * tapped. The location comes from a MapInfo extra under DATA, else a "bdLocation" extra, else the
 * first GPS broadcast; each path centers the map and calls getData once. getData places a start
 * marker and posts the coordinates to the guide list endpoint. addOverShopGuide then adds one
 * marker per returned guide once its avatar load ends, storing the guide in the marker's bundle. A
 * marker tap fills the card through showDaoYou and sets selectShopGuide, which the click handler
 * reads for voice, detail, chat and photo actions.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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

/*
 * 房导图列表
 * */
public class HouseNewGuideMapListActivity extends BaseActivity {

    /**
     * Intent extra key for a serialized MapInfo; when present it is used ahead of any "bdLocation"
     * extra, and it also makes getData take its coordinates from mMapInfo.
     */
    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;

    private MapInfo mMapInfo;
    private BDLocation bdLocation;
    /**
     * Runs for the whole activity lifetime and stores every received location in bdLocation, which
     * the locate button reads. Only a broadcast arriving while isFirstLoc is still true centers
     * the map and loads guides. onCreate clears the flag when the intent already carries a
     * location, so broadcasts then only refresh bdLocation.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(
                    "com.research.intent.action.ACTION_GET_GPS")) {
                // The location arrives nested: a Bundle under the extra "date", holding the
                // BDLocation parcelable under the key "bdLocation".
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    // Cleared before loading, so a second broadcast cannot add another start
                    // marker or send a duplicate guide request.
                    isFirstLoc = false;

                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };
    /**
     * Stays true only until one location source has triggered getData; onCreate clears it for
     * either intent extra.
     */
    private boolean isFirstLoc = true;
    /**
     * Filled from a successful guide list response and then walked by addOverShopGuide.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * The guide whose card is showing; showDaoYou sets it from a tapped marker, and the voice,
     * detail, chat and photo click cases read it.
     */
    private ShopGuideNewCar selectShopGuide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);

        ButterKnife.bind(this);
        tvTitle.setText("房导");
        // The card stays hidden until a guide marker is tapped, and iv_close hides it again.
        rlInfo.setVisibility(View.GONE);

        // If the map view's second child is an image or a zoom controls widget, it is hidden; with
        // the next two calls, this keeps those built-in controls off screen.
        View child = mapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // The initial camera sits at Constant.LocalLat/LocalLng with zoom 15 until a location
        // source recenters it at zoom 12.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                // Returning true reports the click as handled by this listener.
                return true;

            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {


            }

        });
        // Turns on the my-location layer; this first configuration passes a null icon, and
        // setMapCenter later swaps in icon_mark_location.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        //设定自定义的定位图标，并可以设置图标是否跟随着方向转动
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        //注册BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app; onDestroy
        // unregisters the receiver.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (getIntent().hasExtra(DATA)) {
            // Clearing the flag here means later GPS broadcasts do not reload guides. bdLocation
            // stays null until one arrives, so until then the locate button returns without moving
            // the map.
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            //当前坐标
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(mMapInfo.getLat()),
                            Double.parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(u);

            getData();

        } else if (getIntent().hasExtra("bdLocation")) {

            isFirstLoc = false;
            // A location passed in directly is used immediately and is also kept for the locate
            // button.
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);

            getData();
        }
    }

    /**
     * Assigned in onCreate before any code that reads it; setMapCenter still checks it for null.
     */
    private BaiduMap mBaiduMap = null;

    /**
     * The start marker added by getData; setMapCenter removes it because the my-location layer
     * then draws the same icon at the device position.
     */
    private Overlay startOverlay;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * The guide is read from the marker's extra bundle under "content", the key showLineMarker
     * writes. Markers without that entry, such as the start marker, have no bundle and are
     * ignored.
     */
    private void showDaoYou(Marker marker) {
        if (marker.getExtraInfo() == null) {
            return;
        }
        selectShopGuide = marker.getExtraInfo().getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }
        // The card is reused for every tapped guide, so each field below is overwritten rather
        // than appended.
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        // When the guide has no avatar URL, the previous guide's avatar stays in ivHead.
        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) {
            Glide.with(HouseNewGuideMapListActivity.this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
        }
        tvClass.setText("LV" + selectShopGuide.getLevel());
        tvName.setText(selectShopGuide.getTruename());
        // The score is a string parsed to a float; for example, "4.5" sets four and a half stars.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        // District and distance are joined with no separator, exactly as the server sends them.
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());

        // The voice button is enabled only when the guide has an audio URL, and its label shows
        // the reader time. INVISIBLE keeps the layout space when there is none.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }

        // 优势
        String strTuijian = selectShopGuide.getGoodness();
        // An empty goodness value falls back to a fixed sentence ending with the guide's work
        // text.
        if (TextUtils.isEmpty(strTuijian)) {
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(strTuijian);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Only the gender string "1" selects the blue style; any other value, including empty or
        // null, selects the pink style.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));

        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }

        // The picture field is a JSON array whose size is shown as the photo count. ivHead is
        // enabled only when that field is non-empty, and a disabled view does not deliver the
        // iv_head click that opens the gallery.
        String picture = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            JSONArray pics = JSON.parseArray(picture);
            tvPhotoNumber.setText(pics.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    private void getData() {

        String lat;
        String lng;
        // A MapInfo extra takes precedence over bdLocation as the source of the query coordinates.
        if (mMapInfo != null) {

            lat = mMapInfo.getLat();
            lng = mMapInfo.getLng();

        } else {

            lat = String.valueOf(bdLocation.getLatitude());
            lng = String.valueOf(bdLocation.getLongitude());
        }


        LatLng latLngMy = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor bitmap;
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location);
        // The start marker uses zIndex 1, which keeps it under the guide markers at zIndex 15.
        MarkerOptions startoption = new MarkerOptions().position(latLngMy).icon(bitmap).zIndex(1).draggable(true);
        startOverlay = mBaiduMap.addOverlay(startoption);
        // Centers on the start point first and then animates the zoom to 12, so the zoom keeps the
        // new center.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latLngMy.latitude, latLngMy.longitude)));

        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.animateMapStatus(u);

        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        // The filter condition is always sent empty, so the server applies no extra filter.
        params.put("condition", "");
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/g1/G1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                // The progress dialog is dismissed on both failure and success, so it never stays
                // on screen after the request ends.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                // A response that is not ok shows its message in an error toast, and no markers
                // are added.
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

    private void addOverShopGuide() {

        // Each guide gets its own inflated marker view, so avatars never overwrite each other.
        // Markers are added as avatar loads finish, so their order follows load completion rather
        // than list order.
        for (final ShopGuideNewCar shopGuideNewCar : shopGuides) {

            double mLatitude = Double.parseDouble(shopGuideNewCar.getLat());
            double mLongitude = Double.parseDouble(shopGuideNewCar.getLng());
            String head = shopGuideNewCar.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);

            final LatLng point = new LatLng(mLatitude, mLongitude);

            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);

            // The avatar is requested at 50 by 50 pixels; once it is set into the view, the view
            // is turned into the marker.
            SimpleTarget target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, shopGuideNewCar, false);
                }
            };

            // Each guide ends up with one marker, added either by the target on success or by
            // onLoadFailed with the layout's default image. onResourceReady returns false so Glide
            // still hands the drawable to the target.
            Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLineMarker(point, markerView, shopGuideNewCar, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(target);


        }

    }

    private void showLineMarker(LatLng point, View markerView, ShopGuideNewCar shopGuideNewCar, boolean skipAnim) {

        // The marker icon is a bitmap rendered from the view as it is at this moment, so the view
        // must already hold the avatar.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions()
                .icon(bd).zIndex(15).position(point);
        Overlay addOverlay;
        // The grow animation is applied only when skipAnim is false, and every
        // caller here passes false.
        if (skipAnim) {
            addOverlay = mBaiduMap.addOverlay(option);
        } else {
            // The grow animation makes each marker expand into place as it is added.
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            addOverlay = mBaiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        // The guide is stored under "content", the key showDaoYou reads when the marker is tapped.
        bundle.putParcelable("content", shopGuideNewCar);
        addOverlay.setExtraInfo(bundle);
    }


    @Override
    protected void onPause() {
        // The map view must receive the activity's pause, resume and destroy calls to manage its
        // rendering.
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

        // Matches the registration in onCreate. Stopping the player keeps a guide's voice from
        // playing on after the screen is gone.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * 设置地图中心点
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (mBaiduMap == null) {
            return;
        }
        // The start marker is removed because the my-location layer below draws the same icon at
        // the given position.
        if (startOverlay != null) {
            startOverlay.remove();
        }
        // Accuracy comes from the location radius and direction from the location's heading, which
        // the layer uses to draw the position.
        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location), android.R.color.transparent, android.R.color.transparent));


        //当前坐标
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude()), 12);
        mBaiduMap.animateMapStatus(u);

    }

    @OnClick({R.id.iv_ding_wei, R.id.ll_zi_xun, R.id.tv_voice, R.id.ll_detail, R.id.left_icon, R.id.iv_head, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_ding_wei:
                //定位到我的位置
                setMapCenter(bdLocation);
                break;
            case R.id.tv_voice:
                //播放语音
                String audio = selectShopGuide.getAudio();
                playVoice(audio);
                break;
            case R.id.ll_detail:
                //详情
                Intent intent = new Intent(mContext, HouseNewWebViewActivity.class);
                // The guide's uid is passed as both userid and sid in the detail page path.
                intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent);
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
                //咨询
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intentZX = new Intent(mContext, ChatTempActivity.class);
                intentZX.putExtra("data", login);
                startActivity(intentZX);
                break;
            case R.id.iv_head:
                //相册
                ArrayList<String> imgs = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray pics = JSON.parseArray(picture);
                    for (int i = 0; i < pics.size(); i++) {
                        JSONObject jsonObject = pics.getJSONObject(i);
                        imgs.add(jsonObject.getString("originUrl"));
                    }
                    if (imgs.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(imgs)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }


                break;
        }
    }

    /**
     * 播放语音
     */
    private void playVoice(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The cache name is the URL's tail including the slash; for example, ".../v/a.amr" gives
        // "/a.amr", which File resolves to a.amr inside the audio directory.
        String fileName = url.substring(url.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        // A cached file is played from disk, and no download starts.
        if (file.exists()) {
            // Playback starts on a new thread rather than the UI thread.
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().
                            playNonRxy(RxPlayConfig.file(file).
                                    build(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // The player is stopped when the clip ends and also on error.
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            }, new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call the completion listener.
                                    return true;
                                }
                            });
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().
                            playNonRxy(RxPlayConfig.url(url).
                                    build(), new MediaPlayer.OnCompletionListener() {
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

            // On a cache miss, the URL is streamed and downloaded at the same time, so the next
            // play finds the file on disk.
            downloadUserAudioFile(url);
        }
    }

    /**
     * 下载音频文件
     */
    private void downloadUserAudioFile(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        // Uses the same naming rule as playVoice, so the downloaded file is the one the cache
        // check looks for.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        RequestParams params = new RequestParams();
        // Sends the current user's id as server_id along with the download request.
        params.add("server_id", ResearchCommon.getUserId(mContext));

        // The response body is written into the target file. A failed download removes it, so the
        // next play streams again.
        SpiderAsyncHttpClient.get(fileUrl, params, false, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            // On success the downloaded file is left in place as the cached copy.
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });

    }
}
