/*
 * Shows a checklist of promise entries in which tapping a row flips its isChecked flag between 1
 * and 0 and redraws that row. getSelected and getSelectedIds read the checked set back from the
 * adapter data, so the selection lives in the item objects rather than in the views and survives
 * row recycling.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopOwnerPromise;

import java.util.ArrayList;

public class ShopOwnerPromiseAdapter extends BaseQuickAdapter<ShopOwnerPromise, BaseViewHolder> {

    public ShopOwnerPromiseAdapter() {
        super(R.layout.item_shopowner_promise);
        // The toggle listener is installed in the constructor; any value other than 1 counts as
        // unchecked and becomes 1 on tap, while 1 becomes 0.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopOwnerPromise item = getItem(position);
                getItem(position).setIsChecked(item.getIsChecked() == 1 ? 0 : 1);
                // Only the tapped row is refreshed, which reruns convert and redraws its checkbox
                // image.
                notifyItemChanged(position);
            }
        });
    }

    public ArrayList<ShopOwnerPromise> getSelected() {
        ArrayList<ShopOwnerPromise> selected = new ArrayList<>();
        // Without data the result is an empty list rather than null.
        if (getData() == null) return selected;
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            ShopOwnerPromise item = getItem(i);
            if (item.getIsChecked()==1) selected.add(item);
        }
        return selected;
    }

    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<ShopOwnerPromise> selected = getSelected();
        int size = selected.size();
        // Ids come out in the same list order as the checked items.
        for (int i = 0; i < size; i++)
            ids.add(selected.get(i).getPmsId());
        return ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOwnerPromise item) {
        ((ImageView) helper.getView(R.id.iv_sel)).setImageResource(
                item.getIsChecked()==1 ? R.drawable.ic_checkbox_selected_red : R.drawable.check);
        helper.setText(R.id.tv_name, item.getPmsName());
    }
}
