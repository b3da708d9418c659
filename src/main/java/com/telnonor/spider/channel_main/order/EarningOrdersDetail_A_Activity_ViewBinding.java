/*
 * Connects the activity's twelve @BindView fields to views in its layout and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as the root for every lookup.
 * Each lookup fails with an error naming the field if the id is missing or the view has another
 * type.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class EarningOrdersDetail_A_Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private EarningOrdersDetail_A_Activity target;

  @UiThread
  public EarningOrdersDetail_A_Activity_ViewBinding(EarningOrdersDetail_A_Activity target) {
    // The decor view covers the whole window, so views from the layout set in onCreate are found,
    // provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningOrdersDetail_A_Activity_ViewBinding(EarningOrdersDetail_A_Activity target,
      View source) {
    this.target = target;

    target.icAvatarBuyer = Utils.findRequiredViewAsType(source, R.id.ic_avatar_buyer, "field 'icAvatarBuyer'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.icMsg = Utils.findRequiredViewAsType(source, R.id.ic_msg, "field 'icMsg'", ImageView.class);
    target.icCall = Utils.findRequiredViewAsType(source, R.id.ic_call, "field 'icCall'", ImageView.class);
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
    target.tvOrderSerial = Utils.findRequiredViewAsType(source, R.id.tv_order_serial, "field 'tvOrderSerial'", TextView.class);
    target.tvOrderAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_appointment_time, "field 'tvOrderAppointmentTime'", TextView.class);
    target.tvOrderTypeService = Utils.findRequiredViewAsType(source, R.id.tv_order_type_service, "field 'tvOrderTypeService'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningOrdersDetail_A_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them after unbind.
    target.icAvatarBuyer = null;
    target.tvBuyerName = null;
    target.icMsg = null;
    target.icCall = null;
    target.tvMoneyPay = null;
    target.tvOrderSerial = null;
    target.tvOrderAppointmentTime = null;
    target.tvOrderTypeService = null;
    target.tvOrderCreateTime = null;
    target.tvPayTime = null;
    target.tvPayStatus = null;
    target.tvScan = null;
  }
}
