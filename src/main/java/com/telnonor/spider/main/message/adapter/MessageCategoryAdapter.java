/*
 * Supplies the fixed top grid of four message categories, each an icon resource paired with a
 * label.
 */
package com.telnonor.spider.main.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

import java.util.AbstractMap;
import java.util.ArrayList;

public class MessageCategoryAdapter extends BaseQuickAdapter<AbstractMap.SimpleEntry<Integer,String>,BaseViewHolder>{

   public MessageCategoryAdapter() {
      super(R.layout.item_message_category);
      // Each entry's key is a mipmap resource id and its value is the caption. List order is
      // display order in the four-column grid: system messages, activities, logistics, customer
      // service.
      ArrayList<AbstractMap.SimpleEntry<Integer, String>> datas = new ArrayList<>();
      datas.add(new AbstractMap.SimpleEntry<Integer, String>(R.mipmap.ic_msg_sys, "系统消息"));
      datas.add(new AbstractMap.SimpleEntry<Integer, String>(R.mipmap.ic_msg_act, "精彩活动"));
      datas.add(new AbstractMap.SimpleEntry<Integer, String>(R.mipmap.ic_msg_logistics, "物流消息"));
      datas.add(new AbstractMap.SimpleEntry<Integer, String>(R.mipmap.ic_msg_service, "联系客服"));
      setNewData(datas);
   }

   @Override
   protected void convert(BaseViewHolder helper, AbstractMap.SimpleEntry<Integer,String> item) {
      // The key goes to the icon view and the value goes to the text view.
      helper.setImageResource(R.id.icon,item.getKey()).setText(R.id.text,item.getValue());
   }
}
