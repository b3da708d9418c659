/*
 * Presenter for the mine screen that asks the model for the menu groups or the user details and
 * passes each result to the view. It hides the loading indicator on both success and error, so the
 * indicator never stays up after a reply.
 */
package com.telnonor.spider.main.mine;

import com.frame.base.MvpListener;
import com.telnonor.spider.main.mine.bean.Menus;
import com.telnonor.spider.main.mine.bean.UserModel;

import java.util.List;

public class MinePresenterImpl extends MineContract.MinePresenter {

    @Override
    public void loadMenus() {
        // The view is read once before the model call and captured by both callbacks, so the reply
        // goes to the view that was attached when the request started.
        MineContract.MineView view = getView();
        mModel.loadMineMenus(new MvpListener<List<Menus>>() {
            @Override
            public void onSuccess(List<Menus> menus) {
                view.hideLoading();
                view.setMenusData(menus);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadMineData() {
        MineContract.MineView view = getView();
        mModel.loadMineData(new MvpListener<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                view.hideLoading();
                view.setMineData(userModel);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
