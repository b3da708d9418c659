/*
 * Shows a seller's vouchers as list rows, each with actions to change sale status, delete or edit.
 * Status changes and deletions go through a confirmation dialog, then POST the seller id and
 * voucher id. An ok response makes the host VoucherListActivity reload with its current statusNow.
 * Edit opens VoucherActivity with the voucher as an extra. The Activity passed in is cast to
 * VoucherListActivity in every request callback, so it must be one.
 */
package com.telnonor.spider.channel_k_quan.business.adapters;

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
import com.telnonor.spider.channel_k_quan.business.VoucherActivity;
import com.telnonor.spider.channel_k_quan.business.VoucherListActivity;
import com.telnonor.spider.channel_k_quan.entity.K1Voucher;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class VoucherAdapter extends BaseMultiItemQuickAdapter<K1Voucher,BaseViewHolder> implements View.OnClickListener {

    /**
     * This class uses this field, not the base adapter's context; it holds the Activity given to
     * the constructor for dialogs, intents and the casts in the request callbacks.
     */
    private Activity mContext;

    public VoucherAdapter(List<K1Voucher> list, Activity activity) {
        super(list);
        mContext = activity;

        addItemType(0, R.layout.item_voucher_list_k1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final K1Voucher item) {

        // The layout shows the price pair twice, left and right, so both original-price views get
        // the strikethrough.
        TextView tv_price_old_count_left = helper.getView(R.id.tv_price_old_count);
        tv_price_old_count_left.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        TextView tv_price_old_count_right = helper.getView(R.id.tv_price_old_count_right);
        tv_price_old_count_right.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // vld goes in without the "" + prefix, so a null shows as empty text, while the prefixed
        // fields would show "null". tv_count joins two numbers, for example stock 5 and 2 orders
        // gives "库存：5 销量：2". All three buttons carry the same voucher as a tag.
        helper
                .setText(R.id.tv_name, "" + item.getTitles())
                .setText(R.id.tv_vld, item.getVld())
                .setText(R.id.tv_use_time, "" + item.getUse_time())
                .setText(R.id.tv_count, "库存：" + item.getStock() + " 销量：" + item.getOrder_num())
                .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotion_price())
                .setText(R.id.tv_price_old_count_right, "￥" + item.getPrice())
                .setText(R.id.tv_price_now_right, "￥" + item.getPromotion_price())
                .setText(R.id.tv_create_time, "" + item.getCreatetime())
                .setText(R.id.tv_from_sale, "" + (item.getStatus() == 1 ? "下架" : "上架"))
                .setOnClickListener(R.id.tv_from_sale, this)
                .setOnClickListener(R.id.tv_del, this)
                .setOnClickListener(R.id.tv_edit, this)
                .setTag(R.id.tv_from_sale, item)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item)
        ;
    }

    @Override
    public void onClick(View v) {
        // The voucher is read before the switch and kept final so the dialog callbacks can capture
        // it.
        final K1Voucher data = (K1Voucher) v.getTag();
        switch (v.getId()) {
            case R.id.tv_from_sale:
                // The request runs only from the confirm button; cancel just closes the dialog.
                new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                fromSaleVoucher(data);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                break;
            case R.id.tv_del:
                new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delVoucher(data);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                break;
            case R.id.tv_edit:
                // The whole K1Voucher goes in as the "data" extra for VoucherActivity, so the type
                // is Serializable or Parcelable.
                Intent intent = new Intent(mContext,VoucherActivity.class);
                intent.putExtra("data", data);
                mContext.startActivity(intent);

                break;
        }
    }


    /**
     * 删除代金券 /e1/E1C/delVoucher
     *
     * @param kQuan
     */
    private void delVoucher(K1Voucher kQuan) {

        // The request carries only the logged-in seller's id and the voucher id.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", kQuan.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/delVoucher", params, new TextHttpResponseHandler() {
            // The progress dialog opens when the request starts; onFinish closes it after either
            // success or failure.
            @Override
            public void onStart() {
                ((VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((VoucherListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((VoucherListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only an ok response triggers a reload with statusNow, keeping the current
                // filter; any other response changes nothing on screen.
                Response response = new Response(responseString);
                if (response.ok()) {
                    ((VoucherListActivity) mContext).requestData(((VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }

    /**
     * 上下架 /e1/E1C/changeVoucherStatus
     */
    private void fromSaleVoucher(K1Voucher kQuan) {

        // No target status is sent, only the id, so the server decides which way the voucher
        // flips.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", kQuan.getId());

        LogUtil.e(params);
        // Callbacks mirror delVoucher: progress shown on start, closed on finish and on failure.
        SpiderAsyncHttpClient.post("/e1/E1C/changeVoucherStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((VoucherListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((VoucherListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // After an ok toggle, the reload with statusNow can drop the voucher from a
                // filtered list, because its status has changed.
                if (response.ok()) {
                    ((VoucherListActivity) mContext).requestData(((VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }

}
