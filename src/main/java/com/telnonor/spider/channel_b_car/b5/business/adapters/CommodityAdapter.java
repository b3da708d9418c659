/*
 * Binds B5CarCommodity items to list rows showing a thumbnail, brand, deposit, price range and one
 * detail line per car series, and handles each row's delete and edit buttons. convert loads the
 * first picture through Glide with shared request options, fills in the texts, rebuilds the detail
 * lines, and stores the item as the tag of both buttons. onClick reads that tag: edit opens
 * CommodityManagementActivity with the item, and delete asks for confirmation before delCommodity
 * posts the deletion. On an ok reply the host CommodityListActivity reloads with its statusNow
 * value, so the context passed in must be a CommodityListActivity or the casts in the callbacks
 * throw.
 */
package com.telnonor.spider.channel_b_car.b5.business.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.B5CarCommodity;
import com.telnonor.spider.channel_b_car.b5.business.CommodityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.CommodityManagementActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CommodityAdapter extends BaseMultiItemQuickAdapter<B5CarCommodity, BaseViewHolder> implements View.OnClickListener {
    /**
     * Built once and reused for every row's thumbnail load.
     */
    private final RequestOptions optionsOrder = new RequestOptions().centerCrop()
            .placeholder(R.drawable.order_icon)//加载成功之前占位图
            .error(R.drawable.order_icon)//加载错误之后的错误图
            .priority(Priority.NORMAL)//设置优先级
            .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图片

    /**
     * Host screen, used for Glide, inflating detail lines, dialogs and navigation, and cast to
     * CommodityListActivity in the request callbacks.
     */
    private Activity mContext;

    public CommodityAdapter(List<B5CarCommodity> data, Activity context) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_commodity_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, B5CarCommodity item) {
        ImageView b5CarOrderIc = helper.getView(R.id.ic_avatar);
        // The image load is skipped when there is no first picture or no small URL. In that case a
        // recycled ImageView is cleared and shows the placeholder icon.
        if (item.getFirst_picture() != null && item.getFirst_picture().getUrlsmall() != null) {
            Glide.with(mContext).load(item.getFirst_picture().getUrlsmall())
                    .apply(optionsOrder).into(b5CarOrderIc);
        } else {
            // Clearing cancels any load still pending for the recycled view, so an image requested
            // for an earlier item cannot appear over the placeholder.
            Glide.with(mContext).clear(b5CarOrderIc);
            b5CarOrderIc.setImageResource(R.drawable.order_icon);
        }
        // The price range joins the two bounds, so a minimum of 10 and a maximum of 15 shows as
        // 10-15万, and a null bound shows as "null". The tags are set again on each bind because
        // rows are recycled.
        helper
                .setText(R.id.tv_brand, item.getBrand() + "")
                .setText(R.id.tv_deposit, "￥" + item.getDeposit())
                .setText(R.id.tv_price, item.getPrice_min() + "-" + item.getPrice_max() + "万")
                .setOnClickListener(R.id.tv_del, this)
                .setOnClickListener(R.id.tv_edit, this)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item);

        LinearLayout layoutDetail = helper.getView(R.id.layout_detail);
        // The container is reused with the recycled row, so the previous item's detail lines must
        // be removed first or they would pile up under the new ones.
        layoutDetail.removeAllViews();
        // With no car series the container stays empty.
        if (item.getCar_series() != null) {
            for (B5CarCommodity.CarSeriesBean carSeri : item.getCar_series()) {
                // Inflated with no parent, so the root's layout attributes are not applied and
                // addView gives the line the container's default layout parameters.
                View inflate = mContext.getLayoutInflater().inflate(R.layout.item_commodity_detail, null);
                TextView tipTv = inflate.findViewById(R.id.tv_tip);
                TextView priceTv = inflate.findViewById(R.id.tv_price);
                tipTv.setText(carSeri.getGoods_title());
                // Each series adds one line, for example a goods price of 12.5 shows as 12.5万.
                priceTv.setText(carSeri.getGoods_price() + "万");
                layoutDetail.addView(inflate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Declared final so the anonymous dialog listener below can capture it.
        final B5CarCommodity data = (B5CarCommodity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_del:
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The commodity is deleted only from the positive button;
                                // cancelling just closes the dialog.
                                delCommodity(data);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, CommodityManagementActivity.class);
                // The management screen receives the whole item under the key "data".
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
    }

    private void delCommodity(B5CarCommodity b5CarCommodity) {
        RequestParams requestParams = new RequestParams();
        // The server gets the current user's id as the seller and the id of the commodity to
        // delete.
        requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
        requestParams.put("id", b5CarCommodity.getId());
        LogUtil.e(requestParams);
        SpiderAsyncHttpClient.post("/b5/B5C/delGoods", requestParams, new TextHttpResponseHandler() {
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
                // On an ok reply the list reloads with the host's statusNow, so it keeps the
                // status that screen is currently showing; any other reply changes nothing on
                // screen.
                if (response.ok()) {
                    ((CommodityListActivity) mContext).requestData(((CommodityListActivity) mContext).statusNow);
                }
            }
        });
    }
}
