/*
 * Binds bank card records into a single-layout list. Each row shows the bank logo loaded through
 * ComViewFill, the holder name, the card number masked by StringUtils.hideBankCard, the bank name,
 * and a checkbox icon that marks the default card.
 */
package com.telnonor.spider.main.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.mine.bank.BankCard;

/**
 * 银行卡列表
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {

    public BankCardAdapter() {
        super(R.layout.item_wallet_bank_card_simple);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {
        ImageView iiv_head = helper.getView(R.id.iv_head);
        ComViewFill.getInstance().loadImageToView(mContext, item.getBankLogo(), iiv_head);
        helper
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_no, StringUtils.hideBankCard(item.getCardNo()))
                .setText(R.id.tv_bank, item.getBankName())
                .setImageResource(R.id.iv_select, item.getIsDefault() == 1 ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
    }
}
