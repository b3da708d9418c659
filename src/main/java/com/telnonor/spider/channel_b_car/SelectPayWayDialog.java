/*
 * Shows a bottom sheet where the user picks one of three payment methods and confirms it. The
 * constructor inflates the layout, keeps references to the rows, check images and text views, and
 * routes the row, cancel and submit clicks to onClick. Tapping a row stores its constant in payWay
 * and shows only that row's check image. Submit passes the stored value to the callback, and
 * cancel dismisses. Setters let the caller change the title, message, button text and price.
 */
package com.telnonor.spider.channel_b_car;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;

public class SelectPayWayDialog extends BottomDialog implements View.OnClickListener {

    private View mView;
    private RelativeLayout rlWX;
    private RelativeLayout rlAli;
    private RelativeLayout rlZhima;
    private ImageView ivWX;
    private ImageView ivAli;
    private ImageView ivZhima;
    private selectPayCallback callback;
    private TextView tvSubmit;
    /**
     * Starts as PAYWAY_WEIXINPAY, so submitting without tapping a row reports 2; the check image
     * shown at first comes from the layout, not from this value.
     */
    private int payWay = 2;
    public static final int PAYWAY_WEIXINPAY = 2;
    public static final int PAYWAY_ALIPAY = 1;
    public static final int PAYWAY_ZHIMAPAY = 3;
    private Context context;
    private LinearLayout llPrice;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvPrice;

    public SelectPayWayDialog(Context context, selectPayCallback callback) {
        super(context, R.style.ActionSheetDialogStyle);
        this.callback = callback;
        this.context = context;
        // Every lookup below needs its id to exist in dialog_select_pay_way; a missing row or
        // submit id gives null and a crash on its setOnClickListener call.
        mView = getLayoutInflater().inflate(R.layout.dialog_select_pay_way, null);

        rlWX = (RelativeLayout) mView.findViewById(R.id.rl_wei_xin);
        llPrice = (LinearLayout) mView.findViewById(R.id.ll_price);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tvMsg = (TextView) mView.findViewById(R.id.tv_msg);
        tvPrice = (TextView) mView.findViewById(R.id.tv_price);
        rlAli = (RelativeLayout) mView.findViewById(R.id.rl_alipay);
        rlZhima = (RelativeLayout) mView.findViewById(R.id.rl_zhimapay);
        ivWX = (ImageView) mView.findViewById(R.id.iv_wei_xin);
        ivAli = (ImageView) mView.findViewById(R.id.iv_aipay);
        ivZhima = (ImageView) mView.findViewById(R.id.iv_zhimapay);
        rlWX.setOnClickListener(this);
        rlAli.setOnClickListener(this);
        rlZhima.setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvSubmit = (TextView) mView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        setContentView(mView);
    }

    public void setTvSubmit(String submit) {
        tvSubmit.setText(submit);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMsg.setText(message);
    }

    /**
     * Makes the price row visible and prints the raw double, for example 10 shows as 10.0 and 12.5
     * as 12.5.
     */
    public void setPrice(double price) {
        llPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(String.valueOf(price));
    }

    @Override
    public void onClick(View view) {
        // Each row case sets payWay and makes exactly one of the three check images visible,
        // keeping the indicator in step with the stored choice.
        switch (view.getId()) {
            case R.id.rl_wei_xin:
                payWay = PAYWAY_WEIXINPAY;
                ivWX.setVisibility(View.VISIBLE);
                ivAli.setVisibility(View.GONE);
                ivZhima.setVisibility(View.GONE);
                break;
            case R.id.rl_alipay:
                payWay = PAYWAY_ALIPAY;
                ivWX.setVisibility(View.GONE);
                ivAli.setVisibility(View.VISIBLE);
                ivZhima.setVisibility(View.GONE);
                break;
            case R.id.rl_zhimapay:
                payWay = PAYWAY_ZHIMAPAY;
                ivWX.setVisibility(View.GONE);
                ivAli.setVisibility(View.GONE);
                ivZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Submit does not dismiss the dialog; what happens next is left to the callback, and
            // the else branch only prompts the user to choose a method.
            case R.id.tv_submit:
                if (payWay != 0) {
                    if (callback != null) {
                        callback.payWay(payWay);
                    }
                } else {
                    Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Receives one of PAYWAY_ALIPAY (1), PAYWAY_WEIXINPAY (2) or PAYWAY_ZHIMAPAY (3).
     */
    public interface selectPayCallback {
        void payWay(int payWay);
    }
}
