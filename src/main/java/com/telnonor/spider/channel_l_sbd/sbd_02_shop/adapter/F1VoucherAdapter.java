/*
 * Binds each voucher to a list row with its title, validity, use time, combined stock and sales
 * line, struck-through original price and promotion price. The row's three buttons drive actions
 * on that voucher. The status and delete buttons confirm in a dialog, then post the voucher id
 * with the user's seller id. On an ok response the hosting F1VoucherListActivity reloads its
 * current status tab. Edit opens F1VoucherActivity with the voucher. Because the callbacks cast
 * the context to F1VoucherListActivity, the adapter must be built with that activity.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1VoucherActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class F1VoucherAdapter extends BaseMultiItemQuickAdapter<E1Voucher, BaseViewHolder> implements View.OnClickListener {
    /**
     * Hosting activity used for dialogs, starting the edit screen and calling back into the list
     * activity.
     */
    private Activity mContext;

    public F1VoucherAdapter(List<E1Voucher> objects, Activity context) {
        super(objects);
        this.mContext = context;
        // Only item type 0 has a layout, so every voucher must report type 0.
        addItemType(0, R.layout.item_voucher_list_e1);
    }

    @Override
    protected void convert(BaseViewHolder helper, E1Voucher item) {

        TextView tv_price_old_count = helper.getView(R.id.tv_price_old_count);
        // setPaintFlags overwrites all flags, so anti-aliasing is set along with the
        // strike-through on the original price.
        tv_price_old_count.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Stock and sales share one text view. Each button is tagged with the row's voucher for
        // onClick to read back. Status 1 shows 下架 on the toggle, any other value 上架.
        helper.setText(R.id.tv_name, item.getTitles() + "")
                .setText(R.id.tv_vld, item.getVld())
                .setText(R.id.tv_use_time, item.getUse_time() + "")
                .setText(R.id.tv_count, "库存：" + item.getStock()+" 销量："+ item.getOrder_num())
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

    @Override
    public void onClick(View v) {
        // The tag is the voucher set in convert for this row, so the cast holds for all three
        // button ids.
        final E1Voucher data = (E1Voucher) v.getTag();
        switch (v.getId()) {
            case R.id.tv_from_sale:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("确定执行此操作？")//设置显示的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                dialog.dismiss();
                                // data is captured from the tag, so the request targets the
                                // voucher the dialog was opened for.
                                fromSaleVoucher(data);
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }

                }).create().show();
                break;
            case R.id.tv_del:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("确定执行此操作？")//设置显示的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                dialog.dismiss();
                                delVoucher(data);
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }

                }).create().show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, F1VoucherActivity.class);
                // The edit screen receives the whole voucher under the "data" key.
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 删除卡券
     */
    private void delVoucher(E1Voucher data) {
        RequestParams params = new RequestParams();
        // Only the seller id and voucher id are posted. The list reloads on success instead of
        // dropping the row locally.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/f1/F1C/delVoucher", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((F1VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((F1VoucherListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((F1VoucherListActivity) mContext).dismissProgressDialog();
                // Failure is only logged and the list is left unchanged.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A response that is not ok is ignored without a message. An ok one reloads the
                // list with statusNow, keeping the user's current filter.
                Response model = new Response(responseString);
                if (model.ok()) {
                    ((F1VoucherListActivity) mContext).requestData(((F1VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }

    /**
     * 上下架
     */
    private void fromSaleVoucher(E1Voucher data) {
        RequestParams params = new RequestParams();
        // Same flow as delVoucher against the status endpoint; no target status is sent, so the
        // reload shows the toggle label for the voucher's new status.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/f1/F1C/changeVoucherStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((F1VoucherListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((F1VoucherListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((F1VoucherListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response model = new Response(responseString);
                if (model.ok()) {
                    ((F1VoucherListActivity) mContext).requestData(((F1VoucherListActivity) mContext).statusNow);
                }
            }
        });
    }
}
