/*
 * Renders each AddressBean in the item_mine_address row: name and mobile joined by a comma, the
 * address below them, and the checkbox icon and default label set from isDefault.
 */
package com.telnonor.spider.main.mine.address;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

public class AddressManageAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressManageAdapter() {
        super(R.layout.item_mine_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        // Only the value 1 counts as default. Any other value shows the plain icon and sets the
        // label INVISIBLE, so the row keeps its space.
        if (item.getIsDefault() == 1) {
            ivSelect.setImageResource(R.drawable.ic_checkbox_selected_red);
        } else {
            ivSelect.setImageResource(R.drawable.ic_checkbox_nomal);
        }
        helper.getView(R.id.tv_default).setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.tv_name, item.getName() + "," + item.getMobile())
                .setText(R.id.tv_user, item.getAddress());
        // Registers ivSelect for child clicks, which the list screen handles by setting that
        // address as the default.
        helper.addOnClickListener(R.id.ivSelect);
    }
}
