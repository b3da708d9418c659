/*
 * Binds shop-owner rows showing shop name, owner name and phone along with a confirmation status.
 * An isConfirm of 1 shows a gray "已确认" (confirmed) label and hides the share area; any other value
 * shows a blue "待确认" (pending) label and keeps sharing available. Delete, edit and share taps
 * reach the host through the adapter's child-click callback.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopOwner;

public class ShopOwnerListAdapter extends BaseQuickAdapter<ShopOwner, BaseViewHolder> {

    public ShopOwnerListAdapter() {
        super(R.layout.item_shopowner_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOwner item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        ViewGroup rl_share = helper.getView(R.id.rl_share);

        // Color, label and share visibility are each set for both states so a recycled row never
        // keeps the previous owner's status.
        tv_type.setTextColor(helper.getConvertView().getResources().getColor(item.getIsConfirm() == 1 ? R.color.gray : R.color.blue_color));
        tv_type.setText(item.getIsConfirm() == 1 ? "已确认" : "待确认");

        rl_share.setVisibility(item.getIsConfirm() == 1 ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_shop_name, item.getSellerName())
                .setText(R.id.tv_name, "姓名：" + item.getOwnerName())
                .setText(R.id.tv_phone, "手机号：" + item.getPhone());

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.btn_share);
    }
}
