/*
 * Connects the views of the car-group detail screen to the activity's fields, and sends taps on
 * the back icon and the join button to the activity's one onViewClicked handler. The constructor
 * finds each view by id under a root view and must run on the UI thread. unbind undoes all of it,
 * nulling the fields and removing the listeners, and may run only once.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CarGroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
     * detected.
     */
    private CarGroupDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener set on this view; btnJoinView is kept for
     * the same reason.
     */
    private View leftIconView;
    private View btnJoinView;

    @UiThread
    public CarGroupDetailActivity_ViewBinding(CarGroupDetailActivity target) {
        // With no root given, lookups search the activity's whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarGroupDetailActivity_ViewBinding(final CarGroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup throws with a message naming the field and method, so a
        // layout without this view fails when binding rather than later.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Both clickable views share one handler, which receives the tapped view so it can tell
        // them apart; the debouncing wrapper drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
        btnJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarGroupDetailActivity target = this.target;
        // target is nulled just below, so a repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.recyclerView = null;
        target.tvIntroduce = null;
        target.ll01 = null;
        target.tvAddress = null;
        target.ll02 = null;
        target.tvName = null;
        target.ivCode = null;
        target.btnJoin = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
    }
}
