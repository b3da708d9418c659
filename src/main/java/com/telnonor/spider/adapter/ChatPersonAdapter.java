/*
 * Fills a grid from ChatDetailEntity entries. Type 0 shows a member's head picture and name; any
 * other type is a control cell whose label and icon depend on whether the type is 1. The delete
 * flag decides whether member delete marks show and whether the control cells are visible.
 */
package com.telnonor.spider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnonor.spider.Entity.ChatDetailEntity;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

import java.util.List;

/**
 * The members' grid of a chat or a tag: a head and name per member (type 0), then the add (type 1)
 * and remove (type 2) cells. In delete mode each member shows its delete mark and the add and
 * remove cells hide.
 */
public class ChatPersonAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ChatDetailEntity> mData;
    /**
     * Read on each getView call; changing it redraws nothing until the caller notifies the grid.
     */
    private boolean mIsDelete;

    public ChatPersonAdapter(Context context, List<ChatDetailEntity> data) {
        mContext = context;
        // The list is kept as given, not copied, so the caller's later changes appear after a
        // notify.
        mData = data;
    }

    public boolean getIsDelete() {
        return mIsDelete;
    }

    public void setIsDelete(boolean isDelete) {
        mIsDelete = isDelete;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is offered. A reused view carries its old state,
            // so each branch below sets visibility, text, image and delete mark again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_detail_person_item, parent, false);
        }
        ChatDetailEntity entity = mData.get(position);
        ImageView header = convertView.findViewById(R.id.header);
        TextView username = convertView.findViewById(R.id.username);
        View deleteBtn = convertView.findViewById(R.id.deletebtn);
        if (entity.mType == 0) {
            // Resets visibility, because a recycled control cell may have been hidden.
            convertView.setVisibility(View.VISIBLE);
            // A remark, when it is not empty, wins over the nickname.
            username.setText(TextUtils.isEmpty(entity.mLogin.remark) ? entity.mLogin.nickname : entity.mLogin.remark);
            Glide.with(mContext).load(entity.mLogin.headsmall).apply(SpiderApplication.optionsHead).into(header);
            deleteBtn.setVisibility(mIsDelete ? View.VISIBLE : View.GONE);
        } else {
            // INVISIBLE rather than GONE, so the hidden add and remove cells still keep their
            // place in the grid.
            convertView.setVisibility(mIsDelete ? View.INVISIBLE : View.VISIBLE);
            username.setText(entity.mType == 1 ? "添加" : "删除");
            // Type 1 gets the add icon; any other non-member type gets the close icon.
            header.setImageResource(entity.mType == 1 ? R.drawable.add : R.drawable.butn_close);
            deleteBtn.setVisibility(View.GONE);
        }
        return convertView;
    }
}
