/*
 * Builds the B1 personal car-owner certification form and the URLs for loading and posting it. The
 * form is a list of auto-input views passed to the base activity: brand, type, colour, plate, real
 * name, spacer views and licence photos. car_id links the load and the post. getDataUrl may take
 * it from the "carId" extra and add it to _MapRequestMatchKey. getDataIntent overwrites it from
 * the loaded JSON, and getPostUrl appends it whenever it is non-null.
 */
package com.telnonor.spider.channel_b_car.b1.business;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.autoview.AutoBottomDialogSelection;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplyDriverLiceseView;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * B1系统-客户端-个人车主-申请认证
 */

public class B1EnterApplyActivity extends AutoInputBaseActivity {
    /**
     * Stays null until getDataUrl or getDataIntent sets it; while null, the post URL carries only
     * uid and user_car_type=1.
     */
    private String car_id = null;

    @Override
    public String getModule() {
        return "B1";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }

    @Override
    protected String getTitleStr() {
        return "车主认证";
    }

    @Override
    public void initViews() {
        List<BaseAutoView> viewList = new ArrayList<BaseAutoView>();
//车辆品牌
        viewList.add(EnterApplySelection.newInstance(this)
                .options.setParamName("car_band")
                .isMustInput(false)//不一定要输入
                .setTip("车辆品牌")
                .setHint("请选择")
                .setTypeOpen(CODE_GET_CAR_TYPE)
                .getView());

//车辆类型
        if(getIntent().hasExtra("hasRegisterCarType")) {
            // The extra lists the types already registered, and only types not found in it by
            // substring are offered. For example, "汽车,摩托车" leaves only 三轮车. If the string contains
            // all three, no rows are added.
            String hasCarType = getIntent().getStringExtra("hasRegisterCarType");
            LogUtil.dTag("B1EnterApplyActivity","已有的车型:" + hasCarType);
            AutoBottomDialogSelection autoBottomDialogSelection = AutoBottomDialogSelection
                    .newInstance(this);
            if(!hasCarType.contains("汽车")) {
                autoBottomDialogSelection.addRowSelectionData("汽车");
            }
            if(!hasCarType.contains("三轮车")) {
                autoBottomDialogSelection.addRowSelectionData("三轮车");
            }
            if(!hasCarType.contains("摩托车")) {
                autoBottomDialogSelection.addRowSelectionData("摩托车");
            }
            viewList.add(autoBottomDialogSelection
                    .options.setParamName("car_type")
                    .isMustInput(false)//不一定要输入
                    .setTip("车辆类型")
                    .setHint("请选择")
                    .getView());

        }else {
            // Without the extra, all three vehicle types are offered.
            viewList.add(AutoBottomDialogSelection
                    .newInstance(this)
                    .addRowSelectionData("汽车")
                    .addRowSelectionData("三轮车")
                    .addRowSelectionData("摩托车")
                    .options.setParamName("car_type")
                    .isMustInput(false)//不一定要输入
                    .setTip("车辆类型")
                    .setHint("请选择")
                    .getView());
        }

//车辆颜色
        viewList.add(EnterApplyInput.newInstance(this)
                .options.setParamName("car_color")
                .isMustInput(false)
                .setTip("车辆颜色")
                .setHint("车辆颜色")
                .getView());

//车牌号
        viewList.add(EnterApplyInput.newInstance(this)
                .options.setParamName("car_no")
                .isMustInput(false)//不一定要输入
                .setTip("车牌号")
                .setHint("车辆牌照")
                .getView());
//背 景
        viewList.add(AutoEmptyView
                .newInstance(this)
                .options.getView());

//真实姓名
        viewList.add(EnterApplyInput.newInstance(this)
                .options.setParamName("real_name")
                .isMustInput(false)//不一定要输入
                .setTip("真实姓名")
                .setHint("真实姓名")
                .getView());
//背 景
        viewList.add(AutoEmptyView
                .newInstance(this)
                .options.getView());
//背 景
        viewList.add(AutoEmptyView
                .newInstance(this)
                .options.getView());
//添加照片的view
        viewList.add(EnterApplyDriverLiceseView
                .newInstance(this)
                .setLeftImageParams("normal_pic","本人驾照")
                .setRightImageParams("bg_pic","本人(或他人)行驶证")
                .options.getView());

        // Hands the views to the base activity in the order they were added above.
        initContent(viewList);
    }

    @Override
    public String getPostUrl() {
        // car_id is appended only when known, so one URL form serves posts with and without a car
        // record id.
        if(car_id != null) {
            return "/home/User/user_car_reg" + "?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=1" + "&car_id=" + car_id;
        }
        return "/home/User/user_car_reg" + "?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=1";
    }

    @Override
    public String getDataUrl() {
        // The "request" extra defaults to true, so only an explicit false makes this return null
        // instead of a URL.
        if (!getIntent().getBooleanExtra("request", true)) {
            return null;
        }
        // This sets car_id and the match key as a side effect; the returned URL itself never
        // includes car_id.
        if(getIntent().hasExtra("carId")) {
            car_id = getIntent().getStringExtra("carId");
            _MapRequestMatchKey.put("car_id",car_id);
        }
        return "/home/User/get_user_car"
                + "?uid=" + ResearchCommon.getUserId(mContext)
                + "&user_car_type=1";
    }

    @Override
    public void getDataIntent(JSONObject dataJsonObject) {
        super.getDataIntent(dataJsonObject);
        // Overwrites any car_id taken from the intent. fastjson's getString yields null for a
        // missing key, and that drops car_id from the post URL.
        car_id = dataJsonObject.getString("car_id");
    }
}
