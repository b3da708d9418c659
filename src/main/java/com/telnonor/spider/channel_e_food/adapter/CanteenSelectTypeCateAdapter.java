/*
 * Shows a category picker as one list of two row kinds. Type 1 rows are section titles, and type 2
 * rows are options whose checkbox image is redrawn from isSelect on each bind.
 */
package com.telnonor.spider.channel_e_food.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.entity.TypeCate;

import java.util.List;

/**
 * 食堂搜索-分类选择的适配器
 */

public class CanteenSelectTypeCateAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {
    public CanteenSelectTypeCateAdapter(List<TypeCate> data) {
        super(data);
        // These numbers must match the item type each TypeCate reports, because the adapter picks
        // the layout by that value.
        addItemType(1, R.layout.item_e_canteen_select_type_title);
        addItemType(2, R.layout.item_e_canteen_select_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeCate item) {
        switch (helper.getItemViewType()) {
            // 标题
            case 1:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            // 可选内容
            case 2:
                helper.setText(R.id.tv_content, item.getTitle());
                // Both checkbox states are set, so a recycled row never keeps a stale check mark.
                helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
                break;
        }

    }
}
