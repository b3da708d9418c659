/*
 * Shows one shared location on a map. onCreate reads lat, lng and address from the intent, centers
 * the map there at zoom 15 and drops a marker. A GPS broadcast receiver keeps the latest device
 * location and sets the my-location dot on its first delivery only. The locate button recenters on
 * that location, and the navigation button starts NavigationUtil from it to the shared point,
 * resuming after permission request 1 is granted. When a message extra is present, a confirm
 * button offers forwarding it through ChooseUserActivity or saving the location as a favorite on a
 * background thread.
 */
package com.telnonor.spider.channel_a_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.MessageInfo;
import com.telnonor.spider.Entity.MovingLoaction;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.utils.FileUtils;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.dialog.MMAlert;

/**
 * 聊天中的位置
 */
public class ChatLocationActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.tv_sure)
    ImageView tvSure;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_ding_wei)
    ImageView ivDingWei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Taken from the map view in onCreate. setMapCenter returns early while it is null.
     */
    private BaiduMap mBaiduMap = null;

    /**
     * The shared point. A zero in either coordinate counts as missing: onCreate finishes and
     * startNavi does nothing.
     */
    private double mLat;
    private double mLng;
    private String mAddress;
    /**
     * Latest device location from the GPS broadcast. It is null until the first one arrives, and
     * recentering and navigation both need it.
     */
    private BDLocation bdLocation;
    /**
     * Lets only the first broadcast move the location dot. Later broadcasts just refresh
     * bdLocation.
     */
    private boolean isFirstLocaion = true;
    private NavigationUtil navigationUtil;
    private MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_location);
        ButterKnife.bind(this);
        mLat = getIntent().getDoubleExtra("lat", 0);
        mLng = getIntent().getDoubleExtra("lng", 0);
        mAddress = getIntent().getStringExtra("address");
        // The confirm button is shown only when a message was passed, because both of its actions
        // read messageInfo.
        if(getIntent().hasExtra("message")){
            tvSure.setVisibility(View.VISIBLE);
            messageInfo= (MessageInfo) getIntent().getSerializableExtra("message");
        }else{
            tvSure.setVisibility(View.GONE);
        }

        // finish() does not return from this method, so the setup below still runs.
        if (mLat == 0 || mLng == 0) {
            finish();
        }
        tvAddress.setText(mAddress);

        // Hides the map view's child at index 1 when it is an ImageView or ZoomControls. Together
        // with showZoomControls(false), this leaves no zoom buttons on the map.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);

        // 获取BaiduMap对象.
        mBaiduMap = mapView.getMap();

        // 设置地图路况.
        mBaiduMap.setTrafficEnabled(true);

        //禁止地图旋转.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // The second target call replaces the first. The map therefore opens centered on (mLat,
        // mLng) at zoom 15, not on Constant.LocalLat/LocalLng.
        MapStatus mMapViewStatus = new MapStatus.Builder()
                .target(new LatLng(Constant.LocalLat, Constant.LocalLng))
                .zoom(15).target(new LatLng(mLat, mLng)).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapViewStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mBaiduMap.setMyLocationEnabled(true);

        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // NORMAL mode with direction enabled and the default marker (null). The last two arguments
        // set the fill and stroke of the accuracy circle.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

        // The receiver is registered not exported, so outside apps cannot deliver these location
        // broadcasts to it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Unregistered in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        setMark();


    }

    /**
     * Adds a marker with the mark-location icon at the shared coordinates.
     */
    private void setMark() {
        LatLng latLng = new LatLng(mLat, mLng);
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_mark_location);
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(icon);
        mBaiduMap.addOverlay(options);
    }

    /**
     * Expects the location as a parcelable under "bdLocation", inside a Bundle extra named "date".
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                if (isFirstLocaion) {
                    isFirstLocaion = false;
                    setMapCenter(bdLocation, false);
                }
            }
        }
    };

    @OnClick({R.id.iv_nav, R.id.iv_ding_wei, R.id.tv_sure, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_nav:
                startNavi();
                break;
            case R.id.iv_ding_wei:
                // Recenters with animation. It does nothing until a GPS broadcast has set
                // bdLocation.
                setMapCenter(bdLocation, true);
                break;
            case R.id.tv_sure:
                // Choice 0 forwards the message through ChooseUserActivity, and choice 1 saves it
                // as a favorite. Other indices do nothing.
                String[] stringArray = getResources().getStringArray(R.array.normal_message_item);
                MMAlert.showAlert(mContext, "", stringArray, null, new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setClass(mContext, ChooseUserActivity.class);
                                intent.putExtra("forward_msg", messageInfo);
                                startActivity(intent);
                                break;
                            case 1:
                                String fid="";
                                String tid="";
                                // For typechat 300 or 500, both fromid and toid are sent. For 100
                                // only fromid is sent. Any other type sends two empty strings.
                                // These become favoriteMoving's ownerUid and groupid.
                                if(messageInfo.typechat == 300 || messageInfo.typechat == 500) {
                                    tid = messageInfo.toid;
                                    fid = messageInfo.fromid;
                                } else if(messageInfo.typechat == 100){
                                    fid = messageInfo.fromid;

                                }
                                // Builds the favorite from the message's own coordinates and
                                // address, with type "4", and serializes it with
                                // MovingLoaction.getInfo.
                                MovingLoaction movingLoaction = new MovingLoaction(messageInfo.mLat + "",messageInfo.mLng+"",messageInfo.mAddress,"4");
                                favoriteMoving(MovingLoaction.getInfo(movingLoaction),fid,tid);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Skips until both the device location and a non-zero target are known. The NavigationUtil is
     * kept in a field so onRequestPermissionsResult can start it again. Its callback requests
     * NavigationUtil.authBaseArr with request code 1, but only on Android 6.0 and later.
     */
    private void startNavi() {
        if (bdLocation != null && mLat != 0 && mLng != 0) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng latLng2 = new LatLng(mLat, mLng);
            navigationUtil = new NavigationUtil(mContext, latLng, latLng2, new NavigationUtil.RequestPermissions() {
                @Override
                public void requestPermissions() {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        ChatLocationActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                    }
                }
            });
            navigationUtil.start();
        }
    }

    /**
     * Only request code 1 is handled. Navigation starts again if every result is granted;
     * otherwise a toast reports missing navigation permissions. An empty grantResults array counts
     * as all granted, because the loop never clears the flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                Toast.makeText(mContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
            } else {
                navigationUtil.start();
            }
        }
    }

    /**
     * Builds a driving-route URI from the device location to the shared point. The activity starts
     * only when the map app's package is installed, and a toast reports either case. bdLocation
     * must be non-null.
     */
    void setUpBaiduAPPByMine() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?origin=" + bdLocation.getLatitude() + "," + bdLocation.getLongitude() + "&destination=" + mLat + "," + mLng + "&mode=driving"));
        if (FileUtils.isInstallByread(this, "com.baidu.BaiduMap")) {
            startActivity(intent); //启动调用
            Toast.makeText(this, "百度地图客户端已经安装", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 收藏点
     *
     * @param favoriteContent
     */
    private void favoriteMoving(final String favoriteContent,String ownerUid,String groupid) {
        // With no network, it posts 69909 to the base handler and sends no request.
        if (!ResearchCommon.getNetWorkState()) {
            mBaseHandler.sendEmptyMessage(69909);
            return;
        }
        // Sends the request off the main thread and shows results through runOnUiThread. Code 0
        // shows the server message and closes the screen; any other code only shows it.
        // ResearchException sends 69910 with the string resource named by its status code. Other
        // exceptions send 69907.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    final ResearchJiaState status = ResearchCommon.getResearchInfo().favoreiteMoving(ownerUid,groupid, favoriteContent);
                    if (status.code == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, status.errorMsg, Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, status.errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (ResearchException e) {
                    e.printStackTrace();
                    ResearchCommon.sendMsg(mBaseHandler, 69910, mContext.getResources().getString(e.getStatusCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseHandler.sendEmptyMessage(69907);
                }
            }
        };
        thread.start();
    }

    /**
     * The parameter shadows the field. It sets the accuracy radius, direction and coordinates on
     * the my-location layer. When animate is true, it also moves the camera there at zoom 15. A
     * null location or missing map makes it a no-op.
     */
    public void setMapCenter(BDLocation bdLocation, boolean animate) {
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (animate) {
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15.0f);
            mBaiduMap.animateMapStatus(msu);
        }
    }

    /**
     * Unregisters the receiver registered in onCreate and turns off the location layer before
     * destroying the map view. The base class's onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

}
