/*
 * Binds each message in this list to item_msg_act. It fills title, content and a time formatted
 * from the message's timestamp by DateUtil.stampToDate.
 */
package com.galvalia.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.model.ChatMessage;
import com.frame.util.DateUtil;
import com.galvalia.chat.R;

public class ActMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {
    /**
     * Every row uses the same single layout.
     */
    public ActMessageAdapter() {
        super(R.layout.item_msg_act);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        helper
                .setText(R.id.title, item.getTitle())
                .setText(R.id.desc, item.getContent())
                .setText(R.id.time, DateUtil.stampToDate(item.getTimestamp()));
    }
}
