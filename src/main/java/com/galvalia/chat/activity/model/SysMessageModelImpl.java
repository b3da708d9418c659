/*
 * Loads one page of stored messages for a second fixed code from ChatDBManager. It passes the
 * list, or the error message, to the listener on the Android main thread.
 */
package com.galvalia.chat.activity.model;

import android.annotation.SuppressLint;

import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.activity.contract.SysMessageContract;
import com.galvalia.chat.tools.ChatDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SysMessageModelImpl extends BaseModelImpl implements SysMessageContract.MessageModel {

    @SuppressLint("RxLeakedSubscription")
    @Override
    public void loadMessageList(final int page, final MvpListener<List<ChatMessage>> listener) {
        // The code 104 is sent as the string "104", with the caller's page and a fixed third
        // argument of 20.
        ChatDBManager.getChatListByCode(String.valueOf(104), page, 20).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ChatMessage>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<ChatMessage> l) {
                // Results are silently discarded when no listener was given.
                if(listener != null){
                    listener.onSuccess(l);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Forwards only getMessage(), which can be null for some exceptions.
                if(listener != null){
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
