/*
 * Assigns the fragment's rvCommonList field from the inflated layout and clears it on unbind; the
 * view is required.
 */
package com.telnonor.spider.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantListFragment_ViewBinding implements Unbinder {
  private MerchantListFragment target;

  public MerchantListFragment_ViewBinding(MerchantListFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a second unbind is detected by the check
    // above.
    this.target = null;

    target.rvCommonList = null;
  }
}
