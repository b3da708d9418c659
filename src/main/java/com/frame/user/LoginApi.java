/*
 * Declares the Retrofit calls for login: a GET to an absolute URL with token and openid query
 * parameters returning the raw body, and a versioned POST sending a map body to the server's login
 * endpoint.
 */
package com.frame.user;

import android.util.ArrayMap;

import com.frame.base.BaseData;
import com.frame.model.User;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {
    @GET
    Call<ResponseBody> getToken(@Url String authorizeWeixinUrlAsString, @Query("access_token") String weiXinAccessToken, @Query("openid") String weiXinID);

    /**
     * 用户登录
     *
     * @return 通用数据返回
     */
    @POST("{version}/user/login")
    Call<BaseData<User>> login(@Path("version") String version, @Body ArrayMap<String, String> json);
}
