/*
 * Binds PayPwdForgetActivity's views by id and sends clicks on ivLeft, tv_code and btn_commit to
 * its onViewClicked(View). The constructor finds each view under the source view, assigns the
 * activity's annotated fields and keeps the three clickable views. unbind uses those kept views to
 * detach their listeners. unbind may run only once; it clears the target's fields and the
 * listeners, so the views no longer reference the activity.
 */
package com.telnonor.spider.main.mine.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdForgetActivity_ViewBinding implements Unbinder {
  private PayPwdForgetActivity target;

  private View ivLeftClickView;

  private View tvCodeClickView;

  private View btnCommitClickView;

  public PayPwdForgetActivity_ViewBinding(PayPwdForgetActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdForgetActivity_ViewBinding(final PayPwdForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdForgetActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnCommit = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
