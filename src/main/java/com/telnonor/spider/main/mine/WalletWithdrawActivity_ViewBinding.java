/*
 * Connects WalletWithdrawActivity to its layout. The constructor finds each view by id, casts it
 * to its field's type and assigns it on the target. It also wires ivLeft, tv_submit and
 * tv_withdraw_all to onViewClicked through debouncing listeners. unbind undoes all of this and may
 * run only once.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind fail.
   */
  private WalletWithdrawActivity target;

  /**
   * The view references are kept only so unbind can detach their click listeners.
   */
  private View ivLeftView;

  private View tvSubmitView;

  private View tvWithdrawAllView;

  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing
    // from the layout, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debouncing drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.llYuE = Utils.findRequiredViewAsType(source, R.id.ll_yu_e, "field 'llYuE'", LinearLayout.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvExceedYuE = Utils.findRequiredViewAsType(source, R.id.tv_exceed_yu_e, "field 'tvExceedYuE'", TextView.class);
    target.tvWithdrawRate = Utils.findRequiredViewAsType(source, R.id.tvWithdrawRate, "field 'tvWithdrawRate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_withdraw_all has no field; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.etWithdrawMoney = null;
    target.llYuE = null;
    target.tvYuE = null;
    target.tvExceedYuE = null;
    target.tvWithdrawRate = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // Detaching the listeners stops the views from referring back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
  }
}
