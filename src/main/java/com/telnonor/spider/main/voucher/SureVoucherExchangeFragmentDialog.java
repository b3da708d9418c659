/*
 * Builds a coin-priced exchange order for one voucher. getInstance packs the voucher id into the
 * arguments, and initDialogView reads it back and requests the voucher detail. The reply sets the
 * stock, the total on the confirm button and whether the address row shows. The add and minus
 * buttons move currentNumber between 1 and the stock, and updatePriceView recomputes payableAmount
 * each time. The confirm button sends an order built from the loaded detail, the quantity and the
 * chosen address, then reports payType to the registered ExchangeCallBack and closes the dialog.
 * exchange does nothing until the detail has loaded.
 */
package com.telnonor.spider.main.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.BaseDialogFragment;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.detail.VoucherExchangeHolder;
import com.telnonor.spider.main.mine.address.AddressBean;
import com.telnonor.spider.main.mine.address.AddressManageActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SureVoucherExchangeFragmentDialog extends BaseDialogFragment {

    /**
     * Holds the dialog that most recently ran initDialogView. Because it is static, it stays set
     * after that dialog is dismissed, until another dialog replaces it.
     */
    public static SureVoucherExchangeFragmentDialog instance;

    @BindView(R.id.llVoucherExchange)
    View llVoucherExchange;
    @BindView(R.id.tvMineGoldBalance)
    TextView tvMineGoldBalance;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tvExchangeAddress)
    TextView tvExchangeAddress;
    @BindView(R.id.llExchangeAddress)
    View llExchangeAddress;

    private VoucherExchangeHolder viewHolder;
    /**
     * This class never changes this value, so the callback always receives 2.
     */
    private int payType = 2;

    private String voucherId = "";
    private DetailVoucherBean detailVoucherBean;
    /**
     * stock and currentNumber both start at 1, so the quantity controls allow only 1 until the
     * detail reply overwrites stock. payableAmount stays 0 until updatePriceView parses a price.
     */
    int stock=1;
    int currentNumber=1;
    int payableAmount=0;
    private ExchangeCallBack exchangeCallBack;
    private AddressBean addressBean;

    public static SureVoucherExchangeFragmentDialog getInstance(String voucherId) {
        SureVoucherExchangeFragmentDialog dialog = new SureVoucherExchangeFragmentDialog();
        Bundle args = new Bundle();
        // A null or empty id is left out of the arguments, and initDialogView then reads null for
        // it.
        if (!TextUtils.isEmpty(voucherId)) {
            args.putString("VOUCHER_ID", voucherId);
        }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initDialogView() {
        super.initDialogView();
        // Bundle.getString returns null for a missing key, so voucherId can become null here,
        // replacing its empty default.
        Bundle args = getArguments();
        if (args != null) {
            voucherId = args.getString("VOUCHER_ID");
        }
        // The holder is created before getData because the detail reply binds into it.
        viewHolder = new VoucherExchangeHolder(llVoucherExchange);
        getData();
        instance = this;
    }

    public void setExchangeCallBack(ExchangeCallBack exchangeCallBack) {
        this.exchangeCallBack = exchangeCallBack;
    }

    private void getData() {
        showLoading();
        HomeApi homeApi=AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model=new BaseModelImpl();
        Call call=homeApi.getVoucherDetail("v1",voucherId);
        model.createDataReturn(new MvpListener<DetailVoucherBean>() {
            @Override
            public void onSuccess(DetailVoucherBean response) {
                hideLoading();
                // A null reply only hides the loading state; the bean stays null, so exchange
                // keeps returning early.
                if (response!=null){
                    detailVoucherBean=response;
                    stock=detailVoucherBean.getStock();
                    // Uses the current quantity rather than 1, so the button total matches the
                    // count already on screen.
                    updatePriceView(currentNumber);
                    viewHolder.bindInfoToView(baseActivity,response);

                    viewHolder.tvVoucherExchange.setVisibility(View.GONE);
                    viewHolder.tvVoucherDiscount.setVisibility(View.GONE);
                    // Only vouchers that are shipped need a delivery address
                    if (detailVoucherBean.getNeedPost() == 1) {
                        llExchangeAddress.setVisibility(View.VISIBLE);
                    } else {
                        llExchangeAddress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        },call);
    }
    private void exchange() {
         // Guards against a tap on confirm before the detail reply has arrived.
         if (detailVoucherBean==null)return;
        if (detailVoucherBean.getNeedPost() == 1 && addressBean == null) {
            showToast("请选择收货地址");
            return;
        }
        showLoading();
        HomeApi homeApi=AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model=new BaseModelImpl();
        Map<String,Object> params=new HashMap<>();
        params.put("couponId",""+voucherId);
        // actualAmount and payableAmount carry the same computed total; with 3 vouchers at a coin
        // price of 50, both are 150.
        params.put("actualAmount",payableAmount);
        params.put("couponPrice",detailVoucherBean.getPromotionPrice());
        params.put("currency","LOTTO");
        params.put("description",detailVoucherBean.getTitle());
        params.put("img",detailVoucherBean.getImg());
        params.put("orderType",1);
        params.put("payableAmount",payableAmount);
        params.put("quantity",currentNumber);
        params.put("storeId",detailVoucherBean.getShopId());
        params.put("title",detailVoucherBean.getTitle());
        params.put("unitPrice",detailVoucherBean.getPromotionPrice());
        // uniqueStr is read from the host activity at the moment the order is sent.
        params.put("unique",baseActivity.uniqueStr);

        // The address is sent only when it is needed and has been chosen. If needPost is 1, an
        // address has already been required above.
        if (detailVoucherBean.getNeedPost() == 1 && addressBean != null) {
            params.put("addressId", addressBean.getId());
        }

        Call call=homeApi.exchangeVoucher("v1",params);
        model.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData response) {
                hideLoading();
                // On a null reply the dialog stays open and the callback is not called.
                if (response!=null){
                    if (exchangeCallBack != null) {
                        exchangeCallBack.callBack(payType);
                    }
                    dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        },call);
    }
    /**
     * Shows num, then sets payableAmount to num times the voucher's coin price, which is parsed
     * from a string. For example, num 2 with "30" gives 60 and the button text "60豆兑换". If the
     * bean is still null or the price is not an integer, the exception is caught after the number
     * has been set, so tvNumber updates while payableAmount and the button keep their old values.
     */
    private void updatePriceView(int num) {

        try {
            tvNumber.setText(String.valueOf(num));
            payableAmount=num*Integer.parseInt(detailVoucherBean.getDdCoin());
            String btn=payableAmount+"豆兑换";
            btnSure.setText(btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expects a non-null bean. It is kept for exchange, which sends its id when the voucher needs
     * posting.
     */
    public void setAddress(AddressBean addressBean) {
        this.addressBean = addressBean;
        tvExchangeAddress.setText("" + addressBean.getAddress());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_voucher_exchange;
    }

    @OnClick({R.id.tv_add, R.id.tv_minus, R.id.btnSure, R.id.tvExchangeAddress,R.id.ivDialogClose})
    public void onViewClicked(View view) {
        // Handles all five ids listed in @OnClick; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_add:
                // Stops at the stock: with stock 3 the count moves 1, 2, 3, and the next tap shows
                // a toast instead.
                if (currentNumber==stock) {
                    showToast("购买数量不能超过库存");
                    return;
                }
                currentNumber+=1;
                updatePriceView(currentNumber);
                break;
            case R.id.tv_minus:
                // Keeps the quantity at 1 or more.
                if (currentNumber<=1) {
                    showToast("购买数量不能小于1");
                    return;
                }
                currentNumber-=1;
                updatePriceView(currentNumber);
                break;
            case R.id.btnSure:
                exchange();
                break;
            case R.id.tvExchangeAddress:
                // Opens the address list with address_select set to true. This dialog does not
                // start it for a result, so a chosen address can only arrive through the public
                // setAddress.
                Intent intent = new Intent(getContext(), AddressManageActivity.class);
                intent.putExtra("address_select",true);
                baseActivity.startActivity(intent);
                break;
            case R.id.ivDialogClose:
                dismiss();
                break;
        }
    }

    /**
     * Called only after the exchange request returns a non-null reply, just before the dialog
     * dismisses itself.
     */
    public interface ExchangeCallBack {
        void callBack(int payType);
    }
}
