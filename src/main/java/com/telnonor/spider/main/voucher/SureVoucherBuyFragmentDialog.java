/*
 * Lets the user buy several units of a voucher. Once the layout is bound, it reads the voucher id
 * from its arguments, fetches the voucher's trade detail over Retrofit, and fills the voucher card
 * holder, the stock and the price. The add and minus buttons move currentNumber between 1 and the
 * fetched stock, and each change recomputes the total on the buy button. The buy button posts the
 * voucher ids, the quantity and the activity's unique string; a non-null order goes to the
 * optional SubmitCallBack and the dialog is dismissed.
 */
package com.telnonor.spider.main.voucher;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.NumberUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.BaseDialogFragment;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.detail.VoucherExchangeHolder;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderListVo;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SureVoucherBuyFragmentDialog extends BaseDialogFragment {

    @BindView(R.id.tvMineGoldBalance)
    TextView tvMineGoldBalance;

    @BindView(R.id.llVoucherExchange)
    View llVoucherExchange;

    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    private int payType = 2;
    private String voucherId = "";
    private UserVoucherListVO detailVoucherBean;
    private VoucherExchangeHolder viewHolder;


    /**
     * The id is stored only when it is non-empty, so an empty or null id leaves the arguments
     * bundle without the key.
     */
    public static SureVoucherBuyFragmentDialog getInstance(String voucherId) {
        SureVoucherBuyFragmentDialog fragmentDialog = new SureVoucherBuyFragmentDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(voucherId))
            bundle.putString("VOUCHER_ID", voucherId);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_voucher_buy;
    }

    @Override
    protected void initDialogView() {
        super.initDialogView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            voucherId = bundle.getString("VOUCHER_ID");
        }
        // The holder wraps the included voucher card layout so that getData can fill its views by
        // name.
        viewHolder = new VoucherExchangeHolder(llVoucherExchange);

        getData();
    }

    /**
     * Optional; when it is null, a successful purchase still dismisses the dialog but nobody is
     * notified.
     */
    private SubmitCallBack submitCallBack;

    public void setSubmitCallBack(SubmitCallBack submitCallBack) {
        this.submitCallBack = submitCallBack;
    }


    private void getData() {
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call voucherCall = mineCenterApi.tradeVoucherDetail("v1", voucherId);
        baseModel.createDataReturn(new MvpListener<UserVoucherListVO>() {
            @Override
            public void onSuccess(UserVoucherListVO result) {
                hideLoading();
                if (result != null) {
                    detailVoucherBean = result;
                    // Stock must be set before the first price update so that the add button's cap
                    // matches the server count; the price update also needs detailVoucherBean,
                    // which is assigned just above.
                    stock=Integer.parseInt(result.getInStockNum());
                    updatePriceView(currentNumber);
                    DetailVoucherBean bean = result.getVoucherVO();


                    ComViewFill.getInstance().loadImageToView(baseActivity, bean.getImg(), viewHolder.ivVoucherImage);
                    viewHolder.tvVoucherName.setText("" + bean.getTitle());
                    viewHolder.tvVoucherGold.setText("¥" + ComViewFill.getInstance().getBigPriceShow(result.getSellPrice()));
                    viewHolder.tvVoucherItemPriceOld.setText("¥" + ComViewFill.getInstance().getBigPriceShow(bean.getOriginalPrice()));
                    viewHolder.tvVoucherItemPriceNew.setText("¥" + ComViewFill.getInstance().getBigPriceShow(bean.getPromotionPrice()));
                    viewHolder.tvVoucherDiscount.setText(bean.getDiscount() + "折");


                    // Limited is checked by substring: "1" gives the holiday notice and "2"
                    // appends the weekend one, so "1,2" shows both separated by a space, while an
                    // empty value means the voucher is usable every day.
                    if (!TextUtils.isEmpty(bean.getLimited())) {
                        String text = "";
                        if (bean.getLimited().contains("1"))
                            text = "节假日不可用";
                        if (bean.getLimited().contains("2"))
                            text = text + " 周末不可用";

                        viewHolder.tvVoucherRule.setText(text);
                    } else {
                        viewHolder.tvVoucherRule.setText("周一到周日可用");
                    }

                    viewHolder.tvVoucherDueTime.setText(String.format("%s到期", bean.getOverTime()));


                    viewHolder.tvVoucherStock.setText(String.format("剩余%s", stock));
                    viewHolder.tvVoucherItemPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    viewHolder.tvVoucherExchange.setVisibility(View.GONE);
                    // This overwrites the discount set from the voucher above, so the sell
                    // discount is what the card finally shows.
                    viewHolder.tvVoucherDiscount.setText(result.getSellDiscount()+"折");
                }

            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, voucherCall);
    }

    private void exchange() {
        // Until getData has succeeded there is nothing to buy, so the tap is ignored without any
        // feedback.
        if (detailVoucherBean==null){return;}

        showLoading();
        HomeApi mineCenterApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", "" + detailVoucherBean.getVoucherId());
        params.put("myCouponId", "" + detailVoucherBean.getId());
        params.put("quantity", currentNumber);
        params.put("unique", baseActivity.uniqueStr);

        Call voucherCall = mineCenterApi.buyVoucher("v1",params);
        baseModel.createDataReturn(new MvpListener<OrderListVo>() {
            @Override
            public void onSuccess(OrderListVo result) {
                hideLoading();
                // A null order leaves the dialog open with the spinner hidden.
                if (result != null) {

                    if (submitCallBack!=null)
                        submitCallBack.callBack(result);
                    dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, voucherCall);
    }

    @OnClick({R.id.ivDialogClose, R.id.tv_add, R.id.tv_minus,R.id.btnSure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivDialogClose:
                dismiss();
                break;
            case R.id.btnSure:
                exchange();
                break;
            case R.id.tv_add:
                // With stock and count both starting at 1, add is refused until getData loads the
                // real stock; with a stock of 3 the count can reach 3, and the next tap shows the
                // toast.
                if (currentNumber == stock) {
                    showToast("购买数量不能超过库存");
                    return;
                }
                // The pre-increment hands the new count to the price update, so a count of 2
                // becomes 3 before pricing.
                updatePriceView(++currentNumber);
                break;
            case R.id.tv_minus:
                if (currentNumber <= 1) {
                    showToast("购买数量不能小于1");
                    return;
                }
                updatePriceView(--currentNumber);
                break;

        }
    }

    int stock = 1;
    int currentNumber = 1;
    double payableAmount = 0;

    /**
     * Sets the count text first, then computes the total as sell price times count; for example, a
     * sell price of "12.5" with a count of 3 gives 37.5. Any exception is printed and leaves the
     * button text unchanged, while the count text has already been updated.
     */
    private void updatePriceView(int number) {
        try {
            tvNumber.setText(String.valueOf(number));
            payableAmount = Double.parseDouble(detailVoucherBean.getSellPrice()) * number;

            btnSure.setText("￥" + NumberUtils.formatDoubleStr("" + payableAmount) + "购买");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the caller to receive the order created by a successful purchase.
     */
    public interface SubmitCallBack {
        void callBack(OrderListVo orderVo);
    }
}
