/*
 * Provides the form for adding or editing a voucher, built from AutoInputBaseActivity's auto-view
 * components. The mode depends on a serializable "data" extra holding a J1Voucher. With the extra,
 * the post URL targets that voucher's id and the data URL loads its details; without it, the add
 * URL is used and there is nothing to load. initViews assembles the ordered field list, each field
 * tied to a request parameter name, and hands it to initContent. The remaining overrides supply
 * the module id, page type and title to the base class.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends AutoInputBaseActivity {

    @Override
    public String getPostUrl() {
        // Edit mode is detected by the presence of the "data" extra, which must be a J1Voucher or
        // the cast throws. Example: a voucher with id 42 yields "/f1/F1C/editVoucher?id=42".
        if (getIntent().getSerializableExtra("data") != null) {
            return "/f1/F1C/editVoucher?id=" + ((J1Voucher) getIntent().getSerializableExtra("data")).getId();
        } else return "/f1/F1C/addVoucher";
    }

    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            // The voucher id is sent under the query name goods_id. With id 42, the result is
            // "/f1/F1C/getVoucherInfo?goods_id=42".
            return "/f1/F1C/getVoucherInfo?goods_id=" + ((J1Voucher) getIntent().getSerializableExtra("data")).getId();
        }
        // In add mode there is no existing voucher, so null is returned instead of a URL.
        return null;
    }

    @Override
    public void initViews() {

        // Fields appear, and are handed to initContent, in the order they are added to this list.
        List<BaseAutoView> viewArrayList = new ArrayList<>();


        // Unlike the fields after it, this one makes no isMustInput call, so its required state is
        // whatever the builder defaults to.
        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("titles")
                .setTip("券名称")
                .setHint("代金券名称")
                .getView());
        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("price")
                .isMustInput(true)
                .setTip("券面值")
                .setHint("￥")
                .getView());
        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("promotion_price")
                .isMustInput(true)
                .setTip("促销价")
                .setHint("￥")
                .getView());
        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("stock")
                .isMustInput(true)
                .setTip("库存")
                .setHint("0")
                .getView());

        // The hint states that 0 means the voucher cannot be stacked.
        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("increase")
                .isMustInput(true)
                .setTip("叠加数")
                .setHint("0表示不可叠加")
                .getView());

        // Empty views carry no parameter name; they only separate groups of fields.
        viewArrayList.add(AutoEmptyView.newInstance(this).options.getView());

        viewArrayList.add(AutoCommodityUseLimit.newInstance(this).options
                .setParamName("limited")
                .isMustInput(false)//此使用限制组件无需校验
                .getView());

        viewArrayList.add(AutoEmptyView.newInstance(this).options.getView());

        viewArrayList.add(AutoCommodityInput.newInstance(this).options
                .setParamName("suitable")
                .isMustInput(true)
                .setTip("适用范围")
                .setHint("请填写适用范围")
                .getView());

        viewArrayList.add(AutoEmptyView.newInstance(this).options.getView());

        // The three selection rows pass different request-code constants from the base class
        // through setTypeOpen, which chooses which picker opens for each row.
        viewArrayList.add(EnterApplySelection.newInstance(this).options
                .setParamName("vld")
                .isMustInput(true)
                .setTip("有效期")
                .setHint("请选择")
                .setTypeOpen(CODE_GET_DATE_DISTANCE)
                .getView());

        viewArrayList.add(EnterApplySelection.newInstance(this).options
                .setParamName("use_time")
                .isMustInput(true)
                .setTip("使用时间")
                .setHint("请选择")
                .setTypeOpen(CODE_GET_TIME_DISTANCE)
                .getView());

        viewArrayList.add(EnterApplySelection.newInstance(this).options
                .setParamName("rule")
                .isMustInput(true)
                .setTip("使用规则")
                .setHint("请设置")
                .setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT)
                .getView());

        viewArrayList.add(AutoEmptyView.newInstance(this).options.getView());


        // initContent is called once, with the complete list, after every field has been added.
        initContent(viewArrayList);


    }

    @Override
    public String getModule() {
        // Module identifier that this screen hands to the base class.
        return "E1C";
    }

    @Override
    public int getPageType() {
        return PAGE_COMMODITY_MANAGEMENT;
    }

    @Override
    protected String getTitleStr() {
        // The same title is shown in both add and edit mode.
        return "代金券添加";
    }

}
