/*
 * Shows a purchasable voucher together with its shop. initView reads the voucher id from the
 * launching intent and starts a two-step load: first the voucher detail, then the shop detail for
 * the shopId that response carries. The voucher response fills the price, stock, restriction and
 * detail views, and stores the bean, collect flag, stock and sell price that the click handlers
 * later rely on. The shop response fills the banner, shop header, comments and comment filter
 * tags, and only then clears the loading indicator. Clicks adjust the purchase count, open the buy
 * dialog, toggle collecting, navigate, call or comment, and screens launched with request code 77
 * close this one when they return RESULT_OK.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.frame.util.NumberUtils;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.ShareUtils;
import com.telnonor.spider.common.map.NavigationUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.common.widget.MyListView;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.CommentContent;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderListVo;
import com.telnonor.spider.main.voucher.SureVoucherBuyFragmentDialog;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ProductTradeDetailActivity extends BaseActivity {
    @BindView(R.id.productDetailBanner)
    MZBannerView productDetailBanner;
    @BindView(R.id.tvTopImageCount)
    TextView tvTopImageCount;
    @BindView(R.id.tvProductDetailStatement0)
    TextView tvProductDetailStatement0;
    @BindView(R.id.tvProductDetailStatement1)
    TextView tvProductDetailStatement1;
    @BindView(R.id.tvProductDetailRuleSwitch)
    TextView tvProductDetailRuleSwitch;
    @BindView(R.id.tvProductDetailRule)
    TextView tvProductDetailRule;
    @BindView(R.id.lvMerchantDetailComment)
    MyListView lvMerchantDetailComment;
    @BindView(R.id.lvProductDetailItemList)
    MyListView lvProductDetailItemList;
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;
    @BindView(R.id.llCommentConfigTag)
    LinearLayout llCommentConfigTag;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tvVoucherName)
    TextView tvVoucherName;
    @BindView(R.id.rbMerchantDetailShopScore)
    RatingBar rbMerchantDetailShopScore;
    @BindView(R.id.tvMerchantDetailShopScore)
    TextView tvMerchantDetailShopScore;
    @BindView(R.id.tvVoucherSales)
    TextView tvVoucherSales;
    @BindView(R.id.tvVoucherDDD)
    TextView tvVoucherDDD;
    @BindView(R.id.tvVoucherRule)
    TextView tvVoucherRule;
    @BindView(R.id.tvProductStock)
    TextView tvProductStock;
    @BindView(R.id.tvVoucherPrice)
    TextView tvVoucherPrice;
    @BindView(R.id.tvMerchantDetailShopName)
    TextView tvMerchantDetailShopName;
    @BindView(R.id.ivMerchantDetailShopImage)
    ImageView ivMerchantDetailShopImage;
    @BindView(R.id.ivMerchantDetailMap)
    ImageView ivMerchantDetailMap;
    @BindView(R.id.tvMerchantDetailShopAddress)
    TextView tvMerchantDetailShopAddress;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;

    /**
     * Shop detail set by initProductMerchant; it stays null until the second request succeeds,
     * which is why the comment, phone and map handlers check it first.
     */
    private MerchantDetailBean merchantDetailBean;

    private DetailCommentAdapter detailCommentAdapter;
    /**
     * Voucher bean from the first request, with its id replaced by the response's voucherId; it is
     * null until that request succeeds, so the click handlers check it before use.
     */
    private DetailVoucherBean detailVoucherBean;
    private int tabSelectIndex = 0;

    /**
     * Read from the TRADE_VOUCHER_ID extra; used both for the detail request and to open the buy
     * dialog.
     */
    private String voucherId = "";

    /**
     * Unit price kept as text and parsed in updatePriceView; it stays empty until the voucher
     * detail arrives.
     */
    private String sellerPrice = "";
    /**
     * Upper bound checked by the plus button, parsed from the response's in-stock count;
     * currentNumber starts at 1 and only the plus and minus buttons change it.
     */
    int stock = 1;
    int currentNumber = 1;
    /**
     * 0 shows the empty collect icon and any other value the filled one; the value is passed as-is
     * to collectChange.
     */
    int isCollect = 0;

    /**
     * Intent extra key under which the launching screen must put the voucher id.
     */
    public static final String TRADE_VOUCHER_ID = "TRADE_VOUCHER_ID";

    @Override
    protected void initView() {
        voucherId = getIntent().getStringExtra(TRADE_VOUCHER_ID);
        // The adapter is attached before loading, so the shop response and later comment filters
        // only need to replace its list.
        detailCommentAdapter = new DetailCommentAdapter(mContext);
        lvMerchantDetailComment.setAdapter(detailCommentAdapter);
        getData();
    }

    /**
     * Shows the loading indicator and requests the voucher detail. On success it chains to
     * getData(shopId) and leaves the indicator for that call to hide; a null result or an error
     * hides it here.
     */
    private void getData() {
        showLoading();
        MineCenterApi mApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = mApi.tradeVoucherDetail("v1", voucherId);

        model.createDataReturn(new MvpListener<UserVoucherListVO>() {
            @Override
            public void onSuccess(UserVoucherListVO result) {

                if (result != null) {
                    isCollect = result.getIsCollect();
                    detailVoucherBean = result.getVoucherVO();
                    // The bean's own id is replaced by the response's voucherId, which
                    // collectChange later receives.
                    detailVoucherBean.setId(result.getVoucherId());
                    sellerPrice = result.getSellPrice();

                    if (isCollect == 0) {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect);
                    } else {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect1);
                    }

                    // The in-stock count arrives as text; the parsed number bounds the plus button
                    // and is shown as the stock label.
                    stock = Integer.parseInt(result.getInStockNum());
                    tvProductStock.setText(stock + "");
                    tvVoucherName.setText(detailVoucherBean.getTitle());

                    tvVoucherDDD.setText(ComViewFill.getInstance().getBigPriceShow(detailVoucherBean.getDdCoin()) + "豆");
                    // Restriction codes are matched by substring: containing "1" sets the
                    // holidays-unavailable phrase, and containing "2" appends the
                    // weekends-unavailable phrase after a space, so "1,2" shows both; with no
                    // restriction text the every-day phrase is shown instead.
                    if (!TextUtils.isEmpty(detailVoucherBean.getLimited())) {
                        String limit = "";
                        if (!TextUtils.isEmpty(detailVoucherBean.getLimited())) {
                            if (detailVoucherBean.getLimited().contains("1")) {
                                limit = "节假日不可用";
                            }
                            if (detailVoucherBean.getLimited().contains("2")) {
                                limit += " 周末不可用";
                            }
                            tvVoucherRule.setText(limit);
                        }

                    } else {
                        tvVoucherRule.setText("周一到周日可用");
                    }
                    // The per-person price is filled in but kept hidden.
                    tvVoucherPrice.setVisibility(View.GONE);
                    tvVoucherPrice.setText("人均消费：" + ComViewFill.getInstance().getBigPriceShow(detailVoucherBean.getPrice())+"元");
                    tvVoucherSales.setText("库存:" + result.getInStockNum() + "张");
                    // Renders the total for the current count now that sellerPrice is known; a
                    // reload triggered by the collect button keeps the count the user already
                    // chose.
                    updatePriceView(currentNumber);
                    tvProductDetailStatement0.setText(detailVoucherBean.getValidity());
                    tvProductDetailStatement1.setText(detailVoucherBean.getUseTime());
                    ComViewFill.getInstance().initDetailJson(mContext, llProductDetail, detailVoucherBean.getDetails());
                    // Second request, keyed by the voucher's shop; the loading indicator stays
                    // visible until it finishes.
                    getData(result.getShopId());
                } else {
                    hideLoading();
                }
            }


            @Override
            public void onError(String strMsg) {
                hideLoading();
                showError(strMsg);
            }
        }, call);
    }

    /**
     * Requests the shop detail for shopId. A non-null result goes to initProductMerchant, which
     * hides the loading indicator; a null result or an error hides it here.
     */
    private void getData(String shopId) {
        HomeApi mApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = mApi.getMerchantDetail("v1", shopId);
        model.createDataReturn(new MvpListener<MerchantDetailBean>() {
            @Override
            public void onSuccess(MerchantDetailBean result) {
                if (result != null) {
                    initProductMerchant(result);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(String strMsg) {
                hideLoading();
                showError(strMsg);
            }
        }, call);
    }

    private void initProductMerchant(MerchantDetailBean result) {
        this.merchantDetailBean = result;

        // Type 1 vouchers show their own images with no video; every other type shows the shop's
        // business images plus its video.
        if (detailVoucherBean.getType() == 1) {
            ComViewFill.getInstance().initDetailBanner(productDetailBanner, tvTopImageCount, detailVoucherBean.getImg(), "");
        } else {
            ComViewFill.getInstance().initDetailBanner(productDetailBanner, tvTopImageCount, merchantDetailBean.getBusinessImg(), result.getVideo());
        }

        tvMerchantDetailShopName.setText(result.getShopName());
        tvMerchantDetailShopAddress.setText(result.getAddress());
        ComViewFill.getInstance().initRatingScore(rbMerchantDetailShopScore, tvMerchantDetailShopScore, result.getScore());

        ComViewFill.getInstance().loadImageToView(mContext, result.getHeadImg(), ivMerchantDetailShopImage);

        // The shop response carries an initial comment list; when it is absent, the adapter keeps
        // whatever it already had.
        if (result.getCommentVOList() != null) {
            detailCommentAdapter.setList(result.getCommentVOList());
            detailCommentAdapter.notifyDataSetChanged();
        }

        // The filter bar starts with three fixed entries with query keys 1 to 3, the third
        // preselected and given an empty count, followed by any label entries from the shop
        // response.
        List<DictDataVo> configList = new ArrayList<>();

        DictDataVo vo1 = new DictDataVo();
        vo1.setQueryKey("1");
        vo1.setDictName("晒图评价");
        vo1.setDictValue(result.getBlueprintCount());
        configList.add(vo1);

        DictDataVo vo2 = new DictDataVo();
        vo2.setQueryKey("2");
        vo2.setDictName("低分评价");
        vo2.setDictValue(result.getLowScoreCount());
        configList.add(vo2);

        DictDataVo vo3 = new DictDataVo();
        vo3.setQueryKey("3");
        vo3.setSelected(true);
        vo3.setDictName("最新评价");
        vo3.setDictValue("");
        configList.add(vo3);

        if (result.getCommentLabelCount() != null) {
            configList.addAll(result.getCommentLabelCount());
        }
        // A tapped entry with a query key filters by that key alone; an entry with an empty key is
        // sent by its id with query id 4.
        ComViewFill.getInstance().initCommentTagMenu(mContext, llCommentConfigTag, configList, new OnCallBackListener<DictDataVo>() {
            @Override
            public void onCallBack(DictDataVo result) {
                if (!TextUtils.isEmpty(result.getQueryKey())) {
                    getDataList("", result.getQueryKey());
                } else {
                    getDataList(result.getId(), "4");
                }
            }
        });
        // Hides the indicator shown by getData(), ending the two-request load.
        hideLoading();
    }

    /**
     * Page sent by getDataList; nothing in this class changes it from 1, so each filter fetches
     * the first page of 10.
     */
    private int mCurrentPage = 1;

    //筛选评论
    private void getDataList(String dictId, String queryId) {


        // Builds the comment query from the page map for mCurrentPage with size 10, the queryId,
        // the dictId only when non-empty, and the voucher's shopId.
        showLoading();
        HomeApi mApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Map<String, Object> keyValue = model.getListMap(mCurrentPage, 10);
        keyValue.put("queryId", queryId);
        if (!TextUtils.isEmpty(dictId)) {
            keyValue.put("dictId", dictId);
        }
        keyValue.put("shopId", detailVoucherBean.getShopId());
        Call call = mApi.listComment("v1", keyValue);
        model.createListDataReturn(new MvpListener<List<CommentContent>>() {
            @Override
            public void onSuccess(List<CommentContent> result) {
                // A null list leaves the previous comments on screen; a non-null one replaces
                // them.
                hideLoading();
                if (result != null) {
                    detailCommentAdapter.setList(result);
                }
                int size = detailCommentAdapter.getList().size();

            }

            @Override
            public void onError(String strMsg) {
                hideLoading();
                showError(strMsg);
            }
        }, call);
    }


    /**
     * Sets the count first, so it still updates if parsing fails, then multiplies the parsed unit
     * price by it. For example, "12.5" times 3 puts 37.5 on the button. Any exception, such as an
     * unparsable price, is only logged.
     */
    private void updatePriceView(int currentNumber) {
        try {
            tvNumber.setText(String.valueOf(currentNumber));
            double totalPrice = Double.parseDouble(sellerPrice) * currentNumber;
            btnSure.setText(NumberUtils.formatDoubleStr(totalPrice + "") + "元购买");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivTitleBack, R.id.ivShare, R.id.btnSure, R.id.tvProductDetailRuleSwitch,
            R.id.tvMerchantDetailShopComment, R.id.ivMerchantDetailPhone, R.id.tvMerchantDetailShopAddress,
            R.id.ivMerchantDetailMap, R.id.ivCollect, R.id.tvAdd, R.id.tvMinus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBack:
                mContext.finish();
                break;
            case R.id.ivShare:

                ShareUtils.getInstance().goShare(mContext, "");
                break;
            case R.id.btnSure:
                if (detailVoucherBean == null) {
                    return;
                }
                // The dialog receives only the voucher id; if it returns an order, the pay screen
                // opens with request code 77, so a successful payment closes this page.
                SureVoucherBuyFragmentDialog dialog = SureVoucherBuyFragmentDialog.getInstance(voucherId);
                dialog.setSubmitCallBack(new SureVoucherBuyFragmentDialog.SubmitCallBack() {
                    @Override
                    public void callBack(OrderListVo item) {
                        if (item != null) {
                            PageJumpUtil.getInstance().jumpToOrderPay(mContext, item.getId(), 77);
                        }
                    }
                });
                dialog.show(mContext.getSupportFragmentManager(), "SureVoucherBuyFragmentDialog");

                break;
            case R.id.tvProductDetailRuleSwitch:
                if (detailVoucherBean == null) {
                    return;
                }
                // The rule text's emptiness is the expanded state: when empty, a tap fills and
                // shows it with an up arrow; otherwise it is cleared and hidden with a down arrow.
                // Concatenating with "" turns a null rule into the text "null", so it still
                // expands.
                if (TextUtils.isEmpty(tvProductDetailRule.getText().toString())) {
                    tvProductDetailRule.setText(detailVoucherBean.getRule() + "");
                    tvProductDetailRule.setVisibility(View.VISIBLE);
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_up_black), null);
                } else {
                    tvProductDetailRule.setText("");
                    tvProductDetailRule.setVisibility(View.GONE);
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_down_black), null);
                }
                break;
            case R.id.tvMerchantDetailShopComment:
                if (merchantDetailBean == null) {
                    return;
                }

                // Opens the comment screen for this shop with request code 77, so a RESULT_OK
                // return also finishes this page.
                PageJumpUtil.getInstance().jumpToSendComment(mContext, merchantDetailBean.getId(), "", merchantDetailBean.getShopTypeKey(), 77);
                break;
            case R.id.ivMerchantDetailPhone:
                if (merchantDetailBean == null) {
                    return;
                }
                PageJumpUtil.getInstance().callPhone(mContext, merchantDetailBean.getSalePhone());
                break;
            // Both the map icon and the address text start navigation from the app's current
            // location to the shop's coordinates. These arrive as strings and are parsed to
            // doubles; a missing location or missing coordinates show a toast instead.
            case R.id.ivMerchantDetailMap:
            case R.id.tvMerchantDetailShopAddress:
                //"请先确定定位相关权限正常开起!"
                if (ApplicationStart.currentLocation == null) {
                    showToastE("请先确定定位相关权限正常开起!");
                    return;
                }
                if (merchantDetailBean == null
                        || TextUtils.isEmpty(merchantDetailBean.getLat())
                        || TextUtils.isEmpty(merchantDetailBean.getLng())) {
                    showToastE("该商家地址不完善，请联系商家!");
                    return;
                }

                new NavigationUtil(mContext, ApplicationStart.currentLocation, new LatLng(Double.parseDouble(merchantDetailBean.getLat()), Double.parseDouble(merchantDetailBean.getLng()))).start();

                break;
            case R.id.ivCollect://收藏操作

                if (detailVoucherBean == null) {
                    return;
                }
                // Sends the current collect flag with type 2. On success the whole voucher detail
                // is reloaded, so isCollect and the icon come back from the server; a failure is
                // ignored.
                ComApi.getInstance().collectChange(mContext, detailVoucherBean.getId(), 2, isCollect,
                        new OnLoadDataListener<Boolean>() {
                            @Override
                            public void onLoadSuccess(Boolean result) {
                                getData();
                            }

                            @Override
                            public void onLoadFailed(String strMsg) {

                            }
                        });


                break;
            case R.id.tvAdd:

                // With stock 3 the count goes 1, 2, 3, and the next tap shows the limit toast
                // instead.
                if (currentNumber == stock) {
                    showToast("购买数量不能超过库存");
                    return;
                }
                currentNumber++;
                updatePriceView(currentNumber);
                break;
            case R.id.tvMinus:

                // Keeps the count at 1 or more; a tap at 1 only shows a toast.
                if (currentNumber <= 1) {
                    showToast("购买数量不能小于1");
                    return;
                }
                currentNumber--;
                updatePriceView(currentNumber);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 is the request code used for the pay and comment screens launched above, so their
        // RESULT_OK ends this page too.
        if (resultCode == RESULT_OK && requestCode == 77) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_preview;
    }

}
