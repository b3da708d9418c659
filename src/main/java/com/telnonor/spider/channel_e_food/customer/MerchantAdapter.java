/*
 * Binds each merchant to a row showing its head image, star rating, name, level, consumption
 * count, and address with distance, along with optional recommendation, promotion and voucher
 * lines.
 */
package com.telnonor.spider.channel_e_food.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_e_food.entity.E1MerchantList;

public class MerchantAdapter extends BaseQuickAdapter<E1MerchantList, BaseViewHolder> {

  public MerchantAdapter() {
    super(R.layout.item_e1_merchant);
  }

  @Override
  protected void convert(BaseViewHolder helper, E1MerchantList item) {
    ImageView ivHead = helper.getView(R.id.iv_head);
    RatingBar rbDeng = helper.getView(R.id.rb_deng);

    Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(ivHead);
    // A null or empty score shows zero stars. Otherwise the text is parsed, so "4.5" gives 4.5
    // stars.
    rbDeng.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.valueOf(item.getScore()));

    helper
        .setText(R.id.tv_name, item.getSeller_name())
        .setText(R.id.tv_class, "LV" + item.getLevel())
        .setVisible(R.id.tv_tui_jian, "1".equals(item.getRecommend()))
        .setText(R.id.tv_order_number, "￥" + item.getConsume() + "人")
        .setText(R.id.tv_distance, item.getAddress() + "\t\t" + item.getDistance())
        .setText(R.id.tv_goodness, item.getPromotion())
        .setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPromotion()))
        .setText(R.id.tv_quan, item.getVoucher() != null ? item.getVoucher().getTitles() : "")
        .setVisible(R.id.ll_quan, item.getVoucher() != null);
  }
}
