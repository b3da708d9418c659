/*
 * Binds a ShopVoucherListVO to a row showing the shop name, address and rating, plus the voucher's
 * image, title, coin amount, discount, and old and new prices. Shop fields come from the item
 * itself and voucher fields from its nested voucher object. The exchange button is registered for
 * the hosting screen's child click listener.
 */
package com.telnonor.spider.main.voucher.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.voucher.bean.ShopVoucherListVO;

/**
 * 最新成交
 */
public class ExchangeVoucherAdapter extends BaseQuickAdapter<ShopVoucherListVO, BaseViewHolder> {

    public ExchangeVoucherAdapter( ) {
        super(R.layout.layout_voucher_style_detail_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVoucherListVO item) {

        ImageView ivVoucherImage   = (ImageView) helper.getView(R.id.ivVoucherImage);
        TextView tvVoucherItemPriceOld = (TextView) helper.getView(R.id.tvVoucherItemPriceOld);

        // Strike-through crosses out the old price; the anti-alias flag is kept with it because
        // setPaintFlags replaces the whole flag set.
        tvVoucherItemPriceOld.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.tvShopName, item.getShopName()+"");
        helper.setText(R.id.tvShopAddressDistance, item.getAddress()+"");


        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rbShopScore);
        TextView tvShopScore = (TextView) helper.getView(R.id.tvShopScore);
        // The score is turned into a string before ComViewFill fills both the rating bar and its
        // label.
        ComViewFill.getInstance().initRatingScore(ratingBar, tvShopScore, item.getScore()+"");

        DetailVoucherBean voucherVO = item.getVoucherVO();
        // Without a voucher object, the image, title and price views are not set in this call.
        if ( voucherVO != null ) {
            ComViewFill.getInstance().loadImageToView(mContext , voucherVO.getImg(), ivVoucherImage);

            helper.setText(R.id.tvVoucherName, voucherVO.getTitle()+"");

            // The coin amount gets the 豆 suffix and the discount gets 折; prices are formatted by
            // getBigPriceShow and prefixed with ¥.
            helper.setText(R.id.tvVoucherGold, ComViewFill.getInstance().getBigPriceShow(voucherVO.getDdCoin())+"豆");
            helper.setText(R.id.tvVoucherDiscount, voucherVO.getDiscount() + "折");
            helper.setText(R.id.tvVoucherItemPriceOld, "¥" + ComViewFill.getInstance().getBigPriceShow(voucherVO.getOriginalPrice()));
            helper.setText(R.id.tvVoucherItemPriceNew, "¥" + ComViewFill.getInstance().getBigPriceShow(voucherVO.getPromotionPrice()));
        }
        helper.addOnClickListener(R.id.tvVoucherExchange);
    }
}
