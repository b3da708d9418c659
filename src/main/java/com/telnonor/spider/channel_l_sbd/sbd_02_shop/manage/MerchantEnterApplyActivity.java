/*
 * Builds a merchant application form with two tabs. The tab index switches the submit URL, the
 * detail URL, the module code and the merchant-type option set. initViews adds the tabs and then
 * assembles the form views in display order. Each view is set up through its options builder with
 * a parameter name, a required flag, a label and a hint, and the list is handed to initContent.
 * The overridden getters read currentTab each time they are called, so their results follow the
 * selected tab.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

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
 * 商家加盟申请界面（美食/娱乐）
 */
public class MerchantEnterApplyActivity extends AutoInputBaseActivity {
    /**
     * Tab labels in index order; index 0 maps to the E1 endpoints and index 1 to F1.
     */
    private String[] mTitles = {"美食加盟","娱乐加盟"};
    /**
     * Index of the selected tab, 0 until the tab listener runs; any value other than 0 takes the
     * F1 branch in every getter.
     */
    private int currentTab = 0;
    /**
     * Kept as a field so the tab listener can clear and reconfigure the merchant-type selection
     * that initViews created; it is null before that.
     */
    private BaseAutoView selectMerchantType;

    @Override
    public String getPostUrl() {
        //提交
        if(currentTab == 0){
            // The submit paths differ only by module prefix, E1 for tab 0 and F1 otherwise.
            return "/e1/E1C/identify";
        }else{
            return "/f1/F1C/identify";
        }
    }

    @Override
    public String getDataUrl() {
        if(currentTab == 0){
            // The current user id fills both seller_id and uid in the query string.
            return "/e1/E1D/sellerDetail?seller_id=" + ResearchCommon.getUserId(mContext) + "&uid=" + ResearchCommon.getUserId(mContext);
        }else{
             return "/f1/F1D/sellerDetail?seller_id=" + ResearchCommon.getUserId(mContext) + "&uid=" + ResearchCommon.getUserId(mContext);
        }
    }

    @Override
    public String getModule() {
        if(currentTab == 0){
            // The module code follows the same tab split as the URLs.
            return "E1";
        }else{
            return "F1";
        }
    }

    @Override
    public void initViews() {
        TabLayout tlMSlider = (TabLayout) findViewById(R.id.tlMerchantEnterSlider);
        // The slider is made visible before the tabs are added.
        tlMSlider.setVisibility(View.VISIBLE);
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tlMSlider.newTab().setText(mTitles[i]);
            tlMSlider.addTab(tab);
        }
        // Registered after the tabs are added, so TabLayout's automatic selection of the first tab
        // does not reach it and currentTab keeps its default of 0.
        tlMSlider.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Skipped when the selection view or its options have not been built yet.
                if(selectMerchantType != null && selectMerchantType.options != null){
                    // Clears the previous choice first, because merchant-type values belong to one
                    // tab's option set. The view is then reconfigured with the new tab's type
                    // code: 65521 for tab 0 and 65518 for tab 1.
                    selectMerchantType.onSelectedReturn("");
                    int typeOpen = 0;
                    if(currentTab == 0){
                        typeOpen = 65521;
                    }else{
                        typeOpen = 65518;
                    }
                    selectMerchantType.options.setParamName("seller_type")
                            .isMustInput(true)
                            .setTip("商家分类")
                            .setHint("请选择")
                            .setTypeOpen(typeOpen);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Insertion order is the order of the fields in the form.
        List<BaseAutoView> contentList = new ArrayList<>();
        //商家名称
        BaseAutoView item = EnterApplyInput.newInstance(this).options
                .setParamName("seller_name")
                .isMustInput(true)
                .setTip("商家名称")
                .setHint("输入商家名称")
                .getView();
        contentList.add(item);

        //商家分类，选项类型随当前标签变化
        int typeOpen = 0;
        // currentTab is still 0 here, so the selection starts with 65521; the listener changes it
        // later.
        if(currentTab == 0){
            typeOpen = 65521;
        }else{
            typeOpen = 65518;
        }
        selectMerchantType = EnterApplySelection.newInstance(this).options
                .setParamName("seller_type")
                .isMustInput(true)
                .setTip("商家分类")
                .setHint("请选择")
                .setTypeOpen(typeOpen)
                .getView();
        contentList.add(selectMerchantType);

        //商家头像
        BaseAutoView headsmall = EnterApplySelection.newInstance(this)
                .setImageParamUpload("urlsmall")
                .options.setParamName("headsmall")
                .isMustInput(true).setTip("商家头像").setHint("上传").setTypeOpen(65534)
                .getView();
        // The avatar and licence pickers share type code 65534 but upload under different keys,
        // urlsmall and urllarge.
        contentList.add(headsmall);
        //营业执照
        BaseAutoView settledImg = EnterApplySelection.newInstance(this)
                .setImageParamUpload("urllarge")
                .options.setParamName("license")
                .isMustInput(true).setTip("营业执照").setHint("上传").setTypeOpen(65534)
                .getView();

        contentList.add(settledImg);
        //注册号
        BaseAutoView number =  EnterApplyInput.newInstance(this).options
                .setParamName("register_number")
                .isMustInput(true)
                .setTip("注册号")
                .setHint("请输入营业执照注册号")
                .getView();
        contentList.add(number);
        //相册
        BaseAutoView album = EnterApplyAlbum.newInstance(this).options
                .setParamName("picture")
                .isMustInput(true)
                .setTip("商家照片")
                .setTypeOpen(65533)
                .getView();
        contentList.add(album);

        // Adds an entry with no parameter name between the album and the phone field.
        contentList.add(AutoEmptyView.newInstance(this).options.getView());

        //咨询热线
        BaseAutoView phone = EnterApplyInput.newInstance(this).options
                .setParamName("salephone")
                .isMustInput(true)
                .setTip("咨询热线")
                .setHint("请填写咨询电话")
                .getView();
        contentList.add(phone);
        //营业时间
        BaseAutoView worktime = EnterApplySelection.newInstance(this).options
                .setParamName("worktime")
                .isMustInput(true)
                .setTip("营业时间")
                .setHint("请选择")
                .setTypeOpen(65522)
                .getView();
        contentList.add(worktime);
        //商家地址
        BaseAutoView address = EnterApplySelection.newInstance(this).options
                .setParamName("address")
                .isMustInput(true)
                .setTip("商家地址")
                .setTypeOpen(65532)
                .getView();

        contentList.add(address);
        contentList.add(AutoEmptyView.newInstance(this).options.getView());

        //人均消费
        BaseAutoView consume = EnterApplyInput.newInstance(this).options
                .setParamName("consume")
                .isMustInput(true)
                .setTip("人均消费")
                .setHint("￥")
                .getView();
        contentList.add(consume);
        //商家介绍
        BaseAutoView introduce = EnterApplyTextArea.newInstance(this).options
                .setParamName("introduce")
                .isMustInput(false)
                .setTip("商家介绍")
                .setHint("请输入商家介绍")
                .getView();
        // The introduction is the only field marked as not required.
        contentList.add(introduce);
        //联系人
        BaseAutoView linkman = EnterApplyInput.newInstance(this).options
                .setParamName("linkman")
                .isMustInput(true)
                .setTip("联系人")
                .setHint("请输入联系人")
                .getView();
        contentList.add(linkman);
        //联系电话
        BaseAutoView cPhone = EnterApplyInput.newInstance(this).options
                .setParamName("phone")
                .isMustInput(true)
                .setTip("联系电话")
                .setHint("请输联系电话")
                .setHasPhoneCode(true)
                .getView();
        // The contact phone enables setHasPhoneCode, and the verification-code field follows it.
        contentList.add(cPhone);
        //验证码
        BaseAutoView code = EnterApplyInput.newInstance(this).options
                .setParamName("code")
                .isMustInput(true)
                .setTip("验证码")
                .setHint("请输入验证码")
                .getView();
        contentList.add(code);

        //销售码
        BaseAutoView unionid = EnterApplyInput.newInstance(this).options
                .setParamName("unionid")
                .isMustInput(true)
                .setTip("销售码")
                .setHint("请扫码或者输入销售码")
                .setScanGet(true)
                .getView();
        // The sales-code field accepts a scanned value through setScanGet as well as typed input.
        contentList.add(unionid);
        contentList.add(AutoEmptyView.newInstance(this).options.getView());
        // Hands the finished list, including its trailing empty entry, to initContent.
        initContent(contentList);
    }

    @Override
    public int getPageType() {
        // Returns a fixed code that does not depend on the selected tab.
        return 61183;
    }


    @Override
    protected String getTitleStr() {
        // The title stays the same for both tabs.
        return "商家加盟";
    }
}
