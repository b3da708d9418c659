/*
 * Fills one canteen row per Canteen item: a Glide-loaded head image, a star rating, the name,
 * order count, price, type and distance, plus promotion and voucher strips. Each strip is shown
 * only when it has data, and the divider under them only when at least one strip is shown. Taps on
 * the two strips are registered as child clicks, so the adapter's item-child click listener
 * handles them, not this class.
 */
package com.telnonor.spider.channel_e_food.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.CanteenVoucher;

/**
 * 食堂列表适配器
 */

public class CanteenAdapter extends BaseQuickAdapter<Canteen, BaseViewHolder> {
    /**
     * Shared by all rows. The default head image shows while an image loads, when the load fails
     * and when the URL is null.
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
        //头像
        ImageView imageView = helper.getView(R.id.civ_head);
        // Image views are reused by recycled rows, and into() replaces any load still pending for
        // the row's previous item.
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsNormal).into(imageView);

        //评分星级
        RatingBar rb_deng = helper.getView(R.id.rb_deng);
        // An empty or null score shows zero stars. Any other score must be valid float text,
        // because Float.parseFloat throws NumberFormatException otherwise. For example, "4.5"
        // gives four and a half stars.
        rb_deng.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore()));

        //食堂名称
        helper.setText(R.id.tv_name, item.getSeller_name());
        //XXX人消费
        helper.setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人消费" : item.getOrder_num() + "人消费");

        //距离
        helper.setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance());

        //人均消费
        helper.setText(R.id.tv_price, item.getConsume());
        //X类
        helper.setText(R.id.tv_class, item.getSeller_type());

        //距离
        helper.setText(R.id.tv_distance, item.getDistance());

        //促：如果为空隐藏，不为空则显示
        String cu = item.getPromotion();
        // Both branches set visibility explicitly because rows are recycled. A row reused from one
        // that had a promotion would otherwise keep showing the old strip.
        if (TextUtils.isEmpty(cu)) {
            helper.setVisible(R.id.ll_cu, false);
        } else {
            helper.setVisible(R.id.ll_cu, true);
            helper.setText(R.id.tv_cu_content, cu);
        }

        //券：如果为空隐藏，不为空则显示
        CanteenVoucher juan = item.getVoucher();
        // Unlike the promotion, the voucher is tested only for null, so a voucher object with an
        // empty title still shows its strip.
        if (juan == null) {
            helper.setVisible(R.id.ll_juan, false);
        } else {
            helper.setVisible(R.id.ll_juan, true);
            helper.setText(R.id.tv_juan_content, juan.getTitles());
        }

        //促、券都为空进隐藏下分割线，如有一个不为空则显示
        if (TextUtils.isEmpty(cu) && juan == null) {
            // Reached only when the promotion is empty and there is no voucher. A canteen with a
            // voucher but no promotion still takes the else branch and keeps its divider.
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        //促、券view的点击事件
        helper.addOnClickListener(R.id.ll_cu);
        // Both ids are registered on every bind, even when a strip is hidden. The listener
        // receives the clicked view, so its id tells ll_cu from ll_juan.
        helper.addOnClickListener(R.id.ll_juan);
    }
}
