/*
 * Binds each long-distance passenger order to a row of item_b4_passenger_order, showing the trip
 * details and reference price, either a cancel button or a status line depending on the numeric
 * status, and one GrabDriverLayout per entry in driver_apply. Every visibility and colour is set
 * in both branches, and the driver container is emptied first, so a recycled row never keeps the
 * previous order's state.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistancePassengerOrder;
import com.telnonor.spider.channel_b_car.b4.GrabDriverLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PassengerLookOrderAdapter extends BaseQuickAdapter<LongDistancePassengerOrder, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public PassengerLookOrderAdapter() {
        super(R.layout.item_b4_passenger_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongDistancePassengerOrder item) {
        // The list's item-child-click listener handles this button.
        helper.addOnClickListener(R.id.iv_cancel);
        String mileage = "0.0";

        // Same conversion as the driver list: whole metres become km, rounded half up to two
        // places, so "12346" becomes "12.35"; an empty or null value keeps "0.0".
        if (!TextUtils.isEmpty(item.getTotal_mileage())) {
            double v = Integer.parseInt(item.getTotal_mileage()) / 1000d;
            BigDecimal bigDecimal = new BigDecimal(v);
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            mileage = setScale.doubleValue() + "";
        }


        helper.setText(R.id.tv_time, simpleDateFormat.format(new Date(Long.valueOf(item.getStart_time()))))
                .setText(R.id.tv_person_number, "共 " + item.getNumber() + " 人")
                .setText(R.id.tv_from, item.getStart_address())
                .setText(R.id.tv_to, item.getEnd_address())
                .setText(R.id.tv_status, item.getStatus_name())
                .setText(R.id.tv_total_distance, "总路程 " + mileage + " km")
                .setText(R.id.tv_price, "参考价 " + item.getReference_price() + " 元/人")
                .setText(R.id.tv_cancel_reason, "我取消的原因：" + item.getCancel_reason());

        // The status must be a numeric string or this line throws; every check below uses this
        // value.
        int status = Integer.parseInt(item.getStatus());

        // Below 3 the cancel button replaces the status text; from 3 up the status text shows
        // instead.
        if (3 > status) {
            helper.setVisible(R.id.iv_cancel, true);
            helper.setVisible(R.id.tv_status, false);
        } else {
            helper.setVisible(R.id.iv_cancel, false);
            helper.setVisible(R.id.tv_status, true);
        }

        // Status 3 and 4 colour the text green and all other statuses grey; both branches set a
        // colour so a recycled row never keeps the green.
        if (status == 3 || status ==4) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.gray));
        }

        if (100 == status) {
            helper.setVisible(R.id.tv_cancel_reason, true);
        } else {
            helper.setVisible(R.id.tv_cancel_reason, false);
        }


        LinearLayout ll = helper.getView(R.id.ll_drivers);
        // Removes any driver views left over from the order this row showed before.
        ll.removeAllViews();
        List<LongDistancePassengerOrder.DriverApplyBean> driverApply = item.getDriver_apply();

        // With a null or empty list the container stays empty.
        if (driverApply != null && driverApply.size() > 0) {

            for (LongDistancePassengerOrder.DriverApplyBean driver : driverApply) {
                GrabDriverLayout grabDriverLayout = new GrabDriverLayout(mContext);
                // Each driver layout gets the order number, the parsed status and the passenger
                // count, along with its own driver entry.
                grabDriverLayout.setData(item.getOrder_sn(), status, item.getNumber(), driver);
                ll.addView(grabDriverLayout);
            }
        }
    }
}
