/*
 * Renders a conversation as chat bubbles. Each row's side comes from its item type, and the avatar
 * is loaded with Glide. The bubble body is rebuilt on every bind by inflating a layout chosen by
 * the message's type field.
 */
package com.galvalia.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.model.ChatMessage;
import com.galvalia.chat.R;
import com.galvalia.chat.emoji.ui.EmoticonsTextView;

public class ChatListAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatListAdapter() {
        // Starts without a data list; rows are supplied later through the adapter's data methods.
        super(null);
        // The multi-item adapter picks the row layout from the item type: 1 maps to item_chat_left
        // and 0 maps to item_chat_right.
        addItemType(1, R.layout.item_chat_left);
        addItemType(0, R.layout.item_chat_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        ImageView iv = helper.getView(R.id.iv_avatar);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // While the icon loads, the placeholder replaces whatever avatar a recycled row showed.
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.icon_chat_image)
                .into(iv);
        rl_content.removeAllViews();
        // Types 1 to 4 each get their own bubble layout. Any other value, for example 0 or 7,
        // falls through to the text bubble.
        if(item.getType() == 1){ //位置消息

            // rl_content is cleared before each bind, so a recycled holder shows only the
            // current bubble.
            rl_content.addView(View.inflate(mContext, R.layout.item_chat_location, null));

        }else if(item.getType() == 2){ //文件消息

            rl_content.addView(View.inflate(mContext, R.layout.item_chat_file, null));

        } else if(item.getType() == 3){ //语音消息

            rl_content.addView(View.inflate(mContext, R.layout.item_chat_voice, null));

        } else if(item.getType() == 4){ //图片消息

            rl_content.addView(View.inflate(mContext, R.layout.item_chat_img, null));
            ImageView img = rl_content.findViewById(R.id.img);

        }else{

            // The text bubble shows getContent() through an EmoticonsTextView.
            rl_content.addView(View.inflate(mContext, R.layout.item_chat_text, null));
            EmoticonsTextView text = rl_content.findViewById(R.id.text);
            text.setText(item.getContent());

        }
    }
}
