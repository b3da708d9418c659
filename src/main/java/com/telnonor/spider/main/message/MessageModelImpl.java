/*
 * Reads and deletes chat sessions through ChatDBManager and delivers each RxJava result to the
 * caller's listener on the Android main thread. Only page 1 reaches the database. Later pages
 * answer at once with null, which the fragment treats as the end of the list.
 */
package com.telnonor.spider.main.message;

import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.tools.ChatDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageModelImpl extends BaseModelImpl implements MessageContract.MessageModel {
   @Override
   public void loadMessage(int page, MvpListener<List<ChatMessage>> listener) {
      //只加载第一页，之后的页返回空数据
      if (page > 1) {
         listener.onSuccess(null);
         return;
      }
      // Page size is fixed at 20. observeOn moves onNext to the main thread, so the listener may
      // touch views.
      ChatDBManager.getChatGroupList(page,20)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<List<ChatMessage>>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(List<ChatMessage> list) {
                listener.onSuccess(list);
             }

             @Override
             public void onError(Throwable e) {

             }

             @Override
             public void onComplete() {

             }
          });
   }

   @Override
   public void delMessage(ChatMessage message, MvpListener<Boolean> listener) {
      // Deletion is keyed on the message's session, not on the message itself; an error passes on
      // only the exception's message text.
      ChatDBManager.delChatSession(message.getSession()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Boolean>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(Boolean aBoolean) {
                listener.onSuccess(aBoolean);
             }

             @Override
             public void onError(Throwable e) {
                listener.onError(e.getMessage());
             }

             @Override
             public void onComplete() {

             }
          });
   }
}
