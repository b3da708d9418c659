/*
 * Fills one row of item_e1_canteen for each Canteen. It loads the head image through Glide with
 * shared options, sets the star rating and text fields, and then shows or hides the promotion and
 * voucher sections and the divider. Taps on those two sections reach whatever child-click listener
 * is set on the adapter.
 */
package com.telnonor.spider.channel_d_travel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_d_travel.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.CanteenVoucher;

public class CanteenAdapter extends BaseQuickAdapter<Canteen, BaseViewHolder> {

    /**
     * One shared options object; the same default head drawable is shown while loading, when the
     * load fails, and when the URL is null.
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
        Glide.with(mContext)
                .load(item.getHeadsmall())
                .apply(optionsNormal)
                .into(civHead);

        RatingBar ratingBar = helper.getView(R.id.rb_deng);
        // An empty or null score shows 0 stars, and "4.5" shows 4.5. Text that is not a number
        // makes parseFloat throw NumberFormatException while the row is bound.
        float score = TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore());
        ratingBar.setRating(score);

        // An empty order count gives "0人消费", and "12" gives "12人消费".
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人消费" : item.getOrder_num() + "人消费")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_price, item.getConsume())
                .setText(R.id.tv_class, item.getSeller_type())
                .setText(R.id.tv_distance, item.getDistance());

        String cu = item.getPromotion();
        if (TextUtils.isEmpty(cu)) {
            helper.setVisible(R.id.ll_cu, false);
        } else {
            helper.setVisible(R.id.ll_cu, true);
            helper.setText(R.id.tv_cu_content, cu);
        }

        // The voucher section is shown whenever a voucher object exists, and its titles fill the
        // text.
        CanteenVoucher juan = item.getVoucher();
        if (juan == null) {
            helper.setVisible(R.id.ll_juan, false);
        } else {
            helper.setVisible(R.id.ll_juan, true);
            helper.setText(R.id.tv_juan_content, juan.getTitles());
        }
        // The divider is hidden only when both sections are hidden. For example, a promotion with
        // no voucher still shows it.
        if (TextUtils.isEmpty(cu) && juan == null) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        // These calls register the two sections for the adapter's child-click callback, and the
        // listener tells them apart by view id.
        helper.addOnClickListener(R.id.ll_cu);
        helper.addOnClickListener(R.id.ll_juan);
    }
}
