/*
 * Loads the home banner through the model and passes the result to the view, showing loading first
 * and hiding it on success or error.
 */
package com.telnonor.spider.main.home;

import com.frame.base.MvpListener;
import com.telnonor.spider.main.home.bean.HomeBannerBean;

import java.util.List;

public class HomePresenterImpl extends HomeContract.HomePresenter {


    @Override
    public void loadBannerData() {
        // The view is read once and captured by the callbacks; with no view attached, no request
        // is made at all.
        final HomeContract.HomeView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading();
        mModel.loadHomeBanner(new MvpListener<List<HomeBannerBean>>() {
            @Override
            public void onSuccess(List<HomeBannerBean> data) {
                mView.hideLoading();
                mView.setBannerData(data);
            }

            @Override
            public void onError(String errorInfo) {
                mView.hideLoading();
                mView.showError(errorInfo);
            }
        });
    }

}
