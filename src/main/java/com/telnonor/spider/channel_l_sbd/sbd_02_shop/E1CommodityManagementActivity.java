/*
 * Builds the form page for adding or editing a commodity, using the field-view framework that
 * AutoInputBaseActivity supplies. The mode depends on whether the launching intent carries a
 * serializable "data" extra, cast to E1Commodity. With the extra, getPostUrl targets editGoods
 * with that item's id and getDataUrl points at getGoodsInfo. Without it, posting goes to addGoods
 * and getDataUrl returns null. initViews builds every field view in display order and hands the
 * finished list to initContent.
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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Commodity;

import java.util.ArrayList;
import java.util.List;

public class E1CommodityManagementActivity extends AutoInputBaseActivity {
    @Override
    public String getPostUrl() {
        // Both the presence check and the cast read the same extra. The cast requires the extra to
        // be an E1Commodity, or it throws ClassCastException.
        if (getIntent().getSerializableExtra("data") != null) {
            //编辑
            return "/e1/E1C/editGoods?id=" + ((E1Commodity) getIntent().getSerializableExtra("data")).getId();
        } else {
            //添加
            return "/e1/E1C/addGoods";
        }
    }

    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            //编辑
            return "/e1/E1C/getGoodsInfo?goods_id=" + ((E1Commodity) getIntent().getSerializableExtra("data")).getId();
        }
        // Returns null in add mode, because there is no existing id to fetch.
        return null;
    }

    @Override
    public String getModule() {
        return "E1C";
    }

    @Override
    public void initViews() {
        // The order of the add calls is the order of the fields on the form. setParamName gives
        // the parameter name each field is bound to, such as "titles" or "price".
        List<BaseAutoView> list = new ArrayList<>();
        list.add(AutoCommodityAlbum
                .newInstance(this).options
                .setTip("商品图片")
                .setParamName("picture")
                .getView());
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("titles")
                .isMustInput(true)
                .setTip("商品名称")
                .setHint("请输入产品标题")
                .getView());
        // Original price, and promotion price below, are both mandatory and set with
        // isAllowedUpdate(false). The validity field further down is configured the same way.
        list.add(AutoCommodityInput
                .newInstance(this).options
                .setParamName("price")
                .isMustInput(true)
                .isAllowedUpdate(false)
                .setTip("商品原价")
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
                .setTip("商品库存")
                .setHint("输入库存数量")
                .getView());

        // AutoEmptyView entries get no parameter name, tip or hint. They sit between the groups of
        // fields.
        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(AutoCommodityUseLimit
                .newInstance(this).options
                .setParamName("limited")
                .isMustInput(false).getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        // The setTypeOpen values are passed through as given. The validity and rule fields here
        // use the same 65529 and 65520 as the matching fields on the voucher form.
        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("vld")
                .isMustInput(true)
                .isAllowedUpdate(false)
                .setTip("有效期")
                .setHint("选择有效期")
                .setTypeOpen(65529)
                .getView());

        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("goods_detail")
                .isMustInput(true)
                .setTip("套餐详情")
                .setHint("")
                .setTypeOpen(65519)
                .getView());
        list.add(EnterApplySelection
                .newInstance(this).options
                .setParamName("rule")
                .isMustInput(true)
                .setTip("使用规则")
                .setHint("")
                .setTypeOpen(65520)
                .getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());

        // Selling point is one of only two optional fields, along with the use limit. Its hint
        // states a 30-character limit, which nothing in this class checks.
        list.add(EnterApplyTextArea
                .newInstance(this).options
                .setParamName("selling_point")
                .isMustInput(false)
                .setTip("商品卖点")
                .setHint("商品的核心卖点，字数在30个汉字以内")
                .getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        // initContent takes the complete list in one call, so every field must be added before
        // this line.
        initContent(list);

    }

    @Override
    public int getPageType() {
        // Uses the same page type, 61182, as E1VoucherActivity.
        return 61182;
    }

    @Override
    protected String getTitleStr() {
        // The title reads "编辑商品" in both add and edit mode.
        return "编辑商品";
    }
}
