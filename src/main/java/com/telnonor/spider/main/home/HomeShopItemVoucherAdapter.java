/*
 * Renders vouchers as rows of a plain list adapter. Each row shows the title, a discount-type
 * badge, a struck-through original price, the promotional price and the coin cost, plus an
 * exchange button that opens the exchange dialog for that voucher. Row views are reused through a
 * holder stored as the view's tag, and the holder's fields are bound in its constructor.
 */
package com.telnonor.spider.main.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.frame.base.BaseActivity;
import com.frame.base.BaseListAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;

public class HomeShopItemVoucherAdapter extends BaseListAdapter<DetailVoucherBean> {


    public HomeShopItemVoucherAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherItemHolder holder;
        // A row is inflated and given a new holder only when no recycled view is passed in.
        // Otherwise the tag is reused, so every row view must carry a VoucherItemHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_voucher_list_item, null);
            holder = new VoucherItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VoucherItemHolder) convertView.getTag();
        }
        final DetailVoucherBean item = getItem(position);
        // setPaintFlags replaces all flags, so anti-aliasing is passed along with the
        // strike-through. It is reapplied on every bind.
        holder.tvVoucherItemPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tvVoucherItemName.setText("" + item.getTitle());
        //1:代表打折，其他数字代表低扣
        if (item.getType() == 1) {
            holder.tvVoucherItemPriceDiscount.setBackgroundResource(R.mipmap.home_voucher_dazhe);
        } else {
            holder.tvVoucherItemPriceDiscount.setBackgroundResource(R.mipmap.home_voucher_dikou);
        }

        // Both prices and the coin cost go through getBigPriceShow, so their number format is set
        // in one place.
        holder.tvVoucherItemPriceOld.setText("¥" + ComViewFill.getInstance().getBigPriceShow(item.getOriginalPrice()));
        holder.tvVoucherItemPriceNew.setText("¥" + ComViewFill.getInstance().getBigPriceShow(item.getPromotionPrice()));
        holder.tvVoucherItemGold.setText(ComViewFill.getInstance().getBigPriceShow(item.getDdCoin()) + "豆");
        // A fresh listener on each bind captures the current item, so a reused row opens the
        // dialog for the voucher it now shows. mContext is cast to BaseActivity, so the adapter
        // must be created with one.
        holder.tvVoucherItemPriceExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpUtil.getInstance().jumpToVoucherExchangeDialog((BaseActivity) mContext, item.getId());
            }
        });
        return convertView;
    }

    /**
     * Holds one row's six views, filled by id from the row view when constructed.
     */
    public class VoucherItemHolder {
        @BindView(R.id.tvVoucherItemName)
        public TextView tvVoucherItemName;
        @BindView(R.id.tvVoucherItemPriceDiscount)
        public TextView tvVoucherItemPriceDiscount;
        @BindView(R.id.tvVoucherItemPriceOld)
        public TextView tvVoucherItemPriceOld;
        @BindView(R.id.tvVoucherItemPriceNew)
        public TextView tvVoucherItemPriceNew;
        @BindView(R.id.tvVoucherItemGold)
        public TextView tvVoucherItemGold;
        @BindView(R.id.tvVoucherItemPriceExchange)
        public TextView tvVoucherItemPriceExchange;

        public VoucherItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
