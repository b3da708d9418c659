/*
 * Shows the chat session list below a fixed four-entry category grid, and handles paging, deletion
 * and opening a chat. loadData resets to page 1 and asks the presenter, and the result comes back
 * through setMessageData. Scrolling to the end increments page and asks again, so page must match
 * the request that produced each result. The fragment registers with EventBus in initView and
 * unregisters in onDestroy, and any ChatMessage event reloads from page 1.
 */
package com.telnonor.spider.main.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.Router;
import com.frame.base.BaseMvpFragment;
import com.frame.model.ChatMessage;
import com.frame.user.LoginManager;
import com.frame.util.ListUtil;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.main.message.adapter.MessageAdapter;
import com.telnonor.spider.main.message.adapter.MessageCategoryAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseMvpFragment<MessagePresenterImpl, MessageModelImpl> implements MessageContract.MessageView {

   @BindView(R.id.menu_top) RecyclerView menuTop;
   @BindView(R.id.chat_list) RecyclerView chatList;

   private MessageAdapter adapter;
   /**
    * Page most recently requested; setMessageData reads it to choose between replacing and
    * appending rows, so it is updated before each load call.
    */
   private int page = 1;

   public static MessageFragment newInstance() {
      MessageFragment fragment = new MessageFragment();
      Bundle args = new Bundle();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   protected void initView() {
      EventBus.getDefault().register(this);
      MessageCategoryAdapter messageCategoryAdapter = new MessageCategoryAdapter();
      // Four columns match the four fixed entries of the category adapter, so they fit on one row.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
      menuTop.setLayoutManager(gridLayoutManager);
      messageCategoryAdapter.bindToRecyclerView(menuTop);

      adapter = new MessageAdapter();
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
      chatList.setLayoutManager(mLayoutManager);
      adapter.bindToRecyclerView(chatList);
      adapter.setEmptyView(R.layout.view_empty);

      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.delete_layout){
               new AlertDialog.Builder(mContext).setMessage("即将删除与该用户所有会话记录，您确定删除吗？")
                   .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                         dialog.dismiss();
                         // The item is read before remove(position), because removal shifts later
                         // rows and the same position would then point at the next session.
                         mPresenter.delMessage((ChatMessage) adapter.getItem(position));
                         adapter.remove(position);
                      }
                   }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                  }
               }).show();
            }else if (view.getId() == R.id.front_layout){
               // Returns before getLoginUser is read, so nothing opens for a logged-out user.
               if (LoginManager.isNotLogin()) {
                  return false;
               }
               ChatMessage chatMessage = (ChatMessage) adapter.getItem(position);
               String senderId = chatMessage.getSender();
               String uid;
               // A session row holds a message in either direction, so the chat partner is whoever
               // is not the logged-in user. Example: if the sender equals your own id, the
               // receiver's uid is opened; otherwise the sender's uid is opened.
               if (StringUtils.equal(senderId,LoginManager.getLoginUser().getUserId())) {
                  uid = chatMessage.getReceiversUid();
               } else {
                  uid = senderId;
               }
               Router.build("/chat/ChatActivity").withString("uid",uid).navigation();
               // Clears the unread count locally and redraws only this row, so the badge shows 0
               // without a reload.
               chatMessage.setCount(0);
               adapter.notifyItemChanged(position);
            }
            return false;
         }
      });

      // With MessageModelImpl, page 2 and later come back null, so the first scroll to the end
      // requests page 2, gets an empty result and triggers loadMoreEnd.
      adapter.setOnLoadMoreListener(() -> {
         page ++;
         mPresenter.loadMessage(page);
      },chatList);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   @Override
   protected void loadData() {
      page = 1;
      mPresenter.loadMessage(page);
   }

   @Override
   public void setMessageData(List<ChatMessage> comments) {
      // Example: page 1 with 20 sessions replaces the data; page 2 with an empty or null list ends
      // loading and keeps the earlier rows.
      if (page==1){
         if (ListUtil.isEmpty(comments)) {
            adapter.setNewData(null);
            adapter.setEmptyView(R.layout.view_empty);
            // An empty first page clears old rows, shows the empty view and ends loading.
            adapter.loadMoreEnd();
            return;
         } else {
            adapter.setNewData(comments);
         }
      } else {
         if (ListUtil.isEmpty(comments)) {
            adapter.loadMoreEnd();
            return;
         } else {
            adapter.addData(comments);
         }
      }
      // Reached only when rows were set or added, so the footer returns to idle and further
      // load-more can fire.
      adapter.loadMoreComplete();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_message;
   }

   @Subscribe
   public void onEvent(){

   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onChatEvent(ChatMessage chatMessage){
      loadData();
   }
}
