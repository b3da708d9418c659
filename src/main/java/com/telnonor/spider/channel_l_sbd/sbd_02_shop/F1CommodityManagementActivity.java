/*
 * Builds the add-or-edit form for one commodity (F1Commodity) on top of AutoInputBaseActivity. The
 * mode is set by whether the launching Intent carries a serializable "data" extra. With the extra,
 * getPostUrl and getDataUrl both embed that commodity's id. Without it, posting targets the add
 * endpoint and getDataUrl returns null. initViews assembles the field views in display order and
 * passes them to initContent in one call.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.autoview.AutoCommodityAlbum;
import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.autoview.EnterApplyTextArea;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.F1Commodity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:编辑商品
 */

public class F1CommodityManagementActivity extends AutoInputBaseActivity {

    /**
     * Chooses the submit endpoint from the "data" extra. A passed commodity with id 7 yields
     * "/f1/F1C/editGoods?id=7"; no extra yields "/f1/F1C/addGoods". The extra is cast without a
     * type check, so a value of another Serializable type throws ClassCastException here.
     */
    @Override
    public String getPostUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            F1Commodity f1Commodity = (F1Commodity) getIntent().getSerializableExtra("data");
            return "/f1/F1C/editGoods?id=" + f1Commodity.getId();
        } else {
            return "/f1/F1C/addGoods";
        }
    }

    /**
     * Returns a prefill URL only in edit mode, keyed as goods_id rather than id; with no "data"
     * extra the result is null.
     */
    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            F1Commodity f1Commodity = (F1Commodity) getIntent().getSerializableExtra("data");
            return "/f1/F1C/getGoodsInfo?goods_id=" + f1Commodity.getId();
        }

        return null;
    }

    /**
     * Each field is made by chaining options setters and ending with getView(). setParamName names
     * the field's parameter, and isMustInput marks it as required or optional. The AutoEmptyView
     * entries separate groups of fields. The list order is the order handed to initContent, so
     * moving an add call moves that field.
     */
    @Override
    public void initViews() {
        List<BaseAutoView> viewList = new ArrayList<>();
        viewList.add(AutoCommodityAlbum.newInstance(this).options.setTip("商品图片").setParamName("picture").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("titles").isMustInput(true).setTip("商品名称").setHint("请输入产品标题").getView());
        // Both price fields and the vld selection below are built with isAllowedUpdate(false); the
        // other fields leave that option unset.
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("price").isMustInput(true).isAllowedUpdate(false).setTip("商品原价").setHint("￥").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion_price").isMustInput(true).isAllowedUpdate(false).setTip("促销价").setHint("￥").getView());
        viewList.add(AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("商品库存").setHint("输入库存数量").getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        // The three EnterApplySelection fields differ only by parameter, texts and the setTypeOpen
        // code passed to each.
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("vld").isMustInput(true).isAllowedUpdate(false).setTip("有效期").setHint("选择有效期").setTypeOpen(65529).getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("goods_detail").isMustInput(true).setTip("套餐详情").setHint("").setTypeOpen(65517).getView());
        viewList.add(EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(true).setTip("使用规则").setHint("").setTypeOpen(65520).getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(EnterApplyTextArea.newInstance(this).options.setParamName("selling_point").isMustInput(false).setTip("商品卖点").setHint("商品的核心卖点，字数在30个汉字以内").getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());
        viewList.add(AutoEmptyView.newInstance(this).options.getView());

        initContent(viewList);
    }

    @Override
    protected String getTitleStr() {
        return "编辑商品";
    }

    @Override
    public String getModule() {
        return "F1C";
    }

    /**
     * Returns the same page type value as F1VoucherActivity.
     */
    @Override
    public int getPageType() {
        return 61182;
    }
}
