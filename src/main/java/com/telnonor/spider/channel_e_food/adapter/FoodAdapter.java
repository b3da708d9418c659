/*
 * Binds each Food item to one row of the item_c1_doctor layout. The row holds a Glide-loaded round
 * image, the name, the category text, a price prefixed with the yuan sign, an order count, the
 * work address and the distance. Only tv_submit is registered as a child click, so the adapter's
 * item-child click listener handles it.
 */
package com.telnonor.spider.channel_e_food.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.entity.Food;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 美食列表适配器
 */

public class FoodAdapter extends BaseQuickAdapter<Food, BaseViewHolder> {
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
        //头像
        CircleImageView imageView = helper.getView(R.id.civ_head);
        // With the shared options, a null picture URL shows the default head image instead of
        // leaving the previous row's image.
        Glide.with(mContext).load(item.getPicture()).apply(optionsNormal).into(imageView);

        //名称（XXX)
        helper.setText(R.id.tv_name, item.getName());
        //美食分类
        helper.setText(R.id.tv_class_name, item.getTitles());
        //￥119.00
        helper.setText(R.id.tv_price, "￥" + item.getFee());
        //接诊量
        helper.setText(R.id.tv_number, "接诊量 " + item.getOrder_num());
        //工作地址
        helper.setText(R.id.tv_hospital_name, item.getWork_address());
        //距离
        helper.setText(R.id.tv_distance, item.getDistance());

        helper.addOnClickListener(R.id.tv_submit);

    }
}
