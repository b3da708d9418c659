/*
 * Binds the views of a BuyMerchantQuanActivity layout to fields of that activity and routes clicks
 * on nine of them to its single onViewClicked method. The constructor looks up each view by
 * resource id, casts it to the field's type, stores it on the activity and, for clickable views,
 * also keeps its own reference and attaches a debouncing listener. unbind() reverses this: it
 * clears the activity's fields, detaches each listener and drops its own references. The binding
 * is one-shot, so it must be constructed once while the views exist and unbound at most once.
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

public class BuyMerchantQuanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and a second unbind() uses that
   * null to detect it was already called.
   */
  private BuyMerchantQuanActivity target;

  /**
   * Own references to the nine click targets, kept only so unbind() can remove their listeners
   * even after the activity's fields are cleared.
   */
  private View leftIconView;
  private View tvSaveView;
  private View tvAddView;
  private View tvMinusView;
  private View rlOrderNamePhoneView;
  private View rlZhimaView;
  private View rlWeixinView;
  private View rlZhifubaoView;
  private View rlGameCurrencyView;

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(BuyMerchantQuanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(final BuyMerchantQuanActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // source hierarchy or, in castView, when the view is not the expected type, so a layout change
    // fails loudly here rather than with a later null dereference.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has finished
    // handling the current one, so a fast double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same method with the clicked view, so the activity
        // has to tell them apart itself, for example by checking the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views need no separate reference here, so lookup and cast are done in one call
    // and only the activity's field holds the view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    // The add and minus controls both report through onViewClicked; any change to the tvNumber
    // count happens in the activity, not in this binding.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    rlOrderNamePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    // The three payment-option rows and the game-currency row that follow share the same pattern:
    // clickable container, then its selection image and a following view.
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    rlZhimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
    view = Utils.findRequiredView(source, R.id.rl_game_currency, "field 'rlGameCurrency' and method 'onViewClicked'");
    target.rlGameCurrency = Utils.castView(view, R.id.rl_game_currency, "field 'rlGameCurrency'", RelativeLayout.class);
    rlGameCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectedGameCurrency = Utils.findRequiredViewAsType(source, R.id.iv_selected_game_currency, "field 'ivSelectedGameCurrency'", ImageView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // The field name and the id differ here, so renaming either side means editing this lookup to
    // keep them paired.
    target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
    target.tvPriceOldCount = Utils.findRequiredViewAsType(source, R.id.tv_price_old_count, "field 'tvPriceOldCount'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscountPrice'", TextView.class);
    target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", TextView.class);
    // Same mismatch between field and id as above; the id name is left as it stands.
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  /**
   * Subclasses that override this must call the super version, or the activity fields and
   * listeners set up in the constructor stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyMerchantQuanActivity target = this.target;
    // Calling unbind() twice throws rather than doing nothing, which exposes double teardown in
    // the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that even if a later step throws, the binding is already
    // marked as released.
    this.target = null;

    // Nulling every bound field lets the views be collected with the activity and makes any later
    // use of them fail with a null dereference instead of touching a stale view.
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

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds the activity, so a view that outlives the activity no longer keeps it alive.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    rlOrderNamePhoneView.setOnClickListener(null);
    rlOrderNamePhoneView = null;
    rlZhimaView.setOnClickListener(null);
    rlZhimaView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    rlGameCurrencyView.setOnClickListener(null);
    rlGameCurrencyView = null;
  }
}
