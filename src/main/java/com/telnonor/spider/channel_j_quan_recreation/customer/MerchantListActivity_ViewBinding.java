/*
 * Connects MerchantListActivity to its layout: it finds each annotated view by id under a root
 * view, casts it into the matching activity field, and gives nine clickable views a click listener
 * that forwards to target.onViewClicked. Each clickable view is also kept in a field of its own so
 * that unbind can detach its listener. unbind clears the activity's view fields and these
 * references, and it may run only once per instance.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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
 * Holds the target and the clickable views between construction and unbind; a null target marks
 * the bindings as already cleared.
 */
public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  /**
   * Only views that have a click listener are kept; the views bound to fields alone need no
   * cleanup beyond nulling the activity field.
   */
  private View leftIconView;
  private View tvBottomStatusView;
  private View tvHighestSalesView;
  private View tvNearestView;
  private View tvBestOfferView;
  private View tvBottomKfView;
  private View tvBottomGuideView;
  private View tvBottomGroupView;
  private View llFilterTypeView;

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // Uses the window's decor view as the root, so every id lookup below searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, so a layout without
    // left_icon fails at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_highest_sales, "field 'tvHighestSales' and method 'onViewClicked'");
    target.tvHighestSales = Utils.castView(view, R.id.tv_highest_sales, "field 'tvHighestSales'", TextView.class);
    tvHighestSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearest, "field 'tvNearest' and method 'onViewClicked'");
    target.tvNearest = Utils.castView(view, R.id.tv_nearest, "field 'tvNearest'", TextView.class);
    tvNearestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_status, "field 'tvBestOffer' and method 'onViewClicked'");
    // ll_filter_status is cast to TextView for the tvBestOffer field, so that view in the layout
    // must be a TextView or a subclass.
    target.tvBestOffer = Utils.castView(view, R.id.ll_filter_status, "field 'tvBestOffer'", TextView.class);
    tvBestOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no field in the activity; they are looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    tvBottomKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_guide, "method 'onViewClicked'");
    tvBottomGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_group, "method 'onViewClicked'");
    tvBottomGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "method 'onViewClicked'");
    llFilterTypeView = view;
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
    // A second call throws, because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeat call hits the check above instead of
    // touching views that are already null.
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.tvBottomStatus = null;
    target.llBottom = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.tvHighestSales = null;
    target.tvNearest = null;
    target.tvBestOffer = null;

    // Removes each listener before the reference is dropped, so the views no longer call
    // onViewClicked on the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvBottomStatusView.setOnClickListener(null);
    tvBottomStatusView = null;
    tvHighestSalesView.setOnClickListener(null);
    tvHighestSalesView = null;
    tvNearestView.setOnClickListener(null);
    tvNearestView = null;
    tvBestOfferView.setOnClickListener(null);
    tvBestOfferView = null;
    tvBottomKfView.setOnClickListener(null);
    tvBottomKfView = null;
    tvBottomGuideView.setOnClickListener(null);
    tvBottomGuideView = null;
    tvBottomGroupView.setOnClickListener(null);
    tvBottomGroupView = null;
    llFilterTypeView.setOnClickListener(null);
    llFilterTypeView = null;
  }
}
