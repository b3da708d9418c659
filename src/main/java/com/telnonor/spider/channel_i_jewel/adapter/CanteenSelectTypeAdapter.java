/*
 * Renders a flat list of Type options, each as a label with a checkbox icon picked from the item's
 * isSelect flag. The adapter holds no selection state of its own, so an icon changes only after
 * the item's flag changes and its row is bound again.
 */
package com.telnonor.spider.channel_i_jewel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_i_jewel.entity.Type;

import java.util.List;

public class CanteenSelectTypeAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {

    public CanteenSelectTypeAdapter(List<Type> data) {
        super(R.layout.item_e_canteen_select_type_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Type item) {
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setImageResource(R.id.iv_select, item.isSelect()
                ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
    }
}
