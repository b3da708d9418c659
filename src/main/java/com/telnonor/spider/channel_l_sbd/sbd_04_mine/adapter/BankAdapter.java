/*
 * Binds each Bank entry to the item_wallet_bank row by loading its logo URL into the head image
 * with the shared optionsHead Glide options and writing the bank name beside it.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Bank;

public class BankAdapter extends BaseQuickAdapter<Bank, BaseViewHolder> {


    public BankAdapter() {
        super(R.layout.item_wallet_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bank item) {

        ImageView iv_head = helper.getView(R.id.iv_head);

        // convert runs every time a row is bound, so a recycled holder gets its logo reloaded for
        // the new item.
        Glide.with(mContext)
                .load(item.getLogo_url())
                .apply(SpiderApplication.optionsHead)
                .into(iv_head);

        helper.setText(R.id.tv_name, item.getBank());
    }
}
