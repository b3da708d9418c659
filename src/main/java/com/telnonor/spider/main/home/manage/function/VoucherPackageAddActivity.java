/*
 * Builds the form for adding a package product and passes the rows to the shared auto-input base
 * screen, which posts them to the same add URL as the discount voucher form. Each row carries the
 * parameter name it submits, and initContent shows the rows in list order, with empty views as
 * separators. Compared with the cash form, it adds an image album and a package-details row and
 * drops the stacking, scope and use-time rows.
 */
package com.telnonor.spider.main.home.manage.function;

import com.telnonor.spider.main.home.manage.base.AutoCommodityAlbum;
import com.telnonor.spider.main.home.manage.base.AutoCommodityInput;
import com.telnonor.spider.main.home.manage.base.AutoCommodityUseLimit;
import com.telnonor.spider.main.home.manage.base.AutoEmptyView;
import com.telnonor.spider.main.home.manage.base.AutoInputBaseActivity;
import com.telnonor.spider.main.home.manage.base.BaseAutoView;
import com.telnonor.spider.main.home.manage.base.EnterApplySelection;

import java.util.ArrayList;
import java.util.List;

public class VoucherPackageAddActivity extends AutoInputBaseActivity {

    @Override
    protected String getTitleStr() {
        return "产品添加";
    }

    @Override
    public String getPostUrl() {
        return "/e1/E1C/addVoucher";
    }

    @Override
    public String getParamId() {
        return getIntent().getStringExtra("VOUCHER_ID");
    }

    @Override
    public int getPageType() {
        return PAGE_VOUCHER_ADD;
    }

    @Override
    public void initViews() {
        List<BaseAutoView> mDataList = new ArrayList();
        //商品图片
        BaseAutoView mAlbumView = AutoCommodityAlbum.newInstance(this).options.setTip("商品图片").setParamName("img").getView();
        mDataList.add(mAlbumView);

        //商品标题
        BaseAutoView mInputViewContent = AutoCommodityInput.newInstance(this).options.setParamName("title").isMustInput(true).setTip("商品标题").setHint("请输入产品标题").getView();
        mDataList.add(mInputViewContent);

        //商品原价
        BaseAutoView mInputViewOriginalPrice = AutoCommodityInput.newInstance(this).options.setParamName("originalPrice").setIsNumber(true).isMustInput(true).isAllowedUpdate(false).setTip("商品原价").setHint("￥").getView();
        mDataList.add(mInputViewOriginalPrice);

        //促销价
        BaseAutoView mInputViewPromotionPrice = AutoCommodityInput.newInstance(this).options.setParamName("promotionPrice").setIsNumber(true).isMustInput(true).isAllowedUpdate(false).setTip("促销价").setHint("￥").getView();
        mDataList.add(mInputViewPromotionPrice);

        //商品库存
        BaseAutoView mInputViewStock = AutoCommodityInput.newInstance(this).options.setParamName("stock").setIsNumber(true).setIsNumberMin(1.0).setIsIntData(true).isMustInput(true).setTip("商品库存").setHint("0").getView();
        mDataList.add(mInputViewStock);
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        //使用限制
        mDataList.add(AutoCommodityUseLimit.newInstance(this).options.setParamName("limited").isMustInput(false).getView());
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());

        //有效期
        BaseAutoView mInputViewValidity = EnterApplySelection.newInstance(this).options.setParamName("validity").isMustInput(true).isAllowedUpdate(false).setTip("有效期").setHint("请选择").setTypeOpen(CODE_GET_DATE_DISTANCE).getView();
        mDataList.add(mInputViewValidity);

        //套餐详情
        BaseAutoView mInputViewDetails = EnterApplySelection.newInstance(this).options.setParamName("details").isMustInput(true).setTip("套餐详情").setHint("").setTypeOpen(CODE_GET_FOOD_DISH_M).getView();
        mDataList.add(mInputViewDetails);

        //使用规则
        BaseAutoView mInputViewRule = EnterApplySelection.newInstance(this).options.setParamName("rule").isMustInput(true).setTip("使用规则").setHint("请设置").setTypeOpen(CODE_GET_TEXT_ARTICLE_EDIT).getView();
        mDataList.add(mInputViewRule);
        mDataList.add(AutoEmptyView.newInstance(this).options.getView());
        initContent(mDataList);
    }
}
