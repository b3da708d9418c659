/*
 * Loads the home banners: it builds the HomeApi service from the shared Retrofit instance,
 * requests version "v1" of the banner endpoint, and hands that call and the listener to
 * createListDataReturn from BaseModelImpl.
 */
package com.telnonor.spider.main.home;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.main.home.bean.HomeBannerBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HomeModelImpl extends BaseModelImpl implements HomeContract.HomeModel {
	@Override
	public void loadHomeBanner(MvpListener<List<HomeBannerBean>> listener) {
		Retrofit retrofit = AppStart.getRetrofit();
		// A new service proxy is built on each load. It sends nothing until the call is run.
		HomeApi api = retrofit.create(HomeApi.class);
		Call<BaseData<BaseListData<List<HomeBannerBean>>>> call = api.getHomeBanner("v1");
		createListDataReturn(listener, call);
	}
}
