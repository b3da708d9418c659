/*
 * Generated ButterKnife binding: when the activity is bound, it looks up seven views by id, casts
 * each one and assigns it to the matching activity field, and it clears those fields again on
 * unbind.
 */
package com.telnonor.spider.channel_e_food.business;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class E1BusinessManagementActivity_ViewBinding implements Unbinder {
  private E1BusinessManagementActivity target;

  @UiThread
  public E1BusinessManagementActivity_ViewBinding(E1BusinessManagementActivity target) {
    // Binding against the activity uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E1BusinessManagementActivity_ViewBinding(E1BusinessManagementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so the layout and the field types must stay in step.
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
    E1BusinessManagementActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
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
