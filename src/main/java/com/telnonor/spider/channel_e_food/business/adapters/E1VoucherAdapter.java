/*
 * Binds each E1Voucher into a row that shows its title, validity, usage time, stock and sales,
 * original and promotion prices, creation time, and a sale-status button. The three buttons use
 * this adapter as a plain click listener and get the bound voucher as their tag. The status and
 * delete buttons ask for confirmation, then post the seller id and voucher id to the server. Edit
 * opens E1VoucherActivity with the voucher attached. After a successful post, the host list
 * activity reloads with its current status filter, so the host must be an E1VoucherListActivity.
 */
package com.telnonor.spider.channel_e_food.business.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1VoucherActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * E1代金券管理列表适配器
 */

public class E1VoucherAdapter extends BaseMultiItemQuickAdapter<E1Voucher, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Used for the dialogs and starting activities. The request callbacks also cast it to
     * E1VoucherListActivity, so any other Activity would fail once an action is confirmed.
     */
    private Activity mContext;

    public E1VoucherAdapter(List<E1Voucher> data, Activity context) {
        super(data);

        mContext = context;
        // Only item type 0 is given a layout, so every row uses item_voucher_list_e1.
        addItemType(0, R.layout.item_voucher_list_e1);
    }

    @Override
    protected void convert(BaseViewHolder helper, E1Voucher item) {

        TextView tv_2 = helper.getView(R.id.tv_price_old_count);
        // setPaintFlags replaces all the flags, so anti-aliasing is kept together with the
        // strike-through on the original price.
        tv_2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Stock and sales share one line. For example, stock 5 and 3 sold produce "库存：5 销量：3".
        // Each bind sets the current voucher as the buttons' tag, so a recycled row's buttons act
        // on the voucher now shown rather than the earlier one.
        helper.setText(R.id.tv_name, item.getTitles() + "")
                .setText(R.id.tv_vld, item.getVld())
                .setText(R.id.tv_use_time, item.getUse_time() + "")
                .setText(R.id.tv_count, "库存：" + item.getStock() + " 销量：" + item.getOrder_num())
                .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotion_price())
                .setText(R.id.tv_create_time, item.getCreatetime() + "")
                .setText(R.id.tv_from_sale, item.getStatus() == 1 ? "下架" : "上架")
                .setOnClickListener(R.id.tv_from_sale, this)
                .setOnClickListener(R.id.tv_del, this)
                .setOnClickListener(R.id.tv_edit, this)
                .setTag(R.id.tv_from_sale, item)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item);
    }

    /**
     * Plain view clicks carry no position, so the voucher is taken from the tag that convert set
     * on the clicked button.
     */
    @Override
    public void onClick(View v) {
        final E1Voucher data = (E1Voucher) v.getTag();
        switch (v.getId()) {
            // A confirmed tap sends the status-change request. Cancelling only closes the dialog.
            case R.id.tv_from_sale:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                fromSaleVoucher(data);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            // A confirmed tap sends the delete request for the tagged voucher.
            case R.id.tv_del:
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确定执行此操作？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            delVoucher(data);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, E1VoucherActivity.class);
                // putExtra accepts the voucher under "data" only because E1Voucher is Serializable
                // or Parcelable. E1VoucherActivity reads it back under that key.
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Posts the seller id and voucher id to the delete endpoint and does not remove the row
     * itself. The list changes only through the reload that follows an ok response.
     */
    private void delVoucher(final E1Voucher data) {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/delVoucher", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((E1VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((E1VoucherListActivity) mContext).dismissProgressDialog();
            }

            // On failure nothing is reloaded and the stack trace is printed.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                ((E1VoucherListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                if (response.ok()) {
                    ((E1VoucherListActivity) mContext).requestData(((E1VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }

    /**
     * Sends no target status, only the ids, so the server decides the voucher's new status. The
     * button label updates only after the reload rebinds the row.
     */
    private void fromSaleVoucher(final E1Voucher data) {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/changeVoucherStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((E1VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((E1VoucherListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                ((E1VoucherListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                // A response that is not ok leaves the list unchanged, and no message is shown.
                Response response = new Response(res);
                if (response.ok()) {
                    ((E1VoucherListActivity) mContext).requestData(((E1VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }
}
