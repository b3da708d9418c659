/*
 * Binds EncryptionVerifyActivity's views for ButterKnife. The constructor looks up each required
 * view under a root and type-checks it into the activity's fields. It attaches debounced listeners
 * to the back icon and the submit button, the two ids in the activity's @OnClick. The question row
 * is bound as a field only, with no listener. unbind nulls the fields and detaches both listeners,
 * and it can run once.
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

public class EncryptionVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private EncryptionVerifyActivity target;

  /**
   * Stored so unbind can remove its listener; viewTvSubmit is kept for the same reason.
   */
  private View viewIvTitileBack;

  private View viewTvSubmit;

  @UiThread
  public EncryptionVerifyActivity_ViewBinding(EncryptionVerifyActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncryptionVerifyActivity_ViewBinding(final EncryptionVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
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
    // Looked up without a listener, unlike in the set screen's binding, so taps on the row do
    // nothing.
    target.rlMiBao = Utils.findRequiredViewAsType(source, R.id.rl_mi_bao, "field 'rlMiBao'", RelativeLayout.class);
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
    // tv_show must exist in the layout even though the activity only hides it; a missing id throws
    // here.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncryptionVerifyActivity target = this.target;
    // Guards against a second unbind.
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
    target.tvShow = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
