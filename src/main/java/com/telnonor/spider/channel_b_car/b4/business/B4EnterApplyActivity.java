/*
 * Collects a driver's car-owner verification as a form. initViews builds the field list and passes
 * it to initContent: brand selector, colour, plate and real-name inputs, spacers, and a licence
 * view with two images. The base activity loads existing data from getDataUrl and submits to
 * getPostUrl. The shared id field decides whether the submit targets an existing car, so it must
 * be set by getDataUrl or getDataIntent before getPostUrl runs.
 */
package com.telnonor.spider.channel_b_car.b4.business;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplyDriverLiceseView;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.global.ResearchCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机车主入驻认证
 */

public class B4EnterApplyActivity extends AutoInputBaseActivity {
    /**
     * Holds the car id; it stays null until getDataUrl reads the "id" extra or getDataIntent reads
     * "car_id" from loaded data.
     */
    private String id = null;

    @Override
    public String getPostUrl() {
        // With id "7", the query ends "&user_car_type=3&car_id=7"; with no id, the car_id
        // parameter is left off.
        if (id != null) {
            return "/Home/User/user_car_reg?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=3&car_id=" + id;
        } else {
            return "/Home/User/user_car_reg?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=3";
        }
    }

    @Override
    public String getDataUrl() {
        // The "request" extra defaults to true, so only an explicit false skips loading; on that
        // path the "id" extra is never read here.
        if (!getIntent().getBooleanExtra("request", true)) {
            return null;
        }
        // Reads the intent id only when the extra is present, so a missing extra leaves any
        // earlier value unchanged.
        if (getIntent().hasExtra("id")) id = getIntent().getStringExtra("id");
        return "/home/User/get_user_car?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=3";
    }

    @Override
    public void initViews() {
        // List order is the on-screen order, and each setParamName value names a form parameter.
        List<BaseAutoView> mList = new ArrayList<>();
        //选择汽车品牌
        mList.add(EnterApplySelection.newInstance(this).options
                .setParamName("car_band")
                .isMustInput(false)
                .setTip("车辆品牌")
                .setHint("请选择")
                .setTypeOpen(CODE_GET_CAR_TYPE)
                .getView()
        );
        //车辆颜色
        mList.add(EnterApplyInput.newInstance(this).options
                .setParamName("car_color")
                .isMustInput(false)
                .setTip("车辆颜色")
                .setHint("车辆颜色")
                .getView());
        //车牌号
        mList.add(EnterApplyInput.newInstance(this).options
                .setParamName("car_no")
                .isMustInput(false)
                .setTip("车牌号")
                .setHint("车辆牌照")
                .getView());
        //空view
        mList.add(AutoEmptyView.newInstance(this).options.getView());
        //真实姓名
        mList.add(EnterApplyInput.newInstance(this).options
                .setParamName("real_name")
                .isMustInput(false)
                .setTip("真实姓名")
                .setHint("真实姓名")
                .getView());
        //空view
        mList.add(AutoEmptyView.newInstance(this).options.getView());
        //本人（或他人）行驶证
        mList.add(EnterApplyDriverLiceseView.newInstance(this)
                .setLeftImageParams("normal_pic", "本人驾照")
                .setRightImageParams("bg_pic", "本人（或他人行驶证）")
                .options
                .getView());
        initContent(mList);
    }

    @Override
    public void getDataIntent(JSONObject jsonObject) {
        super.getDataIntent(jsonObject);
        // Replaces any intent-supplied id; a response without "car_id" sets id back to null, so
        // later submits omit car_id.
        id = jsonObject.getString("car_id");
    }

    @Override
    public String getModule() {
        return "B4";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }

    @Override
    protected String getTitleStr() {
        return "车主认证";
    }
}
