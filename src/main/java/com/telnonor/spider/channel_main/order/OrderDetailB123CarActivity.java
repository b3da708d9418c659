/*
 * Shows the detail of one car order. It reads order identifiers from the launching Intent, posts
 * them to the order-detail endpoint, fills the driver card from the reply, then asks the map route
 * service for a driving route between the reply's start and end coordinates. Control runs from
 * onCreate to initData, then through the network callback to bindMapView, then through the route
 * callback to listener, which draws the first returned route. The driver uid, name, head image and
 * phone from the reply are kept in fields so the chat and dial buttons can use them later. The map
 * view and the route search are driven by the activity lifecycle.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class OrderDetailB123CarActivity extends BaseActivity {


    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.map_view)
    MapView map;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_num)
    TextView tvDriverCarNum;
    @BindView(R.id.tv_driver_car_type)
    TextView tvDriverCarType;
    @BindView(R.id.iv_driver_chat)
    ImageView ivDriverChat;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.wait_layout)
    LinearLayout waitLayout;
    /**
     * Order identifiers copied from the Intent extras and sent unchanged in the detail request.
     * Any of them may be null, because onCreate accepts the Intent when at least one of the three
     * extras is present.
     */
    private String mOrderId;
    private String mOrderSn;
    private String mOrderType;
    private BaiduMap mBaiduMap;
    /**
     * Route endpoints from the detail reply, stored by onSuccess and read by bindMapView. They
     * stay 0.0 when the reply omits a key, because fastjson's getDoubleValue yields 0 for a
     * missing value.
     */
    private double start_lat;
    private double start_lng;
    private double end_lat;
    private double end_lng;
    /**
     * Driver details from the last successful detail reply. They remain null until that reply
     * arrives, so the chat and phone buttons pass null values if tapped earlier.
     */
    private String mSeverPhone;
    private String mSeverUid;
    private String mSeverName;
    private String mSeverHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_b123_car);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // Because the test uses OR, one of the three extras is enough to proceed, and the absent
        // ones read back as null.
        if (getIntent().hasExtra("order_id") || getIntent().hasExtra("order_sn") || getIntent().hasExtra("order_type")) {
            mOrderId = getIntent().getStringExtra("order_id");
            mOrderSn = getIntent().getStringExtra("order_sn");
            mOrderType = getIntent().getStringExtra("order_type");
        } else {
            Toasty.error(mContext, "填传入订单号", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Hides the MapView's second child when it is an ImageView or ZoomControls and leaves any
        // other child type untouched. The null check covers a map with fewer than two children.
        View zoom = map.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        map.showScaleControl(false);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        mBaiduMap.setTrafficEnabled(true);//打开实时路况
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The route search must exist and have its listener before initData runs, because the
        // detail reply calls bindMapView, which issues the search on this object.
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(listener);
        initData();
    }

    /**
     * Posts the three order identifiers. The progress dialog is shown on start and dismissed in
     * onFinish, which runs after both success and failure.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("order_id", mOrderId);
        params.put("order_sn", mOrderSn);
        params.put("order_type", mOrderType);
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only a reply that okData accepts is parsed. Otherwise the server's message is
                // shown as an error toast and the map is left untouched.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    mSeverUid = jsonObject.getString("server_uid");
                    mSeverName = jsonObject.getString("seller_name");
                    mSeverHead = jsonObject.getString("user_headsmall");
                    mSeverPhone = jsonObject.getString("seller_phone");
                    tvDriverName.setText(mSeverName);
                    tvDriverCarNum.setText(jsonObject.getString("car_no"));
                    tvDriverCarType.setText(jsonObject.getString("car_brand"));
                    start_lng = jsonObject.getDoubleValue("start_lng");
                    start_lat = jsonObject.getDoubleValue("start_lat");
                    end_lng = jsonObject.getDoubleValue("end_lng");
                    end_lat = jsonObject.getDoubleValue("end_lat");
                    //设置头像
                    if ("0".equals(mSeverUid)) {
                        waitLayout.setVisibility(View.GONE);
                    } else {
                        waitLayout.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(jsonObject.getString("user_headsmall")).apply(SpiderApplication.optionsHead).into(ivHead);
                    }
                    // Called last so that the route search uses the coordinates stored just above.
                    bindMapView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a failed request the progress dialog is still dismissed by onFinish, and nothing
            // else on screen changes.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Receives results for route searches started on mRouteSearch. Only drivingSearch is issued in
     * this activity, so only the driving callback has a body.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result or any error code ends the callback silently, leaving the map as it
            // was.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // Only the first route line is drawn. The map is cleared first so that overlays from
            // an earlier result do not stack under the new one.
            if (result.getRouteLines().size() >= 1) {
                //获取routeOverly
                mBaiduMap.clear();
                route = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                // The overlay also receives marker taps on the map.
                mBaiduMap.setOnMarkerClickListener(overlay);
                LatLng start = route.getStarting().getLocation();
                LatLng end = route.getTerminal().getLocation();

                // An endpoint with a negative latitude is replaced by the nearest step point. For
                // example, a starting latitude of -1.0 makes the start node the entrance of
                // allStep.get(0), and a terminal latitude below zero makes it the exit of the last
                // step.
                List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
                if (start.latitude < 0) {
                    DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                    RouteNode routeNode = new RouteNode();
                    routeNode.setLocation(drivingStep.getEntrance().getLocation());
                    route.setStarting(routeNode);
                }
                if (end.latitude < 0) {
                    DrivingRouteLine.DrivingStep drivingStep = allStep.get(allStep.size() - 1);
                    RouteNode routeNode = new RouteNode();
                    routeNode.setLocation(drivingStep.getExit().getLocation());
                    route.setTerminal(routeNode);
                }
                start = route.getStarting().getLocation();
                end = route.getTerminal().getLocation();

                // Because the endpoints were patched in place on route, the overlay draws the
                // adjusted start and terminal, then fits the camera to the route's span.
                overlay.setData(route);
                overlay.addToMap();
                overlay.zoomToSpan();
            } else {
                // Reached when the search succeeded but returned no route lines.
                LogUtil.dTag("route result", "结果数<0");
                Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }
    };
    /**
     * The last drawn driving route, replaced on each successful driving result.
     */
    private DrivingRouteLine route;
    /**
     * Created in onCreate, used by bindMapView and released in onDestroy.
     */
    private RoutePlanSearch mRouteSearch;

    /**
     * Starts an asynchronous driving search. The result arrives later in
     * listener.onGetDrivingRouteResult, not in this method.
     */
    private void bindMapView() {
        LatLng start = new LatLng(start_lat, start_lng);
        LatLng end = new LatLng(end_lat, end_lng);
        PlanNode mStartNode = PlanNode.withLocation(start);
        PlanNode mEndNode = PlanNode.withLocation(end);
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(mStartNode).to(mEndNode));
    }

    /**
     * Each lifecycle step is forwarded to the MapView. Here the map resumes after super.onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, the reverse of the order used in onResume.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the route search as well as the map view, since both were created in onCreate.
        mRouteSearch.destroy();
        map.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_titile_back, R.id.iv_driver_chat, R.id.iv_driver_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.iv_driver_chat:
                // Builds a Login from the stored driver fields and hands it to ChatTempActivity
                // under the "data" extra.
                Login item = new Login();
                item.uid = mSeverUid;
                item.nickname = mSeverName;
                item.headsmall = mSeverHead;
                Intent intentChat = new Intent(mContext, ChatTempActivity.class);
                intentChat.putExtra("data", item);
                startActivity(intentChat);
                break;
            case R.id.iv_driver_phone:
                // ACTION_DIAL opens the dialer with the stored number filled in and does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + mSeverPhone));
                mContext.startActivity(intent);
                break;
        }
    }
}
