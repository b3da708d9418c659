/*
 * Connects BuyMerchantQuanActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, casts it and assigns it into the
 * activity's field. The eight clickable views also get a debouncing listener that forwards to
 * onViewClicked. Those eight views are kept in this object so unbind can later null every activity
 * field and detach every listener. unbind may run only once.
 */
package com.telnonor.spider.channel_e_food.customer;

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
  private BuyMerchantQuanActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View leftIconView;
  private View tvSaveView;
  private View tvAddView;
  private View tvMinusView;
  private View rlOrderNamePhoneView;
  private View rlZhimaView;
  private View rlWeixinView;
  private View rlZhifubaoView;

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(BuyMerchantQuanActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView;
    // onCreate calls ButterKnife.bind(this) right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantQuanActivity_ViewBinding(final BuyMerchantQuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. The same view is stored in target.leftIcon and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a rapid second click. All clickable views forward to the
    // same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call, which throws if the view
    // is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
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
    rlOrderNamePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view01, view02 and view03 are bound as plain View with no cast.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    rlZhimaView = view;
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
    rlWeixinView = view;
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
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second call finds it null and throws. After that, all 24 view
    // fields on the activity are cleared.
    BuyMerchantQuanActivity target = this.target;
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

    // Removing each listener drops the views' references back to the activity, which the anonymous
    // listeners hold through the captured target.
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
  }
}
