/*
 * Retrofit interface for the chat server with three calls: a form-encoded verification post, an
 * unread-list query by user id, and a message send with a body. Each reply is wrapped in BaseData.
 */
package com.galvalia.chat.api;

import android.util.ArrayMap;

import com.frame.base.BaseData;
import com.frame.model.ChatMessage;
import com.galvalia.chat.model.ChatModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {

    /**
     * Retrofit uses a full URL given in an annotation in place of the base URL, so these constants
     * fix each endpoint.
     */
    String API_VERIFY = "http://192.168.31.41:8051/api/user/verify";

    @FormUrlEncoded
    @POST(API_VERIFY)
    Call<BaseData<String>> verifyChat(@FieldMap ArrayMap<String, String> params);

    String API_UNREAD = "http://192.168.31.41:8051/api/get/unread";

    @GET(API_UNREAD)
    Call<BaseData<List<ChatModel>>> getUnreadList(@Query("uid") String uid);

    String API_SEND = "http://192.168.31.41:8051/api/send";

    /**
     * The message is serialised as the request body by whatever converter the Retrofit instance
     * has.
     */
    @POST(API_SEND)
    Call<BaseData<ChatMessage>> send(@Body ChatMessage msg);
}
