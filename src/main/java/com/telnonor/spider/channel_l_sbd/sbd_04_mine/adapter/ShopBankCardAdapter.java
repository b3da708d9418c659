/*
 * Uses the same simple bank card row layout as BankCardAdapter, here fed from a ShopBankCard: the
 * bank image, the account name, the masked account number and the bank name, with the checkbox
 * showing the default flag.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBankCard;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

public class ShopBankCardAdapter extends BaseQuickAdapter<ShopBankCard, BaseViewHolder> {


    public ShopBankCardAdapter() {
        super(R.layout.item_wallet_bank_card_simple);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBankCard item) {

        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBankImg())
                .apply(SpiderApplication.optionsNormal)
                .into(iv_head);

        helper.setText(R.id.tv_name, item.getAccountName());
        // The account number is shown only after passing through StringUtils.hideBankCard.
        helper.setText(R.id.tv_no, StringUtils.hideBankCard(item.getAccountNo()));
        helper.setText(R.id.tv_bank, item.getBankName());


        // The default flag here is a boolean, unlike the int is_default == 1 test used for
        // BankCard rows.
        helper.setImageResource(R.id.iv_select, item.isIsDefault() ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
    }
}
