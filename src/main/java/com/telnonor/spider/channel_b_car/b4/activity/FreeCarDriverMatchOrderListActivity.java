/*
 * Lists the passenger lines that match a car owner's line, passed as the "order" extra, and lets
 * the owner act on them. initData posts the line id and the user id to get_driver_line_match and,
 * on a good answer, fills the list and the count. It runs once on create behind a progress dialog
 * and again on each pull to refresh. The title button reads the line's status and, after a confirm
 * dialog, calls saveLine to put the line into effect or cancel it. A row's invite button calls
 * invite. On success, both invite and saveLine broadcast the driver-order update action.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.channel_b_car.b4.adapter.DriverMatchOrderListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The passengers' lines that match a car owner's line (the "order" extra,
 * get_driver_line_match); the owner invites one (create_relation, then a push to the passenger),
 * and puts their own line into effect or cancels it (save_driver_line).
 */
public class FreeCarDriverMatchOrderListActivity extends BaseActivity {

    /**
     * Rows are the matching passenger orders. setNewData replaces them on each good match answer.
     */
    private final DriverMatchOrderListAdapter mAdapter = new DriverMatchOrderListAdapter();
    /**
     * The owner's line from the intent. Its id names the line in every request, and its status
     * chooses what the title button does.
     */
    private FreeCarDriverOrder mOrder;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shows how many passengers matched.
     */
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_car_passenger_match_order_list);
        mOrder = getIntent().getParcelableExtra("order");
        ((TextView) findViewById(R.id.tv_from)).setText(mOrder.getFrom());
        ((TextView) findViewById(R.id.tv_to)).setText(mOrder.getTo());
        tvCount = findViewById(R.id.tv_free_car_wait_car_number);
        TextView tvTitleCancel = findViewById(R.id.tv_title_cancel);
        // The label is chosen once here from the status: 0 gives "go into effect", anything else
        // gives "cancel".
        tvTitleCancel.setText(mOrder.getStatus() == 0 ? "立即生效" : "取消订单");
        tvTitleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again on each click and captured as final, so the dialog's
                // button sends a value that matches the title it showed. Status 0 sends "1"; any
                // other status sends "0".
                final boolean start = mOrder.getStatus() == 0;
                new AlertDialog.Builder(mContext).setTitle(start ? "立即生效" : "取消订单")
                        .setMessage(start ? "确定生效订单?" : "确定取消订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ResearchParameters parameters = new ResearchParameters();
                                parameters.add("oid", mOrder.getId());
                                parameters.add("status", start ? "1" : "0");
                                // On success saveLine closes this screen; on failure the screen
                                // stays with the server's message.
                                saveLine(parameters);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull reruns initData. Its answer or error ends the refresh animation.
        refreshLayout.setOnRefreshListener(layout -> initData());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Only the row's tv_please child starts an invite. The listener returns true for any
        // child.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_please) {
                    invite(mAdapter.getData().get(position));
                }
                return true;
            }
        });
        // The progress dialog is shown only for this first load; initData's handlers dismiss it on
        // every answer or error.
        showProgressDialog("线路匹配中...");
        initData();
    }

    private void initData() {
        ResearchParameters parameters = new ResearchParameters();
        parameters.add("driver_uid", ResearchCommon.getUserId(mContext));
        parameters.add("oid", mOrder.getId());
        // openUrl blocks, so it runs on the io scheduler, and the answer is handled on the main
        // thread, where the list and count may be touched.
        Single.fromCallable(() -> Utility.openUrl("https://webapi.carpool.example/home/TrailwindUser/get_driver_line_match", "POST", parameters, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissProgressDialog();
                    // finishRefresh with no argument marks the pull as succeeded. The error path
                    // passes false to mark it as failed.
                    refreshLayout.finishRefresh();
                    Response response = new Response(s);
                    if (response.okData()) {
                        List<FreeCarPassengerOrder> orders = response.getResponseArray(FreeCarPassengerOrder.class);
                        // The count is the list size plus a unit, e.g. 3 orders show "3位".
                        tvCount.setText(orders.size() + "位");
                        mAdapter.setNewData(orders);
                    } else {
                        // When okData rejects the answer, the previous rows and count stay as they
                        // were.
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgressDialog();
                    refreshLayout.finishRefresh(false);
                    LogUtil.d("FreeCarDriverMatchOrderListActivity", e.getMessage());
                });
    }

    /** Binds the passenger's line to this car's line and tells the passenger. */
    private void invite(final FreeCarPassengerOrder passengerOrder) {
        // Sends user_type 1, where the passenger-side request sends 0, with the passenger's line
        // as pid and this owner's line as child_line_id.
        ResearchParameters parameters = new ResearchParameters();
        parameters.add("user_type", "1");
        parameters.add("pid", passengerOrder.getId());
        parameters.add("child_line_id", mOrder.getId());
        showProgressDialog("邀请中...");
        // The bind and the push run in one background callable, so the push goes out only after
        // create_relation answered ok. The callable returns create_relation's answer, not anything
        // from the push.
        Single.fromCallable(() -> {
            String result = Utility.openUrl("https://webapi.carshare.example/home/TrailwindUser/create_relation", "POST", parameters, 1);
            if (new Response(result).ok()) {
                ResearchCommon.getResearchInfo().pushSingle(passengerOrder.getUid(), "{\"fid\":\""
                        + ResearchCommon.getUserId(mContext) + "\",\"oid\":\"" + mOrder.getId() + ";"
                        + passengerOrder.getId() + "\",\"user_car_type\":\"3\"}");
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissProgressDialog();
                    Response response = new Response(s);
                    // On success a fixed "invited" text is shown; otherwise the server's message
                    // is shown.
                    Toast.makeText(mContext, response.ok() ? "已邀请乘客" : response.getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.ok()) {
                        // Only a successful invite broadcasts the update. The list here is not
                        // reloaded.
                        sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE"));
                    }
                }, e -> {
                    // Any exception from openUrl or from the push inside the callable ends here.
                    dismissProgressDialog();
                    Toast.makeText(mContext, "邀请失败!", Toast.LENGTH_SHORT).show();
                });
    }

    /** Puts the car's line into effect or cancels it; the car's lines are then read again. */
    private void saveLine(ResearchParameters parameters) {
        // Sends the oid and status built by the title dialog. It blocks on the io scheduler, like
        // the other calls.
        Single.fromCallable(() -> Utility.openUrl("https://webapi.carpool.example/Home/TrailwindUser/save_driver_line", "POST", parameters, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Response response = new Response(s);
                    if (response.ok()) {
                        sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE"));
                        // Closes the screen after a good save. Errors are only logged and leave
                        // the screen open.
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> LogUtil.d("FreeCarDriverMatchOrderListActivity", e.getMessage()));
    }
}
