/*
 * Renders the menu groups of the "mine" page. Each group row gets a title, a help icon whose
 * clicks go through the adapter's child-click mechanism, and a nested four-column grid built by
 * MenusItemAdapter over the group's MenuItem list. Taps in a grid are passed to the OnClickMenu
 * callback with the tapped MenuItem, but only when a callback has been set.
 */
package com.telnonor.spider.main.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.bean.Menus;

/**
 * 我的页面菜单分组
 */
public class MenusAdapter extends BaseMultiItemQuickAdapter<Menus, BaseViewHolder> {

    public MenusAdapter() {
        super(null);
        addItemType(0, R.layout.item_mine_menus);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Menus item) {
        RecyclerView list = helper.getView(R.id.list);
        // A fresh inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the current group's items.
        final MenusItemAdapter adapter = new MenusItemAdapter();
        adapter.setNewData(item.getList());
        list.setLayoutManager(new GridLayoutManager(mContext, 4));
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(true);
        adapter.bindToRecyclerView(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickMenu != null) {
                    // position indexes item.getList(), the same list given to the inner adapter,
                    // so it maps straight to the tapped MenuItem.
                    onClickMenu.onClick(item.getList().get(position));
                }
            }
        });
        // Concatenating with an empty string turns the title into text before it is set.
        helper.setText(R.id.tvMenuLayoutTitle, "" + item.getTitle());
        helper.addOnClickListener(R.id.ivMenuLayoutHelp);
    }

    /**
     * Null until setOnClickMenu is called; while it is null, grid taps do nothing.
     */
    public OnClickMenu onClickMenu;

    public void setOnClickMenu(OnClickMenu onClickMenu) {
        this.onClickMenu = onClickMenu;
    }

    public interface OnClickMenu {
        void onClick(MenuItem menuItem);
    }
}
