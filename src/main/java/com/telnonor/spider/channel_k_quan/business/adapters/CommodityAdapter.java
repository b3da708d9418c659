/*
 * Shows a seller's goods as list rows, each with actions to change sale status, delete or edit.
 * Status changes and deletions ask for confirmation first, then POST the seller id and item id to
 * the server. On an ok response, the host CommodityListActivity reloads with its current
 * statusNow. Edit opens CommodityManagementActivity with the item as an extra. The Activity passed
 * in is cast to CommodityListActivity in every request callback, so it must be one.
 */
package com.telnonor.spider.channel_k_quan.business.adapters;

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
import com.telnonor.spider.channel_k_quan.business.CommodityListActivity;
import com.telnonor.spider.channel_k_quan.business.CommodityManagementActivity;
import com.telnonor.spider.channel_k_quan.entity.K1Commodity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CommodityAdapter extends BaseMultiItemQuickAdapter<K1Commodity,BaseViewHolder> implements View.OnClickListener {

    /**
     * This class uses this field, not the base adapter's context; it holds the Activity given to
     * the constructor for Glide, dialogs, intents and the casts in the request callbacks.
     */
    private Activity mContext;

    public CommodityAdapter(List<K1Commodity> list, Activity activity) {
        super(list);
        mContext = activity;

        addItemType(0, R.layout.item_commodity_list_k1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final K1Commodity item) {
        ImageView ic_avatar = helper.getView(R.id.ic_avatar);
        // With no picture the image is cleared, so a recycled row does not keep the image it last
        // showed.
        if (item.getPicture() != null && item.getPicture().size() > 0) {
            // The first picture's small URL is the thumbnail, and any other pictures are ignored
            // here.
            Glide.with(mContext).load(item.getPicture().get(0).getUrlsmall()).into(ic_avatar);
        } else {
            Glide.with(mContext).clear(ic_avatar);
        }

        TextView tv_price_old_count = helper.getView(R.id.tv_price_old_count);
        // setPaintFlags replaces all flags on each bind, leaving the original price struck through
        // and anti-aliased.
        tv_price_old_count.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // The sale button's label follows status: 1 shows "下架", and any other value shows "上架".
        // All three action buttons are tagged with the same item, so onClick reads it with getTag
        // whichever was pressed.
        helper
                .setText(R.id.tv_name, "" + item.getTitles())
                .setRating(R.id.ratingBar, item.getScore())
                .setText(R.id.tv_sale_count, "已售" + item.getOrder_num())
                .setText(R.id.tv_count, "库存：" + item.getStock())
                .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                .setText(R.id.tv_price_now, "￥" + item.getPromotion_price())
                .setText(R.id.tv_game_currency, item.getGameCurrency() + "多多豆")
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
        // The item is read before the switch and kept final so the dialog callbacks can capture
        // it.
        final K1Commodity data = (K1Commodity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_from_sale:
                // Cancel only dismisses, and confirm dismisses before sending, so nothing reaches
                // the server unless the user confirms.
                new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                fromSaleCommodity(data);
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
                                delCommodity(data);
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
                // The whole K1Commodity goes in as the "data" extra for the edit screen, so the
                // type is Serializable or Parcelable.
                Intent intent = new Intent(mContext,CommodityManagementActivity.class);
                intent.putExtra("data", data);
                mContext.startActivity(intent);

                break;
        }
    }


    /**
     * 删除商品 /e1/E1C/delGoods
     *
     * @param kQuan
     */
    private void delCommodity(K1Commodity kQuan) {

        // Only the logged-in seller's id and the item id are sent.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", kQuan.getId());

        LogUtil.e(params);
        SpiderAsyncHttpClient.post("/e1/E1C/delGoods", params, new TextHttpResponseHandler() {
            // The progress dialog opens when the request starts; onFinish closes it after either
            // success or failure.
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
                // Only an ok response reloads the list, using statusNow so the current status
                // filter is kept; any other response leaves the list as it was and shows nothing.
                Response response = new Response(responseString);
                if (response.ok()) {
                    ((CommodityListActivity) mContext).requestData(((CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }

    /**
     * 上下架 /e1/E1C/changeGoodsStatus
     */
    private void fromSaleCommodity(K1Commodity kQuan) {

        // Only the item id is sent, with no target status, so the server decides the new state
        // from the current one.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("id", kQuan.getId());

        LogUtil.e(params);
        // Progress handling matches delCommodity: shown on start, dismissed on finish and on
        // failure.
        SpiderAsyncHttpClient.post("/e1/E1C/changeGoodsStatus", params, new TextHttpResponseHandler() {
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
                // After an ok toggle, reloading with statusNow can drop the item from a filtered
                // list, because its status no longer matches.
                if (response.ok()) {
                    ((CommodityListActivity) mContext).requestData(((CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }

}
