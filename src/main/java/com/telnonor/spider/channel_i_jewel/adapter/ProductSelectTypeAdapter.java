/*
 * Renders TITLE and CONTENT TypeCate items from a single list, each item's getItemType picking
 * either a heading layout or a checkable option layout. Headings and options share one list, so
 * its order alone decides which options appear under which heading.
 */
package com.telnonor.spider.channel_i_jewel.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_i_jewel.entity.TypeCate;

import java.util.List;

public class ProductSelectTypeAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {

    public ProductSelectTypeAdapter(List<TypeCate> data) {
        super(data);
        // Each item's itemType must be TITLE or CONTENT to match one of the two layouts registered
        // here.
        addItemType(TypeCate.TITLE, R.layout.item_e_canteen_select_type_title);
        addItemType(TypeCate.CONTENT, R.layout.item_e_canteen_select_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeCate item) {
        // The holder's view type comes from the item's itemType; any value other than the two
        // cases falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case TypeCate.TITLE:
                helper.setText(R.id.tv_title, item.getTitle());
                break;

            case TypeCate.CONTENT:
                helper.setText(R.id.tv_content, item.getTitle());
                helper.setImageResource(R.id.iv_select, item.isSelect()
                        ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
                break;
        }
    }
}
