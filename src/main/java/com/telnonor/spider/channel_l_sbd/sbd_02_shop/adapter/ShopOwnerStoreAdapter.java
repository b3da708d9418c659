/*
 * Binds each wallet trading record to a one-line row showing only its mark text in tv_store.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.WalletTradingRecode;

public class ShopOwnerStoreAdapter extends BaseQuickAdapter<WalletTradingRecode, BaseViewHolder> {
    public ShopOwnerStoreAdapter() {
        super(R.layout.item_shopowner_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTradingRecode item) {
        helper.setText(R.id.tv_store, item.getMark());
    }
}
