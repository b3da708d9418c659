/*
 * Generated ButterKnife binding that fills CanteenGatheringActivity's view fields by id and routes
 * clicks on left_icon, btn_submit and btn_qr to its onViewClicked. The constructor does all
 * lookups at once. The three view fields keep the clicked views, so unbind can detach their
 * listeners and drop every reference; after that, this object cannot be unbound again.
 */
package com.telnonor.spider.channel_f_recreation;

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

  /**
   * Holds the left_icon view so unbind can detach its listener; the two fields below do the same
   * for btn_submit and btn_qr.
   */
  private View view2131297898;

  private View view2131296420;

  private View view2131296412;

  @UiThread
  public CanteenGatheringActivity_ViewBinding(CanteenGatheringActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole inflated
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenGatheringActivity_ViewBinding(final CanteenGatheringActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and names the field and method from this text
    // in the error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'btnQr' and method 'onViewClicked'");
    target.btnQr = Utils.castView(view, R.id.btn_qr, "field 'btnQr'", TextView.class);
    view2131296412 = view;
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
    CanteenGatheringActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.btnQr = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
