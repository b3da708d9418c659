/*
 * Binds ProductDetailActivity's view fields to views found by id under a root view, and routes
 * clicks from eleven of those views to the activity's single onViewClicked handler. The
 * constructor looks up each id, assigns a typed field on the target, and attaches a listener to
 * each clickable view. It also keeps each clickable view in a private field so that unbind can
 * later detach its listener. Because every lookup goes through findRequiredView, a layout that
 * lacks one of these ids fails while the binding is built instead of leaving a null field behind.
 * unbind reverses all of this and may be called only once per binding.
 */
package com.telnonor.spider.main.home.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.MyListView;
import com.zhouwei.mzbanner.MZBannerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null. A null target is how a second unbind
   * call is detected.
   */
  private ProductDetailActivity target;

  /**
   * Each of these eleven view fields holds one view that received a click listener. They exist
   * only so unbind can remove those listeners; none are read anywhere else.
   */
  private View view7f090176;

  private View view7f090187;

  private View view7f090427;

  private View view7f0903d8;

  private View view7f090073;

  private View view7f0901a1;

  private View view7f090188;

  private View view7f0903d9;

  private View view7f0903f1;

  private View view7f0903a4;

  private View view7f09019a;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   * The activity's content view must therefore be set before this runs.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id is resolved. All lookups happen in this one
   * pass, so by the time the constructor returns, every field listed in unbind is non-null.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // This local is reused for each view that both needs a listener and must be remembered for
    // unbind.
    View view;
    // The quoted description is used only in the exception message when the id is missing, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the typed field.
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    view7f090176 = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // processed. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view. The activity therefore has
        // to tell the sources apart through p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap' and method 'onViewClicked'");
    target.ivMerchantDetailMap = Utils.castView(view, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call. They are not stored
    // here, because unbind has no listener to remove from them.
    target.productDetailBanner = Utils.findRequiredViewAsType(source, R.id.productDetailBanner, "field 'productDetailBanner'", MZBannerView.class);
    target.tvTopImageCount = Utils.findRequiredViewAsType(source, R.id.tvTopImageCount, "field 'tvTopImageCount'", TextView.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tvVoucherName, "field 'tvVoucherName'", TextView.class);
    target.tvVoucherDDD = Utils.findRequiredViewAsType(source, R.id.tvVoucherDDD, "field 'tvVoucherDDD'", TextView.class);
    target.tvVoucherRule = Utils.findRequiredViewAsType(source, R.id.tvVoucherRule, "field 'tvVoucherRule'", TextView.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tvVoucherPrice, "field 'tvVoucherPrice'", TextView.class);
    target.tvVoucherSales = Utils.findRequiredViewAsType(source, R.id.tvVoucherSales, "field 'tvVoucherSales'", TextView.class);
    target.tvProductDetailStatement0 = Utils.findRequiredViewAsType(source, R.id.tvProductDetailStatement0, "field 'tvProductDetailStatement0'", TextView.class);
    target.tvProductDetailStatement1 = Utils.findRequiredViewAsType(source, R.id.tvProductDetailStatement1, "field 'tvProductDetailStatement1'", TextView.class);
    target.tvProductDetailRule = Utils.findRequiredViewAsType(source, R.id.tvProductDetailRule, "field 'tvProductDetailRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProductDetailRuleSwitch, "field 'tvProductDetailRuleSwitch' and method 'onViewClicked'");
    target.tvProductDetailRuleSwitch = Utils.castView(view, R.id.tvProductDetailRuleSwitch, "field 'tvProductDetailRuleSwitch'", TextView.class);
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMerchantDetailShopImage = Utils.findRequiredViewAsType(source, R.id.ivMerchantDetailShopImage, "field 'ivMerchantDetailShopImage'", ImageView.class);
    target.tvMerchantDetailShopName = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopName, "field 'tvMerchantDetailShopName'", TextView.class);
    target.rbMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.rbMerchantDetailShopScore, "field 'rbMerchantDetailShopScore'", RatingBar.class);
    target.tvMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopScore, "field 'tvMerchantDetailShopScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress' and method 'onViewClicked'");
    target.tvMerchantDetailShopAddress = Utils.castView(view, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress'", TextView.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvProductDetailItemList = Utils.findRequiredViewAsType(source, R.id.lvProductDetailItemList, "field 'lvProductDetailItemList'", MyListView.class);
    target.lvMerchantDetailComment = Utils.findRequiredViewAsType(source, R.id.lvMerchantDetailComment, "field 'lvMerchantDetailComment'", MyListView.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
    target.llCommentConfigTag = Utils.findRequiredViewAsType(source, R.id.llCommentConfigTag, "field 'llCommentConfigTag'", LinearLayout.class);
    target.tvProductStock = Utils.findRequiredViewAsType(source, R.id.tvProductStock, "field 'tvProductStock'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the five after it are bound only for clicks and have no field on the target.
    // Their reference still has to be kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailPhone, "method 'onViewClicked'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopComment, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMinus, "method 'onViewClicked'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. Call it once, typically when the activity is
   * destroyed.
   */
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Calling unbind a second time lands here, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, the binding
    // still counts as released.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view hierarchy reachable after
    // the bindings are cleared.
    target.ivCollect = null;
    target.ivMerchantDetailMap = null;
    target.productDetailBanner = null;
    target.tvTopImageCount = null;
    target.tvVoucherName = null;
    target.tvVoucherDDD = null;
    target.tvVoucherRule = null;
    target.tvVoucherPrice = null;
    target.tvVoucherSales = null;
    target.tvProductDetailStatement0 = null;
    target.tvProductDetailStatement1 = null;
    target.tvProductDetailRule = null;
    target.tvProductDetailRuleSwitch = null;
    target.ivMerchantDetailShopImage = null;
    target.tvMerchantDetailShopName = null;
    target.rbMerchantDetailShopScore = null;
    target.tvMerchantDetailShopScore = null;
    target.tvMerchantDetailShopAddress = null;
    target.lvProductDetailItemList = null;
    target.lvMerchantDetailComment = null;
    target.llProductDetail = null;
    target.llCommentConfigTag = null;
    target.tvProductStock = null;
    target.tvNumber = null;
    target.btnSure = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the reference
    // from the view back to the activity, and nulling the field drops this object's hold on the
    // view.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
