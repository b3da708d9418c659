/*
 * Connects the splash layout to WelcomeActivity: it fills the two view fields and sends clicks on
 * five views to the single onViewClicked method, which picks the action from the view id. Each
 * clickable view is kept in a field only so unbind can remove its listener later. unbind clears
 * everything and may run only once.
 */
package com.telnonor.spider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View tvSplashSkipView;
  private View tvAgreementYHView;
  private View tvAgreementYSView;
  private View btnYesView;
  private View btnNOView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no source view given, the window's decor view is used, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than with a later null.
    target.llFirstTip = Utils.findRequiredView(source, R.id.llFirstTip, "field 'llFirstTip'");
    view = Utils.findRequiredView(source, R.id.tvSplashSkip, "field 'tvSplashSkip' and method 'onViewClicked'");
    target.tvSplashSkip = Utils.castView(view, R.id.tvSplashSkip, "field 'tvSplashSkip'", TextView.class);
    tvSplashSkipView = view;
    // The debouncing listener drops a second click that arrives right after the first, which stops
    // a double tap from posting two END messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the next three are only click targets, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.tvAgreementYH, "method 'onViewClicked'");
    tvAgreementYHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreementYS, "method 'onViewClicked'");
    tvAgreementYSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNO, "method 'onViewClicked'");
    btnNOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFirstTip = null;
    target.tvSplashSkip = null;

    // Removing each listener drops its reference to the activity through the captured target.
    tvSplashSkipView.setOnClickListener(null);
    tvSplashSkipView = null;
    tvAgreementYHView.setOnClickListener(null);
    tvAgreementYHView = null;
    tvAgreementYSView.setOnClickListener(null);
    tvAgreementYSView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNOView.setOnClickListener(null);
    btnNOView = null;
  }
}
