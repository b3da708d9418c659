/*
 * Fills a list of vouchers on the merchant detail screen, one row per DetailVoucherBean. getView
 * reuses row views through a holder kept in the view's tag, fills the row from the item, and makes
 * the row's exchange button open the voucher exchange dialog for that item's id.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.frame.base.BaseActivity;
import com.frame.base.BaseListAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;

/**
 * 商家详情兑换券列表适配器
 */
public class MerchantVoucherAdapter extends BaseListAdapter<DetailVoucherBean> {

    public MerchantVoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherExchangeHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied to the row.
            convertView = mInflater.inflate(R.layout.layout_voucher_style_merchant_detail_exchange, null);
            holder = new VoucherExchangeHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row always carries a holder in its tag, since rows are only created in the
            // branch above.
            holder = (VoucherExchangeHolder) convertView.getTag();
        }
        DetailVoucherBean item = getItem(position);
        holder.bindInfoToView(mContext, item);
        // A new listener is set on every call so a recycled row captures the current item instead
        // of the one it showed before.
        holder.tvVoucherExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null item is ignored; otherwise mContext must be a BaseActivity, or the cast
                // fails when the button is clicked.
                if (item != null) {
                    //领取兑换券
                    PageJumpUtil.getInstance().jumpToVoucherExchangeDialog((BaseActivity) mContext,item.getId());
                }
            }
        });
        return convertView;
    }
}
