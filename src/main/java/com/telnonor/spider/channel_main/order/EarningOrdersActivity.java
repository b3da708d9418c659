/*
 * Shows a paged list of profit orders, filtered by an order-type tab and by a status picked from a
 * drop-down popup menu. onCreate fetches the type list from /orders/Orders/getTypes, builds one
 * tab per type behind a leading 全部 entry, then loads the first page by calling onTabSelected
 * directly. Every list request goes through getOrders, which reads the shared tabType, statusNow
 * and mCurrentPage fields. So a tab change, a menu pick or a load-more only updates those fields
 * and requests again. Tapping a row opens one of three detail screens, and an OK result from one
 * replaces the rows with the same order number.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.OrderSuperEarningsObject;
import com.telnonor.spider.Entity.OrderType;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.OrderEarnAdapter;
import com.telnonor.spider.channel_b_car.LookOrderRouteActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.LogUtil;
import com.tencent.smtt.sdk.WebView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益订单
 */
public class EarningOrdersActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for the detail screens; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int CODE_TO_DETAIL = 1001;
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

    private boolean isRefresh = false;
    /**
     * Type string of the selected tab, sent as the "type" parameter on every list request;
     * onTabSelected sets it.
     */
    private String tabType = "";
    /**
     * One-based page number for the next request. A tab change or menu pick resets it to 1, and
     * onLoadMoreRequested moves it forward.
     */
    private int mCurrentPage = 1;
    PopupWindow popupWindow = null;
    View contentView = null;
    /**
     * Index-aligned with the tabs: tab position i maps to orderTypes.get(i), which is how
     * onTabSelected turns a tab into its type.
     */
    List<OrderType> orderTypes = new ArrayList<>();
    private OrderEarnAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_earn);
        ButterKnife.bind(this);
        tvTitle.setText("收益订单");
        requestTabs();
        initPopupWindow();
        tvTitleSure.setOnClickListener(this);
        ivTitileBack.setOnClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the scroll state changes, records where the list currently sits in
                // lastPosition and lastOffset.
                if (recyclerView.getLayoutManager() != null) getPositionAndOffset();
            }
        });
        mAdapter = new OrderEarnAdapter(null);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Chooses the detail screen by item type: 3 opens the A detail, 2 the B car detail, and
        // anything else the C detail. All three use CODE_TO_DETAIL, so an edited order comes back
        // through onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            isRunOnPause = true;
            positionSelected = position;
            OrderSuperEarningsObject order = mAdapter.getData().get(position);
            if (order.getItemType() == 3) {
                startActivityForResult(new Intent(mContext, EarningOrdersDetail_A_Activity.class).putExtra("order", order), CODE_TO_DETAIL);
            } else if (order.getItemType() == 2) {
                startActivityForResult(new Intent(mContext, EarningOrdersDetail_B_Car_Activity.class).putExtra("order", order), CODE_TO_DETAIL);
            } else {
                startActivityForResult(new Intent(mContext, EarningOrdersDetail_C_Activity.class).putExtra("order", order), CODE_TO_DETAIL);
            }

        });
    }


    /**
     * Runs once, from onCreate. If the request fails, no tabs are added and no order list is
     * requested, because the first list load is started only from onSuccess.
     */
    private void requestTabs() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/orders/Orders/getTypes", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Rebuilds the list with a 全部 entry at index 0 ahead of the server's types, so tab
                // positions stay aligned with list indices even when the server returns no data.
                orderTypes.clear();
                OrderType o = new OrderType();
                o.setType("");
                o.setType_name("全部");
                orderTypes.add(o);
                ResponseList rl = new ResponseList(responseString);
                if (rl.okData()) {
                    List<OrderType> orderTypeList = rl.getResponseDataArray(OrderType.class);
                    orderTypes.addAll(orderTypeList);
                }

                TabLayout.Tab firstTab = null;
                // An optional "code" extra picks the starting tab by a case-insensitive match on
                // the type. If several types match, the last one wins; if none match, the first
                // tab stays selected.
                String code = getIntent().getStringExtra("code");
                int index = 0;
                for (int i = 0, size = orderTypes.size(); i < size; i++) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    if (i == 0) firstTab = tab;
                    tab.setText(orderTypes.get(i).getType_name());
                    // The first tab is selected as it is added, before the listener is registered
                    // at the end, so adding and selecting tabs here fires no callbacks and no
                    // duplicate requests.
                    mTabLayout.addTab(tab, i == 0);
                    if (code != null) {
                        if (code.equalsIgnoreCase(orderTypes.get(i).getType())) {
                            index = i;
                            firstTab = tab;
                            firstTab.select();
                        }
                    }

                }
                // Moves the tab strip and its indicator to the matched tab, so a starting tab that
                // was scrolled out of view becomes visible.
                mTabLayout.setScrollPosition(index, 0, true);
                mTabLayout.addOnTabSelectedListener(EarningOrdersActivity.this);
                mTabLayout.setTabGravity(3);
                // The listener was not attached during setup, so the first page is loaded by
                // calling the callback directly with the chosen tab.
                onTabSelected(firstTab);
            }
        });
    }

    private void initPopupWindow() {
        contentView = getLayoutInflater().inflate(R.layout.window_order_earn, null);
        contentView.findViewById(R.id.tv_menu_0).setOnClickListener(this);
        contentView.findViewById(R.id.tv_menu_1).setOnClickListener(this);
        contentView.findViewById(R.id.tv_menu_2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_menu_3).setOnClickListener(this);
        contentView.findViewById(R.id.tv_menu_4).setOnClickListener(this);
        contentView.findViewById(R.id.tv_menu_5).setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        //解决点击外边不消失
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //解决弹出键盘遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Highlights entry 0 to match the initial statusNow of 0.
        setPopupWindowSelectedColor(0);
    }

    /**
     * Recolours all six menu entries white, then the chosen one green. The position must be 0 to
     * 5, or the array access throws.
     */
    private void setPopupWindowSelectedColor(int position) {
        TextView[] tvs = {
                (TextView) contentView.findViewById(R.id.tv_menu_0),
                (TextView) contentView.findViewById(R.id.tv_menu_1),
                (TextView) contentView.findViewById(R.id.tv_menu_2),
                (TextView) contentView.findViewById(R.id.tv_menu_3),
                (TextView) contentView.findViewById(R.id.tv_menu_4),
                (TextView) contentView.findViewById(R.id.tv_menu_5),
        };
        for (TextView tv : tvs) {
            tv.setTextColor(Color.WHITE);
        }
        tvs[position].setTextColor(Color.GREEN);
    }


    private int lastPosition;
    private int lastOffset;

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The first attached child is the topmost visible row. Its top is its pixel offset from
        // the list's top edge, and it goes negative when the row is partly scrolled off.
        View v = layoutManager.getChildAt(0);
        if (v != null) {
            lastOffset = v.getTop();
            lastPosition = layoutManager.getPosition(v);
            LogUtil.dTag("ConsumptionOrders", "lastPosition==" + lastPosition + ":lastOffset=" + lastOffset);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click closes the popup first, including back and the title button; the title button
        // then shows it again below itself.
        popupWindow.dismiss();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            // Each menu entry n sets status n. It resets paging to page 1 and reloads the list for
            // the current tab, replacing its rows.
            case R.id.tv_menu_0:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(0);
                getOrders(0, true, false, 0);
                break;
            case R.id.tv_menu_1:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(1);
                getOrders(1, true, false, 0);
                break;
            case R.id.tv_menu_2:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(2);
                getOrders(2, true, false, 0);
                break;
            case R.id.tv_menu_3:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(3);
                getOrders(3, true, false, 0);
                break;
            case R.id.tv_menu_4:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(4);
                getOrders(4, true, false, 0);
                break;
            case R.id.tv_menu_5:
                mCurrentPage = 1;
                setPopupWindowSelectedColor(5);
                getOrders(5, true, false, 0);
                break;
            case R.id.tv_title_sure:
                popupWindow.showAsDropDown(v);
                break;
        }
    }

    /**
     * Status index last picked in the popup menu. It is kept across tab changes and load-more
     * calls, so the status filter stays in force until another menu pick.
     */
    private int statusNow = 0;
    private int positionSelected;

    /**
     * With isRefresh true, the response replaces the adapter's rows and a progress dialog is
     * shown; with false, rows are appended for load-more. Inside the handler, isRefresh means this
     * parameter, not the field of the same name.
     */
    private void getOrders(int statusIndex, boolean isRefresh, boolean isScroll, int pageSize) {
        this.statusNow = statusIndex;
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type", tabType);
        // A pageSize of 0 or 10 means normal paging from mCurrentPage. Any other size asks for
        // page 1 with that many rows: for example, 25 sends p=1 and pageSize=25, reloading that
        // many rows in one page.
        int p = (pageSize == 0 || pageSize == 10) ? mCurrentPage : 1;
        params.put("p", p);
        params.put("status", statusNow);
        // A pageSize of 0 is sent to the server as 10.
        params.put("pageSize", pageSize == 0 ? 10 : pageSize);
        SpiderAsyncHttpClient.post("/orders/Orders/profitOrderListV2", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
                if (!isRefresh) mCurrentPage--;
                // Tells the adapter the load failed, so its load-more footer can be retried.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList rl = new ResponseList(responseString);
                if (rl.okData()) {
                    List<OrderSuperEarningsObject> orderSuperLists = rl.getResponseArray(OrderSuperEarningsObject.class);
                    if (isRefresh) {
                        mAdapter.setNewData(orderSuperLists);
                    } else mAdapter.addData(orderSuperLists);
                    // Calling loadMoreComplete lets the adapter request another page on scroll,
                    // while loadMoreEnd shows the end of the list and stops further requests.
                    if (rl.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // When the response is not OK, a refresh empties the list so the empty view
                    // shows, while a load-more keeps the rows already loaded and just ends paging.
                    if (isRefresh) mAdapter.setNewData(new ArrayList<>());
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }


    private void scrollToPosition() {
        if (recyclerView.getLayoutManager() == null) return;
        if (lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mCurrentPage = 1;
        // Looks up the tab's type by its position, then reloads page 1 with the current status.
        tabType = orderTypes.get(tab.getPosition()).getType();
        getOrders(statusNow, true, false, 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter is incremented before the request and is rolled back when the
        // request fails.
        mCurrentPage++;
        getOrders(statusNow, false, false, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CODE_TO_DETAIL:
                // The detail screen may return no order. In that case the list is left as it is.
                if (data.getSerializableExtra("order") == null) return;
                OrderSuperEarningsObject newOrder = (OrderSuperEarningsObject) data.getSerializableExtra("order");
                List<OrderSuperEarningsObject> dataList = mAdapter.getData();
                // Replaces every row whose order number matches case-insensitively, so duplicates
                // of the same order are all updated.
                for (int i = 0; i < dataList.size(); i++) {
                    OrderSuperEarningsObject oldOrder = dataList.get(i);
                    if (newOrder.getOrder_sn().equalsIgnoreCase(oldOrder.getOrder_sn())) {
                        mAdapter.setData(i, newOrder);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * Exposed to page JavaScript in the WebView. It forwards mark, oid and orderType as extras
         * to the route screen. Its request code 998 is not handled by onActivityResult, so any
         * result from that screen is ignored.
         */
        @JavascriptInterface
        public void lookRoute(String mark, String oid, String orderType) {
            Intent intent = new Intent(mContext, LookOrderRouteActivity.class);
            intent.putExtra("oid", oid);
            intent.putExtra("orderType", orderType);
            intent.putExtra("mark", mark);
            EarningOrdersActivity.this.startActivityForResult(intent, 998);
        }
    }

    private boolean isRunOnPause = false;

    private void refreshListAndScroll() {
        getOrders(statusNow, true, true, mAdapter.getItemCount());
    }
}
