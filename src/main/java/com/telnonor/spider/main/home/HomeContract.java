/*
 * Declares the home screen's banner contracts: the model loads a HomeBannerBean list through an
 * MvpListener, the view receives such a list, and the presenter, typed on both, exposes
 * loadBannerData.
 */
package com.telnonor.spider.main.home;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.base.MvpListener;
import com.telnonor.spider.main.home.bean.HomeBannerBean;

import java.util.List;

public interface HomeContract {

	interface HomeView extends BaseView {
		void setBannerData(List<HomeBannerBean> bannerBeans);
	}

	interface HomeModel extends BaseModel {
		void loadHomeBanner(MvpListener<List<HomeBannerBean>> listener);
	}

	abstract class HomePresenter extends BasePresenter<HomeContract.HomeModel, HomeView> {

		public abstract void loadBannerData();
	}

}
