/*
 * Binds each commodity to a list row showing its picture, rating, sales, stock, struck-through
 * original price and promotion price, and turns the row's three buttons into actions. The status
 * and delete buttons first ask for confirmation in a dialog. On confirm they post the item's id
 * and the current user's seller id to the server. On an ok response the hosting list activity
 * reloads its current status tab, so the adapter never edits its own data. The edit button opens
 * the management screen with the row's commodity. The request callbacks cast the context to
 * F1CommodityListActivity, so the adapter must be built with that activity.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityManagementActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.F1Commodity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class F1CommodityAdapter extends BaseMultiItemQuickAdapter<F1Commodity, BaseViewHolder> implements View.OnClickListener {
    /**
     * Hosting activity, used for Glide, the dialogs, starting screens and the request callbacks
     * that call back into the list activity.
     */
    private Activity mContext;

    public F1CommodityAdapter(List<F1Commodity> objects, Activity context) {
        super(objects);
        this.mContext = context;
        // Only item type 0 is registered, so every commodity must report type 0 for a row layout
        // to exist.
        addItemType(0, R.layout.item_commodity_list_e1);
    }

    @Override
    protected void convert(BaseViewHolder helper, F1Commodity item) {
        ImageView iv_avatar = helper.getView(R.id.ic_avatar);
        // The image is loaded only when at least one picture exists. Otherwise it is cleared, so a
        // recycled row does not keep the image it showed before.
        if (item.getPicture() != null && item.getPicture().size() > 0) {
            Glide.with(mContext).load(item.getPicture().get(0).getUrlsmall()).into(iv_avatar);
        } else {
            Glide.with(mContext).clear(iv_avatar);
        }

        TextView tv_price_old_count = helper.getView(R.id.tv_price_old_count);
        // setPaintFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through that marks the original price.
        tv_price_old_count.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ViewCommonFill.getInstance().initRatingScore(ratingBar, null, String.valueOf(item.getScore()));

        // The three buttons carry the row's commodity as their view tag, so the shared onClick can
        // find the item without a position lookup. Status 1 labels the toggle 下架 and any other
        // status labels it 上架.
        helper.setText(R.id.tv_name, item.getTitles() + "")
                .setText(R.id.tv_sale_count, "已售" + item.getOrder_num())
                .setText(R.id.tv_count, "库存：" + item.getStock())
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
        // Every view routed here got the row item as its tag in convert, so the cast holds for all
        // three button ids.
        final F1Commodity data = (F1Commodity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_from_sale:
                // Both the status toggle and delete run only after the positive button; the
                // negative button just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("确定执行此操作？")//设置显示的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                dialog.dismiss();
                                // data is the final local taken from the tag, so the request uses
                                // the item the dialog was opened for.
                                fromSaleCommodity(data);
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
                                delCommodity(data);
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }

                }).create().show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, F1CommodityManagementActivity.class);
                // The management screen receives the whole commodity under the "data" key.
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 删除商品
     */
    private void delCommodity(F1Commodity data) {
        RequestParams params = new RequestParams();
        // Only the seller id and the commodity id are sent; the list is refreshed on success
        // rather than the row being removed locally.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/f1/F1C/delGoods", params, new TextHttpResponseHandler() {
            // Shows a progress dialog while the request runs; onFinish hides it after either
            // outcome.
            @Override
            public void onStart() {
                ((F1CommodityListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((F1CommodityListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((F1CommodityListActivity) mContext).dismissProgressDialog();
                // A failed request only logs the error, leaving the list as it was.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Response parses the raw body text. When it is not ok, nothing further happens
                // and no message is shown. When it is ok, requestData with statusNow reloads the
                // same status filter the user is viewing.
                Response model = new Response(responseString);
                if (model.ok()) {
                    ((F1CommodityListActivity) mContext).requestData(((F1CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }


    /**
     * 上下架
     */
    private void fromSaleCommodity(F1Commodity data) {
        RequestParams params = new RequestParams();
        // Same request flow as delCommodity, but posted to the status-change endpoint. No target
        // status is sent, only the seller id and item id. The reload brings back the updated
        // toggle label.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/f1/F1C/changeGoodsStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((F1CommodityListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((F1CommodityListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((F1CommodityListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response model = new Response(responseString);
                if (model.ok()) {
                    ((F1CommodityListActivity) mContext).requestData(((F1CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }
}
