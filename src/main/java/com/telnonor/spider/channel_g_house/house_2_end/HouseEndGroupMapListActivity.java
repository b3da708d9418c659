/*
 * Shows groups returned by the server as logo markers on a Baidu map around the user's position,
 * with an info card for the tapped marker. The position comes either from the launching intent or
 * from the first GPS broadcast. That position centres the map, and its latitude and longitude feed
 * a list request, or a search request when a search term was also passed. Each successful response
 * replaces carGroups, and addOverShopGuide turns the list into markers, each carrying its CarGroup
 * so showCarGroup can fill the card. The card's detail and consult buttons read selectGroup, which
 * is set only when a marker is tapped.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_b_car.Entity.CarGroup;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses mContext, showProgressDialog and dismissProgressDialog inherited from BaseActivity;
 * mContext is the context passed to every request handler, toast and Intent below.
 */
public class HouseEndGroupMapListActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * The info card, bound from R.id.ll_info; it is hidden on start and by iv_close, and shown
     * again by showCarGroup.
     */
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    private MediaPlayer mediaPlayer;
    /**
     * Search term from the launching intent, sent to the server as the "brand" parameter.
     */
    private String searchContent;
    /**
     * Every GPS broadcast refreshes bdLocation, but only the first one while isFirstLoc is still
     * true centres the map and loads groups, so later fixes never trigger another request.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location arrives nested: a Bundle extra under "date" holding the BDLocation
                // under "bdLocation".
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };

    /**
     * Latest known position; the locate button re-centres on it, and setMapCenter does nothing
     * while it is still null.
     */
    private BDLocation bdLocation;

    /**
     * Replaced as a whole by each successful list or search response.
     */
    private List<CarGroup> carGroups = new ArrayList<>();
    private boolean isFirstLoc = true;//是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BaiduMap mBaiduMap = null;
    private Overlay startOverlay;
    private MapInfo mMapInfo;
    public static final String DATA = "mapinfo";
    /**
     * Group whose card is showing; set in showCarGroup and read by the detail and consult buttons.
     */
    private CarGroup selectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("尾房群");
        rlInfo.setVisibility(View.GONE);
        // Hides the map's child at index 1 only when it is an ImageView or ZoomControls, so any
        // other view in that slot stays visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showScaleControl(false);//不显示比例尺
        mapView.showZoomControls(false);//隐藏缩放控件
        mBaiduMap = mapView.getMap();//获取控制器

        // Starting camera at Constant.LocalLat/LocalLng, zoom 15, until a real position arrives;
        // setMapCenter then zooms to 12 and addOverShopGuide fits the markers.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)) //设置缩放中心点
                .zoom(15.0f).build());
        mBaiduMap.setMapStatus(msu);//设置缩放级别
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showCarGroup(marker);
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图状态开始改变
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            //地图状态结束改变
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            //地图状态改变中
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层
        //初始化图标
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction shown and the default location icon (null custom marker).
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so broadcasts from other apps are not delivered; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Search term plus location starts a search; location alone starts the plain list; with
        // neither, the first GPS broadcast starts the list. Clearing isFirstLoc here keeps a later
        // broadcast from loading a second time.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);
            isFirstLoc = false;
            getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        }
    }

    private void showCarGroup(Marker marker) {
        // Reads back the CarGroup that showLineMarker stored under "content"; with none, the card
        // is left as it was.
        selectGroup = marker.getExtraInfo().getParcelable("content");
        if (selectGroup == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // An empty logo skips loading, so ivHead keeps whatever image it showed before.
        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(this).load(selectGroup.getLogo()).into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // A level of 3 shows as "LV3".
        tvClass.setText("LV" + selectGroup.getLevel());
        // tvDistance is given the district text, not a computed distance.
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());
    }

    /**
     * Same flow as getData but posts the search term as "brand" with the coordinates to the search
     * endpoint.
     */
    private void getSearchData(String searchContent, String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("brand", searchContent);
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载房群中...");
        SpiderAsyncHttpClient.post("/g3/G3B/searchGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    // A rejected response shows the server message as an error toast and leaves
                    // carGroups unchanged.
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the coordinates as strings to the list endpoint; on success the returned groups are
     * drawn by addOverShopGuide.
     */
    private void getData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载车群中...");
        SpiderAsyncHttpClient.post("/g3/G3B/groupList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    carGroups = response.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 为每个群添加标记，并将地图范围调整为包含所有标记
     */
    private void addOverShopGuide() {
        // Collects the point of every group that has coordinates so the camera can be fitted to
        // them afterwards.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final CarGroup carGroup : carGroups) {
            // Groups with an empty lat or lng get no marker and do not affect the bounds; a
            // non-numeric value makes parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(carGroup.getLat()) && !TextUtils.isEmpty(carGroup.getLng())) {
                double lat = Double.parseDouble(carGroup.getLat());
                double lng = Double.parseDouble(carGroup.getLng());
                String logoImage = carGroup.getLogo();
                final LatLng point = new LatLng(lat, lng);
                // Each group needs its own inflated view, because the marker bitmap is taken from
                // it only after its logo has loaded.
                final View view = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
                final CircleImageView headImg = view.findViewById(R.id.head_img);
                // Requests the logo at 50 by 50 pixels; on success the image is set on the view
                // before the marker is made, so the snapshot includes it.
                SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable>
                            transition) {
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, view, carGroup, false);
                    }
                };
                // The marker is added asynchronously: by simpleTarget when the logo loads, or by
                // the listener's onLoadFailed when it does not, so a group whose logo fails still
                // gets a marker with the layout's default head image.
                Glide.with(mContext).load(logoImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                showLineMarker(point, view, carGroup, false);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets the loaded image go on to simpleTarget.
                                return false;
                            }
                        })
                        .into(simpleTarget);
                // Points are added right away, not in the image callbacks, so the bounds are
                // complete when the loop ends even while markers are still arriving.
                builder.include(point);
            }
        }
        // With an empty list the camera is left where it was; otherwise it is moved to show the
        // collected points.
        if (carGroups != null && carGroups.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * With skipAnim false the marker uses the grow animation. Every call in this class passes
     * false.
     */
    private void showLineMarker(LatLng center, View markerView, CarGroup carGroup, boolean skipAnim) {
        // The bitmap is a snapshot of the view at this moment; later changes to the view do not
        // reach the marker.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions overlayOptions = new MarkerOptions().icon(bitmapDescriptor).zIndex(15).position(center);
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(overlayOptions);
        } else {
            overlayOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(overlayOptions);
        }
        // This Bundle is what showCarGroup reads back when the marker is tapped.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        overlay.setExtraInfo(bundle);
    }

    /**
     * The five click listeners are attached by the generated view binding, which forwards each
     * click here.
     */
    @OnClick({R.id.left_icon, R.id.iv_close, R.id.iv_ding_wei, R.id.ll_zi_xun,R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_close:
                // Only hides the card; selectGroup keeps the last tapped group.
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext, HouseEndGroupDetailActivity.class);
                // Opens the detail screen with the selected group's id under "id".
                intent.putExtra("id", selectGroup.getId());
                startActivity(intent);
                break;
            case R.id.iv_ding_wei:
                // Re-centres on the last known position; before any position is known setMapCenter
                // returns without change.
                setMapCenter(bdLocation);
                break;
            case R.id.ll_zi_xun:
                joinGroup();
                break;
        }
    }

    /**
     * Posts the selected group id and the current user id; on success it opens
     * ChatMerchantActivity for the group, using the company and logo from the response.
     */
    private void joinGroup() {
        RequestParams params = new RequestParams();
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g3/G3B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The response content is parsed as a JSON object whose "company" and "logo"
                    // become the chat's nickname and small head image.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    // The chat peer id is the group id, and mIsRoom is set to 703.
                    login.uid = selectGroup.getId();
                    login.nickname = jsonObject.getString("company");
                    login.headsmall = jsonObject.getString("logo");
                    login.mIsRoom = 703;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {

            }
        });
    }


    @Override
    protected void onPause() {
        // The Baidu MapView needs the activity's pause, resume and destroy forwarded to it.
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
        // Matches the registration in onCreate; the receiver is removed before the map view is
        // destroyed.
        unregisterReceiver(mReceiver);
        mapView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    //将定位对象居中
    public void setMapCenter(BDLocation location) {
        // A null location, or a map not yet obtained, leaves the map untouched.
        if (location == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        //显示定位
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        // Draws the location marker with the fix's accuracy radius and direction, then animates
        // the camera to that point at zoom 12.
        mBaiduMap.setMyLocationData(locData);
        // 更新地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12);
        mBaiduMap.animateMapStatus(msu);//设置缩放级别
    }

}
