/*
 * Binds BusinessShopSelectActivity's views from the decor view or a given root. It looks up
 * ivLeft, tvTitle, ivRight and rvCommonList, fails if any id is missing, and routes ivLeft clicks
 * through a debouncing listener to onViewClicked. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BusinessShopSelectActivity_ViewBinding implements Unbinder {
  private BusinessShopSelectActivity target;

  private View ivLeftView;

  @UiThread
  public BusinessShopSelectActivity_ViewBinding(BusinessShopSelectActivity target) {
    // Uses the window decor view as the root, so setContentView must have run before binding, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessShopSelectActivity_ViewBinding(final BusinessShopSelectActivity target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessShopSelectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvCommonList = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
