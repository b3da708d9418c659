/*
 * Static front for one AsyncHttpClient shared by all callers of this class. GET and POST either
 * prefix a relative path with the fixed base URL or, for the flagged GET overload, send the given
 * address unchanged; cancel stops the requests tied to a context.
 */
package com.telnonor.spider.common.net;

import android.content.Context;

import com.frame.util.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telnonor.spider.net.OwnContextAsyncHttpClient;

/**
 * http客户端
 */
public class SpiderAsyncHttpClient {

    private static AsyncHttpClient client = new OwnContextAsyncHttpClient();

    public static void cancel(Context context) {
        // The true argument lets requests already in progress be interrupted.
        client.cancelRequests(context, true);
    }

    public static void get(String url, RequestParams params,
                           AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url, params), params, responseHandler);
    }

    public static void get(String url, RequestParams params, boolean isUseDefaultUrl,
                           AsyncHttpResponseHandler responseHandler) {
        if (null == params) {
            params = new RequestParams();
        }
        if (isUseDefaultUrl) {
            client.get(getAbsoluteUrl(url, params), params, responseHandler);
        } else {
            // 参数中含有 api_token，不写入日志
            LogUtil.d("Url---->" + url);
            client.get(url, params, responseHandler);
        }

    }

    public static void post(String url, RequestParams params,
                            AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url, params), params, responseHandler);
    }

    private static String getAbsoluteUrl(String url, RequestParams params) {
        // Plain concatenation: the base already ends in a slash, so url is appended as given, and
        // only url, not the full address, is logged.
        String newUrl = "https://shopapi.example/api-shop-user/" + url;
        LogUtil.d("Url---->" + url);
        return newUrl;
    }
}
