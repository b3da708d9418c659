/*
 * Binds each voucher item into a list row and turns the row's three action buttons into calls on
 * the hosting list screen. The host sets type and status through the setters before data is bound,
 * and convert reads both to pick the count texts and the shelf-toggle label. Each action view
 * carries its row's item as its tag, so one onClick can tell which voucher was tapped. Toggle and
 * delete ask for confirmation and then call back into the host, while edit opens an update page
 * chosen by type.
 */
package com.telnonor.spider.main.home.manage.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;

public class VoucherAdapter extends BaseQuickAdapter<DetailVoucherBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Kept as an Activity because it owns the dialogs and is cast to VoucherListActivity in
     * onClick; hosting this adapter in any other Activity makes those casts throw
     * ClassCastException.
     */
    private Activity mContext;
    /**
     * Both stay 0 until the setters run, and a 0 type falls into the non-1, non-2 branches below.
     */
    private int status, type;

    public VoucherAdapter(Activity context) {
        super(R.layout.item_mm_voucher_list);
        mContext = context;
    }

    public void setStatus(int mStatus) {
        status = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailVoucherBean item) {
        ImageView ivVoucherImage = helper.getView(R.id.ivVoucherImage);
        ComViewFill.getInstance().loadImageToView(mContext, item.getImg(), ivVoucherImage);
        ((TextView) helper.getView(R.id.tv_price_old_count)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); /**设置中划线**/
        // Counts are routed by type. With type 1, tvVoucherStock shows the sold count and
        // tvVoucherSaleNumber shows stock. With type 2 it is the reverse. Any other type shows the
        // sold count in both.
        helper.setText(R.id.tvVoucherStock, type == 2 ? ("库存：" + item.getStock()) : ("已售：" + item.getSoldSum()));
        helper.setText(R.id.tvVoucherSaleNumber, type == 1 ? ("库存：" + item.getStock()) : ("已售：" + item.getSoldSum()));
        // The toggle label is the first text when status is 2 and the second otherwise. The three
        // tags set here are what onClick reads back as the row's item, so they must stay paired
        // with the three click listeners.
        helper
                .setText(R.id.tv_name, "" + item.getTitle())
                .setText(R.id.tv_price_old_count, "￥" + item.getOriginalPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotionPrice())
                .setText(R.id.tv_create_time, "" + item.getGmtCreate())
                .setText(R.id.tv_from_sale, status == 2 ? "下架" : "上架")
                .setOnClickListener(R.id.tv_from_sale, this)
                .setOnClickListener(R.id.tv_del, this)
                .setOnClickListener(R.id.tv_edit, this)
                .setTag(R.id.tv_from_sale, item)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item);
    }

    @Override
    public void onClick(View v) {
        // bean is captured by the confirm listeners below and is used only after the user presses
        // the positive button.
        DetailVoucherBean bean = (DetailVoucherBean) v.getTag();
        switch (v.getId()) {
            case R.id.tv_from_sale:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                ((VoucherListActivity) mContext).switchVoucher(bean);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_del:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                ((VoucherListActivity) mContext).deleteVoucher(bean);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_edit:
                // type 1 opens the package update page and any other value the cash update page;
                // both receive the shop id and voucher id of the tapped row.
                if (type == 1) {
                    PageJumpUtil.getInstance().jumpToPackageVoucherUpdate(mContext, bean.getShopId(), bean.getId());
                } else {
                    PageJumpUtil.getInstance().jumpToCashVoucherUpdate(mContext, bean.getShopId(), bean.getId());
                }
                break;
        }
    }
}
