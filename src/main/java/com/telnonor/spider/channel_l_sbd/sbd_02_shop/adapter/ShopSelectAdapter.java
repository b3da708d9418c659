/*
 * Binds merchant shop choices, loading each shop's head image with this adapter's own Glide
 * options and labeling its review state. The state string picks the label: "1" shows a gray "审核中"
 * (under review), "2" shows a red "审核失败" (review failed) with the select mark, and "3" shows no
 * label but the select mark.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;

public class ShopSelectAdapter extends BaseQuickAdapter<MerchantShopSelectBean, BaseViewHolder> {

    public ShopSelectAdapter() {
        super(R.layout.item_business_manage_select_shop);
    }


    /**
     * Center-cropped with order_icon as both placeholder and error image, so a missing or failed
     * head still shows an icon; every size variant is cached on disk.
     */
    private final RequestOptions optionsOrder = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.order_icon)
            .error(R.drawable.order_icon)
            //优先级 LOW NORMAL HIGH IMMEDIATE
            .priority(Priority.NORMAL)
            //  DiskCacheStrategy.ALL ：缓存所有版本的图片
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    protected void convert(BaseViewHolder helper, MerchantShopSelectBean item) {
        ImageView ivHead = helper.getView(R.id.ivBusinessShopHead);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsOrder).into(ivHead);
        // Concatenating with "" turns a null seller name into the text "null" instead of passing
        // null to the view.
        helper.setText(R.id.tvBusinessShopName, "" + item.getSeller_name());
        TextView tvGetShopState = helper.getView(R.id.tvBusinessShopState);
        ImageView ivSelect = helper.getView(R.id.ivBusinessShopSelect);
        // The select mark is hidden first so a recycled row shows it only when its own state is
        // "2" or "3".
        ivSelect.setVisibility(View.INVISIBLE);
        // An empty or missing state, or any value other than "1", "2" or "3", leaves the label
        // text and color as they were.
        if (item != null && !TextUtils.isEmpty(item.getState())) {
            if (item.getState().equals("1")) {
                tvGetShopState.setText("审核中");
                tvGetShopState.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            } else if (item.getState().equals("2")) {
                tvGetShopState.setText("审核失败");
                tvGetShopState.setTextColor(mContext.getResources().getColor(R.color.application_red));
                ivSelect.setVisibility(View.VISIBLE);
            } else if (item.getState().equals("3")) {
                tvGetShopState.setText("");
                ivSelect.setVisibility(View.VISIBLE);
            }
        }
    }

}
