/*
 * Binds one Food per list row: a circular picture loaded with Glide, then name, titles, fee, order
 * count, work address and distance as text.
 */
package com.telnonor.spider.channel_j_quan_recreation.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.Food;

import de.hdodenhof.circleimageview.CircleImageView;

public class FoodAdapter extends BaseQuickAdapter<Food, BaseViewHolder> {
    /**
     * The default head image stands in while loading, after a failed load and when the picture URL
     * is null.
     */
    private RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    public FoodAdapter() {
        super(R.layout.item_c1_doctor);
    }

    @Override
    protected void convert(BaseViewHolder helper, Food item) {
        CircleImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getPicture()).apply(optionsNormal).into(imageView);

        // The fee gets a currency-sign prefix and the order count a label prefix, and string
        // concatenation prints a null value as "null".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_class_name, item.getTitles())
                .setText(R.id.tv_price, "￥" + item.getFee())
                .setText(R.id.tv_number, "接诊量 " + item.getOrder_num())
                .setText(R.id.tv_hospital_name, item.getWork_address())
                .setText(R.id.tv_distance, item.getDistance())
        ;
        // Taps on the submit button reach the adapter's item-child click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.tv_submit);
    }
}
