/*
 * Connects CanteenGatheringActivity's annotated fields and click handler to the views in its
 * layout, and removes that wiring on unbind. The one-argument constructor searches the activity's
 * decor view. Each required lookup fails with the quoted field name if the id is missing or the
 * view has the wrong type. The back icon, submit and QR views each get a debouncing listener that
 * forwards to onViewClicked, and those views are kept here so unbind can detach their listeners.
 */
package com.telnonor.spider.channel_d_travel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CanteenGatheringActivity_ViewBinding implements Unbinder {
  private CanteenGatheringActivity target;

  private View leftIconView;
  private View btnSubmitView;
  private View btnQrView;

  @UiThread
  public CanteenGatheringActivity_ViewBinding(CanteenGatheringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenGatheringActivity_ViewBinding(final CanteenGatheringActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the raw View is also needed to
    // attach the listener; the plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
    target.btnQr = Utils.castView(view, R.id.btn_qr, "field 'btnQr'", TextView.class);
    btnQrView = view;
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
    CanteenGatheringActivity target = this.target;
    // Unbind can run only once: a second call throws because target is already null. Nulling the
    // fields and listeners releases the links between the views and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.btnQr = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
