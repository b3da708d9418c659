/*
 * Binds the menu LinearLayout from the inflated view into the fragment's field and clears it on
 * unbind. A missing view or a view of another type makes the binding throw.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherMineFragment_ViewBinding implements Unbinder {
  private VoucherMineFragment target;

  public VoucherMineFragment_ViewBinding(VoucherMineFragment target, View source) {
    this.target = target;

    target.llMineVoucherMenu = Utils.findRequiredViewAsType(source, R.id.llMineVoucherMenu, "field 'llMineVoucherMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target after the null check makes a second unbind throw.
    this.target = null;

    target.llMineVoucherMenu = null;
  }
}
