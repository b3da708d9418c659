/*
 * Shows a shop summary in a dialog. The shop id comes in through the fragment arguments, and
 * initDialogView reads it and starts one network request. The success callback then fills the
 * name, rating, image, distance and voucher list from the returned bean. Package and gold coupons
 * are merged into one list: when it holds more than two entries only the first two show, and a row
 * toggles between that short view and the full list. The close icon dismisses the dialog, and the
 * summary area opens the full shop page for the same id.
 */
package com.telnonor.spider.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.BaseDialogFragment;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.widget.MyListView;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MapMerchantDetailFragmentDialog extends BaseDialogFragment {

    @BindView(R.id.ivShopImage)
    ImageView ivShopImage;
    @BindView(R.id.llVoucherMore)
    View llVoucherMore;
    @BindView(R.id.homeVoucherCenterLine)
    View homeVoucherCenterLine;
    @BindView(R.id.tvShopScore)
    TextView tvShopScore;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvVoucherMore)
    TextView tvVoucherMore;
    @BindView(R.id.lvVoucherList)
    MyListView lvVoucherList;
    @BindView(R.id.rbShopScore)
    RatingBar rbShopScore;
    @BindView(R.id.tvShopAddressDistance)
    TextView tvShopAddressDistance;
    private MerchantDetailBean merchantDetailBean;
    private ExchangeCallBack exchangeCallBack;
    private String shopId = "";

    /**
     * An empty or null id is left out of the bundle, so initDialogView later reads null for
     * SHOP_ID instead of keeping the field's empty default.
     */
    public static MapMerchantDetailFragmentDialog getInstance(String shopId) {
        MapMerchantDetailFragmentDialog fragmentDialog = new MapMerchantDetailFragmentDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(shopId))
            bundle.putString("SHOP_ID", shopId);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    protected void initDialogView() {
        super.initDialogView();
        Bundle bundle = getArguments();
        // shopId must be set before getData runs, because the request is built from it.
        if (bundle != null)
            shopId = bundle.getString("SHOP_ID");
        getData();
    }

    public void setExchangeCallBack(ExchangeCallBack exchangeCallBack) {
        this.exchangeCallBack = exchangeCallBack;
    }

    /**
     * Shows the loading state, then hands the getMerchantDetail call to BaseModelImpl, whose
     * listener gets either the bean or an error message; both branches hide the loading state
     * first.
     */
    private void getData() {
        showLoading();
        HomeApi homeApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = homeApi.getMerchantDetail("v1", shopId);
        baseModel.createDataReturn(new MvpListener<MerchantDetailBean>() {
            @Override
            public void onSuccess(MerchantDetailBean shopDetailBean) {
                hideLoading();
                // A null bean leaves the views as laid out, and only the loading state is cleared.
                if (shopDetailBean != null) {
                    merchantDetailBean = shopDetailBean;
                    ComViewFill.getInstance().initRatingScore(rbShopScore, tvShopScore, shopDetailBean.getScore() + "");
                    ComViewFill.getInstance().loadImageToView(baseActivity, shopDetailBean.getHeadImg(), ivShopImage);
                    // The district is added in parentheses only when it is non-empty.
                    if (TextUtils.isEmpty(shopDetailBean.getDistrict()))
                        tvShopName.setText("" + shopDetailBean.getShopName());
                    else
                        tvShopName.setText(shopDetailBean.getShopName() + "(" + shopDetailBean.getDistrict() + ")");
                    ComViewFill.getInstance().calculateDistance(shopDetailBean.getLat(), shopDetailBean.getLng(), tvShopAddressDistance);
                    // Package coupons come first, then gold coupons; a null list is skipped, so
                    // the merged list can be empty.
                    final List list = new ArrayList<>();
                    if (shopDetailBean.getPackageCouponList() != null)
                        list.addAll(shopDetailBean.getPackageCouponList());
                    if (shopDetailBean.getGoldCouponList() != null)
                        list.addAll(shopDetailBean.getGoldCouponList());

                    int size = list.size();
                    if (size > 0) {
                        homeVoucherCenterLine.setVisibility(View.VISIBLE);
                        final HomeShopItemVoucherAdapter voucherAdapter = new HomeShopItemVoucherAdapter(baseActivity);
                        lvVoucherList.setAdapter(voucherAdapter);
                        // With more than two vouchers, for example size 5, the label carries 3 and
                        // the adapter starts with only entries 0 and 1.
                        if (size > 2) {
                            tvVoucherMore.setText("更多" + (size - 2) + "个优惠");
                            // tempList is a view over the first two entries of list; list is not
                            // changed afterwards, so both stay usable for the toggle.
                            final List tempList = list.subList(0, 2);
                            voucherAdapter.setList(tempList);
                            llVoucherMore.setVisibility(View.VISIBLE);
                            llVoucherMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The adapter count shows which state is on screen: above two
                                    // means the full list is open, so the list collapses back to
                                    // two with a down arrow; otherwise it expands to every entry
                                    // with an up arrow.
                                    if (voucherAdapter.getCount() > 2) {
                                        tvVoucherMore.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                baseActivity.getDrawable(R.drawable.arrow_down_black), null);
                                        voucherAdapter.setList(tempList);
                                    } else {
                                        tvVoucherMore.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                baseActivity.getDrawable(R.drawable.arrow_up_black), null);
                                        voucherAdapter.setList(list);
                                    }
                                }
                            });
                        } else {
                            voucherAdapter.setList(list);
                            llVoucherMore.setVisibility(View.GONE);
                        }
                    } else {
                        // With no vouchers, both the toggle row and the divider line are hidden.
                        llVoucherMore.setVisibility(View.GONE);
                        homeVoucherCenterLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_map_shop_detail;
    }

    /**
     * ivDialogClose dismisses the dialog, and rlMapShowDetail opens the shop page using the shopId
     * read in initDialogView.
     */
    @OnClick({R.id.ivDialogClose, R.id.rlMapShowDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDialogClose:
                dismiss();
                break;
            case R.id.rlMapShowDetail:
                PageJumpUtil.getInstance().jumpToMerchantDetail(baseActivity, shopId);
                break;
        }
    }

    /**
     * Receives an int position; an instance is stored through setExchangeCallBack.
     */
    public interface ExchangeCallBack {
        void callBack(int exchangePosition);
    }
}
