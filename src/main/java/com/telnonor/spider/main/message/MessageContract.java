/*
 * Defines the message screen's MVP contract: the model loads chat sessions a page at a time and
 * deletes one session, the presenter drives both calls, and the view receives each loaded page to
 * show.
 */
package com.telnonor.spider.main.message;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;

import java.util.List;

public interface MessageContract {
  interface MessageModel extends BaseModel {
    void loadMessage(int page, MvpListener<List<ChatMessage>> listener);
    void delMessage(ChatMessage message, MvpListener<Boolean> listener);
  }

  interface MessageView extends BaseView {
    void setMessageData(List<ChatMessage> comments);
  }

  abstract class MessagePresenter extends BasePresenter<MessageModel,MessageView>{
    public abstract void loadMessage(int page);
    public abstract void delMessage(ChatMessage message);
  }
}
