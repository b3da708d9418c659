/*
 * Binds one merchant row: an avatar loaded with Glide using the app's shared head options, a star
 * rating, and the name, level, recommendation tag, deal count, distance, brand and promotion text.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.b5.MerchantList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

public class MerchantAdapter extends BaseQuickAdapter<MerchantList, BaseViewHolder> {
    public MerchantAdapter() {
        super(R.layout.item_b5_merchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantList item) {
        ImageView ivhead = helper.getView(R.id.iv_head);
        RatingBar rb_deng = helper.getView(R.id.rb_deng);
        Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(ivhead);
        // An empty score shows zero stars; otherwise the string is parsed as a float, so "4.5"
        // gives four and a half stars.
        rb_deng.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.valueOf(item.getScore()));

        // Level 3 appears as "LV3"; the recommend tag shows only when that field is exactly "1",
        // and the promotion block hides when its text is empty.
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setVisible(R.id.tv_tui_jian, item.getRecommend().equals("1"))
                .setText(R.id.tv_order_number, item.getOrder_num() + "人成交")
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_brand, item.getSale_brand())
                .setText(R.id.tv_goodness, item.getPromotion())
                .setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPromotion()));
    }
}
