/*
 * Binds each Bank to a row of the picker by loading its logo through ComViewFill and writing its
 * name. It sets no click listeners itself.
 */
package com.telnonor.spider.main.mine.bank;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.manage.bean.Bank;

/**
 * Rows of the bank picker: the bank's logo and name.
 */
public class BankAdapter extends BaseQuickAdapter<Bank, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.item_wallet_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bank item) {
        // The logo address goes to ComViewFill, which loads it into the row's iv_head using the
        // adapter's context.
        ComViewFill.getInstance().loadImageToView(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getBankName());
    }
}
