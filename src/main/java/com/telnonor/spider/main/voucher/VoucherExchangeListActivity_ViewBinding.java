/*
 * Binds a VoucherExchangeListActivity to its window. The back arrow, the title and the right-hand
 * title view go into the activity's fields, and the back arrow and the search row both send clicks
 * to onViewClicked. unbind may run only once; it nulls the three fields and removes both
 * listeners.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherExchangeListActivity_ViewBinding implements Unbinder {
  private VoucherExchangeListActivity target;

  private View ivLeftView;
  private View llSearchView;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  @UiThread
  public VoucherExchangeListActivity_ViewBinding(VoucherExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherExchangeListActivity_ViewBinding(final VoucherExchangeListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view with id tvRight is stored in the field tvTitleSure.
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
    // The search row is bound only for its click, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherExchangeListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleSure = null;

    // Both listeners are removed before their views are released, so neither view calls back into
    // the finished activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
