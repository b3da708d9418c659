/*
 * Binds the widgets of a MerchantQuanDetail screen from one root view into the target's fields and
 * wires eight clickable views to the target's single onViewClicked handler. In the constructor,
 * each clickable view is looked up, cast and stored in its field, kept in a viewXXX reference, and
 * given a listener. Plain display widgets are only looked up and cast. unbind reverses this: it
 * marks the binding cleared, nulls all 31 widget fields, then removes each listener. A second
 * unbind throws.
 */
package com.telnonor.spider.channel_k_quan.customer;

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

public class MerchantQuanDetail_ViewBinding implements Unbinder {
  private MerchantQuanDetail target;

  /**
   * The eight viewXXX fields mirror the clickable widgets; they exist so unbind can call
   * setOnClickListener(null) on views whose target fields are already cleared.
   */
  private View view7f090e7b;

  private View view7f090e7a;

  private View view7f090e84;

  private View view7f090ffc;

  private View view7f090e68;

  private View view7f090621;

  private View view7f090575;

  private View view7f090576;

  @UiThread
  public MerchantQuanDetail_ViewBinding(MerchantQuanDetail target) {
    // The decor view is the lookup root, so this overload needs a target whose window already has
    // its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQuanDetail_ViewBinding(final MerchantQuanDetail target, View source) {
    // Assigned before any lookup; unbind relies on this being non-null until the first unbind.
    this.target = target;

    View view;
    // Lookup fails with an exception carrying this description if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
    // Bound as a LinearLayout, so the layout must declare that type at this id or castView fails.
    target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
    view7f090e7b = view;
    // Debounced: a click arriving before the previous one is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same method with the clicked view, leaving the target
        // to branch on which view it received.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    // Also cast to LinearLayout; the field type and the layout's view type must agree.
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    view7f090e7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    // Unlike the two bottom views above, this one is a TextView.
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    view7f090e84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handling, so a single typed lookup suffices and no reference is kept.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The seller name doubles as a click source routed to the shared handler.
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
    // The address view is both displayed data and a click source.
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
    // The back button follows the same lookup, cast, keep and listen sequence.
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
    // From here to the end, every widget is display-only: bound to a field with no listener.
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
    // Binding ends with all fields set; any missing id or wrong type earlier would have thrown,
    // leaving the target partly bound.
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantQuanDetail target = this.target;
    // Guards against double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard trips on any later call.
    this.target = null;

    // Fields are nulled in the order they were bound; the target must not read them after this.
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
    target.tvLimitTime = null;

    // Removing the listener matters because it captures target; leaving it would keep the target
    // reachable from the view and let clicks reach an unbound target.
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
    // After this the binding holds no references to views or target.
    view7f090576 = null;
  }
}
