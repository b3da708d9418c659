/*
 * Connects BuyMerchantQuanActivity to its layout. The constructor looks up every bound view by id,
 * casts it to the field's type and stores it on the activity. It also gives each of the eight
 * clickable views a debouncing listener that forwards to onViewClicked. unbind reverses this by
 * nulling the activity's view fields and removing those listeners, and it can run only once per
 * instance. Construction must happen after the content view is set, because the lookups throw when
 * an id is missing.
 */
package com.telnonor.spider.channel_f_recreation.customer;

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
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BuyMerchantQuanActivity target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view.
   */
  private View leftIconClickView;
  private View tvSaveClickView;
  private View tvAddClickView;
  private View tvMinusClickView;
  private View rlOrderNamePhoneClickView;
  private View rlZhimaClickView;
  private View rlWeixinClickView;
  private View rlZhifubaoClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(BuyMerchantQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(final BuyMerchantQuanActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, using this description to name the field and method, if the id
    // is not in the view tree. castView throws the same way when the view's type does not match.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call and need no listener
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
    target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
    rlOrderNamePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A plain View field needs no cast, so only the presence check applies.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    rlZhimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
  }

  /**
   * Nulls every view field on the activity, then detaches the listeners, so neither the views nor
   * the activity stay reachable through this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyMerchantQuanActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener breaks the link from the view through the anonymous listener back to
    // the captured activity.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvMinusClickView.setOnClickListener(null);
    tvMinusClickView = null;
    rlOrderNamePhoneClickView.setOnClickListener(null);
    rlOrderNamePhoneClickView = null;
    rlZhimaClickView.setOnClickListener(null);
    rlZhimaClickView = null;
    rlWeixinClickView.setOnClickListener(null);
    rlWeixinClickView = null;
    rlZhifubaoClickView.setOnClickListener(null);
    rlZhifubaoClickView = null;
  }
}
