/*
 * Binds the RecyclerView with id rvCommonList from the fragment's inflated layout into its field,
 * and nulls that field again on unbind. findRequiredViewAsType throws if the view is missing or
 * has another type.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherExchangeListFragment_ViewBinding implements Unbinder {
  private VoucherExchangeListFragment target;

  public VoucherExchangeListFragment_ViewBinding(VoucherExchangeListFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherExchangeListFragment target = this.target;
    // Unbinding is allowed once; target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
