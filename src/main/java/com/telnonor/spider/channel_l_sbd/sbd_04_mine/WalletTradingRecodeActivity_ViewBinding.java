/*
 * Binds WalletTradingRecodeActivity's annotated fields to views found by id in a source view, and
 * routes taps on the month label and the back button to its onViewClicked. unbind reverses this.
 * The one-argument constructor uses the activity's window decor view as the source.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WalletTradingRecodeActivity_ViewBinding implements Unbinder {
  private WalletTradingRecodeActivity target;
  
  /**
   * Keep the two clickable views so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131300393;
  private View view2131297825;
  
  @UiThread
  public WalletTradingRecodeActivity_ViewBinding(WalletTradingRecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public WalletTradingRecodeActivity_ViewBinding(final WalletTradingRecodeActivity target,
      View source) {
    this.target = target;
    
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131300393 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also throws if the view found is not the declared type, naming the
    // field in the message.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    WalletTradingRecodeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvTime = null;
    target.tvIncome = null;
    target.tvExpend = null;
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.recyclerView = null;
    
    // Detaching the listeners releases the anonymous handlers, which hold the target activity.
    view2131300393.setOnClickListener(null);
    view2131300393 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
  }
}
