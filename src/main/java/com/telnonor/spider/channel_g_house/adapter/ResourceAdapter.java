/*
 * Binds HouseResource auction items to item_house_resource rows and drives each row's countdown.
 * Status 0 shows the finished layout with the deal-price label. Any other status shows the status
 * tag, the countdown views and the start-price label, then hands those views to the item through
 * startCountTime. Replacing the list through setNewData first calls endCountTime on every item of
 * the old list.
 */
package com.telnonor.spider.channel_g_house.adapter;

import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.entity.HouseResource;

import java.util.List;

public class ResourceAdapter extends BaseQuickAdapter<HouseResource, BaseViewHolder> {

    public ResourceAdapter() {
        super(R.layout.item_house_resource);
    }

    @Override
    public void setNewData(List<HouseResource> data) {
        // getData still returns the old list here, and after super.setNewData it returns the new
        // one, so the counts have to be ended before the call.
        for (HouseResource bean : getData()) {
            bean.endCountTime();
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseResource item) {
        int status = item.getStatus();
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_price, item.getAuctionPrice())
                .setText(R.id.tv_person_number, item.getPersonNumber() + "人报名");

        if (status == 0) {
            helper.setVisible(R.id.tv_status, false)
                    .setVisible(R.id.ll_time, false)
                    .setVisible(R.id.rl_jie_shu, true)
                    .setText(R.id.tv_price_info, "成交价：");

        }else {
            helper.setVisible(R.id.tv_status, true)
                    .setVisible(R.id.ll_time, true)
                    .setVisible(R.id.rl_jie_shu, false)
                    .setText(R.id.tv_status, status == 1 ? "进行中" : "即将开始")
                    .setText(R.id.tv_time_explain, status == 1 ? "距结束：" : "距开始：")
                    .setText(R.id.tv_price_info, "起拍价：")
                    .setBackgroundColor(R.id.tv_status, ContextCompat.getColor(mContext, status == 1 ? R.color.application_red : R.color.green));

            TextView tvDay = helper.getView(R.id.tv_time_day);
            TextView tvHour = helper.getView(R.id.tv_time_hour);
            TextView tvMinute = helper.getView(R.id.tv_time_minute);
            TextView tvSecond = helper.getView(R.id.tv_time_second);

            // The item receives this adapter, the holder's current position and the day, hour,
            // minute and second views; rows with status 0 never start a count.
            item.startCountTime(this, helper.getAdapterPosition(), tvDay, tvHour, tvMinute, tvSecond);
        }
    }
}
