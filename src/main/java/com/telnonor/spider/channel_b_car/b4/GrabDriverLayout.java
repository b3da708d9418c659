/*
 * Shows one driver's offer on a passenger's long-distance order as a row, with buttons to dial the
 * driver, chat with them, or accept the offer. setData must run before any button is tapped,
 * because every listener reads driverApplyBean and accepting also reads orderId. Accepting goes
 * through a yes/no dialog into together(). together() posts the driver, passenger and order ids,
 * then broadcasts an order-update intent when the request fails or the response is ok.
 */
package com.telnonor.spider.channel_b_car.b4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistancePassengerOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistancePassengerOrder.DriverApplyBean;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.CustomProgressDialog;

import cz.msebera.android.httpclient.Header;

public class GrabDriverLayout extends LinearLayout {

    private TextView tvName;
    private TextView tvPrice;
    private TextView ivTogether;
    private TextView ivCancelReason;
    private View view;
    private Context mContext;
    private ImageView ivHead;
    private ImageView ivCall;
    private ImageView ivChat;
    private DriverApplyBean driverApplyBean;
    private String orderId;
    protected CustomProgressDialog mProgressDialog;

    public GrabDriverLayout(Context context) {
        super(context);
        mContext = context;
        // Inflating with this as the root attaches the layout to this LinearLayout, so the
        // returned view is this layout itself and initView searches inside it.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_b4_passenger_order_drivers, this);
        initView(view);
    }

    private void initView(View view) {
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        // This TextView is the accept button whose visibility and width setData controls.
        ivTogether = (TextView) view.findViewById(R.id.iv_grab);
        ivCall = (ImageView) view.findViewById(R.id.iv_call);
        ivChat = (ImageView) view.findViewById(R.id.iv_chat);
        ivCancelReason = (TextView) view.findViewById(R.id.tv_cancel_reason);


        ivCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(Intent.ACTION_DIAL);
                // NEW_TASK is added because mContext is only a Context and may not be an Activity.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri mobileuri = Uri.parse("tel:" + driverApplyBean.getDriver_phone());
                in.setData(mobileuri);
                mContext.startActivity(in);

            }
        });


        ivChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a Login from the driver's uid, nickname and avatar and hands it to
                // ChatTempActivity as the "data" extra; mIsRoom is fixed at 100.
                Login login = new Login();
                login.uid = driverApplyBean.getDriver_uid();
                login.nickname = driverApplyBean.getDriver_nickname();
                login.headsmall = driverApplyBean.getDriver_avatar();
                login.mIsRoom = 100;
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                mContext.startActivity(intent);


            }
        });

        ivTogether.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message names the driver by the text currently in tvName, which is the
                // nickname set in setData. "否" only dismisses the dialog; "是" calls together().
                new AlertDialog.Builder(mContext)
                        .setMessage("是否与车主[" + tvName.getText() + "]同行")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                together();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private void together() {
        RequestParams requestParams = new RequestParams();
        // driver_uid comes from the bound offer, passenger_uid is the current user, and order_sn
        // is the id passed to setData.
        requestParams.put("driver_uid", driverApplyBean.getDriver_uid());
        requestParams.put("passenger_uid", ResearchCommon.getUserId(mContext));
        requestParams.put("order_sn", orderId);
        SpiderAsyncHttpClient.post("/b4/B4ALongDistanceCar/passengerConfirmDriverOffer", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // initialize the progress dialog and show it
                mProgressDialog = new CustomProgressDialog(mContext);
                mProgressDialog.setMessage(mContext.getString(R.string.refreshloading));
                mProgressDialog.show();
            }

            @Override
            public void onFinish() {

                // dismiss the progress dialog
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The update broadcast goes out both on network failure and on an ok response. A
                // response that is not ok sends nothing.
                SpiderApplication.getInstance().sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
            }


            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.ok()) {
                    SpiderApplication.getInstance().sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
                }

            }


        });
    }

    public void setData(String orderId, int position, String count, DriverApplyBean beans) {
        // A null bean returns early, leaving the previous offer, order id and display unchanged.
        // position only decides whether the accept button shows, and count is only text in the
        // price line.
        if (beans == null) {
            return;
        }
        driverApplyBean = beans;
        this.orderId = orderId;
        Glide.with(mContext).load(beans.getDriver_avatar())
                .apply(SpiderApplication.optionsHead)
                .into(ivHead);

        String cancelReason = beans.getCancel_reason();
        // The reason line appears with a "司机取消原因:" prefix only when the reason is non-empty.
        // Otherwise it is GONE and takes no space in the row.
        if (!TextUtils.isEmpty(cancelReason)) {
            ivCancelReason.setVisibility(VISIBLE);
            ivCancelReason.setText("司机取消原因:" + cancelReason);
        } else {
            ivCancelReason.setVisibility(GONE);
        }

        tvName.setText(beans.getDriver_nickname());
        // For count "2" and an offer of 150 the text reads "2人共150元".
        tvPrice.setText(count + "人共" + beans.getDriver_offer() + "元");
        // Positions below 3, including 0, 1 and 2, show the accept button 75dp wide. From 3 on it
        // is INVISIBLE and set to zero width, so it takes no room.
        if (position < 3) {
            ivTogether.setVisibility(View.VISIBLE);
            ivTogether.setWidth(FeatureFunction.dip2px(mContext, 75));
        } else {
            ivTogether.setVisibility(View.INVISIBLE);
            ivTogether.setWidth(0);
        }

    }
}
