/*
 * Binds the tab layout and the fragment container from the inflated view into the fragment's
 * fields, and nulls both on unbind. A missing view or a wrong view type makes binding throw.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;

public class VoucherHomeFragment_ViewBinding implements Unbinder {
  private VoucherHomeFragment target;

  public VoucherHomeFragment_ViewBinding(VoucherHomeFragment target, View source) {
    this.target = target;

    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tlHomeTab, "field 'tlHomeTab'", TabLayout.class);
    target.flVoucherContainer = Utils.findRequiredViewAsType(source, R.id.flVoucherContainer, "field 'flVoucherContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VoucherHomeFragment target = this.target;
    // Guards against a second unbind, since the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlHomeTab = null;
    target.flVoucherContainer = null;
  }
}
