/*
 * Shows recreation groups as markers on a Baidu map around a location and lets the user open a
 * group's details or join its chat. The location comes from the launching intent or, failing that,
 * from the first GPS broadcast. Either path centers the map and posts a list or search request,
 * and addOverShopGuide turns the results into markers as each logo loads. Each marker carries its
 * CarGroup in a bundle, which a marker tap reads back into selectGroup and the info panel. The
 * detail and join clicks then act on that selection.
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

public class RecreationGroupMapListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_head)
    ImageView ivHead; @BindView(R.id.ll_info)
    RelativeLayout rlInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_tui_jian)
    TextView tvTuiJian;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_goodness)
    TextView tvGoodness;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;

    private MapInfo mMapInfo;
    /**
     * Last known location, taken from the intent or a GPS broadcast; the iv_ding_wei click
     * recenters on it, and while it is null that recenter does nothing.
     */
    private BDLocation bdLocation;
    private String searchContent;
    private Overlay startOverlay;
    /**
     * Replaced as a whole by each successful list or search response, then read by
     * addOverShopGuide.
     */
    private List<CarGroup> carGroups = new ArrayList<>();
    /**
     * Group of the last tapped marker; it is null until a marker carrying a CarGroup is tapped,
     * and the detail and join actions read it.
     */
    private CarGroup selectGroup;

    private MediaPlayer mediaPlayer;
    /**
     * Every GPS broadcast updates bdLocation, but only the first one, while isFirstLoc is still
     * true, recenters the map and fetches groups.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                // The sender packs the location under "bdLocation" inside a bundle extra named
                // "date"; a missing bundle makes the next line throw.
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
    public static final String DATA = "mapinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_map_list_car_group);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText("娱乐群");
        // The info panel stays hidden until showCarGroup reveals it for a tapped marker.
        rlInfo.setVisibility(View.GONE);

        // Hides the map's child at index 1 only when it is an image or zoom control; any other
        // child is left as it is.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        // Starts at Constant.LocalLat and LocalLng at zoom 15 until a real location recenters the
        // map.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15f).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Every marker tap goes to showCarGroup, which reads the group stored on that marker.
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
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction enabled and a null custom icon, so the my-location layer uses
        // its default marker.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Not exported, so only broadcasts from this app reach the receiver; onDestroy unregisters
        // it.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // With both extras the screen runs a search, and with only a location it runs a plain list
        // fetch. With neither, it waits for the first GPS broadcast to fetch the list. Setting
        // isFirstLoc false in the first two cases keeps that broadcast from fetching a second
        // time.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
            searchContent = getIntent().getStringExtra("searchContent");
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        } else if (getIntent().hasExtra("location")) {
            bdLocation = getIntent().getParcelableExtra("location");
            isFirstLoc = false;
            setMapCenter(bdLocation);
            getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
        }
    }

    private void showCarGroup(Marker marker) {
        // Reads back the bundle that showLineMarker attached to the overlay; without a "content"
        // group it returns early and leaves the panel unchanged.
        selectGroup = marker.getExtraInfo().getParcelable("content");
        if (selectGroup == null) {
            return;
        }
        if (rlInfo.getVisibility() == View.GONE) {
            rlInfo.setVisibility(View.VISIBLE);
        }
        // An empty logo skips the load, so ivHead keeps the image from the previously shown group.
        if (!TextUtils.isEmpty(selectGroup.getLogo())) {
            Glide.with(RecreationGroupMapListActivity.this)
                    .load(selectGroup.getLogo())
                    .into(ivHead);
        }
        tvName.setText(selectGroup.getCompany());
        tvClass.setText("LV" + selectGroup.getLevel());
        // tvDistance shows the group's district text; no distance is computed here.
        tvDistance.setText(selectGroup.getDistrict());
        tvGoodness.setText(selectGroup.getGroup_introduce());
    }

    private void getSearchData(String searchStr, String lat, String lng) {
        // Sends the search text as "brand", together with the centre coordinates as strings.
        RequestParams params = new RequestParams();
        params.put("brand", searchStr);
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载食群中...");
        // Both outcomes dismiss the dialog. A failed request shows nothing more, while a response
        // that fails okData shows its message in an error toast.
        SpiderAsyncHttpClient.post("/f1/F1B/searchGroup", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response rs = new Response(responseString);
                if (rs.okData()) {
                    carGroups = rs.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, rs.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Follows the same flow as getSearchData but has no search term and posts to the group list
     * endpoint.
     */
    private void getData(String lat, String lng) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        showProgressDialog("加载车群中...");
        SpiderAsyncHttpClient.post("/f1/F1B/groupList", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response rs = new Response(responseString);
                if (rs.okData()) {
                    carGroups = rs.getResponseArray(CarGroup.class);
                    addOverShopGuide();
                } else {
                    Toasty.error(mContext, rs.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stays true until a location from the intent or from the first GPS broadcast has been
     * applied.
     */
    private boolean isFirstLoc = true;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Set in onCreate from mapView; setMapCenter checks it for null.
     */
    private BaiduMap mBaiduMap = null;

    //显示群;
    private void addOverShopGuide() {
        // Collects each group point that has coordinates so the camera can be fitted to all of
        // them at the end.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (CarGroup carGroup : carGroups) {
            // Groups with an empty lat or lng are skipped; a non-numeric string makes parseDouble
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(carGroup.getLat()) && !TextUtils.isEmpty(carGroup.getLng())) {
                final double shopLat = Double.parseDouble(carGroup.getLat());
                final double shopLng = Double.parseDouble(carGroup.getLng());
                final String icon = carGroup.getLogo();
                final LatLng point = new LatLng(shopLat, shopLng);
                // Each group gets its own inflated marker view, so one group's logo cannot
                // overwrite another's before its snapshot is taken.
                final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
                final CircleImageView headImg = markerView.findViewById(R.id.head_img);
                // Requests the logo at 50 by 50 and adds the marker only after the image is set,
                // because showLineMarker snapshots the view into a bitmap.
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>(50, 50) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        headImg.setImageDrawable(resource);
                        showLineMarker(point, markerView, carGroup, false);
                    }
                };
                Glide.with(mContext)
                        .load(icon)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                showLineMarker(point, markerView, carGroup, false);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(simpleTarget);
                // Each point is added to the bounds right away, so the bounds cover every point
                // even though the markers appear later, one by one as their images arrive.
                builder.include(point);
            }
        }
        // With no groups the camera stays where it was. For example, with three groups where one
        // lacks coordinates, two points are included and the map fits those two.
        if (carGroups != null && carGroups.size() > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * skipAnim false makes the marker grow in; the group is stored on the overlay for
     * showCarGroup.
     */
    private void showLineMarker(LatLng latLng, View markerView, CarGroup carGroup, boolean skipAnim) {
        // fromView renders the view as it is at this moment, so the marker shows the logo set just
        // before this call.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap)
                .zIndex(15)
                .position(latLng);
        Overlay overlay;
        if (skipAnim) {
            overlay = mBaiduMap.addOverlay(markerOptions);
        } else {
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            overlay = mBaiduMap.addOverlay(markerOptions);
        }
        // The CarGroup is stored on the overlay under "content", the key that showCarGroup reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", carGroup);
        overlay.setExtraInfo(bundle);
    }

    @OnClick({R.id.iv_close, R.id.ll_detail, R.id.ll_zi_xun, R.id.left_icon, R.id.iv_ding_wei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_detail:
                //详情
                Intent intent = new Intent(mContext, RecreationGroupDetailActivity.class);
                // Uses the group from the last marker tap; the detail screen receives only its id.
                intent.putExtra("id", selectGroup.getId());
                startActivity(intent);
                break;
            case R.id.ll_zi_xun:
                //加入
                //群聊天
                joinGroup();
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_ding_wei:
                // Recenters on the last known location; with none yet, setMapCenter does nothing.
                setMapCenter(bdLocation);
                break;
        }
    }

    private void joinGroup() {
        RequestParams params = new RequestParams();
        // Asks the server to add the current user to the selected group.
        params.put("groupid", selectGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1B/joinGroup", params, new TextHttpResponseHandler() {
            // A failed request is ignored and shows no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The response content supplies the group's company name and logo, which
                    // become the chat's nickname and avatar; the selected group's id becomes the
                    // chat uid.
                    JSONObject data = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    login.uid = selectGroup.getId();
                    login.nickname = data.getString("company");
                    login.headsmall = data.getString("logo");
                    login.mIsRoom = 704;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Passes the activity's lifecycle to the MapView so its rendering pauses and resumes with
        // the screen.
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
        // Undoes the registration from onCreate before the map is destroyed, so no later GPS
        // broadcast tries to recenter a destroyed map.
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

    public void setMapCenter(final BDLocation location) {
        // Does nothing until both a location and the map exist.
        if (location != null && mBaiduMap != null) {
            if (startOverlay != null) {
                startOverlay.remove();
            }

            // Passes the fix, with its accuracy radius and heading, to the map's my-location
            // layer, then animates to that point at zoom 15.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f);
            mBaiduMap.animateMapStatus(msu);
        }
    }
}
