/*
 * Load callback: success delivers the typed data, and failure delivers an error string.
 */
package com.telnonor.spider.channel_l_sbd.common;

public interface OnLoadDataListener<T> {
    void onLoadSuccess(T dataInfo);

    void onLoadFailed(String error);
}
