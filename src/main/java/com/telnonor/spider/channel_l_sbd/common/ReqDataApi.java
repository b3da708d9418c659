/*
 * Sends GET and POST requests through SpiderAsyncHttpClient and wraps the text reply in a
 * Response. It then gives an OnLoadDataListener either the object of the requested class or the
 * raw reply text. The three get helpers all lead into getRequestData, which always adds the stored
 * member id and token, while postRequestData sends its params unchanged. Every failure goes to
 * onLoadFailed: a transport error, an empty body, or a reply that okData rejects. A null listener
 * means the result is only logged.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 请求数据
 */

public class ReqDataApi<T> {
    /**
     * 默认请求
     */
    public void getRequestDataDefault(String url, RequestParams p, final Class<T> responseClass, final OnLoadDataListener<T> onLoadDataListener) {
        // Passes true as isNeedAddParam and changes nothing else.
        getRequestData(url, p, true, responseClass, onLoadDataListener);
    }

    /**
     * Builds new params that hold only uid. getRequestData then adds member_id and api_token, so
     * three values are sent.
     */
    public void getRequestDataByUid(String url, String uid, final Class<T> responseClass, final OnLoadDataListener<T> onLoadDataListener) {
        RequestParams p = new RequestParams();
        p.put("uid", uid);
        getRequestData(url, p, true, responseClass, onLoadDataListener);
    }

    /**
     * The null params are replaced inside getRequestData, so member_id and api_token are still
     * sent. Only the false flag given to the client differs.
     */
    public void getRequestDataOnlyUrl(String url, final Class<T> responseClass, final OnLoadDataListener<T> onLoadDataListener) {
        getRequestData(url, null, false, responseClass, onLoadDataListener);
    }


    /**
     * 请求数据
     */
    public void getRequestData(String url, RequestParams param, boolean isNeedAddParam, final Class<T> responseClass, final OnLoadDataListener<T> onLoadDataListener) {
        // A caller's own RequestParams object is changed in place, because the two auth keys are
        // added to it.
        if (param == null) param = new RequestParams();
        param.add("member_id", ResearchCommon.getUserId(SpiderApplication.getInstance()));
        param.add("api_token", ResearchCommon.getUserToken(SpiderApplication.getInstance()));
        SpiderAsyncHttpClient.get(url, param, isNeedAddParam, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only the raw reply text reaches the listener. The status code and throwable are
                // logged nowhere and dropped.
                LogUtil.e("responseString---->" + responseString);
                if (onLoadDataListener != null) {
                    onLoadDataListener.onLoadFailed(responseString);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.e("responseString---->" + responseString);
                // An empty or null reply counts as failure, and the listener receives that same
                // empty or null string.
                if (!TextUtils.isEmpty(responseString)) {
                    Response response = new Response(responseString);
                    // Only a reply that okData accepts is converted to responseClass. Whatever
                    // getResponseObject returns, null included, goes to onLoadSuccess unchecked.
                    if (response.okData()) {
                        T t = response.getResponseObject(responseClass);
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onLoadSuccess(t);
                        }
                    } else {
                        // 返回数据失败
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onLoadFailed(responseString);
                        }
                    }
                } else {
                    // 返回数据为空
                    if (onLoadDataListener != null) {
                        onLoadDataListener.onLoadFailed(responseString);
                    }
                }
            }


            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Unlike the get path, no member_id or api_token is added here, so the caller must put them in
     * param when the endpoint needs them. The reply handling matches getRequestData.
     */
    public void postRequestData(String url, RequestParams param, final Class<T> responseClass, final OnLoadDataListener<T> onLoadDataListener) {
        SpiderAsyncHttpClient.post(url, param, new TextHttpResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.e("responseString---->" + responseString);
                if (onLoadDataListener != null) {
                    onLoadDataListener.onLoadFailed(responseString);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.e("responseString---->" + responseString);
                if (!TextUtils.isEmpty(responseString)) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        T t = response.getResponseObject(responseClass);
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onLoadSuccess(t);
                        }
                    } else {
                        // 返回数据失败
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onLoadFailed(responseString);
                        }
                    }
                } else {
                    // 返回数据为空
                    if (onLoadDataListener != null) {
                        onLoadDataListener.onLoadFailed(responseString);
                    }
                }
            }


            @Override
            public void onFinish() {
            }
        });
    }


}
