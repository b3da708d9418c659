/*
 * Shows the user's consumption orders as a tabbed, paged list and sends taps to detail, payment,
 * QR code, evaluation, complaint and arrival flows. The selected tab index goes to the server as
 * the status filter. getGuides posts to the order list endpoint and either replaces the adapter
 * data (refresh) or appends a page (load-more). mCurrentPage is shared by paging and refresh: a
 * refresh asks again for every loaded page in one request, then scrolls back to the position saved
 * by the scroll listener. isRunOnPause records that a list tap led to another screen, so onResume
 * reloads once on return.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.OrderSuperConsumptionObject;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.OrderConsumptionAdapter;
import com.telnonor.spider.channel_b_car.ArrivePassengerDesignateDestinationDialog;
import com.telnonor.spider.channel_b_car.ArrivePassengerDestinationDialog;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.OrderEvaluateActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.dialog.QRCodeDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消费订单
 */

public class ConsumptionOrdersActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Tab titles, replaced in onCreate from a string array resource; the number of tabs follows
     * its size.
     */
    private static List<String> mTabs = new ArrayList<>();
    /**
     * Position of the selected tab, sent as the status parameter of every list request.
     */
    private int mTabSelectIndex = 0;
    /**
     * One-based number of the last 10-item page requested; it also sets how many rows a refresh
     * asks for.
     */
    private int mCurrentPage = 1;
    private OrderConsumptionAdapter mAdapter;
    /**
     * Preferences holding the stored car order keys, which CarB123ArriveDestination reads and
     * clears.
     */
    SharedPreferences mCarPreferences;

    private ArrivePassengerDesignateDestinationDialog arrivePassengerDesignateDestinationDialog;//到达指定目的地对话框
    private ArrivePassengerDestinationDialog arrivePassengerDestinationDialog;//到达目的地对话框
    private boolean isRunOnPause = false;//返回页面时是否需要刷新

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        // Reloads all loaded pages and returns to the saved position, so a paid order shows its
        // new status without losing the place in the list.
        refreshListAndScroll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_order_consumption);
        ButterKnife.bind(this);
        mCarPreferences = getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE);
        tvTitle.setText("消费订单");
        tvTitleSure.setVisibility(View.GONE);
        //初始化tablayout
        String[] array = getResources().getStringArray(R.array.order_consumption_array);
        mTabs = new ArrayList<>(Arrays.asList(array));
        // The listener is attached before the tabs are added, so selecting the first tab in the
        // loop below fires onTabSelected, and that starts the first list load; onCreate never
        // calls initList itself.
        mTabLayout.addOnTabSelectedListener(this);
        int tabNum = mTabs.size();
        for (int i = 0; i < tabNum; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mTabs.get(i));
            // Only the first tab (i == 0) is added as selected.
            mTabLayout.addTab(tab, i == 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    //记录可视的第一个view的位置
                    getPositionAndOffset();
                }
            }
        });

        // The adapter starts with no data, which getGuides supplies. Scrolling to the end calls
        // onLoadMoreRequested, and the empty-view layout shows while no rows are loaded.
        mAdapter = new OrderConsumptionAdapter(null);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks that a detail screen is being opened, so onResume refreshes the list on
                // return.
                isRunOnPause = true;
                OrderSuperConsumptionObject object = mAdapter.getData().get(position);
                final String order_type = object.getOrder_type();
                // The checks run in order: exact HCZ, then any type containing B1, B2 or B3, then
                // any type containing A, then exact B5C, then E1C or F1C. A type that matches none
                // opens nothing. For example, B5C fails the first two checks and contains no A, so
                // it goes to the B5 new car detail. Each branch passes the same three extras.
                if (order_type.equals("HCZ")){
                    startActivity(new Intent(mContext,OrderDetailOilActivity.class)
                            .putExtra("order_id",object.getId())
                            .putExtra("order_sn",object.getOrder_sn())
                            .putExtra("order_type",order_type));
                }else if (order_type.contains("B1") || order_type.contains("B2") || order_type.contains("B3")){
                    startActivity(new Intent(mContext,OrderDetailB123CarActivity.class)
                            .putExtra("order_id",object.getId())
                            .putExtra("order_sn",object.getOrder_sn())
                            .putExtra("order_type",order_type));
                }else if (order_type.contains("A")){
                    startActivity(new Intent(mContext,OrderDetailGuideActivity.class)
                            .putExtra("order_id",object.getId())
                            .putExtra("order_sn",object.getOrder_sn())
                            .putExtra("order_type",order_type));
                }else if (order_type.equals("B5C")){
                    startActivity(new Intent(mContext,OrderDetailB5NewCarActivity.class)
                            .putExtra("order_id",object.getId())
                            .putExtra("order_sn",object.getOrder_sn())
                            .putExtra("order_type",order_type));
                }else if (order_type.equals("E1C") || order_type.equals("F1C")){
                    startActivity(new Intent(mContext,OrderDetailE1CFoodActivity.class)
                            .putExtra("order_id",object.getId())
                            .putExtra("order_sn",object.getOrder_sn())
                            .putExtra("order_type",order_type));
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flag as for item clicks, so a pay, QR, evaluate or complaint screen opened
                // from a button also refreshes the list on return.
                isRunOnPause = true;
                final OrderSuperConsumptionObject object = mAdapter.getData().get(position);
                switch (view.getId()) {
                    // The oil button starts payment whatever the status; goPay receives the order
                    // as a JSON OrderMsg of order number, pay type, price and type name.
                    case R.id.tv_oil_go:
                        goPay(JSON.toJSONString(new OrderMsg(object.getOrder_sn(), String.valueOf(object.getPay_type()), String.valueOf(object.getPrice()),object.getType_name())));
                        break;
                    case R.id.tv_guide_go:
                        // Status 0 pays, 1 shows the order's tag as a QR code whose refresh
                        // callback reloads the list, and 2 opens the evaluation screen; any other
                        // status does nothing.
                        switch (object.getStatus()) {
                            case 0:
                                goPay(JSON.toJSONString(new OrderMsg(object.getOrder_sn(), String.valueOf(object.getPay_type()), String.valueOf(object.getPrice()),object.getType_name())));
                                break;
                            case 1:
                                QRCodeDialog qrCodeDialog = new QRCodeDialog(mContext, object.getTag(), new QRCodeDialog.refreashQRcodeListener() {
                                    @Override
                                    public void refreash() {
                                        refreshListAndScroll();
                                    }
                                });
                                qrCodeDialog.show();
                                break;
                            case 2:
                                startActivity(new Intent(mContext, OrderEvaluateActivity.class)
                                        .putExtra("orderId", object.getId())
                                        .putExtra("orderSn", object.getOrder_sn())
                                        .putExtra("orderType", object.getOrder_type()));
                                break;
                        }
                        break;
                    case R.id.tv_car_go:
                        // Status 4 opens an arrival dialog and status 5 opens the car evaluation
                        // screen; any other status does nothing.
                        if (object.getStatus() == 4) {
                            if (object.getOrder_type().equals("B2")) {
                                // A new dialog is built only when none exists or the last one is
                                // no longer showing, so repeated taps do not stack dialogs.
                                if (arrivePassengerDesignateDestinationDialog == null || !arrivePassengerDesignateDestinationDialog.isShowing()) {
                                    arrivePassengerDesignateDestinationDialog = new ArrivePassengerDesignateDestinationDialog(mContext, new ArrivePassengerDesignateDestinationDialog.PaySuccees() {
                                        @Override
                                        public void succees() {
                                            // B2 arrival always reports arrival type 99 and always
                                            // notifies the server.
                                            CarB123ArriveDestination(object, 99, true);
                                        }
                                    });
                                    arrivePassengerDesignateDestinationDialog.setOrderId(object.getId(), object.getOrder_type());
                                    arrivePassengerDesignateDestinationDialog.show();
                                }
                            } else {
                                if (arrivePassengerDestinationDialog == null || !arrivePassengerDestinationDialog.isShowing()) {
                                    arrivePassengerDestinationDialog = new ArrivePassengerDestinationDialog(mContext, new ArrivePassengerDestinationDialog.PaySuccees() {
                                        @Override
                                        public void succees(boolean isNotifiServer) {
                                            // The arrival type is 1 for B1 and 2 for any other
                                            // type that reaches here; the dialog decides whether
                                            // the server is notified.
                                            CarB123ArriveDestination(object, object.getOrder_type().equals("B1") ? 1 : 2, isNotifiServer);
                                        }
                                    });
                                    arrivePassengerDestinationDialog.setOrderId(object.getId(), object.getOrder_type());
                                    arrivePassengerDestinationDialog.show();
                                }
                            }
                        } else if (object.getStatus() == 5) {
                            startActivity(new Intent(mContext, OrderEvaluateCarB123Activity.class)
                                    .putExtra("orderId", object.getId())
                                    .putExtra("orderSn", object.getOrder_sn())
                                    .putExtra("orderType",  object.getOrder_type()));
                        }
                        break;
                    case R.id.tv_food_go:
                        // Same status mapping as the guide button.
                        switch (object.getStatus()){
                            case 0:
                                goPay(JSON.toJSONString(new OrderMsg(object.getOrder_sn(), String.valueOf(object.getPay_type()), String.valueOf(object.getPrice()),object.getType_name())));
                                break;
                            case 1:
                                QRCodeDialog qrCodeDialog = new QRCodeDialog(mContext, object.getTag(), new QRCodeDialog.refreashQRcodeListener() {
                                    @Override
                                    public void refreash() {
                                        refreshListAndScroll();
                                    }
                                });
                                qrCodeDialog.show();
                                break;
                            case 2:
                                startActivity(new Intent(mContext, OrderEvaluateActivity.class)
                                        .putExtra("orderId", object.getId())
                                        .putExtra("orderSn", object.getOrder_sn())
                                        .putExtra("orderType", object.getOrder_type()));
                                break;
                        }
                        break;
                    case R.id.tv_new_car_go:
                        // Same status mapping as the guide button.
                        switch (object.getStatus()){
                            case 0:
                                goPay(JSON.toJSONString(new OrderMsg(object.getOrder_sn(), String.valueOf(object.getPay_type()), String.valueOf(object.getPrice()),object.getType_name())));
                                break;
                            case 1:
                                QRCodeDialog qrCodeDialog = new QRCodeDialog(mContext, object.getTag(), new QRCodeDialog.refreashQRcodeListener() {
                                    @Override
                                    public void refreash() {
                                        refreshListAndScroll();
                                    }
                                });
                                qrCodeDialog.show();
                                break;
                            case 2:
                                startActivity(new Intent(mContext, OrderEvaluateActivity.class)
                                        .putExtra("orderId", object.getId())
                                        .putExtra("orderSn", object.getOrder_sn())
                                        .putExtra("orderType", object.getOrder_type()));
                                break;
                        }
                        break;
                    case R.id.ll_bottom_complain:
                        // A complaint needs only the order number.
                        startActivity(new Intent(mContext, ComplainActivity.class).putExtra("orderSn", object.getOrder_sn()));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * B1/B2/B3 叫车订单到达目的地
     *
     * @param object
     */
    private void CarB123ArriveDestination(final OrderSuperConsumptionObject object, final int userInDestinationType, final boolean isNotifiServer) {
        // Resets paging and reloads the list from page 1 before leaving for the evaluation screen.
        initList();
        String orderSn = mCarPreferences.getString("order", "");
        final String uid = mCarPreferences.getString("uid", "");
        if (isNotifiServer) {
            // 通知后台乘客已到达目的地
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This runs on a new thread, keeping the server call and the push message
                        // off the main thread. Status "5" is sent with the arrival type, and then
                        // server_uid is sent an XmppPush carrying the same type and the order id.
                        // A ResearchException is only printed.
                        ResearchCommon.getResearchInfo().passengerChangeOrder(object.getServer_uid(), object.getId(), "5", String.valueOf(userInDestinationType));
                        XmppPush xmppPush = new XmppPush();
                        xmppPush.setFid(object.getServer_uid()).setUser_car_type(String.valueOf(userInDestinationType)).setOid(object.getId());
                        xmppPush.sendMessage(object.getServer_uid(), JSON.toJSONString(xmppPush));

                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Opens at once, without waiting for the background notification to finish.
        startActivity(new Intent(mContext, OrderEvaluateCarB123Activity.class)
                .putExtra("orderId", object.getId())
                .putExtra("orderSn", object.getOrder_sn())
                .putExtra("orderType",  object.getOrder_type()));
        // Clears the stored car order: order, order_sn and uid become empty and order_type becomes
        // -1.
        SharedPreferences.Editor editor = this.mCarPreferences.edit();
        editor.putString("order", "");
        editor.putString("order_sn", "");
        editor.putInt("order_type", -1);
        editor.putString("uid", "");
        editor.apply();

    }

    /**
     * Both title views are bound here; the confirm view is hidden in onCreate and its click does
     * nothing.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_title_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_title_sure:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when a list tap led away from this screen, then clears the flag, so later
        // resumes skip the reload until the next tap.
        if (isRunOnPause) refreshListAndScroll();
        isRunOnPause = false;
    }

    private void refreshListAndScroll() {
        // Reloads every page loaded so far in one request and leaves mCurrentPage unchanged.
        // Example: after two load-mores mCurrentPage is 3, so the request asks for p=1 with
        // pageSize=30, replaces the data and scrolls back.
        getGuides(true, true, mCurrentPage * 10);
    }

    private void initList() {
        // Goes back to page 1 with the default 10-item page; the saved scroll position is not
        // restored.
        mCurrentPage = 1;
        getGuides(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter goes up before the request, and it is lowered again if the request fails.
        mCurrentPage++;
        getGuides(false, false, 0);
    }

    /**
     * isRefresh chooses replace over append and shows the progress dialog, and isScrollTo restores
     * the saved position after success. A pageSize of 0 means normal paging (p = mCurrentPage, 10
     * per page); any other value fetches that many rows starting at page 1.
     */
    private void getGuides(final boolean isRefresh, final boolean isScrollTo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("status", mTabSelectIndex);
        params.put("p", pageSize == 0?mCurrentPage : 1);
        params.put("pageSize", pageSize == 0?10 : pageSize);
        SpiderAsyncHttpClient.post("/orders/Orders/consumerOrderListV2", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (isRefresh) showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // Only a load-more raised the page before the request, so only a load-more is
                // rolled back; a refresh leaves mCurrentPage as it is.
                if (!isRefresh) mCurrentPage--;
                // Puts the adapter's load-more footer into its failed state, from which the user
                // can retry.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A response that is not okData empties the list on a refresh and ends load-more.
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<OrderSuperConsumptionObject> list = responseList.getResponseArray(OrderSuperConsumptionObject.class);
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Whether another page exists is judged against mCurrentPage, even after a
                    // refresh that fetched several pages at once.
                    boolean hasNext = responseList.hasNextPageData(mCurrentPage);
                    if (hasNext) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    if (isScrollTo) scrollToPosition();
                } else {
                    if (isRefresh) mAdapter.setNewData(new ArrayList<>());
                    mAdapter.loadMoreEnd();
                }
            }
        });

    }

    /**
     * Top edge and adapter position of the first attached child, saved on each scroll state
     * change. lastPosition starts at 0, so a refresh before any scroll returns to the top.
     */
    private int lastOffset;
    private int lastPosition;

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no child, for example an empty list, the last saved values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    //让布局滑动到指定位置
    private void scrollToPosition() {
        // Puts the saved item flush with the top of the list.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is the status filter, so changing it restarts paging.
        mTabSelectIndex = tab.getPosition();
        initList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the same tab reloads it from page 1.
        mTabSelectIndex = tab.getPosition();
        initList();
    }
}
