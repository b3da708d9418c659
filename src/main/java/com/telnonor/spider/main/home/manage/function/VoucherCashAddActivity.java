/*
 * Builds the input form for adding a discount voucher and hands it to the shared auto-input base
 * screen. initViews assembles an ordered list of row views, each tagged with the parameter name it
 * submits, and initContent renders them in that order. The base class uses getPostUrl, getParamId
 * and getPageType to decide where and how the form is sent. Empty views between groups act as
 * separators.
 */
package com.telnonor.spider.main.home.manage.function;

import com.telnonor.spider.main.home.manage.base.AutoCommodityInput;
import com.telnonor.spider.main.home.manage.base.AutoCommodityUseLimit;
import com.telnonor.spider.main.home.manage.base.AutoEmptyView;
import com.telnonor.spider.main.home.manage.base.AutoInputBaseActivity;
import com.telnonor.spider.main.home.manage.base.BaseAutoView;
import com.telnonor.spider.main.home.manage.base.EnterApplySelection;

import java.util.ArrayList;
import java.util.List;

public class VoucherCashAddActivity extends AutoInputBaseActivity {

    @Override
    protected String getTitleStr() {
        return "打折券添加";
    }

    @Override
    public String getPostUrl() {
        return "/e1/E1C/addVoucher";
    }

    @Override
    public String getParamId() {
        // Null when the launching intent carries no VOUCHER_ID extra.
        return getIntent().getStringExtra("VOUCHER_ID");
    }

    @Override
    public int getPageType() {
        // Same page type and post URL as the package add screen; the two differ only in title and
        // in the rows initViews builds.
        return PAGE_VOUCHER_ADD;
    }

    @Override
    public void initViews() {
        List<BaseAutoView> mDataList = new ArrayList();

        //打折券名称
        BaseAutoView mInputViewName = AutoCommodityInput.newInstance(this).options.setParamName("title").setTip("券名称").setHint("打折券名称").getView();
        mDataList.add(mInputViewName);

        //券面值
        BaseAutoView mInputViewOriginalPrice = AutoCommodityInput.newInstance(this).options.setParamName("originalPrice").isMustInput(true).isAllowedUpdate(false).setTip("券面值").setHint("￥").getView();
        mDataList.add(mInputViewOriginalPrice);
        //促销价
        BaseAutoView mInputViewPromotionPrice = AutoCommodityInput.newInstance(this).options.setParamName("promotionPrice").isMustInput(true).isAllowedUpdate(false).setTip("促销价").setHint("￥").getView();
        mDataList.add(mInputViewPromotionPrice);
        //商品库存
        BaseAutoView mInputViewStock = AutoCommodityInput.newInstance(this).options.setParamName("stock").isMustInput(true).setTip("商品库存").setHint("0").getView();
        mDataList.add(mInputViewStock);
        //商品叠加数
        BaseAutoView mInputViewIncrease = AutoCommodityInput.newInstance(this).options.setParamName("increase").isMustInput(true).setTip("叠加数").setHint("0表示不可叠加").getView();
        mDataList.add(mInputViewIncrease);
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        //使用限制
        mDataList.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        //适用范围
        BaseAutoView mInputViewSuitable = AutoCommodityInput.newInstance(this).options.setParamName("suitable").isMustInput(true).setTip("适用范围").setHint("请填写适用范围").getView();
        mDataList.add(mInputViewSuitable);
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        //有效期
        BaseAutoView mInputViewValidity = EnterApplySelection.newInstance(this).options.setParamName("validity").isMustInput(true).isAllowedUpdate(false).setTip("有效期").setHint("请选择").setTypeOpen(CODE_GET_DATE_DISTANCE).getView();
        mDataList.add(mInputViewValidity);
        BaseAutoView mInputViewTime = EnterApplySelection.newInstance(this).options.setParamName("useTime").isMustInput(true).setTip("使用时间").setHint("请选择").setTypeOpen(CODE_GET_TIME_DISTANCE).getView();
        mDataList.add(mInputViewTime);

        //使用规则
        BaseAutoView mInputViewRule = EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(true).setTip("使用规则").setHint("请设置").setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT).getView();
        mDataList.add(mInputViewRule);
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        // Row order in mDataList is the on-screen order, so a new row must be inserted at the
        // right index before this call.
        initContent(mDataList);
    }
}
