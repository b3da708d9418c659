/*
 * Shows a checkable list of AuthorityEntity items. Tapping a row flips that entity's checked flag
 * and redraws only that row, and getSelected and getSelectedIds read the flags back in list order.
 * The selection is stored on the entities themselves, so it survives scrolling and rebinding of
 * recycled rows.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

import java.util.ArrayList;

public class ShopOwnerPromiseAdapter extends BaseQuickAdapter<AuthorityEntity,BaseViewHolder> {

    public ShopOwnerPromiseAdapter() {
        super(R.layout.item_shopowner_promise);
        // Installed in the constructor so every instance toggles on tap; a caller that sets its
        // own item-click listener replaces this one.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AuthorityEntity authorityEntity = getItem(i);
                getItem(i).setChecked(!authorityEntity.isChecked());
                notifyItemChanged(i);
            }
        });
    }

    public ArrayList<AuthorityEntity> getSelected(){
        ArrayList<AuthorityEntity> selecteds = new ArrayList<>();
        // When there is no data, the result is an empty list, never null.
        if (getData()!=null){
            int size = getData().size();
            for (int i=0;i<size;i++){
                AuthorityEntity authorityEntity = getItem(i);
                if (authorityEntity.isChecked()){
                    selecteds.add(authorityEntity);
                }
            }
        }
        return selecteds;
    }

    /**
     * Keeps list order. For example, rows A (checked), B and C (checked) give the ids of A and
     * then C.
     */
    public ArrayList<String> getSelectedIds(){
        ArrayList<String> selectedIds = new ArrayList<>();
        ArrayList<AuthorityEntity> selecteds = getSelected();
        int size = selecteds.size();
        for (int i=0;i<size;i++) {
            selectedIds.add(selecteds.get(i).getId());
        }
        return selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuthorityEntity authorityEntity) {
        // The icon is chosen from the flag on every bind because recycled row views may still show
        // the previous item's state.
        baseViewHolder.<ImageView>getView(R.id.iv_sel).setImageResource(authorityEntity.isChecked() ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
        baseViewHolder.setText(R.id.tv_name,authorityEntity.getName());
    }
}
