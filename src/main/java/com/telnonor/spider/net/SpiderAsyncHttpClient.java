/*
 * A static facade over one shared AsyncHttpClient. get and post with a relative path prefix it
 * with the fixed backend base and add the current user's member_id and api_token to the
 * parameters. get with absoluteUrl false passes url straight through AppStart.backendUrl and adds
 * no credentials. cancel aborts the requests tied to a Context.
 */
package com.telnonor.spider.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.frame.app.AppStart;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.LogUtil;

/** 
 * @ClassName: SpiderAsyncHttpClient 
 * @Description:网络请求的工具类，封装{@link AsyncHttpClient}，提供统一的请求基础路径以及取消请求
 */  
public class SpiderAsyncHttpClient {
  /**
   * A single client for every call, so cancel(context) reaches requests started by any method
   * here.
   */
  private static AsyncHttpClient client = new OwnContextAsyncHttpClient();

  public static void cancel(Context context){
	  client.cancelRequests(context, true);
  }
  
  /**
   * 拼接url，并附加用户参数member_id、api_token
   * @param url
   * @param params
   * @param responseHandler
   */
  public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
	      // Null is replaced here because getAbsoluteUrl adds the credentials to this same object,
	      // which is then sent; a null reaching it would get a fresh local object, and the
	      // credentials would be lost.
	      if (params == null) {
	    	  params = new RequestParams();
	      }
	      client.get(getAbsoluteUrl(url, params), params, responseHandler);
  }
  /**
   * 
   * @param url  absoluteUrl为true，拼接url，为false，不拼接
   * @param params
   * @param absoluteUrl  
   * @param responseHandler
   */
  public static void get(String url, RequestParams params, boolean absoluteUrl, AsyncHttpResponseHandler responseHandler) {
    if(params == null){
	       params = new RequestParams();
    }
    if(absoluteUrl){
	    	client.get(getAbsoluteUrl(url, params), params, responseHandler);
    }else{
	      LogUtil.d("Url---->" + url + " params--->" + params.toString());
	      client.get(AppStart.backendUrl(url), params, responseHandler);
    }
  }

  /**
   * 拼接url，并附加用户参数member_id、api_token
   * @param url
   * @param params
   * @param responseHandler
   */
  public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
	  if (params == null) {
		  params = new RequestParams();
	  }
	  client.post(getAbsoluteUrl(url, params), params, responseHandler);
  }

  private static String getAbsoluteUrl(String relativeUrl, RequestParams params) {
    // The relative path is concatenated directly onto the fixed base, and the full string is then
    // mapped by AppStart.backendUrl.
    String url = AppStart.backendUrl("https://webapi.example" + relativeUrl);
	if (params == null) {
		params = new RequestParams();
	}
	// logged before the credentials are added so the token stays out of the log
	LogUtil.d("Url---->" + relativeUrl + " params--->" + params.toString());
	// Mutates the caller's RequestParams; reusing it for another request keeps these keys, which
	// put overwrites next time.
	params.put("member_id", ResearchCommon.getUserId(SpiderApplication.getInstance()));
	params.put("api_token", ResearchCommon.getUserToken(SpiderApplication.getInstance()));
    return url;
  }
}
