/*
 * Shows a car owner's trip under way and the passengers bound to it. On create it sends two
 * background POSTs with the trip id from the intent. One answer gives the line's two ends for a
 * Baidu driving search; the other fills a horizontal strip of passenger heads. The search answers
 * through routeListener, which draws the first route found and zooms the map to it. Tapping a head
 * sets selected, which the info panel and the dial and chat buttons then read. Both requests sit
 * in one CompositeDisposable, which onDestroy disposes before it destroys the search and the map.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverLine;
import com.telnonor.spider.channel_b_car.b4.Entity.PassengerRelationLine;
import com.telnonor.spider.channel_b_car.b4.adapter.FreeCarPassengerHeadAdapter;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A car owner's trip under way (the "driverOrderId" extra): the line on the map
 * (get_driver_line_detail) and the passengers bound to it (get_relation_status); tapping a
 * passenger's head shows their trip, with a call and a chat.
 */
public class FreeCarDriverGoOrderActivity extends BaseActivity {

    /**
     * Holds the passengers bound to this trip. When get_relation_status answers, setNewData
     * replaces the whole list. Each row has a select flag, and the click listener keeps at most
     * one of them true.
     */
    private final FreeCarPassengerHeadAdapter headAdapter = new FreeCarPassengerHeadAdapter();
    private String driverOrderId;
    private BaiduMap mBaiduMap;
    private MapView mapView;
    private RoutePlanSearch mRouteSearch;
    /**
     * The passenger whose head was tapped last. It is null until the first tap, and showPassenger
     * and the phone and chat buttons read it.
     */
    private PassengerRelationLine selected;
    /**
     * Owns both network subscriptions so onDestroy can cancel them together, and no answer touches
     * the map or views after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the passenger's trip layout. Its info panel stays hidden until a passenger is
        // picked, and its tv_please view is hidden and never shown on this screen.
        setContentView(R.layout.activity_free_car_passenger_go_order);
        driverOrderId = getIntent().getStringExtra("driverOrderId");
        mapView = findViewById(R.id.mapView);
        mBaiduMap = mapView.getMap();
        // The listener must be set before the detail answer calls drivingSearch, because route
        // results arrive only through routeListener.
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(routeListener);
        findViewById(R.id.ll_info).setVisibility(View.GONE);
        findViewById(R.id.tv_please).setVisibility(View.GONE);
        RecyclerView heads = findViewById(R.id.recycler_view);
        // Heads scroll sideways in one row.
        heads.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        heads.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so only the tapped row is selected. The full
                // notifyDataSetChanged redraws both the old selection and the new one.
                for (PassengerRelationLine line : headAdapter.getData()) {
                    line.setSelect(false);
                }
                selected = headAdapter.getData().get(position);
                selected.setSelect(true);
                headAdapter.notifyDataSetChanged();
                showPassenger();
            }
        });
        // One listener serves the back, phone and chat buttons and sends each to onViewClicked,
        // which tells them apart by view id.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : new int[]{R.id.left_icon, R.id.iv_phone, R.id.iv_chat}) {
            findViewById(id).setOnClickListener(clicks);
        }
        // The detail request names the trip by oid and the signed-in user by uid. When okData
        // accepts the answer, it is read as one FreeCarDriverLine.
        ResearchParameters detail = new ResearchParameters();
        detail.add("uid", ResearchCommon.getUserId(mContext));
        detail.add("oid", driverOrderId);
        detail.add("user_car_type", "3");
        // openUrl blocks, so it runs on the io scheduler, and the answer is handled on the main
        // thread, where the map search may be started. Failures are only logged.
        disposables.add(Single.fromCallable(() -> Utility.openUrl("https://webapi.carshare.example/Home/TrailwindUser/get_driver_line_detail", "POST", detail, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Response response = new Response(s);
                    if (response.okData()) {
                        FreeCarDriverLine line = response.getResponseObject(FreeCarDriverLine.class);
                        // Each end's lat and lng becomes a plan node. The route does not come back
                        // here; it arrives later in routeListener.onGetDrivingRouteResult.
                        mRouteSearch.drivingSearch(new DrivingRoutePlanOption()
                                .from(PlanNode.withLocation(new LatLng(line.getFromLat(), line.getFromlng())))
                                .to(PlanNode.withLocation(new LatLng(line.getToLat(), line.getTolng()))));
                    }
                }, e -> LogUtil.d("FreeCarDriverGoOrder", e.getMessage())));
        // The relation request sends type 1 with the same trip and user ids. Its answer is read as
        // a list of PassengerRelationLine.
        ResearchParameters relation = new ResearchParameters();
        relation.add("type", "1");
        relation.add("oid", driverOrderId);
        relation.add("uid", ResearchCommon.getUserId(mContext));
        disposables.add(Single.fromCallable(() -> Utility.openUrl("https://webapi.carshare.example/home/TrailwindUser/get_relation_status", "POST", relation, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Response response = new Response(s);
                    if (response.okData()) {
                        // A good answer replaces the heads; otherwise the server's message is
                        // shown and the old list stays.
                        headAdapter.setNewData(response.getResponseArray(PassengerRelationLine.class));
                    } else {
                        showToast(response.getMsg());
                    }
                }, e -> LogUtil.d("FreeCarDriverGoOrder", e.getMessage())));
    }

    /**
     * Reveals the info panel and fills it with the selected passenger's nickname and the two ends
     * of their trip.
     */
    private void showPassenger() {
        findViewById(R.id.ll_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_name)).setText(selected.getNickname());
        ((TextView) findViewById(R.id.tv_from)).setText(selected.getFrom());
        ((TextView) findViewById(R.id.tv_to)).setText(selected.getTo());
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_phone:
                // ACTION_DIAL opens the dialer with the passenger's number filled in; it does not
                // place the call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selected.getPhone())));
                break;
            case R.id.iv_chat:
                // The chat screen takes a Login in the "data" extra. Only uid, nickname and the
                // small head are copied from the passenger.
                Login login = new Login();
                login.uid = selected.getUid();
                login.nickname = selected.getNickname();
                login.headsmall = selected.getHeadsamll();
                startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", login));
                break;
        }
    }

    /**
     * Only the driving callback does any work, since drivingSearch is the only search issued. The
     * other callbacks are required by the interface and left empty.
     */
    private final OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result, a search error or an empty route list leaves the map unchanged.
            // Otherwise the first route line is drawn and the map zoomed to fit it.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && !result.getRouteLines().isEmpty()) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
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
    };

    @Override
    protected void onDestroy() {
        // Disposing first stops a late detail answer from calling drivingSearch on a destroyed
        // search. The search is then freed, and the map view is destroyed before super.
        disposables.dispose();
        mRouteSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
