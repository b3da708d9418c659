/*
 * Builds the parking-lot registration form on AutoInputBaseActivity by supplying its URLs, form
 * fields, module and page type. getDataUrl decides whether existing seller info is fetched. When
 * that data reaches getDataIntent, isLoadOK becomes true and getPostUrl switches from the identify
 * endpoint to the edit endpoint. Each field is a view configured through a fluent options chain
 * that gives its POST parameter name, whether it is required, its label and its hint.
 */
package com.telnonor.spider.channel_b_car.b7.business;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.autoview.AutoCommodityRowCheckBox;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplyAlbum;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.autoview.EnterApplyTextArea;
import com.telnonor.spider.global.ResearchCommon;

import java.util.ArrayList;
import java.util.List;

public class B7EnterApplyActivity extends AutoInputBaseActivity {
    /**
     * Stays false until getDataIntent runs, so a first-time applicant submits to the identify
     * endpoint.
     */
    private boolean isLoadOK = false;

    @Override
    public String getPostUrl() {
        if (isLoadOK) {
            return "/b6/B6A/editSellerInfo" + "?uid=" + ResearchCommon.getUserId(mContext);
        } else {
            return "/b6/B6A/identify" + "?uid=" + ResearchCommon.getUserId(mContext);
        }
    }

    @Override
    public String getDataUrl() {

        // The "request" extra defaults to true; only an explicit false makes this return null
        // instead of a URL.
        if (!getIntent().getBooleanExtra("request", true)) return null;

        return "/b6/B6A/getSellerInfo?seller_id=" + ResearchCommon.getUserId(mContext);
    }

    @Override
    public void initViews() {

        List<BaseAutoView> arr = new ArrayList<>();

        arr.add(EnterApplyInput.newInstance(this).options.setParamName("seller_name").isMustInput(true).setTip("车场名称").setHint("请填写车场名称").getView());
        arr.add(EnterApplyInput.newInstance(this).options.setParamName("linkman").isMustInput(true).setTip("联系人").setHint("请输入联系人").getView());
        arr.add(EnterApplyInput.newInstance(this).options.setParamName("phone").isMustInput(true).setTip("联系电话").setHint("请输入联系电话").getView());
        arr.add(EnterApplyInput.newInstance(this).options.setParamName("parking").isMustInput(true).setTip("车位总数").setHint("请输入车位总数量").getView());
        // The keys key2 and key1 are the values offered for parking_type, labelled indoor and
        // open-air.
        arr.add(AutoCommodityRowCheckBox.newInstance(this).addCheckBox("key2", "室内").addCheckBox("key1", "露天").options.setParamName("parking_type").isMustInput(true).setTip("车场类型").getView());
        arr.add(EnterApplySelection.newInstance(this).options.setParamName("address").isMustInput(true).setTip("车场地址").setHint("请选择地址").setTypeOpen(CODE_GET_LOCATION).getView());
        arr.add(AutoEmptyView.newInstance(this).options.getView());
        arr.add(EnterApplyAlbum.newInstance(this).options.setParamName("picture").isMustInput(false).setTip("车场照片").setTypeOpen(CODE_GET_ALBUM).getView());
        arr.add(EnterApplySelection.newInstance(this).options.setParamName("worktime").isMustInput(false).setTip("营业时间").setTypeOpen(CODE_GET_TIME_DISTANCE).getView());
        arr.add(AutoEmptyView.newInstance(this).options.getView());
        arr.add(EnterApplyTextArea.newInstance(this).options.setParamName("introduce").isMustInput(false).setTip("公司介绍").setHint("请输入公司介绍").getView());

        initContent(arr);
    }

    @Override
    public void getDataIntent(JSONObject data) {
        // The superclass handles the data first; only then is the edit endpoint chosen for later
        // submits.
        super.getDataIntent(data);
        isLoadOK = true;
    }

    @Override
    public String getModule() {
        return "B7";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }

    @Override
    protected String getTitleStr() {
        return "车场注册";
    }
}
