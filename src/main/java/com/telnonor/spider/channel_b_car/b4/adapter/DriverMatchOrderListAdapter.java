/*
 * Binds each free-car passenger order to a row of item_free_car_driver_match_order, showing the
 * start time, nickname, passenger count with share type name, route, trip requirement and
 * passenger avatar, and registers tv_please as a child click for the hosting list.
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

public class DriverMatchOrderListAdapter extends BaseQuickAdapter<FreeCarPassengerOrder, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public DriverMatchOrderListAdapter() {
        super(R.layout.item_free_car_driver_match_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarPassengerOrder item) {

        Date startTime = new Date(item.getStartTime().getTime());
        // Turns a copy of the item's Date from seconds to milliseconds, so the item itself is left
        // unchanged and binding the same item again shows the same time.
        startTime.setTime(startTime.getTime() * 1000);

        // The price field is always set to an empty string, whatever the layout holds.
        helper.setText(R.id.tv_time, simpleDateFormat.format(startTime))
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_person_number, item.getPersonCount() + "人  "+ item.getPinDanTypeName())
                .setText(R.id.tv_price, "")
                .setText(R.id.tv_from, item.getFrom())
                .setText(R.id.tv_to, item.getTo())
                .setText(R.id.tv_trip_require, item.getTripRequire());

        // The list's item-child-click listener receives this view's id together with the row
        // position.
        helper.addOnClickListener(R.id.tv_please);

        CircleImageView head = helper.getView(R.id.iv_head);
        // The avatar loads with no request options, so no placeholder or error image is set here.
        Glide.with(mContext).load(item.getHeadsmall()).into(head);
    }
}
