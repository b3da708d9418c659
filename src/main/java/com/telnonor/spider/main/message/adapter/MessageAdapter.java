/*
 * Renders each chat session as a swipeable row with avatar, unread count, title and last content.
 * The front and delete areas are exposed as child-click targets for the fragment.
 */
package com.telnonor.spider.main.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.frame.model.ChatMessage;
import com.telnonor.spider.R;

public class MessageAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
   private ViewBinderHelper binderHelper;
   public MessageAdapter() {
      super(null);
      // Both item types use the same layout.
      addItemType(0,R.layout.item_message_list);
      addItemType(1,R.layout.item_message_list);
      binderHelper = new ViewBinderHelper();
   }

   @Override
   protected void convert(BaseViewHolder helper, final ChatMessage item) {
      SwipeRevealLayout srl = helper.getView(R.id.swipe);
      srl.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT);
      // ViewBinderHelper remembers open or closed swipe state per key, and keying by adapter
      // position restores that state when a recycled holder is rebound.
      binderHelper.bind(srl,String.valueOf(helper.getAdapterPosition()));
      ImageView avatar = helper.getView(R.id.iv_avatar);
      Glide.with(mContext).load(item.getIcon()).placeholder(R.mipmap.icon_chat_image).into(avatar);
      // Concatenation turns the count into text, so 3 becomes "3"; an int passed directly would be
      // read as a string resource id.
      helper.setText(R.id.num,item.getCount()+"")
            .setText(R.id.tv_name, item.getTitle())
            .setText(R.id.tv_content, item.getContent());
      helper.addOnClickListener(R.id.delete_layout);
      helper.addOnClickListener(R.id.front_layout);
   }
}
