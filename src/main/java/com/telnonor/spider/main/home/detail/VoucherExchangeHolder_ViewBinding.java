/*
 * Fills all ten of VoucherExchangeHolder's view fields from a row view, checking that each id
 * exists and has the declared type, and clears them again on unbind. No click listeners are
 * attached, so the only reference this object keeps is the holder itself.
 */
package com.telnonor.spider.main.home.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherExchangeHolder_ViewBinding implements Unbinder {
  private VoucherExchangeHolder target;

  /**
   * A missing id or a wrong view type throws IllegalStateException naming the field, and any
   * fields assigned before the failure stay set on the holder.
   */
  public VoucherExchangeHolder_ViewBinding(VoucherExchangeHolder target, View source) {
    this.target = target;

    target.ivVoucherImage = Utils.findRequiredViewAsType(source, R.id.ivVoucherImage, "field 'ivVoucherImage'", ImageView.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tvVoucherName, "field 'tvVoucherName'", TextView.class);
    target.tvVoucherGold = Utils.findRequiredViewAsType(source, R.id.tvVoucherGold, "field 'tvVoucherGold'", TextView.class);
    target.tvVoucherItemPriceOld = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceOld, "field 'tvVoucherItemPriceOld'", TextView.class);
    target.tvVoucherItemPriceNew = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceNew, "field 'tvVoucherItemPriceNew'", TextView.class);
    target.tvVoucherDiscount = Utils.findRequiredViewAsType(source, R.id.tvVoucherDiscount, "field 'tvVoucherDiscount'", TextView.class);
    target.tvVoucherRule = Utils.findRequiredViewAsType(source, R.id.tvVoucherRule, "field 'tvVoucherRule'", TextView.class);
    target.tvVoucherDueTime = Utils.findRequiredViewAsType(source, R.id.tvVoucherDueTime, "field 'tvVoucherDueTime'", TextView.class);
    target.tvVoucherStock = Utils.findRequiredViewAsType(source, R.id.tvVoucherStock, "field 'tvVoucherStock'", TextView.class);
    target.tvVoucherExchange = Utils.findRequiredViewAsType(source, R.id.tvVoucherExchange, "field 'tvVoucherExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherExchangeHolder target = this.target;
    // Clearing this.target after the check makes a second unbind throw; the local copy is then
    // used to null the holder's fields, so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoucherImage = null;
    target.tvVoucherName = null;
    target.tvVoucherGold = null;
    target.tvVoucherItemPriceOld = null;
    target.tvVoucherItemPriceNew = null;
    target.tvVoucherDiscount = null;
    target.tvVoucherRule = null;
    target.tvVoucherDueTime = null;
    target.tvVoucherStock = null;
    target.tvVoucherExchange = null;
  }
}
