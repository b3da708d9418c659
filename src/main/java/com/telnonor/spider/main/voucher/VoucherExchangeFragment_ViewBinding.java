/*
 * Binds a VoucherExchangeFragment to its view. The roll text and top menu are written into the
 * fragment's fields, and the search row's click is sent to onViewClicked. unbind may run only
 * once; it nulls those fields and removes the search listener.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.RollTextView;

public class VoucherExchangeFragment_ViewBinding implements Unbinder {
  private VoucherExchangeFragment target;

  /**
   * The search row has no field in the fragment, so its view is held here only so the listener can
   * be detached.
   */
  private View llSearchView;

  @UiThread
  public VoucherExchangeFragment_ViewBinding(final VoucherExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.rollTextView = Utils.findRequiredViewAsType(source, R.id.rollTextView, "field 'rollTextView'", RollTextView.class);
    target.llHomeTopMenu = Utils.findRequiredViewAsType(source, R.id.llHomeTopMenu, "field 'llHomeTopMenu'", LinearLayout.class);
    // Throws if ll_search is missing from source, naming the onViewClicked binding in the message.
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
    VoucherExchangeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rollTextView = null;
    target.llHomeTopMenu = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
