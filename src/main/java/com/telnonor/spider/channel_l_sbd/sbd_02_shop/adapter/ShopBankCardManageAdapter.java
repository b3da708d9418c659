/*
 * Binds each saved bank card to a row showing its bank logo, bank name, holder name and card
 * number passed through StringUtils.hideBankCard. The default card is marked with a red checkbox
 * and hides its set-default button. Delete and set-default clicks are handed to the adapter's
 * child click listener for the hosting screen to handle.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBankCard;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

/**
 * 商家，银行卡管理
 */
public class ShopBankCardManageAdapter extends BaseQuickAdapter<ShopBankCard, BaseViewHolder> {

    public ShopBankCardManageAdapter() {
        super(R.layout.item_wallet_bank_card_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBankCard item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_sel = helper.getView(R.id.iv_sel);
        // The checkbox image reflects isIsDefault, so only default cards show the selected state.
        iv_sel.setImageResource(item.isIsDefault() ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getBankImg())
                .apply(SpiderApplication.optionsNormal)
                .into(iv_head);

        // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not the
        // card is the default.
        helper.getView(R.id.tv_default).setVisibility(item.isIsDefault() ? View.INVISIBLE : View.VISIBLE);

        helper.setText(R.id.tv_name, item.getBankName())
                .setText(R.id.tv_user, item.getAccountName())
                .setText(R.id.tv_number, StringUtils.hideBankCard(item.getAccountNo()));
        // addOnClickListener sends these child clicks to the adapter's item child click listener,
        // which the hosting screen must set to act on them.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_default);
    }
}
