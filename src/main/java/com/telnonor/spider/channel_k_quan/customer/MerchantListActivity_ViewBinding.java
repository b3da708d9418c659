/*
 * Connects MerchantListActivity's view fields and its onViewClicked handler to views found by id
 * under a root view, and undoes this in unbind. The constructor looks up each required view, casts
 * it and assigns it to the activity's field. Each clickable view gets a DebouncingOnClickListener
 * that forwards to onViewClicked, and that view is kept so unbind can remove the listener later.
 * unbind clears the fields and listeners; calling it a second time throws.
 */
package com.telnonor.spider.channel_k_quan.customer;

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

/**
 * Activity being bound; set to null by unbind, which marks the bindings as cleared.
 */
public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener.
   */
  private View leftIconClickView;

  private View tvBottomStatusClickView;

  private View tvHighestSalesClickView;

  private View tvNearestClickView;

  private View tvBestOfferClickView;

  private View tvBottomKfClickView;

  private View tvBottomGuideClickView;

  private View tvBottomGroupClickView;

  private View llFilterTypeClickView;

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    tvBottomStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_highest_sales, "field 'tvHighestSales' and method 'onViewClicked'");
    target.tvHighestSales = Utils.castView(view, R.id.tv_highest_sales, "field 'tvHighestSales'", TextView.class);
    tvHighestSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearest, "field 'tvNearest' and method 'onViewClicked'");
    target.tvNearest = Utils.castView(view, R.id.tv_nearest, "field 'tvNearest'", TextView.class);
    tvNearestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_filter_status view is cast into tvBestOffer, so that layout view must be a TextView
    // or the cast fails.
    view = Utils.findRequiredView(source, R.id.ll_filter_status, "field 'tvBestOffer' and method 'onViewClicked'");
    target.tvBestOffer = Utils.castView(view, R.id.ll_filter_status, "field 'tvBestOffer'", TextView.class);
    tvBestOfferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer service, guide, group and type filter views have only click bindings and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    tvBottomKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_guide, "method 'onViewClicked'");
    tvBottomGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_group, "method 'onViewClicked'");
    tvBottomGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "method 'onViewClicked'");
    llFilterTypeClickView = view;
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
    MerchantListActivity target = this.target;
    // Prevents a second unbind, which would otherwise hit the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.leftIcon = null;
    target.tvTitle = null;
    target.tvBottomStatus = null;
    target.llBottom = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.tvHighestSales = null;
    target.tvNearest = null;
    target.tvBestOffer = null;

    // Detaching listeners stops these views from calling back into the activity after unbind.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvBottomStatusClickView.setOnClickListener(null);
    tvBottomStatusClickView = null;
    tvHighestSalesClickView.setOnClickListener(null);
    tvHighestSalesClickView = null;
    tvNearestClickView.setOnClickListener(null);
    tvNearestClickView = null;
    tvBestOfferClickView.setOnClickListener(null);
    tvBestOfferClickView = null;
    tvBottomKfClickView.setOnClickListener(null);
    tvBottomKfClickView = null;
    tvBottomGuideClickView.setOnClickListener(null);
    tvBottomGuideClickView = null;
    tvBottomGroupClickView.setOnClickListener(null);
    tvBottomGroupClickView = null;
    llFilterTypeClickView.setOnClickListener(null);
    llFilterTypeClickView = null;
  }
}
