/*
 * Defines the add or edit form for a goods item on top of AutoInputBaseActivity, which supplies
 * the URLs, the field list and the page settings. Whether the screen edits or adds depends only on
 * a serializable "data" extra holding a K1Commodity: if it is present, both URLs carry its id; if
 * it is absent, data loading is skipped and the form posts to the add endpoint. initViews builds
 * the ordered field list and hands it to initContent, each field tagged with the parameter name it
 * stands for.
 */
package com.telnonor.spider.channel_k_quan.business;

import com.telnonor.spider.autoview.AutoCommodityAlbum;
import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_k_quan.entity.K1Commodity;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagementActivity extends AutoInputBaseActivity {

    public final String URL_TYPE_E = "/e1/E1C";
    public final String URL_TYPE_F = "/f1/F1C";
    public final String CONTRALLER_TYPE_E = "E1C";
    public final String CONTRALLER_TYPE_F = "F1C";

    @Override
    public String getPostUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            return URL_TYPE_E + "/editGoods?id=" + ((K1Commodity)getIntent().getSerializableExtra("data")).getId();
        } else{
            return URL_TYPE_E + "/addGoods";
        }
    }

    @Override
    public String getDataUrl() {
        if (getIntent().getSerializableExtra("data") != null) {
            return URL_TYPE_E + "/getGoodsInfo?goods_id=" + ((K1Commodity)getIntent().getSerializableExtra("data")).getId();
        } else{
            return null;
        }
    }

    @Override
    public void initViews() {
        List<BaseAutoView> list = new ArrayList<>();
        list.add(AutoCommodityAlbum.newInstance(this).options.setTip("商品图片").setParamName("picture").getView());
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("titles").isMustInput(true).setTip("商品名称").setHint("请输入产品标题").getView());
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("price").isMustInput(true).setTip("商品原价").setHint("￥").getView());
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion_price").isMustInput(true).setTip("促销价").setHint("￥").getView());
        list.add(AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("商品库存").setHint("输入库存数量").getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        // Each selection field carries its own request code, which tells the base activity which
        // picker to open for it.
        list.add(EnterApplySelection.newInstance(this).options.setParamName("vld").isMustInput(false).setTip("有效期").setHint("选择有效期").setTypeOpen(CODE_GET_DATE_DISTANCE).getView());
        list.add(EnterApplySelection.newInstance(this).options.setParamName("goods_detail").isMustInput(false).setTip("套餐详情").setHint("").setTypeOpen(CODE_GET_FOOD_DISH_M).getView());
        list.add(EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(false).setTip("使用规则").setHint("").setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT).getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());
        initContent(list);
    }

    @Override
    public String getModule() {
        // Matches the E1C controller used in the URLs above.
        return "E1C";
    }

    @Override
    public int getPageType() {
        return PAGE_COMMODITY_MANAGEMENT;
    }

    @Override
    protected String getTitleStr() {
        return "编辑商品";
    }
}
