/*
 * Shows consumption-record orders in a tabbed, paged list and starts payment for an order.
 * onViewCreated builds one tab per entry of a string array, with the first tab selected. It sets
 * up the list with a scroll listener that records the first visible item, attaches the adapter
 * with an empty view, and then loads page one. Paging state lives in mCurrentPage: initList resets
 * it, onLoadMoreRequested advances it, and refreshListAndScroll reloads every page loaded so far,
 * all through getGuides. goPay picks a payment path from the order's pay_type, and a successful
 * payment refreshes the list through goPaySuccess.
 */
package com.telnonor.spider.channel_main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.OrderSuperConsumptionObject;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.ArrivePassengerDesignateDestinationDialog;
import com.telnonor.spider.channel_b_car.ArrivePassengerDestinationDialog;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.adapter.OrderGalvaLiaAdapter;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.CustomProgressDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消费记录里面的订单
 */
public class ConsumptionOrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in onAttach and used for toasts, dialogs and the layout manager, so it is valid only
     * while the fragment is attached.
     */
    Context mContext;
    private OrderGalvaLiaAdapter mAdapter;
    private int mTabSelectIndex = 0;


    /**
     * Static, so every instance shares this list. It is replaced each time any instance creates
     * its view.
     */
    private static List<String> mTabs = new ArrayList<>();

    /**
     * One-based page number. It sets how many items refreshListAndScroll asks for, ten per page.
     */
    private int mCurrentPage = 1;

    private Unbinder unbinder;
    /**
     * lastOffset and lastPosition are updated by getPositionAndOffset whenever the list's scroll
     * state changes. Both start at 0, so the first item is assumed until a scroll happens.
     */
    private int lastOffset;
    private int lastPosition;
    SharedPreferences mCarPreferences;


    public ConsumptionOrderFragment() {}

    public static ConsumptionOrderFragment newInstance() {
        ConsumptionOrderFragment fragment = new ConsumptionOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_consumption, container, false);
        // The unbinder is kept so onDestroy can release the view bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity is non-null here because a view is only created while the fragment is
        // attached. The same preferences are cleared later by CarB123ArriveDestination.
        mCarPreferences = getActivity().getSharedPreferences("tuisong_shared", Activity.MODE_PRIVATE);

        String[] tabsArr = getResources().getStringArray(R.array.order_consumption_array);
        mTabs = new ArrayList<>(Arrays.asList(tabsArr));
        // The listener is registered before the tabs are added, so the selection of the first tab
        // through addTab(tab, true) is also delivered to it.
        mTabLayout.addOnTabSelectedListener(this);
        for (int i = 0, l = mTabs.size(); i < l; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mTabs.get(i));
            mTabLayout.addTab(tab, i == 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Fires on every scroll state change (dragging, settling, idle), so the saved position
        // reflects the last one reached.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null)
                    getPositionAndOffset();
            }
        });
        mAdapter = new OrderGalvaLiaAdapter();
        // setEmptyView with a layout id inflates the view against the RecyclerView the adapter is
        // bound to, so the adapter must be bound before that call.
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);


        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });
        // 加载数据
        initList();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Called after any payment path reports success. It reloads all pages shown so far, so the
     * paid order's new state appears without losing the user's place.
     */
    protected void goPaySuccess() {
        refreshListAndScroll();
    }

    /**
     * 此逻辑使用支付宝，微信
     *
     * @param orderMsg
     */
    protected void goPay(String orderMsg) {
        // orderMsg must be a JSON object. Its pay_type, order_sn, total_amount and subject fields
        // are read. The parsed object is also read later inside the response callback, so changes
        // made to it here carry into that callback.
        LogUtil.dTag("Pay", "orderMsg==" + orderMsg);
        final JSONObject order = JSON.parseObject(orderMsg);

        // String.valueOf(3) is "3". This pay type never reaches the server request below:
        // PayFragment gets the display text and the raw message, and only its paySuccess refreshes
        // the list.
        if (String.valueOf(3).equals(order.getString("pay_type")) ) {
            //当支付方式为芝麻智行时进入 PayFragment中。
            Bundle extras = new Bundle();
            extras.putString("extra_content", "支付：¥ " + order.getString("total_amount"));
            extras.putString("extra_order_msg", orderMsg);
            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(extras);
            payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                @Override
                public void paySuccess() {
                    goPaySuccess();
                }

                @Override
                public void payFailure() {

                }
            });
            payFragment.show(getFragmentManager(), "Pay");
            return;
        }
        RequestParams prams = new RequestParams();
        prams.put("order_sn", order.getString("order_sn"));
        String pay_type = order.getString("pay_type");
        // An empty or "0" pay type is sent as "2", and the order is updated so the client branch
        // below launches that wallet.
        if (TextUtils.isEmpty(pay_type) || pay_type.equals("0")) {
            pay_type = "2";
            order.put("pay_type", pay_type);
        }
        // For example, an order with pay_type "" is sent as "2", and the callback later reads "2"
        // from the same object and opens the WeChat branch.
        prams.put("pay_type", pay_type);
        prams.put("total_amount", order.getString("total_amount"));
        prams.put("subject", order.getString("subject"));
        SpiderAsyncHttpClient.post("/pay/Pay/pay", prams, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // A new dialog is created on every request and stored in the inherited
                // mProgressDialog field. onFinish dismisses whichever dialog is current, if it is
                // showing.
                mProgressDialog = new CustomProgressDialog(mContext);
                mProgressDialog.setMessage("启动支付中...");
                mProgressDialog.show();
            }

            @Override
            public void onFinish() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final Response response = new Response(responseString);

                // Only when okData holds is the response content passed to a wallet SDK. Otherwise
                // the server's message is shown and no payment starts.
                if (response.okData()) {
                    //支付
                    final Activity activity = getActivity();
                    // The response can arrive after the fragment has left its activity.
                    // getActivity is then null, and the payment is dropped and not launched
                    // without a host.
                    if (activity == null) {
                        return;
                    }
                    // Posts the SDK launch to the main thread, whichever thread the response
                    // handler runs on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // pay_type is read again from the order object, so "1" opens Alipay
                            // and "2", including a substituted value, opens WeChat. Any other
                            // value starts nothing.
                            if (order.getString("pay_type").equals("1")) {

                                // The server's response content is passed as the Alipay order
                                // string. Only its success callback refreshes the list.
                                AliPayTools.aliPay(getActivity(), response.getContentString(), new OnAliPayResultCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        goPaySuccess();

                                    }

                                    @Override
                                    public void onError(String data) {

                                    }
                                });

                            } else if (order.getString("pay_type").equals("2")) {


                                // The WeChat helper is initialised with the context and app id
                                // each time, before getInstance is used.
                                WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
                                WechatPay.getInstance().doPay(response.getContentString(), new WechatPay.WechatPayResultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        goPaySuccess();
                                    }

                                    @Override
                                    public void onError(int error_code) {
                                        // The numeric error code from the WeChat callback is added
                                        // to the toast text so the failure reason is visible.
                                        Toasty.error(mContext,"支付失败:" + error_code, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                            }
                        }
                    });
                } else {
                    Toasty.error(mContext,response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures show a generic network error. Server-side refusals are
                // handled in onSuccess through the response message.
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

    /**
     * Reloads the list, then for a designated order changes the order on the server with status
     * "5" and the given car type and pushes a message to the order's service user. It then opens
     * the evaluation screen with the order id, number and type, and clears the stored order keys.
     */
    private void CarB123ArriveDestination(final OrderSuperConsumptionObject object, final int type, boolean designate) {

        initList();
        mCarPreferences.getString("order", "");
        mCarPreferences.getString("uid", "");

        if (designate) {
            // The server call and the push run on a new thread so they don't run on the UI thread.
            // If passengerChangeOrder throws ResearchException, the push is skipped and the trace
            // is printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ResearchCommon.getResearchInfo().passengerChangeOrder(object.getServer_uid(), object.getId(), "5", String.valueOf(type));
                        XmppPush xmppPush = new XmppPush();
                        xmppPush.setFid(object.getServer_uid()).setUser_car_type(String.valueOf(type)).setOid(object.getId());
                        xmppPush.sendMessage(object.getServer_uid(), JSON.toJSONString(xmppPush));
                    } catch (ResearchException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // 跳转到评价页面。
        startActivity(new Intent(mContext, OrderEvaluateCarB123Activity.class)
                .putExtra("orderId", object.getId()).putExtra("orderSn", object.getOrder_sn())
                .putExtra("orderType", object.getOrder_type()));


        // Resets the stored order to empty strings and order_type to -1. apply writes to disk
        // asynchronously, but the in-memory values change at once.
        SharedPreferences.Editor edit = mCarPreferences.edit();
        edit.putString("order", "");
        edit.putString("order_sn", "");
        edit.putInt("order_type", -1);
        edit.putString("uid", "");
        edit.apply();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs only when isRunOnPause is set, and the flag is cleared on every resume,
        // so each set leads to at most one refresh.
        if (isRunOnPause) {
            refreshListAndScroll();
        }
        isRunOnPause = false;
    }

    private boolean isRunOnPause = false;


    /**
     * Reloads from the top with room for every loaded page and asks for a scroll back. For
     * example, with mCurrentPage at 3 the count is 3 * 10 = 30 items.
     */
    private void refreshListAndScroll() {
        int page = mCurrentPage;
        getGuides(true, true, page * 10);
    }


    /**
     * Starts over at page one, clearing the list without scrolling. A count of 0 means no
     * page-sized reload is asked for.
     */
    private void initList() {
        mCurrentPage = 1;
        getGuides(true, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPage++;
        getGuides(false, false, 0);
    }

    private void getGuides(boolean needClear, boolean needScroll, int count) {

    }

    /**
     * Get item position and offset of the first visible item.
     */
    private void getPositionAndOffset() {
        // getChildAt(0) is the topmost attached child, which is the first visible item. Its top is
        // relative to the list and negative when partly scrolled off: -40 means 40 px are hidden
        // above.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":" + "lastOffset=" + lastOffset);
        }
    }

    /**
     * Scroll back to the saved item position.
     */
    private void scrollToPosition() {
        // scrollToPositionWithOffset with an offset of 0 puts the saved item's top at the top of
        // the list.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }
    private ArrivePassengerDesignateDestinationDialog arrivePassengerDesignateDestinationDialog;
    private ArrivePassengerDestinationDialog arrivePassengerDestinationDialog;
}
