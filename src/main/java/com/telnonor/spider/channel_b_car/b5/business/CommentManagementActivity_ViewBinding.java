/*
 * Assigns CommentManagementActivity's four bound fields from views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup throws if the id is missing or the view
 * has another type, and names the field in the message.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CommentManagementActivity_ViewBinding implements Unbinder {
  private CommentManagementActivity target;

  @UiThread
  public CommentManagementActivity_ViewBinding(CommentManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManagementActivity_ViewBinding(CommentManagementActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagementActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutBottom = null;
    target.btnSubmit = null;
    target.etComment = null;
  }
}
