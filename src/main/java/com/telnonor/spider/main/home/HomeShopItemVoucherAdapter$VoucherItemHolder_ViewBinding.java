/*
 * Connects the six text views of a voucher row to the holder's fields, and clears them again on
 * unbind. The constructor looks up each view by id in the given row view and fails if one is
 * missing or of another type. unbind nulls every field and may run only once.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HomeShopItemVoucherAdapter$VoucherItemHolder_ViewBinding implements Unbinder {
  private HomeShopItemVoucherAdapter.VoucherItemHolder target;

  public HomeShopItemVoucherAdapter$VoucherItemHolder_ViewBinding(
      HomeShopItemVoucherAdapter.VoucherItemHolder target, View source) {
    // The target is kept so that unbind clears the same holder's fields later.
    this.target = target;

    // The quoted field name is used in the error message if the view with this id is missing.
    target.tvVoucherItemName = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemName, "field 'tvVoucherItemName'", TextView.class);
    target.tvVoucherItemPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceDiscount, "field 'tvVoucherItemPriceDiscount'", TextView.class);
    target.tvVoucherItemPriceOld = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceOld, "field 'tvVoucherItemPriceOld'", TextView.class);
    target.tvVoucherItemPriceNew = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceNew, "field 'tvVoucherItemPriceNew'", TextView.class);
    target.tvVoucherItemGold = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemGold, "field 'tvVoucherItemGold'", TextView.class);
    target.tvVoucherItemPriceExchange = Utils.findRequiredViewAsType(source, R.id.tvVoucherItemPriceExchange, "field 'tvVoucherItemPriceExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeShopItemVoucherAdapter.VoucherItemHolder target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.tvVoucherItemName = null;
    target.tvVoucherItemPriceDiscount = null;
    target.tvVoucherItemPriceOld = null;
    target.tvVoucherItemPriceNew = null;
    target.tvVoucherItemGold = null;
    target.tvVoucherItemPriceExchange = null;
  }
}
