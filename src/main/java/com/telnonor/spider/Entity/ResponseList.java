/*
 * Passes the raw paged answer text unchanged to the newer net ResponseList's constructor and adds
 * no fields or behaviour of its own.
 */
package com.telnonor.spider.Entity;

/**
 * The older screens' paged answer {status, data: {list, pageCount}, msg}, read as the newer
 * {@link com.telnonor.spider.common.net.ResponseList}.
 */
public class ResponseList extends com.telnonor.spider.common.net.ResponseList {

    public ResponseList(String result) {
        super(result);
    }
}
