/*
 * Builds the add-or-edit form for a voucher (E1Voucher) with the same structure as
 * F1CommodityManagementActivity. A serializable "data" extra on the Intent switches both URLs to
 * edit mode using the voucher's id. Without the extra, posting goes to addVoucher and there is no
 * prefill URL. initViews lists the voucher fields in display order and passes them to initContent.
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

/**
 * 功能描述:代金券 添加/编辑
 */

public class F1VoucherActivity extends AutoInputBaseActivity {
    /**
     * With a voucher whose id is 12, the result is "/f1/F1C/editVoucher?id=12"; with no extra, it
     * is "/f1/F1C/addVoucher". A non-E1Voucher extra would throw ClassCastException at the cast.
     */
    @Override
    public String getPostUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            E1Voucher voucher = (E1Voucher) getIntent().getSerializableExtra("data");
            return "/f1/F1C/editVoucher?id=" + voucher.getId();
        } else {
            return "/f1/F1C/addVoucher";
        }
    }

    /**
     * As in the commodity form, the id is sent under the goods_id key; null means there is nothing
     * to prefill.
     */
    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            E1Voucher voucher = (E1Voucher) getIntent().getSerializableExtra("data");
            return "/f1/F1C/getVoucherInfo?goods_id=" + voucher.getId();
        }
        return null;
    }

    /**
     * titles is the only input built without an isMustInput call. price, promotion_price and vld
     * carry isAllowedUpdate(false), as in the commodity form. The increase hint states that 0
     * means the voucher cannot be stacked.
     */
    @Override
    public void initViews() {
        List<BaseAutoView> viewList = new ArrayList<>();
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("titles").setTip("券名称").setHint("代金券名称").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("price").isMustInput(true).isAllowedUpdate(false).setTip("券面值").setHint("￥").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion_price").isMustInput(true).isAllowedUpdate(false).setTip("促销价").setHint("￥").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("库存").setHint("0").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("increase").isMustInput(true).setTip("叠加数").setHint("0表示不可叠加").getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("suitable").isMustInput(true).setTip("适用范围").setHint("请填写适用范围").getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("vld").isMustInput(true).isAllowedUpdate(false).setTip("有效期").setHint("请选择").setTypeOpen(65529).getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("use_time").isMustInput(true).setTip("使用时间").setHint("请选择").setTypeOpen(65522).getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(true).setTip("使用规则").setHint("请设置").setTypeOpen(65520).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());

        initContent(viewList);
    }

    @Override
    protected String getTitleStr() {
        return "代金券添加";
    }


    /**
     * The module code differs from the commodity form's "F1C", while getPageType returns the same
     * value.
     */
    @Override
    public String getModule() {
        return "E1C";
    }

    @Override
    public int getPageType() {
        return 61182;
    }
}
