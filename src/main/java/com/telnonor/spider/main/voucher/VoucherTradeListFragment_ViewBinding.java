/*
 * Binds the RecyclerView field of VoucherTradeListFragment from an inflated view and clears it
 * again on unbind.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherTradeListFragment_ViewBinding implements Unbinder {
  private VoucherTradeListFragment target;

  public VoucherTradeListFragment_ViewBinding(VoucherTradeListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rvCommonList, so the fragment's layout must contain that id.
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherTradeListFragment target = this.target;
    // A second unbind fails at once, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
