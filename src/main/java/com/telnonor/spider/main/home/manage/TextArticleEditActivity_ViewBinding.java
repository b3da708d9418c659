/*
 * Binds the text-edit screen's views from a root view into the activity's fields and routes clicks
 * on the back icon and on the submit button to onViewClicked. The clicked views are also kept in
 * their own fields, so unbind can remove their listeners as well as clear the view fields. unbind
 * may run only once.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class TextArticleEditActivity_ViewBinding implements Unbinder {
  private TextArticleEditActivity target;

  private View viewIvLeft;

  /**
   * The submit button has no field on the activity, so this reference is the only way unbind
   * reaches it to detach its listener.
   */
  private View viewTvSubmit;

  @UiThread
  public TextArticleEditActivity_ViewBinding(TextArticleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextArticleEditActivity_ViewBinding(final TextArticleEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap on back or submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextArticleEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw above rather than touch views that are
    // already cleared.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etContent = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
