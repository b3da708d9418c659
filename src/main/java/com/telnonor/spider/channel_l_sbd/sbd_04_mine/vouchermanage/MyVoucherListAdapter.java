/*
 * Binds one voucher order to a list row. It loads the shop image, fills in names, counts and
 * prices, and strikes through the original prices. It then shows only the action buttons and extra
 * views that match the order's status code. Each bind first resets the row to a neutral state:
 * actions hidden, sale-price block hidden, black text and no gray filter. That reset matters
 * because BaseQuickAdapter reuses row views across items. The action buttons are registered as
 * child click targets, so the hosting screen's OnItemChildClickListener receives their taps along
 * with the row position.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

public class MyVoucherListAdapter extends BaseQuickAdapter<MyVoucherBean, BaseViewHolder> {

    /**
     * Shared Glide options for every row: the image is center-cropped, order_icon shows while
     * loading and on failure, and both source and transformed images are cached on disk.
     */
    private final RequestOptions optionsOrder = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.order_icon)
            .error(R.drawable.order_icon)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Only the row layout is given here; rows reach the adapter later through its data methods.
     */
    public MyVoucherListAdapter() {
        super(R.layout.item_order_my_voucher_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherBean item) {

        String status = item.getStatusMessage();
        ImageView ivShopHead = helper.getView(R.id.ivShopHead);

        // mContext is the context field inherited from BaseQuickAdapter.
        Glide.with(mContext)
                .load(item.getPicture())
                .apply(optionsOrder)
                .into(ivShopHead);

        helper.setText(R.id.tvShopName, item.getSeller_name() + "")
                .setText(R.id.tvGold, item.getCoinvalues() + "多多豆")
                .setText(R.id.tvStatus, status)
                .setText(R.id.tvVoucherName, item.getVoucher_name())
                .setText(R.id.tvVoucherNum, item.getCount() + "张")
                .setText(R.id.tvDueTime, String.format("过期时间：%s", item.getOver_time()))
                .setText(R.id.tvSaleTime, String.format("出售时间：%s", item.getSaletime()))
                .setText(R.id.tvPrice, String.format("¥%s", item.getPrice()))
                .setText(R.id.tvPriceNew, String.format("¥%s", item.getPromotion_price()))
                .setText(R.id.tvSalePrice, String.format("¥%s", item.getCash()))
                .setText(R.id.tvSalePriceNew, String.format("¥%s", item.getNeedmoney()));

        // The strikethrough marks tvPrice and tvSalePrice as original prices beside tvPriceNew and
        // tvSalePriceNew. setPaintFlags replaces all existing flags, so anti-aliasing is added
        // back explicitly.
        TextView oldPrice = helper.getView(R.id.tvPrice);
        TextView oldSalePrice = helper.getView(R.id.tvSalePrice);
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        oldSalePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);

        //隐藏所有操作
        helper.setVisible(R.id.tvSale, false)
                .setVisible(R.id.tvUse, false)
                .setVisible(R.id.tvPay, false)
                .setVisible(R.id.tvComment, false)
                .setVisible(R.id.tvAgain, false)
                .setVisible(R.id.tvLookCode, false)
                .setVisible(R.id.tvCancel, false);

        //隐藏出售价格的View
        helper.setVisible(R.id.llSalePrice, false);
        // These two views are turned back on only for status 3 and 4.
        helper.setVisible(R.id.tvSaleTime, false);

        // Resetting to black undoes the gray that status 5 applies, in case this row view last
        // showed an expired voucher.
        helper.setTextColor(R.id.tvShopName, mContext.getResources().getColor(R.color.black));
        helper.setTextColor(R.id.tvDueTime, mContext.getResources().getColor(R.color.black));
        helper.setTextColor(R.id.tvPriceNew, mContext.getResources().getColor(R.color.black));
        helper.setTextColor(R.id.tvSalePriceNew, mContext.getResources().getColor(R.color.black));

        //清除灰度变换
        ivShopHead.setColorFilter(null);

        //*   -1 : 全部
        //*   0 ：待使用
        //*   1 ：待支付
        //*   2 : 已完成
        //*   3 : 出售中
        //*   4 : 售出
        //*   5 : 已过期

        int order_status = item.getStatus();

        // Example: status 4 ends with the sale-price block, the sale time and tvAgain visible,
        // while every other action stays hidden from the reset above.
        if (order_status == 0) { //0 ：待使用
            helper.setVisible(R.id.tvSale, true)
                    .setVisible(R.id.tvUse, true);
        } else if (order_status == 1) { //1 ：待支付
            // Status 1 shows exactly one of tvPay or tvLookCode, chosen by isNeedpay.
            if (item.isNeedpay()) {
                helper.setVisible(R.id.tvPay, true);  //需要支付
            } else {
                helper.setVisible(R.id.tvLookCode, true);  //不需要支付
            }
        } else if (order_status == 2) { //2 : 已完成
            // A positive score counts as already reviewed, so the comment button stays hidden; a
            // zero or negative score shows it.
            if (item.getScore() > 0) {    //是否评论
                helper.setVisible(R.id.tvComment, false);
            } else {
                helper.setVisible(R.id.tvComment, true);
            }
            helper.setVisible(R.id.tvAgain, true);
        } else if (order_status == 3) { //3 : 出售中
            helper.setVisible(R.id.llSalePrice, true);
            helper.setVisible(R.id.tvSaleTime, true);
            helper.setVisible(R.id.tvCancel, true);
        } else if (order_status == 4) { //4 : 售出
            helper.setVisible(R.id.llSalePrice, true);
            helper.setVisible(R.id.tvSaleTime, true);
            helper.setVisible(R.id.tvAgain, true);
        } else if (order_status == 5) { //5 : 已过期
            //饱和度设为0，图片变为灰色
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 renders the shop image in grayscale; the filter is cleared near the top
            // of each bind so it does not carry over to other rows.
            matrix.setSaturation(0.0F);
            ivShopHead.setColorFilter(new ColorMatrixColorFilter(matrix));
            helper.setTextColor(R.id.tvShopName, mContext.getResources().getColor(R.color.gray));
            helper.setTextColor(R.id.tvDueTime, mContext.getResources().getColor(R.color.gray));
            helper.setTextColor(R.id.tvPriceNew, mContext.getResources().getColor(R.color.gray));
            helper.setTextColor(R.id.tvSalePriceNew, mContext.getResources().getColor(R.color.gray));
            helper.setVisible(R.id.tvAgain, true);
        } else {

            // Any other status, for example 6 or -1, shows only tvAgain.
            helper.setVisible(R.id.tvAgain, true);
        }

        // Listeners are registered on every bind whether or not the button is visible; hidden
        // views receive no taps.
        helper.addOnClickListener(R.id.tvUse);
        helper.addOnClickListener(R.id.tvSale);
        helper.addOnClickListener(R.id.tvLookCode);
        helper.addOnClickListener(R.id.tvCancel);
        helper.addOnClickListener(R.id.tvPay);
        helper.addOnClickListener(R.id.tvComment);
        helper.addOnClickListener(R.id.tvAgain);

    }
}
