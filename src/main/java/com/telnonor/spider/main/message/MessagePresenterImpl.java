/*
 * Connects the message view to the model. Each call fetches the current view and starts the model
 * operation. On completion it hides the loading indicator, then passes the data or the error text
 * to the view.
 */
package com.telnonor.spider.main.message;

import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;

import java.util.List;

public class MessagePresenterImpl extends MessageContract.MessagePresenter {
   @Override
   public void loadMessage(int page) {
      // The view is captured once per call, so the callback reports to the view that was attached
      // when the request began.
      MessageContract.MessageView view = getView();

      mModel.loadMessage(page, new MvpListener<List<ChatMessage>>() {
         @Override
         public void onSuccess(List<ChatMessage> messageList) {
            view.hideLoading();
            view.setMessageData(messageList);
         }

         @Override
         public void onError(String e) {
            view.hideLoading();
            view.showError(e);
         }
      });

   }

   @Override
   public void delMessage(ChatMessage message) {
      MessageContract.MessageView view = getView();
      view.showLoading();
      mModel.delMessage(message, new MvpListener<Boolean>() {
         @Override
         public void onSuccess(Boolean result) {
            view.hideLoading();
         }

         @Override
         public void onError(String e) {
            view.hideLoading();
            view.showError(e);
         }
      });

   }
}
