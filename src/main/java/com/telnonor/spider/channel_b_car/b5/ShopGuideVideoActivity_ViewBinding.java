/*
 * Connects ShopGuideVideoActivity's annotated fields and its click handler to views. The
 * two-argument constructor finds each required view by id under source, casts it to the field's
 * type and assigns it. It routes clicks on left_icon and tv_save to onViewClicked. unbind clears
 * those fields and listeners and can run only once.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ShopGuideVideoActivity_ViewBinding implements Unbinder {
  private ShopGuideVideoActivity target;

  private View leftIconView;
  private View tvSaveView;

  @UiThread
  public ShopGuideVideoActivity_ViewBinding(ShopGuideVideoActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGuideVideoActivity_ViewBinding(final ShopGuideVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops repeated clicks that come in rapid succession, so one tap
    // cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGuideVideoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    // The listeners are cleared so the views stop holding references to the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
