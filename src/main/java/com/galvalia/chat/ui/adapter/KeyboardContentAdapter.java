/*
 * Feeds ViewPager2 one page per inner ArrayList<String> and turns each page's item view into a
 * RecyclerView grid with its own inner adapter. type 1 gives a 7-column EmoticonsAdapter grid; any
 * other value gives a 5-column ContentCategoryAdapter grid. Inner item taps are reported through
 * one OnContentClickListener with the page index, the index within the page and the item string.
 */
package com.galvalia.chat.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvalia.chat.R;

import java.util.ArrayList;

/**
 * 键盘面板分页，每页是表情或功能类别的网格
 */
public class KeyboardContentAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {

    // 1 表情，其它为功能类别
    private int type = 1;
    private OnContentClickListener onContentClickListener;

    public KeyboardContentAdapter() {
        super(R.layout.item_emoticons_pager);
    }

    public interface OnContentClickListener {
        //选择类别，选择类别位置，内容
        void onContentClick(int position, int typePosition, String content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<String> arrayList) {
        // The page item view is cast to RecyclerView. Each bind creates a new inner adapter and
        // layout manager, so a recycled page takes both its data and the type current at bind
        // time.
        RecyclerView recyclerView = (RecyclerView) helper.itemView;
        // This 7-column manager is replaced in both branches below.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        BaseQuickAdapter adapter;
        if (type == 1) {
            adapter = new EmoticonsAdapter();
            layoutManager = new GridLayoutManager(mContext, 7);
        } else {
            adapter = new ContentCategoryAdapter();
            layoutManager = new GridLayoutManager(mContext, 5);
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(arrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onContentClickListener != null)
                    onContentClickListener.onContentClick(helper.getAdapterPosition(), position, (String) adapter.getItem(position));
            }
        });
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    public void setCategoryData(int type, ArrayList<ArrayList<String>> categoryList) {
        // type is stored before setNewData, so the pages rebuilt from the new list read the new
        // mode.
        this.type = type;
        setNewData(categoryList);
    }
}
