/*
 * Binding object for PopularizeSbdActivity. The constructor finds the back button, the title, the
 * tab layout and the view pager, stores them in the activity's fields and routes back-button
 * clicks to onViewClicked; unbind reverses all of it.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PopularizeSbdActivity_ViewBinding implements Unbinder {
  private PopularizeSbdActivity target;

  private View ibBackView;

  @UiThread
  public PopularizeSbdActivity_ViewBinding(PopularizeSbdActivity target) {
    // Uses the window's decor view as the lookup root, which is the tree that
    // ButterKnife.bind(this) in the activity searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularizeSbdActivity_ViewBinding(final PopularizeSbdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_action_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_action_back, "field 'ibBack'", ImageButton.class);
    // Keeps the button so unbind can still detach its listener after the activity's field is
    // cleared.
    ibBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_popularize, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularizeSbdActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
