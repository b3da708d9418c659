/*
 * Shows the detail of one consumed voucher order, whose id arrives in the CONSUME_ORDER_ID intent
 * extra. initView reads that id and starts getData. getData requests the order through
 * MineCenterApi and, on success, fills in the title, order number, image and status. It then
 * stores the voucher and passes the shop to initProductMerchant, which fills the merchant and
 * voucher sections. merchantDetailBean and detailVoucherBean are set during that fill. The click
 * handler reads them later for navigation, the merchant page and the rule toggle, and returns
 * early while either one it needs is still null.
 */
package com.telnonor.spider.main.mine.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.map.NavigationUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderListVo;

import retrofit2.Call;

public class OrderDetailVoucherActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvOrderStatusTop)
    TextView tvOrderStatusTop;
    @BindView(R.id.ivVoucherImage)
    ImageView ivVoucherImage;
    @BindView(R.id.tvVoucherName)
    TextView tvVoucherName;
    @BindView(R.id.tvVoucherPrice)
    TextView tvVoucherPrice;
    @BindView(R.id.ivVoucherTwoCode)
    ImageView ivVoucherTwoCode;
    @BindView(R.id.ivMerchantDetailShopImage)
    ImageView ivMerchantDetailShopImage;
    @BindView(R.id.tvMerchantDetailShopName)
    TextView tvMerchantDetailShopName;
    @BindView(R.id.rbMerchantDetailShopScore)
    RatingBar rbMerchantDetailShopScore;
    @BindView(R.id.tvMerchantDetailShopScore)
    TextView tvMerchantDetailShopScore;
    @BindView(R.id.tvMerchantDetailShopAddress)
    TextView tvMerchantDetailShopAddress;
    @BindView(R.id.tvProductDetailRuleSwitch)
    TextView tvProductDetailRuleSwitch;
    @BindView(R.id.tvProductDetailRule)
    TextView tvProductDetailRule;
    @BindView(R.id.tvVoucherRule)
    TextView tvVoucherRule;
    @BindView(R.id.tvOrderDetailStatus)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tvOrderDetailRefundDDD)
    TextView tvOrderDetailRefundDDD;
    @BindView(R.id.tvOrderDetailExchangePrice)
    TextView tvOrderDetailExchangePrice;
    @BindView(R.id.tvOrderDetailExchangeDDD)
    TextView tvOrderDetailExchangeDDD;
    @BindView(R.id.tvOrderDetailNo)
    TextView tvOrderDetailNo;
    @BindView(R.id.tvOrderDetailExchangeTime)
    TextView tvOrderDetailExchangeTime;
    @BindView(R.id.tvProductDetailStatement0)
    TextView tvProductDetailStatement0;
    @BindView(R.id.tvProductDetailStatement1)
    TextView tvProductDetailStatement1;
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;

    /**
     * Order id from the launching intent. It is null if the extra is absent and is passed as is to
     * the request.
     */
    private String orderId;
    /**
     * Set only by initProductMerchant. It stays null until a successful response includes a shop,
     * and the map and merchant-entry clicks check for that.
     */
    private MerchantDetailBean merchantDetailBean;
    /**
     * Assigned only when the response has a shop. An order without a shop therefore leaves the
     * voucher sections and the rule toggle inactive.
     */
    private DetailVoucherBean detailVoucherBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_voucher;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("CONSUME_ORDER_ID");
        tvTitle.setText("订单详情");
        getData();
    }

    private void getData() {
        // Both the success and the error callbacks below call hideLoading, so the indicator shown
        // here is closed either way.
        showLoading();

        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModelImpl = new BaseModelImpl();
        Call call = api.orderConsumeDetails("v1", orderId);

        baseModelImpl.createDataReturn(new MvpListener<OrderListVo>() {
            @Override
            public void onSuccess(OrderListVo bean) {
                hideLoading();
                tvVoucherName.setText(String.format("%s", bean.getTitle() + ""));
                tvOrderDetailNo.setText(String.format("%s", bean.getOrderNo() + ""));
                ComViewFill.getInstance()
                        .loadImageToView(mContext, bean.getImg(), ivVoucherImage);
                int payStatus = bean.getPayStatus();
                // payStatus 3 and payStatus 4 each get their own label, written to both the header
                // and the detail status view. Every other value, for example 1, falls to the third
                // label.
                if (payStatus == 3) {
                    tvOrderStatusTop.setText(String.format("%s", "已使用"));
                    tvOrderDetailStatus.setText(String.format("%s", "已使用"));
                } else if (payStatus == 4) {
                    tvOrderStatusTop.setText(String.format("%s", "已完成"));
                    tvOrderDetailStatus.setText(String.format("%s", "已完成"));
                } else {
                    tvOrderStatusTop.setText(String.format("%s", "已关闭"));
                    tvOrderDetailStatus.setText(String.format("%s", "已关闭"));
                }
                if (bean.getShopVO() != null) {
                    // The voucher must be stored before initProductMerchant runs. That method
                    // reads detailVoucherBean right after filling the shop fields and stops early
                    // if it is null.
                    detailVoucherBean = bean.getVoucherVO();
                    initProductMerchant(bean.getShopVO());
                }
            }

            @Override
            public void onError(String responeThrowable) {
                hideLoading();
                showError(responeThrowable);
            }
        }, call);
    }

    private void initProductMerchant(MerchantDetailBean data) {
        if (data == null) return;
        merchantDetailBean = data;

        tvMerchantDetailShopName.setText(merchantDetailBean.getShopName());
        tvMerchantDetailShopAddress.setText(merchantDetailBean.getAddress());
        ComViewFill.getInstance().initRatingScore(rbMerchantDetailShopScore, tvMerchantDetailShopScore, merchantDetailBean.getScore());
        ComViewFill.getInstance()
                .loadImageToView(mContext, merchantDetailBean.getHeadImg(), ivMerchantDetailShopImage);

        // The shop fields are filled before this return. A missing voucher still shows the
        // merchant but leaves the price, code, times and details unset.
        if (detailVoucherBean == null) return;
        // The code value is handed to the image loader as its source. An empty or null code hides
        // the view with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(detailVoucherBean.getCode())) {
            ivVoucherTwoCode.setVisibility(View.GONE);
        } else {
            ivVoucherTwoCode.setVisibility(View.VISIBLE);
            ComViewFill.getInstance().loadImageToView(mContext, detailVoucherBean.getCode(), ivVoucherTwoCode);
        }

        // The refund row and the exchange-DDD row both show the promotion price. The
        // exchange-price row shows the coin count.
        tvOrderDetailRefundDDD.setText(String.format("%s", "" + detailVoucherBean.getPromotionPrice()));
        tvVoucherPrice.setText(String.format("%s元/张", detailVoucherBean.getPromotionPrice() + ""));
        tvOrderDetailExchangePrice.setText(String.format("%s", detailVoucherBean.getCoinNum() + ""));
        tvOrderDetailExchangeDDD.setText(String.format("%s", detailVoucherBean.getPromotionPrice() + ""));
        // Replaces the order title set in onSuccess with the voucher's own title.
        tvVoucherName.setText(detailVoucherBean.getTitle());
        tvProductDetailStatement0.setText(detailVoucherBean.getOverTime());
        tvProductDetailStatement1.setText(detailVoucherBean.getUseTime());
        tvOrderDetailExchangeTime.setText(String.format("%s", "" + detailVoucherBean.getExchangeTime()));

        ComViewFill.getInstance().initDetailJson(mContext, llProductDetail, detailVoucherBean.getDetails());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tvMerchantDetailShopAddress, R.id.ivLeft, R.id.ivMerchantDetailMap, R.id.llDetailMerchantIn
            , R.id.tvQuestion0, R.id.tvQuestion1, R.id.tvProductDetailRuleSwitch, R.id.tvQuestion, R.id.tvQuestion2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // tvQuestion and tvQuestion0 to tvQuestion2 all open the same help-center page.
            case R.id.tvQuestion:
                PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                break;
            case R.id.tvMerchantDetailShopAddress:
            case R.id.ivMerchantDetailMap:
                // Navigation needs a starting point. While ApplicationStart.currentLocation is
                // null, a toast asks the user to check location permission and nothing opens.
                if (ApplicationStart.currentLocation == null) {
                    showToastE("请先确定定位相关权限正常开起!");
                    return;
                }
                if (merchantDetailBean == null || TextUtils.isEmpty(merchantDetailBean.getLat()) || TextUtils.isEmpty(merchantDetailBean.getLng())) {
                    showToastE("该商家地址不完善，请联系商家!");
                    return;
                }
                // Lat and lng are strings parsed with Double.parseDouble. The isEmpty checks above
                // exclude only empty or null values, so a non-numeric string still throws
                // NumberFormatException here.
                NavigationUtil navigationUtil = new NavigationUtil(mContext, ApplicationStart.currentLocation
                        , new LatLng(Double.parseDouble(merchantDetailBean.getLat()), Double.parseDouble(merchantDetailBean.getLng())));
                navigationUtil.start();
                break;
            case R.id.llDetailMerchantIn:
                if (merchantDetailBean == null) return;
                PageJumpUtil.getInstance().jumpToMerchantDetail(mContext, merchantDetailBean.getId());
                break;
            case R.id.tvQuestion0:
                PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                break;
            case R.id.tvQuestion2:
                PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                break;
            case R.id.tvQuestion1:
                PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                break;
            case R.id.tvProductDetailRuleSwitch:
                if (detailVoucherBean == null) return;
                // Whether the rule text is empty serves as the toggle state, and empty means
                // collapsed. A click then fills the text from getRule, shows it and turns the
                // arrow up. The next click clears the text, hides it and turns the arrow down. A
                // null rule expands as the text "null", which is not empty, so the following click
                // still collapses it.
                if (TextUtils.isEmpty(tvProductDetailRule.getText().toString())) {
                    tvProductDetailRule.setText(detailVoucherBean.getRule() + "");
                    tvProductDetailRule.setVisibility(View.VISIBLE);
                    // Context.getDrawable(int) needs API level 21 or newer.
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_up_black), null);
                } else {
                    tvProductDetailRule.setText("");
                    tvProductDetailRule.setVisibility(View.GONE);
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_down_black), null);
                }
                break;
            default:
                break;
        }
    }
}
