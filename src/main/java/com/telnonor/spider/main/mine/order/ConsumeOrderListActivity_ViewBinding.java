/*
 * Binds the views of ConsumeOrderListActivity and its back-arrow click. The constructor assigns
 * tvTitle, tlOrderList and mRecyclerView from the source view. It also attaches a debouncing click
 * listener to ivLeft that forwards to onViewClicked. The ivLeft view is kept only so unbind can
 * detach that listener. unbind then clears the activity's fields, and a second call throws
 * IllegalStateException.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;

public class ConsumeOrderListActivity_ViewBinding implements Unbinder {
  private ConsumeOrderListActivity target;

  /**
   * Held only here, not on the activity, so that unbind can remove the click listener.
   */
  private View ivLeftView;

  public ConsumeOrderListActivity_ViewBinding(ConsumeOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeOrderListActivity_ViewBinding(final ConsumeOrderListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tlOrderList = Utils.findRequiredViewAsType(source, R.id.tlOrderList, "field 'tlOrderList'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumeOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlOrderList = null;
    target.mRecyclerView = null;

    // Detaching the listener stops later clicks from calling back into an activity whose bindings
    // have been cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
