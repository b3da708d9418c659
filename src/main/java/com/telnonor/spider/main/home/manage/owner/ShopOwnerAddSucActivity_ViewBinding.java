/*
 * Binds ShopOwnerAddSucActivity's back icon, title and right text into its fields and sends taps
 * on the back icon and the share view to onViewClicked. unbind nulls the fields, detaches both
 * click listeners and throws if it is called a second time.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ShopOwnerAddSucActivity_ViewBinding implements Unbinder {
  private ShopOwnerAddSucActivity target;

  private View ivLeftView;

  /**
   * The share view has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View shareView;

  public ShopOwnerAddSucActivity_ViewBinding(ShopOwnerAddSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOwnerAddSucActivity_ViewBinding(final ShopOwnerAddSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The description names only the method because this view is bound to no field; if the id is
    // missing, binding still fails here.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    // The debouncing listener keeps a quick double tap from starting two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOwnerAddSucActivity target = this.target;
    // The target is nulled next, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
