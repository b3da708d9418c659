/*
 * Sends asynchronous GET, DELETE, PUT and POST requests to the Java backend through one shared
 * AsyncHttpClient. Every verb takes the same route: null params become an empty RequestParams,
 * getURL builds the address from version and path, addCommonParams runs, and getCommonHeader
 * attaches the identity headers. The request is then logged and handed to the shared client, which
 * reports back through the caller's response handler. The short overloads fix the version to
 * VERSION_V1; POST defaults to a JSON body, while PUT defaults to no content type.
 */
package com.telnonor.spider.net;

import android.content.Context;
import android.text.TextUtils;

import com.frame.app.AppStart;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.IOException;
import java.util.HashMap;

import static com.telnonor.spider.net.JavaApi.LOG_TAG;
import static com.telnonor.spider.net.JavaApi.VERSION_V1;

public class JavaHttpClient {
    private static final String HTTP = "http";

    /**
     * The client is created on the first call here, when SingletonHolder is loaded, and every
     * request and cancel goes through that one instance.
     */
    private static AsyncHttpClient getClient() {
        return JavaHttpClient.SingletonHolder.client;
    }


    /**
     * Passing true lets requests that are already running be interrupted, not only those still
     * queued.
     */
    public static void cancel(Context context) {
        getClient().cancelRequests(context, true);
    }

    public static RequestHandle get(String path, RequestParams params,
                                    AsyncHttpResponseHandler responseHandler) {
        return get(VERSION_V1,path, params, responseHandler);
    }

    public static RequestHandle del(String path, RequestParams params,
                              AsyncHttpResponseHandler responseHandler) {
        return del(VERSION_V1,path, params, responseHandler);
    }

    public static RequestHandle put(String path, RequestParams params,
                              AsyncHttpResponseHandler responseHandler) {
        // A null content type means the JSON streamer is never switched on, so the params are
        // encoded the default RequestParams way.
        return put(VERSION_V1,path, params, null, responseHandler);
    }

    public static RequestHandle put(String path, RequestParams params,boolean json,
                              AsyncHttpResponseHandler responseHandler) {
        // json=false gives a null content type, which matches the three-argument overload.
        return put(VERSION_V1,path, params, json?ContentType.APPLICATION_JSON.getMimeType():null, responseHandler);
    }

    public static RequestHandle post(String path, RequestParams params,
                               AsyncHttpResponseHandler responseHandler) {
        // Unlike put, this overload sends the body as JSON by default.
        return post(VERSION_V1,path, params, true, responseHandler);
    }

    public static RequestHandle post(String path, RequestParams params,boolean json,
                               AsyncHttpResponseHandler responseHandler) {
        return post(VERSION_V1,path, params, json, responseHandler);
    }

    /**
     * @param version 接口版本
     * @param path 接口路径，以 http 开头时直接作为完整地址
     */
    public static RequestHandle get(String version, String path, RequestParams params,
                              AsyncHttpResponseHandler responseHandler) {
        if (params == null)
            params = new RequestParams();

        String url = getURL(version, path);

        addCommonParams(params);
        Header[] headers=getCommonHeader();
        LogUtil.dTag(LOG_TAG, "Url---->" + url
                + " params--->" + params.toString());
        return getClient().get(null, url, headers, params, responseHandler);
    }

    public static RequestHandle del(String version, String path, RequestParams params,
                              AsyncHttpResponseHandler responseHandler) {
        if (params == null)
            params = new RequestParams();

        String url = getURL(version, path);

        addCommonParams(params);
        Header[] headers=getCommonHeader();
        LogUtil.dTag(LOG_TAG, "Url---->" + url
                + " params--->" + params.toString());
        return getClient().delete(null, url, headers, params, responseHandler);
    }

    public static RequestHandle put(String version, String path, RequestParams params,String contentType,
                              AsyncHttpResponseHandler responseHandler) {
        if (params == null)
            params = new RequestParams();

        String url = getURL(version, path);

        addCommonParams(params);
        HttpEntity entity=null;
        Header[] headers=getCommonHeader();
        // Only the exact application/json MIME string turns on JSON streaming; any other
        // contentType is still forwarded to the client, but the params are encoded the default
        // way.
        if(!TextUtils.isEmpty(contentType)&& ContentType.APPLICATION_JSON.getMimeType().equals(contentType))
            params.setUseJsonStreamer(true);//使用json

        LogUtil.dTag(LOG_TAG, "Url---->" + url
                + " params--->" + params.toString());
        try {
            // The entity is built here because this put call takes a prebuilt HttpEntity; if
            // building it throws IOException, the stack trace is printed and the request still
            // goes out with a null entity.
            entity= params.getEntity(responseHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return getClient().put(null, url, headers, entity, contentType, responseHandler);
    }

    public static RequestHandle post(String version, String path, RequestParams params,boolean json,
                                     AsyncHttpResponseHandler responseHandler) {
        if (params == null)
            params = new RequestParams(new HashMap<String, String>());

        String url = getURL(version, path);

        addCommonParams(params);
        Header[] headers=getCommonHeader();
        if(json){
           params.setUseJsonStreamer(true);//使用json
        }

        LogUtil.dTag(LOG_TAG, "Url---->" + url
                + " params--->" + params.toString());
        // The MIME type passed here always agrees with the streamer choice above, so a JSON body
        // is labelled application/json and a non-JSON one gets no explicit type.
        return getClient().post(null, url, headers, params, json?ContentType.APPLICATION_JSON.getMimeType():null, responseHandler);
    }


    /** 生成系统接口URL地址 */
    public static String getURL(String version, String api) {
        // Example: version "v1" and api "/user/shopCashOut/apply" give SERVER_JAVA +
        // "/v1/user/shopCashOut/apply".
        String url = ResearchInfo.SERVER_JAVA+"/"+version+api;
        // Any api starting with http in any letter case, https included, replaces the built
        // address entirely, so full URLs skip the server base and version prefix; either form is
        // then passed through AppStart.backendUrl.
        if (api != null && api.toLowerCase().startsWith(HTTP)) {
            url = api;
        }
        return AppStart.backendUrl(url);
    }

    /**
     * 公共请求头,只用于和JAVA 服务器通讯的接口
     */
    public static Header[] getCommonHeader() {
        // The headers are built fresh on every call, so each request carries the user id, token
        // and app version that are current when it is sent; the terminal type "1" marks the
        // Android client.
        Header [] h=new BasicHeader[]{
                new BasicHeader("userId",ResearchCommon.getUserId(SpiderApplication.getInstance())),
                new BasicHeader("x-terminal-type","1"),//1 安卓
                new BasicHeader("x-terminal-version", FeatureFunction.getAppVersionName(SpiderApplication.getInstance())),
                new BasicHeader("x-user-token", ResearchCommon.getUserToken(SpiderApplication.getInstance()))
        };
        return h;
    }


    public static RequestParams addCommonParams(RequestParams params) {
        // Returns the given params unchanged; the request methods have already replaced null
        // before calling this, so this branch only matters for other callers.
        if (params == null) {
            params = new RequestParams();
        }
        return params;
    }


    /**
     * 单例
     */
    private static class SingletonHolder {
        /**
         * Holder idiom: the JVM initialises this field once and thread-safely, the first time
         * SingletonHolder is accessed.
         */
        private final static AsyncHttpClient client = new OwnContextAsyncHttpClient();
    }

}
