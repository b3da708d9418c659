/*
 * Shows a driver's long-distance orders in four tabs and lets the driver call, chat with, cancel
 * for, or grab a passenger's order from each row. Selecting a tab or pulling to refresh stores the
 * 1-based tab status in mOrderStatus and calls initData. initData posts to one of three endpoints
 * on an IO thread and fills the shared adapter on the main thread. mLoadSeq numbers each load so
 * only the newest reply updates the list, badge, dialog and refresh header. A successful grab
 * reloads the list and sends a push to the passenger from a background thread through push, while
 * a finished cancel screen triggers a reload of status 3.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistanceDriverOrder;
import com.telnonor.spider.channel_b_car.b4.LongDistanceCancelOrderDriverActivity;
import com.telnonor.spider.channel_b_car.b4.adapter.DriverLookOrderAdapter;
import com.telnonor.spider.channel_b_car.b4.dialog.DriverGrabOrderDialog;
import com.telnonor.spider.channel_b_car.b4.dialog.WaitPassengerAgreeDialog;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LongDistanceDriverLookOrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_ing_count)
    TextView tvIngCount;

    /**
     * Status of the selected tab, 1 to 4; onTabSelected sets it, and both pull-to-refresh and the
     * reload after a grab reuse it.
     */
    private int mOrderStatus;

    // Sequence of the latest initData call; replies from earlier calls are ignored.
    private int mLoadSeq;

    /**
     * One adapter serves every tab; each finished load replaces its whole data set.
     */
    private DriverLookOrderAdapter mAdapter = new DriverLookOrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_b4_long_distance_driver_look_orders);

        // Binding must come before the view setup below, because it fills tabLayout, recyclerView,
        // refreshLayout and tvIngCount.
        ButterKnife.bind(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // The adapter is given the RecyclerView itself so the empty view set next has a parent;
        // with null or empty data it shows layout_recycler_empty.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // The listener is attached before any tab exists, so adding the first tab as selected
        // fires onTabSelected and starts the first load with status 1.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab 1 待抢 2已抢 3进行中 4已完成
                mOrderStatus = tab.getPosition() + 1; // 使从 1 开始 不等于 0
                initData(mOrderStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayout.Tab tabDrawing = tabLayout.newTab();
        tabDrawing.setText("待抢");
        // Passing true selects this tab at once, which triggers the initial load through the
        // listener above; the other tabs are added unselected and load nothing.
        tabLayout.addTab(tabDrawing, true);

        TabLayout.Tab tabGrabbed = tabLayout.newTab();
        tabGrabbed.setText("已抢");
        tabLayout.addTab(tabGrabbed);

        TabLayout.Tab tabInProgress = tabLayout.newTab();
        tabInProgress.setText("进行中");
        tabLayout.addTab(tabInProgress);

        TabLayout.Tab tabCompleted = tabLayout.newTab();
        tabCompleted.setText("已完成");
        tabLayout.addTab(tabCompleted);

        // Pull-to-refresh reloads whichever tab is selected; the load's callbacks call
        // finishRefresh to stop the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(mOrderStatus);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // position comes from the clicked row, so the order is read from the adapter's
                // current data set.
                final LongDistanceDriverOrder order = mAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_call: { // 打电话
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // ACTION_DIAL opens the dialer prefilled with the passenger's number
                        // rather than placing the call.
                        intent.setData(Uri.parse("tel:" + order.getPassenger_phone()));
                        mContext.startActivity(intent);
                        break;
                    }
                    case R.id.iv_chat: { // 聊天
                        Login to_info = new Login();
                        to_info.uid = order.getPassenger_uid();
                        to_info.nickname = order.getPassenger_nickname();
                        to_info.headsmall = order.getPassenger_avatar();
                        to_info.mIsRoom = 100;

                        Intent intent = new Intent(mContext, ChatTempActivity.class);
                        intent.putExtra("data", to_info);
                        mContext.startActivity(intent);

                        break;
                    }
                    case R.id.iv_cancel: { // 取消订单

                        Intent intent = new Intent(mContext, LongDistanceCancelOrderDriverActivity.class);
                        intent.putExtra("order_sn", order.getOrder_sn());
                        // Request code 98 is matched in onActivityResult, which reloads when the
                        // cancel screen returns RESULT_OK.
                        startActivityForResult(intent, 98);

                        break;
                    }

                    case R.id.iv_grab: { // 抢单
                        // The dialog calls success after the grab goes through; then the wait
                        // dialog is shown, the list is reloaded and the passenger is notified.
                        DriverGrabOrderDialog grabOrderDialog = new DriverGrabOrderDialog(mContext, new DriverGrabOrderDialog.successListener() {
                            @Override
                            public void success() {
                                WaitPassengerAgreeDialog waitPassengerAgreeDialog = new WaitPassengerAgreeDialog(mContext);
                                waitPassengerAgreeDialog.show();

                                // 重新刷新
                                initData(mOrderStatus);

                                // The push is network work, so it runs on its own thread instead
                                // of the main thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {

                                            // 给乘客推送司机填写报价消息

                                            XmppPush xmppPush = new XmppPush();
                                            // The message carries the driver's own uid as sender
                                            // and push type 5, and is serialized to JSON before
                                            // being sent.
                                            xmppPush.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()))
                                                    .setPushType(5)
                                                    .setIdentify("司机填写报价");

                                            String jsonPush = JSON.toJSONString(xmppPush);

                                            push(order.getPassenger_uid(), jsonPush);
                                        } catch (ResearchException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        });
                        // The clicked order is handed to the dialog before it is shown.
                        grabOrderDialog.setOrder(order);
                        grabOrderDialog.show();
                        break;
                    }
                }

                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return reloads; any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 98:
                    // Reloads status 3 without changing mOrderStatus or the selected tab.
                    initData(3);
                    break;
            }
        }
    }

    /**
     * @param uid
     * @param jsonPush 推送失败时重试，最多三次
     */
    private synchronized void push(String uid, String jsonPush) throws ResearchException {
        // Any reply other than "0" counts as a failure and repeats the same call, at most three
        // more times. synchronized keeps
        // pushes from several grab threads from running at once.
        String ret = ResearchCommon.getResearchInfo().pushSingle(uid, jsonPush);

        // Example: replies "1", "1", "0" make three calls and end the loop with ret at "0"; four
        // non-"0" replies end it after the third retry.
        for (int i = 0; i < 3 && !"0".equals(ret); i++) {
            ret = ResearchCommon.getResearchInfo().pushSingle(uid, jsonPush);
        }
        // Only a final "0" reaches dismissProgressDialog; after four failed replies the method
        // returns without calling it.
        if ("0".equals(ret)) {
            dismissProgressDialog();
        }
    }

    @OnClick({
            R.id.left_icon
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
        }
    }

    private void initData(final int status) {
        // Each call takes the next number; if mLoadSeq is 4, tapping tab 2 then tab 3 quickly
        // gives seqs 5 and 6, and the reply for seq 5 is dropped because mLoadSeq is then 6.
        final int seq = ++mLoadSeq;
        showProgressDialog();

        // The request is built and sent inside subscribe, which runs on the IO scheduler; results
        // come back on the main thread, where views are touched.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {

                ResearchParameters params = new ResearchParameters();
                params.add("driver_uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                // Only the first page of up to 100 orders is requested; no further pages are
                // fetched.
                params.add("page", "1");
                params.add("rows", "100");

                // Statuses 3, 4 and any other value keep this endpoint; cases 1 and 2 replace it.
                String requestUrl = "/b4/B4ALongDistanceCar/listPassengerOrdersByStatus"; // 进行中、已完成
                switch (status) {
                    case 1: // 待抢 / 已发布订单
                        requestUrl = "/b4/B4ALongDistanceCar/listPassengerPlacedOrders";
                        break;
                    case 2: // 已抢 / 司机报价订单
                        requestUrl = "/b4/B4ALongDistanceCar/listDriverSubmittedOfferOrders";
                        break;
                    case 3: // 进行中
                        // For status 3 the parameter sent is "4" (3 + 1).
                        params.add("status", String.valueOf(status + 1));
                        break;
                    case 4: // 已完成
                        // Completed orders span several status values, sent together as one
                        // comma-separated string.
                        params.add("status", "5,100,101");
                        break;
                    default:
                        break;
                }

                // openUrl blocks this IO thread until the reply arrives; an exception thrown here
                // reaches the error consumer below.
                String response = Utility.openUrl("https://webapi.example" + requestUrl, "POST", params, 1);
                e.onNext(response);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String response) throws Exception {
                        // A stale reply leaves the progress dialog and refresh header to the newer
                        // load, which closes them itself.
                        if (seq != mLoadSeq) {
                            return;
                        }

                        dismissProgressDialog();
                        refreshLayout.finishRefresh();

                        Response mResponse = new Response(response);

                        // On failure the list is cleared, which shows the empty view, and the
                        // server's message is shown as a toast.
                        if (mResponse.okData()) {
                            List<LongDistanceDriverOrder> orders = mResponse.getResponseArray(LongDistanceDriverOrder.class);
                            // The flag is true only for status 2 and is set before the new data so
                            // rows are bound with it.
                            mAdapter.isGrab(status == 2);
                            mAdapter.setNewData(orders);
                        } else {
                            mAdapter.setNewData(null);
                            Toast.makeText(mContext, mResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // The raw reply is parsed again to read the in-progress count: the badge
                        // shows the number when it is above zero and is hidden when it is zero or
                        // absent.
                        JSONObject data = JSON.parseObject(response);

                        if (data.containsKey("total_underway")) {
                            int total_underway = data.getIntValue("total_underway"); // 进行中订单数
                            if (total_underway == 0) {
                                tvIngCount.setVisibility(View.GONE);
                            } else {
                                tvIngCount.setVisibility(View.VISIBLE);
                                tvIngCount.setText(String.valueOf(total_underway));
                            }
                        } else {
                            tvIngCount.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (seq != mLoadSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        // finishRefresh(false) ends the pull header as failed; the error is only
                        // logged and the list keeps its old rows.
                        refreshLayout.finishRefresh(false);
                        LogUtil.d("FreeCarDriverMatchOrderListActivity", throwable.getMessage());
                    }
                });
    }
}
