/*
 * Binds EncryptionSetActivity's views for ButterKnife. The constructor finds each required view
 * under a root and type-checks it into the activity's fields. It connects the back icon, the
 * question row and the submit button to the activity's onViewClicked, matching the ids in its
 * @OnClick. unbind clears those fields and removes the three listeners, and it can run only once.
 */
package com.telnonor.spider.channel_main.wallet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class EncryptionSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EncryptionSetActivity target;

  /**
   * Held only so unbind can detach the listener; the other two view fields are kept for the same
   * reason.
   */
  private View viewIvTitileBack;

  private View viewRlMiBao;

  private View viewTvSubmit;

  @UiThread
  public EncryptionSetActivity_ViewBinding(EncryptionSetActivity target) {
    // Searches from the window's decor view, so it must run after setContentView. The activity
    // meets this by calling ButterKnife.bind right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncryptionSetActivity_ViewBinding(final EncryptionSetActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws at bind time with a description naming both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // Debounced, so a rapid double tap reaches onViewClicked once. The handler switches on the
    // clicked view's id, which lets all three listeners share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tvMiBao = Utils.findRequiredViewAsType(source, R.id.tv_mi_bao, "field 'tvMiBao'", TextView.class);
    target.ivMiBao = Utils.findRequiredViewAsType(source, R.id.iv_mi_bao, "field 'ivMiBao'", ImageView.class);
    // The question row gets a listener; a tap opens the chooser or refetches the questions in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_mi_bao, "field 'rlMiBao' and method 'onViewClicked'");
    target.rlMiBao = Utils.castView(view, R.id.rl_mi_bao, "field 'rlMiBao'", RelativeLayout.class);
    viewRlMiBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    EncryptionSetActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.tv01 = null;
    target.tvMiBao = null;
    target.ivMiBao = null;
    target.rlMiBao = null;
    target.tv02 = null;
    target.etAnswer = null;
    target.tvSubmit = null;

    // The listeners capture the activity, so removing them keeps the released views from
    // referencing it.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewRlMiBao.setOnClickListener(null);
    viewRlMiBao = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
