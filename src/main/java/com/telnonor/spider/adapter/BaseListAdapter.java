/*
 * Base for list adapters that hold items in mList and inflate rows with mInflater; subclasses
 * supply getView. Every change method updates mList and then calls notifyDataSetChanged, so the
 * list view redraws after each change.
 */
package com.telnonor.spider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; the subclass makes the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Shows these items in place of the ones before. */
    public void setData(List<T> list) {
        // A null list becomes an empty one, so getCount never fails. The given list is kept, not
        // copied, so later changes by the caller show after the next notify.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /** Puts the item in place of the one at the position. */
    public void setData(int position, T item) {
        // The position must be within 0 to getCount() - 1, or List.set throws.
        mList.set(position, item);
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setData(list);
    }

    /** Adds the item at the end. */
    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    /** Takes away the item at the position. */
    public void delete(int position) {
        // Items after the position move up by one, so a position saved earlier may now point at
        // another item.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids are not stable when items are added or removed.
        return position;
    }
}
