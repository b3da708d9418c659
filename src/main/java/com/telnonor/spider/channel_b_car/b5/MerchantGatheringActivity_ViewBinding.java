/*
 * Connects the merchant gathering layout to a MerchantGatheringActivity by storing six views in
 * the activity's fields. Three of them, the back icon and the submit and QR controls, forward
 * debounced clicks to onViewClicked, which tells them apart by id. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class MerchantGatheringActivity_ViewBinding implements Unbinder {
  private MerchantGatheringActivity target;

  private View leftIconView;
  private View btnSubmitView;
  private View btnQrView;

  @UiThread
  public MerchantGatheringActivity_ViewBinding(MerchantGatheringActivity target) {
    // Uses the decor view as the search root, which requires the layout to be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantGatheringActivity_ViewBinding(final MerchantGatheringActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the id is missing. It names both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The submit control is cast to TextView, so the layout element must be a TextView or a
    // subclass such as Button, otherwise castView throws.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
    target.btnQr = Utils.castView(view, R.id.btn_qr, "field 'btnQr'", TextView.class);
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantGatheringActivity target = this.target;
    // Guarding on target makes a repeated unbind fail with IllegalStateException before it reaches
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.btnQr = null;

    // Detaching listeners drops the anonymous handlers that capture the activity, so the views
    // stop referencing it.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
