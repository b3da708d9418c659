/*
 * Binds a shop's capital records: each row shows the amount prefixed by its money_detail sign, the
 * time, the mark as type and the order number after "交易单号：" (transaction number).
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;

public class ShopRecodeAdapter extends BaseQuickAdapter<WalletTradingRecode, BaseViewHolder> {

    public ShopRecodeAdapter() {
        super(R.layout.item_shop_capital);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTradingRecode item) {
        TextView tvMoneyPrice = helper.getView(R.id.tv_price);
        tvMoneyPrice.setText(item.getMoney_detail()+item.getMoney());
        // Only a money_detail of exactly "-" colors the amount green; any other value, null
        // included, gives orange, so "-" with 20 shows "-20" in green.
        helper.setTextColor(R.id.tv_price,helper.itemView.getResources().getColor("-".equals(item.getMoney_detail()) ? R.color.green : R.color.orange))
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_type, item.getMark())
                .setText(R.id.tv_no, "交易单号：" + item.getOrder_sn())
        ;
    }

}
