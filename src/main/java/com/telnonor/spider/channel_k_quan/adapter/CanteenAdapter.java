/*
 * Binds each Canteen to an item_e1_canteen row. It loads the small head image through Glide and
 * turns the score string into a star rating. It fills the name, order count, distance, price and
 * type texts, and shows the promotion and voucher strips only when they have content. The divider
 * is hidden only when both strips are absent. Taps on either strip are registered as child clicks
 * for the list's owner to handle.
 */
package com.telnonor.spider.channel_k_quan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.Canteen;
import com.telnonor.spider.channel_k_quan.entity.CanteenVoucher;

public class CanteenAdapter extends BaseQuickAdapter<Canteen, BaseViewHolder> {

    /**
     * Shared by every row, so each Glide load center-crops and shows the default head drawable
     * while loading, on load error and when the URL is null.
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
        ImageView icImg = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsNormal).into(icImg);

        RatingBar ratingBar = helper.getView(R.id.rb_deng);
        // An empty or null score gives zero stars; otherwise the text is parsed, so "4.5" sets a
        // rating of 4.5.
        ratingBar.setRating(TextUtils.isEmpty(item.getScore()) ? 0f : Float.parseFloat(item.getScore()));

        // A missing order count reads "0人消费"; a count of "12" becomes "12人消费".
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人消费" : item.getOrder_num() + "人消费")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_price, item.getConsume())
                .setText(R.id.tv_class, item.getSeller_type())
                .setText(R.id.tv_distance, item.getDistance());


        String promotion = item.getPromotion();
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

        // The divider follows the two strips above: it disappears only when there is neither
        // promotion text nor a voucher.
        if (TextUtils.isEmpty(promotion) && voucher == null) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        // These are child clicks, so taps on the strips go to the adapter's child-click listener
        // rather than to the row click.
        helper.addOnClickListener(R.id.ll_cu);
        helper.addOnClickListener(R.id.ll_juan);
    }
}
