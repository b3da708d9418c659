/*
 * Shows each bank in a list row as its logo, loaded through Glide with the shared head image
 * options, beside the bank name.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBank;

/**
 * 商家，银行卡
 */
public class ShopBankAdapter extends BaseQuickAdapter<ShopBank, BaseViewHolder> {

    public ShopBankAdapter() {
        super(R.layout.item_wallet_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBank item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // mContext is the context field inherited from BaseQuickAdapter, not a field of this
        // class.
        Glide.with(mContext)
                .load(item.getLogoUrl())
                .apply(SpiderApplication.optionsHead)
                .into(iv_head);
        helper.setText(R.id.tv_name, item.getBank());
    }
}
