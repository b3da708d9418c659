/*
 * Binds one merchant per row of item_k1_sbd_merchant: the avatar is loaded with Glide using the
 * app's shared head options, a star rating comes from the score string, and text fields follow.
 * The promotion and voucher rows are hidden when they have nothing to show.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_k_quan.entity.K1MerchantList;

/**
 * @Description: 商家列表
 */
public class MerchantAdapter extends BaseQuickAdapter<K1MerchantList, BaseViewHolder> {

    public MerchantAdapter() {
        super(R.layout.item_k1_sbd_merchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, K1MerchantList item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        RatingBar rbDeng = helper.getView(R.id.rb_deng);
        Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(iv_head);
        String score = item.getScore();
        // An empty or null score shows 0 stars; otherwise the string is parsed, so "4.5" gives 4.5
        // stars.
        rbDeng.setRating(TextUtils.isEmpty(score)?0:Float.parseFloat(score));
        // Level 3 shows as "LV3", and address and distance are joined by two tabs. The recommend
        // badge needs exactly "1", and calling equals on the literal also covers a null value.
        // With no voucher its row is hidden and its title set to empty.
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_class, "LV"+item.getLevel())
                .setVisible(R.id.tv_tui_jian, "1".equals(item.getRecommend()))
                .setText(R.id.tv_order_number, "人均消费 ￥" + item.getConsume() + "元/人")
                .setText(R.id.tv_distance, item.getAddress() + "\t\t" + item.getDistance())
                .setText(R.id.tv_goodness, item.getPromotion())
                .setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPromotion()))
                .setText(R.id.tv_quan, item.getVoucher() != null ? item.getVoucher().getTitles() : "")
                .setVisible(R.id.ll_quan, item.getVoucher() != null)
        ;
    }
}
