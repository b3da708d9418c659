/*
 * Fills one merchant row from a J1MerchantList. It loads the avatar through Glide with the app's
 * head options and sets a star rating, name, level, average spend, address and distance. The
 * promotion and voucher rows are optional.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1MerchantList;

public class MerchantAdapter extends BaseQuickAdapter<J1MerchantList, BaseViewHolder> {

    public MerchantAdapter() {
        super(R.layout.item_j1_sbd_merchant);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, J1MerchantList item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        RatingBar rb_deng = helper.getView(R.id.rb_deng);

        Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(iv_head);
        // An empty or null score gives a rating of zero. Otherwise the string is parsed, so "4.5"
        // becomes 4.5f.
        rb_deng.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.valueOf(item.getScore()));

        // The promotion and voucher rows hide when their data is empty or missing. The recommend
        // badge shows only for the exact string "1", so null and "0" both hide it. Address and
        // distance share one text, separated by two tabs.
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setVisible(R.id.tv_tui_jian, "1".equals(item.getRecommend()))
                .setText(R.id.tv_order_number, "人均消费 ￥" + item.getConsume() + "元/人")
                .setText(R.id.tv_distance, item.getAddress() + "\t\t" + item.getDistance())
                .setText(R.id.tv_goodness, item.getPromotion())
                .setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPromotion()))
                .setText(R.id.tv_quan, item.getVoucher() != null ? item.getVoucher().getTitles() : "")
                .setVisible(R.id.ll_quan, item.getVoucher() != null);

    }
}
