/*
 * Renders each trade record as a row showing a signed amount, its creation time and its mark, and
 * colours the amount by its sign.
 */
package com.telnonor.spider.main.home.manage.function;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;

public class ShopCaptialRecodeAdapter extends BaseQuickAdapter<WalletTradingRecode, BaseViewHolder> {
    public ShopCaptialRecodeAdapter() {
        super(R.layout.item_mm_shop_capital);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletTradingRecode item) {
        TextView textView = baseViewHolder.getView(R.id.tv_price);
        String income = item.getIncome();
        if (!TextUtils.isEmpty(income)) {
            // An income flag of "1" gives a plus sign, and any other non-empty value gives a
            // minus; "1" with money 12.50 shows +12.50. An empty flag is left unchanged.
            if (income.equals("1")) {
                income = "+";
            } else {
                income = "-";
            }
        }

        textView.setText(income+ item.getMoney());
        // Minus amounts are green; all others, including rows with an empty flag, are orange.
        baseViewHolder.setTextColor(R.id.tv_price, baseViewHolder.itemView.getResources().getColor("-".equals(income)?R.color.green:R.color.orange));
        baseViewHolder.setText(R.id.tv_time, item.getGmtCreate())
                .setText(R.id.tv_type, item.getMark());
    }
}
