/*
 * Connects E1CommentActivity's four annotated fields to their views by id, failing at bind time if
 * a required view is missing or has the wrong type. unbind clears those fields.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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

public class E1CommentActivity_ViewBinding implements Unbinder {
  private E1CommentActivity target;

  @UiThread
  public E1CommentActivity_ViewBinding(E1CommentActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E1CommentActivity_ViewBinding(E1CommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    E1CommentActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutBottom = null;
    target.btnSubmit = null;
    target.etComment = null;
  }
}
