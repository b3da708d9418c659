/*
 * Builds the voucher add or edit form, following the same pattern as the commodity form but keyed
 * on an E1Voucher "data" extra. With the extra, getPostUrl targets editVoucher with the voucher id
 * and getDataUrl targets getVoucherInfo. Without it, posting goes to addVoucher and getDataUrl
 * returns null. initViews lists the pricing and stock inputs, the use limit, the applicable scope,
 * and then the validity, use-time and rule selections, and passes them all to initContent.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;

import java.util.ArrayList;
import java.util.List;

public class E1VoucherActivity extends AutoInputBaseActivity {
    @Override
    public String getPostUrl() {
        // The cast requires the extra to be an E1Voucher. Any other serializable type fails with
        // ClassCastException.
        if (getIntent().getSerializableExtra("data") != null) {
            //编辑
            return "/e1/E1C/editVoucher?id=" + ((E1Voucher) getIntent().getSerializableExtra("data")).getId();
        } else {
            //添加
            return "/e1/E1C/addVoucher";
        }
    }

    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            //编辑
            return "/e1/E1C/getVoucherInfo?goods_id=" + ((E1Voucher) getIntent().getSerializableExtra("data")).getId();
        }
        // Returns null in add mode, because no voucher id exists to fetch.
        return null;
    }

    @Override
    public String getModule() {
        return "E1C";
    }

    @Override
    public void initViews() {
        List<BaseAutoView> list = new ArrayList<>();
        // The voucher name is the only AutoCommodityInput on this form without isMustInput(true).
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("titles")
                .setTip("券名称")
                .setHint("代金券名称")
                .getView());
        // Face value and promotion price are set with isAllowedUpdate(false), as is the validity
        // selection further down.
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("price")
                .isMustInput(true)
                .isAllowedUpdate(false)
                .setTip("券面值")
                .setHint("￥")
                .getView());
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("promotion_price")
                .isMustInput(true)
                .isAllowedUpdate(false)
                .setTip("促销价")
                .setHint("￥")
                .getView());
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("stock")
                .isMustInput(true)
                .setTip("库存")
                .setHint("0")
                .getView());
        // Takes a stacking count. According to the hint, 0 means the voucher cannot be stacked.
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("increase")
                .isMustInput(true)
                .setTip("叠加数")
                .setHint("0表示不可叠加")
                .getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(AutoCommodityUseLimit
                .newInstance(this).options
                .setParamName("limited")
                .isMustInput(false).getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        // Applicable scope is entered as free text through a mandatory AutoCommodityInput, not
        // through a selection.
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("suitable")
                .isMustInput(true)
                .setTip("适用范围")
                .setHint("请填写适用范围")
                .getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());

        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("vld")
                .isMustInput(true)
                .isAllowedUpdate(false)
                .setTip("有效期")
                .setHint("请选择")
                .setTypeOpen(65529)
                .getView());
        // Use time uses open type 65522, the same value as the merchant form's working hours.
        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("use_time")
                .isMustInput(true)
                .setTip("使用时间")
                .setHint("请选择")
                .setTypeOpen(65522)
                .getView());
        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("rule")
                .isMustInput(true)
                .setTip("使用规则")
                .setHint("请设置")
                .setTypeOpen(65520)
                .getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());

        initContent(list);

    }

    @Override
    public int getPageType() {
        // Shares page type 61182 with the commodity form.
        return 61182;
    }

    @Override
    protected String getTitleStr() {
        // The title reads "代金券添加" even when an existing voucher is being edited.
        return "代金券添加";
    }
}
