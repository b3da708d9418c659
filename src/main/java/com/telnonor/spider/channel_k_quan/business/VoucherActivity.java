/*
 * Builds the add-or-edit form for a voucher as an ordered list of field views. The mode depends on
 * a K1Voucher passed in the intent extra "data". With it, the post and data URLs carry that
 * voucher's id; without it, the form posts to addVoucher and no data URL is given. The same field
 * list is built in both modes.
 */
package com.telnonor.spider.channel_k_quan.business;

import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_k_quan.entity.K1Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends AutoInputBaseActivity {

    @Override
    public String getPostUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            // The extra is read once for the null test and again for the cast; a non-null extra of
            // another type would throw ClassCastException here.
            K1Voucher bean = (K1Voucher) getIntent().getSerializableExtra("data");
            // In edit mode, for example, a voucher with id 42 posts to /e1/E1C/editVoucher?id=42.
            return "/e1/E1C/editVoucher?id=" + bean.getId();
        }
        return "/e1/E1C/addVoucher";
    }

    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            K1Voucher bean = (K1Voucher) getIntent().getSerializableExtra("data");
            // The same voucher id is sent as goods_id when the current values are loaded.
            return "/e1/E1C/getVoucherInfo?goods_id=" + bean.getId();
        }
        // In add mode there is no voucher id to query, so null is returned.
        return null;
    }

    @Override
    public String getModule() {
        return "E1C";
    }

    @Override
    public int getPageType() {
        return PAGE_COMMODITY_MANAGEMENT;
    }

    @Override
    public void initViews() {
        List<BaseAutoView> list = new ArrayList<>();

        // The name is the only field here without an isMustInput call. Of the rest, only the
        // usage-limit view sets it to false; all the others set true.
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("titles").setTip("券名称").setHint("代金券名称")
                .getView());

        list.add(AutoCommodityInput.newInstance(this).options.setParamName("price").isMustInput(true).setTip("券面值").setHint("￥")
                .getView());

        list.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion_price").isMustInput(true).setTip("促销价").setHint("￥")
                .getView());

        list.add(AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("库存").setHint("0")
                .getView());

        // The hint says 0 means the voucher cannot be stacked.
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("increase").isMustInput(true).setTip("叠加数").setHint("0表示不可叠加")
                .getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());

        list.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());

        list.add(AutoCommodityInput.newInstance(this).options.setParamName("suitable").isMustInput(true).setTip("适用范围").setHint("请填写适用范围")
                .getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());


        // The validity period uses the date-range picker code. Usage time uses the time-range code
        // that the onboarding form also uses for business hours.
        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("vld").isMustInput(true).setTip("有效期").setHint("请选择")
                .setTypeOpen(CODE_GET_DATE_DISTANCE).getView());


        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("use_time").isMustInput(true).setTip("使用时间").setHint("请选择")
                .setTypeOpen(CODE_GET_TIME_DISTANCE).getView());


        // Usage rules are entered on a text-article editing screen opened with
        // CODE_GET_TEXT_ARTICLE_EDIT.
        list.add(EnterApplySelection.newInstance(this).options
                .setParamName("rule").isMustInput(true).setTip("使用规则").setHint("请设置")
                .setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT).getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());


        initContent(list);
    }

    @Override
    protected String getTitleStr() {
        return "代金券添加";
    }
}
