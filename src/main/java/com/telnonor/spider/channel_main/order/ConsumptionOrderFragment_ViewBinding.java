/*
 * Sets the fragment's tab layout and list fields from the root view it is given, and clears them
 * again on unbind; a second unbind fails.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views of ConsumptionOrderFragment.
 */
public class ConsumptionOrderFragment_ViewBinding implements Unbinder {
  private ConsumptionOrderFragment target;

  /**
   * There is no one-argument form here, so the caller must pass the fragment's inflated root view
   * as source.
   */
  @UiThread
  public ConsumptionOrderFragment_ViewBinding(final ConsumptionOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionOrderFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.recyclerView = null;
  }
}
