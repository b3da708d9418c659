/*
 * Fills one item_b5_group row per CarGroup: it loads the group's logo into the round head image
 * and sets the name, level, distance, member count, address and introduction texts.
 */
package com.telnonor.spider.channel_b_car.b5.group;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.b5.CarGroup;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

public class GroupAdapter extends BaseQuickAdapter<CarGroup,BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.item_b5_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGroup item) {
        ImageView head=helper.getView(R.id.iv_head);
        // Uses the app's shared head image options, so every row's logo gets the same load
        // settings.
        Glide.with(mContext).load(item.getLogo()).apply(SpiderApplication.optionsHead).into(head);
        // Level gets an "LV" prefix, so level 3 shows as "LV3". District and distance are joined
        // by two tabs in one text view.
        helper.setText(R.id.tv_name,item.getGroup_name()).setText(R.id.tv_class,"LV"+item.getLevel())
                .setText(R.id.tv_distance,item.getDistrict()+"\t\t"+item.getDistance())
                .setText(R.id.tv_person_number,item.getMember_num()).setText(R.id.tv_distance_detail,item.getGroup_address())
                .setText(R.id.tv_goodness,item.getGroup_introduce());
    }
}
