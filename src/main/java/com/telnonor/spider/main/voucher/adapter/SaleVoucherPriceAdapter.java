/*
 * Binds each selectable selling price option to a row showing the price in 元, its discount and the
 * expected days to sell. The item's checked flag picks a selected or normal checkbox icon drawn
 * left of the price, so a change of selection needs the flag updated and the row rebound.
 */
package com.telnonor.spider.main.voucher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.voucher.bean.SellPriceVO;

/**
 * 出售列表价格展示adapter
 */
public class SaleVoucherPriceAdapter extends BaseQuickAdapter<SellPriceVO, BaseViewHolder> {

    public SaleVoucherPriceAdapter( ) {
        super(R.layout.item_sale_my_voucher_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellPriceVO item) {
        helper.addOnClickListener(R.id.tvVoucherExchange);

        TextView tvVoucherSalePrice = (TextView) helper.getView(R.id.tvVoucherSalePrice);
        tvVoucherSalePrice.setText(ComViewFill.getInstance().getBigPriceShow(item.getSellPrice())+"元");

        // Only the left slot gets a drawable; the top, right and bottom slots are cleared with
        // null.
        tvVoucherSalePrice.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable( item.isChecked() ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal),null, null,null);

        helper.setText(R.id.tvVoucherSaleDiscount, item.getSellDiscount()+"折" );
        helper.setText(R.id.tvVoucherSaleDes, "预计"+item.getDay() +"天可以卖出");

    }
}
