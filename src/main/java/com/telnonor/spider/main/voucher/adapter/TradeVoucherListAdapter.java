/*
 * Binds an in-trade voucher listing, as shown by VoucherTradeListFragment, to a row with the shop
 * name and rating, remaining stock, selling price and discount. It also shows the voucher's image,
 * title, original and promotion prices, and discount. Listing values come from the item and
 * catalogue values come from its nested voucher object. The buy area is registered as a child
 * click so the fragment can open its purchase dialog.
 */
package com.telnonor.spider.main.voucher.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

/**
 * 交易中的卡券展示
 */
public class TradeVoucherListAdapter extends BaseQuickAdapter<UserVoucherListVO, BaseViewHolder> {

    public TradeVoucherListAdapter( ) {
        super(R.layout.item_trade_voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVoucherListVO item) {

        TextView tvVoucherItemPriceOld = (TextView) helper.getView(R.id.tvVoucherItemPriceOld);
        TextView tvShopAddressDistance = (TextView) helper.getView(R.id.tvShopAddressDistance);
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rbShopScore);
        ImageView ivVoucherImage   = (ImageView) helper.getView(R.id.ivVoucherImage);

        // The old price is drawn struck through; anti-aliasing is set too because setPaintFlags
        // replaces the whole flag set.
        tvVoucherItemPriceOld.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The address line in this layout is always hidden for trade rows.
        tvShopAddressDistance.setVisibility(View.GONE);


        helper.setText(R.id.tvShopName, item.getShopName());

        // Example: a stock of 3 reads 剩余3张, and a sell discount of 8 reads 8折.
        helper.setText(R.id.tvTradeVoucherStock, String.format("剩余%s张", item.getInStockNum()+""));
        helper.setText(R.id.tvTradeVoucherPayPrice, "￥" + ComViewFill.getInstance().getBigPriceShow(item.getSellPrice()));
        helper.setText(R.id.tvTradeVoucherPayPriceDiscount, String.format("%s折", item.getSellDiscount()+""));


        ComViewFill.getInstance().initRatingScore(ratingBar, (TextView)helper.getView(R.id.tvShopScore), item.getScore());

        DetailVoucherBean voucherVO = item.getVoucherVO();
        // Without a voucher object, the image, title, prices and voucher discount are not set in
        // this call.
        if ( voucherVO != null ) {
            ComViewFill.getInstance().loadImageToView(mContext, voucherVO.getImg(), ivVoucherImage);

            helper.setText(R.id.tvVoucherName, voucherVO.getTitle()+"")
                    .setText(R.id.tvVoucherItemPriceOld, ("￥" + ComViewFill.getInstance().getBigPriceShow(voucherVO.getOriginalPrice())))
                    .setText(R.id.tvVoucherItemPriceNew, ("￥" + ComViewFill.getInstance().getBigPriceShow(voucherVO.getPromotionPrice())))
                    .setText(R.id.tvVoucherItemPriceDiscount, voucherVO.getDiscount()+"折");
        }

        // The fragment's child click listener matches this id and calls buyVoucher.
        helper.addOnClickListener(R.id.llTradeVoucherBuy);
    }
}
