/*
 * Links the ten text fields of PyaStatusSuccessActivity to their layout views and routes taps on
 * ivLeft and tvComplete to onViewClicked. The constructor resolves every id under the given root
 * and casts each view to TextView. unbind nulls those fields, detaches both listeners and refuses
 * a second call.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PyaStatusSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as its marker that the binding is already released.
   */
  private PyaStatusSuccessActivity target;

  /**
   * Neither view is an activity field, so these references exist only to clear their listeners in
   * unbind.
   */
  private View ivLeftView;
  private View tvCompleteView;

  @UiThread
  public PyaStatusSuccessActivity_ViewBinding(PyaStatusSuccessActivity target) {
    // Searches from the decor view, which covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PyaStatusSuccessActivity_ViewBinding(final PyaStatusSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a TextView, throws an exception naming the field, so
    // layout ids must match these lookups.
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
    ivLeftView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so one quick
    // double tap does not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onViewClicked'");
    tvCompleteView = view;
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
    PyaStatusSuccessActivity target = this.target;
    // A second call throws, so a double release shows up as an exception instead of passing
    // silently.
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

    // Detaching the listeners stops the views from keeping the activity reachable after it is
    // destroyed.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
