/*
 * Single-method callback that hands over one value of type T.
 */
package com.telnonor.spider.common;

/**
 * Receives a value once it is there: a picked item, a loaded result.
 */
public interface OnCallBackListener<T> {
    void onCallBack(T t);
}
