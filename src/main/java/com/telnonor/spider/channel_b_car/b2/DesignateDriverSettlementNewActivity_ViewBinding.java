/*
 * Wires DesignateDriverSettlementNewActivity's views and click handling for ButterKnife. The
 * constructor finds each required view in the source, casts it into the activity's fields, and
 * gives the four clickable views a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.telnonor.spider.channel_b_car.b2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class DesignateDriverSettlementNewActivity_ViewBinding implements Unbinder {
  private DesignateDriverSettlementNewActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity fields are cleared.
   */
  private View ivTitileBackView;

  private View tvOffWorkView;

  private View tvContinueOrderView;

  private View tvOpenWxView;

  @UiThread
  public DesignateDriverSettlementNewActivity_ViewBinding(DesignateDriverSettlementNewActivity target) {
    // Using the window's decor view as the source means the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignateDriverSettlementNewActivity_ViewBinding(
      final DesignateDriverSettlementNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout. The
    // description names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats, so a double tap
    // cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_offWork, "field 'tvOffWork' and method 'onViewClicked'");
    target.tvOffWork = Utils.castView(view, R.id.tv_offWork, "field 'tvOffWork'", TextView.class);
    tvOffWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continueOrder, "field 'tvContinueOrder' and method 'onViewClicked'");
    target.tvContinueOrder = Utils.castView(view, R.id.tv_continueOrder, "field 'tvContinueOrder'", TextView.class);
    tvContinueOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a listener but no field, so unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.tv_open_wx, "method 'onViewClicked'");
    tvOpenWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignateDriverSettlementNewActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.tvOffWork = null;
    target.tvContinueOrder = null;

    // The listeners are removed so the views no longer hold the anonymous handlers, which capture
    // the activity.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvOffWorkView.setOnClickListener(null);
    tvOffWorkView = null;
    tvContinueOrderView.setOnClickListener(null);
    tvContinueOrderView = null;
    tvOpenWxView.setOnClickListener(null);
    tvOpenWxView = null;
  }
}
