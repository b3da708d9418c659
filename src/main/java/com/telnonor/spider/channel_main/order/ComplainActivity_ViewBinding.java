/*
 * Binds ComplainActivity's annotated fields to views in its layout and wires its click handler, in
 * the style of a ButterKnife binding class. The constructor looks up each view by id under a root
 * view, casts it to the field's type, and attaches debounced click listeners for the back and
 * submit views that call onViewClicked. It keeps those two views so that unbind can later detach
 * their listeners and clear every field it set.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View ivTitileBackView;
  private View tvSubmitView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Searches from the window's decor view, so this only finds the views once the layout is set.
    // ComplainActivity binds right after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // missing view fails at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit does not send two complaints.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    ComplainActivity target = this.target;
    // Clearing target first makes a second unbind call throw here and not run the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.tvOrderSn = null;
    target.etContent = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes, which capture target.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
