/*
 * Shows one order's driving route. onCreate asks the server for the order's details, and the
 * success handler keeps the order's status and starts a driving search between its start and end
 * coordinates. The search result arrives later in onGetDrivingRouteResult, which draws the first
 * route and zooms to it. The map view follows the activity's lifecycle, the route search is
 * released in onDestroy, and finish() always returns RESULT_OK with the incoming mark and the last
 * known status.
 */
package com.telnonor.spider.channel_b_car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * The route of a car order (extras oid, orderType) drawn on the map from the order's start to
 * its end. Leaving gives back the page's mark with the order's status, for the page that asked.
 */
public class LookOrderRouteActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private RoutePlanSearch mRouteSearch;
    /**
     * Set only when the details request succeeds; until then, and whenever the request fails,
     * finish() sends a null status.
     */
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_order_route);
        ((TextView) findViewById(R.id.tv_title)).setText("订单路线");
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        mRouteSearch = RoutePlanSearch.newInstance();
        // The listener is attached here, before the network callback can start any search, so no
        // result arrives without a receiver.
        mRouteSearch.setOnGetRoutePlanResultListener(this);
        RequestParams params = new RequestParams();
        params.put("order_id", getIntent().getStringExtra("oid"));
        params.put("order_type", getIntent().getStringExtra("orderType"));
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When the response is not ok, the server's message is shown and no search starts,
                // so the map stays without a route.
                if (!response.okData()) {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject order = JSON.parseObject(response.getContentString());
                mStatus = order.getString("status");
                // getDoubleValue gives 0 for a missing key, so an order without coordinates
                // searches from or to the point 0,0 instead of throwing.
                LatLng start = new LatLng(order.getDoubleValue("start_lat"), order.getDoubleValue("start_lng"));
                LatLng end = new LatLng(order.getDoubleValue("end_lat"), order.getDoubleValue("end_lng"));
                // The search runs asynchronously, and its result comes back through this
                // activity's onGetDrivingRouteResult.
                mRouteSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause passed on so that it starts and stops its
        // rendering along with the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search and then the map view, since both hold native resources until
        // they are destroyed.
        mRouteSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result, any search error or an empty route list leaves the map unchanged;
        // otherwise only the first route is drawn.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines().isEmpty()) {
            return;
        }
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        // Moves the camera so that the whole route fits on screen.
        overlay.zoomToSpan();
    }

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
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; this method handles only the title back arrow.
        if (v.getId() == R.id.iv_titile_back) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every path through finish(), including the back arrow, sends RESULT_OK with the caller's
        // mark extra echoed back unchanged, together with the status.
        setResult(RESULT_OK, new Intent().putExtra("mark", getIntent().getStringExtra("mark")).putExtra("status", mStatus));
        super.finish();
    }
}
