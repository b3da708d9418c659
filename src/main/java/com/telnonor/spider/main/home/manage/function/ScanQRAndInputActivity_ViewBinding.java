/*
 * Connects ScanQRAndInputActivity to its layout: it fills seven activity fields with required
 * views of the stated types and routes clicks on the back icon, submit button, input tab and scan
 * tab to onViewClicked. unbind nulls those fields and detaches the four listeners, and throws if
 * it runs twice.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telnonor.spider.R;

public class ScanQRAndInputActivity_ViewBinding implements Unbinder {
  private ScanQRAndInputActivity target;

  private View viewIvLeft;

  private View viewBtnSubmit;

  /**
   * The input and scan tabs have no activity field; these references exist only so unbind can
   * remove their listeners.
   */
  private View viewTvCodeInput;

  private View viewTvCodeScan;

  public ScanQRAndInputActivity_ViewBinding(ScanQRAndInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRAndInputActivity_ViewBinding(final ScanQRAndInputActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once, cast to
    // ImageView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ll_code_info = Utils.findRequiredViewAsType(source, R.id.ll_code_info, "field 'll_code_info'", LinearLayout.class);
    // et_code is bound as a TextView, matching the type of the field the activity declares.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btn_submit, "field 'btSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dbv_custom must be a DecoratedBarcodeView; a missing or differently typed view throws here.
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_input, "method 'onViewClicked'");
    viewTvCodeInput = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one, so a quick double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_scan, "method 'onViewClicked'");
    viewTvCodeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQRAndInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ll_code_info = null;
    target.etCode = null;
    target.btSubmit = null;
    target.mDBV = null;

    // Listeners are removed after the fields are cleared; each anonymous listener holds the target
    // captured in the constructor, so detaching them lets the activity be released.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvCodeInput.setOnClickListener(null);
    viewTvCodeInput = null;
    viewTvCodeScan.setOnClickListener(null);
    viewTvCodeScan = null;
  }
}
