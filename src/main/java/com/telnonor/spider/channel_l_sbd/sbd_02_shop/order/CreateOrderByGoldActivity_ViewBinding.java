/*
 * Wires the views of a CreateOrderByGoldActivity's layout into that activity's fields, and later
 * undoes that wiring. The constructor finds each required view under a root view and stores it in
 * the matching field of the activity. Five of those views also get a debouncing click listener
 * that forwards to the activity's onViewClicked, and they are kept here as well. Later, unbind
 * clears every activity field, then removes those five listeners. A binding can be unbound only
 * once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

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

public class CreateOrderByGoldActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, and a null value marks the binding as already
   * cleared.
   */
  private CreateOrderByGoldActivity target;

  /**
   * Like the four fields below, this holds a clickable view only so unbind can remove the listener
   * installed on it.
   */
  private View view2131755362;

  private View view2131755534;

  private View view2131755536;

  private View view2131756110;

  private View view2131756111;

  @UiThread
  public CreateOrderByGoldActivity_ViewBinding(CreateOrderByGoldActivity target) {
    // Searches from the window's decor view, so the lookups below succeed only if the activity's
    // layout is already in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderByGoldActivity_ViewBinding(final CreateOrderByGoldActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error. A layout lacking any one id stops binding at that point.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks the found view's class, so a view of a different type fails here rather than
    // later at use.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131755362 = view;
    // The debouncing listener drops a click that arrives too soon after one just handled, so fast
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share this one handler, so the activity must tell them apart by
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no clicks are found and type-checked in a single call, and no reference to
    // them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvOtherDes = Utils.findRequiredViewAsType(source, R.id.tvOtherDes, "field 'tvOtherDes'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131755536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    view2131756110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The expected type is the app's IconFontTextView, so a plain TextView under this id would
    // fail the type check.
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    view2131756111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // Copied to a local first so the guard below can test it and the field can be cleared before
    // the rest of the teardown.
    CreateOrderByGoldActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvSave = null;
    target.tvSellerName = null;
    target.ivHead = null;
    target.tvTitleName = null;
    target.tvUseTime = null;
    target.tvOtherDes = null;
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

    // Each anonymous listener captures target, so removing it lets the view drop its reference to
    // the activity.
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    view2131756110.setOnClickListener(null);
    view2131756110 = null;
    view2131756111.setOnClickListener(null);
    view2131756111 = null;
  }
}
