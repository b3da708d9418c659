/*
 * Connects the login layout's three clickable views to LoginActivity's click methods and undoes
 * that link on unbind. Each listener is a DebouncingOnClickListener, which drops clicks arriving
 * before the main thread re-enables it after a click, so a quick double tap does not start two
 * logins.
 */
package com.frame.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.base.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginNewView;

  private View agreementView;

  private View agreement1View;

  /**
   * Binds against the window's decor view, so views are looked up in the whole activity layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_new, "method 'onViewClicked'");
    loginNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClickeda'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeda();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onViewClickeda1'");
    agreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeda1();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and references dropped so the views no longer keep the activity
    // reachable.
    loginNewView.setOnClickListener(null);
    loginNewView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreement1View.setOnClickListener(null);
    agreement1View = null;
  }
}
