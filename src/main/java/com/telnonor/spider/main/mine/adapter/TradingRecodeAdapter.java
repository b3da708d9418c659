/*
 * Lists wallet transactions with their time, note and amount, adding a plus or minus sign to the
 * amount and coloring it by the direction of the money.
 */
package com.telnonor.spider.main.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;

public class TradingRecodeAdapter extends BaseQuickAdapter<WalletTradingRecode, BaseViewHolder> {
    public TradingRecodeAdapter() {
        super(R.layout.item_wallet_trading_recode);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTradingRecode item) {
        String income = item.getIncome();
        // For example, income "1" with money "20.00" shows "+20.00", while "0" shows "-20.00"; an
        // empty or missing income is not converted.
        if (!TextUtils.isEmpty(income)) {
            if (income.equals("1")) {
                income = "+";
            } else {
                income = "-";
            }
        }
        helper.setText(R.id.tv_time, item.getGmtCreate())
                .setText(R.id.tv_type, item.getMark())
                .setText(R.id.tv_price, income + item.getMoney());
        // Only the "-" sign turns the amount green; "+" and unconverted values use orange.
        helper.setTextColor(R.id.tv_price, helper.itemView.getResources().getColor("-".equals(income) ? R.color.green : R.color.orange));
    }
}
