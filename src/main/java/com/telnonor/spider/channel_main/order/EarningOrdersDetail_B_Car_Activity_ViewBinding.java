/*
 * Connects each view field of EarningOrdersDetail_B_Car_Activity to its layout view by id, and
 * clears those fields again on unbind. A lookup fails with an exception when its id is absent or
 * the view has the wrong type. Unbinding is allowed once per binding.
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

public class EarningOrdersDetail_B_Car_Activity_ViewBinding implements Unbinder {
  private EarningOrdersDetail_B_Car_Activity target;

  @UiThread
  public EarningOrdersDetail_B_Car_Activity_ViewBinding(EarningOrdersDetail_B_Car_Activity target) {
    // Without an explicit source view, lookups search the activity window's whole decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningOrdersDetail_B_Car_Activity_ViewBinding(EarningOrdersDetail_B_Car_Activity target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name, which the error message uses when the id is missing or
    // the view has another type.
    target.tvPosStart = Utils.findRequiredViewAsType(source, R.id.tv_pos_start, "field 'tvPosStart'", TextView.class);
    target.tvPosOver = Utils.findRequiredViewAsType(source, R.id.tv_pos_over, "field 'tvPosOver'", TextView.class);
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
    target.tvOrderSerial = Utils.findRequiredViewAsType(source, R.id.tv_order_serial, "field 'tvOrderSerial'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvTimeStart'", TextView.class);
    target.tvTimeArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvTimeArrive'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.icAvatarBuyer = Utils.findRequiredViewAsType(source, R.id.ic_avatar_buyer, "field 'icAvatarBuyer'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.icMsg = Utils.findRequiredViewAsType(source, R.id.ic_msg, "field 'icMsg'", ImageView.class);
    target.icCall = Utils.findRequiredViewAsType(source, R.id.ic_call, "field 'icCall'", ImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningOrdersDetail_B_Car_Activity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity holds no view references afterwards.
    target.tvPosStart = null;
    target.tvPosOver = null;
    target.tvMoneyPay = null;
    target.tvOrderSerial = null;
    target.tvTimeStart = null;
    target.tvTimeArrive = null;
    target.tvLength = null;
    target.tvTimeLong = null;
    target.tvPayType = null;
    target.tvPayStatus = null;
    target.icAvatarBuyer = null;
    target.tvBuyerName = null;
    target.icMsg = null;
    target.icCall = null;
    target.tvScan = null;
  }
}
