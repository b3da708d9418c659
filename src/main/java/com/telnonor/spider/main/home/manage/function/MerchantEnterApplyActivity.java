/*
 * Builds the merchant application form as a list of configured row views and hands it to the base
 * activity, which gets the post path and page type through overrides. The SHOP_ID extra decides
 * the mode: a non-empty id switches the title, submit label and submit background to the editing
 * variant, otherwise the new-application defaults stay. Every row is created with
 * newInstance(this), set up through its options chain (parameter name, required flag, label, hint,
 * and for pickers an open-type code), and turned into a view with getView().
 */
package com.telnonor.spider.main.home.manage.function;

import android.text.TextUtils;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.base.AutoCommodityRowRadioButton;
import com.telnonor.spider.main.home.manage.base.AutoEmptyView;
import com.telnonor.spider.main.home.manage.base.AutoInputBaseActivity;
import com.telnonor.spider.main.home.manage.base.BaseAutoView;
import com.telnonor.spider.main.home.manage.base.EnterApplyAlbum;
import com.telnonor.spider.main.home.manage.base.EnterApplyInput;
import com.telnonor.spider.main.home.manage.base.EnterApplySelection;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻表单：没有商家 id 时申请入驻，有商家 id 时修改商家信息
 */
public class MerchantEnterApplyActivity extends AutoInputBaseActivity {

    @Override
    protected String getTitleStr() {
        // Any non-empty SHOP_ID counts as editing an existing merchant; null and the empty string
        // both fall through to the application title.
        if (!TextUtils.isEmpty(getParamId())) {
            return "商家信息";
        }
        return "商家入驻";
    }

    @Override
    public String getParamId() {
        // Returns null when the extra is absent, which getTitleStr and initViews treat the same as
        // an empty string through TextUtils.isEmpty.
        return getIntent().getStringExtra("SHOP_ID");
    }

    @Override
    public void initViews() {
        // Only the edit mode changes the submit button, so a new application keeps the text and
        // background the layout gives it.
        if (!TextUtils.isEmpty(getParamId())) {
            TextView tv_submit = findViewById(R.id.tv_submit);
            tv_submit.setText("保存");
            tv_submit.setBackground(mContext.getResources().getDrawable(R.drawable.btn_corners_bg_blue_22));
        }
        // Rows reach initContent in the order they are added here: sixteen field rows, with
        // AutoEmptyView entries placed between groups.
        List<BaseAutoView> views = new ArrayList<>();
        //1,商家名称
        views.add(EnterApplyInput.newInstance(this).options.setParamName("shopName").isMustInput(true).setTip("商家名称").setHint("输入商家名称").getView());
        //2,商家分类
        views.add(EnterApplySelection.newInstance(this).options.setParamName("shopTypeId").isMustInput(true).setIsIntData(true).setTip("商家分类").setHint("选择").setTypeOpen(CODE_GET_FOOD_BUSINESS_TYPE).getView());
        //3,商家头像
        views.add(EnterApplySelection.newInstance(this).setImageParamUpload("headImg").options.setParamName("headImg").isMustInput(true).setTip("商家头像").setHint("上传").setTypeOpen(CODE_GET_PIC).getView());
        //4,营业执照
        views.add(EnterApplySelection.newInstance(this).setImageParamUpload("licenseImg").options.setParamName("licenseImg").isMustInput(true).setTip("营业执照").setHint("上传").setTypeOpen(CODE_GET_PIC).getView());
        //5,注册号
        views.add(EnterApplyInput.newInstance(this).options.setParamName("registerNo").isMustInput(true).setTip("注册号").setHint("请输入营业执照注册号").getView());
        // Spacer closing the identity group; it has no parameter name set.
        views.add(AutoEmptyView.newInstance(this).options.getView());
        //6,人均消费
        views.add(EnterApplyInput.newInstance(this).options.setParamName("consume").isMustInput(true).setTip("人均消费").setHint("￥").getView());
        //7,商家电话
        views.add(EnterApplyInput.newInstance(this).options.setParamName("salePhone").isMustInput(true).setTip("商家电话").setHint("请输入商家电话").getView());
        //8,商家地址
        views.add(EnterApplySelection.newInstance(this).options.setParamName("address").isMustInput(true).setTip("商家地址").setHint("选择").setTypeOpen(CODE_GET_LOCATION).getView());
        //9,营业时间
        views.add(EnterApplySelection.newInstance(this).options.setParamName("workTime").isMustInput(true).setTip("营业时间").setHint("选择").setTypeOpen(CODE_GET_TIME_HM).getView());
        //10,营业状态
        views.add(AutoCommodityRowRadioButton.newInstance(this).addCheckBox("1", "营业中").addCheckBox("2", "暂停营业").addCheckBox("3", "已关门").options.setParamName("workStatus").isMustInput(true).setTip("营业状态").getView());
        // Spacer before the album group. Of the sixteen field rows only introduce and salesCode
        // pass isMustInput(false), and the workStatus row above offers the keys 1, 2 and 3 paired
        // with their labels.
        views.add(AutoEmptyView.newInstance(this).options.getView());
        //11,商家相册
        views.add(EnterApplyAlbum.newInstance(this).options.setParamName("businessImg").isMustInput(true).setTip("商家相册").setTypeOpen(CODE_GET_ALBUM).getView());
        //12,商家介绍
        views.add(EnterApplySelection.newInstance(this).options.setParamName("introduce").isMustInput(false).setTip("商家介绍").setHint("").setTypeOpen(CODE_GET_FOOD_DISH_M).getView());
        // Spacer before the contact group, in which phone enables setHasPhoneCode and salesCode
        // enables setScanGet.
        views.add(AutoEmptyView.newInstance(this).options.getView());
        //13,联系人
        views.add(EnterApplyInput.newInstance(this).options.setParamName("linkMan").isMustInput(true).setTip("联系人").setHint("请输入联系人").getView());
        //14,联系电话
        views.add(EnterApplyInput.newInstance(this).options.setParamName("phone").isMustInput(true).setTip("联系电话").setHint("请输联系电话").setHasPhoneCode(true).getView());
        //15,验证码
        views.add(EnterApplyInput.newInstance(this).options.setParamName("code").isMustInput(true).setTip("验证码").setHint("请输入验证码").getView());
        //16,销售码
        views.add(EnterApplyInput.newInstance(this).options.setParamName("salesCode").isMustInput(false).setTip("销售码").setHint("请扫码或者输入销售码").setScanGet(true).getView());
        // A trailing spacer ends the list after the sales code row.
        views.add(AutoEmptyView.newInstance(this).options.getView());
        // initContent receives the list only once, so a new row must be added before this call.
        initContent(views);
    }

    @Override
    public String getPostUrl() {
        // The same path is returned in both modes; the shop id, when present, is exposed only
        // through getParamId.
        return "/e1/E1C/identify";
    }

    @Override
    public int getPageType() {
        // Page type reported to the base class; keep it unchanged unless the base class handling
        // of PAGE_BUSINESS_APPLY changes too.
        return PAGE_BUSINESS_APPLY;
    }
}
