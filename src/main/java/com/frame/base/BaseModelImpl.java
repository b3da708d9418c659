/*
 * Each call is enqueued, so it runs off the calling thread, and its answer comes back through
 * Retrofit's callback executor; the listener gets one of onSuccess or onError. List calls are
 * wrapped in a listener that unwraps the page to its list. The map helpers start a fresh parameter
 * map for each request.
 */
package com.frame.base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the models: sends a server call and hands its answer to a listener, the data of a
 * successful answer to onSuccess and the server's message, or the failure, to onError.
 */
public class BaseModelImpl implements BaseModel {

    public <T> void createDataReturn(final MvpListener<T> listener, Call<BaseData<T>> call) {
        call.enqueue(new Callback<BaseData<T>>() {
            @Override
            public void onResponse(Call<BaseData<T>> call, Response<BaseData<T>> response) {
                BaseData<T> body = response.body();
                // No body means a non-2xx answer or an empty one; the message shows the HTTP code,
                // so a 404 gives 请求失败(404).
                if (body == null) {
                    listener.onError("请求失败(" + response.code() + ")");
                } else if (body.isSuccess()) {
                    listener.onSuccess(body.getData());
                } else {
                    listener.onError(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseData<T>> call, Throwable t) {
                // Network failures and failures to parse the answer both land here; the throwable
                // itself is not passed on.
                listener.onError("网络连接失败");
            }
        });
    }

    /** As createDataReturn, for a page of a list: hands on the list alone. */
    public <T> void createListDataReturn(final MvpListener<List<T>> listener, Call<BaseData<BaseListData<List<T>>>> call) {
        createDataReturn(new MvpListener<BaseListData<List<T>>>() {
            @Override
            public void onSuccess(BaseListData<List<T>> data) {
                // A successful answer without data hands on null, not an empty list.
                listener.onSuccess(data == null ? null : data.getList());
            }

            @Override
            public void onError(String errorInfo) {
                listener.onError(errorInfo);
            }
        }, call);
    }

    /** The parameters of a request, for the caller to fill. */
    public Map<String, Object> getBaseMap() {
        return new HashMap<>();
    }

    /** The parameters of a request for one page of a list; pages count from 1. */
    public Map<String, Object> getListMap(int pageIndex, int pageSize) {
        Map<String, Object> map = getBaseMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
}
