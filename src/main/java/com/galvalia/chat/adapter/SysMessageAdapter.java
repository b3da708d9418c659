/*
 * Binds each system message to item_msg_sys. The title, the content and a timestamp formatted by
 * DateUtil.stampToDate go into text views, and the icon is loaded into the row image with Glide.
 */
package com.galvalia.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.model.ChatMessage;
import com.frame.util.DateUtil;
import com.galvalia.chat.R;

public class SysMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {
    public SysMessageAdapter() {
        super(R.layout.item_msg_sys);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        ImageView image = helper.getView(R.id.img);
        helper
                .setText(R.id.title, item.getTitle())
                .setText(R.id.desc, item.getContent())
                .setText(R.id.time, DateUtil.stampToDate(item.getTimestamp()));
        // The placeholder is shown while the icon loads, covering any image left in a recycled
        // row.
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.icon_chat_image)
                .into(image);
    }
}
