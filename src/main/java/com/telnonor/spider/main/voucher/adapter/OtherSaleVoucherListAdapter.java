/*
 * Binds a voucher that someone else is selling to a row with the shop name, selling price,
 * remaining stock and selling discount, plus the voucher's image and title. Price and discount
 * come from the sale listing itself rather than from the nested voucher, and no child clicks are
 * registered.
 */
package com.telnonor.spider.main.voucher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

/**
 * 有人帮你卖列表
 */
public class OtherSaleVoucherListAdapter extends BaseQuickAdapter<UserVoucherListVO, BaseViewHolder> {

    public OtherSaleVoucherListAdapter( ) {
        super(R.layout.layout_voucher_style_other_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVoucherListVO item) {

        ImageView ivVoucherImage   = (ImageView) helper.getView(R.id.ivVoucherImage);

        helper.setText(R.id.tvVoucherShopName, item.getShopName());

        helper.setText(R.id.tvVoucherPrice, ("￥" +ComViewFill.getInstance().getBigPriceShow(item.getSellPrice())))
                .setText(R.id.tvVoucherStock, item.getInStockNum()+"" );
        helper.setText(R.id.tvVoucherDiscount,  item.getSellDiscount()+ "折");


        DetailVoucherBean voucherVO = item.getVoucherVO();
        // Without a voucher object, the image and title are not set in this call.
        if ( voucherVO != null ) {
            ComViewFill.getInstance().loadImageToView( mContext, voucherVO.getImg(), ivVoucherImage);

            helper.setText(R.id.tvVoucherName, voucherVO.getTitle() );
        }

    }
}
