/*
 * Binds each free-car driver order to a row of item_free_car_driver_order, showing the start time,
 * route, status name and avatar, with no click handlers.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.utils.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DriverOrderListAdapter extends BaseQuickAdapter<FreeCarDriverOrder, BaseViewHolder> {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public DriverOrderListAdapter() {
        super(R.layout.item_free_car_driver_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarDriverOrder item) {

        // getStartTime holds seconds inside a Date, so getTime is multiplied by 1000 and the
        // resulting long goes straight to format, which accepts a Number as milliseconds; for
        // example, 1600000000 becomes 1600000000000.
        helper.setText(R.id.tv_time,simpleDateFormat.format(item.getStartTime().getTime() * 1000))
                .setText(R.id.tv_from, item.getFrom())
                .setText(R.id.tv_to, item.getTo())
                .setText(R.id.tv_status, item.getStatusName());

        CircleImageView head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getHeadsmall()).into(head);
    }
}
