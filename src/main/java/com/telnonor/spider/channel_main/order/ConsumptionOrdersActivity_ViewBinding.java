/*
 * Finds the activity's title views, tab layout and recycler view by id under a root view and links
 * both title-bar views to onViewClicked through debounced listeners. The one-argument constructor
 * uses the window's decor view as the root. unbind undoes this once: it clears the target's view
 * fields and removes the two listeners, and a second call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ConsumptionOrdersActivity_ViewBinding implements Unbinder {
  private ConsumptionOrdersActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View ivTitileBackView;
  private View tvTitleSureView;

  @UiThread
  public ConsumptionOrdersActivity_ViewBinding(ConsumptionOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionOrdersActivity_ViewBinding(final ConsumptionOrdersActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // The debouncing listener drops a repeat click that arrives before the current one is handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_sure, "field 'tvTitleSure' and method 'onViewClicked'");
    target.tvTitleSure = Utils.castView(view, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    tvTitleSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.mTabLayout = null;
    target.recyclerView = null;

    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvTitleSureView.setOnClickListener(null);
    tvTitleSureView = null;
  }
}
