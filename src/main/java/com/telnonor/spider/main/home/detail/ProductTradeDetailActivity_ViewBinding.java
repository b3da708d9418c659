/*
 * Looks up the activity's views under a given root, stores them in the activity's fields, and
 * sends clicks on eleven views to the activity's single onViewClicked handler; unbind later undoes
 * both steps. The constructor does every lookup at once, so the layout must already be inflated. A
 * missing id or a wrong view type fails during construction rather than on first use. Each view
 * that gets a click listener is also held in this object's own fields, so unbind can detach the
 * listener even from views the activity has no field for. The object supports one bind followed by
 * at most one unbind.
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

public class ProductTradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ProductTradeDetailActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the same is true of every View
   * field below.
   */
  private View ivCollectView;

  private View ivMerchantDetailMapView;

  private View tvProductDetailRuleSwitchView;

  private View tvMerchantDetailShopAddressView;

  private View btnSureView;

  /**
   * ivTitleBack and the five views after it are bound to the click method only, so these fields
   * are the binding's only references to them.
   */
  private View ivTitleBackView;

  private View ivMerchantDetailPhoneView;

  private View tvMerchantDetailShopCommentView;

  private View tvMinusView;

  private View tvAddView;

  private View ivShareView;

  public ProductTradeDetailActivity_ViewBinding(ProductTradeDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched;
    // call this after setContentView, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it, so the views keep the
   * activity reachable until unbind removes those listeners.
   */
  public ProductTradeDetailActivity_ViewBinding(final ProductTradeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is not under source, and
    // castView then throws if the view is not an ImageView; every click-bound view below follows
    // the same find, cast, store and attach steps.
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any debounced view until
    // a runnable it posts to the view re-enables them; every listener passes only the clicked
    // view, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap' and method 'onViewClicked'");
    target.ivMerchantDetailMap = Utils.castView(view, R.id.ivMerchantDetailMap, "field 'ivMerchantDetailMap'", ImageView.class);
    ivMerchantDetailMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need a
    // field but no listener; a view of another class under this id throws here.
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
    tvProductDetailRuleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMerchantDetailShopImage = Utils.findRequiredViewAsType(source, R.id.ivMerchantDetailShopImage, "field 'ivMerchantDetailShopImage'", ImageView.class);
    target.tvMerchantDetailShopName = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopName, "field 'tvMerchantDetailShopName'", TextView.class);
    target.rbMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.rbMerchantDetailShopScore, "field 'rbMerchantDetailShopScore'", RatingBar.class);
    target.tvMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopScore, "field 'tvMerchantDetailShopScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress' and method 'onViewClicked'");
    target.tvMerchantDetailShopAddress = Utils.castView(view, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress'", TextView.class);
    tvMerchantDetailShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both lists must be declared as MyListView in the layout, or the cast check throws.
    target.lvProductDetailItemList = Utils.findRequiredViewAsType(source, R.id.lvProductDetailItemList, "field 'lvProductDetailItemList'", MyListView.class);
    target.lvMerchantDetailComment = Utils.findRequiredViewAsType(source, R.id.lvMerchantDetailComment, "field 'lvMerchantDetailComment'", MyListView.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
    target.llCommentConfigTag = Utils.findRequiredViewAsType(source, R.id.llCommentConfigTag, "field 'llCommentConfigTag'", LinearLayout.class);
    target.tvProductStock = Utils.findRequiredViewAsType(source, R.id.tvProductStock, "field 'tvProductStock'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a method is bound here, so no activity field is assigned, and the error text names only
    // the method.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMerchantDetailPhone, "method 'onViewClicked'");
    ivMerchantDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopComment, "method 'onViewClicked'");
    tvMerchantDetailShopCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMinus, "method 'onViewClicked'");
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductTradeDetailActivity target = this.target;
    // Checking this.target and then clearing it makes a second call throw instead of repeating the
    // work; the local copy is still needed to clear the activity's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object itself stays alive.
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

    // Removing each listener drops the views' captured reference to the activity, and forgetting
    // each view leaves this binding holding nothing; these calls rely on the constructor having
    // finished, because that is where every View field is set.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivMerchantDetailMapView.setOnClickListener(null);
    ivMerchantDetailMapView = null;
    tvProductDetailRuleSwitchView.setOnClickListener(null);
    tvProductDetailRuleSwitchView = null;
    tvMerchantDetailShopAddressView.setOnClickListener(null);
    tvMerchantDetailShopAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivMerchantDetailPhoneView.setOnClickListener(null);
    ivMerchantDetailPhoneView = null;
    tvMerchantDetailShopCommentView.setOnClickListener(null);
    tvMerchantDetailShopCommentView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
