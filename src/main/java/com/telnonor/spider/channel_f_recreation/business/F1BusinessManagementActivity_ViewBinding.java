/*
 * Connects F1BusinessManagementActivity's @BindView fields to views in its layout and releases
 * them through the Unbinder contract. Each field is looked up by its resource id and checked
 * against its declared view type. If a lookup fails, the field-name text is used in the error.
 */
package com.telnonor.spider.channel_f_recreation.business;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class F1BusinessManagementActivity_ViewBinding implements Unbinder {
  private F1BusinessManagementActivity target;

  @UiThread
  public F1BusinessManagementActivity_ViewBinding(F1BusinessManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public F1BusinessManagementActivity_ViewBinding(F1BusinessManagementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these seven ids fails at bind time rather than on later use.
    target.icAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'icAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F1BusinessManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvPreview = null;
    target.tvMsg = null;
    target.tvMsgNumber = null;
    target.tvOrderNumber = null;
  }
}
