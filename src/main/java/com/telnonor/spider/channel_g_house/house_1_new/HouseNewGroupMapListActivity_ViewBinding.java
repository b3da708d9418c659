/*
 * Connects HouseNewGroupMapListActivity's fields to its layout. The constructor looks up every
 * view by id, checks its type and stores it into the activity's field, and the five clickable
 * views get listeners that all call the activity's onViewClicked. unbind() reverses this once: it
 * nulls the fields, detaches the listeners and marks the binding cleared, so a second call fails.
 * The constructor must run after the activity's layout is set, since every lookup here is
 * required.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views of HouseNewGroupMapListActivity into its fields and routes its clicks (what ButterKnife's
 * processor writes for it); unbind() releases them.
 */
public class HouseNewGroupMapListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null means the bindings were released.
     */
    private HouseNewGroupMapListActivity target;

    /**
     * The clicked views are kept apart from the activity's fields so unbind() can detach their
     * listeners; iv_ding_wei is kept only here, as it has no field.
     */
    private View viewIvClose;
    private View viewIvDingWei;
    private View viewLeftIcon;
    private View viewLlDetail;
    private View viewLlZiXun;

    @UiThread
    public HouseNewGroupMapListActivity_ViewBinding(HouseNewGroupMapListActivity target) {
        // Searches from the window's decor view, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseNewGroupMapListActivity_ViewBinding(final HouseNewGroupMapListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        // castView checks the view's class and throws on a mismatch at bind time instead of
        // failing later at use.
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", android.widget.LinearLayout.class);
        viewLlZiXun = view;
        // The debouncing listener drops any click, on this or another debounced view, that arrives
        // before the main thread has re-enabled clicks after the previous one. A quick double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click view forwards here with itself as the argument, so onViewClicked
                // tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", android.widget.ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        // rlInfo is bound to the id ll_info, so the view under that id must be a RelativeLayout
        // for the cast to pass.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", android.widget.RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", android.widget.RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", com.baidu.mapapi.map.MapView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", android.widget.ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", android.widget.TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", android.widget.TextView.class);
        target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", android.widget.TextView.class);
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", android.widget.TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", android.widget.LinearLayout.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", android.widget.TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", android.widget.LinearLayout.class);
        viewLlDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is needed only for its click, so the lookup binds no field and the view is
        // kept only in viewIvDingWei.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
        viewIvDingWei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseNewGroupMapListActivity target = this.target;
        // Guards against a second unbind; the target is read into a local first so the field can
        // be cleared before the views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, so its code must not touch them once
        // unbound.
        target.llZiXun = null;
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlInfo = null;
        target.rlTitle = null;
        target.mapView = null;
        target.ivHead = null;
        target.ivClose = null;
        target.tvDistance = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvTuiJian = null;
        target.tvGoodness = null;
        target.llSexAge = null;
        target.tvPeople = null;
        target.tvCharge = null;
        target.llDetail = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold through target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewLlDetail.setOnClickListener(null);
        viewLlDetail = null;
        viewLlZiXun.setOnClickListener(null);
        viewLlZiXun = null;
    }
}
