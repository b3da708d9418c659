/*
 * Binds the RecyclerView with id rvCommonList from the inflated layout into the list fragment's
 * field, and nulls it again on unbind. findRequiredViewAsType throws if that view is absent or of
 * another type.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherMineListFragment_ViewBinding implements Unbinder {
  private VoucherMineListFragment target;

  public VoucherMineListFragment_ViewBinding(VoucherMineListFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherMineListFragment target = this.target;
    // Unbind may run only once, because target is set to null immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
