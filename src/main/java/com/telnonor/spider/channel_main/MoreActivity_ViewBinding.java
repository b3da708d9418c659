/*
 * Connects a MoreActivity's views to its fields and click handling, and later undoes that
 * connection. The constructor finds each required view under the given root and casts it into the
 * matching activity field. It also gives four views a debouncing listener, and every one of those
 * listeners forwards to the same onViewClicked method. unbind clears those fields and listeners.
 * The binding holds the target and the four clicked views between the two calls, so unbind can run
 * once per binding.
 */
package com.telnonor.spider.channel_main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that stops a second unbind.
   */
  private MoreActivity target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners. left_btn and
   * tv_address_show have no activity field at all.
   */
  private View boundTvAddress;

  private View boundIvSettingAddress;

  private View boundLeftBtn;

  private View boundTvAddressShow;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. Otherwise
    // the required lookups throw for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast. The
    // same view object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    boundTvAddress = view;
    // The debouncing listener drops rapid repeat clicks. Every clicked view here ends up in the
    // one onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_address, "field 'ivSettingAddress' and method 'onViewClicked'");
    target.ivSettingAddress = Utils.castView(view, R.id.iv_setting_address, "field 'ivSettingAddress'", ImageView.class);
    boundIvSettingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    boundLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_show, "method 'onViewClicked'");
    boundTvAddressShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.tvAddress = null;
    target.ivSettingAddress = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes once the fields are cleared.
    boundTvAddress.setOnClickListener(null);
    boundTvAddress = null;
    boundIvSettingAddress.setOnClickListener(null);
    boundIvSettingAddress = null;
    boundLeftBtn.setOnClickListener(null);
    boundLeftBtn = null;
    boundTvAddressShow.setOnClickListener(null);
    boundTvAddressShow = null;
  }
}
