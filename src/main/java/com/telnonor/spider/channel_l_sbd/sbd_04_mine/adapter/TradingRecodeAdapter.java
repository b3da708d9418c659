/*
 * Displays wallet trading records as rows showing the creation time, the mark and an amount column
 * formed from money_detail followed by money.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;

public class TradingRecodeAdapter extends BaseQuickAdapter<WalletTradingRecode, BaseViewHolder> {


    public TradingRecodeAdapter() {
        super(R.layout.item_wallet_trading_recode);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTradingRecode item) {

        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_type, item.getMark())
                .setText(R.id.tv_price, item.getMoney_detail() + item.getMoney());

    }
}
