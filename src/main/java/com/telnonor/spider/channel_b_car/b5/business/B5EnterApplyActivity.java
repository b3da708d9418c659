/*
 * Defines the seller's join-application form as a screen of AutoInputBaseActivity. The overrides
 * give the base class its title, the URL that loads the existing seller details, the URL the form
 * posts to, a page type and a module string. initViews builds eleven field views in on-screen
 * order and passes them to initContent. Each field is tied to a parameter name, and the first
 * four, from seller_name to sale_brand, are marked as required.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplyAlbum;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.autoview.EnterApplyTextArea;
import com.telnonor.spider.global.ResearchCommon;

import java.util.ArrayList;
import java.util.List;

public class B5EnterApplyActivity extends AutoInputBaseActivity {

    @Override
    protected String getTitleStr() {
        return "入驻申请";
    }

    @Override
    public String getDataUrl() {
            // The user id is read on each call and appended as the seller_id query value, so the
            // details loaded always match the current user.
            return "/b5/B5D/sellerDetail?seller_id="+ ResearchCommon.getUserId(mContext);
    }

    @Override
    public String getPostUrl() {
        return "/b5/B5C/identify";
    }

    @Override
    public int getPageType() {
        return PAGE_BUSINESS_APPLY;
    }

    @Override
    public String getModule() {
        return "B5";
    }

@Override
public void initViews() {
    // Each entry is built by a newInstance(this) chain that sets the field's options and ends with
    // getView(), which returns the BaseAutoView added here. The list order is the order handed to
    // initContent.
    List<BaseAutoView> viewList = new ArrayList<>();
    viewList.add(EnterApplyInput.newInstance(this).options.setParamName("seller_name").isMustInput(true).setTip("商家名称").setHint("输入商家名称").getView());
    viewList.add(EnterApplyInput.newInstance(this).options.setParamName("linkman").isMustInput(true).setTip("联系人").setHint("请输入联系人").getView());
    viewList.add(EnterApplyInput.newInstance(this).options.setParamName("phone").isMustInput(true).setTip("联系电话").setHint("请输联系电话").getView());
    viewList.add(EnterApplySelection.newInstance(this).options.setParamName("sale_brand").isMustInput(true).setTip("主营品牌").setHint("选择").setTypeOpen(CODE_CAR_BRAND_SELECT).getView());
    viewList.add(EnterApplyInput.newInstance(this).options.setParamName("register_number").isMustInput(false).setTip("注册号").setHint("请输入营业执照注册号").getView());
    // The image fields pass an upload key through setImageParamUpload. headsmall uses "urlsmall",
    // while license and proxy use "urllarge". The CODE_ constant given to setTypeOpen picks what
    // each field opens.
    viewList.add(EnterApplySelection.newInstance(this).setImageParamUpload("urlsmall").options.setParamName("headsmall").isMustInput(false).setTip("商家头像").setHint("上传").setTypeOpen(CODE_GET_PIC).getView());
    viewList.add(EnterApplySelection.newInstance(this).setImageParamUpload("urllarge").options.setParamName("license").isMustInput(false).setTip("营业执照").setHint("上传").setTypeOpen(CODE_GET_PIC).getView());
    viewList.add(EnterApplyAlbum.newInstance(this).options.setParamName("picture").isMustInput(false).setTip("商家照片").setTypeOpen(CODE_GET_ALBUM).getView());
    viewList.add(EnterApplySelection.newInstance(this).setImageParamUpload("urllarge").options.setParamName("proxy").isMustInput(false).setTip("4S授权书").setTypeOpen(CODE_GET_PIC).getView());
    viewList.add(EnterApplySelection.newInstance(this).options.setParamName("address").isMustInput(false).setTip("公司地址").setTypeOpen(CODE_GET_LOCATION).getView());
    viewList.add(EnterApplyTextArea.newInstance(this).options.setParamName("introduce").isMustInput(false).setTip("公司介绍").setHint("请输入公司介绍").getView());

    initContent(viewList);

}
}
