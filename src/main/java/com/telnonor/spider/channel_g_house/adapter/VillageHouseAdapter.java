/*
 * Binds VillageHouse.HouseListBean entries to item_house_village_house rows. The title, a
 * build_face plus door line, the village and the highest and average values are set as text. Glide
 * then loads the small URL of the first picture into the head image.
 */
package com.telnonor.spider.channel_g_house.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_g_house.entity.VillageHouse;

public class VillageHouseAdapter extends BaseQuickAdapter<VillageHouse.HouseListBean, BaseViewHolder> {

    public VillageHouseAdapter() {
        super(R.layout.item_house_village_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageHouse.HouseListBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_name_1, item.getBuild_face() + " " + item.getDoor())
                .setText(R.id.tv_name_2, item.getVillage())
                .setText(R.id.tv_zong_jia, item.getHighest())
                .setText(R.id.tv_fang, item.getAverage());

        ImageView ivHead = helper.getView(R.id.iv_head);
        // An empty or missing picture list leaves head null, so Glide shows its fallback image.
        String head = null;
        if (item.getPicture() != null && !item.getPicture().isEmpty()) {
            head = item.getPicture().get(0).getUrlsmall();
        }
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads; the request options are the shared SpiderApplication.optionsNormal.
        Glide.with(mContext).load(head).thumbnail(0.1f).apply(SpiderApplication.optionsNormal).into(ivHead);
    }

}
