/*
 * Looks up the back icon, title, right icon, tab bar and list of a MerchantOrderManageActivity,
 * stores them in its fields, and routes back-icon clicks to onViewClicked; unbind reverses this.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. unbind may run once per binding: it nulls target first, so a second
 * call finds it null and throws.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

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

public class MerchantOrderManageActivity_ViewBinding implements Unbinder {
  private MerchantOrderManageActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View ivLeftView;

  @UiThread
  public MerchantOrderManageActivity_ViewBinding(MerchantOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderManageActivity_ViewBinding(final MerchantOrderManageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled, so a
    // quick double tap calls onViewClicked once.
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
    MerchantOrderManageActivity target = this.target;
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
