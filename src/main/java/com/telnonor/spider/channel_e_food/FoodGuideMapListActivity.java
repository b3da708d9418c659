/*
 * Shows guides as markers on a map around either a passed-in point or the device location, and
 * opens a card with actions for the tapped guide. onCreate sets up the map and a location
 * broadcast receiver. If the intent carries a MapInfo or a location, it centers and loads at once;
 * otherwise the first broadcast does so, guarded by isFirstLoc. getData posts the origin to the
 * guide list endpoint, then addOverShopGuide loads each head image and showLineMarker turns it
 * into a marker carrying its guide. A marker tap stores selectShopGuide through showDaoYou, and
 * onViewClicked reads it for details, voice, photos and chat.
 */
package com.telnonor.spider.channel_e_food;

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

/**
 * 描述：导购列表
 */
public class FoodGuideMapListActivity extends BaseActivity {
    /**
     * Set to NORMAL in onCreate and read only when building the location configuration there.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * The guide card: hidden at start, shown by showDaoYou, hidden again by iv_close.
     */
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.iv_certify_shen_fen)
    ImageView ivCertifyShenFen;
    @BindView(R.id.iv_certify_zheng_shu)
    ImageView ivCertifyZhengShu;
    @BindView(R.id.iv_certify_bao)
    ImageView ivCertifyBao;
    @BindView(R.id.iv_certify_phone)
    ImageView ivCertifyPhone;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Shows the guide's reader time and is enabled only when the guide has an audio link.
     */
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * Intent key for a serializable MapInfo; when present, its lat/lng strings are both the map
     * center and the query origin.
     */
    public static final String DATA = "mapinfo";
    /**
     * When non-null, getData takes the origin from here instead of bdLocation.
     */
    private MapInfo mMapInfo;
    private BaiduMap mBaiduMap;
    /**
     * Replaced by each successful list response and walked by addOverShopGuide to place one marker
     * per guide.
     */
    private List<ShopGuideNewCar> shopGuides;
    /**
     * The guide from the last tapped marker; every card action in onViewClicked reads it.
     */
    private ShopGuideNewCar selectShopGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_shop_guide);
        ButterKnife.bind(this);
        tvTitle.setText("食导");
        rlInfo.setVisibility(View.GONE);
        //缩放控件
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapView.showScaleControl(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Default view at zoom 15 on the stored coordinates, shown until an intent extra or a
        // location broadcast moves the map.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());

        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showDaoYou(marker);
                // Returning true reports the tap as handled by this listener.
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

        // Turns on the my-location layer that setMapCenter feeds; the configuration below enables
        // direction and passes null for the marker icon.
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from this app reach the receiver; onDestroy unregisters
        // it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The MapInfo extra wins over a bdLocation extra. Either one clears isFirstLoc, so later
        // broadcasts only refresh bdLocation and do not load the list again; with neither extra,
        // the first broadcast loads it.
        if (getIntent().hasExtra(DATA)) {
            isFirstLoc = false;
            mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
            // The strings are parsed as decimal degrees, e.g. "31.2" and "121.5" give a zoom-12
            // view on (31.2, 121.5); getData repeats this center and zoom.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()),
                    Double.parseDouble(mMapInfo.getLng())), 12);
            mBaiduMap.animateMapStatus(update);
            getData();
        } else if (getIntent().hasExtra("bdLocation")) {
            isFirstLoc = false;
            // Kept in bdLocation so that iv_ding_wei can recenter on it later.
            bdLocation = getIntent().getParcelableExtra("bdLocation");
            setMapCenter(bdLocation);
            getData();
        }
    }

    /**
     * Fills the card from the guide that showLineMarker put under "content". The origin marker
     * from getData has no extra info, so tapping it returns early and leaves the card as it was.
     */
    private void showDaoYou(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle == null) {
            return;
        }
        selectShopGuide = bundle.getParcelable("content");
        if (selectShopGuide == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        String image = selectShopGuide.getTrueheadsmall();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(ivHead);
        }
        // Level is shown with an "LV" prefix, e.g. level 3 becomes "LV3".
        tvClass.setText("LV" + selectShopGuide.getLevel());
        tvName.setText(selectShopGuide.getTruename());
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
        tvTime.setText(selectShopGuide.getWork());
        tvCharge.setText("¥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
        // District and distance are joined with no separator.
        tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
        // INVISIBLE rather than GONE keeps the voice view's space in the layout when the guide has
        // no audio.
        if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(selectShopGuide.getReaderTime() + "");
            tvVoice.setEnabled(true);
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
            tvVoice.setEnabled(false);
        }
        String goodness = selectShopGuide.getGoodness();
        // An empty goodness falls back to a fixed phrase followed by the guide's work text.
        if (TextUtils.isEmpty(goodness)) {
            tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
        } else {
            tvGoodness.setText(goodness);
        }
        tvAge.setText(selectShopGuide.getAge());
        // Only gender "1" gets the blue style; any other value, empty included, gets the pink one.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
        // picture holds a JSON array string. Its size gives the count, e.g. two entries give "2张".
        // The head image stays clickable only when the string is non-empty, which is the case the
        // iv_head click uses to build the preview.
        String picture = selectShopGuide.getPicture();
        if (!TextUtils.isEmpty(selectShopGuide.getPicture())) {
            JSONArray jsonArray = JSON.parseArray(picture);
            tvPhotoNumber.setText(jsonArray.size() + "张");
            ivHead.setEnabled(true);
        } else {
            tvPhotoNumber.setText("0张");
            ivHead.setEnabled(false);
        }
    }


    // 首次定位
    private boolean isFirstLoc = true;
    /**
     * The origin marker added by getData; setMapCenter removes it.
     */
    private Overlay startOverlay;
    /**
     * Latest known location, overwritten by every broadcast and used by getData when there is no
     * MapInfo.
     */
    private BDLocation bdLocation;

    /**
     * 接收定位广播，首次定位时居中地图并加载导购
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location is read from "bdLocation" inside the "date" bundle extra of the
                // broadcast.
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

    /**
     * Takes the origin from mMapInfo, or else from bdLocation, and sends the same lat/lng strings
     * to the server that it parses for the map. The origin marker uses zIndex 1, so guide markers
     * at zIndex 15 draw above it.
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
        LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(1)
                .draggable(true);
        startOverlay = mBaiduMap.addOverlay(options);

        // Jumps to the origin at once, then animates the zoom to 12.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(msu);
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.animateMapStatus(update);

        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        // type 0 and an empty condition are sent on every request.
        params.put("type", 0);
        params.put("condition", "");
        // Both callbacks dismiss this dialog, so it closes on success and on failure alike.
        showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/e1/E1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                // On success the list is parsed into ShopGuideNewCar items and markers are added;
                // otherwise the server message is shown as an error toast.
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
     * Each guide inflates its own marker view, so every bitmap holds its own head image. A marker
     * is added whether the head load succeeds or fails, so each guide gets exactly one marker.
     * Markers appear as loads finish, not in list order.
     */
    private void addOverShopGuide() {
        for (final ShopGuideNewCar guide : shopGuides) {
            //字符串转Double
            double lat = Double.parseDouble(guide.getLat());
            double lng = Double.parseDouble(guide.getLng());
            String head = guide.getTrueheadsmall();
            Log.d("ShopGuideMapList", "head==" + head);
            final LatLng point = new LatLng(lat, lng);
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);

            // The target asks for a 50 by 50 drawable; the marker is built only after the image is
            // set, because showLineMarker snapshots the view.
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, guide, false);
                }
            };

            Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLineMarker(point, markerView, guide, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide pass the drawable on to simpleTarget, which
                    // builds the marker.
                    return false;
                }
            }).into(simpleTarget);
        }
    }

    /**
     * Converts the inflated view to a bitmap icon, so it must be called after the head image is
     * set, and attaches the guide under "content" for showDaoYou. When skipAnim is false the
     * marker gets the grow animation; when true it is added without one.
     */
    private void showLineMarker(LatLng point, View markerView, ShopGuideNewCar guide, boolean skipAnim) {
        BitmapDescriptor guideMarker = BitmapDescriptorFactory
                .fromView(markerView);
        MarkerOptions ooB = new MarkerOptions().icon(guideMarker)
                .zIndex(15)
                .position(point);

        Overlay guideOverlay;
        // Both branches add the same options; only the grow animation differs, and the only caller
        // in this class passes false.
        if (skipAnim) {
            guideOverlay = mBaiduMap.addOverlay(ooB);
        } else {
            ooB.animateType(MarkerOptions.MarkerAnimateType.grow);
            guideOverlay = mBaiduMap.addOverlay(ooB);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("content", guide);
        // This bundle is what showDaoYou reads back when the marker is tapped.
        guideOverlay.setExtraInfo(bundle);
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle is forwarded from the activity.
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
        // Undoes the registration made in onCreate, and stops the shared audio player so a guide's
        // voice does not keep playing after the screen closes.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * All actions except close, back and recentering act on selectShopGuide, which showDaoYou sets
     * before it makes the card visible.
     */
    @OnClick({R.id.iv_ding_wei, R.id.iv_head, R.id.left_icon, R.id.ll_zi_xun, R.id.iv_close, R.id.tv_voice, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, EWebViewActivity.class);
                // The guide's uid is used for both the userid and sid query values.
                intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
                startActivity(intent);
                break;
            case R.id.tv_voice:
                playVoice(selectShopGuide.getAudio());
                break;
            case R.id.iv_ding_wei:
                // Recenters on the last known location; setMapCenter also removes the origin
                // marker, and it does nothing while no location has arrived.
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                // Collects each picture's "originUrl"; the preview opens only when at least one
                // URL was found.
                ArrayList<String> list = new ArrayList<>();
                String picture = selectShopGuide.getPicture();
                if (!TextUtils.isEmpty(picture)) {
                    JSONArray jsonArray = JSON.parseArray(picture);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        list.add(object.getString("originUrl"));
                    }
                    if (list.size() > 0) {
                        PhotoPreview.builder()
                                .setPhotos(list)
                                .setShowDeleteButton(false)
                                .start(mContext);
                    }
                }
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_zi_xun:
                Login login = new Login();
                login.uid = selectShopGuide.getUid();
                login.nickname = selectShopGuide.getTruename();
                login.headsmall = selectShopGuide.getTrueheadsmall();
                // The chat screen receives a Login built from the guide's uid, name and head, with
                // mIsRoom set to 100.
                login.mIsRoom = 100;
                Intent to = new Intent(mContext, ChatTempActivity.class);
                to.putExtra("data", login);
                startActivity(to);
                break;
        }
    }

    /**
     * Derives the cache name from the last "/" of the link, keeping the slash, e.g. "a/b/v.amr"
     * gives "/v.amr", which File places inside the audio directory. A cached file is played from
     * disk. Otherwise the link is streamed and downloaded to the same path, so the next tap plays
     * the local copy.
     */
    private void playVoice(String audio) {
        if (TextUtils.isEmpty(audio)) return;
        final String read_id = audio.substring(audio.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), read_id);
        if (file.exists()) {
            new Thread() {
                @Override
                public void run() {
                    // Playback starts on a new thread; completion and error both stop the shared
                    // player, and returning true from onError marks the error as handled.
                    RxAudioPlayer.getInstance().playNonRxy(
                            RxPlayConfig.file(file).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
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
                    RxAudioPlayer.getInstance().playNonRxy(
                            RxPlayConfig.url(audio).build(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                }
                            },
                            new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    RxAudioPlayer.getInstance().stopPlay();
                                    return true;
                                }
                            });
                }
            }.start();
            // The download runs while the stream plays and uses the same name derivation, so its
            // output lands where playVoice checks next time.
            downloadUserAudioFile(audio);
        }
    }

    /**
     * @param audio 资源链接
     * @Description 下载语音文件到本地音频目录
     */
    private void downloadUserAudioFile(String audio) {
        if (TextUtils.isEmpty(audio))
            return;
        String read_id = audio.substring(audio.lastIndexOf("/"));
        File audio_path = new File(ReaderImplCount.getAudioPath(mContext), read_id);

        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(audio, requestParams, false, new FileAsyncHttpResponseHandler(audio_path) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Deletes the partial file so that playVoice's exists check does not treat a
                // failed download as cached.
                file.delete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
            }
        });
    }

    /**
     * Does nothing until both a location and the map exist. It removes the origin marker, feeds
     * the position, accuracy and direction to the my-location layer, then animates to that point
     * at zoom 15. In onCreate and the receiver it runs before getData, which then re-adds the
     * origin marker and zooms to 12.
     */
    public void setMapCenter(BDLocation bdLocation) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }

        if (startOverlay != null) {
            startOverlay.remove();
        }

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        //设置定位数据,也可以通过BitmapDescriptorFactory构建BitmapDescriptor定义图标
        mBaiduMap.setMyLocationData(locData);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude()), 15);
        mBaiduMap.animateMapStatus(msu);
    }
}
