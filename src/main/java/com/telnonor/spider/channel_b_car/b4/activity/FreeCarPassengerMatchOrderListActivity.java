/*
 * Shows a passenger's carpool order together with the driver orders matched to it, and lets the
 * passenger pick a driver, activate or cancel the order, or view the order's details in a popup.
 * onCreate reads the passenger order from the launching intent, sets up the list and calls
 * initData. initData posts the current user id on an IO thread and fills the adapter on the main
 * thread; pull-to-refresh runs it again. mOrder and mOrderStatus are set once in onCreate and read
 * by every later handler. Both picking a driver and a successful status change close this screen.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.channel_b_car.b4.adapter.PassengerMatchOrderListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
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
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FreeCarPassengerMatchOrderListActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title_cancel)
    TextView tvTitleCancel;
    @BindView(R.id.tv_free_car_wait_car_number)
    TextView tvFreeCarWaitCarNumber;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.ll_free_car_wait_from_to)
    LinearLayout llFreeCarWaitFromTo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Context mContext;
    /**
     * This is a copy of the passenger order's status taken in onCreate. A value of 0 selects the
     * "activate" wording and request; any other value selects "cancel". It is never updated,
     * because a successful change finishes the screen.
     */
    private int mOrderStatus;
    /**
     * The adapter is built with the field, so it exists before setAdapter. initData replaces its
     * whole data list on each successful load.
     */
    private PassengerMatchOrderListAdapter mAdapter = new PassengerMatchOrderListAdapter();
    /**
     * This is the passenger order parcelled in under the key "order". Its id is sent with status
     * changes, and it is forwarded to the confirmation screen.
     */
    FreeCarPassengerOrder mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_car_passenger_match_order_list);
        ButterKnife.bind(this);
        mContext = this;
        // The caller must supply this extra, because the next line dereferences it at once.
        mOrder = getIntent().getParcelableExtra("order");
        mOrderStatus = mOrder.getStatus();

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        // Passing true shows a blocking progress dialog for the first load. The refresh listener
        // passes false, since the pull-down header already shows progress.
        initData(true);

        tvFrom.setText(mOrder.getFrom());
        tvTo.setText(mOrder.getTo());

        if (mOrderStatus == 0)
            tvTitleCancel.setText("立即生效");
        else
            tvTitleCancel.setText("取消订单");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(false);
            }
        });

        // Only a click on the child with id tv_please acts, yet every child click returns true.
        // Position indexes the adapter's current data, which initData may have replaced since the
        // list was drawn.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_please) {
                    FreeCarDriverOrder order = mAdapter.getData().get(position);
                    Intent intent = new Intent(mContext, FreeCarPassengerAffirmOrderActivity.class);
                    // The chosen driver order and the passenger order both go to the confirmation
                    // screen under separate keys.
                    intent.putExtra("driverOrder", order);
                    intent.putExtra("passengerOrder", mOrder);
                    startActivity(intent);
                    // Finishing here means pressing back on the confirmation screen skips this
                    // list.
                    finish();
                }

                return true;
            }
        });
    }

    /**
     * One handler serves the back icon, the title action and the route bar, told apart by view id.
     */
    @OnClick({R.id.left_icon, R.id.tv_title_cancel, R.id.ll_free_car_wait_from_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_free_car_wait_from_to:
                showPassengerOrderInfo();
                break;
            case R.id.tv_title_cancel:
                new AlertDialog.Builder(mContext)
                        .setTitle(mOrderStatus == 0 ? "立即生效" : "取消订单")
                        .setMessage(mOrderStatus == 0 ? "确定生效订单?" : "确定取消订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is dismissed before the request starts. The status
                                // sent is the opposite of the current one: 0 sends 1, and any
                                // nonzero status, for example 2, sends 0.
                                cancelOrder(mOrderStatus == 0 ? 1 : 0);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The popup is as wide as the screen and a quarter of its height, so a 1080x1920 display gives
     * 1080x480, and it drops down from the title bar.
     */
    private void showPassengerOrderInfo() {
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_free_car_passenger_order_info, null, false);

        // Passing focusable as true lets the popup take key events, so back dismisses it, together
        // with touches outside it.
        final PopupWindow window = new PopupWindow(contentView, width, height / 4, true);
        //设置动画
        window.setAnimationStyle(R.style.ActionPopAnimation);
        //设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        //设置弹出框可以触摸
        window.setTouchable(true);
        //以下拉的方式显示，并且可以设置显示的位置
        window.showAsDropDown(rlTitle,0,0);

        // The views are looked up after the popup is shown. The popup displays this same
        // contentView, so the texts set below appear in it.
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvSeatNumber = contentView.findViewById(R.id.tv_seat_number);
        TextView tvPopFrom = contentView.findViewById(R.id.tv_from);
        TextView tvPopTo = contentView.findViewById(R.id.tv_to);
        TextView tvPrice = contentView.findViewById(R.id.tv_price);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);

        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        tvSeatNumber.setText(String.valueOf(mOrder.getPersonCount())+"位");
        tvPopFrom.setText(mOrder.getFrom());
        tvPopTo.setText(mOrder.getTo());
        // The price is formatted with two decimals, so 12.5 becomes "12.50" followed by the unit
        // text.
        tvPrice.setText(String.format("%.2f", mOrder.getPrice())+"元");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * The status argument is the value sent to the server. The progress text still depends on the
     * unchanged mOrderStatus.
     */
    private void cancelOrder(int status) {
        showProgressDialog(mOrderStatus == 0 ? "生效订单中..." : "取消订单中...");

        // The request runs on an IO thread, because the Utility.openUrl call blocks. It emits one
        // response string and then completes, and the result is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                ResearchCommon.getUserId(SpiderApplication.getInstance());
                parameters.add("oid", mOrder.getId());
                parameters.add("status", status+"");
                emitter.onNext(Utility.openUrl("https://webapi.carpool.example/Home/TrailwindUser/save_consumer_line", "POST", parameters, 1));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.ok()) {
                    // On success, a broadcast with this action tells listening components that the
                    // passenger order changed, and then the screen closes. On failure the server
                    // message is toasted and the screen stays open.
                    sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request only dismisses the dialog and logs the error; the user sees no
            // message.
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                dismissProgressDialog();
                LogUtil.d("FreeCarPassengerMatchOrderListActivity", e.getMessage());
            }
        });
    }

    /**
     * When isShow is false, no dialog is opened. The dismiss calls below then run with no dialog
     * showing.
     */
    private void initData(boolean isShow) {
        if (isShow)
            showProgressDialog("线路匹配中...");

        // The Single emits exactly one response string from a blocking request on an IO thread.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                String userId = ResearchCommon.getUserId(SpiderApplication.getInstance());
                parameters.add("consumer_uid", userId);
                emitter.onSuccess(Utility.openUrl("https://webapi.carpool.example/home/TrailwindUser/get_consumer_line_match", "POST", parameters, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                dismissProgressDialog();
                // finishRefresh runs after every success, including the first load, when no
                // pull-to-refresh is active.
                refreshLayout.finishRefresh();
                Response response = new Response(s);
                // The array of driver orders is parsed only when okData accepts the response.
                // Otherwise the list and the count keep their old values and the message is
                // toasted.
                if (response.okData()) {
                    List<FreeCarDriverOrder> orders = response.getResponseArray(FreeCarDriverOrder.class);
                    // The count label shows how many driver orders matched; three orders show "3"
                    // followed by the unit.
                    tvFreeCarWaitCarNumber.setText(orders.size() + "位");
                    mAdapter.setNewData(orders);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                dismissProgressDialog();
                // Passing false tells the refresh header that this refresh failed, and the current
                // list stays unchanged.
                refreshLayout.finishRefresh(false);
                LogUtil.d("FreeCarPassenger", e.getMessage());
            }
        });
    }

}
