/*
 * Loads one page of stored messages for a fixed code from the local chat database. It reports the
 * list, or the error text, to the presenter's listener on the Android main thread.
 */
package com.galvalia.chat.activity.model;

import android.annotation.SuppressLint;

import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.activity.contract.ActMessageContract;
import com.galvalia.chat.tools.ChatDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActMessageModelImpl extends BaseModelImpl implements ActMessageContract.MessageModel {

    @SuppressLint("RxLeakedSubscription")
    @Override
    public void loadMessageList(final int page, final MvpListener<List<ChatMessage>> listener) {
        // The code 112 is passed as the string "112", along with the requested page and a fixed
        // third argument of 20. observeOn moves the callbacks onto the main thread, so the
        // listener may update views.
        ChatDBManager.getChatListByCode(String.valueOf(112), page, 20).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ChatMessage>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<ChatMessage> l) {
                // A null listener is tolerated; the page is then dropped.
                if(listener != null){
                    listener.onSuccess(l);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only the Throwable's message text is forwarded, and it may be null.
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
