/*
 * Binds the payment-success activity's views through Butterknife. The constructor stores eight
 * text views in the activity's fields and attaches debouncing click listeners to three more views,
 * all of which forward to onViewClicked. unbind nulls the fields and detaches the three listeners.
 * It may run only once per binding.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayVoucherSuccessActivity_ViewBinding implements Unbinder {
  private PayVoucherSuccessActivity target;

  /**
   * These three views take clicks only and are not stored on the activity, so this binding keeps
   * its own references for unbind to use.
   */
  private View view2131297898;

  private View view2131300104;

  private View view2131300105;

  @UiThread
  public PayVoucherSuccessActivity_ViewBinding(PayVoucherSuccessActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVoucherSuccessActivity_ViewBinding(final PayVoucherSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing under the root or the view is not a TextView, and the
    // description string names the field in that error.
    target.tvActionState = Utils.findRequiredViewAsType(source, R.id.tv_sbd_action_state, "field 'tvActionState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderInfoGetGold = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoGetGold, "field 'tvOrderInfoGetGold'", TextView.class);
    target.tvOrderInfoGetPoint = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoGetPoint, "field 'tvOrderInfoGetPoint'", TextView.class);
    target.tvOrderInfoName = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoName, "field 'tvOrderInfoName'", TextView.class);
    target.tvOrderInfoCount = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoCount, "field 'tvOrderInfoCount'", TextView.class);
    target.tvOrderInfoPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoPrice, "field 'tvOrderInfoPrice'", TextView.class);
    target.tvOrderInfoPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoPriceDiscount, "field 'tvOrderInfoPriceDiscount'", TextView.class);
    // Back, go-to-order and go-to-shop all share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view2131297898 = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so one tap
    // cannot launch the order page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_my_order, "method 'onViewClicked'");
    view2131300104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'onViewClicked'");
    view2131300105 = view;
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
    PayVoucherSuccessActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionState = null;
    target.tvTitle = null;
    target.tvOrderInfoGetGold = null;
    target.tvOrderInfoGetPoint = null;
    target.tvOrderInfoName = null;
    target.tvOrderInfoCount = null;
    target.tvOrderInfoPrice = null;
    target.tvOrderInfoPriceDiscount = null;

    // Removing the listeners drops the anonymous objects that hold the activity, and nulling the
    // fields releases the views.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131300104.setOnClickListener(null);
    view2131300104 = null;
    view2131300105.setOnClickListener(null);
    view2131300105 = null;
  }
}
