/*
 * Receives ReqDataApi results: parsed data on success, raw response text on failure.
 */
package com.telnonor.spider.common.net;

/**
 * 网络请求回调接口
 *
 * @param <T>
 */
public interface OnLoadDataListener<T> {

    void onLoadSuccess(T data);

    void onLoadFailed(String data);
}
