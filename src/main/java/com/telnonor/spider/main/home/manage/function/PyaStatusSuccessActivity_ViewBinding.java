/*
 * Wires PyaStatusSuccessActivity to its layout: the constructor looks up ten required text views
 * and stores them in the activity's fields, then attaches click listeners to the back icon and the
 * complete button that forward to onViewClicked. unbind reverses this, clearing the activity
 * fields and removing both listeners, and may run only once per binding.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PyaStatusSuccessActivity_ViewBinding implements Unbinder {
  private PyaStatusSuccessActivity target;

  /**
   * The two clickable views are held only so unbind can detach their listeners; neither has a
   * field on the activity.
   */
  private View viewIvLeft;

  private View viewTvComplete;

  public PyaStatusSuccessActivity_ViewBinding(PyaStatusSuccessActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PyaStatusSuccessActivity_ViewBinding(final PyaStatusSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view is not a TextView, so the layout and these ids must stay in step.
    target.tvUseVoucherSpentMoney = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherSpentMoney, "field 'tvUseVoucherSpentMoney'", TextView.class);
    target.tvUseVoucherName = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherName, "field 'tvUseVoucherName'", TextView.class);
    target.tvUseVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherPrice, "field 'tvUseVoucherPrice'", TextView.class);
    target.tvUseVoucherDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherDiscountPrice, "field 'tvUseVoucherDiscountPrice'", TextView.class);
    target.tvUseVoucherFee = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherFee, "field 'tvUseVoucherFee'", TextView.class);
    target.tvUseVoucherFeeRate = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherFeeRate, "field 'tvUseVoucherFeeRate'", TextView.class);
    target.tvUseVoucherCount = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherCount, "field 'tvUseVoucherCount'", TextView.class);
    target.tvUseVoucherPayNum = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherPayNum, "field 'tvUseVoucherPayNum'", TextView.class);
    target.tvUseVoucherExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherExchangeTime, "field 'tvUseVoucherExchangeTime'", TextView.class);
    target.tvUseVoucherTime = Utils.findRequiredViewAsType(source, R.id.tvUseVoucherTime, "field 'tvUseVoucherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener drops a click that follows another before it re-enables, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onViewClicked'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PyaStatusSuccessActivity target = this.target;
    // A second call finds target already null and throws instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseVoucherSpentMoney = null;
    target.tvUseVoucherName = null;
    target.tvUseVoucherPrice = null;
    target.tvUseVoucherDiscountPrice = null;
    target.tvUseVoucherFee = null;
    target.tvUseVoucherFeeRate = null;
    target.tvUseVoucherCount = null;
    target.tvUseVoucherPayNum = null;
    target.tvUseVoucherExchangeTime = null;
    target.tvUseVoucherTime = null;

    // Removing the listeners drops the anonymous classes, which hold the final target captured in
    // the constructor.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
