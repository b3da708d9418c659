/*
 * Renders a flat list that mixes header rows and checkbox rows. The layout for each row is chosen
 * by the item type of its TypeCate: 1 for a header, 2 for a checkbox row. A checkbox row takes its
 * icon from isSelect(), so changing that flag and notifying the adapter redraws the box.
 */
package com.telnonor.spider.channel_f_recreation.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_f_recreation.entity.TypeCate;

import java.util.List;

public class CanteenSelectTypeCateAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {

    public CanteenSelectTypeCateAdapter(List<TypeCate> data) {
        super(data);
        // 1: title row, 2: selectable content row
        addItemType(1, R.layout.item_e_canteen_select_type_title);
        addItemType(2, R.layout.item_e_canteen_select_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeCate item) {
        // Both cases show the same getTitle() text, but in different view ids that belong to
        // different layouts.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.tv_content, item.getTitle());
                // A selected item shows the selected checkbox drawable, and any other item shows
                // the normal one.
                helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
                break;
        }
    }
}
