/*
 * Connects E1VoucherListActivity's recycler list and tab bar: both are found under one root and
 * written into the activity's fields, and unbind() writes null back.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;

/**
 * Binds the views of E1VoucherListActivity to its fields (the binding ButterKnife looks up); unbind() clears them.
 */
public class E1VoucherListActivity_ViewBinding implements Unbinder {
  private E1VoucherListActivity target;

  /**
   * Uses the decor view as the root, which holds the layout only after setContentView.
   */
  @UiThread
  public E1VoucherListActivity_ViewBinding(E1VoucherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E1VoucherListActivity_ViewBinding(E1VoucherListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The tab bar must be a material TabLayout with id tab_layout, or the lookup throws naming
    // mTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    E1VoucherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind() works once and a repeat call fails at the guard above.
    this.target = null;

    target.recyclerView = null;
    target.mTabLayout = null;
  }
}
