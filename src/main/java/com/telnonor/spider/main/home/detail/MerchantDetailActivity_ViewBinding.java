/*
 * Binds the merchant detail screen's views to fields of MerchantDetailActivity and sends clicks on
 * seven of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id under a root view, casts it to the field's type, and keeps a private
 * reference to each clickable view so its listener can be removed later. unbind reverses this: it
 * clears the activity's view fields and detaches every stored listener. The two must be called in
 * order, construction then one unbind, because a second unbind throws.
 */
package com.telnonor.spider.main.home.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.MyListView;
import com.zhouwei.mzbanner.MZBannerView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value is the marker that bindings were
   * already cleared.
   */
  private MerchantDetailActivity target;

  /**
   * Each clicked view is also held here because four of them (back, phone, comment, share) have no
   * activity field, so these references are the only way unbind can reach them to remove
   * listeners.
   */
  private View ivCollectView;

  private View ivMerchantDetailMapView;

  private View tvMerchantDetailShopAddressView;

  private View ivTitleBackView;

  private View ivMerchantDetailPhoneView;

  private View tvMerchantDetailShopCommentView;

  private View ivShareView;

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    // Uses the window's decor view as the root so an id anywhere in the activity's content is
    // found; the content view must already be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so the error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of view type
    // surfaces here rather than as a later ClassCastException.
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass,
    // and the suppression is shared across such listeners, so near-simultaneous taps on two of
    // these views fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler with the clicked view, so the activity
        // has to tell the seven sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that only need a field
    // and no click handler.
    target.tlMerchantDetailTab = Utils.findRequiredViewAsType(source, R.id.tlMerchantDetailTab, "field 'tlMerchantDetailTab'", TabLayout.class);
    target.nsvMerchantDetail = Utils.findRequiredViewAsType(source, R.id.nsvMerchantDetail, "field 'nsvMerchantDetail'", NestedScrollView.class);
    target.merchantDetailBanner = Utils.findRequiredViewAsType(source, R.id.merchantDetailBanner, "field 'merchantDetailBanner'", MZBannerView.class);
    target.tvTopImageCount = Utils.findRequiredViewAsType(source, R.id.tvTopImageCount, "field 'tvTopImageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap' and method 'onViewClicked'");
    target.ivMerchantDetailMap = Utils.castView(view, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap'", ImageView.class);
    ivMerchantDetailMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMerchantDetailShopName = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopName, "field 'tvMerchantDetailShopName'", TextView.class);
    target.rbMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.rbMerchantDetailShopScore, "field 'rbMerchantDetailShopScore'", RatingBar.class);
    target.tvMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopScore, "field 'tvMerchantDetailShopScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress' and method 'onViewClicked'");
    target.tvMerchantDetailShopAddress = Utils.castView(view, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress'", TextView.class);
    tvMerchantDetailShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMerchantConsume = Utils.findRequiredViewAsType(source, R.id.tvMerchantConsume, "field 'tvMerchantConsume'", TextView.class);
    target.tvMerchantOpenStatus = Utils.findRequiredViewAsType(source, R.id.tvMerchantOpenStatus, "field 'tvMerchantOpenStatus'", TextView.class);
    target.tvMerchantOpenTime = Utils.findRequiredViewAsType(source, R.id.tvMerchantOpenTime, "field 'tvMerchantOpenTime'", TextView.class);
    target.lvMerchantDetailPackage = Utils.findRequiredViewAsType(source, R.id.lvMerchantDetailPackage, "field 'lvMerchantDetailPackage'", MyListView.class);
    target.lvMerchantDetailVoucher = Utils.findRequiredViewAsType(source, R.id.lvMerchantDetailVoucher, "field 'lvMerchantDetailVoucher'", MyListView.class);
    target.llMerchantDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.llMerchantDetailIntroduce, "field 'llMerchantDetailIntroduce'", LinearLayout.class);
    target.llMerchantDetail = Utils.findRequiredViewAsType(source, R.id.llMerchantDetail, "field 'llMerchantDetail'", LinearLayout.class);
    target.llMerchantCommentList = Utils.findRequiredViewAsType(source, R.id.llMerchantCommentList, "field 'llMerchantCommentList'", LinearLayout.class);
    target.lvMerchantDetailComment = Utils.findRequiredViewAsType(source, R.id.lvMerchantDetailComment, "field 'lvMerchantDetailComment'", MyListView.class);
    target.llCommentConfigTag = Utils.findRequiredViewAsType(source, R.id.llCommentConfigTag, "field 'llCommentConfigTag'", LinearLayout.class);
    // Only the listener is bound for this id; the activity gets no field for it, so the reference
    // stored next is the sole handle unbind uses.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailPhone, "method 'onViewClicked'");
    ivMerchantDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopComment, "method 'onViewClicked'");
    tvMerchantDetailShopCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so a second unbind sees null and throws
    // instead of clearing twice.
    MerchantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code touching them after
    // unbind throws NullPointerException.
    target.ivCollect = null;
    target.tlMerchantDetailTab = null;
    target.nsvMerchantDetail = null;
    target.merchantDetailBanner = null;
    target.tvTopImageCount = null;
    target.ivMerchantDetailMap = null;
    target.tvMerchantDetailShopName = null;
    target.rbMerchantDetailShopScore = null;
    target.tvMerchantDetailShopScore = null;
    target.tvMerchantDetailShopAddress = null;
    target.tvMerchantConsume = null;
    target.tvMerchantOpenStatus = null;
    target.tvMerchantOpenTime = null;
    target.lvMerchantDetailPackage = null;
    target.lvMerchantDetailVoucher = null;
    target.llMerchantDetailIntroduce = null;
    target.llMerchantDetail = null;
    target.llMerchantCommentList = null;
    target.lvMerchantDetailComment = null;
    target.llCommentConfigTag = null;

    // Removing each listener breaks the chain from view to anonymous listener to activity, so the
    // views no longer hold the activity alive.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivMerchantDetailMapView.setOnClickListener(null);
    ivMerchantDetailMapView = null;
    tvMerchantDetailShopAddressView.setOnClickListener(null);
    tvMerchantDetailShopAddressView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivMerchantDetailPhoneView.setOnClickListener(null);
    ivMerchantDetailPhoneView = null;
    tvMerchantDetailShopCommentView.setOnClickListener(null);
    tvMerchantDetailShopCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
