/*
 * Binds WalletTradingRecodeDetailActivity's annotated fields to views found by id in a source
 * view, and routes taps on the back button and the payment-type text to its onViewClicked. unbind
 * clears the fields and detaches the listeners. The one-argument constructor binds against the
 * activity's window decor view.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WalletTradingRecodeDetailActivity_ViewBinding implements Unbinder {
  private WalletTradingRecodeDetailActivity target;
  
  /**
   * Hold the two views that get click listeners, so unbind can detach them after the field
   * references are gone.
   */
  private View view2131300252;
  private View view2131297825;
  
  @UiThread
  public WalletTradingRecodeDetailActivity_ViewBinding(WalletTradingRecodeDetailActivity target) {
    // Delegates with the decor view, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public WalletTradingRecodeDetailActivity_ViewBinding(
      final WalletTradingRecodeDetailActivity target, View source) {
    this.target = target;
    
    View view;
    // Each lookup throws if the id is missing. castView and findRequiredViewAsType also throw if
    // the view is not the declared type, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131297825 = view;
    // Debounced so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // tv_pay_type is both a field and a click target, so like the back button it gets a listener
    // and a stored reference.
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view2131300252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvTrasactionId = Utils.findRequiredViewAsType(source, R.id.tv_trasaction_id, "field 'tvTrasactionId'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    WalletTradingRecodeDetailActivity target = this.target;
    // A second call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Clearing the fields drops the target's references to views of its layout.
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvMerchantName = null;
    target.tvPayType = null;
    target.tvDealTime = null;
    target.tvTrasactionId = null;
    
    // Removing the listeners releases the anonymous handlers, each of which holds the target.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131300252.setOnClickListener(null);
    view2131300252 = null;
  }
}
