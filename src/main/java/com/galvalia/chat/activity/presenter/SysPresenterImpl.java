/*
 * Fetches a page of messages through the model and updates the view in the callback. Loading is
 * hidden first on both paths, then the list or the error message is shown.
 */
package com.galvalia.chat.activity.presenter;

import com.frame.base.MvpListener;
import com.frame.model.ChatMessage;
import com.galvalia.chat.activity.contract.SysMessageContract;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SysPresenterImpl extends SysMessageContract.MessagePresenter {

    @Override
    public void loadMessageList(int page) {
        // Captured before the asynchronous call so both callbacks update the view that made the
        // request.
        final SysMessageContract.MessageView view = getView();
        mModel.loadMessageList(page, new MvpListener<List<ChatMessage>>() {
            @Override
            public void onSuccess(@NonNull List<ChatMessage> data) {
                view.hideLoading();
                view.setMessageData(data);
            }

            @Override
            public void onError(@NonNull String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }


}
