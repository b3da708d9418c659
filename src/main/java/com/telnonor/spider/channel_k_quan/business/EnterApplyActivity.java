/*
 * Builds the merchant onboarding form as an ordered list of field views and hands it to the
 * inherited initContent. The overridden hooks give the endpoint the form posts to, the endpoint
 * for the current seller's existing details, the page title, the module code and the page type.
 * Each field carries the request parameter name it maps to, a required flag, a label and a hint.
 * Selection fields also carry a request code that chooses which picker opens.
 */
package com.telnonor.spider.channel_k_quan.business;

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

/**
 * 申请入驻
 */
public class EnterApplyActivity extends AutoInputBaseActivity {


    @Override
    public String getPostUrl() {
        return "/e1/E1C/identify";
    }

    @Override
    public String getDataUrl() {
        // Both seller_id and uid are filled with the logged-in user's id, so the details requested
        // are the current user's own seller record.
        return "/e1/E1D/sellerDetail?seller_id=" + ResearchCommon.getUserId(mContext) + "&uid=" + ResearchCommon.getUserId(mContext);
    }

    @Override
    public void initViews() {

        // Views are added in display order, so the order of the add calls below is the on-screen
        // order of the form.
        List<BaseAutoView> list = new ArrayList<>();

        list.add(EnterApplyInput.newInstance(this).options
                .setParamName("seller_name").isMustInput(true).setTip("商家名称").setHint("输入商家名称")
                .getView());


        list.add(EnterApplyInput.newInstance(this).options
                .setParamName("register_number").isMustInput(true).setTip("注册号").setHint("请输入营业执照注册号")
                .getView());


        list.add(EnterApplyInput.newInstance(this).options
                .setParamName("linkman").isMustInput(true).setTip("联系人").setHint("请输入联系人")
                .getView());


        list.add(EnterApplyInput.newInstance(this).options
                .setParamName("phone").isMustInput(true).setTip("联系电话").setHint("请输联系电话")
                .getView());


        // A blank spacer view that separates the contact block from the category and image block;
        // it sets no parameter name.
        list.add(AutoEmptyView.newInstance(this).options.getView());


        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("seller_type").isMustInput(true).setTip("商家分类").setHint("请选择").setTypeOpen(CODE_GET_FOOD_BUSINESS_TYPE).getView());


        // The avatar and license selections both open the picture picker with CODE_GET_PIC. They
        // differ only in their form parameter name and the value passed to setImageParamUpload:
        // "urlsmall" for the avatar and "urllarge" for the license.
        list.add(EnterApplySelection.newInstance(this)
                .setImageParamUpload("urlsmall").options
                .setParamName("headsmall").isMustInput(true).setTip("商家头像").setHint("上传")
                .setTypeOpen(CODE_GET_PIC).getView());


        list.add(EnterApplySelection.newInstance(this)
                .setImageParamUpload("urllarge").options
                .setParamName("license").isMustInput(true).setTip("营业执照").setHint("上传")
                .setTypeOpen(CODE_GET_PIC).getView());


        // Shop photos use an album view opened with CODE_GET_ALBUM instead of the single-picture
        // code, and no hint is set.
        list.add(EnterApplyAlbum.newInstance(this).options
                .setParamName("picture").isMustInput(true).setTip("商家照片")
                .setTypeOpen(CODE_GET_ALBUM).getView());


        list.add(AutoEmptyView.newInstance(this).options.getView());


        list.add(EnterApplyInput.newInstance(this).options
                .setParamName("consume").isMustInput(true).setTip("人均消费").setHint("￥")
                .getView());


        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("worktime").isMustInput(true).setTip("营业时间").setHint("请选择")
                .setTypeOpen(CODE_GET_TIME_DISTANCE).getView());


        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("address").isMustInput(true).setTip("商家地址")
                .setTypeOpen(CODE_GET_LOCATION).getView());


        list.add(AutoEmptyView.newInstance(this).options.getView());


        // The introduction is the only field in this form marked isMustInput(false); every other
        // field here sets it to true.
        list.add(EnterApplyTextArea.newInstance(this).options
                .setParamName("introduce").isMustInput(false).setTip("商家介绍").setHint("请输入商家介绍")
                .getView());


        // The finished list is passed on only after every view has been built and added.
        initContent(list);
    }

    @Override
    protected String getTitleStr() {
        return "商家信息";
    }


    @Override
    public String getModule() {
        return "E1";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }


}
