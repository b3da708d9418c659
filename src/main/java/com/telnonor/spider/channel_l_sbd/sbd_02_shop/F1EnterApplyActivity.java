/*
 * Shows and submits the merchant-information form, using the same AutoInputBaseActivity pattern as
 * the commodity and voucher forms. Unlike those forms it has one fixed submit endpoint and always
 * requests prefill data, keyed by the id from ResearchCommon.getUserId. initViews restyles the
 * existing submit button first, then builds the fields in display order. Finally it hands the list
 * to initContent.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.widget.TextView;

import com.telnonor.spider.R;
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
 * 功能描述:商家信息
 */

public class F1EnterApplyActivity extends AutoInputBaseActivity {

    /**
     * The submit endpoint is fixed, so first-time entry and later edits post to the same place.
     */
    @Override
    public String getPostUrl() {
        return "/f1/F1C/identify";
    }

    /**
     * The same user id is sent twice, once as seller_id and once as uid, so the prefill always
     * targets the current user's own seller record.
     */
    @Override
    public String getDataUrl() {
        return "/f1/F1D/sellerDetail?seller_id=" + ResearchCommon.getUserId(mContext) + "&uid=" + ResearchCommon.getUserId(mContext);
    }

    @Override
    public void initViews() {
        // R.id.tv_submit must already be in the inflated layout when initViews runs. If it is not,
        // findViewById returns null and the setText call throws NullPointerException.
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setText("保存");
        tv_submit.setBackground(mContext.getResources().getDrawable(R.drawable.btn_corners_bg_blue_22));
        List<BaseAutoView> viewList = new ArrayList<>();

        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("seller_name").isMustInput(true).setTip("商家名称").setHint("输入商家名称").getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("seller_type").isMustInput(true).setTip("商家分类").setHint("请选择").setTypeOpen(65518).getView());
        // The avatar and licence pickers share one setTypeOpen code. They differ by parameter name
        // (headsmall vs license) and by the value given to setImageParamUpload (urlsmall vs
        // urllarge).
        viewList.add(EnterApplySelection.newInstance(this).setImageParamUpload("urlsmall").options.setParamName("headsmall").isMustInput(true).setTip("商家头像").setHint("上传").setTypeOpen(65534).getView());
        viewList.add(EnterApplySelection.newInstance(this).setImageParamUpload("urllarge").options.setParamName("license").isMustInput(true).setTip("营业执照").setHint("上传").setTypeOpen(65534).getView());
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("register_number").isMustInput(true).setTip("注册号").setHint("请输入营业执照注册号").getView());
        // The photo album is required here, whereas the commodity form's album never calls
        // isMustInput.
        viewList.add(EnterApplyAlbum.newInstance(this).options.setParamName("picture").isMustInput(true).setTip("商家照片").setTypeOpen(65533).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("salephone").isMustInput(true).setTip("咨询热线").setHint("请填写咨询电话").getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("worktime").isMustInput(true).setTip("营业时间").setHint("请选择").setTypeOpen(65522).getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("address").isMustInput(true).setTip("商家地址").setTypeOpen(65532).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("consume").isMustInput(true).setTip("人均消费").setHint("￥").getView());
        // introduce is one of only two optional fields, together with the AutoEmptyView spacers
        // that carry no parameter at all.
        viewList.add(EnterApplyTextArea.newInstance(this).options.setParamName("introduce").isMustInput(false).setTip("商家介绍").setHint("请输入商家介绍").getView());
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("linkman").isMustInput(true).setTip("联系人").setHint("请输入联系人").getView());
        // phone is the only field built with setHasPhoneCode(true), and it comes directly before
        // the required code field.
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("phone").isMustInput(true).setTip("联系电话").setHint("请输联系电话").setHasPhoneCode(true).getView());
        viewList.add(EnterApplyInput.newInstance(this).options.setParamName("code").isMustInput(true).setTip("验证码").setHint("请输入验证码").getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());

        initContent(viewList);
    }

    @Override
    protected String getTitleStr() {
        return "商家信息";
    }

    @Override
    public String getModule() {
        return "F1";
    }

    @Override
    public int getPageType() {
        return 61183;
    }
}
