/*
 * Retrofit service interface. Each method describes one HTTP request relative to the base URL of
 * the Retrofit instance that creates it, and returns a Call that runs only when the caller
 * executes or enqueues it.
 */
package com.telnonor.spider.common;

import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.telnonor.spider.main.home.ShopHomeRecommend;
import com.telnonor.spider.main.home.bean.HomeBannerBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServerRetrofitApi {

    @GET("json?cid=60")
    Call<ResponseBody> getData();

    /**
     * Each value in linked becomes its own linked[] query parameter; for example, id "7" with "a"
     * and "b" gives id=7&linked[]=a&linked[]=b.
     */
    @GET("v1/enterprise/find")
    Call<ResponseBody> getData(@Query("id") String id, @Query("linked[]") String... linked);

    @FormUrlEncoded
    @POST("search?")
    Call<ResponseBody> postData(@Field("key") String key, @Field("name") String name);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postData(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Communal/Other/getBanner")
    Call<BaseData<BaseListData<List<HomeBannerBean>>>> getBannerData(@FieldMap Map<String, Object> params);

    /**
     * Uses the same endpoint as getBannerData, but the response is parsed as a single
     * HomeBannerBean inside BaseData.
     */
    @FormUrlEncoded
    @POST("Communal/Other/getBanner")
    Call<BaseData<HomeBannerBean>> payWithPwdData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Call<BaseData<BaseListData<List<ShopHomeRecommend>>>> getVoucherData(@Url String url, @FieldMap Map<String, Object> params);
}
