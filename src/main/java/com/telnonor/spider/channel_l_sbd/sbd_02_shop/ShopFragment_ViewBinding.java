/*
 * Fills the shop home fragment's view fields from its root view and sends taps on twelve views to
 * one onViewClicked handler, which tells them apart by the view passed in. The root view is passed
 * in directly rather than taken from a window. unbind() must run only once, and it clears the
 * fields first and then the listeners.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the shop home's views and its onViewClicked taps (the binding ButterKnife looks up for
 * ShopFragment's @BindView fields and @OnClick method).
 */
public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Some of these views are also bound as fields (iv_add, rb_all, rb_discount, tv_user_address).
   * Others are only clicked, such as tvSearchInput and the seven tv_top_ views. unbind() removes
   * the listeners using this same array.
   */
  private static final int[] CLICKS = {R.id.iv_add, R.id.rb_all, R.id.tvSearchInput, R.id.rb_discount,
      R.id.tv_user_address, R.id.tv_top_01, R.id.tv_top_02, R.id.tv_top_03,
      R.id.tv_top_04, R.id.tv_top_05, R.id.tv_top_06, R.id.tv_top_07};

  private ShopFragment target;

  private View source;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;
    this.source = source;

    // Each required lookup fails at once, naming the field, if the layout lacks the id or the view
    // is not of the given class.
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'slideTabLayout'", TabLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rbDiscount = Utils.findRequiredViewAsType(source, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
    // rb_all is cast to TextView, not RadioButton, unlike the three other rb_ views.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", TextView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    // ivHomeBannerDefault and showPopWindow are taken as plain View, so no type check is made for
    // them.
    target.ivHomeBannerDefault = Utils.findRequiredView(source, R.id.ivHomeBannerDefault, "field 'ivHomeBannerDefault'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.showPopWindow = Utils.findRequiredView(source, R.id.showPopWindow, "field 'showPopWindow'");
    target.tvSearchHistoryContent = Utils.findRequiredViewAsType(source, R.id.tv_search_history_content, "field 'tvSearchHistoryContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    for (int id : CLICKS) {
      // Every id gets its own debouncing listener that forwards the tapped view, so the handler
      // must switch on that view's id.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing twice throws, so the owner must call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserAddress = null;
    target.slideTabLayout = null;
    target.ivAdd = null;
    target.rbDiscount = null;
    target.rbDistance = null;
    target.rbSales = null;
    target.rbAll = null;
    target.rgSelect = null;
    target.recyclerView = null;
    target.homeBanner = null;
    target.ivHomeBannerDefault = null;
    target.appBarLayout = null;
    target.showPopWindow = null;
    target.tvSearchHistoryContent = null;
    target.flowLayout = null;

    // Listeners are removed through source, so source is set to null only after this loop.
    for (int id : CLICKS) {
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
