/*
 * Connects a SureVoucherExchangeFragmentDialog to its layout. The constructor finds each view by
 * id in source, writes it into the dialog's fields, and sends clicks on add, minus, confirm, the
 * address text and the close icon to the dialog's onViewClicked, which branches on the view id.
 * The five clickable views are kept here so unbind can remove their listeners. unbind is meant to
 * be called once after construction; it nulls the dialog's eight view fields and the listeners,
 * and a second call throws IllegalStateException.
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

public class SureVoucherExchangeFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private SureVoucherExchangeFragmentDialog target;

  private View tvAddView;
  private View tvMinusView;
  private View btnSureView;
  private View tvExchangeAddressView;
  private View ivDialogCloseView;

  @UiThread
  public SureVoucherExchangeFragmentDialog_ViewBinding(
      final SureVoucherExchangeFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is not in source, so a
    // layout missing any of these views fails at bind time.
    target.llVoucherExchange = Utils.findRequiredView(source, R.id.llVoucherExchange, "field 'llVoucherExchange'");
    target.tvMineGoldBalance = Utils.findRequiredViewAsType(source, R.id.tvMineGoldBalance, "field 'tvMineGoldBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops further clicks until the main thread next runs its queue, so
    // one quick double tap on add raises the quantity only once.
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
    // The address row is bound as a plain View; the dialog only toggles its visibility from the
    // voucher detail.
    target.llExchangeAddress = Utils.findRequiredView(source, R.id.llExchangeAddress, "field 'llExchangeAddress'");
    // The address text is both a field and a click target: the dialog writes the chosen address
    // into it and opens the address list when it is tapped.
    view = Utils.findRequiredView(source, R.id.tvExchangeAddress, "field 'tvExchangeAddress' and method 'onViewClicked'");
    target.tvExchangeAddress = Utils.castView(view, R.id.tvExchangeAddress, "field 'tvExchangeAddress'", TextView.class);
    tvExchangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is bound only for its click, so the dialog holds no field for it.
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
    SureVoucherExchangeFragmentDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVoucherExchange = null;
    target.tvMineGoldBalance = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvMinus = null;
    target.btnSure = null;
    target.llExchangeAddress = null;
    target.tvExchangeAddress = null;

    // Each listener is cleared before its reference is dropped, so no bound view keeps a path back
    // to the dialog.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvExchangeAddressView.setOnClickListener(null);
    tvExchangeAddressView = null;
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
  }
}
