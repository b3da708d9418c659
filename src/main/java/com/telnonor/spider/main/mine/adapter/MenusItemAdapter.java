/*
 * Binds one menu grid cell. Items flagged isReadService take their label from typeName and load a
 * remote icon through ComViewFill, centered inside the view. All other items use the local title
 * text and the drawable resource id in iconR, so no image loading is involved for them.
 */
package com.telnonor.spider.main.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.mine.bean.MenuItem;

public class MenusItemAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MenusItemAdapter() {
        super(R.layout.item_menus_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        if (item.isReadService) {
            helper.setText(R.id.tvName, "" + item.typeName);
            ImageView imageView = helper.getView(R.id.ivIcon);
            ComViewFill.getInstance().loadImageToViewCenterIn(mContext, item.getIcon(), imageView);
        } else {
            helper.setText(R.id.tvName, "" + item.title);
            helper.setImageResource(R.id.ivIcon, item.iconR);
        }
    }
}
