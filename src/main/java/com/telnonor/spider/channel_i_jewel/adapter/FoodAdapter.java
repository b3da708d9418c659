/*
 * Binds Food records to rows of the item_c1_doctor layout. Glide loads each picture into a
 * circular image view, using the default head drawable while loading, on error and for a null URL.
 * The remaining text fields are filled straight from the record. The submit button is registered
 * as a child click, so the host handles it through the adapter's child click listener.
 */
package com.telnonor.spider.channel_i_jewel.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_i_jewel.entity.Food;

import de.hdodenhof.circleimageview.CircleImageView;

public class FoodAdapter extends BaseQuickAdapter<Food, BaseViewHolder> {

    /**
     * Shared by every row, so the options are built once per adapter rather than once per bind.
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
        CircleImageView civHead = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getPicture()).apply(optionsNormal).into(civHead);

        // The price gets a fixed one-character prefix and the order count a fixed label; values
        // are concatenated as they are, so a null fee shows the text "null" after the prefix.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_class_name, item.getTitles())
                .setText(R.id.tv_price, "\uffe5" + item.getFee())
                .setText(R.id.tv_number, "接诊量 " + item.getOrder_num())
                .setText(R.id.tv_hospital_name, item.getWork_address())
                .setText(R.id.tv_distance, item.getDistance());
        helper.addOnClickListener(R.id.tv_submit);
    }
}
