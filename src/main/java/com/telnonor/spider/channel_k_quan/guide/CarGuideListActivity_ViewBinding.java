/*
 * Connects CarGuideListActivity's bound fields and its onViewClicked handler to the views in a
 * layout. The constructor finds each id under the source view and checks its type before storing
 * it in the activity. For each clickable id, it installs a listener that forwards to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.telnonor.spider.channel_k_quan.guide;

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

public class CarGuideListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. Its null value is what makes a second
     * unbind throw.
     */
    private CarGuideListActivity target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener. The last three
     * belong to the bottom buttons, which have no field in the activity and are only referenced
     * here.
     */
    private View view7f09066a;
    private View view7f090c53;
    private View view7f090c52;
    private View view7f090eaf;
    private View view7f090eb0;
    private View view7f090eae;
    private View view7f090eb1;
    private View view7f090e88;
    private View view7f090e82;
    private View view7f090e80;
    private View view7f090e7d;

    /**
     * Uses the window's decor view as the root, so the lookups search the activity's whole content
     * view.
     */
    @UiThread
    public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarGuideListActivity_ViewBinding(final CarGuideListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        // castView fails with the field description if the found view is not an ImageView.
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        view7f09066a = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending. This means a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
        target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
        view7f090c53 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
        target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
        view7f090c52 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are looked up and type-checked in one call, and no listener
        // is set on them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
        target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
        view7f090eaf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
        target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
        view7f090eb0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
        target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
        view7f090eae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
        target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
        view7f090eb1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
        target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
        view7f090e88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Only a click handler is bound for this id, so the view is stored here but never written
        // to the activity.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
        view7f090e82 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
        view7f090e80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
        view7f090e7d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's fields first and then removes each click listener, so none of the
     * views keeps a listener that leads back to the activity. The bindings must not be used after
     * this call.
     */
    @Override
    @CallSuper
    public void unbind() {
        CarGuideListActivity target = this.target;
        // A second call finds target null and throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.rightSearchIcon = null;
        target.rightMapIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvConditionDistance = null;
        target.tvConditionJobTime = null;
        target.tvConditionDeal = null;
        target.tvConditionMore = null;
        target.llCondition = null;
        target.tvBottomStatus = null;
        target.llBottom = null;
        target.recyclerView = null;

        // Each stored view is reached through its field, so this must run before the field is set
        // to null.
        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
        view7f090c53.setOnClickListener(null);
        view7f090c53 = null;
        view7f090c52.setOnClickListener(null);
        view7f090c52 = null;
        view7f090eaf.setOnClickListener(null);
        view7f090eaf = null;
        view7f090eb0.setOnClickListener(null);
        view7f090eb0 = null;
        view7f090eae.setOnClickListener(null);
        view7f090eae = null;
        view7f090eb1.setOnClickListener(null);
        view7f090eb1 = null;
        view7f090e88.setOnClickListener(null);
        view7f090e88 = null;
        view7f090e82.setOnClickListener(null);
        view7f090e82 = null;
        view7f090e80.setOnClickListener(null);
        view7f090e80 = null;
        view7f090e7d.setOnClickListener(null);
        view7f090e7d = null;
    }
}
