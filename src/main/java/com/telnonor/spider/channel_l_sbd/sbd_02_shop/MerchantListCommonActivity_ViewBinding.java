/*
 * Connects MerchantListCommonActivity's annotated fields to views found under the activity's decor
 * view or a given root, and routes clicks on six views to its onViewClicked. Each lookup is a
 * required one, so a missing id fails in the constructor with the quoted field or method
 * description. Clicks go through DebouncingOnClickListener, so taps that arrive within the
 * debounce window after a click are ignored. unbind may run only once: it clears the target's
 * fields and detaches the stored listeners, and a second call throws.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantListCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null value marks the binding as released.
   */
  private MerchantListCommonActivity target;

  /**
   * Views with click listeners are kept so unbind can detach them; tv_bottom_kf and tv_bottom_help
   * have no target fields, so these are their only references.
   */
  private View ivLeftView;
  private View ivRightView;
  private View tvBottomStatusView;
  private View rbAllView;
  private View tvBottomKfView;
  private View tvBottomHelpView;

  @UiThread
  public MerchantListCommonActivity_ViewBinding(MerchantListCommonActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListCommonActivity_ViewBinding(final MerchantListCommonActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    tvBottomStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", TextView.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDiscount = Utils.findRequiredViewAsType(source, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    // Bound as a plain View because it only serves as the popup anchor.
    target.showPopWindow = Utils.findRequiredView(source, R.id.showPopWindow, "field 'showPopWindow'");
    // These two ids are needed only for clicks, so no target field is set.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    tvBottomKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    tvBottomHelpView = view;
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
    MerchantListCommonActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvBottomStatus = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.rbAll = null;
    target.rbDiscount = null;
    target.rbDistance = null;
    target.rbSales = null;
    target.rgSelect = null;
    target.showPopWindow = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBottomStatusView.setOnClickListener(null);
    tvBottomStatusView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    tvBottomKfView.setOnClickListener(null);
    tvBottomKfView = null;
    tvBottomHelpView.setOnClickListener(null);
    tvBottomHelpView = null;
  }
}
