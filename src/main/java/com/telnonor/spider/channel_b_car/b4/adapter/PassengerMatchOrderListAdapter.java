/*
 * Binds each free-car driver order to a row of item_free_car_passenger_match_order, showing the
 * start time, seat count, nickname, the car_band value, route, status and driver avatar, and
 * registers tv_please as a child click.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.utils.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PassengerMatchOrderListAdapter extends BaseQuickAdapter<FreeCarDriverOrder, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public PassengerMatchOrderListAdapter() {
        super(R.layout.item_free_car_passenger_match_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarDriverOrder item) {

        Date startTime = new Date(item.getStartTime().getTime());
        // Turns a copy of the item's Date from seconds to milliseconds; the item itself is left
        // unchanged, so a second bind of the same item shows the same time.
        startTime.setTime(startTime.getTime() * 1000);

        // Unlike the driver-side match list, times here are formatted to the second, and
        // personCount is shown as a number of seats.
        helper.setText(R.id.tv_time, simpleDateFormat.format(startTime))
                .setText(R.id.tv_seat_number, item.getPersonCount() + "座")
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_car_type_name, item.getCar_band())
                .setText(R.id.tv_from, item.getFrom())
                .setText(R.id.tv_to, item.getTo())
                .setText(R.id.tv_status, item.getStatusName());

        // The list's item-child-click listener receives this view's id together with the row
        // position.
        helper.addOnClickListener(R.id.tv_please);

        CircleImageView head = helper.getView(R.id.iv_head);
        // No request options are given, so no placeholder shows while the avatar loads.
        Glide.with(mContext).load(item.getHeadsmall()).into(head);

    }
}
