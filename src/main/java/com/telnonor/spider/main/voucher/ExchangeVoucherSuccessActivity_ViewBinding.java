/*
 * Binds the exchange-success screen by looking up the title bar, the status text and three
 * clickable views by id in a source view, and stores the typed ones on the activity. Debounced
 * clicks from the back icon, the home link and the my-voucher link all go to the activity's single
 * onViewClicked(View), which tells them apart by id. The one-argument constructor takes the
 * window's decor view as the source, so the layout must already be set. unbind nulls the fields,
 * detaches all three listeners and may run only once.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ExchangeVoucherSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeVoucherSuccessActivity target;

  private View view7f090182;

  private View view7f0903c0;

  private View view7f0903c1;

  public ExchangeVoucherSuccessActivity_ViewBinding(ExchangeVoucherSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeVoucherSuccessActivity_ViewBinding(final ExchangeVoucherSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The tvRight view is stored in the activity field named tvTitleSure, so the id and the field
    // name differ.
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
    target.tvExchangeVoucherState = Utils.findRequiredViewAsType(source, R.id.tvExchangeVoucherState, "field 'tvExchangeVoucherState'", TextView.class);
    // The two links are click targets only and have no field on the activity, so their views are
    // held only here for unbind.
    view = Utils.findRequiredView(source, R.id.tvGoHome, "method 'onViewClicked'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoMineVoucher, "method 'onViewClicked'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeVoucherSuccessActivity target = this.target;
    // A second unbind finds the target already null and throws instead of detaching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.tvExchangeVoucherState = null;

    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
  }
}
