/*
 * Renders a mixed list of TypeCate entries, with each item's view type picking the row. Type 1
 * shows a heading, and type 2 shows a selectable option whose checkbox icon reflects isSelect. The
 * constructor registers both layouts, and convert fills nothing for any other type.
 */
package com.telnonor.spider.channel_k_quan.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;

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
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                // The checkbox is redrawn from isSelect each time the row is bound, so the icon
                // follows the item's current flag.
                helper.setText(R.id.tv_content, item.getTitle())
                        .setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
                break;
        }
    }

}
