/*
 * Connects the merchant list activity to its layout: it stores the title, status label, bottom bar
 * and list views in the activity's fields, and attaches click listeners. Five views send taps to
 * the activity's onViewClicked, which tells them apart by id; three of these have no field on the
 * activity. unbind clears the activity's fields and detaches all five listeners through the view
 * references held here.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  /**
   * One reference per clickable view, kept so unbind can detach its listener. Views bound only as
   * fields need no entry.
   */
  private View viewLeftIcon;

  private View viewTvBottomStatus;

  private View viewTvBottomKf;

  private View viewTvBottomGuide;

  private View viewTvBottomGroup;

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // The decor view is the lookup root, so this must run after setContentView, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The status view is both a field, whose text getSellerInfo changes, and a click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    viewTvBottomStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This view has a click handler but no field, so the description names only the method, and
    // only the local reference below keeps hold of it.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    viewTvBottomKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_guide, "method 'onViewClicked'");
    viewTvBottomGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_group, "method 'onViewClicked'");
    viewTvBottomGroup = view;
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
    MerchantListActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.tvBottomStatus = null;
    target.llBottom = null;
    target.recyclerView = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable after unbind.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvBottomStatus.setOnClickListener(null);
    viewTvBottomStatus = null;
    viewTvBottomKf.setOnClickListener(null);
    viewTvBottomKf = null;
    viewTvBottomGuide.setOnClickListener(null);
    viewTvBottomGuide = null;
    viewTvBottomGroup.setOnClickListener(null);
    viewTvBottomGroup = null;
  }
}
