/*
 * Shows a payment dialog at the bottom of the screen with a title, an amount and three payment
 * rows. It loads the user's balance when it opens and reports the chosen type to a PayCallBack
 * when confirm is tapped. getInstance stores the texts as arguments, and onCreateDialog builds the
 * window and calls initView, which wires clicks and starts the balance request. onClick keeps
 * payType and the row highlights in step. The host must be a BaseActivity, because the balance
 * request casts the context to one.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.bean.UserBalanceBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;

public class ThirdPayFragment extends DialogFragment implements View.OnClickListener {

    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_CONTENT = "CONTENT";

    /**
     * An empty or null title or content is left out of the bundle, so initView falls back to "支付"
     * and "￥0.00". The bundle itself is always set.
     */
    public static ThirdPayFragment getInstance(String title, String content) {
        ThirdPayFragment tipFragment = new ThirdPayFragment();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(EXTRA_TITLE, title);
        }
        if (!TextUtils.isEmpty(content)) {
            bundle.putString(EXTRA_CONTENT, content);
        }
        tipFragment.setArguments(bundle);
        return tipFragment;
    }

    private LinearLayout rlWeixin, rlZhifubao, rlBalance;
    private ImageView ivSelectedWeixin, ivSelectedZhifubao, ivSelectedBalance;
    private TextView tvBalance;
    private PayCallBack payCallBack;
    /**
     * This is the value passed to PayCallBack: 1, 2 or 3, as listed. It starts at 2, so confirming
     * without tapping a row reports 2.
     */
    private int payType = 2;//1支付宝，2，微信，3余额

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_third_pay);
        // Tapping outside does not close the dialog; iv_close and the confirm button do.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes the dialog full width and pins it to the bottom edge. It animates with AnimBottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // initView has to come after setContentView, because it finds its views in that content.
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        rlWeixin = dialog.findViewById(R.id.rl_weixin);
        rlWeixin.setOnClickListener(this);
        rlZhifubao = dialog.findViewById(R.id.rl_zhifubao);
        rlZhifubao.setOnClickListener(this);
        rlBalance = dialog.findViewById(R.id.rl_balance);
        rlBalance.setOnClickListener(this);
        ivSelectedWeixin = dialog.findViewById(R.id.iv_selected_weixin);
        ivSelectedZhifubao = dialog.findViewById(R.id.iv_selected_zhifubao);
        ivSelectedBalance = dialog.findViewById(R.id.iv_selected_balance);
        dialog.findViewById(R.id.btn_sure).setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        // tvBalance is found only inside this branch, and getMoney's success handler writes to it.
        // getInstance always supplies arguments, so this branch runs for dialogs created that way.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString(EXTRA_TITLE, "支付");
            String content = bundle.getString(EXTRA_CONTENT, "￥0.00");
            TextView tvTitle, tvContent;
            tvTitle = ((TextView) dialog.findViewById(R.id.tv_title));
            tvContent = ((TextView) dialog.findViewById(R.id.tv_content));
            tvBalance = ((TextView) dialog.findViewById(R.id.tvBalance));
            tvTitle.setText(title);
            tvContent.setText(content);
            getMoney();
        }
    }

    private void getMoney() {
        // The cast throws ClassCastException if the host is not a BaseActivity. A null or
        // destroyed host skips the request, leaving the balance text as the layout sets it.
        final BaseActivity context = (BaseActivity) getContext();
        if (context == null || context.isDestroyed()) {
            return;
        }
        context.showProgressDialog();
        // The raw ReqDataApi type still receives UserBalanceBean.class, so the listener gets that
        // type.
        ReqDataApi reqDataApi = new ReqDataApi<UserBalanceBean>();
        reqDataApi.getRequestDataByUid("/communal/Communal/getMoneyInfo", ResearchCommon.getUserId(context), UserBalanceBean.class, new OnLoadDataListener<UserBalanceBean>() {
            @Override
            public void onLoadSuccess(UserBalanceBean result) {
                // The progress dialog is dismissed in both callbacks. On failure the balance text
                // stays unchanged.
                context.dismissProgressDialog();
                if (result != null) {
                    // Shows "余额:" followed by whatever getMoney returns, with no formatting.
                    tvBalance.setText("余额:" + result.getMoney());
                }
            }

            @Override
            public void onLoadFailed(String result) {
                context.dismissProgressDialog();
            }
        });
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // payType reaches the callback before dismiss, and the dialog closes even when no
                // callback is set.
                if (payCallBack != null) {
                    payCallBack.callBack(payType);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_weixin:
                // Each row tap clears all three highlights first, so exactly one row is
                // highlighted and it matches payType.
                resetSelectPay();
                payType = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                resetSelectPay();
                payType = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_balance:
                resetSelectPay();
                payType = 3;
                rlBalance.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedBalance.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Turns every row gray and hides every tick mark. Called alone, it clears the highlight but
     * leaves payType as it was.
     */
    public void resetSelectPay() {
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlBalance.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
        ivSelectedBalance.setVisibility(View.GONE);
    }


    /**
     * 点击回调
     */
    public interface PayCallBack {
        /**
         * Receives 1, 2 or 3 as set in onClick. It is called before the dialog dismisses.
         */
        void callBack(int payType);
    }
}
