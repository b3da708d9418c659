/*
 * Shows nearby shopping guides on a map and lets the user act on one of them. The map is centred
 * on one of three points: a MapInfo passed in the intent, a BDLocation passed in the intent, or
 * the first GPS broadcast received. getData then drops a start marker there, posts the coordinates
 * to guideList and hands the list to addOverShopGuide, which adds one avatar marker per guide once
 * that guide's image load ends. Tapping a marker copies the guide it carries into selectShopGuide
 * and fills the info panel, and the panel's click handlers all read that field. Audio plays on a
 * background thread and is cached under the audio directory on first play.
 */
package com.telnonor.spider.channel_i_jewel;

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
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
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
import com.telnonor.spider.channel_b_car.b5.ShopGuideDetailActivity;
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

public class JewelGuideMapListActivity extends BaseActivity {

    /**
     * Intent key for a serializable MapInfo. When present it takes precedence over any location,
     * and its lat/lng strings are used for both the camera and the guideList request.
     */
    public static final String DATA = "mapinfo";

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.left_icon)
    ImageView leftIcon;

    @BindView(R.id.iv_close)
    ImageView ivClose;


    // 百度地图对象
    private BaiduMap mBaiduMap = null;
    // 首次定位
    private boolean isFirstLoc = true;

    /**
     * Fixed to NORMAL in onCreate and only passed to the location layer configuration.
     */
    private LocationMode mCurrentMode;
    /**
     * Start marker from getData. setMapCenter removes it, and only a later getData adds one again,
     * so after pressing the locate button no start marker remains.
     */
    private Overlay startOverlay;

    /**
     * Replaced by each successful guideList response and iterated once by addOverShopGuide.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * When non-null, getData reads coordinates from here and ignores bdLocation.
     */
    private MapInfo mMapInfo;
    /**
     * Latest known device location, from the intent extra or from every GPS broadcast. The locate
     * button recentres on whatever value it holds.
     */
    private BDLocation bdLocation;
    /**
     * Guide behind the last tapped marker. The panel's click handlers (photos, voice, detail,
     * chat) all read it.
     */
    private ShopGuideNewCar selectShopGuide;

    // 百度定位回调
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every matching broadcast refreshes bdLocation. Only while isFirstLoc is still true
            // does it also centre the map and load guides, so the guides are requested once rather
            // than on each fix. The location is read from the bundle extra under "date".
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData();
                }
            }
        }
    };

    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;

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
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;

    /**
     * Binds the views, hides the built-in map controls, then picks the start point from the
     * intent. If the intent gives none, loading waits for the first GPS broadcast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("导购");
        rlInfo.setVisibility(View.GONE);

        //去掉放大缩小图标
        View zoom = mapView.getChildAt(1);
        // Child index 1 of the MapView is hidden only when it is an ImageView or ZoomControls, so
        // a different layout leaves it untouched.
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }

        //去掉比例尺
        mapView.showScaleControl(false);
        //去掉缩放控件
        mapView.showZoomControls(false);


        mBaiduMap = mapView.getMap();
        // Provisional camera at Constant.LocalLat/LocalLng, zoom 15, until a real position is
        // known.
        LatLng latLng = new LatLng(Constant.LocalLat, Constant.LocalLng);
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Returning true consumes the tap, so the SDK's default marker handling does not run after
        // showDaoYou.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                return true;
            }
        });


        // 设置地图监听(比例尺改变)
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            public void onMapStatusChangeStart(MapStatus status) {
            }

            public void onMapStatusChange(MapStatus status) {
            }

            public void onMapStatusChangeFinish(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }
        });

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mCurrentMode = LocationMode.NORMAL;
        // Turns on the location layer in NORMAL mode with direction shown and no custom icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));


        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered before the extras are checked, so later fixes still update bdLocation even
        // when an extra already triggered loading. RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from this app.
        ContextCompat.registerReceiver(this, mReceiver, myIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (getIntent().hasExtra(DATA)) {
            // Cleared so that the next GPS broadcast does not call getData a second time and add
            // duplicate markers.
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // The lat/lng strings must parse as doubles. The zoom of 12 matches the one getData
            // applies right after.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(u);
            getData();

        } else if (getIntent().hasExtra("bdLocation")) {
            // Same order as the MapInfo branch: clear the flag, centre the map, then load guides
            // around this location.
            isFirstLoc = false;
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * Fills the info panel from the guide stored in the marker's extra bundle under "content",
     * written by showLineMarker. The start marker from getData has no extra bundle and is ignored.
     */
    private void showDaoYou(Marker marker) {
        if (marker.getExtraInfo() == null) {
            return;
        }
        selectShopGuide = (ShopGuideNewCar) marker.getExtraInfo().getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }

        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }

        // With an empty avatar URL no load is started, so ivHead keeps the previously shown
        // guide's picture.
        if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) {
            Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
        }

        tvClass.setText("LV" + selectShopGuide.getLevel());

        tvName.setText(selectShopGuide.getTruename());

        // The score string is parsed as a float, for example "4.5" fills four and a half stars.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));

        tvTime.setText(selectShopGuide.getWork());

        tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());

        // District and distance are joined with no separator.
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());

        // The voice label shows the reader time and is only clickable when an audio URL exists,
        // which keeps playVoice from getting an empty URL via this button.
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
            // When a guide has no goodness text, a fixed prompt followed by the guide's work text
            // is shown instead.
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }

        tvAge.setText(selectShopGuide.getAge());
        // Only gender "1" gets the blue style. Any other value, including empty, gets the pink
        // one.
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
            // picture is a JSON array whose size is shown as the photo count. ivHead is enabled
            // only when the string is non-empty, which gates the photo preview in onViewClicked.
            JSONArray jsonArray = JSON.parseArray(picture);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }

    }

    /**
     * Needs mMapInfo or bdLocation to be set first. Both onCreate branches and the first broadcast
     * guarantee this before calling it.
     */
    private void getData() {
        String lat = "";
        String lng = "";
        if (mMapInfo != null) {
            lat = mMapInfo.getLat();
            lng = mMapInfo.getLng();

        } else {
            // The doubles are turned into strings so both sources go through the same parse and
            // request code below.
            lat = String.valueOf(bdLocation.getLatitude());
            lng = String.valueOf(bdLocation.getLongitude());
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location);
        // zIndex 1 keeps the start marker under the guide markers at zIndex 15.
        MarkerOptions oo = new MarkerOptions().position(latLng).icon(descriptor)
                .zIndex(1).draggable(true);
        // Kept so setMapCenter can remove it later.
        startOverlay = mBaiduMap.addOverlay(oo);
        //设置地图的中心位置
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        //设置地图的显示的详细程度
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(12f);
        // The camera jumps to the point first and then animates to zoom 12, overriding the zoom 15
        // set by setMapCenter.
        mBaiduMap.animateMapStatus(update);


        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        // The request sends type 0 and an empty condition alongside the coordinates.
        params.put("type", 0);
        params.put("condition", "");

        // The dialog is dismissed in both callbacks, so a failed request does not leave it
        // showing. Failures themselves show nothing to the user.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/i1/I1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                dismissProgressDialog();
                // Only okData responses reach the marker code. Otherwise the server message is
                // shown as an error toast.
                Response response = new Response(s);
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
        // Every guide gets its own inflated marker view. Markers appear as avatar loads finish, so
        // their order follows load completion rather than list order.
        for (ShopGuideNewCar shopGuideNewCar : shopGuides) {

            // Guide coordinates are strings and must parse as doubles.
            double lat = Double.parseDouble(shopGuideNewCar.getLat());
            double lng = Double.parseDouble(shopGuideNewCar.getLng());

            String head = shopGuideNewCar.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);

            LatLng latLng = new LatLng(lat, lng);
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);

            // Requests the drawable at 50×50. The marker is only built after the avatar is set,
            // because showLineMarker snapshots the view at that moment.
            SimpleTarget picTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(latLng, markerView, shopGuideNewCar, false);
                }
            };

            // The failure path still adds the marker using the layout's default image, so a guide
            // gets a marker whether its avatar loads or fails. Returning false in both callbacks
            // lets Glide go on to deliver the result to picTarget.
            Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLineMarker(latLng, markerView, shopGuideNewCar, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(picTarget);

        }
    }

    /**
     * Attaches the guide under "content", which showDaoYou reads back. skipAnim false adds a grow
     * animation. zIndex 15 keeps guide markers above the start marker at zIndex 1.
     */
    private void showLineMarker(LatLng latLng, View markerView, ShopGuideNewCar shopGuideNewCar, boolean skipAnim) {
        // The icon is a bitmap of the view taken now, so later changes to markerView do not show
        // on the map.
        BitmapDescriptor bit = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions().icon(bit).zIndex(15).position(latLng);
        Overlay markerLine;
        if (skipAnim) {
            markerLine = mBaiduMap.addOverlay(markerOptions);
        } else {
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            markerLine = mBaiduMap.addOverlay(markerOptions);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", shopGuideNewCar);
        markerLine.setExtraInfo(bundle);
    }


    /**
     * Every branch except close, locate and back dereferences selectShopGuide, set when a marker
     * is tapped.
     */
    @OnClick({R.id.iv_close, R.id.iv_ding_wei, R.id.iv_head, R.id.ll_detail, R.id.ll_zi_xun, R.id.tv_voice, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // setMapCenter returns without effect while bdLocation is still null.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                ArrayList<String> picList = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    // Each array element's originUrl becomes one preview page, and the preview
                    // opens only if at least one URL was found.
                    JSONArray jsonArray = JSON.parseArray(picture);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        picList.add(jsonObject.getString("originUrl"));
                    }

                    if (picList.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(picList)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }

                break;
            case R.id.tv_voice:
                String audio = selectShopGuide.getAudio();
                playVoice(audio);
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, ShopGuideDetailActivity.class);
                // The detail screen receives only the guide's uid.
                intent.putExtra("uid", selectShopGuide.getUid());
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                // The guide is wrapped as a Login with mIsRoom 100 and passed to the chat screen
                // under "data".
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                login.mIsRoom = 100;
                Intent intent1 = new Intent(mContext, ChatTempActivity.class);
                intent1.putExtra("data", login);
                startActivity(intent1);
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }


    /**
     * Caches by file name. The cache name is the URL from its last slash onwards, for example
     * ".../v/abc.amr" gives "/abc.amr", which File joins under the audio directory as abc.amr. If
     * that file exists it is played locally; otherwise the URL is streamed.
     */
    private void playVoice(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //检查本地是否存在该文件,判断文件是否存在
        String end = url.substring(url.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mContext), end);
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    // Played on a new thread. Both completion and error stop the shared player,
                    // and returning true from onError marks the error as handled.
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), new MediaPlayer.OnCompletionListener() {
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

            // The download runs alongside streaming. A failure is silent and removes the file, so
            // the next play just streams again.
            downloadUserAudioFile(url);
        }
    }

    /**
     * Writes the response body to the same cache path playVoice checks, so a later play of this
     * URL finds the local file.
     */
    private void downloadUserAudioFile(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        String end = audioUrl.substring(audioUrl.lastIndexOf("/"));
        File file = new File(ReaderImplCount.getAudioPath(mContext), end);
        RequestParams params = new RequestParams();
        // The current user id is sent as server_id with the download request.
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(audioUrl, params, false, new FileAsyncHttpResponseHandler(file) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }
        });
    }

    /**
     * The MapView is paused before the activity, and resumed before it in onResume.
     */
    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时,需调用MapView.onPause()
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onresume()
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
        unregisterReceiver(mReceiver);
        // The receiver is unregistered before the map is destroyed so a late broadcast cannot
        // touch the map. Any playing audio is stopped too, since the player is shared.
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }


    /**
     * Public, and called from the first broadcast, the intent-location path and the locate button.
     * Does nothing with a null location or before the map exists.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }

        // Removes getData's start marker, leaving the location layer's own icon as the only mark
        // at the user's position.
        if (startOverlay != null) {
            startOverlay.remove();
        }

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // 定位点居中
        LatLng bdLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // Zoom 15 here, but when getData follows, its zoom to 12 wins.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(bdLatLng, 15);
        mBaiduMap.animateMapStatus(u);

    }
}
