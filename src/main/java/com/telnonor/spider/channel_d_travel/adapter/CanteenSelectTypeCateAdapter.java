/*
 * Shows a mixed list of TypeCate entries in two row layouts, chosen by each item's type. Type 1
 * rows are titles, and type 2 rows are selectable entries whose checkbox icon reflects isSelect.
 * Other type values have no layout registered here.
 */
package com.telnonor.spider.channel_d_travel.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_d_travel.entity.TypeCate;

import java.util.List;

public class CanteenSelectTypeCateAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {

    public CanteenSelectTypeCateAdapter(List<TypeCate> data) {
        super(data);
        addItemType(1, R.layout.item_e_canteen_select_type_title);
        addItemType(2, R.layout.item_e_canteen_select_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeCate item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.tv_content, item.getTitle());
                // The icon is set only when the row is bound, so a change to isSelect shows only
                // after the adapter is notified for that row.
                helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_checkbox_selected
                        : R.drawable.ic_checkbox_nomal);
                break;
        }
    }
}
