/*
 * Connects HomeFragment's views to its fields and sends taps on the city label and the search box
 * to onViewClicked, which switches on the tapped view's id. The search box gets a click listener
 * but no field. unbind clears every field and takes both listeners off.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View view7f0900cb;

  private View view7f09014b;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view7f0900cb = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view, so onViewClicked
    // can tell the city label from the search box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails if the layout lacks the id or the view has a different type, so
    // a layout change that drops one of these views stops binding at once.
    target.llHomeTopMenu = Utils.findRequiredViewAsType(source, R.id.llHomeTopMenu, "field 'llHomeTopMenu'", LinearLayout.class);
    target.flHomeContainer = Utils.findRequiredViewAsType(source, R.id.flHomeContainer, "field 'flHomeContainer'", FrameLayout.class);
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tlHomeTab, "field 'tlHomeTab'", TabLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearchInput, "method 'onViewClicked'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.llHomeTopMenu = null;
    target.flHomeContainer = null;
    target.tlHomeTab = null;
    target.homeBanner = null;

    // Taking the listeners off keeps the retained views from calling into the fragment after
    // unbind.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
