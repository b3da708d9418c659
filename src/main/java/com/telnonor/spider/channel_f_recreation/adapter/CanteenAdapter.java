/*
 * Fills one canteen row per Canteen item: the avatar through Glide, the star rating parsed from a
 * score string, and name, order count, distance, price and type text. The order count gets a
 * suffix, so "12" becomes "12人消费" and an empty value becomes "0人消费". The promotion and voucher
 * rows appear only when they have data, and a divider shows when either one does. Taps on those
 * two rows are reported through the adapter's item-child click listener.
 */
package com.telnonor.spider.channel_f_recreation.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_f_recreation.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.CanteenVoucher;

public class CanteenAdapter extends BaseQuickAdapter<Canteen, BaseViewHolder> {

    /**
     * One options object is shared by all rows. The same default head drawable stands in while
     * loading, on a failed load and for a null URL.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    public CanteenAdapter() {
        // Every row uses this one layout.
        super(R.layout.item_e1_canteen);
    }

    @Override
    protected void convert(BaseViewHolder helper, Canteen item) {
        // 头像
        ImageView civHead = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsNormal).into(civHead);
        // 评分
        RatingBar rbDeng = helper.getView(R.id.rb_deng);
        // An empty or null score leaves the rating at 0. A value such as "4.5" parses to 4.5. Text
        // that is not a number makes parseFloat throw a NumberFormatException.
        float score = 0;
        if (!TextUtils.isEmpty(item.getScore())) {
            score = Float.parseFloat(item.getScore());
        }
        rbDeng.setRating(score);
        // 其他
        helper
                .setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人消费" : item.getOrder_num() + "人消费")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_price, item.getConsume())
                .setText(R.id.tv_class, item.getSeller_type());

        // 距离
        helper.setText(R.id.tv_distance, item.getDistance());
        // 促销
        String promotion = item.getPromotion();
        // Both branches set the visibility on every bind, because a recycled holder may still
        // carry the state of the previous row.
        if (TextUtils.isEmpty(promotion)) {
            helper.setVisible(R.id.ll_cu, false);
        } else {
            helper.setVisible(R.id.ll_cu, true);
            helper.setText(R.id.tv_cu_content, promotion);
        }
        // 代金券
        CanteenVoucher voucher = item.getVoucher();
        // A null voucher hides its row. Otherwise its titles are shown in the row.
        if (voucher == null) {
            helper.setVisible(R.id.ll_juan, false);
        } else {
            helper.setVisible(R.id.ll_juan, true);
            helper.setText(R.id.tv_juan_content, voucher.getTitles());
        }
        // 线
        if (TextUtils.isEmpty(promotion) && voucher == null) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        // 点击
        helper.addOnClickListener(R.id.ll_cu);
        // Registered views report taps with the row position through the item-child click
        // listener, not through the whole-row item click.
        helper.addOnClickListener(R.id.ll_juan);
    }
}
