/*
 * Binds each E1Commodity into a row that shows its first picture, rating, sales, stock, original
 * and promotion prices, creation time, and a sale-status button. The row's three buttons report
 * back through onItemChildClick, which finds the item by its adapter position. The status and
 * delete buttons first ask for confirmation, then post the seller id and item id to the server.
 * Edit opens E1CommodityManagementActivity with the item attached. After a successful post, the
 * host list activity reloads with its current status filter, so the host must be an
 * E1CommodityListActivity.
 */
package com.telnonor.spider.channel_e_food.business.adapters;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommodityManagementActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Commodity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * E1商品管理列表适配器
 */

public class E1CommodityAdapter extends BaseMultiItemQuickAdapter<E1Commodity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used for Glide, the dialogs and starting activities. The request callbacks also cast it to
     * E1CommodityListActivity, so any other Activity would fail there once a status change or
     * delete is confirmed.
     */
    private Activity mContext;

    public E1CommodityAdapter(List<E1Commodity> data, Activity context) {
        super(data);

        mContext = context;
        // Only item type 0 is given a layout, so every row uses item_commodity_list_e1.
        addItemType(0, R.layout.item_commodity_list_e1);
        // The adapter handles its own child clicks; the addOnClickListener calls in convert decide
        // which views send clicks here.
        this.setOnItemChildClickListener(this);
    }

    /**
     * Runs for each row as it is bound or recycled, so every view must be set each time to avoid
     * showing stale data from another item.
     */
    @Override
    protected void convert(BaseViewHolder helper, E1Commodity item) {
        ImageView iconIv = helper.getView(R.id.ic_avatar);
        // Only the first picture's small URL is shown; with a null or empty list the image view
        // is cleared so a recycled row does not keep the previous image.
        if (item.getPicture() != null && item.getPicture().size() > 0) {
            Glide.with(mContext)
                    .load(item.getPicture().get(0).getUrlsmall())
                    .into(iconIv);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(iconIv);
        }

        TextView tv_2 = helper.getView(R.id.tv_price_old_count);
        // setPaintFlags replaces all the paint flags, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        tv_2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        RatingBar scoreRb = helper.getView(R.id.ratingBar);
        // The score goes to the shared rating helper as text, built with String.valueOf.
        ViewCommonFill.getInstance().initRatingScore(scoreRb,null, String.valueOf(item.getScore()));

        // A status of 1 labels the button "下架" and any other value labels it "上架", so the button
        // names the action a tap will request. The three buttons also get the item as a tag, but
        // onItemChildClick reads the item by position instead.
        helper.setText(R.id.tv_name, item.getTitles() + "")
                .setText(R.id.tv_sale_count, "已售" + item.getOrder_num())
                .setText(R.id.tv_count, "库存：" + item.getStock())
                .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotion_price())
                .setText(R.id.tv_create_time, item.getCreatetime() + "")
                .setText(R.id.tv_from_sale, item.getStatus() == 1 ? "下架" : "上架")
                .addOnClickListener(R.id.tv_from_sale)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_edit)
                .setTag(R.id.tv_from_sale, item)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item);
    }

    /**
     * Returns false after handling any of the three buttons.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched by its position at click time, and the dialog callbacks then act on
        // that captured item.
        final E1Commodity data = getItem(position);
        switch (view.getId()) {
            // A confirmed tap sends the status-change request. Cancelling only closes the dialog.
            case R.id.tv_from_sale:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                fromSaleCommodity(data);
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
            // A confirmed tap sends the delete request, using the same dialog text as the status
            // change.
            case R.id.tv_del:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                delCommodity(data);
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
                Intent intent = new Intent(mContext, E1CommodityManagementActivity.class);
                // putExtra accepts the item under "data" only because E1Commodity is Serializable
                // or Parcelable. The editing screen reads it back under that key.
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
        return false;
    }

    /**
     * Sends the seller id from ResearchCommon and the item's id, and does not change the local
     * list. The change shows up only through the reload that follows a successful response.
     */
    private void delCommodity(final E1Commodity data) {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/delGoods", params, new TextHttpResponseHandler() {
            // The host's progress dialog is shown when the request starts and dismissed when it
            // finishes.
            @Override
            public void onStart() {
                ((E1CommodityListActivity)mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((E1CommodityListActivity)mContext).dismissProgressDialog();
            }

            // On failure the list is left as it is and the stack trace is printed. Nothing is
            // shown to the user beyond closing the progress dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                ((E1CommodityListActivity)mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                // A response that parses but is not ok causes no reload and no message.
                if (response.ok()) {
                    ((E1CommodityListActivity)mContext).requestData(((E1CommodityListActivity)mContext).statusNow);
                }
            }
        });
    }

    /**
     * Only the seller id and item id are sent, not the desired status, so the server chooses the
     * new status for this item.
     */
    private void fromSaleCommodity(final E1Commodity data) {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", data.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/changeGoodsStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((E1CommodityListActivity)mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((E1CommodityListActivity)mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                ((E1CommodityListActivity)mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                // On success the list is reloaded with the host's statusNow, so the item can leave
                // the current filtered view once its status changes.
                if (response.ok()) {
                    ((E1CommodityListActivity)mContext).requestData(((E1CommodityListActivity)mContext).statusNow);
                }
            }
        });
    }
}
