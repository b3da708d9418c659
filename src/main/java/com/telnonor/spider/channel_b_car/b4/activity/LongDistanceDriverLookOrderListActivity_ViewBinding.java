/*
 * Connects LongDistanceDriverLookOrderListActivity to its layout: the constructor looks up four
 * required views by id, stores them in the activity's fields, and wires the back icon to
 * onViewClicked. unbind reverses this and works once; a second call throws because target has
 * already been cleared.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LongDistanceDriverLookOrderListActivity_ViewBinding implements Unbinder {
  private LongDistanceDriverLookOrderListActivity target;

  private View viewLeftIcon;

  @UiThread
  public LongDistanceDriverLookOrderListActivity_ViewBinding(LongDistanceDriverLookOrderListActivity target) {
    // Using the window's decor view lets every id be found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongDistanceDriverLookOrderListActivity_ViewBinding(final LongDistanceDriverLookOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has another
    // view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvIngCount = Utils.findRequiredViewAsType(source, R.id.tv_ing_count, "field 'tvIngCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    viewLeftIcon = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a quick
    // double tap calls onViewClicked once.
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
    LongDistanceDriverLookOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvIngCount = null;

    // The click listener is removed before the reference is dropped, so the back icon no longer
    // holds the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
