/*
 * Shows one voucher's detail screen and lets the user pick a quantity, collect, share, call,
 * navigate to or comment on the shop that sells it. initView reads the voucher id from the intent
 * and calls getData, which fills the voucher views. The shop step comes next: it uses the shop
 * object embedded in the voucher, or a second request by shop id. initProductMerchant then builds
 * the banner, the shop header, the comment list and the comment tag menu, and it hides the loading
 * indicator. Later tag clicks and a returned comment screen reload comments through getDataList,
 * which reads the shop id from the voucher that getData stored.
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
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Describe:
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity {


    @BindView(R.id.lvMerchantDetailComment)
    MyListView lvMerchantDetailComment;
    @BindView(R.id.tvMerchantDetailShopName)
    TextView tvMerchantDetailShopName;
    @BindView(R.id.ivMerchantDetailShopImage)
    ImageView ivMerchantDetailShopImage;
    @BindView(R.id.productDetailBanner)
    MZBannerView productDetailBanner;
    @BindView(R.id.tvTopImageCount)
    TextView tvTopImageCount;
    @BindView(R.id.tvVoucherName)
    TextView tvVoucherName;
    @BindView(R.id.tvVoucherDDD)
    TextView tvVoucherDDD;
    @BindView(R.id.tvVoucherRule)
    TextView tvVoucherRule;
    @BindView(R.id.tvVoucherPrice)
    TextView tvVoucherPrice;
    @BindView(R.id.tvVoucherSales)
    TextView tvVoucherSales;
    @BindView(R.id.tvProductDetailRuleSwitch)
    TextView tvProductDetailRuleSwitch;
    @BindView(R.id.tvProductDetailRule)
    TextView tvProductDetailRule;
    @BindView(R.id.lvProductDetailItemList)
    MyListView lvProductDetailItemList;
    @BindView(R.id.tvProductStock)
    TextView tvProductStock;
    @BindView(R.id.tvProductDetailStatement0)
    TextView tvProductDetailStatement0;
    @BindView(R.id.tvProductDetailStatement1)
    TextView tvProductDetailStatement1;
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;
    @BindView(R.id.rbMerchantDetailShopScore)
    RatingBar rbMerchantDetailShopScore;
    @BindView(R.id.tvMerchantDetailShopScore)
    TextView tvMerchantDetailShopScore;
    @BindView(R.id.tvMerchantDetailShopAddress)
    TextView tvMerchantDetailShopAddress;
    @BindView(R.id.ivMerchantDetailMap)
    ImageView ivMerchantDetailMap;
    @BindView(R.id.llCommentConfigTag)
    LinearLayout llCommentConfigTag;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvNumber)
    TextView tvNumber;


    /**
     * Holds the comment rows. initProductMerchant first fills it with the shop's embedded
     * comments. Each later getDataList result replaces them.
     */
    private DetailCommentAdapter detailCommentAdapter;


    private int tabSelectIndex = 0;

    /**
     * Replaced on each successful voucher load. The click handlers check it for null because it
     * stays unset until the first response arrives.
     */
    private DetailVoucherBean detailVoucherBean;

    /**
     * Set only in initProductMerchant. Until the shop data arrives, the phone, map, address and
     * comment clicks return early.
     */
    private MerchantDetailBean merchantDetailBean;

    /**
     * Read from the intent in initView. It is reused by every getData call, including the reload
     * after a collect toggle.
     */
    private String voucherId = "";

    public static final String VOUCHER_ID = "VOUCHER_ID";

    /**
     * stock caps currentNumber for the plus button and stays 1 until the voucher loads.
     * currentNumber keeps its value across reloads, so the exchange button total is recomputed
     * with the same count.
     */
    int stock = 1;
    int currentNumber = 1;

    @Override
    protected void initView() {
        // getStringExtra yields null when the extra is absent, which replaces the empty default.
        voucherId = getIntent().getStringExtra(VOUCHER_ID);


        detailCommentAdapter = new DetailCommentAdapter(mContext);
        lvMerchantDetailComment.setAdapter(detailCommentAdapter);

        getData();
    }

    /**
     * Page number sent with every comment query. The page size is fixed at 10 in getDataList.
     */
    private int mCurrentPage = 1;

    /**
     * Requests the voucher by id and fills its views on success. The loading indicator shown here
     * is hidden only by initProductMerchant, by a null body or by an error, so it spans both
     * requests of the chain.
     */
    private void getData() {
        showLoading();
        HomeApi httpService = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = httpService.getVoucherDetail("v1", voucherId);
        baseModel.createDataReturn(new MvpListener<DetailVoucherBean>() {
            @Override
            public void onSuccess(DetailVoucherBean detailBean) {
                if (detailBean != null) {
                    detailVoucherBean = detailBean;
                    // An isCollect value of 0 shows the merchant_detail_collect image. Any other
                    // value shows merchant_detail_collect1.
                    if (detailVoucherBean.getIsCollect() == 0) {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect);
                    } else {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect1);
                    }

                    // Stored so the plus button cannot raise the quantity past what the server
                    // reports as left.
                    stock = detailVoucherBean.getStock();
                    tvVoucherName.setText(detailBean.getTitle());
                    tvVoucherDDD.setText(ComViewFill.getInstance().getBigPriceShow(detailBean.getDdCoin()) + "豆");
                    // Limited is matched by substring. A value containing "1" adds the holiday
                    // text and one containing "2" adds the weekend text, so "1,2" or "12" shows
                    // both, separated by a space. An empty value shows the every-day text instead.
                    if (!TextUtils.isEmpty(detailBean.getLimited())) {
                        String ruleText = "";
                        if (!TextUtils.isEmpty(detailBean.getLimited())) {
                            if (detailBean.getLimited().contains("1")) {
                                ruleText += "节假日不可用";
                            }
                            if (detailBean.getLimited().contains("2")) {
                                ruleText += " 周末不可用";
                            }
                        }
                        tvVoucherRule.setText(ruleText);
                    } else {
                        tvVoucherRule.setText("周一到周日可用");
                    }
                    tvVoucherPrice.setText("人均消费：" + ComViewFill.getInstance().getBigPriceShow(detailBean.getPrice()) + "元");
                    tvVoucherSales.setText("销量 " + detailBean.getSoldSum() + "  剩" + detailBean.getStock() + "张");
                    tvProductStock.setText(detailBean.getStock() + "");
                    // Refreshes the quantity label and the button total using the current count
                    // and the newly loaded coin price.
                    updatePriceView(currentNumber);
                    tvProductDetailStatement0.setText(detailBean.getValidity());
                    tvProductDetailStatement1.setText(detailBean.getUseTime());

                    ComViewFill.getInstance().initDetailJson(mContext, llProductDetail, detailBean.getDetails());

                    // Without an embedded shop object, a second request by shop id supplies the
                    // shop data. Either path ends in initProductMerchant.
                    if (null == detailBean.getShopVO()) {
                        ProductDetailActivity.this.getData(detailBean.getShopId());
                    } else {
                        initProductMerchant(detailBean.getShopVO());
                    }

                } else {
                    // A null body hides the indicator but leaves every view unfilled.
                    hideLoading();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, call);

    }

    /**
     * Fetches the shop detail for the given id. It follows the same loading rules as getData: a
     * null body or an error hides the indicator, and success hands off to initProductMerchant.
     */
    private void getData(String shopId) {
        HomeApi httpService = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = httpService.getMerchantDetail("v1", shopId);
        baseModel.createDataReturn(new MvpListener<MerchantDetailBean>() {
            @Override
            public void onSuccess(MerchantDetailBean detailBean) {
                if (detailBean != null) {
                    initProductMerchant(detailBean);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, call);
    }

    /**
     * Requires detailVoucherBean to be set already, since it reads the voucher type and images.
     * Type 1 shows the voucher's own images with no video. Any other type shows the shop's
     * business images together with the shop video.
     */
    private void initProductMerchant(MerchantDetailBean detailBean) {
        merchantDetailBean = detailBean;
        if (detailVoucherBean.getType() == 1) {
            ComViewFill.getInstance().initDetailBanner(productDetailBanner, tvTopImageCount, detailVoucherBean.getImg(),
                    "");
        } else {
            ComViewFill.getInstance().initDetailBanner(productDetailBanner, tvTopImageCount, merchantDetailBean.getBusinessImg(),
                    detailBean.getVideo());
        }
        tvMerchantDetailShopName.setText(detailBean.getShopName());
        tvMerchantDetailShopAddress.setText(detailBean.getAddress());
        ComViewFill.getInstance().initRatingScore(rbMerchantDetailShopScore, tvMerchantDetailShopScore, detailBean.getScore());
        ComViewFill.getInstance().loadImageToView(mContext, detailBean.getHeadImg(), ivMerchantDetailShopImage);
        // A null comment list keeps whatever rows the adapter already holds.
        if (detailBean.getCommentVOList() != null) {
            detailCommentAdapter.setList(detailBean.getCommentVOList());
            detailCommentAdapter.notifyDataSetChanged();
        }
        // Three fixed tags come first, with query keys "1", "2" and "3", and the newest-comments
        // tag "3" starts selected with an empty count. Any label counts from the shop follow them
        // in server order.
        List<DictDataVo> commonTagsVos = new ArrayList<>();

        DictDataVo commonTagsVo0 = new DictDataVo();
        commonTagsVo0.setQueryKey("1");
        commonTagsVo0.setDictName("晒图评价");
        commonTagsVo0.setDictValue(detailBean.getBlueprintCount());
        commonTagsVos.add(commonTagsVo0);

        DictDataVo commonTagsVo1 = new DictDataVo();
        commonTagsVo1.setQueryKey("2");
        commonTagsVo1.setDictName("低分评价");
        commonTagsVo1.setDictValue(detailBean.getLowScoreCount());
        commonTagsVos.add(commonTagsVo1);

        DictDataVo commonTagsVo2 = new DictDataVo();
        commonTagsVo2.setQueryKey("3");
        commonTagsVo2.setSelected(true);
        commonTagsVo2.setDictName("最新评价");
        commonTagsVo2.setDictValue("");
        commonTagsVos.add(commonTagsVo2);

        if (detailBean.getCommentLabelCount() != null) {
            commonTagsVos.addAll(detailBean.getCommentLabelCount());
        }


        ComViewFill.getInstance().initCommentTagMenu(mContext, llCommentConfigTag, commonTagsVos, new OnCallBackListener<DictDataVo>() {
            @Override
            public void onCallBack(DictDataVo bean) {
                // A tag with a query key sends that key as queryId and no dictId. A tag without
                // one, such as a server label, sends its id as dictId with queryId "4".
                if (!TextUtils.isEmpty(bean.getQueryKey())) {
                    getDataList("", bean.getQueryKey());
                } else {
                    getDataList(bean.getId(), "4");
                }
            }
        });

        // Ends the load chain that getData started.
        hideLoading();
    }

    /**
     * Builds the paged query from mCurrentPage and size 10, the queryId, the dictId when it is
     * non-empty, and the voucher's shop id. It therefore needs detailVoucherBean loaded.
     */
    private void getDataList(String dictId, String queryId) {
        showLoading();
        HomeApi httpService = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> hashMap = baseModel.getListMap(mCurrentPage, 10);
        hashMap.put("queryId", queryId);
        if (!TextUtils.isEmpty(dictId)) {
            hashMap.put("dictId", dictId);
        }

        hashMap.put("shopId", detailVoucherBean.getShopId());

        Call call = httpService.listComment("v1", hashMap);
        baseModel.createListDataReturn(new MvpListener<List<CommentContent>>() {
            @Override
            public void onSuccess(List<CommentContent> mList) {
                hideLoading();
                if (mList != null) {
                    // A null result leaves the previous comments on screen.
                    detailCommentAdapter.setList(mList);
                }
                if (detailCommentAdapter.getList().size() != 0) {

                } else {

                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, call);
    }


    /**
     * Multiplies the integer coin price by the chosen count, so a price of "50" with 3 selected
     * shows "150豆兑换". A price that is not a plain integer throws inside the try. In that case the
     * count label is updated but the button text keeps its last value.
     */
    private void updatePriceView(int selectNumber) {
        try {
            tvNumber.setText(String.valueOf(selectNumber));
            int total = Integer.parseInt(detailVoucherBean.getDdCoin()) * selectNumber;
            btnSure.setText(total + "豆兑换");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_preview;
    }


    /**
     * Single handler for all clickable views. Each case that needs loaded data returns early while
     * that data is still null.
     */
    @OnClick({R.id.tvAdd, R.id.tvMinus, R.id.tvProductDetailRuleSwitch, R.id.ivMerchantDetailPhone, R.id.ivMerchantDetailMap, R.id.btnSure, R.id.ivShare, R.id.ivTitleBack, R.id.tvMerchantDetailShopAddress, R.id.tvMerchantDetailShopComment, R.id.ivCollect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                // The count starts at 1 and rises by one per click until it equals stock, at which
                // point a toast is shown instead.
                if (currentNumber == stock) {
                    showToast("购买数量不能超过库存");
                    return;
                } else {
                    currentNumber++;
                }
                updatePriceView(currentNumber);
                break;
            case R.id.tvMinus:
                // Keeps the count at 1 or more.
                if (currentNumber <= 1) {
                    showToast("购买数量不能小于1");
                    return;
                } else {
                    currentNumber--;
                }
                updatePriceView(currentNumber);
                break;
            case R.id.tvProductDetailRuleSwitch:
                if (detailVoucherBean == null) {
                    return;
                }
                // The rule text being empty serves as the collapsed state. Non-empty text is
                // cleared and hidden with a down arrow; empty text is filled from the voucher rule
                // and shown with an up arrow.
                if (!TextUtils.isEmpty(tvProductDetailRule.getText().toString())) {
                    tvProductDetailRule.setText("");
                    tvProductDetailRule.setVisibility(View.GONE);
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_down_black), null);
                } else {
                    tvProductDetailRule.setText(detailVoucherBean.getRule() + "");
                    tvProductDetailRule.setVisibility(View.VISIBLE);
                    tvProductDetailRuleSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_up_black), null);
                }
                break;
            case R.id.ivMerchantDetailPhone:
                if (merchantDetailBean == null) {
                    return;
                }
                PageJumpUtil.getInstance().callPhone(mContext, merchantDetailBean.getSalePhone());
                break;
            case R.id.tvMerchantDetailShopAddress:
            case R.id.ivMerchantDetailMap:
                // currentLocation is an app-wide static. When it is null there is no start point
                // for navigation.
                if (ApplicationStart.currentLocation == null) {
                    showToastE("请先确定定位相关权限正常开起!");
                    return;
                }
                // The shop's latitude and longitude are strings, parsed here into the destination
                // LatLng. Empty values stop before parsing.
                if (merchantDetailBean == null || TextUtils.isEmpty(merchantDetailBean.getLat()) || TextUtils.isEmpty(merchantDetailBean.getLng())) {
                    showToastE("该商家地址不完善，请联系商家!");
                    return;
                }
                NavigationUtil navigationUtil = new NavigationUtil(mContext, ApplicationStart.currentLocation, new LatLng(Double.parseDouble(merchantDetailBean.getLat()), Double.parseDouble(merchantDetailBean.getLng())));
                navigationUtil.start();
                break;
            case R.id.btnSure:
                if (detailVoucherBean == null) {
                    return;
                }
                PageJumpUtil.getInstance().jumpToVoucherExchangeDialog(mContext, detailVoucherBean.getId());
                break;
            case R.id.ivTitleBack:
                mContext.finish();
                break;
            case R.id.tvMerchantDetailShopComment:
                if (merchantDetailBean == null) {
                    return;
                }
                // Request code 77 matches the case in onActivityResult that reloads the newest
                // comments when the comment screen returns.
                PageJumpUtil.getInstance().jumpToSendComment(mContext, merchantDetailBean.getId(), "", merchantDetailBean.getShopTypeKey(), 77);
                break;
            case R.id.ivShare:
                ShareUtils.getInstance().goShare(mContext, "");
                break;


            case R.id.ivCollect:
                if (detailVoucherBean == null) {
                    return;
                }
                // Sends the voucher id, type 2 and the current collect flag. On success, getData
                // reloads the whole voucher so the icon and every field reflect the new state. A
                // failure changes nothing on screen.
                ComApi.getInstance().collectChange(mContext, detailVoucherBean.getId(), 2, detailVoucherBean.getIsCollect(), new OnLoadDataListener<Boolean>() {
                    @Override
                    public void onLoadSuccess(Boolean bean) {
                        getData();
                    }

                    @Override
                    public void onLoadFailed(String msg) {

                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return is handled. For code 77, comments are reloaded with queryId
        // "3", the newest-comments key, with no dictId.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 77:
                    getDataList("", "3");
                    break;
            }
        }

    }
}
