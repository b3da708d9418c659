/*
 * Connects the order-detail activity to its layout. The constructor finds each of the activity's
 * 25 bound views by id and assigns it to the matching field. For the eight clickable views it also
 * keeps the view and sets a debouncing listener that forwards to onViewClicked. unbind reverses
 * this work: it clears the fields, removes the listeners and drops the target, so it can run only
 * once.
 */
package com.telnonor.spider.channel_main.order;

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

public class OrderDetailE1CFoodActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are active; unbind sets it to null and uses it to detect a
   * second call.
   */
  private OrderDetailE1CFoodActivity target;

  /**
   * These eight references are kept only so that unbind can remove the click listeners it set.
   */
  private View ivTitileBackView;
  private View iftPhoneView;
  private View iftChatView;
  private View tvApplyView;
  private View iftQrCodeView;
  private View llKeFuView;
  private View llComplainView;
  private View tvPayView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the activity's whole content
   * tree.
   */
  @UiThread
  public OrderDetailE1CFoodActivity_ViewBinding(OrderDetailE1CFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailE1CFoodActivity_ViewBinding(final OrderDetailE1CFoodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once
    // instead of starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step; a wrong view type
    // fails here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvSeverName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvSeverName'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvGoodsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_phone, "field 'iftPhone' and method 'onViewClicked'");
    target.iftPhone = Utils.castView(view, R.id.ift_phone, "field 'iftPhone'", IconFontTextView.class);
    iftPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_chat, "field 'iftChat' and method 'onViewClicked'");
    target.iftChat = Utils.castView(view, R.id.ift_chat, "field 'iftChat'", IconFontTextView.class);
    iftChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberTime = Utils.findRequiredViewAsType(source, R.id.tv_number_time, "field 'tvNumberTime'", TextView.class);
    target.llCodeList = Utils.findRequiredViewAsType(source, R.id.ll_code_list, "field 'llCodeList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ift_qr_code, "field 'iftQrCode' and method 'onViewClicked'");
    target.iftQrCode = Utils.castView(view, R.id.ift_qr_code, "field 'iftQrCode'", IconFontTextView.class);
    iftQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tvJinE'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    target.tvServerItem = Utils.findRequiredViewAsType(source, R.id.tv_server_item, "field 'tvServerItem'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ke_fu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
    llKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Throws if it is called twice. It clears every view field on the activity first and then
   * detaches the click listeners, so no callback can reach a stale activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailE1CFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.ivHead = null;
    target.tvShopName = null;
    target.tvSeverName = null;
    target.tvGoodsTime = null;
    target.iftPhone = null;
    target.iftChat = null;
    target.tvApply = null;
    target.tvNumberTime = null;
    target.llCodeList = null;
    target.iftQrCode = null;
    target.llCode = null;
    target.tvJinE = null;
    target.tvOrderSn = null;
    target.tvSubscribeTime = null;
    target.tvServerItem = null;
    target.tvCarColor = null;
    target.tvBuyType = null;
    target.tvBuyNumber = null;
    target.llKeFu = null;
    target.llComplain = null;
    target.tvPay = null;
    target.llBottom = null;

    // Removing each listener breaks the link from the view back to the activity before the stored
    // reference is dropped.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    iftPhoneView.setOnClickListener(null);
    iftPhoneView = null;
    iftChatView.setOnClickListener(null);
    iftChatView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    iftQrCodeView.setOnClickListener(null);
    iftQrCodeView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
