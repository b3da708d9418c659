/*
 * Passes the raw answer text unchanged to the newer net Response's constructor and adds no fields
 * or behaviour of its own.
 */
package com.telnonor.spider.Entity;

/**
 * The older screens' answer envelope {status, data, msg, maxpage}, read as the newer
 * {@link com.telnonor.spider.common.net.Response}.
 */
public class Response extends com.telnonor.spider.common.net.Response {

    public Response(String result) {
        super(result);
    }
}
