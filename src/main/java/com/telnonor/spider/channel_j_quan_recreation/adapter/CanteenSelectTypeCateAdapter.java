/*
 * Multi-type adapter for choosing categories, where each TypeCate's item type picks either a title
 * layout or a checkbox row layout.
 */
package com.telnonor.spider.channel_j_quan_recreation.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_j_quan_recreation.entity.TypeCate;

import java.util.List;

public class CanteenSelectTypeCateAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {
    public CanteenSelectTypeCateAdapter(List<TypeCate> data) {
        super(data);
        // 1: title row, 2: selectable category row
        addItemType(1, R.layout.item_e_canteen_select_type_title);
        // Type 2 rows use the layout with a title and a checkbox icon.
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
                // The checkbox icon mirrors isSelect when the row is bound, so a changed flag
                // shows only after that row is rebound.
                helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
                break;
        }
    }
}
