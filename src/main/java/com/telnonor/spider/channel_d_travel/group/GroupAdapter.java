/*
 * Binds each CarGroup into the item_b5_group row layout: the logo loads through Glide with the
 * app's shared head image options, and the text views get name, level, district, member count,
 * address and introduction.
 */
package com.telnonor.spider.channel_d_travel.group;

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
        Glide.with(mContext).load(item.getLogo()).apply(SpiderApplication.optionsHead).into(iv_head);
        // Level shows as "LV" plus the level, so level 3 reads "LV3". District and distance share
        // one view, separated by two tabs.
        helper.setText(R.id.tv_name,item.getGroup_name())//群名
        .setText(R.id.tv_class,"LV"+item.getLevel())//群等级
        .setText(R.id.tv_distance,item.getDistrict()+"\t\t"+item.getDistance())//位置 距离
        .setText(R.id.tv_person_number,item.getMember_num())//群成员
        .setText(R.id.tv_distance_detail,item.getGroup_address())//具体位置
        .setText(R.id.tv_goodness,item.getGroup_introduce());//群简介

    }
}
