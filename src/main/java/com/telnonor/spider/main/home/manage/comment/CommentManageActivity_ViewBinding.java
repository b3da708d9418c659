/*
 * Binds CommentManageActivity's fields to views found by id under a root view. It routes clicks
 * from the back icon, the reply submit button and the reply close icon to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners again and may run only once.
 */
package com.telnonor.spider.main.home.manage.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CommentManageActivity_ViewBinding implements Unbinder {
  private CommentManageActivity target;

  private View ivLeftView;
  private View btnSubmitView;
  private View ivCloseView;

  public CommentManageActivity_ViewBinding(CommentManageActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CommentManageActivity_ViewBinding(final CommentManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnMerchantCommentManagerReplySubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnMerchantCommentManagerReplySubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMerchantCommentManagerReply = Utils.findRequiredViewAsType(source, R.id.etMerchantCommentManagerReply, "field 'etMerchantCommentManagerReply'", EditText.class);
    // The close icon has only a click handler and no field. ivCloseView is the only reference kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivMerchantCommentManagerReplyClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentManageActivity target = this.target;
    // A second call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failed or repeated unbind is detected by the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.etMerchantCommentManagerReply = null;

    // Listeners are removed from the kept views, which keeps them from calling back into an
    // activity whose fields are already null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
