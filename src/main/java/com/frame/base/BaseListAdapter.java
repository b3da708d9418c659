/*
 * Holds the rows of a ListView in one list and answers the count, item and id questions from it;
 * subclasses build each row's view with mInflater.
 */
package com.frame.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters of plain list views: holds the rows; subclasses make the row views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    private List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Shows these rows in place of the old ones (none for null). */
    public void setList(List<T> list) {
        // The caller's list itself is kept rather than copied, so later changes to it show after
        // the next notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when the row moves.
        return position;
    }
}
