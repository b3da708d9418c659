/*
 * Looks up the views of a WalletWithdrawDetailActivity in its layout and stores them in the
 * activity's fields, wires two views' clicks to its onViewClicked, and undoes all of this in
 * unbind. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument one, which does the work. unbind may run only once after binding.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WalletWithdrawDetailActivity_ViewBinding implements Unbinder {
  private WalletWithdrawDetailActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View leftIconView;

  private View llGoodsView;

  @UiThread
  public WalletWithdrawDetailActivity_ViewBinding(WalletWithdrawDetailActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawDetailActivity_ViewBinding(final WalletWithdrawDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.line02 = Utils.findRequiredView(source, R.id.line_02, "field 'line02'");
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
    // The debouncing listener ignores repeat taps that come too quickly; both views call the same
    // onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawDetailActivity target = this.target;
    // A second unbind lands here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv02 = null;
    target.tv02 = null;
    target.line02 = null;
    target.iv03 = null;
    target.tv03 = null;
    target.tvAmount = null;
    target.tvCard = null;
    target.tvService = null;

    // Removing the listeners drops the anonymous classes' references to target.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
