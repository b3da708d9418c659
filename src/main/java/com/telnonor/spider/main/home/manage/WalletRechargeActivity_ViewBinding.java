/*
 * Connects WalletRechargeActivity's annotated fields to views in its layout. Clicks on the back
 * icon, both payment rows and the submit button are routed to onViewClicked. The constructor finds
 * each view by id, casts it to the field's type and keeps the four clickable views. unbind later
 * uses them to remove the listeners, and it clears every bound field.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private WalletRechargeActivity target;

    /**
     * Kept only so unbind can detach the click listeners, since the target's own fields are
     * cleared on their own.
     */
    private View ivLeftViewBinding;
    private View rlWeixinViewBinding;
    private View rlZhifubaoViewBinding;
    private View tvSubmitViewBinding;

    public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target){
        // With no root view given, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target,target.getWindow().getDecorView());
    }

    public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source){
        this.target=target;
        View view;

        // findRequiredView fails with the given description when the id is not in the layout, so a
        // missing view fails at bind time rather than on first use.
        view=Utils.findRequiredView(source,R.id.ivLeft,"field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft= Utils.castView(view,R.id.ivLeft,"field 'ivLeft'",ImageView.class);
        ivLeftViewBinding=view;
        // DebouncingOnClickListener filters out clicks that follow too quickly on an earlier one,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Views with no click action are found and cast in a single call, and no reference to them
        // is kept for unbind.
        target.tvTitle= Utils.findRequiredViewAsType(source,R.id.tvTitle,"field 'tvTitle'",TextView.class);
        target.tvRight= Utils.findRequiredViewAsType(source,R.id.tvRight,"field 'tvRight'",TextView.class);
        target.etRechargeMoney=Utils.findRequiredViewAsType(source,R.id.et_recharge_money,"field 'etRechargeMoney'",EditText.class);
        target.tvWeixin=Utils.findRequiredViewAsType(source,R.id.tv_weixin,"field 'tvWeixin'",TextView.class);
        target.ivSelectedWeixin=Utils.findRequiredViewAsType(source,R.id.iv_selected_weixin,"field 'ivSelectedWeixin'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.rl_weixin,"field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin=Utils.castView(view,R.id.rl_weixin,"field 'rlWeixin'",RelativeLayout.class);
        rlWeixinViewBinding=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvZhifubao=Utils.findRequiredViewAsType(source,R.id.tv_zhifubao,"field 'tvZhifubao'",TextView.class);
        target.ivSelectedZhifubao=Utils.findRequiredViewAsType(source,R.id.iv_selected_zhifubao,"field 'ivSelectedZhifubao'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.rl_zhifubao,"field 'rlZhifubao' and method 'onViewClicked'");
        target.rlZhifubao=Utils.castView(view,R.id.rl_zhifubao,"field 'rlZhifubao'",RelativeLayout.class);
        rlZhifubaoViewBinding=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view=Utils.findRequiredView(source,R.id.tv_submit,"field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit=Utils.castView(view,R.id.tv_submit,"field 'tvSubmit'",TextView.class);
        tvSubmitViewBinding=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        WalletRechargeActivity target=this.target;
        // A second unbind throws, because target is null after the first.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.ivLeft=null;
        target.tvTitle=null;
        target.tvRight=null;
        target.etRechargeMoney=null;
        target.tvWeixin=null;
        target.ivSelectedWeixin=null;
        target.rlWeixin=null;
        target.tvZhifubao=null;
        target.ivSelectedZhifubao=null;
        target.rlZhifubao=null;
        target.tvSubmit=null;

        // Listeners are removed through the stored views because the target's fields are already
        // null; this drops the listeners' references to the activity.
        ivLeftViewBinding.setOnClickListener(null);
        ivLeftViewBinding=null;
        rlWeixinViewBinding.setOnClickListener(null);
        rlWeixinViewBinding=null;
        rlZhifubaoViewBinding.setOnClickListener(null);
        rlZhifubaoViewBinding=null;
        tvSubmitViewBinding.setOnClickListener(null);
        tvSubmitViewBinding=null;

    }
}
