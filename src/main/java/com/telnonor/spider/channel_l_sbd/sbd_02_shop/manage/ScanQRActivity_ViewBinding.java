/*
 * Connects ScanQRActivity's title text, bottom bar and barcode view to its fields when
 * constructed. It also wires the back button, through a debouncing click listener, to
 * onViewClicked. unbind clears each of these and throws if called a second time.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telnonor.spider.R;

/**
 * Binds the views of ScanQRActivity to its fields and its back button to onViewClicked (the
 * binding ButterKnife looks up); unbind() clears them.
 */
public class ScanQRActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which makes it the marker of whether
   * bindings are still live.
   */
  private ScanQRActivity target;

  private View viewBack;

  @UiThread
  public ScanQRActivity_ViewBinding(ScanQRActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRActivity_ViewBinding(final ScanQRActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or of another type. A
    // layout lacking one of these ids therefore fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
    viewBack = Utils.findRequiredView(source, R.id.ib_action_back, "method 'onViewClicked'");
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // calls onViewClicked once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_bottom = null;
    target.mDBV = null;
    // Removing the listener drops its reference to the activity before the view field is cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
