/*
 * Connects E1CommodityListActivity to its list and tab views. The constructor finds both under a
 * root view and writes them into the activity, and unbind() nulls them again.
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
 * Binds the views of E1CommodityListActivity to its fields (the binding ButterKnife looks up); unbind() clears them.
 */
public class E1CommodityListActivity_ViewBinding implements Unbinder {
  private E1CommodityListActivity target;

  /**
   * Searches the window's decor view, so the layout must be set first; a missing id throws.
   */
  @UiThread
  public E1CommodityListActivity_ViewBinding(E1CommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E1CommodityListActivity_ViewBinding(E1CommodityListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when R.id.recycler_view is absent or not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    E1CommodityListActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTabLayout = null;
  }
}
