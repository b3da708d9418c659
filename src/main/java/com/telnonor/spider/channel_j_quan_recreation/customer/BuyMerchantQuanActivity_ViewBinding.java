/*
 * Connects a BuyMerchantQuanActivity to the views in its window, then undoes that connection. Each
 * activity field is looked up by its resource id and stored. Nine of the views (leftIcon, tvSave,
 * tvAdd, tvMinus, rlOrderNamePhone, rlZhima, rlWeixin, rlZhifubao, rlGameCurrency) also get a
 * click listener that forwards to the activity's single onViewClicked method. Those nine views are
 * also kept in private fields here so that unbind can detach their listeners. unbind may run only
 * once; afterwards the activity's bound fields are null and the listeners are gone.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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

/**
 * An instance owns the click listeners it installs, so the same instance must be the one whose
 * unbind is called.
 */
public class BuyMerchantQuanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the bindings were
   * already released.
   */
  private BuyMerchantQuanActivity target;

  /**
   * Holds the left_icon view so unbind can remove its listener; the eight View fields below do the
   * same for the other clickable ids, in the same order they are bound.
   */
  private View view7f09066a;

  private View view7f090ff0;

  private View view7f090e63;

  private View view7f090f51;

  private View view7f090c93;

  private View view7f090cb4;

  private View view7f090cb1;

  private View view7f090cb3;

  private View view7f090c75;

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(BuyMerchantQuanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(final BuyMerchantQuanActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable lookup, so each value must be copied into its
    // own field before the next lookup overwrites it.
    View view;
    // Clickable views are fetched as a plain View first because the same object is needed for the
    // cast field, the private field and setOnClickListener; the message string names the field and
    // method in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Combines the lookup and the cast in one call and throws if the id is missing or the view is
    // not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090e63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    view7f090f51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    view7f090c93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_01 is accepted.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    view7f090cb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    view7f090cb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    view7f090cb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
    view = Utils.findRequiredView(source, R.id.rl_game_currency, "field 'rlGameCurrency' and method 'onViewClicked'");
    target.rlGameCurrency = Utils.castView(view, R.id.rl_game_currency, "field 'rlGameCurrency'", RelativeLayout.class);
    view7f090c75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedGameCurrency = Utils.findRequiredViewAsType(source, R.id.iv_selected_game_currency, "field 'ivSelectedGameCurrency'", ImageView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // The field name and the id name differ here (tvDiscountQuan, tv_quan_price_discount);
    // renaming either one means updating this line by hand.
    target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
    target.tvPriceOldCount = Utils.findRequiredViewAsType(source, R.id.tv_price_old_count, "field 'tvPriceOldCount'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscountPrice'", TextView.class);
    target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", TextView.class);
    // Another mismatched pair: the field tvNumLeft is bound to tv_sbd_num_left.
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before clearing the field, so the activity's fields can still be reached
    // below after this binding has let go of it.
    BuyMerchantQuanActivity target = this.target;
    // A second call to unbind fails here rather than silently reaching the null view fields
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, the binding still counts as
    // released.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not use any of them after
    // unbind without binding again.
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
    target.view01 = null;
    target.tvZhima = null;
    target.rlZhima = null;
    target.ivSelectedZhima = null;
    target.view02 = null;
    target.rlWeixin = null;
    target.ivSelectedWeixin = null;
    target.view03 = null;
    target.rlZhifubao = null;
    target.ivSelectedZhifubao = null;
    target.view04 = null;
    target.rlGameCurrency = null;
    target.ivSelectedGameCurrency = null;
    target.tvPriceOld = null;
    target.tvDiscountQuan = null;
    target.tvPriceOldCount = null;
    target.tvDiscountPrice = null;
    target.tvPriceNew = null;
    target.tvNumLeft = null;
    target.tvPricePay = null;
    target.tvBalance = null;

    // Removing the listener matters because each anonymous listener holds the activity; a view
    // that outlives the activity would otherwise keep it reachable and could still call
    // onViewClicked.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090ff0.setOnClickListener(null);
    view7f090ff0 = null;
    view7f090e63.setOnClickListener(null);
    view7f090e63 = null;
    view7f090f51.setOnClickListener(null);
    view7f090f51 = null;
    view7f090c93.setOnClickListener(null);
    view7f090c93 = null;
    view7f090cb4.setOnClickListener(null);
    view7f090cb4 = null;
    view7f090cb1.setOnClickListener(null);
    view7f090cb1 = null;
    view7f090cb3.setOnClickListener(null);
    view7f090cb3 = null;
    view7f090c75.setOnClickListener(null);
    // The last of the nine clickable views; each one is detached before its reference is dropped,
    // and any new clickable binding needs the same pair of lines here.
    view7f090c75 = null;
  }
}
