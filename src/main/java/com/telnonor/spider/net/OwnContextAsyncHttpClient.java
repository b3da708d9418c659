/*
 * Gives each asynchronous request a context of its own that falls back on the client's shared
 * context.
 */
package com.telnonor.spider.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * An AsyncHttpClient whose requests each run in an HttpContext of their own, over the client's
 * shared one. The library hands every request the shared context, in which the HTTP client keeps
 * the running request's connection, so two requests at once would read each other's connection.
 */
public class OwnContextAsyncHttpClient extends AsyncHttpClient {
    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                   String contentType, ResponseHandlerInterface responseHandler, Context context) {
        // A BasicHttpContext built on a parent writes attributes only into itself and reads
        // missing ones from the parent. Values set on the shared context therefore stay visible,
        // while what one request stores stays out of the others.
        return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
    }
}
