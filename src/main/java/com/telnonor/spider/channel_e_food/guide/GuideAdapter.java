/*
 * Fills one row of the item_b5_guide layout from a CarGuide, using BaseQuickAdapter, which calls
 * convert for each row it binds. convert loads the avatar with Glide, sets the rating and text
 * fields, and picks blue or pink styling from the gender code.
 */
package com.telnonor.spider.channel_e_food.guide;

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

  public GuideAdapter(){
     super(R.layout.item_b5_guide);
  }


    @Override
    protected void convert(BaseViewHolder helper, CarGuide carGuide) {

        ImageView ivHead   = (ImageView) helper.getView(R.id.iv_head);
        RatingBar rbDeng   = (RatingBar) helper.getView(R.id.rb_deng);
        LinearLayout llSexAge = (LinearLayout) helper.getView(R.id.ll_sex_age);
        ImageView ivSex       = (ImageView) helper.getView(R.id.iv_sex);
        TextView tvAge        = (TextView) helper.getView(R.id.tv_age);

        Glide.with(mContext).load(carGuide.getTrueheadsmall()).apply(SpiderApplication.optionsHead).into(ivHead);
        // getScore must be a numeric string: "4.5" shows four and a half stars, while a null or
        // non-numeric value makes Float.valueOf throw.
        rbDeng.setRating(Float.valueOf(carGuide.getScore()));

        // The recommend badge shows only when getRecommend equals "1", and a null value throws
        // here. The charge text joins price and unit; for example, price 80 with unit h becomes
        // "￥80/h".
        helper.setText(R.id.tv_name,carGuide.getTruename())
        .setText(R.id.tv_class,"LV"+carGuide.getLevel())
        .setVisible(R.id.tv_tui_jian,carGuide.getRecommend().equals("1"))
        .setText(R.id.tv_job_time,carGuide.getWork())
        .setText(R.id.tv_charge,"￥"+carGuide.getPrice()+"/"+carGuide.getUnit())
        .setText(R.id.tv_age,carGuide.getAge())
        .setText(R.id.tv_distance,carGuide.getDistrict()+" "+carGuide.getDistance())
        .setText(R.id.tv_goodness,carGuide.getGoodness());

        // Gender "1" gets the blue style. Any other value, including null or empty, gets the pink
        // style. Because rows are recycled, both branches set all three views, so no style from a
        // previously bound guide is left behind.
        if (!TextUtils.isEmpty(carGuide.getGender())&&carGuide.getGender().equals("1")){
          llSexAge.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_blue));
          ivSex.setImageResource(R.drawable.icon_nan);
          tvAge.setTextColor(ContextCompat.getColor(mContext,R.color.blue_color));
        }else {
          llSexAge.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_pick));
          ivSex.setImageResource(R.drawable.icon_nv);
          tvAge.setTextColor(ContextCompat.getColor(mContext,R.color.pick));
        }
    }
}
