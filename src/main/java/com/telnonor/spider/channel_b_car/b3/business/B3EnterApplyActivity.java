/*
 * Builds the taxi-certification form for module B3 from a fixed list of auto-views and supplies
 * the URLs used to fetch and to submit the user's car record. The record id comes from one of two
 * places: the launching intent, read inside getDataUrl, or the fetched data, read in
 * getDataIntent. getPostUrl adds the id to the post only when it is set, so whichever of those two
 * methods ran last decides whether the post carries an id.
 */
package com.telnonor.spider.channel_b_car.b3.business;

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

public class B3EnterApplyActivity extends AutoInputBaseActivity {
    //id：用来区分是添加还是重写添加
    private String id = null;

    @Override
    public String getPostUrl() {
        if (id != null) {
            return "/Home/User/user_car_reg" + "?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=2&id=" + id;
        } else {
            return "/Home/User/user_car_reg" + "?uid=" + ResearchCommon.getUserId(mContext) + "&user_car_type=2";
        }
    }

    @Override
    public String getDataUrl() {
        //        request: 是否进行获取数据请求
        if (!getIntent().getBooleanExtra("request", true)) {
            return null;
        }
        if (getIntent().hasExtra("id")) {
            this.id = getIntent().getStringExtra("id");
        }
        return "/home/User/get_user_car" + "?uid=" + ResearchCommon.getUserId(mContext)+"&user_car_type=2";
    }

    @Override
    public void initViews() {
        // Views are added in display order. The two AutoEmptyView entries separate three groups:
        // the three text inputs, the registration-date selection opened with CODE_GET_DATE, and
        // the pair of licence images.
        List<BaseAutoView> baseAutoViewList = new ArrayList<>();

        baseAutoViewList.add(EnterApplyInput.newInstance(this).options
                .setParamName("real_name")
                .isMustInput(false)
                .setTip("真实姓名")
                .setHint("真实姓名")
                .getView());

        baseAutoViewList.add(EnterApplyInput.newInstance(this).options
                .setParamName("car_no")
                .isMustInput(false)
                .setTip("车牌号")
                .setHint("车辆牌照")
                .getView());

        baseAutoViewList.add(EnterApplyInput.newInstance(this).options
                .setParamName("whos")
                .isMustInput(false)
                .setTip("车辆所有人")
                .setHint("请输入车辆所有人或公司")
                .getView());

        baseAutoViewList.add(AutoEmptyView.newInstance(this).options.getView());

        baseAutoViewList.add(EnterApplySelection.newInstance(this).options
                .setParamName("regtime")
                .isMustInput(false)
                .setTip("车辆注册时间")
                .setHint("选择注册时间")
                .setTypeOpen(CODE_GET_DATE)
                .getView());

        baseAutoViewList.add(AutoEmptyView.newInstance(this).options.getView());

        baseAutoViewList.add(EnterApplyDriverLiceseView.newInstance(this)
                .setLeftImageParams("normal_pic", "从业资格证")
                .setRightImageParams("bg_pic", "行驶证")
                .options.getView());

        initContent(baseAutoViewList);
    }

    @Override
    public void getDataIntent(JSONObject essentialData) {
        // Calls super first, then overwrites id with the fetched "id". If that key is absent the
        // value is null, and the next post is built without an id.
        super.getDataIntent(essentialData);
        this.id = essentialData.getString("id");
    }

    @Override
    public String getModule() {
        return "B3";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }

    @Override
    protected String getTitleStr() {
        return "出租车认证";
    }
}
