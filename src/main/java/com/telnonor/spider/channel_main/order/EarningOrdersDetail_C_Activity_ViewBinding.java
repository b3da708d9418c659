/*
 * Looks up each bound view of the detail activity by id in a root view, casts it to the field's
 * type and stores it on the activity; unbind later clears those fields. The constructor must run
 * after the layout is set, because a missing or wrongly typed view raises an error instead of
 * leaving the field null. unbind may run only once.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class EarningOrdersDetail_C_Activity_ViewBinding implements Unbinder {
  private EarningOrdersDetail_C_Activity target;

  @UiThread
  public EarningOrdersDetail_C_Activity_ViewBinding(EarningOrdersDetail_C_Activity target) {
    // The one-argument form searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningOrdersDetail_C_Activity_ViewBinding(EarningOrdersDetail_C_Activity target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent from source
    // or its view is not of the requested class.
    target.icAvatarOrder = Utils.findRequiredViewAsType(source, R.id.ic_avatar_order, "field 'icAvatarOrder'", ImageView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvSellerTip = Utils.findRequiredViewAsType(source, R.id.tv_seller_tip, "field 'tvSellerTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
    target.tvOrderSerial = Utils.findRequiredViewAsType(source, R.id.tv_order_serial, "field 'tvOrderSerial'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.layoutBuyerInfo = Utils.findRequiredViewAsType(source, R.id.layout_buyer_info, "field 'layoutBuyerInfo'", RelativeLayout.class);
    target.icMsg = Utils.findRequiredViewAsType(source, R.id.ic_msg, "field 'icMsg'", ImageView.class);
    target.icCall = Utils.findRequiredViewAsType(source, R.id.ic_call, "field 'icCall'", ImageView.class);
    target.icAvatarBuyer = Utils.findRequiredViewAsType(source, R.id.ic_avatar_buyer, "field 'icAvatarBuyer'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningOrdersDetail_C_Activity target = this.target;
    // A second unbind throws, because the first one cleared the target. Clearing the target before
    // the fields is what makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.icAvatarOrder = null;
    target.tvSellerName = null;
    target.tvSellerTip = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvMoneyPay = null;
    target.tvOrderSerial = null;
    target.tvOrderCreateTime = null;
    target.tvPayTime = null;
    target.tvPayStatus = null;
    target.layoutBuyerInfo = null;
    target.icMsg = null;
    target.icCall = null;
    target.icAvatarBuyer = null;
    target.tvBuyerName = null;
    target.tvScan = null;
  }
}
