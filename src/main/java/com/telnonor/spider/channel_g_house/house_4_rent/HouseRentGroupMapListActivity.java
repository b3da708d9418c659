/*
 * Shows rental-house groups as logo markers on a Baidu map and lets the user open a tapped group's
 * info card, its detail screen or a merchant chat. The starting location comes either from the
 * launching intent, where an optional search term switches to the search request, or from the
 * first GPS broadcast. That location centres the map and feeds getData or getSearchData. Both
 * requests replace carGroups and call addOverShopGuide, which loads each logo asynchronously and
 * adds a marker carrying its group. Tapping a marker stores that group in selectGroup, which the
 * detail and join actions later read.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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

public class HouseRentGroupMapListActivity extends BaseActivity {

    public static final String DATA = "mapinfo";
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
    /**
     * Handles the app-wide GPS broadcast. It starts a load only for the first fix, and only when
     * the intent did not already supply a location, because isFirstLoc is cleared either here or
     * in onCreate.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // 位置信息变化
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The location is nested in a Bundle under the extra key "date", with the
                // BDLocation inside it under "bdLocation". bdLocation is overwritten on every
                // broadcast, so the locate button later recentres on the newest fix.
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                // Clearing the flag first means later fixes only refresh bdLocation and never
                // reload the groups.
                if (isFirstLoc) {
                    isFirstLoc = false;// 第一次定位时
                    setMapCenter(bdLocation);
                    getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
                }
            }
        }
    };
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Bound to ll_info but typed RelativeLayout; this is the pop-up card for the selected group,
     * hidden until a marker is tapped.
     */
    @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    private MediaPlayer mediaPlayer;
    private List<CarGroup> carGroups = new ArrayList<>();
    private MapInfo mMapInfo;
    private MyLocationConfiguration.LocationMode mCurrentMode;   //定位的模式。
    /**
     * True until a location is known. onCreate clears it when the intent carries "location", and
     * after that the receiver never triggers a load.
     */
    private boolean isFirstLoc = true;
    private Overlay startOverlay;
    private String searchContent;
    private BDLocation bdLocation;
    private BaiduMap mBaiduMap = null;
    /**
     * Group of the last tapped marker. Only showCarGroup sets it, and the detail and join actions
     * read it.
     */
    private CarGroup selectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        ButterKnife.bind(this);
        tvTitle.setText("租房群");
        // The info card starts hidden; showCarGroup reveals it and the close button hides it
        // again.
        rlInfo.setVisibility(View.GONE);
        // Hides the MapView child at index 1 when it is an ImageView or ZoomControls, on top of
        // turning off the scale and zoom controls below.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView ||
                child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Opens at Constant.LocalLat/LocalLng with zoom 15 until a real location arrives.
        // setMapCenter later animates to zoom 12, and addOverShopGuide fits the view to all
        // markers.
        MapStatusUpdate u1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(u1);
        // Returning true consumes the tap, so the map's default marker handling does not run.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showCarGroup(marker);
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
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction shown and no custom location icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null
                , android.R.color.transparent, android.R.color.transparent));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from this app reach the receiver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // With both extras, it searches groups by the term near that location; with only
        // "location", it loads nearby groups; with neither, it waits for the first GPS broadcast.
        // Both location branches clear isFirstLoc so the broadcast cannot start a second load.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent =  getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            setMapCenter(bdLocation);
            isFirstLoc = false;
            getSearchData(searchContent,String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        }
    }

    /**
     * Reads back the group that showLineMarker stored under "content" in the marker's extra info;
     * if no group is found, the card stays unchanged.
     */
    private void showCarGroup(Marker marker) {
        selectGroup = marker.getExtraInfo().getParcelable("content");
        if (selectGroup == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Without a logo URL the head image is not reloaded.
        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(this).load(selectGroup.getLogo())
                    .into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        // The level gets an "LV" prefix, so level 3 shows as "LV3"; the district string goes into
        // the distance field.
        tvClass.setText("LV" + selectGroup.getLevel());
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());
    }

    /**
     * Posts the search term under the key "brand" together with the coordinates. On success the
     * result replaces carGroups and markers are drawn the same way as in getData.
     */
    private void getSearchData(String searchContent, String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("brand", searchContent);//品牌
        params.put("lat", lat);
        params.put("lng", lng);
        // Both callbacks dismiss the dialog, so every finished request closes it.
        showProgressDialog("加载房群中...");
        SpiderAsyncHttpClient.post("/g4/G4B/searchGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response res = new Response(responseString);
                // On a failed status the server message is shown as an error toast and the
                // existing markers stay.
                if (res.okData()) {
                    carGroups = res.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, res.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Requests groups near the given coordinates, which arrive as decimal strings taken from a
     * BDLocation.
     */
    private void getData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);//我的纬度
        params.put("lng", lng);
        showProgressDialog("加载房群中...");
        SpiderAsyncHttpClient.post("/g4/G4B/groupList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response res = new Response(responseString);
                if (res.okData()) {
                    carGroups = res.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, res.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * For each group with both coordinates present, it parses them, inflates a marker view and
     * loads the logo with Glide. The marker is added only when that load finishes or fails, so
     * markers appear asynchronously and in any order. Groups missing a coordinate get no marker
     * and do not affect the camera bounds.
     */
    private void addOverShopGuide() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (CarGroup carGroup : carGroups) {
            if (TextUtils.isEmpty(carGroup.getLat()) || TextUtils.isEmpty(carGroup.getLng())) {
                continue;
            }
            double lat = Double.parseDouble(carGroup.getLat());
            double lng = Double.parseDouble(carGroup.getLng());
            String url = carGroup.getLogo();
            LatLng point = new LatLng(lat, lng);
            // Each group needs its own inflated view, because fromView turns the view's current
            // look into that marker's bitmap.
            final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
            final CircleImageView headImg = markerView.findViewById(R.id.head_img);
            // The 50 by 50 pixel target asks Glide for the logo at that size before it goes into
            // the circular image.
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    headImg.setImageDrawable(resource);
                    showLineMarker(point, markerView, carGroup, false);
                }
            };
            Glide.with(mContext).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed logo still gets a marker showing the layout's default
                            // image; returning false leaves Glide's normal failure handling in
                            // place.
                            showLineMarker(point, markerView, carGroup, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false passes the image on to the target, whose
                            // onResourceReady adds the marker.
                            return false;
                        }
                    })
                    .into(target);
            // The point joins the bounds right away, even though its marker is added later, so the
            // camera fit below covers every located group.
            builder.include(point);
        }
        if (carGroups!= null && carGroups.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * Turns the marker view into a bitmap, adds it at z-index 15 and stores the group under
     * "content" so showCarGroup can recover it on tap. Every call here passes skipAnim false, so
     * markers appear with the grow animation.
     */
    private void showLineMarker(LatLng point, View markerView, CarGroup carGroup, boolean skipAnim) {
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOp = new MarkerOptions().icon(bitmap).zIndex(15).position(point);
        Overlay marker;
        if (skipAnim) {
            marker = mBaiduMap.addOverlay(markerOp);
        } else {
            markerOp.animateType(MarkerOptions.MarkerAnimateType.grow);
            marker = mBaiduMap.addOverlay(markerOp);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        marker.setExtraInfo(bundle);
    }

    /**
     * Handles the five views wired in the binding class: close hides the card, locate recentres on
     * the latest bdLocation, back finishes, and detail opens HouseRentGroupDetailActivity with the
     * group id. ll_zi_xun joins the group and opens the chat. Detail and join read selectGroup,
     * which is set once a marker has been tapped, and the card only becomes visible after such a
     * tap.
     */
    @OnClick({R.id.iv_close, R.id.iv_ding_wei, R.id.left_icon, R.id.ll_zi_xun, R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                setMapCenter(bdLocation);
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(mContext,HouseRentGroupDetailActivity.class);
                intent.putExtra("id",selectGroup.getId());
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                joinGroup();
                break;
        }
    }

    /**
     * Posts the group id and the current user id to the join endpoint. On success it builds a
     * Login from the group id plus the company and logo in the response content, then opens
     * ChatMerchantActivity with it under "data".
     */
    private  void joinGroup(){
        RequestParams params = new RequestParams();
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g4/G4B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res = new Response(responseString);
                if (res.okData()){
                    JSONObject jsonObject = JSON.parseObject(res.getContentString());
                    Login login = new Login();
                    // The chat partner uid is the group id, not a user id.
                    login.uid = selectGroup.getId();
                    login.nickname = jsonObject.getString("company");
                    login.headsmall = jsonObject.getString("logo");
                    //703：租房群
                    login.mIsRoom = 703;
                    Intent intent = new Intent(mContext , ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext,res.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void onPause() {
        // MapView follows the activity lifecycle through these forwarding calls.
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
        // Unregisters the receiver registered in onCreate and destroys the map view before the
        // activity itself.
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

    /**
     * Sets the map's my-location data (accuracy radius, heading and coordinates) and animates to
     * that point at zoom 12. A null location or map does nothing, which is what the locate button
     * gets before any fix arrives.
     */
    public void setMapCenter(BDLocation locData) {
        if (locData == null || mBaiduMap == null) {
            return;
        }
        if (startOverlay != null) {
            startOverlay.remove();
        }
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(locData.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(locData.getDirection()).latitude(locData.getLatitude())
                .longitude(locData.getLongitude()).build();
        mBaiduMap.setMyLocationData(locationData);
        MapStatusUpdate u1 = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(locData.getLatitude(), locData.getLongitude()), 12);
        mBaiduMap.animateMapStatus(u1);
    }

}
