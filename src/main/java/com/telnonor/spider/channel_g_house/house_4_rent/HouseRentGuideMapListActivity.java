/*
 * Shows service guides as markers on a Baidu map around a chosen point, with an info card for the
 * tapped guide. The centre comes from a MapInfo extra, else a bdLocation extra, else the first
 * location broadcast; each path then calls getData, which adds a start marker and posts the point
 * to the guide list endpoint. For each guide returned, addOverShopGuide loads the head image with
 * Glide and then calls showLineMarker, which adds a marker carrying the guide in its extra bundle.
 * A marker tap runs showDaoYou, which fills the card and stores selectShopGuide; the click handler
 * reads that field for chat, the detail page, the photo preview and voice playback.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
 * 房导地图列表
 */
public class HouseRentGuideMapListActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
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
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * Latest location, from the intent extra or from each location broadcast. getData uses it only
     * when mMapInfo is null, and the locate button recentres on it.
     */
    private BDLocation bdLocation;
    /**
     * Intent extra key for a serialized MapInfo. When present, its coordinates take precedence
     * over bdLocation in getData.
     */
    public static final String DATA = "mapinfo";
    private MapInfo mMapInfo;

    /**
     * 接收定位广播
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every matching broadcast replaces bdLocation, but only the first one centres the map
            // and loads guides.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // onCreate clears isFirstLoc when an extra already supplied a centre, so
                // broadcasts after that only refresh bdLocation.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };
    /**
     * Reused when setting up the my-location layer in onCreate; setMapCenter later passes NORMAL
     * directly.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Guards the single load driven by the broadcast receiver. Either extra branch in onCreate
     * clears it before getData runs.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;
    /**
     * Filled from the guide list response. addOverShopGuide walks it once per successful request.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * Guide of the last tapped marker. Every card action in onViewClicked reads it, so those
     * buttons assume a marker was tapped first.
     */
    private ShopGuideNewCar selectShopGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("房导");
        // The info card stays hidden until showDaoYou is run by a marker tap.
        rlInfo.setVisibility(View.GONE);
        // 去掉缩放按钮
        View zoom = mapView.getChildAt(1);
        // Hides the child at index 1 only when it is an ImageView or ZoomControls; any other view
        // there is left alone. INVISIBLE keeps its layout space.
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);//隐藏缩放比例尺
        mapView.showZoomControls(false);//隐藏缩放控件
        mBaiduMap = mapView.getMap();
        //设置中心点
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                // Returning true consumes the tap, so the map does not apply its own marker-click
                // handling.
                return true;
            }
        });
        // All four callbacks are empty, so panning or zooming never triggers a reload.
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
        mBaiduMap.setMyLocationEnabled(true);
        // 设置地图定位图标
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The null marker argument leaves the SDK's default location icon in place until
        // setMapCenter supplies a custom one.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent,android.R.color.transparent));

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from inside this app reach the receiver.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Extras are checked in order: MapInfo first, then bdLocation. With neither, the screen
        // waits for the first location broadcast.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // MapInfo stores coordinates as strings, which are parsed to doubles here and parsed
            // again in getData.
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(
                    Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(status);
            getData();
        } else {
            if (getIntent().hasExtra("bdLocation")) {
                isFirstLoc = false;
                bdLocation = getIntent().getParcelableExtra("bdLocation");
                setMapCenter(bdLocation);
                getData();
            }
        }
    }

    /**
     * Fills the info card from the parcelable stored on the marker. Only markers from
     * showLineMarker carry this extra; the start marker has none, and a tap on it is ignored.
     */
    private void showDaoYou(Marker marker) {
        if (marker.getExtraInfo() == null) {
            return;
        }
        // Kept in a field so the click handler can act on the guide this card shows.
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
        // The score arrives as a string, so for example "4.5" shows four and a half stars.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        // District and distance are joined with no separator between them.
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        // The voice button is enabled only when the guide has an audio URL. INVISIBLE keeps its
        // space, so the card layout does not shift.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectShopGuide.getReaderTime());
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        // With no goodness text, a fixed phrase followed by the work field is shown instead.
        String goodness = selectShopGuide.getGoodness();
        if (TextUtils.isEmpty(goodness)) {
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }
        // 年龄男女处理
        tvAge.setText(selectShopGuide.getAge());
        // Only the gender "1" picks the blue style and male icon. Empty or any other value falls
        // to the pink style.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        // The picture field is a JSON array, and its size becomes the photo count. Three entries,
        // for example, show "3张". The head view is clickable only when this field is non-empty,
        // which gates the preview in onViewClicked.
        String picture = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            JSONArray ja= JSON.parseArray(picture);
            tvPhotoNumber.setText(ja.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }

    /**
     * 获取导购列表
     */
    private void getData() {
        String lat = "";
        String lng = "";
        if (mMapInfo != null) {
            lat = mMapInfo.getLat();
            lng = mMapInfo.getLng();
        } else {
            lat = String.valueOf(bdLocation.getLatitude());
            lng = String.valueOf(bdLocation.getLongitude());
        }
        LatLng point1 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);
        // The start marker sits at zIndex 1, below the guide markers at 15, so guides draw over
        // it.
        MarkerOptions option1 = new MarkerOptions().position(point1).icon(bitmapDescriptor1).zIndex(1).draggable(true);
        // Saved so that setMapCenter can remove it. getData itself never removes an earlier start
        // marker.
        startOverlay = mBaiduMap.addOverlay(option1);

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point1);
        // The map centres on the point at once, then the zoom to 12 is animated as a separate
        // step.
        mBaiduMap.setMapStatus(msu);

        MapStatusUpdate newZoom = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.animateMapStatus(newZoom);

        RequestParams params = new RequestParams();

        params.put("lat", lat);
        params.put("lng", lng);
        // An empty condition is sent, so the request filters by position alone.
        params.put("condition", "");

        // Both the success and failure callbacks dismiss this dialog. A failure shows nothing
        // else.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/g3/G3A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response data = new Response(responseString);
                if (data.okData()) {
                    // A response that fails okData shows the server's message as an error toast,
                    // and no markers are added.
                    shopGuides = data.getResponseArray(ShopGuideNewCar.class);
                    Log.d("ShopGuideMapList", "shopGuides.size():" + shopGuides.size());
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addOverShopGuide() {
        // Markers are added inside Glide callbacks, so they appear in the order the images finish
        // loading, not in list order.
        for (ShopGuideNewCar shopGuide : shopGuides) {
            double latitude = Double.parseDouble(shopGuide.getLat());
            double longitude = Double.parseDouble(shopGuide.getLng());
            String head = shopGuide.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);

            LatLng point = new LatLng(latitude, longitude);
            //构建Marker图标
            final View view = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = view.findViewById(R.id.head_img);

            // The 50 by 50 target asks Glide for a small head image. On success the image is put
            // into the marker layout before the marker is built.
            SimpleTarget<Drawable> drawableSimpleTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, view, shopGuide, false);
                }
            };
            Glide.with(mContext)
                    .load(head)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // A failed image load still adds the marker, using whatever head image
                            // the layout shows by default.
                            showLineMarker(point, view, shopGuide, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Returning false lets Glide pass the resource on to the target above,
                            // and that target is what adds the marker on success.
                            return false;
                        }
                    }).into(drawableSimpleTarget);
        }
    }

    /**
     * Turns the view into a static bitmap icon; later changes to the view do not reach the marker.
     * When skipAnim is false the marker grows in; both branches add it at zIndex 15.
     */
    private void showLineMarker(LatLng point, View view, ShopGuideNewCar shopGuide, boolean skipAnim) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).zIndex(15).position(point);
        Overlay overlay = null;
        // Both calls in this class pass false, so the grow animation is always used.
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(options);
        } else {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(options);
        }
        Bundle bundle = new Bundle();
        // Stored under "content", the same key showDaoYou reads back on tap.
        bundle.putParcelable("content", shopGuide);
        overlay.setExtraInfo(bundle);
    }

    /**
     * Dispatches the locate button, the card buttons and the back icon. Every card action depends
     * on selectShopGuide being set by an earlier marker tap.
     */
    @OnClick({R.id.iv_ding_wei, R.id.iv_close, R.id.ll_zi_xun, R.id.tv_voice, R.id.ll_detail, R.id.iv_head,
            R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ding_wei:
                // Recentres on the latest broadcast or extra location. setMapCenter does nothing
                // when none has arrived.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_close:
                // Hiding the card leaves selectShopGuide set. The next marker tap overwrites it.
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                // The chat screen gets the guide's uid, name and head image, packed in a Login
                // object.
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
            case R.id.ll_detail:
                Intent intentDetail = new Intent(mContext, HouseRentWebViewActivity.class);
                // The relative path passes the guide's uid as both userid and sid.
                intentDetail.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intentDetail);
                break;
            case R.id.iv_head:
                // Each array element contributes its originUrl. The preview opens only when at
                // least one URL was collected.
                ArrayList<String> listPicture = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray ja= JSON.parseArray(picture);
                    for (int i = 0; i < ja.size(); i++) {
                        listPicture.add(ja.getJSONObject(i).getString("originUrl"));
                    }
                    if (listPicture.size() > 0) {
                        PhotoPreview.builder().setPhotos(listPicture).setShowDeleteButton(false).start(mContext);
                    }
                }
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    /**
     * Plays the guide's audio from the local cache when a copy exists, otherwise streams it from
     * the URL and caches it in parallel.
     */
    private void playVoice(final String voicePath) {
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        // The name keeps its leading slash. A path ending in /v/123.amr gives "/123.amr", and File
        // then resolves it inside the audio directory.
        String name = voicePath.substring(voicePath.lastIndexOf("/"));
        final File voice = new File(ReaderImplCount.getAudioPath(mContext), name);
        if (voice.exists()) {
            // Playback starts on a new thread. The completion and error listeners both stop the
            // shared player.
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voice).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            }, new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not go on to call the completion listener.
                                    return true;
                                }
                            });
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voicePath).build(),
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

            // The download runs alongside the stream; a failed download removes its file, so
            // voice.exists() accepts only a finished one.
            downloadUserAudioFile(voicePath);
        }
    }

    /**
     * Saves the audio under the same name playVoice derives, so the next exists() check in
     * playVoice finds it.
     */
    private void downloadUserAudioFile(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }

        File audioFile = new File(ReaderImplCount.getAudioPath(mContext),
                fileUrl.substring(fileUrl.lastIndexOf("/")));

        RequestParams audioRequestParams = new RequestParams();
        // The current user's id is sent as server_id with the download request.
        audioRequestParams.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(fileUrl, audioRequestParams, false,
                new FileAsyncHttpResponseHandler(audioFile) {
                    // A successful download keeps the file where FileAsyncHttpResponseHandler
                    // wrote it, which is the cache path playVoice checks.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          File file) {
                        file.delete();
                    }
                });
    }

    //-----------baidu map------------------
    private Overlay startOverlay;

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mapView.onDestroy();
        //停止播放声音
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * Returns early without a location or map, which covers the locate button being pressed before
     * any fix arrives.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        // Accuracy comes from the fix radius, and direction is passed through as given.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // From here on the my-location layer uses the same icon as the start marker that was just
        // removed, so only one marker shows the point.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location), android.R.color.transparent, android.R.color.transparent));
        //设置缩放
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation
                .getLatitude(), bdLocation.getLongitude()), 12);
        // Zoom 12 matches the zoom that getData and the MapInfo branch in onCreate use.
        mBaiduMap.animateMapStatus(status);
    }
}
