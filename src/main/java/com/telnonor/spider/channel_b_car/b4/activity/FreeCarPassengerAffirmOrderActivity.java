/*
 * Shows a car chosen for a passenger's line, with both lines passed as Parcelable extras, and
 * sends the passenger's request to that car's owner. The screen fills once from the two orders:
 * the owner's head, name and car, the start time, the two ends and the passenger's price. The
 * request button runs pleaseDriverAcceptOrder, which makes three calls in one background callable.
 * Only create_relation's answer decides success; on success the passenger-order update action is
 * broadcast and the screen closes.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A passenger's choice of a car for their line (the "driverOrder" and "passengerOrder" extras):
 * the car's owner, time and way; asking the owner to take the order binds the two lines
 * (create_relation), marks the passenger's line as waiting for the owner (save_consumer_line
 * status 2) and pushes the request to the owner.
 */
public class FreeCarPassengerAffirmOrderActivity extends BaseActivity {

    private FreeCarDriverOrder driverOrder;
    private FreeCarPassengerOrder passengerOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_car_passenger_affirm_order);
        // Both extras are read by the views right below. The start time's getTime value is
        // multiplied by 1000 before formatting, so it is taken as seconds, e.g. 60 becomes 60000
        // ms. The price is shown with two decimals, e.g. 12.5 shows "12.50元".
        driverOrder = getIntent().getParcelableExtra("driverOrder");
        passengerOrder = getIntent().getParcelableExtra("passengerOrder");
        Glide.with(mContext).load(driverOrder.getHeadsmall()).apply(SpiderApplication.optionsHead)
                .into((ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(driverOrder.getNickname());
        ((TextView) findViewById(R.id.tv_car_type_name)).setText(driverOrder.getCar_band() + " "
                + driverOrder.getCar_color() + " " + driverOrder.getCar_no());
        ((TextView) findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(driverOrder.getStartTime().getTime() * 1000));
        ((TextView) findViewById(R.id.tv_from)).setText(driverOrder.getFrom());
        ((TextView) findViewById(R.id.tv_to)).setText(driverOrder.getTo());
        ((TextView) findViewById(R.id.tv_price)).setText(String.format(Locale.CHINA, "%.2f元", passengerOrder.getPrice()));
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_please).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pleaseDriverAcceptOrder();
            }
        });
    }

    private void pleaseDriverAcceptOrder() {
        // The dialog stays up until one of the subscriber's two branches dismisses it.
        showProgressDialog("邀请中...");
        Single.fromCallable(() -> {
            ResearchParameters relation = new ResearchParameters();
            // Sends user_type 0, where the owner-side invite sends 1; as there, the passenger's
            // line is pid and the car's line is child_line_id.
            relation.add("user_type", "0");
            relation.add("pid", passengerOrder.getId());
            relation.add("child_line_id", driverOrder.getId());
            String result = Utility.openUrl("https://webapi.carshare.example/home/TrailwindUser/create_relation", "POST", relation, 1);
            // When the bind fails, the status is not changed and no push is sent; the failed
            // answer goes to the subscriber, which shows its message.
            if (!new Response(result).ok()) {
                return result;
            }
            ResearchParameters status = new ResearchParameters();
            status.add("oid", passengerOrder.getId());
            status.add("status", "2");
            // Status 2 is saved on the passenger's line. This call's answer is not checked and
            // does not affect the result.
            Utility.openUrl("https://webapi.carshare.example/home/TrailwindUser/save_consumer_line", "POST", status, 1);
            // The push to the owner uses the same body as the owner's invite: oid is the car's
            // line id, a semicolon, then the passenger's line id.
            ResearchCommon.getResearchInfo().pushSingle(driverOrder.getUid(), "{\"fid\":\""
                    + ResearchCommon.getUserId(mContext) + "\",\"oid\":\"" + driverOrder.getId() + ";"
                    + passengerOrder.getId() + "\",\"user_car_type\":\"3\"}");
            // Returns create_relation's answer, so success depends only on the bind.
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissProgressDialog();
                    Response response = new Response(s);
                    if (response.ok()) {
                        // Broadcasts the passenger-order update and closes this screen.
                        sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
                        finish();
                    } else {
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // Any exception thrown by the three calls or the push ends here, with a
                    // generic failure text.
                    dismissProgressDialog();
                    Toast.makeText(mContext, "邀请失败!", Toast.LENGTH_SHORT).show();
                });
    }
}
