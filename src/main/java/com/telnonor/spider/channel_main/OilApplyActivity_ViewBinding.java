/*
 * Connects OilApplyActivity's ten annotated fields to views in a root view. It routes clicks on
 * the back icon, the agreement text and the submit text through debouncing listeners to
 * onViewClicked. References to those three clicked views are kept here so that unbind can detach
 * their listeners. unbind clears every field and works only once per binding.
 */
package com.telnonor.spider.channel_main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class OilApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which makes a repeated unbind throw.
   */
  private OilApplyActivity target;

  private View ivTitileBackView;

  private View tvAgreeView;

  private View tvSubmitView;

  @UiThread
  public OilApplyActivity_ViewBinding(OilApplyActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilApplyActivity_ViewBinding(final OilApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the view is looked up once, then cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // Drops taps that arrive before the previous click has been handled, then forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored; no click listener is attached to them here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.cbAllDay = Utils.findRequiredViewAsType(source, R.id.cb_all_day, "field 'cbAllDay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    OilApplyActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.etPerson = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etRemark = null;
    target.cbAllDay = null;
    target.tvAgree = null;
    target.tvSubmit = null;

    // Removing the listeners stops a surviving view from calling into the activity once the
    // binding is released.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
