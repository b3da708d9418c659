/*
 * Renders a simple bank card row. The bank logo is decoded as a bitmap into the head image, the
 * holder name, masked card number and bank name fill three text views, and a checkbox icon marks
 * the default card.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.BankCard;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

public class BankCardAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {


    public BankCardAdapter() {
        super(R.layout.item_wallet_bank_card_simple);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {

        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBank_logo())
                .apply(SpiderApplication.optionsNormal)
                .into(iv_head);

        helper.setText(R.id.tv_name, item.getName());
        // The card number is shown only after passing through StringUtils.hideBankCard.
        helper.setText(R.id.tv_no, StringUtils.hideBankCard(item.getCard_number()));
        helper.setText(R.id.tv_bank, item.getBank_name());


        // Only an is_default value of exactly 1 shows the red selected checkbox; 0 or any other
        // value shows the plain one.
        helper.setImageResource(R.id.iv_select, item.getIs_default() == 1 ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
    }
}
