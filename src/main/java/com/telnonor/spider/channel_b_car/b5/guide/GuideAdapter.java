/*
 * Fills each row of a list of CarGuide entries from the item_b5_guide layout. It loads the head
 * image, rating, name, level, price, distance and other text, and styles the sex and age badge
 * from the gender value.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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
        // Every row inflates item_b5_guide, so each id used in convert must exist in that layout.
        super(R.layout.item_b5_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGuide item) {

        ImageView ivHead = helper.getView(R.id.iv_head);
        RatingBar rbDeng = helper.getView(R.id.rb_deng);
        LinearLayout llSexAge = helper.getView(R.id.ll_sex_age);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);

        // Glide loads the small head image with the shared optionsHead request options from
        // SpiderApplication.
        Glide.with(mContext)
                .load(item.getTrueheadsmall())
                .apply(SpiderApplication.optionsHead)
                .into(ivHead);

        // Float.valueOf turns the score into the bar's rating, so a score that cannot be read as a
        // number fails here.
        rbDeng.setRating(Float.valueOf(item.getScore()));

        helper.setText(R.id.tv_name, item.getTruename())//姓名
                .setText(R.id.tv_class, "LV"+item.getLevel())//等级
                .setVisible(R.id.tv_tui_jian, item.getRecommend().equals("1"))//推荐
                .setText(R.id.tv_job_time, item.getWork())//作业时间
                .setText(R.id.tv_charge, "￥" + item.getPrice() + "/" + item.getUnit())//价格
                .setText(R.id.tv_age, item.getAge())//年龄
                .setText(R.id.tv_distance, item.getDistrict() + " " + item.getDistance())
                .setText(R.id.tv_goodness, item.getGoodness());

        // The isEmpty check guards against null before equals, so null, empty and any value other
        // than "1" all take the else branch.
        if (!TextUtils.isEmpty(item.getGender()) && item.getGender().equals("1")) {
            // Both branches set the background, icon and text colour, so a reused row never keeps
            // the last item's badge styling.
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
