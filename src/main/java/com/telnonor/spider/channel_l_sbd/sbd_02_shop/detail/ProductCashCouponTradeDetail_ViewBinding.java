/*
 * Connects the detail activity to its layout. The constructor finds each required view under a
 * root view, casts it to the field's type and stores it on the activity. For the seven clickable
 * ids it also attaches a listener that forwards to the activity's onViewClicked. References to
 * those seven views are kept so that unbind can detach their listeners; unbind then clears every
 * view field and the target. A binding must be created after the layout is set, and unbind may run
 * only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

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

public class ProductCashCouponTradeDetail_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private ProductCashCouponTradeDetail target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * View fields below.
   */
  private View viewTvBottomCall;

  private View viewTvBottomPay;

  private View viewTvSellerName;

  private View viewIvTitileBack;

  private View viewIftFavorite;

  private View viewIftMore;

  private View viewLlMerchantDetail;

  /**
   * Uses the activity window's decor view as the root, so each id is searched for across all the
   * content the activity has set.
   */
  @UiThread
  public ProductCashCouponTradeDetail_ViewBinding(ProductCashCouponTradeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source; the description string names the field
   * or method for that error message.
   */
  @UiThread
  public ProductCashCouponTradeDetail_ViewBinding(final ProductCashCouponTradeDetail target,
      View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets go through findRequiredView and then castView,
    // so one View object is stored, cast and given a listener. Plain fields use
    // findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    viewTvBottomCall = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished dispatching, so a rapid double tap on call or pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    viewTvBottomPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, so it has no entry in unbind's listener cleanup.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName' and method 'onViewClicked'");
    target.tvSellerName = Utils.castView(view, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    viewTvSellerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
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
    viewIvTitileBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    viewIftFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    viewIftMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // llMerchantDetail has no field on the activity: it is looked up only to attach the listener,
    // which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.llMerchantDetail, "method 'onViewClicked'");
    viewLlMerchantDetail = view;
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
    ProductCashCouponTradeDetail target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of its layout.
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

    // Each listener holds the final target captured in the constructor, so removing it stops the
    // views from keeping the activity reachable after the View references here are dropped.
    viewTvBottomCall.setOnClickListener(null);
    viewTvBottomCall = null;
    viewTvBottomPay.setOnClickListener(null);
    viewTvBottomPay = null;
    viewTvSellerName.setOnClickListener(null);
    viewTvSellerName = null;
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewIftFavorite.setOnClickListener(null);
    viewIftFavorite = null;
    viewIftMore.setOnClickListener(null);
    viewIftMore = null;
    viewLlMerchantDetail.setOnClickListener(null);
    viewLlMerchantDetail = null;
  }
}
