/*
 * Binds the views of BuyMerchantQuanByCurrencyActivity to its fields with ButterKnife, routes
 * clicks on five of them to onViewClicked, and undoes both in unbind. The constructor looks up
 * every id under one root view and goes through ButterKnife's Utils checks, which fail when a
 * required view is missing or has the wrong type. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after clearing the activity's fields.
 */
package com.telnonor.spider.channel_k_quan.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

public class BuyMerchantQuanByCurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null and tests it for null to know whether the bindings
   * were already cleared.
   */
  private BuyMerchantQuanByCurrencyActivity target;

  /**
   * Each of the five View fields keeps one clickable view, in order left_icon, tv_save, tv_add,
   * tv_minus and rl_order_name_phone, so unbind can remove its listener.
   */
  private View view2131297898;

  private View view2131300336;

  private View view2131299939;

  private View view2131300177;

  private View view2131299475;

  @UiThread
  public BuyMerchantQuanByCurrencyActivity_ViewBinding(
      BuyMerchantQuanByCurrencyActivity target) {
    // With only the activity, the window's decor view is the root searched for every id, so
    // setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantQuanByCurrencyActivity_ViewBinding(
      final BuyMerchantQuanByCurrencyActivity target, View source) {
    // The target is saved before any lookup, so unbind later has the activity whose fields it
    // clears.
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the root and castView if the view has the
    // wrong type; the description strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // Each click goes through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
    // clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and are not kept in a
    // View field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131300336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131299939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    view2131300177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    view2131299475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMerchantQuanByCurrencyActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referencing its views; code that uses them after
    // unbind sees null.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvSave = null;
    target.tvSellerName = null;
    target.tvTitleName = null;
    target.tvUseTime = null;
    target.tvPromotionPrice = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvMinus = null;
    target.ift01 = null;
    target.tvOrderNamePhone = null;
    target.rlOrderNamePhone = null;
    target.tvPriceOld = null;
    target.tvDiscountQuan = null;
    target.tvNumLeft = null;
    target.tvPricePay = null;

    // The listeners hold the target, so each one is removed before its view field is cleared;
    // otherwise a kept view could still call onViewClicked.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131300336.setOnClickListener(null);
    view2131300336 = null;
    view2131299939.setOnClickListener(null);
    view2131299939 = null;
    view2131300177.setOnClickListener(null);
    view2131300177 = null;
    view2131299475.setOnClickListener(null);
    view2131299475 = null;
  }
}
