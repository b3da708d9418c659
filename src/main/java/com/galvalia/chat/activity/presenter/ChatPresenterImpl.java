/*
 * Drives the conversation screen by forwarding each request to the chat model and turning model
 * callbacks into view updates. A message returned by the send is stored locally only after the
 * view has been told the send succeeded.
 */
package com.galvalia.chat.activity.presenter;

import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.activity.contract.ChatContract;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ChatPresenterImpl extends ChatContract.ChatPresenter {

    @Override
    public void loadChat(String userId, int page) {
        final ChatContract.ChatView view = getView();
        mModel.loadChat(userId, page, new MvpListener<List<ChatMessage>>() {
            @Override
            public void onSuccess(@NonNull List<ChatMessage> data) {
                view.hideLoading();
                view.setChatData(data);
            }

            @Override
            public void onError(@NonNull String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }

    @Override
    public void send(final ChatMessage chat) {
        final ChatContract.ChatView view = getView();
        mModel.send(chat, new MvpListener<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data) {
                // The view hears of success before the null check, so it may receive null. A
                // returned message then gets createSession and setIsRed(1) and is inserted
                // locally; the chat argument itself is not stored.
                view.isSendSuccess(true, data);
                if(data != null) {
                    data.createSession();
                    data.setIsRed(1);
                    mModel.insertChat(data);
                }
            }

            @Override
            public void onError(@NonNull String errorMessage) {
                view.showError(errorMessage);
                // The outgoing message is marked with setSuccess(0) before the view is told of the
                // failure with a null message.
                chat.setSuccess(0);
                view.isSendSuccess(false, null);
            }
        });
    }

    @Override
    public void readAllByUid(String uid) {
        // Delegates directly, and no view update follows.
        mModel.readAllByUid(uid);
    }
}
