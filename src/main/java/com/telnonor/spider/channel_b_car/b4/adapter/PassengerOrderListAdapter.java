/*
 * Binds each free-car passenger order to a row of item_free_car_passenger_order, showing the start
 * time, route, passenger count, price, status and avatar, with no click handlers.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.utils.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PassengerOrderListAdapter extends BaseQuickAdapter<FreeCarPassengerOrder, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public PassengerOrderListAdapter() {
        super(R.layout.item_free_car_passenger_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarPassengerOrder item) {

        // getStartTime holds seconds inside a Date, so getTime is multiplied by 1000 and a new
        // Date is built, leaving the item's own Date unchanged. The price is formatted to two
        // decimals in the default locale, so 35.5 shows as 35.50.
        helper.setText(R.id.tv_time, simpleDateFormat.format(new Date(item.getStartTime().getTime() * 1000)))
                .setText(R.id.tv_from, item.getFrom())
                .setText(R.id.tv_to, item.getTo())
                .setText(R.id.tv_person_number, item.getPersonCount() + "人")
                .setText(R.id.tv_price, String.format("%.2f", item.getPrice()) + "元")
                .setText(R.id.tv_status, item.getStatusName());

        CircleImageView head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getHeadsmall()).into(head);
    }
}
