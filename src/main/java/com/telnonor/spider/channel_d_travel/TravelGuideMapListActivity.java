/*
 * Shows nearby guides as head-photo markers on a map and opens a detail panel for whichever marker
 * is tapped. onCreate sets up the map and picks a starting position: a MapInfo extra first, then a
 * "bdLocation" extra, otherwise the first GPS broadcast caught by mReceiver. getData drops a pin
 * at that position, recenters, and posts the coordinates to the guide list endpoint.
 * addOverShopGuide then builds one marker per guide with the guide parcelled into its extra info.
 * showDaoYou fills the panel from a tapped marker and stores that guide in selectShopGuide, which
 * the panel's click handlers in onViewClicked read.
 */
package com.telnonor.spider.channel_d_travel;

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
import android.view.LayoutInflater;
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
 * @描述 导购列表地图
 */
public class TravelGuideMapListActivity extends BaseActivity {
    /**
     * Set only from the DATA intent extra; when non-null, getData takes its string coordinates in
     * place of bdLocation.
     */
    private MapInfo mMapInfo;
    /**
     * Intent extra key whose value must be a serializable MapInfo holding numeric latitude and
     * longitude strings.
     */
    public static final String DATA = "mapinfo";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Pin that getData drops at the query position; setMapCenter removes it before moving the
     * location layer.
     */
    private Overlay startOverlay;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * Replaced by each successful guide list response and walked by addOverShopGuide to create the
     * markers.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * 当前点击的导购
     */
    private ShopGuideNewCar selectShopGuide;
    /**
     * 定位模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * 定位的点
     */
    private BDLocation bdLocation;
    /**
     * Accepts only the GPS action and reads the BDLocation parcelled under "bdLocation" inside the
     * "date" bundle. Every broadcast refreshes bdLocation, so the locate button always uses the
     * latest fix, but only the first one while isFirstLoc is true centers the map and loads
     * guides.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Clearing the flag first makes later broadcasts update bdLocation only, so guides
                // are requested once per screen.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };
    /**
     * Starts true; onCreate clears it when the intent already supplies a position, so the
     * broadcast path never triggers a second load.
     */
    private boolean isFirstLoc = true;
    private BaiduMap mBaiduMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("食导");
        rlInfo.setVisibility(View.GONE);
        // Hides the map view's second child, but only when it is an ImageView or ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Starting view at zoom 15 on Constant.LocalLat and LocalLng, shown until a real position
        // recenters the map at zoom 12.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(u);

        // Returning true marks the marker click as handled.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                return true;
            }
        });
        // Each callback is empty, so map movement triggers no reload of guides.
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

            }
        });

        // The location layer must be on for the MyLocationData passed in setMapCenter to appear;
        // NORMAL mode leaves the camera where the code puts it.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null,
                android.R.color.transparent,
                android.R.color.transparent));


        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so other apps cannot deliver the GPS action here; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Order of sources: MapInfo extra, then "bdLocation" extra; with neither, nothing loads
        // until the first GPS broadcast. Double.parseDouble throws on non-numeric MapInfo strings.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12f);
            mBaiduMap.animateMapStatus(u2);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * The start pin from getData carries no extra info, so tapping it returns at the first check
     * and leaves the panel unchanged.
     */
    private void showDaoYou(Marker marker) {
        // A marker created without setExtraInfo has no bundle and is ignored.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return;
        }
        // Stored for onViewClicked; the voice, photo, chat and detail handlers all act on the last
        // marker tapped.
        selectShopGuide = extraInfo.getParcelable("content");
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
        // The score string must parse as a float, or Float.parseFloat throws
        // NumberFormatException.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());

        // Voice text is enabled only when an audio URL exists, which keeps playVoice from being
        // reached through a disabled view.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(selectShopGuide.getReaderTime() + "");
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        String goodness = selectShopGuide.getGoodness();
        if (TextUtils.isEmpty(goodness)) {
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Only the exact gender "1" gets the blue style; empty, null or any other value falls to
        // the pink style.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        // picture is a JSON array string; for example "[{...},{...}]" gives "2张". A non-empty
        // string enables the head image for preview even when the array is "[]".
        String picture = selectShopGuide.getPicture();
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
     * Prefers mMapInfo, otherwise uses bdLocation, so a caller must have set one of them. The pin
     * is added at zIndex 1 so guide markers at zIndex 15 draw above it.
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
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .zIndex(1).draggable(true);
        //在地图上添加Marker，并显示
        startOverlay = mBaiduMap.addOverlay(option);

        // Recenters instantly, then animates only the zoom to 12, so the animation starts from the
        // new center.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);

        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(12f);
        mBaiduMap.animateMapStatus(u);

        // Always requests type 0 with an empty condition; only the coordinates vary.
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("type", 0);
        params.put("condition", "");
        showProgressDialog("加载导购中...");
        // The progress dialog is dismissed in both callbacks; a failure shows nothing else, while
        // a server-side error shows its message as a toast.
        SpiderAsyncHttpClient.post("/e1/E1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Markers are created only after a successful response; a response without ok
                    // data leaves shopGuides unchanged.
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
     * 渲染导购覆盖物
     */
    private void addOverShopGuide() {

        // Each guide gets its own inflated view because fromView snapshots the view when the
        // marker is added. The head must be set before that, so the marker is added from whichever
        // Glide callback runs. Markers therefore appear in load-completion order, not list order.
        for (ShopGuideNewCar shopGuide : shopGuides) {

            // Coordinates are strings; a non-numeric one throws here and stops the loop for the
            // remaining guides.
            Double lat = Double.parseDouble(shopGuide.getLat());
            Double lng = Double.parseDouble(shopGuide.getLng());
            String head=shopGuide.getTrueheadsmall();
            Log.d("ShopGuideMapList","head=="+head);
            //定义Maker坐标点
            final LatLng point = new LatLng(lat, lng);

            LayoutInflater inflater = getLayoutInflater();
            final View markerView = inflater.inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = (CircleImageView) markerView.findViewById(R.id.head_img);

            // Glide delivers the head sized to 50 by 50 before it is drawn into the circular view.
            SimpleTarget<Drawable> simpleTarget= new SimpleTarget<Drawable>(50,50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);

                    // 添加Marker点
                    showLineMarker(point, markerView, shopGuide, false);
                }
            };
            // On a failed load the marker is still added, showing whatever image the inflated
            // layout holds; returning false leaves the failure unconsumed.
            Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // 添加Marker点
                    showLineMarker(point, markerView, shopGuide, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets the success reach simpleTarget, which adds the marker.
                    return false;
                }
            }).into(simpleTarget);


        }
    }

    /**
     * 添加覆盖物
     */
    private void showLineMarker(LatLng latLng, View view, ShopGuideNewCar shopGuide, boolean skipAnim) {
        //绘制Marker
        //加载自定义的图标
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        // zIndex 15 keeps guide markers above the start pin at zIndex 1.
        OverlayOptions overlayOptions = new MarkerOptions()
                .icon(bitmapDescriptor)
                .zIndex(15)
                .position(latLng);
        Overlay mMarker;
        // False gets the grow animation, true adds the marker without one. All current callers
        // pass false.
        if (skipAnim) {
            mMarker = mBaiduMap.addOverlay(overlayOptions);

        } else {
            ((MarkerOptions) overlayOptions).animateType(MarkerOptions.MarkerAnimateType.grow);
            mMarker = mBaiduMap.addOverlay(overlayOptions);

        }

        // The key "content" must match the one showDaoYou reads, or taps would find no guide.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", shopGuide);
        mMarker.setExtraInfo(bundle);
    }

    /**
     * All cases except back, locate and close use selectShopGuide, which only a marker tap sets.
     */
    @OnClick({R.id.left_icon, R.id.iv_ding_wei, R.id.tv_voice, R.id.ll_zi_xun, R.id.iv_close, R.id.iv_head, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_ding_wei:
                // setMapCenter ignores a null bdLocation, so this does nothing before any position
                // is known.
                setMapCenter(bdLocation);
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_head:
                ArrayList<String> photos = new ArrayList<>();
                // Collects each array element's "originUrl" in order; the preview opens only when
                // at least one URL was found.
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String imagePath = jsonArray.getJSONObject(i).getString("originUrl");
                        photos.add(imagePath);
                    }
                    if (photos.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(photos)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.ll_zi_xun:
                // Builds a Login from the guide's uid, name and small head and hands it to the
                // chat screen under "data".
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
            case R.id.ll_detail:
                Intent intent2 = new Intent(mContext, DWebViewActivity.class);
                // The guide's uid fills both the userid and sid query parameters of the detail
                // page path.
                intent2.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent2);
                break;
        }
    }


    /**
     * The cache name is everything from the last '/', for example ".../a/v.amr" gives "/v.amr",
     * resolved under the audio directory. A path with no '/' makes substring(-1) throw.
     */
    private void playVoice(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //获取音频播放地址
        String file = path.substring(path.lastIndexOf("/"));
        final File f = new File(ReaderImplCount.getAudioPath(mContext), file);

        // A cached file is played from disk; otherwise the URL is streamed and downloaded
        // alongside it so the next play finds the file. Both branches start playback on a new
        // thread and stop the player on completion or error.
        if (f.exists()) {
            new Thread() {
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(f).build(), new MediaPlayer.OnCompletionListener() {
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
                @Override
                public void run() {
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(path).build(), new MediaPlayer.OnCompletionListener() {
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
            // The download starts as soon as streaming is kicked off, not after playback ends.
            downloadUserAudioFile(path);
        }
    }

    private void downloadUserAudioFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Derives the same cache file as playVoice, so a finished download is found by the
        // f.exists() check there.
        String file = path.substring(path.lastIndexOf("/"));
        final File f = new File(ReaderImplCount.getAudioPath(mContext), file);
        RequestParams params = new RequestParams();
        // The current user id goes with the request as server_id.
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(path, params, false, new FileAsyncHttpResponseHandler(f) {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, File file) {
                // A failed download deletes the partial file so playVoice does not later treat it
                // as a valid cache hit.
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });
    }

    @Override
    protected void onPause() {
        // The MapView has no lifecycle of its own and must get pause, resume and destroy from the
        // activity.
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
        // Unregisters the receiver from onCreate and stops audio so neither outlives the activity.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * 更新地图中心点
     */
    public void setMapCenter(BDLocation bdLocation) {
        // Called by the receiver before getData and by the locate button, so it must tolerate a
        // missing location.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        // Removing the pin leaves the location layer as the only position mark until getData adds
        // a fresh pin.
        if (startOverlay != null) {
            startOverlay.remove();
        }

        // Radius, direction and coordinates from the fix feed the location layer enabled in
        // onCreate.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // Same zoom 12 as getData, so recentering keeps the scale the guide markers were loaded
        // at.
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 12f);
        mBaiduMap.animateMapStatus(u2);
    }
}
