/*
 * Connects CarGroupSearchActivity to its layout. The constructor looks up each required view by
 * ID, casts it and stores it in the activity's fields. On the three clickable views it installs
 * debouncing listeners that forward to onViewClicked. It keeps its own references to those
 * clickable views, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarGroupSearchActivity_ViewBinding implements Unbinder {
    private CarGroupSearchActivity target;

    private View viewLeftIcon;
    private View viewTvSearch;
    private View viewBtnClearHistory;

    @UiThread
    public CarGroupSearchActivity_ViewBinding(CarGroupSearchActivity target) {
        // Uses the window's decor view as the root, so every ID is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarGroupSearchActivity_ViewBinding(final CarGroupSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        // Kept so unbind can remove the listener even after the activity's field is set to null.
        viewLeftIcon = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which keeps onViewClicked from
        // running twice, for example from calling search() and finish() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four views get no listener, so they are assigned directly with a typed lookup.
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
        target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
        target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
        viewBtnClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarGroupSearchActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvSearch = null;
        target.etSearchContent = null;
        target.rlTitle = null;
        target.mFlow1Layout = null;
        target.mFlowLayoutHistory = null;
        target.btnClearHistory = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewBtnClearHistory.setOnClickListener(null);
        viewBtnClearHistory = null;
    }
}
