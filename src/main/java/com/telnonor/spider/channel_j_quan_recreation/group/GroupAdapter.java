/*
 * Binds each CarGroup to one row of the item_b5_group layout. The logo is loaded into the head
 * image through Glide with the application's shared head options, and six text views are filled
 * from the item's fields.
 */
package com.telnonor.spider.channel_j_quan_recreation.group;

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
        // The setText calls are chained on the holder. The level gets an "LV" prefix, so level 3
        // shows as LV3, and district and distance are joined by two tab characters.
        helper.setText(R.id.tv_name, item.getGroup_name())
                .setText(R.id.tv_class, "LV" + item.getLevel())
                .setText(R.id.tv_distance, item.getDistrict() + "\t\t" + item.getDistance())
                .setText(R.id.tv_person_number, item.getMember_num())
                .setText(R.id.tv_distance_detail, item.getGroup_address())
                .setText(R.id.tv_goodness, item.getGroup_introduce())
        ;
    }
}
