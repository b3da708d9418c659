/*
 * Fills one item_b5_guide list row from a CarGuide: avatar, rating, name, level, recommendation
 * badge, work text, price, age, district with distance, and strengths. The age badge is styled by
 * gender: the value "1" gets the blue drawable, icon and text colour. Any other value, including
 * empty or null, gets the "pick" styling.
 */
package com.telnonor.spider.channel_d_travel.guide;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.b5.CarGuide;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

public class GuideAdapter extends BaseQuickAdapter<CarGuide, BaseViewHolder> {

    public GuideAdapter() {
        super(R.layout.item_b5_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGuide item) {
        // These views are fetched directly because they need more than setText: an image load, a
        // rating or style changes.
        ImageView ivHead = helper.getView(R.id.iv_head);
        RatingBar rbDeng = helper.getView(R.id.rb_deng);
        LinearLayout llSexAge = helper.getView(R.id.ll_sex_age);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);

        Glide.with(mContext).load(item.getTrueheadsmall()).apply(SpiderApplication.optionsHead).into(ivHead);
        // getScore must be a numeric string; Float.valueOf throws on null or unparseable text.
        rbDeng.setRating(Float.valueOf(item.getScore()));
        // For example, price "200" with unit "h" shows "￥200/h"; the badge shows only when
        // getRecommend is exactly "1", and it must not be null.
        helper.setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setVisible(R.id.tv_tui_jian, item.getRecommend().equals("1"))
                .setText(R.id.tv_job_time, item.getWork())
                .setText(R.id.tv_charge, "￥" + item.getPrice() + "/" + item.getUnit())
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_distance, item.getDistrict() + " " + item.getDistance())
                .setText(R.id.tv_goodness, item.getGoodness());
        // The isEmpty check short-circuits, so a null gender reaches the else branch rather than
        // calling equals.
        if (!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("1")) {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }

    }

}
