/*
 * Binds each CarGroup in the list to a row built from the item_b5_group layout. BaseQuickAdapter
 * calls convert for every row it shows, and convert loads the group logo into the head image with
 * Glide and fills the text views.
 */
package com.telnonor.spider.channel_k_quan.group;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.b5.CarGroup;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

public class GroupAdapter extends BaseQuickAdapter<CarGroup, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.item_b5_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGroup item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The image request uses the adapter's context and SpiderApplication.optionsHead as its
        // request options.
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(SpiderApplication.optionsHead)
                .into(iv_head);
        // The level is prefixed with "LV", so level 3 shows "LV3", and district and distance are
        // separated by two tab characters.
        helper.setText(R.id.tv_name,item.getGroup_name())//群组名称
                .setText(R.id.tv_class,"LV"+item.getLevel())//等级
                .setText(R.id.tv_distance, item.getDistrict() + "\t\t" + item.getDistance())//区域和距离
                .setText(R.id.tv_person_number, item.getMember_num())//人员
                .setText(R.id.tv_distance_detail,item.getGroup_address())//详细地址
                .setText(R.id.tv_goodness, item.getGroup_introduce());//详细介绍

    }
}
