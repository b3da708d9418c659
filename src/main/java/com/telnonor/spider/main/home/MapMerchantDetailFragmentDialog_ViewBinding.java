/*
 * Connects the dialog's annotated fields and click handler to views in the inflated layout, then
 * disconnects them again. The constructor looks up each required view by id and assigns it to the
 * matching field on the dialog. It then attaches debounced click listeners to the close icon and
 * the detail area, and both forward to onViewClicked. unbind reverses this by clearing every field
 * and listener and dropping the dialog reference, so a second call fails.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.MyListView;

public class MapMerchantDetailFragmentDialog_ViewBinding implements Unbinder {
  private MapMerchantDetailFragmentDialog target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners.
   */
  private View ivDialogCloseView;

  private View rlMapShowDetailView;

  public MapMerchantDetailFragmentDialog_ViewBinding(
      final MapMerchantDetailFragmentDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.ivShopImage, "field 'ivShopImage'", ImageView.class);
    target.llVoucherMore = Utils.findRequiredView(source, R.id.llVoucherMore, "field 'llVoucherMore'");
    target.homeVoucherCenterLine = Utils.findRequiredView(source, R.id.homeVoucherCenterLine, "field 'homeVoucherCenterLine'");
    target.tvShopAddressDistance = Utils.findRequiredViewAsType(source, R.id.tvShopAddressDistance, "field 'tvShopAddressDistance'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tvShopScore, "field 'tvShopScore'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvVoucherMore = Utils.findRequiredViewAsType(source, R.id.tvVoucherMore, "field 'tvVoucherMore'", TextView.class);
    target.lvVoucherList = Utils.findRequiredViewAsType(source, R.id.lvVoucherList, "field 'lvVoucherList'", MyListView.class);
    target.rbShopScore = Utils.findRequiredViewAsType(source, R.id.rbShopScore, "field 'rbShopScore'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.ivDialogClose, "method 'onViewClicked'");
    ivDialogCloseView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMapShowDetail, "method 'onViewClicked'");
    rlMapShowDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapMerchantDetailFragmentDialog target = this.target;
    // A null target means unbind has already run, so a second call raises this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImage = null;
    target.llVoucherMore = null;
    target.homeVoucherCenterLine = null;
    target.tvShopAddressDistance = null;
    target.tvShopScore = null;
    target.tvShopName = null;
    target.tvVoucherMore = null;
    target.lvVoucherList = null;
    target.rbShopScore = null;

    // Listeners are cleared before the view references are dropped, so the views can no longer
    // call back into the dialog.
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
    rlMapShowDetailView.setOnClickListener(null);
    rlMapShowDetailView = null;
  }
}
