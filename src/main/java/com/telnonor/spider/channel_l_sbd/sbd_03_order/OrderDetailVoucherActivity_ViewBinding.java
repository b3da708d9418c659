/*
 * Binds the voucher order detail screen's views from its layout into fields of
 * OrderDetailVoucherActivity, and wires ten clickable views to the activity's single onViewClicked
 * handler. The constructor looks up every view by resource id and fails at once if one is missing
 * or has the wrong type. It also keeps each clickable view in a private field of this class.
 * unbind reverses this: it clears each bound field on the activity, detaches each stored listener,
 * and may run only once per binding. Views that only take clicks, such as the pay-submit button,
 * get a listener but no field on the activity.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

/**
 * One instance serves one activity; it holds that activity and the clickable views until unbind is
 * called.
 */
public class OrderDetailVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private OrderDetailVoucherActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; three of
   * them belong to views the activity itself does not store.
   */
  private View view7f0905b4;

  private View view7f090e92;

  private View view7f09100b;

  private View view7f090e28;

  private View view7f090e29;

  private View view7f090e2a;

  private View view7f090dfc;

  private View view7f090e21;

  private View view7f090690;

  private View view7f090e27;

  @UiThread
  public OrderDetailVoucherActivity_ViewBinding(OrderDetailVoucherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailVoucherActivity_ViewBinding(final OrderDetailVoucherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the id
    // is absent; castView then checks that the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f0905b4 = view;
    // DebouncingOnClickListener drops a tap on any debounced view that arrives before the previous
    // click has been released on the main thread, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked and passes itself, so the
        // activity must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and receive no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Some layout ids differ from the field names (ivGoodsImg uses iv_head, tvGoodsName uses
    // tv_sever_name), so renaming either side must keep this mapping.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivGoodsImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvGoodsTime'", TextView.class);
    target.iftPhone = Utils.findRequiredViewAsType(source, R.id.ift_phone, "field 'iftPhone'", IconFontTextView.class);
    target.iftChat = Utils.findRequiredViewAsType(source, R.id.ift_chat, "field 'iftChat'", IconFontTextView.class);
    target.llCodeList = Utils.findRequiredViewAsType(source, R.id.llCodeList, "field 'llCodeList'", LinearLayout.class);
    target.llOrderSN = Utils.findRequiredViewAsType(source, R.id.llOrderSN, "field 'llOrderSN'", LinearLayout.class);
    target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tvJinE'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    target.tvServerItem = Utils.findRequiredViewAsType(source, R.id.tv_server_item, "field 'tvServerItem'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvVoucherRule = Utils.findRequiredViewAsType(source, R.id.tvVoucherRule, "field 'tvVoucherRule'", TextView.class);
    // tvCallShop is bound to the tv_call_shop_phone id, not to an id matching its own name.
    view = Utils.findRequiredView(source, R.id.tv_call_shop_phone, "field 'tvCallShop' and method 'onViewClicked'");
    target.tvCallShop = Utils.castView(view, R.id.tv_call_shop_phone, "field 'tvCallShop'", TextView.class);
    view7f090e92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view7f09100b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion0, "field 'tvQuestion0' and method 'onViewClicked'");
    target.tvQuestion0 = Utils.castView(view, R.id.tvQuestion0, "field 'tvQuestion0'", TextView.class);
    view7f090e28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion1, "field 'tvQuestion1' and method 'onViewClicked'");
    target.tvQuestion1 = Utils.castView(view, R.id.tvQuestion1, "field 'tvQuestion1'", TextView.class);
    view7f090e29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion2, "field 'tvQuestion2' and method 'onViewClicked'");
    target.tvQuestion2 = Utils.castView(view, R.id.tvQuestion2, "field 'tvQuestion2'", TextView.class);
    view7f090e2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.tvOrderStatusTop, "field 'tvOrderStatusTop'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvGameCurrency = Utils.findRequiredViewAsType(source, R.id.tv_game_currency, "field 'tvGameCurrency'", TextView.class);
    target.tvGameCurrencyInfo = Utils.findRequiredViewAsType(source, R.id.tv_game_currency_order_info, "field 'tvGameCurrencyInfo'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.tvVoucherCodeNum = Utils.findRequiredViewAsType(source, R.id.tvVoucherCodeNum, "field 'tvVoucherCodeNum'", TextView.class);
    target.tvVoucherDueTime = Utils.findRequiredViewAsType(source, R.id.tvVoucherDueTime, "field 'tvVoucherDueTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvApplyReturn, "field 'tvApplyReturn' and method 'onViewClicked'");
    target.tvApplyReturn = Utils.castView(view, R.id.tvApplyReturn, "field 'tvApplyReturn'", TextView.class);
    view7f090dfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTwoCode = Utils.findRequiredViewAsType(source, R.id.ivTwoCode, "field 'ivTwoCode'", ImageView.class);
    // llVoucherCodeImage is taken as a plain View with no cast, so any view type under that id is
    // accepted.
    target.llVoucherCodeImage = Utils.findRequiredView(source, R.id.llVoucherCodeImage, "field 'llVoucherCodeImage'");
    // tvPaySubmit and the two views after it receive clicks but are not stored on the activity;
    // their description strings mention only the method.
    view = Utils.findRequiredView(source, R.id.tvPaySubmit, "method 'onViewClicked'");
    view7f090e21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVoucherCode, "method 'onViewClicked'");
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuestion, "method 'onViewClicked'");
    view7f090e27 = view;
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
    OrderDetailVoucherActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that reads them
    // after unbind gets a NullPointerException.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivGoodsImg = null;
    target.tvShopName = null;
    target.tvGoodsName = null;
    target.tvGoodsTime = null;
    target.iftPhone = null;
    target.iftChat = null;
    target.llCodeList = null;
    target.llOrderSN = null;
    target.tvJinE = null;
    target.tvOrderSn = null;
    target.tvSubscribeTime = null;
    target.tvServerItem = null;
    target.tvCarColor = null;
    target.tvBuyType = null;
    target.tvBuyNumber = null;
    target.llBottom = null;
    target.tvVoucherRule = null;
    target.tvCallShop = null;
    target.tvShopAddress = null;
    target.tvQuestion0 = null;
    target.tvQuestion1 = null;
    target.tvQuestion2 = null;
    target.tvOrderStatusTop = null;
    target.tvPriceOld = null;
    target.tvGameCurrency = null;
    target.tvGameCurrencyInfo = null;
    target.tvVoucherCode = null;
    target.tvVoucherCodeNum = null;
    target.tvVoucherDueTime = null;
    target.tvApplyReturn = null;
    target.ivTwoCode = null;
    target.llVoucherCodeImage = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the view tree.
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f090e92.setOnClickListener(null);
    view7f090e92 = null;
    view7f09100b.setOnClickListener(null);
    view7f09100b = null;
    view7f090e28.setOnClickListener(null);
    view7f090e28 = null;
    view7f090e29.setOnClickListener(null);
    view7f090e29 = null;
    view7f090e2a.setOnClickListener(null);
    view7f090e2a = null;
    view7f090dfc.setOnClickListener(null);
    view7f090dfc = null;
    view7f090e21.setOnClickListener(null);
    view7f090e21 = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090e27.setOnClickListener(null);
    view7f090e27 = null;
  }
}
