/*
 * Builds bank card management rows showing the logo, bank name, holder and masked number. The
 * is_default flag drives both the checkbox icon and the visibility of tv_default. Taps on
 * iv_delete and tv_default are registered as child clicks, so the screen that owns the adapter
 * handles them through its item-child click listener.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.BankCard;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

public class BankCardManageAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {


    public BankCardManageAdapter() {
        super(R.layout.item_wallet_bank_card_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {

        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_sel = helper.getView(R.id.iv_sel);

        iv_sel.setImageResource(item.getIs_default() == 1?R.drawable.ic_checkbox_selected_red: R.drawable.ic_checkbox_nomal);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getBank_logo())
                .apply(SpiderApplication.optionsNormal)
                .into(iv_head);

        // A card with is_default == 1 hides tv_default with INVISIBLE rather than GONE, so the row
        // keeps its layout space and the hidden view takes no taps.
        helper.getView(R.id.tv_default).setVisibility(item.getIs_default()==1? View.INVISIBLE:View.VISIBLE);

        helper.setText(R.id.tv_name, item.getBank_name())
                .setText(R.id.tv_user, item.getName())
                .setText(R.id.tv_number, StringUtils.hideBankCard(item.getCard_number()));

        // Registering these ids sends their taps to the adapter's item-child click listener
        // instead of the row's own click.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_default);

    }
}
