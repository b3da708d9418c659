/*
 * Supplies the data for the mine screen: a fixed menu structure built locally, and a user-detail
 * request sent over Retrofit. loadMineMenus builds two titled Menus groups of icon-and-title
 * MenuItems and passes them straight to the listener. loadMineData builds the MineCenterApi
 * service from the shared Retrofit instance and hands the call to the base class's
 * createDataReturn, which reports the reply through the same listener.
 */
package com.telnonor.spider.main.mine;

import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.bean.Menus;
import com.telnonor.spider.main.mine.bean.UserModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的
 */
public class MineModelImpl extends BaseModelImpl implements MineContract.MineModel {
    /**
     * Runs synchronously with no I/O, and the listener only ever gets onSuccess, never onError.
     * Each MenuItem pairs a drawable or mipmap resource id with a display title, and the list
     * order follows the add calls.
     */
    @Override
    public void loadMineMenus(MvpListener<List<Menus>> listener) {
        List<Menus> menus = new ArrayList<>();
        Menus menus1 = new Menus();
        menus1.setTitle("我的权益");
        List<MenuItem> list1 = new ArrayList<>();
        MenuItem item01 = new MenuItem();
        item01.iconR = R.drawable.mine_center_menu0;
        item01.title = "消费订单";
        list1.add(item01);

        MenuItem item02 = new MenuItem();
        item02.iconR = R.drawable.mine_center_menu1;
        item02.title = "收益订单";
        list1.add(item02);

        MenuItem item03 = new MenuItem();
        item03.iconR = R.drawable.mine_center_menu2;
        item03.title = "账户管理";
        list1.add(item03);

        MenuItem item04 = new MenuItem();
        item04.iconR = R.drawable.mine_center_menu3;
        item04.title = "我的收藏";
        list1.add(item04);

        MenuItem item05 = new MenuItem();
        item05.iconR = R.drawable.mine_center_menu4;
        item05.title = "支付密码";
        list1.add(item05);

        MenuItem item06 = new MenuItem();
        item06.iconR = R.drawable.mine_center_menu5;
        item06.title = "我的券";
        list1.add(item06);

        MenuItem item07 = new MenuItem();
        item07.iconR = R.mipmap.address_icon;
        item07.title = "收货地址";
        list1.add(item07);

        MenuItem item08 = new MenuItem();
        item08.iconR = R.drawable.mine_center_menu6;
        item08.title = "专员申请";

        menus1.setList(list1);
        menus.add(menus1);

        Menus menus2 = new Menus();
        menus2.setTitle("推广管理");
        List<MenuItem> list2 = new ArrayList<>();
        MenuItem item10 = new MenuItem();
        item10.iconR = R.drawable.mine_center_menu7;
        item10.title = "邀请好友";
        list2.add(item10);

        MenuItem item11 = new MenuItem();
        item11.iconR = R.drawable.mine_center_menu8;
        item11.title = "邀请记录";

        menus2.setList(list2);
        menus.add(menus2);

        // A null listener is allowed, and the built list is then thrown away.
        if (listener != null) {
            listener.onSuccess(menus);
        }
    }

    /**
     * Asynchronous path: the request object is created here and passed with the listener to the
     * base class's createDataReturn, which reports success or error back through that listener.
     */
    @Override
    public void loadMineData(MvpListener<UserModel> listener) {
        getBaseMap();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        Call call = api.getUserDetailInfo("v1");

        createDataReturn(listener, call);
    }
}
