/*
 * Connects the activity's five @BindView fields to views found under a root view, and clears them
 * again on unbind. ButterKnife.bind(this) in the activity's onCreate runs this wiring. Each lookup
 * requires its view to be present with the expected type.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class EarningOrdersActivity_ViewBinding implements Unbinder {
    private EarningOrdersActivity target;

    @UiThread
    public EarningOrdersActivity_ViewBinding(EarningOrdersActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole layout
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningOrdersActivity_ViewBinding(EarningOrdersActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in the error message.
        target.ivTitileBack = Utils.findRequiredViewAsType(source, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningOrdersActivity target = this.target;
        // Unbinding works once: the target is cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitileBack = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.mTabLayout = null;
        target.recyclerView = null;
    }
}
