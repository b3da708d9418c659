/*
 * Fills one row per merchant shop with its head image, name and audit status, and shows the select
 * icon only for audit statuses 2 and 3.
 */
package com.telnonor.spider.main.home.manage.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

public class ShopSelectAdapter extends BaseQuickAdapter<MerchantDetailBean, BaseViewHolder> {

    public ShopSelectAdapter() {
        super(R.layout.item_business_manage_select_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetailBean item) {
        ImageView iv_head = helper.getView(R.id.ivBusinessShopHead);
        ComViewFill.getInstance().loadImageToView(mContext, item.getHeadImg(), iv_head);
        // The suffix is added when the item has no user id or its id differs from the logged-in
        // user's id; it is left off only on an exact match.
        if(TextUtils.isEmpty(item.getUserId()) || !item.getUserId().equals(LoginManager.getLoginUser().getUserId())){
            helper.setText(R.id.tvBusinessShopName, item.getShopName() + "(店长)");
        }else{
            helper.setText(R.id.tvBusinessShopName, item.getShopName());
        }

        TextView tv_status = helper.getView(R.id.tvBusinessShopState);
        ImageView iv_select = helper.getView(R.id.ivBusinessShopSelect);
        // The select icon is hidden again on every bind because holders are reused, and only
        // statuses 2 and 3 make it visible.
        iv_select.setVisibility(View.INVISIBLE);
        // Status 1 shows the grey in-review label, 2 the red failure label and 3 an empty label;
        // other values change neither the label text nor its colour.
        if (item.getAuditStatus()==1) {
            tv_status.setText("审核中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_text));
        }else if (item.getAuditStatus()==2) {
            tv_status.setText("审核失败");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.application_red));
            iv_select.setVisibility(View.VISIBLE);
        }else if (item.getAuditStatus()==3) {
            tv_status.setText("");
            iv_select.setVisibility(View.VISIBLE);
        }
    }


}
