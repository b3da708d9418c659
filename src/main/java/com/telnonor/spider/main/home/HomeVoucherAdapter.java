/*
 * Binds one voucher per card: its image, shop summary, title, coin cost, discount, struck-through
 * original price and promotional price. Taps on the exchange button are registered as child
 * clicks, so the hosting list's child-click listener receives them.
 */
package com.telnonor.spider.main.home;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;

public class HomeVoucherAdapter extends BaseQuickAdapter<DetailVoucherBean, BaseViewHolder> {


    public HomeVoucherAdapter() {
        super(R.layout.layout_voucher_style_detail_exchange);
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailVoucherBean item) {

        ImageView ivVoucherImage = helper.getView(R.id.ivVoucherImage);
        ComViewFill.getInstance().loadImageToView(mContext, item.getImg(), ivVoucherImage);
        TextView tvVoucherItemPriceOld = helper.getView(R.id.tvVoucherItemPriceOld);
        // setPaintFlags replaces every flag, so anti-aliasing is passed together with
        // strike-through. It is set again on each bind.
        tvVoucherItemPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        // Without shop info, the shop name, score and address are cleared so a recycled holder
        // does not show the previous shop.
        if(item.getShopVO()!=null) {
            ComViewFill.getInstance().initRatingScore(helper.getView(R.id.rbShopScore),
                    helper.getView(R.id.tvShopScore), "" + item.getShopVO().getScore());
            helper.setText(R.id.tvShopName, "" + item.getShopVO().getShopName());
            helper.setText(R.id.tvShopAddressDistance, "" + item.getShopVO().getAddress());
        } else {
            ComViewFill.getInstance().initRatingScore(helper.getView(R.id.rbShopScore),
                    helper.getView(R.id.tvShopScore), "0");
            helper.setText(R.id.tvShopName, "");
            helper.setText(R.id.tvShopAddressDistance, "");
        }
        helper.setText(R.id.tvVoucherName, "" + item.getTitle());
        // The coin cost is formatted like the prices and suffixed with 豆.
        helper.setText(R.id.tvVoucherGold, ComViewFill.getInstance().getBigPriceShow(item.getDdCoin()) + "豆");

        // The discount value is printed as the bean returns it, followed by 折, so its number
        // format comes straight from the bean.
        helper.setText(R.id.tvVoucherDiscount, item.getDiscount() + "折");
        helper.setText(R.id.tvVoucherItemPriceOld, "¥" + ComViewFill.getInstance().getBigPriceShow(item.getOriginalPrice()));
        helper.setText(R.id.tvVoucherItemPriceNew, "¥" + ComViewFill.getInstance().getBigPriceShow(item.getPromotionPrice()));
        // This only registers the button for child clicks. The tap itself is handled by whoever
        // sets the adapter's child-click listener.
        helper.addOnClickListener(R.id.tvVoucherExchange);
    }

}
