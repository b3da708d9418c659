/*
 * Binds a list of TypeCate items to two row layouts, a title row and a content row, each shaded to
 * show whether the item is selected. The library picks the layout from each item's type value, and
 * the constructor registers both layouts.
 */
package com.telnonor.spider.main.home.manage.adpater;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.bean.TypeCate;

import java.util.List;

public class CanteenSelectTypeCateAdapter extends BaseMultiItemQuickAdapter<TypeCate, BaseViewHolder> {

    public CanteenSelectTypeCateAdapter(List<TypeCate> data) {
        super(data);
        // Type 1 maps to the title layout and type 2 to the content layout; no layout is
        // registered here for any other type.
        addItemType(1, R.layout.item_mm_select_type_title);
        addItemType(2, R.layout.item_mm_select_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeCate item) {
        // A selected row gets the gray_text background and an unselected one gets white; content
        // rows also swap the checkbox icon to match.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title,item.getScName());
                if(item.isSelect()){
                    helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_text));
                }else{
                    helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
                }
                break;
            case 2:
                if(item.isSelect()){
                    helper.setBackgroundColor(R.id.llCateBg, mContext.getResources().getColor(R.color.gray_text));
                }else{
                    helper.setBackgroundColor(R.id.llCateBg, mContext.getResources().getColor(R.color.white));
                }
                helper.setText(R.id.tv_content,item.getScName());
                helper.setImageResource(R.id.iv_select, item.isSelect()?R.drawable.ic_checkbox_selected:R.drawable.ic_checkbox_nomal);
                break;
        }
    }
}
