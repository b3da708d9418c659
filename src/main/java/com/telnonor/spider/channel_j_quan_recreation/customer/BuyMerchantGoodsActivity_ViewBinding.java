/*
 * Wires a BuyMerchantGoodsActivity to its layout: every required view is looked up by id into the
 * activity's fields, and the clickable ones get a debouncing listener that forwards to the
 * activity's single onViewClicked. Those clickable views are held here as well, since unbind nulls
 * the activity's fields first and then needs these copies to detach the listeners. unbind works
 * once per binding; a second call throws.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

/**
 * Binds the views of BuyMerchantGoodsActivity to its fields and onViewClicked to 9 of them; unbind() clears them.
 */
public class BuyMerchantGoodsActivity_ViewBinding implements Unbinder {
  private BuyMerchantGoodsActivity target;

  /**
   * Kept only for unbind; each holds the same instance that was cast into the activity's matching
   * field.
   */
  private View viewTvMinus;
  private View viewTvAdd;
  private View viewRlZhima;
  private View viewRlWeixin;
  private View viewRlZhifubao;
  private View viewRlGameCurrency;
  private View viewTvSave;
  private View viewLeftIcon;
  private View viewRlOrderNamePhone;

  @UiThread
  public BuyMerchantGoodsActivity_ViewBinding(BuyMerchantGoodsActivity target) {
    // The decor view is the search root, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantGoodsActivity_ViewBinding(final BuyMerchantGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message when the id is absent from
    // source or the view cannot be cast to the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // Field and id names differ here: tvDiscountQuan comes from tv_quan_price_discount, so
    // renaming either side needs the other kept in step.
    target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
    // Likewise tvNumLeft is read from tv_sbd_num_left.
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The selection marks of the payment rows are bound without listeners; taps go to the rows
    // rlZhifubao, rlWeixin, rlZhima and rlGameCurrency bound further down.
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    target.ivSelectedGameCurrency = Utils.findRequiredViewAsType(source, R.id.iv_selected_game_currency, "field 'ivSelectedGameCurrency'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // view01 to view04 are found untyped, as plain View, and bound in the order 02, 03, 04, 01;
    // the order has no effect since each lookup is independent.
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tvPriceOldCount = Utils.findRequiredViewAsType(source, R.id.tv_price_old_count, "field 'tvPriceOldCount'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", TextView.class);
    // tvDiscountPrice maps to the id tv_price_discount.
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscountPrice'", TextView.class);
    // Clickable views are found untyped first so one instance can be cast into the field, stored
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    viewTvMinus = view;
    // The debouncing listener forwards a click only while ButterKnife's shared flag is set and
    // re-enables it by a post to the main thread, so rapid taps on minus or add within one frame
    // count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four payment rows send clicks to the same onViewClicked, which receives the tapped row
    // as its only clue.
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    viewRlZhima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    viewRlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game_currency, "field 'rlGameCurrency' and method 'onViewClicked'");
    target.rlGameCurrency = Utils.castView(view, R.id.rl_game_currency, "field 'rlGameCurrency'", RelativeLayout.class);
    viewRlGameCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftIcon is bound last of the clickable views but is the first field unbind clears; the two
    // orders are independent.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    viewRlOrderNamePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field nulled up front, so a repeated unbind reaches the
    // check and throws.
    BuyMerchantGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null and any later use of them in the
    // activity throws NullPointerException.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvOrderNamePhone = null;
    target.rlOrderNamePhone = null;
    target.tvSellerName = null;
    target.tvTitleName = null;
    target.tvUseTime = null;
    target.ivHead = null;
    target.ift01 = null;
    target.tvPromotionPrice = null;
    target.tvPriceOld = null;
    target.tvDiscountQuan = null;
    target.tvNumLeft = null;
    target.tvMinus = null;
    target.tvNumber = null;
    target.tvAdd = null;
    target.ivSelectedZhifubao = null;
    target.rlZhifubao = null;
    target.ivSelectedWeixin = null;
    target.rlWeixin = null;
    target.ivSelectedZhima = null;
    target.tvZhima = null;
    target.rlZhima = null;
    target.ivSelectedGameCurrency = null;
    target.rlGameCurrency = null;
    target.tvBalance = null;
    target.view02 = null;
    target.view03 = null;
    target.tvSave = null;
    target.view04 = null;
    target.view01 = null;
    target.tvPriceOldCount = null;
    target.tvPricePay = null;
    target.tvPriceNew = null;
    target.tvDiscountPrice = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer hold the activity.
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewRlZhima.setOnClickListener(null);
    viewRlZhima = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;
    viewRlGameCurrency.setOnClickListener(null);
    viewRlGameCurrency = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRlOrderNamePhone.setOnClickListener(null);
    viewRlOrderNamePhone = null;
  }
}
