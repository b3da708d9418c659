/*
 * Declares the roles for one conversation screen: the presenter loads pages of a user's chat,
 * sends a message and marks a user's messages read, handing each to the model, and results reach
 * the view through its callbacks.
 */
package com.galvalia.chat.activity.contract;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;

import java.util.List;

public interface ChatContract {

    interface ChatModel extends BaseModel {

        void loadChat(String userId, int page, MvpListener<List<ChatMessage>> listener);

        void send(ChatMessage msg, MvpListener<ChatMessage> listener);

        void insertChat(ChatMessage msg);

        void readAllByUid(String userId);
    }

    interface ChatView extends BaseView {

        void setChatData(List<ChatMessage> list);

        /**
         * Receives the outcome of a send; msg may be null, because the presenter passes null on
         * failure.
         */
        void isSendSuccess(boolean isSuccess, ChatMessage msg);

    }

    abstract class ChatPresenter extends BasePresenter<ChatModel, ChatView> {

        public abstract void loadChat(String userId, int page);

        public abstract void send(ChatMessage chat);

        public abstract void readAllByUid(String uid);
    }
}
