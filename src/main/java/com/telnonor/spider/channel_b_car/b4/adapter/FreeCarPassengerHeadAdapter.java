/*
 * Shows one passenger avatar per row, with a check mark when that passenger is selected.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.PassengerRelationLine;

public class FreeCarPassengerHeadAdapter extends BaseQuickAdapter<PassengerRelationLine, BaseViewHolder> {

    public FreeCarPassengerHeadAdapter() {
        super(R.layout.item_free_car_passenger_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerRelationLine item) {

        // Set on every bind, so a recycled row always matches the item's current selection.
        helper.setVisible(R.id.iv_sure, item.isSelect());

        ImageView head = helper.getView(R.id.iv_head);

        // These options are built on each bind: the default head shows while loading and on
        // failure, and the image is requested at 50 by 50 pixels.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_def_head)
                .error(R.drawable.ic_def_head)
                .override(50,50);

        // thumbnail(0.1f) first shows a copy at a tenth of the requested size.
        Glide.with(mContext).load(item.getHeadsamll())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(head);

    }

}
