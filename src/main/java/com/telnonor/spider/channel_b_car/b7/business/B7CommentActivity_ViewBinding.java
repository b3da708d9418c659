/*
 * Connects the four @BindView fields of B7CommentActivity to views and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType gets each
 * field's name to use in its error message when a view is missing or has the wrong type.
 */
package com.telnonor.spider.channel_b_car.b7.business;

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

public class B7CommentActivity_ViewBinding implements Unbinder {
  private B7CommentActivity target;

  @UiThread
  public B7CommentActivity_ViewBinding(B7CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B7CommentActivity_ViewBinding(B7CommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    B7CommentActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutBottom = null;
    target.btnSubmit = null;
    target.etComment = null;
  }
}
