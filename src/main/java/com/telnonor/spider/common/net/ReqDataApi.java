/*
 * Wraps the shared HTTP client so callers get a typed object or a failure string instead of raw
 * text. The three GET helpers all funnel into getRequestData, which appends the logged-in member
 * id and token before sending; postRequestData sends the caller's params as given. Both paths
 * handle a reply the same way: non-empty text whose status is true and whose data is non-empty is
 * parsed into clazz by Response and passed to onLoadSuccess, and every other outcome hands the raw
 * response text to onLoadFailed. A null listener silently drops the result.
 */
package com.telnonor.spider.common.net;

import android.text.TextUtils;

import com.frame.app.AppStart;
import com.frame.util.LogUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.logininfo.ResearchCommon;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求封装
 */
public class ReqDataApi<T> {

    /**
     * method is a relative path resolved against the default base URL.
     */
    public void getRequestDataDefault(String method, RequestParams params, Class<T> clazz, OnLoadDataListener<T> onLoadDataListener) {
        getRequestData(method, params, true, clazz, onLoadDataListener);
    }


    /**
     * Builds fresh params holding only uid, before the credentials are appended.
     */
    public void getRequestDataByUid(String method, String uid, Class<T> clazz, OnLoadDataListener<T> onLoadDataListener) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        getRequestData(method, params, true, clazz, onLoadDataListener);
    }

    /**
     * url is used verbatim as a full address, since isUseDefaultUrl is false; credentials are
     * still appended.
     */
    public void getRequestDataOnlyUrl(String url, Class<T> clazz, OnLoadDataListener<T> onLoadDataListener) {
        getRequestData(url, null, false, clazz, onLoadDataListener);
    }

    public void getRequestData(String method, RequestParams params, boolean isUseDefaultUrl,
                               final Class<T> clazz, final OnLoadDataListener<T> onLoadDataListener) {
        // A null params is replaced so the credential fields always have somewhere to go; a
        // non-null params is the caller's own object and gains the two fields.
        if (null == params) {
            params = new RequestParams();
        }
        params.add("member_id", ResearchCommon.getUserId(AppStart.getInstance()));
        params.add("api_token", ResearchCommon.getUserToken(AppStart.getInstance()));
        SpiderAsyncHttpClient.get(method, params, isUseDefaultUrl, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.e("responseString---->" + responseString);
                // Empty text is a failure even with a success status code, so onLoadFailed may
                // receive an empty string.
                if (!TextUtils.isEmpty(responseString)) {
                    Response response = new Response(responseString);
                    // okData also requires a true status and a non-empty data field; a status-true
                    // reply with empty data is reported as a failure with the full text.
                    if (response.okData()) {
                        T data = response.getResponseObject(clazz);
                        if (null != onLoadDataListener) {
                            onLoadDataListener.onLoadSuccess(data);
                        }
                    } else {
                        if (null != onLoadDataListener) {
                            onLoadDataListener.onLoadFailed(responseString);
                        }
                    }
                } else {
                    if (null != onLoadDataListener) {
                        onLoadDataListener.onLoadFailed(responseString);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport or HTTP errors forward whatever body text came back, unchanged.
                LogUtil.e("responseString---->" + responseString);
                if (null != onLoadDataListener) {
                    onLoadDataListener.onLoadFailed(responseString);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Unlike the GET path, adds no member id or token, and always resolves method against the
     * default base URL.
     */
    public void postRequestData(String method, RequestParams params, final Class<T> clazz, final OnLoadDataListener<T> onLoadDataListener) {
        SpiderAsyncHttpClient.post(method, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.e("responseString---->" + responseString);
                if (!TextUtils.isEmpty(responseString)) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        T data = response.getResponseObject(clazz);
                        if (null != onLoadDataListener) {
                            onLoadDataListener.onLoadSuccess(data);
                        }
                    } else {
                        if (null != onLoadDataListener) {
                            onLoadDataListener.onLoadFailed(responseString);
                        }
                    }
                } else {
                    if (null != onLoadDataListener) {
                        onLoadDataListener.onLoadFailed(responseString);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.e("responseString---->" + responseString);
                if (null != onLoadDataListener) {
                    onLoadDataListener.onLoadFailed(responseString);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


}
