/*
 * Backs the conversation screen. Reading a user's chat pages, inserting a message and marking
 * messages read all go through ChatDBManager. Sending goes over the network through the Retrofit
 * ChatApi. Database results are observed on the Android main thread.
 */
package com.galvalia.chat.activity.model;

import android.annotation.SuppressLint;

import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.activity.contract.ChatContract;
import com.galvalia.chat.api.ChatApi;
import com.galvalia.chat.tools.ChatDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChatModelImpl extends BaseModelImpl implements ChatContract.ChatModel {

    @SuppressLint("RxLeakedSubscription")
    @Override
    public void loadChat(String userId, int page, final MvpListener<List<ChatMessage>> listener) {
        // Queries the private chat with userId for the given page, with a fixed third argument of
        // 20. Each emitted list goes straight to the listener, so the listener must not be null
        // here.
        ChatDBManager.getPrivateChatList(userId, page, 20).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ChatMessage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ChatMessage> chatMessages) {
                listener.onSuccess(chatMessages);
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
    public void send(ChatMessage msg, MvpListener<ChatMessage> listener) {
        // Builds the send call from the shared Retrofit instance and lets the inherited
        // createDataReturn deliver its result to the listener.
        createDataReturn(listener, AppStart.getRetrofit().create(ChatApi.class).send(msg));
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    public void insertChat(ChatMessage msg) {
        // subscribe() with no observer starts the insert, and its outcome is not reported to the
        // caller.
        ChatDBManager.insert(msg).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    public void readAllByUid(String userId) {
        // Also started by a bare subscribe(), so the caller learns nothing of completion or
        // failure.
        ChatDBManager.readAllByUid(userId).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
