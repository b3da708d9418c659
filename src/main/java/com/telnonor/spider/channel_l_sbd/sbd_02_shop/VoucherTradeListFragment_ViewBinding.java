/*
 * Binds the fragment's fields to views found by id in the inflated layout, throwing if a required
 * view is missing or has the wrong type. rb_all and rb_discount also get debounced click listeners
 * that forward to onViewClicked. unbind nulls the fields and detaches those listeners, and a
 * second call throws.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherTradeListFragment_ViewBinding implements Unbinder {
  private VoucherTradeListFragment target;

  /**
   * Held so unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View viewRbAll;
  private View viewRbDiscount;

  @UiThread
  public VoucherTradeListFragment_ViewBinding(final VoucherTradeListFragment target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", TextView.class);
    viewRbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_discount, "field 'rbDiscount' and method 'onViewClicked'");
    target.rbDiscount = Utils.castView(view, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
    viewRbDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherTradeListFragment target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbDiscount = null;
    target.rbDistance = null;
    target.rbSales = null;
    target.rgSelect = null;
    target.recyclerView = null;

    // Detaching the listeners stops them from calling onViewClicked on a fragment whose views are
    // unbound.
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewRbDiscount.setOnClickListener(null);
    viewRbDiscount = null;
  }
}
