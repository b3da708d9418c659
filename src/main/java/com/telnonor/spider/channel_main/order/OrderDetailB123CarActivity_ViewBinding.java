/*
 * Connects OrderDetailB123CarActivity to its layout. The constructor looks up each bound view from
 * a source view, stores it in the activity's field, and attaches debounced click listeners to the
 * back, chat and phone views, all routed to onViewClicked. unbind reverses this by nulling every
 * field and removing the three listeners, and it may be called only once.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;
import com.telnonor.spider.utils.CircleImageView;

public class OrderDetailB123CarActivity_ViewBinding implements Unbinder {
  private OrderDetailB123CarActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view7f090621;

  private View view7f0905dc;

  private View view7f0905dd;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set. In
   * onCreate, ButterKnife.bind runs after setContentView.
   */
  @UiThread
  public OrderDetailB123CarActivity_ViewBinding(OrderDetailB123CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailB123CarActivity_ViewBinding(final OrderDetailB123CarActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and the method when the id
    // is missing from the layout. castView fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not start the chat screen or the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map'", MapView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCarNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_num, "field 'tvDriverCarNum'", TextView.class);
    target.tvDriverCarType = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_type, "field 'tvDriverCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_chat, "field 'ivDriverChat' and method 'onViewClicked'");
    target.ivDriverChat = Utils.castView(view, R.id.iv_driver_chat, "field 'ivDriverChat'", ImageView.class);
    view7f0905dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_phone, "field 'ivDriverPhone' and method 'onViewClicked'");
    target.ivDriverPhone = Utils.castView(view, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.wait_layout, "field 'waitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailB123CarActivity target = this.target;
    // A second call throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.map = null;
    target.ivHead = null;
    target.tvDriverName = null;
    target.tvDriverCarNum = null;
    target.tvDriverCarType = null;
    target.ivDriverChat = null;
    target.ivDriverPhone = null;
    target.waitLayout = null;

    // Each listener captures target, so removing it stops the views from holding a reference back
    // to the activity.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
  }
}
