/*
 * Binds one car park per row, using the shared merchant row layout. Each row shows the park's
 * first small picture, its name, level and score, its distance and address, and the places left.
 * The price field is a JSON array, and the row shows the money value of its first entry. Missing
 * pictures, an empty score and an empty price each fall back to a blank or zero.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.Entity.B6Park;

/**
 * A car park of the list, in the merchants' row: its first picture, name, level, score, distance,
 * address, and its first hour's price with the places left.
 */
public class ParkAdapter extends BaseQuickAdapter<B6Park, BaseViewHolder> {

    public ParkAdapter() {
        // The merchant row layout is reused, so the park's fields fill merchant-named views, such
        // as the address going into tv_brand.
        super(R.layout.item_b5_merchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, B6Park item) {
        // With no pictures Glide is given null, so the head options decide what the image view
        // shows.
        Glide.with(mContext).load(item.getPicture() == null || item.getPicture().isEmpty() ? null
                : item.getPicture().get(0).getUrlsmall()).apply(SpiderApplication.optionsHead)
                .into((ImageView) helper.getView(R.id.iv_head));
        ((RatingBar) helper.getView(R.id.rb_deng)).setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore()));
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setVisible(R.id.tv_tui_jian, false)
                .setText(R.id.tv_order_number, "剩余车位" + item.getLast_num())
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_brand, item.getAddress())
                .setText(R.id.tv_goodness, TextUtils.isEmpty(item.getPrice()) || JSON.parseArray(item.getPrice()).isEmpty() ? ""
                        : "￥" + JSON.parseArray(item.getPrice()).getJSONObject(0).getString("money"))
                .setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPrice()));
    }
}
