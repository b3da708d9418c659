/*
 * Groups the presenter, view and model contracts for the mine screen. Model loaders report a
 * UserModel or a menu list through MvpListener callbacks. The presenter's load methods are the
 * entry points, and the view receives the results through its two setters.
 */
package com.telnonor.spider.main.mine;

import com.frame.base.BaseModel;
import com.frame.base.BasePresenter;
import com.frame.base.BaseView;
import com.frame.base.MvpListener;
import com.telnonor.spider.main.mine.bean.Menus;
import com.telnonor.spider.main.mine.bean.UserModel;

import java.util.List;

public interface MineContract {

    /**
     * 各种方法的实现 直接通过调用Model层的方法，返回数据的更新在View层的对应实例对象
     */
    abstract class MinePresenter extends BasePresenter<MineModel, MineView> {

        /**
         * 获取我的主数据信息
         */
        public abstract void loadMineData();

        /**
         * 获取我的主数据菜单选项信息
         */
        public abstract void loadMenus();
    }

    interface MineView extends BaseView {
        void setMineData(UserModel userModel);

        void setMenusData(List<Menus> menus);
    }

    interface MineModel extends BaseModel {
        /**
         * 获取用户主数据
         */
        void loadMineData(MvpListener<UserModel> listener);

        /**
         * Delivers the menu list through the listener, which matches setMenusData on the view.
         */
        void loadMineMenus(MvpListener<List<Menus>> listener);
    }
}
