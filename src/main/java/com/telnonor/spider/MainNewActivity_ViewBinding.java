/*
 * Binds MainNewActivity's view fields from a root view, sends clicks on the two menu items to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the activity's decor
 * view as the root. Every lookup is required, so a missing id or a wrong view type fails while
 * binding rather than later. unbind clears the activity fields and both listeners; a second call
 * throws because target is already null.
 */
package com.telnonor.spider;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telnonor.spider.widget.NoScrollViewPager;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  /**
   * Keeps the tv_menu_1 view so unbind can remove its click listener even after the activity's own
   * field has been set to null.
   */
  private View view7f090f48;

  private View view7f090f49;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_new, "field 'viewPager'", NoScrollViewPager.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view_new, "field 'bottomView'", CommonTabLayout.class);
    target.llShowMenu = Utils.findRequiredViewAsType(source, R.id.llShowMenu, "field 'llShowMenu'", LinearLayout.class);
    // Lookup and cast are split so the same raw view can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_menu_1, "field 'tv_menu_1' and method 'onViewClicked'");
    target.tv_menu_1 = Utils.castView(view, R.id.tv_menu_1, "field 'tv_menu_1'", TextView.class);
    view7f090f48 = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_2, "field 'tv_menu_2' and method 'onViewClicked'");
    target.tv_menu_2 = Utils.castView(view, R.id.tv_menu_2, "field 'tv_menu_2'", TextView.class);
    view7f090f49 = view;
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
    MainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the null check above instead of
    // unbinding twice.
    this.target = null;

    target.viewPager = null;
    target.bottomView = null;
    target.llShowMenu = null;
    target.tv_menu_1 = null;
    target.tv_menu_2 = null;

    view7f090f48.setOnClickListener(null);
    view7f090f48 = null;
    view7f090f49.setOnClickListener(null);
    view7f090f49 = null;
  }
}
