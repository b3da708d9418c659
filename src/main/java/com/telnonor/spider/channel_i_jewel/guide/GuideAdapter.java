/*
 * Fills each guide row of a list from one CarGuide: avatar, rating, name, level, recommendation
 * badge, work time, price, age, location and strengths, plus a gender-dependent colour scheme for
 * the age badge. BaseQuickAdapter inflates item_b5_guide for the rows and calls convert each time
 * a row is bound or rebound.
 */
package com.telnonor.spider.channel_i_jewel.guide;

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
  protected void convert(BaseViewHolder helper, CarGuide bean) {
    ImageView ivHead = helper.getView(R.id.iv_head);
    RatingBar rbDeng = helper.getView(R.id.rb_deng);
    LinearLayout llSexAge = helper.getView(R.id.ll_sex_age);
    ImageView ivSex = helper.getView(R.id.iv_sex);
    TextView tvAge = helper.getView(R.id.tv_age);
    // The avatar load uses the application's shared head image options.
    Glide.with(mContext).load(bean.getTrueheadsmall()).apply(SpiderApplication.optionsHead).into(ivHead);
    rbDeng.setRating(Float.valueOf(bean.getScore()));
    // Level gets a prefix, e.g. level 3 shows "LV3"; the badge shows only when recommend is
    // exactly "1"; price 80 with unit "h" reads "￥80/h".
    helper.setText(R.id.tv_name, bean.getTruename())
        .setText(R.id.tv_class, "LV" + bean.getLevel())
        .setVisible(R.id.tv_tui_jian, bean.getRecommend().equals("1"))
        .setText(R.id.tv_job_time, bean.getWork())
        .setText(R.id.tv_charge, "￥" + bean.getPrice() + "/" + bean.getUnit())
        .setText(R.id.tv_age, bean.getAge())
        .setText(R.id.tv_distance, bean.getDistrict() + " " + bean.getDistance())
        .setText(R.id.tv_goodness, bean.getGoodness());

    // Only gender "1" gets the blue style; null, empty or any other value takes the pink branch.
    // Both branches set background, icon and text colour, because a recycled row would otherwise
    // keep the previous guide's style.
    if (!TextUtils.isEmpty(bean.getGender()) && bean.getGender().equals("1")) {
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
