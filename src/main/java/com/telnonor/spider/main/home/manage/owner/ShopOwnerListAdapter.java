/*
 * Renders each ShopManagerVo as a row showing the shop name, the person's name, the phone number
 * and a confirmation status. It registers three child views whose taps go to the adapter's
 * item-child listener, which ShopOwnerManageActivity installs.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

public class ShopOwnerListAdapter extends BaseQuickAdapter<ShopManagerVo,BaseViewHolder> {

    public ShopOwnerListAdapter() {
        super(R.layout.item_shopowner_manage);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopManagerVo shopOwnerListVo) {
        TextView tvType = baseViewHolder.getView(R.id.tv_type);
        ViewGroup rlShare = baseViewHolder.getView(R.id.rl_share);
        // isConfirm equal to 1 means confirmed: gray label and hidden share row. Any other value,
        // for example 0, gives the blue pending label and shows the share row.
        tvType.setTextColor(baseViewHolder.getConvertView().getResources().getColor(shopOwnerListVo.getIsConfirm()==1?R.color.gray:R.color.blue_color));
        tvType.setText(shopOwnerListVo.getIsConfirm()==1?"已确认":"待确认");
        rlShare.setVisibility(shopOwnerListVo.getIsConfirm()==1?View.GONE:View.VISIBLE);
        baseViewHolder.setText(R.id.tv_shop_name, shopOwnerListVo.getShopName())
                .setText(R.id.tv_name, "姓名："+shopOwnerListVo.getName())
                .setText(R.id.tv_phone, "手机号：" + shopOwnerListVo.getTel());
        // Registering these ids lets taps on them reach onItemChildClick, which tells them apart
        // by view id.
        baseViewHolder.addOnClickListener(R.id.iv_del);
        baseViewHolder.addOnClickListener(R.id.iv_edit);
        baseViewHolder.addOnClickListener(R.id.btn_share);
    }
}
