/*
 * Binds the voucher-management activity's views through Butterknife. The constructor looks up five
 * required views under the given root and stores them in the activity's fields. It routes clicks
 * on the left image to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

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

public class MyVoucherManageActivity_ViewBinding implements Unbinder {
  private MyVoucherManageActivity target;

  /**
   * Keeps the left image view so unbind can still reach it to remove its click listener after the
   * activity's fields are nulled.
   */
  private View view2131297716;

  @UiThread
  public MyVoucherManageActivity_ViewBinding(MyVoucherManageActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherManageActivity_ViewBinding(final MyVoucherManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    MyVoucherManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call hits the check above and throws instead
    // of nulling fields twice.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
  }
}
