/*
 * Connects a MerchantQuanDetail screen to its layout. It finds each required view by id, casts it
 * into the target's field, and on the eight clickable views attaches a debouncing listener that
 * forwards to target.onViewClicked. Those eight views are also stored in this binder's view
 * fields, and unbind uses them to detach the listeners after clearing all of the target's view
 * fields. The binder must be created after the layout exists and unbound exactly once; a second
 * unbind throws IllegalStateException. Every click reaches the same handler, so onViewClicked must
 * branch on the view it receives.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

/**
 * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
 */
public class MerchantQuanDetail_ViewBinding implements Unbinder {
  private MerchantQuanDetail target;

  /**
   * Retained only so that unbind can remove this view's click listener; the other view fields
   * below serve the same purpose for their views.
   */
  private View view7f090e7b;

  private View view7f090e7a;

  private View view7f090e84;

  private View view7f090ffc;

  private View view7f090e68;

  private View view7f090621;

  private View view7f090575;

  private View view7f090576;

  /**
   * Uses the window decor view as the search root, so call this after setContentView; before that,
   * the required lookups throw.
   */
  @UiThread
  public MerchantQuanDetail_ViewBinding(MerchantQuanDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding against an explicit source view lets any view tree that contains these ids serve as
   * the root.
   */
  @UiThread
  public MerchantQuanDetail_ViewBinding(final MerchantQuanDetail target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming tvBottomChat and onViewClicked when the id is absent, so
    // a layout lacking it fails at construction.
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
    // The field is typed LinearLayout, and castView throws IllegalStateException if the element at
    // this id is some other type. The same check applies to tvBottomCall below.
    target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
    view7f090e7b = view;
    // The debounced listener ignores a click that follows an accepted one too closely, so a double
    // tap yields one onViewClicked call. It captures target, so unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    view7f090e7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    view7f090e84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and type
    // check in one call and stores nothing on this binder.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName' and method 'onViewClicked'");
    target.tvSellerName = Utils.castView(view, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    view7f090ffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090e68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUseTime1 = Utils.findRequiredViewAsType(source, R.id.tv_use_time1, "field 'tvUseTime1'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvVld = Utils.findRequiredViewAsType(source, R.id.tv_vld, "field 'tvVld'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.listViewComment = Utils.findRequiredViewAsType(source, R.id.list_view_comment, "field 'listViewComment'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvJinBi = Utils.findRequiredViewAsType(source, R.id.tv_jin_bi, "field 'tvJinBi'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llShopRecommend = Utils.findRequiredViewAsType(source, R.id.ll_shop_recommend, "field 'llShopRecommend'", LinearLayout.class);
    target.tvBottomNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_left, "field 'tvBottomNumLeft'", TextView.class);
    target.tvBottomPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price_old, "field 'tvBottomPriceOld'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvBottomDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_discount, "field 'tvBottomDiscount'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvBottomJinBi = Utils.findRequiredViewAsType(source, R.id.tv_bottom_jin_bi, "field 'tvBottomJinBi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantQuanDetail target = this.target;
    // this.target is nulled right after the check, so only the first call clears anything and any
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the view tree; code that reads them
    // after unbind gets null.
    target.tvBottomChat = null;
    target.tvBottomCall = null;
    target.tvBottomPay = null;
    target.llBottom = null;
    target.tvSellerName = null;
    target.rbDeng = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvPromotionPrice = null;
    target.tvPrice = null;
    target.tvUseTime1 = null;
    target.tvOrderNumber = null;
    target.tvVld = null;
    target.tvUseTime = null;
    target.tvRule = null;
    target.listViewComment = null;
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.iftFavorite = null;
    target.iftMore = null;
    target.rlTitle = null;
    target.tvJinBi = null;
    target.tvDiscount = null;
    target.llShopRecommend = null;
    target.tvBottomNumLeft = null;
    target.tvBottomPriceOld = null;
    target.tvBottomPrice = null;
    target.tvBottomDiscount = null;
    target.tvPriceOld = null;
    target.tvBottomJinBi = null;

    // Removing each listener frees the anonymous class that holds target, so views kept alive
    // elsewhere no longer retain the screen.
    view7f090e7b.setOnClickListener(null);
    view7f090e7b = null;
    view7f090e7a.setOnClickListener(null);
    view7f090e7a = null;
    view7f090e84.setOnClickListener(null);
    view7f090e84 = null;
    view7f090ffc.setOnClickListener(null);
    view7f090ffc = null;
    view7f090e68.setOnClickListener(null);
    view7f090e68 = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
  }
}
