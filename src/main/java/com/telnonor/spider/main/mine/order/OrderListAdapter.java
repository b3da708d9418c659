/*
 * Binds each consume order to one row of the order list and names its pay status. convert reads
 * the order's pay status once and uses it for both the status text and which action buttons show.
 * The shop and voucher parts are filled only when the order carries them. All four buttons are
 * registered as child clicks on every row, so the screen holding the adapter tells them apart by
 * view id.
 */
package com.telnonor.spider.main.mine.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.mine.bean.OrderListVo;

/**
 * Rows of the consume order list. An unpaid order (payStatus 1) offers pay and cancel, a used one
 * (3) a comment, a finished one (4) buying again; the buttons report as child clicks.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListVo, BaseViewHolder> {

    public OrderListAdapter() {
        // Every row uses this one layout whatever its status; the status only switches views
        // inside it.
        super(R.layout.item_order_my_voucher_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListVo item) {
        int status = item.getPayStatus();
        ComViewFill.getInstance().loadImageToView(mContext, item.getImg(), (ImageView) helper.getView(R.id.ivShopHead));
        helper.setText(R.id.tvVoucherName, "" + item.getTitle())
                .setText(R.id.tvVoucherNum, item.getAmount() + "张")
                .setText(R.id.tvStatus, statusName(status))
                .setVisible(R.id.tvPay, status == 1)
                .setVisible(R.id.tvCancel, status == 1)
                .setVisible(R.id.tvComment, status == 3)
                .setVisible(R.id.tvAgain, status == 4)
                .addOnClickListener(R.id.tvPay)
                .addOnClickListener(R.id.tvCancel)
                .addOnClickListener(R.id.tvComment)
                .addOnClickListener(R.id.tvAgain);
        if (item.getShopVO() != null) {
            helper.setText(R.id.tvShopName, item.getShopVO().getShopName());
        }
        DetailVoucherBean voucher = item.getVoucherVO();
        if (voucher != null) {
            // The price and due time come from the attached voucher, not from the order itself;
            // for a promotion price of 9.9 the row shows ¥9.9.
            helper.setText(R.id.tvPriceNew, String.format("¥%s", voucher.getPromotionPrice()))
                    .setText(R.id.tvDueTime, String.format("到期时间：%s", voucher.getOverTime()));
        }
    }

    /**
     * The order list's tabs: 1 待付款, 2 待使用, 3 已使用, 4 已完成; any other is closed.
     */
    public static String statusName(int payStatus) {
        // Status 2 gets a name here but no button in convert; any value outside 1 to 4, such as 0
        // or 5, falls through to the closed name.
        switch (payStatus) {
            case 1:
                return "待付款";
            case 2:
                return "待使用";
            case 3:
                return "已使用";
            case 4:
                return "已完成";
            default:
                return "已关闭";
        }
    }
}
