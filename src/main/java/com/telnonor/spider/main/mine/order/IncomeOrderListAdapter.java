/*
 * Fills one row of the income-order list from an OrderIncomeVo. The sale's title, count, time,
 * price and discount come from the item itself. The image, goods name, coin amount and the two
 * voucher prices come from its nested voucher, and only when that voucher is present. The
 * constructor fixes the row layout, and the adapter base class calls convert for each row it
 * binds.
 */
package com.telnonor.spider.main.mine.order;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.mine.bean.OrderIncomeVo;

public class IncomeOrderListAdapter extends BaseQuickAdapter<OrderIncomeVo, BaseViewHolder> {

    public IncomeOrderListAdapter() {
        super(R.layout.item_order_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderIncomeVo item) {
        ImageView ivShopImg = helper.getView(R.id.tv_shop_img);
        // The + "" turns a null title into the text "null" instead of passing null to setText. The
        // same concatenation makes an amount of 3 read as 3 followed by 张.
        helper.setText(R.id.tv_shop_name, item.getTitle() + "")
                .setText(R.id.tvOrderNum, item.getAmount() + "张")
                .setText(R.id.tvSaleTime, String.format("成交时间：%s", item.getGmtCreate()))
                .setText(R.id.tvSalePrice, String.format("¥%s", item.getSellingPrice()))
                .setText(R.id.tvSalePriceNew, String.format("¥%s", item.getSellingPrice()))
                .setText(R.id.tvDiscount, String.format("%s折", item.getSaleDiscount()));

        DetailVoucherBean voucherVO = item.getVoucherVO();
        if (voucherVO != null) {
            ComViewFill.getInstance()
                    .loadImageToView(mContext, voucherVO.getImg(), ivShopImg);
            helper.setText(R.id.tv_goods_name, voucherVO.getTitle())
                    .setText(R.id.tv_order_gold, voucherVO.getDdCoin() + " 多多豆")
                    .setText(R.id.tvPrice, String.format("¥%s", voucherVO.getOriginalPrice()))
                    .setText(R.id.tvPriceNew, String.format("¥%s", voucherVO.getPromotionPrice()));
        }

        // Both old-price views get the strike-through on every bind, whether or not a voucher
        // exists. setPaintFlags replaces all the paint flags, so anti-aliasing has to be passed
        // along with the strike flag.
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvSalePrice = helper.getView(R.id.tvSalePrice);
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvSalePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
