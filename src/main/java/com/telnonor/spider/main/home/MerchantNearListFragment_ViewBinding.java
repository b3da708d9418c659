/*
 * Butter Knife binding for MerchantNearListFragment: the constructor finds rvCommonList in the
 * source view and assigns it, failing if the id is absent. unbind clears the field, and a second
 * unbind throws because target is already null.
 */
package com.telnonor.spider.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantNearListFragment_ViewBinding implements Unbinder {
  private MerchantNearListFragment target;

  public MerchantNearListFragment_ViewBinding(MerchantNearListFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantNearListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
