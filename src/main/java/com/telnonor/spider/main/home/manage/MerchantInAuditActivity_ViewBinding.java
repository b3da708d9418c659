/*
 * Binds MerchantInAuditActivity's back icon, title and right-hand text to its fields, looking each
 * one up by id under the given root and failing if one is missing. Only the back icon gets a
 * debouncing click listener, which forwards to onViewClicked, so it alone is remembered. unbind
 * clears the fields, detaches that listener and throws if called a second time.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantInAuditActivity_ViewBinding implements Unbinder {
  private MerchantInAuditActivity target;

  private View ivLeftView;

  public MerchantInAuditActivity_ViewBinding(MerchantInAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInAuditActivity_ViewBinding(final MerchantInAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // One lookup serves both the field and the click binding, and the cast checks that the view
    // really is an ImageView.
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
  }

  @Override
  public void unbind() {
    MerchantInAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
