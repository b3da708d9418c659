/*
 * Presenters call these on their screen to show progress and messages.
 */
package com.frame.base;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showError(String msg);
}
