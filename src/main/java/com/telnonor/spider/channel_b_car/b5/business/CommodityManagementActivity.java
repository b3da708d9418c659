/*
 * Builds the goods add/edit form as an ordered list of field views, each bound to a request
 * parameter name, and passes that list to initContent. Whether the form edits or adds depends on
 * the launching intent: when it carries a "data" extra, which is cast to B5CarCommodity, both the
 * post path and the data path carry that record's id. Without the extra, posting goes to the add
 * path and no data path is returned. The module name "B5C" and the page type constant are what
 * this screen reports to its base class.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.view.View;

import com.telnonor.spider.autoview.AutoCommodityAlbum;
import com.telnonor.spider.autoview.AutoCommodityDetailInput;
import com.telnonor.spider.autoview.AutoCommodityInput;
import com.telnonor.spider.autoview.AutoCommodityRowCheckBox;
import com.telnonor.spider.autoview.AutoCommodityRowRadioButton;
import com.telnonor.spider.autoview.AutoCommodityRowSwitch;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.channel_b_car.Entity.B5CarCommodity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理---编辑
 */
public class CommodityManagementActivity extends AutoInputBaseActivity {

    @Override
    public String getPostUrl() {
        // The extra is read and cast twice, once for the null check and once for the id, so a
        // non-null extra of another type fails with a ClassCastException here.
        if(getIntent().getSerializableExtra("data")!=null){
            return "/b5/B5C/editGoods?id="+((B5CarCommodity)getIntent().getSerializableExtra("data")).getId();
        }
        return "/b5/B5C/addGoods";
    }

    @Override
    public String getDataUrl() {
        // Same test as getPostUrl, so the post path and the data path always agree on edit versus
        // add.
        if(getIntent().getSerializableExtra("data")!=null){
            return "/b5/B5C/getGoodsInfo?goods_id="+((B5CarCommodity)getIntent().getSerializableExtra("data")).getId();
        }
        // A null data path is returned only for a new record.
        return null;
    }

    @Override
    public void initViews() {
        List<BaseAutoView> listView=new ArrayList<>();
        // The list order is the order the views are handed to initContent; each setParamName value
        // names the field in the posted data.
        listView.add(AutoCommodityAlbum.newInstance(this).options.setTip("商品图片").setParamName("picture").getView());

        // Each selector row gets its own request code constant from the base class (car type,
        // level, color, date range, detail edit), so results can be routed back to the right row.
        listView.add(EnterApplySelection.newInstance(this).options.setParamName("brand").
                isMustInput(false).setTip("车型").setHint("选择车型").setTypeOpen(CODE_GET_CAR_TYPE).getView());

        listView.add(AutoCommodityInput.newInstance(this).options.setParamName("promotion").
                isMustInput(false).setTip("促销").setHint("请输促销信息").getView());

        listView.add(AutoCommodityInput.newInstance(this).options.setParamName("deposit").
                isMustInput(false).setTip("订金").setHint("￥").getView());

        // 空行
        listView.add(AutoEmptyView.newInstance(this).options.getView());


        listView.add(EnterApplySelection.newInstance(this).options.setParamName("car_type").
                isMustInput(false).setTip("级别").setHint("选择车辆级别").setTypeOpen(CODE_GET_CAR_LEVEL).getView());

        listView.add(EnterApplySelection.newInstance(this).options.setParamName("color").
                isMustInput(false).setTip("颜色").setHint("选择颜色").setTypeOpen(CODE_GET_COLOR_SELECT).getView());

        // 空行
        listView.add(AutoEmptyView.newInstance(this).options.getView());


        // The keys are not in display order: "key2" is full payment and "key1" is mortgage, both
        // added to one checkbox row under "buy_type".
        listView.add(AutoCommodityRowCheckBox.newInstance(this).addCheckBox("key2","全款").addCheckBox(
                "key1", "按揭").options.setParamName("buy_type").isMustInput(false).setTip("购车方式").getView());
        // Same key scheme as the buy type row: "key2" is the "no" option and "key1" is "yes" for
        // whether a test drive is allowed.
        listView.add(AutoCommodityRowRadioButton.newInstance(this).addCheckBox("key2","否").addCheckBox("key1", "是"
                ).options.setParamName("is_test").isMustInput(false).setTip("可否试驾").getView());

        // 空行
        listView.add(AutoEmptyView.newInstance(this).options.getView());

        listView.add(EnterApplySelection.newInstance(this).options.setParamName("vld").
                isMustInput(false).setTip("有效期").setHint("选择有效期").setTypeOpen(CODE_GET_DATE_DISTANCE).getView());

        // 空行
        listView.add(AutoEmptyView.newInstance(this).options.getView());

        // 是否为推荐车辆
        listView.add(AutoCommodityRowSwitch.newInstance(this).options.
                setParamName("recommend").isMustInput(false).setTip("设为推荐").getView());

        // 添加车系
        listView.add(AutoCommodityDetailInput.newInstance(this).addDataDesc(new AutoCommodityDetailInput.DataDesc("车系", "请输入车系",
                "goods_title")).addDataDesc(new AutoCommodityDetailInput.DataDesc("厂价", "￥（万元）", "goods_price"))
                .addDataDesc(new AutoCommodityDetailInput.DataDesc("活动价", "￥（万元）", "goods_activity_price"))
                .addDataDesc(new AutoCommodityDetailInput.DataDesc("促销", "请输入促销内容", "goods_promotion"))
                .addDataDesc(new AutoCommodityDetailInput.DataDesc("库存", "请输入库存量", "goods_stock"))
                .options.setParamName("car_series")
                .isMustInput(false).setTip("添加车系").getView());

        // The hint is deliberately empty; the detail body is chosen through the
        // CODE_GET_DETAIL_EDIT selector rather than typed into this row.
        listView.add(EnterApplySelection.newInstance(this).options.setParamName("goods_detail").
                isMustInput(false).setTip("商品详情").setHint("").setTypeOpen(CODE_GET_DETAIL_EDIT).getView());

        // 空行
        listView.add(AutoEmptyView.newInstance(this).options.getView());


        // Must run after every view is added, since the complete list is passed in a single call.
        initContent(listView);
    }

    @Override
    public String getModule() {
        return "B5C";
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
