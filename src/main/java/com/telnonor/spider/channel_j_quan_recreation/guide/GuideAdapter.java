/*
 * Fills one item_b5_guide row from a CarGuide: photo, star rating, name, level, recommend badge,
 * work time, price per unit, age, district with distance, and goodness, then colours the gender
 * badge. BaseQuickAdapter calls convert for each row it shows, passing the item at that position.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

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
        super(R.layout.item_b5_guide );

    }
    @Override
    protected void convert(BaseViewHolder helper, CarGuide item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        RatingBar rbStar = helper.getView(R.id.rb_deng);
        LinearLayout ll_sex_age = helper.getView(R.id.ll_sex_age);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tv_age = helper.getView(R.id.tv_age);
        Glide.with(mContext).load(item.getTrueheadsmall()).apply(SpiderApplication.optionsHead).into(iv_head);
        // The score string must parse as a float; Float.valueOf throws on null or non-numeric
        // text.
        rbStar.setRating(Float.valueOf(item.getScore()));
        // getRecommend() must be non-null because equals is called on it; the badge shows only for
        // "1". The price reads, for example, "￥80/次" for price 80 and unit 次.
        helper.setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setVisible(R.id.tv_tui_jian,item.getRecommend().equals("1"))
                .setText(R.id.tv_job_time,item.getWork())
                .setText(R.id.tv_charge,"￥" + item.getPrice() + "/" + item.getUnit())
                .setText(R.id.tv_age,item.getAge())
                .setText(R.id.tv_distance,item.getDistrict()  + " " + item.getDistance())
                .setText(R.id.tv_goodness,item.getGoodness());
        // Gender "1" gets the blue badge, and anything else, including null or empty, gets the
        // pink one. Both branches set all three views, so a recycled row never keeps the previous
        // item's colours.
        if(!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("1")){
            ll_sex_age.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tv_age.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        }else{
            ll_sex_age.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tv_age.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }
    }
}
