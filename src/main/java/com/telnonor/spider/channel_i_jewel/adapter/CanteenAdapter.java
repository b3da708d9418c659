/*
 * Binds Canteen records to rows of the item_e1_canteen layout in a BaseQuickAdapter list. For each
 * row, convert loads the head image with Glide, sets the star rating and the text fields, and
 * shows the promotion and voucher blocks only when the record has data for them. The divider line
 * is hidden only when both blocks are hidden. Taps on the two blocks are registered as child
 * clicks, so the hosting screen handles them through the adapter's child click listener.
 */
package com.telnonor.spider.channel_i_jewel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_i_jewel.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.CanteenVoucher;

public class CanteenAdapter extends BaseQuickAdapter<Canteen, BaseViewHolder> {

    /**
     * One options object shared by every row: crop to fill the view, and show the default head
     * drawable while loading, on a load error and when the URL is null.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    public CanteenAdapter() {
        super(R.layout.item_e1_canteen);
    }

    @Override
    protected void convert(BaseViewHolder helper, Canteen item) {
        ImageView civHead = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsNormal).into(civHead);
        RatingBar rbDeng = helper.getView(R.id.rb_deng);
        // A null or empty score shows zero stars; otherwise the string is parsed as a float, so
        // "4.5" gives four and a half stars, and a non-numeric string throws
        // NumberFormatException.
        rbDeng.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore()));

        // A null or empty order count shows as 0 before the fixed suffix text; "12" shows as 12
        // followed by the same suffix.
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人消费" : item.getOrder_num() + "人消费")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_price, item.getConsume())
                .setText(R.id.tv_class, item.getSeller_type())
                .setText(R.id.tv_distance, item.getDistance());

        String promotion = item.getPromotion();
        // Visibility is set in both branches because rows are recycled, and a row that showed a
        // promotion for an earlier item would otherwise keep showing it.
        if (TextUtils.isEmpty(promotion)) {
            helper.setVisible(R.id.ll_cu, false);
        } else {
            helper.setVisible(R.id.ll_cu, true);
            helper.setText(R.id.tv_cu_content, promotion);
        }

        CanteenVoucher voucher = item.getVoucher();
        if (voucher == null) {
            helper.setVisible(R.id.ll_juan, false);
        } else {
            helper.setVisible(R.id.ll_juan, true);
            helper.setText(R.id.tv_juan_content, voucher.getTitles());
        }

        // The divider is shown when at least one of the promotion or voucher blocks is visible.
        if (TextUtils.isEmpty(promotion) && voucher == null) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        // Both blocks are registered on every bind, including when they are hidden.
        helper.addOnClickListener(R.id.ll_cu);
        helper.addOnClickListener(R.id.ll_juan);
    }
}
