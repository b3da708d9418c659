/*
 * Wires HouseEndGroupMapListActivity to its layout: it finds each annotated view under a root
 * view, stores it in the activity's field, and routes clicks on five views to onViewClicked
 * through debounced listeners. The first constructor uses the window's decor view as that root,
 * and every lookup is required, so a missing or wrongly typed view fails at bind time. unbind
 * reverses the work by clearing the fields and detaching the listeners, and can run only once.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

/**
 * Created when the activity's ButterKnife.bind(this) runs; the returned Unbinder is what unbind is
 * called on.
 */
public class HouseEndGroupMapListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HouseEndGroupMapListActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener; iv_ding_wei has no matching
     * field in the activity and is held only here.
     */
    private View leftIconView;
    private View ivCloseView;
    private View llZiXunView;
    private View llDetailView;
    private View ivDingWeiView;

    @UiThread
    public HouseEndGroupMapListActivity_ViewBinding(HouseEndGroupMapListActivity target) {
        // Binds against the whole window content, so every id below must exist in the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseEndGroupMapListActivity_ViewBinding(final HouseEndGroupMapListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if left_icon is absent; the message names both the field and the method that need
        // it.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Each listener forwards the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Looks up the view and checks its type in one step, failing if it is missing or of
        // another class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The field rlInfo is bound from the id ll_info as a RelativeLayout.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
        llZiXunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only the click is bound here; the view is not assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
        ivDingWeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the member, so the fields can still be
        // nulled below.
        HouseEndGroupMapListActivity target = this.target;
        if (target == null) {
            // A second call fails, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity's views be released even if this binding object is
        // still referenced.
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.rlInfo = null;
        target.mapView = null;
        target.ivClose = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvTuiJian = null;
        target.tvDistance = null;
        target.tvCharge = null;
        target.llSexAge = null;
        target.tvPeople = null;
        target.tvGoodness = null;
        target.llZiXun = null;
        target.llDetail = null;

        // Removing each listener drops the last reference the views hold back to the activity
        // through this binding.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        llZiXunView.setOnClickListener(null);
        llZiXunView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        ivDingWeiView.setOnClickListener(null);
        ivDingWeiView = null;
    }
}
