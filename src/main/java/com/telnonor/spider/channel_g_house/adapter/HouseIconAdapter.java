/*
 * Binds each HouseIcon to one item_house_manager_icon row. Glide loads the icon into the image
 * view, and the name, status label and count are set as text. The name colour and the visibility
 * of the count and status views are then chosen from the item. Each of these is set in both
 * branches because list rows are reused, and a value left by an earlier item would otherwise stay.
 */
package com.telnonor.spider.channel_g_house.adapter;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.entity.HouseIcon;

/**
 * description: 功能列表
 */
public class HouseIconAdapter extends BaseQuickAdapter<HouseIcon, BaseViewHolder> {

    public HouseIconAdapter() {
        super(R.layout.item_house_manager_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseIcon item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).asDrawable().load(item.getIcon()).into(ivIcon);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_status, item.getStatusName())
                .setText(R.id.tv_count, item.getCount() + "");

        // Names containing 成为 turn green, and all others are reset to black.
        if (item.getName().contains("成为")) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.green));
        }else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black));
        }

        TextView tvCount = helper.getView(R.id.tv_count);
        // A count of 0 hides the badge, even though its text has already been set to "0".
        if (item.getCount() == 0) {
            tvCount.setVisibility(View.GONE);
        }else {
            tvCount.setVisibility(View.VISIBLE);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        // A null or empty status name hides the label, so any HouseIcon whose setStatusName was
        // never called shows no status.
        if (TextUtils.isEmpty(item.getStatusName())) {
            tvStatus.setVisibility(View.GONE);
        }else {
            tvStatus.setVisibility(View.VISIBLE);
        }
    }

}
