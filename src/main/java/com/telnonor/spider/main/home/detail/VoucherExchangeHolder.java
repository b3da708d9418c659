/*
 * Fills one voucher row's views from a DetailVoucherBean. The constructor attaches the annotated
 * fields to the row's child views, and bindInfoToView then writes the image and the formatted text
 * into them. The constructor must run first, or every field is still null.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;

public class VoucherExchangeHolder {
    @BindView(R.id.ivVoucherImage)
    public ImageView ivVoucherImage;
    @BindView(R.id.tvVoucherName)
    public TextView tvVoucherName;
    @BindView(R.id.tvVoucherGold)
    public TextView tvVoucherGold;
    @BindView(R.id.tvVoucherItemPriceOld)
    public TextView tvVoucherItemPriceOld;
    @BindView(R.id.tvVoucherItemPriceNew)
    public TextView tvVoucherItemPriceNew;
    @BindView(R.id.tvVoucherDiscount)
    public TextView tvVoucherDiscount;
    @BindView(R.id.tvVoucherRule)
    public TextView tvVoucherRule;
    @BindView(R.id.tvVoucherDueTime)
    public TextView tvVoucherDueTime;
    @BindView(R.id.tvVoucherStock)
    public TextView tvVoucherStock;
    @BindView(R.id.tvVoucherExchange)
    public TextView tvVoucherExchange;

    /**
     * ButterKnife.bind finds the generated VoucherExchangeHolder_ViewBinding for this class and
     * fills the annotated fields from inflate; a missing id throws here.
     */
    public VoucherExchangeHolder(View inflate) {
        ButterKnife.bind(this, inflate);
    }

    public void bindInfoToView(Context context, DetailVoucherBean bean) {
        ComViewFill.getInstance().loadImageToView(context, bean.getImg(), ivVoucherImage);
        tvVoucherName.setText(bean.getTitle() + "");
        // Coin and price values all go through getBigPriceShow; the coin count gets the unit 豆 and
        // both prices get a ¥ prefix.
        tvVoucherGold.setText(ComViewFill.getInstance().getBigPriceShow(bean.getDdCoin()) + "豆");
        tvVoucherItemPriceOld.setText("¥" + ComViewFill.getInstance().getBigPriceShow(bean.getOriginalPrice()));
        tvVoucherItemPriceNew.setText("¥" + ComViewFill.getInstance().getBigPriceShow(bean.getPromotionPrice()));
        tvVoucherDiscount.setText(bean.getDiscount() + "折");
        // limited is read as a set of code characters: "1" adds the holiday exclusion and "2" the
        // weekend exclusion, so "12" shows both phrases joined, while a non-empty value with
        // neither digit leaves the rule text empty; a null or empty value means usable Monday
        // through Sunday.
        if (!TextUtils.isEmpty(bean.getLimited())) {
            String strRule = "";
            if (bean.getLimited().contains("1")) {
                strRule += "节假日不可用";
            }
            if (bean.getLimited().contains("2")) {
                strRule += " 周末不可用";
            }
            tvVoucherRule.setText(strRule);
        } else {
            tvVoucherRule.setText("周一到周日可用");
        }
        tvVoucherDueTime.setText(String.format("%s到期", bean.getOverTime()));
        tvVoucherStock.setText(String.format("剩余%s", bean.getStock()));

        // setPaintFlags replaces the whole flag set, so anti-aliasing is ORed back in next to the
        // strike-through on the old price.
        tvVoucherItemPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并抗锯齿
    }
}
