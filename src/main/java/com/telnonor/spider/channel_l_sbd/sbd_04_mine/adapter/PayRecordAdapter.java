/*
 * Fills each payment record row from the list passed to the constructor. Title, goods name, amount
 * and time each go into their own text view, with no formatting applied.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.PayRecord;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecord, BaseViewHolder> {

    public PayRecordAdapter(List<PayRecord> payRecordList) {
        super(R.layout.itme_sbd_wallet_transaction, payRecordList);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayRecord item) {
        helper.setText(R.id.tv_action_title, item.getTitle());
        helper.setText(R.id.tv_action_goods, item.getGoodsName());
        helper.setText(R.id.tv_action_amount, item.getPrice());
        helper.setText(R.id.tv_action_time, item.getTime());
    }
}
