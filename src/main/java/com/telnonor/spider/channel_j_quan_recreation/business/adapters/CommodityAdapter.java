/*
 * Lists a seller's goods with picture, rating, sales, stock, original and promotion price,
 * creation time, and three actions: edit, delete and on-shelf status change. Edit opens the
 * management screen with the item. Delete and status change first ask for confirmation, then post
 * the seller id and item id to the server. After a successful reply the adapter asks the hosting
 * CommodityListActivity to reload with its current status filter, so the list follows the server's
 * state instead of being changed locally. The host must be that activity, or every network
 * callback's cast fails.
 */
package com.telnonor.spider.channel_j_quan_recreation.business.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_j_quan_recreation.business.CommodityListActivity;
import com.telnonor.spider.channel_j_quan_recreation.business.CommodityManagementActivity;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1Commodity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 商品列表适配器
 */
public class CommodityAdapter extends BaseMultiItemQuickAdapter<J1Commodity, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Held as an Activity because the adapter builds dialogs from it, starts screens with it and
     * casts it to CommodityListActivity in the network callbacks.
     */
    private Activity mContext;

    public CommodityAdapter(List<J1Commodity> data, Activity activity) {
        super(data);

        this.mContext = activity;

        // Every item uses layout type 0, so each J1Commodity must report type 0.
        addItemType(0, R.layout.item_commodity_list_j1);
    }

    @Override
    protected void convert(BaseViewHolder helper, J1Commodity item) {

        ImageView ic_avatar = helper.getView(R.id.ic_avatar);

        List<J1Commodity.PictureBean> picture = item.getPicture();
        // Only the first picture's small URL is used as the row thumbnail.
        if (picture != null && picture.size() > 0) {
            J1Commodity.PictureBean pictureBean = picture.get(0);
            Glide.with(mContext).load(pictureBean.getUrlsmall()).into(ic_avatar);
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // keep another item's picture.
            Glide.with(mContext).clear(ic_avatar);
        }

        ((TextView) helper.getView(R.id.tv_price_old_count)).setPaintFlags(Paint. STRIKE_THRU_TEXT_FLAG| Paint. ANTI_ALIAS_FLAG );

        // The old price view is struck through on every bind. setPaintFlags replaces all flags, so
        // only strike-through and anti-aliasing remain set. The status label shows one text when
        // status is 1 and the other for any other value. All three action views carry the item as
        // their tag, which onClick reads back.
        helper.setText(R.id.tv_name, "" + item.getTitles())
                .setRating(R.id.ratingBar, item.getScore())
                .setText(R.id.tv_sale_count, "已售" + item.getOrder_num())
                .setText(R.id.tv_count, "库存：" + item.getStock())
                .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotion_price())
                .setText(R.id.tv_create_time, "" + item.getCreatetime())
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

        // The tag is cast before the view id is checked, so every view wired to this listener must
        // carry a J1Commodity tag. It is final so the dialog callbacks can capture it.
        final J1Commodity data = (J1Commodity) v.getTag();

        switch (v.getId()) {
            case R.id.tv_del:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete request runs only after the user confirms; the cancel
                                // button just closes the dialog.
                                delCommodity(data);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_edit:

                Intent intent = new Intent(mContext, CommodityManagementActivity.class);
                // The item travels as the data extra, so it must be Serializable or Parcelable for
                // this putExtra overload to apply.
                intent.putExtra("data", data);
                mContext.startActivity(intent);

                break;
            case R.id.tv_from_sale:

                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only the item id is sent, so the server decides which way the
                                // status flips.
                                fromSaleCommodity(data);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;
        }
    }

    /**
     * 删除商品
     */
    private void delCommodity(J1Commodity data) {

        //删除宝贝
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);
        // The post runs asynchronously. onStart shows a non-cancelable-style progress dialog, and
        // onFinish dismisses it after either outcome.
        SpiderAsyncHttpClient.post("/f1/F1C/delGoods", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((CommodityListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((CommodityListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((CommodityListActivity) mContext).dismissProgressDialog();
                // A failed request is only logged; the list stays as it was and the user sees no
                // message.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Response response = new Response(responseString);

                // Nothing happens when the server's reply is not ok. On success the whole list is
                // fetched again with the host's current status filter rather than the row being
                // removed locally.
                if (response.ok()) {

                    ((CommodityListActivity) mContext).requestData(((CommodityListActivity) mContext).statusNow);
                }

            }
        });
    }

    /**
     * 执行 上下架操作
     */
    private void fromSaleCommodity(J1Commodity data) {

        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());
        LogUtil.e(params);

        // This follows the same request and callback flow as delCommodity; only the endpoint
        // differs.
        SpiderAsyncHttpClient.post("/f1/F1C/changeGoodsStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((CommodityListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((CommodityListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((CommodityListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Response response = new Response(responseString);

                // Reloading, rather than changing the item's status locally, keeps the row's label
                // in step with what the server stored.
                if (response.ok()) {

                    ((CommodityListActivity) mContext).requestData(((CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }
}
