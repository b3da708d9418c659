/*
 * Builds the add and edit form for one of the seller's goods from a list of auto-input views,
 * handing it to the base activity through initContent. Mode depends on whether the launching
 * intent carries a J1Commodity under "data": with it, the post and load URLs include that item's
 * id; without it, goods are added and no load URL is returned. getModule, getPageType and
 * getTitleStr supply the fixed controller name, page type and title that the base activity asks
 * for.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

import com.telnonor.spider.autoview.AutoCommodityAlbum;
import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityUseLimit;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_j_quan_recreation.entity.J1Commodity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */

public class CommodityManagementActivity extends AutoInputBaseActivity {
  public final String URL_TYPE_E = "/e1/E1C";
  public final String URL_TYPE_F = "/f1/F1C";
  public final String CONTRALLER_TYPE_E = "E1C";
  public final String CONTRALLER_TYPE_F = "F1C";

  @Override
  public String getPostUrl() {
    // The "data" extra switches to edit mode, e.g. an item with id 42 posts to
    // "/f1/F1C/editGoods?id=42".
    if (getIntent().getSerializableExtra("data") != null) { //编辑页面
      return URL_TYPE_F + "/editGoods?id=" + ((J1Commodity) getIntent().getSerializableExtra("data")).getId();
    }
    return URL_TYPE_F + "/addGoods";
  }

  @Override
  public String getDataUrl() {
    if (getIntent().getSerializableExtra("data") != null) { //编辑页面
      return URL_TYPE_F + "/getGoodsInfo?goods_id=" + ((J1Commodity) getIntent().getSerializableExtra("data")).getId();
    }
    // Null in add mode, since there is no saved item to load.
    return null;
  }

  @Override
  public void initViews() {
    // Views go into the form in list order; each setParamName gives the key that field's value is
    // sent under.
    List<BaseAutoView> selectionList = new ArrayList<>();
    selectionList.add(AutoCommodityAlbum.newInstance(this).options.setTip("商品图片").setParamName("picture").getView());
    selectionList.add(AutoCommodityInput.newInstance(this).options.setParamName("titles").isMustInput(true).setTip("商品名称").setHint("请输入产品标题").getView()); //产品标题
    selectionList.add(AutoCommodityInput.newInstance(this).options.setParamName("price").isMustInput(true).setTip("商品原价").setHint("￥").getView());
    selectionList.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion_price").isMustInput(true).setTip("促销价").setHint("￥").getView());
    selectionList.add(AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("商品库存").setHint("输入库存数量").getView());
    selectionList.add(AutoEmptyView.newInstance(this).options.getView());
    selectionList.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
    selectionList.add(AutoEmptyView.newInstance(this).options.getView());
    // The setTypeOpen code picks which selector this row opens when tapped; each of the three rows
    // uses a different code.
    selectionList.add(EnterApplySelection.newInstance(this).options.setParamName("vld").isMustInput(false).setTip("有效期").setHint("选择有效期").setTypeOpen(CODE_GET_DATE_DISTANCE).getView());
    selectionList.add(EnterApplySelection.newInstance(this).options.setParamName("goods_detail").isMustInput(false).setTip("套餐详情").setHint("").setTypeOpen(CODE_GET_FOOD_DISH_M).getView());
    selectionList.add(EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(false).setTip("使用规则").setHint("").setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT).getView());
    selectionList.add(AutoEmptyView.newInstance(this).options.getView());
    selectionList.add(AutoEmptyView.newInstance(this).options.getView());
    initContent(selectionList);
  }

  @Override
  public String getModule() {
    return CONTRALLER_TYPE_F;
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
