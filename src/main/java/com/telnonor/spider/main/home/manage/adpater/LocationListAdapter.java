/*
 * Shows each MapInfo as one list row with its name and its address, using a single layout.
 */
package com.telnonor.spider.main.home.manage.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.base.MapInfo;

public class LocationListAdapter extends BaseQuickAdapter<MapInfo, BaseViewHolder> {


    public LocationListAdapter() {
        super(R.layout.item_mm_poisearch_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapInfo item) {
        // Appending an empty string turns a null address into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.locationpois_name, item.getName()).
                setText(R.id.locationpois_address, item.getAddr() + "");
    }
}
