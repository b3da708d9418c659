/*
 * Binds the back icon, title, right icon, tab bar and list of a ConsumptionOrdersActivity to its
 * fields and sends back-icon clicks to its onViewClicked. The one-argument constructor resolves
 * views from the window decor view, and the two-argument one from any supplied root. unbind clears
 * the fields and the listener; it may run only once, because target is nulled at the start.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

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
   * Held separately because the activity's ivLeft field is nulled before the listener is removed.
   */
  private View ivLeftView;

  @UiThread
  public ConsumptionOrdersActivity_ViewBinding(ConsumptionOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionOrdersActivity_ViewBinding(final ConsumptionOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks ivLeft, so a missing view fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionOrdersActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
