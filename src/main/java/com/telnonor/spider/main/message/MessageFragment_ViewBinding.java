/*
 * Binds the fragment's two RecyclerView fields from its inflated layout and clears them again on
 * unbind.
 */
package com.telnonor.spider.main.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a RecyclerView.
    target.menuTop = Utils.findRequiredViewAsType(source, R.id.menu_top, "field 'menuTop'", RecyclerView.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTop = null;
    target.chatList = null;
  }
}
