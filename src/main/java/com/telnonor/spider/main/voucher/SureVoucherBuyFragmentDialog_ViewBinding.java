/*
 * Wires a SureVoucherBuyFragmentDialog to its inflated layout. The constructor looks up each view
 * by id in source, stores it in the dialog's fields, and routes clicks on the add, minus, confirm
 * and close views to the dialog's single onViewClicked, which tells them apart by view id. The
 * four clickable views are also kept here so unbind can detach their listeners. unbind is meant to
 * run once after the constructor; it nulls the dialog's fields and listeners, and a second call
 * throws.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class SureVoucherBuyFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private SureVoucherBuyFragmentDialog target;

  private View tvAddView;
  private View tvMinusView;
  private View btnSureView;
  private View ivDialogCloseView;

  @UiThread
  public SureVoucherBuyFragmentDialog_ViewBinding(final SureVoucherBuyFragmentDialog target,
      View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView throws an exception that names the quoted
    // field or method when the id is absent from source, and castView then checks the view's type.
    View view;
    target.llVoucherExchange = Utils.findRequiredView(source, R.id.llVoucherExchange, "field 'llVoucherExchange'");
    target.tvMineGoldBalance = Utils.findRequiredViewAsType(source, R.id.tvMineGoldBalance, "field 'tvMineGoldBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops further clicks until the main thread next runs its queue, so
    // a quick double tap on add is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is bound only for its click, so the dialog has no field for it and only the
    // listener is tracked here.
    view = Utils.findRequiredView(source, R.id.ivDialogClose, "method 'onViewClicked'");
    ivDialogCloseView = view;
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
    SureVoucherBuyFragmentDialog target = this.target;
    // Reads target into a local first so the check and the clearing below work on the same
    // reference; once this.target is null, any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVoucherExchange = null;
    target.tvMineGoldBalance = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvMinus = null;
    target.btnSure = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the dialog
    // no longer calls back into it.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
  }
}
