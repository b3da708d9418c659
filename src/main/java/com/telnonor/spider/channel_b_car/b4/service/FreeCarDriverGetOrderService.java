/*
 * Shows a full-screen overlay with passenger details when a driver receives an order. onCreate
 * registers a receiver for the order-update broadcast, and onDestroy unregisters it. Each
 * onStartCommand inflates a new overlay, adds it to the window manager and rebinds the shared view
 * fields to that overlay. When a broadcast arrives, the receiver reads the order id and passenger
 * uid, looks up the passenger on a background thread, stores the result in passenger and shows the
 * name. The phone and chat buttons do nothing until that lookup has filled passenger.
 */
package com.telnonor.spider.channel_b_car.b4.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.UserInfo;
import com.telnonor.spider.Entity.UserInfoResult;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FreeCarDriverGetOrderService extends Service {
    /**
     * Used both to add the overlay and to remove it when it is closed.
     */
    private WindowManager mManager = null;

    private OrderReceiver orderReceiver;

    /**
     * Stays null until a lookup succeeds, and the phone and chat handlers return early while it is
     * null.
     */
    private UserInfo passenger;

    ImageView ivHead;
    /**
     * These fields point at the overlay from the most recent onStartCommand, so passenger updates
     * appear only on that overlay.
     */
    TextView tvName, tvTypeName, tvTime, tvFrom, tvTo;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("qpy", "FreeCarDriverGetOrderService.onCreate()");
        mManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        orderReceiver = new OrderReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE");
        // Stays registered for the service's whole life, matched by the unregisterReceiver call in
        // onDestroy.
        registerReceiver(orderReceiver, intentFilter);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("qpy", "FreeCarDriverGetOrderService.onStartCommand()");
        WindowManager.LayoutParams mLayout = new WindowManager.LayoutParams();
        mLayout.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayout.format = 1;
        mLayout.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // A system alert window draws above other apps, which the platform allows only with
        // overlay permission.
        mLayout.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_free_car_passenger_userinfo, null);
        ivHead = mView.findViewById(R.id.iv_head);
        tvName = mView.findViewById(R.id.tv_name);
        tvTypeName = mView.findViewById(R.id.tv_type_name);

        ImageView ivPhone = mView.findViewById(R.id.iv_phone);
        ImageView ivChat = mView.findViewById(R.id.iv_chat);
        ImageView ivClose = mView.findViewById(R.id.iv_close);

        tvTime = mView.findViewById(R.id.tv_time);
        tvFrom = mView.findViewById(R.id.tv_from);
        tvTo = mView.findViewById(R.id.tv_to);
        TextView tvTips = mView.findViewById(R.id.tv_please);

        // One listener serves all four views and tells them apart by view id.
        ButtonOnClick buttonOnClick = new ButtonOnClick(mView);
        ivPhone.setOnClickListener(buttonOnClick);
        ivChat.setOnClickListener(buttonOnClick);
        ivClose.setOnClickListener(buttonOnClick);
        tvTips.setOnClickListener(buttonOnClick);

        mManager.addView(mView, mLayout);
        // Each start adds another overlay, so repeated starts stack overlays that must each be
        // closed.
        return super.onStartCommand(intent, flags, startId);
    }

    private class ButtonOnClick implements View.OnClickListener {
        private View mView;

        public ButtonOnClick(View view) {
            mView = view;
        }

        @Override
        public void onClick(View v) {
            // The tv_please tip has no case here, so tapping it does nothing.
            switch (v.getId()) {
                case R.id.iv_close:
                    // Removes only the overlay this listener was built with, not other stacked
                    // overlays.
                    mManager.removeView(mView);
                    break;
                case R.id.iv_phone:
                    if (passenger == null) {
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in, but it does not
                    // place the call.
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + passenger.phone));
                    // A service is not an activity context, so starting an activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dial);
                    break;
                case R.id.iv_chat:
                    if (passenger == null) {
                        return;
                    }
                    // Copies the passenger's uid, nickname and small avatar into a Login object,
                    // which is passed to the chat screen as the "data" extra.
                    Login login = new Login();
                    login.uid = passenger.getUid();
                    login.nickname = passenger.getNincname();
                    login.headsmall = passenger.getHeadsmall();
                    Intent intent = new Intent(FreeCarDriverGetOrderService.this, ChatTempActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", login);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 获取乘客信息
     */
    private void getPassengerUserInfo(String passengerUid) {
        // The blocking lookup runs on the io scheduler and the result is delivered on the main
        // thread, because the handler updates views.
        Observable.create(new ObservableOnSubscribe<UserInfoResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<UserInfoResult> e) throws Exception {
                UserInfoResult result = ResearchCommon.getResearchInfo().getLocationById(passengerUid);
                // RxJava 2 does not allow a null value in onNext, so a null result goes to the
                // error consumer instead.
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(@NonNull UserInfoResult userInfoResult) throws Exception {
                        // Only a successful lookup replaces passenger; otherwise the previous
                        // passenger, if any, is kept.
                        passenger = userInfoResult.user;
                        showPassengerUserInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged, so the overlay keeps its earlier content.
                        LogUtil.d("FreeCarPassengerAffirmOrderActivity", throwable.getMessage());
                    }
                });
    }

    private void showPassengerUserInfo() {
        // Of the bound views, only the name is filled in from the passenger.
        tvName.setText(passenger.getNincname());
    }

    public class OrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE")) {
                // The extras arrive in a bundle under the key "date", holding "orderId" and
                // "tuisongId".
                Bundle bundle = intent.getBundleExtra("date");
                String oid = bundle.getString("orderId");
                String passengerUid = bundle.getString("tuisongId");
                LogUtil.d("FreeCarDriverGetOrderService", "oid=" + oid + " : passengerUid=" + passengerUid);
                // The passenger lookup runs asynchronously, so getOrderInfo is called before the
                // passenger data arrives.
                getPassengerUserInfo(passengerUid);
                getOrderInfo(oid);
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(orderReceiver);
        super.onDestroy();
    }

    private void getOrderInfo(String orderId) {

    }
}
