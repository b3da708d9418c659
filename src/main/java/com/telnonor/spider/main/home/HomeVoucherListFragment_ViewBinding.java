/*
 * Assigns the fragment's RecyclerView field from the layout view with id rvCommonList, and fails
 * if that view is missing or is not a RecyclerView. unbind clears the field, and calling it twice
 * throws.
 */
package com.telnonor.spider.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HomeVoucherListFragment_ViewBinding implements Unbinder {
  private HomeVoucherListFragment target;

  public HomeVoucherListFragment_ViewBinding(HomeVoucherListFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVoucherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
