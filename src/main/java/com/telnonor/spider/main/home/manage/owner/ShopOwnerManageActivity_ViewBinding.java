/*
 * Binds ShopOwnerManageActivity's back icon, title, right text and list into its fields, and sends
 * taps on the back icon and the add button to onViewClicked, which switches on the view id. The
 * lookups search the given source view, so the constructor needs the layout to be inflated first.
 * unbind nulls the fields, detaches both click listeners and throws if it is called twice.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ShopOwnerManageActivity_ViewBinding implements Unbinder {
  private ShopOwnerManageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners independently of the
   * activity's fields.
   */
  private View ivLeftView;

  /**
   * btn_add has no field on the activity; this reference exists only so unbind can detach its
   * listener.
   */
  private View addView;

  public ShopOwnerManageActivity_ViewBinding(ShopOwnerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOwnerManageActivity_ViewBinding(final ShopOwnerManageActivity target, View source) {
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
    // initView dereferences list, so it depends on this binding having already run.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addView = view;
    // The debouncing listener keeps a fast double tap on add from opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOwnerManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes a repeated unbind hit the guard above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.list = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
