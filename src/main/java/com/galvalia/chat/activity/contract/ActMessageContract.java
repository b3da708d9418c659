/*
 * Declares the model, view and presenter roles for a paged message list: the presenter requests a
 * page, the model answers through an MvpListener, and the view receives the resulting list.
 */
package com.galvalia.chat.activity.contract;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;

import java.util.List;

public interface ActMessageContract {

    interface MessageModel extends BaseModel {

        void loadMessageList(int page, MvpListener<List<ChatMessage>> listener);

    }

    interface MessageView extends BaseView {

        void setMessageData(List<ChatMessage> list);

    }

    abstract class MessagePresenter extends BasePresenter<MessageModel, MessageView> {

        public abstract void loadMessageList(int page);
    }
}
