/*
 * Draws one order row per OrderGalvaLiaNew. It loads the order picture with Glide, writes the
 * order fields as text and turns the numeric status into a label. It shows the rate and remark
 * sections only when their data exist. The Glide options are built once in the constructor and
 * shared by every row; because rows are recycled, each section's visibility is set in both
 * branches.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.bean.OrderGalvaLiaNew;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;

public class MerchantOrderManageAdapter extends BaseQuickAdapter<OrderGalvaLiaNew, BaseViewHolder> {
    private final RequestOptions optionsOrder;

    public MerchantOrderManageAdapter() {
        super(R.layout.item_order_merchant_manage);
        // Rows show order_icon while the picture loads and when loading fails, center-cropped,
        // with every image variant kept in the disk cache.
        optionsOrder = new RequestOptions().centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderGalvaLiaNew item) {
        String picture = item.getPicture();
        ImageView headImage = holder.getView(R.id.ivOrderMangeHead);
        Glide.with(mContext).load(picture).apply(optionsOrder).into(headImage);

        // Concatenating with "" turns a null field into the text "null".
        holder.setText(R.id.tvOrderMangeSaleNumber, "订单号:" + item.getOrder_sn())
                .setText(R.id.tvOrderMangeTime, "" + item.getCreatetime())
                .setText(R.id.tvOrderMangeGoodsName, "" + item.getGoods_name())
                .setText(R.id.tvOrderMangePrice, "￥" + item.getPrice())
                .setText(R.id.tvOrderMangeDueTime, String.format("到期时间：%s", item.getV_overtime()))
                .setText(R.id.tvOrderMangeCount, "" + item.getGoods_num())
                .setText(R.id.tvOrderMangeNickName, "" + item.getName());


        // Statuses 1 and 2 share one label, 3 gets the cancelled label, and any value outside 0 to
        // 3 falls through to the completed label.
        int status = item.getStatus();
        if (status == 0) {
            holder.setText(R.id.tvOrderManageStatus, "待付款");
        } else if (status == 1) {
            holder.setText(R.id.tvOrderManageStatus, "待评价");
        } else if (status == 2) {
            holder.setText(R.id.tvOrderManageStatus, "待评价");
        } else if (status == 3) {
            holder.setText(R.id.tvOrderManageStatus, "已取消");
        } else {
            holder.setText(R.id.tvOrderManageStatus, "已完成");
        }


        // TextUtils.isEmpty is true for null or zero-length text, so the rate row appears only
        // when both fields are filled.
        if (TextUtils.isEmpty(item.getRate()) || TextUtils.isEmpty(item.getRate_price())) {
            holder.setVisible(R.id.llOrderMangeRate, false);
        } else {
            holder.setVisible(R.id.llOrderMangeRate, true);
            try {
                // The rate is stored as a fraction: "0.5" parses to 0.5, times 100 gives 50.0, and
                // "50.0" goes to NumberUtils.formatDoubleStr before "%" is appended. A non-numeric
                // rate throws here and is caught, so the rate-price line below is still written.
                holder.setText(R.id.tvOrderMangeRate, NumberUtils.formatDoubleStr(Double.parseDouble(item.getRate()) * 100 + "") + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(R.id.tvOrderMangeRatePrice, "- ￥" + item.getRate_price());
        }

        LinearLayout llOrderMangeRemark = holder.getView(R.id.llOrderMangeRemark);
        if (TextUtils.isEmpty(item.getRemark())) {
            llOrderMangeRemark.setVisibility(View.GONE);
        } else {
            llOrderMangeRemark.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvOrderMangeRemark, "" + item.getRemark());
        }


    }
}
